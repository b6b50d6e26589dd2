/*
 * Settings page for system security that loads, saves and resets its fields through shared request
 * helpers. GetRequestPage fills ll_parent from the GET_SYSSOFT endpoint, Save submits through
 * SaveRequestPage to SET_SYSSOFT, and Default hands the reset to ResetRequestPage with
 * RESET_SYSSOFT. If the save reports one of three password fields, a toast shows that field's
 * password rule, and D-pad left on Default moves focus to Save.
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
import cn.com.garvozo.c9gui.utils.MixUtils;

/**
 * Description : 系统安全
 */
public class SystemSoftFragment extends BaseFragment {

    @Override
    public void initData() {

    }
    @Override
    public View initView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout)root.findViewById(R.id.ll_parent);
        TextView show_tip =   root.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("System Security"));
        Button btn_default =  root.findViewById(R.id.btn_default);
        Button btn_save =  root.findViewById(R.id.btn_save);
        // The helper gets the container to fill and the endpoint to read; the page contents come
        // from it, not from the layout file.
        GetRequestPage getRequestPage = new GetRequestPage(layout,getActivity(), XtHttpUtil.GET_SYSSOFT);
        getRequestPage.getRequestInfo();
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveRequestPage saveRequestPage = new SaveRequestPage(getActivity(),XtHttpUtil.SET_SYSSOFT);
                // AlterQuest's return value selects the toast: "ssh-password", "http-password" and
                // "admin-password" each show their own rule, and any other value shows nothing.
                String needAlert = saveRequestPage.AlterQuest();
                switch (needAlert) {
                    case "ssh-password":
                        // The message is looked up through MyApp.getString so it follows the
                        // current language, with " !" appended and 5000 passed as the duration
                        // argument.
                        MixUtils.showToast(MyApp.getString("ssh-password: The password must contain three of the upper and lower letters, numbers, and special characters, at least 8 characters") + " !", 5000);
                        break;
                    case "http-password":
                        MixUtils.showToast(MyApp.getString("http-password: The password must contain three of the upper and lower letters, numbers, and special characters, at least 8 characters") + " !", 5000);
                        break;
                    case "admin-password":
                        MixUtils.showToast(MyApp.getString("admin-password: The password must contain three of the upper and lower letters, numbers, and special characters, at least 8 characters") + " !", 5000);
                        break;
                }
            }
        });
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResetRequestPage resetRequestPage = new ResetRequestPage(getActivity(),XtHttpUtil.RESET_SYSSOFT);
                // The whole reset flow, including any confirmation, is handed to ResetRequestPage.
                resetRequestPage.OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // D-pad left on Default moves focus to Save and consumes the event; every other
                // key returns false so normal handling continues.
                if(keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return root;
    }

}
