/*
 * Shows and edits the QoS preferences in the same way as the other common settings screens.
 * GetCommonRequestV3 fills the ll_parent container from the qos get endpoint, and Save or Default
 * each build a one-shot request for the matching set or reset endpoint. Only the endpoint paths,
 * translated labels and log tags differ from the firewall screen.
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

/**
 * 设置——Qos
 */
public class SetQosFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("QoS"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }


    @Override
    protected void initData() {
        GetCommonRequestV3 request = new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/qos/get/0/");
        request.getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SetQosFragment-Save");
                // Each click builds a new SetCommonRequest, and only the activity and endpoint are
                // passed in.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/qos/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "SetQosFragment-Default");
                // The reset runs through OkhttpDialogTip rather than a direct call.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/qos/reset/").OkhttpDialogTip();
                break;
        }
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }
}
