/*
 * Shows a product's reviews in a paged, pull-to-refresh list under a row of five filter tabs.
 * initData first fetches the per-category counts, and only when that reply carries a result are
 * the tabs built and autoRefresh started, which runs onRefresh and so getData for page 1. A pull
 * or a tab tap resets page to 1, and load-more increments it. getData then requests that page for
 * the current sortPraise. Tapping one of a row's three thumbnails opens every image of that review
 * in a full-screen pager through showBig and showBigImages.
 */
package com.quaratra.pointshops.ui.judge;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.CommentTitleBean;
import com.quaratra.pointshops.entity.GoodsCommentEntity;
import com.quaratra.pointshops.entity.GoodsCommentTitleEntity;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JudgeActivity extends BaseActivity {
    private static final String TAG = "JudgeActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_recyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Handed to JudgeAdapter at construction. getData fills it and then notifies the adapter, and
     * showBig reads rows from it by the clicked position.
     */
    JudgeAdapter mAdapter;
    List<GoodsCommentEntity.RecordsBean> mList;

    private JudgeTitleAdapter titleAdapter;
    /**
     * Starts at 1. getData treats page 1 as a replacement of mList and later pages as appends.
     */
    private int page = 1;//第几页
    /**
     * Also the threshold for ending the list: a first page with fewer than 10 records is marked as
     * having no more data.
     */
    private int pageSize = 10;//每页数据量
    @BindView(R.id.empty_view)
    View empty_view;
    private String productId;
    /**
     * Filled with five tabs by getCommentTitle. A tab's id is its position, 0 to 4, and it becomes
     * sortPraise when tapped.
     */
    private ArrayList<CommentTitleBean> titleList = new ArrayList<>();

    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;

    /**
     * Kept as a string because it is sent straight into the list request and compared with the
     * snapshot taken in getData.
     */
    String sortPraise = "0";//	0 全部 1 有图 2 好评 3 中评 4 差评

    @Override
    protected int getContentView() {
        return R.layout.activity_judge;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        tvTitle.setText("全部评价");

        // Sent with both the title and the list requests. It is null if the launching Intent has
        // no such extra.
        productId = getIntent().getStringExtra("productId");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mCtx);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new JudgeAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Registering the three thumbnail ids routes their taps to the child click listener below.
        // Each case passes the index of the image that thumbnail shows.
        mAdapter.addChildClickViewIds(R.id.goods_judge_iv1);
        mAdapter.addChildClickViewIds(R.id.goods_judge_iv2);
        mAdapter.addChildClickViewIds(R.id.goods_judge_iv3);

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_judge_iv1:
                        showBig(position, 0);
                        break;
                    case R.id.goods_judge_iv2:
                        showBig(position, 1);
                        break;
                    case R.id.goods_judge_iv3:
                        showBig(position, 2);
                        break;
                }

            }
        });

        // Both paths call getData, which reads page and sortPraise at the moment it is called.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter goes up before the request and is rolled back if it fails, so the
                // next load-more asks for the same page again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting from page 1 makes the next successful reply replace mList rather than
                // append to it.
                page = 1;
                getData();
            }
        });
        // The tabs are wired here but stay empty until getCommentTitle returns.
        initTitle();
    }

    /**
     * position is the row position in mList and index is the image index to open at. Rows without
     * images do nothing. With "a,b", index 1 opens on "b".
     */
    private void showBig(int position, int index) {
        List<String> bigImgList;
        String imgs = mList.get(position).getImgs();
        if (!TextUtils.isEmpty(imgs)) {
            // Every image is kept, not only the three the row shows, so the viewer can page
            // through all of them. A review with five images opened from its third thumbnail
            // starts at index 2 of five.
            bigImgList = new ArrayList<>(Arrays.asList(imgs.split(",")));
            showBigImages(bigImgList, index);
        }
    }

    private void initTitle() {
        LinearLayoutManager manager = new LinearLayoutManager(mCtx, RecyclerView.HORIZONTAL, false);
        titleRecyclerView.setLayoutManager(manager);
        titleAdapter = new JudgeTitleAdapter(mCtx, titleList);
        titleRecyclerView.setAdapter(titleAdapter);

        titleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // setSelectPos redraws every tab, so only the tapped one is marked selected.
                titleAdapter.setSelectPos(position);
                // The tab id becomes the filter. Tapping the third tab, for example, sets
                // sortPraise to "2".
                sortPraise = titleList.get(position).getId() + "";

                page = 1;
                getData();

            }
        });

    }

    @Override
    protected void initData() {
        getCommentTitle();

    }

    /**
     * Loads the per-category review counts and builds the five tabs from them. The loading dialog
     * stays up until either callback runs.
     */
    private void getCommentTitle() {
        mLoading.show();
        HttpUtils.productEvaluateTitle(productId, new JsonCallback<BaseEntity<GoodsCommentTitleEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<GoodsCommentTitleEntity>> response) {
                mLoading.dismiss();
                // Both the HTTP status and the body's own code field must be 200. A non-200 body
                // code shows the server's message, while a non-200 HTTP status shows nothing.
                if (response.code() == 200) {
                    BaseEntity<GoodsCommentTitleEntity> body = response.body();
                    if (TextUtils.equals(body.getCode(), "200")) {

                        GoodsCommentTitleEntity entityResult = body.getResult();
                        if (entityResult != null) {

                            // Tab id i is the sortPraise code for that category, so the loop order
                            // must match the codes listed at sortPraise. Each name is a fixed
                            // label followed by that category's count; id 1, for example, uses
                            // getImgNum().
                            for (int i = 0; i < 5; i++) {

                                CommentTitleBean bean = new CommentTitleBean();
                                bean.setId(i);

                                if (i == 0)
                                    bean.setName("全部" + entityResult.getAllNum());
                                else if (i == 1) {
                                    bean.setName("有图" + entityResult.getImgNum());
                                } else if (i == 2) {
                                    bean.setName("好评" + entityResult.getPraiseNum());
                                } else if (i == 3) {
                                    bean.setName("中评" + entityResult.getPertinentNum());
                                } else if (i == 4) {
                                    bean.setName("差评" + entityResult.getDifferenceNum());
                                }

                                titleList.add(bean);
                            }

                            titleAdapter.notifyDataSetChanged();
                            // autoRefresh triggers onRefresh, so the first page of reviews is
                            // requested only after the tabs exist. If the body has no result, no
                            // list request is made here.
                            refreshLayout.autoRefresh();
                        }

                    } else
                        ToastUtils.showShort(body.getMessage());
                }
            }

            @Override
            public void onError(Response<BaseEntity<GoodsCommentTitleEntity>> response) {
                super.onError(response);
                mLoading.dismiss();
                // Any transport failure dismisses the dialog and shows a generic network message.
                ToastUtils.showShort("网络连接异常");
            }
        });
    }

    /**
     * Opens the full-screen viewer at index. Only the last loadStrategy assignment, NetworkAuto,
     * takes effect.
     */
    private void showBigImages(List<String> bigImgList, int index) {
        loadStrategy = ImagePreview.LoadStrategy.AlwaysThumb;
        loadStrategy = ImagePreview.LoadStrategy.NetworkAuto;
        // getInstance returns the library's shared previewer, so every setting below is applied
        // again on each call before start() opens the viewer.
        ImagePreview
                .getInstance()
                .setContext(this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(index)
                .setImageList(bigImgList)
                // 加载策略
                .setLoadStrategy(loadStrategy)
                // 设置缩放动画时长，单位ms
                .setZoomTransitionDuration(300)
                // 是否启动点击关闭
                .setEnableClickClose(true)
                // 是否启动下拉关闭
                .setEnableDragClose(true)
                // 设置关闭按钮图标
                .setCloseIconResId(R.drawable.ic_action_close)
                // 是否显示下载按钮
                .setShowDownButton(false)
                // 设置下载按钮图标
                .setDownIconResId(R.drawable.icon_download_new)
                // 是否显示指示器
                .setShowIndicator(true)
                // 设置图片加载失败的占位图
                .setErrorPlaceHolder(R.drawable.load_failed)
                // 设置大图点击监听
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(Activity activity, View view, int position) {

                    }
                })
                // 设置大图长按监听
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(Activity activity, View view, int position) {
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                })
                // 设置大图滑动监听
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d(TAG, "onPageScrolled: ");
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.d(TAG, "onPageSelected: ");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.d(TAG, "onPageScrollStateChanged: ");
                    }
                })
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View progressLayout, int progress) {
                        Log.d(TAG, "progress: " + progress);
                        ProgressBar progressBar = progressLayout.findViewById(R.id.sh_progress_view);
                        TextView progressText = progressLayout.findViewById(R.id.sh_progress_text);
                        progressBar.setProgress(progress);
                        progressText.setText(progress + "%");

                    }

                    @Override
                    public void finish(View progressLayout) {
                        Log.d(TAG, "finish: ");
                    }
                })
                // 开始预览
                .start();
    }

    /**
     * Requests one page of reviews for the current page and sortPraise. On success, page 1
     * replaces mList and later pages are appended. An empty page 1 shows the empty view, and an
     * empty later page ends load-more. On a server or transport failure, a page above 1 is stepped
     * back.
     */
    private void getData() {
        // A reply for an earlier page or tab than the one now asked for is dropped.
        final int requestPage = page;
        final String requestSort = sortPraise;
        // Hides the empty view and clears any earlier no-more-data state before each request, so a
        // newly chosen tab can load more again.
        showEmpty(false);
        refreshLayout.resetNoMoreData();
        HttpUtils.productEvaluateList(page + "", pageSize + "", productId, sortPraise, new JsonCallback<BaseEntity<GoodsCommentEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<GoodsCommentEntity>> response) {
                // Example: the user switches from tab 1 to tab 2 while tab 1's page 3 is loading.
                // page is now 1 and sortPraise is "2", so this reply is discarded, and the
                // indicators are left for the newer request to close.
                if (requestPage != page || !requestSort.equals(sortPraise)) return;
                if (response.code() == 200) {
                    BaseEntity<GoodsCommentEntity> body = response.body();
                    if (TextUtils.equals(body.getCode(), "200")) {
                        GoodsCommentEntity result = body.getResult();

                        if (result != null) {

                            List<GoodsCommentEntity.RecordsBean> list = result.getRecords();
                            if (list != null && list.size() > 0) {
                                showEmpty(false);
                                if (page == 1) {
                                    mList.clear();
                                    mList.addAll(list);
                                    // A short first page means there is nothing more to load. With
                                    // pageSize 10, seven records end the list here, while exactly
                                    // ten still allow one more load that may come back empty.
                                    if (list.size() < pageSize) {
                                        refreshLayout.finishRefreshWithNoMoreData();
                                    }
                                } else {
                                    mList.addAll(list);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (page == 1) {
                                    showEmpty(true);
                                } else {
                                    refreshLayout.finishLoadMoreWithNoMoreData();

                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort(body.getMessage());
                        if (page > 1) page--;
                    }
                } else {
                    ToastUtils.showShort(response.message());
                    if (page > 1) page--;
                }

                // The same request serves pull-to-refresh, load-more and tab taps, so both
                // indicators are closed.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Response<BaseEntity<GoodsCommentEntity>> response) {
                super.onError(response);
                if (requestPage != page || !requestSort.equals(sortPraise)) return;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Only a failed first page hides the list behind the empty view. A failed later
                // page keeps the rows already shown.
                showEmpty(page == 1);
                if (page > 1) page--;
            }
        });
    }

    /**
     * Shows exactly one of the two: the list or the empty view.
     */
    private void showEmpty(boolean isShow) {
        mRecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
        empty_view.setVisibility(isShow ? View.VISIBLE : View.GONE);

    }


    /**
     * Bound to the back button and closes the screen.
     */
    @OnClick({R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


}
