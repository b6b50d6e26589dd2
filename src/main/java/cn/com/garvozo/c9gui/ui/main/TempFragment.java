/*
 * Placeholder page with its own binding layout and no added behaviour.
 */
package cn.com.garvozo.c9gui.ui.main;

import cn.com.garvozo.c9gui.databinding.FragmentTempBinding;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

public class TempFragment extends BaseFragment<FragmentTempBinding> {
}
