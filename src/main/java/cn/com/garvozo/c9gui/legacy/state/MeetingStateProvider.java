/*
 * A single LiveData that publishes the current MeetingState, with a second LiveData that carries
 * cloud meeting info. It keeps a list of active call ids from CallCore and Update messages. The
 * first established call resets the state and marks a meeting active. When a cleared, missed or
 * call_list message empties the list, it marks no meeting and clears the recording flag.
 * initMeetingState seeds the state from a call-list query, and onMeetingStateChange replaces the
 * whole state from JSON and sets a system property. Mostly the same MeetingState object is changed
 * in place and posted again.
 */
package cn.com.garvozo.c9gui.legacy.state;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.IMessageHandler;
import cn.com.garvozo.c9gui.legacy.bean.MeetingInfoBean;
import cn.com.garvozo.gui.fragment.data.DebounceLiveData;

import com.google.gson.Gson;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.request.LoginRequest;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.json.JSONException;
import org.json.JSONObject;

public class MeetingStateProvider extends DebounceLiveData<MeetingState> implements IMessageHandler {
    String TAG = this.getClass().getSimpleName();
    private static volatile MeetingStateProvider mInstance;

    /**
     * Ids of calls that have been established and not yet ended. The contains check keeps
     * duplicates out, and only the list becoming empty or being empty decides the in-meeting
     * changes below.
     */
    private List<String> callId = new ArrayList<>();

    Handler mHandler =  new Handler(Looper.getMainLooper());

    boolean mLoginState = false;

    Gson gson = new Gson();
    private static final LoginRequest request = new LoginRequest();

    private final Logger logger = Logger.getLogger(TAG);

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

    MutableLiveData<MeetingInfoBean> mCloudMeetingInfoLiveData;

    MeetingInfoBean meetingInfoBean;


    /**
     * Both LiveData objects are seeded with postValue, so their values are set asynchronously, not
     * by the time the constructor returns.
     */
    private MeetingStateProvider() {
        mMeetingState = new MeetingState();
        postValue(mMeetingState);

        meetingInfoBean = new MeetingInfoBean();

        mCloudMeetingInfoLiveData = new MutableLiveData<>();

        mCloudMeetingInfoLiveData.postValue(meetingInfoBean);
    }

    @Override
    public String attentionService() {
        // Matches the three service names tested in handMessage: CallCore for cleared, established
        // and missed calls, and Update for call_list.
        return "CallCore,state,Update";
    }

