/*
 * The agreement prompt shown on first run. The constructor finds its views, and callers fill the
 * title and text and attach click listeners through the getters. The dialog gives no way out
 * except its two buttons.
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
 * The first-run prompt with the user agreement and privacy policy: agree or quit.
 */
public class PromptDocDialog extends Dialog {

    private View view;
    private TextView title, desc;

    public PromptDocDialog(Context context) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt_doc, null);
        title = view.findViewById(R.id.tv_title);
        desc = view.findViewById(R.id.tv_desc);
        // Neither the back key nor a touch outside closes it, so the user must agree or quit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDesc() {
        return desc;
    }

    /**
     * getForce returns the right button and getQuit the left. Each call looks the view up again in
     * the same inflated layout, so callers should attach their handlers before the dialog is
     * shown.
     */
    public View getForce() {
        return view.findViewById(R.id.tv_right);
    }

    public View getQuit() {
        return view.findViewById(R.id.tv_left);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
