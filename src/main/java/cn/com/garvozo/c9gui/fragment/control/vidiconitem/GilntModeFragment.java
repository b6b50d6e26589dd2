/*
 * Builds a settings screen of drop-down choices from a device response and writes changes back.
 * initView inflates the layout, sets the prompt text and starts a GET to XtHttpUtil.GET_AFS. The
 * response listener hands the JSON to initData, which makes one PopWindowView per "choice" item,
 * stores it in mapCv under its "k" key and adds it to the layout. Any choice change calls
 * AlterQuest, which gathers the current text of every stored view and POSTs it all to
 * XtHttpUtil.SET_AFS. mapCv links the read and write paths, so AlterQuest can only send what
 * initData has built.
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
import cn.com.garvozo.c9gui.view.PopWindowView;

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
 * @description 闪烁模式的设置
 */
public class GilntModeFragment extends BaseFragment {
    private LinearLayout layout;
    /**
     * Views keyed by the item's "k" string. A repeated key replaces the earlier map entry while
     * both views stay in the layout, so only the last one is sent on change.
     */
    private Map<String, PopWindowView> mapCv = new HashMap<String, PopWindowView>();
    private static final String TAG = "GilntModeFragment";

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item_layout, null);
        layout = view.findViewById(R.id.ll_parent);
        TextView tv_tip=view.findViewById(R.id.tv_tip);
        tv_tip.setText(MyApp.getString("Select the flicker mode"));
        //发送异步请求
        getRequset();
        return view;
    }


    private void getRequset() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AFS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        initData(response);
                    }
                }, new Response.ErrorListener() {
            // Errors are ignored here, so a failed GET leaves the screen with just the prompt
            // text.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject response) {
        // Items are built only when getJSONString of the whole response text equals "0". Otherwise
        // a toast is shown if an activity is attached, and no views are added.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray mainArray = response.getJSONArray("v");
                for (int i = 0; i < mainArray.length(); i++) {
                    JSONObject items = mainArray.getJSONObject(i);
                    String type = items.getString("t");
                    // The label is the "l" field plus a colon, so "Mode" becomes "Mode:". Items
                    // whose "t" is not "choice" are skipped.
                    String info = items.getString("l") + ":";
                    if (type.equals("choice")) {
                        String currentTxt = items.getString("v");
                        // A server value of "off" is shown as the localized Off string, and
                        // AlterQuest maps it back before sending.
                        if (items.getString("v").equals("off")){
                            currentTxt = MyApp.getString("Off");
                        }
                        JSONArray childArray = items.getJSONArray("c");
                        // A detached fragment has no activity to build the view with, so parsing
                        // stops here and every later item is dropped as well.
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        PopWindowView choiceEdit = new PopWindowView(getActivity(), getActivity());
                        choiceEdit.setK(items.getString("k"));
                        List<String> items_ = new ArrayList<>();
                        for (int j = 0; j < childArray.length(); j++) {
                            JSONObject item = childArray.getJSONObject(j);
                            String txt = item.getString("o");
                            if (item.getString("o").equals("off")){
                                txt = MyApp.getString("Off");
                            }
                            items_.add(txt);
                        }
                        // Options come from each "o" field of the "c" array, in array order, with
                        // "off" localized the same way as the current value.
                        choiceEdit.setTextViewText(items_, info, currentTxt);
                        choiceEdit.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                            @Override
                            public void onChoiceChangeSuccess() {
                                AlterQuest();
                            }
                        });
                        mapCv.put(items.getString("k"), choiceEdit);
                        layout.addView(choiceEdit);
                    }
                }
            } catch (JSONException e) {
                // A malformed item ends the loop, but views already added stay in the layout and
                // still take part in AlterQuest.
                Log.d(TAG, "JSONException..." + e.toString());
            }
        } else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
            }
        }

        //设置文本
        for(Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
            // This runs after both branches. For the "flicker-mode" key it replaces the "l"-based
            // label with a localized one, and other keys keep their label.
            if (entry.getKey().equals("flicker-mode")) {
                entry.getValue().setInfo(MyApp.getString("flicker mode") + ":");
            }
        }
    }

    /*
     * 设置参数
     * */
    private void AlterQuest() {
        // Every stored view is sent, not just the one that changed. Because mapCv is a HashMap,
        // the array order need not match the response order.
        List<Object> chooses = new ArrayList<>();
        for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
            if (entry.getKey() != null) {
                String k = entry.getKey();
                String v = entry.getValue().getText();
                // Reverses the localization done in initData, so the localized Off text goes out
                // as "off" and any other text is sent unchanged.
                if (entry.getValue().getText().equals(MyApp.getString("Off"))){
                    v="off";
                }
                chooses.add(XTHttpJSON.send_ss(k, v));
            }
        }
        JSONArray array = new JSONArray(chooses);
        JsonArrayRequest arrayQuest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_AFS,
                array, new Response.Listener<JSONObject>() {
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
     * Left empty. Loading goes through the one-argument overload, which the GET listener calls.
     */
    @Override
    public void initData() {

    }


}
