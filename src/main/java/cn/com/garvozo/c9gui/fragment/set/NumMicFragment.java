/*
 * Builds the audio input settings page and wires its two buttons. GetRequestPage gets ll_parent
 * and the GET_NUM_MIC URL. Save hands the SET_NUM_MIC URL to SaveRequestPage, and Default hands
 * the RESET_NUM_MIC URL to ResetRequestPage.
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

public class NumMicFragment extends BaseFragment {
    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = view.findViewById(R.id.ll_parent);
        TextView show_tip = view.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Audio Input"));
        Button btn_default = view.findViewById(R.id.btn_default);
        Button btn_save = view.findViewById(R.id.btn_save);
        // The request object is created and used once; this fragment keeps no reference to it.
        new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_NUM_MIC).getRequestInfo();
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_NUM_MIC).AlterQuest();
            }
        });
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_NUM_MIC).OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // DPAD_LEFT on Default moves focus straight to Save and consumes the key; other
                // keys fall through to default focus handling.
                if(event.getKeyCode()== KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }
}
