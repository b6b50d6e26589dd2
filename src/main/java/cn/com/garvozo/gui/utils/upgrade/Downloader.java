/*
 * Downloads an update file over HTTP and reports progress and outcome as Messages to the Handler
 * given to the constructor. download() normalizes the URL, sets the running flag, then picks a
 * path. For type "xml" it streams the file itself on a DownloadThread. For any other type an
 * InitThread probes the length, preallocates the target file and posts MSG_INIT back to the
 * internal handler, which hands the work to a DownloadTask. Both threads write the target path
 * into last_downloaded_name, which getLastDownloadName() reports. cancel() clears the shared
 * volatile running flag that the streaming loop polls between chunks, and also cancels any
 * DownloadTask.
 */
package cn.com.garvozo.gui.utils.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.garvozo.gui.activity.settings.AboutUpgradeActivity;
import cn.com.garvozo.gui.request.BaseEncryption;
import cn.com.garvozo.c9gui.ui.upgrade.FileInfo;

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
    private static final String TAG = "Downloader";
    /**
     * One MiB; the read buffer size used for streaming here and in FileUtils.copyFile.
     */
    public static final int DOWNLOAD_BUF_SIZE = 1024 * 1024;
    private Context context;
    private static final int MSG_INIT = 0;
    FileInfo fileInfo;
    /**
     * Built with no Looper argument, so it runs on the thread that constructed the Downloader,
     * which must have a Looper; InitThread posts MSG_INIT here so the DownloadTask is created and
     * started on that thread rather than on the worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_INIT) {
                FileInfo fileInfo = (FileInfo) msg.obj;
                Log.e(TAG,"mHandler--fileinfo: " + fileInfo.toString());
                // Reads last_downloaded_name after InitThread has set it, so the task gets the
                // freshly computed target path.
                mDownloadTask = new DownloadTask(context, fileInfo,ota_serv,last_downloaded_name);
                mDownloadTask.download();
            }
        }
    };
    /**
     * Receives every outcome: MSG_DL_FAIL with a "msg" string, MSG_DL_REFRESH with an int "val"
     * percentage, MSG_DL_SUCC and MSG_DL_CANCELED.
     */
    private Handler ota_serv;
    private DownloadTask mDownloadTask = null;
    /**
     * Written by the caller's thread and read by DownloadThread between chunks, hence volatile;
     * true from downloadRemote until cancel().
     */
    private volatile boolean running = false;
    /**
     * Target file path; empty until a worker thread computes it under the external cache
     * directory.
     */
    private String last_downloaded_name = "";

    public Downloader(Context context, Handler mHandler) {
        this.context = context;
        this.ota_serv = mHandler;
    }

    public void download(String downloadUrl,String type) {
        Log.i(TAG,"Download path: " + downloadUrl+" type>> "+type);
        downloadRemote(downloadUrl,type);
    }

    /**
     * Only affects the DownloadTask path; a DownloadThread has no pause and can only be stopped
     * with cancel().
     */
    public void pause() {
        if (mDownloadTask != null) {
            mDownloadTask.isPause = true;
        }
    }

    public String getLastDownloadName() {
        return last_downloaded_name;
    }

    /**
     * Also called by DownloadThread itself when its loop ends, so running is false after every
     * finished, failed or cancelled stream.
     */
    public void cancel() {
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
        }
        running = false;
    }
    public boolean shouldRun() {
        return running;
    }
    private void downloadRemote(String downloadUrl, String type) {
        downloadUrl = downloadUrl.replaceAll(" ", "%20");
        downloadUrl = downloadUrl.replaceAll("'", "");
        Log.i(TAG, "Downloading target updated to: " + downloadUrl);
        running = true;
        // Only type "xml" is streamed here; every other value goes through InitThread and
        // DownloadTask, which also honours pause().
        if (type.equals("xml")){
            new DownloadThread(downloadUrl).start();

        }else {
            // Carries last_downloaded_name as it is at this moment, before InitThread computes the
            // new path, so it is empty on the first call.
            fileInfo = new FileInfo(0, downloadUrl, last_downloaded_name, 0, 0);
            new InitThread(fileInfo).start();

        }

    }

    /**
     * file_name holds the full download URL; its suffix picks the .apk or .xml target name.
     */
    private class DownloadThread extends Thread  {
        private String file_name;
        DownloadThread(String file_name) {
            this.file_name = file_name;
        }
        @Override
        public void run() {

            //连接网络文件
            URL url = null;

            int length = -1;

            try {

                // This first connection only probes the status and content length; the body is
                // fetched by a second connection below.
                url = new URL(file_name);

                HttpURLConnection urlConnect = (HttpURLConnection) url.openConnection();

                urlConnect.setConnectTimeout(3000);

                // Identity encoding keeps the reported content length equal to the number of bytes
                // the stream will deliver.
                urlConnect.setRequestProperty("Accept-Encoding","identity");
                urlConnect.setRequestProperty("Authorization", BaseEncryption.init().getStringBasic());
                int code = urlConnect.getResponseCode();
                Log.i(TAG, "run: code = " + code);

                if (HttpURLConnection.HTTP_OK != code) {

                    sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,"Connection error, code: " + code);

                    urlConnect.disconnect();

                    return;

                }

                length = urlConnect.getContentLength();

                Log.i(TAG, "Target length " + length);

                urlConnect.disconnect();

            } catch (Exception e) {

                sendMsg(AboutUpgradeActivity.MSG_DL_FAIL, e.getMessage()!=null?e.getMessage():"Unexpected");

                e.printStackTrace();

                return;

            }

            File file;

            last_downloaded_name = context.getExternalCacheDir().getAbsolutePath();

            new File(last_downloaded_name).mkdirs();

            // The file is named by suffix alone, e.g. <cache>/.apk, so each download of the same
            // kind writes over the previous one.
            last_downloaded_name = StringUtils.appendPath(last_downloaded_name,file_name.endsWith(".apk")?".apk":".xml");

            file = new File(last_downloaded_name);

            Log.d(TAG,"XML: "+last_downloaded_name);

            file.deleteOnExit();

            try {

                RandomAccessFile tempRaf = new RandomAccessFile(file, "rws");

                tempRaf.setLength(length);

                tempRaf.close();

            } catch (Exception e) {

                sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,e.getMessage()!=null?e.getMessage():"Unexpected");

                e.printStackTrace();

                return;

            }

            byte[] bs = new byte[DOWNLOAD_BUF_SIZE];

            int offset = 0;

            // Progress is offset/base, e.g. length 5,000,000 gives base 50,000, so after 1,048,576
            // bytes the percentage is 20.
            int percentage = 0, base = length/100;

            HttpURLConnection urlConnect = null;
            InputStream is = null;
            FileOutputStream rf = null;
            BufferedOutputStream bos = null;
            try {

                urlConnect = (HttpURLConnection) url.openConnection();

                urlConnect.setConnectTimeout(3000);

                urlConnect.setReadTimeout(3000);

                urlConnect.setRequestProperty("Authorization", BaseEncryption.init().getStringBasic());

                urlConnect.setRequestProperty("Content-Type", "application/octet-stream");

                is = new BufferedInputStream(urlConnect.getInputStream(),DOWNLOAD_BUF_SIZE);

                rf = new FileOutputStream(file);

                bos = new BufferedOutputStream(rf,8*1024*1024);

                while (true) {

                    // Polled before each read, so cancel() takes effect within one chunk.
                    if (!shouldRun()) {

                        sendMsg(AboutUpgradeActivity.MSG_DL_CANCELED);

                        break;

                    }

                    int read = is.read(bs, 0, DOWNLOAD_BUF_SIZE);

                    // End of stream counts as success only if at least the probed length has
                    // arrived.
                    if (read <= 0) {

                        if (offset >= length) {

                            sendMsg(AboutUpgradeActivity.MSG_DL_SUCC);

                        } else {

                            sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,"Failed to read download stream");

                        }

                        break;

                    }

                    bos.write(bs, 0, read);

                    offset += read;

                    // Stops as soon as the probed length is reached instead of waiting for end of
                    // stream.
                    if (offset >= length) {

                        bos.flush();

                        rf.flush();

                        sendMsg(AboutUpgradeActivity.MSG_DL_SUCC);

                        break;

                    }

                    int percentageCurr = offset/base;

                    // A REFRESH message is sent only when the whole-number percentage rises, so
                    // many small reads don't flood the handler.
                    if (percentageCurr > percentage) {

                        if (percentageCurr <= 100) {

                            Log.i(TAG, "Downloading percentage updated to " + percentageCurr);

                            Message m = new Message();

                            m.what = AboutUpgradeActivity.MSG_DL_REFRESH;

                            m.getData().putInt("val", percentageCurr);

                            ota_serv.sendMessage(m);

                            percentage = percentageCurr;

                        } else {

                            sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,"Percent calculated out ("+percentageCurr+") should not be bigger than 100");

                            break;
                        }
                    } else if (percentageCurr < percentage) {

                        sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,"Percentage calculated out ("+percentageCurr+") should be monotonically increasing");

                        break;
                    }
                }

                file.deleteOnExit();

                // Resets running and cancels any DownloadTask, so shouldRun() reports false once
                // the stream is done.
                cancel();

                bos.close();

                rf.close();

                is.close();

                urlConnect.disconnect();

            } catch (Exception e) {

                sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,e.getMessage()!=null?e.getMessage():"Unexpected");

                e.printStackTrace();

                // Some of these may still be null if the failure came before they were opened.
                closeQuietly(bos);

                closeQuietly(rf);

                closeQuietly(is);

                if (urlConnect != null) urlConnect.disconnect();

                return;

            }
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Prepares a DownloadTask run: probes the length, preallocates the target file, then hands the
     * FileInfo back through handler.
     */
    class InitThread extends Thread {

        private FileInfo tFileInfo;

        public InitThread(FileInfo tFileInfo) {
            this.tFileInfo = tFileInfo;
        }

        //开始初始化
        @Override
        public void run() {
            Log.i(TAG,"run: InitThread");
            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            try {
                URL url = new URL(tFileInfo.getUrl());
                conn = (HttpURLConnection)url.openConnection();
                conn.setConnectTimeout(3000);
                conn.setRequestMethod("GET");
                int length = -1;
                Log.e(TAG, "getResponseCode== "+conn.getResponseCode());
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                    length = conn.getContentLength();
                    Log.e(TAG, "length== "+length);
                }

                // A non-200 status leaves length at -1, as does a response without Content-Length;
                // both are reported as failures carrying the status code, and finally still
                // disconnects.
                if (length < 0) {
                    sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,"Code "+conn.getResponseCode());
                    return;
                }

                last_downloaded_name = context.getExternalCacheDir().getAbsolutePath();
                Log.d(TAG,"File_before: "+last_downloaded_name);
                // APKs go to <cache>/vtouch.apk, anything else to <cache>/.xml.
                last_downloaded_name = StringUtils.appendPath(last_downloaded_name,tFileInfo.getUrl().endsWith(".apk")?"vtouch.apk":".xml");
                File xml = new File(last_downloaded_name);
                Log.d(TAG,"File_after: "+last_downloaded_name);
                // Sizes the file to the full length before DownloadTask writes into it.
                raf = new RandomAccessFile(xml,"rwd");
                raf.setLength(length);
                // The length travels to DownloadTask inside tFileInfo via MSG_INIT.
                tFileInfo.setLength(length);
                Log.e(TAG, "tFileInfo.getLength== "+tFileInfo.getLength() );

                handler.obtainMessage(MSG_INIT,tFileInfo).sendToTarget();

            } catch (Exception e) {
                sendMsg(AboutUpgradeActivity.MSG_DL_FAIL,e.getMessage()!=null?e.getMessage():"Unexpected");
                e.printStackTrace();
            } finally {
                if (conn != null) conn.disconnect();
                if (raf != null){
                    try {
                        raf.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Bare message with no Bundle, used for success and cancellation where no text is needed.
     */
    private void sendMsg(int what) {
        Message msg = new Message();
        msg.what = what;
        ota_serv.sendMessage(msg);
    }

    /**
     * Logs str and also puts it under "msg" in the Message data for the receiving Handler.
     */
    private void sendMsg(int what, String str) {
        // failures and cancellation are logged as errors
        if (what == AboutUpgradeActivity.MSG_DL_FAIL || what == AboutUpgradeActivity.MSG_DL_CANCELED) {
            Log.e(TAG, str);
        } else {
            Log.i(TAG, str);
        }
        Message msg = new Message();
        msg.what = what;
        msg.getData().putString("msg", str);
        ota_serv.sendMessage(msg);
    }
}
