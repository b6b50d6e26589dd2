/*
 * Builds the subtitle settings page the same way as the other set fragments: GetRequestPage fills
 * the parent layout from GET_ZIMU, and Default opens the reset dialog for RESET_ZIMU. Save differs
 * in one respect: it checks the string that AlterQuest returns. When that string is "font-string",
 * it shows a dialog asking for a full name.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.text.TextUtils;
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

public class SubTitleFragment extends BaseFragment {
    @Override
    public void initData() {
    }
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView tv = (TextView) view.findViewById(R.id.show_tip);
        tv.setText(MyApp.getString("Subtitles"));
        Button btn_default = (Button) view.findViewById(R.id.btn_default);
        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        new GetRequestPage(layout,getActivity(),XtHttpUtil.GET_ZIMU).getRequestInfo();
        btnSave.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.equals also accepts a null return without throwing; any value other
                // than "font-string" shows nothing further here.
                String str = new SaveRequestPage(getActivity(), XtHttpUtil.SET_ZIMU).AlterQuest();
                if (TextUtils.equals(str,"font-string")){
                    MixUtils.showDia(MyApp.getString("Enter your full name") + " !");
                }
            }
        });
        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(),XtHttpUtil.RESET_ZIMU).OkhttpDialogTip();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // As on the SNMP page, DPAD_LEFT from Default moves focus to Save and consumes the
                // key; other keys get normal handling.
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
