/*
 * Runs the TR-069 network management screen on the shared fragment_common layout. Its header and
 * buttons get translated labels. Loading passes the parent layout to a V3 get request on the tr069
 * path, and the buttons send a set or a reset request to paths on the same tr069 prefix.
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

public class TR069Fragment extends BaseFragment {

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
        tip.setText(vTouchApp.getTranslation("Network management"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // Only this read path ends with /0/; the set and reset paths stop after the action word.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/tr069/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // The clicked view's id selects save or reset; other ids fall through with no effect.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "TR069Fragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/tr069/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "TR069Fragment-Default");
                // Reset is sent through OkhttpDialogTip, unlike save, which calls AlterQuest.
                new ResetCommonRequest(getActivity(), "/api/v1/tr069/reset/").OkhttpDialogTip();
                break;
        }
    }
}
