/*
 * Builds the H323 crypto settings list from the server. initData fetches the crypto options and
 * adds one CheckBoxViewV3 per option into layout, registering each in the shared
 * CollectionUtils.mapCe map under its key. initListener fetches the call list to lock the form
 * while calls exist. Both replies arrive through callbacks, so the rows and the enabled state can
 * be set in either order. Save and Default then post to the matching crypto set and reset paths.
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
import cn.com.garvozo.c9gui.common.request.ResetCommonRequest;
import cn.com.garvozo.c9gui.common.request.SetCommonRequest;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.CheckBoxView;
import cn.com.garvozo.c9gui.view.CheckBoxViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H323SoftFragment extends BaseFragment {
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
        tip.setText(vTouchApp.getTranslation("H323 Cryptos"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        GetH323Soft();
    }

    @Override
    protected void initListener() {
        getCallList();
    }

    /**
     * Disables the container and both buttons when the call list reply holds any entry, and
     * enables them when it is empty. For example, a v array of length 2 disables all three and a
     * length of 0 enables them. A failed request, or a reply that fails Util.isEquals, leaves the
     * current state unchanged.
     */
    private void getCallList() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    try {
                        if (response.getJSONArray("v").length() != 0) {
                            layout.setEnabled(false);
                            btnSave.setEnabled(false);
                            btnDefault.setEnabled(false);
                        } else {
                            layout.setEnabled(true);
                            btnSave.setEnabled(true);
                            btnDefault.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    private void GetH323Soft() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/security/cryptos/h323/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                LogTool.d(TAG, response.toString());
                processingData(response);
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Expects v to be an object whose own v array lists the options. Each option gives d and a for
     * the check box text and n as its key.
     */
    private void processingData(JSONObject response) {
        JSONArray jsonArray = null;
        if (Util.isEquals(response)) {
            try {
                JSONObject obj = response.getJSONObject("v");
                jsonArray = obj.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    CheckBoxViewV3 checkBoxView = new CheckBoxViewV3(getActivity());
                    checkBoxView.setText(jsonObject.getString("d"), jsonObject.getString("a"));
                    checkBoxView.setK(jsonObject.getString("n"));
                    // The n value is the key in the shared map. A repeated n replaces the earlier
                    // entry there, while both check boxes stay in layout.
                    CollectionUtils.mapCe.put(jsonObject.getString("n"), checkBoxView);
                    layout.addView(checkBoxView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastTool.showToast(getActivity(), "Request Wrong!");
        }
        // This pass runs even when the reply failed. It walks the whole shared map, so it also
        // touches entries that other screens, such as HDMI1LLFragment's toggles, put into
        // CollectionUtils.mapCe.
        for (Map.Entry<String, CheckBoxView> entry : CollectionUtils.mapCe.entrySet()) {
            entry.getKey().equals("AES_256");
            // Clear gets a translated info text. AES_CM_128_HMAC_SHA1_80 is hidden with GONE,
            // which also removes its space in layout.
            if (entry.getKey().equals("Clear")) {
                entry.getValue().setInfo(vTouchApp.getTranslation("Clear Text"));
            }
            if (entry.getKey().equals("AES_CM_128_HMAC_SHA1_80")) {
                entry.getValue().setVisibility(View.GONE);
            }
        }

    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        // Save uses CodesSaveQuest and Default uses VolleyDialogTip, both on the crypto paths; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "H323SoftFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/preferences/security/cryptos/h323/set/").CodesSaveQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "H323SoftFragment-Default");
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/security/cryptos/h323/reset/").VolleyDialogTip();
                break;
            default:
                break;
        }
    }
}
