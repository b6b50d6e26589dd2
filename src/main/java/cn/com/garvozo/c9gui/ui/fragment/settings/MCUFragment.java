/*
 * EMCU settings screen with the same structure as the logging screen, but pointed at the emcu
 * preference endpoints. GetCommonRequestV3 fills ll_parent from the get endpoint. Each Save or
 * Default click builds a new SetCommonRequest or ResetCommonRequest. All view tracking and value
 * collection happen inside those helpers; this fragment only supplies the container, activity and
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

public class MCUFragment extends BaseFragment {
    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_parent)
    LinearLayout layout;


    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("EMCU"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/emcu/get/0/").getRequestInfo();

    }


    @OnClick({R.id.btn_default, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                LogTool.d(TAG, "MCUFragment-Default");
                // Reset waits for confirmation in the helper's dialog; Save, by contrast, posts
                // the current values immediately.
                ResetCommonRequest request = new ResetCommonRequest(getActivity(), "/api/v1/preferences/emcu/reset/");
                request.OkhttpDialogTip();
                break;
            case R.id.btn_save:
                LogTool.d(TAG, "MCUFragment-Save");
                SetCommonRequest setCommonRequest = new SetCommonRequest(getActivity(), "/api/v1/preferences/emcu/set/");
                setCommonRequest.AlterQuest();
                break;
        }
    }
}
