/*
 * Builds a white-balance panel from the device's GET_WB response. "spin" entries become SpinViews
 * and "choice" entries become PopWindowViews, stored in mapSv and mapCv under their "k". Mode
 * words from the device are shown as localized labels and turned back into device words in
 * AlterQuest. The red and blue gain rows are visible only while "whitebal-mode" reads Manual; this
 * is set once after the rows are built and again on each mode change. Any change posts every
 * current value to SET_WB as one array.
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

public class WhiteBanlance extends BaseFragment {
    private static final String TAG = "WhiteBanlanceFragment";
    private LinearLayout layout;

    /**
     * Numeric fields by key. AlterQuest parses each view's text as an int, so the text must hold a
     * whole number.
     */
    private Map<String, SpinView> mapSv = new HashMap();
    /**
     * Choice fields by key. Their displayed text is a localized label, which AlterQuest turns back
     * into the device word.
     */
    private Map<String, PopWindowView> mapCv = new HashMap();

    /**
     * Left empty because loading starts from initView through getRequset.
     */
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflates vidicon_item, which has no heading, so no title is set here, unlike in
        // WhiteBanlanceFragment.
        View view = inflater.inflate(R.layout.vidicon_item, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        // Only queues the GET; the rows are added later, from the response callback.
        getRequset();
        return view;
    }

    private void getRequset() {
        JsonObjectRequest requestG = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_WB, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null response is dropped, which leaves the panel empty. The error listener
                // below does the same.
                if (response != null) {
                    initData(response);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(requestG);
    }


    private void initData(JSONObject jsonObject) {
        // Rows are built only when the status is "0". Any other status shows a toast.
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            Log.d(TAG, jsonObject.toString());
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String type = object.getString("t");
                    String k = object.getString("k");
                    // Adds a trailing colon to the label, which only choice rows use. Spin rows
                    // get their info text in the pass after the loop.
                    String l = object.getString("l") + ":";
                    // Types other than "spin" and "choice" are skipped.
                    if (type.equals("spin")) {
                        // The fragment can be detached before the response arrives. Returning
                        // skips all remaining entries and both passes after the loop.
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        final SpinView spinView = new SpinView(getActivity());
                        // Passes the key and the strings from "v", "s", "max" and "min", with an
                        // empty last argument.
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
                        if (getActivity() == null) {
                            Log.d(TAG, "getActivity()==null....");
                            return;
                        }
                        String value = object.getString("v");
                        // Turns the current mode word into its display label. For example,
                        // "indoor" becomes MyApp.getString("Indoor") and "onePush" becomes the
                        // fixed "OnePush". An unknown word is shown unchanged.
                        String str = object.getString("v").equals("onePush") ? "OnePush" : object.getString("v").equals("auto") ? MyApp.getString("Auto") :
                                object.getString("v").equals("indoor") ? MyApp.getString("Indoor") : object.getString("v").equals("outdoor") ? MyApp.getString("Outdoor") :
                                        object.getString("v").equals("manual") ? MyApp.getString("Manual") : value;
                        JSONArray choiceArray = object.getJSONArray("c");
                        // Uses the context and the activity here; WhiteBanlanceFragment passes the
                        // activity for both.
                        final PopWindowView pw = new PopWindowView(getContext(), getActivity());
                        pw.setK(object.getString("k"));
                        List<String> listTip = new ArrayList<String>();
                        // Each option "o" goes through the same table as the current value, so the
                        // selected label matches one entry of listTip.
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

                                // Runs after every mode change. It shows rgain-field and
                                // bgain-field only when the mode label equals the localized
                                // Manual, and hides them otherwise. It needs both gain spins and
                                // the mode choice to have been built from the response.
                                if (mapCv.get("whitebal-mode").getText().equals(MyApp.getString("Manual"))) {
                                    mapSv.get("rgain-field").setVisibility(View.VISIBLE);
                                    mapSv.get("bgain-field").setVisibility(View.VISIBLE);
                                } else {
                                    mapSv.get("rgain-field").setVisibility(View.GONE);
                                    mapSv.get("bgain-field").setVisibility(View.GONE);
                                }
                                // Posts the full state only after visibility has been updated.
                                AlterQuest();
                            }
                        });

                        mapCv.put(object.getString("k"), pw);
                        layout.addView(pw);

                    }

                }
            } catch (JSONException e) {
                // A JSON error ends building. Rows added so far stay on screen and still go
                // through the passes below.
                e.printStackTrace();
            }


        } else {

            // Shows no toast if the fragment is detached, because there is no activity to use for
            // it.
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
            }
        }
        // Sets the localized info text, with a colon, on the two gain rows. This runs even when
        // the status was not "0", and then mapSv is empty.
        for (Map.Entry<String, SpinView> entry : mapSv.entrySet()) {
            if (entry.getKey().equals("rgain-field")) {
                entry.getValue().setInfo(MyApp.getString("red gain") + ":");
            }
            if (entry.getKey().equals("bgain-field")) {
                entry.getValue().setInfo(MyApp.getString("blue gain") + ":");
            }

        }
        // Applies the first gain visibility from the mode the device reported, using the same rule
        // as the change listener, and labels the mode row.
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
     * Collects every field, not only the one that changed. Each SpinView becomes send_si(key, int)
     * and each PopWindowView becomes send_ss(key, word). For example, spin text "128" is sent as
     * 128.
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
                // Reverses the display mapping from initData, so a row showing the localized
                // Indoor is sent as "indoor". A label not in this table, such as an unknown device
                // word that was shown unchanged, is sent as it is.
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


        // Everything goes into one array: all spins first, then all choices, each group in HashMap
        // order.
        JSONArray jsonArray = new JSONArray(list);

        // The response and any error are only logged. The views keep the values the user set.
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
