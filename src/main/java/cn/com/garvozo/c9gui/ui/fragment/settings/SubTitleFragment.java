/*
 * Runs a subtitle settings screen built on the shared fragment_common layout. The header and both
 * buttons get translated labels. Loading hands the parent layout to a V3 get request on the camera
 * display-string path. The save and default buttons then fire a set or a reset request on sibling
 * paths, and a matching view binding class wires the fields and clicks.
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

public class SubTitleFragment extends BaseFragment {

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

    /**
     * Reuses the shared fragment_common layout, so every id bound above must be present in it.
     */
    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Subtitles"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // Only the get request receives the layout; the save and reset requests below are built
        // from the activity and a path alone.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/camera/string/dispaly/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // Both bound buttons share this handler, so the view id picks the action; any other id
        // matches no case and nothing happens.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SubTitleFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/camera/string/dispaly/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "SubTitleFragment-Default");
                new ResetCommonRequest(getActivity(), "/api/v1/camera/string/dispaly/reset/").OkhttpDialogTip();
                break;
        }
    }
}
