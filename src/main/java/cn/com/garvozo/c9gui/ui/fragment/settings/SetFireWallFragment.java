/*
 * Shows and edits the firewall preferences. initData passes the ll_parent container and the
 * firewall get endpoint to GetCommonRequestV3, whose getRequestInfo fills that container. Save and
 * Default each build a fresh one-shot request object for the set or reset endpoint. All three
 * endpoints share the /api/v1/preferences/firewall/ prefix.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.request.GetCommonRequestV3;
import cn.com.garvozo.c9gui.common.request.ResetCommonRequest;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.vTouchApp;

/**
 * 设置——防火墙
 */
public class SetFireWallFragment extends BaseFragment {
    @BindView(R.id.show_tip)
    TextView tip;
    /**
     * Has no binding annotation, unlike the fields around it.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Firewall"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // The container is passed in so the request object can place its content into this
        // screen's layout.
        GetCommonRequestV3 request = new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/firewall/get/0/");
        request.getRequestInfo();
    }


    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SetFireWallFragment-Save");
                // A new request object is created on each click and given only the activity and
                // the set endpoint.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/firewall/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "SetFireWallFragment-Default");
                // Default goes through ResetCommonRequest's OkhttpDialogTip with the reset
                // endpoint, not through the set path.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/firewall/reset/").OkhttpDialogTip();
                break;
        }
    }

    @Override
    protected int LayoutInflater() {
        // Uses the same fragment_common layout as the QoS and display-name screens.
        return R.layout.fragment_common;
    }
}
