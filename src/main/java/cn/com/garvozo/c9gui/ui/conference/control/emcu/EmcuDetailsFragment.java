/*
 * Shows send and receive media statistics for one call and refreshes them every three seconds
 * while the view exists. When the global mcuState is true, it loads a list of calls and keeps only
 * those in the "Connected" state in callList, and the user steps through them with the previous
 * and next buttons. Otherwise it loads a single call's info into callInfoList. A main-thread
 * Runnable polls detailsViewModel.getEmcuState for the selected call and re-posts itself, and
 * initData writes each state reply to the view. The observers, click handlers and key listener all
 * share indexInCallList, the two lists and the scroll-edge flags.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import static cn.com.garvozo.c9gui.global.CallEventHandler.getInstance;
import static java.lang.Boolean.TRUE;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentDetailsEmcuBinding;
import cn.com.garvozo.c9gui.global.viewmodel.GlobalViewModelProvider;
import cn.com.garvozo.c9gui.legacy.utils.CloudConferenceUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuDetailsViewModel;
import cn.com.garvozo.c9gui.view.CustomScrollView;

import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.CallStateData;
import com.zalmezo.conf.data.EmcuCallListData;

import java.util.ArrayList;
import java.util.List;

public class EmcuDetailsFragment
        extends BaseFragment<FragmentDetailsEmcuBinding> {
    private static final String TAG = "EmcuDetailsFragment";
    private final ViewModelProvider viewModelProvider =
            GlobalViewModelProvider.get();
    /**
     * Holds only the connected entries of the latest list, in list order; indexInCallList points
     * into it.
     */
    private final List<EmcuCallListData> callList = new ArrayList<>();
    /**
     * Holds at most one entry, the latest non-null info, and is read only when mcuState is not
     * true.
     */
    private final List<CallListData> callInfoList = new ArrayList<>();
    public EmcuDetailsViewModel detailsViewModel;
    /**
     * The selected position in callList is kept across list updates while it stays in range.
     */
    private int indexInCallList = 0;
    // 3s
    private final int requestInterval = 3000;
    /**
     * The handler uses the main looper, so the runnable and the observers touch the fields and
     * views on one thread.
     */
    private Handler mRequestCallInfoHandler;
    private Runnable mRequestCallInfoRunnable;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        if (mRequestCallInfoRunnable == null) {
            // Each run requests the state of the selected call and then re-posts itself, so one
            // chain keeps polling until its callbacks are removed. In MCU mode an index past the
            // end of callList skips the request for that tick but keeps the chain going.
            mRequestCallInfoRunnable = new Runnable() {
                @Override
                public void run() {
                    // TRUE.equals treats a null mcuState value as false, so the single-call path
                    // is used until the flag is set.
                    if (TRUE.equals(getInstance().mcuState.getValue())){
                        if (indexInCallList < callList.size()) {
                            detailsViewModel.getEmcuState(callList.get(indexInCallList).id);
                        }
                    } else if (!callInfoList.isEmpty()) {
                        detailsViewModel.getEmcuState(callInfoList.get(0).id);
                    }
                    mRequestCallInfoHandler.postDelayed(this, requestInterval);
                }
            };
        }
        // The handler is created lazily because onDestroyView sets it to null, so a recreated view
        // gets a fresh one.
        if (mRequestCallInfoHandler == null) {
            mRequestCallInfoHandler = new Handler(Looper.getMainLooper());
        }
        detailsViewModel = viewModelProvider.get(EmcuDetailsViewModel.class);
        // The data source is chosen once, at view creation, from mcuState.
        if (TRUE.equals(getInstance().mcuState.getValue())){
            detailsViewModel.getEmcuList();
        } else {
            detailsViewModel.getList();
        }
        detailsViewModel.list.observe(getViewLifecycleOwner(), list -> {
            // The pending poll is stopped before callList changes and is posted again below, so
            // only one polling chain runs. Posting without removing would start a second chain and
            // double the request rate.
            mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
            callList.clear();
            // On an empty list both arrows are hidden and the method returns without posting, so
            // this observer leaves polling stopped.
            if (list.isEmpty()) {
                indexInCallList = 0;
                binding.previous.setVisibility(View.INVISIBLE);
                binding.next.setVisibility(View.INVISIBLE);
                return;
            }
            for (EmcuCallListData data : list) {
                if (TextUtils.equals(data.callState, "Connected")) {
                    callList.add(data);
                }
            }
            Log.i(TAG, "list: size = " + callList.size() + ", indexInCallList = " + indexInCallList);
            // The previous selection is kept when still in range; otherwise it falls back to the
            // first call. Example: index 2 with a new list of two connected calls gives 2 >= 2, so
            // the index resets to 0; previous is hidden and next is shown because 1 < 2.
            if (indexInCallList >= callList.size() || !TextUtils.equals(
                    callList.get(indexInCallList).callState,
                    "Connected")) {
                indexInCallList = 0;
            }
            binding.previous.setVisibility(indexInCallList - 1 >= 0 ? View.VISIBLE : View.INVISIBLE);
            binding.next.setVisibility(indexInCallList + 1 < callList.size() ?
                                       View.VISIBLE : View.INVISIBLE);
            // Posting runs a poll right away for the current selection, then every
            // requestInterval.
            mRequestCallInfoHandler.post(mRequestCallInfoRunnable);

            // Focus goes to previous, then next, then the scroll view, so a D-pad user lands on a
            // visible control.
            if (binding.previous.getVisibility() == View.VISIBLE) {
                binding.previous.requestFocus();
            } else if (binding.next.getVisibility() == View.VISIBLE) {
                binding.next.requestFocus();
            } else {
                binding.autoScrollView.requestFocus();
            }
        });
        detailsViewModel.info.observe(getViewLifecycleOwner(), data -> {
            // This uses the same single-chain pattern as the list observer; a null info clears
            // callInfoList and leaves polling stopped.
            mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
            callInfoList.clear();
            if (data == null) return;
            callInfoList.add(data);
            // In single-call mode the number and prefix are set here; in MCU mode initData sets
            // them from the selected callList entry.
            binding.tvSendCallNumber.setText(CloudConferenceUtils.removeStr(data.uri));
            binding.tvSendCallValue.setText(data.protoPrefix);
            mRequestCallInfoHandler.post(mRequestCallInfoRunnable);
        });
        detailsViewModel.state.observe(getViewLifecycleOwner(), this::initData);
        getInstance().emcuMeetingStatus.observe(getViewLifecycleOwner(), isChanged -> {
            // emcuMeetingStatus works as a one-shot flag. After the list reloads (MCU mode only),
            // it is set back to false, which notifies this observer again with false and does
            // nothing.
            if (isChanged) {
                if (TRUE.equals(getInstance().mcuState.getValue())){
                    detailsViewModel.getEmcuList();
                }
                getInstance().emcuMeetingStatus.setValue(false);
            }
        });
        // Stepping restarts polling at once for the new selection instead of waiting for the
        // pending tick.
        binding.previous.setOnClickListener(v -> {
            if (indexInCallList - 1 >= 0) {
                mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
                indexInCallList--;
                mRequestCallInfoHandler.post(mRequestCallInfoRunnable);
            }
            binding.previous.setVisibility(indexInCallList - 1 >= 0 ?
                                           View.VISIBLE : View.INVISIBLE);
            binding.next.setVisibility(indexInCallList + 1 >= callList.size() ?
                                       View.INVISIBLE : View.VISIBLE);

            // Focus stays on previous while it is shown; otherwise it moves to next, so focus is
            // not left on a hidden button.
            if (binding.previous.getVisibility() == View.VISIBLE) {
                binding.previous.requestFocus();
            } else {
                binding.next.requestFocus();
            }
        });
        binding.next.setOnClickListener(v -> {
            if (indexInCallList + 1 < callList.size()) {
                mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
                indexInCallList++;
                mRequestCallInfoHandler.post(mRequestCallInfoRunnable);
            }
            binding.previous.setVisibility(indexInCallList - 1 >= 0 ?
                                           View.VISIBLE : View.INVISIBLE);
            binding.next.setVisibility(indexInCallList + 1 >= callList.size() ?
                                       View.INVISIBLE : View.VISIBLE);

            // Focus stays on next while it is shown; otherwise it moves back to previous.
            if (binding.next.getVisibility() == View.VISIBLE) {
                binding.next.requestFocus();
            } else {
                binding.previous.requestFocus();
            }
        });
        // Returning true consumes the key; returning false lets the scroll view and focus search
        // handle it.
        binding.autoScrollView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // Moving down leaves the top, so mScrollStart is cleared; only onScrollToStart
                // sets it again. Down is consumed only once the view has reported reaching the
                // bottom.
                mScrollStart = false;
                return mScrollEnd;
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                mScrollEnd = false;
                // Up aims focus at the visible arrow, preferring next. With no arrow shown, Up is
                // consumed only when already at the top.
                if (binding.next.getVisibility() == View.VISIBLE) {
                    binding.autoScrollView.setNextFocusUpId(binding.next.getId());
                } else if (binding.previous.getVisibility() == View.VISIBLE) {
                    binding.autoScrollView.setNextFocusUpId(binding.previous.getId());
                } else {
                    return mScrollStart;
                }
            } else if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Left always targets the ll_conference_details view.
                binding.autoScrollView.setNextFocusLeftId(R.id.ll_conference_details);
            }
            Log.e(TAG, "onKey: mScrollEnd:" + mScrollEnd + ">mScrollStart:" + mScrollStart);
            return false;
        });
        // The CustomScrollView callbacks set the edge flags that the key listener reads.
        binding.autoScrollView.setOnScrollChangeListener(
                new CustomScrollView.OnScrollChangeListener() {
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
                });

    }

    /**
     * Both flags start false; the scroll callbacks set them to true and a key press in the
     * opposite direction clears them.
     */
    private boolean mScrollEnd = false, mScrollStart = false;

    @Override
    public void onDestroyView() {
        // Polling is stopped before the view goes away; otherwise the runnable keeps re-posting
        // itself and calling the view model.
        if (mRequestCallInfoHandler != null) {
            mRequestCallInfoHandler.removeCallbacks(mRequestCallInfoRunnable);
            mRequestCallInfoHandler = null;
        }
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: ");
    }

    private void initData(CallStateData data) {
        // A state reply can arrive after callList has shrunk. In MCU mode an out-of-range index
        // returns here before callList.get would throw IndexOutOfBoundsException.
        if (TRUE.equals(getInstance().mcuState.getValue()) && indexInCallList >= callList.size()) return;
        if (TRUE.equals(getInstance().mcuState.getValue())){
            binding.tvSendCallNumber.setText(
                    CloudConferenceUtils.removeStr(callList.get(indexInCallList).uri));
            binding.tvSendCallValue.setText(callList.get(indexInCallList).protoPrefix);
        }

        // The numeric fields are objects converted with toString, so each must be non-null in
        // every state reply.
        binding.tvVideoBwSend.setText(data.transmitVideoBitrate.toString());
        binding.tvVideoBwReceive.setText(data.receiveVideoBitrate.toString());
        binding.tvVideoBitrateSend.setText(data.transmitVideoBandwidth.toString());
        binding.tvVideoBitrateReceive.setText(data.receiveVideoBandwidth.toString());
        binding.tvVideoProtocolSend.setText(data.transmitVideoCodec);
        binding.tvVideoProtocolReceive.setText(data.receiveVideoCodec);
        binding.tvVideoResolutionSend.setText(data.transmitVideoResolution);
        binding.tvVideoResolutionReceive.setText(data.receiveVideoResolution);
        binding.tvVideoFramerateSend.setText(data.transmitVideoFrameRate.toString());
        binding.tvVideoFramerateReceive.setText(data.receiveVideoFrameRate.toString());
        binding.tvPresentationBwSend.setText(data.transmitSecondVideoBitrate.toString());
        binding.tvPresentationBwReceive.setText(data.receiveSecondVideoBitrate.toString());
        binding.tvPresentationBitrateSend.setText(data.transmitSecondVideoBandwidth.toString());
        binding.tvPresentationBitrateReceive.setText(data.receiveSecondVideoBandwidth.toString());
        binding.tvPresentationProtocolSend.setText(data.transmitSecondVideoCodec);
        binding.tvPresentationProtocolReceive.setText(data.receiveSecondVideoCodec);
        binding.tvPresentationResolutionSend.setText(data.transmitSecondVideoResolution);
        binding.tvPresentationResolutionReceive.setText(data.receiveSecondVideoResolution);
        binding.tvPresentationFramerateSend.setText(data.transmitSecondVideoFrameRate.toString());
        binding.tvPresentationFramerateReceive.setText(data.receiveSecondVideoFrameRate.toString());
        binding.tvAudioProtocolSend.setText(data.transmitAudioCodec);
        binding.tvAudioProtocolReceive.setText(data.receiveAudioCodec);
        binding.tvAudioBitrateSend.setText(data.transmitAudioBandwidth.toString());
        binding.tvAudioBitrateReceive.setText(data.receiveAudioBandwidth.toString());
        binding.tvCryptoSecuredSend.setText(data.isTransmitMediaEncrypted);
        binding.tvCryptoSecuredReceive.setText(data.isReceiveMediaEncrypted);
        binding.tvCallBwSend.setText(data.transmitBitrate.toString());
        binding.tvCallBwReceive.setText(data.receiveTargetBitrate.toString());
        binding.tvNetworkJitterSend.setText(data.transmitJitter.toString());
        binding.tvNetworkJitterReceive.setText(data.receiveJitter.toString());
        // The send-side loss shows remotePacketLoss and the receive-side loss shows packetLoss.
        binding.tvNetworkLostpkgSend.setText(data.remotePacketLoss.toString());
        binding.tvNetworkLostpkgReceive.setText(data.packetLoss.toString());
    }
}
