/*
 * Builds the H.323 settings page. It labels the tip and the buttons through MyApp.getString, and
 * has GetRequestPage fill the ll_parent container from the GET_H323_PREF endpoint. Save and
 * Default each create a new SaveRequestPage or ResetRequestPage for the set or reset endpoint. A
 * key listener moves focus from Default back to Save.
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

public class H323Fragment extends BaseFragment {

    @Override
    public View initView(LayoutInflater inflater) {
        View view=inflater.inflate(R.layout.layout_all_fragment,null);
        LinearLayout linearLayout=(LinearLayout) view.findViewById(R.id.ll_parent);
        TextView textView=(TextView) view.findViewById(R.id.show_tip);
        textView.setText(MyApp.getString("H.323"));

        Button default_btn=(Button) view.findViewById(R.id.btn_default);
        // Declared final because the key listener below captures it to move focus.
        final Button save= (Button) view.findViewById(R.id.btn_save);

        // A fresh GetRequestPage is made each time the view is built, and the fragment keeps no
        // reference to it.
        new GetRequestPage(linearLayout,getActivity(),XtHttpUtil.GET_H323_PREF).getRequestInfo();

        save.setText(MyApp.getString("Save"));
        default_btn.setText(MyApp.getString("Default"));
        save.setOnClickListener(new View.OnClickListener(){
            @Override
                public void onClick(View v) {
                    new SaveRequestPage(getActivity(),XtHttpUtil.SET_H323_PREF).AlterQuest();
                }
         });
        default_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ResetRequestPage(getActivity(),XtHttpUtil.RESET_H323_PREF).OkhttpDialogTip();
            }
        });
        // DPAD_LEFT on Default moves focus to Save and consumes the event. onKey is called for
        // both key down and key up, and every other key returns false, so normal navigation
        // applies.
        default_btn.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    save.requestFocus();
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
