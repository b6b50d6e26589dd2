/*
 * Shows a small centered dialog with one line of text. The constructors store the context and
 * message and get a LayoutInflater. onCreate then calls init, which inflates the layout, sets it
 * as the content, puts the message in its text view, and sizes the window from the device screen.
 */
package cn.com.garvozo.c9gui.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseDialog;
import cn.com.garvozo.c9gui.utils.DeviceInfoTool;

public class SubmitLoadingDialog extends BaseDialog {

    public Context mContext;
    public String mString;

    private LayoutInflater mInflater;
    private View rootView;

    public SubmitLoadingDialog(Context context, String string) {
        super(context, R.style.dialog);
        this.mContext = context;
        mString = string;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Leaves mString null, so init gives the text view a null message.
     */
    public SubmitLoadingDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        rootView = mInflater.inflate(R.layout.dialog_submit_loading, null);
        rootView.setOnTouchListener(this);
        setContentView(rootView);

        // findViewById can find tv_content only after setContentView has installed rootView above.
        TextView tv_content = findViewById(R.id.tv_content);
        tv_content.setText(mString);

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 24% of the device width, truncated: a 1920-pixel-wide screen gives (int)
        // 460.8 = 460. The height likewise uses 26% of the device height.
        attributes.width = (int) (DeviceInfoTool.getDeviceWidth(mContext) * 0.24);
        attributes.height = (int) (DeviceInfoTool.getDeviceHeight(mContext) * 0.26);
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v, int resId) {
    }

}