    @Override
    public void handMessage(JSONObject msg) {
        Log.d(TAG, "handMessage() called with: msg = [" + msg + "]");
        logger.info("handMessage() called with: msg = [" + msg + "]");
        try {
            String service = msg.getString("service");
            String event = msg.getString("e");
            // Example: with active ids "a" and "b", clearing "a" leaves one id and only logs, and
            // clearing "b" then empties the list and publishes "not in meeting". Removing an
            // unknown id changes nothing, so an end message that arrives while the list is already
            // empty still runs the reset.
            if ("CallCore".equals(service) && "cleared_call".equals(event)) {
                Log.i(TAG, "handMessage: cleared_call");
                logger.info("handMessage: cleared_call");
                JSONObject jsonObject = msg.getJSONObject("v");
                String id = jsonObject.getString("id");
                callId.remove(id);
                if (callId.size() > 0) {
                    Log.i(TAG, "cleared_call: callId.size = " + callId.size());

                } else {
                    mMeetingState.setInMeeting(false);
                    mMeetingState.setmIsHost(false);
                    mMeetingState.setLastInCloudMeeting(false);
                    meetingInfoBean.setMeeting_ifrecord(false);
                    mCloudMeetingInfoLiveData.postValue(meetingInfoBean);
                    postValue(mMeetingState);
                }

            }else if("CallCore".equals(service) && "established_call".equals(event)){
                Log.i(TAG, "handMessage: established_call");
                logger.info("handMessage: established_call");
                JSONObject jsonObject = msg.getJSONObject("v");
                String id = jsonObject.getString("id");
                // Only the first concurrent call resets the state. The host flag comes from
                // mcuState and is true only when that value is Boolean TRUE, so null counts as
                // false. The state is posted before the id is added, and later calls only add
                // their id.
                if(callId.size() == 0){
                    mMeetingState.clearCloudState();
                    mMeetingState.setmIsHost(Boolean.TRUE.equals(CallEventHandler.getInstance().mcuState.getValue()));
                    mMeetingState.setLastInCloudMeeting(false);
                    mMeetingState.setInMeeting(true);
                    mMeetingState.setmMeetingNum("");
                    postValue(mMeetingState);

                }
                if(!callId.contains(id)){
                    callId.add(id);
                }


            }else if("CallCore".equals(service) && "missed_call".equals(event)){
                Log.i(TAG, "handMessage: missed_call");
                logger.info("handMessage: missed_call");
                JSONObject jsonObject = msg.getJSONObject("v");
                String id = jsonObject.getString("id");
                callId.remove(id);
                if (callId.size() > 0) {
                    Log.i(TAG, "missed_call: callId.size = " + callId.size());

                } else {
                    mMeetingState.setInMeeting(false);
                    mMeetingState.setmIsHost(false);
                    mMeetingState.setLastInCloudMeeting(false);
                    meetingInfoBean.setMeeting_ifrecord(false);
                    mCloudMeetingInfoLiveData.postValue(meetingInfoBean);
                    postValue(mMeetingState);
                }


            }else if("Update".equals(service) && "call_list".equals(event)){
                Log.i(TAG, "handMessage: call_list");
                logger.info("handMessage: call_list");
                JSONObject jsonObject = msg.getJSONObject("v");
                String id = jsonObject.getString("id");
                callId.remove(id);
                if (callId.size() > 0) {
                    Log.i(TAG, "call_list: callId.size = " + callId.size());

                } else {
                    mMeetingState.setInMeeting(false);
                    mMeetingState.setmIsHost(false);
                    mMeetingState.setLastInCloudMeeting(false);
                    meetingInfoBean.setMeeting_ifrecord(false);
                    mCloudMeetingInfoLiveData.postValue(meetingInfoBean);
                    postValue(mMeetingState);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    MeetingState mMeetingState;

    /**
     * Changes the shared state without posting it, so observers only see these values on the next
     * post. The call-id list and the last-cloud flag are left unchanged.
     */
    public void resetState() {
        mMeetingState.clearCloudState();
        mMeetingState.setInMeeting(false);
        mMeetingState.setmMeetingNum("");
        mMeetingState.setmIsHost(false);
        mMeetingState.setmIsAudioCall(false);
    }

    public void initMeetingState() {
        Log.d(TAG, "initMeetingState() called");
        logger.info("initMeetingState() called");
        request.getCallList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> callListData) {
                // A meeting counts as active exactly when the list is non-empty. The URI and
                // meeting number come from the first entry only, and both stay empty for an empty
                // list or a null first entry. The call-id list is not touched here.
                mMeetingState.setInMeeting(callListData.size() > 0);

                String uri = "";
                String conferenceNum = "";
                if (callListData.size() > 0) {
                    if (callListData.get(0) != null) {
                        uri = callListData.get(0).uri;
                        conferenceNum = callListData.get(0).conferenceNum;
                    }
                }
                // The last join counts as a cloud meeting only when the URI matches one of these
                // two fixed SIP URIs exactly.
                boolean b = TextUtils.equals(uri, "sip:+86125339") || TextUtils.equals(uri, "sip:125339@ims.ge.chinamobile.com");
                mMeetingState.setLastInCloudMeeting(b);
                mMeetingState.setmMeetingNum(conferenceNum);
                postValue(mMeetingState);
            }

            @Override
            public void onFail(RequestException e) {
                // On failure it only logs, and the existing state is neither changed nor posted.
                Log.e(TAG, "onErrorResponse: " + e.getMessage());
            }
        });

    }


    /**
     * Gson builds a fresh MeetingState through its no-argument constructor, so keys absent from
     * the JSON keep their defaults. Gson sets fields directly, so the VilinConfig call in the
     * cloud id setter is not run. Gson returns null for empty input, which leaves everything
     * unchanged, while malformed JSON throws out of this method.
     */
    public void onMeetingStateChange(String json) {
        Log.d(TAG, "onMeetingStateChange() called with: json = [" + json + "]");
        MeetingState meetingState = gson.fromJson(json, MeetingState.class);
        if (meetingState != null) {
            mMeetingState = meetingState;

            postValue(meetingState);

            // The persisted property tracks the in-meeting flag of the state just received: "true"
            // while in a meeting and "false" otherwise.
            if (meetingState.isInMeeting()) {
                SystemProperties.set("persist.vhd.key.skip_system", "true");
            } else {
                SystemProperties.set("persist.vhd.key.skip_system", "false");
            }
        }
    }

    /**
     * Returns the LiveData's current value, which can still be null until the constructor's
     * postValue has been processed on the main thread.
     */
    public MeetingInfoBean getCurCloudMeetingInfo() {
        return mCloudMeetingInfoLiveData.getValue();
    }

    public void observeCloudMeetingInfo(LifecycleOwner owner, Observer<MeetingInfoBean> observer) {
        mCloudMeetingInfoLiveData.observe(owner, observer);
    }

    /**
     * Unlike observe, this registration is not tied to any lifecycle, so the observer stays
     * attached until it is removed.
     */
    public void observeCloudMeetingInfoForever(Observer<MeetingInfoBean> observer) {
        mCloudMeetingInfoLiveData.observeForever(observer);
    }

}
