/*
 * Builds the H.323 encryption settings page from two Volley GET requests queued in initView. One
 * lists the crypto options, adds a CheckBoxEditView for each to the ll_parent container, and
 * stores it in the shared UtilsList.mapCe map under its "n" key. The other reads the call list to
 * set isMeet; while isMeet is true, the container blocks focus to its children and both buttons
 * swallow DPAD_UP. A broadcast receiver registered on first resume re-reads the call list when
 * CallCore reports a cleared call, which can unlock the page. Save and Default pass the set and
 * reset endpoints to SaveRequestPage and ResetRequestPage.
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

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H323SoftFragment extends BaseFragment {
    private String choice;
    private String isCheck;
    private LinearLayout layout;
    private String type;
    private EventReceiver eventReceiver;
    /**
     * Starts false, so the page stays editable until the call-list response says otherwise. It is
     * written only in that response's listener.
     */
    private boolean isMeet=false;
    @Override
    public View initView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.layout_all_fragment,null);
        layout=(LinearLayout) view.findViewById(R.id.ll_parent);
        TextView textView=(TextView) view.findViewById(R.id.show_tip);
        textView.setText(MyApp.getString("H323 Cryptos"));

        Button default_btn=(Button) view.findViewById(R.id.btn_default);
        final Button save= (Button) view.findViewById(R.id.btn_save);

        // The two requests run independently, so either response may arrive first. The container's
        // focus mode also covers children added later, so the order does not matter.
        getRequset();
        getQuertCallList();

        save.setText(MyApp.getString("Save"));
        default_btn.setText(MyApp.getString("Default"));
        save.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                new SaveRequestPage(getActivity(),XtHttpUtil.SET_H323SOFT).CodesSaveQuest();
            }
        });
        default_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(),XtHttpUtil.RESET_H323SOFT).VolleyDialogTip();
            }
        });
        // Consumes DPAD_UP during a call, so focus cannot move from the buttons into the blocked
        // option list. Any other key, or no call, falls through with false.
        default_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if(isMeet)
                        return true;
                }

                return false;
            }
        });
        // Same guard as on Default, so both buttons stop upward navigation while isMeet is true.
        save.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if(isMeet)
                        return true;
                }

                return false;
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }

    private void getRequset() {
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_H323SOFT, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TAG", response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d("TAG", volleyError.toString()+"...");

            }
        });
        MyApp.get().getRequest().add(request);

    }

    /**
     * Runs on the Volley response. It returns early when the fragment has no activity, because the
     * new views and the Toast both need it as their Context.
     */
    private void initData(JSONObject jsonObject) {
        if (getActivity() == null) {
            return;
        }
        String s=XTHttpJSON.getJSONString(jsonObject.toString());
        // Only a "0" from XTHttpJSON.getJSONString counts as success. Anything else shows a toast
        // and adds no views.
        if(s.equals("0")) {

            try {
                JSONObject object=jsonObject.getJSONObject("v");
                // Options sit at v.v. For each one, d and a go to setText, and n is the key used
                // both for setK and for the map. A repeated n replaces the earlier map entry,
                // though both views stay in the layout.
                JSONArray jsonArray = object.getJSONArray("v");

                for(int i=0;i<jsonArray.length();i++) {
                    JSONObject obj_contact = jsonArray.getJSONObject(i);
                    final CheckBoxEditView view = new CheckBoxEditView(getActivity());
                    view.setText(obj_contact.getString("d"),obj_contact.getString("a"));
                    view.setK(obj_contact.getString("n"));

                    UtilsList.mapCe.put(obj_contact.getString("n"),view);
                    layout.addView(view);
                }
            } catch (JSONException e) {
                // A parse error stops the loop but keeps the views already added, and the map pass
                // below still runs.
                e.printStackTrace();
            }
        }
        else {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }

        // Walks every entry already in the shared map, not only those just added. It relabels the
        // Clear entry and hides the AES_CM_128_HMAC_SHA1_80 view, and it runs even when the
        // request failed.
        for (Iterator<Map.Entry<String, CheckBoxEditView>> it = UtilsList.mapCe.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, CheckBoxEditView> item = (Map.Entry<String, CheckBoxEditView>) it.next();
            if (item.getKey().equals("AES_256")) {
            }
            if(item.getKey().equals("Clear"))
                item.getValue().setInfo(MyApp.getString("Clear Text"));

            if(item.getKey().equals("AES_CM_128_HMAC_SHA1_80"))
                item.getValue().setVisibility(View.GONE);
        }
    }
    /**
     * Reads the active call list, where a non-empty v array means a call is running. It is called
     * once from initView and again from the receiver, each time queuing a new request.
     */
    private void getQuertCallList(){

        JsonObjectRequest request=new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CALLLIST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String s=XTHttpJSON.getJSONString(response.toString());
                        if(s.equals("0")) {
                            try {
                                JSONArray array=response.getJSONArray("v");
                                // settings are locked while a call is in progress
                                if(array.length()>0){
                                    isMeet=true;
                                    layout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                                }
                                else{
                                    // An empty list restores normal focus, so the options become
                                    // reachable again after a call ends.
                                    layout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
                                    isMeet=false;
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            // On failure, isMeet and the focus mode keep their last values.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

                Log.d("TAG", volleyError.toString());
            }
        });
        MyApp.get().getRequest().add(request);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The receiver is made and registered on the first resume only, and released at destroy.
        if (eventReceiver == null) {
            eventReceiver = new EventReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garvozo.webservice.Event");
            getActivity().registerReceiver(eventReceiver, filter);
        }
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
        getActivity().unregisterReceiver(eventReceiver);
    }


    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The payload is a JSON string in the jsonObject extra with e and service fields.
            // Malformed JSON or a missing field is caught and printed, so that broadcast is
            // ignored.
            String jsonStr=intent.getExtras().getString("jsonObject");
            try {
                JSONObject jsonObject=new JSONObject(jsonStr);
                String event=jsonObject.getString("e");
                String service=jsonObject.getString("service");

                // Only a cleared_call from CallCore triggers a refresh, which may set isMeet false
                // and unlock the page. Other events are ignored.
                if(event.equals("cleared_call")&&service.equals("CallCore")){
                        getQuertCallList();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }

}
