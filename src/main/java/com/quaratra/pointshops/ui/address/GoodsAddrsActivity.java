/*
 * Lists the user's addresses for picking, deleting, setting as default or adding. initView builds
 * the adapter over the list; initData fetches the addresses with getUserAddress and swaps them
 * into the adapter. Delete and set-default each take a fresh callback from reload that refetches,
 * and returning from the add screen with request code 302 also refetches.
 */
package com.quaratra.pointshops.ui.address;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.AddressListBean;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.entity.LzyResponse;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.ui.address.adapter.GoodsAddrAdapter;
import com.quaratra.pointshops.utils.LiveDataBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses. With "state" "choose" a tap picks one: "type" "submit" posts it
 * on "addresssubmit", otherwise it is returned with result code 200 as "UserAddress".
 */
public class GoodsAddrsActivity extends BaseActivity {

    private GoodsAddrAdapter adapter;
    /**
     * Each successful fetch replaces this field rather than filling it. The click handlers read
     * positions from it, so it must stay the list the adapter shows, which initData keeps true by
     * passing the new list to setList.
     */
    private List<UserAddressBean> list = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_addrs;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_add_address).setOnClickListener(v ->
                startActivityForResult(new Intent(this, ReceivingAddressActivity.class), 302));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsAddrAdapter(this, list, mUtils.getUid(), recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GoodsAddrAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside choose mode a tap does nothing; an address is picked only when the
                // opener asked for one.
                if (!"choose".equals(getIntent().getStringExtra("state"))) return;
                UserAddressBean address = list.get(position);
                if ("submit".equals(getIntent().getStringExtra("type"))) {
                    LiveDataBus.get().with("addresssubmit", UserAddressBean.class).postValue(address);
                } else {
                    // The result code is 200, not RESULT_OK, so the opener must check for 200.
                    setResult(200, new Intent().putExtra("UserAddress", address));
                }
                finish();
            }

            @Override
            public void onItemDelete(int position) {
                HttpUtils.deleteUserAddress(list.get(position).getId(), reload());
            }

            @Override
            public void onItemSetDefault(int position) {
                HttpUtils.defaultUserAddress(list.get(position).getId(), reload());
            }
        });
    }

    /**
     * Builds a fresh callback for each request. On a non-200 code it shows the server message, but
     * it reloads in both cases, so the list matches the server's state either way.
     */
    private JsonCallback<BaseEntity<String>> reload() {
        return new JsonCallback<BaseEntity<String>>() {
            @Override
            public void onSuccess(Response<BaseEntity<String>> response) {
                if (!TextUtils.equals(response.body().getCode(), "200")) {
                    ToastUtils.showShort(response.body().getMessage());
                }
                initData();
            }
        };
    }

    @Override
    protected void initData() {
        HttpUtils.getUserAddress(new JsonCallback<LzyResponse<AddressListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AddressListBean>> response) {
                LzyResponse<AddressListBean> body = response.body();
                // LzyResponse carries an int code, unlike BaseEntity's string "200" that reload
                // checks.
                if (body.code == 200) {
                    list = body.result.getRecords();
                    adapter.setList(list);
                    // The empty view is looked up on each load and shown only when the fetched
                    // list is empty.
                    findViewById(R.id.empty_view).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    ToastUtils.showShort(body.msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 302) initData();
    }
}
