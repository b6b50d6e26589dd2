/*
 * Shows and saves a user name and password for a registration service. Inflation starts a chain of
 * requests. A version query feeds initInfo, which collects the serial, MAC and system version into
 * fields. getRegisterQuery then posts them as an XML provisioning "status" request, and
 * initParseXml turns the reply into either filled-in credentials or a prompt to enter them. The
 * Save button sends the current field text through AlterZJY, and a success reply shows a dialog
 * that closes itself.
 */
package cn.com.garvozo.c9gui.fragment.tool;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.request.JsonStringRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountView;
import cn.com.garvozo.c9gui.view.ToggleStatusView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class ZjyInfoFragment extends BaseFragment {

    private static final String TAG = "ZjyInfoFragment";

    private ToggleStatusView zjy_tip;
    private AccountView evUser;
    private AccountView evPwd;

    private LinearLayout layout;
    private AlertDialog downloadDialog;

    /**
     * serial, mac and version are written by initInfo and then passed into getRegisterQuery; they
     * are filled only from the version query.
     */
    private String serial;
    private String mac;
    private String version;

    @Override
    public View initView(final LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.zjy_info,null);
        layout = (LinearLayout) view.findViewById(R.id.ll_parent);
        TextView mshow_tip = (TextView) view.findViewById(R.id.show_tip);
        mshow_tip.setText(MyApp.getString("ZijingCloud Info"));

        // Calls the private overload below, which also starts the query chain, so the requests are
        // in flight before this view is returned.
        initView(view);
        Button mbtnsave = (Button) view.findViewById(R.id.btn_save);
        mbtnsave.setText(MyApp.getString("Save"));
        mbtnsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlterZJY();
            }
        });
        return view;
    }

    private void initView(View view){
        evUser = (AccountView) view.findViewById(R.id.user);
        evPwd = (AccountView) view.findViewById(R.id.pwd);
        zjy_tip = (ToggleStatusView) view.findViewById(R.id.zjy_tip);
        evUser.setInfo(MyApp.getString("Username")+":");
        evPwd.setInfo(MyApp.getString("Site Password")+":");
        zjy_tip.setInfo(MyApp.getString("Message")+":");
        // Publishes evUser in the shared UtilsList.mapAv under the key "user", so code outside
        // this fragment can reach the same view.
        UtilsList.mapAv.put("user", evUser);
        getSystemInfoQuery();
    }

    /*
     * System info query
     */
    private void getSystemInfoQuery(){
        final JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.GET,
                XtHttpUtil.VERSIONS_INFO,
                null,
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
        MyApp.get().getRequest().add(jsonRequest);
    }

    /*
     * Initialize system information
     */
    private void initInfo(JSONObject response){
        String ret = XTHttpJSON.getJSONString(response.toString());
        if (ret.equals("0")) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Only "sn", "mac" and "sys-version" are kept; every other key is ignored.
                    if (jsonObject.getString("k").equals("sn")) {
                        serial = jsonObject.getString("v");
                    }else if (jsonObject.getString("k").equals("mac")){
                        mac = jsonObject.getString("v");
                    }else if (jsonObject.getString("k").equals("sys-version")){
                        version = jsonObject.getString("v");
                    }
                }
                //Register and query
                getRegisterQuery(serial, mac, version);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /*
     *Register and query
     */
    private void getRegisterQuery(final String serial, final String mac, final String version){
        // Builds a provisioning element with action "status", protocol version 1.0, and the
        // software version, MAC and serial as child elements. The values are inserted as plain
        // strings.
        final String newBody = "<provisioning action=\"status\"><protocolVersion>1.0</protocolVersion>"+"<softversion>"+version+"</softversion>"
                +"<mac>"+mac+"</mac>"+"<serial>"+serial+"</serial></provisioning>";
        // Posts the XML body, and the reply arrives as a raw String for initParseXml.
        final JsonStringRequest jsonRequest = new JsonStringRequest(
                Request.Method.POST,
                "http://127.0.0.1:88/api/provisioning",
                newBody,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        // the response carries the account password, so its content is not logged
                        Log.d(TAG, "provisioning response received");
                        initParseXml(s);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is treated like an unregistered terminal: both fields are
                // blanked and the prompt is shown.
                evUser.setText("");
                evPwd.setText("");
                zjy_tip.setVisibility(View.VISIBLE);
                zjy_tip.setText(MyApp.getString("Terminal don't have registered,Please input username or password"));
                Log.d(TAG,error.toString()+"...");
            }
        }
        );
        MyApp.get().getRequest().add(jsonRequest);
    }

    /*
     *Parse XML and initialization
     */
    private void initParseXml(String s){
        try {
            // Converts elements into nested keys. For example,
            // <response><result>ok</result><status>none</status></response> becomes
            // {"response":{"result":"ok","status":"none"}}.
            JSONObject xmlJson = XML.toJSONObject(s);
            Log.d(TAG,"provisioning response parsed");
            // A reply missing "response", "result" or, on the ok path, "status" throws here. The
            // exception is caught below and the fields are left unchanged.
            JSONObject jsonObject = xmlJson.getJSONObject("response");
            // There are three outcomes. If result is not "ok", or status is "none", the fields are
            // blanked and the prompt shown. Any other status fills both fields and hides the tip,
            // but only if both username and password are present. If either is missing, nothing on
            // screen changes.
            if (jsonObject.getString("result").equals("ok")){
                if (jsonObject.getString("status").equals("none")){
                    evUser.setText("");
                    evPwd.setText("");
                    zjy_tip.setVisibility(View.VISIBLE);
                    zjy_tip.setText(MyApp.getString("Terminal don't have registered,Please input username or password"));
                }else {
                    if (jsonObject.has("username") && jsonObject.has("password")){
                        String  terminal_id = jsonObject.getString("username");
                        String  terminal_password = jsonObject.getString("password");
                        zjy_tip.setVisibility(View.GONE);
                        evUser.setText(terminal_id);
                        evPwd.setText(terminal_password);

                    }
                }
            }else {
                evUser.setText("");
                evPwd.setText("");
                zjy_tip.setVisibility(View.VISIBLE);
                zjy_tip.setText(MyApp.getString("Terminal don't have registered,Please input username or password"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /*
     * Save the account
     */
    private void AlterZJY(){
        // Reads the fields when Save is clicked, so whatever the user has typed is sent, whether
        // or not it came from provisioning.
        JSONObject obj = XTHttpJSON.send_h323Zjyaccount(evUser.getText(),evPwd.getText());
        JSONObject sendBody = null;
        try {
            // Re-parses the object's text, so the request body is a separate JSONObject from obj.
            sendBody = new JSONObject(obj.toString());
            final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.SETS_ZJY_GK, sendBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d(TAG,response.toString());
                    // Any successful response shows the dialog. The error listener is empty, so a
                    // failed save produces no dialog and no log entry.
                    DialogTip(MyApp.getString("Save success")+"!");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            MyApp.get().getRequest().add(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Dialog box
     */
    private void DialogTip(String msg){
        // Uses getActivity() as the dialog's context, so the fragment must still be attached when
        // the save response arrives.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView save_tv = (TextView) view.findViewById(R.id.save_tv);
        save_tv.setText(msg);
        builder.setView(view);
        // The runnable dismisses the dialog created here, 1000 ms later.
        final AlertDialog dialog = builder.create();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        // Holds the most recently shown dialog; each successful save replaces the reference.
        downloadDialog = dialog;
        downloadDialog.show();
    }

    @Override
    public void initData() {

    }
}
