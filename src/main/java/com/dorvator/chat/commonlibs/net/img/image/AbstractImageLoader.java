/*
 * Declares an abstract image loader with a fluent call chain. Each loadImage overload and listener
 * return the loader itself, while into and clear return nothing, so a chain of loadImage and
 * optional listener calls ends in an into call. One into form draws straight into an ImageView;
 * the other hands results to an AbstractImageLoaderTarget tied to a View.
 */
package com.dorvator.chat.commonlibs.net.img.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractImageLoader {

    public abstract AbstractImageLoader loadImage(@NonNull Context context, @NonNull String url);

    public abstract AbstractImageLoader loadImage(@NonNull Context context, @NonNull int resId);

    public abstract AbstractImageLoader loadImage(@NonNull Context context, @DrawableRes int resId, @Nullable ImageLoaderOptions options);

    public abstract AbstractImageLoader loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageLoaderOptions options);

    public abstract void into(@NonNull final ImageView view);

    public abstract <T> void into(@NonNull final View view, @NonNull final AbstractImageLoaderTarget<T> target);

    public abstract void clear(@NonNull Context context, @NonNull final ImageView view);

    public abstract <R> AbstractImageLoader listener(@NonNull ImageLoaderRequestListener<R> requestListener);
}
