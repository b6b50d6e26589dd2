/*
 * Runs a fixed 20-minute countdown inside a started service. The timer is built and started in
 * onCreate and broadcasts the remaining time as mm:ss text about once a second. When the timer
 * finishes, the service broadcasts an end action and stops itself. onDestroy cancels any running
 * timer and broadcasts "00:00" so listeners reset their display.
 */
package cn.com.garvozo.c9gui.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import cn.com.garvozo.c9gui.utils.Log;

public class CountDownService extends Service{

    private static final String TAG = "CountDownService";
    /**
     * Set in onCreate and cleared in onDestroy, so the reset broadcast there is sent only while a
     * timer exists.
     */
    CountDownTimer mCountDownTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate " );
        // Counts down 20*60*1000 = 1,200,000 ms with a tick every 1000 ms, so the first value sent
        // is about "20:00".
        mCountDownTimer = new CountDownTimer(20 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //更新倒计时剩余时间
                String timer = formatTime(millisUntilFinished);

                //发送广播，更新倒计时时间
                Intent intent = new Intent("cn.com.garvozo.c9gui.service.COUNTDOWN_INNER");
                intent.putExtra("cn.com.garvozo.c9gui.service.COUNTDOWN_TIME",timer);
                sendBroadcast(intent);

            }

            @Override
            public void onFinish() {
                //发送广播，通知倒计时已经结束
                Intent intent = new Intent("cn.com.garvozo.c9gui.service.COUNTDOWN_END");
                sendBroadcast(intent);
                // Stopping here leads to onDestroy, which also sends "00:00" after the end
                // broadcast.
                stopSelf();
            }
        };
        mCountDownTimer.start();
    }

    /**
     * Drops the leftover milliseconds and pads both fields to two digits. For example, 125,400 ms
     * gives minute 2 and second 5, so the result is "02:05".
     */
    public  String formatTime(long millisecond)
    {
        int minute = (int) (millisecond / 1000 / 60);
        int second = (int) (millisecond / 1000 % 60);
        if (minute < 10)
        {
            if (second < 10) {
                Log.e(TAG, "second :" + second + "/minute :" + minute);
                return  "0" + minute + ":0" + second;
            } else {
                return  "0" + minute + ":" + second;
            }
        }
        else
        {
            if (second < 10) {

                return minute + ":0" + second;
            } else {
                return minute + ":" + second;
            }
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent,flags,startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service only works when started.
        return null;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy" );
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;

            // 服务停止时将倒计时时间重置为 00:00
            Intent intent1 = new Intent("cn.com.garvozo.c9gui.service.COUNTDOWN_INNER");
            intent1.putExtra("cn.com.garvozo.c9gui.service.COUNTDOWN_TIME", "00:00");
            sendBroadcast(intent1);
            stopSelf();
        }
        super.onDestroy();
    }
}
