/*
 * Wires the order detail screen's views into an OrderDetailActivity. The constructor finds each
 * required view under a root view by resource id and stores it in a field of the activity. It also
 * attaches click listeners to six views, and all six forward to the activity's single
 * onViewClicked handler. The binding keeps its own references to those clickable views so unbind
 * can later detach their listeners. Call unbind at most once: afterwards the activity's bound
 * fields are null and clicks no longer reach it, and a second call throws.
 */
package com.quaratra.pointshops.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements Unbinder so the owner can release all of the activity's view references through one
 * call.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind; a null here is what marks the bindings as already
     * cleared.
     */
    private OrderDetailActivity target;

    /**
     * Handles on the six views that got listeners, kept so unbind can reset them. The activity has
     * no field for the back button, so ivBackView is the only reference to it.
     */
    private View tvOrderCopyView;
    private View tvOrderQrcodeNumView;
    private View tvBottomLeftView;
    private View tvBottomCenterView;
    private View tvBottomRightView;
    private View ivBackView;

    /**
     * Searches the activity's whole window by using its decor view as the root, so the content
     * view must already be set before this runs or every lookup fails.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches under source by id and throws if the view is absent or has a different
     * type. The quoted text names the field or method and is used only in that error message.
     * target is final because the anonymous listeners capture it.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing view at any step aborts the constructor, so fields after that point stay
        // unassigned and no later listeners are attached.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llOrderStateUnpaid = Utils.findRequiredViewAsType(source, R.id.ll_order_state_unpaid, "field 'llOrderStateUnpaid'", LinearLayout.class);
        target.llOrderStateCancel = Utils.findRequiredViewAsType(source, R.id.ll_order_state_cancel, "field 'llOrderStateCancel'", LinearLayout.class);
        target.llOrderStateFahuo = Utils.findRequiredViewAsType(source, R.id.ll_order_state_fahuo, "field 'llOrderStateFahuo'", LinearLayout.class);
        target.llOrderStateFinish = Utils.findRequiredViewAsType(source, R.id.ll_order_state_finish, "field 'llOrderStateFinish'", LinearLayout.class);
        target.tvOrderUsername = Utils.findRequiredViewAsType(source, R.id.tv_order_username, "field 'tvOrderUsername'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'tvOrderLocation'", TextView.class);
        target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", RoundedImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_style, "field 'tvOrderStyle'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvOrderGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_num, "field 'tvOrderGoodsNum'", TextView.class);
        target.orderYunfei = Utils.findRequiredViewAsType(source, R.id.order_yunfei, "field 'orderYunfei'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        // Clickable views take two steps. First the raw view is found once, with a message naming
        // both the field and the click method. Then it is cast for the typed field, so the same
        // View instance serves as the field value and hosts the listener.
        view = Utils.findRequiredView(source, R.id.tv_order_copy, "field 'tvOrderCopy' and method 'onViewClicked'");
        target.tvOrderCopy = Utils.castView(view, R.id.tv_order_copy, "field 'tvOrderCopy'", TextView.class);
        // Kept in the binding rather than read back from the activity, because unbind nulls the
        // activity field before it removes the listeners.
        tvOrderCopyView = view;
        // DebouncingOnClickListener disables clicks, posts a task to re-enable them, then calls
        // doClick. A second click arriving before that task runs on the main thread is dropped,
        // even on another debounced view, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener hands over the clicked view itself, so a tap on the copy text and
                // a tap on the back arrow reach the same method. Telling the six sources apart is
                // left to onViewClicked, by the view it receives, for example its id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvOrderPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_style, "field 'tvOrderPayStyle'", TextView.class);
        target.llOrderInfoPay = Utils.findRequiredViewAsType(source, R.id.ll_order_info_pay, "field 'llOrderInfoPay'", LinearLayout.class);
        target.tvOrderPackNum = Utils.findRequiredViewAsType(source, R.id.tv_order_pack_num, "field 'tvOrderPackNum'", TextView.class);
        target.tvOrderFahuoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_fahuo_time, "field 'tvOrderFahuoTime'", TextView.class);
        target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
        target.llOrderInfoFinish = Utils.findRequiredViewAsType(source, R.id.ll_order_info_finish, "field 'llOrderInfoFinish'", LinearLayout.class);
        target.llOrderInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_info_bottom, "field 'llOrderInfoBottom'", LinearLayout.class);
        target.tvOrderPoint = Utils.findRequiredViewAsType(source, R.id.tv_order_point, "field 'tvOrderPoint'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvFinishStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_finish_state_title, "field 'tvFinishStateTitle'", TextView.class);
        target.tvFinishStateDes = Utils.findRequiredViewAsType(source, R.id.tv_finish_state_des, "field 'tvFinishStateDes'", TextView.class);
        target.clAddLoc = Utils.findRequiredViewAsType(source, R.id.cl_add_loc, "field 'clAddLoc'", ConstraintLayout.class);
        target.tvZitiStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_ziti_state_title, "field 'tvZitiStateTitle'", TextView.class);
        target.tvZitiStateDes = Utils.findRequiredViewAsType(source, R.id.tv_ziti_state_des, "field 'tvZitiStateDes'", TextView.class);
        target.rlOrderStateZiti = Utils.findRequiredViewAsType(source, R.id.rl_order_state_ziti, "field 'rlOrderStateZiti'", RelativeLayout.class);
        target.ivOrderQrcode = Utils.findRequiredViewAsType(source, R.id.iv_order_Qrcode, "field 'ivOrderQrcode'", ImageView.class);
        // The QR number text is clickable, while the QR image bound just above it is a plain field
        // with no listener.
        view = Utils.findRequiredView(source, R.id.tv_order_Qrcode_num, "field 'tvOrderQrcodeNum' and method 'onViewClicked'");
        target.tvOrderQrcodeNum = Utils.castView(view, R.id.tv_order_Qrcode_num, "field 'tvOrderQrcodeNum'", TextView.class);
        tvOrderQrcodeNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOrderQrcodeTime = Utils.findRequiredViewAsType(source, R.id.tv_order_Qrcode_time, "field 'tvOrderQrcodeTime'", TextView.class);
        target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_Qrcode, "field 'llQrcode'", LinearLayout.class);
        target.tvOrderZitiPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_ziti_phone, "field 'tvOrderZitiPhone'", TextView.class);
        target.llZitiTel = Utils.findRequiredViewAsType(source, R.id.ll_ziti_tel, "field 'llZitiTel'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_bottom_left, "field 'tvBottomLeft' and method 'onViewClicked'");
        target.tvBottomLeft = Utils.castView(view, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
        tvBottomLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_center, "field 'tvBottomCenter' and method 'onViewClicked'");
        target.tvBottomCenter = Utils.castView(view, R.id.tv_bottom_center, "field 'tvBottomCenter'", TextView.class);
        tvBottomCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bottom_right, "field 'tvBottomRight' and method 'onViewClicked'");
        target.tvBottomRight = Utils.castView(view, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
        tvBottomRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.layoutOrderBottom = Utils.findRequiredViewAsType(source, R.id.layout_order_bottom, "field 'layoutOrderBottom'", LinearLayout.class);
        target.tvFahuoCkTime = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_ckTime, "field 'tvFahuoCkTime'", TextView.class);
        // The back arrow is looked up only for its click handler and the activity gets no field
        // for it, which is why the message names only the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the method clear this.target first and still null the activity's
        // fields through the local.
        OrderDetailActivity target = this.target;
        // Stops a second unbind here with a clear message. Otherwise it would fail later on the
        // listener fields, which the first call already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the view tree be released, so the activity must not use
        // any bound field after unbind. A field added to the constructor needs a matching line
        // here.
        target.tvTitle = null;
        target.llOrderStateUnpaid = null;
        target.llOrderStateCancel = null;
        target.llOrderStateFahuo = null;
        target.llOrderStateFinish = null;
        target.tvOrderUsername = null;
        target.tvOrderPhone = null;
        target.tvOrderLocation = null;
        target.itemGoodsImg = null;
        target.tvOrderTitle = null;
        target.tvOrderStyle = null;
        target.tvOriginalPrice = null;
        target.tvOrderGoodsNum = null;
        target.orderYunfei = null;
        target.tvOrderNumber = null;
        target.tvOrderCopy = null;
        target.tvOrderTime = null;
        target.tvOrderPayStyle = null;
        target.llOrderInfoPay = null;
        target.tvOrderPackNum = null;
        target.tvOrderFahuoTime = null;
        target.tvOrderFinishTime = null;
        target.llOrderInfoFinish = null;
        target.llOrderInfoBottom = null;
        target.tvOrderPoint = null;
        target.tvOrderPrice = null;
        target.tvFinishStateTitle = null;
        target.tvFinishStateDes = null;
        target.clAddLoc = null;
        target.tvZitiStateTitle = null;
        target.tvZitiStateDes = null;
        target.rlOrderStateZiti = null;
        target.ivOrderQrcode = null;
        target.tvOrderQrcodeNum = null;
        target.tvOrderQrcodeTime = null;
        target.llQrcode = null;
        target.tvOrderZitiPhone = null;
        target.llZitiTel = null;
        target.scrollView = null;
        target.tvBottomLeft = null;
        target.tvBottomCenter = null;
        target.tvBottomRight = null;
        target.layoutOrderBottom = null;
        target.tvFahuoCkTime = null;

        // Removing each listener breaks the link from the views to the anonymous listeners, which
        // hold the activity through the captured target. Views that outlive unbind then no longer
        // keep the activity reachable or call onViewClicked.
        tvOrderCopyView.setOnClickListener(null);
        tvOrderCopyView = null;
        tvOrderQrcodeNumView.setOnClickListener(null);
        tvOrderQrcodeNumView = null;
        tvBottomLeftView.setOnClickListener(null);
        tvBottomLeftView = null;
        tvBottomCenterView.setOnClickListener(null);
        tvBottomCenterView = null;
        tvBottomRightView.setOnClickListener(null);
        tvBottomRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
