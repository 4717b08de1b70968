/*
 * Bitmap helpers for decoding, watermarking, circular cropping and capping JPEG size. Decoding
 * reads the bounds first and picks a power-of-two sample size. The watermark and crop methods draw
 * onto a new bitmap and leave the source bitmap unchanged.
 */
package com.dorvator.chat.commonlibs.utilcode.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Matrix;
import android.graphics.Shader;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(int resId) {
        return BitmapFactory.decodeResource(Utils.getApp().getResources(), resId);
    }

    /**
     * Decodes with a power-of-two sample size so the bitmap is not much larger than asked.
     */
    public static Bitmap getBitmap(int resId, int maxWidth, int maxHeight) {
        Resources res = Utils.getApp().getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height into options, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        // Reset so that the second decode returns the pixels, scaled down by inSampleSize.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    public static Bitmap getBitmap(File file, int maxWidth, int maxHeight) {
        if (file == null) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int size = 1;
        // A non-positive limit turns sampling off and decodes at full size.
        if (maxWidth <= 0 || maxHeight <= 0) return size;
        while ((options.outWidth / (size * 2)) >= maxWidth && (options.outHeight / (size * 2)) >= maxHeight) size *= 2;
        return size;
    }

    public static Bitmap addImageWatermark(Bitmap src, Bitmap watermark, int x, int y, int alpha) {
        if (src == null) return null;
        // Copying with mutable set to true gives a bitmap that can be drawn on; a source with no
        // known config is copied as ARGB_8888.
        Bitmap ret = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        if (watermark != null) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // alpha runs from 0 to 255 and applies to the whole watermark.
            paint.setAlpha(alpha);
            new Canvas(ret).drawBitmap(watermark, x, y, paint);
        }
        return ret;
    }

    public static Bitmap addTextWatermark(Bitmap src, String content, int textSize, int color, float x, float y) {
        // A null source or null text returns src itself, not a copy.
        if (src == null || content == null) return src;
        Bitmap ret = src.copy(src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        // drawText takes the baseline, so adding textSize places the text's top near y instead of
        // above it.
        new Canvas(ret).drawText(content, x, y + textSize, paint);
        return ret;
    }

    /**
     * Crops to the centred circle and draws a ring of borderSize pixels in borderColor.
     */
    public static Bitmap toRound(Bitmap src, int borderSize, int borderColor) {
        if (src == null) return null;
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap ret = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        float radius = size / 2f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the shader by half the extra width or height, so the square taken is the centre
        // of the source. For example, a 200x100 source shifts by -50 horizontally.
        matrix.setTranslate(-(src.getWidth() - size) / 2f, -(src.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        Canvas canvas = new Canvas(ret);
        // The fill radius is reduced by half the border, so the stroke, centred on the same
        // circle, ends at the bitmap's edge.
        canvas.drawCircle(radius, radius, radius - borderSize / 2f, paint);
        if (borderSize > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderSize);
            border.setColor(borderColor);
            canvas.drawCircle(radius, radius, radius - borderSize / 2f, border);
        }
        return ret;
    }

    public static Bitmap generateTransparentBitmap(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * Lowers the JPEG quality, then the size, until the encoded image is at most maxSizeKb.
     */
    public static Bitmap compressByMaxSize(Bitmap src, int maxSizeKb) {
        if (src == null) return null;
        long maxBytes = maxSizeKb * 1024L;
        // current holds the source at first and then each halved copy.
        Bitmap current = src;
        while (true) {
            // Tries quality 100 down to 10 in steps of 10 before giving up on this size.
            for (int quality = 100; quality >= 10; quality -= 10) {
                byte[] bytes = compress(current, quality);
                // A side of 1 pixel also ends the search, so halving cannot go on forever; in that
                // case the decoded result may still be larger than the limit.
                if (bytes.length <= maxBytes || current.getWidth() <= 1 || current.getHeight() <= 1) {
                    return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                }
            }
            // Halves both sides, keeping each at least 1 pixel, and then retries from quality 100.
            current = Bitmap.createScaledBitmap(current, Math.max(1, current.getWidth() / 2), Math.max(1, current.getHeight() / 2), true);
        }
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }

    public static byte[] bitmap2Bytes(Bitmap bitmap, Bitmap.CompressFormat format) {
        if (bitmap == null) return null;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is passed for every format; lossless formats such as PNG ignore it.
        bitmap.compress(format, 100, bos);
        return bos.toByteArray();
    }
}
