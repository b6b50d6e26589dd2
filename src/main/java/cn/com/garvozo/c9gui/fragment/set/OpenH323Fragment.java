/*
 * Builds the H.323 license settings page and keeps it locked while a call is in progress. initView
 * loads the page through GetRequestPage and wires Save and Default to SaveRequestPage and
 * ResetRequestPage. It then asks for the call list right away. getQuertCallList sets the shared
 * isMeet flag and the layout's focus mode from that list, and the two key listeners read isMeet to
 * stop Up presses from leaving the buttons. The receiver is registered in onResume and
 * unregistered in onDestroy; it re-runs the call-list check when a call is cleared and stores the
 * license-valid flag when settings change.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenH323Fragment extends BaseFragment {

    private View mView;
    private LinearLayout layout;
    private EventReceiver eventReceiver;
    /**
     * Written only by the call-list response handler and read by both button key listeners. It
     * starts false, so until the first answer arrives the page behaves as if no call is active.
     */
    private boolean isMeet = false;//是否会议中

    @Override
    public View initView(LayoutInflater inflater) {
        mView = inflater.inflate(R.layout.layout_all_fragment, null);
        layout = (LinearLayout) mView.findViewById(R.id.ll_parent);
        TextView show_tip = (TextView) mView.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("开启H323"));
        Button default_btn = (Button) mView.findViewById(R.id.btn_default);
        Button save_btn = mView.findViewById(R.id.btn_save);
        new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_H323_LICENSE).getRequestInfo();

        // Runs right after the page request so the focus lock can be applied once the call list
        // comes back; both requests are queued and answered asynchronously.
        getQuertCallList();
        save_btn.setText(MyApp.getString("Save"));
        default_btn.setText(MyApp.getString("Default"));
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存修改
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_H323_LICENSE).AlterQuest();
            }
        });
        default_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_H323_LICENSE).OkhttpDialogTip();
            }
        });

        default_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for key down and key up alike, so returning true for DPAD_UP during
                // a call consumes both and focus cannot move up into the settings list, whose
                // descendants are blocked. Other keys return false and keep their normal handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isMeet) {
                    return true;
                }
                return false;
            }
        });
        save_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same rule as on the Default button, so Up is swallowed whichever button holds
                // focus.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && isMeet) {
                    return true;
                }
                return false;
            }
        });
        return mView;
    }

    //判断是否会议中
    private void getQuertCallList() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String result = XTHttpJSON.getJSONString(response.toString());
                // Only a result code of "0" updates the state; any other code, or a failed
                // request, leaves isMeet and the focus mode as they were.
                if (result.equals("0")) {
                    try {
                        JSONArray vArray = response.getJSONArray("v");
                        // Any entry in "v" counts as an active call. One entry gives isMeet true
                        // and FOCUS_BLOCK_DESCENDANTS, so no control inside the layout can take
                        // focus; an empty array gives isMeet false and restores
                        // FOCUS_AFTER_DESCENDANTS.
                        if (vArray.length() > 0) {
                            isMeet = true;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        } else {
                            isMeet = false;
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
        // The null check keeps repeated resumes from registering a second receiver; the single
        // instance stays registered until onDestroy.
        if (eventReceiver == null) {
            eventReceiver = new EventReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            getActivity().registerReceiver(eventReceiver, intentFilter);
        }
    }

    private class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String message = extras.getString("jsonObject");
            android.util.Log.e("OpenH323Fragment", "onReceive: " + message);
            try {
                JSONObject jsonObject = new JSONObject(message);
                // A missing "e" or "service" key throws JSONException, which the catch below logs,
                // and the event is dropped.
                if (jsonObject.getString("e").equals("cleared_call") && jsonObject.getString("service").equals("CallCore")) {
                    // A cleared call may leave the call list empty, so it is fetched again so the
                    // page can unlock.
                    getQuertCallList();
                }
                // Settings-changed events carry a "v" array of key/value entries; only the
                // "h323-license-valid" entry is acted on and other keys are ignored.
                if (jsonObject.getString("e").equals("Protocol") && jsonObject.getString("service").equals("SettingsChanged")) {
                    JSONArray v = jsonObject.getJSONArray("v");
                    for (int i = 0; i < v.length(); i++) {
                        JSONObject jsonObject1 = v.getJSONObject(i);
                        if (jsonObject1.getString("k").equals("h323-license-valid")) {
                            android.util.Log.d("ActivityThread", "onReceive: h323-license");
                            // Mirrors the boolean into the "ISH323" preference, e.g.
                            // {"k":"h323-license-valid","v":true} stores true. A value that is
                            // neither a boolean nor the string true/false throws, which stops
                            // processing of the remaining entries.
                            if (jsonObject1.getBoolean("v")) {
                                PreferenceUtil.commitBoolean("ISH323", true);
                            } else {
                                PreferenceUtil.commitBoolean("ISH323", false);
                            }

                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(eventReceiver);
    }
}
