/*
 * Builds a column of numeric spin controls from a device response and posts the whole set back
 * whenever one changes. initView inflates the layout and starts a GET to XtHttpUtil.GET_CONTRAST.
 * A non-null response reaches initData, which creates a SpinView for each "spin" item, stores it
 * in mapIp under its "k" key and adds it to the layout. An amount change calls AlterQuest, which
 * reads every stored SpinView and POSTs all values to XtHttpUtil.SET_CONTRAST.
 */
package cn.com.garvozo.c9gui.fragment.control.vidiconitem;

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
import cn.com.garvozo.c9gui.view.SpinView;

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
 * 描述: 图像参数设置
 */
public class ImagePara extends BaseFragment {
    private LinearLayout layout;
    /**
     * Keyed by the item's "k" string, which also serves as the initial label. A repeated key keeps
     * only the last view in the map, though both stay visible.
     */
    private Map<String, SpinView> mapIp = new HashMap<String, SpinView>();
    private static final String TAG = "ImageParaFragment";

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        getRequset();
        return view;
    }

    private void getRequset() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CONTRAST, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A null response is dropped with no message, and a failed request is
                        // ignored too, so the list stays empty in both cases.
                        if (response != null) {
                            initData(response);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(request);
    }

    private void initData(JSONObject response) {
        // Views are built only when getJSONString of the response text equals "0". Otherwise a
        // toast appears, but only if an activity is attached.
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            Log.d(TAG, response.toString());
            try {
                JSONArray mainArray = response.getJSONArray("v");
                for (int i = 0; i < mainArray.length(); i++) {
                    JSONObject items = mainArray.getJSONObject(i);
                    String type = items.getString("t");
                    String info = items.getString("k");
                    if (type.equals("spin")) {
                        // Parsing stops when the fragment is detached, since SpinView needs the
                        // activity as its context, and the remaining items are skipped.
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        SpinView spinEdit = new SpinView(getActivity());
                        // Passes the "v", "s", "max" and "min" fields through as strings.
                        // getString throws JSONException if any is missing, which ends the whole
                        // loop.
                        spinEdit.setTextViewText(info, items.getString("v"), items.getString("s"), items.getString("max"), items.getString("min"), "");
                        spinEdit.setOnAmountChangeListener(new SpinView.OnAmountChangeListener() {
                            @Override
                            public void onAmountChange() {
                                AlterQuest();
                            }
                        });
                        mapIp.put(info, spinEdit);
                        layout.addView(spinEdit);
                    }
                }
            } catch (JSONException e) {
                // Views added before the failing item remain in the layout and in mapIp.
                e.printStackTrace();
            }
        } else if (getActivity() != null) {
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
        //添加默认数据
        for(Map.Entry<String, SpinView> entry : mapIp.entrySet()) {
            // Replaces the raw key label with a localized one for the three known keys. Any other
            // key keeps its key text as its label.
            if (entry.getKey().equals("contrast-field")) {
                entry.getValue().setInfo(MyApp.getString("contrast") + ":");
            }

            if (entry.getKey().equals("brightness-field")) {
                entry.getValue().setInfo(MyApp.getString("brightness") + ":");
            }

            if (entry.getKey().equals("aperture-field")) {
                entry.getValue().setInfo(MyApp.getString("aperture value") + ":");
            }
        }
    }

    /*
     * 设置参数
     * */
    private void AlterQuest() {
        List<Object> paras = new ArrayList<>();
        for (Map.Entry<String, SpinView> entry : mapIp.entrySet()) {
            if (entry.getKey() != null) {
                // Each view's text must parse as an int, or parseInt throws NumberFormatException.
                // All entries are sent on every change, in HashMap order.
                paras.add(XTHttpJSON.send_si(entry.getKey(), Integer.parseInt(entry.getValue().getText())));
            }
        }
        JSONArray array = new JSONArray(paras);
        JsonArrayRequest arrayQuest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_CONTRAST, array,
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
     * Left empty. Data arrives through the one-argument overload called from the GET listener.
     */
    @Override
    public void initData() {

    }


}
