/*
 * Update dialog built from its arguments bundle. When isForce is set, it hides the cancel and
 * close controls and cannot be cancelled. The confirm button enqueues the package download with
 * DownloadManager. progressTask then polls that download on the main thread every 500 ms until it
 * succeeds or fails, and on success install opens the package. onDestroyView stops the polling.
 */
package com.galvino.hardhittercharge.ui;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galvino.hardhittercharge.R;
import com.galvino.hardhittercharge.databinding.DialogUpdateVersionBinding;

/**
 * 版本升级弹窗。参数（arguments）：version、title、content、url、isForce。
 * 强制升级时没有“取消”和关闭按钮，返回键和点击外部也不能关闭。
 * “立即升级”用系统 DownloadManager 下载安装包，弹窗内显示进度，下载完成后打开安装界面。
 */
public class HHDUpdateVersionDialog extends DialogFragment {

    /**
     * MIME type used both for the download request and for the install intent.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private DialogUpdateVersionBinding binding;
    private boolean isForce;
    private DownloadManager downloadManager;
    /**
     * -1 until a download is enqueued; progressTask and install read the id stored here.
     */
    private long downloadId = -1;
    /**
     * Bound to the main looper, so progressTask runs on the UI thread and can touch the views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // getArguments must be non-null and carry these keys; a missing isForce reads as false.
        isForce = args.getBoolean("isForce");
        // Blocks both the back key and outside taps, not just the visible buttons.
        setCancelable(!isForce);

        binding = DialogUpdateVersionBinding.inflate(requireActivity().getLayoutInflater());
        binding.title.setText(args.getString("title"));
        binding.content.setText(args.getString("content"));
        binding.progressBar.setMax(100);
        binding.progressBar.setVisibility(View.GONE);
        // Only the controls are hidden; buttonSure stays, so a forced update can be retried.
        if (isForce) {
            binding.buttonNo.setVisibility(View.GONE);
            binding.view.setVisibility(View.GONE);
            binding.noticeClose.setVisibility(View.GONE);
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.buttonNo.setOnClickListener(close);
        binding.noticeClose.setOnClickListener(close);
        // The button is disabled inside startDownload, so repeated taps cannot enqueue a second
        // download while one runs.
        binding.buttonSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startDownload();
            }
        });

        // A plain Dialog replaces the default so the layout can fill the width without a title
        // bar.
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // A transparent window background lets the layout's own rounded background show.
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The dialog spans the screen width and wraps its content height, centred vertically.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        return dialog;
    }

    private void startDownload() {
        Bundle args = getArguments();
        Context context = requireContext();
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(args.getString("url")));
        request.setTitle(args.getString("title"));
        request.setMimeType(APK_TYPE);
        // The file is stored in the app's external files Downloads folder, named from the version:
        // version 2.1.0 gives update_2.1.0.apk.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS,
                "update_" + args.getString("version") + ".apk");
        // The id returned here is what progressTask filters on and what install resolves into a
        // file URI.
        downloadId = downloadManager.enqueue(request);

        binding.buttonSure.setEnabled(false);
        binding.progressBar.setProgress(0);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The first poll is posted at once rather than delayed, so the progress bar appears right
        // away.
        handler.post(progressTask);
    }

    /**
     * 每 500ms 查询一次下载进度，直到成功或失败
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // The query is filtered to this one download, so at most one row comes back.
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            // If no row comes back, for example because the task was removed, the status stays
            // failed and polling stops.
            int status = DownloadManager.STATUS_FAILED;
            try {
                if (cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                    long done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // The total size can be unknown while the download starts, so progress is set
                    // only when it is positive: 3000000 of 12000000 bytes sets 25.
                    if (total > 0) {
                        binding.progressBar.setProgress((int) (done * 100 / total));
                    }
                }
            } finally {
                cursor.close();
            }
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                // The button is re-enabled before install so that a forced dialog, which stays
                // open, can start again.
                downloadFinished();
                install();
            } else if (status == DownloadManager.STATUS_FAILED) {
                // 下载失败（或任务被移除）：恢复按钮，可再次点击重试
                downloadFinished();
            } else {
                // Pending, running and paused states all poll again in 500 ms; only success or
                // failure ends the loop.
                handler.postDelayed(this, 500);
            }
        }
    };

    private void downloadFinished() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSure.setEnabled(true);
    }

    private void install() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // getUriForDownloadedFile returns a content URI for this download, which the installer
        // reads through the grant flag below.
        intent.setDataAndType(downloadManager.getUriForDownloadedFile(downloadId), APK_TYPE);
        // NEW_TASK lets the installer start as its own task, and the read grant covers the content
        // URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // 强制升级时弹窗保留，用户未安装仍可再次升级
        if (!isForce) {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callbacks stops the polling from touching the destroyed view binding;
        // DownloadManager goes on downloading.
        handler.removeCallbacks(progressTask);
    }
}
