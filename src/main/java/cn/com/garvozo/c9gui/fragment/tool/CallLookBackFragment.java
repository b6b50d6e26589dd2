/*
 * Runs a call loopback test from a toggle and shows the call's progress in short-lived dialogs.
 * Checking or unchecking the toggle sends an HTTP GET that starts or stops the test. Call events
 * arrive as broadcasts holding JSON, which initParse maps to codes 1 to 3 with display text. The
 * handler then passes each code to doMsg, which opens, replaces or dismisses the dialog held in
 * downloadDialog. The receiver is registered in initData and unregistered in onDestroy, so
 * initData must run first, since unregistering a receiver that was never registered throws.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class CallLookBackFragment extends BaseFragment {

    private static final String TAG = "AudioLookBackFragment";
    /**
     * The one dialog the event handling tracks. Each new dialog overwrites it, and
     * AlertDialogTip's delayed task clears it only if it still holds that same dialog.
     */
    private AlertDialog downloadDialog;
    /**
     * Read only in case 2, together with downloadDialog, to decide whether the established text
     * goes into the open dialog.
     */
    private TextView tip;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.call_lookback, null);
        LinearLayout layout = view.findViewById(R.id.ll_parent);


        TextView tipTv = view.findViewById(R.id.tv_tip);
        tipTv.setText(MyApp.getString("Call loopback test"));

        final CheckBoxEditView ce = new CheckBoxEditView(getActivity());
        ce.setInfo(MyApp.getString("Call loopback test"));
        ce.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                // Only the exact text "true" sends the start URL; any other text sends the stop
                // URL.
                if (ce.getText().equals("true")) {
                    GetTestRequest(XtHttpUtil.START_CALL_LOOKBACK);
                } else {
                    GetTestRequest(XtHttpUtil.STOP_CALL_LOOKBACK);
                }
            }
        });
        layout.addView(ce);

        return view;
    }

    @Override
    public void initData() {
        receiveAdDownload();
    }

    /**
     * Queues a GET on the app-wide Volley queue. The reply and any error are only logged, so a
     * failed start or stop leaves no trace in the UI.
     */
    private void GetTestRequest(String url) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }


    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the event JSON from the "jsonObject" extra and parses it before logging it.
            String status = intent.getExtras().getString("jsonObject");
            initParse(status);
            Log.d(TAG, status);
        }
    };

    //注册监听
    private void receiveAdDownload() {
        IntentFilter mAdFilter = new IntentFilter();
        mAdFilter.addAction("com.garvozo.webservice.Event");
        // The receiver is registered on the activity, so it stays live until onDestroy removes it.
        getActivity().registerReceiver(mAdDownLoadReceiver, mAdFilter);
    }


    private void initParse(String status) {
        try {
            JSONObject jsonObj = new JSONObject(status);
            // The "e" field picks the code. For example, {"e":"cleared_call","v":{"reason":"r"}}
            // becomes sendMsg(3, MyApp.getString("r")). Other event names send nothing, and a
            // missing key throws JSONException, which drops the event.
            if (jsonObj.getString("e").equals("setup_call_calling")) {
                JSONObject v = jsonObj.getJSONObject("v");
                // The text is the localized prefix, then ":", then the remote_uri field of "v".
                sendMsg(1, MyApp.getString("Calling to ") + ":" + v.getString("remote_uri"));
            }
            if (jsonObj.getString("e").equals("established_call")) {
                sendMsg(2, MyApp.getString("Call established"));
            }
            if (jsonObj.getString("e").equals("cleared_call")) {
                JSONObject v = jsonObj.getJSONObject("v");
                sendMsg(3, MyApp.getString(v.getString("reason")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //发送数据
    private void sendMsg(int what, String string) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = string;
        handler.sendMessage(msg);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doMsg(msg);
        }
    };

    //处理事件
    private void doMsg(Message msg) {
        // Code 1 opens a plain dialog that stays open. Code 2 shows "Call established" for about
        // one second. Code 3 shows the clear reason in a scrolling dialog for about one second.
        switch (msg.what) {
            case 1:
                DialogTip(msg.obj.toString());
                break;
            case 2:
                if (downloadDialog != null && tip != null) {
                    tip.setText(msg.obj.toString());
                    // Copying the dialog into a final local makes the delayed dismiss close this
                    // dialog, even if the field is replaced within the second.
                    final AlertDialog establishedDialog = downloadDialog;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            establishedDialog.dismiss();
                        }
                    }, 1000);
                    Log.d(TAG, msg.toString());
                    return;
                }
                // Otherwise the open dialog is closed and a fresh one with the established text
                // takes its place.
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }
                DialogTip(msg.obj.toString());

                // This reads the field when it runs, so a dialog that replaced it within the 1000
                // ms is the one dismissed.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                    }
                }, 1000);
                break;
            case 3:
                // Closing the calling or established dialog first means only the reason dialog
                // stays on screen.
                if (downloadDialog != null) {
                    if (downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                }
                AlertDialogTip(msg.obj.toString());
                break;
        }
    }

    /**
     * Builds the scrolling dialog for the clear reason. The speed and delay values are passed
     * unchanged to MarqueeTextView.
     */
    private void AlertDialogTip(String string) {
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.save_marquee_dialog_layout, null);
        final MarqueeTextView tip = (MarqueeTextView) v.findViewById(R.id.save_tv);
        tip.setSpeed(2);
        tip.setDelayed(10);
        tip.setText(string);
        tip.startScroll();

        build.setView(v);
        // It fires after 1000 ms and dismisses the dialog below. It then stops the scroll and
        // clears the field only if the field still holds that dialog.
        final AlertDialog alertDialog = build.create();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                tip.stopScroll();
                alertDialog.dismiss();
                if (downloadDialog == alertDialog) {
                    downloadDialog = null;
                }
            }
        }, 1000);
        downloadDialog = alertDialog;
        downloadDialog.show();
    }

    /**
     * Replaces the tracked dialog without dismissing the previous one, and sets no timer, so it
     * stays up until a later event closes it.
     */
    private void DialogTip(String string) {
        AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView tip = (TextView) v.findViewById(R.id.save_tv);
        tip.setText(string);
        build.setView(v);
        downloadDialog = build.create();
        downloadDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; without it the activity would keep delivering
        // events to this fragment after it is gone.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }
}
