/*
 * Shows the EMCU settings screen through the shared GetRequestPage, SaveRequestPage and
 * ResetRequestPage helpers, and locks those settings while the call list is not empty.
 * getQuertCallList queries GET_CALLLIST and sets isMeet and the container's descendant
 * focusability from the result. The buttons' key listeners read isMeet to stop D-pad up from
 * leaving the buttons. A broadcast receiver, registered in onResume and removed in onDestroy,
 * reruns the query on a CallCore "cleared_call" event, so the lock can lift once the list is empty
 * again.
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
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MCUFragment extends BaseFragment {


    private LinearLayout layout;
    private EventReceiver eventReceiver;
    /**
     * True while the last accepted GET_CALLLIST reply held a non-empty "v" array. It starts false,
     * so the screen is unlocked until the first reply arrives.
     */
    private boolean isMeet = false;

    @Override
    public View initView(LayoutInflater inflate) {
        View view = inflate.inflate(R.layout.layout_all_fragment, null);
        layout = (LinearLayout)view.findViewById(R.id.ll_parent);
        TextView textView= (TextView)view.findViewById(R.id.show_tip);
        textView.setText(MyApp.getString("EMCU"));
        Button btn_default=(Button)view.findViewById(R.id.btn_default);
        Button btn_save=(Button)view.findViewById(R.id.btn_save);
        GetRequestPage GetRequestPage =new GetRequestPage(layout,getActivity(), XtHttpUtil.GET_MCU);
        GetRequestPage.getRequestInfo();

        // Queued alongside the page request; until its reply arrives, the rows stay focusable.
        getQuertCallList();

        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveRequestPage SaveRequestPage=new SaveRequestPage(getActivity(), XtHttpUtil.SET_MCU);
                SaveRequestPage.AlterQuest();
            }
        });
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetRequestPage ResetRequestPage=new ResetRequestPage(getActivity(), XtHttpUtil.RESET_MCU);
                ResetRequestPage.OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                // While isMeet is true, D-pad up on Default is consumed so focus cannot move up
                // into the rows, which FOCUS_BLOCK_DESCENDANTS also keeps unfocusable. Otherwise
                // the key gets normal handling. Save below follows the same rule.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (isMeet) {
                        return true;
                    }else {
                        return false;
                    }

                }
                return false;
            }
        });
        btn_save.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keycode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (isMeet) {
                        return true;
                    }else {
                        return false;
                    }

                }
                return false;
            }
        });
        return view;
    }
    @Override
    public void initData() {
    }

    private void getQuertCallList() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_CALLLIST, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Only a status of "0" updates the lock; other statuses, a missing "v" array and
                // network errors keep the previous isMeet and focusability.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {

                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() > 0) {
                            isMeet = true;
                            // Blocking descendants keeps focus off every settings row while a call
                            // is listed; FOCUS_AFTER_DESCENDANTS restores normal focus when the
                            // list is empty.
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        }else
                        {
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
            public void onErrorResponse(VolleyError volleyError) {

                Log.d("TAG", volleyError.toString());

            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Register only once; onDestroy unregisters the single receiver
        if (eventReceiver != null) {
            return;
        }
        eventReceiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(eventReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onResume from the same activity.
        getActivity().unregisterReceiver(eventReceiver);
    }



    private class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The event arrives as a JSON string in the "jsonObject" extra, with "service" and "e"
            // fields. A missing field throws JSONException, and the event is then ignored. Only
            // "cleared_call" from the CallCore service triggers a new call-list query, on the main
            // thread where registered receivers run.
            Bundle bundle = intent.getExtras();
            String   jsonObject  = bundle.getString("jsonObject");

            try {
                JSONObject root = new JSONObject(jsonObject);
                String errorMessage = root.getString("e");
                String module = root.getString("service");
                if(module.equals("CallCore")){
                    switch (errorMessage) {
                        case "cleared_call":
                            getQuertCallList();
                            break;


                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
