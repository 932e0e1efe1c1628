/*
 * Pager adapter that serves a fixed list of fragments and tab titles by position. The two lists
 * must stay in step: the count comes from views, while titles are read with the same index.
 */
package com.quaratra.pointshops.ui.profit;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MineOrderTabAdapter extends FragmentPagerAdapter {
    private List<String> title;
    private List<Fragment> views;
    private boolean isPvalue;

    public MineOrderTabAdapter(FragmentManager fm, List<String> title, List<Fragment> views, boolean isPvalue) {
        super(fm);
        this.title = title;
        this.views = views;
        this.isPvalue = isPvalue;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = views.get(position);
        // When isPvalue is set, each fragment gets a "state" argument one less than its position,
        // so position 0 gets -1 and position 2 gets 1. The argument is set on the fragment
        // instance stored in the list.
        if (isPvalue) {
            Bundle bundle = new Bundle();
            bundle.putInt("state", position - 1);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }
}
