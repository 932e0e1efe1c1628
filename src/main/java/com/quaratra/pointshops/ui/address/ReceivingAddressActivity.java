/*
 * Form for adding or editing one address. When "type" is "1", initView fills the fields from the
 * passed address and keeps it in editing, which later switches save to edit mode and supplies the
 * id. pickArea shows a selector dialog that loads each level through getSearchArea. save validates
 * the form, sends one add or edit request, and finishes with RESULT_OK on code "200".
 */
package com.quaratra.pointshops.ui.address;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.Response;
import com.quaratra.pointshops.R;
import com.quaratra.pointshops.base.BaseActivity;
import com.quaratra.pointshops.entity.GetCityBean;
import com.quaratra.pointshops.entity.UserAddressBean;
import com.quaratra.pointshops.listener.CityInterface;
import com.quaratra.pointshops.net.callbck.JsonCallback;
import com.quaratra.pointshops.net.entity.BaseEntity;
import com.quaratra.pointshops.net.entity.LzyResponse;
import com.quaratra.pointshops.net.http.HttpUtils;
import com.quaratra.pointshops.utils.MatchUtils;
import com.quaratra.pointshops.view.address.AddressSelector;

import java.util.List;

/**
 * Adds an address, or edits the "UserAddress" one when "type" is "1". The region is picked level
 * by level: province, city, district.
 */
public class ReceivingAddressActivity extends BaseActivity {

    private EditText etName, etPhone, etDetail;
    private TextView tvArea;
    private CheckBox cbDefault;
    /**
     * Set together, either from the edited address or by a completed pick; save requires
     * addressIds, so a new address cannot be saved without picking a region.
     */
    private String addressIds, addressArea;
    /**
     * Null when adding; when non-null it selects edit mode and supplies the id in save.
     */
    private UserAddressBean editing;

    @Override
    protected int getContentView() {
        return R.layout.activity_receiving_address;
    }

    @Override
    protected void initView() {
        setStatusWhite();
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etDetail = findViewById(R.id.et_detail);
        tvArea = findViewById(R.id.tv_area);
        cbDefault = findViewById(R.id.cb_default);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvArea.setOnClickListener(v -> pickArea());
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        TextView title = findViewById(R.id.tv_title);
        title.setText("新增收货地址");
        if ("1".equals(getIntent().getStringExtra("type"))) {
            // The opener must pass the address along with type "1"; its fields are read right
            // away.
            editing = (UserAddressBean) getIntent().getSerializableExtra("UserAddress");
            title.setText("编辑收货地址");
            etName.setText(editing.getUserName());
            etPhone.setText(editing.getUserPhone());
            etDetail.setText(editing.getAddressDetail());
            tvArea.setText(editing.getAddressArea());
            addressArea = editing.getAddressArea();
            addressIds = editing.getAddressIds();
            cbDefault.setChecked("1".equals(editing.getDefaultType()));
        }
    }

    @Override
    protected void initData() {
    }

    private void pickArea() {
        Dialog dialog = new Dialog(this);
        AddressSelector selector = new AddressSelector(this, null);
        dialog.setContentView(selector);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        selector.setOnItemClickListener((addressSelector, city, parentPosition, position) -> {
            // parentPosition is the level: picks at 0 and 1 load the next level's children by the
            // picked id, and a pick at 2 completes the region.
            if (parentPosition < 2) {
                loadAreas(selector, city.getCityId());
                return;
            }
            StringBuilder ids = new StringBuilder(), names = new StringBuilder();
            for (CityInterface picked : selector.getPicked()) {
                // Example: picked ids 11, 1101 and 110105 give addressIds "11,1101,110105"; the
                // names are appended with no separator into addressArea.
                ids.append(ids.length() == 0 ? "" : ",").append(picked.getCityId());
                names.append(picked.getCityName());
            }
            addressIds = ids.toString();
            addressArea = names.toString();
            tvArea.setText(addressArea);
            dialog.dismiss();
        });
        // A null parent id fetches the first level shown; later levels pass the picked item's id.
        loadAreas(selector, null);
        dialog.show();
    }

    private void loadAreas(AddressSelector selector, String parentId) {
        HttpUtils.getSearchArea(parentId, new JsonCallback<LzyResponse<List<GetCityBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<GetCityBean>>> response) {
                // A non-200 response is dropped and leaves the selector on its last list.
                if (response.body().code == 200) selector.setCities(response.body().result);
            }
        });
    }

    /**
     * Fields are trimmed first, so whitespace-only input counts as empty. Checks run in order and
     * stop at the first failure: name, phone format through MatchUtils, then region and detail
     * together.
     */
    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String detail = etDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收货人");
            return;
        }
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(addressIds) || TextUtils.isEmpty(detail)) {
            ToastUtils.showShort("请填写完整地址");
            return;
        }
        HttpUtils.saveOrEditUserAddress(editing != null, name, phone, addressIds, addressArea, detail,
                cbDefault.isChecked() ? "1" : "0", editing == null ? null : editing.getId(),
                new JsonCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuccess(Response<BaseEntity<String>> response) {
                        // The server message is shown on success and failure alike; only code
                        // "200" closes the form.
                        ToastUtils.showShort(response.body().getMessage());
                        if (TextUtils.equals(response.body().getCode(), "200")) {
                            // The list screen refetches on request code 302 whatever the result
                            // code, so RESULT_OK is not what triggers its reload.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }
}
