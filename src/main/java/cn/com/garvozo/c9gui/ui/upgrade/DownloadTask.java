/*
 * Downloads one file over HTTP into a local file on a single background thread, resuming from
 * progress stored through ThreadDAOImpl. download() reads the saved record for the file's URL, or
 * creates one from the URL and file length, then starts a DownloadThread. That thread requests the
 * remaining byte range and writes it at the matching file offset. It reports percentage steps,
 * failure, cancellation and success to the caller's Handler as Message codes. cancel() and the
 * public isPause flag are polled between reads: cancelling deletes the saved record, while pausing
 * stores the byte count so a later download() can continue.
 */
package cn.com.garvozo.c9gui.ui.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/*
 * 下载文件任务
 */
public class DownloadTask {

    private static final String TAG = "DownloadTask";
    private Context mContext = null;
    private FileInfo mFileInfo = null;
    private ThreadDAOImpl mThreadDAO = null;
    /**
     * Bytes of the whole file written so far, including those from earlier runs; it is the
     * numerator of the percentage and the value stored on pause.
     */
    private long mFinished = 0;

    /**
     * Polled by the download thread after each read; volatile so a write from another thread is
     * seen there.
     */
    public volatile boolean isPause = false;
    private Handler handler;
    /**
     * The Message.what codes; this class sends only MSG_DL_REFRESH, MSG_DL_FAIL, MSG_DL_CANCELED
     * and MSG_DL_SUCC itself.
     */
    public static final int MSG_START = 0;//开始下载；
    public static final int MSG_CANCEL = 1;//取消下载；
    public static final int MSG_CONTINUE = 2;//继续下载；
    public static final int MSG_PAUSE = 3;//暂停下载；
    public static final int MSG_DL_SUCC = 4;//下载成功；
    public static final int MSG_DL_FAIL = 5;//下载失败；
    public static final int MSG_DL_CANCELED = 6;//取消下载；
    public static final int MSG_DL_REFRESH = 7;//刷新进度；
    public static final int MSG_DL_PAUSE = 8;//暂停下载；

    /**
     * Bundle keys: EXTRA_INT_VAL carries the percentage of a refresh message, EXTRA_STR_MSG the
     * text of a failure or cancel message.
     */
    public static final String EXTRA_INT_VAL = "val";
    public static final String EXTRA_STR_MSG = "msg";

    /**
     * Set true by download() and false by cancel(); volatile for the same reason as isPause.
     */
    private volatile boolean running = false;
    private String file_name;

    //构造函数
    public DownloadTask(Context mContext, FileInfo mFileInfo, Handler h, String file_name) {
        this.mContext = mContext;
        this.mFileInfo = mFileInfo;
        this.handler = h;
        this.file_name = file_name;
        mThreadDAO = new ThreadDAOImpl(mContext);
    }

    //开始下载
    public void download() {
        //读取数据库的线程信息
        List<ThreadInfo> threads = mThreadDAO.getThread(mFileInfo.getUrl());
        Log.e(TAG, "threadsize== " + threads.size());
        ThreadInfo threadInfo = null;
        // Only the first stored record is used, so a file is fetched by one thread; a new record
        // takes the URL and file length, with zeros for the other values.
        if (threads.size() == 0) {
            //初始化线程信息对象
            threadInfo = new ThreadInfo(0, mFileInfo.getUrl(), 0, mFileInfo.getLength(), 0);
        } else {
            threadInfo = threads.get(0);
        }
        //创建子线程进行下载
        running = true;
        new DownloadThread(threadInfo).start();
    }

    public void cancel() {
        //Do setRunning false, a running thread will break out from the loop
        running = false;
    }

    public boolean shouldRun() {
        return running;
    }

    private void sendMsgVal(int msg, int val) {
        Log.i(TAG, "sendMsgVal: " + val);
        Message message = new Message();
        message.what = msg;
        message.getData().putInt(EXTRA_INT_VAL, val);
        // The Handler processes the message on its own Looper's thread, so the caller can update
        // its UI from there.
        handler.sendMessage(message);
    }

    private void sendMsgFail(int msg, String str) {
        if (msg == MSG_DL_FAIL || msg == MSG_DL_CANCELED)
            Log.e(TAG, str);
        else
            Log.i(TAG, str);
        Message message = new Message();
        message.what = msg;
        message.getData().putString(EXTRA_STR_MSG, str);
        handler.sendMessage(message);
    }

    private void sendMsgSucc(int msg, String url) {
        Log.i(TAG, "sendMsgSucc: " + url);
        Message message = new Message();
        message.what = msg;
        // Success arrives half a second later and carries no data; the url text is only logged.
        handler.sendMessageDelayed(message, 500);
    }

    //下载线程
    class DownloadThread extends Thread {
        private ThreadInfo threadInfo = null;

        //构造函数
        public DownloadThread(ThreadInfo threadInfo) {
            this.threadInfo = threadInfo;
        }

