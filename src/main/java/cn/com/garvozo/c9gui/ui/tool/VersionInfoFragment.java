/*
 * Fills the version screen: initView sets the translated labels and then issues the sysinfo GET.
 * initInfo copies up to four version strings from the reply into their views.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.databinding.VersionInfoFragmentBinding;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionInfoFragment extends BaseFragment<VersionInfoFragmentBinding> {
    private static final String TAG = "SystemInfoFragment";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initData() {
    }

    public void initView() {
        binding.tvTip.setText(MyApp.getString("System information"));
        binding.systemVersions.setText(MyApp.getString("System version")+":");
        binding.bootVersionsTv.setText(MyApp.getString("Boot version")+":");
        binding.armVersionsTv.setText(MyApp.getString("ARM version")+":");
        binding.fpgaVersionsTv.setText(MyApp.getString("FPGA version")+":");
        getRequest();
    }

    private void getRequest() {
        // The reply is applied only while the fragment still has a view because initInfo writes to
        // binding. Failures are only logged, leaving the labels without values.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "/api/v1/sysinfo/get/" + "0" + "/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                initInfo(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * Only a status of "0" from HttpParams.getJSONString is used; any other status is ignored
     * without a message. Each entry's "k" selects its view: "sys-version", "uboot-version",
     * "arm-version" or "fpga-version". Other keys, such as "sn", are skipped. A JSONException
     * stops the scan, keeping the values already set.
     */
    private void initInfo(JSONObject response) {
        if (HttpParams.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jso = array.getJSONObject(i);
                    String k = jso.getString("k");
                    if (k.equals("sys-version")) {
                        binding.systemVersions.setText(jso.getString("v"));
                    } else if (k.equals("uboot-version")) {
                        binding.bootVersions.setText(jso.getString("v"));
                    } else if (k.equals("arm-version")) {
                        binding.armVersions.setText(jso.getString("v"));
                    } else if (k.equals("fpga-version")) {
                        binding.fpgaVersions.setText(jso.getString("v"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
