/*
 * Replacement for the image picker library (io.valuesfeng.picker, not served): only the members
 * this app calls, handing on to the system's image chooser through PickerActivity.
 */
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.Intent;

import io.valuesfeng.picker.engine.GlideEngine;

public class Picker {

    private final Activity activity;
    private int count = 1;

    private Picker(Activity activity) {
        this.activity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    public Picker count(int count) {
        this.count = count;
        return this;
    }

    /**
     * Ignored here, unlike the library's camera option.
     */
    public Picker enableCamera(boolean enable) {
        return this;
    }

    public Picker setEngine(GlideEngine engine) {
        return this;
    }

    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PickerActivity.class).putExtra(PickerActivity.EXTRA_COUNT, count), requestCode);
    }
}
