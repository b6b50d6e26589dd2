/*
 * Builds the SNMP settings page. GetRequestPage fills the parent layout from GET_SNMP as soon as
 * the view is made. Save calls SaveRequestPage.AlterQuest with SET_SNMP, and Default calls
 * ResetRequestPage.OkhttpDialogTip with RESET_SNMP.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;

public class SnmpFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv = (TextView) view.findViewById(R.id.show_tip);
        tv.setText(MyApp.getString("SNMP"));
        Button btn_default = (Button) view.findViewById(R.id.btn_default);
        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        // The parent layout is passed in so the fetched fields are added there after the view is
        // returned.
        new GetRequestPage(layout,getActivity(),XtHttpUtil.GET_SNMP).getRequestInfo();
        btnSave.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveRequestPage(getActivity(),XtHttpUtil.SET_SNMP).AlterQuest();
            }
        });
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(),XtHttpUtil.RESET_SNMP).OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // DPAD_LEFT on Default always moves focus to Save and is consumed, both press and
                // release; any other key falls through to normal handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    btnSave.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }
}
