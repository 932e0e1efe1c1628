/*
 * Shows the records of one blind box, identified by the intent's id extra, in a pull-to-refresh
 * list, and lets a logged-in user spend the point cost from the point extra to draw from that box.
 * initView reads both extras and wires the list. initData fetches records into the shared list
 * that the adapter displays. The buy button leads through login and confirmation to drawBlindBox,
 * whose result code and type choose a toast or a dialog. An address returned to onActivityResult
 * is saved on the server for the record at selectPos by bindAddress, then copied into that record
 * locally.
 */
package com.quaratra.pointshops.ui.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.dialog.BoxSuccessDialog;
import com.quaratra.pointshops.dialog.CommonTipDialog;
import com.quaratra.pointshops.entity.BoxRecordBean;
import com.quaratra.pointshops.entity.BoxResultBean;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.home.adapters.BoxDetailAdapter;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.UserUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 盲盒详情
 */
public class BoxDetailActivity extends BaseActivity {

    /**
     * Filled by BoxDetailActivity_ViewBinding, which also routes clicks on this view and on
     * iv_back to onViewClicked.
     */
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Box id from the id extra, sent both by the record list request and by the draw request.
     */
    private String blindId;
    /**
     * Point cost taken from the point extra as text; it is only joined into the button label and
     * the confirmation title, never parsed.
     */
    private String point;
    private BoxDetailAdapter adapter;
    /**
     * Index into list of the record that bindAddress edits, both in the request and in its success
     * callback; this class never reassigns it, so it stays 0.
     */
    private int selectPos = 0;


