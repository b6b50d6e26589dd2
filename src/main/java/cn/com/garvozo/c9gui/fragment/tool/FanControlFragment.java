/*
 * Shows the fan control page. It inflates the layout, sets the localized title, and hands the
 * parent container and the GET_FAN address to GetRequestPage, whose getRequestInfo fills the page.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;

public class FanControlFragment extends BaseFragment {

    private final static String TAG = "FanControlFragment";
    private LinearLayout layout;

    @Override
    public View initView(LayoutInflater inflater) {
        View     view = inflater.inflate(R.layout.fan_control_layout, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView textTitle = (TextView) view.findViewById(R.id.tv_tip);
        textTitle.setText(MyApp.getString("Fan control"));
        GetRequestPage page = new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_FAN);
        page.getRequestInfo();
        return view;
    }

    /**
     * Empty; all loading starts in initView.
     */
    @Override
    public void initData() {

    }


}
