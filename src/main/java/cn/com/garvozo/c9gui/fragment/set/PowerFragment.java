/*
 * Shows the power settings page and restores its defaults after confirmation. initView loads the
 * page through GetRequestPage and wires Save to SaveRequestPage; Default opens AlertDialogTip,
 * whose Yes button calls ResetQuest. ResetQuest fetches default values and passes the reply to
 * init. init writes each key/value into the views held in UtilsList's static maps, then shows or
 * hides the dependent rows. initData supplies the unit suffix that init appends to spinner values.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.CheckBoxEditView;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.TimeRangeView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerFragment extends BaseFragment {
    private static final String TAG = "PowerFragment";
    /**
     * Holds the most recently created confirmation dialog; both dialog buttons dismiss it through
     * this field.
     */
    private AlertDialog downloadDialog;
    /**
     * Unit suffix appended to every spinner value in init; it stays empty until initData sets it.
     */
    private String alive_time="";
    @Override
    public View initView(LayoutInflater inflater) {
        View mView = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout)mView.findViewById(R.id.ll_parent);
        TextView show_tip = (TextView)mView.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Power"));
        Button default_btn=(Button)mView.findViewById(R.id.btn_default);
        Button save_btn=mView.findViewById(R.id.btn_save);
       new GetRequestPage(layout,getActivity(),XtHttpUtil.GET_POWER).getRequestInfo();
        save_btn.setText(MyApp.getString("Save"));
        default_btn.setText(MyApp.getString("Default"));
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存修改
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_POWER).AlterQuest();
            }
        });
        default_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认
                AlertDialogTip();
            }
        });
        default_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Left on the Default button moves focus to Save and consumes the key; every other
                // key keeps default handling.
                if (event.getKeyCode()==KeyEvent.KEYCODE_DPAD_LEFT){
                    save_btn.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return mView;
    }

    @Override
    public void initData() {
        alive_time= "" + MyApp.getString("minutes");
    }

    /**
     * Uses GET on the reset address and refills the views from the reply through init. Failures
     * are only logged and leave the views untouched.
     */
    private void ResetQuest() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                (Request.Method.GET, XtHttpUtil.RESET_POWER, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        init(response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, error.toString() + "...");
                    }
                });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void init(JSONObject jsonObject){
        String result = XTHttpJSON.getJSONString(jsonObject.toString());
        // Any result code other than "0" leaves the views unchanged.
        if (result.equals("0")){
            try {
                JSONArray vArray = jsonObject.getJSONArray("v");
                // Each entry is matched by its "k" against all three maps, so a key present in
                // more than one map updates every matching view.
                for (int i = 0; i < vArray.length(); i++) {
                    JSONObject object = vArray.getJSONObject(i);
                    //下拉框
                    for (Map.Entry entry : UtilsList.mapSv.entrySet()) {
                        // Spinner text is the value plus the unit, e.g. "v":"10" with alive_time
                        // holding the localized minutes label gives "10" followed by that label.
                        if (object.getString("k").equals(entry.getKey())){
                            ((SpinView) entry.getValue()).setText(object.getString("v")+alive_time);
                        }

                    }
                    //开关
                    for(Map.Entry<String, CheckBoxEditView> entry:UtilsList.mapCe.entrySet()){
                        if (object.getString("k").equals(entry.getKey())){
                            entry.getValue().setisCheck(object.getString("v"));
                        }
                    }
                    //定时开关机
                    for(Map.Entry<String, TimeRangeView> entry:UtilsList.mapTv.entrySet()){
                        // Time-range entries carry their start and end as h1/m1 and h2/m2 instead
                        // of a single "v". If one of these is absent, the JSONException ends the
                        // whole loop and the visibility updates below are skipped.
                        if (object.getString("k").equals(entry.getKey())){
                            entry.getValue().setText(
                                    object.getString("h1"),
                                    object.getString("m1"),
                                    object.getString("h2"),
                                    object.getString("m2")
                                    );
                        }
                    }
                }
                // Runs after all values are applied, so the switches' new states drive the layout.
                // When timed power on/off reads "true", every time-range row is shown and the
                // auto-run switch is hidden; otherwise the reverse.
                if (UtilsList.mapCe.get("timed-power-on-off").getText().equals("true")){
                    for(Map.Entry<String, TimeRangeView> entry:UtilsList.mapTv.entrySet()){
                        entry.getValue().setVisibility(View.VISIBLE);
                    }
                    UtilsList.mapCe.get("auto-run-when-power-on").setVisibility(View.GONE);
                }else {
                    for(Map.Entry<String, TimeRangeView> entry:UtilsList.mapTv.entrySet()){
                        entry.getValue().setVisibility(View.GONE);
                    }
                    UtilsList.mapCe.get("auto-run-when-power-on").setVisibility(View.VISIBLE);
                }
                // The standby timeout spinner is shown only while auto-standby reads "true".
                if (UtilsList.mapCe.get("auto-standby").getText().equals("true")){
                   UtilsList.mapSv.get("auto-standby-timeout").setVisibility(View.VISIBLE);
                }else {
                    UtilsList.mapSv.get("auto-standby-timeout").setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds a fresh dialog on every click. Confirming queues the reset request before dismissing,
     * and the request completes after the dialog has closed.
     */
    private void AlertDialogTip() {
        AlertDialog.Builder downloadDialogBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.default_set_dialog, null);
        Button default_yes = (Button) dialogView.findViewById(R.id.default_yes);
        Button default_no = (Button) dialogView.findViewById(R.id.default_no);
        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认
                ResetQuest();
                //隐藏提示框
                downloadDialog.dismiss();
            }
        });
        default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
            }
        });
        downloadDialogBuilder.setView(dialogView);
        downloadDialog = downloadDialogBuilder.create();
        downloadDialog.show();
    }
}
