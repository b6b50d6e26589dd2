/*
 * Shows and edits the normal-user account. A GET fills three input views and keeps the admin
 * values aside, and Save posts both sets back together. initView binds the views, registers the
 * event receiver, then issues the GET, whose reply goes through initInfo. Broadcast results pass
 * through sendMsg and the Handler and end up as one-second tips from AlertDialogTip. The Default
 * button opens a Yes/No prompt; Yes sends a GET to the reset URL, and that reply is applied
 * through initInfo just like the first load.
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
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.XTHttpJSON;
import cn.com.garvozo.c9gui.view.AccountPassView;
import cn.com.garvozo.c9gui.view.AccountView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * User account page. It builds and posts its own requests, and save results are shown from
 * "com.garvozo.webservice.Event" broadcasts, not from the POST response.
 */
public class CommonUserFragment extends BaseFragment {
    /**
     * Bound in initUI; initInfo writes to these views and SaveRequest reads them, so initUI must
     * run before either one.
     */
    private AccountView user_name;
    private AccountPassView user_pwd,user_config_pwd;
    /**
     * These hold the admin values from the last successful GET and are posted back unchanged on
     * save, so the body always carries the full account. If Save is pressed before any GET
     * succeeds, empty strings are sent.
     */
    private String admin_user = "";
    private String admin_pwd = "";
    private String admin_confirm = "";
    /**
     * Holds whichever dialog was shown last, either the restore-default prompt or a tip from
     * AlertDialogTip. The Yes/No buttons act on this field.
     */
    private AlertDialog downloadDialog;
    private static final String TAG = "CommonUserFragment";
    /**
     * Turns sendMsg calls into tips. Only what == 1 is handled, with obj as the tip text; any
     * other code is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    AlertDialogTip(msg.obj.toString());
                    break;
            }
        }
    };
    @Override
    public View initView(LayoutInflater inflater) {

        //普通用户界面
        View view = inflater.inflate(R.layout.common_user_fragment, null);
        TextView show_tip = view.findViewById(R.id.show_tip);
        show_tip.setText(MyApp.getString("User"));

        Button btn_default = view.findViewById(R.id.btn_default);
        Button btn_save = view.findViewById(R.id.btn_save);
        // initUI comes before the GET so the views that initInfo writes to are already bound when
        // the reply arrives.
        initUI(view);
        //注册广播
        receiveAdDownload();
        // The receiver is registered before the GET is sent and stays registered until onDestroy
        // removes it.
        getRequest(XtHttpUtil.GET_ACCOUNT_INFO);
        btn_save.setText(MyApp.getString("Save"));
        btn_default.setText(MyApp.getString("Default"));
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveRequest(XtHttpUtil.SET_ACCOUNT_INFO);
            }
        });

        btn_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //恢复默认按钮

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                View dialog_layout = LayoutInflater.from(getContext()).inflate(R.layout.default_set_dialog, null);
                TextView tv_tips = dialog_layout.findViewById(R.id.show_tip);
                tv_tips.setText(MyApp.getString("Restore default settings") + "?");
                Button default_yes = dialog_layout.findViewById(R.id.default_yes);
                default_yes.setText(MyApp.getString("Yes"));
                Button default_no = dialog_layout.findViewById(R.id.default_no);
                default_no.setText(MyApp.getString("No"));
                // Yes sends the reset as a GET through getRequest, so a reply with code "0"
                // reaches initInfo and refills the fields with the restored values. The dialog
                // closes right after the request is queued, without waiting for the reply.
                default_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //请求接口恢复默认
                        getRequest(XtHttpUtil.RESET_ACCOUNT_INFO);
                        // Dismissal goes through the downloadDialog field, not a local variable,
                        // so it closes whatever dialog the field holds when Yes is pressed.
                        downloadDialog.dismiss();
                    }
                });
                default_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        downloadDialog.dismiss();
                    }
                });
                builder.setView(dialog_layout);
                // The field is assigned before show so the Yes and No handlers, which run later,
                // can reach this dialog.
                downloadDialog = builder.create();
                downloadDialog.show();
            }
        });
        btn_default.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key code is checked, so both the down and the up event of a left press
                // move focus to Save; other keys fall through to default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT){
                    btn_save.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return view;
    }

    @Override
    public void initData() {

    }
    /**
     * The body combines the stored admin values with the current text of the three user views. The
     * POST reply and any error go only to the log, so this method itself gives the user no
     * feedback.
     */
    private void SaveRequest(String url) {
        JSONObject jsonObject = XTHttpJSON.admin_user(admin_user, admin_pwd, admin_confirm, user_name.getText(), user_pwd.getText(), user_config_pwd.getText());
        Log.d(TAG,jsonObject.toString());
        JsonObjectRequest jsonObjectRequest =new JsonObjectRequest(Request.Method.POST,url,jsonObject,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Used both for the first load and for the reset; both are GETs with no body. A successful
     * reply goes to initInfo, while an error is only logged and leaves the fields as they were.
     */
    private void getRequest(String url) {
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET,url,null,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG,response.toString());
                initInfo(response);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d(TAG,error.toString()+"...");

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);

    }

