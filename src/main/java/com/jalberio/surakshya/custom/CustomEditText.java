/*
 * An edit field that reads the selectedFonts attribute from XML and sets the matching font from
 * the app's assets. Both constructors that take an AttributeSet call parseAttributes, which
 * extracts the code and passes it to a switch that loads the typeface and applies it.
 */
package com.jalberio.surakshya.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.jalberio.surakshya.R;
import com.jalberio.surakshya.configconstant.Constants;

public class CustomEditText extends AppCompatEditText {
    /**
     * Fields created in code get no attribute parsing and keep the default typeface.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // Only the CustomFonts styleable is read; if selectedFonts is missing, the fallback 0
        // selects CALLIBRI_REGULAR.
        TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.CustomFonts);
        int typefaceValue = values.getInt(R.styleable.CustomFonts_selectedFonts, 0);
        // The value is already held in typefaceValue, so recycling here is correct; the TypedArray
        // must not be used after this line.
        values.recycle();
        setTypeface(context, typefaceValue);
    }

    /**
     * Turns the font code into an asset path, creates the Typeface and applies it with the
     * inherited setTypeface(Typeface); for example, code 4 loads fonts/calibrili.ttf.
     */
    private Typeface setTypeface(Context context, int typeface) throws IllegalArgumentException {
        Typeface tf = null;
        switch (typeface) {
            case Constants.CALLIBRI_REGULAR:
                // Every new instance loads the asset file again, and a missing file makes
                // createFromAsset throw a RuntimeException.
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
                // An unlisted code stops construction, so inflating the layout that declares this
                // field fails.
                throw new IllegalArgumentException("Unknown `typeface` attribute value " + typeface);
        }
        return tf;
    }
}
