/*
 * Shows the device's video codecs as a column of checkbox rows and lets the user save them or
 * reset them to defaults. initData asks the codec endpoint for the list, and processingData turns
 * each entry into a CheckBoxViewV3 row in the layout. Each row is also stored in the static
 * CollectionUtils.mapCe under its "n" key. Separately, initListener asks for the call list and
 * locks or unlocks the layout and both buttons depending on whether any call is listed. Save and
 * Default hand the work to SetCommonRequest and ResetCommonRequest with this fragment's set and
 * reset endpoints.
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

/**
 * 图像编解码能力
 */
public class VideoAbilityFragment extends BaseFragment {

    @BindView(R.id.show_tip)
    TextView tip;
    /**
     * Container that processingData appends codec rows to and that getCallList enables or
     * disables.
     */
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_default)
    Button btnDefault;

    /**
     * Same layout resource as the other two settings fragments below, so all share the show_tip,
     * ll_parent and button ids.
     */
    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        // Each label is an English key looked up through vTouchApp.getTranslation.
        tip.setText(vTouchApp.getTranslation("Video Codecs"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        // Only the codec list loads here; the call-state lock is started from initListener.
        GetVideoAbility();
    }

    @Override
    protected void initListener() {

        getCallList();
    }

    //获取通话列表
    private void getCallList() {
        APIRequest.getInstance().RequestPOST
                ("/api/v1/call/list/get/0", new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        // A reply that fails Util.isEquals leaves the controls in whatever state
                        // they already had.
                        if (Util.isEquals(jo)) {
                            try {
                                // A reply without a "v" array throws JSONException, which is
                                // caught below and also leaves the controls unchanged.
                                JSONArray jsonArray = jo.getJSONArray("v");
                                //0为非视频会议状态，视频会议状态时禁止操作
                                if (jsonArray.length() != 0) {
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
     * Posts to the codec get endpoint, logs the raw reply and builds the rows from it; on failure
     * it only logs, so the list stays empty.
     */
    private void GetVideoAbility() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/codecs/video/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jo) {
                LogTool.d(TAG, jo.toString());
                processingData(jo);
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Expects a reply shaped {"v":{"v":[{"n","d","a"}, ...]}} and adds one row per array entry, in
     * array order. A reply with three entries gives three rows, each keyed by its "n" and labelled
     * with the translated "d".
     */
    private void processingData(JSONObject jo) {
        if (Util.isEquals(jo)) {
            try {
                // The codec array is nested two levels deep: the outer "v" is an object whose own
                // "v" holds the array.
                JSONObject jov = jo.getJSONObject("v");
                JSONArray jarlist = jov.getJSONArray("v");
                for (int i = 0; i < jarlist.length(); i++) {
                    JSONObject jol = jarlist.getJSONObject(i);
                    CheckBoxViewV3 checkBoxView = new CheckBoxViewV3(getActivity());
                    checkBoxView.setK(jol.getString("n"));
                    // "d" is translated before display; "a" is passed through unchanged as the
                    // second argument.
                    checkBoxView.setText(vTouchApp.getTranslation(jol.getString("d")), jol.getString("a"));
                    CollectionUtils.mapCe.put(jol.getString("n"), checkBoxView);

                    // Rows are appended after any children the layout already has.
                    layout.addView(checkBoxView);
                }
            } catch (JSONException e) {
                // A malformed entry stops the loop, and rows added before it stay in place.
                e.printStackTrace();
            }
        } else {
            // This fixed English message is not passed through getTranslation.
            ToastTool.showToast(getActivity(), "Request Wrong!");
        }
    }

    @OnClick({R.id.btn_save, R.id.btn_default})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "VideoAbilityFragment-Save");
                // Save uses CodesSaveQuest here, while the other two fragments use AlterQuest.
                new SetCommonRequest(getActivity(), "/api/v1/preferences/codecs/video/set/").CodesSaveQuest();

                break;

            case R.id.btn_default:
                LogTool.d(TAG, "VideoAbilityFragment-Default");
                //Volley版Default
                new ResetCommonRequest(getActivity(), "/api/v1/preferences/codecs/video/reset/").VolleyDialogTip();
                break;
        }
    }

}
