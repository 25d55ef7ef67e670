/*
 * A file Uri returns its path directly. Any other scheme, including a null one, goes to a
 * ContentResolver query that reads the first column of the first row.
 */
package com.galvino.hardhittercharge.baselibrary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri 转本地文件路径：file:// 直接取路径，content:// 查询其 _data 列；查不到时返回 null。
 */
public class UriUtils {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        // query may return null, and the cursor may have no rows; either way path stays null. The
        // cursor is closed whenever it exists.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Can also yield null when that column is empty in the row.
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
