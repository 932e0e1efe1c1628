/*
 * Shows one order, loaded by the id passed in the starting intent, and lets the user act on it
 * according to its state. getData fetches the detail, stores the order in orderEntity, then
 * setView fills the fixed fields and setBottom picks the panels, title and up to three bottom
 * buttons for the order state. A bottom button's action is chosen by its current label:
 * onViewClicked reads the text and setClick matches it, so the labels set in setBottom must match
 * the cases in setClick exactly. Paying starts in postOrderPay, which records the pay type and
 * order number so that onResume can query the result when the user returns from Alipay or the
 * WeChat mini program. Successful actions reload the detail or post refresh events on LiveDataBus,
 * and a "refresh_order_detail" event from elsewhere also triggers a reload.
 */
package com.quaratra.pointshops.ui.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.ChoosePayTypeDialog;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderDetailEntity;
import com.quaratra.pointshops.ui.goods.entity.OrderPaymentEntity;
import com.quaratra.pointshops.ui.goods.entity.UserTeamBean;
import com.quaratra.pointshops.utils.CodeUtils;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The screen is driven by two order fields that control almost every branch. orderType "0" is
 * express delivery and any other value is in-store pickup. orderState runs from "0" to "7":
 * unpaid, awaiting shipment, awaiting receipt or use, awaiting review, completed, refund in
 * progress, refunded and cancelled.
 */
public class OrderDetailActivity extends BaseActivity {
                @BindView(R.id.tv_title)
                TextView tvTitle;
                @BindView(R.id.scrollView)
                NestedScrollView scrollView;
                @BindView(R.id.cl_add_loc)
                ConstraintLayout clAddLoc;
                @BindView(R.id.tv_order_username)
                TextView tvOrderUsername;
                @BindView(R.id.tv_order_phone)
                TextView tvOrderPhone;
                @BindView(R.id.tv_order_location)
                TextView tvOrderLocation;
                @BindView(R.id.item_goods_img)
                RoundedImageView itemGoodsImg;
                @BindView(R.id.tv_order_title)
                TextView tvOrderTitle;
                @BindView(R.id.tv_order_style)
                TextView tvOrderStyle;
                @BindView(R.id.tv_order_goods_num)
                TextView tvOrderGoodsNum;
                @BindView(R.id.tv_original_price)
                TextView tvOriginalPrice;
                @BindView(R.id.order_yunfei)
                TextView orderYunfei;
                @BindView(R.id.tv_order_price)
                TextView tvOrderPrice;
                @BindView(R.id.tv_order_point)
                TextView tvOrderPoint;
                @BindView(R.id.tv_order_number)
                TextView tvOrderNumber;
                @BindView(R.id.tv_order_copy)
                TextView tvOrderCopy;
                @BindView(R.id.tv_order_time)
                TextView tvOrderTime;
                @BindView(R.id.tv_order_pack_num)
                TextView tvOrderPackNum;
                @BindView(R.id.tv_order_pay_style)
                TextView tvOrderPayStyle;
                @BindView(R.id.ll_order_info_pay)
                LinearLayout llOrderInfoPay;
                @BindView(R.id.tv_order_fahuo_time)
                TextView tvOrderFahuoTime;
                @BindView(R.id.tv_order_finish_time)
                TextView tvOrderFinishTime;
                @BindView(R.id.ll_order_info_finish)
                LinearLayout llOrderInfoFinish;
                @BindView(R.id.ll_ziti_tel)
                LinearLayout llZitiTel;
                @BindView(R.id.tv_order_ziti_phone)
                TextView tvOrderZitiPhone;
                @BindView(R.id.ll_order_info_bottom)
                LinearLayout llOrderInfoBottom;
                @BindView(R.id.ll_order_state_unpaid)
                LinearLayout llOrderStateUnpaid;
                @BindView(R.id.ll_order_state_fahuo)
                LinearLayout llOrderStateFahuo;
                @BindView(R.id.ll_order_state_finish)
                LinearLayout llOrderStateFinish;
                @BindView(R.id.rl_order_state_ziti)
                RelativeLayout rlOrderStateZiti;
                @BindView(R.id.tv_bottom_left)
                TextView tvBottomLeft;
                @BindView(R.id.tv_bottom_center)
                TextView tvBottomCenter;
                @BindView(R.id.tv_bottom_right)
                TextView tvBottomRight;
                @BindView(R.id.layout_order_bottom)
                LinearLayout layoutOrderBottom;
                @BindView(R.id.tv_order_Qrcode_num)
                TextView tvOrderQrcodeNum;
                @BindView(R.id.tv_order_Qrcode_time)
                TextView tvOrderQrcodeTime;
                @BindView(R.id.ll_order_state_cancel)
                LinearLayout llOrderStateCancel;
                @BindView(R.id.tv_finish_state_title)
                TextView tvFinishStateTitle;
                @BindView(R.id.tv_finish_state_des)
                TextView tvFinishStateDes;
                @BindView(R.id.tv_fahuo_ckTime)
                TextView tvFahuoCkTime;
                @BindView(R.id.ll_Qrcode)
                LinearLayout llQrcode;
                @BindView(R.id.iv_order_Qrcode)
                ImageView ivOrderQrcode;
                @BindView(R.id.tv_ziti_state_title)
                TextView tvZitiStateTitle;
                @BindView(R.id.tv_ziti_state_des)
                TextView tvZitiStateDes;
                /**
                 * The order from the last successful getData. It is null until the first load
                 * finishes, and setBottom, setClick, the copy handlers and getOrderHuiPay all read
                 * it.
                 */
                private OrderDetailEntity.UserOrderEntity orderEntity;
                /**
                 * The order id taken from the "userOrderId" intent extra. Every request on this
                 * screen sends it, and the refund page receives it too.
                 */
                private String userOrderId;
                /**
                 * Created in initView and used only by payWX to open the WeChat mini program.
                 */
                private IWXAPI wxapi;
                /**
                 * The pay type of the payment in progress, "0" for Alipay or "1" for WeChat. It is
                 * set by postOrderPay and cleared by setNull, and onResume polls only while it and
                 * payOrderNum are both set.
                 */
                private String orderPayType;
                /**
                 * The order id returned by the repayment request, which payWX puts into the mini
                 * program path.
                 */
                private String payOrderID;//支付订单
                /**
                 * The order number returned by the repayment request. getOrderHuiPay sends it as
                 * originalMerOrderId, and a non-empty value arms the query in onResume.
                 */
                private String payOrderNum;//支付订单号

