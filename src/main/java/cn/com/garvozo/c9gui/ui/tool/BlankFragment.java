/*
 * Fragment with a bound blank layout and no behaviour beyond BaseFragment.
 */
package cn.com.garvozo.c9gui.ui.tool;

import cn.com.garvozo.c9gui.databinding.BlankFragmentBinding;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

public class BlankFragment extends BaseFragment<BlankFragmentBinding> {
    private final static String TAG = "BlankFragment";


}