    /**
     * The adapter is built on this very instance, so initData and showEmpty change it in place and
     * then notify the adapter instead of handing it a new list.
     */
    List<BoxRecordBean.RecordsBean> list = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_box_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.toolbar)
                .statusBarDarkFont(true)
                .init();

        Intent intent = getIntent();

        blindId = intent.getStringExtra("id");
        point = intent.getStringExtra("point");

        // With point "50" the label reads "50积分 立即开启"; a missing extra puts the text null in
        // front.
        tvBuy.setText(point+"积分 "+"立即开启");


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // A pull-down reruns initData, which reloads the whole list for blindId in one request;
        // there is no paging, so load-more is turned off below.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

        refreshLayout.setEnableLoadMore(false);

        adapter = new BoxDetailAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever list is empty, which is how showEmpty(true) and a failed
        // load reach the user.
        adapter.setEmptyView(R.layout.default_none_layout);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 301 together with result code 200 and a non-null UserAddress extra
        // leads to a server update; any other result is ignored.
        if (requestCode == 301 && resultCode == 200) {
            if (data != null) {
                UserAddressBean userAddressBean = (UserAddressBean) data.getSerializableExtra("UserAddress");
                if (userAddressBean != null){
                    bindAddress(userAddressBean);
                }
            }
        }
    }

    /**
     * Sends the address to the server for the record at selectPos. Only a reply with both HTTP 200
     * and body code "200" copies the five address fields into that same record and redraws just
     * its row. Another body code shows the server message, and a failed request shows a network
     * toast; the loading dialog is dismissed on every path. With an empty list,
     * list.get(selectPos) throws before any request is made.
     */
    private void bindAddress(UserAddressBean userAddressBean) {
        mLoading.show();
        HttpUtils.userBlindBoxRecordEdit(list.get(selectPos).getId(),userAddressBean.getAddressArea(),userAddressBean.getAddressDetail(),userAddressBean.getAddressIds(),userAddressBean.getUserName(),userAddressBean.getUserPhone(),new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                mLoading.dismiss();
                if (response.code() == 200) {
                    BaseEntity<String> entity = response.body();
                    if (TextUtils.equals(entity.getCode(), "200")) {
                        String result = entity.getResult();
                        //更新选中地址
                        BoxRecordBean.RecordsBean recordsBean = list.get(selectPos);
                        recordsBean.setAddressarea(userAddressBean.getAddressArea());
                        recordsBean.setAddressdetail(userAddressBean.getAddressDetail());
                        recordsBean.setAddressids(userAddressBean.getAddressIds());
                        recordsBean.setReceivername(userAddressBean.getUserName());
                        recordsBean.setReceivertel(userAddressBean.getUserPhone());
                        adapter.notifyItemChanged(selectPos);
                    } else {
                        ToastUtils.showShort(entity.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<String>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    @Override
    protected void initData() {
        showEmpty(false);
        // Clears any no-more-data state left on the refresh layout before a new load starts.
        refreshLayout.resetNoMoreData();
        //获取列表
        HttpUtils.blindBoxDetailsList(blindId,new JsonCallback<BaseEntity<BoxRecordBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<BoxRecordBean>> response) {
                // Both finish calls run on every HTTP reply, so the pull-down spinner stops even
                // when the body carries an error.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (response.code() == 200) {
                    BaseEntity<BoxRecordBean> entity = response.body();
                    if (TextUtils.equals(entity.getCode(), "200")) {
                        BoxRecordBean result = entity.getResult();
                        if (result != null) {
                            List<BoxRecordBean.RecordsBean> records = result.getRecords();
                            // A non-empty result replaces the list entirely; an empty one clears
                            // the list through showEmpty(true). A null result changes nothing.
                            if (records != null && records.size() > 0) {
                                showEmpty(false);
                                list.clear();
                                list.addAll(records);
                                adapter.notifyDataSetChanged();
                            } else {
                                showEmpty(true);
                            }
                        }
                    } else {
                        // A non-"200" body code only toasts and keeps the rows already shown,
                        // unlike onError, which empties the list.
                        ToastUtils.showShort(entity.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<BoxRecordBean>> response) {
                super.onError(response);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed request empties the list, so the empty view replaces stale rows.
                showEmpty(true);
            }
        });

    }

    /**
     * Only true has an effect: the emptied list makes the adapter show its empty view, and the
     * adapter keeps the list for the next load. Passing false leaves the list untouched.
     */
    private void showEmpty(boolean empty) {
        if (empty) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_buy})
    public void onViewClicked(View view) {
        // Both ids are bound to this method by BoxDetailActivity_ViewBinding; any other view id
        // falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                // 立即开启
                if (!UserUtils.getInstance().isLogin()) {
                    // Returns before the confirmation dialog, so a logged-out user never reaches
                    // drawBlindBox.
                    IntentUtils.IntentToLogin(BoxDetailActivity.this);
                    return;
                }
                //弹出窗口告知需要花费的积分
                showConfirmDialog();
                break;
        }
    }

    /**
     * Styles a two-button dialog whose title states the point cost. Only the right button's
     * callback starts a draw, and it uses blindId rather than the address id that the listener
     * receives.
     */
    private void showConfirmDialog() {
        //弹出窗口告知需要花费的积分
        CommonTipDialog dialog = new CommonTipDialog(mCtx);
        dialog.getTvLeft().setTextColor(ColorUtils.getColor(R.color.C66_66_66));
        dialog.getTvLeft().setBackgroundResource(R.drawable.shape_corner_line_ed);
        dialog.getTvRight().setBackgroundResource(R.drawable.shape_corner_gradient_red);
        dialog.getTvTitle().setTextSize(16);
        dialog.setTitle("确定要花费"+point+"积分抽盲盒么？").setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onLeftClick(String addressId) {

            }

            @Override
            public void onRightClick(String addressId) {
                drawBlindBox(blindId);
            }
        }).show();
    }

    /**
     * Spends points on the box and maps the reply to feedback. Body code "200" with type "0" calls
     * showDialog(true), type "1" toasts the points won, and type "2" opens showSuccessDialog. Body
     * code "201" calls showDialog(false). Any other code toasts the server message. A null result,
     * or a type outside "0" to "2", shows nothing beyond dismissing the loading dialog. The list
     * is not reloaded after a draw.
     */
    private void drawBlindBox(String id) {
        mLoading.show();
        HttpUtils.drawBlindBox(id,new JsonCallback<BaseEntity<BoxResultBean>>() {
            @Override
            public void onSuccess(Response<BaseEntity<BoxResultBean>> response) {
                mLoading.dismiss();
                if (response.code() == 200) {
                    BaseEntity<BoxResultBean> entity = response.body();
                    String code = entity.getCode();
                    if (TextUtils.equals(code, "200")) {
                        BoxResultBean result = entity.getResult();
                        if (result != null) {
                            String type = result.getType();
                            //0:未中奖 1:积分 2:实物
                            if (TextUtils.equals(type,"0")){
                                //未中奖
                                showDialog(true);
                            }else if (TextUtils.equals(type,"1")){
                                //积分
                                ToastUtils.showShort("恭喜你获得"+result.getIntergral()+"积分");
                            }else if (TextUtils.equals(type,"2")){
                                //实物
                                showSuccessDialog(result);
                            }
                        }
                    } else if (TextUtils.equals(code, "201")){
                        //积分不足
                        showDialog(false);
                    } else {
                        ToastUtils.showShort(entity.getMessage());
                    }
                } else {
                    ToastUtils.showShort(response.message());
                }
            }

            @Override
            public void onError(Response<BaseEntity<BoxResultBean>> response) {
                super.onError(response);
                mLoading.dismiss();
                ToastUtils.showShort("网络连接失败");
            }
        });
    }

    /**
     * Builds a dialog with the left button hidden. true picks the no-prize text with the button
     * label 我知道啦, and false picks the not-enough-points text with 去采集. The right button's callback
     * is empty, so pressing it leads nowhere else.
     */
    private void showDialog(boolean succeed) {
        CommonTipDialog dialog = new CommonTipDialog(mCtx);
        dialog.getTvLeft().setVisibility(View.GONE);
        dialog.getTvRight().setBackgroundResource(R.drawable.shape_corner_gradient_red);
        dialog.getTvTitle().setTextSize(16);
        if (succeed) {
            dialog.setTitle("很抱歉 没有中奖哦~\n再接再厉");
            dialog.setRight("我知道啦");
        }else {
            dialog.setTitle("你的积分不足\n快去多多采集积分吧~");
            dialog.setRight("去采集");
        }
        dialog.setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onLeftClick(String addressId) {

            }

            @Override
            public void onRightClick(String addressId) {

            }
        }).show();

    }

    /**
     * Titles the dialog with the prize name. A null or empty name leaves only the 恭喜获得 prefix,
     * because TextUtils.isEmpty treats both the same.
     */
    private void showSuccessDialog(BoxResultBean result) {
        //成功
        BoxSuccessDialog successDialog = new BoxSuccessDialog(mCtx);
        successDialog.setTitle("恭喜获得"+ (TextUtils.isEmpty(result.getProductName())? "" : result.getProductName()));
        successDialog.setImageView(result.getProductImg());
        successDialog.setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onLeftClick(String addressId) {

            }

            @Override
            public void onRightClick(String addressId) {

            }
        }).show();
    }
}
