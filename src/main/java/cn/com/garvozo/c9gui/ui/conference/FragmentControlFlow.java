/*
 * Empty-layout fragment whose only behaviour is a back-key listener registered with the
 * ConferenceControlActivity host. Registration follows setUserVisibleHint instead of the view
 * lifecycle. The listener is added when the fragment becomes visible to the user and removed when
 * it stops being visible, in both cases only if an activity is attached.
 */
package cn.com.garvozo.c9gui.ui.conference;

import android.util.Log;
import android.view.KeyEvent;

import cn.com.garvozo.c9gui.databinding.EmptyFragmentBinding;
import cn.com.garvozo.c9gui.legacy.state.MeetingStateProvider;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.ui.main.MainActivity;

public class FragmentControlFlow extends BaseFragment<EmptyFragmentBinding> {

    private static final String TAG = "FragmentControlFlow";
    String mString;
    public void setTextView(String title) {
        mString = title;
    }
    /**
     * Same back handling as the close fragment: back opens MainActivity unless
     * MeetingStateProvider reports a meeting in progress, in which case it returns false. All
     * other events return true.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onKeyEvent(KeyEvent event) {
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
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        // Nothing else in this class registers or unregisters the listener; it changes only
        // through this method.
        if (isVisibleToUser) {
            if (mKeyEventListener != null && getActivity() != null) {
                ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
            }
        } else {
            if (mKeyEventListener != null && getActivity() != null) {
                ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
            }
        }
    }
}
