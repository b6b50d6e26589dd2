/*
 * Shows and edits the device's power preferences. initData loads the current values into the
 * shared layout through GetCommonRequestV3, Save hands the edited values to SetCommonRequest, and
 * Default opens a confirmation dialog. When Yes is chosen, the dialog posts a reset and passes the
 * reply to init. init writes each returned key/value onto the matching widget held in the
 * CollectionUtils maps, then shows or hides related widgets from the resulting checkbox states.
 * setTranslation must have run before a reset reply arrives, because init appends the translated
 * minutes suffix that it stores.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.request.GetCommonRequestV3;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.SpinView;
import cn.com.garvozo.c9gui.view.TimeRangeView;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;
    Unbinder unbinder;
    private AlertDialog resetDialog;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    /**
     * Translated word for minutes, stored by setTranslation and appended by init to every spin
     * value it writes.
     */
    private String mMinutesSuffix;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Power"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
        mMinutesSuffix = vTouchApp.getTranslation("minutes");
    }

    @Override
    protected void initData() {
        // The request gets the container layout and the activity along with the fixed get path;
        // this fragment does no parsing of its own for the initial load.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/power/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "PowerFragment-Save");
                // Save sends no body built here; SetCommonRequest is given only the activity and
                // the set path.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/power/set/").AlterQuest();
                break;
            case R.id.btn_default:
                // Default does not reset anything directly; the reset request is sent only when
                // Yes is pressed in the dialog.
                AlertDialogTip();
                LogTool.d(TAG, "PowerFragment-Default");
                break;
        }
    }

    /**
     * resetDialog is assigned before show(). Both buttons read the field when clicked, so they
     * dismiss the dialog built by the latest call.
     */
    private void AlertDialogTip() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view_down = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reset, null);
        Button yes = (Button) view_down.findViewById(R.id.default_yes);
        Button no = (Button) view_down.findViewById(R.id.default_no);
        yes.setText(vTouchApp.getTranslation("Yes"));
        no.setText(vTouchApp.getTranslation("No"));

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts to the reset path with no parameters, and routes the success reply through
                // init so the widgets show the restored values; a failure is only logged.
                APIRequest.getInstance().RequestPOST("/api/v1/preferences/power/reset/", new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject responseObj) {
                        Log.d(TAG, responseObj.toString());
                        init(responseObj);
                    }

                    @Override
                    public void onFailure(Exception reasonObj) {
                        LogTool.e(TAG, reasonObj.toString());
                    }
                });

                // The dialog closes as soon as the request is started, so onSuccess and init can
                // run after it is gone.
                resetDialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetDialog.dismiss();
            }
        });

        builder.setView(view_down);
        resetDialog = builder.create();
        resetDialog.show();
    }

    private void init(JSONObject json) {
        // The reply is applied only when Util.isEquals accepts it; otherwise the widgets keep
        // their current values.
        if (Util.isEquals(json)) {
            try {
                JSONArray array = json.getJSONArray("v");
                // Each item's "k" is compared with the keys of all three widget maps. A key found
                // in none of them is ignored, and a key found in several updates each matching
                // widget.
                for (int j = 0; j < array.length(); j++) {
                    JSONObject object = array.getJSONObject(j);
                    for (Map.Entry entry : CollectionUtils.mapSv.entrySet()) {
                        if (object.getString("k").equals(entry.getKey())) {
                            ((SpinView) entry.getValue()).setText(object.getString("v") + mMinutesSuffix);
                        }
                    }
                    for (Map.Entry<String, CheckBoxView> entry : CollectionUtils.mapCe.entrySet()) {
                        if (object.getString("k").equals(entry.getKey())) {
                            entry.getValue().setisCheck(object.getString("v"));
                        }
                    }
                    for (Map.Entry<String, TimeRangeView> entry : CollectionUtils.mapTv.entrySet()) {
                        if (object.getString("k").equals(entry.getKey())) {
                            // Time range items carry "h1", "m1", "h2" and "m2" instead of "v". The
                            // four strings are passed in that order as start hour, start minute,
                            // end hour and end minute.
                            entry.getValue().setText(object.getString("h1"), object.getString("m1"), object.getString("h2"), object.getString("m2"));
                        }
                    }
                }
                // After the values are written, timed power on/off and auto-run are shown as
                // alternatives. When the checkbox text is "true", every time range is visible and
                // auto-run is hidden; otherwise it is the reverse.
                if (CollectionUtils.mapCe.get("timed-power-on-off").getText().equals("true")) {
                    for (Map.Entry<String, TimeRangeView> entry : CollectionUtils.mapTv.entrySet()) {
                        entry.getValue().setVisibility(View.VISIBLE);
                    }
                    CollectionUtils.mapCe.get("auto-run-when-power-on").setVisibility(View.GONE);

                } else {
                    for (Map.Entry<String, TimeRangeView> entry : CollectionUtils.mapTv.entrySet()) {
                        entry.getValue().setVisibility(View.GONE);
                    }
                    CollectionUtils.mapCe.get("auto-run-when-power-on").setVisibility(View.VISIBLE);
                }
                // The standby timeout spinner is visible only while the auto-standby checkbox
                // reads "true".
                if (CollectionUtils.mapCe.get("auto-standby").getText().equals("true")) {
                    CollectionUtils.mapSv.get("auto-standby-timeout").setVisibility(View.VISIBLE);
                } else {
                    CollectionUtils.mapSv.get("auto-standby-timeout").setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
