/*
 * Builds the SIP crypto settings page. On view creation it queues two GET requests on the app's
 * Volley queue. The crypto response adds one CheckBoxEditView per entry to the parent layout and
 * registers each in UtilsList.mapCe under its "n" key. The call-list response sets isMeet and
 * locks or unlocks focus in that layout; the two buttons' key listeners read isMeet. A broadcast
 * receiver registered on resume repeats the call-list query when a call ends, and Save and Default
 * pass work to SaveRequestPage and ResetRequestPage with the SIP-soft endpoints.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SipSoftFragment extends BaseFragment {
    /**
     * Parent container shared by initView and both response callbacks; this class only appends
     * views to it and never clears them.
     */
    private LinearLayout layout;
    private EventReceiver eventReceiver;
    /**
     * True only after a call-list response with at least one entry; it starts false, so the
     * buttons pass DPAD_UP through until that first response.
     */
    private boolean isMeet =false;
    @Override
    public void initData() {
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv = (TextView) view.findViewById(R.id.show_tip);
        tv.setText(MyApp.getString("SIP Cryptos"));
        Button btn_default = (Button) view.findViewById(R.id.btn_default);
        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        // Both requests are queued together, so their responses may arrive in either order; layout
        // must already be assigned above, because both callbacks write to it.
        getRequset();
        getQuertCallList();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_SIPSOFT).CodesSaveQuest();
            }
        });
        btnSave.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_SIPSOFT).VolleyDialogTip();
            }
        });
        // While a call is active, keep focus from moving up into the settings list
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // No check is made on the key action, so both the press and the release of DPAD_UP
                // are consumed while isMeet is set.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isMeet) {
                    return true;
                }
                return false;
            }
        });
        btnSave.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isMeet) {
                    return true;
                }
                return false;
            }
        });
        return view;
    }
    /**
     * On failure the error is only logged, so the page keeps just its title and buttons with no
     * toast shown.
     */
    private void getRequset() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_SIP_SEC, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TAG", response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject response) {
        // The response can arrive after the fragment has left its activity; without this check,
        // building the views below would have no Context.
        if (getActivity() == null) {
            return;
        }
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                // Expects the body shape {"v":{"v":[{"n":..,"d":..,"a":..},..]}}; a JSONException
                // on any entry ends the loop, but views already added stay.
                JSONArray arr = response.getJSONObject("v").getJSONArray("v");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject jsonObject = arr.getJSONObject(i);
                    CheckBoxEditView ce = new CheckBoxEditView(getActivity());
                    ce.setK(jsonObject.getString("n"));
                    ce.setText(jsonObject.getString("d"), jsonObject.getString("a"));
                    // A repeated "n" replaces the earlier map entry, yet both views remain in the
                    // layout.
                    UtilsList.mapCe.put(jsonObject.getString("n"), ce);
                    layout.addView(ce);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        // This loop runs even when the status check failed, over whatever UtilsList.mapCe holds at
        // that moment.
        for (Map.Entry<String, CheckBoxEditView> stringCheckBoxEditViewEntry : UtilsList.mapCe.entrySet()) {
            if (stringCheckBoxEditViewEntry.getKey().equals("AES_CM_128_HMAC_SHA1_80")) {
            }
            if (stringCheckBoxEditViewEntry.getKey().equals("Clear")) {
                // For example, an entry whose "n" is "Clear" gets the label "Clear Text".
                stringCheckBoxEditViewEntry.getValue().setInfo(MyApp.getString("Clear Text"));
            }
        }
    }

    private void getQuertCallList() {
        JsonObjectRequest jsonObjectRequest =
                new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                // For example, "v":[] sets isMeet false and restores
                                // FOCUS_AFTER_DESCENDANTS, while one active call sets it true and
                                // blocks focus from the list. A non-"0" reply or a network error
                                // leaves both unchanged.
                                if (response.getJSONArray("v").length() > 0) {
                                    isMeet = true;
                                    layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                                } else {
                                    isMeet  =false;
                                    layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("TAG", error.toString());
                    }
                });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // One receiver is created on the first resume and kept until destroy. It re-runs the
        // call-list query when a call ends, so the list becomes focusable again.
        if (eventReceiver == null) {
            eventReceiver = new EventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            getActivity().registerReceiver(eventReceiver, intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(eventReceiver);
    }

    private class EventReceiver extends BroadcastReceiver{
        public EventReceiver() {}
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event arrives as JSON text in the "jsonObject" extra; malformed text is caught
            // below and only printed.
            String str = intent.getExtras().getString("jsonObject");
            try {
                JSONObject jsonObject = new JSONObject(str);
                // Only a cleared_call event from the CallCore service triggers a new query. A
                // missing "e" or "service" key throws a JSONException, which is caught.
                if(jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("CallCore")){
                   getQuertCallList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
