/*
 * Replacement for the BigImageViewPager image viewer (cc.shinichi.library, not served): only the
 * members this app calls. start() shows the chosen image full screen in a dialog; a tap closes it
 * when click-close is on.
 */
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

/**
 * Shows only the image at the chosen index in a full-screen dialog, with no paging, where the
 * library opens its own viewer activity and lets the user swipe through the whole list.
 */
public class ImagePreview {

    public enum LoadStrategy {Default, AlwaysThumb, NetworkAuto}

    public static final int PROGRESS_THEME_CIRCLE_TEXT = 1;

    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private boolean enableClickClose;
    private int errorPlaceHolder;
    private OnBigImageClickListener clickListener;
    private Dialog dialog;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    /**
     * The argument is ignored here, as in every other setter that only returns this.
     */
    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public ImagePreview setCloseIconResId(int resId) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreview setDownIconResId(int resId) {
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        errorPlaceHolder = resId;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        return this;
    }

    public ImagePreview setProgressLayoutId(int theme, OnOriginProgressListener listener) {
        return this;
    }

    public void start() {
        ImageView image = new ImageView(context);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(image);
        image.setOnClickListener(v -> {
            // The activity argument is always null here, where the library passes its viewer
            // activity.
            if (clickListener != null) clickListener.onClick(null, v, index);
            if (enableClickClose) dialog.dismiss();
        });
        Glide.with(context).load(imageList.get(index)).error(errorPlaceHolder).into(image);
        dialog.show();
    }
}
