/*
 * Base for dialogs shown above other apps. Both constructors end by setting the window type: the
 * application overlay type from Android O on, the system alert type below it.
 */
package cn.com.garvozo.c9gui.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.zalmezo.utility.Logger;

public abstract class GlobalDialog extends Dialog {
    protected final Logger log = Logger.get(this);
    protected final Context context;

    public GlobalDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
        setWindowType();
    }

    protected GlobalDialog(Context context) {
        this(context, 0);
    }

    /**
     * Runs from the constructor after super() has created the window, so getWindow() is already
     * available.
     */
    private void setWindowType() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
    }
}
