/*
 * Shows a centred loading dialog whose window is sized as a fraction of the device's width and
 * height. Text passed to setText is read only once, when onCreate inflates the layout. It must
 * therefore be set before the dialog is first shown.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.utils.DeviceInfoTools;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

public class LoadingDialog extends BaseDialogLegacy {

    private static final String TAG = "LoadingDialog";
    private TextView tvContent;
    private View rootView;
    public Context mContext;
    private LayoutInflater mInflater;
    public String mString = "";

    public LoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        rootView = mInflater.inflate(R.layout.dialog_loading, null);
        rootView.setOnTouchListener(this);
        setContentView(rootView);
        // An empty string leaves the layout's own text in dialog_content, and the view is then
        // never looked up.
        if (!mString.isEmpty()) {
            Log.i(TAG, "init: mString = " + mString);
            tvContent = findViewById(R.id.dialog_content);
            tvContent.setText(mString);
        }
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The cast truncates: a device width of 1920 gives 1920 * 0.24 = 460.8, so 460. A height
        // of 1080 gives 1080 * 0.26 = 280.8, so 280.
        lp.width = (int) (DeviceInfoTools.getDeviceWidth(mContext) * 0.24);
        lp.height = (int) (DeviceInfoTools.getDeviceHeight(mContext) * 0.26);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    /**
     * This only stores the text; a call made after onCreate has run does not change what is
     * displayed.
     */
    public void setText(String t){
        mString = t;
    }

    @Override
    public void onClick(View v, int pos) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Returning false leaves the touch to the normal dispatch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
