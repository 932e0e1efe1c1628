/*
 * Defers a fragment's data loading until its user-visible hint is true, as when it is paged inside
 * a parent that calls setUserVisibleHint. isInit records that the view exists, and isLoad records
 * that lazyLoad has run. onCreateView inflates and binds the view and runs initView and initData.
 * It then calls loadOrStop, the same check every visibility change triggers. onDestroyView clears
 * both flags, so hint changes without a view are ignored.
 */
package com.quaratra.pointshops.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.quaratra.pointshops.utils.UserUtils;

public abstract class LazyLoadFragment extends Fragment {

    protected boolean isInit = false;
    protected boolean isLoad = false;
    protected final String TAG = LazyLoadFragment.class.getSimpleName();
    private View view;
    public UserUtils mUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(setContentView(), container, false);
        // Set before loadOrStop so a fragment that is already visible loads on creation.
        isInit = true;
        ButterKnife.bind(this, view);
        mUtils = UserUtils.getInstance();

        initView();
        initData();
        loadOrStop();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadOrStop();
    }

    /**
     * lazyLoad runs on every visible transition, not just once. Visible calls lazyLoad, hidden
     * calls stopLoad, and visible again calls lazyLoad again. isLoad stays true after stopLoad, so
     * each later hide calls stopLoad again.
     */
    private void loadOrStop() {
        if (!isInit) {
            return;
        }
        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting both flags means a recreated view starts fresh, and stopLoad is not sent for a
        // view that no longer exists.
        isInit = false;
        isLoad = false;
    }

    /**
     * On API 23 and up, a false isDarkMode adds LIGHT_STATUS_BAR for dark status icons. Dark mode
     * and older versions use LAYOUT_STABLE instead. Both branches set LAYOUT_FULLSCREEN, and each
     * call replaces all earlier system UI flags.
     */
    public void setToolBarColor(Activity activity, boolean isDarkMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!isDarkMode) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * This only makes the given view visible on API 21 and up.
     */
    public void showShadow(View mView) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LogUtils.i("我在frag的showShadow");
            mView.setVisibility(View.VISIBLE);
        }
    }

    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void lazyLoad();

    /**
     * It is empty by default, and subclasses override it to pause work when hidden.
     */
    protected void stopLoad() {
    }

    protected View getContentView() {
        return view;
    }

    /**
     * The view must already be inflated; before onCreateView, getContentView() is null and this
     * throws NullPointerException.
     */
    protected <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }
}
