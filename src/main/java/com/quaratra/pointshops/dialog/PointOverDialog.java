/*
 * Shows a dialog with a title and a tip line built from a time string. Tapping the image confirms
 * and tapping the cancel text declines; each calls the matching method of the optional two-method
 * listener and then dismisses. Views are inflated in the constructor, so the chainable setters and
 * the getters work before show(). onCreate attaches the view, turns off outside-touch cancel and
 * sizes the window.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.pointshops.R;

public class PointOverDialog extends Dialog {

    private Context context = null;
    private boolean isCancelable = true;

    private View view;
    private TextView tvTitle, tvTips;
    TextView tvCancel;
    private ImageView imageView;

    OnSureListener onSureListener;

    public PointOverDialog(Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_point_over, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTips = view.findViewById(R.id.tv_tip);
        tvCancel = view.findViewById(R.id.tv_cancel);
        imageView = view.findViewById(R.id.iv_img);
        // The image, not a button, is the confirm control.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onSureListener!=null) onSureListener.onSure();
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes through the same listener object, so one implementation handles both
                // outcomes.
                if(onSureListener!=null) onSureListener.onCancel();
                dismiss();
            }
        });
    }

    public PointOverDialog setTip(String time) {
        tvTips.setText("本次"+time+"采集共获得积分");
        return this;
    }

    /**
     * Takes a String, so it overloads rather than overrides Dialog.setTitle(CharSequence). String
     * arguments land here and set the layout's title view instead of the window title.
     */
    public PointOverDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public PointOverDialog setOnSureListener(OnSureListener onSureListener){
        this.onSureListener = onSureListener;
        return this;
    }

    /**
     * The getters expose the inflated views so callers can restyle or rewire them.
     */
    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvTips() {
        return tvTips;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // With outside touches off, the user can close it only through the two controls or the
        // back key, and the back key is gated by isCancelable.
        setCanceledOnTouchOutside(false);
        setWindow();
    }


    private void setWindow(){
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void setIsCancelable(boolean isCancelable) { this.isCancelable = isCancelable; }

    public interface OnSureListener{
        void onSure();
        void onCancel();
    }

    @Override
    public void onBackPressed() {
        if (isCancelable)
            super.onBackPressed();
    }
}
