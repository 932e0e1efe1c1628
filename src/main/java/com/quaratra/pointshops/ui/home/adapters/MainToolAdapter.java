/*
 * Binds each MiningPropsEntity to an item_main_tool card with its name, yield text, price and two
 * images, and runs a per-card countdown for items whose order state is "1". The remaining seconds
 * are the span from nowTime, set through setNowTime before binding, to the item's end time. They
 * are stored in the item's allTimeNum, which a Runnable posted on the shared Handler lowers and
 * redraws once a second. At zero the OnCollectListener receives the item. Each holder keeps its
 * Runnable as a view tag so that rebinding cancels the old one, and removeCallbacks stops all of
 * them.
 */
package com.quaratra.pointshops.ui.home.adapters;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.ui.home.entity.MiningPropsEntity;

import java.util.List;

public class MainToolAdapter extends BaseQuickAdapter<MiningPropsEntity, BaseViewHolder> {


    /**
     * Built with the looper of the thread that creates the adapter; every card's runnable is
     * posted here, so one removeCallbacksAndMessages(null) clears them all.
     */
    Handler handler = new Handler();
    Context context;
    /**
     * Current time string that each countdown starts from; it must be set before cards in state
     * "1" bind, because it is parsed in convert.
     */
    private String nowTime;

    public MainToolAdapter(Context context, List<MiningPropsEntity> data) {
        super(R.layout.item_main_tool, data);
        this.context = context;
    }


    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiningPropsEntity item) {
        helper.setText(R.id.tv_title, item.getPropsName());
        // Example: an allEfficiency of "50" and a produceTime of "24" give "收益：50积分/24小时".
        helper.setText(R.id.tv_rate, "收益：" + item.getAllEfficiency() + "积分/" + item.getProduceTime() + "小时");
        // Only the exact string "0.00" shows as free; any other value, "0" included, is shown
        // after the ¥ sign.
        helper.setText(R.id.tv_price, "0.00".equals(item.getPayMoney()) ? "免费" : "￥" + item.getPayMoney());

        Glide.with(context)
                .load(item.getPropsImg())
                .placeholder(R.mipmap.icon_default)
                .error(R.mipmap.icon_default)
                .centerInside()
                .into((ImageView) helper.getView(R.id.item_iv));

        Glide.with(context)
                .load(item.getCoverImg())
                .placeholder(R.mipmap.icon_blue_bg)
                .error(R.mipmap.icon_blue_bg)
                .centerInside()
                .into((ImageView) helper.getView(R.id.item_bg));


        // Counts the remaining seconds down once per second until zero
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The count is lowered before it is drawn, so a card bound with 5 seconds shows 5
                // at once and 4 after the first tick.
                item.setAllTimeNum(item.getAllTimeNum() - 1);
                helper.setText(R.id.tv_remaining_time, "剩余时间:" + getTime(item.getAllTimeNum()));
                // Ending on exact equality with zero means the listener is told once and the loop
                // stops instead of reposting.
                if (item.getAllTimeNum() == 0) {
                    if (onCollectListener != null) {
                        onCollectListener.onCollect(item);
                    }
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        // A holder that is bound again stops the countdown of its earlier binding first.
        handler.removeCallbacks((Runnable) helper.itemView.getTag(R.id.tv_remaining_time));
        // The tv_remaining_time id serves only as the tag key, which lets the next bind of this
        // holder find this runnable.
        helper.itemView.setTag(R.id.tv_remaining_time, runnable);
        // Default button text; the expired branch below replaces it with the collect text.
        helper.setText(R.id.tv_start, "立即开始");


        if ("1".equals(item.getOrderState())) {
            String createTime = item.getCreateTime();
            long endSec = TimeUtils.getTimeSpan(item.getEndTime(), createTime, 1000);
            // getTimeSpan returns the first time minus the second in the given unit, here 1000 ms,
            // so nowSec is the number of seconds left until the end time; an end of 12:00:00 and a
            // now of 11:58:30 give 90.
            long nowSec = TimeUtils.getTimeSpan(item.getEndTime(), nowTime, 1000);
            long contustomSec = Math.abs(TimeUtils.getTimeSpan(nowTime, createTime, 1000));
            item.setAllTimeNum(nowSec);

            // A positive span shows the countdown and hides the start button. Zero or less means
            // the end time has passed, so the button becomes the collect button and isCollect is
            // set.
            if (nowSec > 0) {
                helper.setText(R.id.tv_remaining_time, "剩余时间:" + getTime(item.getAllTimeNum()));
                handler.postDelayed(runnable, 1000);
                helper.setGone(R.id.tv_remaining_time, false);
                helper.setGone(R.id.tv_start, true);
                helper.setText(R.id.tv_price, "采集中");
            } else {
                helper.setGone(R.id.tv_remaining_time, true);
                helper.setGone(R.id.tv_start, false);
                helper.setText(R.id.tv_start, "立即领取");
                item.isCollect = true;
            }
        } else {
            // Every other order state, null included, just shows the start button with no timer.
            helper.setGone(R.id.tv_remaining_time, true);
            helper.setGone(R.id.tv_start, false);
        }


    }


    // Formats a number of seconds as HH:mm:ss
    private String getTime(long allTime) {
        long hour = 0;
        long mint = 0;
        long second = 0;
        // Example: 3725 seconds give 1 h, 2 min and 5 s, which print as 01:02:05. Each part is
        // padded to two digits, and 100 hours or more print in full.
        if (allTime < 60) {
            second = allTime;
        } else if (allTime < 3600) {
            mint = allTime / 60;
            second = allTime % 60;
        } else {
            hour = allTime / 3600;
            mint = allTime % 3600 / 60;
            second = allTime % 3600 % 60;
        }

        String hourStr = "";
        String minStr = "";
        String secondStr = "";

        if (hour < 10) {
            hourStr = "0" + hour;
        } else {
            hourStr = hour + "";
        }

        if (mint < 10) {
            minStr = "0" + mint;
        } else {
            minStr = mint + "";
        }

        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }

        return hourStr + ":" + minStr + ":" + secondStr;
    }

    /**
     * Stops every countdown, for when the screen that shows the cards is destroyed.
     */
    public void removeCallbacks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Receives the item whose countdown reached zero; when it is null the tick simply stops.
     */
    OnCollectListener onCollectListener;

    public void setOnCollectListener(OnCollectListener onCollectListener) {
        this.onCollectListener = onCollectListener;
    }

    public interface OnCollectListener {
        void onCollect(MiningPropsEntity miningPropsEntity);
    }
}
