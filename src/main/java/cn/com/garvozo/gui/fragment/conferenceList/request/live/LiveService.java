/*
 * Ties a live-status connection to the account's login state. When the observed account is logged
 * in, the service connects a websocket for its mobile number and starts a heartbeat report loop.
 * When it is logged out, both are closed. Each socket message is rebroadcast as an intent. The
 * loop runs on its own handler thread: the first report goes out five seconds after start, and
 * each response or error schedules the next one a second later, so each loop has one request
 * pending at a time.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request.live;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.websocket.LiveWebSocket;
import cn.com.garvozo.gui.websocket.OnMessageReceiveListener;

import com.android.volley.VolleyError;

public class LiveService extends Service {
    String TAG = getClass().getSimpleName();
    LiveWebSocket mLiveWebSocket;
    /**
     * Milliseconds between the end of one report and the start of the next.
     */
    int mHeartInterval = 1000;
    /**
     * 5 * 1000 = 5000 ms before the first report after login.
     */
    int delayReport = 5 * 1000;
    HandlerThread mLiveHeartThread;
    Handler mHandler;

    /**
     * Closing first means repeated login notifications leave only one connection open.
     */
    private void connWebSocket(String mobile) {
        closeWebSocket();
        String m_mobile = mobile;
        // A ten-character number gets a leading zero, e.g. "1234567890" becomes "01234567890";
        // other lengths pass unchanged.
        if (m_mobile.length() == 10) m_mobile = "0" + m_mobile;
        mLiveWebSocket = new LiveWebSocket(m_mobile, new OnMessageReceiveListener() {
            @Override
            public boolean onMessageReceive(String msg) {
                onMsgRec(msg, "Msg_live");
                return false;
            }
        });
        mLiveWebSocket.connect();
    }

    private void closeWebSocket() {
        if (mLiveWebSocket != null) {
            mLiveWebSocket.close();
            mLiveWebSocket = null;
        }
    }

    /**
     * Receivers match on the action and read msg_type and msg_content.
     */
    private void onMsgRec(String msg, String type) {
        Intent intent = new Intent();
        intent.setAction("com.garvozo.websocket_msg_receive");
        intent.putExtra("msg_type", type);
        intent.putExtra("msg_content", msg);
        sendBroadcast(intent);
    }

    Observer<AccountInfo> observer = new Observer<AccountInfo>() {
        @Override
        public void onChanged(AccountInfo accountInfo) {
            // A repeated logged-in value reconnects the socket and restarts the loop.
            if (accountInfo.isLogin()) {
                String mobile = accountInfo.getMobile();
                connWebSocket(mobile);
                startReportLiveState();
            } else {
                closeWebSocket();
                stopReportLiveState();
            }
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // observeAccountForever has no lifecycle owner, so the observer stays registered until
        // onDestroy removes it.
        AccountManager.getInstance().observeAccountForever(observer);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The new handler replaces the old one, which is what in-flight callbacks compare against.
     */
    protected void startReportLiveState() {
        if (mLiveHeartThread != null) {
            mLiveHeartThread.quit();
            mLiveHeartThread = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(this);
            mHandler = null;
        }
        mLiveHeartThread = new HandlerThread("liveHeart");
        mLiveHeartThread.start();
        mHandler = new Handler(mLiveHeartThread.getLooper());
        mHandler.postDelayed(reportRunnable, delayReport);
    }

    Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            // The live id is read on every run, so a stored change is picked up by the next
            // report; empty is sent when none is stored.
            String optionLiveId = Prefs.getStr("current_live_id", "");
            LiveStatusReport liveStatusReport = new LiveStatusReport(optionLiveId);
            long requestTime = System.currentTimeMillis();
            // This runs on the heartbeat thread, so its looper identifies which loop issued the
            // request.
            final Looper reportLooper = Looper.myLooper();
            liveStatusReport.request(new BaseRequestListener<LiveStatusReport.LiveStatusReportResponse>() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A null or replaced handler means reporting was stopped or restarted, so the loop ends here.
                    if (mHandler != null && mHandler.getLooper() == reportLooper)
                        mHandler.postDelayed(reportRunnable, mHeartInterval);
                    Log.d(TAG, "LiveStatusReport add request "
                            + liveStatusReport + ", request time:" + (System.currentTimeMillis() - requestTime) + ",volleyError = " + volleyError.getMessage());
                }

                @Override
                public void onResponse(LiveStatusReport.LiveStatusReportResponse response) {
                    if (mHandler != null && mHandler.getLooper() == reportLooper)
                        mHandler.postDelayed(reportRunnable, mHeartInterval);
                }
            });
        }
    };

    /**
     * When an in-flight report completes after this, it finds the handler null and does not
     * reschedule.
     */
    protected void stopReportLiveState() {
        if (mLiveHeartThread != null) {
            mLiveHeartThread.quit();
            mLiveHeartThread = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(this);
            mHandler = null;
        }
    }


    @Override
    public void onDestroy() {
        // The loop stops first, then observing ends so no login event restarts it, then the socket
        // closes.
        stopReportLiveState();
        AccountManager.getInstance().removeAccountObserver(observer);
        closeWebSocket();
        super.onDestroy();
    }
}
