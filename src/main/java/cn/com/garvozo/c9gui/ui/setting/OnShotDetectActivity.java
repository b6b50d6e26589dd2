/*
 * Runs a one-shot diagnostic screen that shows terminal, gateway, SBC and GK reachability, account
 * registration, cloud-portal login, hardware interface states and a network quality score.
 * onCreate sends two requests, OneKeyDetect and AccountState, and their callbacks fill the network
 * and account rows; on an error a null response is passed on, so default values still render. The
 * quality check starts when llNetworkQuality is clicked, which happens once automatically, and the
 * row stays unclickable until eventReceiver gets a broadcast whose service is OneKeyDetect. The
 * same receiver, registered in onResume and unregistered in onStop, handles HardWareInfo events by
 * calling setHardWareState and then showInterface. Shared helpers turn a state into a status icon
 * or a connecting line and start or stop rotating icon animations.
 */
package cn.com.garvozo.c9gui.ui.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimatedRotateDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.ActivitySettingsTestBinding;
import cn.com.garvozo.c9gui.global.account.AccountManager;
import cn.com.garvozo.c9gui.legacy.request.AccountState;
import cn.com.garvozo.c9gui.legacy.request.OneKeyDetect;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.base.BaseActivity;
import cn.com.garvozo.c9gui.ui.main.HomeActivity;

import com.google.gson.Gson;
import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.gui.sdk.detect.InterfaceDetection;
import com.zalmezo.gui.sdk.detect.NetworkDetection;
import com.zalmezo.gui.sdk.device.DeviceDelegate;

import org.json.JSONException;
import org.json.JSONObject;

public class OnShotDetectActivity extends BaseActivity<ActivitySettingsTestBinding> {

    /**
     * Registration state strings matched by the string switch in setAccountImgState; the match is
     * exact and case-sensitive, so any other spelling falls through to the failure icon.
     */
    public static final String STATE_INVALD_state = "invalid state";
    public static final String STATE_Registered = "Registered";
    public static final String STATE_Processing = "Processing";
    public static final String STATE_RegistrationFailed = "RegistrationFailed";
    public static final String STATE_Unregistered = "Unregistered";
    public static final String STATE_UnregistrationFailed = "UnregistrationFailed";
    private static final String TAG = "OnShotDetectActivity";

    /**
     * View models obtained from viewModelProvider in onCreate; calling get() on both is what a
     * click on the quality row issues.
     */
    private InterfaceDetection interfaceDetection;
    private NetworkDetection networkDetection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ");

        // Both must be assigned before the click listener is set and performClick runs below,
        // because the listener dereferences them.
        networkDetection = viewModelProvider.get(NetworkDetection.class);
        interfaceDetection = viewModelProvider.get(InterfaceDetection.class);

        // The error callback shows a toast and then passes null, which parseNetworkResponse
        // replaces with an empty Response so the rows are still drawn.
        new OneKeyDetect(this::parseNetworkResponse, error -> {
            Toast.makeText(this, getString(R.string.Invalid_request), Toast.LENGTH_SHORT).show();
            parseNetworkResponse(null);
        }).request();
        new AccountState(this::parseAccount, error -> {
            Toast.makeText(this, getString(R.string.Invalid_request), Toast.LENGTH_SHORT).show();
            parseAccount(null);
        }).request();

        Log.e(TAG, "loginStatus: " + AccountManager.getInstance().isLogin());

        // The login flag is read once here; afterwards only the networkStatus observer registered
        // in the logged-in branch of parseConfControl updates that row.
        parseConfControl(AccountManager.getInstance().isLogin());

