/*
 * Builds the video input settings page: GetRequestPage fills the shared container from
 * XtHttpUtil.GET_INPUTFORMAT, Save sends the edited values to SET_INPUTFORMAT through AlterQuest,
 * and Default asks for a reset of RESET_INPUTFORMAT through OkhttpDialogTip.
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

public class VideoInputFragment extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater) {
        final View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout= (LinearLayout) view.findViewById(R.id.ll_parent);
        ((TextView)view.findViewById(R.id.show_tip)).setText(MyApp.getString("Video Input"));
        // Declared final because the Default button's key listener needs it to move focus.
        final Button btn_default = (Button) view.findViewById(R.id.btn_default);
        final Button btn_save = (Button) view.findViewById(R.id.btn_save);
        new GetRequestPage(layout,getActivity(), XtHttpUtil.GET_INPUTFORMAT).getRequestInfo();
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        //save quest
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveRequestPage(getActivity(),XtHttpUtil.SET_INPUTFORMAT).AlterQuest();
            }
        });
        //default quest
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ResetRequestPage(getActivity(),XtHttpUtil.RESET_INPUTFORMAT)
                        .OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // LEFT on Default is consumed and focus is sent to Save explicitly, so the move
                // does not depend on the framework's focus search; other keys return false and
                // keep their default handling.
                if(event.getKeyCode()==KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }else{
                    return false;
                }
        }
        });
        return view;
    }

    @Override
    public void initData() {

    }
}
