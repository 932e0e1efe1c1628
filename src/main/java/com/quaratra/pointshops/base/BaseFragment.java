/*
 * Gives fragments a shared setup chain. onCreateView inflates the layout id that the subclass
 * returns from initLayoutId and passes it to createView. createView stores the root, binds
 * ButterKnife fields and builds a loading dialog, then calls the init, initView and initData hooks
 * in that order. The lookup helpers and back handling all work from the stored root view and the
 * host activity.
 */
package com.quaratra.pointshops.base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.pointshops.dialog.DialogUtil;
import com.quaratra.pointshops.utils.UserUtils;

public abstract class BaseFragment extends Fragment {
    protected View mView;
    public UserUtils mUtils;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated root is returned rather than the container, and
        // the fragment manager adds it to the container itself.
        View layout = inflater.inflate(initLayoutId(), container, false);
        return createView(layout);
    }

    protected Dialog mLoading;

    protected View createView(View layout) {
        // mView is set first because ButterKnife.bind, findView and the hooks all read it.
        mView = layout;
        ButterKnife.bind(this, mView);
        mUtils = UserUtils.getInstance();
        // The dialog is built on every view creation, before the hooks run, so init code can
        // already show it.
        mLoading = DialogUtil.loadingDialog(getActivity(), "加载中");
        init();
        initView();
        initData();
        return mView;
    }

    /**
     * Returns null until onCreateView has run.
     */
    public View getmView() {
        if (mView != null) {
            return mView;
        } else {
            return null;
        }
    }

    /**
     * Only shows the given view on API 21 and up; on older versions the view keeps its current
     * visibility.
     */
    public void showShadow(View mView) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.i("我在frag的showShadow");
            mView.setVisibility(View.VISIBLE);
        }
    }

    RelativeLayout title;
    LinearLayout loca;
    RelativeLayout bell;
    TextView tvLocate;

    /**
     * The cast is unchecked, so the caller's target type decides T, and a mismatch throws
     * ClassCastException at the assignment.
     */
    protected <T> T findView(int viewId) {
        return (T) mView.findViewById(viewId);
    }

    public abstract int initLayoutId();

    public void init() {
    }

    public void initView() {
    }

    public void initListener() {
    }

    public void initData() {
    }

    public void finishFragment() {
        // Needs an attached fragment because getActivity() is dereferenced. It pops whatever entry
        // is on top of the back stack.
        getActivity().getSupportFragmentManager().popBackStack();
    }

    protected void doBackEvent() {
        finishFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only logs the bundle; nothing is written into it here.
        LogUtils.i("outState的值" + outState);
    }
}
