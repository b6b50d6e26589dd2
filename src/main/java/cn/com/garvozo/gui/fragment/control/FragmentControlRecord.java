/*
 * Panel that shows an empty layout. Its key listener is registered in initData and unregistered in
 * onDestroyView, and it reports every id as not handled.
 */
package cn.com.garvozo.gui.fragment.control;

import android.view.LayoutInflater;
import android.view.View;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;

public class FragmentControlRecord extends BaseFragment {
    String mString;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.empty_fragment, null);
    }

    @Override
    public void initData() {
        // The cast requires the host to be a ConferenceControlActivity.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
    }

    public void setTextView(String mString) {
        this.mString = mString;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistration runs after super.onDestroyView(), and only if the fragment still has an
        // activity.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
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
