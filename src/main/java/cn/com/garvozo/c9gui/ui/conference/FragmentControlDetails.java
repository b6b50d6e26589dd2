/*
 * Shows live call statistics and caller details on the conference control screen. Once its view
 * exists it polls CallStateViewModel on the main thread every requestInterval milliseconds. It
 * fills the statistics labels from each state update and the caller fields from each info update,
 * and registers a back-key listener with the ConferenceControlActivity host. onDestroyView stops
 * the polling, removes the registration and clears the stored meeting theme. Up and down keys on
 * the scroll view are consumed or passed on depending on flags set by the scroll view's edge
 * callbacks.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentConferenceDetailsBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.CloudConferenceUtils;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.CustomScrollView;

import com.zalmezo.conf.data.CallStateData;
import com.zalmezo.gui.sdk.call.CallStateViewModel;

public class FragmentControlDetails extends BaseFragment<FragmentConferenceDetailsBinding> implements CustomScrollView.OnScrollChangeListener, View.OnKeyListener {

    private static final String TAG = "FragmentControlDetails:";
    private final ViewModelProvider viewModelProvider;
    private final CallStateViewModel callStateViewModel;
    /**
     * Polling period in milliseconds: with 3000 the runnable asks for call state at once and then
     * every three seconds.
     */
    private int requestInterval = 3000;
    private Handler mRequestCallInfoHandler;
    private Runnable mRequestCallInfoRunnable;
    /**
     * Set by onScrollToEnd and onScrollToStart and cleared in onKey when the opposite direction is
     * pressed; both start false.
     */
    private boolean mScrollEnd = false;
    private boolean mScrollStart = false;
    /**
     * The view model comes from GlobalViewModelProvider at construction, before any view exists,
     * rather than from a provider scoped to this fragment.
     */
    public FragmentControlDetails() {
        super();
        viewModelProvider = GlobalViewModelProvider.get();
        callStateViewModel = viewModelProvider.get(CallStateViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        // The runnable is created once per fragment instance and survives onDestroyView. It calls
        // get() and then reposts itself, so a single post keeps the loop running until its
        // callbacks are removed.
        if (null==mRequestCallInfoRunnable) {
            mRequestCallInfoRunnable=new Runnable() {
                @Override
                public void run() {
                    callStateViewModel.get();
                    mRequestCallInfoHandler.postDelayed(this, requestInterval);
                }
            };
        }
        // The handler is null on first view creation and again after onDestroyView, so each new
        // view starts exactly one polling loop.
        if (null==mRequestCallInfoHandler) {
            mRequestCallInfoHandler = new Handler(Looper.getMainLooper());
            mRequestCallInfoHandler.post(mRequestCallInfoRunnable);
        }
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
        binding.autoScrollView.setOnScrollChangeListener(this);
        binding.autoScrollView.setOnKeyListener(this);

        // Theme label and value become visible only when the last meeting was a cloud meeting;
        // this code does not hide them again.
        MeetingStateProvider.getInstance().observe(getViewLifecycleOwner(), info -> {
            // 是否为云会议相关界面
            if (!info.isLastInCloudMeeting()) {
                return;
            }
            binding.tvConfTheme.setVisibility(View.VISIBLE);
            binding.tvConfThemeValue.setVisibility(View.VISIBLE);
        });

        // view model
        callStateViewModel.state.observe(getViewLifecycleOwner() , this::initData);
        callStateViewModel.info.observe(getViewLifecycleOwner(), callInfo ->{
            // On the MX build the address is shown through onBackUri; otherwise
            // CloudConferenceUtils.removeStr is applied to the raw uri.
            if (Constants.VERSION_PROPERTY.equals("MX")) {
                binding.tvSendCallNumber.setText(onBackUri(callInfo.name, callInfo.uri));
            } else {
                binding.tvSendCallNumber.setText(CloudConferenceUtils.removeStr(callInfo.uri));
            }
            binding.tvSendCallValue.setText(CloudConferenceUtils.removeStr(callInfo.protoPrefix));
            // Read again on every info update; it is the empty string when no theme is stored or
            // after onDestroyView has cleared it.
            String meeting_theme = Prefs.getStr("meeting_theme", "");
            Log.i(TAG, "onViewCreated: meeting_theme = "+meeting_theme);
            binding.tvConfThemeValue.setText(meeting_theme);
        });
    }
    @Override
    public void onDestroyView() {
        // Clearing the stored theme means the next details view shows an empty theme until one is
        // written again.
        Prefs.commitStr("meeting_theme","");
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
        // Removing callbacks stops the self-reposting loop; nulling the handler lets the next
        // onViewCreated start a fresh one.
        if (mRequestCallInfoHandler!=null) {
            mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
            mRequestCallInfoHandler=null;
        }
        super.onDestroyView();
    }
    /**
     * Back hides this fragment with a transaction instead of removing it, so the view survives and
     * polling continues while it is hidden. Every event returns true.
     */
    private final ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
            Log.i(TAG, "onKeyDown: " + event.getKeyCode());
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.hide(FragmentControlDetails.this);
                    //提交操作
                    fragmentTransaction.commit();
                }
            }
            return true;
        }
    };
    /**
     * Only autoScrollView keys are examined; all other views and keys fall through to return
     * false.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (view.getId() == R.id.autoScrollView) {
            // Down is consumed only once onScrollToEnd has set mScrollEnd. Pressing down also
            // means the view is no longer at the top, so mScrollStart is cleared.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                mScrollStart = false;
                return mScrollEnd;
            }
            // Mirror of the down case: up is consumed only at the top, and mScrollEnd is cleared.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                mScrollEnd = false;
                return mScrollStart;
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // left key moves focus back to the details entry
                binding.autoScrollView.setNextFocusLeftId(R.id.ll_conference_details);
            }
        }
        Log.e(TAG, "onKey: mScrollEnd:" + mScrollEnd + ">mScrollStart:" + mScrollStart);
        return false;
    }

    @Override
    public void onScrollToStart() {
        mScrollStart = true;
        Log.e(TAG, "onScrollToStart: Already at the top");
    }

    @Override
    public void onScrollToEnd() {
        mScrollEnd = true;
        Log.e(TAG, "onScrollToEnd: Already at the bottom");
    }

    /**
     * Copies each statistics field of one state snapshot into its label. Numeric fields go through
     * toString(); text fields are set as they are.
     */
    private void initData(CallStateData infoData) {
        binding.tvVideoBwSend.setText(infoData.transmitVideoBitrate.toString());
        binding.tvVideoBwReceive.setText(infoData.receiveVideoBitrate.toString());
        binding.tvVideoBitrateSend.setText(infoData.transmitVideoBandwidth.toString());
        binding.tvVideoBitrateReceive.setText(infoData.receiveVideoBandwidth.toString());
        binding.tvVideoProtocolSend.setText( infoData.transmitVideoCodec);
        binding.tvVideoProtocolReceive.setText( infoData.receiveVideoCodec);
        binding.tvVideoResolutionSend.setText( infoData.transmitVideoResolution);
        binding.tvVideoResolutionReceive.setText(infoData.receiveVideoResolution);
        binding.tvVideoFramerateSend.setText(infoData.transmitVideoFrameRate.toString());
        binding.tvVideoFramerateReceive.setText(infoData.receiveVideoFrameRate.toString());
        binding.tvPresentationBwSend.setText(infoData.transmitSecondVideoBitrate.toString());
        binding.tvPresentationBwReceive.setText(infoData.receiveSecondVideoBitrate.toString());
        binding.tvPresentationBitrateSend.setText(infoData.transmitSecondVideoBandwidth.toString());
        binding.tvPresentationBitrateReceive.setText(infoData.receiveSecondVideoBandwidth.toString());
        binding.tvPresentationProtocolSend.setText(infoData.transmitSecondVideoCodec);
        binding.tvPresentationProtocolReceive.setText(infoData.receiveSecondVideoCodec);
        binding.tvPresentationResolutionSend.setText(infoData.transmitSecondVideoResolution);
        binding.tvPresentationResolutionReceive.setText(infoData.receiveSecondVideoResolution);
        binding.tvPresentationFramerateSend.setText(infoData.transmitSecondVideoFrameRate.toString());
        binding.tvPresentationFramerateReceive.setText(infoData.receiveSecondVideoFrameRate.toString());
        binding.tvAudioProtocolSend.setText(infoData.transmitAudioCodec);
        binding.tvAudioProtocolReceive.setText(infoData.receiveAudioCodec);
        binding.tvAudioBitrateSend.setText(infoData.transmitAudioBandwidth.toString());
        binding.tvAudioBitrateReceive.setText(infoData.receiveAudioBandwidth.toString());
        binding.tvCryptoSecuredSend.setText(infoData.isTransmitMediaEncrypted);
        binding.tvCryptoSecuredReceive.setText(infoData.isReceiveMediaEncrypted);
        binding.tvCallBwSend.setText(infoData.transmitBitrate.toString());
        binding.tvCallBwReceive.setText(infoData.receiveTargetBitrate.toString());
        binding.tvNetworkJitterSend.setText(infoData.transmitJitter.toString());
        binding.tvNetworkJitterReceive.setText(infoData.receiveJitter.toString());
        // Loss reported by the far end goes in the send column and local packet loss in the
        // receive column.
        binding.tvNetworkLostpkgSend.setText(infoData.remotePacketLoss.toString());
        binding.tvNetworkLostpkgReceive.setText(infoData.packetLoss.toString());
    }

    /**
     * For uris containing sip:mcu-, the part from the last @ onward is kept and the display name
     * replaces what came before it. For example, name Room and uri sip:mcu-7@conf give Room@conf;
     * other uris are returned unchanged.
     */
    private String onBackUri(String name,String uri) {
        if (uri.contains("sip:mcu-")) {
            String endUri=uri.substring(uri.lastIndexOf("@"));
            uri=name+endUri;
        }
        return uri;
    }
}
