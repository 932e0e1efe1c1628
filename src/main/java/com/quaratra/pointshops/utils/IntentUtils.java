/*
 * Static helpers that each open one app screen: they build an explicit Intent for the target
 * activity class, put the call's arguments as extras under fixed string keys, and start it from
 * the given Context. The class keeps no state, so the calls can be made in any order. Each
 * receiving screen must read the same key names and types that are written here, because a renamed
 * key silently arrives as a missing extra. No FLAG_ACTIVITY_NEW_TASK is ever added, so callers are
 * expected to pass an Activity as the context.
 */
package com.quaratra.pointshops.utils;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.quaratra.pointshops.base.webview.CommonWebViewActivity;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.ui.address.GoodsAddrsActivity;
import com.quaratra.pointshops.ui.askforhead.AskForHeadActivity;
import com.quaratra.pointshops.ui.collect.MyCollectActivity;
import com.quaratra.pointshops.ui.goods.BaseOrderActivity;
import com.quaratra.pointshops.ui.goods.ClassifyActivity;
import com.quaratra.pointshops.ui.goods.GoodsDetailActivity;
import com.quaratra.pointshops.ui.goods.OrderDetailActivity;
import com.quaratra.pointshops.ui.goods.SubmitOrderActivity;
import com.quaratra.pointshops.ui.history.MyHistoryListActivity;
import com.quaratra.pointshops.ui.home.NearListActivity;
import com.quaratra.pointshops.ui.judge.JudgeActivity;
import com.quaratra.pointshops.ui.judge.PostJudgeGoodsActivity;
import com.quaratra.pointshops.ui.logic.LogisticsDetailActivity;
import com.quaratra.pointshops.ui.login.LoginActivity;
import com.quaratra.pointshops.ui.mine.AfterSalesActivity;
import com.quaratra.pointshops.ui.mine.MsgDetailActivity;
import com.quaratra.pointshops.ui.mine.entity.MsgBean;
import com.quaratra.pointshops.ui.points.PointRecordActivity;
import com.quaratra.pointshops.ui.profit.CashActivity;
import com.quaratra.pointshops.ui.profit.CashRecordActivity;
import com.quaratra.pointshops.ui.profit.CashResultActivity;
import com.quaratra.pointshops.ui.profit.MyProfitActivity;
import com.quaratra.pointshops.ui.refund.RefundActivity;
import com.quaratra.pointshops.ui.set.MinePersonalTelActivity;
import com.quaratra.pointshops.ui.set.MyInfoActivity;
import com.quaratra.pointshops.ui.set.SettingActivity;

public class IntentUtils {

    //去登录
    public static void IntentToLogin(Context context) {
        // No extras are passed; the login screen opens with nothing preset.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public static void IntentToMyHistory(Context context) {
        Intent intent = new Intent(context, MyHistoryListActivity.class);
        context.startActivity(intent);
    }

