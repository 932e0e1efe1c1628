/*
 * Lists blind box categories, each row titled with the category name and holding a two-column grid
 * of that category's boxes. Every bind builds a fresh HomeBoxAdapter for the grid and wires two
 * actions. The open button requires a login, then asks for confirmation before passing the box id
 * to OnOpenTipListener. A tap on the box itself opens BoxDetailActivity with the box id and cost.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.dialog.CommonTipDialog;
import com.quaratra.pointshops.entity.BoxListBean;
import com.quaratra.pointshops.listener.CommonLRClickListener;
import com.quaratra.pointshops.ui.home.BoxDetailActivity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.quaratra.pointshops.utils.UserUtils;

import java.util.List;

public class HomeBoxListAdapter extends BaseQuickAdapter<BoxListBean, BaseViewHolder> {
    /**
     * Receives the id of a box the user confirmed opening; while unset, confirming does nothing.
     */
    OnOpenTipListener onOpenTipListener;
    Context context;

    public HomeBoxListAdapter(Context context, List<BoxListBean> list) {
        super(R.layout.item_box_list, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BoxListBean boxListBean) {
        baseViewHolder.setText(R.id.item_title, boxListBean.getClassifyName());
        List<BoxListBean.RecordsBean> classifyList = boxListBean.getRecords();
        // A new layout manager and adapter are made on every bind because the nested RecyclerView
        // is reused for whichever category the row now shows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(gridLayoutManager);
        HomeBoxAdapter homeBoxAdapter = new HomeBoxAdapter(getContext(), classifyList);
        recyclerView.setAdapter(homeBoxAdapter);

        // Only item_open is registered, so the child-click listener fires for the open button
        // alone.
        homeBoxAdapter.addChildClickViewIds(R.id.item_open);
        homeBoxAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Login is checked before the view id, so a logged-out user is sent to login and
                // no dialog appears.
                if (!UserUtils.getInstance().isLogin()) {
                    //跳转登录
                    IntentUtils.IntentToLogin(context);
                    return;
                }
                if (view.getId() == R.id.item_open) {
                    CommonTipDialog commonTipDialog = new CommonTipDialog(context);
                    commonTipDialog.getTvLeft().setTextColor(ColorUtils.getColor(R.color.C66_66_66));
                    commonTipDialog.getTvLeft().setBackgroundResource(R.drawable.shape_corner_line_ed);
                    commonTipDialog.getTvRight().setBackgroundResource(R.drawable.shape_corner_gradient_red);
                    commonTipDialog.getTvTitle().setTextSize(16);
                    // The title embeds the box's points cost, so a cost of 100 reads
                    // "确定要花费100积分抽盲盒么？". position indexes classifyList, the same list the grid
                    // adapter was given.
                    commonTipDialog.setTitle("确定要花费" + classifyList.get(position).getConsumeIntergral() + "积分抽盲盒么？")
                            .setLrClickListener(new CommonLRClickListener() {
                                @Override
                                public void onRightClick(String s) {
                                    if (onOpenTipListener != null) {
                                        onOpenTipListener.onOpenTip(classifyList.get(position).getId());
                                    }
                                }

                                @Override
                                public void onLeftClick(String s) {

                                }
                            }).show();

                }
            }
        });

        homeBoxAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read back from the adapter and null-checked before use.
                BoxListBean.RecordsBean data = (BoxListBean.RecordsBean) adapter.getItem(position);
                if (data != null) {
                    Intent intent = new Intent(context, BoxDetailActivity.class);
                    // BoxDetailActivity receives the box id under "id" and its cost under "point",
                    // both taken as the record gives them.
                    intent.putExtra("id", data.getId());
                    intent.putExtra("point", data.getConsumeIntergral());
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setOnOpenTipListener(OnOpenTipListener onOpenTipListener) {
        this.onOpenTipListener = onOpenTipListener;
    }

    public interface OnOpenTipListener {
        void onOpenTip(String id);
    }
}
