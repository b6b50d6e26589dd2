/*
 * Keeps the device's last-known status as JSON snapshots (network, audio in, audio out, SIP, GK,
 * cloud video) in one lazily created singleton. Two sources fill them: pushed messages routed
 * through handMessage, and HTTP GET requests started by refreshStateManual. Every request runs
 * asynchronously, so refreshStateManual returns before any state changes, and responses can arrive
 * in any order and interleave with pushed messages for the same snapshot. Some responses replace a
 * snapshot, while others parse single values (auto-answer, volumes, mute flags, USB, model) into a
 * StateViewModel taken from the application-scoped ViewModelProvider. A failed snapshot request
 * resets that snapshot to null, so readers must expect null.
 */
package cn.com.garvozo.gui.state;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.base.CommonViewModel.StateViewModel;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.message.IMessageHandler;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.RequestManager;
import cn.com.garvozo.gui.utils.MixUtils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As an IMessageHandler, attentionService names the services this class wants, and each of those
 * names has a matching case in handMessage's first switch.
 */
public class CommonState implements IMessageHandler {
    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile CommonState mInstance = null;
    String TAG = getClass().getSimpleName();
    /**
     * The snapshot fields start as null and stay null until a message or response arrives; a
     * request error sets them back to null.
     */
    JSONObject networkInfo = null;
    JSONObject audioInInfo = null;
    JSONObject audioOutInfo = null;
    JSONObject sipInfo = null;
    JSONObject gkInfo = null;
    JSONObject cloudInfo = null;

    /**
     * Observable battery values start at 0 for capacity and 1 for status.
     */
    public MutableLiveData<Integer> batteryCapacity;
    public MutableLiveData<Integer> batterystatus;
    private final ViewModelProvider viewModelProvider;
    private final StateViewModel stateViewModel;

