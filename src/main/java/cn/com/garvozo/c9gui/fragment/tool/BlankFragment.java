/*
 * Supplies an empty screen by inflating the blank_fragment layout with no parent; initData does
 * nothing and the layout field is never set.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;

public class BlankFragment extends BaseFragment {

    private static final String TAG = "AudioLookBackFragment";
    private LinearLayout layout;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.blank_fragment,null);

        return view;
    }


    @Override
    public void initData() {

    }
}
