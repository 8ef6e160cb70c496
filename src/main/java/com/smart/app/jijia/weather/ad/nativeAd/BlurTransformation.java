package com.smart.app.jijia.weather.ad.nativeAd;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide变换：先按 sampling 缩小图片，再做半径为 radius 的模糊（三次盒式模糊，近似高斯），
 * 用作广告图片后面的模糊背景。
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.smart.app.jijia.weather.ad.nativeAd.BlurTransformation.1";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public static final int defaultRadius = 25;
    public static final int defaultSampling = 4;

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context) {
        this(context, defaultRadius, defaultSampling);
    }

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = Math.max(1, radius);
        this.sampling = Math.max(1, sampling);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / sampling, 1f / sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0, 0, paint);

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // 三次盒式模糊近似高斯模糊，每次半径取 radius/3
        int boxRadius = Math.max(1, radius / 3);
        int[] buffer = new int[pixels.length];
        for (int i = 0; i < 3; i++) {
            boxBlurHorizontal(pixels, buffer, width, height, boxRadius);
            boxBlurVertical(buffer, pixels, width, height, boxRadius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static void boxBlurHorizontal(int[] src, int[] dst, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            int row = y * w;
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int x = -r; x <= r; x++) {
                if (x >= 0 && x < w) {
                    int c = src[row + x];
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    count++;
                }
            }
            for (int x = 0; x < w; x++) {
                dst[row + x] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                int out = x - r;
                if (out >= 0) {
                    int c = src[row + out];
                    a -= c >>> 24; red -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF;
                    count--;
                }
                int in = x + r + 1;
                if (in < w) {
                    int c = src[row + in];
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    count++;
                }
            }
        }
    }

    private static void boxBlurVertical(int[] src, int[] dst, int w, int h, int r) {
        for (int x = 0; x < w; x++) {
            long a = 0, red = 0, g = 0, b = 0;
            int count = 0;
            for (int y = -r; y <= r; y++) {
                if (y >= 0 && y < h) {
                    int c = src[y * w + x];
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    count++;
                }
            }
            for (int y = 0; y < h; y++) {
                dst[y * w + x] = (int) (a / count) << 24 | (int) (red / count) << 16 | (int) (g / count) << 8 | (int) (b / count);
                int out = y - r;
                if (out >= 0) {
                    int c = src[out * w + x];
                    a -= c >>> 24; red -= (c >> 16) & 0xFF; g -= (c >> 8) & 0xFF; b -= c & 0xFF;
                    count--;
                }
                int in = y + r + 1;
                if (in < h) {
                    int c = src[in * w + x];
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    count++;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update((ID + radius + sampling).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
