/*
 * Part of the image picker replacement in stubs/: opens the system's image chooser and returns
 * the chosen pictures (at most the asked count) as the library did, in the result's extras.
 */
package io.valuesfeng.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

public class PickerActivity extends Activity {

    static final String EXTRA_COUNT = "io.valuesfeng.picker.count";
    public static final String EXTRA_RESULT = "io.valuesfeng.picker.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library, which shows its own gallery with a count limit and a camera
            // option, this opens the system chooser, which cannot cap the selection, so surplus
            // picks are dropped after return.
            Intent chooser = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
            startActivityForResult(chooser, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
        while (uris.size() > count) uris.remove(uris.size() - 1);
        setResult(uris.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT, uris));
        finish();
    }
}
