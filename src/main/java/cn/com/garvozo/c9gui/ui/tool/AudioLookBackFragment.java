/*
 * On creation the fragment registers a receiver for webservice event broadcasts, and onDestroy
 * unregisters it. When its view is created it builds one CheckBoxEditView and sends a GET for the
 * loopback settings. The response handler binds that checkbox to each "toggle" entry, records it
 * in mapCe under its key, and attaches a listener. On each change the listener posts every mapped
 * key with its checked state. Incoming SettingsChanged events update the same checkbox, so the
 * server and the screen stay in step.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.databinding.VidiconItemLayoutBinding;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one checkbox for local audio loopback. Its state is loaded from the server, every change
 * is posted back, and "com.garvozo.webservice.Event" broadcasts keep it in sync.
 */
public class AudioLookBackFragment extends BaseFragment<VidiconItemLayoutBinding>{
    private final static String TAG = "AudioLookBackFragment";
    /**
     * The single checkbox, null until initView runs; the receiver checks it because a broadcast
     * can arrive before the view exists.
     */
    private CheckBoxEditView ce;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate to pair with the unregister in onDestroy, so there is exactly one
        // registration per fragment instance.
        receiveAdDownload();
    }
    private void receiveAdDownload() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, filter);
    }

    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The event payload arrives as a JSON string in the "jsonObject" extra.
            String jsonObject = intent.getExtras().getString("jsonObject");
            try {
                JSONObject jsonobj = new JSONObject(jsonObject);

                // Only AudioLoop SettingsChanged events are applied; e.g.
                // {"e":"AudioLoop","service":"SettingsChanged","v":[{"k":"enable-audio-local-loop","v":true}]}
                // checks the box, and any other event is only logged below.
                if (jsonobj.getString("e").equals("AudioLoop") && jsonobj.getString("service")
                        .equals("SettingsChanged")) {
                    JSONArray array = jsonobj.getJSONArray("v");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject key = array.getJSONObject(i);
                        if (key.getString("k").equals("enable-audio-local-loop")) {
                            if (ce != null) {
                                if (key.getBoolean("v")) {
                                    ce.setCheck(true);
                                } else {
                                    ce.setCheck(false);
                                }
                            }
                        }
                    }


                }
            } catch (JSONException e) {
                // Malformed JSON or a missing "e", "service" or "v" key lands here, and the
                // payload is still logged afterwards.
                e.printStackTrace();
            }

            Log.d(TAG, jsonObject);

        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }

    public void initView() {
        // 初始化视图
        binding.tvTip.setText(MyApp.getString("Local audio loopback"));
        // The request is sent before the view is added; the response arrives later through
        // Volley's listener and fills the checkbox in.
        ce = new CheckBoxEditView(getContext());
        getRequest();
        binding.llParent.addView(ce);
    }

    public void initData() {

    }

    /**
     * Fetches the current settings list; a successful response goes to initData(JSONObject), and a
     * failure only logs and shows a toast.
     */
    private void getRequest() {
        final JsonObjectRequest checkRequest = new JsonObjectRequest(Request.Method.GET,
                "/api/v1/loop/audio/io/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
                ToastUtils.ToastError(MyApp.getString("Invalid request") + "!");
            }
        });
        MyApp.get().getRequest().add(checkRequest);
    }
    /**
     * Maps setting key to checkbox. Every value is the same ce object, and AlterQuest walks this
     * map to build the POST body.
     */
    private Map<String, CheckBoxEditView> mapCe = new HashMap<>();

    private void initData(JSONObject obj) {
        // Only a result of "0" counts as success; anything else shows the invalid-request toast
        // and binds nothing.
        String error = HttpParams.getJSONString(obj.toString());
        if (error.equals("0")) {
            try {
                JSONArray jsonArray = obj.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each "toggle" entry rebinds the same ce, so with several toggles the last
                    // entry's key, label and value stay on screen while every key is kept in
                    // mapCe.
                    if (jsonObject.getString("t").equals("toggle")) {
                        ce.setK(jsonObject.getString("k"));
                        ce.setText(jsonObject.getString("l"),jsonObject.getString("v"));
                        // Each binding replaces the listener; any check change triggers a full
                        // POST of all mapped keys.
                        ce.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged() {
                                AlterQuest();
                            }
                        });
                        mapCe.put(jsonObject.getString("k"),ce);
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            ToastUtils.ToastError(MyApp.getString("Invalid request") + "!");
        }
        // Runs even after a failed response, when mapCe may be empty; the extra info line is set
        // only if the loopback key was mapped.
        for (Map.Entry<String,CheckBoxEditView> checkBoxEditViewEntry : mapCe.entrySet()) {
            if(checkBoxEditViewEntry.getKey().equals("enable-audio-local-loop")){
                checkBoxEditViewEntry.getValue().setInfo(MyApp.getString("Local Audio loopback test"));
            }

        }
    }

    /**
     * Builds one HttpParams.send_sb entry per mapped key, taking the boolean from the checkbox
     * text being "true". It posts them as a JSON array, and the response is only logged.
     */
    private void AlterQuest() {
        List<Object> jsonObjectList = new ArrayList<Object>();
        for (Map.Entry<String,CheckBoxEditView> checkBoxEditViewEntry : mapCe.entrySet()) {
            // HashMap allows a null key, so such an entry would be skipped here.
            if(checkBoxEditViewEntry.getKey() != null){
               jsonObjectList.add(HttpParams.send_sb(checkBoxEditViewEntry.getKey(),checkBoxEditViewEntry.getValue().getText().equals("true")));
            }
        }
        // E.g. mapCe {"enable-audio-local-loop" → ce with text "true"} yields one element,
        // send_sb("enable-audio-local-loop", true).
        JSONArray jsonArray = new JSONArray(jsonObjectList);
        final JsonArrayRequest checkRequest = new JsonArrayRequest(Request.Method.POST,
                "/api/v1/loop/audio/io/set/", jsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed POST is only logged; the checkbox keeps its new state.
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(checkRequest);
    }

}
