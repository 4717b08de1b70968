/*
 * Mutable pair of drawable resource ids, both 0 until set. Each setter returns this, so options
 * chain, as in new ImageLoaderOptions().setPlaceholderResId(a).setErrorResId(b).
 */
package com.dorvator.chat.commonlibs.net.img.image;

/**
 * Options of one image load: placeholder and error drawables (0 for none).
 */
public class ImageLoaderOptions {

    private int placeholderResId;
    private int errorResId;

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public ImageLoaderOptions setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public ImageLoaderOptions setErrorResId(int errorResId) {
        this.errorResId = errorResId;
        return this;
    }
}
