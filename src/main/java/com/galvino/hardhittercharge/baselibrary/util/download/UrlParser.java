/*
 * Both methods go through lastSegment and then split the name at its last dot.
 */
package com.galvino.hardhittercharge.baselibrary.util.download;

/**
 * 从文件地址的最后一段路径(不含查询串)取文件名和扩展名，例如 ".../pdf/INV1.pdf?x=1" 得 "INV1" 和 "pdf"；取不到时用给定的默认值。
 */
public class UrlParser {

    private static String lastSegment(String url) {
        // The limit of 2 cuts at the first '?' or '#': "a/b.pdf#p2" gives "a/b.pdf". With no '/',
        // lastIndexOf gives -1, and +1 keeps the whole string.
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static String getFileName(String url, String defaultName) {
        String name = lastSegment(url);
        int dot = name.lastIndexOf('.');
        if (dot >= 0) {
            // Only the last dot is removed: "a.tar.gz" gives "a.tar". ".pdf" gives an empty name,
            // so the default is used.
            name = name.substring(0, dot);
        }
        return name.isEmpty() ? defaultName : name;
    }

    public static String getFileExtension(String url, String defaultExt) {
        String name = lastSegment(url);
        int dot = name.lastIndexOf('.');
        // A trailing dot, as in "file.", yields defaultExt rather than an empty extension.
        return dot < 0 || dot == name.length() - 1 ? defaultExt : name.substring(dot + 1);
    }
}