                @Override
                protected int getContentView() {
                                return R.layout.activity_order_detail;
                }

                @Override
                protected void initView() {
                                // The handle is registered with the app id string passed here, and
                                // payWX later sends its requests through it.
                                wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
                                // If the extra is missing, userOrderId is null and that null goes
                                // into every request map.
                                userOrderId = getIntent().getStringExtra("userOrderId");
                                // titleBar pads the toolbar below the status bar, and the dark
                                // font keeps the icons readable on the white bar.
                                ImmersionBar.with(this)
                                        .titleBar(R.id.toolbar)//解决状态栏和布局重叠问题
                                        .statusBarColor(R.color.white)
                                        .statusBarDarkFont(true)
                                        .init();
                                // The content stays hidden until the first response with code
                                // "200" arrives, so an empty or half-filled order is never shown.
                                // After a failed first load the screen keeps only the toolbar.
                                scrollView.setVisibility(View.GONE);
                }

                @Override
                protected void initData() {
                                // The bus observer is registered before the first fetch, so a
                                // refresh posted while that fetch is running still causes a
                                // reload.
                                busRefreshData();
                                getData();
                }

                /**
                 * Loads the order detail with a GET request. On a response with code "200" it
                 * shows the content, stores the order and renders it, and any other code leaves
                 * the current display untouched. confirmUserOrder, the payment query and the bus
                 * observer call it again to redraw the screen after a state change.
                 */
                private void getData() {
                                Map<String, String> map = new HashMap<>();
                                map.put("userOrderId", userOrderId);
                                // The user id is added only for a logged-in user. Otherwise the
                                // request carries just the order id.
                                if (UserUtils.getInstance().isLogin()) {
                                                map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
                                }

                                HttpUtils.getRequest(URLBuilder.getUrl("/app/home/userOrderDetail"), this, map, new JsonCallback<BaseEntity<OrderDetailEntity>>() {
                                                @Override
                                                public void onSuccess(Response<BaseEntity<OrderDetailEntity>> response) {
                                                                if (response.isSuccessful()) {
                                                                                BaseEntity<OrderDetailEntity> entity = response.body();
                                                                                // The server code is compared as the string "200",
                                                                                // so a numeric code in any other form counts as a
                                                                                // failure.
                                                                                if ("200".equals(entity.getCode())) {
                                                                                                scrollView.setVisibility(View.VISIBLE);
                                                                                                OrderDetailEntity result = entity.getResult();
                                                                                                // This assignment has to come before setBottom,
                                                                                                // because setBottom reads the orderEntity field
                                                                                                // rather than its parameters to decide the delivery
                                                                                                // type.
                                                                                                orderEntity = result.getUserOrder();
                                                                                                UserTeamBean userTeam = result.getUserTeam();
                                                                                                setView(orderEntity);
                                                                                                setBottom(orderEntity.getOrderState(), userTeam);
                                                                                }
                                                                }
                                                }

                                                @Override
                                                public void onError(Response<BaseEntity<OrderDetailEntity>> response) {
                                                                // Errors get only the default JsonCallback handling.
                                                                // The screen stays as it was and nothing here
                                                                // retries.
                                                                super.onError(response);
                                                }
                                });
                }

