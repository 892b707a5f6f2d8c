/*
 * A LinearLayout that fills itself with the children of the custom_linear_layout resource. The
 * shorter constructors chain to the three-argument one, so every creation path runs the inflation.
 */
package com.jalberio.surakshya.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalberio.surakshya.R;

public class CustomLinearLayout extends LinearLayout {

    public CustomLinearLayout(Context context) {
        this(context, null);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the inflated views directly as children.
        inflate(context, R.layout.custom_linear_layout, this);
    }
}
