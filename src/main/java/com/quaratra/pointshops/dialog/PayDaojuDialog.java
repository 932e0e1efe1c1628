/*
 * Shows a confirmation dialog for paying for one mining prop. The constructor inflates the layout,
 * fills a title with the price part highlighted, fills a line from the prop's total efficiency and
 * produce time, and wires the confirm view. Because the view is built before onCreate, callers can
 * set the listener and the cancel flag before show(). onCreate then attaches the view and sizes
 * the window to full width. Confirming calls the optional listener and then dismisses.
 */
package com.quaratra.pointshops.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.home.entity.MiningPropsEntity;

public class PayDaojuDialog extends Dialog {

    private Context context = null;
    /**
     * Only gates the back key in onBackPressed; touching outside still cancels, because onCreate
     * turns that on.
     */
    private boolean isCancelable = true;

    private View view;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSure;

    OnSureListener onSureListener;

    public PayDaojuDialog(Context context, MiningPropsEntity miningPropsEntity) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_daoju_pay, null);
        tvTitle = view.findViewById(R.id.tv_title);
        // Must follow the lookup of tvTitle, since setTvTitle writes into that view.
        setTvTitle(miningPropsEntity.getPayMoney(), miningPropsEntity.getPropsName());
        tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText("产值："+ miningPropsEntity.getAllEfficiency()+"积分/"+ miningPropsEntity.getProduceTime()+"小时");
        tvSure = view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A missing listener is skipped, but the dialog still closes.
                if(onSureListener!=null) onSureListener.onSure();
                dismiss();
            }
        });
    }

    public PayDaojuDialog setOnSureListener(OnSureListener onSureListener){
        this.onSureListener = onSureListener;
        return this;
    }

    public void setTvTitle(String price, String daojuName) {
        String priceText = price + "元";
        String useText = "使用"+ daojuName +"开始采集积分";

        String tips = "是否要支付" + priceText + useText;

        SpannableString spannableStr = new SpannableString(tips);
        ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF3131"));
        // The price phrase follows a fixed five-character prefix, so indexOf finds it first. For
        // price "9.90" the price phrase is five characters long and the span covers indices 5 to
        // 10.
        int start = tips.indexOf(priceText);
        int end = start + priceText.length();
        spannableStr.setSpan(mForegroundColorSpan, start, end, 0);
        tvTitle.setText(spannableStr);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        setWindow();
    }


    private void setWindow(){
        Window window = getWindow();
        // Width fills the parent, height wraps the inflated layout, and the window is centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void setIsCancelable(boolean isCancelable) { this.isCancelable = isCancelable; }

    public interface OnSureListener{
        void onSure();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while isCancelable is false; the confirm view and outside touches can
        // still close the dialog.
        if (isCancelable)
            super.onBackPressed();
    }
}
