/*
 * Shows live statistics for the current call and refreshes them on a timer. onViewCreated binds
 * the labels and starts a main-thread loop that runs at once and then every requestInterval ms.
 * Each run fetches the call list, then fetches conference info for that call's id, and
 * parseConfInfo writes the send and receive figures into the labels. A key listener is registered
 * with the host activity in initData, and it hides this fragment on back. onDestroyView clears the
 * stored theme, unregisters the listener and stops the loop.
 */
package cn.com.garvozo.gui.fragment.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.activity.detect.calldetails.ConferenceInfo;
import cn.com.garvozo.gui.activity.detect.calldetails.GetCallList;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.state.MeetingState;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import com.zalmezo.device_manger.utils.Prefs;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentControlDetails extends BaseFragment {
    /**
     * These call labels show the call URI and protocol after CloudConferenceUtils.removeStr. The
     * theme pair below stays at its layout visibility until the meeting state observer shows it.
     */
    private TextView mTvSendCallNum;
    private TextView tv_send_call_value;
    private TextView tvConfTheme;
    private TextView tvConfThemeValue;
    /**
     * Each Send/Receive pair from here down is filled only by parseConfInfo, from the matching
     * transmitted and receive getters.
     */
    private TextView mTvVideoBwSend;
    private TextView mTvVideoBwReceive;
    private TextView mTvVideoBitrateSend;
    private TextView mTvVideoBitrateReceive;
    private TextView mTvVideoProtocolSend;
    private TextView mTvVideoProtocolReceive;
    private TextView mTvVideoResolutionSend;
    private TextView mTvVideoResolutionReceive;
    private TextView mTvVideoFramerateSend;
    private TextView mTvVideoFramerateReceive;
    private TextView mTvPresentationBwSend;
    private TextView mTvPresentationBwReceive;
    private TextView mTvPresentationBitrateSend;
    private TextView mTvPresentationBitrateReceive;
    private TextView mTvPresentationProtocolSend;
    private TextView mTvPresentationProtocolReceive;
    private TextView mTvPresentationResolutionSend;
    private TextView mTvPresentationResolutionReceive;
    private TextView mTvPresentationFramerateSend;
    private TextView mTvPresentationFramerateReceive;
    private TextView mTvAudioProtocolSend;
    private TextView mTvAudioProtocolReceive;
    private TextView mTvAudioBitrateSend;
    private TextView mTvAudioBitrateReceive;
    private TextView mTvCryptoSecuredSend;
    private TextView mTvCryptoSecuredReceive;
    private TextView mTvCallBwSend;
    private TextView mTvCallBwReceive;
    private TextView mTvJitterSend;
    private TextView mTvJitterReceive;
    private TextView mTvLostPkgSend;
    private TextView mTvLostPkgReceive;

    @Override
    public View initView(LayoutInflater inflater) {
        // The layout is inflated with no parent. The labels are therefore looked up later in
        // onViewCreated through getView(), not here.
        return inflater.inflate(R.layout.fragment_conference_details, null);
    }

    @Override
    public void initData() {

        // The cast requires the host to be a ConferenceControlActivity. The matching unregister
        // happens in onDestroyView.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
    }

    /**
     * Poll period in milliseconds. Each run reschedules itself this long after it fires, without
     * waiting for the previous requests to finish, so a slow response can overlap the next poll.
     */
    private int requestInterval = 3000;

    /**
     * The runnable belongs to the fragment instance and survives view recreation. The handler is
     * reset to null in onDestroyView, which lets a new view start a fresh loop.
     */
    private Runnable mRequestCallInfoRunnable;
    private Handler mRequestCallInfoHandler;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This findViewById is the class's own helper built on getView(), which already returns
        // the inflated view at this point.
        mTvSendCallNum = findViewById(R.id.tv_send_call_number);
        tv_send_call_value = findViewById(R.id.tv_send_call_value);
        //会议主题
        tvConfTheme = findViewById(R.id.tv_conf_theme);
        tvConfThemeValue = findViewById(R.id.tv_conf_theme_value);

        mTvVideoBwSend = findViewById(R.id.tv_video_bw_send);
        mTvVideoBwReceive = findViewById(R.id.tv_video_bw_receive);
        mTvVideoBitrateSend = findViewById(R.id.tv_video_bitrate_send);
        mTvVideoBitrateReceive = findViewById(R.id.tv_video_bitrate_receive);
        mTvVideoProtocolSend = findViewById(R.id.tv_video_protocol_send);
        mTvVideoProtocolReceive = findViewById(R.id.tv_video_protocol_receive);
        mTvVideoResolutionSend = findViewById(R.id.tv_video_resolution_send);
        mTvVideoResolutionReceive = findViewById(R.id.tv_video_resolution_receive);
        mTvVideoFramerateSend = findViewById(R.id.tv_video_framerate_send);
        mTvVideoFramerateReceive = findViewById(R.id.tv_video_framerate_receive);

        mTvPresentationBwSend = findViewById(R.id.tv_presentation_bw_send);
        mTvPresentationBwReceive = findViewById(R.id.tv_presentation_bw_receive);
        mTvPresentationBitrateSend = findViewById(R.id.tv_presentation_bitrate_send);
        mTvPresentationBitrateReceive = findViewById(R.id.tv_presentation_bitrate_receive);
        mTvPresentationProtocolSend = findViewById(R.id.tv_presentation_protocol_send);
        mTvPresentationProtocolReceive = findViewById(R.id.tv_presentation_protocol_receive);
        mTvPresentationResolutionSend = findViewById(R.id.tv_presentation_resolution_send);
        mTvPresentationResolutionReceive = findViewById(R.id.tv_presentation_resolution_receive);
        mTvPresentationFramerateSend = findViewById(R.id.tv_presentation_framerate_send);
        mTvPresentationFramerateReceive = findViewById(R.id.tv_presentation_framerate_receive);

        mTvAudioProtocolSend = findViewById(R.id.tv_audio_protocol_send);
        mTvAudioProtocolReceive = findViewById(R.id.tv_audio_protocol_receive);
        mTvAudioBitrateSend = findViewById(R.id.tv_audio_bitrate_send);
        mTvAudioBitrateReceive = findViewById(R.id.tv_audio_bitrate_receive);

        mTvCryptoSecuredSend = findViewById(R.id.tv_crypto_secured_send);
        mTvCryptoSecuredReceive = findViewById(R.id.tv_crypto_secured_receive);
        mTvCallBwSend = findViewById(R.id.tv_call_bw_send);
        mTvCallBwReceive = findViewById(R.id.tv_call_bw_receive);
        mTvJitterSend = findViewById(R.id.tv_network_jitter_send);
        mTvJitterReceive = findViewById(R.id.tv_network_jitter_receive);
        mTvLostPkgSend = findViewById(R.id.tv_network_lostpkg_send);
        mTvLostPkgReceive = findViewById(R.id.tv_network_lostpkg_receive);

        //每隔3秒请求一次
        if (mRequestCallInfoRunnable == null) {
            mRequestCallInfoRunnable = new Runnable() {
                @Override
                public void run() {
                    requestCallInfo();
                    // The next run is scheduled through the field at run time, so once
                    // onDestroyView removes the callbacks and nulls the handler, no further run is
                    // queued.
                    mRequestCallInfoHandler.postDelayed(this, requestInterval);
                }
            };
        }
        // Only a null handler starts the loop, so a single view never gets two loops. post runs
        // the first request on the next main-loop pass, with no delay.
        if (mRequestCallInfoHandler == null) {
            mRequestCallInfoHandler = new Handler(Looper.getMainLooper());
            mRequestCallInfoHandler.post(mRequestCallInfoRunnable);
        }

        // The observer is bound to the view lifecycle and only ever makes the theme labels
        // visible; nothing here hides them again.
        MeetingStateProvider.getInstance().observe(getViewLifecycleOwner(), (MeetingState meetingState) -> {
            if(meetingState.isLastInCloudMeeting()){
                tvConfTheme.setVisibility(View.VISIBLE);
                tvConfThemeValue.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestCallInfo() {
        getCallList();
    }

    /**
     * Chains two requests. With a non-null call-list response, the URI and protocol labels are
     * filled, conference info is requested for the response id, and the theme is reloaded. With a
     * null response or a request error, conference info is still requested with an empty id, so
     * the statistics keep refreshing without a call.
     */
    private void getCallList() {
        new GetCallList(new Response.Listener<GetCallList.Response>() {
            @Override
            public void onResponse(GetCallList.Response response) {
                if (null != response) {
                    mTvSendCallNum.setText(CloudConferenceUtils.removeStr(response.getURI()));
                    tv_send_call_value.setText(CloudConferenceUtils.removeStr(response.getProto()));
                    getConfInfo(response.getId());
                    // The theme is re-read from Prefs on every poll, with an empty default, so a
                    // value stored elsewhere appears within one interval. onDestroyView resets it
                    // to empty.
                    String theme = Prefs.getStr("meeting_theme","");
                    Log.i(TAG,"onViewCreated: meeting_theme = "+theme);
                    tvConfThemeValue.setText(theme);
                }else{
                    getConfInfo("");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                getConfInfo("");
            }
        }).request();
    }

    private void getConfInfo(String id) {
        // For an empty id the request carries "" and no JSON. An id of "7" gives {"id":"7"}. If
        // building the JSON fails, param stays "".
        String param = "";
        if (!TextUtils.isEmpty(id)) {
            try {
                param = new JSONObject().put("id", id).toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.i(TAG, "getConfInfo: param = " + param);
        new ConferenceInfo(param,new Response.Listener<ConferenceInfo.Response>() {
            @Override
            public void onResponse(ConferenceInfo.Response response) {
                if(null != response){
                    parseConfInfo(response);
                }else{
                    Log.e(TAG,"ConferenceInfo is null");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // VolleyError.getMessage() can be null, which this concatenation logs as "null".
                Log.e(TAG,"ConferenceInfo fall, "+error.getMessage());
                // 请求失败时传递一个空对象刷新界面
                parseConfInfo(new ConferenceInfo.Response());
            }
        }).request();
    }

    /**
     * Maps response getters one-to-one onto the labels. The labels must already be bound by
     * onViewCreated; the only callers are the request callbacks started from the loop there.
     */
    void parseConfInfo(ConferenceInfo.Response response) {
        mTvVideoBwSend.setText(response.getTransmittedVideoBandwidth());
        mTvVideoBwReceive.setText(response.getReceiveVideoCallBandwidth());
        mTvVideoBitrateSend.setText(response.getTransmittedVideoCallBiterate());
        mTvVideoBitrateReceive.setText(response.getReceiveVideoCallBiterate());
        mTvVideoProtocolSend.setText(response.getTransmittedVideoCodec());
        mTvVideoProtocolReceive.setText(response.getReceiveVideoCodec());
        mTvVideoResolutionSend.setText(response.getTransmittedVideoResolution());
        mTvVideoResolutionReceive.setText(response.getReceiveVideoCallResolution());
        mTvVideoFramerateSend.setText(response.getTransmittedVideoFPS());
        mTvVideoFramerateReceive.setText(response.getReceiveVideoCallFPS());

        mTvPresentationBwSend.setText(response.getTransmittedAssiVideoBandwidth());
        mTvPresentationBwReceive.setText(response.getReceiveAssiVideoBandwidth());
        mTvPresentationBitrateSend.setText(response.getTransmittedAssiVideoBiterate());
        mTvPresentationBitrateReceive.setText(response.getReceiveAssiVideoBiterate());
        mTvPresentationProtocolSend.setText(response.getTransmittedAssiVideoCodec());
        mTvPresentationProtocolReceive.setText(response.getReceiveAssiVideoCodec());
        mTvPresentationResolutionSend.setText(response.getTransmittedAssiVideoResolution());
        mTvPresentationResolutionReceive.setText(response.getReceiveAssiVideoResolution());
        mTvPresentationFramerateSend.setText(response.getTransmittedAssiVideoFPS());
        mTvPresentationFramerateReceive.setText(response.getReceiveAssiVideoFPS());

        Log.i(TAG, "parseConfInfo: mTvAudioProtocolSend = " + response.getTransmittedAudioCodec());
        mTvAudioProtocolSend.setText(response.getTransmittedAudioCodec());
        Log.i(TAG, "parseConfInfo: mTvAudioProtocolReceive = " + response.getReceiveAudioCodec());
        mTvAudioProtocolReceive.setText(response.getReceiveAudioCodec());
        // The audio "bitrate" labels are filled from the audio bandwidth getters.
        mTvAudioBitrateSend.setText(response.getTransmittedAudioBandwidth());
        mTvAudioBitrateReceive.setText(response.getReceiveAudioBandwidth());

        mTvCryptoSecuredSend.setText(response.getTransmittedMediaCryptoSecured());
        mTvCryptoSecuredReceive.setText(response.getReceiveMediaCryptoSecured());
        // The call "bw" labels are filled from the call bitrate getters.
        mTvCallBwSend.setText(response.getTransmittedCallBiterate());
        mTvCallBwReceive.setText(response.getReceiveCallBiterate());
        mTvJitterSend.setText(response.getTransmittedJitter());
        mTvJitterReceive.setText(response.getReceiveJitter());
        mTvLostPkgSend.setText(response.getTransmittedLostPkg());
        mTvLostPkgReceive.setText(response.getReceiveLostPkg());
    }

    //统一快捷写法
    public <T extends View> T findViewById(int id) {
        //调用getView().findViewById()
        return getView().findViewById(id);
    }

    /**
     * Only logs. All cleanup lives in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: ");
    }

    /**
     * Returns true only for ll_back, marking it handled; every other id is passed back as not
     * handled. Hiding keeps the view alive, so onDestroyView does not run and the polling loop
     * keeps going while hidden.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back --> FragmentControlDetails");
                // With no fragment manager, nothing is hidden, but back is still reported as
                // handled.
                if (getFragmentManager() != null) {
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.hide(FragmentControlDetails.this);
                    transaction.commit();//要加，否则无作用
                }
                return true;
            }
            return false;
        }
    };

    @Override
    public void onDestroyView() {
        // Clears the theme that getCallList reads, so a later view starts with an empty theme
        // until it is stored again.
        Prefs.commitStr("meeting_theme",""); //清空meeting_theme
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
        // removeCallbacks drops the pending delayed run, which ends the polling loop for this
        // view.
        if (mRequestCallInfoHandler != null) {
            mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
            mRequestCallInfoHandler = null;
        }
        super.onDestroyView();
    }

}
