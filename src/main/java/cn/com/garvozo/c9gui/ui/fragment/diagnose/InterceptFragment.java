/*
 * Drives a packet capture on the device through its HTTP API and shows its state on one Start/Stop
 * button. When the view is built, getDumpInfo fetches "/api/v1/dump/get/0/" and adds one radio
 * button per protocol label. It also sets the button label from the "enable-dump" toggle. A click
 * on Start posts the checked protocol through startDump, and a click on Stop calls stopDump. A
 * receiver registered between onAttach and onDetach resets the controls when a Tcpdump stop event
 * is broadcast. The button's translated label is the only capture state: every handler switches
 * it, and the click handler reads it to decide what to do next.
 */
package cn.com.garvozo.c9gui.ui.fragment.diagnose;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe 抓包
 */
public class InterceptFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private static final String TAG = "InterceptFragment";
    /**
     * Its text, the translation of "Start" or of "Stop", is what the click handler compares to
     * choose between starting and stopping.
     */
    private Button mDumpButton;
    /**
     * Holds the most recently created popup; each SaveSuccDialog call overwrites it.
     */
    private AlertDialog mAlertDialog;

    /**
     * Filled with one RadioButton per protocol label by getDumpInfo; the checked child supplies
     * the protocol sent to startDump.
     */
    private RadioGroup radioGroup;
    /**
     * Receives each protocol label in the same order its radio button is added to the group.
     */
    List<String> list = new ArrayList<>();
    /**
     * Created once and kept, so the instance onDetach unregisters is the one onAttach registered.
     */
    private dumpReceiver mDumpReceiver;

    /**
     * Acts only on an event whose "e" is "status", "service" is "Tcpdump" and "v" is "stop". It
     * then resets the label to "Start" and enables the protocol options again, so the next click
     * starts a new capture with any protocol. An event lacking
     * any of these keys throws JSONException, which is only printed, so events of other shapes are
     * ignored.
     */
    private void initParse(String jsonObj) {

        try {
            JSONObject jsonObject = new JSONObject(jsonObj);
            // Because && stops at the first false test, an event whose "e" is not "status" is
            // dropped without looking up "service" or "v".
            if ((jsonObject.getString("e").equals("status")) &&
                    (jsonObject.getString("service").equals("Tcpdump")) &&
                    (jsonObject.getString("v").equals("stop"))) {

                // The popup appears before the label and options are reset, so the user sees the
                // capture ended even if they were not watching the button.
                SaveSuccDialog("Capture the package");
                mDumpButton.setText(vTouchApp.getTranslation("Start"));
                enableProtocols();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Undoes the greying and disabling that a Start click applies to the options not chosen. It
     * runs when a stop event arrives and when a start request fails or is rejected.
     */
    private void enableProtocols() {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setTextColor(Color.parseColor("#333333"));
            ((RadioButton) radioGroup.getChildAt(i)).setEnabled(true);
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Both radioGroup and mDumpButton must be assigned before getDumpInfo runs, because its
        // asynchronous callback writes to them.
        final View view = inflater.inflate(R.layout.dump_fragment, null);
        radioGroup = (RadioGroup) view.findViewById(R.id.rg_ll);
        TextView mTvTip = (TextView) view.findViewById(R.id.tv_tip);
        mDumpButton = (Button) view.findViewById(R.id.btn_start_ping_ip);
        mTvTip.setText(vTouchApp.getTranslation("Packets dump"));
        mDumpButton.setText(vTouchApp.getTranslation("Start"));
        // The view is returned before the reply arrives, so the protocol list is empty until
        // onSuccess adds the buttons.
        getDumpInfo();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mDumpReceiver == null) {
            mDumpReceiver = new dumpReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        // Listens for the app's "webservice.Event" broadcast for as long as the fragment is
        // attached; it is paired with the unregister in onDetach.
        getContext().registerReceiver(mDumpReceiver, intentFilter);

    }
    @Override
    public void onDetach() {
        if (mDumpReceiver != null) {
            getContext().unregisterReceiver(mDumpReceiver);
        }
        super.onDetach();
    }
    /**
     * 接收网页或其他设置返回数据
     */
    private class dumpReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle dump = intent.getExtras();
            // The event payload arrives as a JSON string in the "jsonObject" extra; initParse
            // decides whether it matters here.
            String jsonObj = dump.getString("jsonObject");
            initParse(jsonObj);
            Log.d(TAG, "jsonObj: " + jsonObj);
        }
    }
    /**
     * Each entry of the reply's "v" array is handled by up to two independent checks. An entry
     * with a "c" array contributes one button per "l" label. An entry with "k" of "enable-dump"
     * and "t" of "toggle" sets the button label from its boolean "v".
     */
    public void getDumpInfo() {
        APIRequest.getInstance().RequestGet("/api/v1/dump/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                LogTool.d(TAG, obj.toString());
                // Only a reply that Util.isEquals accepts is parsed; otherwise nothing is added
                // and the label stays "Start" from initView.
                if (Util.isEquals(obj)) {
                    try {
                        JSONArray jsonArray = obj.getJSONArray("v");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.has("c")) {
                                JSONArray ar = jsonObject.getJSONArray("c");
                                for (int j = 0; j < ar.length(); j++) {
                                    JSONObject stringObject = ar.getJSONObject(j);
                                    list.add(stringObject.getString("l"));
                                    LinearLayout.LayoutParams paramsRadio = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.WRAP_CONTENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT);
                                    // The 48-pixel bottom margin spaces the options vertically
                                    // inside the group.
                                    paramsRadio.setMargins(0, 0, 0, 48); // l,t,r,b
                                    // Wrapping the context applies the CheckboxFirewall style to
                                    // buttons created in code rather than from XML.
                                    RadioButton rb = new RadioButton(new ContextThemeWrapper(getContext(), R.style.CheckboxFirewall));
                                    rb.setText(stringObject.getString("l"));
                                    rb.setTextColor(Color.parseColor("#333333"));
                                    // A resource id of 0 removes the radio circle, so each option
                                    // shows only its text and style.
                                    rb.setButtonDrawable(0);
                                    rb.setLayoutParams(paramsRadio);
                                    radioGroup.addView(rb);
                                }
                                // Checks the first option, so a Start click finds a selection. For
                                // example, labels "tcp" and "udp" leave "tcp" checked.
                                radioGroup.check(radioGroup.getChildAt(0).getId());
                            }
                            // An entry lacking "k" or "t" throws JSONException here; the catch
                            // then abandons every entry after it.
                            if (jsonObject.getString("k").equals("enable-dump") && jsonObject.getString("t").equals("toggle")) {
                                // True means a capture is already running, so the next click must
                                // stop it.
                                if (jsonObject.getBoolean("v")) {
                                    mDumpButton.setText(vTouchApp.getTranslation("Stop"));
                                } else {
                                    mDumpButton.setText(vTouchApp.getTranslation("Start"));
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
                LogTool.e(TAG, reasonObj.toString());
            }
        });
        // The same path is also passed to HttpCommonRequest.CommonInter once the GET has been
        // queued.
        HttpCommonRequest.getInstance().CommonInter("/api/v1/dump/get/0/");

    }

    /**
     * Posts two entries in this order: the chosen protocol under "dump-protocol", then
     * "enable-dump" set to true. The caller has already switched the label to "Stop"; a failed
     * request or an error reply resets it to "Start" and enables the options again.
     */
    public void startDump(String pro) {
        List<Object> jsonObjectList = new ArrayList<>();
        jsonObjectList.add(RequestParams.send_dump("dump-protocol", pro));
        jsonObjectList.add(RequestParams.send_dump("enable-dump", true));
        JSONArray mJSONArray = new JSONArray(jsonObjectList);
        Log.d(TAG, " startDump  --->Array: " + mJSONArray);
        // The array is sent as the POST body. Success with an accepted reply leaves the "Stop"
        // label that the click handler set.
        APIRequest.getInstance().RequestPOST("/api/v1/dump/start/", mJSONArray, new OnDisposeDataListener() {


            @Override
            public void onSuccess(JSONObject object) {
                Log.d(TAG, "onSuccess: " + object.toString());
                // A reply that Util.isEquals rejects is handled like a network failure.
                if (!Util.isEquals(object)) {
                    mDumpButton.setText(vTouchApp.getTranslation("Start"));
                    enableProtocols();
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.d(TAG, "onFailure: ");
                mDumpButton.setText(vTouchApp.getTranslation("Start"));
                enableProtocols();
            }
        });

    }

    /**
     * Only sends the stop path. The click handler has already reset the label and options, and a
     * later stop event repeats that reset through initParse.
     */
    public void stopDump() {
        HttpCommonRequest.getInstance().CommonInter("/api/v1/dump/stop/");
        Log.d(TAG, "stopDump: ");
    }

    @Override
    public void initData() {

        // The handler compares the label against the current translation, so it must match exactly
        // what initView, initParse or getDumpInfo wrote.
        mDumpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDumpButton.getText().equals(vTouchApp.getTranslation("Start"))) {
                    // One pass both starts and locks. For three options with the second checked,
                    // the popup shows, startDump receives the second label, and the first and
                    // third are greyed and disabled. If none is checked, every option is disabled
                    // and no request is sent.
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        if (radioGroup.getChildAt(i) != null && (((RadioButton) radioGroup.getChildAt(i)).isChecked())) {
                            SaveSuccDialog("Start");
                            mDumpButton.setText(vTouchApp.getTranslation("Stop"));
                            startDump(((RadioButton) radioGroup.getChildAt(i)).getText().toString());
                        } else {
                            ((RadioButton) radioGroup.getChildAt(i)).setTextColor(getResources().getColor(R.color.grey));
                            ((RadioButton) radioGroup.getChildAt(i)).setEnabled(false);
                        }
                    }
                } else if (mDumpButton.getText().equals(vTouchApp.getTranslation("Stop"))) {
                    SaveSuccDialog("Stop");
                    // The label flips to "Start" before the stop request, so a second click cannot
                    // send stop twice.
                    mDumpButton.setText(vTouchApp.getTranslation("Start"));
                    for (int i = 0; i < radioGroup.getChildCount(); i++) {
                        // Only unchecked options need re-enabling, since the Start branch never
                        // disabled the checked one.
                        if (radioGroup.getChildAt(i) != null && !(((RadioButton) radioGroup.getChildAt(i)).isChecked())) {
                            ((RadioButton) radioGroup.getChildAt(i)).setTextColor(Color.parseColor("#333333"));
                            ((RadioButton) radioGroup.getChildAt(i)).setEnabled(true);
                        }
                    }
                    stopDump();

                }
            }
        });
    }

    /**
     * Shows the translated text followed by " !" for about one second. The runnable closes the
     * dialog created here.
     */
    private void SaveSuccDialog(String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.save_dialog_layout, null);
        TextView save_tv = (TextView) view.findViewById(R.id.save_tv);
        save_tv.setText(vTouchApp.getTranslation(text) + " !");
        builder.setView(view);
        mAlertDialog = builder.create();
        final AlertDialog dialog = mAlertDialog;
        // The Handler binds to the calling thread's looper; the callers shown here run on the main
        // thread, where dismissing a dialog is allowed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        mAlertDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Selection changes need no handling; the checked option is read only when Start is clicked.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }
}
