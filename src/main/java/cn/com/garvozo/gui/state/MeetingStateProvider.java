/*
 * Holds the current meeting state as one app-wide LiveData singleton, with a second LiveData for
 * meeting details. onMeetingStateChange and onMeetingInfoChange take JSON, parse it with Gson and
 * post the result, so observers are notified on the main thread. An in-meeting state is published
 * only when a stored connect flag is already set, or when the call list shows a Connected call.
 * Every branch that publishes a state also sets the flag and a system property to match it.
 */
package cn.com.garvozo.gui.state;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.c9gui.legacy.bean.MeetingInfoBean;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;

import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The provider is itself the MeetingState LiveData, so observers subscribe directly to the
 * instance returned by getInstance.
 */
public class MeetingStateProvider extends MutableLiveData<MeetingState> {
    String TAG = getClass().getSimpleName();
    Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 会议信息
     */
    MutableLiveData<MeetingInfoBean> mCloudMeetingInfoLiveData;
    /**
     * The last parsed meeting info; it is replaced only when new JSON parses to a non-null bean.
     */
    MeetingInfoBean meetingInfoBean;
    boolean mLoginState = false;
    private static volatile MeetingStateProvider mInstance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock.
     */
    public static MeetingStateProvider getInstance() {
        if (mInstance == null) {
            synchronized (MeetingStateProvider.class) {
                if (mInstance == null) {
                    mInstance = new MeetingStateProvider();
                }
            }
        }
        return mInstance;
    }

    /**
     * A mirror of the last published state, assigned next to each postValue call.
     */
    MeetingState mMeetingState;

    Gson gson = new Gson();

    private MeetingStateProvider() {
        mMeetingState = new MeetingState();
        // postValue defers the update to the main thread, so getValue can still return null right
        // after construction; observers get this empty state once it is applied.
        postValue(mMeetingState);

        /**
         * 初始会议信息
         */
        meetingInfoBean = new MeetingInfoBean();
        mCloudMeetingInfoLiveData = new MutableLiveData<>();
        // Posting here is deferred in the same way, so getCurCloudMeetingInfo may return null
        // until the main thread applies this default bean.
        mCloudMeetingInfoLiveData.postValue(meetingInfoBean);
    }

    public void onMeetingStateChange(String json) {
        Log.d(TAG, "onMeetingStateChange() called with: json = [" + json + "]");
        // A null parse result leaves all state unchanged; malformed JSON throws out of this
        // method.
        MeetingState state = gson.fromJson(json, MeetingState.class);
        if (null != state) {
            Boolean meetingConnectStatus = Prefs.getBool("meetingConnectStatus", false);
            Log.i(TAG, "onMeetingStateChange: isInMeeting = " + state.isInMeeting() + ", MEETINGS_CONNECT_STATUS = " + meetingConnectStatus);
            // On an in-meeting report that has not been confirmed yet, the state is held back
            // until the call list confirms a call. If no entry is Connected, or the request fails,
            // nothing is published and mMeetingState keeps its old value.
            if (state.isInMeeting() && !meetingConnectStatus){
                // 未记录连接状态时，先查询呼叫列表确认已接通
                JsonObjectRequest requestCallList = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0",
                        null, response -> {
                    Log.i(TAG, "getCallList: " + response.toString());
                    // Only responses that pass MixUtils.isEquals are inspected; any other response
                    // is dropped without publishing.
                    if (MixUtils.isEquals(response)){
                        try {
                            JSONArray jsonArray = response.getJSONArray("v");
                            if (jsonArray.length() != 0){
                                // Each entry whose calling_state is Connected repeats the same
                                // publish, flag and property writes.
                                for (int i = 0; i <jsonArray.length(); i++){
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String calling_state = jsonObject.getString("calling_state");
                                    if (TextUtils.equals(calling_state, "Connected")){
                                        mMeetingState = state;
                                        postValue(state);
                                        Prefs.commitBool("meetingConnectStatus", true);
                                        SystemProperties.set("persist.vhd.key.skip_system", "true");
                                    }
                                }
                            }
                        } catch (JSONException jsonException) {
                            jsonException.printStackTrace();
                        }
                    }
                }, error -> {
                    Log.e(TAG, "getCallList: " + error.toString());
                });
                // The request is queued asynchronously, so this method returns before any state
                // from this branch is published.
                MyApp.getInstance().getRequest().add(requestCallList);
            } else if (state.isInMeeting() && meetingConnectStatus){
                mMeetingState = state;
                postValue(state);
                Prefs.commitBool("meetingConnectStatus", true);
                SystemProperties.set("persist.vhd.key.skip_system", "true");
            } else {
                mMeetingState = state;
                postValue(state);
                Prefs.commitBool("meetingConnectStatus", false);
                SystemProperties.set("persist.vhd.key.skip_system", "false");
            }
        }
    }

    /**
     * 获取会议信息
     */
    public void onMeetingInfoChange(String json) {

        Log.d(TAG, "onMeetingInfoChange() called with: json = [" + json + "]");
        // Unlike meeting state, info updates need no confirmation; a null parse keeps the previous
        // bean.
        MeetingInfoBean meetingInfoBean1 = gson.fromJson(json, MeetingInfoBean.class);
        if (meetingInfoBean1 != null) {
            meetingInfoBean = meetingInfoBean1;
            mCloudMeetingInfoLiveData.postValue(meetingInfoBean);
        }
    }

    public MeetingInfoBean getCurCloudMeetingInfo() {

        // This returns the last value the main thread has applied, which can lag behind a value
        // that was just posted.
        return mCloudMeetingInfoLiveData.getValue();
    }

    public void observeCloudMeetingInfo(LifecycleOwner lifecycleOwner, Observer<MeetingInfoBean> observer) {
        // LiveData removes this observer when lifecycleOwner is destroyed.
        mCloudMeetingInfoLiveData.observe(lifecycleOwner, observer);
    }

}
