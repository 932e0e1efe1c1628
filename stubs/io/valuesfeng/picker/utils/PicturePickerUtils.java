/* Part of the image picker replacement in stubs/: the pictures the picker returned. */
package io.valuesfeng.picker.utils;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

import io.valuesfeng.picker.PickerActivity;

public class PicturePickerUtils {

    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(PickerActivity.EXTRA_RESULT);
    }
}
