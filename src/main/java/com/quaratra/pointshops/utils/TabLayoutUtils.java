/*
 * Fixes each tab's width by editing the layout params of every child of the TabLayout's first
 * child view.
 */
package com.quaratra.pointshops.utils;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;

public class TabLayoutUtils {

    /** Gives every tab the same width in dp. */
    public static void setTabWidth(TabLayout tabLayout, int dp) {
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams();
            params.width = SizeUtils.dp2px(dp);
            // Zero weight keeps LinearLayout from handing out spare width, so the converted width
            // stays exact, 40 dp being 120 px at density 3.
            params.weight = 0;
            strip.getChildAt(i).setLayoutParams(params);
        }
    }
}
