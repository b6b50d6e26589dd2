/*
 * Runs the upgrade settings screen on the shared fragment_common layout and locks it while the
 * call list is non-empty. When listeners are set up it posts to the call list endpoint. A valid
 * reply with a non-empty v array disables the parent layout and both buttons and greys their text.
 * An empty array re-enables them with the normal color state list. Loading hands the layout to a
 * V3 get request, and the buttons send set or reset requests on the upgrade preferences paths.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.util.Log;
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
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Upgrade"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initListener() {
        // The lock state is checked once here; nothing in this class asks again, so the controls
        // keep whatever state this single reply sets.
        getCallList();
    }

    // 通过通话来更改状态
    private void getCallList() {
        // The reply is handled in the callback, so the controls keep their current state until it
        // arrives.
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject responseObj) {
                // Only replies that pass Util.isEquals are applied; any other reply leaves the
                // controls unchanged.
                if (Util.isEquals(responseObj)) {
                    try {
                        // Example: v holding one entry gives length 1 and locks the screen, while
                        // v = [] unlocks it. A missing v key throws JSONException, which is
                        // printed and changes nothing.
                        if (responseObj.getJSONArray("v").length() != 0) {
                            layout.setEnabled(false);
                            btnSave.setEnabled(false);
                            btnDefault.setEnabled(false);
                            // Locked buttons get the fixed bg_count color, and unlocked ones get
                            // back the btn_firewall color state list, so each branch must set the
                            // text color itself.
                            btnSave.setTextColor(getResources().getColor(R.color.bg_count));
                            btnDefault.setTextColor(getResources().getColor(R.color.bg_count));
                        } else {
                            layout.setEnabled(true);
                            btnSave.setEnabled(true);
                            btnDefault.setEnabled(true);
                            btnSave.setTextColor(getResources().getColorStateList(R.color.btn_firewall));
                            btnDefault.setTextColor(getResources().getColorStateList(R.color.btn_firewall));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {

            }
        });
    }

    @Override
    protected void initData() {
        // The layout goes only to this read request; save and reset are built from the activity
        // and a path.
        new GetCommonRequestV3(layout, getActivity(), "/api/v1/preferences/upgrade/get/0/").getRequestInfo();
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // The view id picks save or reset; other ids do nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "UpGradeFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/preferences/upgrade/set/").AlterQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "UpGradeFragment-Default");
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/upgrade/reset/").OkhttpDialogTip();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs at error level after the base teardown.
        Log.e(TAG, "onDestroy: ");
    }
}
