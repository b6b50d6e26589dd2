/*
 * Shows the device's system information as a column of label–value rows. initView starts a GET of
 * "/api/v1/sysinfo/get/0/", and an accepted reply is handed to initInfo. initInfo adds one
 * ToggleStatusView per entry of the reply's "v" array to the parent layout.
 */
package cn.com.garvozo.c9gui.ui.fragment.diagnose;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemInfoFragment extends BaseFragment {
    private static final String TAG = "SystemInfoFragment";
    /**
     * Parent that receives one row per reply entry, appended after whatever it already holds.
     */
    private LinearLayout layout;


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.system_info_fragment, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView mTvTip = (TextView) view.findViewById(R.id.tv_tip);
        mTvTip.setText(vTouchApp.getTranslation("System information"));
        getRequest();
        return view;
    }

    @Override
    public void initData() {

    }

    private void getRequest() {
        APIRequest.getInstance().RequestGet("/api/v1/sysinfo/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                LogTool.d(TAG, obj.toString());
                if (Util.isEquals(obj)) {
                    initInfo(obj);
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                reasonObj.printStackTrace();
                LogTool.e(TAG, reasonObj.toString());
            }
        });
    }

    /**
     * Each row joins the translated "l" and "v" as "label:  value". For example,
     * {"l":"Model","v":"X1"} becomes "Model:  X1", before translation.
     */
    private void initInfo(JSONObject obj) {
        if (Util.isEquals(obj)) {
            try {
                JSONArray jsonArray = obj.getJSONArray("v");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Stops adding rows if the fragment lost its activity before the reply
                    // arrived, since each row needs the activity as its context.
                    if (getActivity() == null) {
                        LogTool.d(TAG, "getActivity()==null....");
                        break;
                    }
                    ToggleStatusView mToggleStatusView = new ToggleStatusView(getActivity());
                    mToggleStatusView.setText(vTouchApp.getTranslation(jsonObject.getString("l")) + ":" + "  ",
                            vTouchApp.getTranslation(jsonObject.getString("v")));
                    mToggleStatusView.setTextColor(Color.parseColor("#333333"));
                    layout.addView(mToggleStatusView);

                }
            } catch (JSONException e) {
                // A malformed entry ends the loop here; rows added before it stay on screen.
                LogTool.d(TAG, "JSONException..." + e.toString());
            }
        }
    }
}
