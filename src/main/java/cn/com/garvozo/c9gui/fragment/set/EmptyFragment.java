/*
 * Shows a placeholder page whose tv_name label takes a text passed in through setTextView before
 * the view is built.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;

public class EmptyFragment extends BaseFragment{


    String mString;
    @Override
    public View initView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.empty_fragment,null);
        TextView textView=(TextView) view.findViewById(R.id.tv_name);

        // The text is applied only here, so setTextView must run before initView. A null or empty
        // value leaves the layout's own text.
        if(mString!=null&&!mString.equals(""))
            textView.setText(mString);
        return view;
    }

    @Override
    public void initData() {

    }

    public void setTextView(String name) {

        mString=name;
    }

    @Override
    public void onDestroy(){

        super.onDestroy();
    }

}
