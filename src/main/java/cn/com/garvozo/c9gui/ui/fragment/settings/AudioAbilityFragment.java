/*
 * Audio codec settings screen that builds its option list from the server and offers save and
 * reset buttons. initData fetches the codec options, and processingData adds one CheckBoxViewV3
 * per returned item to the layout and also registers it in CollectionUtils.mapCe under its n
 * value. initListener separately reads the call list and turns the layout and both buttons off
 * while that list has entries. Both requests report through listener callbacks, and network
 * failures are ignored.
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
import cn.com.garvozo.c9gui.view.CheckBoxViewV3;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AudioAbilityFragment extends BaseFragment {
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.show_tip)
    TextView tip;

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
        tip.setText(vTouchApp.getTranslation("Audio Codecs"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        //request audio option
        getRequestInfo();
    }

    @Override
    protected void initListener() {
        getCallList();
    }

    /**
     * Locks editing when the call list has any entry and unlocks it when the list is empty; a list
     * of length 1 disables all three views. A response that fails Util.isEquals changes nothing.
     */
    private void getCallList() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        if (array.length() != 0) {
                            // Disabling the LinearLayout does not disable its child checkboxes;
                            // the two buttons are turned off separately.
                            layout.setEnabled(false);
                            btnSave.setEnabled(false);
                            btnDefault.setEnabled(false);
                        } else {
                            layout.setEnabled(true);
                            btnSave.setEnabled(true);
                            btnDefault.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        // A missing or non-array v field is only logged, and the enabled state
                        // stays as it was.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }


    private void getRequestInfo() {

        APIRequest.getInstance().RequestPOST("/api/v1/preferences/codecs/audio/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {

                processingData(response);
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    /**
     * Expects response.v.v to be an array of objects, each holding n, d and a strings. n becomes
     * the checkbox key and its map key, and d and a go to setText.
     */
    private void processingData(JSONObject response) {
        if (Util.isEquals(response)) {
            CheckBoxViewV3 checkBoxView;
            try {
                JSONObject object = response.getJSONObject("v");
                JSONArray array = object.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object1 = array.getJSONObject(i);
                    //add checkbox
                    checkBoxView = new CheckBoxViewV3(getActivity());
                    checkBoxView.setK(object1.getString("n"));
                    checkBoxView.setText(object1.getString("d"), object1.getString("a"));
                    CollectionUtils.mapCe.put(object1.getString("n"), checkBoxView);
                    layout.addView(checkBoxView);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastTool.showToast(getActivity(), "Request Wrong!");
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                //save
                LogTool.d(TAG, "AudioAbilityFragment-Save");
                // Each click builds a new request object; this screen saves through
                // CodesSaveQuest, while the other settings screens call AlterQuest or AlterQuest2.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/codecs/audio/set/").CodesSaveQuest();
                break;
            case R.id.btn_default:
                //default
                LogTool.d(TAG, "AudioAbilityFragment-Default");
                // Reset goes through VolleyDialogTip here, while the other settings screens use
                // OkhttpDialogTip.
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/codecs/audio/reset/").VolleyDialogTip();
                break;
        }
    }

}
