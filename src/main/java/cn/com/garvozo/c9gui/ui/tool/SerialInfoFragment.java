/*
 * Shows the device serial number from the sysinfo endpoint in an editable field and writes an
 * edited value back when Save is pressed. initView registers the field in MixUtils.mapAv under
 * "serial", starts the GET whose reply fills the field, and sets Save to run AlterQuest.
 * AlterQuest posts the value as a one-element key/value array.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.databinding.SerialInfoBinding;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerialInfoFragment extends BaseFragment<SerialInfoBinding> {
    private static final String TAG = "SerialInfoFragment";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initData() {

    }

    public void initView() {
        binding.tvTip.setText(MyApp.getString("Serial info"));
        binding.serialInfo.setInfo( MyApp.getString("SN") + ":");
        // Registered under "serial" before the request starts, so the map entry exists while the
        // field is still empty.
        MixUtils.mapAv.put("serial", binding.serialInfo);
        getRequest();

        binding.btnSave.setOnClickListener(v -> AlterQuest());

    }

    private void getRequest() {
        // This is the same sysinfo GET, with a fixed "0" segment, that VersionInfoFragment uses.
        // The reply is applied only while a view exists because initData writes to binding.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, "/api/v1/sysinfo/get/" + "0" + "/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // A response that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "sysinfo get failed: " + error);
                // A network failure shows an error toast, and the field keeps whatever it already
                // held.
                ToastUtils.ToastError("Request Wrong！");
            }
        });
        MyApp.get().getRequest().add(request);
    }

    /**
     * A status other than "0" shows a long toast, if an activity is attached, and leaves the field
     * unchanged. On success only the entry with key "sn" is used: its "v" becomes the field's
     * text, and every other key is ignored.
     */
    private void initData(JSONObject response) {
        if (!HttpParams.getJSONString(response.toString()).equals("0")) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
            }
            return;
        }
        if (HttpParams.getJSONString(response.toString()).equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jso = array.getJSONObject(i);
                    switch (jso.getString("k")) {
                        case "sn":
                            String item = jso.getString("v");
                            binding.serialInfo.setText(item);
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                // A malformed entry ends the scan; a serial number already set stays in the field.
                e.printStackTrace();
            }
        }
    }


    /**
     * An empty field stops here with an error toast, and no request is sent.
     */
    private void AlterQuest() {
        String sn = binding.serialInfo.getText();
        if (TextUtils.equals(sn, "")) {
            ToastUtils.ToastError(MyApp.getString("Parameter is invalid")+"!");
            return;
        }
        List<JSONObject> objectList = new ArrayList<>();
        JSONObject object = HttpParams.send_ss("sn", sn);
        objectList.add(object);
        JSONArray array = new JSONArray(objectList);
        JsonArrayRequest request = new JsonArrayRequest(com.android.volley.Request.Method.POST,
                "/api/v1/sysinfo/set/", array, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                // The success toast depends on MixUtils.isEquals; otherwise the reply is only
                // logged, and request errors are only logged too.
                if(MixUtils.isEquals(response)){
                    ToastUtils.ToastNormal(MyApp.getString("Save success")+"!");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(request);
    }

}
