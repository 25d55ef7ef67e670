/*
 * The extension is compared ignoring case, so "PDF" also opens the viewer with the file's absolute
 * path.
 */
package com.galvino.hardhittercharge.baselibrary.util;

import android.content.Context;

import com.galvino.hardhittercharge.baselibrary.activity.PdfViewerActivity;

import java.io.File;

/**
 * 打开已下载的文件：PDF 交给应用内的 PdfViewerActivity；其他类型应用内没有查看器，返回 false。
 */
public class FileOpener {

    /**
     * Returns true only when a viewer was started; false means nothing was launched.
     */
    public static boolean open(Context context, File file, String fileExt) {
        if (!"pdf".equalsIgnoreCase(fileExt)) {
            return false;
        }
        PdfViewerActivity.Companion.start(context, file.getAbsolutePath());
        return true;
    }
}
