/*
 * Lets the user type a query or tap a hot word, and both paths call search. search rejects empty
 * text with a toast, and otherwise opens the product list through IntentUtils.IntentToClassify
 * with an empty class and the text. initData fetches the hot words once and fills the
 * TagFlowLayout only when the reply code is "200".
 */
package com.quaratra.pointshops.ui.home;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.home.entity.SearchHotEntity;
import com.quaratra.pointshops.utils.IntentUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Searches the shop by product name; the hot words can be tapped. The results show in the product
 * list screen.
 */
public class SearchActivity extends BaseActivity {

    private EditText etSearch;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // The input is trimmed first, so text made only of spaces becomes empty and is rejected by
        // search.
        findViewById(R.id.tv_search).setOnClickListener(v -> search(etSearch.getText().toString().trim()));
    }

    @Override
    protected void initData() {
        HttpUtils.getSearchHotList(new JsonCallback<BaseEntity<SearchHotEntity>>() {
            @Override
            public void onSuccess(Response<BaseEntity<SearchHotEntity>> response) {
                BaseEntity<SearchHotEntity> body = response.body();
                // On any other code the tag area stays empty and nothing is shown.
                if (!"200".equals(body.getCode())) return;
                TagFlowLayout hot = findViewById(R.id.flow_layout);
                hot.setAdapter(new TagAdapter<SearchHotEntity.RecordsBean>(body.getResult().getRecords()) {
                    @Override
                    public View getView(FlowLayout parent, int position, SearchHotEntity.RecordsBean word) {
                        // Each tag inflates its own copy of the row layout. The TextView's parent
                        // is the view returned to the flow layout, so the whole tag, not just its
                        // text, takes the click.
                        TextView tag = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_flow_goods, parent, false).findViewById(R.id.tv_name);
                        ((View) tag.getParent()).setOnClickListener(v -> search(word.getSearchName()));
                        tag.setText(word.getSearchName());
                        return (View) tag.getParent();
                    }
                });
            }
        });
    }

    private void search(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort("请输入搜索内容");
            return;
        }
        // Passes "" as the class argument so the list is filtered by the search text alone.
        IntentUtils.IntentToClassify(this, "", text);
    }
}
