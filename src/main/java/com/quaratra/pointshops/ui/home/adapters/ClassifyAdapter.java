/*
 * Shows a single-select list of product categories headed by a synthetic "全部" entry with an empty
 * id. curBean holds the selection. convert highlights the row whose id equals it with the marker
 * image and accent color. A tap makes that row current, redraws every row, then reports the bean
 * to the listener. setCurBean lets callers move the selection from outside.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.home.entity.ProductClassifyListBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifyAdapter extends BaseQuickAdapter<ProductClassifyListBean, BaseViewHolder> {
    OnItemClickListener onItemClickListener;
    int curPos = 0;
    /**
     * Selection is matched by id rather than by object, so a selected id stays highlighted after
     * setData supplies a new list containing the same id.
     */
    ProductClassifyListBean curBean;

    List<ProductClassifyListBean> listData = new ArrayList<>();
    Context context;


    /**
     * The same list goes to super and then to setData, which inserts the "全部" entry into it.
     */
    public ClassifyAdapter(Context context, List<ProductClassifyListBean> listData) {
        super(R.layout.item_classify_text, listData);
        this.listData = listData;
        this.context = context;
        setData(listData);
    }

    public void setData(List<ProductClassifyListBean> listData) {
        this.listData = listData;
        // Each call inserts a new entry at index 0 of the list passed in, so the list must be
        // mutable: a fixed-size or unmodifiable list makes add throw
        // UnsupportedOperationException.
        ProductClassifyListBean productClassifyListBean = new ProductClassifyListBean();
        productClassifyListBean.setId("");
        productClassifyListBean.setClassifyName("全部");
        this.listData.add(0, productClassifyListBean);
        // Only a call made with no selection yet picks the "全部" entry as the default; later calls
        // keep the current selection.
        if (curBean == null) {
            curBean = productClassifyListBean;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductClassifyListBean productClassifyListBean) {
        baseViewHolder.setText(R.id.item_title, productClassifyListBean.getClassifyName());
        // curBean is set during construction, so it is non-null here, and the "全部" entry's empty
        // id matches only rows whose id is also "".
        if (curBean.getId().equals(productClassifyListBean.getId())) {
            baseViewHolder.getView(R.id.item_img).setVisibility(View.VISIBLE);
            baseViewHolder.setTextColor(R.id.item_title, ColorUtils.getColor(R.color.CFA1E39));
        } else {
            baseViewHolder.setTextColor(R.id.item_title, ColorUtils.getColor(R.color.C66_66_66));
            baseViewHolder.getView(R.id.item_img).setVisibility(View.INVISIBLE);
        }

        baseViewHolder.getView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is updated before the listener runs, so a listener calling getCurBean
                // sees the tapped bean.
                curBean = productClassifyListBean;
                curPos = baseViewHolder.getLayoutPosition();
                // Every row is redrawn so the previously highlighted row loses its marker and
                // color.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(productClassifyListBean);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProductClassifyListBean getCurBean() {
        return curBean;
    }

    public void setCurBean(ProductClassifyListBean curBean) {
        this.curBean = curBean;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void itemClick(ProductClassifyListBean bean);
    }
}
