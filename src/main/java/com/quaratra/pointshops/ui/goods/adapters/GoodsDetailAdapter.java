/*
 * Shows one product's detail page as a fixed three-row list. Row 0 is a header with an image
 * banner, points, price, sales and postage; row 1 is a comment preview; row 2 is a WebView that
 * loads the product's detail URL. setEntity stores the GoodsDetailEntity and asks for a full
 * rebind, and until then, or while its product is null, binding leaves every row unfilled. The
 * position picks the view type, the type picks the holder class, and onBindViewHolder branches on
 * the holder's class to fill it. The web row is set up through webViewInit and the two private
 * client classes.
 */
package com.quaratra.pointshops.ui.goods.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.entity.GoodsCommentEntity;
import com.quaratra.pointshops.ui.goods.entity.GoodsDetailEntity;
import com.quaratra.pointshops.ui.goods.entity.ProductBean;
import com.quaratra.pointshops.utils.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情adapter
 */
public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs the comment row's nested adapter and layout manager, and is passed to IntentUtils when
     * the comment link is clicked.
     */
    Context context;
    GoodsDetailEntity entity;

    public GoodsDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Every one of the three rows reads from the entity, so all of them are rebound rather than a
     * single item.
     */
    public void setEntity(GoodsDetailEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0 and 1 come from positions 0 and 1; any other type, which with three items means
        // position 2, falls through to the web holder.
        if (viewType == 0) {
            // Inflated with a null root, so this call does not apply layout params from the item
            // XML's root element.
            View v = View.inflate(parent.getContext(), R.layout.item_goods_detial_banner, null);
            return new HolderHeader(v);
        } else if (viewType == 1) {
            View v = View.inflate(parent.getContext(), R.layout.item_goods_detail_comment, null);
            return new HolderComment(v);
        }
            View v = View.inflate(parent.getContext(), R.layout.item_goods_detail_web, null);
            return new HolderBottom(v);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }else if (position == 1){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        // Rows exist before data arrives because the item count is fixed at 3; here they are
        // simply left blank.
        if (entity == null) {
            return;
        }
        ProductBean productBean = entity.getProduct();
        if (productBean == null) {
            return;
        }
        if (holders instanceof HolderHeader) {
            HolderHeader holder = (HolderHeader) holders;
            // The image field is comma-separated: "a.jpg,b.jpg,c.jpg" gives three banner pages and
            // a counter of "1/3". A trailing comma adds no page, because String.split drops
            // trailing empty strings.
            String productListimg = productBean.getProductListimg();
            if (!TextUtils.isEmpty(productListimg)) {
                List<String> bannerList = new ArrayList<>();
                for (String img : productListimg.split(",")) {
                    bannerList.add(img);
                }
                holder.tvBannerNum.setText("1/" + bannerList.size());
                GoodsBannerAdapter adapter = new GoodsBannerAdapter(bannerList);
                holder.goodsDetialBanner.setAdapter(adapter);
                // The counter is 1-based, so selecting page index 2 of 3 shows "3/3".
                holder.goodsDetialBanner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        holder.tvBannerNum.setText((position + 1) + "/" + bannerList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
            // A missing points or price value shows as "0". The price gets a leading "+", so
            // points 100 and price 5 display as "100" and "+5".
            String point = TextUtils.isEmpty(productBean.getProductIntergral()) ? "0" : productBean.getProductIntergral();
            String price = TextUtils.isEmpty(productBean.getProductPrice()) ? "0" : productBean.getProductPrice();

            holder.goodsDetailPoint.setText(point);
            holder.goodsDetailPrice.setText("+" + price);
            holder.goodsDetailTitle.setText(productBean.getProductName());
            // The raw sales value is placed between fixed labels; a null value is concatenated as
            // the text "null".
            holder.tvGoodsSales.setText("已兑" + productBean.getProductSales() + "件");
            // An empty postage value is replaced by a fixed label instead of a number.
            String postage = TextUtils.isEmpty(productBean.getPostage()) ? "免运费" : productBean.getPostage();
            holder.tvGoodDetailYunfei.setText("运费：" + postage);

        } else if (holders instanceof HolderComment) {
            List<GoodsCommentEntity.RecordsBean> productEvaluateVoList = entity.getProductEvaluateVoList();
            // With no comments only the comment link is hidden, and the nested list is left as it
            // was.
            if (productEvaluateVoList == null || productEvaluateVoList.size() == 0) {
                ((HolderComment) holders).goodsDetialComment.setVisibility(View.GONE);
            } else {
                // A new nested adapter and vertical layout manager are built each time this row is
                // bound.
                GoodsCommentAdapter adapter = new GoodsCommentAdapter(context, productEvaluateVoList);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                HolderComment holder = (HolderComment) holders;
                holder.goodsDetialCommentRecyclerview.setLayoutManager(layoutManager);
                holder.goodsDetialCommentRecyclerview.setAdapter(adapter);
                holder.goodsDetialComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the id of the product captured during this bind.
                        IntentUtils.IntentToJudgeActivity(context, productBean.getId());

                    }
                });
                // Made visible explicitly because an earlier bind with no comments may have hidden
                // it.
                holder.goodsDetialComment.setVisibility(View.VISIBLE);
            }
        } else  {
            HolderBottom holder=(HolderBottom)holders;
            // The settings are reapplied and the detail URL is loaded again on each bind of this
            // row.
            webViewInit(holder.goodsDetailWeb);
            holder.goodsDetailWeb.loadUrl(productBean.getProductDetails());
        }
    }

    /**
     * The parameter is cast to WebView, so the caller must pass one. Caching is turned off and the
     * cache is cleared on every call, so each load fetches the page again. The layout algorithm is
     * set more than once; the value chosen by the SDK check below is the one that remains.
     */
    private void webViewInit(View goodsDetailWeb) {
        WebView webView=(WebView)goodsDetailWeb;
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        //关闭缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.getSettings().setBlockNetworkImage(false);
        webView.requestFocus();

        // On API 19 and above, TEXT_AUTOSIZING replaces the NORMAL algorithm set earlier.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webView.setFocusable(false);
    }

    /**
     * 处理页面加载
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * Every navigation is logged and loaded in this same WebView. Returning true tells WebView
         * that the app has handled the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("overrideUrl " + url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            LogUtils.i("pageStarted " + url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        /**
         * The logged height is the view's size before measuring. The measure call then uses
         * UNSPECIFIED for both width and height, so the WebView computes its size without a limit
         * from the parent.
         */
        @Override
        public void onPageFinished(WebView view, String url) {//页面加载完成
            int height = view.getHeight();
            LogUtils.i("我加载结束了========" + url + "==========view的高度" + height);
            LogUtils.i("height的值====" + height);
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED));
            super.onPageFinished(view, url);
        }
    }

    @Override
    public int getItemCount() {
        // Always three rows (header, comments, web), whether or not an entity has been set.
        return 3;
    }

    public class HolderBottom extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detail_web)
        WebView goodsDetailWeb;

        public HolderBottom(@NonNull View itemView) {
            super(itemView);
            // Fills goodsDetailWeb from the item view through the matching _ViewBinding class.
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * 商品详情轮播
     */
    public class HolderHeader extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detial_banner)
        Banner goodsDetialBanner;
        @BindView(R.id.goods_detail_price)
        TextView goodsDetailPrice;
        @BindView(R.id.goods_detail_point)
        TextView goodsDetailPoint;
        @BindView(R.id.tv_goods_sales)
        TextView tvGoodsSales;
        @BindView(R.id.goods_detail_title)
        TextView goodsDetailTitle;
        @BindView(R.id.tv_good_detail_loc)
        TextView tvGoodDetailLoc;
        @BindView(R.id.tv_good_detail_yunfei)
        TextView tvGoodDetailYunfei;
        @BindView(R.id.tv_banner_num)
        TextView tvBannerNum;

        public HolderHeader(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // Casts to ConstraintLayout params, so the banner's parent in the layout must be a
            // ConstraintLayout. The height is set to the screen width, for example 1080 px on a
            // screen 1080 px wide.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) goodsDetialBanner.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            layoutParams.height = screenWidth;
            goodsDetialBanner.setLayoutParams(layoutParams);
        }
    }


    public class HolderComment extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_detial_comment_num)
        TextView goodsDetialCommentNum;
        @BindView(R.id.goods_detial_comment)
        TextView goodsDetialComment;
        @BindView(R.id.goods_detial_comment_recyclerview)
        RecyclerView goodsDetialCommentRecyclerview;
        @BindView(R.id.ll_comment_root)
        LinearLayout llCommentRoot;

        public HolderComment(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }




    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }



}
