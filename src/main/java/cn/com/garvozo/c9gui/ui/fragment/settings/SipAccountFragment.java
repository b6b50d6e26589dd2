/*
 * Builds and runs a settings screen for one SIP account. It loads the enable flag, the feature
 * flags, the registration mode and the stored account through APIRequest, builds every form row in
 * code, and sends edits back as account add or edit requests plus a register-mode request. Loading
 * is a chain of asynchronous callbacks (enable flag, then feature flags, then mode pickers, then
 * the account, then initSipUI), and each step relies on the flags and views the step before
 * created. Views live in positional lists whose indexes are fixed by build order, and most methods
 * reach them by index. State is shared through many boolean fields and through PrefsTool keys for
 * the preferred account, the alternate account and the registration policy, while a Handler
 * re-sends the save every twelve seconds under the automatic policy until a status report shows
 * Registered.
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
 * Only the header, the state label and the save button come from the layout file; every other row
 * is created at runtime and appended to ll_parent. The boolean fields below are written by network
 * callbacks and listeners and read by later ones, so their meaning depends on which request has
 * already answered.
 */
public class SipAccountFragment extends BaseFragment {

    /**
     * Results of JudgingCurrentState: FIRST when the last registered username is not the saved
     * alternate user, STANDBY when it is.
     */
    private static final String TAG = "SipAccountFragment";
    public static final String FIRST = "First";
    public static final String STANDBY = "Standby";

    /**
     * Raw status strings as sent by the status request and the SIP status broadcast. initSip
     * switches on them, and AlterManual compares mStatus with Processing and RegistrationFailed to
     * decide which account to try next under the automatic policy.
     */
    public static final String Registered = "Registered";
    public static final String Processing = "Processing";
    public static final String RegistrationFailed = "RegistrationFailed";
    public static final String Unregistered = "Unregistered";
    public static final String UnregistrationFailed = "UnregistrationFailed";
    /**
     * Returned by JudgingCurrentState whenever the AUTO_REGISTRATION preference is true, before
     * any username comparison.
     */
    public static final String AUTO_REGISTER = "Auto_Register";
    /**
     * Tags accepted by getStandbyInfo; each selects one STANDBY_* preference key. initSipUI passes
     * the same words as plain literals, so they must stay equal to these values.
     */
    private static final String sAuthRealm = "AUTH_REALM";
    private static final String sAuthUser = "AUTH_USER";
    private static final String sPwd = "AUTH_PWD";
    private static final String sServer = "SERVER";
    private static final String sUser = "USER";
    /**
     * Last status and registered username, set by getSipStatus and by SIP status broadcasts.
     * AlterManual and AlterZJY2 call equals on both under the automatic policy with both accounts
     * filled, so one of those reports must have arrived before such a save.
     */
    private String mStatus;
    private String mUsername;
    /**
     * Translated status label shown next to the username; an unrecognised status leaves the
     * previous label in place.
     */
    private String sipStatus;

    /**
     * Host appended to the username and used as realm and server whenever isUse263 is set; see
     * AlterManual and AlterZJY2.
     */
    private static final String str263Url = "vc.263.net";
    /**
     * Container for every runtime row; the order of addView calls is the on-screen order.
     */
    @BindView(R.id.ll_parent)
    LinearLayout layout;
    @BindView(R.id.tv_current_state)
    TextView mCurrentState;
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * A new receiver is created on each onResume and unregistered in onPause, so at most one is
     * registered at a time.
     */
    private EventReceiver eventReceiver;
    @BindView(R.id.show_tip)
    TextView tip;
    private String name;
    /**
     * Register toggle built in getIsEnableSip, whose row is tbList index 0; its checked state is
     * what AlterManual sends as enabled.
     */
    private ToggleButton tb;
    /**
     * Second register toggle built in initSipUI, whose row is tbList index 1 and is shown in the
     * cloud modes; its listeners copy its state into tb.
     */
    private ToggleButton tb1;
    /**
     * Enable SIP toggle. getIsEnableSip inflates one row per returned entry and keeps the toggle
     * of the last one here.
     */
    private ToggleButton tb_enable;
    /**
     * Edit payload built by AlterManual or AlterZJY2. Being a field, it still holds the previous
     * payload when no branch assigns a new one, and that older payload is what the edit request
     * then sends.
     */
    private JSONObject list;
    /**
     * Server id of the stored account, required by the edit payload; set by getManual_Request and
     * refreshed by getManual_Look after each manual save.
     */
    private String oid;
    /**
     * Feature flags from getOEMQuery. They decide which mode options are offered, which credential
     * rows initSipUI builds, and whether cvList index 2 exists (only with isUsePBS).
     */
    private boolean isUse263;
    private boolean isUseZJY;
    private boolean isUsePBS;
    private boolean isUseYZ;
    /**
     * Translated labels shown in the register-account picker. Preferences store the English source
     * strings, which initDisplay translates before comparing them with these fields.
     */
    public String Account1 = vTouchApp.getTranslation("Preferred account");
    public String Account2 = vTouchApp.getTranslation("Alternate account");
    public String Account3 = vTouchApp.getTranslation("Automatic (first / backup account)");
    public String AccountManagement = vTouchApp.getTranslation("Register an account");
    public String StandbyServer = vTouchApp.getTranslation("Alternate proxy server");
    public String StandbyUser = vTouchApp.getTranslation("Alternate username");
    public String StandbyAuthUser = vTouchApp.getTranslation("Alternate authentication username");
    public String StandbyAuthDomain = vTouchApp.getTranslation("Alternate authentication domain");
    public String StandbyPwd = vTouchApp.getTranslation("Alternate authentication password");
    /**
     * Working copy of the alternate account. saveStandbyInfo fills it from the rows or from
     * preferences, and getManual_Request fills it from the server account when that account is the
     * alternate one.
     */
    private String standbyServer;
    private String standbyUser;
    private String standbyAuthUser;
    private String standbyAuthRealm;
    private String standbyPwd;
    /**
     * Initial text of the five detail rows built in initSipUI; only a Manual mode reply sets it to
     * the translated Disabled, otherwise the rows start empty.
     */
    private String isEnable = "";
    /**
     * Cached preferred-account values loaded by getManual_Request. getFirstInfo persists them, and
     * the save button copies the rows into them only while all five are still empty.
     */
    private String password = "";
    private String user = "";
    private String auth_realm = "";
    private String auth_user = "";
    private String outbound_proxy = "";
    /**
     * Raw transport of the stored account; initSipUI maps tcp, tls and udp to picker labels and
     * anything else to Auto.
     */
    private String transport = "";
    /**
     * Timeout of the stored account, sent back unchanged except that isUse263 forces 120.
     */
    private int timeout;
    /**
     * Set when the user confirms disabling SIP; EventReceiver restores the mode rows on a
     * close-fail event only while it is true.
     */
    private boolean isSipClose = false;
    /**
     * True while the mode picker shows Manual; initDisplay branches on it.
     */
    private boolean isManual = false;
    /**
     * True when the stored or last saved mode is ZJY; together with isInfo it lets changeChoice
     * show the detail rows.
     */
    private boolean isEqualZjy = false;
    /**
     * True after a lookup succeeded (initTrueUi) and false after one failed (initFalseUi);
     * changeChoice shows detail rows only while it is true.
     */
    private boolean isInfo = false;
    /**
     * When false, changeChoice writes Disabled into the message row for the ZJY mode; the ZJY save
     * branch sets it to true.
     */
    private boolean isSavZjy = true;
    /**
     * YZ counterparts of isEqualZjy and isSavZjy, used the same way by changeChoice.
     */
    private boolean isDataYZ = false;
    private boolean isSavYz = true;
    /**
     * Server value of the enable-sip preference, read when the rows are built and when failure UI
     * is shown.
     */
    private boolean isEnableSip = false;
    /**
     * Value of the enable-configure key; with isUse263 set, the two proxy rows are editable only
     * when this is true.
     */
    private boolean isCfg263 = false;
    /**
     * Whether the server already holds an account; AlterManual and AlterZJY2 send an edit when
     * true and an add otherwise.
     */
    private boolean isExitAcc = false;
    private NewAccountView zjyUser;
    private NewAccountPassView zjyPwd;
    private NewAccountView yzUser;
    private NewAccountPassView yzPwd;
    /**
     * Enabled flag of the stored account; initial checked state of tb, and of tb1 in the PBS mode.
     */
    private boolean enabled = false;
    /**
     * Starts true and becomes false as soon as any cloud credential row is edited; the PBS block
     * of AlterManual and AlterZJY2 rebuilds the credentials only when it is false. The ZJY save
     * branch sets it back to true.
     */
    private boolean isAlertZjy = true;
    private AlertDialog mEnableDialog;
    /**
     * Set by tb1's first listener, which also fires when code calls setChecked with a changed
     * state; the ZJY save branch then saves directly instead of starting a provisioning request.
     */
    private boolean isClickTb = false;
    /**
     * Set by the listener that initYZUi installs on tb1; the YZ save branch then saves directly
     * instead of starting a new lookup.
     */
    private boolean isClickYZ = false;
    /**
     * One-shot flag consumed and cleared by the next AlterManual or AlterZJY2, which then build
     * the PBS username from the cloud username row.
     */
    private boolean isPBSAuto = false;
    /**
     * Transport options. The order depends on isUsePBS, and the PBS picker is mapped back to
     * transport values by position in this list.
     */
    private List<String> list1 = new ArrayList<>();
    /**
     * Labels of the register-account picker. Index map of the lists: cvList 0 mode picker, 1
     * transport picker, 2 PBS transport picker, assuming the mode reply has one entry; evList 0
     * proxy, 1 user, 2 auth user, 3 realm, then cloud username rows; epvList 0 preferred password,
     * then cloud passwords; AccountViewList 0 banner, 1 to 4 alternate server, user, auth user,
     * realm; AccountPassViewList 0 alternate password; tbList 0 tb row, 1 tb1 row; tvList 0
     * message, 1 transport, 2 proxy, 3 username, 4 auth username, 5 realm.
     */
    private List<String> registerList = new ArrayList<>();
    private List<PopWindowViewV4> cvList = new ArrayList<>();
    private List<PopWindowViewV4> registerPopList = new ArrayList<>();
    private List<NewAccountView> evList = new ArrayList<>();
    private List<NewAccountPassView> epvList = new ArrayList<>();
    private List<NewAccountView> AccountViewList = new ArrayList<>();
    private List<NewAccountPassView> AccountPassViewList = new ArrayList<>();
    private List<View> tbList = new ArrayList<>();
    private List<ToggleStatusViewV2> tvList = new ArrayList<>();
    private AlertDialog mSaveDialog;
    /**
     * Remembers across a pause whether a retry was queued, because onPause removes the queued
     * message.
     */
    private boolean mRetryPending = false;

