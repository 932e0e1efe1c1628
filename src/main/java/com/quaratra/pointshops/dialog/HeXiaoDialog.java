/*
 * Shows a scanned pickup order for confirmation. The constructor writes the order's name, sku,
 * quantity and number and the site's name into the layout once, so later changes to those objects
 * are not shown. The dialog cannot be cancelled and closes only through its two buttons.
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
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;
import com.quaratra.pointshops.ui.goods.entity.UserTeamBean;

/**
 * Shows a scanned pickup order; left scans again, right confirms the pickup.
 */
public class HeXiaoDialog extends Dialog {

    private View view;
    private CommonLRClickListener lrClickListener;

    /**
     * Both objects are read here at once, so neither may be null. The quantity is shown with an x
     * in front, for example payNum 2 shows as x2.
     */
    public HeXiaoDialog(Context context, OrderDetailEntity.UserOrderEntity userOrder, UserTeamBean userTeam) {
        super(context, R.style.UpdateDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_hexiao, null);
        ((TextView) view.findViewById(R.id.tv_goods_name)).setText(userOrder.getProductName());
        ((TextView) view.findViewById(R.id.tv_goods_sku)).setText(userOrder.getSku());
        ((TextView) view.findViewById(R.id.tv_goods_num)).setText("x" + userOrder.getPayNum());
        ((TextView) view.findViewById(R.id.tv_order_num)).setText("订单号：" + userOrder.getOrderNum());
        ((TextView) view.findViewById(R.id.tv_team_name)).setText(userTeam.getAddressName());
        // The back key cannot dismiss it, which forces the user to choose either scan again or
        // confirm.
        setCancelable(false);
        view.findViewById(R.id.tv_left).setOnClickListener(v -> {
            // Unlike CommonTipDialog, this dialog closes before the listener runs. A listener that
            // opens the scanner again therefore starts with this dialog already gone.
            dismiss();
            if (lrClickListener != null) lrClickListener.onLeftClick("");
        });
        view.findViewById(R.id.tv_right).setOnClickListener(v -> {
            dismiss();
            // The right button confirms. As with the left button, the listener gets an empty
            // string after the dialog has closed.
            if (lrClickListener != null) lrClickListener.onRightClick("");
        });
    }

    public HeXiaoDialog setLrClickListener(CommonLRClickListener lrClickListener) {
        this.lrClickListener = lrClickListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
