/*
 * Opens the file read-only, opens page 0 with PdfiumCore, renders it into a bitmap as wide as the
 * screen and sets it on the view. Everything runs on the calling thread. Any Exception or
 * LinkageError, including one from loading the native library, ends in the log line.
 */
package com.galvino.hardhittercharge.baselibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.galvino.hardhittercharge.utils.LogUtil;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

/**
 * 用 pdfium 把 PDF 的第一页渲染成宽度等于屏幕宽度的图片，显示到 ImageView；打不开或渲染失败时只记日志，图片留空。
 */
public class PdfThumbnailLoader {

    public static void load(Context context, File file, ImageView imageView) {
        try {
            PdfiumCore core = new PdfiumCore(context);
            ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            PdfDocument document;
            // If newDocument fails, no document exists to clean up, so the descriptor is closed
            // here before the error is rethrown. After that point, closeDocument in the finally is
            // the cleanup.
            try {
                document = core.newDocument(fd);
            } catch (Exception | LinkageError e) {
                fd.close();
                throw e;
            }
            try {
                // The page must be opened before its size is read or it is rendered.
                core.openPage(document, 0);
                int width = context.getResources().getDisplayMetrics().widthPixels;
                // Integer maths keeps the page's aspect ratio: a 1080 px screen and a 595×842 pt
                // page give 1080*842/595 = 1528. A page width of 0 throws ArithmeticException,
                // which the outer catch logs.
                int height = width * core.getPageHeightPoint(document, 0) / core.getPageWidthPoint(document, 0);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                core.renderPageBitmap(document, bitmap, 0, 0, 0, width, height);
                imageView.setImageBitmap(bitmap);
            } finally {
                core.closeDocument(document);
            }
        } catch (Exception | LinkageError e) {
            // pdfium 的本地库不可用(或文件不是 PDF)时无法渲染
            LogUtil.e("PdfThumbnailLoader --- " + file + " 无法渲染: " + e);
        }
    }
}
