/*
 * Sends multipart/form-data POST requests on a background thread and returns the server's reply as
 * text. startUpload stores url, params, files and listener on the shared instance and runs a
 * RequestTask with argument 0. The task's upload writes the parts built by buildTextParams, one
 * part per FormFile and a closing boundary to the connection from createConnection, then reads the
 * reply. onPostExecute passes that reply, or an empty string after an IOException, to the listener
 * on the main thread.
 */
package com.galvino.hardhittercharge.utils.uploadFile;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.galvino.hardhittercharge.utils.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Shared singleton. Each start call overwrites url, params, files and listener; each task takes
 * its own copy of them when it is made.
 */
public class HttpRequester {
    private Map<String, String> params;
    private FormFile[] files;
    private String url;
    private static Context appContext;
    /**
     * Generated once per process and used both in the Content-Type header and between body parts;
     * the two must match for the server to split the parts.
     */
    public static String boundary = UUID.randomUUID().toString();
    private RequestTask task;
    private OnRequestListener listener;
    private static HttpRequester instance;
    private static int progressTotal;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs it, so the first
     * getInstanse call must come from a looper thread. Message 11 carries progress; a response
     * goes straight to the listener of the task that got it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 11:
                    // Progress goes to the shared listener field, the one most recently set, not
                    // to a task's own listener.
                    HttpRequester.this.listener.onProgressing(msg.arg1, HttpRequester.progressTotal);
                    break;
            }
        }
    };

    /**
     * Every call replaces the stored context; the instance is created on the first call only.
     */
    public static HttpRequester getInstanse(Context context) {
        appContext = context;
        if (instance == null)
            instance = new HttpRequester();
        return instance;
    }

    class RequestTask extends AsyncTask<Integer, Integer, String> {
        // Taken when the task is created, so a later start call (a second upload started before
        // this one runs) does not change what this task sends, nor who hears its answer.
        private final String taskUrl = HttpRequester.this.url;
        private final Map<String, String> taskParams = HttpRequester.this.params;
        private final FormFile[] taskFiles = HttpRequester.this.files;
        private final OnRequestListener taskListener = HttpRequester.this.listener;

        //读取输入流
        private String readResponse(HttpURLConnection urlCon) throws IOException {
            InputStream is = urlCon.getInputStream();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[5000];
            int length = 0;
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                baos.write(buffer, 0, length);
            }
            String response = new String(baos.toByteArray(), 0, baos.size(), "utf-8");
            is.close();
            return response;
        }

        /**
         * Body order: text parts, then file parts, then "--boundary--". Each file part has its own
         * headers, a blank line, the stream contents copied in 10240-byte chunks and a trailing
         * CRLF. params must not be null; files may be.
         */
        private String upload(String url, Map<String, String> params, FormFile[] files) throws IOException {
            String result;
            String paramStr = buildTextParams(params);
            LogUtil.d("提交的文本textEntity:\n"+paramStr);

            // 得到连接
            HttpURLConnection urlCon = HttpRequester.instance.createConnection(url);//在创建连接前指定 Content-Type 边界字符串
            OutputStream os = urlCon.getOutputStream();

            os.write(paramStr.toString().getBytes());
            if (files != null) {
                for (FormFile file : files) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("--");
                    sb.append(boundary);
                    sb.append("\r\n");
                    sb.append("Content-Disposition: form-data; name=\"" + file.getParameterName() + "\"; filename=\"" + file.getFilname() + "\"\r\n");
                    sb.append("Content-Type: " + file.getContentType() + "; charset=utf-8\r\n");
                    LogUtil.d("提交的文件类型textEntity:\n"+paramStr);
                    sb.append("\r\n");
                    //上传文件数据
                    os.write(sb.toString().getBytes());
                    InputStream is = file.getInStream();
                    byte[] bytes = new byte[10240];
                    int len = 0;
                    while ((len = is.read(bytes)) != -1) {
                        os.write(bytes, 0, len);
                    }
                    is.close();
                    os.write("\r\n".getBytes());
                }
            }
            os.write(("--" + boundary + "--\r\n").getBytes());
            os.flush();
            os.close();
            // Reading the input stream completes the request; an error status of 400 or above
            // makes getInputStream throw, which ends in an empty result.
            result = readResponse(urlCon);
            return result;
        }

        @Override
        protected String doInBackground(Integer... params) {
            String result = "";
            try {
                // Argument 0 selects upload; other values leave result empty.
                switch (params[0]) {
                    case 0:
                        result = this.upload(taskUrl, taskParams, taskFiles);
                        break;
                }
            } catch (IOException e) {
                // Failures are only printed, so the listener receives "" rather than an error.
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground returns.
            taskListener.onFinish(result);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * One part per entry: boundary line, name header, text/plain UTF-8 and 8bit headers, blank
     * line, value, CRLF. E.g. {uid=7} gives "--B\r\nContent-Disposition: form-data;
     * name=\"uid\"\r\n…\r\n\r\n7\r\n". An empty map yields "".
     */
    private String buildTextParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append("--");
            sb.append(boundary);
            sb.append("\r\n");
            sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n");
            sb.append("Content-Type: text/plain; charset=utf-8\r\n");
            sb.append("Content-Transfer-Encoding: 8bit\r\n");
            sb.append("\r\n");
            sb.append(entry.getValue());
            sb.append("\r\n");
        }
        return sb.toString();
    }

    //创建HttpUrlConnection
    private HttpURLConnection createConnection(String url) throws IOException {
        URL serverUrl = new URL(url);
        // 得到连接对象
        HttpURLConnection urlCon = (HttpURLConnection) serverUrl.openConnection();
        // 设置连接超时时间
        urlCon.setReadTimeout(10000);
        urlCon.setConnectTimeout(10000);
        // 设置可读取数据
        urlCon.setDoInput(true);
        // 设置可提交数据
        urlCon.setDoOutput(true);
        // 禁止使用缓存
        urlCon.setUseCaches(false);
        // 設置请求类型是POST
        urlCon.setRequestMethod("POST");
        // 設置字符集
        urlCon.setRequestProperty("Charset", "utf-8");
        // 设置长连接
        urlCon.setRequestProperty("connection", "keep-alive");
        urlCon.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
        return urlCon;
    }

    public void startRequest(String url, Map<String, String> params, OnRequestListener listener) {
        this.params = params;
        this.url = url;
        this.listener = listener;
        instance.task = new RequestTask();
        instance.task.execute(1);
    }

    public void startUpload(String url, Map<String, String> params, FormFile[] files, OnRequestListener listener) {
        this.params = params;
        this.files = files;
        this.url = url;
        this.listener = listener;
        instance.task = new RequestTask();
        instance.task.execute(0);
    }

    /**
     * Returns false when no task exists or it is already cancelled, otherwise the result of
     * cancel, with flag deciding whether the running thread is interrupted; a cancelled task skips
     * onPostExecute, so its listener hears nothing.
     */
    public boolean stopRequest(boolean flag) {
        if (instance == null) return false;
        if (instance.task == null) return false;
        if (!instance.task.isCancelled()) return instance.task.cancel(flag);
        return false;
    }


    public interface OnRequestListener {
        void onProgressing(int finished, int total);

        void onFinish(String downloadedfile);
    }

    /**
     * Affects progress messages and tasks created afterwards, not tasks already running.
     */
    public void setOnRequestListener(OnRequestListener listener) {
        this.listener = listener;
    }
}
