/*
 * Lists product categories as image-and-name tiles. A tap reports the bean to an optional listener
 * and then always opens the category screen for that bean's id. Views are bound into Holder by
 * ButterKnife, and the list is read directly through get and size.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.home.entity.ProductClassifyListBean;
import com.quaratra.pointshops.utils.IntentUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeShopClassifyAdapter extends RecyclerView.Adapter<HomeShopClassifyAdapter.Holder> {
    OnItemClickListener onItemClickListener;
    /**
     * Replaced by the constructor's list, which is stored as given; callers that change it must
     * notify the adapter.
     */
    List<ProductClassifyListBean> data = new ArrayList<>();
    Context context;

    public HomeShopClassifyAdapter(Context context, List<ProductClassifyListBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_home_classify without attaching it to parent, leaving the RecyclerView to
        // attach it.
        return new Holder(View.inflate(parent.getContext(), R.layout.item_home_classify, null));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Declared final so the click listener below captures this row's bean.
        final ProductClassifyListBean bean = data.get(position);
        holder.tvTitle.setText(bean.getClassifyName());

        Glide.with(context)
                .load(bean.getClassifyImg())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .centerInside()
                .into(holder.ivImg);
        holder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(bean);
                }
                // Navigation runs after the listener call, so the listener cannot stop it. The
                // second argument to IntentToClassify is passed as empty text.
                String id = bean == null ? "" : bean.getId();
                IntentUtils.IntentToClassify(context, id, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(ProductClassifyListBean bean);
    }

    /**
     * Fields are left non-private so the binding class can assign them, and ButterKnife.bind fills
     * them from itemView when the holder is constructed.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_classify_img)
        RoundedImageView ivImg;
        @BindView(R.id.item_classify_tv)
        TextView tvTitle;
        @BindView(R.id.cl_root)
        ConstraintLayout clRoot;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
