/*
 * Shows and edits the device serial number. initView fetches VERSIONS_INFO and copies the "sn"
 * value into an AccountView, which is also published in the shared UtilsList map under "serial".
 * Pressing Save posts the field's text to SET_SERIAL as a one-element JSON array holding the
 * object built by send_ss("sn", text). The save reply and any error are only logged.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SerialInfoFragment extends BaseFragment {

    private final static String TAG = "SerialInfoFragment";
    private LinearLayout layout;
    private AccountView serial_info;

    @Override
    public View initView(LayoutInflater inflater) {
        View  view = inflater.inflate(R.layout.serial_info, null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView textTitle = (TextView) view.findViewById(R.id.tv_tip);
        textTitle.setText(MyApp.getString("Serial info"));
        serial_info = (AccountView) view.findViewById(R.id.serial_info);
        serial_info.setInfo(MyApp.getString("SN") + ":");
        UtilsList.mapAv.put("serial", serial_info);
        // 网络请求
        getRequest();

        // 保存
        Button btnSave = (Button) view.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // 保存
                AlterQuest();
            }
        });

        return view;
    }

    /**
     * Network failures are ignored here; only a reply with a non-"0" status gives the user
     * feedback, in initData.
     */
    private void getRequest() {
        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.VERSIONS_INFO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,jsonObject.toString());
                initData(jsonObject);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    /**
     * Scans the "v" array of k/v pairs and copies each entry keyed "sn" into the field. If none
     * matches, the field keeps its current text, and a malformed entry stops the scan.
     */
    private void initData(JSONObject jsonObject) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            // 0:success
            if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
                try {
                    JSONArray jsonArrayData = jsonObject.getJSONArray("v");
                    for (int i = 0; i < jsonArrayData.length(); i++) {
                        JSONObject jsonObj = jsonArrayData.getJSONObject(i);
                        if (jsonObj.getString("k").equals("sn")) {
                            serial_info.setText(jsonObj.getString("v"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else if (getActivity() != null) {
            // The activity check skips the toast when the fragment was detached before the reply
            // arrived, since a toast needs a context.
            Toast.makeText(getActivity(), "Request Wrong！", Toast.LENGTH_LONG).show();
        }
    }


    private void AlterQuest() {
        // Sends whatever the field holds, including empty text; nothing is checked before the
        // request.
        String sn = serial_info.getText();
        List listdata = new ArrayList<JSONObject>();
        JSONObject jsonObj = XTHttpJSON.send_ss("sn", sn);
        listdata.add(jsonObj);
        JSONArray jsonData = new JSONArray(listdata);
        JsonArrayRequest jsonRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_SERIAL, jsonData, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Log.d(TAG,jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonRequest);
    }

    @Override
    public void initData() {

    }
}
