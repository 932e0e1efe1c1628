package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;

public class DialogUtil {

    /** The loading dialog the screens show while a request runs. */
    public static Dialog loadingDialog(Context context, String msg) {
        // Each call returns a new dialog that has not been shown yet.
        return new CustomProgressDialog(context, msg);
    }
}
