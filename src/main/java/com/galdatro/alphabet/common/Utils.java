/*
 * Shows at most one progress dialog at a time across the app, held in a static field.
 */
package com.galdatro.alphabet.common;

import android.app.Activity;
import android.app.ProgressDialog;

@SuppressWarnings("deprecation")
public class Utils {
    private static ProgressDialog mProgressDialog;

    public static void showProgressDialog(Activity activity, String message, boolean cancelable) {
        // The earlier dialog is closed first, so a second call never leaves it stranded on screen.
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(activity);
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
    }
}
