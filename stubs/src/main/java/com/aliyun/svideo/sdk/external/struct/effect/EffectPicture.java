// Stand-in for the Aliyun short-video SDK: an image overlay placed over a time span.
package com.aliyun.svideo.sdk.external.struct.effect;

import android.graphics.Bitmap;

public class EffectPicture {
    public float x, y, width, height;
    public long start, end;

    public EffectPicture(Bitmap bitmap) {
    }
}
