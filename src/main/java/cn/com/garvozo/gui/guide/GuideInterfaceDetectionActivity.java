/*
 * Shows the guide step that checks the terminal's ports and sets each port icon to its normal or
 * error image. It also shows either the pass text or the error tips panel. initView picks which
 * icons are visible for the hardware model, and a check runs each time the window gains focus. On
 * C16 terminals initTDevices reads the cached network state and asks for hardware info; the
 * HardWareInfo message arrives in onReceiveMsg, is posted to interfaceData and is drawn by an
 * observer. Other terminals fetch flags over HTTP in GetInterfaceTest, and init("getInterface")
 * draws them from fields that the request callback fills.
 */
package cn.com.garvozo.gui.guide;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.settings.data.InterfaceDetectionData;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideInterfaceDetectionActivity extends BaseActivity {

    private TextView tv_interface_test;
    private ImageView iv_mic_in, iv_hdmi_out, iv_hdmi_in, iv_dvi_in, iv_line_in, iv_usb2_in, iv_net;
    private LinearLayout ll_error;

    private Gson gson = new Gson();

    /**
     * Written only from onReceiveMsg through postValue and exposed read-only as interfaceData.
     * postValue hands the value to the main thread, so the observer can touch views, and when
     * several values are posted before delivery only the last is seen.
     */
    private final MutableLiveData<InterfaceDetectionData> _interfaceData = new MutableLiveData<>();
    public final LiveData<InterfaceDetectionData> interfaceData = _interfaceData;
    private Boolean netWorkStatus = false;

    @Override
    protected int onLayoutView() {
        return R.layout.guide_interface_deterface_activity;
    }

    @Override
    protected void initView() {

        tv_interface_test = (TextView) $(R.id.tv_interface_test);
        iv_mic_in = (ImageView) $(R.id.iv_mic_in);
        // Unless the version is P51, CW30 or P53, the mic icon starts as the in2 error image. init
        // later switches it to in2_default only when the mic flag is true, and uses in_default for
        // those three versions.
        if (!TextUtils.equals(Constants.TERMINAL_VERSIONS, "P51") && !TextUtils.equals(Constants.TERMINAL_VERSIONS, "CW30") && !TextUtils.equals(Constants.TERMINAL_VERSIONS, "P53")) {
            iv_mic_in.setImageDrawable(getResources().getDrawable(R.mipmap.in2_error));
        }
        iv_hdmi_out = (ImageView) $(R.id.iv_hdmi_out);
        iv_hdmi_in = (ImageView) $(R.id.iv_hdmi_in);
        iv_dvi_in = (ImageView) $(R.id.iv_dvi_in);
        iv_line_in = (ImageView) $(R.id.iv_line_in);
        iv_usb2_in = (ImageView) $(R.id.iv_usb2_in);

        iv_net = (ImageView) $(R.id.iv_net);
        ll_error = (LinearLayout) $(R.id.ll_tips);

        // Sets icon visibility from the hardware model held in stateViewModel; later renders pass
        // the same model string again, so both switches in init see one value.
        init("initView", stateViewModel.hardware.getValue());
        ((LinearLayout) $(R.id.ll_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MixUtils.StartActivity(GuideInterfaceDetectionActivity.this, GuideLanguageActivity.class);
            }
        });
        // the layout, shared with the vTouch guide, leaves this key to the screen
        $(R.id.btn_back_previous).setOnClickListener(this::onClick);
    }

    @Override
    protected void initListener() {
        // Gives the confirm key the initial focus, so key navigation starts on it.
        $(R.id.btn_confirm).requestFocus();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTranslation() {
    }

    /**
     * Sends the previous key back to the language step and the confirm key on to the network step;
     * any other id is ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back_previous) {
            MixUtils.StartActivity(this, GuideLanguageActivity.class);
        } else if (id == R.id.btn_confirm) {
            MixUtils.StartActivity(this, GuideNetworkActivity.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy");
    }

    /**
     * Filled by GetInterfaceTest and read by init("getInterface"). The flags keep their values
     * between runs, so a key missing from a later response leaves the earlier result in place.
     * Dvi_in stays null until a dvi-in key arrives, and null counts as not failed in every check
     * below.
     */
    private boolean Mic = false, Video_out = false, Video_in = false, Net = false;
    private String Dvi_in = null;

    private void GetInterfaceTest() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/interface-test/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Flags are parsed only when MixUtils.isEquals accepts the response;
                        // otherwise an error toast appears and the icons are left unchanged.
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONObject value = response.getJSONObject("v");
                                // mic, hdmi-out and net are required: a missing one makes
                                // getBoolean throw, the catch only prints the trace, and init is
                                // not called. Keys read before the missing one have already
                                // updated their fields.
                                Mic = value.getBoolean("mic");
                                Video_out = value.getBoolean("hdmi-out");
                                // hdmi-in and dvi-in are read only if present; absent keys leave
                                // Video_in and Dvi_in untouched.
                                if (value.has("hdmi-in")) {
                                    Video_in = value.getBoolean("hdmi-in");
                                }
                                if (value.has("dvi-in")) {
                                    Dvi_in = value.getString("dvi-in");
                                }
                                Net = value.getBoolean("net");
                                Log.d(TAG, "GetInterfaceTest:  Mic = " + Mic + " Video_out = " + Video_out + "  Dvi_in = " + Dvi_in + "  Video_in = " + Video_in + "  Mic = " + Mic);
                                init("getInterface", stateViewModel.hardware.getValue());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.ToastError(GuideInterfaceDetectionActivity.this, getString(R.string.oneclick_detectiontitle));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure only shows the timeout toast; the flags and icons stay as
                // they were.
                ToastUtils.ToastError(GuideInterfaceDetectionActivity.this, getString(R.string.oneclick_detectiontitle_timeout));
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // A fresh check runs on every focus gain, not once per creation. C16 uses the publish and
        // observe path, and every other version uses the HTTP request.
        if (hasFocus) {
            if (TextUtils.equals(Constants.TERMINAL_VERSIONS, "C16")) {
                initTDevices();
            } else {
                GetInterfaceTest();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Pass state: shows the pass text and hides the tips panel; the visibility checks turn
     * repeated calls into no-ops.
     */
    private void interface_normal() {
        if (tv_interface_test.getVisibility() == View.GONE) {
            tv_interface_test.setVisibility(View.VISIBLE);
        }
        if (ll_error.getVisibility() == View.VISIBLE) {
            ll_error.setVisibility(View.GONE);
        }
    }

    private void interface_error() {
        if (tv_interface_test.getVisibility() == View.VISIBLE) {
            tv_interface_test.setVisibility(View.GONE);
        }
        if (ll_error.getVisibility() == View.GONE) {
            ll_error.setVisibility(View.VISIBLE);
        }
    }


    /**
     * "initView" only sets which port icons are visible. "getInterface" computes the verdict from
     * the flag fields and then switches icons to their normal images. Any other name does nothing.
     */
    private void init(String name, String version) {
        Log.i(TAG, "init: version>> " + version + " type>> " + name);
        switch (name) {
            case "initView":
                // Models without their own case fall to default, which shows HDMI-in and hides
                // DVI-in. T730 also shows the USB icon, but it has no case of its own in the
                // verdict below, so it uses the default rule there.
                switch (version) {
                    case "C8S":
                        iv_hdmi_in.setVisibility(View.VISIBLE);
                        iv_dvi_in.setVisibility(View.VISIBLE);
                        break;
                    case "C8":
                        iv_hdmi_in.setVisibility(View.GONE);
                        iv_dvi_in.setVisibility(View.VISIBLE);

                        break;
                    case "T730":
                        iv_hdmi_in.setVisibility(View.VISIBLE);
                        iv_dvi_in.setVisibility(View.GONE);
                        iv_usb2_in.setVisibility(View.VISIBLE);

                        break;
                    default:
                        iv_hdmi_in.setVisibility(View.VISIBLE);
                        iv_dvi_in.setVisibility(View.GONE);
                        break;
                }
                break;
            case "getInterface":
                switch (version) {
                    case "C8S":
                        // C8S needs every port good, and any dvi-in value other than "failure"
                        // counts as good, null included. Example: Net, Video_in, Video_out and Mic
                        // all true with Dvi_in "failure" gives the error panel.
                        if (Net && !"failure".equals(Dvi_in) && Video_in && Video_out && Mic) {
                            interface_normal();
                        } else {
                            interface_error();
                        }
                        break;
                    case "C8":
                        // C8 leaves HDMI-in out of the verdict, in line with the icon that
                        // initView hides for it.
                        if (Net && !"failure".equals(Dvi_in) && Video_out && Mic) {
                            interface_normal();
                        } else {
                            interface_error();
                        }
                        break;
                    default:
                        // Default requires Video_in, and that field only becomes true from an
                        // hdmi-in key, so a response without one keeps the verdict at error.
                        if (Net && Video_in && Video_out && Mic) {
                            interface_normal();
                        } else {
                            interface_error();
                        }
                        break;
                }

                // Icons are only switched to their normal image here; a false flag leaves whatever
                // image the icon already shows.
                if (Mic) {
                    if (TextUtils.equals(version, "P51") || TextUtils.equals(version, "CW30") || TextUtils.equals(version, "P53")) {
                        iv_mic_in.setImageDrawable(getResources().getDrawable(R.mipmap.in_default));
                    } else {
                        iv_mic_in.setImageDrawable(getResources().getDrawable(R.mipmap.in2_default));
                    }

                    Log.d(TAG, "mic_in_default");
                }

                if (Video_out) {
                    iv_hdmi_out.setImageDrawable(getResources().getDrawable(R.mipmap.hdmi_out_default));
                    Log.d(TAG, "hdmi_out_default");
                }

                // The same null rule applies as in the verdict: with no dvi-in key, the DVI icon
                // is also switched to normal, even where it is hidden.
                if (!"failure".equals(Dvi_in)) {
                    iv_dvi_in.setImageDrawable(getResources().getDrawable(R.mipmap.dvi_in_default));
                    Log.d(TAG, "dvi_in_default");
                }
                if (Video_in) {
                    iv_hdmi_in.setImageDrawable(getResources().getDrawable(R.mipmap.hdmi_in_default));
                    Log.d(TAG, "hdmi_in_default");
                }
                if (Net) {
                    iv_net.setImageDrawable(getResources().getDrawable(R.mipmap.net_default));
                    Log.d(TAG, "net_default");
                }
                Log.d(TAG, "init>> getInterface");
                break;
        }

    }

    @Override
    protected void onReceiveMsg(String obj) {
        try {
            JSONObject jsonObject = new JSONObject(obj);
            // Only messages with e equal to Network and service equal to HardWareInfo are handled.
            // Their value field holds a JSON string that Gson maps to InterfaceDetectionData. The
            // super call still runs for every message, since JSONException is caught before it.
            if (TextUtils.equals(jsonObject.getString("e"), "Network") && TextUtils.equals(jsonObject.getString("service"), "HardWareInfo")) {
                JSONObject v = jsonObject.getJSONObject("v");
                Log.i(TAG, "onReceiveMsg: HardWareInfo = " + v.toString());
                InterfaceDetectionData InterfaceData = gson.fromJson(v.getString("value"), InterfaceDetectionData.class);
                _interfaceData.postValue(InterfaceData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onReceiveMsg(obj);
    }

    private void initTDevices() {
        // Asks for hardware info; the HardWareInfo message parsed in onReceiveMsg is what the
        // observer below draws.
        Publisher.getInstance().publish("", "getHardWareInfo", "mediaservice", "");
        JSONObject netWorkInfoWithJson = CommonState.getInstance().getNetWorkInfoWithJson();
        netWorkStatus = false;
        if (netWorkInfoWithJson != null) {
            try {
                JSONObject v = netWorkInfoWithJson.getJSONObject("v");
                boolean conflict = v.getBoolean("conflict");
                boolean connected = v.getBoolean("connected");
                // The icon is first set from conflict alone and then overwritten by the branch
                // below, so only conflict false with connected true ends on net_default. Example:
                // with conflict false and connected false, it is set to net_default and then
                // replaced with net_error.
                iv_net.setImageDrawable(conflict ? getResources().getDrawable(R.mipmap.net_error) : getResources().getDrawable(R.mipmap.net_default));
                if (!conflict) {
                    if (connected) {
                        iv_net.setImageDrawable(getResources().getDrawable(R.mipmap.net_default));
                        // netWorkStatus is only set true here and is reset on every run, so it
                        // reflects the latest cached network state.
                        netWorkStatus = true;
                    } else {
                        iv_net.setImageDrawable(getResources().getDrawable(R.mipmap.net_error));
                    }
                } else {
                    iv_net.setImageDrawable(getResources().getDrawable(R.mipmap.net_error));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no cached network info the icon shows an error and netWorkStatus stays false,
            // so the verdict below can only be error.
            iv_net.setImageDrawable(getResources().getDrawable(R.mipmap.net_error));
        }

        // The observer is tied to this activity's lifecycle. LiveData delivers a value posted
        // earlier as soon as the activity is active, so a prior HardWareInfo result is drawn
        // without waiting for a new message.
        interfaceData.observe(this, interfaceDetectionData -> {

            // This path never shows the mic icon; the line-in icon appears in its place only when
            // hasLineIn is set.
            iv_mic_in.setVisibility(View.GONE);
            if (interfaceDetectionData.hasLineIn) {
                iv_line_in.setVisibility(View.VISIBLE);
                iv_line_in.setImageDrawable(interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus) ? getResources().getDrawable(R.mipmap.line_in_default) : getResources().getDrawable(R.mipmap.line_in_error));
            } else {
                iv_line_in.setVisibility(View.GONE);
            }

            // Each icon here is set to normal or error from the parsed data, unlike the HTTP path.
            iv_hdmi_in.setImageDrawable(interfaceDetectionData.isHdmiIn1Connected() ? getResources().getDrawable(R.mipmap.hdmi_in_default) : getResources().getDrawable(R.mipmap.hdmi_in_error));
            iv_hdmi_out.setImageDrawable(interfaceDetectionData.isHdmiOut1Connected() ? getResources().getDrawable(R.mipmap.hdmi_out_default) : getResources().getDrawable(R.mipmap.hdmi_out_error));
            iv_usb2_in.setImageDrawable(interfaceDetectionData.isUsbIn() ? getResources().getDrawable(R.mipmap.usb2_in) : getResources().getDrawable(R.mipmap.usb2_error));
            // The overall verdict also requires the cached network to be connected. It is not
            // driven by the hardware-info message alone.
            if (netWorkStatus && interfaceDetectionData.isConnected(interfaceDetectionData.lineInStatus) && interfaceDetectionData.isHdmiIn1Connected() && interfaceDetectionData.isHdmiOut1Connected() && interfaceDetectionData.isUsbIn()) {
                interface_normal();
            } else {
                interface_error();
            }
        });
    }
}
