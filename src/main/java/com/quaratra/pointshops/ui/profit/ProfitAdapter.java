/*
 * Fills one order row per ProfitBean.RecordsBean from the list given to the constructor. The
 * product image loads through GlideUtils with a default icon, and the left title is picked from
 * the order type. The other text views take the record's fields one to one, plus a combined
 * points-and-cash price.
 */
package com.quaratra.pointshops.ui.profit;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.ProfitBean;
import com.quaratra.pointshops.entity.myBillListBean;
import com.quaratra.pointshops.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ProfitAdapter extends BaseQuickAdapter<ProfitBean.RecordsBean, BaseViewHolder> {
    private Context mContext;
    private List<myBillListBean.UserBillsBean> mList;


    /**
     * The given list becomes the adapter's data, so the rows change when the caller edits that
     * same list and then notifies the adapter.
     */
    public ProfitAdapter(Context mContext, List<ProfitBean.RecordsBean> recordsBeans) {
        super(R.layout.item_hexiao,recordsBeans);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, ProfitBean.RecordsBean item) {
        RoundedImageView  iv_goods  =   helper.getView(R.id.iv_goods);
        GlideUtils.loadImage(mContext, item.getProductImg(), iv_goods, R.mipmap.icon_default);
        // 0.平台商品 1 我的商品
        switch (item.getOrderType()){
            // Only types 0 and 1 set the title; any other value leaves tv_left_title as it was.
            case 0:
                helper.setText(R.id.tv_left_title,"平台商品");
                break;
            case 1:
                helper.setText(R.id.tv_left_title,"我的商品");
                break;
        }
        helper.setText(R.id.tv_1,item.getAddressName());
        helper.setText(R.id.tv_2,item.getUserNickname());
        helper.setText(R.id.tv_3,item.getProductName());
        helper.setText(R.id.tv_4,item.getSku());
        helper.setText(R.id.tv_5,item.getPayNum());
        helper.setText(R.id.tv_6,item.getOrderNum());
        helper.setText(R.id.tv_7,item.getCreateTime());
        // Builds the price line from points, then cash: for example, 100 points and 5.5 cash give
        // "100积分+5.5元".
        helper.setText(R.id.tv_8,item.getOrderIntergral()+"积分+"+item.getOrderCash()+"元");
        helper.setText(R.id.tv_money,item.getTeamMoney());
        helper.setText(R.id.tv_point,item.getTeamIntergral());
    }
}
