/*
 * Keeps one shared bottom sheet for choosing how to pay. Callers must call setContext, then
 * initDialog, then showDialog. The dialog field stays null until initDialog runs.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.quaratra.pointshops.R;

/**
 * A bottom sheet to pick the payment method: item 0 Alipay, item 1 WeChat.
 */
public class ChoosePayTypeDialog {

    /**
     * One instance serves every caller, so its context, dialog and listener are shared. A listener
     * set by one screen stays in place until another call replaces it.
     */
    private static final ChoosePayTypeDialog INSTANCE = new ChoosePayTypeDialog();
    private Context context;
    private Dialog dialog;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public static ChoosePayTypeDialog getInstance() {
        return INSTANCE;
    }

    public ChoosePayTypeDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Each call builds a new Dialog bound to the context set last. Calling it before setContext
     * leaves LayoutInflater without a context.
     */
    public ChoosePayTypeDialog initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_pay, null);
        dialog = new Dialog(context, R.style.UpdateDialog);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_alipay).setOnClickListener(v -> choose(0));
        view.findViewById(R.id.tv_wechat).setOnClickListener(v -> choose(1));
        return this;
    }

    /**
     * The sheet closes first. The listener then gets 0 for the Alipay row or 1 for the WeChat row.
     */
    private void choose(int position) {
        dialog.dismiss();
        if (onItemClickListener != null) onItemClickListener.onItemClick(position);
    }

    public ChoosePayTypeDialog showDialog() {
        // The window is sized and pinned to the bottom only after show, so the sheet spans the
        // full width at the screen's foot.
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        return this;
    }

    public ChoosePayTypeDialog setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }
}
