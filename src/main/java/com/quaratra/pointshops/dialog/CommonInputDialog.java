/*
 * Asks for one line of text. The constructor builds the view so setTitle, setContent and
 * setLrClickListener can be chained before show. Both buttons hand the listener the current text,
 * then close the dialog.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.listener.CommonLRClickListener;

/**
 * Asks for one line of text; the right button hands the text to the listener.
 */
public class CommonInputDialog extends Dialog {

    private View view;
    private TextView tvTitle;
    private EditText etContent;
    private CommonLRClickListener lrClickListener;

    public CommonInputDialog(Context context) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_common_input, null);
        tvTitle = view.findViewById(R.id.tv_title);
        etContent = view.findViewById(R.id.et_content);
        // The left button also passes the typed text, so a listener can tell which button was
        // pressed but still gets the input either way.
        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            if (lrClickListener != null) lrClickListener.onLeftClick(etContent.getText().toString());
            dismiss();
        });
        // The text is read before dismiss, when the listener is called. An empty field gives an
        // empty string, never null.
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            if (lrClickListener != null) lrClickListener.onRightClick(etContent.getText().toString());
            dismiss();
        });
    }

    public CommonInputDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public CommonInputDialog setContent(String content) {
        // setContent pre-fills the field, for example with a value the user can edit.
        etContent.setText(content);
        return this;
    }

    public CommonInputDialog setLrClickListener(CommonLRClickListener lrClickListener) {
        this.lrClickListener = lrClickListener;
        return this;
    }

    /**
     * The view built in the constructor is attached here, when the dialog is first shown, and the
     * window is stretched to full width.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
