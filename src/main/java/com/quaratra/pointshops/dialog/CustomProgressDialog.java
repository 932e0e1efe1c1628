/*
 * Builds a loading dialog in code: a vertical, centred layout holding a spinner above one line of
 * text.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaratra.pointshops.R;

/**
 * A spinner with a short message, shown while a request runs.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        // The one-argument form uses the same message that BaseActivity passes through DialogUtil.
        this(context, "加载中");
    }

    public CustomProgressDialog(Context context, String msg) {
        super(context, R.style.UpdateDialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        setContentView(layout);
        // A touch outside does not close the spinner. The back key still can, since cancelable
        // keeps Dialog's default.
        setCanceledOnTouchOutside(false);
    }
}
