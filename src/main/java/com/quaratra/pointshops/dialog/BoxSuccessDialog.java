/*
 * Shows a drawn prize. The constructor inflates the layout and finds the views, so setTitle,
 * setImageView and setLrClickListener can be chained before show. onCreate only attaches that view
 * and sizes the window.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.listener.CommonLRClickListener;

/**
 * Shows the prize a blind box gave.
 */
public class BoxSuccessDialog extends Dialog {

    private View view;
    private TextView tvTitle;
    private ImageView imageView;
    private CommonLRClickListener lrClickListener;

    public BoxSuccessDialog(Context context) {
        super(context, R.style.UpdateDialog);
        // The layout is inflated with no parent here, not in onCreate, so the setters work on a
        // dialog that has not been shown yet.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_box_success, null);
        tvTitle = view.findViewById(R.id.tv_title);
        imageView = view.findViewById(R.id.iv_img);
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            // The right button is the only one wired. It reports an empty string, then closes the
            // dialog whether or not a listener is set.
            if (lrClickListener != null) lrClickListener.onRightClick("");
            dismiss();
        });
    }

    public BoxSuccessDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BoxSuccessDialog setImageView(String imgUrl) {
        // Glide shows the default icon while the image loads and keeps it if loading fails.
        Glide.with(getContext()).load(imgUrl).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(imageView);
        return this;
    }

    public BoxSuccessDialog setLrClickListener(CommonLRClickListener lrClickListener) {
        this.lrClickListener = lrClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // setLayout runs after setContentView and makes the window full width, with its height
        // following the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
