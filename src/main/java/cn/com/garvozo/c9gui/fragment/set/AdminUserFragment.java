/*
 * Shows and edits the administrator and ordinary user account names, passwords and password
 * confirmations. When the view is built, it wires the six input views, registers a broadcast
 * receiver for web service events and fetches the current account info with a GET, whose reply
 * fills the fields. Save posts all six values as one JSON body, but the outcome shown to the user
 * comes from a later "status" broadcast event, which the receiver turns into a dialog through a
 * Handler. Default asks for confirmation, then issues a reset GET whose reply refills the fields
 * along the same path as the first load.
 */
package cn.com.garvozo.c9gui.fragment.set;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountPassView;
import cn.com.garvozo.c9gui.view.AccountView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminUserFragment extends BaseFragment {
    private final static String TAG = "AdminUserFragment";
    private AccountView admin_user_name;
    private AccountView user_name;
    /**
     * Password and confirm fields are AccountPassView, while the two names are AccountView. Both
     * expose getText, setText and a change listener, used below.
     */
    private AccountPassView user_pwd;
    private AccountPassView user_config_pwd;
    private AccountPassView admin_user_pwd;
    private AccountPassView admin_user_config_pwd;
    /**
     * Holds the dialog from the most recent Default click so its Yes and No handlers can dismiss
     * it. Each click replaces it.
     */
    private AlertDialog downloadDialog;

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.admin_user_fragment, null);
        TextView tip = (TextView) view.findViewById(R.id.show_tip);
        tip.setText(MyApp.getString("User"));
        Button reset = (Button) view.findViewById(R.id.btn_default);
        Button save = (Button) view.findViewById(R.id.btn_save);

        // initUI runs before the first request so the field references that initInfo writes to are
        // already assigned when the reply arrives.
        initUI(view);

        // Registering here, before Save can be pressed, ensures the status event that follows a
        // save is caught. onDestroy removes the registration.
        receiveAdDownload();

        getRequest(XtHttpUtil.GET_ACCOUNT_INFO);

        save.setText(MyApp.getString("Save"));
        reset.setText(MyApp.getString("Default"));
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The POST carries whatever the six fields hold at click time. No length or match
                // check is made here; the 12-character warning appears only while typing.
                SaveRequest(XtHttpUtil.SET_ACCOUNT_INFO);
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View views = LayoutInflater.from(getContext()).inflate(R.layout.default_set_dialog, null);
                TextView tip = (TextView) views.findViewById(R.id.show_tip);
                tip.setText(MyApp.getString("Restore default settings") + "?");
                Button yesb = (Button) views.findViewById(R.id.default_yes);
                yesb.setText(MyApp.getString("Yes"));
                Button nob = (Button) views.findViewById(R.id.default_no);
                nob.setText(MyApp.getString("No"));
                yesb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reset reuses getRequest, so the reply from the reset URL also goes
                        // through initInfo and refills the fields when its status is "0".
                        getRequest(XtHttpUtil.RESET_ACCOUNT_INFO);
                        downloadDialog.dismiss();
                    }
                });
                nob.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        downloadDialog.dismiss();
                    }
                });
                builder.setView(views);
                downloadDialog = builder.create();
                downloadDialog.show();
            }
        });
        // Pressing left on Default moves focus straight to Save and consumes the key; other keys
        // keep default navigation.
        reset.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    private void SaveRequest(String save) {
        // The arguments are positional: admin name, admin password, admin confirm, then user name,
        // user password, user confirm.
        JSONObject jb = XTHttpJSON.admin_user(admin_user_name.getText(), admin_user_pwd.getText(), admin_user_config_pwd.getText(),
                user_name.getText(),user_pwd.getText(),user_config_pwd.getText());
        // The POST reply is only logged. The user learns of success or failure from the receiver
        // instead.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, save, jb,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void getRequest(String url) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // the response carries the account passwords, so its content is not logged
                        Log.d(TAG, "account info response received");
                        // initInfo is called for both the initial account request and the reset
                        // request.
                        initInfo(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG, error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void initInfo(JSONObject s) {
        // Fields are filled only when XTHttpJSON.getJSONString of the reply equals "0". Any other
        // value leaves them as they are, and the user is not told.
        if (XTHttpJSON.getJSONString(s.toString()).equals("0")) {
            try {
                // Account data lives under the "v" object. A missing key throws JSONException, so
                // fields set before that key keep their new values and the rest keep their old
                // ones.
                JSONObject jb = s.getJSONObject("v");
                admin_user_name.setText(jb.getString("admin-name"));
                admin_user_pwd.setText(jb.getString("admin-new-pwd"));
                admin_user_config_pwd.setText(jb.getString("admin-confirm-pwd"));
                user_name.setText(jb.getString("user-name"));
                user_pwd.setText(jb.getString("user-new-pwd"));
                user_config_pwd.setText(jb.getString("user-confirm-pwd"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initUI(View view) {
        admin_user_name = (AccountView) view.findViewById(R.id.admin_user_name);
        user_name = (AccountView) view.findViewById(R.id.user_name);
        admin_user_pwd = (AccountPassView) view.findViewById(R.id.admin_user_pwd);
        user_pwd = (AccountPassView) view.findViewById(R.id.user_pwd);
        admin_user_config_pwd = (AccountPassView) view.findViewById(R.id.admin_user_config_pwd);
        user_config_pwd = (AccountPassView) view.findViewById(R.id.user_config_pwd);
        user_name.setInfo(MyApp.getString("general username")+":");
        user_pwd.setInfo(MyApp.getString("password")+":");
        user_config_pwd.setInfo(MyApp.getString("confirm password")+":");
        admin_user_name.setInfo(MyApp.getString("administrator username")+":");
        admin_user_pwd.setInfo(MyApp.getString("password")+":");
        admin_user_config_pwd.setInfo(MyApp.getString("confirm password")+":");
        // Only the admin name view is published in UtilsList.mapAv, under "admin_user_name", so
        // code outside this fragment can reach it; the other five are not registered.
        UtilsList.mapAv.put("admin_user_name", admin_user_name);
        // Each of the six listeners shows a warning dialog once its text passes 12 characters, for
        // example on the 13th character typed. The text itself is left unchanged.
        admin_user_name.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (admin_user_name.getText().length()>12){
                    MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded")+"!",getActivity());
                }
            }
        });
        user_name.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (user_name.getText().length()>12){
                    MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded")+"!",getActivity());
                }
            }
        });
        admin_user_pwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (admin_user_pwd.getText().length()>12){
                    MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded")+"!",getActivity());
                }
            }
        });
        user_pwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (user_pwd.getText().length()>12){
                    MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded")+"!",getActivity());
                }
            }
        });
        user_config_pwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (user_config_pwd.getText().length()>12){
                    MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded")+"!",getActivity());
                }
            }
        });
        admin_user_config_pwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                if (admin_user_config_pwd.getText().length()>12){
                    MixUtils.showDia(MyApp.getString("The maximum length of the input box has been exceeded")+"!",getActivity());
                }
            }
        });
    }

    @Override
    public void initData() {

    }
    /**
     * Only what == 1 is handled. It shows obj's text in a dialog, so the obj passed through
     * sendMsg must be non-null.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                MixUtils.showDia(msg.obj.toString(), getActivity());
            }
        }
    };

    /**
     * Wraps the text in a Message with the given what code. Only code 1 has an effect in
     * handleMessage.
     */
    private void sendMsg(int what, String s) {
        Message msgUpgrade = new Message();
        msgUpgrade.what = what;
        msgUpgrade.obj = s;
        handler.sendMessage(msgUpgrade);
    }

    /**
     * Acts only on events whose "e" is "status" and whose "service" is "UserPreferencesWeb". A
     * "success" status shows the save-success dialog. For the other status string checked, a
     * dialog appears only for the one error text about the normal user's two passwords; every
     * other outcome passes silently.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            // Each broadcast carries its payload as a JSON string under the "jsonObject" extra. A
            // parse failure or missing key raises JSONException, which is printed, and the event
            // is dropped.
            String info = bundle.getString("jsonObject");
            try {
                JSONObject jb = new JSONObject(info);
                if (jb.getString("e").equals("status") && jb.getString("service").equals("UserPreferencesWeb")) {
                    JSONObject s = jb.getJSONObject("v");
                    if (s.getString("status").equals("success")) {
                        sendMsg(1, MyApp.getString("Save success")+"!");
                    } else if (s.getString("status").equals("falie")) {
                        // has() is checked first so a failure without an "error" key does not
                        // throw.
                        if (s.has("error") && s.getString("error").equals("The normal user's two passwords are different.")) {
                            sendMsg(1,MyApp.getString("The password is inconsistent with confirm password"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private void receiveAdDownload() {
        IntentFilter intentFilter = new IntentFilter();
        // AudioAbilityFragment listens for this same action, so this receiver also sees events
        // meant for other screens and filters them in onReceive.
        intentFilter.addAction("com.garvozo.webservice.Event");
        getActivity().registerReceiver(mAdDownLoadReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver that receiveAdDownload registered, using the same activity.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }
}
