/*
 * Loads, shows and saves the device's SIP account, its registration mode and its registration
 * state, using POST calls on APIRequest whose callbacks fill the views. Loading runs as a chain:
 * initData starts four requests, and getIsEnableSip leads on to getOEMQuery, then
 * getZJYSIP_Request, then getManual_Request and finally initSipUI. Each step relies on the fields
 * and views the step before it set. The views sit in lists ordered by index (cvList, evList,
 * epvList, tbList, tvList), and changeChoice, initUI, initWidget and AlterManual reach them by
 * position, so the build order in initSipUI is a contract. Saving writes the account through
 * AlterManual and the mode through saveRequest, while EventReceiver and mHandler react to enable
 * and status events that arrive while the screen is resumed.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.NewAccountPassView;
import cn.com.garvozo.c9gui.view.NewAccountView;
import cn.com.garvozo.c9gui.view.PopWindowView;
import cn.com.garvozo.c9gui.view.PopWindowViewV4;
import cn.com.garvozo.c9gui.view.ToggleStatusViewV2;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.utils.Md5;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.config.API;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.inter.OnDisposeStrListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * SIP账号
 */
public class SipAccountFragment2 extends BaseFragment {
    private static final String TAG = "SipAccountFragment2";
    /**
     * Host that AlterManual uses when isUse263 is set: it replaces the proxy and both realms, and
     * is appended after "@" to the user name.
     */
    private static final String str263Url = "vc.263.net";
    /**
     * Save button. Its click handler is set again on every onResume, and getCallList makes it
     * non-focusable while the call list is not empty.
     */
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    /**
     * Shows "user(status)" as built by initSip; setTranslation makes it visible.
     */
    @BindView(R.id.tv_current_state)
    TextView mCurrentState;
    /**
     * Required-field hint that showText toggles and resets.
     */
    @BindView(R.id.tv_text)
    TextView mTvShow;

    /**
     * Initial text of status rows 1 to 5 built in initSipUI. getZJYSIP_Request sets it to the
     * translated "Disabled" when the stored mode is Manual, and so does isZJYAccount; otherwise it
     * stays empty.
     */
    private String isEnable = "";
    /**
     * These fields hold a copy of the first SIP account, read by getManual_Request or initZJYData.
     * initSipUI fills the form from them, and AlterManual reuses oid, name and timeout when it
     * sends the account. timeout is set to 120 by AlterManual in 263 mode.
     */
    private String password = "";
    private String user = "";
    private String auth_realm = "";
    private String auth_user = "";
    private String outbound_proxy = "";
    private String transport = "";
    private int timeout;
    private String name;
    private String oid;
    /**
     * Registration flag of the stored account. initSipUI copies it to tb, and initUI's PengCloud
     * branch copies it to tb1.
     */
    private boolean enabled = false;
    /**
     * Value of the "toggle" item of the register mode. When true, initSipUI makes the cloud user
     * and password fields non-focusable and greys them.
     */
    private boolean isAuto;
    private boolean isManual = false;
    /**
     * True when the stored or saved mode is ZijingCloud. Together with isInfo it lets changeChoice
     * show the filled status rows instead of only the message row.
     */
    private boolean isEqualZjy = false;
    /**
     * Set true by initTrueUi once a cloud config was accepted, and false by initFalseUi.
     * changeChoice reads it.
     */
    private boolean isInfo = false;
    /**
     * When false, changeChoice's ZijingCloud branch writes "Disabled" into the message row.
     * SaveMenual and the meetime save clear it.
     */
    private boolean isSavZjy = true;
    /**
     * Counterpart of isEqualZjy for the meetime mode, read by changeChoice together with isInfo.
     */
    private boolean isDataYZ = false;
    /**
     * Counterpart of isSavZjy for meetime. When false, the meetime branch of changeChoice shows
     * "Disabled".
     */
    private boolean isSavYz = true;
    /**
     * Starting value of enable-sip. When false, the mode picker is hidden, and initSipUI calls
     * hideWidget instead of initUI.
     */
    private boolean isEnableSip = false;
    /**
     * Flags from getOEMQuery: ZijingCloud, 263 and meetime. Each one decides whether its option is
     * offered and which extra views initSipUI builds. isZJYAccount also rewrites isUseZJY.
     */
    private boolean isUseZJY;
    private boolean isUse263;
    private boolean isUseYZ;
    /**
     * True when the mode is Unregister. It makes AlterManual send the account with its enable flag
     * false.
     */
    private boolean isRegister;
    /**
     * Set from the enable-configure item. Together with isUse263 it decides whether the proxy
     * field can be edited and is prefilled.
     */
    private boolean isCfg263 = false;
    /**
     * Whether the server holds at least one SIP account. It picks edit or add in AlterManual, and
     * the default transport in initSipUI.
     */
    private boolean isExitAcc = false;

    private boolean isAlertZjy = true; //账号密码输入框未改动时为true
    /**
     * Set by tb1's listener. In AlterManual's PengCloud path it picks the branch that keeps tb's
     * state, and that branch clears it.
     */
    private boolean isClickTb = false;
    private boolean isClickYZ = false;
    //是否自动获取账号密码
    private boolean mIsCheckedAutoConfig;
    /**
     * Flag for the PengCloud option from getOEMQuery. It adds a second transport picker (cvList 2)
     * and derives the proxy from the user name.
     */
    private boolean isUsePBS;
    /**
     * Status strings from the server. initSip compares against them and also passes them as
     * translation keys.
     */
    public static final String Registered = "Registered";
    public static final String Unregistered = "Unregistered";
    public static final String RegistrationFailed = "RegistrationFailed";
    public static final String Processing = "Processing";
    public static final String UnregistrationFailed = "UnregistrationFailed";

    /**
     * AlterManual resets this right after using it, so it affects one save only.
     */
    private boolean isPBSAuto = false; //为true时下次保存使用派网云的账号和传输协议
    /**
     * Set when the user confirms turning SIP off. On a close-fail event EventReceiver reads it and
     * restores the SIP views.
     */
    private boolean isSipClose = false; //是否已选择关闭SIP

    /**
     * Last translated status. initSip's default branch leaves it as it was, so an unknown status
     * shows the previous text, or "null" before any status has been set.
     */
    private String sipStatus;//sip状态
    private String mStatus;
    private String mUsername;
    //ToggleButton
    private ToggleButton tb_enable;
    /**
     * Its checked state is what AlterManual sends as registration, and several paths keep it in
     * step with tb1.
     */
    private ToggleButton tb;//注册按钮
    /**
     * Its listeners copy each change into tb.
     */
    private ToggleButton tb1;//重复注册按钮
    /**
     * Automatic-account toggle. Its row is tbList 1, and its state is sent as sip-auto-config
     * through mIsCheckedAutoConfig.
     */
    private ToggleButton tbAuto;

    /**
     * Latest confirmation dialog from EnableDialogTip. Both its buttons dismiss it through this
     * field.
     */
    private AlertDialog mEnableDialog;
    /**
     * Latest save notice from SaveDialog. The delayed runnable there dismisses whatever this holds
     * at that moment.
     */
    private AlertDialog mSaveDialog;

    /**
     * A new instance is made and registered on every onResume, and unregistered in onPause.
     */
    private EventReceiver eventReceiver;
    @BindView(R.id.show_tip)
    TextView tip;

    /**
     * Transport labels shared by both transport pickers. The order depends on isUsePBS, and
     * AlterManual's PengCloud path maps labels by index into this list.
     */
    private List<String> list1 = new ArrayList<>();
    private List<String> registerList = new ArrayList<>();
    private NewAccountView zjyUser, yzUser;
    private NewAccountPassView zjyPwd, yzPwd;
    /**
     * Index 0 is the mode picker from getZJYSIP_Request. Index 1 is the transport picker, and
     * index 2 is the PengCloud transport picker, which is built only when isUsePBS is set;
     * initSipUI builds both.
     */
    private List<PopWindowViewV4> cvList = new ArrayList<>();
    private List<PopWindowViewV4> registerPopList = new ArrayList<>();

    /**
     * Index 0 is the username, 1 the proxy, 2 the auth user and 3 the auth realm. Cloud username
     * views follow from index 4 in build order.
     */
    private List<NewAccountView> evList = new ArrayList<>();
    /**
     * Index 0 is the manual password. Cloud password views follow from index 1.
     */
    private List<NewAccountPassView> epvList = new ArrayList<>();
    private List<NewAccountView> AccountViewList = new ArrayList<>();
    private List<NewAccountPassView> AccountPassViewList = new ArrayList<>();
    /**
     * Index 0 holds tb's row, 1 tbAuto's row and 2 tb1's row; the first two come from
     * getIsEnableSip.
     */
    private List<View> tbList = new ArrayList<>();
    /**
     * Index 0 is the message row; then transport, proxy, username, auth user and auth realm, all
     * built by initSipUI.
     */
    private List<ToggleStatusViewV2> tvList = new ArrayList<>();

    @Override
    protected int LayoutInflater() {
        return R.layout.new_layout_match_activity;
    }

