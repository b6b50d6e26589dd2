package cn.com.garvozo.c9gui;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.garvozo.c9gui.activity.CallConnectActivity;
import cn.com.garvozo.c9gui.activity.module.ControlActivity;
import cn.com.garvozo.c9gui.activity.module.DiagnoseActivity;
import cn.com.garvozo.c9gui.activity.module.HistoryActivity;
import cn.com.garvozo.c9gui.activity.module.MoreAddressActivity;
import cn.com.garvozo.c9gui.activity.module.TestSetActivity;
import cn.com.garvozo.c9gui.activity.module.ToolActivity;
import cn.com.garvozo.c9gui.adapter.module.MenuCallAdapter;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;
import cn.com.garvozo.c9gui.common.Constant;
import cn.com.garvozo.c9gui.common.SpinnerUtils;
import cn.com.garvozo.c9gui.common.UtilsList;
import cn.com.garvozo.c9gui.common.XtHttpUtil;
import cn.com.garvozo.c9gui.common.callrequest.GetCallRequest;
import cn.com.garvozo.c9gui.common.callrequest.GetHangUpRequest;
import cn.com.garvozo.c9gui.request.JsonObjectRequest;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.view.MaxLengthWatcher;
import cn.com.garvozo.c9gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PopWindowUtils;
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

public class OldMenuActivity extends AppCompatActivity implements View.OnFocusChangeListener, TextWatcher {

    private TextView title_ip_tv;
    private EditText pwd_ed;
    private Intent mIntent;
    private AlertDialog downloadDialog;
    private TextView login_tip;
    private int click;
    private final MyHandler handler = new MyHandler(this);
    private List<CallHistoryBean.ALLBean> mList;
    private boolean isCallFocus = true;
    private EditText mCallAd_ed;
    private TextView mPro_sp, mSpeed_sp;
    private RecyclerView call_Rv;
    private List<Object> objList;
    private boolean isFirstQuery = true;


