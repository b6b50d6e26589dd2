/*
 * Delays LiveData updates: each setValue stores the value and restarts a timer on the main-looper
 * handler, so only the last value set within debounceTime ms (500 by default) reaches observers.
 */
package cn.com.garvozo.gui.fragment.data;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

// 定义一个自定义的防抖 LiveData 类型
public class DebounceLiveData<T> extends MutableLiveData<T> {

    // 默认的防抖等待时间
    public static final int DEFAULT_DEBOUNCE_TIME = 500;
    // 当前防抖等待时间，可根据需要动态修改
    private int debounceTime = DEFAULT_DEBOUNCE_TIME;

    // 使用主线程的 Handler 来处理防抖操作
    private final Handler handler = new Handler(Looper.getMainLooper());

    // 定义一个变量，用于保存占位数据
    T tempValue;

    // 防抖后要执行的任务
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // 防抖等待时间过后，如果有新的值则设置
            if (tempValue != null) {
                // Calls the parent setter directly, because this class's own setValue would only
                // restart the timer; a null value is never delivered.
                DebounceLiveData.super.setValue(tempValue);
                tempValue = null; // 重置占位数据，避免重复设置
            }
        }
    };

    // 允许动态修改防抖等待时间
    public void setDebounceTime(int debounceTime) {
        this.debounceTime = debounceTime;
    }

    @Override
    public void setValue(T value) {
        // 每次设置新值时，先保存为占位数据
        tempValue = value;
        // 移除之前的任务，中断计时
        handler.removeCallbacks(runnable);
        // 重新开始计时，延迟执行
        handler.postDelayed(runnable, debounceTime);
    }

    /**
     * Hops to the main looper and then goes through the debounced setValue, so values posted from
     * other threads are debounced too.
     */
    @Override
    public void postValue(T value) {
        // 在异步线程中使用防抖功能
        handler.post(() -> setValue(value));
    }
}
