/*
 * Renders one row per product spec key, each with a flow of tag chips for that key's values, and
 * lets the user pick one value per key. A chip click marks that chip checked and its siblings
 * unchecked, then rebuilds ids from the checked values of every key in data. It reports the result
 * to the OnCheckListener and redraws the chips so their backgrounds follow the new isCheck flags.
 * Selection state lives in the beans' isCheck fields, which this adapter both reads and writes.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.goods.entity.SkuListEntity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsSkuAdapter extends BaseQuickAdapter<SkuListEntity.ProductSpecKeyListBean, BaseViewHolder> {
    /**
     * Comma-joined ids of all selected values; empty until a selection is made, then updated on
     * each click.
     */
    private String ids="";
    OnCheckListener onCheckListener;

    public String getIds() {
        return ids;
    }

    /**
     * The same list the base adapter displays; the click handler walks it to collect checked
     * values across all rows.
     */
    List<SkuListEntity.ProductSpecKeyListBean> data=new ArrayList<>();
    Context context;
    public GoodsSkuAdapter(Context context, List<SkuListEntity.ProductSpecKeyListBean> data) {
        super(R.layout.item_sku, data);
        this.context=context;
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuListEntity.ProductSpecKeyListBean item) {
        helper.setText(R.id.item_title,item.getKeyName());
        TagFlowLayout flowLayout=helper.getView(R.id.flow_layout);
        // A new TagAdapter over this key's values is built on each convert, and it reads isCheck
        // to choose each chip's background.
        TagAdapter<SkuListEntity.ProductSpecKeyBean> adapter= new TagAdapter<SkuListEntity.ProductSpecKeyBean>(item.getProductSpecValueList()) {
            @Override
            public View getView(FlowLayout parent, int position, SkuListEntity.ProductSpecKeyBean keyBean) {
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_flow_goods, flowLayout, false);
                TextView tvName=inflate.findViewById(R.id.tv_name);
                tvName.setText(keyBean.valueName);
                if (keyBean.isCheck){
                    tvName.setBackgroundResource(R.drawable.shape_corner_bg_select);
                }else{
                    tvName.setBackgroundResource(R.drawable.shape_corner_bg_gray_3);
                }

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are matched by valueId, so if two values in one key share an id,
                        // both become checked.
                        for (SkuListEntity.ProductSpecKeyBean test:item.getProductSpecValueList()) {
                            if (TextUtils.equals(keyBean.valueId,test.valueId)){
                                test.isCheck=true;
                            }else{
                                test.isCheck=false;
                            }
                        }
                        // Rebuilt from scratch on each click: checked ids 3 and 7 give "3,7,", and
                        // the trailing comma is then cut to leave "3,7".
                        ids="";
                        for (SkuListEntity.ProductSpecKeyListBean allData:data){
                            for (SkuListEntity.ProductSpecKeyBean split:allData.getProductSpecValueList()){
                                if (split.isCheck)
                                    ids+=split.valueId+",";
                            }
                        }
                        // The empty check keeps substring from being called with an end index of
                        // -1 when nothing is checked.
                        if (!TextUtils.isEmpty(ids)){
                            ids=ids.substring(0,ids.length()-1);
                        }
                        // The listener is optional; without one, the result is only kept in ids.
                        if (onCheckListener!=null)
                        onCheckListener.onCheck(ids);
                        // Redraws only this key's chips from their updated flags; the flags of
                        // other keys were not changed by this click.
                        notifyDataChanged();
                    }
                });



                return inflate;
            }
        };
        flowLayout.setAdapter(adapter);
    }




    public interface OnCheckListener{
        void onCheck(String ids);
    }

    public void setOnCheckListener(OnCheckListener onCheckListener){
        this.onCheckListener=onCheckListener;
    }
}
