/*
 * Shows the GET_AFS settings as PopWindowView choosers, one for each entry whose t is "choice",
 * with caption l plus a colon, the current value v and the o values from c as options. Each
 * chooser is kept in mapCv by its k key, and a choice change posts every chooser's current text to
 * SET_AFS as one JSON array. The value "off" is shown as the localized Off text and mapped back to
 * "off" when sent, and the flicker-mode chooser gets a localized caption after parsing.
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

public class GilntMode extends BaseFragment {
    private LinearLayout layout;
    /**
     * Choosers by k; AlterQuest walks this map, so only views stored here are ever posted.
     */
    private Map<String, PopWindowView> mapCv = new HashMap<>();
    private final static String TAG = "GilntModeFragment";

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.vidicon_item, null);
        layout = view.findViewById(R.id.ll_parent);
        getRequset();
        return view;
    }

    private void getRequset() {

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_AFS, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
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
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String t  = jsonObject.getString("t");
                    // The caption is read before the type check, so an entry without l ends
                    // parsing even if it is not a choice.
                    String info = jsonObject.getString("l")+":";
                    if (t.equals("choice")){

                        String  text1 = jsonObject.getString("v");
                        // Example: v = "off" shows MyApp.getString("Off"); any other value, such
                        // as "x", is shown unchanged.
                        if (jsonObject.getString("v").equals("off")) {
                            text1 =MyApp.getString("Off");
                        }

                        JSONArray jsonArray1 = jsonObject.getJSONArray("c");
                        if (getActivity()!=null) {
                            final PopWindowView pv = new PopWindowView(getActivity(), getActivity());
                            pv.setK(jsonObject.getString("k"));

                            List<String> listText = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                // Options are the raw o values rather than labels, so a picked
                                // text can be posted as is, apart from the Off mapping.
                                String  text = jsonObject1.getString("o");
                                if (jsonObject1.getString("o").equals("off")) {
                                    text =MyApp.getString("Off");
                                }
                                listText.add(text);
                            }
                            pv.setTextViewText(listText, info, text1);

                            pv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                                @Override
                                public void onChoiceChangeSuccess() {
                                    // Each time this fires, the whole set is posted again.
                                    AlterQuest();
                                }
                            });

                            mapCv.put(jsonObject.getString("k"), pv);
                            layout.addView(pv);
                        }else {
                            Log.d(TAG,"getActivity()==null....");
                            // The early return also skips the flicker-mode caption loop.
                            return;
                        }

                    }
                }
            } catch (JSONException e) {
                // A missing key stops parsing at that entry; choosers already built stay.
                e.printStackTrace();
            }
        }else {
            if (getActivity() != null) {
                Toast.makeText(getActivity(),"Request Wrong！",Toast.LENGTH_LONG).show();
            }
        }

        // Replaces the caption of flicker-mode with localized text plus a colon; runs even after a
        // failed status.
        for (Map.Entry<String,PopWindowView>cv:mapCv.entrySet()){
            if (cv.getKey().equals("flicker-mode")){
                cv.getValue().setInfo(MyApp.getString("flicker mode")+":");
            }
        }

    }
    /**
     * Turns each chooser's text back into a device value: a chooser showing MyApp.getString("Off")
     * is sent as send_ss(key, "off"), and any other text is sent as shown.
     */
    private void AlterQuest() {

        List<JSONObject> list = new ArrayList<>();
        for (Map.Entry<String, PopWindowView> cv : mapCv.entrySet()) {
            if (cv.getKey() != null) {
                String text = cv.getValue().getText();
                if (cv.getValue().getText().equals(MyApp.getString("Off"))){
                    text = "off";
                }
                list.add(XTHttpJSON.send_ss(cv.getKey(), text));
            }
        }
        JSONArray jsonArray = new JSONArray(list);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_AFS, jsonArray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        // Responses and errors are only logged, so a value the device rejects stays on screen.
        MyApp.get().getRequest().add(jsonArrayRequest);

    }
}
