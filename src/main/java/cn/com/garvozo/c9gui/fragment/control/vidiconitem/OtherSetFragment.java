/*
 * Builds a screen of on/off switches from the device's settings GET response, and posts the whole
 * set back when any one switch changes. initView inflates the layout, sets the heading and starts
 * the GET. The response handler creates one CheckBoxEditView for each "toggle" entry and stores it
 * in mapCe under its "k". Each switch's change listener calls AlterQuest, which reads every switch
 * in mapCe and sends them together as one JSON array to SET_IS.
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

public class OtherSetFragment extends BaseFragment {
    private static final String TAG = "OtherSetFragment";
    private LinearLayout layout;

    /**
     * Maps each toggle key to its view. initData(JSONObject) fills it and AlterQuest reads all of
     * it. If the response repeats a key, the later view replaces the earlier one here, but both
     * views stay in the layout.
     */
    private Map<String, CheckBoxEditView> mapCe = new HashMap();

    /**
     * Left empty because loading starts from initView through getRequset.
     */
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv = (TextView) view.findViewById(R.id.tv_tip);
        tv.setText(MyApp.getString("Other"));
        // The request is only queued here, so the returned view has no rows yet; rows are added to
        // layout later, when the response arrives.
        getRequset();
        return view;

    }

    /**
     * The GET goes through the app-wide Volley queue. The error listener does nothing, so if the
     * request fails the screen shows only its heading.
     */
    private void getRequset() {
        JsonObjectRequest requestG = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_IS, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(requestG);
    }


    private void initData(JSONObject jsonObject) {
        // Rows are built only when the status is "0". Any other status shows a toast and adds no
        // rows.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String type = object.getString("t");
                    // Entries whose "t" is not "toggle" are skipped and get no view.
                    if (type.equals("toggle")) {
                        // The fragment can be detached before the response arrives. Returning here
                        // skips the remaining entries and also the relabel pass after the loop.
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        final CheckBoxEditView ce = new CheckBoxEditView(getActivity());
                        ce.setK(object.getString("k"));
                        // Shows label "l" with value "v". AlterQuest later treats a switch as on
                        // only when the view's text equals "true".
                        ce.setText(object.getString("l"), object.getString("v"));
                        ce.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged() {
                                AlterQuest();
                            }
                        });
                        // The view is stored in mapCe before it is added to layout, so AlterQuest
                        // can reach every switch that is on screen.
                        mapCe.put(object.getString("k"), ce);
                        layout.addView(ce);
                    }

                }
            } catch (JSONException e) {
                // A malformed entry ends the loop. Rows already added stay on screen but are not
                // relabeled, because the pass below runs only after the catch.
                Log.d(TAG, "JSONException..." + e.toString());
            }


        } else {

            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
            }
        }
        // This pass runs after both success and failure. It gives the two known flip keys
        // localized info text; other keys get no info text here.
        for (Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {
            if (entry.getKey().equals("enable-flipv")) {
                entry.getValue().setInfo(MyApp.getString("Enable flip vertical"));
            }
            if (entry.getKey().equals("enable-fliph")) {
                entry.getValue().setInfo(MyApp.getString("Enable flip horizontal"));
            }
        }


    }

    /**
     * Sends the state of every switch, not only the one that changed. Each entry becomes
     * send_sb(key, text equals "true"), so a switch whose text is "false", or any other word, is
     * sent as false.
     */
    private void AlterQuest() {
        List<JSONObject> list = new ArrayList<>();

        for (Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {
            if (entry.getKey() != null) {
                list.add(XTHttpJSON.send_sb(entry.getKey(), entry.getValue().getText().equals("true")));
            }
        }
        JSONArray jsonArray = new JSONArray(list);
        // The response and any error are only logged. The switches keep the state the user set.
        JsonArrayRequest requestSpin = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_IS, jsonArray, new Response.Listener<JSONObject>() {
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
        MyApp.get().getRequest().add(requestSpin);
    }
}
