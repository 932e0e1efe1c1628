/*
 * Binds each mining prop to one page of the selection banner. onCreateHolder inflates the page
 * layout, and onBindView loads the prop image and fills a page counter, the name, the rate and a
 * price label.
 */
package com.quaratra.pointshops.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.MyApplication;
import com.quaratra.pointshops.ui.home.entity.MainPropsEntity;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class SelectDaojuAdapter extends BannerAdapter<MainPropsEntity.MiningPropsListBean, SelectDaojuAdapter.TopBannerHolder> {

    public SelectDaojuAdapter(List<MainPropsEntity.MiningPropsListBean> datas) {
        super(datas);
    }

    @Override
    public TopBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new TopBannerHolder(BannerUtils.getView(parent, R.layout.item_banner_daoju));
    }

    @Override
    public void onBindView(TopBannerHolder holder, MainPropsEntity.MiningPropsListBean data, int position, int size) {
        // Loads through the application context, so the request is not tied to the dialog's
        // lifecycle. The default icon shows while loading and on error.
        Glide.with(MyApplication.getContext())
                .load(data.getPropsImg())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .centerInside()
                .into(holder.ivBg);
        // The integer addition runs before the string join, so position 0 of size 3 reads "1/3".
        holder.tvNum.setText(position + 1 + "/" + size);

        holder.tvTitle.setText(data.getPropsName());
        holder.tvRate.setText("产率：" + data.getEfficiency() + "积分/秒");
        String price;
        // Only the exact string "0.00" gets the free label; any other value, including "0", is
        // shown with the currency sign in front.
        if ("0.00".equals(data.getPayMoney())) {
            price = "免费";
        } else {
            price = "￥" + data.getPayMoney();
        }
        holder.tvPrice.setText(price);
    }


    /**
     * Inner holder that looks up the page's views once, so binding needs no lookups.
     */
    class TopBannerHolder extends RecyclerView.ViewHolder {

        public ImageView ivBg;
        public TextView tvNum;
        public TextView tvTitle;
        public TextView tvRate;
        public TextView tvPrice;

        public TopBannerHolder(View view) {
            super(view);
            ivBg = view.findViewById(R.id.item_iv);
            tvNum = view.findViewById(R.id.tv_num);
            tvTitle = view.findViewById(R.id.tv_title);
            tvRate = view.findViewById(R.id.tv_rate);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }
}
