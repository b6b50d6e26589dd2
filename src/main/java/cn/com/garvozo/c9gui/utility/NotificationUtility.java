/*
 * Shows a RequestException as an error toast. Each overload prefers the message the exception
 * carries and otherwise falls back to a default: the generic request-failure string, a caller
 * string or a string resource id.
 */
package cn.com.garvozo.c9gui.utility;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;

import com.zalmezo.utility.request.RequestException;

public class NotificationUtility {
    public static void notify(RequestException e) {
        if (e.hasRequestMessage()) {
            ToastUtils.ToastError(e.getRequestMessage());
        } else {
            ToastUtils.ToastError(R.string.notice_request_fail);
        }
    }

    public static void notify(RequestException e, String defaultMessage) {
        if (e.hasRequestMessage()) {
            ToastUtils.ToastError(e.getRequestMessage());
        } else {
            ToastUtils.ToastError(defaultMessage);
        }
    }

    public static void notify(RequestException e, int defaultMessageResId) {
        if (e.hasRequestMessage()) {
            ToastUtils.ToastError(e.getRequestMessage());
        } else {
            ToastUtils.ToastError(defaultMessageResId);
        }
    }
}
