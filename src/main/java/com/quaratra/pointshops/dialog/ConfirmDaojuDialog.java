/*
 * Confirms use of a prop. The constructor inflates the layout and finds the image, name and
 * confirm views, so the setters can be chained before show. The single confirm button calls the
 * optional listener, then closes the dialog.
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

/**
 * Confirms starting a mining prop; its button tells the price.
 */
public class ConfirmDaojuDialog extends Dialog {

    private View view;
    private ImageView imageView;
    private TextView tvDaojuName, tvSure;
    /**
     * This callback takes no arguments. The caller keeps whatever context the confirmation needs.
     */
    private OnSureListener onSureListener;

    public interface OnSureListener {
        void onSure();
    }

    public ConfirmDaojuDialog(Context context) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_daoju, null);
        imageView = view.findViewById(R.id.iv_img);
        tvDaojuName = view.findViewById(R.id.tv_daoju_name);
        tvSure = view.findViewById(R.id.tv_sure);
        // The listener runs before dismiss. With no other button, leaving without confirming
        // relies on the back key, which Dialog allows by default.
        tvSure.setOnClickListener(v -> {
            if (onSureListener != null) onSureListener.onSure();
            dismiss();
        });
    }

    public ConfirmDaojuDialog setImageView(String imgUrl) {
        // Glide shows the default icon while loading and on failure, so a bad address still leaves
        // an image.
        Glide.with(getContext()).load(imgUrl).placeholder(R.mipmap.icon_default).error(R.mipmap.icon_default).into(imageView);
        return this;
    }

    public ConfirmDaojuDialog setTvDaojuName(String name) {
        tvDaojuName.setText(name);
        return this;
    }

    public ConfirmDaojuDialog setTvSure(String text) {
        // The confirm button's text is set entirely by the caller, so the price shown there is
        // whatever string is passed in.
        tvSure.setText(text);
        return this;
    }

    public ConfirmDaojuDialog setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // The window is made full width after the view is attached, with its height following the
        // layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
