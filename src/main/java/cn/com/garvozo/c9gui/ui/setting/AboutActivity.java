/*
 * Shows device details and USB status and offers factory reset, HTTP and USB upgrade, log upload
 * and a link to the upgrade screen. Device fields come from DeviceInfoViewModel, which is
 * re-requested each time the window gains focus. The "USB" preference holds the mount state: the
 * global plug-in LiveData, handMessage and getUSBStatus write it, and the USB-upgrade button and
 * onWindowFocusChanged read it. HTTP upgrade first reads the configured server address and
 * requests a check only when that address is non-blank. UpgradeHandler is told to show failure
 * tips immediately while this activity exists, and onDestroy turns that off.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivityAboutBinding;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;
import cn.com.garvozo.c9gui.global.UpgradeHandler;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;
import cn.com.garvozo.c9gui.ui.upgrade.UpgradeActivity;
import cn.com.garvozo.c9gui.view.UpLogDialog;

import com.google.gson.JsonObject;
import com.zalmezo.conf.data.UpgradeConfig;
import com.zalmezo.conf.request.Upgrade;
import com.zalmezo.gui.sdk.device.DeviceInfoViewModel;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> implements IMessageHandler {
    public static final String TAG = "AboutActivity";
    private final ViewModelProvider viewModelProvider = GlobalViewModelProvider.get();
    private final DeviceInfoViewModel deviceInfoViewModel = viewModelProvider.get(DeviceInfoViewModel.class);
    /**
     * Static, so every instance of this activity shares one Upgrade request object.
     */
    private static final Upgrade upgradeRequest = new Upgrade();
    /**
     * Filled by getUpgradeInfo from the "http-url" entry and added by setRequestInfo in "http"
     * mode. A later response without that key leaves the previous value in place.
     */
    private String http_url;
    private UpLogDialog upLogDialog;
    private General2ButtonDialog resetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate: ");
        // Paired with the reset in onDestroy.
        UpgradeHandler.getInstance().setWhenFailShowTipDialogNow(true);
        deviceInfoViewModel.info.observe(this, deviceInfoBean -> {
            // Keeps the text after the last '-', so "AB-CD-X1" shows "X1". With no '-',
            // lastIndexOf returns -1 and the whole string is shown.
            binding.tvDeviceTypeV.setText(deviceInfoBean.deviceInfo.substring(deviceInfoBean.deviceInfo.lastIndexOf("-") + 1));
            binding.tvSnValue.setText(deviceInfoBean.sn);
            binding.tvMacValue.setText(deviceInfoBean.mac);
            binding.tvImeiValue.setText(deviceInfoBean.imei);
            binding.tvSoftwareVersionValue.setText(deviceInfoBean.systemVersion);
            binding.tvCameraVersionValue.setText(deviceInfoBean.cameraVersion);
            binding.tvCheckCodeValue.setText(deviceInfoBean.checkCode);
            binding.tvHardwareVersionValue.setText(deviceInfoBean.hardwareVersion);
        });
        GlobalEventHandler.getInstance().isUDiskPlugIn.observe(this, isUDiskPlugIn -> {
            // Mirrors the plug state into the "USB" preference, which the USB-upgrade button
            // checks before upgrading.
            Prefs.commitBool("USB", isUDiskPlugIn);
            if (isUDiskPlugIn) {
                binding.tvUsbStatus.setText(R.string.u_inserted_tip);
            } else {
                binding.tvUsbStatus.setText(R.string.not_detect_usb);
            }
        });
        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> GoToActivity(HomeActivity.class));
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> {
            finish();
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        // Puts initial focus on the HTTP upgrade button every time the screen resumes.
        binding.btHttpUpgrade.requestFocus();
        // The listeners are assigned again on each resume; each assignment replaces the previous
        // one instead of adding to it.
        binding.btReset.setOnClickListener(v -> {
            resetDialog = new General2ButtonDialog(this);
            resetDialog.setNotice(getString(R.string.tip_start_factory_setting) + " !").setConfirmListener(() -> {
                Log.i(TAG, "Reset to factory settings");
                // Factory reset is requested as a passthrough message with event "factoryReset";
                // success and failure are only logged.
                JsonObject passThrough = new JsonObject();
                passThrough.addProperty("event", "factoryReset");
                passThrough.addProperty("service", "passthrough");
                passThrough.addProperty("message", "test");
                passThrough.addProperty("role", "gui");
                GlobalEventHandler.getInstance().getMisc().passThrough(passThrough,new Request.CallbackNoData() {
                    @Override
                    public void onSuccess() {
                        Log.e(TAG, "set gui reset onSuccess");
                    }

                    @Override
                    public void onFail(RequestException e) {
                        Log.e(TAG, "set gui reset RequestException:" + e.toString());
                    }
                });
            }).setCancelListener(() -> Log.i(TAG, "onClick: Cancel")).show();
            resetDialog.setSingleLine();
            // Back and volume keys are consumed while the reset dialog has focus, so they neither
            // dismiss it nor change the volume.
            resetDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        || keyCode == KeyEvent.KEYCODE_VOLUME_UP
                        || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
                ) {
                    return true;
                }
                return false;
            });
        });
        binding.btHttpUpgrade.setOnClickListener(v -> {
            Log.i(TAG, "onClick: Http upgrade");
            getUpgradeInfo("http");
        });
        binding.btUsbUpgrade.setOnClickListener(v -> {
            Log.i(TAG, "onClick: usb");
            // Relies on the cached preference rather than a live query; when it is false, only an
            // error toast is shown.
            if (!Prefs.getBool("USB", false)) {
                ToastUtils.ToastError(R.string.not_detect_usb);
                return;
            }
            // USB mode goes straight to setRequestInfo with no address lookup.
            setRequestInfo("usb");
        });
        binding.btUpload.setOnClickListener(v -> {
            // One dialog is created and reused; show is skipped if it is already on screen.
            if (upLogDialog == null) {
                upLogDialog = new UpLogDialog(this);
            }
            if (!upLogDialog.isShowing()) {
                upLogDialog.show();
            }
        });
        binding.btVtouchUpgrade.setOnClickListener(v -> {
            GoToActivity(UpgradeActivity.class);
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Calls PresentSet with "memory_reset" for indexes 1 through 9, nine calls, because the bound
     * 10 is exclusive.
     */
    private void clearAllPreset() {
        for (int i = 1; i < 10; i++) {
            MixUtils.PresentSet(this, "memory_reset", i);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Device info is re-requested on every focus gain. The server is asked for USB status
            // only when the preference says not mounted; a cached true is shown without
            // rechecking.
            Boolean isFileStore = Prefs.getBool("USB", false);
            deviceInfoViewModel.get();
            if (!isFileStore) {
                getUSBStatus();
            } else {
                binding.tvUsbStatus.setText(R.string.u_inserted_tip);
            }
            binding.llRoot.setBackgroundResource(R.drawable.commonbackground);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Returns "USB", the same service name handMessage filters on.
     */
    @Override
    public String attentionService() {
        return "USB";
    }

    @Override
    public void handMessage(JSONObject msg) {
        Log.i(TAG, "handMessage() called with: msg = [" + msg + "]");
        try {
            // getString and getJSONObject throw JSONException when a key is missing; the catch
            // below logs it and the message is ignored.
            String service = msg.getString("service");
            String e = msg.getString("e");
            JSONObject v = msg.getJSONObject("v");
            if (TextUtils.equals(e, "Status") && TextUtils.equals(service, "USB")) {
                // On plug-in, a free value at or below 100*1024*1024 (104,857,600) shows the
                // low-space toast; a larger value shows the mounted toast.
                if (v.getString("plug").equals("in")) {
                    Prefs.commitBool("USB", true);
                    binding.tvUsbStatus.setText(R.string.u_inserted_tip);
                    long free = v.getLong("free");
                    if (free <= 100 * 1024 * 1024) {
                        ToastUtils.ToastNotification(getString(R.string.usb_lack_space));
                    } else {
                        ToastUtils.ToastNotification(getString(R.string.mount));
                    }
                }
                // Checked separately from "in"; any other plug value changes neither the
                // preference nor the text.
                if (v.getString("plug").equals("out")) {
                    Prefs.commitBool("USB", false);
                    binding.tvUsbStatus.setText(getString(R.string.unmount));
                    ToastUtils.ToastNotification(getString(R.string.unmount));
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds key/value parameters (enable true, the mode, check-now true, plus http-url in "http"
     * mode) and queues them to the upgrade-preferences endpoint. The response is logged only when
     * MixUtils.isEquals accepts it.
     */
    private void setRequestInfo(Object upgrade_mode) {
        List<JSONObject> list = new ArrayList<>();
        JSONObject enable = HttpParams.send_param("enable", true);
        JSONObject mode = HttpParams.send_param("mode", upgrade_mode);
        JSONObject checkNow = HttpParams.send_param("check-now", true);
        list.add(enable);
        list.add(mode);
        list.add(checkNow);
        // Object.equals against a String, so this branch matches only when a String "http" is
        // passed.
        if (upgrade_mode.equals("http")) {
            JSONObject httpURL = HttpParams.send_param("http-url", http_url);
            list.add(httpURL);
        }
        JSONArray jsonArray = new JSONArray(list);
        Log.e(TAG, "setRequestInfo: " + jsonArray);
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest(1, "/api/v1/preferences/upgrade/set/", jsonArray, response -> {
            if (MixUtils.isEquals(response)) {
                Log.d(TAG, response.toString());
            }
        }, error -> Log.e(TAG, error.toString() + "..."));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void checkUpdate() {
        // Sets check-now to true through the Upgrade request; the result is only logged.
        upgradeRequest.setConfig("check-now", true, new Request.Callback<UpgradeConfig>() {
            @Override
            public void onSuccess(UpgradeConfig upgradeConfig) {
                Log.i(TAG, "check update success:" + upgradeConfig);
            }

            @Override
            public void onFail(RequestException e) {
                Log.e(TAG, "check update error:" + e);
            }
        });
    }

    /**
     * 获取当前USB存储器挂载状态
     */
    public void getUSBStatus() {
        JSONObject jsonObject = null;
        // Sends no request body. A missing "v" or "usb-is-mounted" key throws JSONException, which
        // is logged, and the preference and text stay unchanged.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, "/api/v1/usb_status/get/", jsonObject, response -> {
            Log.d(TAG, response.toString());
            try {
                JSONObject jsonObject1 = response.getJSONObject("v");
                boolean isMounted = jsonObject1.getBoolean("usb-is-mounted");
                Prefs.commitBool("USB", isMounted);
                if (!isMounted) {
                    binding.tvUsbStatus.setText(getString(R.string.Not_detect_USB));
                } else {
                    binding.tvUsbStatus.setText(getString(R.string.U_disk_has_been_inserted));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }, error -> Log.d(TAG, error.toString() + "..."));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * 获取当前升级服务器地址
     *
     * @param upgrade_mode 升级模式
     */
    public void getUpgradeInfo(Object upgrade_mode) {
        JSONObject jsonObject = null;
        // Scans every key/value pair; if "http-url" appears more than once, the last value wins.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, "/api/v1/preferences/upgrade/get/1/", jsonObject, response -> {
            Log.d(TAG, response.toString());
            try {
                JSONArray v = response.getJSONArray("v");
                for (int i = 0; i < v.length(); i++) {
                    JSONObject object = v.getJSONObject(i);
                    String key = object.getString("k");
                    String value = object.getString("v");
                    if (key.equals("http-url")) {
                        http_url = value;
                    }
                }
                // A null, empty or whitespace-only address shows a toast and skips the check. A
                // parse error is logged and also skips the check.
                if (http_url == null || http_url.equals("") || http_url.trim().equals("")) {
                    ToastUtils.ToastError(getString(R.string.Please_configure_the_upgrade_address_in_the_background) + " !");
                    return;
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
                return;
            }
            // Reached only with a non-blank address. checkUpdate does not send http_url, so the
            // address check only decides whether a check is requested.
            checkUpdate();

        }, error -> Log.e(TAG, error.toString() + "..."));
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the reset dialog when the activity pauses; the next click builds a new one.
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Restores the normal failure-tip behaviour before the base class tears down.
        UpgradeHandler.getInstance().setWhenFailShowTipDialogNow(false);
        super.onDestroy();
    }
}