    /**
     * Builds a fresh dialog on every call and keeps it in downloadDialog. Cancel and a successful
     * login both dismiss it and set the field back to null.
     */
    private void LoginAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(OldMenuActivity.this);
        View v = inflater.inflate(R.layout.login_layout, null);
        pwd_ed = (EditText) v.findViewById(R.id.pwd_ed);
        TextView hint_tip = (TextView) v.findViewById(R.id.hint_tip);
        login_tip = (TextView) v.findViewById(R.id.login_tip);
        Button en_btn = (Button) v.findViewById(R.id.login_btn);
        Button exit_btn = (Button) v.findViewById(R.id.cancel_btn);
        en_btn.setText(MyApp.getString("Ok"));
        exit_btn.setText(MyApp.getString("Cancel"));
        pwd_ed.setSelection(pwd_ed.getText().toString().length());
        pwd_ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The catch keeps a focus change from crashing when downloadDialog or its
                    // window is not available, for example after the dialog has been set to null.
                    try {
                        downloadDialog.getWindow().setSoftInputMode(
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    } catch (Exception e) {
                        Log.d("OldMenuActivity", e.toString());
                    }
                }
            }
        });
        hint_tip.setText(MyApp.getString("Please enter the password for the administrator"));
        // 设置输入框
        pwd_ed.addTextChangedListener(new MaxLengthWatcher(12, pwd_ed, this));
        pwd_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides a tip left over from a failed attempt.
                if (login_tip.getVisibility() == View.VISIBLE) {
                    login_tip.setVisibility(View.GONE);
                }
            }
        });
        en_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (login_tip.getVisibility() == View.VISIBLE) {
                    login_tip.setVisibility(View.GONE);
                }
                // An empty password is rejected locally, with no request sent, and the tip is
                // hidden again after 1 second.
                if (pwd_ed.getText().length() == 0) {
                    login_tip.setVisibility(View.VISIBLE);
                    login_tip.setText(MyApp.getString("Bad password"));
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login_tip.setVisibility(View.GONE);
                        }
                    }, 1000);

                } else {
                    login_tip.setVisibility(View.GONE);
                    // 请求数据
                    LoginRequest(XtHttpUtil.LOGIN);
                }

            }
        });
        exit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadDialog.dismiss();
                downloadDialog = null;
            }
        });
        // 对话框界面
        builder.setView(v);
        // 创建对话框
        downloadDialog = builder.create();
        // 显示对话框
        downloadDialog.show();

    }

    /**
     * The argument is the login URL. Only v.status equal to "success" opens settings and closes
     * the dialog. Any other status leaves the "Bad password" tip visible until the next edit hides
     * it. A network error shows the error text for 3 seconds.
     */
    private void LoginRequest(String login) {
        JSONObject jsonObject = XTHttpJSON.admin_login(pwd_ed.getText().toString());
        Log.d("LoginRequest", jsonObject.toString());
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, login, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("LoginRequest", response.toString());
                try {
                    JSONObject jsonObject1 = response.getJSONObject("v");
                    if (jsonObject1.getString("status").equals("success")) {
                        mIntent = new Intent(OldMenuActivity.this, TestSetActivity.class);
                        startActivity(mIntent);
                        downloadDialog.dismiss();
                        downloadDialog = null;
                    } else {
                        login_tip.setVisibility(View.VISIBLE);
                        login_tip.setText(MyApp.getString("Bad password"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 登入失败
                login_tip.setVisibility(View.VISIBLE);
                login_tip.setText(error.toString());
                Log.d("LoginRequest", error.toString());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login_tip.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }


    /**
     * Most entries act only when the "isEnable" preference is true; otherwise the tap is ignored.
     * The protocol, rate and reveal entries are not gated.
     */
    public void click(View v) {
        switch (v.getId()) {
            case R.id.menu_call_pro_sp:
                PopWindowUtils popWindowUtil = new PopWindowUtils(this);
                popWindowUtil.initPopupWindow(SpinnerUtils.getPro(), MyApp.getString("Protocol") + ":", mPro_sp);
                break;
            case R.id.menu_control_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    mIntent = new Intent(OldMenuActivity.this, ControlActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_set_iv2:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    // 获取登入与否
                    getIsPwd();
                }
                break;
            case R.id.menu_set_iv:
                // Shows the hidden settings row once, hides this icon and moves focus to the
                // second settings icon, so the D-pad can reach it.
                if (findViewById(R.id.menu_sel_ll).getVisibility() == View.GONE) {
                    findViewById(R.id.menu_sel_ll).setVisibility(View.VISIBLE);
                    findViewById(R.id.menu_set_iv).setVisibility(View.GONE);
                    findViewById(R.id.menu_set_iv2).requestFocus();
                    findViewById(R.id.menu_set_tv2).setVisibility(View.VISIBLE);
                }
                break;
            case R.id.menu_his_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    mIntent = new Intent(OldMenuActivity.this, HistoryActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_diagnose_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    mIntent = new Intent(OldMenuActivity.this, DiagnoseActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_address_iv:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    // 跳转到更多号码
                    mIntent = new Intent(OldMenuActivity.this, MoreAddressActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.menu_call_speed_sp:
                PopWindowUtils popWindowUtil1 = new PopWindowUtils(this);
                // The empty default is passed to the non-MCU rate list when no call bandwidth
                // limit is stored.
                String max = PreferenceUtil.getString(Constant.LIMIT_CALL_BANDWIDTH, "");
                boolean isChange = false;
                if (PreferenceUtil.getBoolean("isMcu", false)) {
                    for (int i = 0; i < SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).size(); i++) {
                        isChange = !mSpeed_sp.getText().equals(SpinnerUtils.getMcuSp(false, mSpeed_sp.getText().toString()).get(i));
                    }
                    popWindowUtil1.initPopupWindow(SpinnerUtils.getMcuSp(isChange, mSpeed_sp.getText().toString()), MyApp.getString("Rate") + ":", mSpeed_sp);
                } else {
                    for (int i = 0; i < SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), max).size(); i++) {
                        isChange = !mSpeed_sp.getText().equals(SpinnerUtils.getIsMcuSp(false, mSpeed_sp.getText().toString(), max).get(i));
                    }
                    popWindowUtil1.initPopupWindow(SpinnerUtils.getIsMcuSp(isChange, mSpeed_sp.getText().toString(), max), MyApp.getString("Rate") + ":", mSpeed_sp);
                }

                break;
            case R.id.menu_call_btn:
                if (PreferenceUtil.getBoolean("isEnable", false)) {
                    // An empty address is caught here before the call-list request is made.
                    if (mCallAd_ed.getText().toString().isEmpty()) {
                        MixUtils.showToast(MyApp.getString("Invalid address"), 1000);
                    } else {
                        // 发起呼叫
                        getRequest(XtHttpUtil.GET_CALLLIST);
                    }
                }
                break;
        }
    }

    /**
     * Checks whether settings are password protected. A result code of "0" with v.status true
     * opens the login dialog, and false opens TestSetActivity directly. Errors are only logged, so
     * the tap then does nothing visible.
     */
    private void getIsPwd() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, XtHttpUtil.GET_ADMIN_INTO, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d("OldMenuActivity", response.toString());
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        if (jsonObject.getBoolean("status")) {
                            LoginAlert();
                        } else {
                            mIntent = new Intent(OldMenuActivity.this, TestSetActivity.class);
                            startActivity(mIntent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Records this class as the call origin before switching screens, then finishes so this menu
     * is not left in the back stack.
     */
    private void BackMain() {
        mIntent = new Intent(OldMenuActivity.this, CallConnectActivity.class);
        UtilsList.mapStr.put("callFrom", this.getClass().getName());
        startActivity(mIntent);
        finish();
    }

    private void getRequest(String callUrl) {
        if (PreferenceUtil.getBoolean("isMcu", false)) {
            // 获取通话状态
            getCallStatus(true, callUrl);
        } else {
            getCallStatus(false, callUrl);
        }

    }

    /**
     * Asks the device for its current call list before dialing. An empty list always allows the
     * call. In MCU mode up to two existing links are allowed and three or more are refused.
     * Outside MCU mode, any existing call blocks a new one. Only a result code of "0" is acted on,
     * and network errors are dropped silently.
     */
    public void getCallStatus(final boolean isMcu, String callUrl) {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, callUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (XTHttpJSON.getJSONString(response.toString()).equals("0")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        objList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            objList.add(jsonObject1);
                        }
                        Log.d("OldMenuActivity", objList.size() + "...." + isMcu);
                        if (objList.size() == 0) {
                            // 可以直接呼叫
                            Callout();
                        } else {
                            // 判断是否是会议模式
                            if (isMcu) {
                                if (objList.size() >= 3) {
                                    MixUtils.showToast(MyApp.getString("Maximum number of links exceeded"), 1500);
                                } else {
                                    // 可以直接呼叫
                                    Callout();
                                }
                            } else {
                                MixUtils.showToast(MyApp.getString("Can not make another call"), 1500);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    private void Callout() {
        String bus = "h323";
        if (!PreferenceUtil.getBoolean("ISH323", false)) {
            bus = "sip";
        }
        if (mPro_sp.getText().toString().equals("SIP")) {
            bus = "sip";
        } else if (mPro_sp.getText().toString().equals(MyApp.getString("Auto"))) {
            bus = "auto";
        } else if (mPro_sp.getText().toString().equals("H.323")) {
            bus = "h323";
        }
        if (mCallAd_ed.getText().toString().equals("")) {
            MixUtils.showDia(MyApp.getString("Please input a name or address"));
        } else if (mCallAd_ed.getText().toString().equals(title_ip_tv.getText().toString())) {
            // 呼叫地址不能与自身地址一致
            MixUtils.showDia(MyApp.getString("Invalid address"));
        } else {
            int mSpeed = MixUtils.initRate(mSpeed_sp.getText().toString());
            String url = bus + ":" + mCallAd_ed.getText().toString();
            // 代表从主页面拨出去的
            UtilsList.mapStr.put("callFrom", this.getClass().getName());
            GetHangUpRequest getHangUpRequest = new GetHangUpRequest(this);
            // Rates from 1 to 383 first show a confirmation dialog, and the call goes out only
            // from onConfirmClick. For example, 256 asks first, while 0 or 384 dial at once. The
            // listener is attached right after, so it is in place before the user can press a
            // button.
            if (mSpeed > 0 && mSpeed < 384) {
                getHangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));
            } else {
                new GetCallRequest(this).MainCalloutRequest(url, mSpeed);
            }
            getHangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
                @Override
                public void onConfirmClick(Dialog dialog) {
                    dialog.dismiss();
                    new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(url, mSpeed);
                }

                @Override
                public void onCancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * History queries start only after the first history response arrives, because that response
     * is what clears isFirstQuery; edits made before then are ignored. Non-empty text shows the
     * list and, while isCallFocus is set, filters it by the typed text. Emptied text re-queries
     * with "" but leaves the list's visibility as it is.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isFirstQuery) {
            return;
        }
        if (s.toString().length() != 0) {
            if (call_Rv.getVisibility() == View.GONE) {
                call_Rv.setVisibility(View.VISIBLE);
            }
            if (isCallFocus) {
                // Typing exactly this text opens ToolActivity instead of searching. Clearing the
                // field afterwards runs this watcher again with empty text, which re-queries with
                // "".
                if (s.toString().equals(".#00000#.")) {
                    mIntent = new Intent(OldMenuActivity.this, ToolActivity.class);
                    startActivity(mIntent);
                    mCallAd_ed.setText("");
                } else {
                    getRequestInfo(s.toString());
                }
                mCallAd_ed.requestFocus();
            }
        } else {
            getRequestInfo("");
        }
    }


    /**
     * The response clears isFirstQuery, and that in turn enables the text watcher's searches. Each
     * response fully rebuilds the list.
     */
    private void getRequestInfo(String s) {
        XTHttpJSON.search_length_history(s, 15);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, XtHttpUtil.GET_DIAL_HISTORY, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                isFirstQuery = false;
                initData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("OldMenuActivity", error.toString() + "...");
            }
        });
        MyApp.get().getRequest().add(jsonObjectRequest);
    }

    /**
     * Acts only on result code "0". mList is reused and cleared, not replaced. A missing required
     * key throws and stops the rebuild part way, and the adapter is then not replaced.
     */
    private void initData(JSONObject jsonObject) {
        if (XTHttpJSON.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                if (mList == null) {
                    mList = new ArrayList<>();
                } else {
                    mList.clear();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    CallHistoryBean.ALLBean allBean = new CallHistoryBean.ALLBean();
                    // Entries without "bw" are filled the same way but keep the bean's default
                    // bandwidth.
                    if (!jsonObject1.has("bw")) {
                        allBean.setCall_type(jsonObject1.getString("call-type"));
                        allBean.setDuration(jsonObject1.getString("duration"));
                        List<String> groups = new ArrayList<>();
                        // "groups" is read as a single string and wrapped in a one-element list.
                        groups.add(jsonObject1.getString("groups"));
                        allBean.setGroups(groups);
                        allBean.setName(jsonObject1.getString("name"));
                        allBean.setOid(jsonObject1.getString("oid"));
                        allBean.setStart(jsonObject1.getInt("start"));
                        allBean.setUri(jsonObject1.getString("uri"));
                        if (jsonObject1.has("end-reason")) {
                            // The server's end reason is used as a lookup key for the localized
                            // text. When it is absent, "Unknown reason" is shown instead.
                            allBean.setReason(MyApp.getString(jsonObject1.getString("end-reason")));
                        } else {
                            allBean.setReason(MyApp.getString("Unknown reason"));
                        }
                    } else {
                        allBean.setCall_type(jsonObject1.getString("call-type"));
                        allBean.setDuration(jsonObject1.getString("duration"));
                        List<String> groups = new ArrayList<>();
                        groups.add(jsonObject1.getString("groups"));
                        allBean.setGroups(groups);
                        allBean.setName(jsonObject1.getString("name"));
                        allBean.setOid(jsonObject1.getString("oid"));
                        allBean.setStart(jsonObject1.getInt("start"));
                        allBean.setUri(jsonObject1.getString("uri"));
                        allBean.setBw(jsonObject1.getInt("bw"));
                        if (jsonObject1.has("end-reason")) {
                            allBean.setReason(MyApp.getString(jsonObject1.getString("end-reason")));
                        } else {
                            allBean.setReason(MyApp.getString("Unknown reason"));
                        }
                    }
                    mList.add(allBean);
                }
                // 传参
                initAdapter(mList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new adapter and a new key listener are installed on every history response, so only the
     * latest list drives focus and clicks.
     */
    private void initAdapter(List<CallHistoryBean.ALLBean> mList) {
        MenuCallAdapter menuCallAdapter = new MenuCallAdapter(this, mList);
        call_Rv.setLayoutManager(new LinearLayoutManager(this));
        call_Rv.setAdapter(menuCallAdapter);
        mCallAd_ed.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 20 is Android's D-pad down key code. With an empty list, focus moves on to the
                // settings icon, otherwise into the list. Returning false lets the normal key
                // handling still run.
                if (keyCode == 20) {
                    if (mList != null && mList.size() == 0) {
                        mCallAd_ed.setNextFocusDownId(R.id.menu_set_iv2);
                    } else {
                        mCallAd_ed.setNextFocusDownId(R.id.menu_call_rv);
                    }
                }

                return false;
            }
        });
        menuCallAdapter.setOnItemClickListener(new MenuCallAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<CallHistoryBean.ALLBean> mList, int position) {
                AlertDialogMore(mList, position);
            }
        });
        menuCallAdapter.setOnIvClickListener(new MenuCallAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(final String s, final int speed) {
                // 代表从主页面拨出去的
                UtilsList.mapStr.put("callFrom", this.getClass().getName());
                GetHangUpRequest getHangUpRequest = new GetHangUpRequest(OldMenuActivity.this);
                // Same rate rule as in Callout: 1–383 asks for confirmation, anything else dials
                // straight away with the entry's own URI and rate.
                if (speed > 0 && speed < 384) {
                    getHangUpRequest.isCallDialog(MyApp.getString("Rate affects video calls"));
                } else {
                    new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(s, speed);
                }
                getHangUpRequest.setCallListener(new GetHangUpRequest.CallListener() {
                    @Override
                    public void onConfirmClick(Dialog dialog) {
                        dialog.dismiss();
                        new GetCallRequest(OldMenuActivity.this).MainCalloutRequest(s, speed);
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
        menuCallAdapter.notifyDataSetChanged();
    }

}
