package com.jalberio.surakshya.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets a reading field hold a number with at most two decimals (the limits shown to the user are
 * 36.00 and 999.99); an edit that would break that is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {

    private static final Pattern DECIMAL = Pattern.compile("[0-9]*(\\.[0-9]{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return DECIMAL.matcher(result).matches() ? null : "";
    }
}