        @Override
        public void run() {
            //向数据库插入线程信息
            Log.e(TAG, "isExists== " + mThreadDAO.isExists(threadInfo.getUrl(), threadInfo.getId()));
            // The record is stored before any byte is read, so a pause can update it later.
            if (!mThreadDAO.isExists(threadInfo.getUrl(), threadInfo.getId())) {
                mThreadDAO.insertThread(threadInfo);
            }
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream is = null;
            try {
                URL url = new URL(threadInfo.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3 * 1000);
                conn.setRequestMethod("GET");
                //设置下载位置
                long start = threadInfo.getStart() + threadInfo.getFinish();
                conn.setRequestProperty(
                        "Range", "bytes=" + start + "-"
                                + threadInfo.getEnd());
                //设置文件写入的位置
                File file = new File(file_name);
                // "rwd" mode makes each write reach the storage device synchronously.
                raf = new RandomAccessFile(file, "rwd");
                raf.seek(start);
                // Adds the bytes from earlier runs so the percentage covers the whole file.
                mFinished = mFinished + threadInfo.getFinish();
                Log.e(TAG, "threadInfo.getFinish== " + threadInfo.getFinish());
                Log.e(TAG, "getResponseCode === " + conn.getResponseCode());
                //开始下载
                if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL
                        || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // A 200 reply means the server ignored the Range header and is sending the
                    // whole file, so writing restarts at offset 0 and the earlier bytes are taken
                    // back out of mFinished.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK && start > 0) {
                        //服务器返回完整文件，从头写入
                        raf.seek(0);
                        mFinished -= threadInfo.getFinish();
                    }
                    //读取数据
                    Log.e(TAG, "getContentLength== " + conn.getContentLength());
                    is = conn.getInputStream();
                    byte[] buf = new byte[8 * 1024 * 1024];
                    int len = 0;
                    //上次发送的进度值
                    int last_val = 0;
                    while ((len = is.read(buf)) != -1) {
                        // The flags are checked after a read returns but before its bytes are
                        // written, so the chunk just read is discarded on cancel or pause.
                        if (!shouldRun()) {
                            //向主界面发送取消下载的消息
                            sendMsgFail(MSG_DL_CANCELED, "shouldRun...SG_DL_CANCELED");
                            //删除下载任务的所有线程信息
                            mThreadDAO.deleteThread(mFileInfo.getUrl(), mFileInfo.getId());
                            Log.e(TAG, "shouldRun MSG_DL_CANCELED..");
                            return;
                        } else if (isPause) {
                            //保存下载进度
                            Log.e(TAG, "mfinished== " + mFinished);
                            // No message is sent on pause; the stored count excludes the discarded
                            // chunk, so a resume re-requests it.
                            mThreadDAO.updateThread(mFileInfo.getUrl(), mFileInfo.getId(), mFinished);
                            return;
                        }
                        raf.write(buf, 0, len);
                        //累加整个文件完成进度
                        mFinished += len;
                        // Percent of the whole file; for example 3,000,000 of 12,000,000 bytes
                        // gives 25. A message goes out only when this value rises, so there are at
                        // most about 100 refresh messages.
                        int val = (int) (mFinished * 100 / mFileInfo.getLength());
                        if (val > last_val) {
                            // Above 100 means more bytes arrived than the stored file length,
                            // which ends the download with a failure.
                            if (val <= 100) {
                                Log.e(TAG, " mFinished percent=== " + mFinished * 100 / mFileInfo.getLength() + "..." + mFinished);
                                Log.i(TAG, "finshed: " + (int) (mFinished * 100 / mFileInfo.getLength()) + "%");
                                sendMsgVal(MSG_DL_REFRESH, (int) (mFinished * 100 / mFileInfo.getLength()));
                                last_val = val;
                            } else {
                                sendMsgFail(MSG_DL_FAIL, "Percent calculated out (" + val + ") should not be bigger than 100");
                                return;
                            }
                        } else if (val < last_val) {
                            sendMsgFail(MSG_DL_FAIL, "Percentage calculated out (" + val + ") should be monotonically increasing");
                            return;
                        }
                    }
                    //通知下载完成
                    Log.i(TAG, "is: close");
                    // Reached when the stream ends; success is sent before the record is deleted
                    // and the stream is closed.
                    sendMsgSucc(MSG_DL_SUCC, "The installation package is downloaded.");
                    //删除下载任务的所有线程信息
                    mThreadDAO.deleteThread(mFileInfo.getUrl(), mFileInfo.getId());
                    is.close();
                } else {
                    // Any other status, such as 404 or 416, fails and keeps the saved record.
                    sendMsgFail(MSG_DL_FAIL, "Unexpected response code: " + conn.getResponseCode());
                }
                Log.i(TAG, "raf: close");
                raf.close();
                conn.disconnect();
            } catch (Exception e) {
                // Exceptions, including a connect timeout after 3 seconds, report failure with the
                // exception's message, or with its toString when the message is null; the saved
                // record is kept.
                sendMsgFail(MSG_DL_FAIL, e.getMessage() != null ? e.getMessage() : e.toString());
                e.printStackTrace();
            } finally {
                // Closes whatever was opened on every exit path, including the early returns
                // inside the read loop.
                try {
                    if (is != null) is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (raf != null) raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) conn.disconnect();
            }
        }
    }
}
