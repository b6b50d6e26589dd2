/*
 * Builds the white-balance panel under a localized "White Balance" heading. GET_WB entries of type
 * "spin" become SpinViews and "choice" entries become PopWindowViews, stored in mapSv and mapCv by
 * key. Mode words are shown as localized labels and turned back into device words in AlterQuest.
 * The red and blue gain rows are visible only while "whitebal-mode" reads Manual, set after
 * building and again on each mode change. Any change in a spin or choice sends every current value
 * to SET_WB in one POST.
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

public class WhiteBanlanceFragment extends BaseFragment {
    private static final String TAG = "WhiteBanlanceFragment";
    private LinearLayout layout;

    /**
     * Numeric fields by key. AlterQuest parses each view's text with Integer.parseInt, so the text
     * must be a whole number.
     */
    private Map<String, SpinView> mapSv = new HashMap();
    /**
     * Choice fields by key. They hold localized labels that AlterQuest maps back to device words
     * before sending.
     */
    private Map<String, PopWindowView> mapCv = new HashMap();

    /**
     * Left empty because loading is started from initView through getRequset.
     */
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates vidicon_item_layout, which has a tip TextView that is used as the localized
        // heading.
        View view = inflater.inflate(R.layout.vidicon_item_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv = (TextView) view.findViewById(R.id.tv_tip);
        tv.setText(MyApp.getString("White Balance"));
        // Queues the GET before returning the view; the rows are added asynchronously when the
        // response arrives.
        getRequset();
        return view;

    }

    private void getRequset() {
        JsonObjectRequest requestG = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_WB, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // There is no null check on the response here, unlike in WhiteBanlance; it is
                // logged and then parsed directly.
                Log.d(TAG, response.toString());
                initData(response);
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, so if the request fails the screen shows only its heading.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(requestG);
    }


    private void initData(JSONObject jsonObject) {
        // Only status "0" builds rows. Any other status shows the "Request Wrong" toast.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String type = object.getString("t");
                    String k = object.getString("k");
                    // Adds a trailing colon to the label for choice rows. Spin rows get their info
                    // text after the loop.
                    String l = object.getString("l") + ":";
                    // Entries of any other type are skipped.
                    if (type.equals("spin")) {
                        // A detached fragment ends the whole build. The entries that follow and
                        // both passes after the loop are skipped.
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        final SpinView spinView = new SpinView(getActivity());
                        // Passes the key, the "v", "s", "max" and "min" strings, and an empty last
                        // argument.
                        spinView.setTextViewText(k, object.getString("v"), object.getString("s"), object.getString("max"), object.getString("min"), "");
                        spinView.setOnAmountChangeListener(new SpinView.OnAmountChangeListener() {
                            @Override
                            public void onAmountChange() {
                                AlterQuest();
                            }
                        });
                        mapSv.put(k, spinView);
                        layout.addView(spinView);

                    } else if (type.equals("choice")) {
                        String value = object.getString("v");
                        // Maps the current mode word to its display label. For example, "outdoor"
                        // becomes MyApp.getString("Outdoor") and "onePush" stays fixed as
                        // "OnePush". Unknown words are shown unchanged.
                        String str = object.getString("v").equals("onePush") ? "OnePush" : object.getString("v").equals("auto") ? MyApp.getString("Auto") :
                                object.getString("v").equals("indoor") ? MyApp.getString("Indoor") : object.getString("v").equals("outdoor") ? MyApp.getString("Outdoor") :
                                        object.getString("v").equals("manual") ? MyApp.getString("Manual") : value;
                        JSONArray choiceArray = object.getJSONArray("c");
                        // The activity is checked only after "v" and "c" are read, so a missing
                        // "c" raises JSONException before this check.
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        // The activity is passed for both constructor arguments; WhiteBanlance
                        // passes getContext() first.
                        final PopWindowView pw = new PopWindowView(getActivity(), getActivity());
                        pw.setK(object.getString("k"));
                        List<String> listTip = new ArrayList<String>();
                        // Each option "o" goes through the same table as the current value, so the
                        // shown selection matches one entry in listTip.
                        for (int j = 0; j < choiceArray.length(); j++) {
                            JSONObject jsonObject1 = choiceArray.getJSONObject(j);
                            String s = jsonObject1.getString("o");
                            if (jsonObject1.getString("o").equals("auto")) {
                                s = MyApp.getString("Auto");

                            } else if (jsonObject1.getString("o").equals("onePush")) {
                                s = "OnePush";
                            } else if (jsonObject1.getString("o").equals("indoor")) {
                                s = MyApp.getString("Indoor");
                            } else if (jsonObject1.getString("o").equals("outdoor")) {
                                s = MyApp.getString("Outdoor");
                            } else if (jsonObject1.getString("o").equals("manual")) {
                                s = MyApp.getString("Manual");
                            }
                            listTip.add(s);
                        }
                        pw.setTextViewText(listTip, l, str);

                        pw.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                            @Override
                            public void onChoiceChangeSuccess() {

                                // After each mode change, the gain rows are shown only when the
                                // mode label equals the localized Manual. This needs rgain-field,
                                // bgain-field and whitebal-mode to exist in the maps.
                                if (mapCv.get("whitebal-mode").getText().equals(MyApp.getString("Manual"))) {
                                    mapSv.get("rgain-field").setVisibility(View.VISIBLE);
                                    mapSv.get("bgain-field").setVisibility(View.VISIBLE);
                                } else {
                                    mapSv.get("rgain-field").setVisibility(View.GONE);
                                    mapSv.get("bgain-field").setVisibility(View.GONE);
                                }
                                // Sends the full state after visibility is updated.
                                AlterQuest();
                            }
                        });

                        mapCv.put(object.getString("k"), pw);
                        layout.addView(pw);

                    }

                }
            } catch (JSONException e) {
                // A malformed entry ends the loop. Rows already built stay on screen and still get
                // the labeling passes below.
                Log.d(TAG, "JSONException..." + e.toString());
            }


        } else {

            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
            }
        }
        // Gives the two gain rows localized info text. This also runs after a failed status, when
        // mapSv is empty.
        for (Map.Entry<String, SpinView> entry : mapSv.entrySet()) {
            if (entry.getKey().equals("rgain-field")) {
                entry.getValue().setInfo(MyApp.getString("red gain") + ":");
            }
            if (entry.getKey().equals("bgain-field")) {
                entry.getValue().setInfo(MyApp.getString("blue gain") + ":");
            }

        }
        // Sets the first gain visibility from the mode the device reported, using the same rule as
        // the listener, then labels the mode row.
        for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
            if (entry.getKey().equals("whitebal-mode")) {
                if (entry.getValue().getText().equals(MyApp.getString("Manual"))) {
                    mapSv.get("rgain-field").setVisibility(View.VISIBLE);
                    mapSv.get("bgain-field").setVisibility(View.VISIBLE);
                } else {
                    mapSv.get("rgain-field").setVisibility(View.GONE);
                    mapSv.get("bgain-field").setVisibility(View.GONE);
                }
                entry.getValue().setInfo(MyApp.getString("mode") + ":");
            }

        }


    }

    /**
     * Sends every field, not only the changed one: SpinViews as send_si(key, parsed int) and
     * PopWindowViews as send_ss(key, device word).
     */
    private void AlterQuest() {
        List<JSONObject> list = new ArrayList<>();

        for (Map.Entry<String, SpinView> entry : mapSv.entrySet()) {
            if (entry.getKey() != null) {
                int ia = Integer.parseInt(entry.getValue().getText());
                list.add(XTHttpJSON.send_si(entry.getKey(), ia));
            }
        }
        for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {
            if (entry.getKey() != null) {
                String value = entry.getValue().getText();
                // Reverses the display table, so the label shown for Manual goes back as "manual".
                // Labels that are not in the table are sent unchanged.
                if (entry.getValue().getText().equals(MyApp.getString("Auto"))) {
                    value = "auto";
                } else if (entry.getValue().getText().equals(MyApp.getString("Indoor"))) {
                    value = "indoor";
                } else if (entry.getValue().getText().equals(MyApp.getString("Outdoor"))) {
                    value = "outdoor";
                } else if (entry.getValue().getText().equals(MyApp.getString("Manual"))) {
                    value = "manual";
                } else if (entry.getValue().getText().equals("OnePush")) {
                    value = "onePush";
                }
                list.add(XTHttpJSON.send_ss(entry.getKey(), value));
            }

        }


        // Builds one array with the spins first, then the choices, each group in HashMap iteration
        // order.
        JSONArray jsonArray = new JSONArray(list);

        // The response and any error are only logged, and the views keep the values the user
        // chose.
        JsonArrayRequest requestSpin = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_WB, jsonArray, new Response.Listener<JSONObject>() {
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
