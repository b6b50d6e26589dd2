/*
 * Shows the logging settings screen and hands loading, saving and resetting to shared request
 * helpers. initView gives ll_parent and GET_LOG to a GetRequestPage and starts its request. Each
 * Save click builds a new SaveRequestPage for SET_LOG and calls AlterQuest. Each Default click
 * builds a new ResetRequestPage for RESET_LOG and calls OkhttpDialogTip.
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

public class LogFragment extends BaseFragment {




    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout ll_parent = (LinearLayout)view.findViewById(R.id.ll_parent);

        TextView textView= (TextView)view.findViewById(R.id.show_tip);
        textView.setText(MyApp.getString("Logging"));
        Button btn_default=(Button)view.findViewById(R.id.btn_default);
        final Button btn_save=(Button)view.findViewById(R.id.btn_save);

        GetRequestPage GetRequestPage =new GetRequestPage(ll_parent,getActivity(), XtHttpUtil.GET_LOG);
        GetRequestPage.getRequestInfo();

        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SaveRequestPage SaveRequestPage=new SaveRequestPage(getActivity(), XtHttpUtil.SET_LOG);
                SaveRequestPage.AlterQuest();
            }
        });
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetRequestPage ResetRequestPage=new ResetRequestPage(getActivity(), XtHttpUtil.RESET_LOG);
                ResetRequestPage.OkhttpDialogTip();
            }
        });
        //按键点击监听
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // D-pad left on Default is consumed and moves focus to Save; other keys return
                // false and get normal handling.
                if(keyEvent.getKeyCode()== KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Empty: loading starts from initView through GetRequestPage.
     */
    @Override
    public void initData() {
    }


}
