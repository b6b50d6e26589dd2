/*
 * Asks whether to upload logs. Confirm starts a worker thread that opens a connection to API.IP +
 * "/uplog/" and hides both buttons while it waits. The thread reports through uploadSuccess or
 * uploadFail. Both post to the main-thread Handler to show a toast, restore the buttons and prompt
 * text, and dismiss. Only HTTP 200 counts as success; any other status or an IOException is a
 * failure. setCancelable(false) stops back presses and outside touches from closing the dialog
 * during the wait.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.network.wifi.dialog.BaseDialog;
import cn.com.garvozo.gui.utils.ToastUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpLogDialog extends BaseDialog {
    private View rootView;
    private ScaleLayout btn_cancel, btn_confirm;
    private Context mContext;
    private TextView tv_titles;
    private TextView tv_content1;
    /**
     * Bound to the main looper so the upload thread can hand UI work back to the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    private String TAG = getClass().getSimpleName();
    public UpLogDialog(Context context) {
        super(context, R.style.background_transparent);
        mContext = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.hangup_dialog, null);
        setContentView(rootView);
        initView();
        initListener();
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
    public void onClick(View view, int i) {
        int id = view.getId();
        // The upload is started first. Both buttons are then disabled and hidden, so a second
        // upload cannot start until a result handler brings them back.
        if (id == R.id.btn_confirm) {
            startUpload();
            btn_cancel.setEnabled(false);
            btn_confirm.setEnabled(false);
            btn_cancel.setVisibility(View.GONE);
            btn_confirm.setVisibility(View.GONE);
            tv_content1.setText(mContext.getString(R.string.upload_wait_title));
        } else if (id == R.id.btn_cancel) {
            dismiss();
        }
    }

    private void uploadSuccess() {
        // Posted to the main Handler because this is called on the upload thread, and views may
        // only be changed on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //成功
                ToastUtils.ToastNormal(MyApp.get(),mContext.getString(R.string.upload_success_title));
                Log.d(TAG, "Upload Success: ");
                // Buttons and prompt are reset before dismiss, so showing this same instance again
                // starts from the question state.
                btn_cancel.setEnabled(true);
                btn_confirm.setEnabled(true);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                tv_content1.setText(mContext.getString(R.string.upload_log_title));
                dismiss();//自动退出对话框;
            }
        });
    }

    private void uploadFail() {
        // Same UI reset as uploadSuccess, with an error toast instead.
        handler.post(new Runnable() {
            @Override
            public void run() {
                //失败
                ToastUtils.ToastError(MyApp.get(),mContext.getString(R.string.upload_fail_title));
                Log.d(TAG, "Upload Fail: ");
                btn_cancel.setEnabled(true);
                btn_confirm.setEnabled(true);
                btn_cancel.setVisibility(View.VISIBLE);
                btn_confirm.setVisibility(View.VISIBLE);
                tv_content1.setText(mContext.getString(R.string.upload_log_title));
                dismiss();//自动退出对话框;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes key codes 216 and 217. Other keys, back included, get default handling, which
        // setCancelable(false) keeps from cancelling.
        if (keyCode == 216 || keyCode == 217) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startUpload() {
        String path = API.IP + "/uplog/";
        Log.i(TAG, "startUpload: url = "+path);
        // Runs off the main thread because Android forbids network access on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL url = new URL(path);
                    conn = (HttpURLConnection) url.openConnection();
                    // The connect phase and the wait for the response are each limited to 20 s.
                    conn.setConnectTimeout(20000);
                    conn.setReadTimeout(20000);
                    /* 允许Input，不使用Cache */
                    conn.setDoInput(true);
                    conn.setUseCaches(false);
                    // No request method is set, so HttpURLConnection uses its default, GET, and no
                    // body is sent.
                    conn.connect();

                    // Blocks until the status line arrives or the 20 s read timeout expires. A
                    // timeout is an IOException and ends in uploadFail.
                    int responseCode = conn.getResponseCode();
                    Log.d(TAG, "responseCode: "+responseCode);
                    if (responseCode==HttpURLConnection.HTTP_OK){
                        uploadSuccess();
                    }else {
                        uploadFail();
                    }
                } catch (IOException e) {
                    uploadFail();
                } finally {
                    // conn is null only when new URL or openConnection threw, so there is nothing
                    // to disconnect then.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}
