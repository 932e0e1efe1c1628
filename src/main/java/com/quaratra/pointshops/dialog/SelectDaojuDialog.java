/*
 * Lets the user pick one mining prop from a banner that does not loop and confirm the choice. The
 * constructor inflates the layout, attaches the round-lines indicator and a SelectDaojuAdapter
 * over the given list, and wires confirm and cancel. Confirming maps the banner's current page
 * back to an index in that same list and passes the item to the optional listener before
 * dismissing; cancelling only dismisses. onCreate attaches the view, blocks outside-touch cancel
 * and sizes the window to full width.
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
import com.quaratra.pointshops.ui.home.entity.MainPropsEntity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import java.util.List;

public class SelectDaojuDialog extends Dialog {

    private Context context = null;
    private boolean isCancelable = true;

    private View view;
    private TextView tvSure;
    TextView tvCancel;
    private Banner banner;
    private RoundLinesIndicator indicator;

    OnSureListener onSureListener;

    private CommonLRClickListener lrClickListener;

    public SelectDaojuDialog(Context context, List<MainPropsEntity.MiningPropsListBean> list) {
        super(context, R.style.UpdateDialog);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_daoju_select, null);

        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        banner = view.findViewById(R.id.banner);
        indicator = view.findViewById(R.id.indicator);

        // The false flag stops the banner from attaching the indicator to itself; the indicator
        // stays where the dialog layout places it.
        banner.setIndicator(indicator, false);
        banner.isAutoLoop(false);
        banner.setAdapter(new SelectDaojuAdapter(list));

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner's item index can differ from the data index, so getRealPosition
                // converts it. The result indexes the list captured here, which is the same list
                // handed to the adapter.
                int realPosition = banner.getAdapter().getRealPosition(banner.getCurrentItem());
                MainPropsEntity.MiningPropsListBean data = list.get(realPosition);
                // The listener, if set, receives the choice before the dialog closes.
                if (onSureListener != null) onSureListener.onSure(data);
                dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No callback on cancel; callers wanting one can reach the view through
                // getTvCancel.
                dismiss();
            }
        });
    }

    public SelectDaojuDialog setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
        return this;
    }

    /**
     * The getters expose the views so callers can restyle or rewire them after construction.
     */
    public TextView getTvCancel() {
        return tvCancel;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    public Banner getBanner() {
        return banner;
    }

    public RoundLinesIndicator getIndicator() {
        return indicator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        setWindow();
    }

    private void setWindow() {
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    public void setIsCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    public interface OnSureListener {
        void onSure(MainPropsEntity.MiningPropsListBean data);
    }

    @Override
    public void onBackPressed() {
        // isCancelable only affects the back key here.
        if (isCancelable)
            super.onBackPressed();
    }
}
