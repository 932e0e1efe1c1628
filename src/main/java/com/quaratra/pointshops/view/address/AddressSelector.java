/*
 * A vertical view with a text line above a list; setCities replaces the rows by refilling both the
 * city list and the parallel name list the ArrayAdapter shows. Each tap appends the row's city to
 * picked, rewrites the text line as the picked names joined by spaces, then calls the listener
 * with the new entry's index in picked and the tapped row.
 */
package com.quaratra.pointshops.view.address;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quaratra.pointshops.listener.CityInterface;
import com.quaratra.pointshops.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a region level by level: the chosen names above, the rows of the current level below.
 * A tap tells the listener the level (parentPosition) and the row; the host then sets the next
 * level's rows.
 */
public class AddressSelector extends LinearLayout {

    private final TextView chosen;
    private final ListView list;
    private final List<CityInterface> cities = new ArrayList<>();
    /**
     * Kept in step with cities by setCities, so one list position indexes both.
     */
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private final List<CityInterface> picked = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chosen = new TextView(context);
        chosen.setHint("请选择");
        addView(chosen);
        list = new ListView(context);
        // The adapter wraps names directly, so refilling that list and calling
        // notifyDataSetChanged is how the rows update.
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        list.setOnItemClickListener((parent, view, position, id) -> {
            CityInterface city = cities.get(position);
            picked.add(city);
            StringBuilder text = new StringBuilder();
            for (CityInterface c : picked) text.append(c.getCityName()).append(' ');
            chosen.setText(text.toString().trim());
            if (onItemClickListener != null) {
                // After one tap on each of two levels, picked holds two entries and the level
                // passed here is 1.
                onItemClickListener.itemClick(this, city, picked.size() - 1, position);
            }
        });
    }

    public void setCities(List<? extends CityInterface> rows) {
        cities.clear();
        cities.addAll(rows);
        names.clear();
        for (CityInterface city : rows) names.add(city.getCityName());
        adapter.notifyDataSetChanged();
    }

    /** The regions chosen so far, top level first. */
    public List<CityInterface> getPicked() {
        // Returns the live list itself, so changes a caller makes show up in the text written on
        // later taps.
        return picked;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
