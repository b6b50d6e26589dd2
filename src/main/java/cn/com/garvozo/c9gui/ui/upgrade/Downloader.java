/*
 * Downloads a remote file into the app's external cache directory and reports its progress to the
 * caller's Handler (`ota_serv`) as `MSG_DL_*` messages. `download()` escapes the URL, sets
 * `running`, then picks one of two paths by type. For "xml", `DownloadThread` asks the server for
 * the length, presizes the file, streams it in 1 MiB chunks and posts percentage, success, failure
 * or cancel messages. For any other type, `InitThread` probes the length and presizes the target,
 * then posts a `FileInfo` to the internal handler, which starts a `DownloadTask`. The worker
 * threads write `last_downloaded_name`, and `cancel()` clears `running`, which the stream loop
 * polls.
 */
package cn.com.garvozo.c9gui.ui.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class Downloader {
    /**
     * Bundle keys: `EXTRA_STR_MSG` carries the text added by `sendMsg(int, String)`, and
     * `EXTRA_INT_VAL` carries the percentage in a `MSG_DL_REFRESH` message.
     */
    public static final String EXTRA_STR_MSG = "msg", EXTRA_INT_VAL = "val";

    /**
     * The worker threads below post `MSG_DL_SUCC`, `MSG_DL_FAIL`, `MSG_DL_CANCELED` and
     * `MSG_DL_REFRESH` to `ota_serv`.
     */
    public static final int MSG_START = 0, MSG_CANCEL = 1, MSG_CONTINUE = 2, MSG_PAUSE = 3,
            MSG_DL_SUCC = 4, MSG_DL_FAIL = 5, MSG_DL_CANCELED = 6, MSG_DL_REFRESH = 7, MSG_DL_PAUSE = 8;

    /**
     * Used only with the private `handler`, so sharing the value 0 with `MSG_START` does not
     * collide with messages sent to `ota_serv`.
     */
    private static final int MSG_INIT = 0;
    private static final String TAG = "Downloader";

    /**
     * 1 MiB (1048576 bytes) sets both the read buffer and the input stream buffer; the output
     * stream is buffered at eight times this.
     */
    public static final int DOWNLOAD_BUF_SIZE = 1024 * 1024;
    private Context context;
    private Handler ota_serv;
    private DownloadTask mDownloadTask = null;

    /**
     * Volatile because `cancel()` writes it on the caller's thread while the `DownloadThread` loop
     * reads it on its own thread.
     */
    private volatile boolean running = false;
    /**
     * Path of the most recent target file, rewritten by each worker thread once the cache
     * directory is resolved; `FileInfo` and `DownloadTask` receive whatever value it holds when
     * they are built.
     */
    private String last_downloaded_name = "";

    public Downloader(Context context, Handler ota_serv) {
        this.context = context;
        this.ota_serv = ota_serv;
    }

    /**
     * Only logs and delegates, so all work happens on the threads started by `downloadRemote`.
     */
    public void download(String downloadPath, String type) {
        Log.i(TAG, "Download path: " + downloadPath + " type>> " + type);
        downloadRemote(downloadPath, type);
    }

    /**
     * Only sets a flag on the current `DownloadTask`; the "xml" path runs no task, so pause does
     * not affect it.
     */
    public void pause() {
        if(mDownloadTask != null) mDownloadTask.isPause = true;
    }

    public String getLastDownloadName() {
        return last_downloaded_name;
    }

    /**
     * Clearing `running` makes the `DownloadThread` loop stop before its next read and post
     * `MSG_DL_CANCELED`.
     */
    public void cancel() {
        if(mDownloadTask != null) mDownloadTask.cancel();
        running = false;
    }

    public boolean shouldRun() {
        return running;
    }

    /**
     * Holds the `FileInfo` of the latest non-xml download; it is replaced on each call.
     */
    FileInfo fileInfo;
    private void downloadRemote(String downloadPath, String type) {
        String fileName = downloadPath.replaceAll(" ", "%20")
                .replaceAll("'", "");

        Log.i(TAG, "Downloading target updated to: " + fileName);

        running = true;

        // Only the exact string "xml" takes the single-thread path; `type` must not be null.
        if(type.equals("xml")) {
            new DownloadThread(fileName).start();
        }else {
            // The numeric fields start at zero; `InitThread` sets the real length before the
            // object reaches the handler.
            fileInfo = new FileInfo(0, fileName, last_downloaded_name, 0L, 0L);
            new InitThread(fileInfo).start();
        }
    }

    /**
     * Created in the field initializer with no Looper argument, so it binds to the Looper of the
     * thread that constructs `Downloader`, and `DownloadTask` is built and started there.
     */
    private Handler handler = new Handler() { // 创建Handler对象

        @Override
        public void handleMessage(Message msg) { // 重写handleMessage()方法
            if (msg.what == MSG_INIT) { // 当消息为MSG_INIT时进行下载的操作
                FileInfo fileInfo = (FileInfo) msg.obj; // 从消息对象中获取传递的数据
                Log.e(TAG, "mHandler--fileinfo: " + fileInfo.toString());
                // 启动下载任务
                mDownloadTask = new DownloadTask(context, fileInfo, ota_serv,
                        last_downloaded_name);
                // Replaces any earlier task, so `pause()` and `cancel()` act only on the newest
                // one.
                mDownloadTask.download();
            }
        }
    };

    private class DownloadThread extends Thread {
        private String file_name;

        DownloadThread(String file_name) {this.file_name = file_name;}

        @Override
        public void run() {
            URL url;
            HttpURLConnection http;
            int length;
            /*
             * Get file size
             */
            try {
                url = new URL(file_name);
                http = (HttpURLConnection) url.openConnection();
                // The Accept-Encoding value of identity asks the server not to compress, so the
                // Content-Length read below is the byte count the loop will receive.
                http.setConnectTimeout(3000);
                http.setRequestProperty("Accept-Encoding", "identity");
                int code = http.getResponseCode();
                Log.i(TAG, "run: code = " + code);
                // Any status other than 200 aborts with the code in the message text.
                if(HttpURLConnection.HTTP_OK != code) {
                    sendMsg(MSG_DL_FAIL, "Connection error, code: " + code);
                    http.disconnect();
                    return;
                }
                length = http.getContentLength();
                Log.i(TAG, "Target length " + length);
                // This first connection is only a size probe; the body is fetched on a fresh
                // connection from the same URL below.
                http.disconnect();
            } catch (Exception e) {
                String msg = e.getMessage();
                sendMsg(MSG_DL_FAIL, msg != null ? msg : "Unexpected");
                e.printStackTrace();
                return;
            }

            /*
             * Create new file
             */
            String str = context.getExternalCacheDir().getAbsolutePath();
            last_downloaded_name = str;
            File fileDir = new File(last_downloaded_name);
            fileDir.mkdirs();
            // The file name is only a suffix chosen from the URL ending, e.g. cache "/x/cache" and
            // a URL ending ".xml" give "/x/cache/.xml".
            last_downloaded_name = StringUtils.appendPath(last_downloaded_name, file_name.endsWith(".apk") ? ".apk" : ".xml");
            File xmlFile = new File(last_downloaded_name);
            Log.d(TAG, "XML: " + last_downloaded_name);
            xmlFile.deleteOnExit();

            RandomAccessFile raf;
            try {
                // Mode "rws" writes synchronously; the file is sized to the probed length before
                // any data arrives.
                raf = new RandomAccessFile(xmlFile, "rws");
                raf.setLength(length);
                raf.close();
            } catch (Exception e) {
                String msg = e.getMessage();
                sendMsg(MSG_DL_FAIL, msg != null ? msg : "Unexpected");
                e.printStackTrace();
                return;
            }

            /*
             * Download file and write to local
             */
            byte[] buffer = new byte[DOWNLOAD_BUF_SIZE];
            int ret, return_code = 0, rate = 0;
            // Bytes per percent: for a length of 250000 it is 2500, so after 52500 bytes
            // `rate_cur` is 21.
            int scaled_length = length / 100;
            InputStream is = null;
            FileOutputStream fos = null;
            BufferedOutputStream bos = null;
            try {
                http = (HttpURLConnection) url.openConnection();
                http.setConnectTimeout(3000);
                http.setReadTimeout(3000);
                http.setRequestProperty("Content-Type", "application/octet-stream");

                is = new BufferedInputStream(http.getInputStream(), DOWNLOAD_BUF_SIZE);
                // Opened without append, so writing starts again from offset zero of the presized
                // file.
                fos = new FileOutputStream(xmlFile);
                bos = new BufferedOutputStream(fos, 8 * DOWNLOAD_BUF_SIZE);
                while (true) {
                    // Checked before every read, so a cancel takes effect within one chunk.
                    if (!shouldRun()) {
                        sendMsg(MSG_DL_CANCELED);
                        break;
                    }
                    ret = is.read(buffer, 0, DOWNLOAD_BUF_SIZE);
                    // At end of stream the download counts as a success only if the total reached
                    // the probed length.
                    if (ret <= 0) {
                        if (return_code >= length) {
                            sendMsg(MSG_DL_SUCC);
                        } else {
                            sendMsg(MSG_DL_FAIL, "Failed to read download stream");
                        }
                        break;
                    }

                    bos.write(buffer, 0, ret);
                    return_code += ret;
                    // Success is declared as soon as the total reaches the length, after both
                    // buffered layers are flushed, without waiting for end of stream.
                    if (return_code >= length) {
                        bos.flush();
                        fos.flush();
                        sendMsg(MSG_DL_SUCC);
                        break;
                    } else {
                        // A refresh is posted only when the whole percent rises, so at most about
                        // 100 refresh messages go out.
                        int rate_cur = return_code / scaled_length;
                        if (rate_cur > rate) {
                            if (rate_cur <= 100) {
                                Log.i(TAG, "Downloading percentage updated to " + rate_cur);
                                Message msg = new Message();
                                msg.what = MSG_DL_REFRESH;
                                msg.getData().putInt(EXTRA_INT_VAL, rate_cur);
                                ota_serv.sendMessage(msg);
                            } else {
                                sendMsg(MSG_DL_FAIL, "Percent calculated out (" + rate_cur + ") should not be bigger than 100");
                                break;
                            }
                            rate = rate_cur;
                        } else if (rate_cur < rate) {
                            sendMsg(MSG_DL_FAIL, "Percentage calculated out (" + rate_cur + ") should be monotonically increasing");
                            break;
                        }
                    }
                }
                xmlFile.deleteOnExit();

                // Runs after every loop exit: it clears `running` and cancels any `DownloadTask`
                // before the streams are closed.
                cancel();
                bos.close();
                fos.close();
                is.close();
                http.disconnect();
            } catch (Exception e) {
                String msg = e.getMessage();
                sendMsg(MSG_DL_FAIL, msg != null ? msg : "Unexpected");
                e.printStackTrace();
                closeQuietly(bos);
                closeQuietly(fos);
                closeQuietly(is);
                http.disconnect();
            }

        }
    }

    /**
     * Accepts null and swallows any `IOException` from `close()`, so cleanup in the error path
     * cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Posts a message with only `what` set and no Bundle extras.
     */
    private void sendMsg(int succ) {
        Message msg = new Message();
        msg.what = succ;
        ota_serv.sendMessage(msg);
    }

    /**
     * Failure and cancel texts are logged at error level, all others at info; the text is also put
     * under `EXTRA_STR_MSG`.
     */
    private void sendMsg(int succ, String msgText) {
        if (succ == MSG_DL_FAIL || succ == MSG_DL_CANCELED)
            Log.e(TAG, msgText);
        else
            Log.i(TAG, msgText);
        Message msg = new Message();
        msg.what = succ;
        msg.getData().putString(EXTRA_STR_MSG, msgText);
        ota_serv.sendMessage(msg);
    }

    class InitThread extends Thread {
        private FileInfo tFileInfo = null;

        public InitThread(FileInfo fileInfo) {
            this.tFileInfo = fileInfo;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;

            try {
                Log.i(TAG, "run: InitThread");
                URL url = new URL(tFileInfo.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setRequestMethod("GET");
                int length = -1;
                // `HttpURLConnection` caches the response, so the repeated `getResponseCode()`
                // calls reuse the first result.
                Log.e(TAG, "getResponseCode== " + conn.getResponseCode());
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    length = conn.getContentLength();
                    Log.e(TAG, "length== " + length);
                }
                // `length` stays -1 when the status is not 200 or the server sends no length, and
                // both cases fail with the status code.
                if (length < 0) {
                    sendMsg(MSG_DL_FAIL, "Code " + conn.getResponseCode());
                    return;
                }
                String str = context.getExternalCacheDir().getAbsolutePath();
                last_downloaded_name = str;
                Log.d(TAG, "File_before: " + last_downloaded_name);
                // URLs ending in ".apk" are stored as "vtouch.apk" and all others as ".xml", both
                // in the cache directory.
                last_downloaded_name = StringUtils.appendPath(last_downloaded_name, tFileInfo.getUrl().endsWith(".apk") ? "vtouch.apk" : ".xml");
                File file = new File(last_downloaded_name);
                Log.d(TAG, "File_after: " + last_downloaded_name);
                // Mode "rwd" writes file content synchronously; the file is presized and the same
                // length is stored in `tFileInfo`.
                raf = new RandomAccessFile(file, "rwd");
                raf.setLength(length);
                tFileInfo.setLength(length);
                Log.e(TAG, "tFileInfo.getLength== " + tFileInfo.getLength());
                // Hands the filled `FileInfo` to the handler's thread, which creates and starts
                // the `DownloadTask`.
                handler.obtainMessage(MSG_INIT, tFileInfo).sendToTarget();
            } catch (Exception e) {
                String msg = e.getMessage();
                sendMsg(MSG_DL_FAIL, msg != null ? msg : "Unexpected");
                e.printStackTrace();
            } finally {
                // Runs on the early return too, so the connection and file are closed on every
                // path.
                try {
                    if (conn != null) conn.disconnect();
                    if (raf != null) raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
