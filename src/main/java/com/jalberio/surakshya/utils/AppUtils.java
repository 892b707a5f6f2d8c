package com.jalberio.surakshya.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppUtils {

    /**
     * The daily re-login rule: compares today with TataPower/LAST_LOGIN_DATE ("dd-MMM-yyyy") and
     * returns false only when both parse and differ; a missing or unparseable date gives true.
     */
    public static boolean checkDateForResetLogin(Context context) {
        SharedPreferences typePrefs = context.getSharedPreferences("TataPower", Context.MODE_PRIVATE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        try {
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            Date lastLogin = dateFormat.parse(typePrefs.getString("LAST_LOGIN_DATE", null));
            return today.compareTo(lastLogin) == 0;
        } catch (Exception e) {
            return true;
        }
    }

    /** The same JPEG/Base64 encoding as CommonMethods. */
    public static String readFileAsBase64String(String path) {
        return CommonMethods.readFileAsBase64String(path);
    }

    /** One-button alert; the caller's step continues only from the button. */
    public static void showAlertDialog(Context context, String title, String message, boolean cancelable,
                                       DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", onOk)
                .show();
    }
}
