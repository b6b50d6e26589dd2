/*
 * Lists the device's accounts with their registration status and lets the user pick one to edit.
 * The list comes from the account status request, sent when the view is built and again whenever a
 * pushed status event names the CloudVideo, SIP or GK service. Each reply with entries replaces
 * the adapter. Tapping a row records its account type; confirm then, if no call or meeting is in
 * progress, maps that type to a stored ACCOUNT_TYPE preference and opens SettingAccountActivity.
 */
package cn.com.garvozo.gui.activity.settings;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.adapter.RegisterAdapter;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.c9gui.legacy.bean.AccountStatusBean;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.CommonRequest;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.ScaleLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSuccessActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "RegisterSuccessActivity";
    private RecyclerView rv_register_status;
    /**
     * Type of the last tapped row, or null when nothing has been picked since the last non-empty
     * list reply. setAccountEdit refuses to continue while it is null.
     */
    private String mAccType = null;
    private static final String H323 = "H323";
    private static final String SIP = "SIP";
    /**
     * Static, so it holds the localized cloud video name set by the latest initView of any
     * instance; it is stored as the account type for cloudvideo rows.
     */
    private static String cloudvideo;
    /**
     * Kept across confirms, so an acc_type that the switch does not map leaves the previous value
     * (null at first) to be stored.
     */
    private String accountType;
    private ScaleLayout btn_confirm;
    /**
     * Last parsed list. A reply with an empty array leaves it unchanged, so the adapter is rebuilt
     * from the previous list.
     */
    private List<AccountStatusBean> mAccountStatusBeanList;

    @Override
    protected int onLayoutView() {
        return R.layout.settings_register_activity;
    }

    @Override
    protected void onReceiveMsg(String data) {
        try {
            JSONObject topic_object = new JSONObject(data);

            String event_tag_name = topic_object.getString("e");
            // The list is refreshed only for an e of exactly "status" with one of the three
            // services. super.onReceiveMsg runs afterwards in every case, including after a
            // JSONException.
            if (event_tag_name.equals("status")) {
                String service_tag_name = topic_object.getString("service");
                if (service_tag_name.equals("CloudVideo") ||
                        service_tag_name.equals("SIP") ||
                        service_tag_name.equals("GK")) {
                    getRegisterRequest();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        super.onReceiveMsg(data);
    }

    @Override
    protected void initView() {
        // cloudvideo must be set here before a confirm can map a cloudvideo row.
        cloudvideo = getString(R.string.acccount_cloudvideo);
        rv_register_status = (RecyclerView) findViewById(R.id.rv_register_status);
        btn_confirm = (ScaleLayout) findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(this);
        // initView itself sends the first list request through initData.
        initData();

        LinearLayout fabback = (LinearLayout) $(R.id.ll_back);
        fabback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MixUtils.StartActivity(RegisterSuccessActivity.this,
                        SettingsActivity.class);
            }
        });
    }

    /**
     * A null list leaves any previous adapter in place. Each call otherwise installs a new
     * adapter; a rebuilt list has cleared mAccType.
     */
    private void initRegisterAdapter(List<AccountStatusBean> beanList) {
        if (beanList != null) {
            RegisterAdapter registerAdapter = new RegisterAdapter(this, beanList);
            registerAdapter.setHasStableIds(true);
            rv_register_status.setLayoutManager(new LinearLayoutManager(this));
            rv_register_status.setAdapter(registerAdapter);
            //实现复选框和状态监听接口
            registerAdapter.setOnIvClickListener(new RegisterAdapter.MyIvClickListener() {
                @Override
                public void onIvClick(List<AccountStatusBean> list, int position, boolean isCheck) {
                    Log.i(TAG, "onIvClick: "
                            + " type>> " + list.get(position).getAcc_type()
                            + "  position>> " + position
                            + "  isCheck>> " + isCheck);
                    //提供给编辑部分用
                    mAccType = list.get(position).getAcc_type();

                }
            });
        }

        // Focus is requested even when beanList is null and no adapter was set.
        rv_register_status.requestFocus();
    }

    /**
     * Fetches the account status list; each entry must have acc_type, username, outbound_proxy and
     * status, all read as strings.
     */
    private void getRegisterRequest() {
        JsonObjectRequest get_register_request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/account/statuslist/get/",
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, "GET_AUDIO:" + response.toString());
                        // Parsing happens only when MixUtils.isEquals accepts the response.
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONArray register_array = response.getJSONArray("v");
                                // Only a non-empty array rebuilds the list and clears the
                                // selection. For example, a reply with two entries yields two
                                // beans, a new adapter and no selected type. An empty array keeps
                                // the old list (null on the first reply) and the old selection.
                                if (register_array.length() > 0) {
                                    mAccountStatusBeanList = new ArrayList<AccountStatusBean>();
                                    mAccType = null;
                                    for (int i = 0; i < register_array.length(); i++) {
                                        // A missing key throws JSONException and ends parsing
                                        // before the adapter is replaced, while the field already
                                        // holds the beans added so far.
                                        JSONObject temp_object = register_array.getJSONObject(i);
                                        AccountStatusBean accountStatusBean = new AccountStatusBean();
                                        accountStatusBean.setAcc_type(temp_object.getString("acc_type"));
                                        accountStatusBean.setUsername(temp_object.getString("username"));
                                        accountStatusBean.setOutbound_proxy(temp_object.getString("outbound_proxy"));
                                        accountStatusBean.setStatus(temp_object.getString("status"));
                                        mAccountStatusBeanList.add(accountStatusBean);
                                    }
                                }
                                initRegisterAdapter(mAccountStatusBeanList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e(TAG, "onErrorResponse: " + error.toString());
                    }
                });
        MyApp.getInstance().getRequest().add(get_register_request);
    }

    @Override
    protected void initData() {

        getRegisterRequest();
    }

    @Override
    public void onClick(View v) {
        // Only btn_confirm is registered with this listener.
        if (v.getId() == R.id.btn_confirm) {
            setAccountEdit();
        }
    }

    /**
     * 本地记录选中的账号类型，界面跳转
     */
    private void setAccountEdit() {

        // The edit step waits for the asynchronous connection check. During a call or meeting it
        // shows a toast and nothing is stored.
        CommonRequest.getInstance().getConnectStatus(new CommonRequest.MeetingStatusListener() {

            @Override
            public void onMeetingStatus(boolean isConnectStatus) {
                if (isConnectStatus) {// 会议状态直接返回
                    ToastUtils.ToastError(RegisterSuccessActivity.this, getString(R.string.setting_account_meetingtitle));
                } else {
                    if (mAccType == null) {
                        ToastUtils.ToastError(RegisterSuccessActivity.this, getString(R.string.guide_regisaccount_edittitle));
                        return;
                    }
                    // Maps the lowercase server types: "sip" to "SIP", "h323" to "H323", and
                    // "cloudvideo" to the localized name. The result is committed under
                    // ACCOUNT_TYPE before SettingAccountActivity opens.
                    switch (mAccType) {
                        case "sip":
                            accountType = SIP;
                            break;
                        case "cloudvideo":
                            accountType = cloudvideo;
                            break;
                        case "h323":
                            accountType = H323;
                            break;
                    }
                    Prefs.commitStr("ACCOUNT_TYPE", accountType);
                    MixUtils.StartActivity(RegisterSuccessActivity.this, SettingAccountActivity.class);
                }
            }
        });
    }
}
