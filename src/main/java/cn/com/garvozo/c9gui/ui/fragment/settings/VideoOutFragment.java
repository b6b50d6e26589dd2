/*
 * Shows the video output format settings, but only after first checking whether a call is in
 * progress. initData asks for the call list, and the success callback records in isMeet whether
 * any call is listed. Only then does it have GetCommonRequestV3 build the form, passing isMeet
 * along. If the call-list request fails or its reply fails Util.isEquals, the form is never built.
 * Save and Default go to the outputFormat set and reset endpoints through the shared request
 * helpers.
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
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频输出尺寸
 */
public class VideoOutFragment extends BaseFragment {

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
     * Set to true when the last call-list reply listed at least one call. It is written only
     * inside getCallList's callback, just before the form is requested.
     */
    private boolean isMeet = false;

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_common;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("Video Output"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        btnDefault.setText(vTouchApp.getTranslation("Default"));
    }

    @Override
    protected void initData() {
        getCallList();
    }


    //获取处于视频会议状态或传输
    private void getCallList() {
        APIRequest.getInstance().RequestPOST
                ("/api/v1/call/list/get/0", new OnDisposeDataListener() {
                    @Override
                    public void onSuccess(JSONObject jo) {
                        if (Util.isEquals(jo)) {
                            try {
                                JSONArray jsonArray = jo.getJSONArray("v");
                                //0为非视频会议状态
                                if (jsonArray.length() != 0) {
                                    isMeet = true;
                                } else {
                                    isMeet = false;
                                }
                                // The form request sits inside the callback so that isMeet is
                                // already known when GetCommonRequestV3 receives it.
                                new GetCommonRequestV3(layout, getActivity(), "/api/v1/outputFormat/get/0/").getRequestInfo(isMeet);
                            } catch (JSONException e) {
                                // A reply missing the "v" array skips the form request as well.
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
     * Both buttons arrive here, and the view id decides whether the form is saved or reset.
     */
    @OnClick({R.id.btn_default, R.id.btn_save})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                LogTool.d(TAG, "VideoOutFragment-Save");
                new SetCommonRequest(getActivity(), "/api/v1/outputFormat/set/").AlterQuest();
                break;

            case R.id.btn_default:
                LogTool.d(TAG, "VideoOutFragment-Default");
                new ResetCommonRequest(getActivity(), "/api/v1/outputFormat/reset/").OkhttpDialogTip();
                break;
        }
    }

}
