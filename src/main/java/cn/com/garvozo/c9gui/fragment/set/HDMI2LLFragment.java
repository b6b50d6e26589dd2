/*
 * Builds the HDMI-2 layout settings screen from a server description and sends edited values back.
 * initView queues a GET to GET_HDMI2LAY, and initData turns each returned item into a toggle,
 * spin, entry or choice view. Each view is added to the layout and recorded by its "k" key in this
 * fragment's four maps and in the matching UtilsList maps. Save (AlterQuest) reads every view in
 * those maps, POSTs them as one JSON array to SET_HDMI2LAY and then shows a short success or
 * failure dialog. Default asks for confirmation, POSTs to RESET_HDMI2LAY and writes the returned
 * values into the views found by key, so both buttons act only on views the earlier GET has
 * created.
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

public class HDMI2LLFragment extends BaseFragment {
    private static final String TAG = "HDMI2LLFragment";

    /**
     * Views created by initData, keyed by each item's "k" field: spin, toggle, choice and entry
     * rows. They are HashMaps, so AlterQuest and ResetQuest walk them in hash order, not screen
     * order. A repeated key replaces the earlier view here while both stay on screen, so only the
     * last one is saved or reset.
     */
    private Map<String, SpinView> mapSv = new HashMap<>();
    private Map<String, CheckBoxEditView> mapCe = new HashMap<>();
    private Map<String, PopWindowView> mapCv = new HashMap<>();
    private Map<String, EntryView> mapEv = new HashMap<>();

    private LinearLayout layout;
    /**
     * The dialog the confirm buttons close. AlertDialogTip, SaveFailDialog and SaveSuccDialog each
     * overwrite it, and the Yes/No handlers read it at click time, so they dismiss whichever of
     * these dialogs was stored last.
     */
    private AlertDialog downloadDialog;

    /**
     * Inflates the shared settings layout and keeps its ll_parent container in layout for the rows
     * initData adds later. It labels the title and buttons through MyApp.getString and queues the
     * GET that fills the screen.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        layout=(LinearLayout)view.findViewById(R.id.ll_parent);
        TextView showTip=(TextView)view.findViewById(R.id.show_tip);
        showTip.setText(MyApp.getString("HDMI-2 Layout"));
        Button btn_default=(Button)view.findViewById(R.id.btn_default);
        final Button btn_save=(Button)view.findViewById(R.id.btn_save);

        // Only queues the request; the rows appear when the response arrives, and they go into the
        // layout field assigned above.
        getRequset();

        btn_save.setText(MyApp.getString("Save"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Sets the "isAlert" preference to false before sending the save; the Default
                // button does the same before its confirm dialog.
                PreferenceUtil.commitBoolean("isAlert", false);
                AlterQuest();
            }
        });
        btn_default.setText(MyApp.getString("Default"));
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.commitBoolean("isAlert", false);
                AlertDialogTip();
            }
        });
        //按键点击监听
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // D-pad left on Default is consumed and moves focus to Save. onKey runs for both
                // key down and key up, and both are consumed here; any other key returns false so
                // normal focus handling proceeds.
                if(keyEvent.getKeyCode()== KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Left empty: the data comes through the request queued from initView, and
     * initData(JSONObject) below is a separate overload.
     */
    @Override
    public void initData() {

    }

    //Get corresponding information
    private void getRequset() {
        // A failed request is only logged, which leaves the screen with its title and buttons but
        // no rows.
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_HDMI2LAY, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // The fragment may have been detached by the time the reply arrives, and
                        // initData needs the activity to construct each view, so in that case the
                        // reply is dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        initData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * Repeats the same GET as getRequset but hands the reply to initUI, which refreshes the option
     * lists of choice rows already built instead of adding rows; errors are ignored.
     */
    private void onRunUI() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_HDMI2LAY, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString());
                        initUI(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * For each "choice" item in the reply, rebuilds the option labels the same way initData does
     * and reselects the label that equals the translated current value. Rows of other types are
     * left untouched, and each choice key is looked up in mapCv.
     */
    private void initUI(JSONObject response) {
        if(XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                JSONArray jsonArray=response.getJSONArray("v");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    if(object.getString("t").equals("choice")){
                        String layChange=object.getString("v");
                        String text= MixUtils.langChange(layChange);
                        JSONArray array=object.getJSONArray("c");
                        List<String> listTitle=new ArrayList<>();
                        for(int j=0;j<array.length();j++){
                            JSONObject object1=array.getJSONObject(j);
                            String title=object1.getString("l");
                            String label= MyApp.getString(title);
                            if(object1.getString("o").equals("nothing")){
                                label= MyApp.getString("Show nothing");
                            }
                            listTitle.add(label);
                        }
                        Log.d(TAG,listTitle.toString()+"...."+text);
                        // Each pass either matches and stops, or sets the list with the first
                        // label, so the last call wins. For labels [A, B, C] and text B, pass 0
                        // selects A, then pass 1 matches, selects B and stops. With no match the
                        // selection ends on A; with no labels setList is never called.
                        for(int a=0;a<listTitle.size();a++){
                            if(text.equals(listTitle.get(a))){
                                mapCv.get(object.getString("k")).setList(listTitle, listTitle.get(a));
                                break;
                            }else{
                                mapCv.get(object.getString("k")).setList(listTitle, listTitle.get(0));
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
     * Creates one view per item of the reply's "v" array and adds it to layout in array order.
     * Each item needs "t", "l", "k" and "v"; spin items also need "max", "min" and "s", entry
     * items need "max", and choice items need a "c" array of options with "l" and "o". If the
     * status is not "0", a toast is shown and nothing is built.
     */
    private void initData(JSONObject response) {
        if(XTHttpJSON.getJSONString(response.toString()).equals("0")){
            try {
                JSONArray jsonArray=response.getJSONArray("v");
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject object=jsonArray.getJSONObject(i);
                    String type=object.getString("t");
                    // Spin, entry and choice rows get the translated label plus a colon; toggle
                    // rows pass the translated label without it.
                    String title= MyApp.getString(object.getString("l"))+":";


                    // Items whose type is none of these four get no view.
                    switch (type){
                        case "toggle":
                            String value=object.getString("v");

                            CheckBoxEditView chec=new CheckBoxEditView(getActivity());
                            chec.setK(object.getString("k"));
                            chec.setText(MyApp.getString(object.getString("l")), value);
                            // Each view also goes into the static UtilsList map of its kind under
                            // the same key, beside this fragment's own map that save and reset
                            // use.
                            UtilsList.mapCe.put(object.getString("k"), chec);

                            mapCe.put(object.getString("k"), chec);

                            layout.addView(chec);

                            break;
                        case "spin":

                            String value1=object.getString("v");
                            String maxspin=object.getString("max");
                            String minspin=object.getString("min");
                            String stepspin=object.getString("s");

                            SpinView sv=new SpinView(getActivity());

                            Log.d("TEST", ">>>>>>>>>>>>>>>>>");

                            sv.setK(object.getString("k"));
                            sv.setTextViewText(title, value1, stepspin, maxspin, minspin, "");
                            UtilsList.mapSv.put(object.getString("k"), sv);

                            mapSv.put(object.getString("k"), sv);

                            layout.addView(sv);

                            break;
                        case "entry":

                            String value2=object.getString("v");
                            String max2=object.getString("max");

                            EntryView ev=new EntryView(getActivity());
                            ev.setK(object.getString("k"));
                            // max must be a decimal integer string for Integer.parseInt.
                            ev.setText(title, value2, Integer.parseInt(max2));
                            UtilsList.mapEv.put(object.getString("k"), ev);

                            mapEv.put(object.getString("k"), ev);

                            layout.addView(ev);

                            break;
                        case "choice":


                            String value3=object.getString("v");
                            // The current value is passed through MixUtils.langChange before it is
                            // given to setTextViewText with the translated option labels.
                            String s=MixUtils.langChange(value3);

                            JSONArray array=object.getJSONArray("c");
                            List<String> listTitle=new ArrayList<>();

                            for(int j=0;j<array.length();j++){
                                JSONObject object1=array.getJSONObject(j);
                                String s1=object1.getString("l");
                                String label= MyApp.getString(s1);
                                // Options whose "o" is "nothing" show the translated "Show
                                // nothing" instead of their own label.
                                if(object1.getString("o").equals("nothing")){
                                    label= MyApp.getString("Show nothing");
                                }
                                listTitle.add(label);
                            }


                            PopWindowView pv=new PopWindowView(getActivity(),getActivity());

                            pv.setTextViewText(listTitle, title, s);
                            pv.setK(object.getString("k"));
                            mapCv.put(object.getString("k"), pv);
                            UtilsList.mapCv.put(object.getString("k"), pv);

                            layout.addView(pv);

                            break;
                    }
                }

            } catch (JSONException e) {
                // A missing field or a wrong type ends the whole loop here: rows already added
                // stay on screen, and later items are not built.
                e.printStackTrace();
            }
        }else{
            Toast.makeText(getActivity(), "Request "+ "Wrong！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends only the choice and toggle rows to SET_HDMI2LAY. Choice text goes through
     * MixUtils.strChange, and toggles become booleans. A "0" status triggers onRunUI to reload the
     * choice lists; other statuses and errors are ignored.
     */
    private void ChangeQuest() {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {

            if (entry.getKey() != null) {
                list.add(XTHttpJSON.send_ss(entry.getKey(), MixUtils.strChange(entry.getValue()
                        .getText())));
            }
        }

        for (Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {

            if (entry.getKey() != null) {
                list.add(XTHttpJSON.send_sb(entry.getKey(), entry.getValue().getText().equals("true")));
            }
        }
        JSONArray array = new JSONArray(list);
        JsonArrayRequest jsonRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_HDMI2LAY, array,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("TAG",response.toString());
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            onRunUI();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * Shows a Yes/No confirmation with the custom dialog style. Yes queues ResetQuest and closes
     * the dialog at once, and the reset reply updates the views later. No only closes it.
     */
    private void AlertDialogTip() {
        AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(getActivity(),R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.default_set_dialog, null);
        Button btn_yes=(Button)dialogView.findViewById(R.id.default_yes);
        Button btn_no=(Button)dialogView.findViewById(R.id.default_no);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetQuest();
                downloadDialog.dismiss();
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        downloadDialogBuilder.setView(dialogView);
        downloadDialog = downloadDialogBuilder.create();
        downloadDialog.show();
    }
    /**
     * Collects every row into one array and POSTs it to SET_HDMI2LAY. Spin values are sent as ints
     * (send_si), entry text as strings (send_ss), toggles as booleans (send_sb), and choice labels
     * as strings after MixUtils.strChange. Reply status "0" shows the success dialog and "4" the
     * failure dialog; any other status shows nothing, and a network error is only logged.
     */
    private void AlterQuest() {
        List<Object> list = new ArrayList<Object>();
        String key = "";
        String value = "";
        for (Map.Entry<String, SpinView> entry : mapSv.entrySet()) {

            if (entry.getKey() != null) {
                key = entry.getKey();
                value = entry.getValue().getText();

            }
            // The spin text must parse as a decimal integer; for example, "12" is sent as the
            // number 12.
            list.add(XTHttpJSON.send_si(key, Integer.parseInt(value)));
        }

        for (Map.Entry<String, EntryView> entry : mapEv.entrySet()) {

            if (entry.getKey() != null) {
                key = entry.getKey();
                value = entry.getValue().getText();
            }

            list.add(XTHttpJSON.send_ss(key, value));
        }

        for (Map.Entry<String, CheckBoxEditView> entry : mapCe.entrySet()) {

            if (entry.getKey() != null) {
                // A toggle counts as on only when its text is exactly "true"; any other text is
                // sent as false.
                list.add(XTHttpJSON.send_sb(entry.getKey(), entry.getValue().getText().equals("true")));
            }
        }

        for (Map.Entry<String, PopWindowView> entry : mapCv.entrySet()) {

            if (entry.getKey() != null) {
                list.add(XTHttpJSON.send_ss(entry.getKey(), MixUtils.strChange(entry.getValue()
                        .getText())));
            }
        }

        JSONArray array = new JSONArray(list);
        JsonArrayRequest jsonRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_HDMI2LAY, array,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString());
                        if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                            SaveSuccDialog();
                        }else if(XTHttpJSON.getJSONString(response.toString()).equals("4")){
                            SaveFailDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG,volleyError.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * POSTs to RESET_HDMI2LAY with OkHttpUtils, and resetCallback parses the reply into a
     * ResetBean. Each returned key is compared against all four maps, and every matching view gets
     * the returned value: spin and entry views through setText, toggles through setisCheck, and
     * choices through setText after MixUtils.langChange. Keys with no view are ignored, and a
     * failed request changes nothing.
     */
    private void ResetQuest() {
        OkHttpUtils.post().url(XtHttpUtil.RESET_HDMI2LAY).build().execute(new resetCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {

            }

            @Override
            public void onResponse(ResetBean response, int id) {
                for (int i = 0; i < response.getV().size(); i++) {
                    Log.d("TAG", response.getV().get(i).getV() + ">>");
                    HashMap<String, SpinView> hashMap = new HashMap<>();
                    // The cast succeeds because each map field is initialised as a HashMap.
                    hashMap = (HashMap<String, SpinView>) mapSv;
                    for (Map.Entry<String, SpinView> entry : hashMap.entrySet()) {
                        if (response.getV().get(i).getK().equals(entry.getKey()))
                            entry.getValue().setText(response.getV().get(i).getV());
                    }

                    HashMap<String, CheckBoxEditView> hashMap2 = new HashMap<>();
                    hashMap2 = (HashMap<String, CheckBoxEditView>) mapCe;
                    for (Map.Entry<String, CheckBoxEditView> entry : hashMap2.entrySet()) {
                        if (response.getV().get(i).getK().equals(entry.getKey()))
                            entry.getValue().setisCheck(response.getV().get(i).getV());
                    }

                    HashMap<String, EntryView> hashMap3 = new HashMap<>();
                    hashMap3 = (HashMap<String, EntryView>) mapEv;
                    for (Map.Entry<String, EntryView> entry : hashMap3.entrySet()) {
                        if (response.getV().get(i).getK().equals(entry.getKey()))
                            entry.getValue().setText(response.getV().get(i).getV());
                    }

                    HashMap<String, PopWindowView> hashMap4 = new HashMap<>();
                    hashMap4 = (HashMap<String, PopWindowView>) mapCv;
                    for (Map.Entry<String, PopWindowView> entry : hashMap4.entrySet()) {
                        if (response.getV().get(i).getK().equals(entry.getKey()))
                            entry.getValue().setText(MixUtils.langChange(response.getV().get(i)
                                    .getV()));
                    }
                }
            }
        });
    }

    /**
     * Turns the OkHttp response into a ResetBean. The body is read once as a whole string, which
     * consumes it, and Gson maps that string onto ResetBean's fields. Subclasses supply onError
     * and onResponse.
     */
    private abstract class resetCallback extends Callback<ResetBean> {

        @Override
        public ResetBean parseNetworkResponse(okhttp3.Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            ResetBean resetBean = gson.fromJson(string, ResetBean.class);
            return resetBean;
        }
    }

    /**
     * Shows "Save Fail!" in the save dialog layout and dismisses it after 1000 ms through a
     * Handler bound to the looper of the calling thread.
     */
    private void SaveFailDialog() {
        AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.save_dialog_layout, null);
        TextView sveTv=(TextView)dialogView.findViewById(R.id.save_tv);
        sveTv.setText(MyApp.getString("Save Fail")+"!");
        downloadDialogBuilder.setView(dialogView);
        final AlertDialog dialog = downloadDialogBuilder.create();
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each runnable closes the dialog created in the same call.
                dialog.dismiss();
            }
        }, 1000);
        downloadDialog = dialog;
        downloadDialog.show();
    }
    /**
     * Same as SaveFailDialog except for the "Save success!" text.
     */
    private void SaveSuccDialog() {
        AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View dialogView = inflater.inflate(R.layout.save_dialog_layout, null);
        TextView sveTv=(TextView)dialogView.findViewById(R.id.save_tv);
        sveTv.setText(MyApp.getString("Save success")+"!");
        downloadDialogBuilder.setView(dialogView);
        final AlertDialog dialog = downloadDialogBuilder.create();
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        downloadDialog = dialog;
        downloadDialog.show();
    }
}
