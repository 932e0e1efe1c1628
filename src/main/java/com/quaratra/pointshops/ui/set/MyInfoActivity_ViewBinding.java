/*
 * Connects MyInfoActivity's annotated fields and its click handler to the views of a layout. The
 * constructor looks up each field's id in the source view and casts it, then gives seven clickable
 * ids a DebouncingOnClickListener that calls onViewClicked. unbind reverses all of this and may be
 * called only once.
 */
package com.quaratra.pointshops.ui.set;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.makeramen.roundedimageview.RoundedImageView;

@SuppressLint("VisibleForTests")
public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * A null here means unbind has already run; unbind checks this before anything else.
     */
    private MyInfoActivity target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View rlBackView;
    private View rlUserInfoView;
    private View mineSettingNicknameView;
    private View mineSettingChangeSexView;
    private View mineSettingChangePhoneView;
    private View mineSettingBirthdayView;
    private View mineSettingLogoutView;

    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target) {
        // Uses the activity window's decor view as the search root, so every id must exist in the
        // activity's content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", RoundedImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.tvMyinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'", TextView.class);
        target.tvMyifoTel = Utils.findRequiredViewAsType(source, R.id.tv_myifo_tel, "field 'tvMyifoTel'", TextView.class);
        target.tvMyinfoBorn = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_born, "field 'tvMyinfoBorn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view;
        // The debouncing listener ignores further clicks until the click being handled has
        // finished, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
        rlUserInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_nickname, "method 'onViewClicked'");
        mineSettingNicknameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_sex, "method 'onViewClicked'");
        mineSettingChangeSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onViewClicked'");
        mineSettingChangePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_birthday, "method 'onViewClicked'");
        mineSettingBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_logout, "method 'onViewClicked'");
        mineSettingLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.settingImg = null;
        target.tvNickName = null;
        target.tvMyinfoSex = null;
        target.tvMyifoTel = null;
        target.tvMyinfoBorn = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
        rlUserInfoView.setOnClickListener(null);
        rlUserInfoView = null;
        mineSettingNicknameView.setOnClickListener(null);
        mineSettingNicknameView = null;
        mineSettingChangeSexView.setOnClickListener(null);
        mineSettingChangeSexView = null;
        mineSettingChangePhoneView.setOnClickListener(null);
        mineSettingChangePhoneView = null;
        mineSettingBirthdayView.setOnClickListener(null);
        mineSettingBirthdayView = null;
        mineSettingLogoutView.setOnClickListener(null);
        mineSettingLogoutView = null;
    }
}
