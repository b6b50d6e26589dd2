/*
 * Shows one checkbox for local audio loopback, loads its state from a GET request and posts
 * changes back. initView creates the checkbox and starts the request. A successful reply reaches
 * initData, which fills the checkbox and records it in mapCe under its key. Toggling the checkbox
 * calls AlterQuest, which builds the POST body from mapCe. A broadcast receiver, registered in
 * onCreate and removed in onDestroy, keeps the checkbox in step with settings changed elsewhere.
 * The shared fields ce and mapCe link all these paths.
 */
package cn.com.garvozo.c9gui.fragment.diagnose;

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

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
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

public class AudioLookBackFragment extends BaseFragment {
    private static final String TAG = "AudioLookBackFragment";
    /**
     * The only checkbox view. It stays null until initView runs, which is why the receiver checks
     * it before use.
     */
    private CheckBoxEditView ce;
    private LinearLayout layout;
    /**
     * Reads the "jsonObject" extra and acts only on an AudioLoop SettingsChanged event. For its
     * enable-audio-local-loop entry, the checkbox is set to that entry's boolean value. Parse
     * errors are printed, and the raw JSON is logged either way.
     */
    private BroadcastReceiver mAdDownLoadReceiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Sync the checkbox when the loopback setting is changed elsewhere
            String json = intent.getExtras().getString("jsonObject");
            try {
                JSONObject jsonObject=new JSONObject(json);
                String e = jsonObject.getString("e");
                // getString throws JSONException when "e" or "service" is missing, so such events
                // end in the catch block.
                if (e.equals("AudioLoop") && jsonObject.getString("service").equals("SettingsChanged")){
                    JSONArray v = jsonObject.getJSONArray("v");
                    for (int i=0;i<v.length();i++){
                        JSONObject o = v.getJSONObject(i);
                        if (o.getString("k").equals("enable-audio-local-loop")){
                            if (ce!=null){
                                if (o.getBoolean("v")){
                                    ce.setCheck(true);
                                }else {
                                    ce.setCheck(false);
                                }
                            }
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d(TAG, json);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here pairs with the unregister in onDestroy, so broadcasts arrive for the
        // fragment's whole lifetime, even before its view exists.
        receiveAdDownload();
    }

    private void receiveAdDownload() {
        IntentFilter adDownLoadIntentFilter = new IntentFilter();
        adDownLoadIntentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver,adDownLoadIntentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same receiver instance that onCreate registered; unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv_tip = (TextView) view.findViewById(R.id.tv_tip);
        tv_tip.setText(MyApp.getString("Local audio loopback"));

        // The checkbox is created before the request starts, so the asynchronous reply always
        // finds ce set.
        ce = new CheckBoxEditView(getContext());
        getRequest();

        layout.addView(ce);
        return view;
    }

    /**
     * Fetches the loopback settings through the app's shared Volley queue. A reply goes to
     * initData; an error is logged and shown as a toast.
     */
    private void getRequest() {
        JsonObjectRequest JsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_LOOP_AUDIO, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                        // The reply can arrive after the fragment has been detached, when
                        // getActivity returns null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
                        }
                    }
                });
        MyApp.get().getRequest().add(JsonObjectRequest);
    }

    /**
     * Maps a setting key to its checkbox. initData fills it and AlterQuest reads it to build the
     * POST body.
     */
    private Map<String, CheckBoxEditView> mapCe = new HashMap<>();
    private void initData(JSONObject response) {
        // Continues only when XTHttpJSON reports the status string "0"; any other status shows an
        // error toast.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    final JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Only "toggle" entries are used. Each one writes its key, label "l" and value
                    // "v" into the same ce, so with several toggles the view shows the last one,
                    // and every key maps to that view.
                    if (jsonObject.getString("t").equals("toggle")){
                        ce.setK(jsonObject.getString("k"));
                        ce.setText(jsonObject.getString("l"),jsonObject.getString("v"));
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
                Log.d(TAG, "JSONException..." + e.toString());
            }

        }else if (getActivity() != null) {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        // Runs whether or not parsing succeeded. If the reply failed, mapCe is still empty on the
        // first load, so no info text is set.
        for(Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {
            if (entry.getKey().equals("enable-audio-local-loop")){
                entry.getValue().setInfo(MyApp.getString("Local Audio loopback test"));
            }
        }
    }

    /**
     * Sends one send_sb element per mapped key, true when the view's text is "true". Replies and
     * errors are only logged, so the checkbox is not reverted if the POST fails.
     */
    private void AlterQuest(){
        List<Object> send_sb_list = new ArrayList<>();
        for(Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {
            if (entry.getKey() != null){

                send_sb_list.add(XTHttpJSON.send_sb(entry.getKey(), entry.getValue().getText().equals("true")));
            }
        }
        JSONArray jsonArray = new JSONArray(send_sb_list);
        JsonArrayRequest jsonArrayRequest =
                new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_LOOP_AUDIO, jsonArray, new Response.Listener<JSONObject>() {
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
        MyApp.get().getRequest().add(jsonArrayRequest);
    }


    /**
     * Left empty: data loading starts from initView through getRequest instead.
     */
    @Override
    public void initData() {

    }


}