        // The row disables itself so repeated presses cannot start overlapping detections; it
        // becomes clickable again only when eventReceiver handles a OneKeyDetect broadcast.
        binding.llNetworkQuality.setOnClickListener(v -> {
            binding.llNetworkQuality.setClickable(false);
            networkDetection.get();
            interfaceDetection.get();
        });
        // Starts the first detection as soon as the screen opens, with no user input.
        binding.llNetworkQuality.performClick();
        // Returning true consumes DPAD_DOWN and DPAD_LEFT, so focus cannot leave the row in those
        // directions; every other key goes on to default handling.
        binding.llNetworkQuality.setOnKeyListener((v, keyCode, event) -> keyCode == KeyEvent.KEYCODE_DPAD_DOWN || keyCode == KeyEvent.KEYCODE_DPAD_LEFT);

        rootBinding.llHome.setVisibility(View.VISIBLE);
        rootBinding.home.setOnClickListener(v -> GoToActivity(HomeActivity.class));
        rootBinding.setting.setImageResource(R.mipmap.iv_back);
        rootBinding.setting.setOnClickListener(v -> finish());
        // The display name is lower-cased before the check, so "BAR100" matches as well; on such
        // devices the two USB rows are relabelled as camera entries.
        if (DeviceDelegate.getDevice().getDisplayName().toLowerCase().contains("bar100")) {
            binding.tvUsb2.setText(R.string.tv_camera_ext);
            binding.tvUsb3.setText(R.string.tv_camera);
        }
    }

    /**
     * Only ever sets rows VISIBLE, never hides them, so a mode missing from the switch leaves
     * every row as it was. It runs after setHardWareState in the receiver, so any row listed here
     * ends up visible even if setHardWareState has just set it GONE for the device model.
     */
    private void showInterface() {
        switch(Constants.TERMINAL_MODE){
            case "T632":
                binding.llLineIn.setVisibility(View.VISIBLE);
                binding.llHdmiIn.setVisibility(View.VISIBLE);
                binding.llHdmi1Out1.setVisibility(View.VISIBLE);
                binding.llHdmi1Out2.setVisibility(View.VISIBLE);
                binding.llCameraExt.setVisibility(View.VISIBLE);
                binding.llUsb3.setVisibility(View.VISIBLE);
                break;
            case "T631":
            case "T631P":
            case "T730":
            case "T730P":
                binding.llLineIn.setVisibility(View.VISIBLE);
                binding.llHdmiIn.setVisibility(View.VISIBLE);
                binding.llHdmi1Out1.setVisibility(View.VISIBLE);
                binding.llHdmi1Out2.setVisibility(View.VISIBLE);
                binding.llCameraExt.setVisibility(View.VISIBLE);
                break;
            case "T632P":
                binding.llLineIn.setVisibility(View.VISIBLE);
                binding.llHdmiIn.setVisibility(View.VISIBLE);
                binding.llHdmiIn2.setVisibility(View.VISIBLE);
                binding.llHdmi1Out1.setVisibility(View.VISIBLE);
                binding.llHdmi1Out2.setVisibility(View.VISIBLE);
                break;
            case "T635":
            case "CX200":
                binding.llLineIn.setVisibility(View.VISIBLE);
                binding.llLineOut.setVisibility(View.VISIBLE);
                binding.llHdmiIn.setVisibility(View.VISIBLE);
                binding.llHdmiIn2.setVisibility(View.VISIBLE);
                binding.llHdmi1Out1.setVisibility(View.VISIBLE);
                binding.llHdmi1Out2.setVisibility(View.VISIBLE);
                binding.llCameraExt.setVisibility(View.VISIBLE);
                break;
            case "CX310":
            case "CX310L":
                binding.llLineIn.setVisibility(View.VISIBLE);
                binding.llLineOut.setVisibility(View.VISIBLE);
                binding.llHdmiIn.setVisibility(View.VISIBLE);
                binding.llHdmi1Out1.setVisibility(View.VISIBLE);
                binding.llHdmi1Out2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Registered on every resume and paired with unregisterReceiver in onStop.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.garvozo.webservice.Event");
        registerReceiver(eventReceiver, filter);


        // Each text row is marked selected; an Android TextView must be selected before a marquee
        // ellipsize will scroll.
        binding.tvTerminal.setSelected(true);
        binding.tvGateway.setSelected(true);
        binding.tvSbc.setSelected(true);
        binding.tvNetworkQuality.setSelected(true);
        binding.tvCloud.setSelected(true);
        binding.tvConfControl.setSelected(true);
        binding.tvSip.setSelected(true);
        binding.tvH323.setSelected(true);
        binding.tvHdmiOut2.setSelected(true);
        // Focus starts on the quality row. Together with the setting button's settings below, this
        // makes a two-way D-pad loop: up or right from the row reaches the button, and down or
        // left from the button returns to the row.
        binding.llNetworkQuality.requestFocus();
        binding.llNetworkQuality.setNextFocusUpId(rootBinding.setting.getId());
        binding.llNetworkQuality.setNextFocusRightId(rootBinding.setting.getId());

        rootBinding.setting.setNextFocusDownId(R.id.ll_network_quality);
        rootBinding.setting.setNextFocusLeftId(R.id.ll_network_quality);
    }



    @Override
    protected void onStop() {
        unregisterReceiver(eventReceiver);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops any rotating status icons before the activity is torn down.
        stopAllAnimation();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reads the payload from the "jsonObject" extra and takes the service name from the "service"
     * extra, or from the payload's own "service" field when the extra is empty.
     */
    BroadcastReceiver eventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == intent) {
                return;
            }
            String jsonStr = intent.getStringExtra("jsonObject");
            JSONObject jsonObject = null;
            try {
                // A parse failure only logs and leaves jsonObject null. The OneKeyDetect branch
                // still works because it parses jsonStr again with Gson, but the HardWareInfo
                // branch needs jsonObject.
                jsonObject = jsonStr == null ? null : new JSONObject(jsonStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String service = intent.getStringExtra("service");
            if(TextUtils.isEmpty(service) && jsonObject != null){
                try {
                    service = jsonObject.getString("service");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Gson maps the raw string onto OneKeyDetectEvent, and the parsed service field is
            // checked a second time before the screen is updated.
            if (!TextUtils.isEmpty(jsonStr) && TextUtils.equals(service, "OneKeyDetect")) {
                try {
                    OneKeyDetectEvent resp = new Gson().fromJson(jsonStr, OneKeyDetectEvent.class);
                    if (null != resp && TextUtils.equals("OneKeyDetect", resp.service)) {
                        parseOnKeyDetectEvent(resp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached even when parsing throws, so a malformed OneKeyDetect event still ends
                // the running detection and re-enables the row.
                binding.llNetworkQuality.setClickable(true);
            }

            // Reads the "v" field as a string and parses it again as an object; setHardWareState
            // then repeats this for a nested "value" field.
            if (!TextUtils.isEmpty(jsonStr) && jsonObject != null && TextUtils.equals(service, "HardWareInfo")) {
                try {
                    String v = jsonObject.getString("v");
                    JSONObject beanObj= new JSONObject(v);
                    setHardWareState(beanObj);
                    showInterface();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Reads info's "value" field as a JSON string and parses it; if that fails, obj stays null and
     * nothing changes. Most keys are read with getString or getBoolean, which throw when a key is
     * absent. One catch wraps all the rows, so the first missing key stops processing and later
     * rows keep their previous state.
     */
    void setHardWareState(JSONObject info){

        JSONObject obj = null;
        try {
            String value=info.getString("value");
            obj = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(TAG, "setHardWareState: obj="+obj);
        if(obj==null){
            return;
        }

        try {
            // The mic row shows MIC IN only when it is required and the device has no internal
            // mic; otherwise it shows LINE IN if line-in is required. When neither holds, the row
            // is left untouched.
            if(obj.getBoolean("IvMicState_need") && !DeviceDelegate.hasInternalMic()){
                binding.tvMic1.setText("MIC IN");
                setNetworkImgState(binding.ivMic1, str2Enum(obj.getString("IvMicState")),obj.getBoolean("IvMicState_need"), binding.tvMic1);
            } else if(obj.getBoolean("ivLinein_need")){
                binding.tvMic1.setText("LINE IN");
                setNetworkImgState(binding.ivMic1, str2Enum(obj.getString("ivLinein")),obj.getBoolean("ivLinein_need"), binding.tvMic1);
            }

            // Line-out is only evaluated on T635, CX310 and CX310L, and its _need key is optional
            // there because of the has() check. On other models the state is cleared with
            // show=false, which hides the icon and label, and the whole row is set GONE.
            if(TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635") ||
                    TextUtils.equals(DeviceDelegate.getDeviceModel(), "CX310") ||
                    TextUtils.equals(DeviceDelegate.getDeviceModel(), "CX310L")) {
                if(obj.has("ivLineOut_need")&& obj.getBoolean("ivLineOut_need")) {
                    setNetworkImgState(binding.ivLineOut, str2Enum(obj.getString("ivLineOut")), obj.getBoolean("ivLineOut_need"), binding.tvLineOut);
                }
            } else {
                setNetworkImgState(binding.ivLineOut, str2Enum(""), false, binding.tvLineOut);
                binding.llLineOut.setVisibility(View.GONE);
            }

            // T635 and T632P read two HDMI inputs from hdmiin_main and hdmiin_assist. Other models
            // read IvHDMIin1 and hide the second input: str2Enum("") gives disconnect, and with
            // show=false that makes its icon invisible.
            if(TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635") ||
            TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632P")) {//双in
                binding.tvHdmiIn.setText("HDMI IN1");
                setNetworkImgState(binding.ivHdmiIn, str2Enum(obj.getString("hdmiin_main")),obj.getBoolean("hdmiin_main_need"), binding.tvHdmiIn);
                setNetworkImgState(binding.ivHdmiIn2, str2Enum(obj.getString("hdmiin_assist")), obj.getBoolean("hdmiin_assist_need"), binding.tvHdmiIn2);
            }else{
                setNetworkImgState(binding.ivHdmiIn, str2Enum(obj.getString("IvHDMIin1")),obj.getBoolean("IvHDMIin1_need"), binding.tvHdmiIn);
                setNetworkImgState(binding.ivHdmiIn2, str2Enum(""), false, binding.tvHdmiIn2);
                binding.llHdmiIn2.setVisibility(View.GONE);
            }

            //single out
            setNetworkImgState(binding.ivHdmiOut1, str2Enum(obj.getString("IvHDMIout1")),obj.getBoolean("IvHDMIout1_need"), binding.tvHdmiOut1);

            //dual out
            setNetworkImgState(binding.ivHdmiOut2, str2Enum(obj.getString("IvHDMIout2")),obj.getBoolean("IvHDMIout2_need"), binding.tvHdmiOut2);

            //usb-cam 2.0
            setNetworkImgState(binding.ivUsb2, str2Enum(obj.getString("UsbCamera2.0")),obj.getBoolean("UsbCamera2.0_need"), binding.tvUsb2);
            // The label is replaced after the state is set; setNetworkImgState changes visibility
            // only, not text.
            if(TextUtils.equals(DeviceDelegate.getDeviceModel(), "T635")) {
                binding.tvUsb2.setText("USB");
            }

            //usb-cam 3.0
            if(TextUtils.equals(DeviceDelegate.getDeviceModel(), "T632")) {
                // Only T632 reports a USB 3 camera; every other model hides that row.
                setNetworkImgState(binding.ivUsb3, str2Enum(obj.getString("UsbCamera")), obj.getBoolean("UsbCamera_need"), binding.tvUsb3);
            } else {
                setNetworkImgState(binding.ivUsb3, str2Enum(""), false, binding.tvUsb3);
                binding.llUsb3.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps detector strings to states. "true" also counts as connected, so boolean-style values
     * work; "false", null, empty or any unknown string gives disconnect, e.g. "connected" gives
     * connected and "yes" gives disconnect.
     */
    OneKeyDetect.Response.State str2Enum(String value){
        if(TextUtils.equals(value, "disconnect")){
            return OneKeyDetect.Response.State.disconnect;
        } else if(TextUtils.equals(value, "connected")){
            return OneKeyDetect.Response.State.connected;
        } else if(TextUtils.equals(value, "connecting")){
            return OneKeyDetect.Response.State.connecting;
        } else if(TextUtils.equals(value, "true")){
            return OneKeyDetect.Response.State.connected;
        }
        return OneKeyDetect.Response.State.disconnect;
    }


    /**
     * A null response becomes an empty Response. Terminal, gateway, SBC and GK pass show=true, so
     * a failure shows the fail icon instead of hiding the row. The terminal-to-gateway link is
     * drawn as a straight line (isEndLine=false), while the gateway-to-SBC and gateway-to-GK links
     * use the curve drawables.
     */
    void parseNetworkResponse(OneKeyDetect.Response response) {
        if (response == null) {
            response = new OneKeyDetect.Response();
        }
        binding.tvTerminal.setText(getString(R.string.setting_detect_terminal) + ":" + response.getIp());
        binding.tvGateway.setText(getString(R.string.setting_detect_gateway) + ":" + response.getGw());
        setNetworkImgState(binding.ivTerminal, response.getIpState(), true, binding.tvTerminal);
        setNetworkImgState(binding.ivGateway, response.getIp_to_gw(), true, binding.tvGateway);
        setNetworkLine(binding.ivTerminal2Gateway, response.getIp_to_gw(), false);
        setNetworkImgState(binding.ivSbc, response.getGw_to_sbc(), true, binding.tvSbc);
        // With SIP registration disabled the label is just "SBC"; otherwise the server is
        // formatted in and one trailing colon is removed, so a result of "SBC:" becomes "SBC".
        if(!response.sip_register_enable()) {
            binding.tvSbc.setText("SBC");
        }else {
            binding.tvSbc.setText(getFormatString(String.format(getString(R.string.sbc), response.getSbc())));
        }
        setNetworkImgState(binding.ivGk, response.getGw_to_gk(), true, binding.tvGk);
        if(!response.h323_register_enable()) {
            binding.tvGk.setText("GK");
        }else {
            binding.tvGk.setText(getFormatString(String.format(getString(R.string.gk), response.getGk())));
        }

        setNetworkLine(binding.ivGateway2Sbc, response.getGw_to_sbc(), true);
        setNetworkLine(binding.ivGateway2Gk, response.getGw_to_gk(), true);
    }

    /**
     * When logged in, subscribes to networkStatus with this activity as the lifecycle owner;
     * success needs connected to be true and conflict to be false. When logged out, an empty
     * stored "MOBILE" preference hides the whole row, while a non-empty one shows the row in the
     * failed state.
     */
    void parseConfControl(Boolean isLogin){
        Log.d(TAG, "parseConfControl: "+isLogin);
        if(isLogin) {//已登录
            NetworkObservable
                    .getInstance().networkStatus.observe(this, networkStatus -> {
                if(!networkStatus.conflict && networkStatus.connected) {
                    binding.tvConfControl.setText(getString(R.string.setting_detect_cloud_portal)+": "+getString(R.string.setting_detect_login_success));
                    binding.ivConfControl.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_success));
                } else {
                    binding.tvConfControl.setText(getString(R.string.setting_detect_cloud_portal)+":"+getString(R.string.setting_detect_login_failed));
                    binding.ivConfControl.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                }
                binding.tvConfControl.setVisibility(View.VISIBLE);
                binding.ivConfControl.setVisibility(View.VISIBLE);
            });
        } else {//未登录
            String user = Prefs.getStr("MOBILE", "");
            if ("".equals(user)) {
                binding.tvConfControl.setText(getString(R.string.setting_detect_cloud_portal));
                binding.tvConfControl.setVisibility(View.INVISIBLE);
                binding.ivConfControl.setVisibility(View.INVISIBLE);
                binding.llConfControl.setVisibility(View.GONE);
            } else {
                binding.tvConfControl.setText(getString(R.string.setting_detect_cloud_portal)+":"+getString(R.string.setting_detect_login_failed));
                binding.ivConfControl.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                binding.tvConfControl.setVisibility(View.VISIBLE);
                binding.ivConfControl.setVisibility(View.VISIBLE);
                binding.llConfControl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Strips at most one trailing colon: "GK:" becomes "GK", and "GK::" becomes "GK:".
     */
    private String getFormatString(String data){
        if(data.endsWith(":")){
            return data.substring(0,data.length()-1);
        } else {
            return data;
        }
    }

    /**
     * Clears both the foreground image and the background first, so an icon_xx overlay from an
     * earlier failure does not remain after a later success. isEndLine picks curve drawables over
     * straight or dashed ones, and only a failed straight line gets the icon_xx image.
     */
    private void setNetworkLine(ImageView imgLine, OneKeyDetect.Response.State state, boolean isEndLine) {
        imgLine.setImageResource(0);
        imgLine.setBackgroundDrawable(null);
        switch (state) {
            case connected:
                if (isEndLine) {
                    imgLine.setBackgroundResource(R.drawable.green_realize_curve);
                } else {
                    imgLine.setBackgroundResource(R.drawable.line_enable);
                }
                break;
            case connecting:
                if (isEndLine) {
                    imgLine.setBackgroundResource(R.drawable.white_dash_curve);
                } else {
                    imgLine.setBackgroundResource(R.drawable.dashed_enable);
                }
                break;
            default:
                if (isEndLine) {
                    imgLine.setBackgroundResource(R.drawable.white_dash_curve_err);
                } else {
                    imgLine.setBackgroundResource(R.drawable.dashed_default);
                    imgLine.setImageResource(R.mipmap.icon_xx);
                }
                break;
        }
    }

    /**
     * Any state other than connected or connecting counts as a failure; it is hidden when {@code show} is false.
     */
    private void setNetworkImgState(ImageView iv, OneKeyDetect.Response.State state,boolean show, TextView tvDetect) {
        // Stops rotation of the current background before replacing it; the icon and label are
        // made visible again, since the default branch may have hidden them on an earlier call.
        enableBackgroudDrawable(iv,false);
        iv.setVisibility(View.VISIBLE);
        tvDetect.setVisibility(View.VISIBLE);

        switch (state) {
            case connected:
                iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_success));
                break;
            case connecting:
                // The detecting drawable is set first, so the following call can start it if it is
                // an AnimatedRotateDrawable.
                iv.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_state_detecting));
                enableBackgroudDrawable(iv, true);
                break;
            default:
                if (show) {
                    iv.setBackgroundDrawable(getResources().getDrawable(R.mipmap.state_detect_fail));
                } else {
                    iv.setBackgroundDrawable(null);
                    iv.setVisibility(View.INVISIBLE);
                    tvDetect.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    /**
     * Acts only when the background is an AnimatedRotateDrawable; a null or other drawable is
     * ignored, so this can be called on any view at any time.
     */
    private void enableBackgroudDrawable(ImageView imageView, boolean isAnim) {
        Drawable background = imageView.getBackground();
        if (null != background && background instanceof AnimatedRotateDrawable) {
            if (isAnim) {
                ((AnimatedRotateDrawable) background).start();
            } else {
                ((AnimatedRotateDrawable) background).stop();
            }
        }
    }

    /**
     * Called from onDestroy to stop rotation on each of these status icons.
     */
    private void stopAllAnimation() {
        enableBackgroudDrawable(binding.ivTerminal, false);
        enableBackgroudDrawable(binding.ivGateway, false);
        enableBackgroudDrawable(binding.ivSbc, false);
        enableBackgroudDrawable(binding.ivMic1, false);
        enableBackgroudDrawable(binding.ivHdmiIn, false);
        enableBackgroudDrawable(binding.ivHdmiOut1, false);
        enableBackgroudDrawable(binding.ivHdmiOut2, false);
        enableBackgroudDrawable(binding.ivCloud, false);
        enableBackgroudDrawable(binding.ivSip, false);
        enableBackgroudDrawable(binding.ivH323, false);
        enableBackgroudDrawable(binding.ivUsb2, false);
        enableBackgroudDrawable(binding.ivUsb3, false);
    }

    /**
     * A null response becomes an empty Response. The cloud row is filled in but then always set
     * GONE. The SIP and H323 rows are removed when their account objects are null, and their icons
     * become visible only when those objects are non-null.
     */
    private void parseAccount(AccountState.Response response) {
        if (response == null) {
            response = new AccountState.Response();
        }
        binding.tvCloud.setText(getString(R.string.setting_detect_cloud_video) + ":" + response.getCloudVideoAccount());
        setAccountImgState(response.getCloudVideo()!=null, binding.ivCloud, response.getCloudVideoAccountState(), binding.tvCloud);
        binding.llClode.setVisibility(View.GONE);

        binding.tvSip.setText(MyApp.getString(String.format(getString(R.string.account_sip), response.getSIPAccount())));
        if (response.getSIP() == null) {
            binding.llSip.setVisibility(View.GONE);
        }
        setAccountImgState(response.getSIP() != null, binding.ivSip, response.getSIPAccountState(), binding.tvSip);

        binding.tvH323.setText(MyApp.getString(String.format(getString(R.string.account_h323), response.getH323Account())));
        if (response.getH323() == null) {
            binding.llH323.setVisibility(View.GONE);
        }
        setAccountImgState(response.getH323() != null, binding.ivH323, response.getH323AccountState(), binding.tvH323);
    }

    /**
     * When not visible, both icon and label become invisible and nothing else is set. An empty
     * state keeps the label but shows no icon. Processing gets the animated detecting icon; every
     * other non-empty string, listed or not, gets the fail icon.
     */
    private void setAccountImgState(boolean visible, ImageView iv, String state, TextView tvDetect) {
        enableBackgroudDrawable(iv, false);
        if(!visible){
            iv.setVisibility(View.INVISIBLE);
            tvDetect.setVisibility(View.INVISIBLE);
            return;
        }else{
            iv.setVisibility(View.VISIBLE);
            tvDetect.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(state)) {
            iv.setBackgroundDrawable(null);
            return;
        }

        switch (state) {
            case STATE_Registered:
                iv.setBackgroundResource(R.mipmap.state_detect_success);
                break;
            case STATE_Processing:
                iv.setBackgroundResource(R.drawable.icon_state_detecting);
                enableBackgroudDrawable(iv, true);
                break;
            case STATE_RegistrationFailed:
            case STATE_Unregistered:
            case STATE_UnregistrationFailed:
            default:
                iv.setBackgroundResource(R.mipmap.state_detect_fail);
                break;
        }
    }

    /**
     * A grade of 98 or less appends the optimisation advice, e.g. 98 adds it and 99 does not; a
     * missing or non-numeric grade parses to 0 and so also shows the advice.
     */
    private void parseOnKeyDetectEvent(OneKeyDetectEvent event) {
        String grade = getString(R.string.setting_detect_comprehensive_score) + String.format(getString(R.string.network_grade),
                event.getGrade(), event.getGrade() <= 98 ? MyApp.getString("It is recommended that you optimize your network") : "");
        binding.tvNetworkScore.setText(grade);
        binding.tvLostSend.setText(getString(R.string.setting_detect_send_packet_loss) + String.format(getString(R.string.transmitted_lost_packets), event.getTransmitted_lost_packets()));
        binding.tvLostRcv.setText(getString(R.string.setting_detect_receive_packet_loss) + String.format(getString(R.string.received_lost_packets), event.getReceived_lost_packets()));
        binding.tvMaxDelay.setText(getString(R.string.setting_detect_average_delay) + String.format(getString(R.string.delay), event.getDelay()));
        binding.tvMaxJitter.setText(getString(R.string.setting_detect_maximum_jitter) + String.format(getString(R.string.jitter), event.getJitter()));

        setNetworkLine(binding.ivTerminal2Gateway, event.getIp_to_gw(), false);

        // The event's v is wrapped in a Response so parseNetworkResponse can reuse its row logic.
        // That call redraws the same three lines from the Response's getters, so the lines drawn
        // from the event just before are replaced.
        OneKeyDetect.Response tempOneKeyDetect = new OneKeyDetect.Response();
        tempOneKeyDetect.setV(event.v);
        setNetworkLine(binding.ivGateway2Sbc, event.getGw_to_sbc(), true);
        setNetworkLine(binding.ivGateway2Gk, event.getGw_to_gk(), true);

        parseNetworkResponse(tempOneKeyDetect);
    }

    /**
     * Gson target for OneKeyDetect broadcasts. The numeric getters parse strings held in v and
     * return 0 when v is null or the text is not an integer, e.g. "12" gives 12 and "12.5" gives
     * 0.
     */
    public static class OneKeyDetectEvent {

        OneKeyDetect.V v;
        String service;
        /**
         * Wire values for link states; each getter maps them to the matching State and maps any
         * other value to disconnect.
         */
        final static String CONNECTED = "success";
        final static String CONNECTING = "processing";
        final static String DISCONNECTED = "failure";

        public int getJitter() {
            if (v == null) {
                return 0;
            }
            try {
                return Integer.parseInt(v.jitter);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getGrade() {
            if (v == null) {
                return 0;
            }
            try {
                return Integer.parseInt(v.grade);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getTransmitted_lost_packets() {
            if (v == null) {
                return 0;
            }
            try {
                return Integer.parseInt(v.transmitted_lost_packets);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getReceived_lost_packets() {
            if (v == null) {
                return 0;
            }
            try {
                return Integer.parseInt(v.received_lost_packets);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        public int getDelay() {
            if (v == null) {
                return 0;
            }
            try {
                return Integer.parseInt(v.delay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return 0;
        }

        /**
         * Returns disconnect when v is null; otherwise the switch maps the ip_to_gw string.
         */
        public OneKeyDetect.Response.State getIp_to_gw() {
            if (v == null) {
                return OneKeyDetect.Response.State.disconnect;
            }
            switch (v.ip_to_gw) {
                case CONNECTED:
                    return OneKeyDetect.Response.State.connected;
                case CONNECTING:
                    return OneKeyDetect.Response.State.connecting;
                case DISCONNECTED:
                    return OneKeyDetect.Response.State.disconnect;
            }
            return OneKeyDetect.Response.State.disconnect;
        }

        /**
         * Same mapping as getIp_to_gw, applied to gw_to_sbc.
         */
        public OneKeyDetect.Response.State getGw_to_sbc() {
            if (v == null) {
                return OneKeyDetect.Response.State.disconnect;
            }
            switch (v.gw_to_sbc) {
                case CONNECTED:
                    return OneKeyDetect.Response.State.connected;
                case CONNECTING:
                    return OneKeyDetect.Response.State.connecting;
                case DISCONNECTED:
                    return OneKeyDetect.Response.State.disconnect;
            }
            return OneKeyDetect.Response.State.disconnect;
        }

        public OneKeyDetect.Response.State getGw_to_gk() {
            if (v == null) {
                return OneKeyDetect.Response.State.disconnect;
            }
            // Checked separately because a switch on a null String throws NullPointerException in
            // Java; a null gw_to_gk therefore reads as disconnect.
            if (v.gw_to_gk == null) {
                return OneKeyDetect.Response.State.disconnect;
            }
            switch (v.gw_to_gk) {
                case CONNECTED:
                    return OneKeyDetect.Response.State.connected;
                case CONNECTING:
                    return OneKeyDetect.Response.State.connecting;
                case DISCONNECTED:
                    return OneKeyDetect.Response.State.disconnect;
            }
            return OneKeyDetect.Response.State.disconnect;
        }
    }

}
