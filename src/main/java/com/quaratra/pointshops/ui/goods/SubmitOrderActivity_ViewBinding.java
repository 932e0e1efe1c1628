/*
 * Attaches the views of the order submission screen to fields of a SubmitOrderActivity, and routes
 * taps on nine of them to that activity's single onViewClicked method. The constructor looks up
 * each view by id under a root view and casts it to the field's declared type. Clickable views are
 * also kept in this object's own fields, so that unbind can later detach their listeners. unbind
 * may run only once. After it runs, every view field of the activity is null and no bound view
 * holds a listener.
 */
package com.quaratra.pointshops.ui.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Ties the bindings to one activity instance. Creating this object performs all lookups, and the
 * Unbinder contract releases them.
 */
public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in. unbind sets it to null, and that null is also the marker that
     * a second unbind is an error.
     */
    private SubmitOrderActivity target;
    /**
     * These fields hold only the views that got a click listener. The activity's copies are nulled
     * first in unbind, so these are the only references left for removing the listeners.
     */
    private View view7f0801c1;
    private View view7f0801b7;
    private View view7f080330;
    private View view7f080199;
    private View view7f08031b;
    private View view7f0800c2;
    private View view7f0801de;
    private View view7f0801bf;
    private View view7f080461;

    /**
     * Searches the whole window by using its decor view as the root. Utils.findRequiredView throws
     * when an id is absent, so the activity's content view must already be set when this runs.
     */
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written. The first missing id or wrong view type throws and aborts
     * the constructor, and fields assigned before that point stay set.
     */
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;
        // The description string is only used in the exception message, to name the field and
        // method that needed this id.
        View view2 = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view2, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.view7f0801c1 = view2;
        // ButterKnife's DebouncingOnClickListener drops a tap that arrives while a previous one is
        // still being handled, so a quick double tap does not run onViewClicked twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view here calls this same method, so onViewClicked must tell
                // them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        // The checkbox and its surrounding row are bound separately. Tapping either one reaches
        // onViewClicked, and the handler receives whichever view was touched.
        View view3 = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'itemWechatCartCb' and method 'onViewClicked'");
        target.itemWechatCartCb = Utils.castView(view3, R.id.item_wechat_cart_cb, "field 'itemWechatCartCb'", CheckBox.class);
        this.view7f0801b7 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "field 'rlWechatCartCb' and method 'onViewClicked'");
        target.rlWechatCartCb = Utils.castView(view4, R.id.rl_wechat_cart_cb, "field 'rlWechatCartCb'", LinearLayout.class);
        this.view7f080330 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'itemAlipayCartCb' and method 'onViewClicked'");
        target.itemAlipayCartCb = Utils.castView(view5, R.id.item_alipay_cart_cb, "field 'itemAlipayCartCb'", CheckBox.class);
        this.view7f080199 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "field 'rlAlipayCartCb' and method 'onViewClicked'");
        target.rlAlipayCartCb = Utils.castView(view6, R.id.rl_alipay_cart_cb, "field 'rlAlipayCartCb'", LinearLayout.class);
        this.view7f08031b = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one call.
        // They are not kept in this object because unbind has no listener to remove from them.
        target.itemGoodsImg = Utils.findRequiredViewAsType(source, R.id.item_goods_img, "field 'itemGoodsImg'", RoundedImageView.class);
        target.tvOrderGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_title, "field 'tvOrderGoodsTitle'", TextView.class);
        target.tvOrderGoodsStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_style, "field 'tvOrderGoodsStyle'", TextView.class);
        target.tvOrderPoint = Utils.findRequiredViewAsType(source, R.id.tv_order_point, "field 'tvOrderPoint'", TextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
        target.tvNumEdit = Utils.findRequiredViewAsType(source, R.id.tv_num_edit, "field 'tvNumEdit'", TextView.class);
        target.tvOrderYunfei = Utils.findRequiredViewAsType(source, R.id.tv_order_yunfei, "field 'tvOrderYunfei'", TextView.class);
        target.tvOrderYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_order_youhuiquan, "field 'tvOrderYouhuiquan'", TextView.class);
        target.tvUsePoint = Utils.findRequiredViewAsType(source, R.id.tv_use_point, "field 'tvUsePoint'", TextView.class);
        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.tvOrderUsername = Utils.findRequiredViewAsType(source, R.id.tv_order_username, "field 'tvOrderUsername'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        target.tvOrderLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'tvOrderLocation'", TextView.class);
        target.clOrderLoc = Utils.findRequiredViewAsType(source, R.id.cl_order_loc, "field 'clOrderLoc'", ConstraintLayout.class);
        target.tvOrderNoLoc = Utils.findRequiredViewAsType(source, R.id.tv_order_no_loc, "field 'tvOrderNoLoc'", TextView.class);
        // The add-address container is the only clickable view in the address block. The other
        // address views are bound for display only.
        View view7 = Utils.findRequiredView(source, R.id.cl_add_loc, "field 'clAddLoc' and method 'onViewClicked'");
        target.clAddLoc = Utils.castView(view7, R.id.cl_add_loc, "field 'clAddLoc'", ConstraintLayout.class);
        this.view7f0800c2 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_team_name, "field 'tvTeamName'", TextView.class);
        target.tvTeamLoc = Utils.findRequiredViewAsType(source, R.id.tv_team_loc, "field 'tvTeamLoc'", TextView.class);
        target.etMyPhone = Utils.findRequiredViewAsType(source, R.id.et_my_phone, "field 'etMyPhone'", EditText.class);
        target.llTeamLoc = Utils.findRequiredViewAsType(source, R.id.ll_team_loc, "field 'llTeamLoc'", LinearLayout.class);
        // The field rlYunfei is bound to id ll_yunfei, and castView requires that view to be a
        // RelativeLayout or a subclass, otherwise the constructor throws.
        target.rlYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'rlYunfei'", RelativeLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onViewClicked'");
        // The view with id iv_reduce must be a TextView or a subclass for this cast to succeed.
        // The same holds for iv_add below.
        target.ivReduce = Utils.castView(view8, R.id.iv_reduce, "field 'ivReduce'", TextView.class);
        this.view7f0801de = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view9, R.id.iv_add, "field 'ivAdd'", TextView.class);
        this.view7f0801bf = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The buy button is the last clickable view bound, and the ninth listener registered.
        View view10 = Utils.findRequiredView(source, R.id.tv_order_buy, "field 'tvOrderBuy' and method 'onViewClicked'");
        target.tvOrderBuy = Utils.castView(view10, R.id.tv_order_buy, "field 'tvOrderBuy'", TextView.class);
        this.view7f080461 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound last, after all clickable views. A missing scroll layout therefore fails only
        // after every listener is already attached.
        target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        SubmitOrderActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind once, for
        // example when the activity is destroyed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means that any later call fails at the check above, even if an
        // exception occurs further down.
        this.target = null;
        // Nulling the activity's view fields stops the activity from keeping the detached view
        // tree reachable after it is torn down.
        target.ivBack = null;
        target.itemWechatCartCb = null;
        target.rlWechatCartCb = null;
        target.itemAlipayCartCb = null;
        target.rlAlipayCartCb = null;
        target.itemGoodsImg = null;
        target.tvOrderGoodsTitle = null;
        target.tvOrderGoodsStyle = null;
        target.tvOrderPoint = null;
        target.tvOrderPrice = null;
        target.tvNumEdit = null;
        target.tvOrderYunfei = null;
        target.tvOrderYouhuiquan = null;
        target.tvUsePoint = null;
        target.tvOrderTotal = null;
        target.tvOrderUsername = null;
        target.tvOrderPhone = null;
        target.tvOrderLocation = null;
        target.clOrderLoc = null;
        target.tvOrderNoLoc = null;
        target.clAddLoc = null;
        target.tvTeamName = null;
        target.tvTeamLoc = null;
        target.etMyPhone = null;
        target.llTeamLoc = null;
        target.rlYunfei = null;
        target.ivReduce = null;
        target.ivAdd = null;
        target.tvOrderBuy = null;
        target.scrollLayout = null;
        // Each listener's anonymous class captures target. Removing the listeners stops these
        // views from keeping the activity reachable, and then the held references are dropped.
        this.view7f0801c1.setOnClickListener(null);
        this.view7f0801c1 = null;
        this.view7f0801b7.setOnClickListener(null);
        this.view7f0801b7 = null;
        this.view7f080330.setOnClickListener(null);
        this.view7f080330 = null;
        this.view7f080199.setOnClickListener(null);
        this.view7f080199 = null;
        this.view7f08031b.setOnClickListener(null);
        this.view7f08031b = null;
        this.view7f0800c2.setOnClickListener(null);
        this.view7f0800c2 = null;
        this.view7f0801de.setOnClickListener(null);
        this.view7f0801de = null;
        this.view7f0801bf.setOnClickListener(null);
        this.view7f0801bf = null;
        this.view7f080461.setOnClickListener(null);
        this.view7f080461 = null;
    }
}
