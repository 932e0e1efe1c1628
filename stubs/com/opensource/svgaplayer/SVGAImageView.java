/*
 * Stand-in for the SVGA player's view (an animation renderer, not rebuilt): an ImageView that
 * keeps the item and whether it is playing.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private SVGAVideoEntity videoItem;
    private boolean animating;

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    /**
     * Ignores frame; the real view steps to it.
     */
    public void stepToFrame(int frame, boolean andPlay) {
        animating = andPlay;
    }

    public void startAnimation() {
        animating = videoItem != null;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }
}
