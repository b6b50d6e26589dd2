/*
 * Shows toggle settings loaded from the device plus two action rows, and pushes every toggle's
 * state back when one changes. initView inflates the layout and GETs XtHttpUtil.GET_IS. initData
 * builds a CheckBoxEditView for each "toggle" item, keys it in mapCe by "k", relabels the two flip
 * keys and then appends the built-in menu and factory reset rows through initReset. Clicking
 * either row first broadcasts a "vidicon_settings" intent and then GETs the matching URL. Toggle
 * changes call AlterQuest, which POSTs all toggle states to XtHttpUtil.SET_IS.
 */
package cn.com.garvozo.c9gui.fragment.control.vidiconitem;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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
import cn.com.garvozo.c9gui.view.ClickTextView;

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

/**
 * 描述: 其他参数设置
 */
public class OtherSet extends BaseFragment {
    private LinearLayout layout;
    /**
     * Toggle views keyed by their "k" string. AlterQuest sends every entry, and a duplicate key
     * leaves only the last view in the map.
     */
    private Map<String, CheckBoxEditView> mapCe = new HashMap<String, CheckBoxEditView>();
    private static final String TAG = "OtherSetFragment";

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        getRequset();
        return view;
    }

    private void getRequset() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_IS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null response is skipped, so neither toggles nor the two action rows
                        // appear.
                        if (response != null) {
                            initData(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject response) {
        // Checked first because the failure toast, the toggle views and the two rows all need the
        // activity or context. When the fragment is detached, nothing is built at all.
        if (getActivity() == null) {
            Log.d(TAG, "getActivity()==null....");
            return;
        }
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            Log.d(TAG, response.toString());
            try {
                JSONArray mainArray = response.getJSONArray("v");
                for (int i = 0; i < mainArray.length(); i++) {
                    JSONObject items = mainArray.getJSONObject(i);
                    String type = items.getString("t");
                    // Only "toggle" items become views. "l" supplies the label and "v" the initial
                    // state, both passed as strings.
                    if (type.equals("toggle")) {
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        CheckBoxEditView rb = new CheckBoxEditView(getContext());
                        rb.setK(items.getString("k"));
                        rb.setText(items.getString("l"), items.getString("v"));
                        rb.setOnCheckedChangeListener(new CheckBoxEditView.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged() {
                                AlterQuest();
                            }
                        });
                        mapCe.put(items.getString("k"), rb);
                        layout.addView(rb);
                    }
                }
            } catch (JSONException e) {
                // A JSON error stops the loop but still falls through to the relabeling and to
                // initReset, so the two rows appear anyway.
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }

        //添加默认数据
        for(Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {
            // The two flip keys get localized labels and text size 25. Other toggles keep the "l"
            // label set above.
            if (entry.getKey().equals("enable-flipv")) {
                entry.getValue().setInfo(MyApp.getString("Enable flip vertical"));
                entry.getValue().setTextSize(25);
            }

            if (entry.getKey().equals("enable-fliph")) {
                entry.getValue().setInfo(MyApp.getString("Enable flip horizontal"));
                entry.getValue().setTextSize(25);
            }
        }

        //初始化下面两个button
        initReset();
    }

    //初始化下面两个button
    private void initReset() {
        // Rows are appended after the toggles, so they sit at the bottom of the layout. They are
        // added even when the response code was not "0".
        ClickTextView ctv = new ClickTextView(getContext());
        ctv.setInfo(MyApp.getString("Into built-in menu"));
        layout.addView(ctv);
        ClickTextView ctv1 = new ClickTextView(getContext());
        ctv1.setInfo(MyApp.getString("Reset to factory settings"));
        layout.addView(ctv1);

        // Each row broadcasts before requesting, so receivers hear of the click whether or not the
        // GET succeeds.
        ctv.setOnClickChangeListener(new ClickTextView.OnTextClickListener() {
            @Override
            public void onClickChanged() {
                sendBroad("into_menu");
                getQuest(XtHttpUtil.GET_BUILT_MENU);
            }
        });
        ctv1.setOnClickChangeListener(new ClickTextView.OnTextClickListener() {
            @Override
            public void onClickChanged() {
                sendBroad("reset");
                getQuest(XtHttpUtil.GET_RESET_SETTING);
            }
        });
    }

    //发广播, 做个通知
    private void sendBroad(String flag) {
        // The intent carries action "vidicon_settings" and a "click" extra of "into_menu" or
        // "reset", matching the row that was clicked.
        Intent intent = new Intent();
        intent.setAction("vidicon_settings");
        intent.putExtra("click", flag);
        getActivity().sendBroadcast(intent);
    }

    //发送请求（下面两个button点击后）
    private void getQuest(String para) {
        // The GET for the built-in menu or the factory reset only logs its response or error, and
        // the screen is not refreshed afterwards.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, para, null,
                new Response.Listener<JSONObject>() {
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
        MyApp.get().getRequest().add(request);
    }

    /*
     * 修改当前设置
     * */
    private void AlterQuest() {
        List<Object> chooses = new ArrayList<>();
        for (Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {
            if (entry.getKey() != null) {
                // A toggle counts as on only when its text is exactly "true", and any other text
                // is sent as false. Every toggle is sent on each change, in HashMap order.
                chooses.add(XTHttpJSON.send_sb(entry.getKey(), entry.getValue().getText().equals("true") ? true : false));
            }
        }
        JSONArray array = new JSONArray(chooses);
        JsonArrayRequest arrayQuest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_IS, array,
                new Response.Listener<JSONObject>() {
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
        MyApp.get().getRequest().add(arrayQuest);
    }

    /**
     * Left empty. The GET listener calls the one-argument initData instead.
     */
    @Override
    public void initData() {

    }

}