    @Override
    protected void setTranslation() {
        // Translates the static texts of the bound views and shows the status line.
        tip.setText(vTouchApp.getTranslation("SIP Account"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        mCurrentState.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Starts four independent requests whose callbacks can arrive in any order. Only
        // getIsEnableSip continues the chain that builds the form.
        getCallList();
        getCfg263();
        getIsEnableSip();
        getSipStatus();
    }

    @Override
    public void onResume() {
        // The receiver is registered here and the save handler is set on every resume, so each
        // resume replaces the previous listener.
        super.onResume();
        Log.i(TAG, "onResume: ");
        registerEventReceiver();
        //SIP未启用时只提示保存成功
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With SIP switched off, saving sends nothing and only shows the success notice.
                if (!tb_enable.isChecked()) {
                    SaveDialog(vTouchApp.getTranslation("Save success"));
                } else {
                    // Each branch compares the picker's translated label, so the text shown must
                    // equal vTouchApp.getTranslation of the mode name.
                    if (cvList.get(0).getText().equals(vTouchApp.getTranslation("Manual"))) {
                        //上传
                        SaveMenual();
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("Unregister"))) {
                        // isRegister must be set before AlterManual, which then sends the account
                        // with its enable flag false. The transport picker is hidden afterwards.
                        isRegister = true;
                        AlterManual(false);
                        //只上传模式
                        saveRequest();
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                        cvList.get(1).setVisibility(View.GONE);
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("ZijingCloud"))) {
                        // The flags are set first because changeChoice reads them later. The
                        // account is saved later, when the provisioning reply reaches initZjyData,
                        // while saveRequest below stores the mode at once.
                        isRegister = false;
                        isDataYZ = false;
                        isClickYZ = false;
                        isSavYz = false;
                        isSavZjy = true;
                        String zUser = zjyUser.getText();
                        String zPwd = zjyPwd.getText();
                        tvList.get(0).setVisibility(View.VISIBLE);
                        tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                        getZJYSaveRequest(zUser, zPwd);
                        Log.d(TAG, "账号修改保存");
                        isAlertZjy = true;
                        saveRequest();
                        isEqualZjy = true;
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                        isRegister = false;
                        //自动获取开关可见时
                        if (tbList.get(1).getVisibility() == View.VISIBLE) {
                            AlterManual(false);
                            saveRequest();
                        } else {
                            // Forcing the main transport to TLS also makes initWidget mirror TLS
                            // into status row 1.
                            cvList.get(1).setText("TLS");
                            isPBSAuto = true;
                            initWidget(evList.get(0).getText(), evList.get(1).getText(), evList.get(3).getText(), evList.get(2).getText(), zjyUser.getText(), zjyPwd.getText(), false, false);
                            cvList.get(2).setVisibility(View.VISIBLE);
                            tvList.get(1).setVisibility(View.GONE);
                            Log.d(TAG, "账号修改保存");
                        }
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("meetime"))) {
                        // The provisioning query and the three saves start together, so the
                        // success notice is shown before the query answers.
                        isRegister = false;
                        isSavYz = true;
                        isSavZjy = false;
                        tvList.get(0).setVisibility(View.VISIBLE);
                        tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                        getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
                        AlterYZ();
                        AlterManual(false);
                        saveRequest();
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                        isEqualZjy = false;
                        isDataYZ = true;
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
        // Pairs with registerEventReceiver in onResume, so events are handled only while the
        // screen is resumed.
        getActivity().unregisterReceiver(eventReceiver);
    }

    private void registerEventReceiver() {
        // Listens for the app's webservice event action. EventReceiver parses each broadcast.
        eventReceiver = new EventReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        getActivity().registerReceiver(eventReceiver, intentFilter);
    }

    //通话中时保存按钮不可获取焦点
    private void getCallList() {
        // A non-empty list of active calls, in "v", makes the save button non-focusable.
        // EventReceiver calls this again on every Setting event.
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() != 0) {
                            btnSave.setFocusable(false);
                        } else {
                            btnSave.setFocusable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {

            }
        });
    }

    //获取SIP注册状态
    private void getSipStatus() {
        // Reads the current registration status once. Later changes arrive as status events in
        // EventReceiver, and both paths go through initSip.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/status/get/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getSipStatus..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject jsObject = response.getJSONObject("v");
                        mStatus = jsObject.getString("status");
                        mUsername = jsObject.getString("username");
                        initSip(mStatus, mUsername);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    /**
     * 是否可以配置263
     */
    private void getCfg263() {
        // Scans the k/v list for enable-configure. Without that item isCfg263 keeps its previous
        // value.
        APIRequest.getInstance().RequestPOST("/api/v1/oem/custom/get/0/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getCfg263..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String key = jsonObject.getString("k");
                            if (key.equals("enable-configure")) {
                                if (jsonObject.getBoolean("v")) {
                                    isCfg263 = true;
                                } else {
                                    isCfg263 = false;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取是否启用SIP
    private void getIsEnableSip() {
        // The reply lists preference items. The rows built here must exist before getOEMQuery
        // runs, because getZJYSIP_Request writes tbAuto.
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/sipenable/get/1/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getIsEnableSip..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // One toggle row is inflated and added for each item, so tb_enable
                            // ends up pointing at the row of the last item. Only the item keyed
                            // enable-sip sets its state and the IS_SHOW_SIP preference.
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                            final TextView textView = view.findViewById(R.id.tb_text);
                            tb_enable = view.findViewById(R.id.tb_show);
                            textView.setText(vTouchApp.getTranslation("Enable SIP") + ":");
                            layout.addView(view);
                            if (jsonObject.getString("k").equals("enable-sip")) {
                                //判断一开始是否启用sip选项
                                if (jsonObject.getBoolean("v")) {
                                    isEnableSip = true;
                                    tb_enable.setChecked(true);
                                    PrefsTool.put("IS_SHOW_SIP", true);
                                } else {
                                    isEnableSip = false;
                                    tb_enable.setChecked(false);
                                    PrefsTool.put("IS_SHOW_SIP", false);
                                    showText(View.GONE);
                                }
                            }
                        }
                        // The register toggle's row is kept only in tbList, while the auto
                        // toggle's row is also added to the layout. Their order in tbList is what
                        // the visibility code indexes.
                        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                        final TextView tvReg = view1.findViewById(R.id.tb_text);
                        tb = view1.findViewById(R.id.tb_show);
                        tvReg.setText(vTouchApp.getTranslation("Register SIP") + ":");
                        tbList.add(view1);

                        View view2 = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                        final TextView tvAuto = view2.findViewById(R.id.tb_text);
                        tbAuto = view2.findViewById(R.id.tb_show);
                        if (getActivity() != null) {
                            tvAuto.setText(vTouchApp.getTranslation("Automatically obtain account password") + ":");
                        }
                        tbList.add(view2);
                        layout.addView(view2);

                        //查询启用了哪些云服务
                        getOEMQuery();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取OEM启用的云服务
    private void getOEMQuery() {
        // Each flag keeps its old value unless its key is present. The flags must be set before
        // getZJYSIP_Request filters the mode options, which is why that call comes at the end of
        // this callback.
        APIRequest.getInstance().RequestPOST("/api/v1/oem/get/0/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getOEMQuery..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String key = jsonObject.getString("k");
                            switch (key) {
                                case "enable-zijingcloud":
                                    //启用紫荆云
                                    isUseZJY = jsonObject.getBoolean("v");
                                    break;
                                case "enable-263":
                                    //启用263
                                    isUse263 = jsonObject.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    //启用奕正
                                    isUseYZ = jsonObject.getBoolean("v");
                                    break;
                                //启用派网云
                                case "enable-drpeng":
                                    isUsePBS = jsonObject.getBoolean("v");
                                    break;
                                default:
                                    break;
                            }
                        }
                        getZJYSIP_Request();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取SIP注册模式
    private void getZJYSIP_Request() {
        // The reply holds a "toggle" item for automatic account fetch and a "choice" item for the
        // mode. The choice item becomes cvList 0, so it must exist before initSipUI and the save
        // handler index it.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/register/mode/get/0/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYSIP_Request..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String type = jsonObject.getString("t");
                            //当前value
                            String value = jsonObject.getString("v");
                            //自动选择
                            if (type.equals("toggle")) {
                                // Copied both to isAuto, which greys the cloud fields, and to
                                // mIsCheckedAutoConfig, which saveRequest sends back.
                                isAuto = jsonObject.getBoolean("v");
                                if (isAuto) {
                                    tbAuto.setChecked(true);
                                    mIsCheckedAutoConfig = true;
                                } else {
                                    tbAuto.setChecked(false);
                                    mIsCheckedAutoConfig = false;
                                }
                                Log.d(TAG, "initEvent: " + isAuto);
                            } else if (type.equals("choice")) {
                                // Maps the stored mode to its translated label and sets the flags
                                // the later steps read. For example, "Unregister" sets isRegister.
                                // An unknown value is shown through its own translation, with
                                // isRegister false.
                                String s = "";
                                //选择
                                if (jsonObject.getString("v").equals("Manual")) {
                                    s = vTouchApp.getTranslation("Manual");
                                    isEnable = vTouchApp.getTranslation("Disabled");
                                    isRegister = false;
                                } else if (jsonObject.getString("v").equals("ZijingCloud")) {
                                    s = vTouchApp.getTranslation("ZijingCloud");
                                    isEqualZjy = true;
                                    isRegister = false;
                                } else if (jsonObject.getString("v").equals("meetime")) {
                                    s = vTouchApp.getTranslation("meetime");
                                    isDataYZ = true;
                                } else if (jsonObject.getString("v").equals("Unregister")) {
                                    s = vTouchApp.getTranslation("Unregister");
                                    isRegister = true;
                                } else {
                                    s = vTouchApp.getTranslation(value);
                                    isRegister = false;
                                }
                                // Manual and Unregister are always offered, while each cloud
                                // option is offered only when its OEM flag is set. For example,
                                // with isUseYZ false, a "meetime" option in "c" is dropped.
                                JSONArray array = jsonObject.getJSONArray("c");
                                final PopWindowViewV4 cv = new PopWindowViewV4(getActivity(), getActivity(), true);
                                cv.setK(jsonObject.getString("k"));
                                List<String> list = new ArrayList<>();
                                for (int y = 0; y < array.length(); y++) {
                                    JSONObject object = array.getJSONObject(y);
                                    if (object.getString("o").equals("Manual")) {
                                        list.add(vTouchApp.getTranslation("Manual"));
                                    } else if (object.getString("o").equals("Unregister")) {
                                        list.add(vTouchApp.getTranslation("Unregister"));
                                    } else if (object.getString("o").equals("ZijingCloud")) {
                                        if (isUseZJY) {
                                            list.add(vTouchApp.getTranslation("ZijingCloud"));
                                        }
                                    } else if (object.getString("o").equals("meetime")) {
                                        if (isUseYZ) {
                                            list.add(vTouchApp.getTranslation("meetime"));
                                        }
                                    } else if (object.getString("o").equals("PengCloud")) {
                                        if (isUsePBS) {
                                            list.add(vTouchApp.getTranslation("PengCloud"));
                                        }
                                    }
                                }
                                // The label comes from the item's "l" translated plus ":". The
                                // current label s is the selection.
                                cv.setTextViewText(list, vTouchApp.getTranslation(jsonObject.getString("l")) + ":", s);

                                cvList.add(cv);
                                // The picker is also stored in CollectionUtils.mapCv under its key
                                // "k", the same key saveRequest sends back with the mode.
                                CollectionUtils.mapCv.put(jsonObject.getString("k"), cv);
                                // Choosing another option only changes visibility through
                                // changeChoice. Nothing is saved until the save button is pressed.
                                cv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                                    @Override
                                    public void onChoiceChangeSuccess() {
                                        changeChoice(cv.getText());
                                    }
                                });
                                // While SIP is disabled the mode picker starts hidden, and
                                // EnableDialogTip or EventReceiver shows it again through
                                // changeChoice.
                                if (!isEnableSip) {
                                    cv.setVisibility(View.GONE);
                                }
                                layout.addView(cv);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs for any reply that passes Util.isEquals, even when parsing above threw,
                    // so the form is built from whatever was set.
                    getManual_Request();
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取SIP账号
    private void getManual_Request() {
        // The request body is copied through a toString round trip. If that copy throws, the body
        // stays null.
        JSONObject jsonObject = HttpParams.send_sip("sip");
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.getInstance().RequestPOST("/api/v1/account/get/0/", jsonObject1, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getManual_Request..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        // With no account the form is built from the empty defaults, and isExitAcc
                        // makes a later save an add.
                        if (jsonArray.length() == 0) {
                            Log.d(TAG, "未注册");
                            isExitAcc = false;
                            initSipUI();
                        } else {
                            isExitAcc = true;
                            //保存账号状态
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                PrefsTool.put("ENABLED", object.getBoolean("enabled"));
                                PrefsTool.put("USER", object.getString("user"));
                                PrefsTool.put("PASSWORD", object.getString("password"));
                            }
                            //读取第一个账号数据
                            for (int i = 0; i < 1; i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                oid = object.getString("oid");
                                enabled = object.getBoolean("enabled");
                                timeout = object.getInt("timeout");
                                name = object.getString("name");
                                transport = object.getString("transport");
                                password = object.getString("password");
                                user = object.getString("user");
                                auth_realm = object.getString("auth_realm");
                                auth_user = object.getString("auth_user");
                                //派网云
                                if (isUsePBS) {
                                    // With PengCloud enabled and a mode other than Manual, the
                                    // stored proxy is ignored. It becomes the fixed cloud host
                                    // when user is not empty, and empty otherwise.
                                    if (!cvList.get(0).getText().equals(vTouchApp.getTranslation("Manual"))) {
                                        if (user.equals("")) {
                                            outbound_proxy = "";
                                        } else {
                                            outbound_proxy = "tp.cloudp.cc";
                                        }
                                    } else {
                                        outbound_proxy = object.getString("outbound_proxy");
                                    }
                                } else {
                                    outbound_proxy = object.getString("outbound_proxy");
                                }
                                transport = object.getString("transport");
                            }

                            // Drops everything from the last "@". For example, "1001@a@b" becomes
                            // "1001@a", and a user without "@" is left as it is.
                            if (isUse263 && !user.equals("") && user.contains("@")) {
                                user = user.substring(0, user.lastIndexOf("@"));
                                Log.d(TAG, "user...." + user);
                            }
                            initSipUI();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //用紫荆云账号获取配置并保存
    private void getZJYSaveRequest(String user, final String pwd) {
        // The user is HTML-escaped and the password is hashed with Md5.caseByMd5 before being
        // placed in the XML. The request goes to the local provisioning endpoint, and initZjyData
        // handles the reply by saving or by showing an error.
        String xml = "<provisioning action=\"configuration\">" +
                "<protocolVersion>1.0</protocolVersion>" +
                "<authentication>" +
                "<user>" + TextUtils.htmlEncode(user) + "</user>" +
                "<password type=\"MD5\">" + Md5.caseByMd5(pwd) + "</password>" +
                "</authentication>" +
                "<deviceInfo>" +
                "<softwareVersion>2.222.21</softwareVersion>" +  //当前软件版本号
                "<productName>C9</productName>" +    //产品型号
                "</deviceInfo>" +
                "</provisioning>";
        // Copied into a final local so the anonymous listener can read it.
        final String finalUser = user;
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", xml, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYConfigQuery..." + response);
                if (Util.isEquals(response)) {
                    // Only replies that pass Util.isEquals reach initZjyData, which parses them as
                    // XML.
                    initZjyData(response.toString(), finalUser, pwd);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });

    }

    //获取紫荆云存储值
    private void getZJY_Account() {
        // Only fills the ZijingCloud user and password fields. Unlike getZJY_Request it starts no
        // config query.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/authentication/info/get/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJY_Account..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        zjyUser.setText(jsonObject.getString("username"));
                        zjyPwd.setText(jsonObject.getString("password"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取奕正存储值
    private void getYZ_Account() {
        // Only fills the meetime user and password fields. Unlike getYZ_Request it starts no
        // config query.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/meetime/authentication/info/get/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getYZ_Account..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        yzUser.setText(jsonObject.getString("username"));
                        yzPwd.setText(jsonObject.getString("password"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //查询注册模式是否为紫荆云
    private void isZJYAccount() {
        // Reads the mode again after SIP is enabled. Manual clears isUseZJY, which stops
        // changeChoice from touching the ZijingCloud fields. ZijingCloud calls
        // getZJY_Request(true), which fills the form without initTrueUi.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/register/mode/get/0/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "isZJYAccount..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.getString("v").equals("Manual")) {
                                Log.i(TAG, "isZJYAccount: manual");
                                isEnable = vTouchApp.getTranslation("Disabled");
                                isUseZJY = false;
                            } else if (jsonObject.getString("v").equals("ZijingCloud")) {
                                Log.i(TAG, "isZJYAccount:  ZJY");
                                isEqualZjy = true;
                                isUseZJY = true;
                                getZJY_Request(true);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取当前紫荆云值
    private void getZJY_Request(final boolean isJustAlter) {
        // Fills the cloud fields first. It queries the config only when both values are non-empty;
        // otherwise the message row shows the invalid-credentials text.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/authentication/info/get/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJY_Request..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        zjyUser.setText(jsonObject.getString("username"));
                        zjyPwd.setText(jsonObject.getString("password"));
                        if (!jsonObject.getString("username").equals("") && !jsonObject.getString("password").equals("")) {
                            getZJYConfigQuery(zjyUser.getText(), zjyPwd.getText(), isJustAlter);
                        } else {
                            tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //登陆是否正确，得到紫荆云其他的数据
    private void getZJYConfigQuery(String user, String password, boolean isJustAlter) {
        // Builds the same XML as getZJYSaveRequest. Here initZJYUi only fills and saves the form;
        // it does not store the cloud credentials or show a notice.
        String xml = "<provisioning action=\"configuration\">" +
                "<protocolVersion>1.0</protocolVersion>" +
                "<authentication>" +
                "<user>" + TextUtils.htmlEncode(user) + "</user>" +
                "<password type=\"MD5\">" + Md5.caseByMd5(password) + "</password>" +
                "</authentication>" +
                "<deviceInfo>" +
                "<softwareVersion>2.222.21</softwareVersion>" +  //当前软件版本号
                "<productName>C9</productName>" +    //产品型号
                "</deviceInfo>" +
                "</provisioning>";
        final String finalUser = user;
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", xml, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYConfigQuery..." + response);
                if (Util.isEquals(response)) {
                    initZJYUi(response.toString(), finalUser, password, isJustAlter);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取奕正存储配置
    private void getYZ_Request() {
        // Starts getQueryConfigYZ only when both the stored username and password are non-empty.
        // With either one empty, only the fields are filled.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/meetime/authentication/info/get/", new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getYZ_Request..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        yzUser.setText(jsonObject.getString("username"));
                        yzPwd.setText(jsonObject.getString("password"));
                        if (TextUtils.equals(jsonObject.getString("username"), "") || TextUtils.equals(jsonObject.getString("password"), "")) {
                        }else{
                            getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //获取奕正配置
    private void getQueryConfigYZ(final String user, String password) {
        //通过SHA得到一个Key值
        final String token = user + "|" + password;
        final String query = "?key=" + Md5.encryptToSHA(token) + "&jsonp=callback";
        final String urlQuery = System.getProperty("c9gui.sip.config", "https://Configs.meetime.com") + "/sipconfig" + query;
        final String credential = API.credential;
        APIRequest.getInstance().RequestPOST(urlQuery, new OnDisposeStrListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(String response) {
                // The JSON is cut from the last '{' to the last ')', so 'callback({"a":1})' gives
                // '{"a":1}'. This only works for a flat object. A body without a '{' and a later
                // ')' makes substring throw StringIndexOutOfBoundsException, caught below with
                // the JSONException.
                Log.d(TAG, "getQueryConfigYZ..." + response);
                //去掉jsonp的回调包装
                JSONObject jsonObject = null;
                try {
                    String todo = response.substring(response.lastIndexOf("{"), response.lastIndexOf(")"));
                    jsonObject = new JSONObject(todo);
                    // A config counts as valid only if it has both outbound_proxy and auth_realm.
                    if (jsonObject.has("outbound_proxy") && jsonObject.has("auth_realm")) {
                        initYZUi(jsonObject);
                    } else {
                        // On failure the manual fields are cleared and tb is unchecked, so
                        // AlterManual(false) sends a blank, unregistered account.
                        initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
                        evList.get(0).setText("");
                        evList.get(1).setText("");
                        evList.get(2).setText("");
                        evList.get(3).setText("");
                        epvList.get(0).setText("");
                        tb.setChecked(false);
                        AlterManual(false);
                    }
                    Log.d(TAG, "与真查看配置" + jsonObject.toString());
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        }, credential);
    }

    //重新获取SIP账号数据
    private void getManual_Look() {
        // Same request as getManual_Request, but it only refreshes oid, isExitAcc and the account
        // fields, and rebuilds no views.
        JSONObject jsonObject = HttpParams.send_sip("sip");
        JSONObject jsonObject1 = null;
        try {
            jsonObject1 = new JSONObject(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.getInstance().RequestPOST("/api/v1/account/get/0/", jsonObject1, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getManual_Look..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        boolean isAccount = false;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            // oid ends at the last entry, and initZJYData then rewrites it from
                            // the first entry.
                            oid = object.getString("oid");
                        }
                        // isExitAcc becomes true only when this ok response holds at least one
                        // account.
                        String strAccount = response.toString();
                        if (strAccount != null && jsonArray.length() != 0) {
                            isAccount = true;
                        }
                        isExitAcc = isAccount;
                        // On an empty array, initZJYData's getJSONObject(0) throws a
                        // JSONException, which is caught there, so the account fields keep their
                        // previous values.
                        initZJYData(response);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //解析SIP账号数据
    private void initZJYData(final JSONObject jsonObject) {
        try {
            // The loop body runs once, for index 0. It only updates fields; no view is touched.
            JSONArray jsonArray = jsonObject.getJSONArray("v");
            for (int i = 0; i < 1; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                oid = object.getString("oid");
                enabled = object.getBoolean("enabled");
                timeout = object.getInt("timeout");
                name = object.getString("name");
                password = object.getString("password");
                user = object.getString("user");
                auth_realm = object.getString("auth_realm");
                auth_user = object.getString("auth_user");
                outbound_proxy = object.getString("outbound_proxy");
                transport = object.getString("transport");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //初始化IP电话的页面
    private void initSipUI() {
        //对enabled判断是否注册
        if (enabled) {
            // tb mirrors the stored enabled flag before any save reads it.
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }
        //初始化设置传输协议
        final PopWindowViewV4 peTransport = new PopWindowViewV4(getActivity(), getActivity(), true);
        // list1 is a field that keeps growing. Its order here is what AlterManual's PengCloud path
        // assumes: TLS, Auto, UDP, TCP.
        if (isUsePBS) {
            list1.add("TLS");
            list1.add(vTouchApp.getTranslation("Auto"));
            list1.add("UDP");
            list1.add("TCP");
        } else {
            list1.add(vTouchApp.getTranslation("Auto"));
            list1.add("TCP");
            list1.add("UDP");
            list1.add("TLS");
        }
        if (isExitAcc) {
            // Stored lowercase names map to the upper labels. Any other value, "" included,
            // selects the translated Auto.
            switch (transport) {
                case "tcp":
                    peTransport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
                    break;
                case "udp":
                    peTransport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "UDP");
                    break;
                case "tls":
                    peTransport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TLS");
                    break;
                default:
                    peTransport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", vTouchApp.getTranslation("Auto"));
            }
        } else {
            //当前没有账号
            if (isUsePBS) {
                // Without an account the default is TLS when PengCloud is enabled, and TCP
                // otherwise.
                peTransport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TLS");
            } else {
                peTransport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
            }
        }
        cvList.add(peTransport);
        layout.addView(peTransport);

        //初始化设置Username
        NewAccountView email = new NewAccountView(getActivity());
        if (isUse263) {
            // Under 263 the same field is labelled as the equipment account. getManual_Request
            // already cut the "@" suffix from user.
            email.setText("*" + vTouchApp.getTranslation("Equipment Account") + ":", user);
        } else {
            email.setText("*" + vTouchApp.getTranslation("Username") + ":", user);
        }
        evList.add(email);
        layout.addView(email);
        //初始化设置密码
        final NewAccountPassView epv = new NewAccountPassView(getActivity());
        epv.setText("*" + vTouchApp.getTranslation("password") + ":", password);
        epvList.add(epv);
        layout.addView(epv);

        //初始化设置代理服务器
        NewAccountView evProxy = new NewAccountView(getActivity());
        if (isUse263) {
            // Under 263 the proxy can be edited and is prefilled only when isCfg263 is set;
            // otherwise it is locked and blank. AlterManual replaces it with str263Url in either
            // case.
            if (isCfg263) {
                evProxy.setFoucus(true);
                evProxy.setText(vTouchApp.getTranslation("Proxy Server") + ":", outbound_proxy);
            } else {
                evProxy.setFoucus(false);
                evProxy.setText(vTouchApp.getTranslation("Proxy Server") + ":", "");
            }
        } else {
            evProxy.setText(vTouchApp.getTranslation("Proxy Server") + ":", outbound_proxy);
            evProxy.setFoucus(true);
        }
        // Keys set with setK identify these views apart from their translated labels.
        evProxy.setK("Proxy Server:");
        evList.add(evProxy);
        layout.addView(evProxy);

        //初始化设置认证用户名
        NewAccountView evAuthUsername = new NewAccountView(getActivity());
        evAuthUsername.setText(vTouchApp.getTranslation("Authentication Username") + ":", auth_user);
        evList.add(evAuthUsername);
        layout.addView(evAuthUsername);

        //初始化设置认证域
        NewAccountView evAuthrealm = new NewAccountView(getActivity());
        evAuthrealm.setText(vTouchApp.getTranslation("Authentication Realm") + ":", auth_realm);
        evList.add(evAuthrealm);
        layout.addView(evAuthrealm);

        if (isUseZJY) { //初始化设置紫荆云Username
            // The ZijingCloud views are stored in zjyUser and zjyPwd. Any edit clears isAlertZjy,
            // which AlterManual's PengCloud path checks.
            zjyUser = new NewAccountView(getActivity());
            zjyUser.setInfo(vTouchApp.getTranslation("Username") + ":");
            zjyUser.setK("Username:");
            zjyUser.setOnTextChangeListener(new NewAccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            evList.add(zjyUser);
            // evList 4 is zjyUser at this point, so it starts with the manual user name.
            evList.get(4).setText(user);
            layout.addView(zjyUser);

            zjyPwd = new NewAccountPassView(getActivity());
            zjyPwd.setInfo(vTouchApp.getTranslation("Site Password") + ":");
            zjyPwd.setK("Site password:");
            zjyPwd.setOnTextChangeListener(new NewAccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            // When automatic fetch is on, the cloud fields cannot take focus and use text colour
            // 1.
            if (isAuto) {
                zjyUser.setFoucus(false);
                zjyUser.setTextColor(1);
                zjyPwd.setFoucus(false);
                zjyPwd.setTextColor(1);
            } else {
                zjyUser.setFoucus(true);
                zjyUser.setTextColor(0);
                zjyPwd.setFoucus(true);
                zjyPwd.setTextColor(0);
            }
            epvList.add(zjyPwd);
            epvList.get(1).setText(password);
            layout.addView(zjyPwd);
            // A click that would switch auto-fetch on is undone at once and passed to
            // EnableDialogTip with false. A click that switches it off clears mIsCheckedAutoConfig
            // and unlocks the fields.
            tbAuto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tbAuto.isChecked()) {
                        tbAuto.setChecked(false);
                        EnableDialogTip(vTouchApp.getTranslation("Whether to automatically obtain an account/password") + "?", false);
                    } else {
                        mIsCheckedAutoConfig = false;
                        tbAuto.setChecked(false);
                        zjyUser.setFoucus(true);
                        zjyUser.setTextColor(0);
                        zjyPwd.setFoucus(true);
                        zjyPwd.setTextColor(0);
                    }
                }
            });
        }

        if (isUseYZ) { //初始化设置奕正Username
            // If ZijingCloud is also enabled, evList 4 and epvList 1 still address zjyUser and
            // zjyPwd, so the two setText calls below write there and yzUser and yzPwd sit at index
            // 5 and index 2.
            yzUser = new NewAccountView(getActivity());
            yzUser.setInfo(vTouchApp.getTranslation("Username") + ":");
            yzUser.setOnTextChangeListener(new NewAccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            yzUser.setK("Username:");
            evList.add(yzUser);
            evList.get(4).setText(user);
            layout.addView(yzUser);

            yzPwd = new NewAccountPassView(getActivity());
            yzPwd.setInfo(vTouchApp.getTranslation("Site Password") + ":");
            yzPwd.setK("Site password:");
            yzPwd.setOnTextChangeListener(new NewAccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            if (isAuto) {
                yzUser.setFoucus(false);
                yzUser.setTextColor(1);
                yzPwd.setFoucus(false);
                yzPwd.setTextColor(1);
            } else {
                yzUser.setFoucus(true);
                yzUser.setTextColor(0);
                yzPwd.setFoucus(true);
                yzPwd.setTextColor(0);
            }
            epvList.add(yzPwd);
            epvList.get(1).setText(password);
            layout.addView(yzPwd);
            // A view holds a single click listener, so when both clouds are enabled this listener
            // replaces the ZijingCloud one.
            tbAuto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tbAuto.isChecked()) {
                        tbAuto.setChecked(false);
                        EnableDialogTip(vTouchApp.getTranslation("Whether to automatically obtain an account/password") + "?", false);
                    } else {
                        mIsCheckedAutoConfig = false;
                        tbAuto.setChecked(false);
                        yzUser.setFoucus(true);
                        yzUser.setTextColor(0);
                        yzPwd.setFoucus(true);
                        yzPwd.setTextColor(0);
                    }
                }
            });
        }

        //初始化设置派网云的Username
        if (isUsePBS) {
            // PengCloud reuses the zjyUser and zjyPwd fields, and replaces the ZijingCloud views
            // in them if both flags are set.
            zjyUser = new NewAccountView(getActivity());
            zjyUser.setInfo(vTouchApp.getTranslation("Username") + ":");
            zjyUser.setK("Username:");
            zjyUser.setOnTextChangeListener(new NewAccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            String userName = evList.get(0).getText();
            // Cuts at the first "@". For example, "alice@x" becomes "alice", and a name without
            // "@" is copied as it is.
            if (userName.contains("@")) {
                userName = userName.substring(0, userName.indexOf("@"));
                zjyUser.setText(userName);
            } else {
                zjyUser.setText(userName);
            }
            evList.add(zjyUser);
            layout.addView(zjyUser);

            zjyPwd = new NewAccountPassView(getActivity());
            zjyPwd.setInfo(vTouchApp.getTranslation("Site Password") + ":");
            zjyPwd.setK("Site password:");
            zjyPwd.setOnTextChangeListener(new NewAccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });

            zjyPwd.setText(password);
            epvList.add(zjyPwd);
            layout.addView(zjyPwd);

            // Becomes cvList 2 and shares list1. The same lowercase-to-label mapping as the main
            // picker sets its selection.
            final PopWindowViewV4 peTransport1 = new PopWindowViewV4(getActivity(), getActivity(), true);
            if (isExitAcc) {
                switch (transport) {
                    case "tcp":
                        peTransport1.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
                        break;
                    case "udp":
                        peTransport1.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "UDP");
                        break;
                    case "tls":
                        peTransport1.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TLS");
                        break;
                    default:
                        peTransport1.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", vTouchApp.getTranslation("Auto"));
                }
            } else {
                //当前没有账号
                peTransport1.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TLS");
            }
            cvList.add(peTransport1);
            layout.addView(peTransport1);
        }

        // The message row, tvList 0, starts as "Disabled". The five status rows that follow start
        // with isEnable and are filled later by initWidget, initYZUi or AlterManual.
        ToggleStatusViewV2 toggle6 = new ToggleStatusViewV2(getActivity());
        toggle6.setText(vTouchApp.getTranslation("Message") + ":", vTouchApp.getTranslation("Disabled"));
        tvList.add(toggle6);
        layout.addView(toggle6);

        ToggleStatusViewV2 toggle3 = new ToggleStatusViewV2(getActivity());
        toggle3.setText(vTouchApp.getTranslation("Transport Protocol") + ":", isEnable);
        tvList.add(toggle3);
        layout.addView(toggle3);

        ToggleStatusViewV2 toggle4 = new ToggleStatusViewV2(getActivity());
        toggle4.setText(vTouchApp.getTranslation("Proxy Server") + ":", isEnable);
        tvList.add(toggle4);
        layout.addView(toggle4);

        ToggleStatusViewV2 toggle5 = new ToggleStatusViewV2(getActivity());
        toggle5.setText(vTouchApp.getTranslation("Username") + ":", isEnable);
        tvList.add(toggle5);
        layout.addView(toggle5);

        ToggleStatusViewV2 toggle8 = new ToggleStatusViewV2(getActivity());
        toggle8.setText(vTouchApp.getTranslation("Authentication Username") + ":", isEnable);
        tvList.add(toggle8);
        layout.addView(toggle8);

        ToggleStatusViewV2 toggle9 = new ToggleStatusViewV2(getActivity());
        toggle9.setText(vTouchApp.getTranslation("Authentication Realm") + ":", isEnable);
        tvList.add(toggle9);
        layout.addView(toggle9);

        // tb1's row becomes tbList 2. It is built here, after tbList 0 and tbList 1, so the
        // indexes line up.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
        final TextView tvReg = view1.findViewById(R.id.tb_text);
        tb1 = view1.findViewById(R.id.tb_show);
        tvReg.setText(vTouchApp.getTranslation("Register SIP") + ":");
        tbList.add(view1);
        // Every change sets isClickTb and copies the state into tb. initYZUi later replaces this
        // listener with one that sets isClickYZ instead.
        tb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isClickTb = true;
                if (isChecked) {
                    tb.setChecked(true);
                } else {
                    tb.setChecked(false);
                }
            }
        });

        // With SIP on, the cloud fields, all status rows and tbList from index 1 start hidden.
        // initUI then shows what the stored mode needs.
        if (isEnableSip) {
            if (isUseZJY) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }

            if (isUsePBS) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.GONE);
            }

            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 1; i < tbList.size(); i++) {
                tbList.get(i).setVisibility(View.GONE);
            }
            initUI();
        } else {
            // With SIP off, the stored cloud credentials are still fetched into their fields
            // according to the mode, and then every view is hidden.
            String reStatus = cvList.get(0).getText();
            if (reStatus.equals(vTouchApp.getTranslation("Manual"))) {
                showText(View.GONE);
                if (isUseZJY) {
                    getZJY_Account();
                }
                if (isUseYZ) {
                    getYZ_Account();
                }
            } else if (reStatus.equals(vTouchApp.getTranslation("ZijingCloud"))) {
                showText(View.GONE);
                if (isUseZJY) {
                    if (isUseYZ) {
                        getYZ_Account();
                    }
                }
            } else if (reStatus.equals(vTouchApp.getTranslation("meetime"))) {
                showText(View.GONE);
                if (isUseYZ) {
                    if (isUseZJY) {
                        getZJY_Account();
                    }
                    getYZ_Request();
                }
            }
            hideWidget();
        }

        //是否点击sip按钮
        tb_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already flipped the toggle, so it is flipped back and
                // EnableDialogTip applies the change only after Yes. Checked here means the user
                // asked to enable.
                if (tb_enable.isChecked()) {
                    tb_enable.setChecked(false);
                    EnableDialogTip(vTouchApp.getTranslation("Enable SIP") + "?", true);
                } else {
                    tb_enable.setChecked(true);
                    EnableDialogTip(vTouchApp.getTranslation("Disable SIP") + "?", false);
                }
            }
        });
    }

    //初始化页面
    private void initUI() {
        // Sets visibility for the stored mode when the screen opens; changeChoice does the same
        // for a new choice. The cloud branches also start the queries that fill the status rows.
        String type = cvList.get(0).getText();
        //选手动
        if (type.equals(vTouchApp.getTranslation("Manual"))) {
            // Manual shows the pickers (without cvList 2 under PengCloud), fields 0 to 3 and the
            // manual password, and it hides every toggle row and status row.
            showText(View.VISIBLE);
            //注册下拉框显示
            if (isUsePBS) {
                for (int i = 0; i < cvList.size(); i++) {
                    if (i == 2) {
                        cvList.get(i).setVisibility(View.GONE);
                    } else {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                cvList.get(1).setVisibility(View.VISIBLE);
            }

            for (int i = 0; i < evList.size(); i++) {
                if (i < 4) {
                    evList.get(i).setVisibility(View.VISIBLE);
                } else {
                    evList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < tbList.size(); i++) {
                if (i == 1) {
                    tbList.get(i).setVisibility(View.GONE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < epvList.size(); i++) {
                if (i == 0) {
                    epvList.get(i).setVisibility(View.VISIBLE);
                } else {
                    epvList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            //禁用263
            if (isUse263) {
                // Under 263 the auth realm field is hidden, because AlterManual sends str263Url
                // instead.
                evList.get(3).setVisibility(View.GONE);
            }
            if (isUseZJY) {
                getZJY_Account();
            }

            if (isUseYZ) {
                getYZ_Account();
            }
        } else if (type.equals(vTouchApp.getTranslation("ZijingCloud"))) {
            // ZijingCloud shows only the cloud user and password and the auto toggle row. The
            // message row waits for getZJY_Request(false), whose success path calls initTrueUi.
            showText(View.GONE);
            cvList.get(1).setVisibility(View.GONE);
            if (isUseZJY) {
                //只显示紫荆云的账号密码
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                zjyUser.setVisibility(View.VISIBLE);
                zjyPwd.setVisibility(View.VISIBLE);

                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }

                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                getZJY_Request(false);
                if (isUseYZ) {
                    getYZ_Account();
                }

            } else {
                Log.e(TAG, "未启用紫荆云");
            }
        } else if (type.equals(vTouchApp.getTranslation("Unregister"))) {
            // Unregister hides everything except the mode picker, and only when isRegister was set
            // by the stored mode.
            showText(View.GONE);
            if (isRegister) {
                for (int i = 0; i < cvList.size(); i++) {
                    if (i == 0) {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        cvList.get(i).setVisibility(View.GONE);
                    }
                }

                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }

                if (zjyUser != null && zjyPwd != null) {
                    zjyUser.setVisibility(View.GONE);
                    zjyPwd.setVisibility(View.GONE);
                }
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }

                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.GONE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }

                //有否请求过数据
                if (isExitAcc) {
                    tbList.get(1).setVisibility(View.GONE);
                } else {
                    tvList.get(0).setVisibility(View.GONE);
                    tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                }
            }

        } else if (type.equals(vTouchApp.getTranslation("PengCloud"))) { //派网云界面选中后
            // PengCloud hides the main transport picker and shows cvList 2 and the cloud fields.
            showText(View.GONE);
            if (isUsePBS) {
                for (int i = 0; i < cvList.size(); i++) {
                    if (i == 1) {
                        cvList.get(i).setVisibility(View.GONE);
                    } else {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
                //除账号密码 禁
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                zjyUser.setVisibility(View.VISIBLE);
                zjyPwd.setVisibility(View.VISIBLE);
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }

                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                cvList.get(2).setVisibility(View.VISIBLE);
                tvList.get(1).setVisibility(View.GONE);
                if (isExitAcc) {
                    // With an account but empty cloud fields, only the PengCloud transport is
                    // reset to TLS. Otherwise tb's row is shown and status rows 2 to 5 are filled
                    // from the manual fields and the cloud user.
                    if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                        cvList.get(2).setText(vTouchApp.getTranslation("TLS"));
                    } else {
                        tbList.get(0).setVisibility(View.VISIBLE);
                        if (enabled) {
                            tb1.setChecked(true);
                        } else {
                            tb1.setChecked(false);
                        }
                        tvList.get(2).setText(evList.get(0).getText());
                        tvList.get(3).setText(zjyUser.getText());
                        tvList.get(4).setText(evList.get(2).getText());
                        tvList.get(5).setText(evList.get(3).getText());
                    }

                } else {
                    // Without an account the message row reports invalid credentials.
                    tvList.get(0).setVisibility(View.VISIBLE);
                    tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                }
            }
        } else if (type.equals(vTouchApp.getTranslation("meetime"))) { //奕正界面选中后
            // meetime mirrors the ZijingCloud branch, but uses yzUser, yzPwd and getYZ_Request.
            showText(View.GONE);
            cvList.get(1).setVisibility(View.GONE);
            if (isUseYZ) {
                //除账号密码 禁
                for (int i = 0; i < evList.size(); i++) {
                    evList.get(i).setVisibility(View.GONE);
                }
                yzUser.setVisibility(View.VISIBLE);
                yzPwd.setVisibility(View.VISIBLE);
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                getYZ_Request();
                if (isUseZJY) {
                    getZJY_Account();
                }
            }
        }
    }

    private void initFalseUi(String p) {
        // Does nothing while SIP is disabled. Otherwise it hides status rows 1 to 5, leaves only
        // the auto toggle row, and writes p into the message row, which is hidden for Manual.
        if (isEnableSip) {
            isInfo = false;
            for (int i = 1; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < tbList.size(); i++) {
                if (i == 1) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }
            if (cvList.get(0).getText().equals(vTouchApp.getTranslation("Manual"))) {
                //禁用注册按钮
                tvList.get(0).setVisibility(View.GONE);
                tbList.get(1).setVisibility(View.GONE);
            } else {
                if (isUseYZ) {
                    yzUser.setVisibility(View.VISIBLE);
                    yzPwd.setVisibility(View.VISIBLE);
                }
                tvList.get(0).setVisibility(View.VISIBLE);
            }
            tvList.get(0).setText(p);
        }
    }

    //如果存在返回，更改其他数据，使其不显示，除了注册数据
    private void initTrueUi() {
        // Marks the cloud config as accepted. It shows status rows 1 to 5 instead of the message
        // row, and shows the auto toggle row when any cloud is enabled.
        isInfo = true;
        for (int i = 1; i < tvList.size(); i++) {
            tvList.get(i).setVisibility(View.VISIBLE);
        }
        tvList.get(0).setVisibility(View.GONE);
        if (isUsePBS) {
            cvList.get(2).setVisibility(View.GONE);
        }
        if (isUseYZ || isUseZJY) {
            tbList.get(1).setVisibility(View.VISIBLE);
        }
    }

    private void initSip(String status, String user) {
        // Maps a raw status to its translated text and schedules or cancels the automatic re-save
        // in mHandler.
        Log.i(TAG, "Status： " + status + " Name：" + user + " Auto_state:" + PrefsTool.getBoolean("AUTO_REGISTRATION", false));
        switch (status) {
            // An empty status is shown the same as Unregistered.
            case "":
            case Unregistered:
                sipStatus = vTouchApp.getTranslation(Unregistered);
                break;
            case UnregistrationFailed:
                sipStatus = vTouchApp.getTranslation(UnregistrationFailed);
                break;
            case Registered:
                sipStatus = vTouchApp.getTranslation(Registered);
                // Registration succeeded, so any pending retry of message 1 is dropped.
                mHandler.removeMessages(1);
                break;
            case Processing:
                sipStatus = vTouchApp.getTranslation(Processing);
                if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
                    // With AUTO_REGISTRATION on, the manual settings are saved again 12000 ms
                    // later through message 1. The same happens on RegistrationFailed.
                    mHandler.sendEmptyMessageDelayed(1, 12000);
                    Log.i(TAG, "Processing---");
                }
                break;
            case RegistrationFailed:
                sipStatus = vTouchApp.getTranslation(RegistrationFailed);
                if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
                    mHandler.sendEmptyMessageDelayed(1, 12000);
                    Log.i(TAG, "RegistrationFailed---");
                }
                break;
            default:
                break;
        }
        // For example, user "1001" with status Registered shows "1001(" + translated Registered +
        // ")".
        mCurrentState.setText(user + "(" + sipStatus + ")");
    }

    //初始化页面数据
    private void initZjyData(String data, String u, String p) {
        try {
            // XML.toJSONObject turns the elements into nested keys, so an error reply like
            // <response><result>error</result></response> reads as response.result equal to
            // "error".
            JSONObject jsonObject = XML.toJSONObject(data);
            JSONObject object = jsonObject.getJSONObject("response");
            if (object.getString("result").equals("error")) {
                // A rejected login goes to changeUi, which clears the account and still stores the
                // cloud credentials.
                changeUi(u, p);
            } else {
                Log.d(TAG, jsonObject.toString());
                // The account values come from response.configuration.sip, and initWidget takes
                // them by position.
                JSONObject sip = object.getJSONObject("configuration").getJSONObject("sip");

                String proxyAddress = sip.getString("proxyAddress");

                String realm = sip.getString("realm");
                String loginName = sip.getString("loginName");
                String uri = sip.getString("uri");
                Log.d(TAG, "result....");
                // isAllSave true makes AlterManual turn registration on. AlterZJY then stores the
                // cloud credentials and saveRequest the mode, before the success notice.
                initWidget(proxyAddress, uri, realm, loginName, u, p, true, false);
                AlterZJY();
                saveRequest();
                SaveDialog(vTouchApp.getTranslation("Save success"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //当账号密码错误时候的页面或保存
    private void initZJYUi(String data, String u, String p, boolean isJustAlter) {
        try {
            // Same parsing as initZjyData. An error only updates the message row through
            // initFalseUi, and nothing is saved.
            JSONObject jsonObject = XML.toJSONObject(data);
            JSONObject object = jsonObject.getJSONObject("response");
            if (object.getString("result").equals("error")) {
                initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
            } else {
                Log.d(TAG, jsonObject.toString());
                JSONObject sip = object.getJSONObject("configuration").getJSONObject("sip");
                String prox = sip.getString("proxyAddress");
                String realm = sip.getString("realm");
                String tran = sip.getString("defaultTransport");
                String uri = sip.getString("uri");
                String lon = sip.getString("loginName");
                // isJustAlter true skips initTrueUi, so the fields are filled and saved without
                // changing the rows' visibility.
                initWidget(prox, uri, realm, lon, u, p, false, isJustAlter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //当奕正登陆后无状态，如果登陆正确，使可点击条目的修改
    private void initYZUi(JSONObject object) {
        // samePassword must be read before epvList 0 is overwritten at the end, for the same
        // password comparison as in initWidget.
        boolean samePassword = epvList.get(0).getText().equals(yzPwd.getText());
        // initTrueUi runs first so the status rows are visible before they are filled. The meetime
        // user is used both as username and as auth user.
        initTrueUi();
        try {
            tvList.get(1).setText(vTouchApp.getTranslation("Auto"));
            tvList.get(2).setText(object.getString("outbound_proxy"));
            tvList.get(3).setText(yzUser.getText());
            tvList.get(4).setText(yzUser.getText());
            tvList.get(5).setText(object.getString("auth_realm"));
            if (samePassword && tb.isChecked()) {
                tb1.setChecked(true);
            } else {
                tb1.setChecked(false);
            }
            // A CompoundButton holds one checked-change listener, so this replaces the one from
            // initSipUI and stops it from setting isClickTb.
            tb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isClickYZ = true;
                    if (isChecked) {
                        tb.setChecked(true);
                    } else {
                        tb.setChecked(false);
                    }

                }
            });

            // Copies the config into the manual fields, so the next AlterManual sends the meetime
            // account.
            evList.get(0).setText(object.getString("outbound_proxy"));
            evList.get(1).setText(yzUser.getText());
            evList.get(2).setText(yzUser.getText());
            evList.get(3).setText(object.getString("auth_realm"));
            epvList.get(0).setText(yzPwd.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //当紫荆云登陆后无状态，如果登陆正确，使可点击条目的修改,或点击保存
    private void initWidget(String peTransport, String evProxy, String evAuthrealm, String evUsername, String evAuthUsername, String epvPassword, boolean isAllSave, boolean isJustAlter) {
        // Arguments land by position, not by name. The first fills evList 0 and tvList 2, the
        // second evList 1 and tvList 3, the fourth evList 2 and tvList 4, and the third evList 3
        // and tvList 5. samePassword must be read before epvList 0 is overwritten below: tb1 is
        // turned on only if the manual password already matched the new one and registration
        // was on.
        boolean samePassword = epvList.get(0).getText().equals(epvPassword);
        // When isJustAlter is false, initTrueUi shows the filled status rows.
        if (!isJustAlter) {
            initTrueUi();
        }
        // Copies the transport label into status row 1. A label that matches none of the four
        // leaves the row unchanged.
        if (cvList.get(1).getText().equals(vTouchApp.getTranslation("Auto"))) {
            tvList.get(1).setText(vTouchApp.getTranslation("Auto"));
        } else if (cvList.get(1).getText().equals("TCP")) {
            tvList.get(1).setText("TCP");
        } else if (cvList.get(1).getText().equals("UDP")) {
            tvList.get(1).setText("UDP");
        } else if (cvList.get(1).getText().equals("TLS")) {
            tvList.get(1).setText("TLS");
        }
        tvList.get(2).setText(peTransport);
        tvList.get(3).setText(evProxy);
        tvList.get(4).setText(evUsername);
        tvList.get(5).setText(evAuthrealm);

        evList.get(0).setText(peTransport);
        evList.get(1).setText(evProxy);
        evList.get(2).setText(evUsername);
        evList.get(3).setText(evAuthrealm);
        //点击保存的时候获得，或初始化get得的
        evList.get(4).setText(evAuthUsername);

        // Both password slots get the same value, so the manual and cloud views agree.
        epvList.get(0).setText(epvPassword);
        epvList.get(1).setText(epvPassword);
        Log.d(TAG, "initWidget..." + evAuthUsername);

        if (samePassword && tb.isChecked()) {
            tb1.setChecked(true);
        } else {
            tb1.setChecked(false);
        }

        // Sends the account and then the mode. With isAllSave true, AlterManual also checks tb1.
        AlterManual(isAllSave);
        saveRequest();
    }

    //隐藏所有控件
    private void hideWidget() {
        //全部禁止
        for (int i = 0; i < cvList.size(); i++) {
            // Hides every view in the five lists, the mode picker and the cloud fields included.
            // mTvShow is left as it is.
            cvList.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < evList.size(); i++) {
            evList.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < epvList.size(); i++) {
            epvList.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < tbList.size(); i++) {
            tbList.get(i).setVisibility(View.GONE);
        }

        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setVisibility(View.GONE);
        }
    }

    /**
     * 显示文本文字
     */
    public void showText(int visibility) {
        // Takes a View visibility constant; the text is reset each time.
        mTvShow.setVisibility(visibility);
        // Every call sets the same translated hint text.
        mTvShow.setText(vTouchApp.getTranslation("Required field"));
    }

    //功能主体，选择页面
    private void changeChoice(String p) {
        //注册方式下拉框被隐藏时恢复显示
        if (cvList.get(0).getVisibility() == View.GONE) {
            // The picker can be hidden by hideWidget or the Unregister branch, so it is shown
            // again before the new choice is laid out.
            cvList.get(0).setVisibility(View.VISIBLE);
        }
        // Unlike initUI, Manual here shows tb's row (tbList 0) and hides the others, and it hides
        // every cloud field.
        if (p.equals(vTouchApp.getTranslation("Manual"))) {
            showText(View.VISIBLE);
            cvList.get(1).setVisibility(View.VISIBLE);

            for (int i = 0; i < evList.size(); i++) {
                if (i < 4) {
                    evList.get(i).setVisibility(View.VISIBLE);
                } else {
                    evList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < tbList.size(); i++) {
                if (i == 0) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < epvList.size(); i++) {
                if (i == 0) {
                    epvList.get(i).setVisibility(View.VISIBLE);
                } else {
                    epvList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }

            //禁用263
            if (isUse263) {
                evList.get(3).setVisibility(View.GONE);
            }

            if (isUseZJY) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }

            if (isUsePBS) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.GONE);
            }

            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
        } else if (p.equals(vTouchApp.getTranslation("ZijingCloud"))) {
            // Shows evList 4 and epvList 1, which are the first cloud views built.
            showText(View.GONE);
            if (isUseZJY) {
                cvList.get(1).setVisibility(View.GONE);
                // Hides the first entry of registerPopList when the list has one.
                if (!registerPopList.isEmpty()) {
                    registerPopList.get(0).setVisibility(View.GONE);
                }
                for (int i = 0; i < evList.size(); i++) {
                    if (i == 4) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        evList.get(i).setVisibility(View.GONE);
                    }
                }

                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }

                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }

                // Once a ZijingCloud config was accepted, the filled status rows are shown.
                // Otherwise only the message row is shown, reading "Disabled" when isSavZjy is
                // false.
                if (isEqualZjy && isInfo) {
                    for (int i = 0; i < tbList.size(); i++) {
                        if (i == 1) {
                            tbList.get(i).setVisibility(View.VISIBLE);
                        } else {
                            tbList.get(i).setVisibility(View.GONE);
                        }
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.VISIBLE);
                    }
                    tvList.get(0).setVisibility(View.GONE);
                } else {
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    tvList.get(0).setVisibility(View.VISIBLE);
                    if (!isSavZjy) {
                        tvList.get(0).setText(vTouchApp.getTranslation("Disabled"));
                    }
                }

                if (isUseYZ) {
                    yzUser.setVisibility(View.GONE);
                    yzPwd.setVisibility(View.GONE);
                }
            }
        } else if (p.equals(vTouchApp.getTranslation("Unregister"))) {
            // Unregister leaves only the mode picker, whatever the flags.
            showText(View.GONE);
            for (int i = 0; i < cvList.size(); i++) {
                if (i == 0) {
                    cvList.get(i).setVisibility(View.VISIBLE);
                } else {
                    cvList.get(i).setVisibility(View.GONE);
                }
            }

            for (int i = 0; i < evList.size(); i++) {
                evList.get(i).setVisibility(View.GONE);
            }

            for (int i = 0; i < epvList.size(); i++) {
                epvList.get(i).setVisibility(View.GONE);
            }

            if (isEqualZjy && isInfo) {
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
                tvList.get(0).setVisibility(View.GONE);
            } else {
                for (int i = 0; i < tbList.size(); i++) {
                    tbList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
            }

            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
        } else if (p.equals(vTouchApp.getTranslation("PengCloud"))) {
            // PengCloud shows cvList 2 and the first cloud views, and hides all toggle rows.
            // Status rows 1 to 5 are visible only when isEqualZjy and isInfo are both set.
            showText(View.GONE);
            if (isUsePBS) {
                cvList.get(1).setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.VISIBLE);
                for (int i = 0; i < evList.size(); i++) {
                    if (i == 4) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        evList.get(i).setVisibility(View.GONE);
                    }
                }

                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }

                if (isEqualZjy && isInfo) {
                    for (int i = 0; i < tbList.size(); i++) {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.VISIBLE);
                    }
                    tvList.get(0).setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < tbList.size(); i++) {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    tvList.get(0).setVisibility(View.GONE);
                }

                if (isUseYZ) {
                    yzUser.setVisibility(View.GONE);
                    yzPwd.setVisibility(View.GONE);
                }
            }
        } else if (p.equals(vTouchApp.getTranslation("meetime"))) {
            // meetime hides all fields and then shows yzUser and yzPwd at the end. Every status
            // row except transport is shown only when isDataYZ and isInfo are both set.
            showText(View.GONE);
            cvList.get(1).setVisibility(View.GONE);
            for (int i = 0; i < evList.size(); i++) {
                evList.get(i).setVisibility(View.GONE);
            }

            for (int i = 0; i < epvList.size(); i++) {
                epvList.get(i).setVisibility(View.GONE);
            }

            for (int i = 0; i < tbList.size(); i++) {
                if (i == 1) {
                    tbList.get(i).setVisibility(View.VISIBLE);
                } else {
                    tbList.get(i).setVisibility(View.GONE);
                }
            }

            // The transport row, index 1, stays hidden here, while the message row and the other
            // status rows are shown.
            if (isDataYZ && isInfo) {
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < tvList.size(); i++) {
                    if (i == 1) {
                        tvList.get(i).setVisibility(View.GONE);
                    } else {
                        tvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
            } else {
                for (int i = 1; i < tvList.size(); i++) {
                    tvList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < tbList.size(); i++) {
                    if (i == 1) {
                        tbList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                }
                tvList.get(0).setVisibility(View.VISIBLE);
                if (!isSavYz) {

                    tvList.get(0).setText(vTouchApp.getTranslation("Disabled"));
                }
            }

            if (isUseZJY) {

                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }

            if (isUseYZ) {
                yzUser.setVisibility(View.VISIBLE);
                yzPwd.setVisibility(View.VISIBLE);
            }
        }
    }

    private void changeUi(String u, String p) {
        // Handles a rejected ZijingCloud login on save: it shows the error, clears the manual
        // account and keeps the typed cloud credentials.
        Log.i(TAG, "changeUi..." + u);
        initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
        // tb is unchecked before AlterManual, so the empty user does not trigger its early return
        // and the blank account is sent.
        tb.setChecked(false);
        evList.get(0).setText("");
        evList.get(1).setText("");
        evList.get(2).setText("");
        evList.get(3).setText("");
        epvList.get(0).setText("");
        evList.get(1).setVisibility(View.GONE);

        zjyUser.setVisibility(View.VISIBLE);
        zjyUser.setText(u);
        zjyPwd.setText(p);
        // AlterManual(false) sends the cleared account, AlterZJY stores the cloud credentials, and
        // then the error notice appears.
        AlterManual(false);
        //保存紫荆云账号密码
        AlterZJY();
        SaveDialog(vTouchApp.getTranslation("Invalid username or password"));
    }

    /**
     * 保存或注册手动
     */
    private void AlterManual(boolean isBig) {
        // Reads the account from the manual fields. realm and authRealm both come from evList 3,
        // and the proxy comes from evList 1.
        String realm = evList.get(3).getText();
        String authUser = evList.get(2).getText();
        String authRealm = evList.get(3).getText();
        String outbound_proxy = evList.get(1).getText();
        // Under 263 the typed proxy is always replaced with str263Url.
        if (isUse263) {
            outbound_proxy = str263Url;
        }
        String password = epvList.get(0).getText();
        String user = evList.get(0).getText();
        String transportName = "";
        // Labels map to lowercase names, and the translated Auto maps to "". An unmatched label
        // also leaves "".
        if (cvList.get(1).getText().equals("TCP")) {
            transportName = "tcp";
        } else if (cvList.get(1).getText().equals("UDP")) {
            transportName = "udp";
        } else if (cvList.get(1).getText().equals("TLS")) {
            transportName = "tls";
        } else if (cvList.get(1).getText().equals(vTouchApp.getTranslation("Auto"))) {
            transportName = "";
        }

        // Registration needs a user. For example, tb checked with an empty evList 0 unchecks tb
        // and returns, and no request is sent.
        if (tb.isChecked() && user.isEmpty()) {
            tb.setChecked(false);
            return;
        }

        boolean istb = false;
        // isBig forces registration on and checks tb1; otherwise tb decides.
        if (isBig) {
            tb1.setChecked(true);
            istb = true;
        } else {
            istb = tb.isChecked();
        }

        if (isUse263) {
            // For example, user "1001" becomes "1001@" + str263Url, with timeout 120 and both
            // realms set to str263Url.
            user += "@" + str263Url;
            timeout = 120;
            realm = str263Url;
            authRealm = str263Url;
        }

        String serId = "sip";
        // oid and name identify the stored account for the edit body. The add body below carries
        // no oid.
        String regKey = oid;
        String regName = name;
        // The one-shot PengCloud path set by the save handler: user, proxy and transport come from
        // the cloud fields and cvList 2, and the realm becomes the cloud domain.
        if (isUsePBS && isPBSAuto) {
            user = zjyUser.getText();
            if (user.equals("")) {
                outbound_proxy = "";
            } else {
                outbound_proxy = "tp.cloudp.cc";
            }
            if (cvList.get(2).getText().equals("TLS")) {
                transportName = "tls";
            } else if (cvList.get(2).getText().equals("UDP")) {
                transportName = "udp";
            } else if (cvList.get(2).getText().equals("TCP")) {
                transportName = "tcp";
            } else if (cvList.get(2).getText().equals(vTouchApp.getTranslation("Auto"))) {
                transportName = "";
            }
            isPBSAuto = false;
            realm = "cloudp.cc";
        }

        //派网云
        if (isUsePBS) {
            //确保选择的是派网云
            if (cvList.get(0).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                //账号密码有改动
                if (!isAlertZjy) {
                    // Reached only with the PengCloud mode and edited cloud fields. Both fields
                    // empty clears the account, fixes tls and turns registration off.
                    if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                        if (user.equals("")) {
                            outbound_proxy = "";
                        } else {
                            outbound_proxy = "tp.cloudp.cc";
                        }
                        tbList.get(1).setVisibility(View.GONE);
                        //清空账号，传输协议固定为tls
                        transportName = "tls";
                        realm = "";
                        authUser = "";
                        authRealm = "";
                        password = "";
                        user = "";
                        istb = false;
                        for (int i = 0; i < tvList.size(); i++) {
                            tvList.get(i).setVisibility(View.GONE);
                        }
                    } else {
                        // After a tb1 change the registration state is kept from tb. Otherwise
                        // registration is forced on. Both branches copy the cloud values into
                        // status rows 2 to 5.
                        if (isClickTb) {
                            authUser = zjyUser.getText();
                            if (authUser.equals("")) {
                                outbound_proxy = "";
                            } else {
                                outbound_proxy = "tp.cloudp.cc";
                            }

                            password = zjyPwd.getText();
                            user = zjyUser.getText();
                            if (cvList.get(2).getText().equals("TLS")) {
                                transportName = "tls";
                            } else if (cvList.get(2).getText().equals("UDP")) {
                                transportName = "udp";
                            } else if (cvList.get(2).getText().equals("TCP")) {
                                transportName = "tcp";
                            } else if (cvList.get(2).getText().equals(vTouchApp.getTranslation("Auto"))) {
                                transportName = "";
                            }
                            realm = "cloudp.cc";
                            authRealm = "cloudp.cc";

                            //赋值到注册主界面
                            tvList.get(2).setText(outbound_proxy);
                            tvList.get(3).setText(user);
                            tvList.get(4).setText(authUser);
                            tvList.get(5).setText(authRealm);
                            isClickTb = false;
                        } else {
                            authUser = zjyUser.getText();
                            if (authUser.equals("")) {
                                outbound_proxy = "";
                            } else {
                                outbound_proxy = "tp.cloudp.cc";
                            }
                            password = zjyPwd.getText();
                            user = zjyUser.getText();
                            //派网云的传输协议列表顺序为 TLS、Auto、UDP、TCP
                            if (cvList.get(2).getText().equals(list1.get(0))) {
                                transportName = "tls";
                            } else if (cvList.get(2).getText().equals(list1.get(1))) {
                                transportName = "";
                            } else if (cvList.get(2).getText().equals(list1.get(2))) {
                                transportName = "udp";
                            } else if (cvList.get(2).getText().equals(list1.get(3))) {
                                transportName = "tcp";
                            }
                            realm = "cloudp.cc";
                            authRealm = "cloudp.cc";
                            // Saving cloud credentials without touching tb1 always registers.
                            istb = true;
                            //赋值到注册主界面
                            tvList.get(2).setText(outbound_proxy);
                            tvList.get(3).setText(user);
                            tvList.get(4).setText(authUser);
                            tvList.get(5).setText(authRealm);
                        }
                        for (int i = 0; i < tvList.size(); i++) {
                            tvList.get(i).setVisibility(View.GONE);
                        }
                    }
                }
            }
        }

        // Both toggles are set to the state being sent, which also fires tb1's listener.
        if (istb) {
            tb.setChecked(true);
            tb1.setChecked(true);
        } else {
            tb.setChecked(false);
            tb1.setChecked(false);
        }

        JSONObject sipaccount = null;
        // In Unregister mode the account is sent with its enable flag false.
        if (isRegister) {
            sipaccount = HttpParams.send_sipaccount(false, realm, authRealm, serId, transportName, regKey, regName, authUser, outbound_proxy, user, password, timeout);
        } else {
            // The flag is true when registration is on and the auth user or the password is
            // non-empty. An empty auth user and an empty password give false.
            boolean isSave = (!authUser.equals("") || !password.equals("")) && istb;
            sipaccount = HttpParams.send_sipaccount(isSave, realm, authRealm, serId, transportName, regKey, regName, authUser, outbound_proxy, user, password, timeout);
        }

        // The add body always has the enable flag true and no oid. It is used whenever there is no
        // stored account or no edit body.
        JSONObject addSipaccount = HttpParams.send_sipacc(true, realm, authRealm, serId, transportName, regName, authUser, outbound_proxy, user, password, timeout);
        // An existing account is edited and a new one is added.
        if (isExitAcc && sipaccount != null) {
            //修改
            Log.i(TAG, "list:" + sipaccount.toString());
            APIRequest.getInstance().RequestPOST("/api/v1/account/edit/", sipaccount, new OnDisposeDataListener() {
                /**
                 * 请求成功时处理
                 *
                 * @param response 响应对象
                 */
                @Override
                public void onSuccess(JSONObject response) {
                    Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + response.toString());
                    // The failure notice appears only when Util.isEquals fails and Util.isInvalid
                    // holds. Other replies are only logged.
                    if (!Util.isEquals(response)) {
                        if (Util.isInvalid(response)) {
                            SaveDialog(vTouchApp.getTranslation("Save Fail"));
                        }
                    }
                }

                /**
                 * 请求失败时处理
                 *
                 * @param e 异常对象
                 */
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        } else {
            //添加
            Log.i(TAG, "list2:" + addSipaccount.toString());
            APIRequest.getInstance().RequestPOST("/api/v1/account/add/", addSipaccount, new OnDisposeDataListener() {
                /**
                 * 请求成功时处理
                 *
                 * @param response 响应对象
                 */
                @Override
                public void onSuccess(JSONObject response) {
                    Log.d(TAG, "SET_SIPACCOUNT_ADD..." + response.toString());
                    if (!Util.isEquals(response)) {
                        if (Util.isInvalid(response)) {
                            SaveDialog(vTouchApp.getTranslation("Save Fail"));
                        }
                    }
                }

                /**
                 * 请求失败时处理
                 *
                 * @param e 异常对象
                 */
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        }
    }

    //保存紫荆云账号密码
    private void AlterZJY() {
        // HttpParams.send_h323Zjyaccount builds the body from the current cloud fields, and the
        // same endpoint adds or edits them.
        JSONObject h323account = HttpParams.send_h323Zjyaccount(zjyUser.getText(), zjyPwd.getText());
        Log.d(TAG, "AlterZJY..." + h323account.toString());
        //修改和添加
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/authentication/info/set/", h323account, new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + response.toString());
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //保存奕正账号密码
    private void AlterYZ() {
        // Uses the same body builder as AlterZJY with the meetime fields, copied through a
        // toString round trip. A copy failure sends nothing.
        JSONObject yz = HttpParams.send_h323Zjyaccount(yzUser.getText(), yzPwd.getText());
        try {
            JSONObject jsonObject = new JSONObject(yz.toString());
            //修改和添加
            APIRequest.getInstance().RequestPOST("/api/v1/account/sip/meetime/authentication/info/set/", jsonObject, new OnDisposeDataListener() {
                /**
                 * 请求成功时处理
                 *
                 * @param response 响应对象
                 */
                @Override
                public void onSuccess(JSONObject response) {
                    Log.d(TAG, "AlterYZ..." + response.toString());

                }

                /**
                 * 请求失败时处理
                 *
                 * @param e 异常对象
                 */
                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //保存模式，而不保存数据，紫荆云，等
    private void saveRequest() {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            // Only cvList 0, the mode picker, is sent. Its key comes from getZJYSIP_Request.
            String k = cvList.get(i).getK();
            String p = cvList.get(i).getText();
            String str = "";
            // The translated label maps back to the server value. For example, the translated
            // "PengCloud" becomes "PengCloud", and an unmatched label becomes "".
            if (p.equals(vTouchApp.getTranslation("Manual"))) {
                str = "Manual";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("ZijingCloud"))) {
                str = "ZijingCloud";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                str = "PengCloud";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("meetime"))) {
                str = "meetime";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("Unregister"))) {
                str = "Unregister";
            }
            JSONObject ss = HttpParams.send_ss(k, str);
            list.add(ss);
        }

        // The auto-config flag is sent as a second item in the same array.
        JSONObject jsonObject = HttpParams.send_auto("sip-auto-config", mIsCheckedAutoConfig);
        list.add(jsonObject);

        JSONArray jsonArray = new JSONArray(list);
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/register/mode/set/", jsonArray, new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "saveRequest..." + response.toString());
                if (!Util.isEquals(response)) {
                    if (Util.isInvalid(response)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //保存手动设置
    private void SaveMenual() {
        // Sends the manual account with isRegister cleared, reads the account back, resets the
        // cloud flags, shows "Disabled" in the message row and stores the mode. mHandler also runs
        // it as an automatic retry.
        isRegister = false;
        AlterManual(false);
        getManual_Look();
        isClickTb = false;
        isEqualZjy = false;
        isDataYZ = false;
        isClickYZ = false;
        isSavYz = false;
        isSavZjy = false;
        tvList.get(0).setText(vTouchApp.getTranslation("Disabled"));
        saveRequest();
    }

    //确认对话框，确认后执行开启或关闭
    private void EnableDialogTip(String s, final boolean isEnable) {
        // Shows a Yes/No dialog. Only Yes applies the choice; No just closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reset, null);
        TextView show_tip = view.findViewById(R.id.show_tip);
        Button default_yes = view.findViewById(R.id.default_yes);
        default_yes.setText(vTouchApp.getTranslation("Yes"));
        Button default_no = view.findViewById(R.id.default_no);
        default_no.setText(vTouchApp.getTranslation("No"));
        show_tip.setText(s);
        default_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnableDialog.dismiss();
                if (isEnable) {
                    // Enabling restores the views for the current mode, sends the flag, checks the
                    // toggle and fetches the stored cloud configs.
                    changeChoice(cvList.get(0).getText());
                    setEnableSip(true);
                    tb_enable.setChecked(true);
                    if (isUseZJY) {
                        isZJYAccount();
                    }

                    if (isUseYZ) {
                        getYZ_Request();
                    }
                    isSipClose = false;
                } else {
                    // Disabling hides everything and sends the flag. isSipClose lets a later
                    // close-fail event restore the views.
                    hideWidget();
                    setEnableSip(false);
                    tb_enable.setChecked(false);
                    isSipClose = true;
                }
            }

        });
        default_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnableDialog.dismiss();
            }
        });
        builder.setView(view);
        mEnableDialog = builder.create();
        mEnableDialog.show();
    }

    //设置是否启用SIP
    private void setEnableSip(boolean status) {
        // Only logs the reply. The outcome arrives as an Account_sip Setting event in
        // EventReceiver.
        JSONObject enable_sip = RequestParams.enable_sip(status);
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/sipenable/set/", enable_sip, new OnDisposeDataListener() {
            /**
             * 请求成功时处理
             *
             * @param response 响应对象
             */
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "ENABLE_Sip_SET..." + response.toString());
            }

            /**
             * 请求失败时处理
             *
             * @param e 异常对象
             */
            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    //保存成功dialog
    private void SaveDialog(String s) {
        // Shows a notice that closes itself after one second.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView textView = view.findViewById(R.id.save_tv);
        textView.setText(s);
        builder.setView(view);
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Reads mSaveDialog when it runs, so it closes the notice most recently stored
                // there.
                mSaveDialog.dismiss();
            }
        };
        handler.postDelayed(runnable, 1000); //1s之后自动关闭dialog
        mSaveDialog = builder.create();
        mSaveDialog.show();
    }

    //收到消息1时重新保存手动设置
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted by initSip 12000 ms after Processing or RegistrationFailed when
            // automatic registration is on. It re-saves the manual account.
            if (msg.what == 1) {
                SaveMenual();
            }
        }
    };

    public class EventReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The payload is the JSON string in the "jsonObject" extra. Parse errors are caught
            // and logged.
            String jsonObj = intent.getExtras().getString("jsonObject");
            Log.d(TAG, "jsonObj: " + jsonObj);
            try {
                JSONObject jo = new JSONObject(jsonObj);
                // On this event close-fail restores the SIP views and the toggle, but only if the
                // user had confirmed closing.
                if (jo.getString("e").equals("Setting") && jo.getString("service").equals("Account_h323")) {
                    getCallList();
                    if (jo.getJSONObject("v").getString("enable-sip").equals("close-fail")) {
                        if (isSipClose) {
                            changeChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        }
                    }
                }
                if (jo.getString("e").equals("Setting") && jo.getString("service").equals("Account_sip")) {
                    getCallList();
                    JSONObject json = jo.getJSONObject("v");
                    // After SIP opens, the stored cloud configs are fetched again and the views
                    // for the current mode are shown.
                    if (json.getString("enable-sip").equals("open-success")) {
                        if (isUseZJY) {
                            getZJY_Request(true);
                        }
                        if (isUseYZ) {
                            getYZ_Request();
                        }
                        //界面变成sip对应的选项
                        changeChoice(cvList.get(0).getText());
                        tb_enable.setChecked(true);
                    } else if (json.getString("enable-sip").equals("close-success")) {
                        //界面禁用
                        hideWidget();
                        // After SIP closes, the toggle and the hint follow the server.
                        tb_enable.setChecked(false);
                        showText(View.GONE);
                    } else if (json.getString("enable-sip").equals("close-fail")) {
                        if (isSipClose) {
                            changeChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        }
                    }
                }
                // Status pushes update the status line the same way as getSipStatus.
                if (jo.getString("e").equals("status") && jo.getString("service").equals("SIP")) {
                    JSONObject object = jo.getJSONObject("v");
                    mStatus = object.getString("status");
                    mUsername = object.getString("username");
                    initSip(mStatus, mUsername);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}
