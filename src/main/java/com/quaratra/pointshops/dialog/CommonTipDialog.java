/*
 * A confirm dialog whose views are found in the constructor, so the setters can be chained before
 * show. The tip line stays hidden unless setTips is called. Each button tells the optional
 * listener, which gets an empty string, and then closes the dialog. onCreate centres the window at
 * full width.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.listener.CommonLRClickListener;

/**
 * A confirm dialog: title, tip and two buttons; either button closes it after telling the listener.
 */
public class CommonTipDialog extends Dialog {

    private View view;
    /**
     * The left button has no text setter, so callers change it through getTvLeft. The getters also
     * let callers restyle any of these views.
     */
    private TextView tvTitle, tvTips, tvLeft, tvRight;
    private CommonLRClickListener lrClickListener;

    public CommonTipDialog(Context context) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTips = view.findViewById(R.id.tv_tips);
        tvLeft = view.findViewById(R.id.tv_left);
        tvRight = view.findViewById(R.id.tv_right);
        // The tip is hidden from the start so a dialog with only a title shows no empty line.
        tvTips.setVisibility(View.GONE);
        tvLeft.setOnClickListener(v -> {
            // The listener runs before dismiss and gets an empty string, since this dialog has no
            // input to pass.
            if (lrClickListener != null) lrClickListener.onLeftClick("");
            dismiss();
        });
        tvRight.setOnClickListener(v -> {
            if (lrClickListener != null) lrClickListener.onRightClick("");
            dismiss();
        });
    }

    public CommonTipDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonTipDialog setTips(String tips) {
        tvTips.setText(tips);
        // Setting a tip also makes it visible. No method hides it again.
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonTipDialog setRight(String right) {
        tvRight.setText(right);
        return this;
    }

    public CommonTipDialog setLrClickListener(CommonLRClickListener lrClickListener) {
        this.lrClickListener = lrClickListener;
        return this;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Unlike the other full-width dialogs here, this one sets its gravity to CENTER
        // explicitly.
        window.setGravity(Gravity.CENTER);
    }
}
