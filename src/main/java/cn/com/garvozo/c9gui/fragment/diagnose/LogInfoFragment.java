/*
 * Offers one button that asks a local web service to copy logs to a USB drive, with a blocking
 * progress dialog while the request runs. The click handler checks preference flags: isConnUSB
 * true starts the request on a background thread; otherwise USB_MEMORY false reports no USB, and
 * true reports lack of space. sendSaveLog makes a blocking GET and, on HTTP 200, sends message 1
 * to handler. The handler shows the completion text and closes the dialog 1.5 seconds later. Other
 * status codes and I/O errors close the dialog without that text.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class LogInfoFragment extends BaseFragment {
    private static final String TAG = "LogInfoFragment";
    private Button mDownloadLog;
    private AlertDialog buildeDialog;
    private TextView tip;

    @Override
    public View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.log_info_fragment, null);
        TextView mTextView = (TextView) mView.findViewById(R.id.tv_tip);
        mTextView.setText(MyApp.getString("Log information"));
        mDownloadLog = (Button) mView.findViewById(R.id.download_log_btn);
        mDownloadLog.setText(MyApp.getString("Download the log to the U disk"));
        mDownloadLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceUtil.getBoolean("isConnUSB", false)) {
                    // The dialog is shown before the thread starts, so tip and buildeDialog are
                    // set by the time the request finishes.
                    AlertDownLogTip(MyApp.getString("Downloading log file") + "...");
                    // Network I/O is not allowed on the main thread, so the request runs on a new
                    // Thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sendSaveLog("http://127.0.0.1/savelog2usb/");
                        }
                    }).start();
                } else if (!PreferenceUtil.getBoolean("USB_MEMORY", false)) {
                    MixUtils.showDia(MyApp.getString("Not detect USB") + "!");
                } else {
                    MixUtils.showToast(MyApp.getString("USB lack of space"), 2000);
                }
            }
        });
        return mView;
    }

    @Override
    public void initData() {

    }

    private void sendSaveLog(String requestUrl) {
        try {
            URL url = new URL(requestUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connect timeout of 8000 ms. A timeout surfaces as an IOException and lands in the
            // catch.
            conn.setConnectTimeout(8000);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.connect();

            Log.d(TAG, "getResponseCode..." + conn.getResponseCode());
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // Success goes through handler, so the dialog text changes on the thread that owns
                // the dialog.
                handler.sendEmptyMessage(1);
                android.util.Log.e(TAG, "sendSaveLog: 200");
            } else {
                android.util.Log.e(TAG, "sendSaveLog: 100");
                if (buildeDialog != null && buildeDialog.isShowing()) {
                    buildeDialog.dismiss();
                }
            }
            conn.disconnect();
        } catch (IOException e) {
            cn.com.garvozo.c9gui.utils.Log.d(TAG, "IOException..." + e.toString());
            if (buildeDialog != null && buildeDialog.isShowing()) {
                buildeDialog.dismiss();
            }
        }
    }

    /**
     * Bound to the looper of the thread that builds the fragment. Only what == 1 is handled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (tip != null) {
                        tip.setText(MyApp.getString("Log download completed") + "!");
                    }
                    // Leaves the completion text visible for 1500 ms before closing. The null and
                    // isShowing checks cover a dialog closed in the meantime, for example by
                    // onDestroy.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (buildeDialog != null && buildeDialog.isShowing()) {
                                buildeDialog.dismiss();
                            }
                        }
                    }, 1500);
            }
        }
    };

    /**
     * Builds the progress dialog from reboot_alert_layout and keeps tip and buildeDialog for later
     * updates. The key listener returns true for every key, so back cannot close it; only the code
     * in this class dismisses it.
     */
    private void AlertDownLogTip(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.reboot_alert_layout, null);
        tip = (TextView) rootView.findViewById(R.id.reboot_tv);
        ProgressBar pb = (ProgressBar) rootView.findViewById(R.id.reboot_pb);
        pb.setBackgroundColor(getResources().getColor(R.color.yellow));
        tip.setText(msg);
        builder.setView(rootView);
        buildeDialog = builder.create();
        buildeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }});
        buildeDialog.show();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a dialog still showing when the fragment is destroyed, so it does not outlive its
        // fragment.
        if (buildeDialog != null) {
            if (buildeDialog.isShowing()) {
                buildeDialog.dismiss();
            }
        }
    }
}
