/*
 * An update notice. Callers fill the version and notes through the getters and attach their own
 * handlers to the update and close buttons. Cancelability is set through setIsCancelable, which
 * covers both the back key and a touch outside.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.pointshops.R;

/**
 * Tells of a newer version: its number, its notes, update and close.
 */
public class UpdateDialog extends Dialog {

    private View view;
    private TextView version, desc;
    /**
     * Defaults to true, so a dialog whose cancelability is never set can be closed by back or by
     * tapping outside.
     */
    private boolean isCancelable = true;

    public UpdateDialog(Context context) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        version = view.findViewById(R.id.tv_version);
        desc = view.findViewById(R.id.tv_desc);
    }

    public TextView getVersion() {
        return version;
    }

    public TextView getDesc() {
        return desc;
    }

    public View getForce() {
        return view.findViewById(R.id.tv_right);
    }

    public View getClose() {
        return view.findViewById(R.id.tv_left);
    }

    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
        // The back-key setting takes effect at once. The outside-touch setting is kept and applied
        // in onCreate, so this must be called before the first show.
        setCancelable(isCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // onCreate runs on first show, and this is where the stored flag is applied. For example,
        // setIsCancelable(false) called beforehand blocks both ways of closing the dialog.
        setCanceledOnTouchOutside(isCancelable);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