                /**
                 * Fills the fields that do not depend on the bottom-button logic, which are the
                 * product, prices, delivery or pickup block, order number, times and pay method.
                 * Visibility of the state panels is left to setBottom.
                 */
                private void setView(OrderDetailEntity.UserOrderEntity orderEntity) {
                                Glide.with(this).load(orderEntity.getProductImg())
                                                .placeholder(R.mipmap.icon_default)
                                                .error(R.mipmap.icon_default)
                                                .centerCrop()
                                                .into(itemGoodsImg);

                                tvOrderTitle.setText(orderEntity.getProductName());
                                tvOrderStyle.setText(orderEntity.getSku());
                                // Quantity is shown with an "x " prefix, so a pay number of 2
                                // reads "x 2".
                                tvOrderGoodsNum.setText("x " + orderEntity.getPayNum());
                                // Empty per-item points or cash fall back to "0". For example,
                                // points "100" and an empty cash value give the line "100积分+0元".
                                String pointOne = TextUtils.isEmpty(orderEntity.getSingleOrderIntergral()) ? "0" : orderEntity.getSingleOrderIntergral();
                                String priceOne = TextUtils.isEmpty(orderEntity.getSingleOrderCash()) ? "0" : orderEntity.getSingleOrderCash();
                                tvOriginalPrice.setText(pointOne + "积分+" + priceOne + "元");

                                // Express orders (type "0") show the shipping fee and the delivery
                                // address and hide the QR code. Any other type is handled as
                                // pickup.
                                if ("0".equals(orderEntity.getOrderType())) {
                                                //快递配送
                                                String yunfei = TextUtils.isEmpty(orderEntity.getOrderPostage()) ? "快递包邮 ￥0" : "￥" + orderEntity.getOrderPostage();
                                                orderYunfei.setText(yunfei);
                                                clAddLoc.setVisibility(View.VISIBLE);
                                                tvOrderUsername.setText(orderEntity.getReceivername());
                                                tvOrderPhone.setText(orderEntity.getReceivertel());
                                                // Area and street detail are joined with a single
                                                // space. A null part prints as the text "null".
                                                tvOrderLocation.setText(orderEntity.getAddressarea() + " " + orderEntity.getAddressdetail());
                                                llQrcode.setVisibility(View.GONE);
                                } else {
                                                // Pickup orders replace the fee with the in-store
                                                // pickup text and hide the address block.
                                                orderYunfei.setText("到店自提");
                                                clAddLoc.setVisibility(View.GONE);
                                                // The pickup QR code appears only in states 2, 3 and
                                                // 4, the ones titled pending use, pending review and
                                                // completed. Other states hide it.
                                                if ("2".equals(orderEntity.getOrderState()) || "4".equals(orderEntity.getOrderState()) || "3".equals(orderEntity.getOrderState())) {
                                                                llQrcode.setVisibility(View.VISIBLE);
                                                                tvOrderQrcodeNum.setText(orderEntity.getOrderQrcodeNum());
                                                                // The time line under the QR code is cleared, so a
                                                                // reload never leaves an old value in it.
                                                                tvOrderQrcodeTime.setText("");
                                                                // The encoded content is the pickup code with the
                                                                // "orderQrcodeNum:" prefix, while the text view
                                                                // above shows the bare code. A scanner therefore
                                                                // reads a different string from the one displayed.
                                                                createQRCode("orderQrcodeNum:" + orderEntity.getOrderQrcodeNum());
                                                } else {
                                                                llQrcode.setVisibility(View.GONE);
                                                }
                                                // A non-empty remark takes the pickup phone row's
                                                // place. The receiver's phone shows only when there
                                                // is no remark.
                                                if (TextUtils.isEmpty(orderEntity.getRemark())) {
                                                                tvOrderZitiPhone.setText(orderEntity.getReceivertel());
                                                } else {
                                                                tvOrderZitiPhone.setText(orderEntity.getRemark());
                                                }
                                }
                                tvOrderPrice.setText("￥" + orderEntity.getOrderCash());
                                // Points are shown as a deduction, so 500 points reads "-500".
                                tvOrderPoint.setText("-" + orderEntity.getOrderIntergral());
                                tvOrderNumber.setText(orderEntity.getOrderNum());
                                tvOrderTime.setText(orderEntity.getCreateTime());

                                // Shipping company name and tracking number are separated by a tab
                                // character.
                                tvOrderPackNum.setText(orderEntity.getOrderShipStyleName() + "\t" + orderEntity.getLogisticsNum());

                                // Only "0" shows Alipay. Every other value, including null, shows
                                // WeChat Pay.
                                tvOrderPayStyle.setText("0".equals(orderEntity.getOrderPayType()) ? "支付宝支付" : "微信支付");
                                // A missing ship or confirm time clears the view instead of
                                // keeping text from an earlier load.
                                tvOrderFahuoTime.setText(TextUtils.isEmpty(orderEntity.getSendTime()) ? "" : orderEntity.getSendTime());
                                tvOrderFinishTime.setText(TextUtils.isEmpty(orderEntity.getConfirmTime()) ? "" : orderEntity.getConfirmTime());
                }

