/*
 * A button that reads the selectedFonts attribute from its XML declaration and shows the matching
 * font file from the app's assets. The XML-facing constructors run parseAttributes, which pulls
 * out the int code and hands it to a switch that loads and sets the typeface.
 */
package com.jalberio.surakshya.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;

public class CustomButton extends AppCompatButton {
    /**
     * Buttons made in code skip attribute parsing, so they keep the theme's default typeface.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Reads only the CustomFonts styleable; when selectedFonts is absent, getInt returns the
        // default 0, which is CALLIBRI_REGULAR.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
        int typefaceValue = values.getInt(R.styleable.CustomFonts_selectedFonts, 0);
        // The int has already been copied out, so the TypedArray can be recycled before the font
        // is loaded; it must not be read after this line.
        values.recycle();
        setTypeface(context, typefaceValue);
    }

    /**
     * Maps the font code to an asset path, builds a Typeface from that file and installs it
     * through the inherited setTypeface(Typeface). For example, code 2 loads fonts/calibrib.ttf.
     */
    private Typeface setTypeface(Context context, int typeface) throws IllegalArgumentException {
        Typeface tf = null;
        switch (typeface) {
            case Constants.CALLIBRI_REGULAR:
                // createFromAsset reads the file again for every button that is built, and it
                // throws a RuntimeException if the asset cannot be found.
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
                // A code outside 0 to 5 aborts construction, so inflating a layout that uses it
                // fails with this exception.
                throw new IllegalArgumentException("Unknown `typeface` attribute value " + typeface);
        }
        return tf;
    }
}
