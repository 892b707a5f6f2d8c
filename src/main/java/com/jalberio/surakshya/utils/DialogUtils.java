/*
 * Shows one progress dialog at a time for a context: showDialog first closes any earlier one, and
 * dismissDialog closes and forgets it.
 */
package com.jalberio.surakshya.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class DialogUtils {

    private final Context context;
    private ProgressDialog progressDialog;

    public DialogUtils(Context context) {
        this.context = context;
    }

    /** A progress dialog the user cannot cancel; it stays until dismissDialog. */
    public void showDialog(String title, String message) {
        dismissDialog();
        progressDialog = ProgressDialog.show(context, title, message, true, false);
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Cleared even when the dialog was no longer showing, so the next call starts with no
        // dialog held.
        progressDialog = null;
    }
}
