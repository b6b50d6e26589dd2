/*
 * Builds the audio output settings page on the shared all-fragment layout. Once the view is built,
 * a GetRequestPage is given the ll_parent container and the audio-output GET URL and asked for the
 * current values. Save passes the matching SET URL to a SaveRequestPage, and Default passes the
 * RESET URL to a ResetRequestPage. A key listener on Default moves a left D-pad press over to
 * Save.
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

public class AudioOutFragment extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout ll_parent = view.findViewById(R.id.ll_parent);
        TextView show_tip = view.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Audio Output"));
        Button btn_default = view.findViewById(R.id.btn_default);
        Button btn_save = view.findViewById(R.id.btn_save);
        // The load starts inside initView because initData is empty, so each inflation of this
        // view sends a fresh request into the new ll_parent.
        GetRequestPage getRequestPage = new GetRequestPage(ll_parent, getActivity(), XtHttpUtil.GET_AUDIOUT);
        getRequestPage.getRequestInfo();
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes a new SaveRequestPage that receives only the activity and the
                // SET URL, not ll_parent.
                SaveRequestPage saveRequestPage = new SaveRequestPage(getActivity(), XtHttpUtil.SET_AUDIOUT);
                saveRequestPage.AlterQuest();
            }
        });

        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click makes a new ResetRequestPage for the RESET URL and hands the rest of
                // the reset to OkhttpDialogTip.
                ResetRequestPage resetRequestPage = new ResetRequestPage(getActivity(), XtHttpUtil.RESET_AUDIOUT);
                resetRequestPage.OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The test looks only at the key code, not at the action, so both the down and the
                // up event of a left press move focus to Save and are consumed. Every other key
                // returns false and keeps its default handling, such as moving right or clicking
                // with center.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }
}
