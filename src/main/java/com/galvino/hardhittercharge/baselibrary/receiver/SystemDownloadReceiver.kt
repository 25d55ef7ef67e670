/*
 * Passes DownloadManager completion broadcasts on to listeners kept in a process-wide static list.
 * Each listener stays in the list until removeListener is called. For each listener the receiver
 * queries the download by the id from the broadcast. It then reports success with the local file
 * Uri, or failure with that Uri, or Uri.EMPTY when no local file is recorded.
 */
package com.galvino.hardhittercharge.baselibrary.receiver

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galvino.hardhittercharge.baselibrary.listener.DownloadListener
import com.galvino.hardhittercharge.utils.LogUtil
import java.util.ArrayList

/**
 * 下载完成后的通知
 */
class SystemDownloadReceiver: BroadcastReceiver() {

    /**
     * 下载监听器
     */
    companion object {
        private val listeners: MutableList<DownloadListener> = ArrayList()

        /** A listener added here hears each finished download until it is removed. */
        @JvmStatic
        fun addListener(listener: DownloadListener) {
            listeners.add(listener)
        }

        @JvmStatic
        fun removeListener(listener: DownloadListener) {
            listeners.remove(listener)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // -1 is the default when the broadcast carries no download id, and it is still passed to
        // the query.
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // The action check and the query run once per listener, so each listener gets its own
        // cursor; with no listeners, nothing is queried.
        for (listener in listeners) {
            //判断广播是否是下载完成广播
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                LogUtil.e("编号：" + id + "的下载任务已经完成！")
                val query = DownloadManager.Query()
                val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE)
                        as DownloadManager
                query.setFilterById(id)
                val cursor = downloadManager.query(query)
                if (cursor != null) {
                    try {
                        // A cursor with no row for this id calls no listener.
                        if (cursor.moveToFirst()) {
                            val fileUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                listener.onSuccess(id, Uri.parse(fileUri))
                            } else {
                                // Uri.EMPTY stands in on failure because a null local URI cannot
                                // be parsed.
                                listener.onFailed(id, if (fileUri == null) Uri.EMPTY else Uri.parse(fileUri))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // An exception returns from onReceive, so the remaining listeners are
                        // skipped, while finally still closes the cursor.
                        return
                    } finally {
                        cursor.close()
                    }
                }
            }
        }
    }
}
