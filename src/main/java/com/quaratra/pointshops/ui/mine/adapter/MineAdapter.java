/*
 * Drives a two-row list. Position 0 is a header with the user's avatar, name, identity, masked
 * phone and counts. Position 1 holds order and tool entries above a nested two-column goods grid.
 * Callers push state through setUserData and setProductList, and each call triggers a full rebind.
 * Binding the header caches the user, identity and identity state in adapter fields. The click
 * handlers of both rows read that cache, so it matches the current data only after the header has
 * been bound from it. Every tap handled by the two holders' onClick first checks login and sends
 * logged-out users to the login screen.
 */
package com.quaratra.pointshops.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.dialog.CommonTipDialog;
import com.quaratra.pointshops.entity.MineData;
import com.quaratra.pointshops.entity.RecomGoodBean;
import com.quaratra.pointshops.entity.SystemConfigBean;
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.listener.CommonTypeClickListener;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.home.adapters.HomeShopGoodsAdapter;
import com.quaratra.pointshops.ui.mine.MsgListActivity;
import com.quaratra.pointshops.ui.mine.OrderListActivity;
import com.quaratra.pointshops.utils.GlideUtils;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.UserUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MineAdapter";
    private Context mContext;
    private Intent intent;
    /**
     * The last value passed to setUserData. When it is null, the header shows its logged-out
     * placeholders and the center row shows the apply entry instead of the share entry.
     */
    private MineData data = null;
    /**
     * Queried at the start of each holder's onClick to decide whether to open the login screen
     * instead.
     */
    private UserUtils mUtils;
    private List<RecomGoodBean> recomData;
    private Map<String, String> map = new HashMap<>();
    private List<SystemConfigBean> bannerData = new ArrayList<>();
    private float totalPrice;
    /**
     * Optional. When set, it receives "1" on a tap of ll_t4; otherwise that tap does nothing.
     */
    private CommonTypeClickListener commonTypeClickListener;
    /**
     * These three values are filled only while binding the header from data that has users, and
     * are read later by the click handlers of both holders. They stay null until that bind has
     * run.
     */
    private String identity;
    private String mIdentityState;
    private MineData.UsersBean mUsers;
    /**
     * Starts empty so that the center row can build its goods grid before setProductList is ever
     * called.
     */
    private List<ProductBean> productList = new ArrayList<>();

    public MineAdapter(Context context, UserUtils mUtils) {
        this.mContext = context;
        this.mUtils = mUtils;
        recomData = new ArrayList<>();
    }

    /**
     * Keeps the given list itself rather than a copy, then refreshes both rows. On its next bind,
     * the center row builds a new goods adapter around this list.
     */
    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
        notifyDataSetChanged();
    }

    public void setCommonTypeClickListener(CommonTypeClickListener commonTypeClickListener) {
        this.commonTypeClickListener = commonTypeClickListener;
    }

    /**
     * Maps position 0 to the header type and every other position to its own number.
     * onCreateViewHolder treats any type other than 0 as the center row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false, so RecyclerView attaches them itself.
        if (viewType == 0) {
            return new MyInfoHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_head, parent, false));
        } else {
            return new MyInfoCenterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_center, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branch is chosen by the holder's class rather than the position; this lines up
        // because type 0, and so position 0, always gets a header holder.
        if (holder instanceof MyInfoHeadViewHolder) {
            MyInfoHeadViewHolder myInfoHeadViewHolder = (MyInfoHeadViewHolder) holder;
            // The caches are cleared first, so data without users, or no data, leaves none of an
            // earlier user behind.
            mUsers = null;
            identity = null;
            mIdentityState = null;
            if (data != null) {
                // The unread dot is hidden when isread is null, empty or "0"; any other value,
                // such as "1", shows it.
                if (TextUtils.isEmpty(data.getIsread()) || TextUtils.equals("0", data.getIsread())) {
                    myInfoHeadViewHolder.ivMyMsgPoint.setVisibility(View.GONE);
                } else {
                    myInfoHeadViewHolder.ivMyMsgPoint.setVisibility(View.VISIBLE);
                }
                // identity and mIdentityState are only set when users is non-null.
                mUsers = data.getUsers();
                // When data has no users, only the dot above is updated. The remaining header
                // views keep whatever they showed after the previous bind.
                if (mUsers != null) {
                    GlideUtils.loadHeadImage(mContext, mUsers.getHeadImg(), myInfoHeadViewHolder.ivHeadImg);
                    myInfoHeadViewHolder.tvNicknames.setText(mUsers.getUserNickname());
                    identity = mUsers.getIdentity();
                    mIdentityState = mUsers.getIdentityState();
                    // Identity "2" gets the leader label, a visible profit entry and the invite
                    // artwork on ivGet. Any other value, including null, gets the member label,
                    // hides profit and shows the get artwork. The same cached identity later
                    // decides what a tap on ivGet opens.
                    if (TextUtils.equals("2", identity)) {
                        myInfoHeadViewHolder.llIdentity.setVisibility(View.VISIBLE);
                        myInfoHeadViewHolder.tvIdentity.setText("团长");
                        myInfoHeadViewHolder.llProfit.setVisibility(View.VISIBLE);
                        myInfoHeadViewHolder.ivGet.setBackgroundResource(R.mipmap.mine_top_invite_bg);
                    } else {
                        myInfoHeadViewHolder.llIdentity.setVisibility(View.GONE);
                        myInfoHeadViewHolder.tvIdentity.setText("普通会员");
                        myInfoHeadViewHolder.llProfit.setVisibility(View.GONE);
                        myInfoHeadViewHolder.ivGet.setBackgroundResource(R.mipmap.mine_top_get_bg);
                    }
                    String userPhone = mUsers.getUserPhone();
                    if (!TextUtils.isEmpty(userPhone)) {
                        // Phones longer than 8 characters keep the first three characters and
                        // everything from index 7, with four stars between, so "12345678901"
                        // becomes "123****8901". Shorter numbers are shown whole, and an empty
                        // phone leaves the previous text in place.
                        if (userPhone.length() > 8) {
                            myInfoHeadViewHolder.tvPhone.setText(userPhone.substring(0, 3) + "****" + userPhone.substring(7));
                        } else {
                            myInfoHeadViewHolder.tvPhone.setText(userPhone);
                        }
                    }
                    myInfoHeadViewHolder.tvPoint.setText(mUsers.getIntegral());
                    myInfoHeadViewHolder.tvBalance.setText(mUsers.getBalance());
                    myInfoHeadViewHolder.tvCollect.setText(data.getCountUserCollectionRecords());
                    myInfoHeadViewHolder.tvBrowser.setText(data.getCountUserRecord());
                }
            } else {
                // The logged-out branch resets the artwork, identity row, avatar, texts and profit
                // entry. The unread dot is not touched here and keeps its last visibility.
                myInfoHeadViewHolder.ivGet.setBackgroundResource(R.mipmap.mine_top_get_bg);
                myInfoHeadViewHolder.llIdentity.setVisibility(View.GONE);
                GlideUtils.loadHeadImage(mContext, "", myInfoHeadViewHolder.ivHeadImg);
                myInfoHeadViewHolder.tvNicknames.setText("未登录");
                myInfoHeadViewHolder.tvPhone.setText("更多精彩等你来探索");
                myInfoHeadViewHolder.tvPoint.setText("--");
                myInfoHeadViewHolder.tvBalance.setText("--");
                myInfoHeadViewHolder.tvCollect.setText("--");
                myInfoHeadViewHolder.tvBrowser.setText("--");
                myInfoHeadViewHolder.llProfit.setVisibility(View.GONE);
            }
        } else if (holder instanceof MyInfoCenterViewHolder) {
            MyInfoCenterViewHolder infoCenterViewHolder = (MyInfoCenterViewHolder) holder;
            // Only a leader's data shows the share entry; no data or no users shows the apply entry.
            if (data != null && data.getUsers() != null && TextUtils.equals("2", data.getUsers().getIdentity())) {
                infoCenterViewHolder.llT1.setVisibility(View.GONE);
                infoCenterViewHolder.llT11.setVisibility(View.VISIBLE);
            } else {
                infoCenterViewHolder.llT1.setVisibility(View.VISIBLE);
                infoCenterViewHolder.llT11.setVisibility(View.GONE);
            }
            // A new two-column GridLayoutManager and a new HomeShopGoodsAdapter are created on
            // every bind of this row. Each setProductList or setUserData call therefore replaces
            // the nested grid's manager and adapter.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            infoCenterViewHolder.goodsRecyclerView.setLayoutManager(manager);
            HomeShopGoodsAdapter adapter = new HomeShopGoodsAdapter(mContext, productList);
            infoCenterViewHolder.goodsRecyclerView.setAdapter(adapter);
            // This nested click does not go through the login check. It casts the item at the
            // tapped position to ProductBean and opens that product's detail, passing the tapped
            // view along.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    ProductBean product = (ProductBean) adapter.getItem(position);
                    IntentUtils.IntentToGoodsDetail(mContext, product.getId(), view);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two rows, header and center, whether or not data or products are present.
        return 2;
    }

    /**
     * Passing null puts the header back into its logged-out placeholders on the rebind, and the
     * cached user fields are cleared at the start of that header bind.
     */
    public void setUserData(MineData info) {
        this.data = info;
        notifyDataSetChanged();
    }

    /**
     * Stores the list reference as given and triggers a full rebind of both rows.
     */
    public void setRecomData(List<RecomGoodBean> list) {
        this.recomData = list;
        notifyDataSetChanged();
    }

    public void setbannerData(List<SystemConfigBean> bannerData) {
        this.bannerData = bannerData;
        notifyDataSetChanged();
    }

    /**
     * Header row; each view registered in its constructor is dispatched by id in onClick.
     */
    class MyInfoHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_nickname)
        TextView tvNicknames;
        @BindView(R.id.tv_identity)
        TextView tvIdentity;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.iv_get)
        ImageView ivGet;
        @BindView(R.id.rl_myInfo)
        RelativeLayout rlMyInfo;
        @BindView(R.id.ll_point)
        LinearLayout llPoint;
        @BindView(R.id.ll_identity)
        LinearLayout llIdentity;
        @BindView(R.id.ll_profit)
        LinearLayout llProfit;
        @BindView(R.id.ll_collect)
        LinearLayout ll_collect;
        @BindView(R.id.ll_browser)
        LinearLayout ll_browser;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.tv_collect)
        TextView tvCollect;
        @BindView(R.id.tv_browser)
        TextView tvBrowser;
        @BindView(R.id.iv_my_msg)
        ImageView ivMyMsg;
        @BindView(R.id.iv_my_msg_point)
        ImageView ivMyMsgPoint;

        /**
         * ButterKnife.bind must run before the listeners are attached, because it is what fills
         * these fields from the view. Seven views share this holder as their listener.
         */
        public MyInfoHeadViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rlMyInfo.setOnClickListener(this);
            ll_browser.setOnClickListener(this);
            ll_collect.setOnClickListener(this);
            llPoint.setOnClickListener(this);
            llProfit.setOnClickListener(this);
            ivGet.setOnClickListener(this);
            ivMyMsg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Any of the seven targets sends a logged-out user to login, so the branches below can
            // assume a logged-in user.
            if (!mUtils.isLogin()) {
                IntentUtils.IntentToLogin(mContext);
                return;
            }
            switch (v.getId()) {
                case R.id.iv_my_msg:
                    mContext.startActivity(new Intent(mContext, MsgListActivity.class));
                    break;
                case R.id.ll_collect:
                    IntentUtils.IntentToMyCollectActivity(mContext);
                    break;
                case R.id.ll_browser:
                    IntentUtils.IntentToMyHistory(mContext);
                    break;
                case R.id.ll_point:
                    IntentUtils.IntentToPointRecord(mContext);
                    break;
                case R.id.ll_profit:
                    IntentUtils.IntentToMyProfitActivity(mContext);
                    break;
                case R.id.iv_get:
                    // identity, mIdentityState and mUsers are the values cached by the last header
                    // bind. Identity "2" opens a web page built from the user's id, which is
                    // passed as both query values. Otherwise the identity state picks the input
                    // for the application screen. States "1" and "3" pass the stored id number,
                    // real name and phone, and "3" first shows a rejection toast. Anything else,
                    // including null, passes "-1" with empty strings.
                    if (TextUtils.equals(identity, "2")) {
                        if (mUsers != null) {
                            String url = "https://share.example/view/share/index.html?userId=" + mUsers.getId() + "&tempId=" + mUsers.getId();
                            IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, url);
                        }
                    } else {
                        if (TextUtils.equals("1", mIdentityState)) {
                            IntentUtils.IntentToAskForHeadActivity(mContext, mIdentityState, mUsers.getIdNumber(), mUsers.getRealName(), mUsers.getUserPhone());

                        } else if (TextUtils.equals("3", mIdentityState)) {
                            ToastUtils.showShort("审核被拒绝，请重新提交");
                            IntentUtils.IntentToAskForHeadActivity(mContext, mIdentityState, mUsers.getIdNumber(), mUsers.getRealName(), mUsers.getUserPhone());
                        } else {
                            IntentUtils.IntentToAskForHeadActivity(mContext, "-1", "", "", "");
                        }
                    }
                    break;
                case R.id.rl_myInfo:
                    if (mUtils.isLogin()) {
                        IntentUtils.IntentToMyInfoActivity(mContext);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
            }
        }
    }

    /**
     * Center row with order tabs, tool entries and the goods grid. The grid itself is set up in
     * onBindViewHolder, not here.
     */
    class MyInfoCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_all_order)
        RelativeLayout rlAllOrder;
        @BindView(R.id.ll_all_order)
        LinearLayout llAllOrder;
        @BindView(R.id.ll_o1)
        LinearLayout llO1;
        @BindView(R.id.ll_o2)
        LinearLayout llO2;
        @BindView(R.id.ll_o3)
        LinearLayout llO3;
        @BindView(R.id.ll_o4)
        LinearLayout llO4;
        @BindView(R.id.ll_o5)
        LinearLayout llO5;

        @BindView(R.id.ll_t3)
        LinearLayout llT3;
        @BindView(R.id.ll_t4)
        LinearLayout llT4;
        @BindView(R.id.ll_t5)
        LinearLayout llT5;
        @BindView(R.id.ll_t1)
        LinearLayout llT1;
        @BindView(R.id.ll_t11)
        LinearLayout llT11;
        @BindView(R.id.ll_t2)
        LinearLayout llT2;
        @BindView(R.id.recyclerView)
        RecyclerView goodsRecyclerView;

        /**
         * Twelve views are wired to this holder; rlAllOrder is not, and goodsRecyclerView gets its
         * click handling from its own adapter.
         */
        public MyInfoCenterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            llAllOrder.setOnClickListener(this);
            llO1.setOnClickListener(this);
            llO2.setOnClickListener(this);
            llO3.setOnClickListener(this);
            llO4.setOnClickListener(this);
            llO5.setOnClickListener(this);
            llT1.setOnClickListener(this);
            llT11.setOnClickListener(this);
            llT2.setOnClickListener(this);
            llT3.setOnClickListener(this);
            llT4.setOnClickListener(this);
            llT5.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // As in the header, every entry below is reachable only by a logged-in user.
            if (!mUtils.isLogin()) {
                IntentUtils.IntentToLogin(mContext);
                return;
            }
            switch (v.getId()) {
                case R.id.ll_all_order:
                    mContext.startActivity(new Intent(mContext, OrderListActivity.class));
                    break;
                // The four order entries open the order list with the codes "0" to "3" in view
                // order; ll_o5 goes to after-sales instead.
                case R.id.ll_o1:
                    IntentUtils.IntentToOrder(mContext, "0");
                    break;
                case R.id.ll_o2:
                    IntentUtils.IntentToOrder(mContext, "1");
                    break;
                case R.id.ll_o3:
                    IntentUtils.IntentToOrder(mContext, "2");
                    break;
                case R.id.ll_o4:
                    IntentUtils.IntentToOrder(mContext, "3");
                    break;
                case R.id.ll_o5:
                    IntentUtils.IntentToAfterSalesActivity(mContext);
                    break;
                // Makes the same choice as the header's ivGet for non-leaders, using the state
                // cached by the header bind. States "1" and "3" forward the stored id number, name
                // and phone, with a rejection toast first for "3". Anything else forwards "-1" and
                // empty strings.
                case R.id.ll_t1:
                    if (TextUtils.equals("1", mIdentityState)) {
                        IntentUtils.IntentToAskForHeadActivity(mContext,mIdentityState, mUsers.getIdNumber(), mUsers.getRealName(), mUsers.getUserPhone());
                    } else if (TextUtils.equals("3", mIdentityState)) {
                        ToastUtils.showShort("审核被拒绝，请重新提交");
                        IntentUtils.IntentToAskForHeadActivity(mContext, mIdentityState, mUsers.getIdNumber(), mUsers.getRealName(), mUsers.getUserPhone());
                    } else {
                        IntentUtils.IntentToAskForHeadActivity(mContext, "-1","", "", "");
                    }
                    break;
                // With data present, the customer-service number from it is offered in a dialog.
                // Without data, the user is sent to login even though the login check above
                // passed.
                case R.id.ll_t3:
                    if (data != null) {
                        showCallDialog(data.getCustomerServiceTel());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.ll_t2:
                    IntentUtils.IntentToGoodsAddrsActivity(mContext);
                    break;
                // ll_t11 is visible only when the current data's user has identity "2". The header
                // bind caches mUsers from that same data, so the share page is built from that
                // user's id.
                case R.id.ll_t11:
                    String url = "https://share.example/view/share/index.html?userId=" + mUsers.getId() + "&tempId=" + mUsers.getId();
                    IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, url);
                    break;
                case R.id.ll_t5:
                    IntentUtils.IntentToSettingActivity(mContext);
                    break;
                // This entry is forwarded to the owner as the type string "1" instead of opening a
                // screen here.
                case R.id.ll_t4:
                    if (commonTypeClickListener != null) {
                        commonTypeClickListener.onClick("1");
                    }
                    break;

            }
        }
    }

    private void toMineOrder(int posotion) {
    }

    /**
     * A null or empty number only shows a toast. Otherwise a tip dialog shows the number. Its
     * right button hands a tel: URI to ACTION_DIAL, which opens the dialer with the number filled
     * in but does not place the call. The left button has no action.
     */
    private void showCallDialog(String tel) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.showShort("无法获取联系电话，请检查网络稍后再试");
            return;
        }
        CommonTipDialog dialog = new CommonTipDialog(mContext);
        dialog.setTitle("拨打客服热线");
        dialog.setTips(tel);
        dialog.setLrClickListener(new CommonLRClickListener() {
            @Override
            public void onRightClick(String txt) {
                //直接调用系统拨打电话
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // For a number such as 4001234567, the URI becomes tel:4001234567.
                intent.setData(Uri.parse("tel:" + tel));
                mContext.startActivity(intent);
            }

            @Override
            public void onLeftClick(String txt) {

            }
        }).show();
    }


}