    // message 1: retry the manual save while auto registration is pending or failed
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 is posted by initSip and onResume with a 12000 ms delay, removed when the
            // status becomes Registered, and removed in onPause; any other message is ignored.
            if (msg.what == 1) {
                SaveMenual();
            }
        }
    };

    @Override
    protected int LayoutInflater() {
        return R.layout.new_layout_match_activity;
    }

    @Override
    protected void setTranslation() {
        tip.setText(vTouchApp.getTranslation("SIP Account"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        mCurrentState.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The four requests start together. Only getIsEnableSip continues the chain that builds
        // the form, so the call-list, status and configure-flag replies can land before or after
        // the rows exist; initSipUI reads isCfg263, which the parallel getCfg263 sets.
        getCallList();
        getSipStatus();
        getCfg263();
        getIsEnableSip();
    }


    @Override
    public void onResume() {
        // The receiver is registered here and unregistered in onPause. A retry cancelled by
        // onPause is posted again with the full 12 s delay, not the time that was left.
        super.onResume();
        Log.i(TAG, "onResume: ");
        registerEventReceiver();
        if (mRetryPending) {
            mRetryPending = false;
            mHandler.sendEmptyMessageDelayed(1, 12000);
        }
        // Runs on every resume. On the first one the rows do not exist yet, so it re-reads and
        // rewrites the STANDBY_* preferences; later it stores what the alternate rows hold.
        saveStandbyInfo();
        // A new listener is set on each resume and replaces the previous one. The branch is chosen
        // by the translated text of the mode picker.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: tb_enable: " + tb_enable.isChecked() + " save");
                // With SIP disabled nothing is sent; only the success dialog appears.
                if (!tb_enable.isChecked()) {
                    SaveDialog(vTouchApp.getTranslation("Save success"));
                } else {
                    if (cvList.get(0).getText().equals(vTouchApp.getTranslation("Manual"))) {
                        // The rows are copied into the cached fields only while all five fields
                        // are empty; once getManual_Request or an earlier save filled them, the
                        // cached values are what getFirstInfo stores.
                        if ("".equals(password) && "".equals(user) && "".equals(auth_realm) && "".equals(auth_user) && "".equals(outbound_proxy)) {
                            outbound_proxy = evList.get(0).getText();
                            user = evList.get(1).getText();
                            auth_user = evList.get(2).getText();
                            auth_realm = evList.get(3).getText();
                            password = epvList.get(0).getText();
                        }
                        // The success dialog appears at once; a failed reply to the edit, add or
                        // mode request opens its own Save Fail dialog later.
                        getFirstInfo();
                        SaveMenual();
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("ZijingCloud"))) {
                        // Either credential empty fails the save locally and clears isUseZJY,
                        // which turns off the isUseZJY branches for the rest of this fragment's
                        // life.
                        if ("".equals(zjyUser.getText()) || "".equals(zjyPwd.getText())) {
                            SaveDialog(vTouchApp.getTranslation("Save Failure"));
                            isUseZJY = false;
                            return;
                        }
                        // Marks ZJY as the saved mode and clears the YZ markers, so changeChoice
                        // shows ZJY details and the YZ Disabled text.
                        isDataYZ = false;
                        isClickYZ = false;
                        isSavYz = false;
                        isSavZjy = true;
                        // After a tb1 toggle the account and mode are saved at once; otherwise
                        // AlterZJY2 first stores the rows with enabled false, the credentials go
                        // to provisioning, and initZjyData saves again and shows the result when
                        // the reply arrives.
                        if (isClickTb) {
                            isClickTb = false;
                            AlterManual(false);
                            saveRequest();
                            SaveDialog(vTouchApp.getTranslation("Save success"));
                        } else {
                            Log.d(TAG, "账号修改保存");
                            AlterZJY2();
                            tvList.get(0).setVisibility(View.VISIBLE);
                            tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                            isAlertZjy = true;
                            getZJYSaveRequest(zjyUser.getText(), zjyPwd.getText());
                            saveRequest();
                        }
                        isEqualZjy = true;
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                        // A visible tb1 row means the details are already shown, so the current
                        // rows are saved. Otherwise the PBS transport is reset to TCP and
                        // isPBSAuto makes the AlterManual call inside initWidget build the
                        // username from the cloud username and a fixed domain suffix.
                        if (tbList.get(1).getVisibility() == View.VISIBLE) {
                            AlterManual(false);
                            saveRequest();
                        } else {
                            cvList.get(1).setText("TCP");
                            isPBSAuto = true;
                            // The arguments are proxy, user, realm (row 3) and auth user (row 2),
                            // which matches initWidget's parameter order rather than the row
                            // order.
                            initWidget(evList.get(0).getText(), evList.get(1).getText(), evList.get(3).getText(), evList.get(2).getText(), zjyUser.getText(), zjyPwd.getText(), false, false);
                            cvList.get(2).setVisibility(View.VISIBLE);
                            tvList.get(1).setVisibility(View.GONE);
                            Log.d(TAG, "账号修改保存");
                        }
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                    } else if (cvList.get(0).getText().equals(vTouchApp.getTranslation("meetime"))) {
                        isSavYz = true;
                        isSavZjy = false;
                        // After a tb1 toggle the rows are saved as they are. Otherwise the lookup
                        // starts without being awaited: AlterYZ, AlterManual and saveRequest run
                        // with the current rows, and initYZUi fills the rows later when the reply
                        // comes.
                        if (isClickYZ) {
                            AlterManual(false);
                            saveRequest();
                            SaveDialog(vTouchApp.getTranslation("Save success"));
                            isClickYZ = false;
                        } else {
                            tvList.get(0).setVisibility(View.VISIBLE);
                            tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                            getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
                            AlterYZ();
                            AlterManual(false);
                            saveRequest();
                            SaveDialog(vTouchApp.getTranslation("Save success"));
                        }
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
        // Whether a retry was queued is recorded before it is removed, so onResume can post it
        // again. The receiver must be unregistered here because registerEventReceiver creates a
        // new one on every resume.
        mRetryPending = mHandler.hasMessages(1);
        mHandler.removeMessages(1);
        getActivity().unregisterReceiver(eventReceiver);
    }

    private void registerEventReceiver() {
        eventReceiver = new EventReceiver();
        // Only the webservice event action is received; EventReceiver parses its jsonObject extra.
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        getActivity().registerReceiver(eventReceiver, filter);
    }


    private void getCallList() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObejct) {
                // Every success handler in this file is gated by Util.isEquals. Any entry in v
                // makes the save button non-focusable and an empty array makes it focusable again;
                // failures are ignored and the button keeps its state.
                if (Util.isEquals(jObejct)) {
                    try {
                        JSONArray array = jObejct.getJSONArray("v");
                        if (array.length() != 0) {
                            btnSave.setFocusable(false);
                        } else {
                            btnSave.setFocusable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {

            }
        });
    }


    private void getSipStatus() {
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/status/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObj) {
                Log.d(TAG, "getSipStatus..." + jObj.toString());
                if (Util.isEquals(jObj)) {
                    try {
                        // v must be an object with status and username; a missing key throws
                        // JSONException and the label keeps its old text.
                        JSONObject jsonObject = jObj.getJSONObject("v");
                        mStatus = jsonObject.getString("status");
                        mUsername = jsonObject.getString("username");
                        initSip(mStatus, mUsername);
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

    private void getCfg263() {
        APIRequest.getInstance().RequestPOST("/api/v1/oem/custom/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObj) {
                Log.d(TAG, "getCfg263..." + jObj.toString());
                if (Util.isEquals(jObj)) {
                    try {
                        JSONArray array = jObj.getJSONArray("v");
                        // Every entry is scanned but only enable-configure is used; if it appears
                        // more than once the last value wins, and without it isCfg263 keeps its
                        // false default.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            if (jsonObject.getString("k").equals("enable-configure")) {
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

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }


    private void getIsEnableSip() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/sipenable/get/1/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getIsEnableSip..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONArray jsonArray = jObject.getJSONArray("v");
                        // A toggle row is inflated and added for every entry in v, whatever its
                        // key, and tb_enable ends as the toggle of the last row. Only an
                        // enable-sip entry sets the toggle, isEnableSip and the IS_SHOW_SIP
                        // preference.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                            TextView tb_text = view.findViewById(R.id.tb_text);
                            tb_enable = view.findViewById(R.id.tb_show);
                            tb_text.setText(vTouchApp.getTranslation("Enable SIP") + ":");
                            layout.addView(view);
                            if (jsonObject1.getString("k").equals("enable-sip")) {
                                if (jsonObject1.getBoolean("v")) {
                                    isEnableSip = true;
                                    tb_enable.setChecked(true);
                                    PrefsTool.put("IS_SHOW_SIP", true);
                                } else {
                                    isEnableSip = false;
                                    tb_enable.setChecked(false);
                                    PrefsTool.put("IS_SHOW_SIP", false);
                                }
                            }
                        }
                        // This row must become tbList index 0, since later code treats index 0 as
                        // tb's row and index 1 as tb1's. getOEMQuery is chained only after it, so
                        // the feature flags exist before the mode pickers are built.
                        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                        TextView tb_text = mView.findViewById(R.id.tb_text);
                        tb = mView.findViewById(R.id.tb_show);
                        tb_text.setText(vTouchApp.getTranslation("Register SIP") + ":");
                        tbList.add(mView);
                        layout.addView(mView);
                        getOEMQuery();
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

    private void getOEMQuery() {
        APIRequest.getInstance().RequestPOST("/api/v1/oem/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getOEMQuery..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        // Unknown keys are ignored and absent keys leave their flag false.
                        // getZJYSIP_Request runs only when the whole array parses, so a JSON error
                        // here stops the form from being built.
                        JSONArray jsonArray = jObject.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            switch (jsonObject1.getString("k")) {
                                case "enable-263":
                                    isUse263 = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isUsePBS = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-zijingcloud":
                                    isUseZJY = jsonObject1.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYZ = jsonObject1.getBoolean("v");
                                    break;
                            }
                        }
                        getZJYSIP_Request();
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

    private void getZJYSIP_Request() {
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/register/mode/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getZJYSIP_Request..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        // Each entry becomes one mode picker appended to cvList; the later use of
                        // cvList index 1 as the transport picker holds only when v has exactly one
                        // entry.
                        JSONArray array = jObject.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            String mText = jsonObject.getString("v");
                            // The raw value v becomes a translated label. Manual also sets
                            // isEnable, and the ZJY and YZ values set isEqualZjy or isDataYZ so
                            // changeChoice can show saved details.
                            if (jsonObject.getString("v").equals("Manual")) {
                                mText = vTouchApp.getTranslation("Manual");
                                isEnable = vTouchApp.getTranslation("Disabled");
                            } else if (jsonObject.getString("v").equals("ZijingCloud")) {
                                mText = vTouchApp.getTranslation("ZijingCloud");
                                isEqualZjy = true;
                            } else if (jsonObject.getString("v").equals("meetime")) {
                                mText = vTouchApp.getTranslation("meetime");
                                isDataYZ = true;
                            } else {
                                mText = vTouchApp.getTranslation(mText);
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray("c");
                            final PopWindowViewV4 cv = new PopWindowViewV4(getActivity(), getActivity(), true);
                            cv.setK(jsonObject.getString("k"));
                            List<String> list = new ArrayList<>();
                            // Options come from c. Manual is always offered, the cloud modes only
                            // when their flag is set, and unknown o values are dropped; with only
                            // isUseYZ set, for example, the picker offers Manual and the YZ label.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                if (object.getString("o").equals("Manual")) {
                                    list.add(vTouchApp.getTranslation("Manual"));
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
                            String label = vTouchApp.getTranslation(jsonObject.getString("l"));
                            cv.setTextViewText(list, label + ":", mText);
                            cvList.add(cv);
                            // The picker is also stored in the shared CollectionUtils.mapCv under
                            // its key, replacing any picker stored earlier under the same key.
                            CollectionUtils.mapCv.put(jsonObject.getString("k"), cv);
                            if (jsonObject.getString("v").equals("Manual")) {
                                isManual = true;
                            }
                            // Choosing a mode only changes visibility through changeChoice;
                            // nothing is sent until the save button is pressed.
                            cv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                                @Override
                                public void onChoiceChangeSuccess() {
                                    if (cv.getText().equals(vTouchApp.getTranslation("Manual"))) {
                                        isManual = true;
                                    } else {
                                        isManual = false;
                                    }
                                    changeChoice(cv.getText());
                                    Log.d(TAG, "ChoiceChange: isManual = " + isManual);
                                }
                            });
                            // With SIP disabled the picker is added hidden; changeChoice shows it
                            // again once SIP is enabled.
                            if (!isEnableSip) {
                                cv.setVisibility(View.GONE);
                            }
                            layout.addView(cv);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This call sits outside the try, so the account request still runs when
                    // parsing a mode entry fails, as long as the reply passed Util.isEquals.
                    getManual_Request();
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void getManual_Request() {
        // The parameter object is copied by re-parsing its text; if that fails jsonObject stays
        // null and is sent as it is.
        JSONObject params = HttpParams.send_sip("sip");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.getInstance().RequestPOST("/api/v1/account/get/0/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObejct) {
                Log.d(TAG, "getManual_Request..." + jObejct.toString());
                if (Util.isEquals(jObejct)) {
                    try {
                        JSONArray array = jObejct.getJSONArray("v");
                        // No account: isExitAcc stays false so later saves use the add request,
                        // and the rows start from preferences.
                        if (array.length() == 0) {
                            Log.d(TAG, "未注册");
                            isExitAcc = false;
                            initSipUI();
                        } else {
                            isExitAcc = true;
                            String accountUser = "";
                            String accountProxy = "";
                            String accountPwd = "";
                            String accountAuthUser = "";
                            String accountAuthRealm = "";
                            // Only the first account is read; its oid, enabled flag, timeout, name
                            // and transport are kept in fields for later edit payloads.
                            for (int i = 0; i < 1; i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                oid = jsonObject.getString("oid");
                                enabled = jsonObject.getBoolean("enabled");
                                timeout = jsonObject.getInt("timeout");
                                name = jsonObject.getString("name");
                                transport = jsonObject.getString("transport");
                                accountPwd = jsonObject.getString("password");
                                accountUser = jsonObject.getString("user");
                                accountAuthRealm = jsonObject.getString("auth_realm");
                                accountAuthUser = jsonObject.getString("auth_user");
                                accountProxy = jsonObject.getString("outbound_proxy");
                            }
                            String savedStandbyUser = PrefsTool.getString("STANDBY_USER");
                            Log.e(TAG, "user：" + accountUser + "   standbyUser: " + savedStandbyUser);
                            // The server keeps one account, so its role comes from preferences: if
                            // its user equals the saved STANDBY_USER it is the alternate and
                            // refreshes STANDBY_*, otherwise it is the preferred one and refreshes
                            // FIRST_*. With STANDBY_USER 1002 and server user 1002, for example,
                            // the alternate path runs.
                            Boolean aBoolean = TextUtils.equals(accountUser, savedStandbyUser);
                            if (aBoolean) {
                                standbyServer = accountProxy;
                                standbyUser = accountUser;
                                standbyAuthUser = accountAuthUser;
                                standbyAuthRealm = accountAuthRealm;
                                standbyPwd = accountPwd;
                                saveStandbyInfo2();
                                Log.e(TAG, "isFirstInfo ：false  aBoolean-StandbyAccount：true");
                            } else {
                                password = accountPwd;
                                user = accountUser;
                                auth_realm = accountAuthRealm;
                                auth_user = accountAuthUser;
                                outbound_proxy = accountProxy;
                                getFirstInfo();
                                Log.e(TAG, "isFirstInfo ：true  aBoolean-StandbyAccount：false");
                            }
                            if (isUse263 && !accountUser.equals("") && accountUser.contains("@")) {
                                Log.d(TAG, "user...." + accountUser.substring(0, accountUser.lastIndexOf("@")));
                            }
                            // Called after the preferences are refreshed, so initSipUI prefills
                            // the rows from the new values.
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

    private void getZJYSaveRequest(final String zjyUser, final String zjyPwd) {
        // The provisioning body carries the username and the password hashed by Md5.caseByMd5 and
        // is posted to a fixed provisioning endpoint. Only a reply that passes Util.isEquals
        // reaches initZjyData, which reads its text as XML.
        String body = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion><authentication><user>" +
                zjyUser + "</user><password type=\"MD5\">" + Md5.caseByMd5(zjyPwd) + "</password></authentication><deviceInfo><softwareVersion>2.222.21</softwareVersion>" +
                "<productName>C9</productName></deviceInfo></provisioning>";
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", body, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYConfigQuery..." + response);
                if (Util.isEquals(response)) {
                    initZjyData(response.toString(), zjyUser, zjyPwd);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void getZJY_Account() {
        // Fills the ZJY credential rows and starts no lookup; used where the rows only need values
        // for a later mode switch.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getZJY_Account..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONObject object = jObject.getJSONObject("v");
                        zjyUser.setText(object.getString("username"));
                        zjyPwd.setText(object.getString("password"));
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

    private void getYZ_Account() {
        // YZ counterpart of getZJY_Account: fills the rows only, with no lookup.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/meetime/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getYZ_Account..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONObject object = jObject.getJSONObject("v");
                        yzUser.setText(object.getString("username"));
                        yzPwd.setText(object.getString("password"));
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


    private void isZJYAccount() {
        // Re-reads the mode after SIP is enabled. Manual also clears isUseZJY, which turns off
        // later isUseZJY branches for this fragment; the ZJY value sets isUseZJY and isEqualZjy
        // and runs a lookup that does not show the detail rows.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/register/mode/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "isZJYAccount..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONArray array = jObject.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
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

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void getZJY_Request(final boolean isAutoLogin) {
        // Fills the credential rows, then shows the invalid message when either value is empty;
        // otherwise the row texts go to getZJYConfigQuery together with isAutoLogin.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getZJY_Request..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONObject object = jObject.getJSONObject("v");
                        zjyUser.setText(object.getString("username"));
                        zjyPwd.setText(object.getString("password"));
                        if (object.getString("username").equals("") || object.getString("password").equals("")) {
                            tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                        } else {
                            getZJYConfigQuery(zjyUser.getText(), zjyPwd.getText(), isAutoLogin);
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

    private void getZJYConfigQuery(String zjyUser, String zjyPwd, boolean isAutoLogin) {
        // Same request body as getZJYSaveRequest, but the reply goes to initZJYUi, which fills and
        // saves the rows through initWidget without storing the credentials with AlterZJY or
        // showing a dialog.
        String body = "<provisioning action=\"configuration\"><protocolVersion>1.0</protocolVersion>" +
                "<authentication><user>" + zjyUser + "</user><password type=\"MD5\">" + Md5.caseByMd5(zjyPwd) + "</password></authentication>" +
                "<deviceInfo><softwareVersion>2.222.21</softwareVersion><productName>C9</productName></deviceInfo></provisioning>";
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", body, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYConfigQuery..." + response);
                if (Util.isEquals(response)) {
                    initZJYUi(response.toString(), zjyUser, zjyPwd, isAutoLogin);
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void getYZ_Request() {
        // Starts the YZ lookup only when both stored credentials are non-empty; otherwise the rows
        // are just filled.
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/meetime/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getYZ_Request..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONObject object = jObject.getJSONObject("v");
                        yzUser.setText(object.getString("username"));
                        yzPwd.setText(object.getString("password"));
                        if (!TextUtils.equals(object.getString("username"), "") && !TextUtils.equals(object.getString("password"), "")) {
                            getQueryConfigYZ(yzUser.getText(), yzPwd.getText());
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

    private void getQueryConfigYZ(String yzUser, String yzPwd) {
        // The key is the username and password joined by a vertical bar and passed to
        // Md5.encryptToSHA; for user u and password p the input is u|p. The base address can be
        // replaced with the c9gui.sip.config system property, and API.credential is handed to the
        // request.
        String key = yzUser + "|" + yzPwd;
        String encryptKey = Md5.encryptToSHA(key);
        String body = "?key=" + encryptKey + "&jsonp=callback";
        final String URL = System.getProperty("c9gui.sip.config", "https://Configs.meetime.com") + "/sipconfig" + body;
        String credential = API.credential;
        APIRequest.getInstance().RequestPOST(URL, new OnDisposeStrListener() {
            @Override
            public void onSuccess(String response) {
                Log.d(TAG, "getQueryConfigYZ..." + response);
                // strip the JSONP callback wrapper
                try {
                    // The reply is JSONP: the text from the last opening brace up to the last
                    // closing parenthesis is the object, so
                    // callback({"outbound_proxy":"p","auth_realm":"r"}) yields
                    // {"outbound_proxy":"p","auth_realm":"r"}. Because the slice starts at the
                    // last brace, the payload is expected to be one flat object.
                    String result = response.substring(response.lastIndexOf("{"), response.lastIndexOf(")"));
                    JSONObject object = new JSONObject(result);
                    // Both outbound_proxy and auth_realm are required; any other reply counts as
                    // bad credentials.
                    if (object.has("outbound_proxy") && object.has("auth_realm")) {
                        initYZUi(object);
                    } else {
                        initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
                        // After a failed lookup the preferred rows are cleared and tb unchecked,
                        // then AlterManual saves that cleared, disabled account.
                        evList.get(0).setText("");
                        evList.get(1).setText("");
                        evList.get(2).setText("");
                        evList.get(3).setText("");
                        epvList.get(0).setText("");
                        tb.setChecked(false);
                        AlterManual(false);
                    }
                    Log.d(TAG, "与真查看配置" + object.toString());
                } catch (JSONException | StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                    initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        }, credential);
    }


    private void getManual_Look() {
        // Refresh after a manual save: keeps the oid of the last entry and sets isExitAcc from
        // whether any account exists, so the next save edits rather than adds.
        JSONObject params = HttpParams.send_sip("sip");
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.getInstance().RequestPOST("/api/v1/account/get/0/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "getManual_Look..." + jObject.toString());
                if (Util.isEquals(jObject)) {
                    try {
                        JSONArray array = jObject.getJSONArray("v");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            oid = jsonObject.getString("oid");
                        }
                        isExitAcc = array.length() > 0;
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

    /**
     * 初始化页面显示设置
     */
    private void initDisplay() {
        // In a cloud mode the transport and policy pickers and every manual row are hidden and the
        // cloud credentials and message row are shown; in Manual the opposite, with the field
        // groups then chosen by CURRENT_ACCOUNT.
        if (!isManual) {
            if (cvList.get(1).getVisibility() == View.VISIBLE) {
                cvList.get(1).setVisibility(View.GONE);
            }
            if (registerPopList.get(0).getVisibility() == View.VISIBLE) {
                registerPopList.get(0).setVisibility(View.GONE);
            }
            // The ZJY credential rows exist only when isUseZJY or isUsePBS was set during
            // initSipUI, hence the null checks.
            if (zjyUser != null && zjyUser.getVisibility() == View.GONE) {
                zjyUser.setVisibility(View.VISIBLE);
            }
            if (zjyPwd != null && zjyPwd.getVisibility() == View.GONE) {
                zjyPwd.setVisibility(View.VISIBLE);
            }
            // The message row is found by its label text rather than by index.
            for (int i = 0; i < tvList.size(); i++) {
                if (tvList.get(i).getText2().equals(vTouchApp.getTranslation("Message") + ":") && tvList.get(i).getVisibility() == View.GONE) {
                    tvList.get(i).setVisibility(View.VISIBLE);
                }
            }
            evList.get(0).setVisibility(View.GONE);
            evList.get(1).setVisibility(View.GONE);
            evList.get(2).setVisibility(View.GONE);
            evList.get(3).setVisibility(View.GONE);
            epvList.get(0).setVisibility(View.GONE);
            AccountViewList.get(1).setVisibility(View.GONE);
            AccountViewList.get(2).setVisibility(View.GONE);
            AccountViewList.get(3).setVisibility(View.GONE);
            AccountViewList.get(4).setVisibility(View.GONE);
            AccountPassViewList.get(0).setVisibility(View.GONE);
        } else {
            if (cvList.get(1).getVisibility() == View.GONE) {
                cvList.get(1).setVisibility(View.VISIBLE);
            }
            if (registerPopList.get(0).getVisibility() == View.GONE) {
                registerPopList.get(0).setVisibility(View.VISIBLE);
            }
            if (zjyUser != null && zjyUser.getVisibility() == View.VISIBLE) {
                zjyUser.setVisibility(View.GONE);
            }
            if (zjyPwd != null && zjyPwd.getVisibility() == View.VISIBLE) {
                zjyPwd.setVisibility(View.GONE);
            }
            for (int i = 0; i < tvList.size(); i++) {
                if (tvList.get(i).getText2().equals(vTouchApp.getTranslation("Message") + ":") && tvList.get(i).getVisibility() == View.VISIBLE) {
                    tvList.get(i).setVisibility(View.GONE);
                }
            }
            // CURRENT_ACCOUNT holds the English label and is translated here before the
            // comparison. Preferred shows only the preferred rows, alternate only the alternate
            // rows, automatic both; any other value leaves the rows as they are. The banner at
            // AccountViewList index 0 is never touched here.
            String currentAccount = PrefsTool.getString("CURRENT_ACCOUNT");
            if (Account1.equals(vTouchApp.getTranslation(currentAccount))) {
                evList.get(0).setVisibility(View.VISIBLE);
                evList.get(1).setVisibility(View.VISIBLE);
                evList.get(2).setVisibility(View.VISIBLE);
                evList.get(3).setVisibility(View.VISIBLE);
                epvList.get(0).setVisibility(View.VISIBLE);
                AccountViewList.get(1).setVisibility(View.GONE);
                AccountViewList.get(2).setVisibility(View.GONE);
                AccountViewList.get(3).setVisibility(View.GONE);
                AccountViewList.get(4).setVisibility(View.GONE);
                AccountPassViewList.get(0).setVisibility(View.GONE);
            } else if (Account2.equals(vTouchApp.getTranslation(currentAccount))) {
                evList.get(0).setVisibility(View.GONE);
                evList.get(1).setVisibility(View.GONE);
                evList.get(2).setVisibility(View.GONE);
                evList.get(3).setVisibility(View.GONE);
                epvList.get(0).setVisibility(View.GONE);
                AccountViewList.get(1).setVisibility(View.VISIBLE);
                AccountViewList.get(2).setVisibility(View.VISIBLE);
                AccountViewList.get(3).setVisibility(View.VISIBLE);
                AccountViewList.get(4).setVisibility(View.VISIBLE);
                AccountPassViewList.get(0).setVisibility(View.VISIBLE);
            } else if (Account3.equals(vTouchApp.getTranslation(currentAccount))) {
                evList.get(0).setVisibility(View.VISIBLE);
                evList.get(1).setVisibility(View.VISIBLE);
                evList.get(2).setVisibility(View.VISIBLE);
                evList.get(3).setVisibility(View.VISIBLE);
                epvList.get(0).setVisibility(View.VISIBLE);
                AccountViewList.get(1).setVisibility(View.VISIBLE);
                AccountViewList.get(2).setVisibility(View.VISIBLE);
                AccountViewList.get(3).setVisibility(View.VISIBLE);
                AccountViewList.get(4).setVisibility(View.VISIBLE);
                AccountPassViewList.get(0).setVisibility(View.VISIBLE);
            }

        }
    }

    private void initZjyData(String zjy, String zjyUser, String zjyPwd) {
        try {
            // The XML reply is converted to JSON and must hold response.result; a successful one
            // also needs configuration.sip with proxyAddress, uri, realm and loginName, and any
            // missing key ends in the catch without saving.
            JSONObject object = XML.toJSONObject(zjy);
            JSONObject response = object.getJSONObject("response");
            final String result = response.getString("result");
            // A result of error resets the preferred rows and stores the typed credentials through
            // changeUi.
            if (result.equals("error")) {
                changeUi(zjyUser, zjyPwd);
            } else {
                Log.d(TAG, object.toString());
                JSONObject configuration = response.getJSONObject("configuration");
                JSONObject sip = configuration.getJSONObject("sip");
                final String proxyAddress = sip.getString("proxyAddress");
                final String uri = sip.getString("uri");
                Log.d(TAG, "result....");
                final String realm = sip.getString("realm");
                final String loginName = sip.getString("loginName");
                // isAlert true makes AlterManual check tb1 and send the account enabled, and
                // isAutoLogin false lets initWidget show the detail rows. AlterZJY then stores the
                // credentials, and saveRequest sends the mode a second time, after the one
                // initWidget sends.
                initWidget(proxyAddress, uri, realm, loginName, zjyUser, zjyPwd, true, false);
                AlterZJY();
                saveRequest();
                SaveDialog(vTouchApp.getTranslation("Save success"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initZJYUi(String zjy, String zjyUser, String zjyPwd, boolean isAutoLogin) {
        try {
            // defaultTransport is read but not used, yet getString still makes it required: if it
            // is absent, JSONException skips initWidget.
            JSONObject object = XML.toJSONObject(zjy);
            JSONObject response = object.getJSONObject("response");
            final String result = response.getString("result");
            // An error result shows the invalid message without touching the rows.
            if (result.equals("error")) {
                initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
            } else {
                Log.d(TAG, object.toString());
                JSONObject configuration = response.getJSONObject("configuration");
                JSONObject sip = configuration.getJSONObject("sip");
                final String proxyAddress = sip.getString("proxyAddress");
                sip.getString("defaultTransport");
                final String uri = sip.getString("uri");
                final String realm = sip.getString("realm");
                final String loginName = sip.getString("loginName");
                // With isAutoLogin true initWidget skips initTrueUi, so the rows are filled and
                // saved but the detail rows stay as they were.
                initWidget(proxyAddress, uri, realm, loginName, zjyUser, zjyPwd, false, isAutoLogin);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initYZUi(JSONObject object) {
        // The preferred password row is compared with the YZ password before the copy below
        // overwrites it; a match means the credentials did not change.
        Boolean aBoolean = epvList.get(0).getText().equals(yzPwd.getText());
        initTrueUi();
        try {
            // initTrueUi shows rows 1 to 5; the transport row reads Auto and both username rows
            // hold the YZ username.
            tvList.get(1).setText(vTouchApp.getTranslation("Auto"));
            tvList.get(2).setText(object.getString("outbound_proxy"));
            tvList.get(3).setText(yzUser.getText());
            tvList.get(4).setText(yzUser.getText());
            tvList.get(5).setText(object.getString("auth_realm"));
            // tb1 is checked only when the password did not change and tb is checked. This
            // setChecked still runs tb1's previous listener if the state changes, before the new
            // one is installed below.
            if (aBoolean && tb.isChecked()) {
                tb1.setChecked(true);
            } else {
                tb1.setChecked(false);
            }
            // Replaces the listener set in initSipUI, so from here on tb1 sets isClickYZ and no
            // longer sets isClickTb.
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
            // The lookup result is copied into the preferred rows so that the next AlterManual
            // sends it.
            evList.get(0).setText(object.getString("outbound_proxy"));
            evList.get(1).setText(yzUser.getText());
            evList.get(2).setText(yzUser.getText());
            evList.get(3).setText(object.getString("auth_realm"));
            epvList.get(0).setText(yzPwd.getText());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置sip账户
     */
    private void initSipUI() {
        // Runs once per load, after the account reply. It appends to list1, registerList and every
        // view list, so a second run would duplicate rows and move indexes. tb starts from the
        // stored account's enabled flag.
        if (enabled) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }
        final PopWindowViewV4 transportSP = new PopWindowViewV4(getActivity(), getActivity(), true);
        // With isUsePBS the order is TCP, Auto, UDP, TLS, and the positional PBS mapping in
        // AlterManual and AlterZJY2 (0 tcp, 1 empty, 2 udp, 3 tls) depends on it.
        if (isUsePBS) {
            list1.add("TCP");
            list1.add(vTouchApp.getTranslation("Auto"));
        } else {
            list1.add(vTouchApp.getTranslation("Auto"));
            list1.add("TCP");
        }
        list1.add("UDP");
        list1.add("TLS");
        // A stored tcp, tls or udp selects that label and any other value selects Auto; without an
        // account the picker starts at TCP.
        if (isExitAcc) {
            switch (transport) {
                case "tcp":
                    transportSP.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
                    break;
                case "tls":
                    transportSP.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TLS");
                    break;
                case "udp":
                    transportSP.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "UDP");
                    break;
                default:
                    transportSP.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", vTouchApp.getTranslation("Auto"));
                    break;
            }
        } else {
            transportSP.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
        }
        cvList.add(transportSP);
        layout.addView(transportSP);


        //账号管理popList
        final PopWindowViewV4 registerPw = new PopWindowViewV4(getActivity(), getActivity(), true);
        registerList.add(Account1);
        registerList.add(Account2);
        registerList.add(Account3);
        String CurrentAccount = PrefsTool.get("CURRENT_ACCOUNT", "");
        // CURRENT_ACCOUNT stores English labels, and an empty value becomes the preferred one.
        // Each known value sets exactly one of FIRST_ACCOUNT, STANDBY_ACCOUNT and
        // AUTO_REGISTRATION to true; an unknown value leaves the flags unchanged.
        if ("".equals(CurrentAccount)) {
            CurrentAccount = Account1;
            PrefsTool.put("CURRENT_ACCOUNT", "Preferred account");
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(true));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(false));
        } else if (TextUtils.equals(CurrentAccount, "Preferred account")) {
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(true));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(false));
        } else if (TextUtils.equals(CurrentAccount, "Alternate account")) {
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(true));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(false));
        } else if (TextUtils.equals(CurrentAccount, "Automatic (first / backup account)")) {
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(true));
        }
        Log.i(TAG, "initSipUI: CurrentAccount = " + CurrentAccount);
        // JudgingCurrentState is called here only to be logged; it changes nothing.
        Log.i(TAG, "JudgingCurrentState :" + JudgingCurrentState());
        registerPw.setTextViewText(registerList, vTouchApp.getTranslation(AccountManagement) + ":", vTouchApp.getTranslation(CurrentAccount));
        registerPw.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
            @Override
            public void onChoiceChangeSuccess() {
                Log.i(TAG, registerPw.getText());
                // SwitchRegisterAccount writes the translated label and the three flags; the put
                // below then overwrites CURRENT_ACCOUNT with the English label, which is what
                // initDisplay and the next load expect.
                SwitchRegisterAccount(registerPw.getText());
                if (registerPw.getText().equals(Account1)) {
                    PrefsTool.put("CURRENT_ACCOUNT", "Preferred account");
                    evList.get(0).setVisibility(View.VISIBLE);
                    evList.get(1).setVisibility(View.VISIBLE);
                    evList.get(2).setVisibility(View.VISIBLE);
                    evList.get(3).setVisibility(View.VISIBLE);
                    epvList.get(0).setVisibility(View.VISIBLE);
                    AccountViewList.get(1).setVisibility(View.GONE);
                    AccountViewList.get(2).setVisibility(View.GONE);
                    AccountViewList.get(3).setVisibility(View.GONE);
                    AccountViewList.get(4).setVisibility(View.GONE);
                    AccountPassViewList.get(0).setVisibility(View.GONE);
                }
                if (registerPw.getText().equals(Account2)) {
                    PrefsTool.put("CURRENT_ACCOUNT", "Alternate account");
                    evList.get(0).setVisibility(View.GONE);
                    evList.get(1).setVisibility(View.GONE);
                    evList.get(2).setVisibility(View.GONE);
                    evList.get(3).setVisibility(View.GONE);
                    epvList.get(0).setVisibility(View.GONE);
                    AccountViewList.get(1).setVisibility(View.VISIBLE);
                    AccountViewList.get(2).setVisibility(View.VISIBLE);
                    AccountViewList.get(3).setVisibility(View.VISIBLE);
                    AccountViewList.get(4).setVisibility(View.VISIBLE);
                    AccountPassViewList.get(0).setVisibility(View.VISIBLE);
                }
                if (registerPw.getText().equals(Account3)) {
                    PrefsTool.put("CURRENT_ACCOUNT", "Automatic (first / backup account)");
                    evList.get(0).setVisibility(View.VISIBLE);
                    evList.get(1).setVisibility(View.VISIBLE);
                    evList.get(2).setVisibility(View.VISIBLE);
                    evList.get(3).setVisibility(View.VISIBLE);
                    epvList.get(0).setVisibility(View.VISIBLE);
                    AccountViewList.get(1).setVisibility(View.VISIBLE);
                    AccountViewList.get(2).setVisibility(View.VISIBLE);
                    AccountViewList.get(3).setVisibility(View.VISIBLE);
                    AccountViewList.get(4).setVisibility(View.VISIBLE);
                    AccountPassViewList.get(0).setVisibility(View.VISIBLE);
                }
                Log.d(TAG, "ChoiceChange: CurrentRegister = " + registerPw.getText());
            }
        });
        registerPopList.add(registerPw);
        layout.addView(registerPw);

        /**
         * 手动account
         */
        NewAccountView proxyServer = new NewAccountView(getActivity());
        // The preferred rows are prefilled from the FIRST_* preferences that getManual_Request
        // refreshed just before.
        proxyServer.setText(vTouchApp.getTranslation("Preferred proxy server") + ":", PrefsTool.getString("FIRST_SERVER"));//服务器
        proxyServer.setK("Proxy Server:");
        evList.add(proxyServer);
        // With isUse263 set the proxy row is editable only when isCfg263 is true; without it, it
        // is always editable.
        if (isUse263) {
            if (isCfg263) {
                proxyServer.setFoucus(true);
            } else {
                proxyServer.setFoucus(false);
            }
        } else {
            proxyServer.setFoucus(true);
        }
        layout.addView(proxyServer);
        NewAccountView firstUser = new NewAccountView(getActivity());
        firstUser.setText(vTouchApp.getTranslation("Preferred username") + ":", PrefsTool.getString("FIRST_USER"));// 用户名
        evList.add(firstUser);
        layout.addView(firstUser);

        NewAccountView authUser = new NewAccountView(getActivity());
        authUser.setText(vTouchApp.getTranslation("Preferred authentication username") + ":", PrefsTool.getString("FIRST_AUTH_USER"));//认证用户名
        evList.add(authUser);
        layout.addView(authUser);

        NewAccountView authDomina = new NewAccountView(getActivity());
        authDomina.setText(vTouchApp.getTranslation("Preferred authentication domain") + ":", PrefsTool.getString("FIRST_AUTH_REALM"));//认证域
        evList.add(authDomina);
        layout.addView(authDomina);

        NewAccountPassView authPwd = new NewAccountPassView(getActivity());
        authPwd.setText(vTouchApp.getTranslation("Preferred authentication password") + ":", PrefsTool.getString("FIRST_PWD"));//认证密码
        epvList.add(authPwd);
        layout.addView(authPwd);

        /**
         * stringby Account
         */
        NewAccountView AccountTip = new NewAccountView(getActivity());
        // Banner row with a yellow background and no text set here; it is AccountViewList index 0,
        // which the index-based code skips.
        AccountTip.setBackgroundColor(getResources().getColor(R.color.yellow), 8);
        AccountTip.setFoucus(false);
        AccountViewList.add(AccountTip);
        layout.addView(AccountTip);
        NewAccountView standby_Outbound_Proxy = new NewAccountView(getActivity());
        // The alternate rows are prefilled from the STANDBY_* preferences through getStandbyInfo.
        standby_Outbound_Proxy.setText(vTouchApp.getTranslation(StandbyServer) + ":", getStandbyInfo("SERVER"));//服务器
        standby_Outbound_Proxy.setK("StandbyServer:");
        AccountViewList.add(standby_Outbound_Proxy);
        if (isUse263) {
            if (isCfg263) {
                standby_Outbound_Proxy.setFoucus(true);
            } else {
                standby_Outbound_Proxy.setFoucus(false);
            }
        } else {
            standby_Outbound_Proxy.setFoucus(true);
        }
        layout.addView(standby_Outbound_Proxy);
        NewAccountView standby_User = new NewAccountView(getActivity());
        if (isUse263) {
            standby_User.setText(vTouchApp.getTranslation(StandbyUser) + ":", getStandbyInfo("USER"));
        } else {
            standby_User.setText(vTouchApp.getTranslation(StandbyUser) + ":", getStandbyInfo("USER"));
        }
        AccountViewList.add(standby_User);
        layout.addView(standby_User);
        NewAccountView standby_Auth_User = new NewAccountView(getActivity());
        standby_Auth_User.setText(vTouchApp.getTranslation(StandbyAuthUser) + ":", getStandbyInfo("AUTH_USER"));//认证用户名
        AccountViewList.add(standby_Auth_User);
        layout.addView(standby_Auth_User);
        NewAccountView standby_AuthDomina = new NewAccountView(getActivity());
        standby_AuthDomina.setText(vTouchApp.getTranslation(StandbyAuthDomain) + ":", getStandbyInfo("AUTH_REALM"));//认证域
        AccountViewList.add(standby_AuthDomina);
        layout.addView(standby_AuthDomina);
        NewAccountPassView standby_Pwd = new NewAccountPassView(getActivity());
        standby_Pwd.setText(vTouchApp.getTranslation(StandbyPwd) + ":", getStandbyInfo("AUTH_PWD"));
        AccountPassViewList.add(standby_Pwd);
        layout.addView(standby_Pwd);

        /**
         * zjy account
         */
        if (isUseZJY) {
            // Editing either ZJY row clears isAlertZjy through its change listener.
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
            epvList.add(zjyPwd);
            layout.addView(zjyPwd);
        }
        if (isUsePBS) {
            // If isUseZJY is also set, these views replace zjyUser and zjyPwd and both pairs stay
            // in evList and epvList. The username is the preferred user up to the first @, so
            // alice@host gives alice, and the password row starts with the cached preferred
            // password.
            zjyUser = new NewAccountView(getActivity());
            zjyUser.setInfo(vTouchApp.getTranslation("Username") + ":");
            zjyUser.setK("Username:");
            zjyUser.setOnTextChangeListener(new NewAccountView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            String username = evList.get(1).getText();
            if (username.contains("@")) {
                zjyUser.setText(username.substring(0, username.indexOf("@")));
            } else {
                zjyUser.setText(username);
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
            // PBS transport picker, cvList index 2, set from the stored transport in the same way
            // as the main picker.
            final PopWindowViewV4 cv_transport = new PopWindowViewV4(getActivity(), getActivity(), true);
            if (isExitAcc) {
                switch (transport) {
                    case "tcp":
                        cv_transport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
                        break;
                    case "tls":
                        cv_transport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TLS");
                        break;
                    case "udp":
                        cv_transport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "UDP");
                        break;
                    default:
                        cv_transport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", vTouchApp.getTranslation("Auto"));
                        break;
                }
            } else {
                cv_transport.setTextViewText(list1, vTouchApp.getTranslation("Transport Protocol") + ":", "TCP");
            }
            cvList.add(cv_transport);
            layout.addView(cv_transport);
        }

        if (isUseYZ) {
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
            layout.addView(yzUser);
            yzPwd = new NewAccountPassView(getActivity());
            yzPwd.setInfo(vTouchApp.getTranslation("Site Password") + ":");
            yzPwd.setOnTextChangeListener(new NewAccountPassView.OnAccountChangeListener() {
                @Override
                public void onCheckedChanged() {
                    isAlertZjy = false;
                }
            });
            yzPwd.setK("Site password:");
            epvList.add(yzPwd);
            layout.addView(yzPwd);
        }
        //init advanced setting
        final ToggleStatusViewV2 message = new ToggleStatusViewV2(getActivity());
        message.setText(vTouchApp.getTranslation("Message") + ":", vTouchApp.getTranslation("Disabled"));
        tvList.add(message);
        layout.addView(message);
        final ToggleStatusViewV2 transportProtocol = new ToggleStatusViewV2(getActivity());
        transportProtocol.setText(vTouchApp.getTranslation("Transport Protocol") + ":", isEnable);
        tvList.add(transportProtocol);
        layout.addView(transportProtocol);
        final ToggleStatusViewV2 proxyServer_message = new ToggleStatusViewV2(getActivity());
        proxyServer_message.setText(vTouchApp.getTranslation("Proxy Server") + ":", isEnable);
        tvList.add(proxyServer_message);
        layout.addView(proxyServer_message);
        final ToggleStatusViewV2 username = new ToggleStatusViewV2(getActivity());
        username.setText(vTouchApp.getTranslation("Username") + ":", isEnable);
        tvList.add(username);
        layout.addView(username);
        final ToggleStatusViewV2 authentication_Username = new ToggleStatusViewV2(getActivity());
        authentication_Username.setText(vTouchApp.getTranslation("Authentication Username") + ":", isEnable);
        tvList.add(authentication_Username);
        layout.addView(authentication_Username);
        final ToggleStatusViewV2 authentication_Realm = new ToggleStatusViewV2(getActivity());
        authentication_Realm.setText(vTouchApp.getTranslation("Authentication Realm") + ":", isEnable);
        tvList.add(authentication_Realm);
        layout.addView(authentication_Realm);

        // tb1's row is added as tbList index 1, after tb's row from getIsEnableSip.
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
        TextView tb_text = view1.findViewById(R.id.tb_text);
        tb1 = view1.findViewById(R.id.tb_show);
        tb_text.setText(vTouchApp.getTranslation("Register SIP") + ":");
        tbList.add(view1);
        layout.addView(view1);

        // Mirrors tb1 into tb and marks isClickTb. setChecked from code fires this too whenever
        // the state changes.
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
        // With SIP enabled every cloud row, every detail row and the tb1 row start hidden, then
        // initUI shows what the current mode needs.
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
            // With SIP disabled the credentials are fetched ahead, so the rows are filled if SIP
            // is enabled later; every row is then hidden.
            String ServerState = cvList.get(0).getText();
            if (ServerState.equals(vTouchApp.getTranslation("Manual"))) {
                if (isUseZJY) {
                    getZJY_Account();
                }
                if (isUseYZ) {
                    getYZ_Account();
                }
            } else if (ServerState.equals(vTouchApp.getTranslation("ZijingCloud"))) {
                if (isUseZJY) {
                    if (isUseYZ) {
                        getYZ_Account();
                    }
                }
            } else if (ServerState.equals(vTouchApp.getTranslation("meetime"))) {
                if (isUseYZ) {
                    if (isUseZJY) {
                        getZJY_Account();
                    }
                    // meetime account
                    getYZ_Request();
                }
            }
            hideWidget();
        }
        // A ToggleButton flips before onClick runs, so checked here means the user just switched
        // it on. The flip is undone and a confirmation dialog asks; only Yes applies the change.
        tb_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tb_enable.isChecked()) {
                    tb_enable.setChecked(false);
                    EnableDialogTip(vTouchApp.getTranslation("Enable SIP") + "?", true);
                } else {
                    tb_enable.setChecked(true);
                    EnableDialogTip(vTouchApp.getTranslation("Disable SIP") + "?", false);
                }
            }
        });
        // initDisplay runs after initUI when SIP is on, so its isManual rules have the last word
        // on the shared rows.
        if (!tb_enable.isChecked()) {
            hideWidget();
        } else {
            initDisplay();
        }
    }

    private void initUI() {
        // The branch comes from the mode picker's translated text; a cloud mode whose flag is off
        // changes nothing.
        String ServerState = cvList.get(0).getText();
        if (ServerState.equals(vTouchApp.getTranslation("Manual"))) {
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
                registerPopList.get(0).setVisibility(View.VISIBLE);
            }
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
            // With isUse263 the realm row is hidden, since AlterManual replaces the realm with
            // str263Url anyway.
            if (isUse263) {
                evList.get(3).setVisibility(View.GONE);
            }
            // Fetches the cloud credentials so the rows are filled if the user switches mode.
            if (isUseZJY) {
                getZJY_Account();
            }
            if (isUseYZ) {
                getYZ_Account();
            }
        } else if (ServerState.equals(vTouchApp.getTranslation("ZijingCloud"))) {
            cvList.get(1).setVisibility(View.GONE);
            registerPopList.get(0).setVisibility(View.GONE);
            if (isUseZJY) {
                for (int i = 0; i < AccountViewList.size(); i++) {
                    AccountViewList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < AccountPassViewList.size(); i++) {
                    AccountPassViewList.get(i).setVisibility(View.GONE);
                }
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
                // The waiting text stays until getZJY_Request answers; that lookup does run
                // initTrueUi.
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                getZJY_Request(false);
                // meetime account
                if (isUseYZ) {
                    getYZ_Account();
                }
            } else {
                Log.d(TAG, "未启用紫荆云");
            }
        } else if (ServerState.equals(vTouchApp.getTranslation("PengCloud"))) {
            if (isUsePBS) {
                for (int i = 0; i < cvList.size(); i++) {
                    if (i == 1) {
                        cvList.get(i).setVisibility(View.GONE);
                    } else {
                        cvList.get(i).setVisibility(View.VISIBLE);
                    }
                }
                for (int i = 0; i < AccountViewList.size(); i++) {
                    AccountViewList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < AccountPassViewList.size(); i++) {
                    AccountPassViewList.get(i).setVisibility(View.GONE);
                }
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
                // With an account and no PBS credentials the PBS transport shows TCP; with
                // credentials the tb1 row and the detail rows show the stored values. Without an
                // account the invalid message is shown.
                if (isExitAcc) {
                    if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                        cvList.get(2).setText(vTouchApp.getTranslation("TCP"));
                    } else {
                        tbList.get(1).setVisibility(View.VISIBLE);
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
                    tvList.get(0).setVisibility(View.VISIBLE);
                    tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                }
            }
        } else if (ServerState.equals(vTouchApp.getTranslation("meetime"))) {
            if (isUseYZ) {
                cvList.get(1).setVisibility(View.GONE);
                registerPopList.get(0).setVisibility(View.GONE);
                yzUser.setVisibility(View.VISIBLE);
                yzPwd.setVisibility(View.VISIBLE);
                for (int i = 0; i < AccountViewList.size(); i++) {
                    AccountViewList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < AccountPassViewList.size(); i++) {
                    AccountPassViewList.get(i).setVisibility(View.GONE);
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
                // The waiting text stays until getYZ_Request answers, or for good when the stored
                // YZ credentials are empty.
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(0).setText(vTouchApp.getTranslation("Waiting for response"));
                if (isUseZJY) {
                    getZJY_Account();
                }
                getYZ_Request();
            }
        }
    }

    private void initFalseUi(String Tip) {
        // Only with SIP enabled; otherwise every row is hidden. isInfo false stops changeChoice
        // from showing details.
        if (isEnableSip) {
            isInfo = false;
            for (int i = 1; i < tvList.size(); i++) {
                tvList.get(i).setVisibility(View.GONE);
            }
            tbList.get(1).setVisibility(View.GONE);
            String ServerState = cvList.get(0).getText();
            if (ServerState.equals(vTouchApp.getTranslation("Manual"))) {
                tvList.get(0).setVisibility(View.GONE);
            } else {
                if (isUseYZ) {
                    yzUser.setVisibility(View.VISIBLE);
                    yzPwd.setVisibility(View.VISIBLE);
                }
                // The message row, which carries the tip, is shown only outside Manual mode, while
                // its text is set in every mode.
                tvList.get(0).setVisibility(View.VISIBLE);
            }
            tvList.get(0).setText(Tip);
        } else {
            hideWidget();
        }
    }

    private void initTrueUi() {
        // Marks the last lookup as successful and shows the five detail rows and the tb1 row in
        // place of the message row; the PBS picker is hidden.
        isInfo = true;
        for (int i = 1; i < tvList.size(); i++) {
            tvList.get(i).setVisibility(View.VISIBLE);
        }
        tvList.get(0).setVisibility(View.GONE);
        if (isUsePBS) {
            cvList.get(2).setVisibility(View.GONE);
        }
        tbList.get(1).setVisibility(View.VISIBLE);
    }

    /**
     * 更新SIP注册状态显示
     */
    private void initSip(String status, String username) {
        // The username is stored as SAVE_CURRENT_ACCOUNT so JudgingCurrentState can tell which
        // account registered.
        Boolean AUTO_REGISTRATION = PrefsTool.getBoolean("AUTO_REGISTRATION", false);
        PrefsTool.put("SAVE_CURRENT_ACCOUNT", username);
        Log.i(TAG, "Status： " + status + " Name：" + username + " Auto_state:" + AUTO_REGISTRATION);
        // Under the automatic policy, Processing or RegistrationFailed queues SaveMenual after
        // 12000 ms, removing any earlier copy so at most one is queued; Registered cancels it. For
        // example, Processing for the preferred user, with both accounts filled, leads 12 s later
        // to an AlterManual that sees mUsername equal user and sends the alternate.
        switch (status) {
            case Registered:
                sipStatus = vTouchApp.getTranslation("Registered");
                mHandler.removeMessages(1);
                break;
            case Processing:
                sipStatus = vTouchApp.getTranslation("Processing");
                if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 12000);
                    Log.i(TAG, "Processing---");
                }
                break;
            case RegistrationFailed:
                sipStatus = vTouchApp.getTranslation("RegistrationFailed");
                if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, 12000);
                    Log.i(TAG, "RegistrationFailed---");
                }
                break;
            case Unregistered:
            // An empty status shows as Unregistered; other unknown values keep the previous label.
            case "":
                sipStatus = vTouchApp.getTranslation("Unregistered");
                break;
            case UnregistrationFailed:
                sipStatus = vTouchApp.getTranslation("UnregistrationFailed");
                break;
        }
        // Shown as username(status), e.g. 1001 followed by the translated Registered in
        // parentheses.
        mCurrentState.setText(username + "(" + sipStatus + ")");
    }

    /**
     * 获取用户名、密码、域名、服务器 等SIP账号相关信息，并初始化显示
     *
     * @param outbound_Proxy 服务器
     * @param user           注册用户名
     * @param realm          域名
     * @param authen_user    认证用户名
     * @param zjyUser        紫荆云账号
     * @param zjyPwd         紫荆云密码
     */
    private void initWidget(String outbound_Proxy, String user, String realm, String authen_user, String zjyUser, String zjyPwd, boolean isAlert, boolean isAutoLogin) {
        // The preferred password row is compared with the cloud password before it is overwritten
        // below; a match means the credentials did not change.
        Boolean aBoolean = epvList.get(0).getText().equals(zjyPwd);
        if (!isAutoLogin) {
            initTrueUi();
        }
        // The transport row copies the picker label; any other text leaves the row as it was.
        if (cvList.get(1).getText().equals(vTouchApp.getTranslation("Auto"))) {
            tvList.get(1).setText(vTouchApp.getTranslation("Auto"));
        } else if (cvList.get(1).getText().equals("TCP")) {
            tvList.get(1).setText("TCP");
        } else if (cvList.get(1).getText().equals("UDP")) {
            tvList.get(1).setText("UDP");
        } else if (cvList.get(1).getText().equals("TLS")) {
            tvList.get(1).setText("TLS");
        }
        tvList.get(2).setText(outbound_Proxy);
        tvList.get(3).setText(user);
        tvList.get(4).setText(authen_user);
        tvList.get(5).setText(realm);
        evList.get(0).setText(outbound_Proxy);
        evList.get(1).setText(user);
        evList.get(2).setText(authen_user);
        evList.get(3).setText(realm);
        epvList.get(0).setText(zjyPwd);
        Log.d(TAG, "initWidget..." + zjyUser);
        // tb1 is checked only when the password did not change and tb is checked; the change fires
        // tb1's current listener.
        if (aBoolean && tb.isChecked()) {
            tb1.setChecked(true);
        } else {
            tb1.setChecked(false);
        }
        // The account is saved first, then the mode.
        AlterManual(isAlert);
        saveRequest();
    }

    private void hideWidget() {
        // Every row is hidden, the mode picker included; changeChoice shows the picker again.
        for (int i = 0; i < cvList.size(); i++) {
            cvList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < registerPopList.size(); i++) {
            registerPopList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < evList.size(); i++) {
            evList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < epvList.size(); i++) {
            epvList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < AccountViewList.size(); i++) {
            AccountViewList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < AccountPassViewList.size(); i++) {
            AccountPassViewList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tbList.size(); i++) {
            tbList.get(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setVisibility(View.GONE);
        }
    }

    private void changeChoice(String result) {
        // The mode picker is made visible first because hideWidget may have hidden it.
        if (cvList.get(0).getVisibility() == View.GONE) {
            cvList.get(0).setVisibility(View.VISIBLE);
        }
        if (result.equals(vTouchApp.getTranslation("Manual"))) {
            cvList.get(1).setVisibility(View.VISIBLE);
            registerPopList.get(0).setVisibility(View.VISIBLE);
            for (int i = 0; i < evList.size(); i++) {
                if (i < 4) {
                    evList.get(i).setVisibility(View.VISIBLE);
                } else {
                    evList.get(i).setVisibility(View.GONE);
                }
            }
            for (int i = 0; i < AccountViewList.size(); i++) {
                AccountViewList.get(i).setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < AccountPassViewList.size(); i++) {
                AccountPassViewList.get(i).setVisibility(View.VISIBLE);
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
            if (isUse263) {
                evList.get(3).setVisibility(View.GONE);
            }
            if (isUseZJY) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
            }
            // In Manual mode with isUsePBS the PBS picker and the account-policy picker are hidden
            // as well.
            if (isUsePBS) {
                zjyUser.setVisibility(View.GONE);
                zjyPwd.setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.GONE);
                registerPopList.get(0).setVisibility(View.GONE);
            }
            if (isUseYZ) {
                yzUser.setVisibility(View.GONE);
                yzPwd.setVisibility(View.GONE);
            }
        } else if (result.equals(vTouchApp.getTranslation("ZijingCloud"))) {
            if (isUseZJY) {
                cvList.get(1).setVisibility(View.GONE);
                registerPopList.get(0).setVisibility(View.GONE);
                // Only evList index 4 and epvList index 1 show, the first cloud credential pair
                // built in initSipUI.
                for (int i = 0; i < evList.size(); i++) {
                    if (i == 4) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        evList.get(i).setVisibility(View.GONE);
                    }
                }
                for (int i = 0; i < AccountViewList.size(); i++) {
                    AccountViewList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < AccountPassViewList.size(); i++) {
                    AccountPassViewList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < epvList.size(); i++) {
                    if (i == 1) {
                        epvList.get(i).setVisibility(View.VISIBLE);
                    } else {
                        epvList.get(i).setVisibility(View.GONE);
                    }
                }
                // The detail rows and tb1 show only when ZJY is the saved mode and the last lookup
                // succeeded; otherwise only the message row.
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
                    for (int i = 0; i < tbList.size(); i++) {
                        tbList.get(i).setVisibility(View.GONE);
                    }
                    for (int i = 1; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    tvList.get(0).setVisibility(View.VISIBLE);
                    // isSavZjy false, as set by SaveMenual or the YZ save, marks this mode as not
                    // saved.
                    if (!isSavZjy) {
                        tvList.get(0).setText(vTouchApp.getTranslation("Disabled"));
                    }
                }
                if (isUseYZ) {
                    yzUser.setVisibility(View.GONE);
                    yzPwd.setVisibility(View.GONE);
                }
            }
        } else if (result.equals(vTouchApp.getTranslation("PengCloud"))) {
            if (isUsePBS) {
                cvList.get(1).setVisibility(View.GONE);
                cvList.get(2).setVisibility(View.VISIBLE);
                registerPopList.get(0).setVisibility(View.GONE);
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
                for (int i = 0; i < AccountViewList.size(); i++) {
                    AccountViewList.get(i).setVisibility(View.GONE);
                }
                for (int i = 0; i < AccountPassViewList.size(); i++) {
                    AccountPassViewList.get(i).setVisibility(View.GONE);
                }
                // Same condition as the ZJY branch, but on failure the message row is hidden too.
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
        } else if (result.equals(vTouchApp.getTranslation("meetime"))) {
            cvList.get(1).setVisibility(View.GONE);
            registerPopList.get(0).setVisibility(View.GONE);
            for (int i = 0; i < evList.size(); i++) {
                evList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < epvList.size(); i++) {
                epvList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < AccountViewList.size(); i++) {
                AccountViewList.get(i).setVisibility(View.GONE);
            }
            for (int i = 0; i < AccountPassViewList.size(); i++) {
                AccountPassViewList.get(i).setVisibility(View.GONE);
            }
            // YZ details show every row except the transport row.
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
                    tbList.get(i).setVisibility(View.GONE);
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
        // initDisplay runs last, so its isManual rules override some visibility set above.
        initDisplay();
    }

    private void changeUi(String username, String password) {
        Log.i(TAG, "changeUi..." + username);
        // Provisioning rejected the credentials: the preferred rows are cleared and tb unchecked,
        // then the typed credentials are put back in the cloud rows.
        initFalseUi(vTouchApp.getTranslation("Invalid username or password"));
        tb.setChecked(false);
        evList.get(0).setText("");
        evList.get(1).setText("");
        evList.get(2).setText("");
        evList.get(3).setText("");
        epvList.get(0).setText("");
        tbList.get(1).setVisibility(View.GONE);
        evList.get(1).setVisibility(View.GONE);
        zjyUser.setVisibility(View.VISIBLE);
        zjyUser.setText(username);
        zjyPwd.setText(password);
        // AlterManual saves the cleared rows disabled, AlterZJY stores the typed credentials, and
        // the dialog reports the failure.
        AlterManual(false);
        AlterZJY();
        SaveDialog(vTouchApp.getTranslation("Invalid username or password"));
    }

    /**
     * 保存备用手动设置
     */
    private void saveStandbyInfo() {
        // The alternate rows exist once initSipUI has run; before that the STANDBY_* preferences
        // are the source.
        if (AccountViewList.size() > 0) {
            standbyServer = AccountViewList.get(1).getText();
            standbyUser = AccountViewList.get(2).getText();
            standbyAuthUser = AccountViewList.get(3).getText();
            standbyAuthRealm = AccountViewList.get(4).getText();
            standbyPwd = AccountPassViewList.get(0).getText();
        } else {
            standbyServer = PrefsTool.get("STANDBY_SERVER", "");
            standbyUser = PrefsTool.get("STANDBY_USER", "");
            standbyAuthUser = PrefsTool.get("STANDBY_AUTH_USER", "");
            standbyAuthRealm = PrefsTool.get("STANDBY_AUTH_REALM", "");
            standbyPwd = PrefsTool.get("STANDBY_PWD", "");
        }
        Log.i(TAG, "standbyServer: " + standbyServer + " standbyUser：" + standbyUser + " standbyAuthUser：" + standbyAuthUser + " standbyAuthRealm：" + standbyAuthRealm);
        // Each value is written back, with null turned into an empty string.
        if (standbyUser != null && !"".equals(standbyUser)) {
            PrefsTool.put("STANDBY_USER", standbyUser);
        } else {
            PrefsTool.put("STANDBY_USER", "");
        }
        if (standbyAuthUser != null && !"".equals(standbyAuthUser)) {
            PrefsTool.put("STANDBY_AUTH_USER", standbyAuthUser);
        } else {
            PrefsTool.put("STANDBY_AUTH_USER", "");
        }
        if (standbyAuthRealm != null && !"".equals(standbyAuthRealm)) {
            PrefsTool.put("STANDBY_AUTH_REALM", standbyAuthRealm);
        } else {
            PrefsTool.put("STANDBY_AUTH_REALM", "");
        }
        if (standbyPwd != null && !"".equals(standbyPwd)) {
            PrefsTool.put("STANDBY_PWD", standbyPwd);
        } else {
            PrefsTool.put("STANDBY_PWD", "");
        }
        if (standbyServer != null && !"".equals(standbyServer)) {
            PrefsTool.put("STANDBY_SERVER", standbyServer);
        } else {
            PrefsTool.put("STANDBY_SERVER", "");
        }
    }

    /**
     * 手动修改保存，并发送请求
     */
    private void AlterManual(boolean isAlert) {
        // Reads the preferred rows; smtp_Server starts from the realm row, and the 263 and PBS
        // blocks replace it.
        String smtp_Server = evList.get(3).getText();
        String auth_user = evList.get(2).getText();
        String auth_realm = evList.get(3).getText();
        String outbound_proxy = evList.get(0).getText();
        String password = epvList.get(0).getText();
        String user = evList.get(1).getText();
        String transport;
        // Picker label to wire value: UDP gives udp, Auto or any other text gives an empty string.
        if (cvList.get(1).getText().equals("TCP")) {
            transport = "tcp";
        } else if (cvList.get(1).getText().equals("UDP")) {
            transport = "udp";
        } else if (cvList.get(1).getText().equals("TLS")) {
            transport = "tls";
        } else if (cvList.get(1).getText().equals(vTouchApp.getTranslation("Auto"))) {
            transport = "";
        } else {
            transport = "";
        }
        // A checked tb is refused for an empty preferred user, or when both alternate user and
        // password are empty; it is unchecked and nothing is sent. The automatic policy is not
        // checked here.
        if (tb.isChecked()) {
            if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
                Log.e(TAG, "tb.isChecked: " + tb.isChecked());
            } else {
                if (PrefsTool.getBoolean("FIRST_ACCOUNT", false)) {
                    if (user.isEmpty()) {
                        tb.setChecked(false);
                        Log.d(TAG, "AlterManual:  user--> isEmpty");
                        return;
                    }
                } else if (PrefsTool.getBoolean("STANDBY_ACCOUNT", false)) {
                    if (getStandbyInfo(sUser).isEmpty() && getStandbyInfo(sPwd).isEmpty()) {
                        tb.setChecked(false);
                        Log.d(TAG, "AlterManual:  sUser and sPwd--> isEmpty");
                        return;
                    }
                }
            }
        }
        boolean enabled;
        // isAlert forces enabled and checks tb1; otherwise enabled follows tb.
        if (isAlert) {
            tb1.setChecked(true);
            enabled = true;
        } else {
            enabled = tb.isChecked();
        }
        // With isUse263 user 1001 becomes 1001@ followed by str263Url, the realm and server become
        // str263Url, and the timeout 120.
        if (isUse263) {
            user = user + "@" + str263Url;
            timeout = 120;
            auth_realm = str263Url;
            smtp_Server = str263Url;
        }
        // One-shot PBS rebuild set by the PBS save branch: the username comes from the cloud row
        // plus a fixed domain suffix, the transport from the PBS picker, and the proxy is emptied.
        if (isUsePBS) {
            if (isPBSAuto) {
                user = zjyUser.getText() + "@cloudp.cc";
                if (cvList.get(2).getText().equals("TCP")) {
                    transport = "tcp";
                } else if (cvList.get(2).getText().equals("UDP")) {
                    transport = "udp";
                } else if (cvList.get(2).getText().equals("TLS")) {
                    transport = "tls";
                } else if (cvList.get(2).getText().equals(vTouchApp.getTranslation("Auto"))) {
                    transport = "";
                }
                isPBSAuto = false;
                outbound_proxy = "";
                smtp_Server = "cloudp.cc";
            }
        }
        // Only in the PBS mode after the credentials were edited: empty credentials clear the
        // account and disable it, otherwise the cloud credentials fill the account fields and the
        // detail rows.
        if (isUsePBS) {
            if (cvList.get(0).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                if (!isAlertZjy) {
                    if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                        tbList.get(1).setVisibility(View.GONE);
                        auth_realm = "";
                        smtp_Server = "";
                        auth_user = "";
                        password = "";
                        user = "";
                        transport = "tcp";
                        enabled = false;
                    } else {
                        if (isClickTb) {
                            auth_user = zjyUser.getText();
                            password = zjyPwd.getText();
                            user = zjyUser.getText() + "@cloudp.cc";
                            if (cvList.get(2).getText().equals("TCP")) {
                                transport = "tcp";
                            } else if (cvList.get(2).getText().equals("UDP")) {
                                transport = "udp";
                            } else if (cvList.get(2).getText().equals("TLS")) {
                                transport = "tls";
                            } else if (cvList.get(2).getText().equals(vTouchApp.getTranslation("Auto"))) {
                                transport = "";
                            }
                            tvList.get(2).setText("");
                            tvList.get(3).setText(user);
                            tvList.get(4).setText(auth_user);
                            tvList.get(5).setText("cloudp.cc");
                            isClickTb = false;
                            auth_realm = "cloudp.cc";
                            smtp_Server = "cloudp.cc";
                        } else {
                            auth_user = zjyUser.getText();
                            password = zjyPwd.getText();
                            user = zjyUser.getText() + "@cloudp.cc";
                            // Positional mapping against list1; with isUsePBS list1 is TCP, Auto,
                            // UDP, TLS, so Auto gives an empty transport.
                            if (cvList.get(2).getText().equals(list1.get(0))) {
                                transport = "tcp";
                            } else if (cvList.get(2).getText().equals(list1.get(1))) {
                                transport = "";
                            } else if (cvList.get(2).getText().equals(list1.get(2))) {
                                transport = "udp";
                            } else if (cvList.get(2).getText().equals(list1.get(3))) {
                                transport = "tls";
                            }
                            tvList.get(2).setText("");
                            tvList.get(3).setText(user);
                            tvList.get(4).setText(auth_user);
                            tvList.get(5).setText("cloudp.cc");
                            auth_realm = "cloudp.cc";
                            smtp_Server = "cloudp.cc";
                            enabled = true;
                        }
                    }
                    for (int i = 0; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    outbound_proxy = "";
                }
            }
        }

        // Both toggles follow enabled; a change fires tb1's listener, which may set isClickTb.
        if (enabled) {
            tb.setChecked(true);
            tb1.setChecked(true);
        } else {
            tb.setChecked(false);
            tb1.setChecked(false);
        }
        Log.e(TAG, "standby_Outbound_Proxy :" + standbyServer + "// standby_User :" + standbyUser +
                "// standby_Auth_User :" + standbyAuthUser + "// standby_Auth_Realm :" + standbyAuthRealm);
        // Automatic policy: nothing is sent when both accounts are empty. When both are filled and
        // the registered username fails with Processing or RegistrationFailed, the other account
        // is sent; when neither matches, the rows are compared with the saved FIRST_USER and
        // FIRST_PWD. A single filled account is sent by the two checks after the block.
        if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
            if (user.equals("") && password.equals("") && standbyUser.equals("") && standbyPwd.equals("")) {
                return;
            }
            if (!user.equals("") && !password.equals("") && !standbyUser.equals("") && !standbyPwd.equals("")) {
                Log.e(TAG, "Other Account NOT Empty");
                if (mUsername.equals("")) {
                    if (!user.equals("") && !password.equals("") && standbyUser.equals("") && standbyPwd.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    } else if (!standbyUser.equals("") && !standbyPwd.equals("") && user.equals("") && password.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
                    } else {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    }
                } else if (mUsername.equals(user) && (mStatus.equals(Processing) || mStatus.equals(RegistrationFailed))) {
                    if (!standbyUser.equals("") && !standbyPwd.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
                    }
                } else if (mUsername.equals(standbyUser) && (mStatus.equals(Processing) || mStatus.equals(RegistrationFailed))) {
                    if (!user.equals("") && !password.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    }
                } else {
                    String first_username = PrefsTool.getString("FIRST_USER");
                    String first_pwd = PrefsTool.getString("FIRST_PWD");
                    if (!user.equals(first_username) && !password.equals(first_pwd)) {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    } else {
                        list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
                    }
                }
            }
            if (user.equals("") && password.equals("") && !standbyUser.equals("") && !standbyPwd.equals("")) {
                list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
            }
            if (standbyUser.equals("") && standbyPwd.equals("") && !user.equals("") && !password.equals("")) {
                list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
            }
        } else if (PrefsTool.getBoolean("STANDBY_ACCOUNT", false)) {
            list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, standbyServer, standbyServer, standbyUser, standbyPwd, timeout);
        } else if (PrefsTool.getBoolean("FIRST_ACCOUNT", false)) {
            list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
        }
        // The add payload always uses the preferred values, whatever the policy.
        JSONObject object2 = HttpParams.send_sipacc(enabled, smtp_Server, auth_realm, "sip", transport, name, auth_user, outbound_proxy, user, password, timeout);
        // Edit needs an existing account and a payload; a Save Fail dialog appears only when the
        // reply fails Util.isEquals and passes Util.isInvalid.
        if (isExitAcc && list != null) {
            Log.d(TAG, list.toString() + ">>>>>>");
            APIRequest.getInstance().RequestPOST("/api/v1/account/edit/", list, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject jObject) {
                    Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + jObject.toString());
                    if (!Util.isEquals(jObject) && Util.isInvalid(jObject)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        } else {
            Log.d(TAG, object2.toString() + ">>>>>>");
            APIRequest.getInstance().RequestPOST("/api/v1/account/add/", object2, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject jObject) {
                    Log.d(TAG, "SET_SIPACCOUNT_ADD..." + jObject.toString());
                    if (!Util.isEquals(jObject) && Util.isInvalid(jObject)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        }
    }

    /**
     * 紫荆云修改保存，并发送请求
     */
    private void AlterZJY() {
        // Stores the ZJY credentials; the reply is only logged.
        JSONObject object = HttpParams.send_h323Zjyaccount(zjyUser.getText(), zjyPwd.getText());
        Log.d(TAG, "AlterZJY..." + object.toString());
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/authentication/info/set/", object, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + jObject.toString());
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void AlterZJY2() {//手动修改保存，并发送请求（不启用注册）
        // Same payload choice as AlterManual, but enabled is always false and there are no toggle
        // guards or toggle updates; the ZJY save branch uses it to store the rows before the
        // provisioning reply.
        String smtp_Server = evList.get(3).getText();
        String auth_user = evList.get(2).getText();
        String auth_realm = evList.get(3).getText();
        String outbound_proxy = evList.get(0).getText();
        String password = epvList.get(0).getText();
        String user = evList.get(1).getText();
        String transport;
        if (cvList.get(1).getText().equals("TCP")) {
            transport = "tcp";
        } else if (cvList.get(1).getText().equals("UDP")) {
            transport = "udp";
        } else if (cvList.get(1).getText().equals("TLS")) {
            transport = "tls";
        } else if (cvList.get(1).getText().equals(vTouchApp.getTranslation("Auto"))) {
            transport = "";
        } else {
            transport = "";
        }
        boolean enabled = false;
        if (isUse263) {
            user = user + "@" + str263Url;
            timeout = 120;
            smtp_Server = str263Url;
            auth_realm = str263Url;
        }
        if (isUsePBS) {
            if (isPBSAuto) {
                user = zjyUser.getText() + "@cloudp.cc";
                if (cvList.get(2).getText().equals("TCP")) {
                    transport = "tcp";
                } else if (cvList.get(2).getText().equals("UDP")) {
                    transport = "udp";
                } else if (cvList.get(2).getText().equals("TLS")) {
                    transport = "tls";
                } else if (cvList.get(2).getText().equals(vTouchApp.getTranslation("Auto"))) {
                    transport = "";
                }
                isPBSAuto = false;
                outbound_proxy = "";
                smtp_Server = "cloudp.cc";
            }
        }
        if (isUsePBS) {
            if (cvList.get(0).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                if (!isAlertZjy) {
                    if (zjyUser.getText().equals("") && zjyPwd.getText().equals("")) {
                        tbList.get(1).setVisibility(View.GONE);
                        auth_user = "";
                        smtp_Server = "";
                        auth_realm = "";
                        password = "";
                        user = "";
                        transport = "tcp";
                    } else {
                        if (isClickTb) {
                            auth_user = zjyUser.getText();
                            password = zjyPwd.getText();
                            user = zjyUser.getText() + "@cloudp.cc";
                            if (cvList.get(2).getText().equals("TCP")) {
                                transport = "tcp";
                            } else if (cvList.get(2).getText().equals("UDP")) {
                                transport = "udp";
                            } else if (cvList.get(2).getText().equals("TLS")) {
                                transport = "tls";
                            } else if (cvList.get(2).getText().equals(vTouchApp.getTranslation("Auto"))) {
                                transport = "";
                            }
                            tvList.get(2).setText("");
                            tvList.get(3).setText(user);
                            tvList.get(4).setText(auth_user);
                            tvList.get(5).setText("cloudp.cc");
                            isClickTb = false;
                        } else {
                            auth_user = zjyUser.getText();
                            password = zjyPwd.getText();
                            user = zjyUser.getText() + "@cloudp.cc";
                            if (cvList.get(2).getText().equals(list1.get(0))) {
                                transport = "tcp";
                            } else if (cvList.get(2).getText().equals(list1.get(1))) {
                                transport = "";
                            } else if (cvList.get(2).getText().equals(list1.get(2))) {
                                transport = "udp";
                            } else if (cvList.get(2).getText().equals(list1.get(3))) {
                                transport = "tls";
                            }
                            tvList.get(2).setText("");
                            tvList.get(3).setText(user);
                            tvList.get(4).setText(auth_user);
                            tvList.get(5).setText("cloudp.cc");
                        }
                        // Unlike AlterManual, realm and server are set after the isClickTb branch,
                        // so both branches use the fixed PBS domain.
                        auth_realm = "cloudp.cc";
                        smtp_Server = "cloudp.cc";
                    }
                    for (int i = 0; i < tvList.size(); i++) {
                        tvList.get(i).setVisibility(View.GONE);
                    }
                    outbound_proxy = "";
                }
            }
        }
        if (PrefsTool.getBoolean("AUTO_REGISTRATION", false)) {
            if (user.equals("") && password.equals("") && standbyUser.equals("") && standbyPwd.equals("")) {
                return;
            }
            if (!user.equals("") && !password.equals("") && !standbyUser.equals("") && !standbyPwd.equals("")) {
                Log.e(TAG, "Other Account NOT Empty");
                if (mUsername.equals("")) {
                    if (!user.equals("") && !password.equals("") && standbyUser.equals("") && standbyPwd.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    } else if (!standbyUser.equals("") && !standbyPwd.equals("") && user.equals("") && password.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
                    } else {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    }
                } else if (mUsername.equals(user) && (mStatus.equals(Processing) || mStatus.equals(RegistrationFailed))) {
                    if (!standbyUser.equals("") && !standbyPwd.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
                    }
                } else if (mUsername.equals(standbyUser) && (mStatus.equals(Processing) || mStatus.equals(RegistrationFailed))) {
                    if (!user.equals("") && !password.equals("")) {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    }
                } else {
                    String first_username = PrefsTool.getString("FIRST_USER");
                    String first_pwd = PrefsTool.getString("FIRST_PWD");
                    if (!user.equals(first_username) && !password.equals(first_pwd)) {
                        list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
                    } else {
                        list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
                    }
                }
            }
            if (user.equals("") && password.equals("") && !standbyUser.equals("") && !standbyPwd.equals("")) {
                list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
            }
            if (standbyUser.equals("") && standbyPwd.equals("") && !user.equals("") && !password.equals("")) {
                list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
            }
        } else if (PrefsTool.getBoolean("STANDBY_ACCOUNT", false)) {
            list = HttpParams.send_sipaccount2(enabled, standbyAuthRealm, standbyAuthRealm, "sip", transport, oid, name, standbyAuthUser, outbound_proxy, standbyServer, standbyUser, standbyPwd, timeout);
        } else if (PrefsTool.getBoolean("FIRST_ACCOUNT", false)) {
            list = HttpParams.send_sipaccount2(enabled, smtp_Server, auth_realm, "sip", transport, oid, name, auth_user, outbound_proxy, standbyServer, user, password, timeout);
        }
        JSONObject object2 = HttpParams.send_sipacc(enabled, smtp_Server, auth_realm, "sip", transport, name, auth_user, outbound_proxy, user, password, timeout);
        if (isExitAcc && list != null) {
            Log.d(TAG, list.toString() + ">>>>>>");
            APIRequest.getInstance().RequestPOST("/api/v1/account/edit/", list, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject jObject) {
                    Log.d(TAG, "SET_SIPACCOUNT_EDIT..." + jObject.toString());
                    if (!Util.isEquals(jObject) && Util.isInvalid(jObject)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        } else {
            Log.d(TAG, object2.toString() + ">>>>>>");
            APIRequest.getInstance().RequestPOST("/api/v1/account/add/", object2, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject jObject) {
                    Log.d(TAG, "SET_SIPACCOUNT_ADD..." + jObject.toString());
                    if (!Util.isEquals(jObject) && Util.isInvalid(jObject)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    Log.e(TAG, "onFailure: " + e.toString());
                }
            });
        }
    }

    private void AlterYZ() {
        // Stores the YZ credentials with the same payload builder used for ZJY; the re-parsed copy
        // is discarded.
        JSONObject object = HttpParams.send_h323Zjyaccount(yzUser.getText(), yzPwd.getText());
        try {
            new JSONObject(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/meetime/authentication/info/set/", object, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "AlterYZ..." + jObject.toString());
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void saveRequest() {
        // Only cvList index 0, the mode picker, is sent; its translated label is mapped back to
        // the raw mode, and an unknown label sends an empty value.
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            String k = cvList.get(i).getK();
            String v;
            if (cvList.get(i).getText().equals(vTouchApp.getTranslation("Manual"))) {
                v = "Manual";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("ZijingCloud"))) {
                v = "ZijingCloud";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("PengCloud"))) {
                v = "PengCloud";
            } else if (cvList.get(i).getText().equals(vTouchApp.getTranslation("meetime"))) {
                v = "meetime";
            } else {
                v = "";
            }
            list.add(HttpParams.send_ss(k, v));
        }
        JSONArray array = new JSONArray(list);
        APIRequest.getInstance().RequestPOST("/api/v1/account/sip/register/mode/set/", array, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "saveRequest..." + jObject.toString());
                if (!Util.isEquals(jObject)) {
                    if (Util.isInvalid(jObject)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void SaveMenual() {
        // The alternate values are captured first so AlterManual sends the current rows;
        // getManual_Look then refreshes oid and isExitAcc, and the flags reset so changeChoice
        // shows no cloud details.
        saveStandbyInfo();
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


    /**
     * 判断当前注册的账号类型（自动/备用/首选）
     */
    public String JudgingCurrentState() {
        // AUTO_REGISTRATION wins; otherwise the last registered username is compared with
        // STANDBY_USER, so 1002 and 1002 give STANDBY.
        Boolean AUTO_REGISTRATION = PrefsTool.getBoolean("AUTO_REGISTRATION", false);
        if (AUTO_REGISTRATION.booleanValue()) {
            return AUTO_REGISTER;
        } else {
            String mAccount = PrefsTool.getString("SAVE_CURRENT_ACCOUNT");
            String standbyUser = PrefsTool.getString("STANDBY_USER");
            if (mAccount.equals(standbyUser)) {
                Log.e(TAG, "mAccount: " + mAccount + "    standbyUser: " + standbyUser + "JudgingCurrentState： false");
                return STANDBY;
            } else {
                Log.e(TAG, "mAccount: " + mAccount + "    standbyUser: " + standbyUser + "JudgingCurrentState： true");
                return FIRST;
            }
        }

    }

    /**
     * 切换注册账号：首选/备用/自动
     *
     * @param currentRegister
     */
    private void SwitchRegisterAccount(String currentRegister) {
        // Stores the translated label and sets exactly one of the three policy flags; an unknown
        // label changes nothing.
        if (currentRegister.equals(Account1)) {
            Log.e(TAG, Account1);
            PrefsTool.put("CURRENT_ACCOUNT", Account1);
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(true));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(false));
        } else if (currentRegister.equals(Account2)) {
            Log.e(TAG, Account2);
            PrefsTool.put("CURRENT_ACCOUNT", Account2);
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(true));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(false));
        } else if (currentRegister.equals(Account3)) {
            Log.e(TAG, Account3);
            PrefsTool.put("CURRENT_ACCOUNT", Account3);
            PrefsTool.put("FIRST_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("STANDBY_ACCOUNT", Boolean.valueOf(false));
            PrefsTool.put("AUTO_REGISTRATION", Boolean.valueOf(true));
        }
    }

    public String getStandbyInfo(String Tag) {
        // Unknown tags return an empty string.
        if (Tag.equals(sServer)) {
            return PrefsTool.getString("STANDBY_SERVER");
        } else if (Tag.equals(sPwd)) {
            return PrefsTool.getString("STANDBY_PWD");
        } else if (Tag.equals(sAuthRealm)) {
            return PrefsTool.getString("STANDBY_AUTH_REALM");
        } else if (Tag.equals(sAuthUser)) {
            return PrefsTool.getString("STANDBY_AUTH_USER");
        } else if (Tag.equals(sUser)) {
            return PrefsTool.getString("STANDBY_USER");
        } else {
            return "";
        }
    }

    /**
     * 保存默认设置
     */
    public void getFirstInfo() {
        // Stores each cached preferred value under its FIRST_* key.
        if (!outbound_proxy.equals("")) {
            PrefsTool.put("FIRST_SERVER", outbound_proxy);
        } else {
            PrefsTool.put("FIRST_SERVER", "");
        }

        if (!user.equals("")) {
            PrefsTool.put("FIRST_USER", user);
        } else {
            PrefsTool.put("FIRST_USER", "");
        }
        if (!auth_user.equals("")) {
            PrefsTool.put("FIRST_AUTH_USER", auth_user);
        } else {
            PrefsTool.put("FIRST_AUTH_USER", "");
        }
        if (!auth_realm.equals("")) {
            PrefsTool.put("FIRST_AUTH_REALM", auth_realm);
        } else {
            PrefsTool.put("FIRST_AUTH_REALM", "");
        }
        if (!password.equals("")) {
            PrefsTool.put("FIRST_PWD", password);
        } else {
            PrefsTool.put("FIRST_PWD", "");
        }
    }

    private void saveStandbyInfo2() {
        // Same write as saveStandbyInfo, but the values come from the fields getManual_Request
        // just set.
        Log.d(TAG, "standbyServer: " + standbyServer + " standbyUser：" + standbyUser + " standbyAuthUser：" + standbyAuthUser + " standbyAuthRealm：" + standbyAuthRealm);
        if (standbyUser != null && !"".equals(standbyUser)) {
            PrefsTool.put("STANDBY_USER", standbyUser);
        } else {
            PrefsTool.put("STANDBY_USER", "");
        }
        if (standbyAuthUser != null && !"".equals(standbyAuthUser)) {
            PrefsTool.put("STANDBY_AUTH_USER", standbyAuthUser);
        } else {
            PrefsTool.put("STANDBY_AUTH_USER", "");
        }
        if (standbyAuthRealm != null && !"".equals(standbyAuthRealm)) {
            PrefsTool.put("STANDBY_AUTH_REALM", standbyAuthRealm);
        } else {
            PrefsTool.put("STANDBY_AUTH_REALM", "");
        }
        if (standbyPwd != null && !"".equals(standbyPwd)) {
            PrefsTool.put("STANDBY_PWD", standbyPwd);
        } else {
            PrefsTool.put("STANDBY_PWD", "");
        }
        if (standbyServer != null && !"".equals(standbyServer)) {
            PrefsTool.put("STANDBY_SERVER", standbyServer);
        } else {
            PrefsTool.put("STANDBY_SERVER", "");
        }
    }

    private void EnableDialogTip(String content, boolean CurrentState) {
        // CurrentState true means the user asked to enable. Yes applies the change, No only closes
        // the dialog and leaves the toggle as onClick restored it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reset, null);
        final TextView tip = layout.findViewById(R.id.show_tip);
        Button yes = layout.findViewById(R.id.default_yes);
        yes.setText(vTouchApp.getTranslation("Yes"));
        Button no = layout.findViewById(R.id.default_no);
        no.setText(vTouchApp.getTranslation("No"));
        tip.setText(content);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnableDialog.dismiss();
                // Enabling sends the preference, shows the mode rows and refreshes the cloud
                // credentials; disabling hides everything and sets isSipClose so a close-fail
                // event can undo it.
                if (CurrentState) {
                    changeChoice(cvList.get(0).getText());
                    setEnableSip(true);
                    tb_enable.setChecked(true);
                    if (isUseZJY) {
                        isZJYAccount();
                    }
                    // meetime account
                    if (isUseYZ) {
                        getYZ_Request();
                    }
                    isSipClose = false;
                } else {
                    hideWidget();
                    setEnableSip(false);
                    tb_enable.setChecked(false);
                    isSipClose = true;
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEnableDialog.dismiss();
            }
        });
        builder.setView(layout);
        mEnableDialog = builder.create();
        mEnableDialog.show();
    }

    private void setEnableSip(boolean enable) {
        // The reply is only logged; EventReceiver handles the enable-sip events.
        JSONObject object = RequestParams.enable_sip(enable);
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/sipenable/set/", object, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject jObject) {
                Log.d(TAG, "ENABLE_Sip_SET..." + jObject.toString());
            }

            @Override
            public void onFailure(Exception e) {
                Log.e(TAG, "onFailure: " + e.toString());
            }
        });
    }

    private void SaveDialog(String mTag) {
        // Each call builds a new dialog and points mSaveDialog at it.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView save_tv = layout.findViewById(R.id.save_tv);
        save_tv.setText(mTag);
        builder.setView(layout);
        mSaveDialog = builder.create();
        final AlertDialog dialog = mSaveDialog;
        // The posted task captures this dialog, so a later SaveDialog that replaces mSaveDialog
        // does not change which dialog closes; each closes after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1 * 1000);
        mSaveDialog.show();
    }

    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The payload is JSON text in the jsonObject extra; text that does not parse is logged
            // and ignored.
            String jsonObj = intent.getExtras().getString("jsonObject");
            Log.d(TAG, "jsonObj: " + jsonObj);
            JSONObject obj = null;
            try {
                obj = new JSONObject(jsonObj);
                // close-fail for Account_h323 restores the rows only when this screen asked to
                // disable SIP.
                if (obj.getString("e").equals("Setting") && obj.getString("service").equals("Account_h323")) {
                    JSONObject jsonObject = obj.getJSONObject("v");
                    if (jsonObject.getString("enable-sip").equals("close-fail")) {
                        if (isSipClose) {
                            changeChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        }
                    }
                }
                if (obj.getString("e").equals("Setting") && obj.getString("service").equals("Account_sip")) {
                    JSONObject object = obj.getJSONObject("v");
                    // open-success re-reads the mode and credentials and shows the rows;
                    // close-success hides them.
                    if (object.getString("enable-sip").equals("open-success")) {
                        isZJYAccount();
                        // meetime account
                        if (isUseYZ) {
                            getYZ_Request();
                        }
                        changeChoice(cvList.get(0).getText());
                        tb_enable.setChecked(true);
                    } else if (object.getString("enable-sip").equals("close-success")) {
                        hideWidget();
                        tb_enable.setChecked(false);
                    } else if (object.getString("enable-sip").equals("close-fail")) {
                        if (isSipClose) {
                            changeChoice(cvList.get(0).getText());
                            tb_enable.setChecked(true);
                        }
                    }
                }
                // Status events update mStatus and mUsername, which AlterManual reads, and refresh
                // the label and the retry timer.
                if (obj.getString("e").equals("status") && obj.getString("service").equals("SIP")) {
                    JSONObject jsonObject = obj.getJSONObject("v");
                    mStatus = jsonObject.getString("status");
                    mUsername = jsonObject.getString("username");
                    initSip(mStatus, mUsername);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
