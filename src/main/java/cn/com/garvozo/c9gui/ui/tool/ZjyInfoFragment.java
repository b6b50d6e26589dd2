/*
 * Shows and edits the account username and site password for this terminal. When the view is
 * created, it queries the system-info endpoint and picks the serial number, MAC and system version
 * out of the returned key/value list. It then posts them as an XML status request to a local
 * provisioning service. That XML reply is converted to JSON, which either fills the two fields or
 * shows a "not registered" tip. The Save button checks both fields and posts them through a
 * separate JSON request. All requests go through the shared Volley queue from MyApp, so their
 * results arrive later on listener callbacks.
 */
package cn.com.garvozo.c9gui.ui.tool;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.databinding.ZjyInfoBinding;
import cn.com.garvozo.c9gui.legacy.request.HttpParams;
import cn.com.garvozo.c9gui.legacy.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.legacy.request.JsonStringRequest;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.AccountView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

public class ZjyInfoFragment extends BaseFragment<ZjyInfoBinding> {
    private static final String TAG = "ZjyInfoFragment";
    private AccountView evUser, evPwd;
    /**
     * Set by initInfo from the system-info reply; a key missing from that reply leaves its field
     * null, which string concatenation then writes into the XML body as the text "null".
     */
    private String serial, mac, version;
    private AlertDialog downloadDialog;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initAllView runs first because it assigns evUser and evPwd, which the request callbacks
        // started from initView write to.
        initAllView();
        initData();
    }

    public void initAllView() {
        binding.showTip.setText(MyApp.getString("ZijingCloud Info"));
        initView();
        binding.btnSave.setText(MyApp.getString("Save"));
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only starts validation and the save request; nothing is saved
                // locally.
                AlterZJY();
            }
        });
    }

    public void initData() {
    }

    private void initView() {
        evUser = binding.user;
        evPwd = binding.pwd;
        evUser.setInfo(MyApp.getString("Username") + ":");
        binding.pwd.setInfo(MyApp.getString("Site Password") + ":");
        binding.zjyTip.setInfo(MyApp.getString("Message") + ":");
        // Publishes the username view in the MixUtils map under the key "user".
        MixUtils.mapAv.put("user", evUser);
        // Called last so both field views are bound before any reply can reach them.
        getSystemInfoQuery();
    }

    //获取systeminfo
    private void getSystemInfoQuery() {
        // Only index 0 is requested; it becomes a path segment, giving /api/v1/sysinfo/get/0/.
        int index = 0;
        String event = "/api/v1/sysinfo/get/" + index + "/";
        JsonObjectRequest mSysInfoJsonRequest = new JsonObjectRequest(Request.Method.GET, event, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("ZjyInfoFragment", response.toString());
                        initInfo(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure only a log line is written, so the registration query never runs and
                // the fields keep their layout defaults.
                Log.d("ZjyInfoFragment", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(mSysInfoJsonRequest);
    }


    private void initInfo(JSONObject volleyResult) {
        // HttpParams.getJSONString extracts a result code from the reply text; only "0" counts as
        // success, and any other value drops the reply without feedback.
        String result = HttpParams.getJSONString(volleyResult.toString());
        if (result.equals("0")) {
            try {
                JSONArray jsonArray = volleyResult.getJSONArray("v");
                // Each entry of the "v" array is a k/v pair; only sn, mac and sys-version are
                // kept, other keys are ignored, and a repeated key keeps its last value. For
                // example [{k:sn,v:A1},{k:mac,v:B2}] sets serial to A1 and mac to B2 and leaves
                // version unset.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("k").equals("sn")) {
                        serial = object.getString("v");
                    } else if (object.getString("k").equals("mac")) {
                        mac = object.getString("v");
                    } else if (object.getString("k").equals("sys-version")) {
                        version = object.getString("v");
                    }
                }
                // Chained here so the registration query runs only after the device details are
                // read; a JSONException above, such as an entry without "k", skips it.
                getRegisterQuery(serial, mac, version);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getRegisterQuery(String serial, String mac, String version) {
        // Builds a "status" provisioning request from the version, MAC and serial read earlier;
        // the reply is XML text, which is why a string request is used rather than a JSON one.
        String xmlBody = "<provisioning action=\"status\"><protocolVersion>1.0</protocolVersion><softversion>" + version + "</softversion><mac>" + mac + "</mac><serial>" + serial + "</serial></provisioning>";
        JsonStringRequest mZijingRequest = new JsonStringRequest(Request.Method.POST, "http://127.0.0.1:88/api/provisioning", xmlBody,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("ZjyInfoFragment", response);
                        // A response that arrives after the view is destroyed is dropped.
                        if (getView() == null) {
                            return;
                        }
                        initParseXml(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // An error that arrives after the view is destroyed is dropped.
                if (getView() == null) {
                    return;
                }
                // A failed status request is handled like an unregistered terminal: both fields
                // are cleared and the tip asks for credentials.
                evUser.setText("");
                evPwd.setText("");
                binding.zjyTip.setVisibility(View.VISIBLE);
                binding.zjyTip.setText(MyApp.getString("Terminal don't have registered,Please input username or password"));
                Log.d("ZjyInfoFragment", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(mZijingRequest);
    }

    private void initParseXml(String response) {
        try {
            // XML.toJSONObject turns the root element into a key, so the fields sit under
            // "response"; a reply lacking that element, "result" or "status" throws and leaves the
            // view unchanged.
            JSONObject xmlToJson = XML.toJSONObject(response);
            Log.d(TAG, xmlToJson.toString());
            JSONObject extractJSON = xmlToJson.getJSONObject("response");
            if (extractJSON.getString("result").equals("ok")) {
                // A result of "ok" with status "none" means no account is registered; any other
                // status is treated as registered.
                if (extractJSON.getString("status").equals("none")) {
                    evUser.setText("");
                    evPwd.setText("");
                    binding.zjyTip.setVisibility(View.VISIBLE);
                    binding.zjyTip.setText(MyApp.getString("Terminal don't have registered,Please input username or password"));
                } else {
                    // The fields are filled only when both username and password are present;
                    // otherwise the view stays as it was, including any tip shown earlier.
                    if (extractJSON.has("username") && extractJSON.has("password")) {
                        String user = extractJSON.getString("username");
                        String pwd = extractJSON.getString("password");
                        binding.zjyTip.setVisibility(View.GONE);
                        evUser.setText(user);
                        evPwd.setText(pwd);
                    }
                }
            } else {
                // Any result other than "ok" is shown the same way as an unregistered terminal.
                evUser.setText("");
                evPwd.setText("");
                binding.zjyTip.setVisibility(View.VISIBLE);
                binding.zjyTip.setText(MyApp.getString("Terminal don't have registered,Please input username or password"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //设置ZJY
    private void AlterZJY() {
        String user = evUser.getText();
        String pwd = evPwd.getText();
        // Only exactly empty text is rejected, so whitespace passes; the username is checked
        // first, so at most one error toast appears.
        if (TextUtils.equals(user, "")) {
            ToastUtils.ToastError(MyApp.getString("Username can not be empty") + "!");
        } else if (TextUtils.equals(pwd, "")) {
            ToastUtils.ToastError(MyApp.getString("Password cannot be set to null") + "!");
        } else {
            // HttpParams builds the request body, which is re-parsed from its text into a new
            // JSONObject before being handed to Volley.
            JSONObject object = HttpParams.send_h323Zjyaccount(user, pwd);
            try {
                JSONObject volleyJson = new JSONObject(object.toString());
                String event = "/api/v1/account/gk/authentication/info/set/";
                JsonObjectRequest mSetZjyInfoRequest = new JsonObjectRequest(Request.Method.POST, event, volleyJson,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.d("ZjyInfoFragment", response.toString());
                                // Success only means the server answered; the fields are not
                                // reloaded from it.
                                ToastUtils.ToastNormal(MyApp.getString("Save success") + "!");
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("ZjyInfoFragment", "onErrorResponse: " + error.toString());
                        ToastUtils.ToastError(MyApp.getString("Invalid request") + " !");
                    }
                });
                MyApp.get().getRequest().add(mSetZjyInfoRequest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