    private CommonState() {
        // Built from the application object, so the StateViewModel it returns is the same instance
        // for anyone who asks the same owner for StateViewModel.class, and it lives as long as
        // that owner.
        viewModelProvider = new ViewModelProvider(MyApp.getInstance());
        stateViewModel = viewModelProvider.get(StateViewModel.class);
        batteryCapacity = new MutableLiveData<>();
        // postValue only schedules the update on the main thread, so getValue() called right after
        // construction can still return null.
        batteryCapacity.postValue(0);
        batterystatus = new MutableLiveData<>();
        batterystatus.postValue(1);
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each building
     * an instance.
     */
    public static CommonState getInstance() {
        if (mInstance == null) {
            synchronized (CommonState.class) {
                if (mInstance == null) {
                    mInstance = new CommonState();
                }
            }
        }
        return mInstance;
    }

    /**
     * Getters return the stored object itself, not a copy, so changes a caller makes to it are
     * seen by every other reader; any of them may return null.
     */
    public JSONObject getNetWorkInfoWithJson() {
        return networkInfo;
    }

    public JSONObject getAudioInInfoWithJson() {
        return audioInInfo;
    }

    public JSONObject getSipInfoWithJson() {
        return sipInfo;
    }

    public JSONObject getGkInfoWithJson() {
        return gkInfo;
    }

    public JSONObject getCloudInfoWithJson() {
        return cloudInfo;
    }

    /**
     * Setters accept null, and the request error handlers use null to mean the status is unknown.
     */
    public void setNetworkInfoWithJson(JSONObject networkInfo) {
        Log.i(TAG, "setNetworkInfoWithJson: ------>  networkInfo = " + networkInfo);
        this.networkInfo = networkInfo;
    }

    public void setAudioInInfoWithJson(JSONObject audioInInfo) {
        Log.i(TAG, "setAudioInInfoWithJson: ------>  audioInInfo = " + audioInInfo);
        this.audioInInfo = audioInInfo;
    }

    public void setAudioOutInfoWithJson(JSONObject audioOutInfo) {
        Log.i(TAG, "setAudioOutInfoWithJson: ------>  audioOutInfo = " + audioOutInfo);
        this.audioOutInfo = audioOutInfo;
    }

    public void setSipInfoWithJson(JSONObject sipInfo) {
        this.sipInfo = sipInfo;
    }

    public void setGkInfoWithJson(JSONObject gkInfo) {
        this.gkInfo = gkInfo;
    }

    public void setCloudInfoWithJson(JSONObject cloudInfo) {
        this.cloudInfo = cloudInfo;
    }

    @Override
    public String attentionService() {
        return "SettingsChanged,Network,SIP,CloudVideo,GK,VolumeOut";
    }

    @Override
    public void handMessage(JSONObject msg) {
        String service = null;
        String e = null;
        try {
            service = msg.getString("service");
            e = msg.getString("e");

            // The service name is mapped to an index first and the index is acted on second; a
            // service not listed keeps -1 and reaches the default branch, which only logs.
            int index = -1;  // 定义索引变量并设置默认值为-1
            switch (service) {
                case "SettingsChanged":
                    index = 1;
                    break;
                case "Network":
                    index = 2;
                    break;
                case "VolumeOut":
                    index = 0;
                    break;
                case "GK":
                    index = 4;
                    break;
                case "SIP":
                    index = 3;
                    break;
                case "CloudVideo":
                    index = 5;
                    break;
            }

            switch (index) {
                case 0:
                    // VolumeOut messages replace the audio-out snapshot whatever their "e" value
                    // is; the same slot is also written by SettingsChanged/AudioOut messages and
                    // by getOutputQuery.
                    setAudioOutInfoWithJson(msg);
                    break;
                case 1:
                    // For SettingsChanged the "e" value picks the snapshot: AudioIn goes to
                    // audioInInfo, AudioOut to audioOutInfo, and any other value only logs.
                    if (TextUtils.equals("AudioIn", e)) {
                        setAudioInInfoWithJson(msg);
                    } else if (TextUtils.equals("AudioOut", e)) {
                        setAudioOutInfoWithJson(msg);
                    }else {
                        Log.d(TAG, "unknown msg SettingsChanged");
                    }
                    break;
                case 2:
                    if (TextUtils.equals("StatusChanged", e)) {
                        setNetworkInfoWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg Network");
                    }
                    break;
                case 3:
                    // SIP, GK and CloudVideo messages are stored only when "e" is exactly
                    // "status".
                    if (TextUtils.equals("status", e)) {
                        setSipInfoWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg Network");
                    }
                    break;
                case 4:
                    if (TextUtils.equals("status", e)) {
                        setGkInfoWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg Network");
                    }
                    break;
                case 5:
                    if (TextUtils.equals("status", e)) {
                        setCloudInfoWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg Network");
                    }
                    break;
                default:
                    Log.d(TAG, "unknown msg");
                    break;
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Starts eleven independent requests and returns at once. Call order does not fix the order of
     * results. A request whose error handler clears a snapshot can leave it null even if a pushed
     * message filled it just before.
     */
    public void refreshStateManual() {
        Log.i(TAG, "refreshStateManual() called");
        getRequestInfo();
        initNetWorkInfo();
        getInputQuery(); // 更新StateViewModel#volumeInput
        getInMute();
        getOutputQuery(); // 更新StateViewModel#volumeOutput
        getOutMute();
        getUSBStatus(); // 更新StateViewModel#usb
        getSipStatus();
        getGkStatus();
        getCloudStatus();
        getModeInfo(); // 更新StateViewModel#hardware
    }

    /**
     * Reads the general settings list under "v", where each entry has a type "t", key "k" and
     * value "v". Only an entry with t "toggle" and k "auto-answer" changes state, through
     * setAutoAnswer. Example: {"t":"toggle","k":"auto-answer","v":true} sets auto-answer to true.
     * Unlike most handlers here, this one has no MixUtils.isEquals check.
     */
    private void getRequestInfo() {
        String url =  API.IP + "/api/v1/general-settings/get/0/";
        Log.i(TAG, "getRequestInfo: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getRequestInfo: " + response.toString());
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // A JSONException on any entry, such as a toggle whose "v" is not
                                // a boolean, ends the loop, so entries after it are skipped.
                                String t = jsonObject.getString("t");
                                int index = -1;  // 定义索引变量并设置默认值为-1
                                switch (t) {
                                    case "toggle":
                                        index = 0;
                                        break;
                                }
                                switch (index) {
                                    case 0:
                                        String k = jsonObject.getString("k");
                                        boolean v = jsonObject.getBoolean("v");
                                        if (k.equals("auto-answer")) {
                                            stateViewModel.setAutoAnswer(v);
                                        }
                                        break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error auto-answer keeps its previous value in the view model.
                Log.e(TAG, "/api/v1/general-settings/get/0/ onErrorResponse: " + error.getMessage());
            }
        });
        // Volley's DefaultRetryPolicy(2000, 3, 1.0f) starts with a 2000 ms timeout and allows 3
        // retries; with multiplier 1.0 the timeout doubles on each retry (2000, 4000, 8000, 16000
        // ms), so up to four attempts run before the error listener fires.
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * This request goes through RequestManager's callback, not the request queue and retry policy
     * the other methods use. The response's toString() is parsed into a new JSONObject; a body
     * that does not parse is printed and leaves networkInfo unchanged, while a request error
     * clears it to null.
     */
    private void initNetWorkInfo() {
        String url = API.IP + "/api/v1/network/status/";
        Log.i(TAG, "initNetWorkInfo: url>> " + url);
        RequestManager.getAsyncRequest(url, new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "initNetWorkInfo: " + response.toString());
                try {
                    JSONObject object = new JSONObject(response.toString());
                    setNetworkInfoWithJson(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                Log.e(TAG, "/api/v1/network/status/ onErrorResponse: " + error.getMessage());
                setNetworkInfoWithJson(null);
            }
        });
    }

    /**
     * Responses that fail MixUtils.isEquals are ignored entirely. A passing response is stored as
     * the audio-in snapshot before parsing, so the snapshot updates even if parsing later throws.
     * Example: "v":[{"k":"input-gain","v":7}] calls setVolumeInput(7). If several entries carry
     * input-gain, the last one wins.
     */
    private void getInputQuery() {
        String url = API.IP + "/api/v1/preferences/audioin/get/0/";
        Log.i(TAG, "getInputQuery: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getInputQuery: " + response.toString());
                        if (MixUtils.isEquals(response)) {
                            setAudioInInfoWithJson(response);
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // 判断key是否为input-gain
                                    if (jsonObject.getString("k").equals("input-gain")) {
                                        stateViewModel.setVolumeInput(jsonObject.getInt("v"));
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
                // An error clears the audio-in snapshot but leaves the view model's input volume
                // as it was.
                setAudioInInfoWithJson(null);
                Log.e(TAG, "/api/v1/preferences/audioin/get/0/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Reads the input mute flag from an object under "v" with the boolean "mute-in". A response
     * that fails MixUtils.isEquals, a body without that field, or a request error all leave the
     * view model's mute value unchanged.
     */
    private void getInMute() {
        String url = API.IP + "/api/v1/preferences/audioin/get/0/";
        Log.i(TAG, "getInMute: url>> " + url);
        url = API.IP + "/api/v1/preferences/audioin/status/get/";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getInMute: " + response.toString());
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("v");
                                boolean mute = jsonObject.getBoolean("mute-in");
                                stateViewModel.setInputMute(mute);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/preferences/audioin/status/get/ onErrorResponse: " + error);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Same flow as getInputQuery for output. A passing response replaces the audio-out snapshot
     * first, and the last entry keyed "output-gain" sets the output volume. An error clears only
     * the snapshot.
     */
    private void getOutputQuery() {
        String url = API.IP + "/api/v1/preferences/audioout/get/0/";
        Log.i(TAG, "getOutputQuery: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getOutputQuery: " + response.toString());
                        if (MixUtils.isEquals(response)) {
                            setAudioOutInfoWithJson(response);
                            try {
                                JSONArray jsonArray = response.getJSONArray("v");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    // 判断key是否为output-gain
                                    if (jsonObject.getString("k").equals("output-gain")) {
                                        stateViewModel.setVolumeOutput(jsonObject.getInt("v"));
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
                setAudioOutInfoWithJson(null);
                Log.e(TAG, "/api/v1/preferences/audioout/get/0/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Reads the boolean "mute-out" from the object under "v" into setOutputMute. A response that
     * fails MixUtils.isEquals, a parse error or a request error leaves the previous mute value in
     * place.
     */
    private void getOutMute() {
        String url = API.IP + "/api/v1/preferences/audioin/get/0/";
        Log.i(TAG, "getOutMute: url>> " + url);
        url = API.IP + "/api/v1/preferences/audioout/status/get/";
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getOutMute: " + response.toString());
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("v");
                                boolean mute = jsonObject.getBoolean("mute-out");
                                stateViewModel.setOutputMute(mute);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/preferences/audioout/status/get/ onErrorResponse: " + error);
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * A request error, or a body without a boolean v."usb-is-mounted", leaves the usb flag in the
     * view model unchanged.
     */
    private void getUSBStatus() {
        String url = API.IP + "/api/v1/usb_status/get/";
        Log.i(TAG, "getUSBStatus: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // There is no MixUtils.isEquals check here. Any response carrying
                        // v."usb-is-mounted" updates the usb flag.
                        Log.i(TAG, "getUSBStatus: " + response.toString());
                        try {
                            JSONObject jsonObject = response.getJSONObject("v");
                            boolean usbMounted = jsonObject.getBoolean("usb-is-mounted");
                            stateViewModel.setUsb(usbMounted);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/usb_status/get/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * The whole response replaces the SIP snapshot with no MixUtils.isEquals check and no parsing,
     * so any successful body is stored as-is; an error clears it to null.
     */
    private void getSipStatus() {
        String url = API.IP + "/api/v1/account/sip/status/get/";
        Log.i(TAG, "getSipStatus: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        setSipInfoWithJson(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setSipInfoWithJson(null);
                Log.e(TAG, "/api/v1/account/sip/status/get/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Same pattern as getSipStatus for the GK snapshot: any successful body replaces it, and an
     * error clears it.
     */
    private void getGkStatus() {
        String url = API.IP + "/api/v1/account/gk/status/get/";
        Log.i(TAG, "getGkStatus: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getGkStatus: " + response.toString());
                        setGkInfoWithJson(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setGkInfoWithJson(null);
                Log.e(TAG, "/api/v1/account/gk/status/get/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Same pattern for the cloud video snapshot: any successful body replaces it, and an error
     * clears it.
     */
    private void getCloudStatus() {
        String url = API.IP + "/api/v1/account/cloudvideo/status/get/";
        Log.i(TAG, "getCloudStatus: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getCloudStatus: " + response.toString());
                        setCloudInfoWithJson(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setCloudInfoWithJson(null);
                Log.e(TAG, "/api/v1/account/cloudvideo/status/get/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Sets the hardware value from the string v.model, only when the response passes
     * MixUtils.isEquals; a parse error or request error keeps the earlier value.
     */
    private void getModeInfo() {
        String url = API.IP + "/api/v1/model/get/";
        Log.i(TAG, "getModeInfo: url>> " + url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getModeInfo:" + response.toString());
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("v");
                                stateViewModel.setHardware(jsonObject.getString("model"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/model/get/ onErrorResponse: " + error.getMessage());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(2000, 3, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

}
