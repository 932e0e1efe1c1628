/*
 * Shows a list of delivery addresses in a RecyclerView, one row per UserAddressBean with name,
 * phone, area plus detail, and a selected marker on the default address. Row taps, delete and
 * set-default are handed to the listener given to setOnItemClickListener, while edit opens
 * ReceivingAddressActivity itself for a result. The list reference is shared with the caller, and
 * setList swaps it and redraws every row. The context has to be a GoodsAddrsActivity, since the
 * edit button casts it to start the activity.
 */
package com.quaratra.pointshops.ui.address.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.ui.address.GoodsAddrsActivity;
import com.quaratra.pointshops.ui.address.ReceivingAddressActivity;

import java.io.Serializable;
import java.util.List;

public class GoodsAddrAdapter extends RecyclerView.Adapter<GoodsAddrAdapter.MyViewHolder> {

    private final RecyclerView mRecyclerView;
    /**
     * Optional; every callback checks it for null, so taps do nothing until a listener is set.
     */
    SpendDetialClickListener mItemClickListener;
    //上下文
    private Context mContext;
    /**
     * Holds the list object that was passed in, not a copy, so later changes by the caller show up
     * on the next bind.
     */
    private List<UserAddressBean> listChild;
    private String uid = null;


    public GoodsAddrAdapter(Context context, List<UserAddressBean> list, String uid, RecyclerView mRecyclerView) {
        this.mContext = context;
        this.listChild = list;
        this.uid = uid;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Replaces the whole list and rebinds all rows; passing null shows zero rows through
     * getItemCount.
     */
    public void setList(List<UserAddressBean> listChild) {
        this.listChild = listChild;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SpendDetialClickListener onItemClickListener) {
        mItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_addrs, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.username.setText(listChild.get(position).getUserName());
        holder.userPhone.setText(listChild.get(position).getUserPhone());
        // Area and detail are joined with no separator, so "A" and "B" display as "AB".
        holder.address.setText(listChild.get(position).getAddressArea() + listChild.get(position).getAddressDetail());
        // equals is called on getDefaultType(), so a null default type throws here; "1" marks the
        // default and selects the marker image.
        if (listChild.get(position).getDefaultType().equals("1")) {
            holder.cbCheck.setSelected(true);
        } else {
            holder.cbCheck.setSelected(false);
        }
        // Each listener captures the position passed to this bind, so it reports the row's index
        // as of binding; rebinding installs fresh listeners.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ReceivingAddressActivity.class);
                if (null != listChild) {
                    // The whole bean goes along as Serializable with type "1", and the result for
                    // request code 302 returns to the hosting activity.
                    intent.putExtra("UserAddress", (Serializable) listChild.get(position));
                    intent.putExtra("type", "1");
                    ((GoodsAddrsActivity) mContext).startActivityForResult(intent, 302);
                }
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemDelete(position);
                }
            }
        });
        holder.llDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the address that is already default ("1") does nothing; TextUtils.equals
                // also tolerates a null type here, unlike the check during binding.
                if (!TextUtils.equals(listChild.get(position).getDefaultType(), "1")) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSetDefault(position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listChild == null ? 0 : listChild.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor and stay set for the
     * holder's life.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_user_phone)
        TextView userPhone;

        @BindView(R.id.tv_address)
        TextView address;

        @BindView(R.id.tv_set_default)
        TextView defaultV;

        @BindView(R.id.goods_addr_edit)
        RelativeLayout edit;

        @BindView(R.id.goods_addr_delete)
        TextView delete;

        @BindView(R.id.tv_user_name)
        TextView username;


        @BindView(R.id.item_cart_cb)
        ImageView cbCheck;
        @BindView(R.id.ll_default)
        LinearLayout llDefault;

        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each callback receives the position captured when the row was last bound.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);

        void onItemDelete(int position);

        void onItemSetDefault(int position);
    }
}
