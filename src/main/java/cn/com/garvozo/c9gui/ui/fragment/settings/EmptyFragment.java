/*
 * Fragment that inflates fragment_empty and binds its tv_name TextView, with empty listener and
 * data setup hooks.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.widget.TextView;

import butterknife.BindView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @BindView(R.id.tv_name)
    TextView mTextView;

    String mString;

    public void setTextView(String msg) {
        mString = msg;
    }

    @Override
    protected int LayoutInflater() {
        // The layout must contain a TextView with id tv_name, or binding fails.
        return R.layout.fragment_empty;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass teardown.
        super.onDestroy();
    }


}
