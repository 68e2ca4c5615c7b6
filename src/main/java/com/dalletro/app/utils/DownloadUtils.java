/*
 * Downloads a URL into a file asynchronously with one shared OkHttp client. The body is streamed
 * to the file on OkHttp's callback thread, and every listener call is posted to the main looper,
 * so the listener always runs on the UI thread. A request that cannot be sent, a non-success
 * status, a missing body or a read or write error all lead to onDownloadFailed. Otherwise
 * onDownloading calls come first and onDownloadSuccess comes last.
 */
package com.dalletro.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>描述：文件下载（版本更新的安装包），回调在主线程 <p>
 */
public class DownloadUtils {
    /**
     * Created lazily by get(), under a class lock with a second null check.
     */
    private static DownloadUtils downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper, so runnables posted from the network thread run on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private DownloadUtils() {
        okHttpClient = new OkHttpClient();
    }

    public static DownloadUtils get() {
        if (downloadUtil == null) {
            synchronized (DownloadUtils.class) {
                if (downloadUtil == null) {
                    downloadUtil = new DownloadUtils();
                }
            }
        }
        return downloadUtil;
    }

    /**
     * @param url      下载地址
     * @param file     保存的文件，已存在时被覆盖
     * @param listener 下载监听
     */
    public void download(String url, final File file, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // In this case the response is closed and failure reported before the file is
                // opened, so an existing file is left untouched.
                if (!response.isSuccessful() || response.body() == null) {
                    response.close();
                    failed();
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                byte[] buf = new byte[2048];
                try {
                    // contentLength is -1 when the server gives no length, which is what the
                    // listener receives as max.
                    final long total = response.body().contentLength();
                    is = response.body().byteStream();
                    // Opening the stream truncates any existing file, so an error after this point
                    // leaves a partial file behind.
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    int lastProgress = -1;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Copied into final locals because the posted Runnable can capture only
                        // effectively final values, and sum keeps changing.
                        final long current = sum;
                        // Integer percent, for example 1,500,000 of 3,000,000 bytes gives 50; with
                        // an unknown total it stays 0.
                        final int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                        // With a known total, a progress post is made only when the percent
                        // changes, so there are at most 101 of them. With an unknown total, every
                        // chunk is posted.
                        if (progress == lastProgress && total > 0) {
                            continue;
                        }
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(current, total, progress);
                            }
                        });
                    }
                    // Success is posted after the flush; the streams and the response are closed
                    // afterwards in finally.
                    fos.flush();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess();
                        }
                    });
                } catch (IOException e) {
                    failed();
                } finally {
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                        // A failure while closing is only logged, and onDownloadSuccess may
                        // already be queued by then.
                        e.printStackTrace();
                    }
                    // Closing the response releases its connection back to the client on every
                    // path through onResponse.
                    response.close();
                }
            }

            private void failed() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed();
                    }
                });
            }
        });
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess();

        /**
         * @param current  已下载的字节数
         * @param max      总字节数，未知时为-1
         * @param progress 下载进度(0-100)
         */
        void onDownloading(long current, long max, int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed();
    }
}
