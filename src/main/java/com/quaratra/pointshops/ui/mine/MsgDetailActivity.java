/*
 * Shows one notice passed in the intent under the key "MsgBean": its title, time and content. If
 * the notice is marked unread ("0"), initView reports it read to the server, and a "200" reply
 * posts its id on the LiveDataBus channel "isReadMsg". The back icon closes the screen.
 */
package com.quaratra.pointshops.ui.mine;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.mine.entity.MsgBean;
import com.quaratra.pointshops.utils.LiveDataBus;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.Response;

public class MsgDetailActivity extends BaseActivity {
    @BindView(R.id.item_title)
    TextView itemTitle;
    @BindView(R.id.item_time)
    TextView itemTime;
    @BindView(R.id.item_content)
    TextView itemContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).titleBar(R.id.toolbar).statusBarDarkFont(true).init();
        // Without this extra, bean is null, the text views keep their layout contents and no read
        // request is sent.
        MsgBean.RecordsBean bean = (MsgBean.RecordsBean) getIntent().getSerializableExtra("MsgBean");
        if (bean != null) {
            itemTitle.setText(bean.getNoticeTitle());
            itemTime.setText(bean.getCreateTime());
            itemContent.setText(bean.getNoticeContent());
            // Only the string "0" counts as unread; any other value, null included, skips the
            // request.
            if (TextUtils.equals("0",bean.getIsRead())){
                postRead(bean.getId());
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
    private void postRead(String id){
        HttpUtils.postAnnouncementRead(id, new JsonCallback<BaseEntity>() {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                // Failures are not handled: the id is posted only after both HTTP success and a
                // body code of "200".
                if (response.isSuccessful()){
                    BaseEntity body = response.body();
                    String code = body.getCode();
                    if ("200".equals(code)){
                        LiveDataBus.get().with("isReadMsg").postValue(id);
                    }
                }
            }
        });
    }
}
