/*
 * Shrinks a local picture for upload in two stages: power-of-two subsampling while decoding, then
 * repeated in-memory JPEG encoding until the bytes fit maxKb. The result goes to a cache file
 * whose path is returned; the other two public methods only delegate to compress.
 */
package com.galvino.hardhittercharge.utils.selectImage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galvino.hardhittercharge.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 上传前压缩图片：读入本地图片（边长缩到 1280 以内），存成不超过 maxKb 左右的 JPEG，返回它在缓存目录里的路径。
 * 不是图片时抛出 IOException，调用方决定是否改传原图。
 */
public class ImageCompressor {
    private static final int MAX_SIDE = 1280;

    public static String compress(String path, int maxKb) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits: a 4000x3000 picture stops at 4
        // (4000/4 = 1000), so it decodes at about 1000x750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("不是图片: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality falls by 10 from 90 down to 10; after that, each further round halves the width
        // and height and keeps quality 10.
        while (out.size() > maxKb * 1024) {
            // The buffer is emptied first, or the next size check would also count the previous
            // attempt's bytes.
            out.reset();
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // nanoTime gives each call its own file name, so earlier results are not overwritten.
        File small = new File(BaseApplication.appContext.getCacheDir(), "small_" + System.nanoTime() + ".jpg");
        try (FileOutputStream file = new FileOutputStream(small)) {
            out.writeTo(file);
        }
        return small.getPath();
    }

    public static String compressImage(String path, int maxKb) throws IOException {
        return compress(path, maxKb);
    }

    public static String getSmallBitmap(String path, int maxKb) throws IOException {
        return compress(path, maxKb);
    }
}
