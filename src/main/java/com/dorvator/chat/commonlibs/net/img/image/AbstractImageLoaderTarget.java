/*
 * Callback for one image load: only onResourceReady must be written, while the start, failure and
 * cleared hooks do nothing unless a subclass overrides them.
 */
package com.dorvator.chat.commonlibs.net.img.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractImageLoaderTarget<R> {

    public void onLoadStarted() {
    }

    public void onLoadFailed(@Nullable Drawable errorDrawable) {
    }

    public abstract void onResourceReady(@NonNull R resource);

    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
