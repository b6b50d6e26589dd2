/*
 * Shows a placeholder screen from the empty_fragment layout, optionally replacing the tv_name text
 * with a string passed in through setTextView.
 */
package cn.com.garvozo.gui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseFragment;

public class EmptyFragment extends BaseFragment {


    String mString;
    @Override
    public View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.empty_fragment,null);
        TextView tvName = rootView.findViewById(R.id.tv_name);
        // A null or empty string leaves the layout's own text in place, and the string is applied
        // only here, so setTextView must be called before the view is built.
        if (mString!=null && !mString.equals(""))
            tvName.setText(mString);

        return rootView;
    }

    @Override
    public void initData() {

    }

    public void setTextView(String string){
        mString = string;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
