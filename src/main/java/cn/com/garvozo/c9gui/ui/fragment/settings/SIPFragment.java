/*
 * Shows and edits SIP preferences in the shared common layout. initData loads the current values
 * through GetCommonRequestV3, and Save passes the edited values to SetCommonRequest with the SIP
 * set path. Default calls OkhttpDialogTip on a ResetCommonRequest built with the reset path, so
 * this fragment holds no dialog or reply-handling code of its own.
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

public class SIPFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("SIP"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/sip/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SIPFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/preferences/sip/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "SIPFragment-Default");
                // Each click creates a new ResetCommonRequest; the fragment keeps no reference to
                // it after OkhttpDialogTip returns.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/sip/reset/").OkhttpDialogTip();
                break;
        }
    }
}
