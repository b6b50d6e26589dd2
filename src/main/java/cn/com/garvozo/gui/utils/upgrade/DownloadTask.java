/*
 * Downloads one file over HTTP into file_name, resuming from progress saved through ThreadDAOImpl
 * under the file's URL. download() loads the saved record, or creates one, and starts a
 * DownloadThread that requests the remaining byte range and writes it at the matching file offset.
 * Progress, failure, cancel and success go to the Handler as AboutUpgradeActivity message codes.
 * Setting isPause makes the loop save the bytes done and stop, so a later download() resumes;
 * cancel() makes it delete the record instead, so the next run starts over.
 */
package cn.com.garvozo.gui.utils.upgrade;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.com.garvozo.gui.activity.settings.AboutUpgradeActivity;
import cn.com.garvozo.c9gui.ui.upgrade.FileInfo;
import cn.com.garvozo.c9gui.ui.upgrade.ThreadDAOImpl;
import cn.com.garvozo.c9gui.ui.upgrade.ThreadInfo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadTask {
    private static final String TAG = "DownloadTask";

    private Context mContext = null;
    private FileInfo mFileInfo = null;
    private ThreadDAOImpl mThreadDAO = null;
    /**
     * Bytes done for the whole file, counting progress saved by earlier runs; drives the
     * percentage and is what a pause saves.
     */
    private long mFinished = 0;
    /**
     * Written from other threads and checked before each chunk is written, hence volatile.
     */
    public volatile boolean isPause = false;
    private Handler handler;
    private String file_name;
    /**
     * Set true by download() and false by cancel(); the loop reads it through shouldRun() before
     * each chunk.
     */
    private volatile boolean running=false;

    public DownloadTask(Context mContext, FileInfo mFileInfo,Handler handler,String name) {
        this.mContext = mContext;
        this.mFileInfo = mFileInfo;
        this.handler=handler;
        this.file_name=name;

        mThreadDAO = new ThreadDAOImpl(mContext);
    }

    /**
     * Only the first saved record for the URL is used, so the file is always fetched by a single
     * thread.
     */
    public void download() {
        // 读取数据库的线程信息
        List<ThreadInfo> threads = mThreadDAO.getThread(mFileInfo.getUrl());
        ThreadInfo threadInfo = null;

        Log.e(TAG,"threadsize== "+threads.size());
        if( 0 == threads.size() ) { // 创建一个新的线程信息
            threadInfo = new ThreadInfo(0, mFileInfo.getUrl(), 0, mFileInfo
                    .getLength(), 0);
        } else {
            threadInfo = threads.get(0);
        }
        //创建一个新线程下载任务
        running=true;
        // Every call starts another DownloadThread; the network work runs off the calling thread.
        new DownloadThread(threadInfo).start();
    }

    public void cancel(){
        running=false;
    }

    public boolean shouldRun(){
        return running;
    }

    /**
     * Progress messages carry the percentage as an int under the key "val".
     */
    private void sendMsgVal(int i,int val){
        Log.i(TAG, "sendMsgVal: "+val);
        Message msg=new Message();
        msg.what=i;
        msg.getData().putInt("val",val);
        handler.sendMessage(msg);
    }
    /**
     * Failure and cancel texts are logged at error level and other codes at info; the text travels
     * under the key "msg".
     */
    private void sendMsgFail(int i,String s){
        if (i==AboutUpgradeActivity.MSG_DL_FAIL||i==AboutUpgradeActivity.MSG_DL_CANCELED){ Log.e(TAG, s); }else { Log.i(TAG, s); }
        Message msg=new Message();
        msg.what=i;
        msg.getData().putString("msg",s);
        handler.sendMessage(msg);
    }
    /**
     * The success message has no payload, s is only logged, and delivery is delayed 500 ms.
     */
    private void sendMsgSucc(int i,String s){
        Log.i(TAG, "sendMsgSucc: "+s);
        Message msg=new Message();
        msg.what=i;
        handler.sendMessageDelayed(msg,500);
    }
    /**
     *下载线程
     */
    class DownloadThread extends Thread {
        private ThreadInfo threadInfo = null;

        public DownloadThread(ThreadInfo threadInfo) {
            this.threadInfo = threadInfo;
        }

        @Override
        public void run() {
            //向数据库插入线程信息
            Log.e(TAG,"isExists== "+mThreadDAO.isExists(threadInfo.getUrl(), threadInfo.getId()));
            // Inserts the record only when none exists, so a resumed download does not store a
            // second copy.
            if (!mThreadDAO.isExists(threadInfo.getUrl(), threadInfo.getId())) {
                mThreadDAO.insertThread(threadInfo);
            }

            HttpURLConnection conn = null;
            RandomAccessFile raf = null;
            InputStream is = null;

            try {
                URL url = new URL(threadInfo.getUrl());
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(3000); //设置连接的时间
                conn.setRequestMethod("GET"); //设置请求的方式
                //设置下载的位置
                long start = threadInfo.getStart() + threadInfo.getFinish();
                conn.setRequestProperty(
                        "Range", "bytes=" + start + "-" + threadInfo.getEnd());
                //设置文件写入的位置
                File file = new File(file_name);
                // "rwd" mode writes each content update to storage synchronously, and seek puts
                // the first write at the resume offset.
                raf = new RandomAccessFile(file, "rwd");
                raf.seek(start);

                //累加完成的文件长度
                mFinished += threadInfo.getFinish();
                Log.e(TAG,"threadInfo.getFinish== "+threadInfo.getFinish());

                //开始下载
                Log.e(TAG,"getResponseCode === "+conn.getResponseCode());
                // 206 means the server honored Range; 200 means it sent the whole file instead.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL
                        || conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // On a full 200 reply to a resumed request, writing restarts at offset 0 and
                    // the saved bytes are taken back out of mFinished.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK && start > 0) {
                        //服务器返回完整文件，从头写入
                        raf.seek(0);
                        mFinished -= threadInfo.getFinish();
                    }
                    Log.e(TAG,"getContentLength== "+conn.getContentLength());
                    is = conn.getInputStream();
                    // 8 << 20 is an 8 MiB read buffer.
                    byte[] buf = new byte[8 << 20];
                    int len = 0;
                    int last_progress =0;
                    while ((len = is.read(buf)) != -1) {
                        // Cancel is checked before the chunk is written; deleting the record makes
                        // the next download start from zero.
                        if(!shouldRun()){
                            sendMsgFail(AboutUpgradeActivity.MSG_DL_CANCELED,  "shouldRun...SG_DL_CANCELED");
                            mThreadDAO.deleteThread(mFileInfo.getUrl(), mFileInfo.getId());
                            Log.e(TAG, "shouldRun AboutUpgradeActivity.MSG_DL_CANCELED..");
                            return;
                        }
                        //如果暂停文件Download
                        if (isPause) {
                            Log.e(TAG,"mfinished== "+mFinished);
                            mThreadDAO.updateThread(mFileInfo.getUrl(), mFileInfo.getId(), mFinished);
                            return;
                        }

                        raf.write(buf, 0, len);

                        // 把下载进度发送给Handler
                        mFinished += len;
                        // mFinished is long, so the multiply runs in long: 500,000 of 2,000,000
                        // bytes gives 25.
                        int current_progress = (int)(mFinished*100/mFileInfo.getLength());
                        // A refresh is sent only when the percentage rises, so one run sends at
                        // most 100 of them.
                        if (current_progress > last_progress){
                            if (current_progress <= 100){
                                Log.e(TAG, " mFinished percent=== "+mFinished*100/mFileInfo.getLength()+"..."+mFinished);
                                Log.i(TAG, "finshed: "+(int)(mFinished*100/mFileInfo.getLength())+"%");
                                sendMsgVal(AboutUpgradeActivity.MSG_DL_REFRESH,(int)(mFinished*100/mFileInfo.getLength()));
                                last_progress  = current_progress;
                            } else {
                                sendMsgFail(AboutUpgradeActivity.MSG_DL_FAIL, "Percent calculated out ("+current_progress+") should not be bigger than 100" );
                                return;
                            }

                        } else if ( current_progress < last_progress ) {
                            sendMsgFail(AboutUpgradeActivity.MSG_DL_FAIL, "Percentage calculated out ("+current_progress+") should be monotonically increasing" );
                            return;
                        }
                    }

                    Log.i(TAG, "is: close");
                    // Reached only when the stream ends; the saved record is then deleted because
                    // nothing is left to resume.
                    sendMsgSucc(AboutUpgradeActivity.MSG_DL_SUCC,  "The installation package is downloaded.");
                    //删除线程信息
                    mThreadDAO.deleteThread(mFileInfo.getUrl(), mFileInfo.getId());
                    is.close();
                } else {
                    // Any other status fails, and the saved record is left in place.
                    sendMsgFail(AboutUpgradeActivity.MSG_DL_FAIL, "Unexpected response code: " + conn.getResponseCode());
                }
                Log.i(TAG, "raf: close");
                raf.close();
                conn.disconnect();
            } catch (Exception e) {
                // Any exception ends the download as a failure, using the exception's message or,
                // when that is null, its toString.
                sendMsgFail(AboutUpgradeActivity.MSG_DL_FAIL,e.getMessage() != null ? e.getMessage() : e.toString());
                e.printStackTrace();
            } finally {
                // The finally block closes the stream, file and connection on every exit path,
                // including the early returns for pause, cancel and bad percentages.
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
