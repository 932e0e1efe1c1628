/*
 * Binds MainActivity's tab layout field to the view with id tablayout_main under a root view,
 * which defaults to the window's decor view, and clears that field on unbind; a second unbind
 * throws.
 */
package com.quaratra.pointshops.ui.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.pointshops.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
            this(target, target.getWindow().getDecorView());
            }

        @UiThread
public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Throws an exception naming this field if the layout has no view with this id.
        target.tablayoutMain = Utils.findRequiredViewAsType(source, R.id.tablayout_main, "field 'tablayoutMain'", CommonTabLayout.class);
        }

        @Override
        @CallSuper
public void unbind() {
final MainActivity target = this.target;
        if (target == null)throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayoutMain = null;
        }
}
