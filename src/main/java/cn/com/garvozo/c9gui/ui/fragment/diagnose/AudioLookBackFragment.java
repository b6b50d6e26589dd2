/*
 * Shows one toggle for local audio loopback and keeps it in step with the device settings service.
 * When the view is built, a GET request fetches the loopback settings, and each "toggle" entry
 * configures the single check box and records its key. A broadcast receiver lives from onCreate to
 * onDestroy and updates the check state when an "AudioLoop" settings-change event reports
 * "enable-audio-local-loop". Changing the toggle posts every recorded key with its current value
 * to the set endpoint.
 */
package cn.com.garvozo.c9gui.ui.fragment.diagnose;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.CheckBoxViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地音频回环测试(Audio Look Back(local audio loopback))
 */

public class AudioLookBackFragment extends BaseFragment {

    private static final String TAG = "AudioLookBackFragment";
    private LinearLayout layout;
    /**
     * Keyed by each setting's "k". Every value is the same checkBoxView, so several toggle entries
     * would share one view.
     */
    private Map<String, CheckBoxView> mapCe = new HashMap<String, CheckBoxView>();
    private CheckBoxView checkBoxView;
    /**
     * Expects a "jsonObject" string extra with fields "e", "service" and a "v" array of {k, v}
     * pairs. Only the loopback key changes the check box; other keys and events are ignored.
     */
    private BroadcastReceiver mEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            Bundle bundle = intent.getExtras();
            String jsonObject = bundle.getString("jsonObject");
            try {
                JSONObject jObject = new JSONObject(jsonObject);

                if (jObject.getString("e").equals("AudioLoop")) {
                    if (jObject.getString("service").equals("SettingsChanged")) {

                        JSONArray jsonV = jObject.getJSONArray("v");

                        for (int i = 0; i < jsonV.length(); i++) {

                            JSONObject objectV = jsonV.getJSONObject(i);

                            if (objectV.getString("k").equals("enable-audio-local-loop")) {

                                // The receiver is registered in onCreate, before initView creates
                                // the view, so an event can arrive while the view is still null.
                                if (checkBoxView != null){
                                    if (objectV.getBoolean("v")) {

                                        checkBoxView.setCheck(true);
                                    } else {

                                        checkBoxView.setCheck(false);
                                    }
                                }

                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Logs the raw payload after parsing, even when parsing threw.
            LogTool.d(TAG, jsonObject);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with unregistering in onDestroy, so the receiver is attached for
        // the whole fragment lifetime.
        registerEventReceiver();
    }

    private void registerEventReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        getActivity().registerReceiver(mEventReceiver, intentFilter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mEventReceiver);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item_layout, null);

        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView text = (TextView) view.findViewById(R.id.tv_tip);
        text.setText(getString(R.string.local_audio_loopback));
        // The request callback configures this view, so it must exist before getRequest is called.
        checkBoxView = new CheckBoxViewV3(getContext());
        getRequest();
        layout.addView(checkBoxView);
        return view;
    }

    @Override
    public void initData() {

    }

    private void getRequest() {

        String url = "/api/v1/loop/audio/io/get/0/";

        APIRequest.getInstance().RequestGet(url, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());
                // Only responses that pass Util.isEquals reach initData; failures are only logged.
                if (Util.isEquals(responseObj)) {
                    initData(responseObj);
                }
            }

            @Override
            public void onFailure(Exception exception) {
                exception.printStackTrace();
                LogTool.e(TAG, exception.toString());
            }
        });
    }

    private void initData(final JSONObject responseObj) {
        if (Util.isEquals(responseObj)) {
            try {
                // Example entry {"t":"toggle","k":"enable-audio-local-loop","l":label,"v":"true"}
                // sets the view's key, label and initial state, and maps the key to the view.
                // Entries with any other "t" are skipped.
                JSONArray v = responseObj.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject object = v.getJSONObject(i);
                    if (object.getString("t").equals("toggle")) {
                        checkBoxView.setK(object.getString("k"));
                        checkBoxView.setText(object.getString("l"), object.getString("v"));
                        // The listener is set on each matching entry, replacing the earlier one,
                        // and every change triggers a full set request.
                        checkBoxView.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged() {
                                AlterQuest();
                            }
                        });
                        mapCe.put(object.getString("k"), checkBoxView);
                    }
                }
            } catch (JSONException e) {
                LogTool.d(TAG, "JSONException..." + e.toString());
            }
        } else {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        // Runs even when the response was rejected, but then the map is usually empty and nothing
        // changes.
        for (Map.Entry<String, CheckBoxView> entry : mapCe.entrySet()) {
            if (entry.getKey().equals("enable-audio-local-loop")) {
                entry.getValue().setInfo(getString(R.string.local_audio_loopback_test));
            }
        }

    }

    /**
     * Sends the state of every mapped setting, not just the one that changed.
     */
    private void AlterQuest() {
        List<Object> mList = new ArrayList<>();
        for (Map.Entry<String, CheckBoxView> entry : mapCe.entrySet()) {
            if (entry.getKey() != null) {
                // The value is true only when the view's text is exactly "true"; any other text,
                // such as "false" or "", sends false.
                Object couList = RequestParams.send_sb(entry.getKey(),
                        entry.getValue().getText().equals("true") ? true : false);
                mList.add(couList);
            }
        }
        // The JSONArray is built from the list of objects returned by send_sb, one element per
        // key.
        JSONArray jsonArray = new JSONArray(mList);
        String url = "/api/v1/loop/audio/io/set/";
        // A successful response is only logged, and a failure is ignored, so the UI can stay
        // checked even if the device rejected the change.
        APIRequest.getInstance().RequestPOST(url, jsonArray, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                LogTool.d(TAG, responseObj.toString());
            }

            @Override
            public void onFailure(Exception failure) {
            }
        });
    }

}
