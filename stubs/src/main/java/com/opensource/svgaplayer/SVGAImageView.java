// Stand-in for SVGAPlayer-Android: an ImageView that draws nothing extra; an animation finishes at once.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGACallback callback;

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /**
     * Ignored here, whereas SVGAPlayer shows this item and plays it on startAnimation.
     */
    public void setVideoItem(SVGAVideoEntity videoItem) {
    }

    public void startAnimation() {
        if (callback != null) {
            callback.onFinished();
        }
    }

    public void stopAnimation() {
    }
}
