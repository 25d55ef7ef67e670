/*
 * Streams a file through DownloadService on an io thread into a ".part" file and renames that file
 * to filePath once the stream ends. Each chunk emits a {received, total, done} triple, which is
 * moved to the main thread and passed to listener.onProgress. Only the last emit carries done = 1.
 * On error the part file is deleted and the error is only logged, so the listener never hears of
 * the failure.
 */
package com.galvino.hardhittercharge.baselibrary.util.download;

import android.os.Handler;
import android.os.Looper;

import com.galvino.hardhittercharge.baselibrary.util.http.service.DownloadService;
import com.galvino.hardhittercharge.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * 用 DownloadService(Retrofit，baseUrl 取 DownloadBaseUrl)下载文件到 filePath：先写入 "filePath.part"，完成后改名，
 * 失败时不留下半截文件。进度和完成都在主线程回调给 listener。
 */
public class Downloader {

    /**
     * Called once per chunk with isDone false, then once more with isDone true after the rename.
     */
    public interface Listener {
        void onProgress(String path, long currentReceivedLength, long totalLength, boolean isDone);
    }

    /**
     * Schedulers.from(MAIN::post) turns this main-looper Handler into an executor, so every
     * listener call runs on the UI thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void download(String urlPath, String filePath, Listener listener) {
        // A new Retrofit is built on each call, so a base URL changed between downloads takes
        // effect.
        DownloadService service = new Retrofit.Builder()
                .baseUrl(DownloadBaseUrl.getBaseUrl())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
        service.download(urlPath)
                .subscribeOn(Schedulers.io())
                .flatMap(body -> Observable.<long[]>create(emitter -> {
                    File part = new File(filePath + ".part");
                    // OkHttp reports -1 when the length is unknown, and in that case every
                    // progress emit before the last carries a total of -1.
                    long total = body.contentLength();
                    long received = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which stops the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            received += n;
                            emitter.onNext(new long[]{received, total, 0});
                        }
                    }
                    // The rename runs only after try-with-resources has closed both streams. A
                    // failed rename throws, which sends the error path into deleting the part
                    // file.
                    if (!part.renameTo(new File(filePath))) {
                        throw new IOException("rename failed: " + part);
                    }
                    // An unknown total is replaced by the byte count: 5000 bytes read with total
                    // -1 gives {5000, 5000, 1}.
                    emitter.onNext(new long[]{received, total < 0 ? received : total, 1});
                    emitter.onComplete();
                }))
                .observeOn(Schedulers.from(MAIN::post))
                .subscribe(p -> listener.onProgress(filePath, p[0], p[1], p[2] == 1),
                        e -> {
                            // Runs for any exception thrown inside the create block as well as for
                            // network errors.
                            new File(filePath + ".part").delete();
                            LogUtil.e("Downloader --- " + urlPath + " 下载失败: " + e);
                        });
    }
}
