/*
 * Audio input settings page that passes all network work to request helpers: GetRequestPage with
 * the layout and the get URL, SaveRequestPage.AlterQuest with the set URL, and
 * ResetRequestPage.OkhttpDialogTip with the reset URL. The fragment only labels the title and
 * buttons, wires the clicks and the left-key jump, and holds no state of its own.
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

public class AudioInputFragment extends BaseFragment {
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_parent);

        TextView tv_show = (TextView) view.findViewById(R.id.show_tip);
        tv_show.setText(MyApp.getString("Audio Input"));

        final Button reset = (Button) view.findViewById(R.id.btn_default);
        final Button save = (Button) view.findViewById(R.id.btn_save);

        // The fetch starts as soon as the view is built. The helper is given the parent layout so
        // it has somewhere to place what it loads.
        new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_AUDIIN).getRequestInfo();
        save.setText(MyApp.getString("Save"));
        reset.setText(MyApp.getString("Default"));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SaveRequestPage(getActivity(), XtHttpUtil.SET_AUDIIN).AlterQuest();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ResetRequestPage(getActivity(), XtHttpUtil.RESET_AUDIIN).OkhttpDialogTip();
            }
        });
        // Pressing left on Default moves focus straight to Save and consumes the key, matching the
        // user settings page; other keys keep default navigation.
        reset.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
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
