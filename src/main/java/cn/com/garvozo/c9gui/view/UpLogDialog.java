/*
 * A dialog that cannot be cancelled and offers to upload logs. Confirm hides both buttons, shows a
 * waiting message and sends an HTTP request to API.IP plus "/uplog/" on a new thread. The outcome
 * is posted to a main-thread Handler: HTTP 200 goes to uploadSuccess, and any other code or an
 * IOException goes to uploadFail. Each of these shows a toast, restores the buttons and the prompt
 * text, and dismisses.
 */
package cn.com.garvozo.c9gui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.legacy.API;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseDialogLegacy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpLogDialog extends BaseDialogLegacy {
    /**
     * Bound to the main looper, so results from the upload thread reach the views on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private TextView tv_titles;
    private TextView tv_content1;
    private Button btn_cancel;
    private Button btn_confirm;
    private View rootView;
    private String TAG = getClass().getSimpleName();
    private Context mContext;

    public UpLogDialog(final Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.uplog_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
        // Back and outside touches do not close the dialog, so it ends only through cancel or an
        // upload result.
        setCancelable(false);
    }


    private void initListener() {
        btn_confirm.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    private void initView() {
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_confirm = findViewById(R.id.btn_confirm);
        tv_titles = findViewById(R.id.tv_titles);
        tv_content1 = findViewById(R.id.tv_content1);
    }

    @Override
    public void onClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The buttons are disabled and hidden right after the thread starts, so a second
                // tap cannot start another upload while one is running.
                startUpload();
                btn_cancel.setEnabled(false);
                btn_confirm.setEnabled(false);
                btn_cancel.setVisibility(View.GONE);
                btn_confirm.setVisibility(View.GONE);
                tv_content1.setText(MyApp.get().getString(R.string.Wait_for_Uploading_));
                break;
        }
    }


    /**
     * The dialog is put back into its starting state before dismiss, so the same instance shows
     * the prompt again if it is reopened.
     */
    private void uploadSuccess() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.ToastNormal(MyApp.get().getString(R.string.Upload_Success));
                Log.d(TAG, "Upload Success: ");
                btn_cancel.setEnabled(true);
                btn_confirm.setEnabled(true);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                tv_content1.setText( MyApp.get().getString(R.string.Upload_log_to_server_));
                UpLogDialog.this.dismiss();
            }
        });


    }

    /**
     * Mirrors uploadSuccess except for the error toast; it is reached for any code other than 200
     * and for IOException.
     */
    private void uploadFail() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.ToastError(MyApp.get().getString(R.string.Upload_Fail));
                Log.d(TAG, "Upload Fail: ");
                btn_cancel.setEnabled(true);
                btn_confirm.setEnabled(true);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                tv_content1.setText( MyApp.get().getString(R.string.Upload_log_to_server_));
                UpLogDialog.this.dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are consumed while the dialog is showing; all other keys go to the default
        // handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startUpload() {
        // No body is written and only the response status is used, so the request uses
        // HttpURLConnection's default method.
        final String url = API.IP + "/uplog/";
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    Log.e(TAG, "run: conn=" + conn);
                    // Connect and read timeouts of 20 s each bound the wait; a timeout throws
                    // SocketTimeoutException, which is an IOException, so it ends in uploadFail.
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    conn.connect();
                    int responseCode = conn.getResponseCode();
                    Log.i(TAG, "responseCode: " + responseCode);
                    // Only exactly 200 counts as success; for example, 201 or 204 leads to
                    // uploadFail.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        uploadSuccess();
                    } else {
                        uploadFail();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "run: error Exception:");
                    uploadFail();
                } finally {
                    // conn stays null if building the URL or opening the connection threw, so
                    // there is nothing to disconnect.
                    if (conn != null) {
                        conn.disconnect();
                    }

                }
            }
        }).start();

    }
}