    /**
     * A reply is applied only when XTHttpJSON.getJSONString yields "0"; other codes are dropped
     * silently. The reads run in order, so a missing key stops at its JSONException: without
     * "user-name", for example, the three admin fields are already updated but none of the user
     * views are.
     */
    private void initInfo(JSONObject jsonObject) {
        JSONObject obj;
        String json = XTHttpJSON.getJSONString(jsonObject.toString());
        if (json.equals("0")) {
            try {
                obj = jsonObject.getJSONObject("v");
                admin_user = obj.getString("admin-name");
                admin_pwd = obj.getString("admin-new-pwd");
                admin_confirm = obj.getString("admin-confirm-pwd");

                user_name.setText(obj.getString("user-name"));
                user_pwd.setText(obj.getString("user-new-pwd"));
                user_config_pwd.setText(obj.getString("user-confirm-pwd"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initUI(View view) {
        user_name = view.findViewById(R.id.user_name);
        user_pwd = view.findViewById(R.id.user_pwd);
        user_config_pwd = view.findViewById(R.id.user_config_pwd);
        user_name.setInfo(MyApp.getString("general username") + ":");
        user_pwd.setInfo(MyApp.getString("password") + ":");
        user_config_pwd.setInfo(MyApp.getString("confirm password") + ":");
        // The 12-character limit is only reported, not enforced: the text stays as typed, and each
        // further change past the limit, such as typing a 13th and then a 14th character, shows
        // another tip.
        user_name.setOnTextChangeListener(new AccountView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                String s = user_name.getText();
                if (s.length() > 12) {
                    AlertDialogTip(MyApp.getString("Input box has reached maximum capacity") + "!");
                }
            }
        });
        user_pwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                String s = user_pwd.getText();
                if (s.length() > 12) {
                    AlertDialogTip(MyApp.getString("Input box has reached maximum capacity") + "!");
                }
            }
        });
        user_config_pwd.setOnTextChangeListener(new AccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                String s = user_config_pwd.getText();
                if (s.length() > 12) {
                    AlertDialogTip(MyApp.getString("Input box has reached maximum capacity") + "!");
                }
            }
        });

    }
    /**
     * The message is posted to handler instead of calling AlertDialogTip directly, so the dialog
     * is built inside handleMessage.
     */
    private void sendMsg(int what, String meg) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = meg;
        handler.sendMessage(msg);
    }
    private void receiveAdDownload(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event");
        // The receiver is registered with the hosting activity, and onDestroy unregisters it from
        // that same activity, so each registration here needs that matching removal.
        getActivity().registerReceiver(mAdDownLoadReceiver,intentFilter);
    }
    /**
     * Expects the "jsonObject" extra to hold a JSON array of objects, each with a "v" object that
     * carries "status". Every element is handled, so two success entries show two tips in turn.
     * "success" shows the save message. "falie" shows a message only when "error" matches the
     * mismatch text exactly; any other status or error text shows nothing. A JSONException ends
     * the loop, but tips already sent for earlier elements still appear.
     */
    private BroadcastReceiver mAdDownLoadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String jsonStr = extras.getString("jsonObject");
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i).getJSONObject("v");
                    if (obj.getString("status").equals("success")) {
                        sendMsg(1, MyApp.getString("Save success") + "!");
                    } else if (obj.getString("status").equals("falie")&&obj.has("error")) {
                        if (obj.getString("error").equals("The normal user's two passwords are different.")){
                            sendMsg(1, MyApp.getString("The normal user's two passwords are different"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in receiveAdDownload; without it, the activity would
        // keep sending events to this fragment's receiver after the fragment is gone.
        getActivity().unregisterReceiver(mAdDownLoadReceiver);
    }
    /**
     * Builds a tip from save_dialog_layout with no buttons of its own. It closes through the
     * delayed dismiss below or through the user, and it becomes the dialog that downloadDialog
     * refers to.
     */
    private void AlertDialogTip(String tip) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView tv_save = layout.findViewById(R.id.save_tv);
        tv_save.setText(tip);
        builder.setView(layout);
        final AlertDialog tipDialog = builder.create();
        // The dismiss runs one second later and closes this tip's own dialog, even if another
        // dialog has since replaced downloadDialog. Any exception from dismiss is logged, not thrown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    tipDialog.dismiss();
                }catch (Exception e){
                    Log.d(TAG,e.toString());
                }

            }
        }, 1000);
        downloadDialog = tipDialog;
        downloadDialog.show();

    }
}
