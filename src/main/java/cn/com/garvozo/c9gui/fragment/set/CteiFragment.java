/*
 * Reads and writes the CTEI product number shown in a single text field. initView binds the field
 * and wires Save. initData starts getCteiInfo, whose GET reply fills the field from the
 * "ctei-product" entry. Save trims the text and passes it to setCteiNumber, which checks the
 * length and posts the value as a one-item key/value array.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonArrayRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.PreferenceUtil;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CteiFragment extends BaseFragment {
    private static final String TAG = "CteiFragment";
    /**
     * Shared by initView and the GET callback: initView binds it, the reply in getCteiInfo writes
     * into it, and Save reads from it.
     */
    private EditText entry_number;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.layout_ctei_fragment, null);
        TextView show_tip = view.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("CTEI ID"));

        TextView entry_info = view.findViewById(R.id.entry_info);
        entry_info.setText(MyApp.getString("CTEI ID") + ": ");
        entry_number = view.findViewById(R.id.entry_number);
        Button btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_save.setText(MyApp.getString("Save"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCteiNumber(entry_number.getText().toString().trim());
            }
        });

        return view;
    }

    @Override
    public void initData() {
        // Loading starts here, not in initView, so the field shows the stored number only after
        // the GET returns.
        getCteiInfo();
    }

    public void getCteiInfo() {
        JsonObjectRequest jsonArrayRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_CTEI, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getCteiInfo: " + response.toString());
                String json = XTHttpJSON.getJSONString(response.toString());
                // Only code "0" is treated as a valid reply; any other code leads to the toast
                // below.
                if (json.equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        // Every {k, v} item is scanned but only "ctei-product" is used. If it
                        // appears twice, the later value wins; if it is absent, the field keeps
                        // its current text.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject item = jsonArray.getJSONObject(i);
                            String key = item.getString("k");
                            if (TextUtils.equals(key, "ctei-product")) {
                                String value = item.getString("v");
                                entry_number.setText(value);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // getContext is null once the fragment is detached, so a late reply with a
                    // non-"0" code shows no toast instead of failing.
                    if (getContext() != null) {
                        Toast.makeText(getContext(), MyApp.getString("Invalid request"), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error is only logged, so the field stays as it was and the user sees
                // nothing.
                Log.e(TAG, "getCteiInfo: " + error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonArrayRequest);
    }

    private void setCteiNumber(String number) {
        android.util.Log.i(TAG, "setCteiNumber: " + number);
        // Only the length is checked after trimming. For example, " 123456 " becomes "123456" and
        // is accepted, while "12345" gets the prompt; six characters that are not digits would
        // also pass.
        if (number.isEmpty() || number.length() != 6) {
            MixUtils.showDia(MyApp.getString("Please enter the 6-digit CTEI number"));
        } else {
            List<JSONObject> data = new ArrayList<>();

            // The payload is a JSON array with the single item from send_ss, under the same key
            // that the GET reads back.
            JSONObject ctiItem = XTHttpJSON.send_ss("ctei-product", number);
            data.add(ctiItem);

            JSONArray jsonArray = new JSONArray(data);
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, XtHttpUtil.SET_CTEI, jsonArray, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "setCteiNumber: " + response.toString());
                    String json = XTHttpJSON.getJSONString(response.toString());
                    // Code "0" also clears the "isAlert" preference before the success message;
                    // code "4" shows the failure message, and any other code shows nothing.
                    if (json.equals("0")) {
                        //参数设置成功
                        PreferenceUtil.commitBoolean("isAlert", false);
                        MixUtils.showDia(MyApp.getString("Save success") + "!");
                    } else if (json.equals("4")) {
                        MixUtils.showDia(MyApp.getString("Save Fail") + "!");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed POST is only logged, so no dialog tells the user the save did not
                    // go through.
                    Log.e(TAG, "setCteiNumber: " + error.toString() + "...");
                }
            });
            MyApp.get().getRequest().add(jsonArrayRequest);
        }
    }
}
