/*
 * Two callbacks, one for each outcome, and each gets the download's id together with the file's
 * local Uri.
 */
package com.galvino.hardhittercharge.baselibrary.listener;

import android.net.Uri;

/**
 * 系统下载(DownloadManager)完成的回调，由 SystemDownloadReceiver 分发；uri 为下载文件的本地地址。
 */
public interface DownloadListener {

    void onSuccess(long id, Uri uri);

    void onFailed(long id, Uri uri);
}
