/*
 * Empty-layout fragment that only reacts to keys relayed by its ConferenceControlActivity host.
 * initData, called from onViewCreated, registers the key listener and onDestroyView removes it, so
 * keys reach it only while its view exists. Both casts require the host to be that activity.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.databinding.EmptyFragmentBinding;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.main.MainActivity;

public class FragmentConferenceClose extends BaseFragment<EmptyFragmentBinding> {

    private static final String TAG = "FragmentConferenceClose";
    String mString;
    public void setTextView(String title) {
        mString = title;
    }

    /**
     * A back press opens MainActivity unless MeetingStateProvider reports an active meeting, in
     * which case the listener returns false; every other path, including other keys and key-up
     * events, returns true.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = event -> {
        Log.d(TAG, "onKeyDown:FragmentConferenceControl" + event.getKeyCode());
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (MeetingStateProvider.getInstance().getValue().isInMeeting())
                    return false;
                MixUtils.StartActivity(getActivity(), MainActivity.class);
                Log.d(TAG, "onKeyDown: FragmentConferenceControl" + event.getKeyCode());
            }
        }
        return true;
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * Unregisters when the view goes away so the host stops calling a listener whose fragment no
     * longer has a view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }
    public void initData() {
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
    }
}
