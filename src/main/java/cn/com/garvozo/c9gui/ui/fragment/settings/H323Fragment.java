/*
 * Shows the H.323 settings screen from the shared fragment_common layout. setTranslation gives the
 * title and both buttons translated text. initData starts a GetCommonRequestV3 on the h323 get
 * path and hands it the ll_parent container. Save and Default are wired by ButterKnife to
 * onViewClick, which picks the set or reset endpoint of the same h323 preference path.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class H323Fragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("H.323"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // The container is handed to the request together with the activity, so layout must
        // already be bound when initData runs.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/h323/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // Both buttons share this handler and the clicked view's id picks the endpoint. Any other
        // id falls through to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "H323Fragment-Save");
                // Save sends a SetCommonRequest on the h323 set path through AlterQuest. Default
                // sends a ResetCommonRequest on the reset path through OkhttpDialogTip.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/h323/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "H323Fragment-Default");
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/h323/reset/").OkhttpDialogTip();
                break;
            default:
                break;
        }
    }

}
