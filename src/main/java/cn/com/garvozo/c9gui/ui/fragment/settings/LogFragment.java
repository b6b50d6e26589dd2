/*
 * Logging settings screen whose form building, saving and resetting are handed to shared request
 * helpers pointed at the log preference endpoints. initData gives GetCommonRequestV3 the ll_parent
 * container to fill. Each Save or Default click creates a new SetCommonRequest or
 * ResetCommonRequest. The fragment keeps no view maps of its own.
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

public class LogFragment extends BaseFragment {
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
        tip.setText(vTouchApp.getTranslation("Logging"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {


        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/log/get/0/").getRequestInfo();

    }


    @OnClick({R.id.btn_default, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                // Default goes through ResetCommonRequest's confirmation dialog instead of
                // resetting at once, while Save posts as soon as it is clicked.
                ResetCommonRequest request = new ResetCommonRequest( getActivity(), "/api/v1/preferences/log/reset/");
                request.OkhttpDialogTip();
                break;
            case R.id.btn_save:
                LogTool.d(TAG, "LogFragment-Save");
                SetCommonRequest setCommonRequest = new SetCommonRequest(getActivity(), "/api/v1/preferences/log/set/");
                setCommonRequest.AlterQuest();
                break;
        }
    }
}