    //我的收藏
    public static void IntentToMyCollectActivity(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    //设置
    public static void IntentToSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    //收货地址
    public static void IntentToGoodsAddrsActivity(Context context) {
        Intent intent = new Intent(context, GoodsAddrsActivity.class);
        context.startActivity(intent);
    }

    public static void IntentToGoodsAddrsActivity(Context context, String state, String type) {
        Intent intent = new Intent(context, GoodsAddrsActivity.class);
        // The one-argument overload above adds neither key, so the address screen's reads of
        // "state" and "type" come back null. Those reads tell it which variant was used.
        intent.putExtra("state", state);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void IntentToJudgeActivity(Context context, String productId) {
        Intent intent = new Intent(context, JudgeActivity.class);
        // "productId" is also the key used by IntentToSubmitOrder and IntentToGoodsDetail, so
        // product-based screens share one extra name.
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    public static void IntentToCashResultActivity(Context context, String userName, String cashAmount) {
        Intent intent = new Intent(context, CashResultActivity.class);
        // Both values go in as Strings, so the result screen must read them with getStringExtra,
        // not as numbers.
        intent.putExtra("userName", userName);
        intent.putExtra("cashAmount",cashAmount);
        context.startActivity(intent);
    }

    public static void IntentToAskForHeadActivity(Context context, String mIdentityState,String idNumber,String realName,String userPhone) {
        Intent intent = new Intent(context, AskForHeadActivity.class);
        // The key keeps the field-style "m" prefix ("mIdentityState"), and the receiving screen
        // must read it with exactly that spelling.
        intent.putExtra("mIdentityState", mIdentityState);
        intent.putExtra("idNumber", idNumber);
        intent.putExtra("realName", realName);
        intent.putExtra("userPhone", userPhone);
        context.startActivity(intent);
    }

    //我的收益
    public static void IntentToMyProfitActivity(Context context) {
        Intent intent = new Intent(context, MyProfitActivity.class);
        context.startActivity(intent);
    }

    //去提现
    public static void IntentToCashActivity(Context context) {
        Intent intent = new Intent(context, CashActivity.class);
        context.startActivity(intent);
    }

    //提现记录
    public static void IntentToCashRecordActivity(Context context) {
        Intent intent = new Intent(context, CashRecordActivity.class);
        context.startActivity(intent);
    }

    //我的退款
    public static void IntentToRefundActivity(Context context, String userOrderId) {
        Intent intent = new Intent(context, RefundActivity.class);
        // The order id travels under "userOrderId", the same key used by the review and
        // order-detail helpers below.
        intent.putExtra("userOrderId", userOrderId);
        context.startActivity(intent);
    }

    //售后
    public static void IntentToAfterSalesActivity(Context context) {
        Intent intent = new Intent(context, AfterSalesActivity.class);
        context.startActivity(intent);
    }

    //我的信息
    public static void IntentToMyInfoActivity(Context context) {
        Intent intent = new Intent(context, MyInfoActivity.class);
        context.startActivity(intent);
    }

    //发表评价
    public static void IntentToPostJudgeGoodsActivity(Context context, String userOrderId) {
        Intent intent = new Intent(context, PostJudgeGoodsActivity.class);
        intent.putExtra("userOrderId", userOrderId);
        context.startActivity(intent);
    }

    //物流详情
    public static void IntentToLogisticsDetailActivity(Context context, String logisticsCom, String logisticsNum, String orderShipStyleName) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        // Extras are stored by key, so the order of these putExtra calls does not matter to the
        // receiver.
        intent.putExtra("orderShipStyleName", orderShipStyleName);
        intent.putExtra("logisticsCom", logisticsCom);
        intent.putExtra("logisticsNum", logisticsNum);
        context.startActivity(intent);
    }

    //积分记录
    public static void IntentToPointRecord(Context context) {
        Intent intent = new Intent(context, PointRecordActivity.class);
        context.startActivity(intent);
    }

    //消息详情

    public static void IntentToMsgDetailActivity(Context context, MsgBean.RecordsBean msgBean) {

        Intent intent = new Intent(context, MsgDetailActivity.class);
        // This putExtra overload accepts the bean only if its class implements Serializable or
        // Parcelable. The message screen reads it back under the capitalised key "MsgBean".
        intent.putExtra("MsgBean", msgBean);
        context.startActivity(intent);
    }

    public static void IntentToCommonWebView(Context context, boolean isShowFinish, boolean isShowConcel, int bgType, boolean isJsInteraction, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // Keys here are upper-case constants. This overload never writes "ISSHARE", so the web
        // screen falls back to whatever default it uses when reading that boolean.
        intent.putExtra("ISSHOWFINISH", isShowFinish);
        intent.putExtra("ISSHOWCONCEL", isShowConcel);
        intent.putExtra("BGTYPE", bgType);
        intent.putExtra("ISJSINTERACTION", isJsInteraction);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    public static void IntentToCommonWebView(Context context, boolean isShowFinish, boolean isShowConcel, int bgType, boolean isJsInteraction, boolean isShare, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // Same extras as the overload above, plus "ISSHARE" so the caller can choose the share
        // option explicitly.
        intent.putExtra("ISSHOWFINISH", isShowFinish);
        intent.putExtra("ISSHOWCONCEL", isShowConcel);
        intent.putExtra("BGTYPE", bgType);
        intent.putExtra("ISJSINTERACTION", isJsInteraction);
        intent.putExtra("URL", url);
        intent.putExtra("ISSHARE", isShare);
        context.startActivity(intent);
    }

    //绑定手机号
    public static void IntentToMinePersonalTelActivity(Context context) {
        Intent intent = new Intent(context, MinePersonalTelActivity.class);
        context.startActivity(intent);
    }

    //跳转网点详情
    public static void IntentToSiteDetail(Context context, String id) {
        Intent intent = new Intent(context, NearListActivity.class);
        // The id argument is sent under the key "teamId", not "id".
        intent.putExtra("teamId", id);
        context.startActivity(intent);
    }
    //商品提交订单

    public static void IntentToSubmitOrder(Context context, String productId, String mBuyNum, String productSkuId,UserAddressBean mGoodsDefaultAddr) {
        Intent intent = new Intent(context, SubmitOrderActivity.class);
        intent.putExtra("productId", productId);
        // The buy quantity parameter is stored under "payNum", so the order screen must read
        // "payNum", and it receives it as a String.
        intent.putExtra("payNum", mBuyNum);
        intent.putExtra("productSkuId", productSkuId);
        // The default address bean goes in whole, so UserAddressBean must be Serializable or
        // Parcelable for this overload to apply.
        intent.putExtra("userAddress",mGoodsDefaultAddr);
        context.startActivity(intent);
    }

    //订单详情页

    public static void IntentToOrderDetail(Context context,String userOrderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("userOrderId",userOrderId);
        context.startActivity(intent);
    }
    //订单页

    public static void IntentToOrder(Context context,String orderState) {
        Intent intent = new Intent(context, BaseOrderActivity.class);
        // This key is snake_case ("order_state") while most other keys here are camelCase.
        intent.putExtra("order_state",orderState);
        context.startActivity(intent);
    }
    //跳转订单页

    public static void IntentToOrder(Context context,String orderState, String searchContent) {
        Intent intent = new Intent(context, BaseOrderActivity.class);
        intent.putExtra("order_state",orderState);
        // Adds "searchContent" so the order list can open already filtered; the one-argument
        // overload leaves it absent.
        intent.putExtra("searchContent",searchContent);
        context.startActivity(intent);
    }

    //跳转列表页
    public static void IntentToClassify(Context context,String classifyId, String searchContent) {
        Intent intent = new Intent(context, ClassifyActivity.class);
        // A null category becomes "", so the list screen always receives a non-null classifyId.
        // searchContent is passed through unchanged and may still be null.
        if(classifyId==null){
            classifyId="";
        }
        intent.putExtra("searchContent",searchContent);
        intent.putExtra("classifyId",classifyId);
        context.startActivity(intent);
    }

    //商品详情
    public static void IntentToGoodsDetail(Context context, String id, View view) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("productId", id);
        //有点击的 view 时从该 view 做揭示动画打开
        if (view != null) {
            // The clip rectangle starts at the view's own origin (0,0) with its full width and
            // height. A 300×200 product card therefore makes the detail screen grow out from
            // exactly that card's bounds.
            ActivityCompat.startActivity(context, intent, ActivityOptionsCompat
                    .makeClipRevealAnimation(view, 0, 0, view.getWidth(), view.getHeight())
                    .toBundle());
        } else {
            // Without a source view there is no animation bundle, so this is a plain start.
            context.startActivity(intent);
        }
    }
}
