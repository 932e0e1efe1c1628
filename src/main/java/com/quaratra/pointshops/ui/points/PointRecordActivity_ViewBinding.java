/*
 * Connects a PointRecordActivity to its inflated layout. The constructor looks up five views by id
 * and stores them in the activity's fields. It attaches debouncing click listeners to four views,
 * and every one of them calls the activity's onViewClicked, which tells the clicks apart by the
 * view passed in. The clicked views are also kept in this object's own fields so unbind can detach
 * their listeners later. Binding must happen after the layout is set, and unbind may run only
 * once; afterwards the activity's view fields are null.
 */
package com.quaratra.pointshops.ui.points;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointRecordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private PointRecordActivity target;

  private View viewTvRecorderGet;

  private View viewTvRecorderExpend;

  private View viewIvBack;

  private View viewTvRight;

  public PointRecordActivity_ViewBinding(PointRecordActivity target) {
    // Searches the window's decor view, so an id anywhere in the activity's whole layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public PointRecordActivity_ViewBinding(final PointRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
    // The description text names the field and method in the error thrown when the id is missing,
    // so every stored view is non-null once construction ends.
    view = Utils.findRequiredView(source, R.id.tv_recorder_get, "field 'tvRecorderGet' and method 'onViewClicked'");
    target.tvRecorderGet = Utils.castView(view, R.id.tv_recorder_get, "field 'tvRecorderGet'", TextView.class);
    viewTvRecorderGet = view;
    // Clicks are debounced and then forwarded with the clicked view. The anonymous listener holds
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recorder_expend, "field 'tvRecorderExpend' and method 'onViewClicked'");
    target.tvRecorderExpend = Utils.castView(view, R.id.tv_recorder_expend, "field 'tvRecorderExpend'", TextView.class);
    viewTvRecorderExpend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointNum = null;
    target.tvRecorderGet = null;
    target.tvRecorderExpend = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewTvRecorderGet.setOnClickListener(null);
    viewTvRecorderGet = null;
    viewTvRecorderExpend.setOnClickListener(null);
    viewTvRecorderExpend = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
  }
}
