/* Part of the image viewer replacement in stubs/. */
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View progressLayout, int progress);

    void finish(View progressLayout);
}
