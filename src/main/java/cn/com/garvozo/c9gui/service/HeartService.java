/*
 * Keeps a session alive by sending a heartbeat request from its own handler thread: every 2000 ms
 * after a success, and 1000 ms after a failure. onCreate starts the loop through initHeart and
 * registers a receiver for a standby action. keepAlive counts each attempt in recordTime, and a
 * success resets the count. When a failed response finds the count at three, the service
 * broadcasts a disconnect action, stops the loop, stops itself and resets several global event
 * handlers and the meeting state. The isLogin flag gates every reschedule, so once stopHeart
 * clears it no callback posts another beat.
 */
package cn.com.garvozo.c9gui.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.tool.DataCleanManager;

import com.zalmezo.conf.request.LoginRequest;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

public class HeartService extends Service {

    /**
     * Delay in milliseconds before the next beat after a successful response.
     */
    static final int INTERVAL = 2000;
    /**
     * Shorter delay in milliseconds before retrying after a failed response.
     */
    static final int ReINTERVAL = 1000;

    String TAG = getClass().getSimpleName();
    /**
     * Attempts since the last success: incremented before each request, zeroed on success. For
     * example, three failures in a row give 1, 2, 3, and the third failure meets the limit of 3.
     */
    AtomicInteger recordTime = new AtomicInteger(0);
    /**
     * True while the beat loop should keep running. It is set by initHeart, cleared by stopHeart,
     * and read by both response callbacks and by onDestroy.
     */
    AtomicBoolean isLogin = new AtomicBoolean(false);
    AtomicBoolean isStandby = new AtomicBoolean(false);

    HandlerThread mHeartThread;
    Handler mHeartHandler;
    /**
     * Sequence number passed to each heartbeat request. It is post-incremented, so the first beat
     * sends 0.
     */
    int mHearBeatCount;

    /**
     * Static, so every instance of this service sends through the same request object.
     */
    private final static LoginRequest request = new LoginRequest();

    private StandbyReceiver standbyReceiver;

    private final Logger logger = Logger.getLogger("HeartService");

    /**
     * The same Runnable instance is always posted, so removeCallbacks in initHeart can find a
     * pending beat.
     */
    Runnable heartRunnable = new Runnable() {
        @Override
        public void run() {
            keepAlive();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        initHeart();

        if (standbyReceiver == null) {
            standbyReceiver = new StandbyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.garvozo.c9gui.heartservice.Standby");
            // The flag-taking overload is used from API 33 on; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out of this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(standbyReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(standbyReceiver, filter);
            }
        }

    }


    @Override
    public IBinder onBind(Intent intent) {
        logger.info("onBind() called with: intent = [" + intent + "]");
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.info("onStartCommand() called with: intent = [" + intent + "], flags = [" + flags + "], startId = [" + startId + "]");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (standbyReceiver != null) {
            unregisterReceiver(standbyReceiver);
        }
        // Skipped once isLogin is cleared, as the failure path runs stopHeart itself before
        // stopSelf.
        if (isLogin.get()) {
            // The counter is reset before tearing the loop down, so a late callback does not see a
            // stale count.
            recordTime.set(0);
            stopHeart();
        }
        Log.e(TAG, "onDestroy: ");
        logger.error("onDestroy: ");
        super.onDestroy();
    }

    /**
     * Sets isLogin, then quits any earlier thread and drops its handler and pending beat, so only
     * one loop runs. It then starts a fresh thread and posts the first beat with no delay.
     */
    void initHeart() {
        logger.info("initHeart: ");
        isLogin.set(true);

        if (mHeartThread != null) {
            mHeartThread.quit();
            mHeartThread = null;
        }

        if (mHeartHandler != null) {
            mHeartHandler.removeCallbacks(heartRunnable);
            mHeartHandler = null;
        }

        mHeartThread = new HandlerThread("heart_thread");
        mHeartThread.start();
        // The handler is bound to the new thread's looper, so keepAlive runs off the main thread.
        mHeartHandler = new Handler(mHeartThread.getLooper());
        mHeartHandler.post(heartRunnable);
    }

    /**
     * Clears isLogin first, so a response arriving later does not reschedule. It then drops every
     * pending message and quits the thread. It uses mHeartHandler without a null check, so it must
     * only run after initHeart.
     */
    void stopHeart() {
        logger.warn("stopHeart: ");
        isLogin.set(false);
        mHeartHandler.removeCallbacksAndMessages(null);

        DataCleanManager.cleanApplicationData(this);

        if (mHeartThread != null) {
            mHeartThread.quit();
            mHeartThread = null;
        }
    }


    private void keepAlive() {
        Log.i(TAG, "keepAlive: Start -->");

        // The attempt is counted before the request goes out, so the failure callback sees the
        // count including this attempt.
        recordTime.incrementAndGet();

        request.Heart(mHearBeatCount++, new Request.CallbackNoData() {

            @Override
            public void onSuccess() {
                logger.info("keepAlive: Success --> ");
                recordTime.set(0);
                // Reschedule only while a handler exists and stopHeart has not cleared isLogin.
                if (mHeartHandler != null && isLogin.get()) {
                    mHeartHandler.postDelayed(heartRunnable, INTERVAL);
                }

            }

            @Override
            public void onFail(RequestException e) {
                logger.error("keepAlive: " + "recordTime --> " + recordTime + " onFailure --> " + e.toString());

                // At the third consecutive failed attempt the session is treated as lost; below
                // that, the beat is retried.
                if (recordTime.get() >= 3) {
                    logger.error("retry over 3,stop heart and remove event");
                    // The disconnect broadcast goes out before the loop is stopped and the service
                    // ends.
                    sendHeartBroadcast();
                    stopHeart();
                    // stopSelf leads to onDestroy, which skips its own stopHeart because isLogin
                    // was just cleared.
                    stopSelf();
                    CallEventHandler.getInstance().removeEvent();
                    CallEventHandler.getInstance().resetLabel();
                    GlobalEventHandler.getInstance().removeEvent();
                    UpgradeHandler.getInstance().removeEvent();
                    MeetingStateProvider.getInstance().resetState();
                } else {
                    if (mHeartHandler != null && isLogin.get()) {
                        mHeartHandler.postDelayed(heartRunnable, ReINTERVAL);
                        isStandby.set(false);
                    }

                }
            }

        });
    }


    /**
     * Sends the disconnect action both after repeated failures and when a standby request arrives.
     */
    private void sendHeartBroadcast() {
        logger.error("sendHeartBroadcast: The heartbeat link is disconnected.");
        Intent intent = new Intent();
        intent.setAction("cn.com.garvozo.c9gui.heartservice.disconnect");
        sendBroadcast(intent);
    }

    /**
     * On the standby action it broadcasts the disconnect and stops the service. Since isLogin is
     * still true then, onDestroy runs stopHeart.
     */
    class StandbyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            logger.info("onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            if (intent == null) return;
            if (TextUtils.equals(intent.getAction(), "cn.com.garvozo.c9gui.heartservice.Standby")) {
                sendHeartBroadcast();
                stopSelf();
            }
        }
    }

}
