/*
 * Builds an XPopup sheet that slides up from the bottom for choosing a product's SKU and quantity
 * before buying. Calls must go setContext, then initDialog, then showDialog: initDialog needs the
 * context for the builder, and showDialog needs the popup that initDialog creates. When the
 * popup's onCreate runs, it checks the first value of every spec key, joins their ids into a comma
 * list, finds the SKU whose comb string equals that list, and shows its image and price. Later
 * spec changes, the quantity controls and the buy button all read and write the shared fields
 * productSkuBean, idComb, num and maxNum.
 */
package com.quaratra.pointshops.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.goods.adapters.GoodsSkuAdapter;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.ui.goods.entity.ProductSkuBean;
import com.quaratra.pointshops.ui.goods.entity.SkuListEntity;
import com.quaratra.pointshops.utils.GlideUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SelectedGoodsDialog {

    private Context mContext;
    private BasePopupView basePopupView;
    private OnItemClickListener onItemClickListener;

    public OnClickListener onClickListener;
    /**
     * The SKU whose comb matched the current choice; it stays null until a match, and the buy
     * click passes nothing while it is null.
     */
    ProductSkuBean productSkuBean = null;
    /**
     * Comma-joined value ids of the current choice, compared as text against each comb string.
     */
    String idComb = "";

    /**
     * Purchase quantity, kept at 1 or more by the reduce control. initDialog does not reset it, so
     * it carries over unless a default SKU match sets it back to 1.
     */
    int num = 1;
    /**
     * Per-purchase limit; -1 means no limit was given.
     */
    int maxNum = -1;

    private SelectedGoodsDialog instance;
    public SelectedGoodsDialog setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public SelectedGoodsDialog initDialog(SkuListEntity skuListEntity) {
        // Reset so a second initDialog does not append to the previous combination, nor keep the
        // previous product's SKU or limit.
        idComb = "";
        productSkuBean = null;
        maxNum = -1;
        // The buy click never calls dismiss, so the sheet stays open after it; the close view and
        // outside touches dismiss it.
        basePopupView = new XPopup.Builder(mContext).dismissOnTouchOutside(true).autoDismiss(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .asCustom(new BasePopupView(mContext) {
                    @Override
                    protected int getInnerLayoutId() {
                        return R.layout.dialog_select_goods;
                    }

                    @Override
                    protected void onCreate() {
                        super.onCreate();
                        // The entity is read here, when XPopup creates the popup, not when
                        // initDialog runs.
                        final ProductBean product = skuListEntity.getProduct();
                        String max = product.getMaximumPurchase();
                        // An empty or missing limit leaves maxNum at -1, which the add control
                        // treats as unlimited.
                        if(!TextUtils.isEmpty(max)){
                            maxNum = Integer.parseInt(max);
                        }
                        // 产品名称
                        TextView tv_item_goods_title = findViewById(R.id.item_goods_title);
                        tv_item_goods_title.setText(product.getProductName());
                        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                basePopupView.dismiss();
                            }
                        });
                        RecyclerView rvContainer = findViewById(R.id.recyclerView_sku);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                        rvContainer.setLayoutManager(layoutManager);
                        // 绑定 sku
                        final GoodsSkuAdapter adapter = new GoodsSkuAdapter(mContext, skuListEntity.getProductSpecKeyList());
                        rvContainer.setAdapter(adapter);

                        //设置默认选定值
                        List<SkuListEntity.ProductSpecKeyListBean> specKeyList = skuListEntity.getProductSpecKeyList();
                        // Each spec key adds the id of its first value, and keys with a null value
                        // list add nothing. With keys holding values [12, 13] and [40, 41], this
                        // checks 12 and 40 and builds "12,40,".
                        for (SkuListEntity.ProductSpecKeyListBean entity : specKeyList) {
                            List<SkuListEntity.ProductSpecKeyBean> productSpecValueList = entity.getProductSpecValueList();
                            if(productSpecValueList != null){
                                for (int i = 0; i < productSpecValueList.size(); i++) {
                                    SkuListEntity.ProductSpecKeyBean bean = productSpecValueList.get(i);
                                    if (i == 0) {
                                        bean.isCheck = true;
                                        idComb = idComb + bean.valueId + ",";
                                    } else {
                                        bean.isCheck = false;
                                    }
                                }
                            }

                        }
                        // Drops the trailing comma, giving "12,40"; when no key had values, idComb
                        // stays empty.
                        if (!TextUtils.isEmpty(idComb)) {
                            idComb = idComb.substring(0, idComb.length() - 1);
                        }

                        //获取默认规格的价格
                        final List<SkuListEntity.CombListBean> combList = skuListEntity.getCombList();
                        // The match is on exact text, so comb strings must list the ids in
                        // spec-key order, separated by plain commas. When several entries match
                        // the last one wins; when none match, productSkuBean stays null.
                        for (int i = 0; i < combList.size(); i++) {
                            SkuListEntity.CombListBean combListBean = combList.get(i);
                            if (TextUtils.equals(idComb, combListBean.getComb())) {
                                productSkuBean = combListBean.getProductSku();
                                num = 1;
                            }
                        }
                        // The adapter reports the new comma list after each change. The sheet
                        // updates only on an exact comb match; otherwise the previously matched
                        // SKU stays in productSkuBean and on screen.
                        adapter.setOnCheckListener(new GoodsSkuAdapter.OnCheckListener() {
                            @Override
                            public void onCheck(String combString) {
                                idComb = combString;
                                for (int i = 0; i < combList.size(); i++) {
                                    SkuListEntity.CombListBean combListBean = combList.get(i);

                                    if (TextUtils.equals(idComb, combListBean.getComb())) {
                                        productSkuBean = combListBean.getProductSku();

                                        RoundedImageView imageView = findViewById(R.id.item_goods_img);
                                        GlideUtils.loadHeadImage(mContext, productSkuBean.getSkuImg(),
                                                imageView);
                                        //获取所选规格的价格
                                        String SkuIntergral = "0";
                                        String SkuPrice = "0";
                                        // Empty or null amounts show as "0" in the combined price
                                        // label.
                                        if (!TextUtils.isEmpty(productSkuBean.getSkuIntergral())) {
                                            SkuIntergral = productSkuBean.getSkuIntergral();
                                        }
                                        if (!TextUtils.isEmpty(productSkuBean.getSkuPrice())) {
                                            SkuPrice = productSkuBean.getSkuPrice();
                                        }
                                        TextView tv_item_goods_price = findViewById(R.id.item_goods_price);
                                        tv_item_goods_price.setText(SkuIntergral + "积分+" + SkuPrice + "元");
                                    }
                                }
                            }
                        });

                        // 确定购买
                        findViewById(R.id.dialog_goods_buy).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Needs both a listener and a matched SKU; otherwise the tap does
                                // nothing.
                                if (onClickListener != null && productSkuBean != null) {
                                    onClickListener.onClick(productSkuBean,num);
                                }
                            }
                        });
                        // Without a default SKU the image and price wait for a valid choice; the buy
                        // button and quantity controls are bound all the same.
                        if (productSkuBean != null) {
                            // 图片
                            RoundedImageView imageView = findViewById(R.id.item_goods_img);
                            GlideUtils.loadHeadImage(mContext, productSkuBean.getSkuImg(),
                                    imageView);
                            //获取默认规格的价格
                            String SkuIntergral = "0";
                            String SkuPrice = "0";
                            if (!TextUtils.isEmpty(productSkuBean.getSkuIntergral())) {
                                SkuIntergral = productSkuBean.getSkuIntergral();
                            }
                            if (!TextUtils.isEmpty(productSkuBean.getSkuPrice())) {
                                SkuPrice = productSkuBean.getSkuPrice();
                            }

                            TextView tv_item_goods_price = findViewById(R.id.item_goods_price);
                            tv_item_goods_price.setText(SkuIntergral+ "积分+" + SkuPrice + "元");
                            Integer.parseInt(productSkuBean.getSkuNum());
                        }

                        TextView addView = findViewById(R.id.iv_add);
                        TextView tvReduce = findViewById(R.id.iv_reduce);
                        TextView tvNum = findViewById(R.id.tv_num_edit);
                        // num is a field, so this shows whatever value it holds when the popup is
                        // created.
                        tvNum.setText(num+"");
                        addView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With maxNum 3, presses take num from 1 to 2 to 3, and the next
                                // press only shows a toast. A limit of 0 or 1 blocks every
                                // increase.
                                if (maxNum == -1) {
                                    num = num + 1;
                                    tvNum.setText(num+"");
                                    tvReduce.setTextColor(Color.parseColor("#333333"));
                                } else {
                                    if (num < maxNum) {
                                        num = num + 1;
                                        tvNum.setText(num+"");
                                        tvReduce.setTextColor(Color.parseColor("#333333"));
                                    }else{
                                        ToastUtils.showShort("不能购买更多了~");
                                    }
                                }
                            }
                        });
                        // The reduce control starts in the dimmed color at the minimum and in the
                        // normal color above it.
                        if(num <= 1){
                            tvReduce.setTextColor(Color.parseColor("#999999"));
                        }else{
                            tvReduce.setTextColor(Color.parseColor("#333333"));
                        }
                        tvReduce.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The quantity never goes below 1; at 1 a press only shows a
                                // toast.
                                if(num <= 1){
                                    tvReduce.setTextColor(Color.parseColor("#999999"));
                                    ToastUtils.showShort("最少选择一个");
                                }else{
                                    tvReduce.setTextColor(Color.parseColor("#333333"));
                                    num = num - 1;
                                    tvNum.setText(num+"");
                                    // Dims the control again once the decrement reaches 1.
                                    if(num <= 1){
                                        tvReduce.setTextColor(Color.parseColor("#999999"));
                                    }else{
                                        tvReduce.setTextColor(Color.parseColor("#333333"));
                                    }
                                }
                            }
                        });
                    }
                });
        return this;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnItemViewClickListener(OnItemClickListener itemViewClickListener) {
        this.onItemClickListener = itemViewClickListener;
    }

    /**
     * initDialog must run first, since basePopupView is only assigned there; a popup that is
     * already showing is left as it is.
     */
    public SelectedGoodsDialog showDialog() {
        if (!basePopupView.isShow()) {
            basePopupView.show();
        }
        return this;
    }

    /**
     * Receives the matched SKU and the current quantity from the buy click.
     */
    public interface OnClickListener {
        void onClick(ProductSkuBean productSkuBean, int buyNum);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int sku_position);
    }
}
