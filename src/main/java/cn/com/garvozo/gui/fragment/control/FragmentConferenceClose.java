/*
 * Shows an empty layout and, while its view exists, registers with the host
 * ConferenceControlActivity a key listener that claims no key ids; setTextView only stores the
 * given string in mString.
 */
package cn.com.garvozo.gui.fragment.control;

import android.view.LayoutInflater;
import android.view.View;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.base.BaseFragment;

public class FragmentConferenceClose extends BaseFragment {

    String mString;
    /**
     * Returns false for every id, so no key event is marked as handled here.
     */
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            return false;
        }
    };

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.empty_fragment, null);
    }

    public void setTextView(String str) {
        mString = str;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getActivity() is null once detached, and then the check skips unregistering; the cast
        // requires the host to be a ConferenceControlActivity.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
        }
    }

    @Override
    public void initData() {
        // Registration here pairs with removal in onDestroyView, so each created view adds the
        // listener once.
        if (mKeyEventListener != null && getActivity() != null) {
            ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
        }
    }
}
