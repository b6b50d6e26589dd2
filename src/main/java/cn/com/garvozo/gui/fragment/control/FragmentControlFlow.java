/*
 * Panel that shows an empty layout. It registers its key listener with the host activity when the
 * visibility hint turns true and unregisters it when the hint turns false. The listener reports
 * every click id as not handled.
 */
package cn.com.garvozo.gui.fragment.control;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;

public class FragmentControlFlow extends BaseFragment {
    String mString;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.empty_fragment, null);
    }

    @Override
    public void initData() {

    }

    public void setTextView(String mString) {
        this.mString = mString;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        // If getActivity() is null when the hint changes, registration or removal is skipped, and
        // this class does not retry later.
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

    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            // Returning false for every id means this fragment never handles a key event.
            return false;
        }
    };
}
