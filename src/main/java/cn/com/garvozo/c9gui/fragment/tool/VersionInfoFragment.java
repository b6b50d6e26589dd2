/*
 * Shows the system, boot, ARM and FPGA version strings. initView looks up the four value
 * TextViews, sets translated labels and calls getRequest. getRequest queues a GET to
 * XtHttpUtil.VERSIONS_INFO on the app-wide Volley queue. Its response listener passes the JSON to
 * initInfo, which fills the four fields by matching each entry's "k" key. The fields are assigned
 * before the request is queued, so the callback can write to them. Errors are only logged, and the
 * values keep whatever text the layout gave them.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfoFragment extends BaseFragment{

    private static final String TAG = "SystemInfoFragment";

    /**
     * These four fields are filled by initInfo; the other TextViews found in initView are labels
     * that are set once.
     */
    private TextView mSystem_versions;
    private TextView mBoot_versions;
    private TextView mArm_versions;
    private TextView mFpga_versions;

    @Override
    public View initView(final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.version_info_fragment,null);
        mSystem_versions = (TextView) view.findViewById(R.id.system_versions);
        mBoot_versions = (TextView) view.findViewById(R.id.boot_versions);
        mArm_versions = (TextView) view.findViewById(R.id.arm_versions);
        mFpga_versions = (TextView) view.findViewById(R.id.fpga_versions);

        TextView mshow_tip = (TextView) view.findViewById(R.id.tv_tip);
        TextView msystem_versions_info = (TextView) view.findViewById(R.id.system_versions_tv);
        TextView mboot_versions_info = (TextView) view.findViewById(R.id.boot_versions_tv);
        TextView mfarm_versions_info = (TextView) view.findViewById(R.id.arm_versions_tv);
        TextView mffpga_versions_info = (TextView) view.findViewById(R.id.fpga_versions_tv);

        mshow_tip.setText(MyApp.getString("System information"));
        msystem_versions_info.setText(MyApp.getString("System version")+":");
        mboot_versions_info.setText(MyApp.getString("Boot version")+":");
        mfarm_versions_info.setText(MyApp.getString("ARM version")+":");
        mffpga_versions_info.setText(MyApp.getString("FPGA version")+":");
        getRequest();
        return view;
    }

    @Override
    public void initData() {

    }

    /*
     *System Info query
     */
    private void getRequest(){
        // The body is null because this is a GET. Volley delivers both listeners on the main
        // thread, so initInfo may update views directly.
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.GET, XtHttpUtil.VERSIONS_INFO,null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,response.toString());
                        initInfo(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        // Queued through the application object's request queue; nothing happens on screen until
        // the response arrives.
        MyApp.get().getRequest().add(jsonRequest);
    }

    private void initInfo(JSONObject response){
        // Proceeds only when the string XTHttpJSON derives from the response text equals "0"; any
        // other value leaves all four fields untouched.
        String ret = XTHttpJSON.getJSONString(response.toString());
        if (ret.equals("0")){
            try {
                // "v" is an array of {"k","v"} pairs. For example, {"k":"arm-version","v":"1.2"}
                // sets mArm_versions to "1.2". Keys not listed below are skipped, and if a key
                // repeats, the last entry wins.
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("k").equals("sys-version")){
                        mSystem_versions.setText(jsonObject.getString("v"));
                    }else if (jsonObject.getString("k").equals("uboot-version")){
                        mBoot_versions.setText(jsonObject.getString("v"));
                    }else if (jsonObject.getString("k").equals("arm-version")){
                        mArm_versions.setText(jsonObject.getString("v"));
                    }else if (jsonObject.getString("k").equals("fpga-version")){
                        mFpga_versions.setText(jsonObject.getString("v"));
                    }

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
