/*
 * Builds the video codec settings page: a GET to XtHttpUtil.GET_VEDIOABL returns codec entries,
 * and each one becomes a CheckBoxEditView that is added to the page and registered in
 * UtilsList.mapCe under its "n" key. A second GET to the call list sets isMeet and blocks or
 * restores focus for the whole entry list, so the codecs cannot be reached while a call is listed.
 * A broadcast receiver, registered in onResume, repeats the call-list check when CallCore reports
 * a cleared call, which lets the entries take focus again. The Save and Default buttons hand the
 * work to SaveRequestPage and ResetRequestPage.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoAbilityFragment extends BaseFragment {

    private static final String TAG="VideoAbilityFragment";
    /**
     * Container that receives the codec rows and whose descendant focusability is switched by the
     * call-list check.
     */
    private LinearLayout layout;
    /**
     * Stays null until the first onResume, so the receiver is registered at most once per fragment
     * instance.
     */
    private EventReceiver eventReceiver;
    /**
     * True while the last call-list response held at least one entry; read by the buttons' key
     * listeners.
     */
    private boolean isMeet=false;

    @Override
    public void onResume() {
        super.onResume();
        // Resume can run many times, and the null check keeps the same receiver from being
        // registered twice.
        if (eventReceiver == null) {
            eventReceiver=new EventReceiver();
            IntentFilter intentFilter = new  IntentFilter();
            intentFilter.addAction("com.garvozo.webservice.Event");
            getActivity().registerReceiver(eventReceiver,intentFilter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onResume so the activity does not keep delivering events
        // to a destroyed fragment.
        getActivity().unregisterReceiver(eventReceiver);
    }

    @Override
    public View initView(final LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout= (LinearLayout) view.findViewById(R.id.ll_parent);
        ((TextView)view.findViewById(R.id.show_tip)).setText(MyApp.getString("Video Codecs"));
        Button btn_default = (Button) view.findViewById(R.id.btn_default);
        Button btn_save = (Button) view.findViewById(R.id.btn_save);
        // Both requests are queued back to back, and their responses can arrive in either order;
        // focusability is set on the container, so it also covers rows added later.
        getQuertCallList();
        getRequset();
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        //save quest
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveRequestPage(getActivity(),XtHttpUtil.SET_VEDIOABL).CodesSaveQuest();
            }
        });
        //default quest
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ResetRequestPage(getActivity(),XtHttpUtil.RESET_VEDIOABL)
                        .VolleyDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // While a call is listed the UP key is consumed, so the default focus move from
                // the button into the blocked list is not attempted.
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP&&isMeet){
                    return true;
                }else{
                    return false;
                }
            }
        });
        btn_save.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_UP&&isMeet){
                    return true;
                }else{
                    return false;
                }
            }
        });
        return view;
    }

    private void getQuertCallList() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Only a response whose status string from XTHttpJSON is "0" changes the state;
                // any other response leaves isMeet and focusability as they were.
                if(XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        // Example: a "v" array of length 2 sets isMeet true and
                        // FOCUS_BLOCK_DESCENDANTS; length 0 sets it false and
                        // FOCUS_AFTER_DESCENDANTS, so the rows can take focus again.
                        if(response.getJSONArray("v").length() > 0){
                            isMeet = true;
                            layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                        }else{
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
                Log.d(TAG,error.toString());
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    private void getRequset() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_VEDIOABL,null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    @Override
    public void initData() {

    }

    private void initData(JSONObject response) {
        // The response can arrive after the fragment has been detached, and without an activity
        // there is no Context to build the rows from, so nothing is added.
        if (getActivity() == null) {
            return;
        }
        if(XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                // Expects the entry list nested as v.v, with each entry holding "n" as the key,
                // "d" as the label that goes through MyApp.getString, and "a" as the second value
                // passed to setText.
                JSONArray array=response.getJSONObject("v").getJSONArray("v");
                for (int i=0;i<array.length();i++){
                    JSONObject jsonObject=array.getJSONObject(i);
                    CheckBoxEditView view=new CheckBoxEditView(getActivity());
                    view.setK(jsonObject.getString("n"));
                    view.setText(MyApp.getString(jsonObject.getString("d")),jsonObject.getString("a"));
                    // The shared map is what CodesSaveQuest can reach the rows through, keyed by
                    // the same "n" the view was given.
                    UtilsList.mapCe.put(jsonObject.getString("n"),view);
                    layout.addView(view);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // Any status other than "0" shows this toast and builds no rows.
            Toast.makeText(getActivity(),"Request Wrong！",Toast.LENGTH_LONG).show();
        }
    }

    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event payload travels as a JSON string in the "jsonObject" extra.
            String jsonObject=intent.getExtras().getString("jsonObject");
            try {
                JSONObject jb=new JSONObject(jsonObject);
                // Both keys must be present; a missing "e" or "service" throws JSONException and
                // the event is ignored.
                if(jb.getString("e").equals("cleared_call")&&jb.getString("service").equals("CallCore")){
                    getQuertCallList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
