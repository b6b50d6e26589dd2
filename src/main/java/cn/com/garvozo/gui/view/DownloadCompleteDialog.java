package cn.com.garvozo.gui.view;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 *
 * The kind of dialog that appears when a download has completed
 *
 */
public class DownloadCompleteDialog extends BaseDialog implements View.OnClickListener {

    private final static String TAG = "DownloadCompleteDialog";

    // Button the cancel button
    private ScaleLayout btn_cancel;
    // Button the confrim button
    private ScaleLayout btn_confirm;
    // TextView for the title
    private TextView tv_titles;
    //The content part of the view
    private View rootView;
    // Context to refresh the UI
    private Context mContext;

    private String stat;

    public DownloadCompleteDialog(Context context,String content) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.download_complete_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        showText(content);
    }

    /**
     * Physical button monitoring
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and both volume keys are consumed, so the dialog can only be closed through its two
        // buttons.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Intercept back and volume keys
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void showText(String s) {
        Log.i(TAG, "showText: ");
        // The content must contain "?". stat keeps the text before the last one, so "Ready?42"
        // gives "Ready". With no "?" the index is -1 and substring throws
        // StringIndexOutOfBoundsException.
        int index = s.lastIndexOf("?");
        stat = s.substring(0,index);
        tv_titles.setText(stat);
    }

    //View click monitoring
    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    //Initialize all view controls
    private void initView() {
        btn_cancel = (ScaleLayout) findViewById(R.id.btn_cancel);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        tv_titles = (TextView) findViewById(R.id.tv_titles);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Log.d("Dialog","dismiss: ");
    }

    /**
     * processing a click event
     *
     * @param v
     * @param id
     */
    @Override
    public void onClick(View v, int id) {
        // The id comes from the clicked view, not from the id parameter. The dialog closes first,
        // and the command is sent either way.
        int viewId = v.getId();
        //confirm button
        if (viewId == R.id.btn_confirm) {
            dismiss();
            setUpgrade(true);
        //cancel button
        } else if (viewId == R.id.btn_cancel) {
            dismiss();
            setUpgrade(false);
        }
    }

    /**
     * Set whether need to update
     * @param isReboot
     */
    private void setUpgrade(boolean isReboot) {
        // Both buttons post to the same OTA command endpoint and differ only in the reboot flag.
        // No listener is attached, so the result is not reported here.
        JSONObject obj = HttpParams.send_Reboot(isReboot);
        Log.i(TAG, "setUpgrade: " + obj.toString());
        JsonObjectRequest json = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/ota/command/", obj);
        MyApp.getInstance().getRequest().add(json);
    }

}
