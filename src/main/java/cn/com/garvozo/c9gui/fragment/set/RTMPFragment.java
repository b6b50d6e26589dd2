/*
 * Settings page for RTMP recording, built on the shared layout_all_fragment layout. initView
 * passes the ll_parent layout and the GET_RECORD_RTMP constant to GetRequestPage and calls
 * getRequestInfo immediately. It then wires Save to SaveRequestPage.AlterQuest with
 * SET_RECORD_RTMP, and Default to ResetRequestPage.OkhttpDialogTip with RESET_RECORD_RTMP. Each
 * click creates a new request object.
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

public class RTMPFragment extends BaseFragment {
    /**
     * Left empty; initView starts the request itself.
     */
    @Override
    public void initData() {

    }
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = view.findViewById(R.id.ll_parent);
        TextView tip = view.findViewById(R.id.show_tip);
        tip.setText(MyApp.getString("RTMP"));
        Button btnDefault = view.findViewById(R.id.btn_default);
        Button btnSave = view.findViewById(R.id.btn_save);
        GetRequestPage getRequestPage = new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_RECORD_RTMP);
        getRequestPage.getRequestInfo();
        btnSave.setText(MyApp.getString("Save"));
        btnDefault.setText(MyApp.getString("Default"));

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveRequestPage saveRequestPage = new SaveRequestPage(getActivity(), XtHttpUtil.SET_RECORD_RTMP);
                saveRequestPage.AlterQuest();
            }
        });
        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetRequestPage resetRequestPage = new ResetRequestPage(getActivity(), XtHttpUtil.RESET_RECORD_RTMP);
                resetRequestPage.OkhttpDialogTip();
            }
        });
        // D-pad left on Default moves focus to Save explicitly and consumes the key, so the
        // framework's own left-focus search is bypassed.
        btnDefault.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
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
