/*
 * Builds the SIP crypto settings screen from device data. initData posts the crypto "get" request,
 * and processingData adds one CheckBoxViewV3 row per returned entry to the layout. Each row is
 * also put into the shared static map CollectionUtils.mapCe under the entry's "n" value.
 * initListener asks for the current call list and disables the layout and both buttons while any
 * call is listed. Save hands the "set" path to SetCommonRequest, and Default hands the "reset"
 * path to ResetCommonRequest.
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

/*sip cryptos*/
public class SipSoftFragment extends BaseFragment {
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
        tip.setText(vTouchApp.getTranslation("SIP Cryptos"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        GetSipCryptos();
    }

    @Override
    protected void initListener() {
        getCallList();
    }

    //判断是否在会议中设置不了
    private void getCallList() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() != 0) {//正在在会议中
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

    /**
     * Fetches the crypto list. Only a successful reply reaches processingData; a failed request is
     * only logged and leaves the layout without rows.
     */
    private void GetSipCryptos() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/security/cryptos/sip/get/0/", new OnDisposeDataListener() {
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
     * Expects a reply shaped {"v":{"v":[{"n","d","a"}, ...]}}. For example, a two-entry array adds
     * two rows in array order. A JSONException on any entry stops the loop, but the rows already
     * added stay in the layout and the map.
     */
    private void processingData(JSONObject response) {
        if (Util.isEquals(response)) {
            try {
                JSONArray jsonArray = response.getJSONObject("v").getJSONArray("v");
                CheckBoxViewV3 v;
                JSONObject jsonObject;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    //动态添加布局
                    v = new CheckBoxViewV3(getActivity());
                    v.setK(jsonObject.getString("n"));
                    v.setText(jsonObject.getString("d"), jsonObject.getString("a"));
                    // mapCe is static and is not cleared here, so a later fetch replaces rows with
                    // the same "n" key and keeps the others.
                    CollectionUtils.mapCe.put(jsonObject.getString("n"), v);
                    layout.addView(v);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastTool.showToast(getActivity(), "Request Wrong!");
        }

        // This loop runs even when the request check failed. It walks every entry in mapCe,
        // including any put there outside this fragment.
        for (Map.Entry<String, CheckBoxView> entry : CollectionUtils.mapCe.entrySet()) {
            if (entry.getKey().equals("AES_CM_128_HMAC_SHA1_80")) {
            }
            // The "Clear" row gets the translated label "Clear Text" as its info text.
            if (entry.getKey().equals("Clear")) {
                entry.getValue().setInfo(vTouchApp.getTranslation("Clear Text"));
            }
        }
    }

    /**
     * Both buttons only build a request object with this fragment's activity and an endpoint path,
     * then leave the rest to that class.
     */
    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "SipSoftFragment-Save");
                new SetCommonRequest(getActivity(),
                        "/api/v1/preferences/security/cryptos/sip/set/").CodesSaveQuest();
                break;
            case R.id.btn_default:
                LogTool.d(TAG, "SipSoftFragment-Default");
                new ResetCommonRequest(getActivity(),
                        "/api/v1/preferences/security/cryptos/sip/reset/").VolleyDialogTip();
                break;
        }
    }
}
