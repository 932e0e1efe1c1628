/*
 * Runs the home screen that lists mining props, shows the running prop's countdown and growing
 * income, and drives the paid start and claim flows. getMain loads the index from the server and
 * passes it to setView, which fills the list, the counters and the team area, and starts a
 * one-second tick for a prop that is still collecting. Starting a prop goes through pay and
 * postStart, which records the pay type and order number. onResume then either reloads the page or
 * asks getOrderHuiPay about that order before reloading. When a countdown ends, or a card is
 * tapped to collect, getReceive claims the points and reloads.
 */
package com.quaratra.pointshops.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseFragment;
import com.quaratra.pointshops.base.Constant;
import com.quaratra.pointshops.dialog.ChoosePayTypeDialog;
import com.quaratra.pointshops.dialog.ConfirmDaojuDialog;
import com.quaratra.pointshops.dialog.PayDaojuDialog;
import com.quaratra.pointshops.dialog.PointOverDialog;
import com.quaratra.pointshops.entity.UserBean;
import com.quaratra.pointshops.net.URLBuilder;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.goods.entity.OrderPaymentEntity;
import com.quaratra.pointshops.ui.home.adapters.MainToolAdapter;
import com.quaratra.pointshops.ui.home.entity.MainPropsNewEntity;
import com.quaratra.pointshops.ui.home.entity.MiningPropsEntity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMainFragment extends BaseFragment {
    @BindView(R.id.tv_num_award)
    TextView tvNumAward;
    @BindView(R.id.tv_num_invite)
    TextView tvNumInvite;
    @BindView(R.id.tv_point_num)
    TextView tvPointNum;
    @BindView(R.id.tv_current_income)
    TextView tvCurrentIncome;
    @BindView(R.id.tv_current_chanlv)
    TextView tvCurrentChanlv;
    @BindView(R.id.recyclerView_daoju)
    RecyclerView recyclerViewDaoju;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;
    @BindView(R.id.ll_no_team)
    LinearLayout llNoTeam;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_current_countdown)
    TextView tvCurrentCountdown;
    /**
     * Backing list shared with mainToolAdapter; getMain clears it and setView appends the new
     * items, so the adapter must be notified after each change.
     */
    private List<MiningPropsEntity> mainPropsList = new ArrayList<>();
    private MainToolAdapter mainToolAdapter;
    @BindView(R.id.mSVGA)
    SVGAImageView mSVGA;
    /**
     * Shows income with at most two decimals and no trailing zeros, so 18.0 prints as "18" and
     * 18.456 as "18.46".
     */
    DecimalFormat format = new DecimalFormat("#.##");

    private UserBean userBean;
    /**
     * Created in initView and used only by payWX to open the mini program, so initView must run
     * before any WeChat payment.
     */
    private IWXAPI wxapi;

    /**
     * Reapplies light status bar icons each time the fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Registers the WeChat handle with the app id so that payWX can send requests through it
        // later.
        wxapi = WXAPIFactory.createWXAPI(getActivity(), Constant.APP_ID);

        // Decodes the asset animation asynchronously and parks it on frame 0; setView starts it
        // only while a prop is collecting. A decoding error leaves the view without an animation.
        SVGAParser parser = new SVGAParser(getContext());
        parser.decodeFromAssets("mining.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Binds the decoded animation only if the bound view is still non-null when the
                // callback arrives.
                if (mSVGA != null) {
                    mSVGA.setVideoItem(videoItem);
                    mSVGA.stepToFrame(0, false);
                }

            }

            @Override
            public void onError() {

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewDaoju.setLayoutManager(layoutManager);
        mainToolAdapter = new MainToolAdapter(getContext(), mainPropsList);
        recyclerViewDaoju.setAdapter(mainToolAdapter);
        // Only the card's start button reports child clicks, so taps elsewhere on a card do
        // nothing.
        mainToolAdapter.addChildClickViewIds(R.id.tv_start);
        mainToolAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Logged-out users are sent to login before any pay or claim request is built,
                // because both requests need the user id.
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.IntentToLogin(getActivity());
                    return;
                }
                MiningPropsEntity propsEntity = (MiningPropsEntity) adapter.getItem(position);
                if (propsEntity != null) {
                    // A card not yet marked for collecting goes through the pay confirmation
                    // dialog and then pay; a card marked as ready triggers an immediate claim.
                    if (!propsEntity.isCollect) {
                        PayDaojuDialog dialog = new PayDaojuDialog(getActivity(), propsEntity);
                        dialog.setOnSureListener(new PayDaojuDialog.OnSureListener() {
                            @Override
                            public void onSure() {
                                pay(propsEntity);
                            }
                        }).show();
                    } else {//领取
                        getReceive(propsEntity);
                    }

                }
            }
        });
        // The adapter calls back when one of its own card countdowns finishes; a full reload then
        // refreshes every card and the main prop together.
        mainToolAdapter.setOnCollectListener(new MainToolAdapter.OnCollectListener() {
            @Override
            public void onCollect(MiningPropsEntity nowPropsEntity) {
                getMain();
            }
        });
    }

    /**
     * Every target except the points counter returns early for logged-out users, and the points
     * counter sends them to login in its else branch.
     */
    @OnClick({R.id.tv_look_group, R.id.tv_point_num, R.id.tv_current_income, R.id.tv_apply_leader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_look_group:
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.IntentToLogin(getActivity());
                    return;
                }
                // The share page gets the current uid as both the user and the template parameter.
                String url = "https://web.example/view/share/index.html?userId=" + UserUtils.getInstance().getUid() + "&tempId=" + UserUtils.getInstance().getUid();
                IntentUtils.IntentToCommonWebView(getActivity(), true, false, R.color.CE8_3C_3C2, true, url);
                break;
            case R.id.tv_point_num:
                if (UserUtils.getInstance().isLogin()) {
                    IntentUtils.IntentToPointRecord(getActivity());
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
            case R.id.tv_current_income:
                if (!UserUtils.getInstance().isLogin()) {
                    IntentUtils.IntentToLogin(getActivity());
                    return;
                }
                // mainPropsEntity is set only after a successful load, so a click before the first
                // load does nothing. While a prop is collecting, setView disables this view, so
                // the click acts only when no prop is running.
                if (mainPropsEntity != null) {
                    pay(mainPropsEntity);
                }
                break;
            case R.id.tv_apply_leader:
                if (UserUtils.getInstance().isLogin()) {
                    if (userBean != null) {
                        String identityState = userBean.getIdentityState();
                        // State "1" reopens the application with the stored id number, name and
                        // phone, and state "3" does the same after a rejection toast. Any other
                        // state opens a blank form with "-1". If the user data has not loaded,
                        // nothing happens.
                        if (TextUtils.equals("1", identityState)) {
                            IntentUtils.IntentToAskForHeadActivity(getActivity(), identityState, userBean.getIdNumber(), userBean.getRealName(), userBean.getUserPhone());
                        } else if (TextUtils.equals("3", identityState)) {
                            ToastUtils.showShort("审核被拒绝，请重新提交");
                            IntentUtils.IntentToAskForHeadActivity(getActivity(), identityState, userBean.getIdNumber(), userBean.getRealName(), userBean.getUserPhone());
                        } else {
                            IntentUtils.IntentToAskForHeadActivity(getActivity(), "-1", "", "", "");
                        }
                    }
                } else {
                    IntentUtils.IntentToLogin(getActivity());
                }
                break;
        }
    }

    /**
     * Free props are matched by the exact string "0.00" and start with an empty pay type; any
     * other amount asks for a pay method first.
     */
    private void pay(MiningPropsEntity propsEntity) {
        if ("0.00".equals(propsEntity.getPayMoney())) {//免费使用
            postStart(propsEntity.getMiningPropsId(), "");
        } else {
            ChoosePayTypeDialog
                    .getInstance()
                    .setContext(getActivity())
                    .initDialog()
                    .showDialog()
                    .setOnItemClickListener(new ChoosePayTypeDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Position 0 maps to pay type "0" (link payment) and position 1 to "1"
                            // (WeChat); other positions send nothing.
                            if (position == 0) {//链接支付
                                postStart(propsEntity.getMiningPropsId(), "0");
                            }
                            if (position == 1) {//微信
                                postStart(propsEntity.getMiningPropsId(), "1");
                            }
                        }
                    });
        }
    }

    /**
     * Same free or paid decision as pay, but first shows a confirm dialog whose button text
     * carries the price, for example "支付￥9.90  立即开始" for a payMoney of "9.90".
     */
    private void chooseDaoju(MiningPropsEntity bean) {
        String tv = "免费使用 立即开始";
        if (!"0.00".equals(bean.getPayMoney())) {
            tv = "支付￥" + bean.getPayMoney() + "  " + "立即开始";
        }
        ConfirmDaojuDialog dialog = new ConfirmDaojuDialog(getContext());
        dialog.setImageView(bean.getPropsImg())
                .setTvDaojuName(bean.getPropsName())
                .setTvSure(tv)
                .setOnSureListener(new ConfirmDaojuDialog.OnSureListener() {
                    @Override
                    public void onSure() {
                        if ("0.00".equals(bean.getPayMoney())) {//免费使用
                            postStart(bean.getMiningPropsId(), "");
                        } else {
                            ChoosePayTypeDialog
                                    .getInstance()
                                    .setContext(getActivity())
                                    .initDialog()
                                    .showDialog()
                                    .setOnItemClickListener(new ChoosePayTypeDialog.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            if (position == 0) {//链接支付
                                                postStart(bean.getMiningPropsId(), "0");
                                            }
                                            if (position == 1) {//微信
                                                postStart(bean.getMiningPropsId(), "1");
                                            }
                                        }
                                    });
                        }

                    }
                }).show();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Shared between postStart, onResume and getOrderHuiPay: the pay type stays non-empty while a
     * paid order may still be pending, and payOrderNum holds that order's number.
     */
    private String orderPayType;
    private String payOrderNum;

    /**
     * Coming back from the browser or WeChat, a pending paid order is checked before reloading.
     * With no pending type the page just reloads. If a type is set but no order number was stored,
     * the resume does neither.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(orderPayType)) {
            getMain();
            return;
        }
        if ("0".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)) {//查询支付状态
            getOrderHuiPay();
            return;
        }
        if ("1".equals(orderPayType) && !TextUtils.isEmpty(payOrderNum)) {

            getOrderHuiPay();
        }
    }

    /**
     * Asks the payment service for the status of the stored order and reloads the page only when
     * it reports "200".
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
                    if ("200".equals(response.body().getCode())) {
                        getMain();
                    } else {
                        ToastUtils.showShort("用户取消支付/支付失败");
                    }
                }
                // Both fields are cleared after any delivered response, so each order is queried
                // once. A failed request never reaches onSuccess, which leaves them set, and the
                // next resume queries again.
                orderPayType = "";
                payOrderNum = "";

            }
        });
    }

    private MiningPropsEntity mainPropsEntity;

    /**
     * Loads the index for the current user, or for an empty user id when logged out, and rebuilds
     * the list, counters and countdown from the response.
     */
    private void getMain() {
        Map<String, String> map = new HashMap<>();
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        } else {
            map.put(HttpUtils.USERID, "");
        }

        HttpUtils.getRequest(URLBuilder.getUrl("/app/miningProps/miningPropsIndexNew"),
                this,
                map,
                new JsonCallback<BaseEntity<MainPropsNewEntity>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<MainPropsNewEntity>> response) {
                        // The old list, tick loop and animation are reset before the response code
                        // is checked, so a non-"200" reply leaves an empty list and a stopped
                        // countdown.
                        mainPropsList.clear();
                        mainToolAdapter.notifyDataSetChanged();
                        handler.removeCallbacks(runnable);
                        mSVGA.pauseAnimation();
                        if (response.isSuccessful()) {
                            BaseEntity<MainPropsNewEntity> body = response.body();
                            if ("200".equals(body.getCode())) {
                                MainPropsNewEntity result = body.getResult();
                                // Stored for onViewClicked and the tick runnable, which read the
                                // main prop between loads.
                                mainPropsEntity = result.getMiningProps();
                                setView(result);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseEntity<MainPropsNewEntity>> response) {
                        super.onError(response);
                    }
                });


    }

    /**
     * Hourly efficiency of the running prop, parsed in setView and reused by each tick; 10 is only
     * the value before the first parse.
     */
    int curEff = 10;

    /**
     * Fills the views from one index response. The list is only appended to here, so it relies on
     * getMain having cleared it first.
     */
    private void setView(MainPropsNewEntity entity) {
        if (entity == null) {
            return;
        }
        List<MiningPropsEntity> miningPropsList = entity.getMiningPropsList();
        if (miningPropsList != null && miningPropsList.size() != 0) {
            mainPropsList.addAll(miningPropsList);
        }
        // Gives the adapter the server's current time so the cards can compute their own
        // countdowns from it.
        mainToolAdapter.setNowTime(entity.getNewTime());
        mainToolAdapter.notifyDataSetChanged();
        tvNumAward.setText(entity.getIntegralNumAll());
        tvNumInvite.setText(entity.getUserCount());
        userBean = entity.getUsers();
        if (userBean != null) {
            llTeam.setVisibility(View.VISIBLE);
            String identity = userBean.getIdentity();
            tvPointNum.setText(userBean.getIntegral());
            // Identity "1" is an ordinary user, who sees the no-team panel. Every other identity
            // sees the group link and team card instead. A missing user is shown like an ordinary
            // user with 0 points.
            if ("1".equals(identity)) {//普通用户
                tvLookGroup.setVisibility(View.GONE);
                clMyTeam.setVisibility(View.GONE);
                llNoTeam.setVisibility(View.VISIBLE);
            } else {//团长
                tvLookGroup.setVisibility(View.VISIBLE);
                clMyTeam.setVisibility(View.VISIBLE);
                llNoTeam.setVisibility(View.GONE);
            }
        } else {
            llTeam.setVisibility(View.VISIBLE);
            tvLookGroup.setVisibility(View.GONE);
            clMyTeam.setVisibility(View.GONE);
            llNoTeam.setVisibility(View.VISIBLE);
            tvPointNum.setText("0");
        }
        // Stops any tick already queued before a new countdown may be posted, so two loops never
        // run at once.
        handler.removeCallbacks(runnable);
        // Taken from the same response that getMain stored in the field, so here the local and the
        // field refer to the same prop.
        MiningPropsEntity mainPropsEntity = entity.getMiningProps();
        tvCurrentChanlv.setText("基础收益:" + mainPropsEntity.getAllEfficiency() + "积分/" + mainPropsEntity.getProduceTime() + "小时");
        if ("1".equals(mainPropsEntity.getOrderState())) {//采集中
            String createTime = mainPropsEntity.getCreateTime();//开始采集时间
            String endTime = mainPropsEntity.getEndTime();
            String newTime = entity.getNewTime();//当前时间
            // Spans are computed from the server's times, not the device clock, with unit 1000 ms
            // so each result is in whole seconds.
            long span = TimeUtils.getTimeSpan(endTime, createTime, 1000);//总时间s

            long timeSpan = TimeUtils.getTimeSpan(endTime, newTime, 1000);//需要倒计时s
            long hasSpan = TimeUtils.getTimeSpan(newTime, createTime, 1000);//已采集时间s


            // If efficiency is not an integer, the whole block is skipped and the income view
            // keeps its previous text and enabled state.
            try {
                curEff = Integer.parseInt(mainPropsEntity.getEfficiency());
                // Income grows per second at efficiency / 3600; for example, efficiency 36 and
                // 1800 seconds already collected give 0.01 × 1800 = 18 points.
                float eff = (float) curEff / 3600;
                startEffNum = Math.abs(hasSpan) * eff;
                allTimeNum = timeSpan;
                tvCurrentIncome.setEnabled(false);
                // A positive remaining time shows the income and countdown and schedules the first
                // tick one second later. With no time left, the prop is claimed at once.
                if (allTimeNum > 0) {
                    tvCurrentIncome.setText("当前收益：" + format.format(startEffNum) + "积分");
                    llTime.setVisibility(View.VISIBLE);
                    mSVGA.startAnimation();
                    tvCurrentCountdown.setText(getTime(allTimeNum));
                    handler.postDelayed(runnable, 1000);
                } else {
                    getReceive(mainPropsEntity);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            llTime.setVisibility(View.GONE);
            tvCurrentIncome.setText("开始采集");
            tvCurrentIncome.setEnabled(true);
        }
    }

    /**
     * Remaining seconds and running income, set by setView and then advanced by the runnable each
     * second.
     */
    private long allTimeNum = 0;
    float startEffNum = 0;
    Handler handler = new Handler();
    /**
     * Each tick takes one second off the countdown and adds curEff / 3600 points. It reposts
     * itself until the count hits 0, then claims. From 2 seconds, the first tick shows 00:00:01
     * and reposts, and the second reaches 0 and calls getReceive.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            allTimeNum = allTimeNum - 1;
            // The prop's total yield caps the shown income. It is parsed on every tick, so a
            // non-integer value throws here.
            int capacity = Integer.parseInt(mainPropsEntity.getAllEfficiency());
            tvCurrentCountdown.setText(getTime(allTimeNum));
            startEffNum = startEffNum + ((float) curEff / 3600);
            if (startEffNum >= capacity) {
                startEffNum = capacity;
            }
            tvCurrentIncome.setText("当前收益：" + format.format(startEffNum) + "积分");
            // Stops exactly at 0; the loop ends only when a decrement lands on 0, so it must start
            // from a positive count, as setView ensures.
            if (allTimeNum == 0) {
                //倒计时结束，领取并停掉handler
                getReceive(mainPropsEntity);
                handler.removeCallbacks(this);
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * @param oderPayType 0 链接支付， 1微信
     */
    private void postStart(String miningPropsId, String oderPayType) {
        // The pay type is saved before the request so that onResume, run when the user returns
        // from the browser or WeChat, knows an order may be pending.
        orderPayType = oderPayType;
        Map<String, String> map = new HashMap<>();
        map.put("miningPropsId", miningPropsId);
        map.put("orderPayType", oderPayType);
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        HttpUtils.postRequest(URLBuilder.getUrl("/app/miningProps/miningRecordPayment"), this, map, new JsonCallback<BaseEntity<OrderPaymentEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<OrderPaymentEntity>> response) {
                if (response.isSuccessful()) {
                    BaseEntity<OrderPaymentEntity> body = response.body();
                    if ("200".equals(body.getCode())) {
                        // A free start opens no payment page; the reload shows the prop running,
                        // and the empty pay type lets the next resume reload normally.
                        if (TextUtils.isEmpty(oderPayType)) {//免费使用 重新获取下
                            getMain();
                            return;
                        }
                        // The stored order number is what getOrderHuiPay later queries, while the
                        // WeChat path is given the separate user order id.
                        if (body.getResult() != null) {//支付页面
                            payOrderNum = body.getResult().getOrderNum();
                            String userOrderId = body.getResult().getUserOrderId();
                            OrderPaymentEntity.PaymentJSONBean paymentJSON = body.getResult().getPaymentJSON();
                            // Link payment opens the returned pay code URI with the view action so
                            // that an outside app handles it; with no pay code, nothing opens.
                            if ("0".equals(oderPayType)) {//0 链接支付， 1微信
                                if (paymentJSON != null && !TextUtils.isEmpty(paymentJSON.getPayCode())) {
                                    Uri uri = Uri.parse(paymentJSON.getPayCode());
                                    //系统自带的浏览器打开
                                    Intent intent = new Intent();
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            } else {//微信小程序支付
                                payWX(userOrderId);
                            }
                        }
                    } else {
                        // No order was opened, so the next resume reloads the page again.
                        orderPayType = "";
                        if (!TextUtils.isEmpty(body.getMessage())) {
                            ToastUtils.showShort(body.getMessage());
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens the mini program's login page with the user order id and payment=1 in its path; type 0
     * targets the release build.
     */
    private void payWX(String oderNum) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/login/login?userOrderId=" + oderNum + "&payment=" + 1;  //拉起小程序页面的可带参路径
        req.miniprogramType = 0;// 正式版
        wxapi.sendReq(req);
    }

    /**
     * 领取
     */
    private void getReceive(MiningPropsEntity miningPropsEntity) {
        // Freezes the animation as soon as a claim starts, whether the countdown or a card tap
        // called it.
        mSVGA.pauseAnimation();
        Map<String, String> map = new HashMap<>();
        map.put("miningRecordId", miningPropsEntity.getMiningRecordId());
        if (UserUtils.getInstance().isLogin()) {
            map.put(HttpUtils.USERID, UserUtils.getInstance().getUid());
        }

        HttpUtils.getRequest(URLBuilder.getUrl("/app/miningProps/receiveMiningRecord"), this, map, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                if (response.isSuccessful()) {
                    BaseEntity body = response.body();
                    // On success the prop is marked as no longer ready, and a result dialog shows
                    // its name and total yield. Closing it either way reloads the page.
                    if ("200".equals(body.getCode())) {//领取成功
                        miningPropsEntity.isCollect = false;
                        PointOverDialog dialog = new PointOverDialog(getContext());
                        dialog.setTip(miningPropsEntity.getPropsName());
                        dialog.setTitle(miningPropsEntity.getAllEfficiency())
                                .setOnSureListener(new PointOverDialog.OnSureListener() {
                                    @Override
                                    public void onSure() {
                                        getMain();
                                    }

                                    @Override
                                    public void onCancel() {
                                        getMain();
                                    }
                                }).show();
                    }
                    // Any non-empty server message is toasted, whether the claim succeeded or not.
                    if (!TextUtils.isEmpty(body.getMessage())) {
                        ToastUtils.showShort(body.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Formats seconds as HH:MM:SS. For example, 3725 gives remainder 125, hour 1, minute 2 and
     * second 5, so "01:02:05"; 125 gives "00:02:05"; 45 gives "00:00:45".
     */
    private String getTime(long timeNum) {
        long remainder = timeNum % 3600;
        long hour = 0;
        long minute;
        long second = timeNum;
        // Below 60 the whole value is shown as seconds with no minute split.
        if (timeNum < 60) {
            //只有秒
            minute = 0;
        } else if (timeNum < 3600) {
            //转化分钟
            minute = timeNum / 60;
            second = timeNum % 60;
        } else {
            //转化小时
            hour = timeNum / 3600;
            minute = remainder / 60;
            second = remainder % 60;
        }
        // Values below 10 get a leading zero, so 36000 seconds prints "10:00:00"; hours above 99
        // print with more than two digits.
        return (hour >= 10 ? hour : ("0" + hour)) + ":" + (minute >= 10 ? minute : "0" + minute) + ":" + (second >= 10 ? second : ("0" + second));
    }

    @BindView(R.id.tv_look_group)
    TextView tvLookGroup;
    @BindView(R.id.cl_my_team)
    ConstraintLayout clMyTeam;

    /**
     * Layout inflated by the base fragment, whose views the BindView fields refer to.
     */
    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_main;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the tick loop and the cards' countdowns so they cannot touch views or send a claim
        // after the fragment is destroyed.
        handler.removeCallbacks(runnable);
        mainToolAdapter.removeCallbacks();

    }
}
