/*
 * Follows the same flow as BackSet but on a titled layout: it shows a localized "BackLight" tip,
 * fetches GET_BLC and turns each toggle entry into a CheckBoxEditView stored by key in mapCe.
 * Changing any toggle posts every toggle's state as a JSON array to SET_BLC, and the
 * enable-backlight entry is given a new caption after parsing. Unlike BackSet, it keeps the
 * default text size, logs every response before parsing and logs JSON errors to the app log.
 */
package cn.com.garvozo.c9gui.fragment.control.vidiconitem;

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

public class BackSetFragment extends BaseFragment {
    private LinearLayout layout;
    /**
     * Toggles by k; a later duplicate replaces the earlier one in the map but not in the layout.
     */
    private Map<String, CheckBoxEditView> mapCe = new HashMap<>();
    private final static String TAG = "BackSetFragment";

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item_layout, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView tip = view.findViewById(R.id.tv_tip);
        tip.setText( MyApp.getString("BackLight"));
        // The request is queued as soon as the view is inflated, and the list fills in
        // asynchronously.
        getRequest();
        return view;
    }

    private void getRequest(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_BLC, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Logged before parsing; there is no null check on the response here.
                        Log.d(TAG,response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        MyApp.get().getRequest().add(jsonObjectRequest);
    }
    private void initData(JSONObject response) {
        // Only a status of "0" builds toggles; any other status gives a toast when a context is
        // available.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Entries of any type other than toggle are skipped.
                    if (jsonObject.getString("t").equals("toggle")){
                        if (getActivity()!=null) {

                            final CheckBoxEditView ce = new CheckBoxEditView(getActivity());
                            ce.setK(jsonObject.getString("k"));
                            ce.setText(jsonObject.getString("l"), jsonObject.getString("v"));
                            ce.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged() {
                                    AlterQuest();
                                }
                            });
                            mapCe.put(jsonObject.getString("k"), ce);
                            layout.addView(ce);

                        }else {
                            Log.d(TAG,"getActivity()==null....");
                            // The early return also skips the caption loop below.
                            return;
                        }
                    }

                }
            } catch (JSONException e) {

                // Views built before the entry that failed remain in the layout and in mapCe.
                Log.d(TAG,"JSONException..."+e.toString());
            }
        }else if (getActivity()!=null) {
            Toast.makeText(getActivity(),"Request Wrong！",Toast.LENGTH_LONG).show();
        }
        // Runs even after a failed status, and only changes the caption of enable-backlight if
        // that key exists.
        for (Map.Entry<String,CheckBoxEditView>ce :mapCe.entrySet()){
            if (ce.getKey().equals("enable-backlight")){
                ce.getValue().setInfo(MyApp.getString("Enable backlight"));
            }
        }


    }

    /**
     * Rebuilds the whole payload on every change. Example: toggles enable-backlight showing "true"
     * and x showing "false" post two objects, send_sb("enable-backlight", true) and send_sb("x",
     * false), in HashMap order.
     */
    private void AlterQuest() {
        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, CheckBoxEditView> ce : mapCe.entrySet()) {
            if (ce.getKey() != null) {

                list.add(XTHttpJSON.send_sb(ce.getKey(), ce.getValue().getText().equals("true")));

            }

        }
        JSONArray jsonArray = new JSONArray( list);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_BLC, jsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        // Success and failure are both only logged; the views are not reset on error.
        MyApp.get().getRequest().add(jsonArrayRequest);


    }
}
