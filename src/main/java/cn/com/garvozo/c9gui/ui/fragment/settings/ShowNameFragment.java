/*
 * Shows and edits the general preferences under the Display Name title. It follows the same
 * pattern as the firewall and QoS screens. GetCommonRequestV3 fills the ll_parent container from
 * the general get endpoint. Save and Default each build a one-shot SetCommonRequest or
 * ResetCommonRequest for the general set or reset endpoint, and the button labels are set from
 * translations.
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
 * 类描述：设置——显示名称
 */
public class ShowNameFragment extends BaseFragment {


    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.ll_parent)
    LinearLayout layout;

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Display Name"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // The path segment is "general" rather than a name-specific one, so this screen loads
        // whatever that endpoint returns into the container.
        GetCommonRequestV3 request = new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/general/get/0/");
        request.getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "ShowNameFragment-Save");
                // A new request object is built for every click.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/general/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "ShowNameFragment-Default");
                // Default goes through OkhttpDialogTip with the general reset endpoint.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/general/reset/").OkhttpDialogTip();
                break;
        }
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }
}
