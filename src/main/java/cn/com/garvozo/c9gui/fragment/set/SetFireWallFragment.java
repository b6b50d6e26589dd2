/*
 * Builds the firewall settings page from the shared layout. GetRequestPage is given ll_parent and
 * the GET_FIREWALL endpoint to fill the page, Save hands SET_FIREWALL to SaveRequestPage, and
 * Default hands RESET_FIREWALL to ResetRequestPage. Each click builds a new helper object, so the
 * fragment keeps no state between presses.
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

/**
 * FireWall
 */

public class SetFireWallFragment extends BaseFragment {
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView show_tip = (TextView) view.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Firewall"));
        Button btn_default = (Button) view.findViewById(R.id.btn_default);
        Button btn_save = (Button) view.findViewById(R.id.btn_save);
        GetRequestPage getRequestPage = new GetRequestPage(ll_parent, getActivity(), XtHttpUtil.GET_FIREWALL);
        // The load request starts while the view is still being built, before it is returned and
        // attached.
        getRequestPage.getRequestInfo();

        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));

        //按钮点击事件
        btn_save.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new helper is built on each click and gets only the activity and the
                        // endpoint, not ll_parent.
                        SaveRequestPage saveRequestPage = new SaveRequestPage(getActivity(), XtHttpUtil.SET_FIREWALL);
                        saveRequestPage.AlterQuest();
                    }
                });

        btn_default.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResetRequestPage resetRequestPage = new ResetRequestPage(getActivity(), XtHttpUtil.RESET_FIREWALL);
                        resetRequestPage.OkhttpDialogTip();
                    }
                });

        //按钮事件，按左键的时候焦点移到保存按钮
        btn_default.setOnKeyListener(new View.OnKeyListener() {

            // Left on the d-pad moves focus to Save and consumes the event; other keys return
            // false, so normal key handling goes on. The action is not checked, so both key down
            // and key up trigger it.
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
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
