/*
 * Settings page for upgrade options that loads, saves and resets fields through the shared request
 * helpers, using the GET_UPGRADE, SET_UPGRADE and RESET_UPGRADE endpoints. At view creation it
 * reads the "IS_CONNECTION" preference. When that is true, it makes Save, Default and the bottom
 * bar non-focusable, greys their text and sets the "UpGrade" preference to true. Otherwise it
 * restores focusability and white text and sets "UpGrade" to false. Both onDestroyView and
 * onDestroy reset "UpGrade" to false.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.GetRequestPage;
import cn.com.garvozo.c9gui.request.ResetRequestPage;
import cn.com.garvozo.c9gui.request.SaveRequestPage;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;

/**
 * Description : 设置升级界面
 */
public class UpGradeFragment extends BaseFragment {
    private static final String TAG = "UpGradeFragment";
    /**
     * Kept as fields because setFocus and the key listener use them after initView returns.
     */
    private Button btnDefault,btnSave;
    private RelativeLayout rl_bottom;

    @Override
    public void initData() {

    }

    @Override
    public View initView(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.layout_all_fragment, null);
        LinearLayout layout = (LinearLayout) root.findViewById(R.id.ll_parent);
        TextView show_tip =   root.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("Upgrade"));
        btnDefault =  root.findViewById(R.id.btn_default);
        btnSave =  root.findViewById(R.id.btn_save);
        rl_bottom = (RelativeLayout) root.findViewById(R.id.rl_bottom);
        GetRequestPage getRequestPage = new GetRequestPage(layout, getActivity(), XtHttpUtil.GET_UPGRADE);
        getRequestPage.getRequestInfo();
        btnSave.setText(MyApp.getString("Save"));
        btnDefault.setText(MyApp.getString("Default"));
        // Read once per view creation, so a later change to "IS_CONNECTION" shows only when the
        // view is rebuilt.
        Boolean isConnect = PreferenceUtil.getBoolean("IS_CONNECTION", false);
        // When the fragment is not attached, neither branch runs, so focusability, colours and
        // "UpGrade" stay as they were.
        if (getActivity() != null) {
            if (isConnect) {
                // 已连接时禁用保存和恢复默认按钮
                setFocus(false);
                // Marks this page as being in the connected state for as long as its view exists.
                PreferenceUtil.commitBoolean("UpGrade", true);
                btnSave.setTextColor(getActivity().getResources().getColor(R.color.bg_count));
                btnDefault.setTextColor(getActivity().getResources().getColor(R.color.bg_count));
            } else {
                setFocus(true);
                PreferenceUtil.commitBoolean("UpGrade", false);
                btnSave.setTextColor(getActivity().getResources().getColor(R.color.white));
                btnDefault.setTextColor(getActivity().getResources().getColor(R.color.white));
            }
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveRequestPage saveRequestPage = new SaveRequestPage(getActivity(),XtHttpUtil.SET_UPGRADE);
                // The returned string is ignored here, so unlike the system security page no
                // password-rule toast is shown.
                saveRequestPage.AlterQuest();
            }
        });
        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetRequestPage resetRequestPage = new ResetRequestPage(getActivity(), XtHttpUtil.RESET_UPGRADE);
                resetRequestPage.OkhttpDialogTip();
            }
        });
        btnDefault.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // D-pad left on Default moves focus to Save and consumes the event; every other
                // key returns false.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    btnSave.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return root;
    }

    /**
     * Toggles focusability of both buttons and rl_bottom together; with false, D-pad navigation
     * cannot land on them, while their click listeners stay attached.
     */
    private void setFocus(boolean focus){
        btnSave.setFocusable(focus);
        btnSave.setFocusableInTouchMode(focus);
        btnDefault.setFocusable(focus);
        btnDefault.setFocusableInTouchMode(focus);
        rl_bottom.setFocusable(focus);
        rl_bottom.setFocusableInTouchMode(focus);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e(TAG, "onDestroyView: " );
        // Cleared when the view is torn down, which can happen while the fragment instance is
        // kept, so the flag does not outlive the screen.
        PreferenceUtil.commitBoolean("UpGrade", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "onDestroy: " );
        // Cleared again on full destruction, covering the case where onDestroyView did not run
        // first.
        PreferenceUtil.commitBoolean("UpGrade", false);
    }
}
