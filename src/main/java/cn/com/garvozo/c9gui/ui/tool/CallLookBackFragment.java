/*
 * A checkbox here starts or stops a call loopback test with a GET request. Call progress arrives
 * as webservice event broadcasts and is shown in dialogs. The receiver parses each event into a
 * Message code from 1 to 3 and posts it to a Handler. doMsg then shows a "calling" dialog,
 * replaces it with an "established" dialog closed after a second, or shows a scrolling reason
 * dialog when the call is cleared. All three paths share the downloadDialog field, so each one
 * dismisses or overwrites the dialog left by the previous one.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.CallLookbackBinding;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class CallLookBackFragment extends BaseFragment<CallLookbackBinding> {
    private final static String TAG = "AudioLookBackFragment";
    /**
     * The dialog currently shown; DialogTip and AlertDialogTip overwrite it, and the alert's timer
     * resets it to null.
     */
    private AlertDialog downloadDialog;
    private TextView tip;
    /**
     * initData runs on every onViewCreated, so this flag stops a recreated view from registering
     * the same receiver twice; onDestroy clears it.
     */
    private boolean receiverRegistered;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initView() {
        binding.tvTip.setText(MyApp.getString("Call loopback test"));
        // Local to initView; the listener captures it to read the checked state.
        CheckBoxEditView ce = new CheckBoxEditView(getActivity());
        ce.setInfo(MyApp.getString("Call loopback test"));
        ce.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged() {
                // The view reports its checked state as the text "true", which selects the start
                // URL; any other text sends stop.
                if(ce.getText().equals("true")){
                    GetTestRequest("/api/v1/call/loopback/start/");
                }else{
                    GetTestRequest("/api/v1/call/loopback/stop/");
                }
            }
        });
        binding.llParent.addView(ce);
    }

    public void initData() {
        if (!receiverRegistered) {
            receiveAdDownload();
            receiverRegistered = true;
        }
    }

    /**
     * Fire-and-forget GET: the response and errors are only logged, and the checkbox is not
     * reverted on failure.
     */
    private void GetTestRequest(String url) {
        final JsonObjectRequest checkRequest = new JsonObjectRequest(Request.Method.GET,
                url, null,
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
        MyApp.get().getRequest().add(checkRequest);
    }

    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, filter);
    }
    BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The event JSON string is carried in the "jsonObject" extra.
            String jsonObject = intent.getExtras().getString("jsonObject");
            initParse(jsonObject);
            Log.d(TAG, jsonObject);
        }
    };

    /**
     * Maps event names to message codes: setup_call_calling → 1, with the translated "Calling to "
     * then ":" and the remote_uri; established_call → 2; cleared_call → 3, with the reason passed
     * through MyApp.getString. Other events are ignored.
     */
    private void initParse(String jsonObject) {
        try {
            JSONObject jsonobj = new JSONObject(jsonObject);
            if (jsonobj.getString("e").equals("setup_call_calling")) {
                JSONObject jsonObject1 = jsonobj.getJSONObject("v");
                sendMsg(1, MyApp.getString("Calling to ") + ":" + jsonObject1.getString("remote_uri"));
            }
            if (jsonobj.getString("e").equals("established_call")) {
                sendMsg(2,MyApp.getString("Call established"));
            }
            if (jsonobj.getString("e").equals("cleared_call")) {
                JSONObject jsonObject1 = jsonobj.getJSONObject("v");
                sendMsg(3,MyApp.getString(jsonObject1.getString("reason")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the work on handler, so dialog handling runs from the Handler's message queue instead
     * of inside the receiver call.
     */
    private void sendMsg(int what, String s) {
        Message message = new Message();
        message.what = what;
        message.obj = s;
        handler.sendMessage(message);

    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            doMsg(msg);
        }
    };

    private void doMsg(Message msg) {
        switch (msg.what) {
            case 1:
                DialogTip(msg.obj.toString());
                break;
            case 2:
                // Otherwise any open dialog is replaced by a fresh one with the established text,
                // and that one is dismissed 1000 ms later.
                if (downloadDialog != null && tip != null) {
                    tip.setText(msg.obj.toString());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            downloadDialog.dismiss();
                        }
                    }, 1000);
                    Log.d(TAG,msg.toString());
                } else {
                    if (downloadDialog != null && downloadDialog.isShowing()) {
                        downloadDialog.dismiss();
                    }
                    DialogTip(msg.obj.toString());
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Reads the field when the timer fires, so it dismisses whichever
                            // dialog is current then.
                            if (downloadDialog != null) {
                                downloadDialog.dismiss();
                            }
                        }
                    }, 1000);
                }
                break;
            case 3:
                // Closes the calling or established dialog before the reason dialog takes over the
                // field.
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                AlertDialogTip(msg.obj.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Shows the clear reason in a scrolling marquee dialog. After 1000 ms it stops the scroll,
     * dismisses the dialog and sets downloadDialog to null. Later code-3 checks then skip the
     * dismiss, and a code 2 takes its else branch.
     */
    private void AlertDialogTip(String s) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_marquee_dialog_layout, null);
        MarqueeTextView tip = view.findViewById(R.id.save_tv);
        tip.setSpeed(2);
        tip.setDelayed(10);
        tip.setText(s);
        tip.startScroll();
        builder.setView(view);
        // Posted before downloadDialog is assigned below, but it runs 1000 ms later and so sees
        // this new dialog.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (downloadDialog != null) {
                    tip.stopScroll();
                    downloadDialog.dismiss();
                }
                downloadDialog = null;
            }
        }, 1000);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Overwrites downloadDialog without dismissing the old one; case 2 dismisses first, while case
     * 1 calls it directly.
     */
    private void DialogTip(String s){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView tip = view.findViewById(R.id.save_tv);
        tip.setText(s);
        builder.setView(view);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with receiveAdDownload; the flag reset lets initData register again.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
        receiverRegistered = false;
        // Closes any dialog still on screen so none outlives the fragment.
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
    }

}
