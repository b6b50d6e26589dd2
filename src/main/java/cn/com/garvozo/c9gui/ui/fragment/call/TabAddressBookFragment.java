/*
 * A fragment that inflates only the empty placeholder layout; its data and listener setup hooks do
 * nothing.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;

/**
 * 通话页面 的通讯录页面
 **/
public class TabAddressBookFragment extends BaseFragment {

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_empty;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
    }
}
