/*
 * A Glide transformation that centre-crops the image to the target size, scales it down by a
 * factor of 16 and scales it back up with filtering, which blurs it. equals, hashCode and the disk
 * cache key all rest on the single constant ID, so Glide's caches treat every instance as the same
 * transformation.
 */
package com.galvino.hardhittercharge.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 个人资料页头部背景：头像铺满后模糊（先缩小再放大）。
 */
public class AvatarTransformation extends BitmapTransformation {
    private static final String ID = "com.galvino.hardhittercharge.utils.AvatarTransformation";
    private static final int BLUR_SCALE = 16;

    public AvatarTransformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // Example: a 1080×600 target gives a 67×37 copy through integer division; Math.max keeps
        // each side at least 1 pixel for targets narrower or shorter than 16.
        Bitmap small = Bitmap.createScaledBitmap(cropped, Math.max(1, outWidth / BLUR_SCALE),
                Math.max(1, outHeight / BLUR_SCALE), true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AvatarTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }
}
