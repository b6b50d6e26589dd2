/*
 * Lists the audio codecs reported by the web service, one CheckBoxEditView row per codec, with
 * Save and Default buttons. A second request reads the call list. While that list is non-empty,
 * isMeet is true, the codec rows cannot take focus, and the up key on both buttons is consumed so
 * focus cannot climb into the rows. A receiver registered in onResume re-reads the call list when
 * a cleared-call event arrives, which lets the rows become focusable again once the list is empty.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioAbilityFragment extends BaseFragment {
    private final static String TAG = "AudioAbilityFragment";
    private LinearLayout layout;
    /**
     * True while the latest call-list reply had at least one entry. It starts false so the up key
     * works before that reply arrives.
     */
    private boolean isMeet=false;
    private EventReceiver eventReceiver;
    private void getRequest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AUDIOABL, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // Calls the private initData(JSONObject) that builds the rows, not the
                        // empty lifecycle initData().
                        initData(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void initData(JSONObject s) {
        // The reply can arrive after the fragment is detached. With no activity no row can be
        // created, so the reply is dropped.
        if (getActivity() == null) {
            return;
        }
        if (XTHttpJSON.getJSONString(s.toString()).equals("0")) {
            try {
                JSONObject ss = s.getJSONObject("v");
                // Codecs sit in the array at v.v. Each entry's "n" becomes the row key and the map
                // key, and "d" and "a" go to setText. A duplicate "n" overwrites the earlier map
                // entry, while both rows stay in the layout.
                JSONArray sa = ss.getJSONArray("v");
                for (int i = 0; i < sa.length(); i++) {
                    JSONObject sso = sa.getJSONObject(i);
                    CheckBoxEditView ce = new CheckBoxEditView(getActivity());
                    ce.setK(sso.getString("n"));
                    ce.setText(sso.getString("d"), sso.getString("a"));
                    UtilsList.mapCe.put(sso.getString("n"), ce);
                    layout.addView(ce);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Any status other than "0" shows a fixed toast, and no rows are added.
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);

        TextView tv_show = (TextView) view.findViewById(R.id.show_tip);
        tv_show.setText(MyApp.getString("Audio Codecs"));

        final Button bt_default = (Button) view.findViewById(R.id.btn_default);
        final Button bt_save = (Button) view.findViewById(R.id.btn_save);

        // Both requests are queued together, so their replies can arrive in either order. The
        // focus setting on layout still applies to rows added afterwards, because it is set on the
        // parent.
        getRequest();//请求webservice
        getQuertCallList();

        bt_save.setText(MyApp.getString("Save"));
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is handed to SaveRequestPage.CodesSaveQuest with the codec set URL.
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_AUDIOABL).CodesSaveQuest();
            }
        });
        bt_default.setText(MyApp.getString("Default"));
        bt_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出恢复默认设置的dialog
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_AUDIOABL).VolleyDialogTip();
            }
        });
        bt_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Up is consumed only while isMeet is true. Otherwise returning false lets focus
                // move up into the codec rows.
                return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP&&isMeet;
            }
        });
        bt_save.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP&&isMeet;
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }
    private void getQuertCallList() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            try {
                                JSONArray jb = response.getJSONArray("v");
                                // Any entry at all counts as a call: a list of length 1 sets
                                // isMeet true, and an empty array sets it false and makes the rows
                                // focusable again.
                                if (jb.length() > 0) {
                                    isMeet=true;
                                    // FOCUS_BLOCK_DESCENDANTS stops every codec row from taking
                                    // focus; FOCUS_AFTER_DESCENDANTS in the other branch restores
                                    // normal descendant focus.
                                    layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                                } else {
                                    isMeet=false;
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
                Log.d(TAG, error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);

    }

    //接收广播
    @Override
    public void onResume() {
        super.onResume();
        // The null check stops repeated onResume calls from registering a second receiver. The
        // receiver stays registered through pauses until onDestroy.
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

    private class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String info = bundle.getString("jsonObject");
            try {
                JSONObject jb = new JSONObject(info);
                // Only a "cleared_call" event from the "CallCore" service triggers a fresh
                // call-list request. Other events on the shared action are ignored.
                if (jb.getString("e").equals("cleared_call")) {
                    if (jb.getString("service").equals("CallCore")) {
                        getQuertCallList();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
