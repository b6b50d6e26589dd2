/*
 * Settings screen for the AI audio mode, shown as three radio buttons. Each time it is set up or
 * shown again, getRequestInfo reads the general settings over HTTP, checks the matching button and
 * records the value in choice. It then attaches a listener that POSTs a new mode through
 * setRequestInfo only when it differs from choice. A broadcast receiver applies SettingsChanged
 * events the same way; it is registered in initView and removed in onDestroyView. The back key
 * listener hides the fragment rather than removing it.
 */
package cn.com.garvozo.gui.fragment.control;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentControlAI extends BaseFragment {

    private RadioGroup ai_voice_mode;
    private RadioButton ai_voice_mode_manual;
    private RadioButton ai_voice_mode_group;
    private RadioButton ai_voice_mode_voice_locate;
    /**
     * Mode value last reported by the server, from the GET reply or a broadcast; setRequestInfo
     * does not change it, so it only moves when the server reports a value.
     */
    private String choice;
    /**
     * For the back id, hides this fragment in a fragment transaction and returns true to mark the
     * key handled; every other id returns false.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back --> FragmentControlAI");
                // getFragmentManager() is null when the fragment is not attached; then nothing is
                // hidden, but the key still counts as handled.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.hide(FragmentControlAI.this);
                    transaction.commit();
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_ai_set, null);
        ai_voice_mode = (RadioGroup) view.findViewById(R.id.ai_voice_mode);
        ai_voice_mode_manual = (RadioButton) view.findViewById(R.id.ai_voice_mode_manual);
        ai_voice_mode_group = (RadioButton) view.findViewById(R.id.ai_voice_mode_group);
        ai_voice_mode_voice_locate = (RadioButton) view.findViewById(R.id.ai_voice_mode_voice_locate);

        // The receiver registered here is removed in onDestroyView. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered, so both sides must
        // stay paired.
        RegisterReceiver();
        return view;
    }

    @Override
    public void initData() {
        Log.i(TAG, "initData: ");
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        // Loads the current mode for the first display.
        getRequestInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        // Back only hides the fragment, so coming back into view reloads the mode to catch changes
        // made meanwhile.
        if (!hidden) {
            getRequestInfo();
        }
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
    }

    /**
     * GETs the settings list from API.IP and reads its "v" array of entries with t, k and v.
     * Example: {"t":"choice","k":"ai-audio-mode","v":"group-position"} sets choice to
     * group-position and checks the group button; entries of other types or keys are skipped.
     */
    private void getRequestInfo() {
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET, API.IP + "/api/v1/general-settings/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo: onResponse --> " + response.toString());
                        try {
                            // A missing "v" array, or an entry lacking t, k or v, throws
                            // JSONException, which ends the loop at that entry; entries before it
                            // are already applied.
                            JSONArray data = response.getJSONArray("v");
                            for (int i = 0 ; i < data.length(); i++) {
                                JSONObject o = data.getJSONObject(i);
                                if (TextUtils.equals(o.getString("t"), "choice")) {
                                    String k = o.getString("k");
                                    String v = o.getString("v");
                                    if (TextUtils.equals(k, "ai-audio-mode")) {
                                        // choice is stored before the button is checked. When a
                                        // listener from an earlier fetch fires on setChecked, it
                                        // sees an equal value and does not POST the same mode
                                        // back.
                                        choice = v;
                                        // A value matching none of the three modes leaves the
                                        // current check as it is, while choice still takes the new
                                        // value.
                                        if (TextUtils.equals(v, "manual-position")) {
                                            ai_voice_mode_manual.setChecked(true);
                                        } else if (TextUtils.equals(v, "group-position")) {
                                            ai_voice_mode_group.setChecked(true);
                                        } else if (TextUtils.equals(v, "vocal-position")) {
                                            ai_voice_mode_voice_locate.setChecked(true);
                                        }
                                        ai_voice_mode_voice_locate.setSelected(true);
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Attached only after the initial checks, so the first load does not
                        // trigger a POST. A later fetch replaces this listener rather than adding
                        // a second one, and it is attached even when parsing failed.
                        ai_voice_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                if (checkedId == R.id.ai_voice_mode_manual) {
                                    // Posts only when the checked mode differs from the server's
                                    // last value, which stops checks made by this code from
                                    // echoing back.
                                    if (!TextUtils.equals(choice, "manual-position")){
                                        setRequestInfo("manual-position");
                                    }

                                } else if (checkedId == R.id.ai_voice_mode_group) {
                                    if (!TextUtils.equals(choice, "group-position")){
                                        setRequestInfo("group-position");
                                    }
                                } else if (checkedId == R.id.ai_voice_mode_voice_locate) {
                                    if (!TextUtils.equals(choice, "vocal-position")){
                                        setRequestInfo("vocal-position");
                                    }
                                }
                            }
                        });

                    }
                }, new Response.ErrorListener() {
            // Failure is only logged. On a failed first load the buttons keep their layout state
            // and no change listener is attached, so picks are not sent.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getRequestInfo: onErrorResponse --> " + error.toString());
            }
        });

        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * POSTs the new ai-audio-mode value to the settings set endpoint; the reply is only logged and
     * choice is left unchanged.
     */
    private void setRequestInfo(String value) {
        JSONObject obj = HttpParams.send_param("ai-audio-mode", value);
        Log.i(TAG, "setRequestInfo: obj --> " + obj.toString());
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.POST, API.IP + "/api/v1/general-settings/set/", obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "setRequestInfo: onResponse --> " + response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "setRequestInfo: onErrorResponse --> " + error.toString());
            }
        });

        MyApp.getInstance().getRequest().add(request);
    }

    private void RegisterReceiver() {
        IntentFilter filter = new IntentFilter();
        // Receives the web service event broadcasts that carry the JSON handled in
        // mBroadcastReceiver.
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        // If the fragment is not attached, nothing is registered here.
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, filter);
        }
    }

    /**
     * Dispatched on the main thread, so it can update the radio buttons directly.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Assumes the intent has extras; a broadcast without them would make getString fail on
            // a null bundle.
            String service = bundle.getString("service");
            // Packet-loss events are dropped before any JSON parsing.
            if (TextUtils.equals(service,"Packetloss")){
                return;
            }

            String str = bundle.getString("jsonObject");
            Log.e(TAG, "onReceive: " + str );
            JSONObject obj = null;
            try {
                obj = new JSONObject(str);
                // Both "e" and "service" must be present; if either is missing, getString throws
                // and the outer catch ends handling.
                if (obj.getString("e").equals("CallOptions") && obj.getString("service").
                        equals("SettingsChanged")) {

                    try {
                        JSONArray jsonArray = obj.getJSONArray("v");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonArrayJSONObject = jsonArray.getJSONObject(i);

                            if (TextUtils.equals(jsonArrayJSONObject.getString("k"), "ai-audio-mode")) {
                                // As in getRequestInfo, choice is set before setChecked so the
                                // change listener does not POST the broadcast value back.
                                choice = jsonArrayJSONObject.getString("v");
                                if (TextUtils.equals(jsonArrayJSONObject.getString("v"), "manual-position")) {
                                    ai_voice_mode_manual.setChecked(true);
                                } else if (TextUtils.equals(jsonArrayJSONObject.getString("v"), "group-position")) {
                                    ai_voice_mode_group.setChecked(true);
                                } else if (TextUtils.equals(jsonArrayJSONObject.getString("v"), "vocal-position")) {
                                    ai_voice_mode_voice_locate.setChecked(true);
                                }
                                ai_voice_mode_voice_locate.setSelected(true);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

}
