/*
 * Receives datagrams on a local UDP port in a background thread, passes each payload through an
 * IParser, and wraps every non-null result in a FrameData that it offers to the dirty queue.
 * prepare must run before start: it binds the socket and creates one reusable 1500-byte packet,
 * and start refuses to run if either is null. stop clears the shared running flag, closes the
 * socket so a blocked receive ends, and waits briefly for the thread. Errors and timeouts reach
 * the listener through callback, either directly or posted to a Handler.
 */
package cn.com.garvozo.c9gui.ui.fragment.media;

import android.os.Handler;

import cn.com.garvozo.c9gui.utils.FileWriter;

import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

public class UDPDataSource implements IDataSource {

    /**
     * The constructor appends the source name, so a source named "video" logs as
     * "UDPDataSource-video" and several sources can be told apart.
     */
    String TAG = getClass().getSimpleName();
    private String mName;
    /**
     * Shared between the calling thread and the receive thread; the loop checks it on each pass,
     * so clearing it ends the loop once the current receive returns or throws.
     */
    private AtomicBoolean mIsRunning;
    /**
     * Receive timeout in milliseconds; a receive that waits this long throws
     * SocketTimeoutException, which the loop reports as a timeout event before trying again.
     */
    static final int TIME_OUT = 5000;
    IParser mParser;
    Queue<FrameData> mQueueClean;
    Queue<FrameData> mQueueDirty;
    private int mPort;
    /**
     * Every receive reuses this one packet, so the bytes handed to the parser are overwritten by
     * the next datagram.
     */
    DatagramPacket datagramPacket;
    DatagramSocket datagramSocket;
    Thread mRecThread;
    public OutputStream outputStream = null;
    Handler mCallbackHandler;
    OnEventListener mEventListener;

    public UDPDataSource(IParser parser, Queue<FrameData> clean, Queue<FrameData> dirty, int port, String name, OnEventListener listener) {
        mParser = parser;
        mQueueClean = clean;
        mQueueDirty = dirty;
        mPort = port;
        mName = name;
        TAG += "-" + name;
        mIsRunning = new AtomicBoolean(false);
        mEventListener = listener;
    }

    @Override
    public void prepare() {
        try {
            // Binding can fail, for example when the port is already in use; the catch then nulls
            // both fields so start reports failure instead of looping.
            datagramSocket = new DatagramSocket(mPort);
            datagramSocket.setSoTimeout(TIME_OUT);
            // A datagram longer than 1500 bytes is cut to the buffer length by DatagramSocket.
            byte buf[] = new byte[1500];
            datagramPacket = new DatagramPacket(buf, buf.length);
        } catch (SocketException e) {
            e.printStackTrace();
            callback(OnEventListener.EVENT_MSG_ERROR, e.getLocalizedMessage());
            mIsRunning.set(false);
            datagramSocket = null;
            datagramPacket = null;
        }
    }

    @Override
    public boolean start() {
        // Covers both cases: prepare has not run, or prepare failed.
        if (datagramSocket == null || datagramPacket == null) {
            callback(-2, "udp init fail");
            return false;
        }
        mIsRunning.set(true);
        MediaLog.logi(TAG, "run: start -------->");

        mRecThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Short wait before the first receive; an interrupt here is only logged and
                    // the loop still starts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                MediaLog.logi(TAG, " rcv loop start --------> ");
                while (mIsRunning.get()) {
                    try {
                        // Blocks until a datagram arrives, the timeout passes, or stop closes the
                        // socket; after a close, receive throws, the catch logs it, and the
                        // cleared flag ends the loop.
                        datagramSocket.receive(datagramPacket);
                        MediaLog.logi(TAG, " rcv receive len: ", datagramPacket.getLength());
                        // Reads only this datagram's offset and length, not the whole buffer; a
                        // null result means nothing is queued for this datagram.
                        byte parse[] = mParser.parse(datagramPacket.getData(), datagramPacket.getOffset(), datagramPacket.getLength());
                        if (parse != null) {
                            FrameData frameData = new FrameData();
                            frameData.mData = parse;
                            frameData.len = parse.length;
                            mQueueDirty.offer(frameData);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (e instanceof SocketTimeoutException) {
                            callback(OnEventListener.EVENT_MSG_TIME_OUT, e.getMessage());
                        }
                    }
                }
                MediaLog.logi(TAG, " rcv loop end -------->");
            }
        };
        mRecThread.start();
        MediaLog.logi(TAG, "run: start end -------->");
        return true;
    }

    public void dumpfile(byte[] data) {
        if (outputStream == null) {
            outputStream = FileWriter.openFile("/sdcard/vhd/media/capture_UDP.h264");
        }
        FileWriter.writeBytes(outputStream, data);
    }

    @Override
    public void stop() {
        // The flag is cleared before the close, so when the receive thread wakes it sees false and
        // leaves the loop.
        mIsRunning.set(false);
        try {
            if (datagramSocket != null) {
                datagramSocket.close();
            }
            if (mRecThread != null) {
                // Waits at most 300 ms, so stop can return while the thread is still finishing.
                mRecThread.join(300);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void setEventListener(OnEventListener l, Handler handler) {
        mEventListener = l;
        mCallbackHandler = handler;
    }

    /**
     * Delivers on the Handler's thread when one is set, otherwise at once on the calling thread,
     * which for timeouts is the receive thread.
     */
    synchronized protected void callback(final int what, final String des) {
        if (mEventListener != null) {
            if (mCallbackHandler != null) {
                mCallbackHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checks the listener again under the same lock, because setEventListener
                        // may have replaced it with null between posting and running.
                        synchronized (UDPDataSource.this) {
                            if (mEventListener != null) {
                                mEventListener.onEvent(what, des);
                            }
                        }
                    }
                });
            } else {
                mEventListener.onEvent(what, des);
            }
        }
    }

    @Override
    public void release() {

    }

    @Override
    public int readData(byte[] data, int offset, int size) {
        return 0;
    }

}
