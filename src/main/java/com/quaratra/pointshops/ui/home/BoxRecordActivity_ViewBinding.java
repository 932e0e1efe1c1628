/*
 * Connects BoxRecordActivity's annotated fields and its click handler to views found under a root
 * view, and undoes that on unbind. The one-argument constructor uses the window's decor view as
 * the root, so the activity's layout must already be set. Each lookup throws an exception that
 * names the field or method when the id is missing from the layout. The three filter buttons and
 * the back button get listeners that forward to onViewClicked, and their views are kept so unbind
 * can remove those listeners.
 */
package com.quaratra.pointshops.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoxRecordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private BoxRecordActivity target;

    /**
     * These four view fields are held only so unbind can clear their click listeners.
     */
    private View viewRecorderAll;
    private View viewRecorderWin;
    private View viewRecorderWin2;
    private View viewIvBack;

    @UiThread
    public BoxRecordActivity_ViewBinding(BoxRecordActivity target) {
            this(target, target.getWindow().getDecorView());
            }

        @UiThread
public BoxRecordActivity_ViewBinding(final BoxRecordActivity target, View source) {
        this.target = target;

        View view;
            view = Utils.findRequiredView(source, R.id.tv_recorder_all, "field 'tvRecorderAll' and method 'onViewClicked'");
        target.tvRecorderAll = Utils.castView(view, R.id.tv_recorder_all, "field 'tvRecorderAll'", TextView.class);
        viewRecorderAll = view;
        // DebouncingOnClickListener drops taps that follow each other too quickly and passes the
        // tapped view on, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
                view = Utils.findRequiredView(source, R.id.tv_recorder_win, "field 'tvRecorderWin' and method 'onViewClicked'");
        target.tvRecorderWin = Utils.castView(view, R.id.tv_recorder_win, "field 'tvRecorderWin'", TextView.class);
        viewRecorderWin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
                view = Utils.findRequiredView(source, R.id.tv_recorder_win2, "field 'tvRecorderWin2' and method 'onViewClicked'");
        target.tvRecorderWin2 = Utils.castView(view, R.id.tv_recorder_win2, "field 'tvRecorderWin2'", TextView.class);
        viewRecorderWin2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
                target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
            target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
            target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
            target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_, "field 'tvContent'", TextView.class);
            // Bound as a plain View, since the activity only changes its visibility.
            target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        // The back button has no field, only the click method, so the view is kept just for
        // unbind.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        }

        @Override
        @CallSuper
public void unbind() {
final BoxRecordActivity target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity no longer holds its views, so any later use of these
        // fields in the activity finds null.
        target.tvRecorderAll = null;
        target.tvRecorderWin = null;
        target.tvRecorderWin2 = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.noInfoIv = null;
        target.tvContent = null;
        target.empty_view = null;

        viewRecorderAll.setOnClickListener(null);
        viewRecorderAll = null;
        viewRecorderWin.setOnClickListener(null);
        viewRecorderWin = null;
        viewRecorderWin2.setOnClickListener(null);
        viewRecorderWin2 = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        }
}
