/*
 * Callback that reports a failed load as a message string or a finished resource.
 */
package com.dorvator.chat.commonlibs.net.img.image;

public interface ImageLoaderRequestListener<R> {
    boolean onLoadFailed(String e, boolean isFirstResource);

    boolean onResourceReady(R r, boolean isFirstResource);
}
