/*
 * A fragment with an empty binding that only handles the Back key for the conference control
 * activity. Its listener is registered in initData, called from onViewCreated, and removed in
 * onDestroyView. While a meeting is in progress Back is left unconsumed; otherwise it starts
 * MainActivity.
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

public class FragmentControlRecord extends BaseFragment<EmptyFragmentBinding> {
    private static final String TAG = "FragmentControlRecord";

    String mString;

    public void setTextView(String s) {
        mString = s;
    }

    /**
     * Returns true for every event except Back key-down during a meeting, so key-up and other keys
     * are reported as consumed.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
            Log.d(TAG, "onKeyDown:FragmentConferenceControl" + event.getKeyCode());
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    // During a meeting the listener returns false and does not start MainActivity.
                    if (MeetingStateProvider.getInstance().getValue().isInMeeting()) {
                        return false;
                    }

                    MixUtils.StartActivity(getActivity(), MainActivity.class);

                    Log.d(TAG, "onKeyDown: FragmentConferenceControl" + event.getKeyCode());
                }
            }
            return true;
        }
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in initData, so registration follows the view's lifetime
        // rather than the fragment's.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    /**
     * Called from onViewCreated; the host activity must already be attached, or nothing is
     * registered.
     */
    public void initData() {
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
    }
}
