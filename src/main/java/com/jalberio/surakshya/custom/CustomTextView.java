/*
 * A text view that takes the selectedFonts code from its XML attributes and applies the matching
 * font file from the app's assets. The constructors that receive an AttributeSet call
 * parseAttributes, which reads the code and sends it through a switch that creates the typeface
 * and sets it.
 */
package com.jalberio.surakshya.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;

public class CustomTextView extends AppCompatTextView {
    /**
     * This constructor parses no attributes, so a text view built in code keeps the default
     * typeface.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Reads only the CustomFonts styleable; when selectedFonts is not set, the fallback value
        // 0 maps to CALLIBRI_REGULAR.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
        int typefaceValue = values.getInt(R.styleable.CustomFonts_selectedFonts, 0);
        // Recycling is done as soon as the int is copied out; the TypedArray must not be read
        // after this line.
        values.recycle();
        setTypeface(context, typefaceValue);
    }

    /**
     * Chooses an asset path from the font code, creates the Typeface and sets it with the
     * inherited setTypeface(Typeface); for example, code 5 loads fonts/calibriz.ttf.
     */
    private Typeface setTypeface(Context context, int typeface) throws IllegalArgumentException {
        Typeface tf = null;
        switch (typeface) {
            case Constants.CALLIBRI_REGULAR:
                // The font file is loaded again for each view built, and createFromAsset throws a
                // RuntimeException if the asset is missing.
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/calibri.ttf");
                setTypeface(tf);
                break;
            case Constants.CALLIBRI_LIGHT:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/calibril.ttf");
                setTypeface(tf);
                break;
            case Constants.CALLIBRI_BOLD:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/calibrib.ttf");
                setTypeface(tf);
                break;
            case Constants.CALLIBRI_ITALIC:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/calibrii.ttf");
                setTypeface(tf);
                break;
            case Constants.CALLIBRI_LIGHT_ITALIC:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/calibrili.ttf");
                setTypeface(tf);
                break;
            case Constants.CALLIBRI_EXTRA_BOLD:
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/calibriz.ttf");
                setTypeface(tf);
                break;
            default:
                // Any code other than 0 to 5 throws here, which makes inflation of the enclosing
                // layout fail.
                throw new IllegalArgumentException("Unknown `typeface` attribute value " + typeface);
        }
        return tf;
    }
}
