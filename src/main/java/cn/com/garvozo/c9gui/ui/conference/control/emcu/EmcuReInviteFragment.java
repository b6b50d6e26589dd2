/*
 * Redials every participant whose callState is "Disconnected" as soon as the view is created, and
 * again each time the slot view model's moreReInvite flag turns true. It reads the participant
 * list from the shared EmcuParticipantViewModel, and if that list is missing or empty it tries
 * once more after 200 ms. While the bottom mode is RE_INVITE, it also reloads the list on the
 * global meeting-status signal and resets that signal.
 */
package cn.com.garvozo.c9gui.ui.conference.control.emcu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentReinviteEmcuBinding;
import cn.com.garvozo.c9gui.global.CallEventHandler;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuParticipantViewModel;
import cn.com.garvozo.c9gui.ui.conference.control.emcu.viewmodel.EmcuSoltViewModel;

import com.zalmezo.conf.data.EmcuCallListData;

import java.util.List;

public class EmcuReInviteFragment extends BaseFragment<FragmentReinviteEmcuBinding> {
    private EmcuSoltViewModel soltViewModel;
    private EmcuParticipantViewModel participantListViewModel;
    private final String TAG = "EmcuReInviteFragment";

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        participantListViewModel = viewModelProvider.get(EmcuParticipantViewModel.class);
        soltViewModel = viewModelProvider.get(EmcuSoltViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        soltViewModel.moreReInvite.observe(getViewLifecycleOwner(), isReInvite -> {
            Log.i(TAG, "moreReInvite: " + isReInvite);
            if (isReInvite) {
                // Clears the flag before dialing, so a redelivered true value does not dial
                // everyone a second time.
                soltViewModel.setMoreReInvite(false);
                dialList(participantListViewModel.list.getValue());
            }
        });

        CallEventHandler.getInstance().emcuMeetingStatus.observe(getViewLifecycleOwner(), isMeetingChanged -> {
            if (isMeetingChanged && soltViewModel.bottomIndex.getValue() == EmcuSoltViewModel.Bottom.RE_INVITE) {
                CallEventHandler.getInstance().emcuMeetingStatus.setValue(false);
                participantListViewModel.updatelist();
            }
        });

        // 列表尚未加载时稍后再呼叫
        if (participantListViewModel.list.getValue() == null || participantListViewModel.list.getValue().size() == 0) {
            // new Handler() binds to the main looper because onViewCreated runs there. There is
            // only one retry: a list still null dials nothing, and an empty list still shows the
            // invite toast with no calls made.
            new Handler().postDelayed(() -> {
                List<EmcuCallListData> list = participantListViewModel.list.getValue();
                if (list != null) {
                    dialList(list);
                }
            }, 200);
        } else {
            dialList(participantListViewModel.list.getValue());
        }

    }

    /**
     * Dials each participant whose callState is "Disconnected", using its uri and rate; other
     * states, null included, are skipped. The toast appears whenever this runs, even if no one was
     * dialed.
     */
    private void dialList(List<EmcuCallListData> list) {
        Log.i(TAG, "size: " + list.size());
        for (EmcuCallListData info : list) {
            if (TextUtils.equals(info.callState, "Disconnected")) {
                Log.i(TAG, "dial: " + info.uri);
                participantListViewModel.dial(info.uri, info.rate);
            }
        }
        ToastUtils.ToastNormal(R.string.emcu_invite_title);
    }
}