                /**
                 * Builds the QR image on a new background thread and posts the finished bitmap to
                 * the UI thread. Each call starts its own thread, so two quick reloads can finish
                 * in either order, and the last one to post wins.
                 */
                private void createQRCode(String content) {
                                new Thread(() -> {
                                                Bitmap logBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo);
                                                Bitmap bitmap = CodeUtils.createQRCode(content, 600, null);
                                                // Views may be touched only on the main thread, so
                                                // the bitmap is set through runOnUiThread rather
                                                // than from the worker.
                                                runOnUiThread(() -> {
                                                                ivOrderQrcode.setImageBitmap(bitmap);
                                                });
                                }).start();
                }

                /**
                 * Puts every state panel and the button bar in a known starting state, then shows
                 * only what orderState needs. The reset matters because getData runs again after
                 * confirming receipt, after paying and on bus events. Without it, panels from the
                 * previous state would stay visible.
                 */
                private void setBottom(String orderState, UserTeamBean userTeam) {
                                llOrderStateUnpaid.setVisibility(View.GONE);
                                llOrderStateFahuo.setVisibility(View.GONE);
                                llOrderStateCancel.setVisibility(View.GONE);
                                llOrderStateFinish.setVisibility(View.GONE);
                                rlOrderStateZiti.setVisibility(View.GONE);
                                layoutOrderBottom.setVisibility(View.GONE);
                                llOrderInfoPay.setVisibility(View.GONE);
                                llOrderInfoBottom.setVisibility(View.GONE);
                                // The finish-time row starts visible. Only the express case of
                                // state "2" hides it.
                                llOrderInfoFinish.setVisibility(View.VISIBLE);

                                // The pickup phone row shows only for pickup orders, and state "4"
                                // shows it again for pickup.
                                if ("0".equals(orderEntity.getOrderType())) {
                                                llZitiTel.setVisibility(View.GONE);
                                } else {
                                                llZitiTel.setVisibility(View.VISIBLE);
                                }

                                // The reset above hides only the button container. Every case
                                // therefore sets the visibility of all three buttons itself, since
                                // an earlier state may have left any of them shown or hidden. A
                                // state outside "0" to "7" matches no case, so the bar stays
                                // hidden and the title keeps its previous text.
                                switch (orderState) {
                                                case "0":
                                                                //待支付
                                                                tvTitle.setText("待支付");
                                                                llOrderStateUnpaid.setVisibility(View.VISIBLE);

                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                // These labels also choose the action, because
                                                                // setClick switches on the button text. Cancel goes
                                                                // to orderCancel(true) and pay opens the pay-type
                                                                // dialog.
                                                                setBottomView(tvBottomCenter, "取消订单", false);
                                                                setBottomView(tvBottomRight, "立即支付", true);
                                                                break;
                                                case "1":
                                                                tvTitle.setText("待发货");
                                                                llOrderStateFahuo.setVisibility(View.VISIBLE);
                                                                // The shipping-panel time comes from the order's
                                                                // update time, and an empty value clears it.
                                                                tvFahuoCkTime.setText(TextUtils.isEmpty(orderEntity.getUpdateTime()) ? "" : orderEntity.getUpdateTime());

                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                setBottomView(tvBottomLeft, "再来一单", false);
                                                                setBottomView(tvBottomCenter, "申请退款", false);
                                                                // setBottomView always makes the button visible, so
                                                                // a button that is labelled but hidden must be
                                                                // hidden after that call. Swapping the two lines
                                                                // would show the refund button.
                                                                tvBottomCenter.setVisibility(View.GONE);
                                                                setBottomView(tvBottomRight, "提醒发货", true);
                                                                llOrderInfoPay.setVisibility(View.VISIBLE);
                                                                break;
                                                // State "2" splits by delivery type. Express orders
                                                // wait for receipt, with logistics and confirm
                                                // buttons, while pickup orders wait for use, with a
                                                // pickup panel and a reorder button.
                                                case "2":
                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                llOrderInfoPay.setVisibility(View.VISIBLE);
                                                                if ("0".equals(orderEntity.getOrderType())) {
                                                                                //待收货
                                                                                tvTitle.setText("待收货");
                                                                                setBottomView(tvBottomLeft, "查看物流", false);
                                                                                setBottomView(tvBottomCenter, "申请退款", false);
                                                                                // The refund button is labelled so its style stays
                                                                                // consistent, then hidden. It takes the same order
                                                                                // as in state "1".
                                                                                tvBottomCenter.setVisibility(View.GONE);
                                                                                setBottomView(tvBottomRight, "确认收货", true);
                                                                                llOrderInfoBottom.setVisibility(View.VISIBLE);
                                                                                // The finish-time row is hidden only here; each
                                                                                // load shows it again first.
                                                                                llOrderInfoFinish.setVisibility(View.GONE);
                                                                } else {
                                                                                //待使用
                                                                                tvTitle.setText("待使用");
                                                                                rlOrderStateZiti.setVisibility(View.VISIBLE);
                                                                                tvZitiStateTitle.setText("你已付款，请尽快到站点完成自提");
                                                                                // With no team data the description keeps whatever
                                                                                // text it held before, whether from the layout or an
                                                                                // earlier load.
                                                                                if (userTeam != null) {
                                                                                                tvZitiStateDes.setText("自提点：" + userTeam.getAddressName() + "\t" + userTeam.getAddressDesc());
                                                                                }
                                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                                setBottomView(tvBottomCenter, "申请退款", false);
                                                                                tvBottomCenter.setVisibility(View.GONE);
                                                                                setBottomView(tvBottomRight, "再来一单", true);
                                                                }

                                                                break;
                                                case "3":
                                                                tvTitle.setText("待评价");

                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                // In state "3" only express orders show the
                                                                // logistics button. Pickup orders hide the centre
                                                                // button and keep just the review button on the
                                                                // right.
                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                if ("0".equals(orderEntity.getOrderType())) {
                                                                                setBottomView(tvBottomCenter, "查看物流", false);
                                                                                llOrderInfoBottom.setVisibility(View.VISIBLE);
                                                                } else {
                                                                                tvBottomCenter.setVisibility(View.GONE);
                                                                }
                                                                setBottomView(tvBottomRight, "去评价", true);
                                                                llOrderInfoPay.setVisibility(View.VISIBLE);
                                                                break;
                                                // Completed orders can be deleted or reordered.
                                                // Express shows the finished panel and shipping
                                                // info, and pickup shows the pickup panel with a
                                                // completed title.
                                                case "4":
                                                                tvTitle.setText("交易完成");

                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                setBottomView(tvBottomCenter, "删除订单", false);
                                                                setBottomView(tvBottomRight, "再来一单", true);

                                                                llOrderInfoPay.setVisibility(View.VISIBLE);
                                                                if ("0".equals(orderEntity.getOrderType())) {
                                                                                llOrderStateFinish.setVisibility(View.VISIBLE);
                                                                                llOrderInfoBottom.setVisibility(View.VISIBLE);
                                                                } else {
                                                                                rlOrderStateZiti.setVisibility(View.VISIBLE);
                                                                                tvZitiStateTitle.setText("你已完成自提");
                                                                                if (userTeam != null) {
                                                                                                tvZitiStateDes.setText("自提点：" + userTeam.getAddressName() + "\t" + userTeam.getAddressDesc());
                                                                                }
                                                                                // This repeats the visibility already set from
                                                                                // orderType near the top of the method, since a
                                                                                // pickup order reaches this branch.
                                                                                llZitiTel.setVisibility(View.VISIBLE);
                                                                }

                                                                break;
                                                // Refund in progress shows a standard review
                                                // message. When the team data has state "2", the
                                                // title and description are replaced with the
                                                // refusal and its reason.
                                                case "5":
                                                                tvTitle.setText("退款处理中");

                                                                llOrderStateFinish.setVisibility(View.VISIBLE);
                                                                tvFinishStateTitle.setText("退款处理中");
                                                                tvFinishStateDes.setText("预计72小时内为您审核完成，请保持手机畅通，耐心等待");

                                                                if (userTeam != null) {
                                                                                if ("2".equals(userTeam.getState())) {
                                                                                                tvFinishStateTitle.setText("商家拒绝您的退款申请");
                                                                                                tvFinishStateDes.setText("拒绝原因：" + userTeam.getRefuseReason());
                                                                                }
                                                                }
                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                // The contact-support action only shows a toast, and
                                                                // the cancel-refund label matches no case in
                                                                // setClick, so tapping it does nothing.
                                                                setBottomView(tvBottomCenter, "联系客服", false);
                                                                setBottomView(tvBottomRight, "取消退款", true);
                                                                llOrderInfoPay.setVisibility(View.VISIBLE);
                                                                if ("0".equals(orderEntity.getOrderType())) {
                                                                                llOrderInfoBottom.setVisibility(View.VISIBLE);
                                                                }

                                                                break;
                                                // A completed refund keeps the same buttons as
                                                // refund in progress, except that the right-hand one
                                                // reorders.
                                                case "6":
                                                                tvTitle.setText("退款成功");

                                                                llOrderStateFinish.setVisibility(View.VISIBLE);
                                                                tvFinishStateTitle.setText("退款成功");
                                                                tvFinishStateDes.setText("积分和钱款已原路退回至您的账户，请注意查收");

                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                setBottomView(tvBottomCenter, "联系客服", false);
                                                                setBottomView(tvBottomRight, "再来一单", true);
                                                                llOrderInfoPay.setVisibility(View.VISIBLE);
                                                                if ("0".equals(orderEntity.getOrderType())) {
                                                                                llOrderInfoBottom.setVisibility(View.VISIBLE);
                                                                }
                                                                break;
                                                // A cancelled order offers delete and reorder, and
                                                // shows the payment-info and shipping rows that the
                                                // other states use.
                                                case "7":
                                                                tvTitle.setText("已取消");
                                                                //取消
                                                                llOrderStateCancel.setVisibility(View.VISIBLE);

                                                                layoutOrderBottom.setVisibility(View.VISIBLE);
                                                                tvBottomLeft.setVisibility(View.GONE);
                                                                setBottomView(tvBottomCenter, "删除订单", false);
                                                                setBottomView(tvBottomRight, "再来一单", true);
                                                                break;
                                }
                }

                /**
                 * Styles a bottom button and sets its label. The primary action, with isCorner
                 * true, gets the red outline and red text, and the others get the grey outline
                 * with dark text. The label becomes the key used by setClick, and the button shows.
                 */
                private void setBottomView(TextView textView, String txt, boolean isCorner) {
                                // The red outline and #FE5049 text mark the primary action on the
                                // right in every state.
                                if (isCorner) {
                                                textView.setBackgroundResource(R.drawable.shape_corner_line_red);
                                                textView.setTextColor(Color.parseColor("#FE5049"));
                                } else {
                                                textView.setBackgroundResource(R.drawable.shape_corner_line_7f);
                                                textView.setTextColor(ColorUtils.getColor(R.color.C222222));
                                }
                                textView.setText(txt);
                                textView.setVisibility(View.VISIBLE);
                }

                /**
                 * Maps a bottom-button label to its action. Only the exact strings given to
                 * setBottomView in setBottom match, and any other text, such as an empty label,
                 * falls through and does nothing.
                 */
                private void setClick(String txt) {
                                switch (txt) {
                                                case "立即支付":
                                                                // The dialog returns 0 for Alipay and 1 for WeChat,
                                                                // the same codes postOrderPay sends as orderPayType.
                                                                // Any other type is ignored.
                                                                ChoosePayTypeDialog.getInstance()
                                                                                .setContext(this)
                                                                                .initDialog()
                                                                                .showDialog()
                                                                                .setOnItemClickListener(new ChoosePayTypeDialog.OnItemClickListener() {
                                                                                                @Override
                                                                                                public void onItemClick(int type) {
                                                                                                                if (type == 0) {
                                                                                                                                postOrderPay("0");
                                                                                                                }
                                                                                                                if (type == 1) {
                                                                                                                                postOrderPay("1");
                                                                                                                }
                                                                                                }
                                                                                });
                                                                break;
                                                case "提醒发货":
                                                                // The shipping-reminder action only shows a toast
                                                                // and sends no request.
                                                                ToastUtils.showShort("提醒发货");
                                                                break;
                                                case "申请退款":
                                                                ToastUtils.showShort("申请退款");
                                                                //跳转申请退款页面
                                                                IntentUtils.IntentToRefundActivity(this, userOrderId);
                                                                break;
                                                case "确认收货":
                                                                orderConfirm();
                                                                break;
                                                case "联系客服":
                                                                ToastUtils.showShort("联系客服");
                                                                break;
                                                case "取消订单":
                                                                // The same method serves cancel and delete, and the
                                                                // flag picks the endpoint. Both close the screen
                                                                // when the server returns "200".
                                                                orderCancel(true);
                                                                break;
                                                case "删除订单":
                                                                orderCancel(false);
                                                                break;
                                                case "再来一单":
                                                                // Reordering opens the product detail page for this
                                                                // order's product, passing null as the last
                                                                // argument.
                                                                IntentUtils.IntentToGoodsDetail(this, orderEntity.getProductId(), null);
                                                                break;
                                                case "查看物流":
                                                                // The logistics page gets the carrier code, tracking
                                                                // number and shipping company name from the loaded
                                                                // order.
                                                                IntentUtils.IntentToLogisticsDetailActivity(this,orderEntity.getLogisticsCom(),orderEntity.getLogisticsNum(),orderEntity.getOrderShipStyleName());
                                                                break;
                                                case "去评价":
                                                                if (orderEntity != null) {
                                                                                // The review page is opened with the order entity's
                                                                                // own id, not with userOrderId.
                                                                                IntentUtils.IntentToPostJudgeGoodsActivity(mCtx, orderEntity.getId());
                                                                }
                                                                break;
                                }
                }

                /**
                 * Back closes the screen, and the two copy targets put the order number or pickup
                 * code on the clipboard. The three bottom buttons pass their current label to
                 * setClick, so one view does different things depending on the last state drawn by
                 * setBottom.
                 */
                @OnClick({R.id.iv_back, R.id.tv_bottom_left, R.id.tv_bottom_center, R.id.tv_bottom_right, R.id.tv_order_copy, R.id.tv_order_Qrcode_num})
                public void onViewClicked(View view) {
                                switch (view.getId()) {
                                                case R.id.iv_back:
                                                                finish();
                                                                break;
                                                case R.id.tv_bottom_left:
                                                                setClick(tvBottomLeft.getText().toString());
                                                                break;
                                                case R.id.tv_bottom_center:
                                                                setClick(tvBottomCenter.getText().toString());
                                                                break;
                                                case R.id.tv_bottom_right:
                                                                setClick(tvBottomRight.getText().toString());
                                                                break;
                                                case R.id.tv_order_copy:
                                                                // The copy views sit inside scrollView, which stays
                                                                // hidden until an order has loaded, so orderEntity
                                                                // is set by the time they can be tapped.
                                                                ClipboardUtils.copyText(orderEntity.getOrderNum());
                                                                ToastUtils.showShort("已复制");
                                                                break;
                                                case R.id.tv_order_Qrcode_num:
                                                                ClipboardUtils.copyText(orderEntity.getOrderQrcodeNum());
                                                                ToastUtils.showShort("已复制");
                                                                break;
                                }
                }


                /**
                 * Sends a GET request that either cancels the order (isCancle true) or deletes it.
                 * On code "200" it posts refresh events and closes the screen. The server message
                 * is shown as a toast whatever the code, so failures surface through that text
                 * alone.
                 */
                private void orderCancel(boolean isCancle) {
                                Map<String, String> map = new HashMap<>();
                                map.put("userOrderId", userOrderId);
                                if (UserUtils.getInstance().isLogin()) {
                                                map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
                                }

                                HttpUtils.getRequest(URLBuilder.getUrl(isCancle ? "/app/home/cancelUserOrder" : "/app/home/delUserOrder"), this,
                                                map, new JsonCallback<BaseEntity>() {
                                                                @Override
                                                                public void onSuccess(Response<BaseEntity> response) {
                                                                                if (response.isSuccessful()) {
                                                                                                BaseEntity entity = response.body();
                                                                                                if ("200".equals(entity.getCode())) {
                                                                                                                // The refresh event on the plain "refresh_all_order"
                                                                                                                // key, sent with an empty string, goes out for both
                                                                                                                // cancel and delete.
                                                                                                                LiveDataBus.get().with("refresh_all_order").postValue("");
                                                                                                                if (isCancle) {
                                                                                                                                // Only state "0" offers cancel, so a cancel also
                                                                                                                                // refreshes the list whose key carries the "0"
                                                                                                                                // suffix, with "0" as the value.
                                                                                                                                LiveDataBus.get().with("refresh_all_order" + "0").postValue("0");
                                                                                                                }
                                                                                                                //刷新全部、返回；
                                                                                                                finish();
                                                                                                }

                                                                                                if (!TextUtils.isEmpty(entity.getMessage())) {
                                                                                                                ToastUtils.showShort(entity.getMessage());
                                                                                                }
                                                                                }
                                                                }
                                                });
                }

                /**
                 * Confirms receipt of an express order. On code "200" it reloads the detail, so
                 * setBottom redraws the screen for the order's new state. The server message is
                 * shown as a toast either way.
                 */
                private void orderConfirm() {
                                Map<String, String> map = new HashMap<>();
                                map.put("userOrderId", userOrderId);
                                if (UserUtils.getInstance().isLogin()) {
                                                map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
                                }

                                HttpUtils.getRequest(URLBuilder.getUrl("/app/home/confirmUserOrder"), this,
                                                map, new JsonCallback<BaseEntity>() {
                                                                @Override
                                                                public void onSuccess(Response<BaseEntity> response) {
                                                                                if (response.isSuccessful()) {
                                                                                                BaseEntity entity = response.body();
                                                                                                if ("200".equals(entity.getCode())) {
                                                                                                                getData();
                                                                                                }

                                                                                                if (!TextUtils.isEmpty(entity.getMessage())) {
                                                                                                                ToastUtils.showShort(entity.getMessage());
                                                                                                }
                                                                                }
                                                                }
                                                });
                }

                /**
                 * Asks the server to pay again for this order with the chosen method, then hands
                 * off to Alipay through a URI or to the WeChat mini program. The pay type and
                 * order number are kept in fields so that onResume can query the result after the
                 * user comes back.
                 */
                private void postOrderPay(String orderPayType) {
                                // The type is saved before the request, but onResume also needs
                                // payOrderNum, which is set only when the response succeeds. So a
                                // failed request never starts polling.
                                this.orderPayType = orderPayType;
                                Map<String, String> map = new HashMap<>();
                                map.put("orderPayType", orderPayType);//0：支付宝支付，1：微信支付
                                map.put("userOrderId", userOrderId);

                                if (UserUtils.getInstance().isLogin()) {
                                                map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
                                }

                                HttpUtils.postRequest(URLBuilder.getUrl("/app/home/againUserOrderPayment"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
                                                @Override
                                                public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                                                                if (response.isSuccessful()) {
                                                                                BaseEntity<OrderPaymentEntity> entity = response.body();
                                                                                if ("200".equals(entity.getCode())) {
                                                                                                // When the result is null, nothing is stored and no
                                                                                                // payment app opens, so only the toast below reacts.
                                                                                                if (entity.getResult() != null) {
                                                                                                                payOrderID = entity.getResult().getUserOrderId();
                                                                                                                payOrderNum = entity.getResult().getOrderNum();
                                                                                                                OrderPaymentEntity.PaymentJSONBean paymentJSON = entity.getResult().getPaymentJSON();
                                                                                                                // This compares the parameter, which shadows the
                                                                                                                // field of the same name. Both hold the same value
                                                                                                                // at this point.
                                                                                                                if ("0".equals(orderPayType)) {
                                                                                                                                // Without a pay code there is nothing to open, so
                                                                                                                                // setNull clears the number stored just above.
                                                                                                                                // Otherwise the next onResume would query a payment
                                                                                                                                // that never started.
                                                                                                                                if (paymentJSON == null || TextUtils.isEmpty(paymentJSON.getPayCode())) {
                                                                                                                                                setNull();
                                                                                                                                } else {
                                                                                                                                                Intent intent = new Intent();
                                                                                                                                                // The pay code is opened as a URI with ACTION_VIEW,
                                                                                                                                                // so whichever app handles that URI takes over and
                                                                                                                                                // this screen comes back through onResume.
                                                                                                                                                intent.setAction(Intent.ACTION_VIEW);
                                                                                                                                                intent.setData(Uri.parse(paymentJSON.getPayCode()));
                                                                                                                                                startActivity(intent);
                                                                                                                                }

                                                                                                                } else {
                                                                                                                                // WeChat payment receives the order id from the
                                                                                                                                // payment response, which can differ from the
                                                                                                                                // userOrderId sent.
                                                                                                                                payWX(payOrderID);

                                                                                                                }
                                                                                                }
                                                                                }

                                                                                if (!TextUtils.isEmpty(entity.getMessage())) {
                                                                                                ToastUtils.showShort(entity.getMessage());
                                                                                }
                                                                }
                                                }
                                });
                }

                /**
                 * Opens the release build of the WeChat mini program at its login page. The order
                 * id and payment=1 go in the query string, and the mini program takes over the
                 * payment from there.
                 */
                private void payWX(String id) {
                                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                req.userName = "YOUR_MINI_PROGRAM_ID";
                                req.path = "pages/login/login?userOrderId=" + id + "&payment=1";
                                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                                wxapi.sendReq(req);
                }

                /**
                 * Coming back from the payment app resumes this screen and triggers the result
                 * query. Both pay types call the same method, and nothing happens unless a payment
                 * number is stored. On the first resume after creation the fields are still null,
                 * so no query runs.
                 */
                @Override
                public void onResume() {
                                super.onResume();
                                if ("0".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)) {
                                                getOrderHuiPay();
                                }
                                if ("1".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)) {
                                                getOrderHuiPay();
                                }

                }

                /**
                 * Queries the payment result for payOrderNum with queryType "1". On code "200" it
                 * refreshes the order lists and reloads the detail, and in either case it clears
                 * the stored payment afterwards, so each return to the screen queries at most
                 * once.
                 */
                private void getOrderHuiPay() {

                                Map<String, String> map = new HashMap<>();
                                map.put("queryType", "1");
                                map.put("originalMerOrderId", payOrderNum);

                                if (UserUtils.getInstance().isLogin()) {
                                                map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
                                }

                                HttpUtils.postRequest(URLBuilder.getUrl("/app/home/huiPayQuery"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
                                                @Override
                                                public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                                                                if (response.isSuccessful()) {
                                                                                BaseEntity<OrderPaymentEntity> entity = response.body();
                                                                                if ("200".equals(entity.getCode())) {
                                                                                                // The state-specific key uses the state from before
                                                                                                // the reload. For an unpaid order the event goes to
                                                                                                // "refresh_all_order0" with value "0", which marks
                                                                                                // the list the order is leaving.
                                                                                                LiveDataBus.get().with("refresh_all_order" + orderEntity.getOrderState()).postValue(orderEntity.getOrderState());
                                                                                                LiveDataBus.get().with("refresh_all_order").postValue("");

                                                                                                // The reload redraws setView and setBottom for the
                                                                                                // new state, for example moving a paid order from
                                                                                                // "0" to "1".
                                                                                                getData();

                                                                                }

                                                                                if (!TextUtils.isEmpty(entity.getMessage())) {
                                                                                                ToastUtils.showShort(entity.getMessage());
                                                                                }
                                                                }

                                                                // 清空本次支付状态
                                                                setNull();

                                                }
                                });
                }

                /**
                 * Clears all three payment fields. With payOrderNum null, onResume no longer calls
                 * getOrderHuiPay.
                 */
                private void setNull() {
                                payOrderNum = null;
                                orderPayType = null;
                                payOrderID = null;
                }

                /**
                 * Observes the Boolean "refresh_order_detail" channel, tied to this activity's
                 * lifecycle, so the observer is removed when the activity is destroyed. A true
                 * value reloads the detail, and false is ignored.
                 */
                private void busRefreshData() {
                                LiveDataBus.get().with("refresh_order_detail", Boolean.class).observe(this, new Observer<Boolean>() {
                                                @Override
                                                public void onChanged(Boolean aBoolean) {
                                                                if (aBoolean) {

                                                                                getData();
                                                                }
                                                }
                                });

                }
}
