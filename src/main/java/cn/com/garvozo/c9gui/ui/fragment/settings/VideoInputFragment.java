/*
 * Shows the camera visca net settings through shared request helpers. GetCommonRequestV3 fills the
 * layout from the get endpoint. Save sends the form through SetCommonRequest.AlterQuest to the set
 * endpoint, and Default goes through ResetCommonRequest.OkhttpDialogTip to the reset endpoint.
 * Unlike the other two fragments, it does not check the call list, so the controls are never
 * locked during a call.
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
 * 视频输入
 */
public class VideoInputFragment extends BaseFragment {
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
        tip.setText(vTouchApp.getTranslation("Video Input"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // The layout is passed in so the helper can place its generated rows in this fragment's
        // container.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/camera/visca/net/get/0/").getRequestInfo();

    }

    /**
     * Both buttons route here, and the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.btn_default, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "VideoInputFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/camera/visca/net/set/").AlterQuest();
                break;

            case R.id.btn_default:
                LogTool.d(TAG, "VideoInputFragment-Default");
                // Default goes through a dialog-driven reset, not a direct request.
                new ResetCommonRequest(getActivity(), "/api/v1/camera/visca/net/reset/").OkhttpDialogTip();
                break;
        }
    }

}
