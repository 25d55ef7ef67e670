/*
 * Queues a file download with the system DownloadManager and returns the id of the queued request.
 */
package com.galvino.hardhittercharge.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

public class DownloadTest {
    private String title;
    private String description;
    private Context context;

    public DownloadTest(Context context, String title, String description) {
        this.context = context;
        this.title = title;
        this.description = description;
    }

    /**
     * The download is limited to Wi-Fi and never runs while roaming, so on mobile data it waits in
     * the queue. Its notification shows during the download and after it completes.
     */
    public long downloadAPK(String url, DownloadManager downloadManager) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        request.setDescription(description);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);

        request.setVisibleInDownloadsUi(true);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        request.allowScanningByMediaScanner();

        // Saves the file in the public Downloads directory under the title as its file name, so
        // the title must be a valid file name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title);

        // enqueue returns the id needed to query or remove this download later.
        return downloadManager.enqueue(request);
    }
}
