/*
 * A single process-wide value in a static field; set it before Downloader.download, which reads it
 * when it builds its Retrofit.
 */
package com.galvino.hardhittercharge.baselibrary.util.download;

/**
 * 下载服务(DownloadService)的 baseUrl，形如 "https://host:443/"，下载前按文件地址设置。
 */
public class DownloadBaseUrl {

    private static String baseUrl;

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String baseUrl) {
        DownloadBaseUrl.baseUrl = baseUrl;
    }
}
