/*
 * Shows an order confirmation screen for one product and submits it, paying through WeChat or
 * Alipay. The product, SKU, quantity and optional address come in through the Intent. getData asks
 * the server for a pre-payment quote, and setView draws the quote; each quantity change asks
 * again. postOrder then creates the order and hands off to the payment app. When the screen
 * resumes after that, getOrderHuiPay queries the payment and moves on to the order detail screen.
 */
package com.quaratra.pointshops.ui.goods;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.base.Constant;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.entity.UserBean;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.BeforPayEntity;
import com.quaratra.pointshops.ui.goods.entity.OrderPaymentEntity;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.goods.entity.ProductSkuBean;
import com.quaratra.pointshops.ui.goods.entity.UserTeamBean;
import com.quaratra.pointshops.utils.InstallApp;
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
 * 提交订单
 */

public class SubmitOrderActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;
    @BindView(R.id.cl_order_loc)
    ConstraintLayout clOrderLoc;
    @BindView(R.id.tv_order_username)
    TextView tvOrderUsername;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_location)
    TextView tvOrderLocation;
    @BindView(R.id.tv_order_no_loc)
    TextView tvOrderNoLoc;
    @BindView(R.id.item_goods_img)
    RoundedImageView itemGoodsImg;
    @BindView(R.id.tv_order_goods_title)
    TextView tvOrderGoodsTitle;
    @BindView(R.id.tv_order_point)
    TextView tvOrderPoint;
    @BindView(R.id.iv_reduce)
    TextView ivReduce;
    @BindView(R.id.tv_num_edit)
    TextView tvNumEdit;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.tv_order_yunfei)
    TextView tvOrderYunfei;
    @BindView(R.id.tv_order_goods_style)
    TextView tvOrderGoodsStyle;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_use_point)
    TextView tvUsePoint;
    @BindView(R.id.tv_order_youhuiquan)
    TextView tvOrderYouhuiquan;
    @BindView(R.id.tv_order_total)
    TextView tvOrderTotal;
    @BindView(R.id.tv_order_buy)
    TextView tvOrderBuy;
    @BindView(R.id.rl_wechat_cart_cb)
    LinearLayout rlWechatCartCb;
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox itemWechatCartCb;
    @BindView(R.id.rl_alipay_cart_cb)
    LinearLayout rlAlipayCartCb;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox itemAlipayCartCb;
    @BindView(R.id.et_my_phone)
    EditText etMyPhone;
    @BindView(R.id.ll_yunfei)
    RelativeLayout rlYunfei;

    /**
     * Purchase cap read from the product's maximumPurchase. -1 means no cap is known yet, so the
     * add button raises the quantity freely.
     */
    int maxNum=-1;

    private String productId;
    private String payNum;
    private String productSkuId;
    private String userAddressId;

    /**
     * Last address drawn on screen, taken either from the address channel or from the server quote
     * in setView.
     */
    UserAddressBean addressBean;

    private ProductBean productBean;
    @BindView(R.id.cl_add_loc)
    ConstraintLayout clAddLoc;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_loc)
    TextView tvTeamLoc;
    @BindView(R.id.ll_team_loc)
    LinearLayout llTeamLoc;

    private UserTeamBean userTeamBean;
    /**
     * "1" means WeChat and "0" means Alipay. It selects the payment branch in postOrder and the
     * checkbox states in onViewClicked.
     */
    private String orderPayType="1";
    private UserAddressBean userAddressBean;

    /**
     * Set only after postOrder succeeds. A non-empty value is what makes onResume query the
     * payment result.
     */
    private String payOrderNum;
    private String payOrderID;
    private IWXAPI wxapi;


    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarColor(R.color.CE02D24)
                .init();

        //微信接口，用于拉起小程序支付
        wxapi = WXAPIFactory.createWXAPI(this, Constant.APP_ID);

        // These extras go unchanged into both the quote and the order requests; payNum is later
        // replaced by the server's value.
        productId = getIntent().getStringExtra("productId");
        payNum = getIntent().getStringExtra("payNum");
        productSkuId = getIntent().getStringExtra("productSkuId");

        // A preselected address fills the card and userAddressId before the first quote, so the
        // quote can be priced against it.
        userAddressBean = (UserAddressBean) getIntent().getSerializableExtra("userAddress");
        if (userAddressBean != null){
            userAddressId= userAddressBean.getId();
            setAddress(userAddressBean);
        }


        // Addresses arriving on the "addresssubmit" channel replace both the id sent with later
        // requests and the address card, while this activity is at least started.
        LiveDataBus.get().with("addresssubmit", UserAddressBean.class).observe(this, new Observer<UserAddressBean>() {
            @Override
            public void onChanged(UserAddressBean userAddressBean) {
                addressBean =userAddressBean;
                userAddressId=userAddressBean.getId();
                setAddress(userAddressBean);
            }
        });

        // The scroll content stays hidden until a quote with a non-null result arrives in getData.
        scrollLayout.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
             getData();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_submit_order;
    }

    /**
     * The WeChat and Alipay rows share one handler with their checkboxes, so tapping either the
     * row or the box selects that method.
     */
    @OnClick({R.id.iv_back, R.id.cl_add_loc, R.id.iv_reduce, R.id.iv_add, R.id.item_wechat_cart_cb, R.id.rl_wechat_cart_cb, R.id.item_alipay_cart_cb, R.id.tv_order_buy, R.id.rl_alipay_cart_cb})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cl_add_loc:
                IntentUtils.IntentToGoodsAddrsActivity(SubmitOrderActivity.this,"choose","submit");
                break;
            // Both buttons stay disabled until the pre-payment request answers, so taps
            // cannot stack up quantity changes against a stale price. The server's payNum then
            // replaces the local one in setView.
            case R.id.iv_reduce:

                // payNum holds the last quantity the server confirmed, or the one just sent. It
                // must parse as an integer, or parseInt throws.
                int num = Integer.parseInt(payNum);
                if (num <= 1) {
                    ToastUtils.showShort("最少选择一个");
                    return;
                }
                payNum = num - 1+"";
                tvNumEdit.setText(payNum);
                ivReduce.setEnabled(false);
                ivAdd.setEnabled(false);
                getData();

                break;
            case R.id.iv_add:
                int num2 = Integer.parseInt(payNum);

                // Example: with maximumPurchase "3" and payNum "3", num2 < maxNum fails and the
                // toast shows; at "2" it becomes "3" and a new quote is requested.
                if (maxNum == -1){
                    payNum = num2+1+"";
                    tvNumEdit.setText(payNum);
                    ivAdd.setEnabled(false);
                    ivReduce.setEnabled(false);
                    getData();
                }else if (num2 < maxNum){
                    payNum = num2+1+"";
                    tvNumEdit.setText(payNum);
                    ivAdd.setEnabled(false);
                    ivReduce.setEnabled(false);
                    getData();
                }else {
                    ToastUtils.showShort("不能购买更多了~");
                }
                break;
            case R.id.rl_wechat_cart_cb:
            case R.id.item_wechat_cart_cb:
                // Only the local choice changes here; no request is sent until the buy button is
                // pressed.
                orderPayType = "1";
                itemAlipayCartCb.setChecked(false);
                itemWechatCartCb.setChecked(true);

                break;
            case R.id.rl_alipay_cart_cb:
            case R.id.item_alipay_cart_cb:
                orderPayType = "0";
                itemAlipayCartCb.setChecked(true);
                itemWechatCartCb.setChecked(false);
                break;
            case R.id.tv_order_buy:
                // Buying needs a quote first, because postOrder reads productBean.
                if (productBean == null)
                    return;

                // Product types other than "0" use a pickup point instead of delivery. For these,
                // the phone field is required; it is sent as the order remark.
                if (!"0".equals(productBean.getProductType())) {
                    if (TextUtils.isEmpty(etMyPhone.getText().toString())) {
                        ToastUtils.showShort("请输入预留电话");
                        return;
                    }
                }

                // Only Alipay is checked for being installed; the WeChat path goes straight to
                // postOrder.
                if ("0".equals(orderPayType) && !InstallApp.isAliPayInstalled(SubmitOrderActivity.this)) {

                    ToastUtils.showShort("您还未安装支付宝哦~");
                    return;
                }

                postOrder();
                break;
            default:
                break;
        }
    }


    /**
     * 组装数据
     */
    private void getData() {
        // Builds the quote request from the current fields. userAddressId may still be null when
        // no address has been chosen.
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        map.put("payNum", payNum);
        map.put("productSkuId", productSkuId);
        map.put("userAddressId", userAddressId);

        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }


        // The request is asynchronous. The callbacks run later and touch the views, so the
        // quantity buttons are locked until one of them fires.
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/userOrderAdvancePayment"), this, map, new JsonCallback<BaseEntity<BeforPayEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<BeforPayEntity>> response) {
                // Re-enabled before any checks, so a failed status or a non-"200" code still
                // unlocks the quantity buttons.
                ivReduce.setEnabled(true);
                ivAdd.setEnabled(true);
                if (response.isSuccessful()) {
                    BaseEntity<BeforPayEntity> entity = response.body();
                    // Only code "200" with a non-null result updates the screen. Other codes leave
                    // the old view and the locally changed quantity in place.
                    if ("200".equals(entity.getCode())) {
                         BeforPayEntity beforPayEntity = entity.getResult();

                        if (beforPayEntity != null) {
                            scrollLayout.setVisibility(View.VISIBLE);

                            setView(beforPayEntity);
                        }

                    }
                }


            }

            @Override
            public void onError(Response<BaseEntity<BeforPayEntity>> response) {
                super.onError(response);
                // The error path also unlocks the buttons, or the quantity could never change
                // again after a network failure.
                ivReduce.setEnabled(true);
                ivAdd.setEnabled(true);



            }
        });

    }

    private void setView(BeforPayEntity beforPayEntity) {


        // productBean is the gate for the buy button. It is replaced on every quote, so a quote
        // without a product clears it.
        productBean = beforPayEntity.getProduct();
        //商品
        if (productBean != null) {
            tvOrderGoodsTitle.setText(productBean.getProductName());
            // Empty point and price strings show as "0". Both are overwritten below when the quote
            // carries a SKU.
            String productIntergral=TextUtils.isEmpty(productBean.getProductIntergral()) ? "0" : productBean.getProductIntergral();
            String productPrice = TextUtils.isEmpty(productBean.getProductPrice()) ? "0" : productBean.getProductPrice();
            tvOrderPoint.setText(productIntergral);
            tvOrderPrice.setText("+"+productPrice);
            //最大可以购买数量
            String maximumPurchase = productBean.getMaximumPurchase();
            if (!TextUtils.isEmpty(maximumPurchase))
            {
                // maxNum keeps its previous value when a later quote has no maximumPurchase.
                maxNum=Integer.parseInt(maximumPurchase);
            }

            //购买数量
            payNum = beforPayEntity.getPayNum();

            // At 1 or below, the minus sign is greyed out, matching the reduce handler that
            // refuses to go below one.
            if (Integer.parseInt(payNum) <= 1)
                ivReduce.setTextColor(Color.parseColor("#999999"));
            else
                ivReduce.setTextColor(Color.parseColor("#333333"));

            tvNumEdit.setText(payNum);
            // An empty postage shows as free delivery at ¥0; otherwise the server value follows a
            // ¥ sign.
            String postage = TextUtils.isEmpty(productBean.getPostage()) ? "快递包邮 ￥0" : "￥"+productBean.getPostage();
            tvOrderYunfei.setText(postage);

            //使用积分
            tvUsePoint.setText(beforPayEntity.getProductIntergralAll());
            // Point and money totals come from the server for the whole quantity. They are not
            // computed here.
            tvOrderTotal.setText(beforPayEntity.getProductPriceAll());

            // Type "0" gets postage and the delivery-address picker; any other type gets the
            // pickup-point block instead.
            if ("0".equals(productBean.getProductType())){
                rlYunfei.setVisibility(View.VISIBLE);
                clAddLoc.setVisibility(View.VISIBLE);
                llTeamLoc.setVisibility(View.GONE);
            }else {
                rlYunfei.setVisibility(View.GONE);
                clAddLoc.setVisibility(View.GONE);
                llTeamLoc.setVisibility(View.VISIBLE);
            }


            Glide.with(this)
                    .load(productBean.getProductImg())
                    .placeholder(R.mipmap.icon_default)
                    .error(R.mipmap.icon_default)
                    .into(itemGoodsImg);
        }
        //用户
        UserBean userBean = beforPayEntity.getUsers();
        if (userBean != null) {
            etMyPhone.setText(userBean.getUserPhone());
        }

        //地址
        addressBean = beforPayEntity.getUserAddress();
        // The card is redrawn from the quote's address, even when it is null. userAddressId is not
        // changed by this step.
        setAddress(addressBean);

        //属性
        ProductSkuBean skuBean = beforPayEntity.getProductSku();
        // SKU price and points take precedence over the product-level values set above.
        if (skuBean != null) {
            tvOrderGoodsStyle.setText(skuBean.getSku());

            String skuIntergral=TextUtils.isEmpty(skuBean.getSkuIntergral()) ? "0" : skuBean.getSkuIntergral();
            String skuPrice = TextUtils.isEmpty(skuBean.getSkuPrice()) ? "0" : skuBean.getSkuPrice();
            tvOrderPoint.setText(skuIntergral);
            tvOrderPrice.setText("+"+skuPrice);
        }

        userTeamBean = beforPayEntity.getUserTeam();

        // A missing team hides the pickup block even for non-"0" products, because this runs after
        // the type switch.
        if (userTeamBean != null){
            tvTeamName.setText("自提点："+userTeamBean.getAddressName());
            tvTeamLoc.setText(userTeamBean.getAddressDesc());

        }else {
            llTeamLoc.setVisibility(View.GONE);
        }




    }

    public void setAddress(UserAddressBean addressBean){
        // A null address shows the "no address" prompt in place of the card.
        if (addressBean != null) {
            clOrderLoc.setVisibility(View.VISIBLE);
            tvOrderNoLoc.setVisibility(View.GONE);
            tvOrderUsername.setText(addressBean.getUserName() );
            tvOrderPhone.setText(addressBean.getUserPhone());
            // The area and detail strings are joined without a separator.
            tvOrderLocation.setText(addressBean.getAddressArea() + addressBean.getAddressDetail());


        } else {
            clOrderLoc.setVisibility(View.GONE);
            tvOrderNoLoc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交订单
     */
    private void postOrder() {

        // Disabled for the whole request so repeated taps cannot submit duplicate orders; both
        // callbacks enable it again.
        tvOrderBuy.setEnabled(false);

        Map<String, String> map = new HashMap<>();

        map.put("orderPayType",orderPayType);

        map.put("productId", productId);
        map.put("payNum", payNum);
        map.put("productSkuId", productSkuId);
        String productType = productBean.getProductType();

        map.put("userAddressId", userAddressId);
        // The phone field travels as the order remark; there is no separate phone parameter.
        map.put("remark", etMyPhone.getText().toString());
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        // The quantity sent here is the one from the last quote, not a recomputed value.
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/userOrderPayment"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                // Unlocked before the status is checked, so a rejected order can be retried at
                // once.
                tvOrderBuy.setEnabled(true);
                if (response.isSuccessful()) {
                    BaseEntity<OrderPaymentEntity> entity = response.body();
                    if ("200".equals(entity.getCode())) {

                        if (entity.getResult() != null) {
                            // Storing the order number arms onResume. Once the user comes back
                            // from the payment app, the payment status is queried.
                            payOrderNum=entity.getResult().getOrderNum();
                            payOrderID=entity.getResult().getUserOrderId();
                            OrderPaymentEntity.PaymentJSONBean paymentJSONBean = entity.getResult().getPaymentJSON();
                            // Alipay opens the server-supplied payCode as a URI with ACTION_VIEW
                            // and needs a non-empty code; any other type goes to the WeChat mini
                            // program, keyed by order id.
                            if ("0".equals(orderPayType)){
                            if (paymentJSONBean != null && !TextUtils.isEmpty(paymentJSONBean.getPayCode())) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(paymentJSONBean.getPayCode()));
                                    startActivity(intent);

                            } }else {

                                //支付
                                payWX(payOrderID);
                            }

                        }
                    } else {
                        // Non-"200" codes show the server message, if there is one, and leave the
                        // screen as it was.
                        if (!TextUtils.isEmpty(entity.getMessage())) {
                            ToastUtils.showShort(entity.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onError(Response<BaseEntity<OrderPaymentEntity>> response) {
                super.onError(response);
                tvOrderBuy.setEnabled(true);

            }
        });


    }

    private void payWX(String userOrderId) {
        // Launches a WeChat mini program page through the SDK. Payment happens there, not in this
        // activity.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // The order id and payment=1 are passed as query parameters of the mini program page path.
        req.path = "pages/login/login?userOrderId="+userOrderId+"&payment=1";//拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

        wxapi.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Both payment types lead to the same status query, and only once an order number exists.
        // Before any order, resuming does nothing.
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)){
            getOrderHuiPay();
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)){
            getOrderHuiPay();
        }

    }

    private void getOrderHuiPay() {
        Map<String, String> map = new HashMap<>();
        // The query is keyed by the order number returned from postOrder, not by the order id.
        map.put("queryType", "1");
        map.put("originalMerOrderId",payOrderNum);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }
        HttpUtils.postRequest(URLBuilder.getUrl("/app/home/huiPayQuery"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                // Any successful HTTP response, whatever its code, leads to the order detail
                // screen, when the id is known, and closes this one. A failed response keeps the
                // user here.
                if (response.isSuccessful()) {
                    BaseEntity<OrderPaymentEntity> entity = response.body();
                    if ("200".equals(entity.getCode())) {

                    }

                    // payOrderID comes from the same response as payOrderNum, so it is normally
                    // set when this query runs.
                    if (payOrderID !=null) {
                        IntentUtils.IntentToOrderDetail(SubmitOrderActivity.this, payOrderID);
                    }
                    finish();
                }

            }

        });

    }


}
