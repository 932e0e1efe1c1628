/*
 * Builds a dialog of centred text rows in a vertical layout: a title row, one row per item showing
 * String.valueOf of that item, then a cancel row. An item tap closes the dialog before calling the
 * listener with that item and its index; cancel only closes it.
 */
package com.quaratra.pointshops.view.popmenu;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.pointshops.R;

import java.util.List;

/**
 * A bottom sheet listing the items; a tap hands the item and its position to the listener.
 */
public class NormalManagerPopu<T> {

    public interface IListener {
        void onItemClicked(Object itemBean, int pos);
    }

    private final Dialog dialog;
    private final TextView title;

    public NormalManagerPopu(Activity activity, List<T> items, IListener listener) {
        dialog = new Dialog(activity, R.style.UpdateDialog);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.white);
        title = row(activity, layout);
        for (int i = 0; i < items.size(); i++) {
            // A final copy of the loop index for the click lambda, which cannot capture the
            // changing i.
            final int pos = i;
            TextView item = row(activity, layout);
            item.setText(String.valueOf(items.get(i)));
            item.setOnClickListener(v -> {
                dialog.dismiss();
                listener.onItemClicked(items.get(pos), pos);
            });
        }
        TextView cancel = row(activity, layout);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(layout);
    }

    private static TextView row(Activity activity, LinearLayout layout) {
        TextView text = new TextView(activity);
        text.setGravity(Gravity.CENTER);
        // 14 dp of padding in pixels, 42 px at density 3, with any fraction cut off.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        layout.addView(text);
        return text;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        // Full width and content height, pinned to the bottom edge, applied once the dialog is
        // showing.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }
}
