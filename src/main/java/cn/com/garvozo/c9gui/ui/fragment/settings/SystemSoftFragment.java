/*
 * Runs the system security settings screen on the shared fragment_common layout. It translates the
 * header and button labels and hands the parent layout to a V3 get request on the system-security
 * preferences path. The save and default buttons map to set and reset requests on the matching
 * paths.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.request.GetCommonRequestV3;
import cn.com.garvozo.c9gui.common.request.ResetCommonRequest;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.vTouchApp;

public class SystemSoftFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;

    /**
     * Same shared layout as the other settings fragments, so the bound ids must exist there.
     */
    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("System Security"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // Unlike the set and reset paths below, the read path carries a trailing /0/ segment.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/security/system/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // The view id decides the action; any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SIPFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/preferences/security/system/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "SIPFragment-Default");
                // Reset goes through OkhttpDialogTip, while save calls AlterQuest directly.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/security/system/reset/").OkhttpDialogTip();
                break;
        }
    }
}
