/*
 * Builds the HDMI-1 layout settings screen from a JSON description that the device sends, then
 * posts edited values back or resets them to defaults. initView inflates an empty container and
 * calls getRequset. Its response reaches initData, which creates one widget per entry according to
 * the entry's "t" type. Each widget is stored under its "k" key in this fragment's four maps and
 * in the matching UtilsList map. Save runs AlterQuest, which turns the maps into a POSTed JSON
 * array and shows a short result dialog. Default asks for confirmation, then ResetQuest writes the
 * returned defaults back into the mapped widgets, so Save and Default only reach widgets created
 * after the first GET has answered.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.bean.ResetBean;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.EntryView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.SpinView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HDMI1LLFragment extends BaseFragment {
    private static final String TAG = "HDMI1LLFragment";
    /**
     * Widgets are keyed by the server's "k" field, with one map per widget type: spin here, then
     * toggle, choice and entry. Save and reset walk these maps, so a widget that was never put
     * into a map is neither sent nor reset.
     */
    private Map<String, SpinView> mapSv = new HashMap<>();
    private Map<String, CheckBoxEditView> mapCe = new HashMap<>();
    private Map<String, PopWindowView> mapCv = new HashMap<>();
    private Map<String, EntryView> mapEv = new HashMap<>();
    private LinearLayout layout;
    /**
     * Holds whichever dialog was shown last: the reset confirmation or a save result dialog. The
     * confirmation's buttons dismiss through this field, so it is reassigned each time a dialog is
     * shown.
     */
    private AlertDialog downloadDialog;

    /**
     * Left empty; the overload that takes a JSONObject builds the widgets once the server has
     * answered.
     */
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent; the returned root is handed back to the fragment as its view.
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView textView = (TextView) view.findViewById(R.id.show_tip);
        textView.setText(MyApp.getString("HDMI-1 Layout"));
        final Button btn_default = (Button) view.findViewById(R.id.btn_default);
        final Button btn_save = (Button) view.findViewById(R.id.btn_save);
        // Only queues the GET; the widgets are added to layout later, when the response arrives,
        // so the screen starts with just the title and the two buttons.
        getRequset();
        btn_save.setText(MyApp.getString("Save"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each button stores false under "isAlert" before it starts its own action.
                PreferenceUtil.commitBoolean("isAlert", false);
                AlterQuest();
            }
        });
        btn_default.setText(MyApp.getString("Default"));
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreferenceUtil.commitBoolean("isAlert", false);
                AlertDialogTip();
            }
        });
        // Pressing D-pad left on Default moves focus to Save and consumes the key. Every other key
        // returns false so normal focus handling still applies. The check uses the key code only,
        // so both the down and the up event of that key are consumed.
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }
    /**
     * Fetches the layout description and builds the widgets from it through initData. A failed
     * request is only logged, and the screen then stays without settings rows.
     */
    private void getRequset(){
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_HDMI1LAY, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                // The response can arrive after the fragment has left its activity; initData needs
                // getActivity() to build views, so nothing is built in that case.
                if (getActivity() == null) {
                    return;
                }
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

    /**
     * Fetches the same layout again but only refreshes the existing choice widgets through initUI,
     * without adding new views. Unlike getRequset, it does not check whether an activity is
     * attached.
     */
    private void onRunUI() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET,
                XtHttpUtil.GET_HDMI1LAY, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                initUI(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Handles only a response whose status from XTHttpJSON.getJSONString is "0". For each "choice"
     * entry it rebuilds the localized option list the same way initData does, then reselects the
     * current value in the widget already registered under the entry's key.
     */
    private void initUI(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray Varray = response.getJSONArray("v");
                for (int i = 0; i < Varray.length(); i++) {
                    JSONObject object = Varray.getJSONObject(i);
                    if (object.getString("t").equals("choice")) {
                        String str_v = MixUtils.langChange(object.getString("v"));
                        JSONArray Carray = object.getJSONArray("c");
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < Carray.length(); j++) {
                            JSONObject jsonObject = Carray.getJSONObject(j);
                            String l = MyApp.getString(jsonObject.getString("l"));
                            String str_O = jsonObject.getString("o");
                            // An option whose "o" is "nothing" is always shown as the localized
                            // "Show nothing", whatever its "l" label says.
                            if (str_O.equals("nothing")) {
                                l = MyApp.getString("Show nothing");
                            }
                            list.add(l);
                        }
                        Log.d(TAG,list.toString()+"...."+str_v);
                        // Each miss selects the first option and a match selects that option and
                        // stops, so a value that matches no option leaves option 0 selected.
                        // Example with [A, B, C] and value B: j=0 sets A, then j=1 sets B and
                        // breaks.
                        for (int j = 0; j < list.size(); j++) {
                            if (str_v.equals(list.get(j))) {
                                // Relies on initData having created a PopWindowView under the same
                                // "k".
                                mapCv.get(object.getString("k")).setList(list, list.get(j));
                                break;
                            } else {
                                mapCv.get(object.getString("k")).setList(list, list.get(0));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Expects a response with status "0" and a "v" array of setting descriptions. Toggle, spin,
     * entry and choice entries each get one widget added to layout in array order, and other types
     * are skipped. Every label except the toggle's gets a trailing ":".
     */
    private void initData(JSONObject response) {
        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray Varray = response.getJSONArray("v");
                for (int i = 0; i < Varray.length(); i++) {
                    JSONObject object = Varray.getJSONObject(i);
                    String type = object.getString("t");
                    String label = MyApp.getString(object.getString("l")) + ":";
                    if (type.equals("toggle")) {
                        String str_v = object.getString("v");
                        CheckBoxEditView checkBoxEditView = new CheckBoxEditView(getActivity());
                        checkBoxEditView.setK(object.getString("k"));
                        checkBoxEditView.setText(MyApp.getString(object.getString("l")), str_v);
                        // Also registered in the shared UtilsList map, where a widget with the
                        // same key replaces the earlier entry.
                        UtilsList.mapCe.put(object.getString("k"), checkBoxEditView);
                        mapCe.put(object.getString("k"), checkBoxEditView);
                        layout.addView(checkBoxEditView);
                    } else if (type.equals("spin")) {
                        String str_v = object.getString("v");
                        // The spin fields v, s, max and min are passed on as strings without
                        // parsing here.
                        String str_max = object.getString("max");
                        String str_min = object.getString("min");
                        String str_d = object.getString("s");
                        SpinView spinView = new SpinView(getActivity());
                        spinView.setK(object.getString("k"));
                        spinView.setTextViewText(label, str_v, str_d, str_max, str_min, "");
                        mapSv.put(object.getString("k"), spinView);
                        UtilsList.mapSv.put(object.getString("k"), spinView);
                        layout.addView(spinView);

                    } else if (type.equals("entry")) {
                        String str_v = object.getString("v");
                        // "max" must be integer text because it is parsed before the EntryView is
                        // built.
                        int max = Integer.parseInt(object.getString("max"));
                        EntryView editScroll = new EntryView(getActivity());
                        editScroll.setK(object.getString("k"));
                        editScroll.setText(label, str_v, max);
                        UtilsList.mapEv.put(object.getString("k"), editScroll);
                        mapEv.put(object.getString("k"), editScroll);
                        layout.addView(editScroll);
                    } else if (type.equals("choice")) {
                        String str_v = object.getString("v");
                        // The raw value goes through MixUtils.langChange so that it can be
                        // compared with the localized option labels built below.
                        str_v = MixUtils.langChange(str_v);
                        JSONArray Carray = object.getJSONArray("c");
                        List<String> list = new ArrayList<>();
                        for (int j = 0; j < Carray.length(); j++) {
                            JSONObject jsonObject2 = Carray.getJSONObject(j);
                            String l = MyApp.getString(jsonObject2.getString("l"));
                            String str_O = jsonObject2.getString("o");
                            if (str_O.equals("nothing")) {
                                l = MyApp.getString("Show nothing");
                            }
                            list.add(l);
                        }
                    Log.d(TAG,list.toString()+"...."+str_v);

                        PopWindowView popupWindowView = new PopWindowView(getActivity(), getActivity());
                        popupWindowView.setTextViewText(list, label, str_v);
                        popupWindowView.setK(object.getString("k"));
                        UtilsList.mapCv.put(object.getString("k"), popupWindowView);
                        mapCv.put(object.getString("k"), popupWindowView);
                        layout.addView(popupWindowView);
                    }
                }
            } catch (JSONException e) {
                // A malformed entry ends the loop there, and the widgets added before it stay on
                // screen.
                e.printStackTrace();
            }
        } else {
            // Any status other than "0" creates no widgets and only shows a long toast.
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Posts only the choice and toggle values. On status "0" it calls onRunUI, which reloads the
     * choice selections from the server.
     */
    private void ChangeQuest(){
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, PopWindowView> stringPopupWindowViewEntry : mapCv.entrySet()) {
            if (stringPopupWindowViewEntry.getKey() != null) {
                String key = stringPopupWindowViewEntry.getKey();
                String val_pop = stringPopupWindowViewEntry.getValue().getText();
                list.add(XTHttpJSON.send_ss(key, MixUtils.strChange(val_pop)));
            }
        }
        for (Map.Entry<String, CheckBoxEditView> stringCheckBoxEditViewEntry : mapCe.entrySet()) {
            if (stringCheckBoxEditViewEntry.getKey() != null) {
                String key = stringCheckBoxEditViewEntry.getKey();
                // Only the exact text "true" counts as checked; any other text is sent as false.
                boolean text = stringCheckBoxEditViewEntry.getValue().getText().equals("true") ? true : false;
                list.add(XTHttpJSON.send_sb(key, text));
            }
        }
        JSONArray jsonArray = new JSONArray(list);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,
                XtHttpUtil.SET_HDMI1LAY, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    if (!mapCv.isEmpty()){

                    }
                    onRunUI();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonArrayRequest);
    }
    /**
     * Shows the reset confirmation. Yes starts ResetQuest and closes the dialog right away without
     * waiting for the reply. No only closes the dialog.
     */
    private void AlertDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.default_set_dialog, null);
        Button default_yes = dialogView.findViewById(R.id.default_yes);
        Button default_no = dialogView.findViewById(R.id.default_no);
        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetQuest();
                downloadDialog.dismiss();
            }
        });
        default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadDialog.dismiss();
            }
        });
        builder.setView(dialogView);
        downloadDialog = builder.create();
        downloadDialog.show();
    }

    /**
     * Gathers every widget's current value into one JSON array, in the order spin, entry, toggle,
     * choice, and posts it to SET_HDMI1LAY. Order within each group follows HashMap iteration.
     */
    private void AlterQuest() {
        List<Object> list = new ArrayList<>();
        // key and value carry over between entries and loops
        String key = "";
        String value = "";
        for (Map.Entry<String, SpinView> stringSpinViewEntry : mapSv.entrySet()) {
            if (stringSpinViewEntry.getKey() != null) {
                key = stringSpinViewEntry.getKey();
                value = stringSpinViewEntry.getValue().getText();
            }
            // Spin text is sent as an int, so "12" becomes 12, and the text must parse as an
            // integer.
            list.add(XTHttpJSON.send_si(key, Integer.parseInt(value)));
        }
        for (Map.Entry<String, EntryView> editScrollEntry : mapEv.entrySet()) {
            if (editScrollEntry.getKey() != null) {
                key = editScrollEntry.getKey();
                value = editScrollEntry.getValue().getText();
            }
            // Entry text is sent unchanged as a string.
            list.add(XTHttpJSON.send_ss(key, value));
        }
        for (Map.Entry<String, CheckBoxEditView> stringCheckBoxEditViewEntry : mapCe.entrySet()) {
            if (stringCheckBoxEditViewEntry.getKey() != null) {
                boolean text = stringCheckBoxEditViewEntry.getValue().getText().equals("true") ? true : false;
                list.add(XTHttpJSON.send_sb(stringCheckBoxEditViewEntry.getKey(), text));
            }
        }
        for (Map.Entry<String, PopWindowView> stringPopupWindowViewEntry : mapCv.entrySet()) {
            if (stringPopupWindowViewEntry.getKey() != null) {
                String val_pop = stringPopupWindowViewEntry.getValue().getText();
                // The displayed choice text goes through MixUtils.strChange before it is sent.
                list.add(XTHttpJSON.send_ss(stringPopupWindowViewEntry.getKey(), MixUtils.strChange(val_pop)));
            }
        }
        JSONArray jsonArray = new JSONArray(list);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST,
                XtHttpUtil.SET_HDMI1LAY, jsonArray, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                // Status "0" shows the success dialog and "4" the failure dialog. Any other
                // status, or a network error, gives the user no feedback.
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    SaveSuccDialog();
                } else if (XTHttpJSON.getJSONString(response.toString()).equals("4")){
                    SaveFailDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonArrayRequest);
    }

    /**
     * POSTs to RESET_HDMI1LAY with no body fields; resetCallback parses the reply into a
     * ResetBean. Each returned key/value pair is compared with the keys of all four maps, so every
     * widget registered under that key gets the value. Keys with no widget are ignored. A failed
     * request does nothing.
     */
    private void ResetQuest() {
        OkHttpUtils.post()
                .url(XtHttpUtil.RESET_HDMI1LAY)
                .build()
                .execute(new resetCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(ResetBean single, int i) {
                        for (int j = 0; j < single.getV().size(); j++) {
                            Log.d("TAG", single.getV().get(j).getV() + ">>");
                            for (Map.Entry<String, SpinView> stringSpinViewEntry : mapSv.entrySet()) {
                                if (single.getV().get(j).getK().equals(stringSpinViewEntry.getKey())) {
                                    stringSpinViewEntry.getValue().setText(single.getV().get(j).getV());
                                }
                            }
                            for (Map.Entry<String, CheckBoxEditView> stringCheckBoxEditViewEntry : mapCe.entrySet()) {
                                if (single.getV().get(j).getK().equals(stringCheckBoxEditViewEntry.getKey())) {
                                    // Toggle widgets get the value through setisCheck rather than
                                    // setText.
                                    stringCheckBoxEditViewEntry.getValue().setisCheck(single.getV().get(j).getV());
                                }
                            }
                            for (Map.Entry<String, EntryView> editScrollEntry : mapEv.entrySet()) {
                                if (single.getV().get(j).getK().equals(editScrollEntry.getKey())) {
                                    editScrollEntry.getValue().setText(single.getV().get(j).getV());
                                }
                            }
                            for (Map.Entry<String, PopWindowView> stringPopupWindowViewEntry : mapCv.entrySet()) {
                                if (single.getV().get(j).getK().equals(stringPopupWindowViewEntry.getKey())) {
                                    // The second setText overwrites this one, so the choice widget
                                    // ends up showing MixUtils.langChange of the returned value.
                                    stringPopupWindowViewEntry.getValue().setText(MyApp.getString(single.getV().get(j).getK()));
                                    stringPopupWindowViewEntry.getValue().setText(MixUtils.langChange(single.getV().get(j).getV()));
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shows a "Save Fail!" dialog that closes itself. It is stored in downloadDialog like the
     * other dialogs.
     */
    private void SaveFailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.save_tv);
        String str_tip = MyApp.getString("Save Fail") + "!";
        textView.setText(str_tip);
        builder.setView(dialogView);
        // The runnable dismisses the dialog created here after one second.
        final AlertDialog dialog = builder.create();
        // new Handler() binds to the looper of the calling thread; this method is called from the
        // save response listener.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        downloadDialog = dialog;
        downloadDialog.show();
    }

    /**
     * The same as SaveFailDialog, except that the text is the localized "Save success" followed by
     * "!".
     */
    private void SaveSuccDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView textView = (TextView) dialogView.findViewById(R.id.save_tv);
        String str_tip = MyApp.getString("Save success") + "!";
        textView.setText(str_tip);
        builder.setView(dialogView);
        // Same timing as the failure dialog: after 1000 ms the dialog created here is dismissed.
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        downloadDialog = dialog;
        downloadDialog.show();
    }

    /**
     * Reads the whole reply body as one string and maps it to a ResetBean with Gson. It is
     * abstract so that each caller supplies its own onResponse and onError.
     */
    private abstract class resetCallback extends Callback<ResetBean> {
        @Override
        public ResetBean parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
            String str = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(str, ResetBean.class);
        }
    }

}
