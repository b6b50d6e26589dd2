/*
 * Small UI helpers: a click debouncer that shares one static timestamp across all callers, and
 * wrappers that show or hide the soft keyboard through InputMethodManager.
 */
package cn.com.garvozo.c9gui.utility;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CommonUtils {
    private static long lastClickTime;

    /**
     * The timestamp moves only when a click is accepted, so taps are measured from the last
     * accepted one. Example: clicks at 1000 and 1500 give a 500 ms gap and count as a double; a
     * click at 1900 gives a 900 ms gap and is accepted.
     */
    public static boolean isDoubleClick() {
        long cur = System.currentTimeMillis();
        long temp = cur - lastClickTime;
        // A zero gap, meaning the same millisecond, counts as a new click rather than a double.
        if (0 < temp && temp < 800) {
            return true;
        }
        lastClickTime = cur;
        return false;
    }

    // 打开软键盘
    public static void openSoftKeyboard(Context context, EditText editText) {
        //使EditText触发一次获取焦点事件
        editText.requestFocus();
        //弹出输入法
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    // 关闭软键盘
    public static void closeSoftKeyboard(Context context, View view) {
        if (context != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides only when the input method is active; flags 0 hide the keyboard even if it was
            // shown forced.
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
