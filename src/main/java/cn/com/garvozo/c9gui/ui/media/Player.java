/*
 * Decodes encoded video frames taken from a blocking queue with Android MediaCodec, drawing them
 * on a SurfaceView when one is given. startThread configures and starts the codec, then launches
 * two threads. The input thread polls frames, drops them until one passes H264Util.isSPS, and
 * copies them into codec input buffers. The output thread drains decoded buffers, releases them to
 * the surface and reports events. Both threads share mIsRunning: either clears it on a codec
 * exception, which ends both loops, and stopThread clears it, waits briefly, then stops and
 * releases the codec. Events reach the caller through callBack, and a silent decoder triggers
 * requestIFrame.
 */
package cn.com.garvozo.c9gui.ui.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.SystemProperties;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.com.garvozo.c9gui.legacy.request.common.CommonRequest;
import cn.com.garvozo.c9gui.legacy.request.common.OnDisposeDataListener;
import cn.com.garvozo.c9gui.ui.fragment.media.FrameData;
import cn.com.garvozo.c9gui.ui.fragment.media.MediaLog;
import cn.com.garvozo.c9gui.utils.FileWriter;
import cn.com.garvozo.c9gui.utils.H264Util;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class Player implements SurfaceHolder.Callback {
    /**
     * Starts as the simple class name; setName appends "-" plus the player name so each instance's
     * log lines can be told apart.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * In microseconds, as MediaCodec dequeue calls expect: 50 * 1000 µs is a 50 ms wait per
     * dequeue attempt.
     */
    private static final int TIMEOUT_USEC = 50 * 1000;
    public String LOG_MODULE_TAG = "";

    private SurfaceView mPlayerView;
    private String mMimeType = "";
    private String mCodecName = "";
    private int mWidth = 0;
    private int mHeight = 0;
    private int mFrameRate = 0;
    /**
     * Source of encoded frames; only the input thread takes from it.
     */
    private LinkedBlockingQueue<FrameData> mFrameQueueIn;
    /**
     * Optional; when non-null, each frame is offered here right after it has been queued into the
     * codec.
     */
    private LinkedBlockingQueue<FrameData> mFrameQueueOut;
    /**
     * Snapshot of the input queue length, written by the input thread on every pass and read by
     * the output thread to decide how soon to ask for an I-frame.
     */
    private AtomicInteger mFrameQueueInSize = new AtomicInteger(0);
    /**
     * Single run flag for both threads: either loop exits as soon as it reads false, and either
     * one sets it false on a codec exception.
     */
    private AtomicBoolean mIsRunning = new AtomicBoolean(false);

    private Thread mDecoderInputThread = null;
    private Thread mDecoderOutputThread = null;

    private MediaCodec mMediaCodec;
    private VHDCallback<HashMap<String, Integer>> mapVHDCallback;
    private FrameRateStat mFrameRateStat = new FrameRateStat();
    /**
     * Passed as the render flag to releaseOutputBuffer; false when no view was given, so decoded
     * frames are dropped rather than drawn.
     */
    private boolean mIsRender = true;

    /**
     * Shared by all Player instances; each successful startThread takes the next value as the
     * suffix of both thread names.
     */
    private static AtomicInteger PLAYER_NUM = new AtomicInteger(0);
    private static String InputThreadNamePrefix = "VHDPlayerDecoderInputThread_";
    private static String OutputThreadNamePrefix = "VHDPlayerDecoderOutputThread_";
    private Handler mCallbackHandler;
    private String mName = "";

    public Player(SurfaceView playerView, String mimeType, String codecName, int width, int height, int frameRate,
                  LinkedBlockingQueue<FrameData> frameQueueIn, LinkedBlockingQueue<FrameData> frameQueueOut) {
        LOG_MODULE_TAG = getClass().toString();
        mPlayerView = playerView;
        mMimeType = mimeType;
        mCodecName = codecName;
        mWidth = width;
        mHeight = height;
        mFrameRate = frameRate;
        mFrameQueueIn = frameQueueIn;
        mFrameQueueOut = frameQueueOut;
        // A player built without a view decodes without rendering, and startMediaCodec then
        // configures the codec with no surface.
        mIsRender = (playerView != null);
        if (playerView != null) {
            playerView.getHolder().addCallback(this);
        }
    }

    /**
     * Guarded by the same monitor that callBack and its posted runnables use, so a swap never
     * lands halfway through a delivery.
     */
    private void setCallback(VHDCallback<HashMap<String, Integer>> callback, Handler handler) {
        synchronized (this) {
            mapVHDCallback = callback;
            mCallbackHandler = handler;
        }
    }

    /**
     * Each thread gets at most 500 ms to finish. Whether or not it has, its reference is dropped
     * and the codec is stopped and released.
     */
    public void stopThread() {

        MediaLog.logi(TAG, "stop ====> ");
        mIsRunning.set(false);
        try {
            if (mDecoderInputThread != null) {
                mDecoderInputThread.join(500);
            }
            if (mDecoderOutputThread != null) {
                mDecoderOutputThread.join(500);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        mDecoderInputThread = null;
        mDecoderOutputThread = null;

        // Runs after the joins so that threads which have already left their loops are no longer
        // calling into the codec when it is stopped.
        stopMediaCodec();

        MediaLog.logi(TAG, "stopThread end ====> ");
    }

    public void startThread() {
        MediaLog.loge(TAG, "startThread ====>");
        MediaLog.loge(TAG, "mimeType:", mMimeType, " codecName:", mCodecName, " width:", mWidth, " height:", mHeight,
                " framerate:", mFrameRate);

        // Also false when mIsRunning is still set, so calling startThread on a running player
        // starts no second pair of threads.
        boolean result = startMediaCodec();
        if (!result) {
            return;
        }

        int index = PLAYER_NUM.incrementAndGet();

        mIsRunning.set(true);
        // Reset on each start, so a restarted decoder again discards frames until a keyframe
        // arrives.
        needIFrame = true;
        mDecoderInputThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Fetched once; indices returned by dequeueInputBuffer select an entry in this
                // array.
                ByteBuffer[] inputBuffers = mMediaCodec.getInputBuffers();
                MediaLog.logi(TAG, "start input loop ====>");
                Log.i(TAG, "start input loop ====>");
                long numInputFrames = 0;
                FrameData frameData = null;
                int no_iframe_count = 0;

                while (true) {
                    if (!mIsRunning.get()) {
                        break;
                    }

                    MediaLog.loge(TAG, "mFrameQueueIn poll size:", mFrameQueueIn.size());
                    Log.i(TAG, "mFrameQueueIn poll size:" + mFrameQueueIn.size());
                    mFrameQueueInSize.set(mFrameQueueIn.size());

                    // A frame that found no free input buffer stays in frameData, so the next pass
                    // retries the same frame instead of polling a new one.
                    if (frameData == null) {
                        try {
                            // The bounded wait wakes the loop every 50 ms to recheck mIsRunning
                            // even when no frames arrive; an interrupt leaves frameData null and
                            // the loop simply goes round again.
                            frameData = mFrameQueueIn.poll(50, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    if (frameData != null && frameData.mData != null && frameData.mData.length > 0) {
                        // drop frames until one starting with an SPS arrives
                        if (needIFrame && !H264Util.isSPS(true, frameData.mData[H264Util.marker0.length])) {
                            // Action 4 fires on the 1st, 11th, 21st and later dropped frames
                            // (counts 0, 10, 20), not on every one.
                            if (no_iframe_count % 10 == 0) {
                                Log.e(TAG, "run: is not iFrame ! request");
                                callBack(4, null);
                            }
                            no_iframe_count++;
                            frameData = null;
                            continue;
                        }

                        // Once a frame passes the check, no further frames are tested until the
                        // next startThread.
                        needIFrame = false;
                        long current = System.currentTimeMillis();
                        MediaLog.loge(TAG, "decode elapsed time from encode,",
                                " encode timestamp: ", frameData.mTimestamp,
                                " current timestamp: ", current,
                                " delay: ", (current - frameData.mTimestamp)
                        );

                        int inputBufferIndex = -1;
                        try {
                            // A throw here clears mIsRunning, which also ends the output loop, and
                            // reports action 3 with code 1 before the input loop exits.
                            inputBufferIndex = mMediaCodec.dequeueInputBuffer(TIMEOUT_USEC);
                        } catch (Exception e) {
                            e.printStackTrace();
                            mIsRunning.set(false);
                            HashMap<String, Integer> map1 = new HashMap<String, Integer>();
                            map1.put("code", 1);
                            callBack(3, map1);
                            break;
                        }

                        if (inputBufferIndex >= 0) {
                            MediaLog.loge(TAG, "dequeueInputBuffer inputBufferIndex:", inputBufferIndex);

                            int size = 0;
                            // A len of -1 means the whole array is payload; any other value is
                            // used as the byte count.
                            if (frameData.len == -1) {
                                size = frameData.mData.length;
                            } else {
                                size = frameData.len;
                            }

                            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
                            inputBuffer.clear();
                            // Oversized frames are cut to fit: a 300000-byte frame in a buffer
                            // whose limit is 262144 has only its first 262144 bytes queued.
                            if (size > inputBuffer.limit()) {
                                MediaLog.loge(TAG, "dequeueInputBuffer inputBufferIndex:", inputBufferIndex, " size is too large:", size);
                                size = inputBuffer.limit();
                            }

                            // The dump is written only when the system property equals "1", and it
                            // writes the whole array, not just the size bytes queued.
                            if (SystemProperties.get("vhd.player.dump","0").equals("1")) {
                                dumpfile(frameData.mData);
                            }
                            inputBuffer.put(frameData.mData, 0, size);

                            MediaLog.loge(TAG, "dequeueInputBuffer inputBufferIndex:", inputBufferIndex, " size:", (frameData.len == -1 ? frameData.mData.length : frameData.len));
                            // Timestamps come from the frame count, not from mTimestamp: at 30 fps
                            // the 46th frame (numInputFrames 45) gets 45 * 1000000 / 30 = 1500000
                            // µs.
                            long presentationTimeUs = (numInputFrames * 1000000) / mFrameRate;

                            numInputFrames++;
                            MediaLog.loge(TAG, "numInputFrames:", numInputFrames);
                            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, size,
                                    presentationTimeUs /*presentationTimeUs*/, 0 /*flags*/);

                            if (mFrameQueueOut != null) {
                                // A full output queue only logs; the frame is not retried there.
                                if (!mFrameQueueOut.offer(frameData)) {
                                    MediaLog.logw(TAG, "mFrameQueueOut offer fail, size:", mFrameQueueOut.size());
                                } else {
                                    MediaLog.logd(TAG, "mFrameQueueOut offer size:", mFrameQueueOut.size());
                                }
                            }

                            // Clearing it makes the next pass poll a fresh frame.
                            frameData = null;
                        } else {
                            // frameData is kept, so this frame is offered again on the next pass.
                            MediaLog.logw(TAG, "dequeueInputBuffer inputBufferIndex error:", inputBufferIndex);
                        }
                    } else {
                        // Null, empty or data-less frames are discarded and the loop polls again.
                        Log.i(TAG, "mFrameQueueIn is null");
                        frameData = null;
                    }
                }

                // Setting the flag on any exit stops the output loop as well.
                mIsRunning.set(false);
                MediaLog.logi(TAG, "end input loop ====>");
            }
        });
        mDecoderInputThread.setName(InputThreadNamePrefix + index);
        mDecoderInputThread.start();


        mDecoderOutputThread = new Thread() {
            @Override
            public void run() {
                int decoderNoOutputCount = 0;
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // The returned buffers are not kept; decoded data is only released to the surface,
                // never read here.
                mMediaCodec.getOutputBuffers();
                long numOutputFrames = 0;
                MediaLog.logi(TAG, "start output loop ====>");
                Log.i(TAG, "start output loop ====>");
                while (true) {
                    if (!mIsRunning.get()) {
                        break;
                    }

                    int outputBufferIndex = -1;
                    try {
                        outputBufferIndex = mMediaCodec.dequeueOutputBuffer(info, TIMEOUT_USEC);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mIsRunning.set(false);
                        HashMap<String, Integer> map1 = new HashMap<String, Integer>();
                        map1.put("code", 1);
                        callBack(3, map1);
                        break;
                    }

                    if (outputBufferIndex >= 0) {
                        MediaLog.logv(TAG, "dequeueOutputBuffer outputBufferIndex:", outputBufferIndex);
                        Log.i(TAG, "dequeueOutputBuffer outputBufferIndex:" + outputBufferIndex);
                        mFrameRateStat.calFrameRate();
                        // Reports action 33 with the measured fps once every mFrameRate *
                        // mIntervalSecond frames; with 30 fps and an interval of 2, that is every
                        // 60th frame.
                        if (mFrameRateStat.mFrameCount % (mFrameRate * mFrameRateStat.mIntervalSecond) == 0) {
                            HashMap<String, Integer> map = new HashMap<String, Integer>();
                            map.put("fps", (int) (mFrameRateStat.mRealFrameRate));
                            callBack(33, map);

                            Log.i(TAG, "frame count:" + mFrameRateStat.mFrameCount + " interval:" + mFrameRateStat.mIntervalSecond + " fps:" + mFrameRateStat.getFrameRate());
                        }

                        numOutputFrames++;
                        MediaLog.logv(TAG, " numOutputFrames:", numOutputFrames);
                        // Passing true draws the frame on the configured surface; false just frees
                        // the buffer.
                        mMediaCodec.releaseOutputBuffer(outputBufferIndex, mIsRender);
                        // Action 5 follows every released frame.
                        callBack(5, null);
                    } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        MediaLog.logv(TAG, "no output from decoder available");
                        Log.i(TAG, "no output from decoder available");
                        decoderNoOutputCount++;
                        // The counter is reset only when a request is made. With an empty input
                        // queue a request goes out on the 3rd count, and with frames waiting on
                        // the 6th.
                        if (mFrameQueueInSize.get() == 0 && decoderNoOutputCount > 2) {
                            decoderNoOutputCount = 0;
                            requestIFrame();
                        }
                        if (mFrameQueueInSize.get() > 0 && decoderNoOutputCount > 5) {
                            // need iFrame for decoder recovery
                            requestIFrame();
                            decoderNoOutputCount = 0;
                            continue;
                        }
                        continue;
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        MediaLog.logw(TAG, "decoder output buffers changed");
                        Log.i(TAG, "decoder output buffers changed");
                        mMediaCodec.getOutputBuffers();
                        continue;
                    } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // Width and height from the new output format overwrite the configured
                        // values and are reported under action 17.
                        MediaFormat newFormat = mMediaCodec.getOutputFormat();
                        mWidth = newFormat.getInteger(MediaFormat.KEY_WIDTH);
                        mHeight = newFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        MediaLog.logw(TAG, "decoder output format changed: ",
                                newFormat, " width:", mWidth, " height:", mHeight);
                        Log.i(TAG, "decoder output format changed: " + newFormat + " width:" + mWidth + " height:" + mHeight);

                        HashMap<String, Integer> map = new HashMap<String, Integer>();
                        map.put("width", mWidth);
                        map.put("height", mHeight);
                        callBack(17, map);
                        continue;
                    } else if (outputBufferIndex < 0) {
                        MediaLog.logw(TAG, "unexpected result from deocder.dequeueOutputBuffer: ",
                                outputBufferIndex);
                        Log.i(TAG, "unexpected result from deocder.dequeueOutputBuffer: " + outputBufferIndex);
                    }
                }

                MediaLog.logi(TAG, "end output loop ====>");
                mIsRunning.set(false);
            }
        };
        mDecoderOutputThread.setName(OutputThreadNamePrefix + index);
        mDecoderOutputThread.start();

        MediaLog.logi(TAG, "startThread end ====>");
    }

    /**
     * With a Handler, delivery is posted and re-checks the callback under the lock when it runs,
     * so one cleared in the meantime is skipped. Without a Handler, the callback runs on the
     * calling decoder thread while the lock is held.
     */
    private void callBack(int action, HashMap<String, Integer> param) {
        if (mapVHDCallback != null) {
            synchronized (this) {
                if (mCallbackHandler != null) {
                    mCallbackHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (Player.this) {
                                if (mapVHDCallback != null) {
                                    mapVHDCallback.call(action, param);
                                }
                            }
                        }
                    });
                } else {
                    mapVHDCallback.call(action, param);
                }
            }
        }
    }

    /**
     * An explicit codec name takes priority over a decoder picked by MIME type. Only IOException
     * is turned into a false result; other exceptions from configure or start reach the caller.
     */
    private boolean startMediaCodec() {
        boolean result = true;
        if (mIsRunning.get()) {
            return false;
        }

        MediaFormat format = MediaFormat.createVideoFormat(mMimeType, mWidth, mHeight);

        try {
            if (mCodecName != null && !mCodecName.isEmpty()) {
                mMediaCodec = MediaCodec.createByCodecName(mCodecName);
            } else {
                mMediaCodec = MediaCodec.createDecoderByType(mMimeType);
            }

            // The surface is attached only in render mode, since mPlayerView may be null
            // otherwise.
            mMediaCodec.configure(format, (mIsRender ? mPlayerView.getHolder().getSurface() : null) /* surface */, null /* crypto */, 0 /* flags */);

            mMediaCodec.start();

        } catch (IOException e) {
            e.printStackTrace();
            result = false;
            MediaLog.loge(TAG, "create MediaCodec fail");
        }

        return result;
    }

    /**
     * stop and release are tried separately so that a failing stop still lets release run; the
     * field is nulled either way.
     */
    private void stopMediaCodec() {
        if (mMediaCodec != null) {
            try {
                mMediaCodec.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mMediaCodec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mMediaCodec = null;
    }


    /**
     * Surface lifecycle events are received but ignore; the surface is read only when the codec is
     * configured.
     */
    public void surfaceCreated(SurfaceHolder holder) {
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Defaults: 30 fps, AVC MIME type, no view (decode without rendering), no output queue and no
     * callback.
     */
    public static class Builder {
        private SurfaceView mPlayerView;
        private int mWidth = 0;
        private int mHeight = 0;
        private int mFrameRate = 30;
        private String mMimeType = MediaFormat.MIMETYPE_VIDEO_AVC;
        private LinkedBlockingQueue<FrameData> mFrameQueueIn;
        private LinkedBlockingQueue<FrameData> mFrameQueueOut;
        private String mCodecName;
        private VHDCallback<HashMap<String, Integer>> mapVHDCallback;
        private Handler mCallbackHandler;

        public Builder(int width, int height, LinkedBlockingQueue<FrameData> frameQueueIn) {
            mWidth = width;
            mHeight = height;
            mFrameQueueIn = frameQueueIn;
        }

        public Builder setVHDCallback(VHDCallback<HashMap<String, Integer>> callback, Handler handler) {
            mapVHDCallback = callback;
            mCallbackHandler = handler;
            return this;
        }

        public Builder setPlayerView(SurfaceView playerView) {
            mPlayerView = playerView;
            return this;
        }

        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            mFrameRate = frameRate;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            mMimeType = mimeType;
            return this;
        }

        public Builder setCodecName(String codecName) {
            mCodecName = codecName;
            return this;
        }

        public Builder setFrameQueueOut(LinkedBlockingQueue<FrameData> frameQueueOut) {
            mFrameQueueOut = frameQueueOut;
            return this;
        }
        /**
         * The callback is attached after construction, and setName must be called on the result
         * separately.
         */
        public Player build() {
            Player player = new Player(mPlayerView, mMimeType, mCodecName, mWidth, mHeight, mFrameRate, mFrameQueueIn, mFrameQueueOut);
            player.setCallback(mapVHDCallback, mCallbackHandler);
            return player;
        }
    }
    /**
     * Opened lazily on the first dump and then kept open for later frames; if opening returns
     * null, the next dump tries again.
     */
    OutputStream outputStream = null;
    /**
     * The file name includes mName, so setName should run before dumping starts.
     */
    public void dumpfile(byte[] buff) {
        if(outputStream == null){
            outputStream = FileWriter.openFile("/data/vhd/media/capture_decoder_"+mName+".h264");
        }
        if(outputStream!=null) {
            Log.i(TAG,"dumpfile, data.len:"+buff.length +" outputStream:"+outputStream);
            FileWriter.writeBytes(outputStream, buff);
        }
    }

    /**
     * Each call appends another suffix to TAG rather than replacing the previous one. The name is
     * also used in the dump file name and the I-frame request path.
     */
    public void setName(String mName) {
        this.mName = mName;
        TAG = TAG +"-" +this.mName;
        Log.i(TAG,"zjyishi, player name:" + mName);
    }

    //开关决定最初是否需要I帧
    boolean needIFrame = true;

    /**
     * Sent through CommonRequest with a path ending in mName. The outcome is only logged, and the
     * output loop keeps going without waiting for it.
     */
    private void requestIFrame() {
        Log.i(TAG, "request i frame!");
        CommonRequest.getInstance().commonRequest("/api/v1/force/frame/" + mName + "/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject object) {
                Log.i(TAG, "call web api /api/v1/force/frame/" + mName + " success!");
            }

            @Override
            public void onFailure(Exception e) {
                Log.i(TAG, "call web api /api/v1/force/frame/" + mName + " failure!");
            }
        });
    }
}
