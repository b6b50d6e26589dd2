/*
 * Keeps the latest device status snapshots (network, input and output mute, SIP, GK, USB and call
 * options) as JSON objects in one process-wide instance. Values arrive two ways. Pushed messages
 * reach handMessage and are sorted by their "service" and "e" keys, and the whole message is
 * stored. refreshStateManual sends asynchronous queries, and each callback stores the response
 * body, a small locally built object, or null on failure. Getters return whatever was stored last,
 * so callers must handle null and the shape depends on where the value came from. The MCU query is
 * the exception: it publishes to CallEventHandler's mcuState rather than to a field here.
 */
package cn.com.garvozo.c9gui.legacy.state;

import android.text.TextUtils;
import android.util.Log;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.RequestManager;
import cn.com.garvozo.c9gui.legacy.request.inter.Callback;

import com.zalmezo.conf.request.Audio;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonState implements IMessageHandler {
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed object.
     */
    private static volatile CommonState mInstance;
    String TAG = this.getClass().getSimpleName();

    /**
     * Each snapshot is null until its first event or reply, and goes back to null when its refresh
     * query fails. A pushed value is the full message with "service" and "e" keys, while a queried
     * value is the raw response.
     */
    JSONObject networkInfo = null;
    JSONObject audioInMute = null;
    JSONObject audioOutMute = null;
    JSONObject sipInfo = null;
    JSONObject gkInfo = null;
    JSONObject usbStatus = null;
    JSONObject autoAnswer = null;

    private Audio audio = new Audio();

    private CommonState() {

    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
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

    public JSONObject getNetWorkInfoWithJson() {
        return networkInfo;
    }

    public JSONObject getAudioInMuteWithJson() {
        return audioInMute;
    }
    public JSONObject getAudioOutMuteWithJson() {
        return audioOutMute;
    }
    public JSONObject getSipInfoWithJson() {
        return sipInfo;
    }
    public JSONObject getGkInfoWithJson() {
        return gkInfo;
    }
    public JSONObject getUsbStatusWithJson() {
        return usbStatus;
    }
    public JSONObject getAutoAnswerWithJson() {
        return autoAnswer;
    }


    public void setNetworkInfoWithJson (JSONObject jsonObject) {
        networkInfo = jsonObject;
    }

    public void setAudioInMuteWithJson(JSONObject jsonObject){
        audioInMute = jsonObject;
    }
    public void setAudioOutMuteWithJson(JSONObject jsonObject){
        audioOutMute = jsonObject;
    }
    public void setSipInfoWithJson(JSONObject jsonObject){
        sipInfo = jsonObject;
    }
    public void setGkInfoWithJson(JSONObject jsonObject){
        gkInfo = jsonObject;
    }
    public void setUsbStatusWithJson(JSONObject jsonObject){
        usbStatus = jsonObject;
    }
    public void setAutoAnswerWithJson(JSONObject jsonObject){
        autoAnswer = jsonObject;
    }


    @Override
    public void handMessage(JSONObject msg) {
        try {
            String service = msg.getString("service");
            String event = msg.getString("e");
            switch (service){
                case "Network":
                        if (TextUtils.equals("StatusChanged", event)) {
                            setNetworkInfoWithJson(msg);
                        } else {
                            Log.d(TAG, "unknown msg");
                        }
                    break;
                // Both audio services store the message whatever its event is, unlike the other
                // cases, which filter on the event name.
                case "AudioIn":
                    setAudioInMuteWithJson(msg);
                    break;
                case "AudioOut":
                    setAudioOutMuteWithJson(msg);
                    break;
                case "SIP":
                    if (TextUtils.equals("status", event)) {
                        setSipInfoWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg");
                    }
                    break;
                case "GK":
                    if (TextUtils.equals("status", event)) {
                        setGkInfoWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg");
                    }
                    break;
                case "USB":
                    if (TextUtils.equals("status", event)) {
                        setUsbStatusWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg");
                    }
                    break;
                // The auto-answer snapshot is taken from a settings-changed message whose event is
                // "CallOptions", so it holds that whole message.
                case "SettingsChanged":
                    if (TextUtils.equals("CallOptions", event)) {
                        setAutoAnswerWithJson(msg);
                    } else {
                        Log.d(TAG, "unknown msg");
                    }
                    break;
                default:
                    Log.d(TAG, "unknown msg");
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String attentionService() {
        return "AudioIn, AudioOut, Network, SIP, GK, USB, SettingsChanged";
    }

    /**
     * The eight queries are sent back to back and do not wait for one another, so replies can land
     * in any order. Each reply overwrites only its own snapshot, and whichever of a reply or a
     * pushed event is applied last wins.
     */
    public void refreshStateManual(){
        Log.i(TAG, "refreshStateManual: ");
        initNetWorkInfo();
        getInMute();
        getOutMute();
        getGkStatus();
        getSipStatus();
        getUsbStatus();
        getAutoAnswer();
        getMcu();
    }

    private void initNetWorkInfo(){
        RequestManager.getAsyncRequest("/api/v1/network/status/", new Callback() {
            @Override
            public void onResponse(Object json) {
                try {
                    Log.i(TAG, "initNetWorkInfo: " + json.toString());
                    JSONObject msg = new JSONObject(json.toString());
                    setNetworkInfoWithJson(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                setNetworkInfoWithJson(null);
            }
        });

    }

    private void getInMute(){
        audio.getInMute(new Request.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean isInMute) {
                // Builds a one-key object, for example {"mute-in":true}, so this snapshot has a
                // different shape from a pushed AudioIn message.
                JSONObject muteJson  = new JSONObject();
                try {
                    muteJson.put("mute-in", isInMute);
                    setAudioInMuteWithJson(muteJson);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFail(RequestException e) {
                setAudioInMuteWithJson(null);
            }
        });
    }

    private void getOutMute(){
        audio.getOutMute(new Request.Callback<Boolean>() {

            @Override
            public void onSuccess(Boolean isOutMute) {
                // Same approach as the input side, under the key "mute-out".
                JSONObject muteJson  = new JSONObject();
                try {
                    muteJson.put("mute-out", isOutMute);
                    setAudioOutMuteWithJson(muteJson);
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFail(RequestException e) {
                setAudioOutMuteWithJson(null);
            }
        });
    }

    private void getGkStatus(){
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,  "/api/v1/account/gk/status/get/", null, response -> {
            Log.i(TAG, "getGkStatus: " + response.toString());
            setGkInfoWithJson(response);
        }, error -> {
            setGkInfoWithJson(null);
        });
        // The request only runs once it is added to the app's shared request queue, and the
        // lambdas above fire later from there.
        MyApp.get().getRequest().add(request);
    }

    private void getSipStatus(){
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,  "/api/v1/account/sip/status/get/", null, response -> {
            Log.i(TAG, "getSipStatus: " + response.toString());
            setSipInfoWithJson(response);
        }, error -> {
            setSipInfoWithJson(null);
        });
        MyApp.get().getRequest().add(request);
    }
    private void getUsbStatus(){
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,  "/api/v1/usb_status/get/", null, response -> {
            Log.i(TAG, "getAutoAnswer: " + response.toString());
            setUsbStatusWithJson(response);
        }, error -> {
            setUsbStatusWithJson(null);
        });
        MyApp.get().getRequest().add(request);
    }

    private void getAutoAnswer(){
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,  "/api/v1/general-settings/get/0/", null, response -> {
            Log.i(TAG, "getAutoAnswer: " + response.toString());
            setAutoAnswerWithJson(response);
        }, error -> {
            setAutoAnswerWithJson(null);
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Proceeds only when HttpParams.getJSONString on the response gives "0". It then scans the "v"
     * array of {"k","v"} pairs. Example:
     * [{"k":"enable-mcu","v":false},{"k":"enable-try-out-mcu","v":true}] posts true. A missing key
     * counts as false, and if a key repeats, the last entry wins. Any other result posts nothing,
     * so mcuState keeps its old value. A network error posts false.
     */
    private void getMcu(){
        JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET,  "/api/v1/preferences/emcu/get/0/", null, response -> {
            if(HttpParams.getJSONString(response.toString()).equals("0")){
                try {
                    JSONArray jsonArray = response.getJSONArray("v");
                    boolean enableTryOutMcu = false;
                    boolean enableMcu = false;
                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if(jsonObject.getString("k").equals("enable-try-out-mcu")){
                            enableTryOutMcu = jsonObject.getBoolean("v");
                        }
                        if(jsonObject.getString("k").equals("enable-mcu")){
                            enableMcu = jsonObject.getBoolean("v");
                        }
                    }
                    // postValue may be called from any thread, and LiveData delivers the value to
                    // observers on the main thread.
                    CallEventHandler.getInstance().mcuState.postValue(enableTryOutMcu || enableMcu);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, error -> {
            CallEventHandler.getInstance().mcuState.postValue(false);
        });
        MyApp.get().getRequest().add(request);
    }

}
