/*
 * Shows device information and maintenance actions on the About settings screen. Whenever the
 * window gains focus it queries the device's sysinfo, and also its USB status unless
 * stateViewModel already reports a mounted drive, then fills the labels from the replies. The
 * upgrade buttons first check the call and meeting state through CommonRequest. An HTTP upgrade
 * then fetches the stored upgrade URL before posting the upgrade settings, while a USB upgrade
 * posts directly if a drive is mounted. Pushed USB plug events update the label and the shared USB
 * flag, and the reset button publishes a factory reset after confirmation.
 */
package cn.com.garvozo.gui.activity.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonArrayRequest;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.CommonDialog;
import cn.com.garvozo.gui.view.UpLogDialog;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "AboutActivity";

    /**
     * USB label; set from the status request, from pushed plug events, or directly when
     * stateViewModel already says a drive is mounted.
     */
    private TextView tv_usb_status;
    private TextView tv_sn_value;
    private TextView tv_mac_value;
    private TextView tv_software_version_value;
    private TextView tv_hardware_version_value;
    private TextView tv_camera_version_value;
    /**
     * Camera and CMEI rows; the code only ever makes them visible, and does so when the sysinfo
     * reply contains a camera-version or cmei-number key.
     */
    private LinearLayout ll_camera;
    private LinearLayout ll_cmei;
    private TextView tv_cmei_value;

    private TextView tv_device_type_v;

    private Button bt_reset;
    private Button bt_http_upgrade;
    private Button bt_usb_upgrade;
    private Button bt_vtouch_upgrade;
    private Button bt_upload;
    private CommonDialog commonDialog;

    /**
     * Created on the first upload click and dropped in onStop, so the next click after the screen
     * returns builds a fresh dialog.
     */
    private UpLogDialog upLogDialog;
    /**
     * Upgrade URL from the last upgrade-preferences reply. It keeps its old value when a later
     * reply has no http-url entry, and setRequestInfo sends it for HTTP mode.
     */
    private String http_url;
    private Boolean mUSB; //mUSB not use

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int onLayoutView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        ll_cmei = (LinearLayout) $(R.id.ll_cmei);
        ll_camera = (LinearLayout) $(R.id.ll_camera);

        tv_device_type_v = (TextView) $(R.id.tv_device_type_v);
        // The known terminal codes P53 and C16 show a localized name; any other value of
        // Constants.TERMINAL_VERSIONS is shown as is.
        if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53"))
            tv_device_type_v.setText(getString(R.string.about_terminal_version_p53));
        else if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16"))
            tv_device_type_v.setText(getString(R.string.about_terminal_version_c16));
        else
            tv_device_type_v.setText(Constants.TERMINAL_VERSIONS);

        tv_usb_status = (TextView) $(R.id.tv_usb_status);
        tv_sn_value = (TextView) $(R.id.tv_sn_value);
        tv_cmei_value = (TextView) $(R.id.tv_cmei_value);
        tv_mac_value = (TextView) $(R.id.tv_mac_value);
        tv_software_version_value = (TextView) $(R.id.tv_software_version_value);
        tv_hardware_version_value = (TextView) $(R.id.tv_hardware_version_value);
        tv_camera_version_value = (TextView) $(R.id.tv_camera_version_value);
        bt_reset = (Button) $(R.id.bt_reset);
        bt_http_upgrade = (Button) $(R.id.bt_http_upgrade);
        bt_usb_upgrade = (Button) $(R.id.bt_usb_upgrade);
        bt_vtouch_upgrade = (Button) $(R.id.bt_vtouch_upgrade);
        bt_upload = (Button) $(R.id.bt_upload);

        LinearLayout fabback = (LinearLayout) $(R.id.ll_back);
        fabback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(AboutActivity.this,
                        SettingsActivity.class);
            }
        });

    }

    @Override
    protected void initTranslation() {
    }

    @Override
    protected void initListener() {
        // All five buttons share this activity's onClick, which dispatches on the view id.
        bt_reset.setOnClickListener(this);
        bt_http_upgrade.setOnClickListener(this);
        bt_usb_upgrade.setOnClickListener(this);
        bt_vtouch_upgrade.setOnClickListener(this);
        bt_upload.setOnClickListener(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Each gain of focus, including the first one and every return from a dialog or another
        // activity, re-sends the sysinfo request. The USB request is skipped when the shared flag
        // is already true, and the label is then set to mounted without asking the device.
        if (hasFocus) {
            getRequestInfo();
            if (!stateViewModel.isUsb.getValue()) {
                getUSBStatus();
            } else {
                tv_usb_status.setText(getString(R.string.setting_about_usbtitle));
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps the dialog from outliving the visible screen; nulling it makes
        // onClick build a new one next time.
        if (upLogDialog != null) {
            upLogDialog.dismiss();
            upLogDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        // HTTP and USB upgrades share setUpgrade and differ only by the mode string, which later
        // becomes the mode value posted to the device.
        int id = v.getId();
        if (id == R.id.bt_reset) {
            Log.i(TAG, "onClick: bt_reset");
            showResetDialog();
        } else if (id == R.id.bt_http_upgrade) {
            Log.i(TAG, "onClick: http");
            setUpgrade("http");
        } else if (id == R.id.bt_usb_upgrade) {
            Log.i(TAG, "onClick: usb");
            setUpgrade("usb");
        } else if (id == R.id.bt_vtouch_upgrade) {
            Log.i(TAG, "onClick: upload");
            MixUtils.StartActivity(this, AboutUpgradeActivity.class, "AboutActivity");
        } else if (id == R.id.bt_upload) {
            Log.i(TAG, "onClick: upload");
            // The dialog is reused while it exists, and the isShowing check prevents a second show
            // on repeated taps.
            if (upLogDialog == null) {
                upLogDialog = new UpLogDialog(this);
            }
            if (!upLogDialog.isShowing())
                upLogDialog.show();
        }
    }

    /**
     * Reads the sysinfo reply as an array "v" of {k, v} string pairs and copies known keys into
     * labels; unrecognised keys are ignored.
     */
    private void getRequestInfo() {
        JsonObjectRequest sysinfo_request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/sysinfo/get/0/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo: " + response.toString());
                        // Parsing happens only when MixUtils.isEquals accepts the response;
                        // otherwise the labels keep their current text.
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONArray info_array = response.getJSONArray("v");
                                // Keys are matched independently, so their order does not matter.
                                // For example, [{"k":"sn","v":"A1"},{"k":"cmei-number","v":"B2"}]
                                // sets the serial label to A1 and shows the CMEI row with B2. A
                                // missing k or v throws JSONException and stops the loop, but rows
                                // handled earlier stay applied.
                                for (int i = 0; i < info_array.length(); i++) {
                                    JSONObject temp_object = info_array.getJSONObject(i);
                                    String temp_obj_k = temp_object.getString("k");
                                    String temp_obj_v = temp_object.getString("v");

                                    if (temp_obj_k.equals("mac")) {
                                        tv_mac_value.setText(temp_obj_v);
                                    }

                                    if (temp_obj_k.equals("sn")) {
                                        tv_sn_value.setText(temp_obj_v);
                                    }

                                    if (temp_obj_k.equals("sys-version")) {
                                        tv_software_version_value.setText(temp_obj_v);
                                    }

                                    if (temp_obj_k.equals("terminal-version")) {
                                        tv_hardware_version_value.setText(temp_obj_v);
                                    }
                                    if (temp_obj_k.equals("camera-version")) {
                                        tv_camera_version_value.setText(temp_obj_v);
                                        ll_camera.setVisibility(View.VISIBLE);
                                    }
                                    if (temp_obj_k.equals("cmei-number")) {
                                        ll_cmei.setVisibility(View.VISIBLE);
                                        tv_cmei_value.setText(temp_obj_v);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; the labels keep their previous text.
                Log.e(TAG, error.toString() + "...");
            }
        });

        MyApp.getInstance().getRequest().add(sysinfo_request);
    }

    /**
     * Asks the device whether a USB drive is mounted and stores the answer in stateViewModel,
     * where the upgrade flow and later focus checks read it. The label is then set to match.
     */
    public void getUSBStatus() {

        JsonObjectRequest usb_request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/usb_status/get/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getUSBStatus: " + response.toString());
                        try {
                            JSONObject result = response.getJSONObject("v");
                            // usb-is-mounted must be a boolean under "v". A missing or non-boolean
                            // value throws JSONException, so neither the shared flag nor the label
                            // changes.
                            boolean usb_mount = result.getBoolean("usb-is-mounted");
                            stateViewModel.setUsb(usb_mount);
                            if (!usb_mount)
                                tv_usb_status.setText(R.string.setting_about_nousbtitle);
                            else
                                tv_usb_status.setText(R.string.setting_about_usbtitle);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });

        MyApp.getInstance().getRequest().add(usb_request);
    }


    /**
     * Fetches the upgrade preferences to obtain http-url, and continues to setRequestInfo with the
     * same mode only if a usable URL is found. It is called from setUpgrade for HTTP mode.
     */
    public void getUpgradeInfo(final Object mode) {
        JsonObjectRequest upgradeInfo_request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/preferences/upgrade/get/1/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getUpgradeInfo: " + response.toString());
                        try {
                            JSONArray info_array = response.getJSONArray("v");
                            for (int i = 0; i < info_array.length(); i++) {
                                JSONObject temp_object = info_array.getJSONObject(i);
                                String temp_obj_k = temp_object.getString("k");
                                String temp_obj_v = temp_object.getString("v");
                                // If several entries carry http-url, the last one wins.
                                if (temp_obj_k.equals("http-url")) {
                                    http_url = temp_obj_v;
                                }
                            }
                            // Rejects a null, empty or whitespace-only URL. For example, "  " is
                            // not empty but trims to "", so the toast is shown and no upgrade
                            // request is sent.
                            if (http_url == null
                                    || ((http_url != null) && (http_url.equals("")))
                                    || ((http_url != null && !http_url.equals("")) && http_url.trim().equals(""))) {
                                ToastUtils.ToastError(MyApp.get(),
                                        MyApp.get().getString(R.string.setting_about_upgraaddressdtitle));
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed reply also ends here without posting the upgrade
                            // settings.
                            return;
                        }
                        setRequestInfo(mode);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.toString() + "...");
                    }
                });
        MyApp.getInstance().getRequest().add(upgradeInfo_request);
    }

    /**
     * The decision is made in the callback of an asynchronous connection check, not at the moment
     * the button is clicked.
     */
    private void setUpgrade(final String currentMode) {
        CommonRequest.getInstance().getConnectStatus(new CommonRequest.MeetingStatusListener() {

            @Override
            public void onMeetingStatus(boolean isConnectStatus) {
                Log.i(TAG, "onMeetingStatus: " + isConnectStatus);

                //会议和呼叫状态直接返回
                if (isConnectStatus) {
                    ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_about_upgradtitle));
                } else if (TextUtils.equals(currentMode, "http")) {
                    getUpgradeInfo(currentMode);
                } else if (!stateViewModel.isUsb.getValue()) {
                    ToastUtils.ToastError(MyApp.get(), MyApp.get().getString(R.string.setting_about_nousbtitle));
                } else {
                    setRequestInfo(currentMode);
                }
            }

        });

    }

    /**
     * Posts the upgrade settings as a JSON array of single-key entries built by
     * HttpParams.send_param: enable true, the mode, check-now true, and for HTTP the stored URL.
     */
    private void setRequestInfo(Object mode) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject check_now;
        JSONObject mode_object;
        JSONObject enable_object = HttpParams.send_param("enable", true);
        mode_object = HttpParams.send_param("mode", mode);
        check_now = HttpParams.send_param("check-now", true);

        list.add(enable_object);
        list.add(mode_object);
        list.add(check_now);

        // mode is compared with String equals, so "usb" produces three entries and "http" produces
        // four, the last one carrying http_url.
        if (mode.equals("http"))
            list.add(HttpParams.send_param("http-url", http_url));

        JSONArray upgradeInfo_jsonarray = new JSONArray(list);
        Log.i(TAG, "setRequestInfo: " + upgradeInfo_jsonarray.toString());

        JsonArrayRequest upgradeSet_request = new JsonArrayRequest(Request.Method.POST,
                API.IP + "/api/v1/preferences/upgrade/set/",
                upgradeInfo_jsonarray,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "setRequestInfo: onResponse --> " + response.toString());
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, error.toString() + "...");
                    }
                });
        MyApp.getInstance().getRequest().add(upgradeSet_request);
    }

    @Override
    protected void onReceiveMsg(String data) {
        Log.e(TAG, "onReceiveMsg: " + data);
        try {
            JSONObject topic_object = new JSONObject(data);

            String temp_event_tag_name = topic_object.getString("e");
            if (temp_event_tag_name.equals("Status")) {
                JSONObject temp_object = topic_object.getJSONObject("v");
                String temp_service_tag_name = topic_object.getString("service");
                if (temp_service_tag_name.equals("USB")) {

                    // For plug "in", the free value is compared with 104857600 (100 * 1024 *
                    // 1024). A value of 50000000 gives the low-space toast and 200000000 gives the
                    // mounted toast. This branch changes only the label and the toast, not the
                    // shared USB flag.
                    if (temp_object.getString("plug").equals("in")) {
                        tv_usb_status.setText(R.string.setting_about_usbtitle);
                        long temp_space = temp_object.getLong("free");
                        if (temp_space <= 100 * 1024 * 1024)
                            ToastUtils.ToastNotification(this, getString(R.string.setting_about_usbspacetitle));
                        else
                            ToastUtils.ToastNotification(this, getString(R.string.setting_about_usbmounttitle));

                    }
                    // Clearing the shared flag makes setUpgrade refuse a USB upgrade until
                    // getUSBStatus sees a drive again.
                    if (temp_object.getString("plug").equals("out")) {
                        stateViewModel.setUsb(false);
                        tv_usb_status.setText(R.string.setting_about_usbouttitle);
                        ToastUtils.ToastNotification(this, getString(R.string.setting_about_usbouttitle));
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed message is only logged. If the free value is missing after plug "in",
            // the label has already changed but no toast is shown.
            e.printStackTrace();
        }
    }

    /**
     * 确认后发布恢复出厂设置
     */
    private void showResetDialog() {
        // The dialog is built once and reused. Its listener tells the two buttons apart by id, and
        // only confirm publishes the factoryReset event, with an empty payload.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(this, getString(R.string.live_activity_tip), getString(R.string.setting_about_resettitle), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btn_cancel) {
                        commonDialog.dismiss();
                    } else if (view.getId() == R.id.btn_confirm) {
                        commonDialog.dismiss();
                        Publisher.getInstance().publish2GUI("factoryReset", "");
                    }
                }
            });
        }
        // Prevents showing the same dialog twice.
        if (!commonDialog.isShowing())
            commonDialog.show();
    }
}
