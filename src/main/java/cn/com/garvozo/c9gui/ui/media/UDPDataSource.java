/*
 * Receives UDP datagrams on one port, passes each to the parser, and queues every complete H.264
 * frame the parser returns. prepare() must run before start(): it binds the socket with a receive
 * timeout and builds one 1500-byte packet that is reused for every receive. start() runs a receive
 * thread while the running flag is set, and stop() clears the flag, closes the socket and waits
 * briefly for that thread. While a key frame is needed, frames failing the SPS check are dropped
 * and an I-frame is requested from the web API. Events reach the listener directly or through the
 * handler.
 */
package cn.com.garvozo.c9gui.ui.media;

import android.os.Handler;
import android.util.Log;

import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.request.common.OnDisposeDataListener;
import cn.com.garvozo.c9gui.ui.fragment.media.FrameData;
import cn.com.garvozo.c9gui.ui.fragment.media.IDataSource.OnEventListener;
import cn.com.garvozo.c9gui.ui.fragment.media.IDataSource;
import cn.com.garvozo.c9gui.ui.fragment.media.IParser;
import cn.com.garvozo.c9gui.ui.fragment.media.MediaLog;
import cn.com.garvozo.c9gui.utils.FileWriter;
import cn.com.garvozo.c9gui.utils.H264Util;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class UDPDataSource implements IDataSource {
    String TAG = getClass().getSimpleName();
    IParser mParser;
    Queue<FrameData> mQueueClean;
    Queue<FrameData> mQueueDirty;

    Thread mRecThread;

    DatagramSocket datagramSocket;
    DatagramPacket datagramPacket;
    private int mPort;
    private String mName;

    /**
     * Atomic because start() and stop() write it on the caller's thread while the receive thread
     * reads it on every pass of its loop.
     */
    private AtomicBoolean mIsRunning;

    OnEventListener mEventListener;
    Handler mCallbackHandler;
    /**
     * Milliseconds for setSoTimeout: a receive that waits this long throws SocketTimeoutException
     * instead of blocking forever.
     */
    static final int TIME_OUT = 5000;
    public OutputStream outputStream = null;

    public UDPDataSource(IParser parser,
                         Queue<FrameData> queueClean,
                         Queue<FrameData> queueDirty,
                         int port,
                         String name,
                         OnEventListener eventListener) {
        mParser = parser;
        mQueueClean = queueClean;
        mQueueDirty = queueDirty;
        mPort = port;
        mName = name;
        // Appending the stream name makes log lines from several sources tell which stream they
        // belong to.
        TAG = TAG + "-" + name;
        mIsRunning = new AtomicBoolean(false);

        mEventListener = eventListener;
    }

    @Override
    public void prepare() {
        try {
            datagramSocket = new DatagramSocket(mPort);
            datagramSocket.setSoTimeout(TIME_OUT);
            // Datagrams larger than this buffer are cut to 1500 bytes by DatagramSocket.receive,
            // and the parser sees only what fits.
            byte[] buf = new byte[1500];
            datagramPacket = new DatagramPacket(buf, buf.length);
        } catch (SocketException e) {
            // Reports EVENT_MSG_ERROR here. Nulling the socket and packet makes start() fail with
            // -2.
            e.printStackTrace();
            callback(OnEventListener.EVENT_MSG_ERROR,  e.getLocalizedMessage());
            mIsRunning.set(false);
            datagramSocket = null;
            datagramPacket = null;
        }
    }

    @Override
    public boolean start() {
        if (datagramSocket == null || datagramPacket == null) {
            // Returns false without creating a thread, so a start() after a failed prepare() never
            // receives anything.
            callback(-2, "udp init fail");
            return false;
        }

        // Set before the thread is created so the loop condition is already true when the thread
        // first checks it.
        mIsRunning.set(true);
        Log.i(TAG, "run: start -------->");
        MediaLog.logi(TAG,  "run: start -------->");

        mRecThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Interruption during this pause is only logged; the loop still starts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, " rcv loop start --------> ");
                MediaLog.logi(TAG,  " rcv loop start --------> ");
                // Counts frames dropped in a row. A request goes out when the count is 0, 10, 20
                // and so on, so 25 rejected frames send three requests.
                int invalidDecodeCnt = 0;
                // Set false by the first frame that passes the SPS check. After a queue overflow it
                // is set true again, so frames wait for the requested key frame.
                boolean requireKeyFrame = true;
                while (mIsRunning.get()) {
                    try {
                        // Blocks until a datagram arrives or the timeout expires. The parser
                        // returns null until a packet with the RTP marker bit completes a frame.
                        datagramSocket.receive(datagramPacket);
                        Log.i(TAG, " rcv receive len: "+datagramPacket.getLength());
                        MediaLog.logi(TAG,  " rcv receive len: ", datagramPacket.getLength());
                        byte[] frame = mParser.parse(datagramPacket.getData(), datagramPacket.getOffset(), datagramPacket.getLength());
                        // Until a key frame arrives, drop complete frames that do not start with SPS
                        if (requireKeyFrame && frame != null && !H264Util.isSPS(true, frame[H264Util.marker0.length])) {
                            if (invalidDecodeCnt % 10 == 0) {
                                Log.e(TAG, "run: is not iFrame ! request");
                                requestIFrame();
                            }
                            invalidDecodeCnt++;
                        } else if (frame != null) {
                            requireKeyFrame = false;
                            invalidDecodeCnt = 0;

                            FrameData frameData = new FrameData();
                            frameData.mData = frame;
                            frameData.len = frame.length;

                            // When the queue refuses the frame, every queued frame is discarded
                            // and frames wait for a new key frame. The decoder then restarts from
                            // a frame that passes the SPS check rather than from frames missing
                            // their references.
                            if (!mQueueDirty.offer(frameData)) {
                                Log.e(TAG, "The queue size is " + mQueueDirty.size() + ", is too fully! so clear the queue and request IDR");
                                //满了就清空队列
                                mQueueDirty.clear();
                                requireKeyFrame = true;
                                //请求IDR帧
                                requestIFrame();
                            }
                        }
                    } catch (Exception e) {
                        Log.i(TAG, " rcv Exception: "+e);
                        e.printStackTrace();
                        // Every exception is caught so the loop keeps running. A timeout is
                        // reported as EVENT_MSG_TIME_OUT for each 5 s without data. Closing the
                        // socket in stop() also lands here, and the cleared flag then ends the loop.
                        if (e instanceof SocketTimeoutException) {
                            //time out
                            callback(OnEventListener.EVENT_MSG_TIME_OUT, e.getMessage());
                        }
                    }
                }
                Log.i(TAG, " rcv loop end -------->");
                MediaLog.logi(TAG,  " rcv loop end -------->");
            }
        };
        mRecThread.start();
        Log.i(TAG, "run: start end -------->");
        MediaLog.logi(TAG, "run: start end -------->");
        return true;
    }

    /**
     * The outcome is only logged. Nothing in this class waits on it or retries, and the receive
     * loop keeps throttling repeat requests through its counter.
     */
    private void requestIFrame() {
        Log.i(TAG, "request i frame!");
        CommonRequest.getInstance().commonRequest("/api/v1/force/frame/" + mName + "/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                Log.i(TAG, "call web api /api/v1/force/frame/" + mName + " success!");
            }

            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "call web api /api/v1/force/frame/" + mName + " failure!");
            }
        });
    }

    public void dumpfile(byte[] data) {
        if (outputStream == null)
            outputStream = FileWriter.openFile("/sdcard/vhd/media/capture_UDP.h264");
        FileWriter.writeBytes(outputStream, data);
    }

    @Override
    public int readData(byte[] buffer, int offset, int length) {
        return 0;
    }

    @Override
    public void stop() {
        // Clearing the flag first means the loop ends after its current receive. Closing the
        // socket makes a blocked receive throw at once instead of waiting out the 5-second
        // timeout.
        mIsRunning.set(false);
        try {
            Thread.sleep(80);

            //close udp
            if (datagramSocket != null) {
                datagramSocket.close();
            }

            //stop rev thread
            if (mRecThread != null) {
                // Waits at most 300 ms, so the thread may still be finishing when stop() returns.
                mRecThread.join(300);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public synchronized void setEventListener(OnEventListener listener, Handler handler) {
        this.mEventListener = listener;
        this.mCallbackHandler = handler;
    }

    /**
     * With a handler the event is posted, and the listener is read again under the lock when the
     * task runs, so one cleared in between gets nothing. Without a handler the listener runs on
     * the calling thread, which for timeouts is the receive thread.
     */
    protected synchronized void callback(final int what, final String msg) {
        if (mEventListener != null) {
            if (mCallbackHandler != null) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (UDPDataSource.this) {
                            if (mEventListener != null) {
                                mEventListener.onEvent(what, msg);
                            }
                        }
                    }
                });
            } else {
                mEventListener.onEvent(what, msg);
            }
        }
    }
}
