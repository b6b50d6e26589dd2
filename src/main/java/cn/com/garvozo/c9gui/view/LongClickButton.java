/*
 * Button that repeats clicks while held: a long press starts a main-looper Handler loop that calls
 * performClick every mDelayMillis until the touch ends or the button is disabled, then calls
 * HttpCommonRequest's CameraControl with a pan-tilt stop command. The touch listener and the loop
 * share isMotionEventUp, which the long press clears and ACTION_UP or ACTION_CANCEL sets.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;

/**
 * 长按按钮
 *
 */
public class LongClickButton extends Button implements View.OnTouchListener {

    public LongClickButton(Context context) {
        super(context);
        intiListener();
    }

    public LongClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        intiListener();
    }

    public LongClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        intiListener();
    }
    /**
     * 长按时重复点击的间隔
     */
    private long mDelayMillis = 50;
    /**
     * These initializers, and mHandler's, run right after the superclass constructor and so before
     * intiListener.
     */
    private boolean isMotionEventUp = true;
    /**
     * 初始化监听器
     */
    public void intiListener(){
        setOnLongClickListener(v->{
            isMotionEventUp = false;
            mHandler.sendEmptyMessage(0);
            return true;
        });
        setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                isMotionEventUp = true;
            }
            // Returning false lets the Button still handle the touch, which it needs to detect the
            // long press and clicks.
            return false;
        });
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    Handler mHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            LogTool.d("Handler", "--"+isMotionEventUp);
            if(!isMotionEventUp && isEnabled()){
                performClick();
                // Example: with the default 50 ms, holding 0.5 s after the long press is
                // recognised gives about ten clicks; the first message after release sends the
                // stop command once and ends the loop.
                mHandler.sendEmptyMessageDelayed(0, mDelayMillis);
            }else {
                LogTool.e("Handler", "==="+isMotionEventUp);
                HttpCommonRequest.getInstance().CameraControl("pantilt-control-cmd", "set_pantilt_stop", true);
            }
        }
    };

    public void setmDelayMillis(long mDelayMillis) {
        this.mDelayMillis = mDelayMillis;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            isMotionEventUp = true;
        }
        return false;
    }
}
