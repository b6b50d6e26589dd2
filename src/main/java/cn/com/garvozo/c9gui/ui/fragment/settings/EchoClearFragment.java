/*
 * Echo cancel settings screen: initData loads options from the aec get endpoint into the shared
 * layout through GetCommonRequestV3, and the save and default buttons send requests to the aec set
 * and reset endpoints.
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

public class EchoClearFragment extends BaseFragment {
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.show_tip)
    TextView tip;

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
        // Labels are passed through vTouchApp.getTranslation, so they follow the app's translation
        // table.
        tip.setText(vTouchApp.getTranslation("Echo Cancel"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        //request echo cancel options
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/aec/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // Dispatches on the clicked view id; only the save and default ids are bound to this
        // handler.
        switch (view.getId()) {
            case R.id.btn_save:
                //save
                LogTool.d(TAG, "EchoClearFragment-Save");
                // Each save builds a new request and does not reload the option list afterwards.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/aec/set/").AlterQuest();
                break;
            case R.id.btn_default:
                //default
                LogTool.d(TAG, "EchoClearFragment-Save");
                // Reset targets the aec reset endpoint through OkhttpDialogTip.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/aec/reset/").OkhttpDialogTip();
                break;
        }
    }

}
