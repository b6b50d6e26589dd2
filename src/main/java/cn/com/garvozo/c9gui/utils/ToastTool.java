/*
 * Shows a custom toast-like message as its own overlay window, centered on screen and above other
 * apps, and removes it after a delay. An instance inflates one view and keeps it together with its
 * window params; popToast and hideToast add and remove that same view. The static
 * showToast(String) overloads drive the shared vTouchApp.toastUtil instance through getPopHandler,
 * which schedules the removal. The Context overload shows a plain system Toast instead.
 */
package cn.com.garvozo.c9gui.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

public class ToastTool{

    private WindowManager.LayoutParams mParams;//窗口的属性
    private WindowManager mWm;//窗口的管理者
    private View mView;//土司显示的内容
    private Context mContext;
    private static Handler sPopHandler;

    public ToastTool(Context context) {
        mContext = context;
        initParams();
    }

    private void initParams() {
        mWm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mParams = new WindowManager.LayoutParams();
        //设置宽高为包裹内容
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window is not focusable, so touches and keys stay with the window below it; the
        // screen stays on while the toast is shown.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        //设置窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both overlay types need the draw-over-other-apps permission; from Android O,
            // TYPE_APPLICATION_OVERLAY is the type that is accepted for this, which is why the
            // branch exists.
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;//设置弹窗为全局属性
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_PHONE;//设置弹窗为全局属性
        }
        //设置全透明
        mParams.format = PixelFormat.TRANSLUCENT;//设置背景透明
        //设置土司的位置，这里居中
        mParams.gravity = Gravity.CENTER;
        //获取土司的View布局(xml)
        mView = View.inflate(mContext, R.layout.activity_toast, null);
    }


    public void popToast(String text) {
        MarqueeTextView tv = (MarqueeTextView) mView.findViewById(R.id.tip_tv);
        tv.setText(text);
        // Removing first lets popToast be called while a toast is already up: adding a view that
        // is already attached throws, so the text is replaced and the view is re-added instead.
        hideToast();
        mWm.addView(mView, mParams);
    }

    public void hideToast() {
        if (mView != null) {
            if (mView.getParent() != null) {
                mWm.removeView(mView);
            }
        }
    }

    //判断view是否被add
    public Boolean isRemove() {
        if (mView != null) {
            if (mView.getParent() != null) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public static void showToast(String str, int dur) {
        getPopHandler(str, dur);
    }

    public static void showToast(String str) {
        getPopHandler(str, 2000);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Each call cancels every pending callback of the previous handler, so an older timer cannot
     * hide a newer toast early. For example, with toast A at 0 ms for 2000 ms and toast B at 1500
     * ms, B stays until 3500 ms. new Handler() binds to the calling thread's Looper, so this must
     * run on a thread that has one, such as the main thread.
     */
    private static void getPopHandler(String str, int dur) {
        Handler handler = new Handler();
        if (sPopHandler != null) {
            sPopHandler.removeCallbacksAndMessages(null);
        }
        sPopHandler = handler;
        vTouchApp.toastUtil.popToast(str);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vTouchApp.toastUtil.isRemove()) {
                    vTouchApp.toastUtil.hideToast();
                }
            }
        }, dur);
    }

}
