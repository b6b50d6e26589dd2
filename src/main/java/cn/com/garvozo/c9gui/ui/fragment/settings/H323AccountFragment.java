/*
 * Builds and drives a settings screen for an H.323 gatekeeper account. It talks to an HTTP API
 * through APIRequest, and to a provisioning service on the loopback address with XML bodies.
 * Loading is a callback chain: getIsEnableH323 adds the enable and Register GK toggles and calls
 * getZJY_OEMQuery, getZJYGK_Requset builds the register-mode selector, and getManual_Requset reads
 * the stored account before initH323UI adds the editable rows. Those rows live in cvList, evList,
 * epvList, tvList and tbList, and most methods address them by fixed index, so the lists must be
 * filled in initH323UI's order before any handler runs. Saving posts the manual account (add or
 * edit), the cloud credentials and the register mode as separate requests. A broadcast receiver,
 * registered from onResume to onPause, applies enable results and gatekeeper status pushed by the
 * service.
 */
package cn.com.garvozo.c9gui.ui.fragment.settings;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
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
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.http.params.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.XML;

/**
 * Most screen state sits in the boolean flags and row lists below, and network callbacks change it
 * when they return, so the order in which replies arrive decides what the screen shows.
 */
public class H323AccountFragment extends BaseFragment {

    /**
     * Container to which every dynamically created row is appended, in creation order, so creation
     * order is also display order.
     */
    @BindView(R.id.ll_parent)
    LinearLayout layout;

    /**
     * tb is the Register GK toggle added in getIsEnableH323. tb1 is the second Register GK toggle,
     * added hidden by initH323UI for the cloud view. tb_enable is the Enable H.323 toggle.
     * initH323UI and the save paths use all three without checks, so they must exist first.
     */
    private ToggleButton tb, tb1, tb_enable;

    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Mirrors the server's enable-h323 preference as read at load and is set only in
     * getIsEnableH323. It decides whether the mode selector and rows start visible.
     */
    private boolean isEnableH323 = false;
    /**
     * True while the selector shows the second option of list. The Save button then goes through
     * provisioning instead of posting the manual fields directly.
     */
    private boolean isCloudMode = false;
    /**
     * Whether an H.323 account already exists on the device. AlterManual sends an edit carrying
     * oid when true and an add otherwise.
     */
    private boolean isExitAcc = false;
    /**
     * OEM feature flags read in getZJY_OEMQuery. isUseZJY also decides which branch
     * getZJYGK_Requset takes and which options the selector offers.
     */
    private boolean isUseZJY,isUseYZ,isUsePBS,isUse263,isUseYG;
    /**
     * Set once provisioning returns a configuration, and by the first cloud Save. changChoice then
     * shows the gatekeeper, site name and site number status rows.
     */
    private boolean isShowZjy = false;
    /**
     * Set by changeUi after provisioning rejects the credentials. changChoice then shows the error
     * message instead of the status rows.
     */
    private boolean isWrongInfo = false;
    /**
     * Set whenever the user changes tb1. On Save it skips the provisioning check, and in
     * changChoice it forces the status rows visible.
     */
    private boolean isClickTb = false;
    /**
     * True once the typed cloud credentials have been checked against provisioning. The
     * text-change listeners on the two cloud fields clear it, so the next Save checks again.
     */
    private boolean isEqualZjy = false;
    /**
     * Enabled flag of the stored account; initH323UI copies it into tb.
     */
    private boolean enabled = false;
    /**
     * Set when the user confirms disabling, so that a later close-fail broadcast restores the
     * enabled layout.
     */
    private boolean isH323Close = false;

    /**
     * Stored account values loaded by initViewData and used as row defaults. They stay empty
     * strings when no account exists, and changChoice copies user and password into the cloud
     * fields.
     */
    private String host = "";
    private String user = "";
    private String alias = "";
    private String password = "";
    /**
     * Text shown by the hidden status rows. It is set to the translation of Disabled when the
     * current mode is Manual and otherwise keeps its earlier value.
     */
    private String isEnable = "";
    /**
     * timeout and name come from the stored account and are sent back unchanged by AlterManual.
     * With no account they stay 0 and null.
     */
    private int timeout;
    private String name;

    private EventReceiver eventReceiver;

    /**
     * Translated options of the register-mode selector. Index 0 is Manual, and index 1, when
     * present, counts as the cloud mode throughout the class.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Row lists addressed by fixed index. cvList[0] is the mode selector. evList holds gatekeeper,
     * site name, site number, then cloud username. epvList holds site password, then cloud
     * password. tvList holds the message row, then the gatekeeper, site name and site number
     * status rows. tbList holds the tb row, then the tb1 row.
     */
    private List<PopWindowViewV4> cvList = new ArrayList<>();
    private List<View> tbList = new ArrayList<>();
    private List<ToggleStatusViewV2> tvList = new ArrayList<>();
    private List<NewAccountView> evList = new ArrayList<>();
    private List<NewAccountPassView> epvList = new ArrayList<>();

    /**
     * The most recent dialogs. Each show call replaces the field, and the dialog buttons dismiss
     * through it.
     */
    private AlertDialog mEnableDialog;
    private AlertDialog mSaveDialog;
    /**
     * oid identifies the stored account for edits. mac, serial and version feed the provisioning
     * status request.
     */
    private String oid;
    private String mac;
    private String serial;
    private String version;
    /**
     * Keeps its previous value when initGk receives a status it does not map.
     */
    private String gkStatus;
    /**
     * Credentials last read from the authentication info in getZJY_Request with arguments.
     */
    private String zjyUsername;
    private String zjyPwd;


    @BindView(R.id.tv_current_state)
    TextView mCurrentState;

    @BindView(R.id.show_tip)
    TextView tip;

    @Override
    protected void setTranslation() {
        // Only static texts are translated here; the dynamic rows get their translated labels in
        // initH323UI.
        tip.setText(vTouchApp.getTranslation("H323 Account"));
        btnSave.setText(vTouchApp.getTranslation("Save"));
        mCurrentState.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Three independent requests start here. Only getIsEnableH323 continues into the chain
        // that builds the rows, and the save handler below indexes rows that exist only after that
        // chain has finished.
        getCallList();
        getGKStatus();
        getIsEnableH323();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manual mode: AlterManual(false) validates and posts the account, returning false
                // when Register GK is on with an empty site name. After that the account is
                // re-read, the cloud flags are reset and the mode is saved. The success dialog
                // appears before any reply arrives.
                if (!isCloudMode){
                    if (!AlterManual(false)) {
                        return;
                    }
                    getManual_Look();
                    isShowZjy = false;
                    isClickTb = false;
                    isEqualZjy = false;
                    saveRequesst();
                    SaveDialog(vTouchApp.getTranslation("Save success"));
                }else {
                    // Cloud mode: the first Save after the cloud fields change sends the typed
                    // credentials to provisioning, and initZjyData saves on a good reply. Later
                    // Saves, or any Save after tb1 was toggled, post the manual account and mode
                    // directly. Example: editing the username clears isEqualZjy, so the next Save
                    // revalidates.
                    if (!isClickTb && !isEqualZjy){
                        getZJYSaveRequest(evList.get(3).getText(), epvList.get(1).getText());
                        isShowZjy = true;
                        isEqualZjy = true;
                    }else{
                        if (!AlterManual(false)) {
                            return;
                        }
                        saveRequesst();
                        SaveDialog(vTouchApp.getTranslation("Save success"));
                    }
                }
            }
        });
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.new_layout_match_activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume creates and registers a new receiver, and onPause unregisters that same
        // instance, so the two calls must stay paired.
        registerEventReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(eventReceiver);

    }
    private void registerEventReceiver() {
        eventReceiver = new EventReceiver();
        IntentFilter filter = new IntentFilter();
        // Only this action is delivered; EventReceiver still filters payloads by their e and
        // service fields.
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        getActivity().registerReceiver(eventReceiver, filter);
    }

    /**
     * While the call-list reply holds any entry, the Save button is made non-focusable, and an
     * empty list makes it focusable. Only the array length is read, and failures leave the button
     * as it was.
     */
    private void getCallList() {
        APIRequest.getInstance().RequestPOST("/api/v1/call/list/get/0", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    try {
                        JSONArray array = response.getJSONArray("v");
                        if (array.length() != 0){
                            btnSave.setFocusable(false);
                        }else {
                            btnSave.setFocusable(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {

            }
        });
    }

    /**
     * Reads the current gatekeeper registration state once. Later changes arrive as status
     * broadcasts in EventReceiver, and both paths go through initGk.
     */
    private void getGKStatus() {
        APIRequest.getInstance().RequestPOST("/api/v1/account/gk/status/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getGKStatus..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        // Both status and username must be present; a missing one throws and
                        // leaves the label unchanged.
                        JSONObject v = response.getJSONObject("v");
                        String mstatus = v.getString("status");
                        String musername = v.getString("username");
                        initGk(mstatus, musername);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }


    /**
     * Start of the load chain. The reply is an array of key/value entries, and a toggle row is
     * inflated and added for each entry, so tb_enable ends up referring to the last one. Only an
     * entry keyed enable-h323 sets the checked state and isEnableH323.
     */
    private void getIsEnableH323() {
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/h323enable/get/1/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getIsEnableH323..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject obj = v.getJSONObject(i);
                            View toggle2Layout = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                            TextView textView = toggle2Layout.findViewById(R.id.tb_text);
                            tb_enable = toggle2Layout.findViewById(R.id.tb_show);
                            textView.setText(vTouchApp.getTranslation("Enable H.323") + ":");
                            layout.addView(toggle2Layout);
                            if (obj.getString("k").equals("enable-h323")) {
                                if (obj.getBoolean("v") == true) {
                                    isEnableH323 = true;
                                    tb_enable.setChecked(true);
                                } else {
                                    isEnableH323 = false;
                                    tb_enable.setChecked(false);
                                }
                            }
                        }
                        // After the loop the Register GK row is created once and stored as
                        // tbList[0]. tb must exist before the chain reaches initH323UI, which
                        // reads it without a check.
                        View toggle2Layout = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_2_layout, null);
                        TextView textView = toggle2Layout.findViewById(R.id.tb_text);
                        textView.setText(vTouchApp.getTranslation("Register GK") + ":");
                        tb = toggle2Layout.findViewById(R.id.tb_show);
                        tbList.add(toggle2Layout);
                        layout.addView(toggle2Layout);
                        getZJY_OEMQuery();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * Fills the OEM flags from a key/value array. Unknown keys are skipped, and flags absent from
     * the reply keep their current value, false on the first load.
     */
    private void getZJY_OEMQuery() {
        APIRequest.getInstance().RequestPOST("/api/v1/oem/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJY_OEMQuery..." + response.toString());
                JSONArray v;
                if (Util.isEquals(response)){
                    try {
                        v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++){
                            JSONObject obj = v.getJSONObject(i);
                            String k = obj.getString("k");
                            switch (k){
                                case "enable-zijingcloud":
                                    isUseZJY = obj.getBoolean("v");
                                    break;
                                case "enable-meetime":
                                    isUseYZ = obj.getBoolean("v");
                                    break;
                                case "enable-drpeng":
                                    isUsePBS = obj.getBoolean("v");
                                    break;
                                case "enable-263":
                                    isUse263 = obj.getBoolean("v");
                                    break;
                                case "enable-new-gui":
                                    Log.i(TAG, "enable-new-gui: " + obj.getBoolean("v"));
                                    break;
                            }
                        }
                        // The chain continues only after a parsed, successful reply. A
                        // JSONException or a failed reply ends loading here, so the rows from
                        // initH323UI never appear.
                        getZJYGK_Requset(isUseZJY);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * With isShow true, builds one selector per entry of the mode reply, with options from the
     * entry's c array and the current value from v. With isShow false, adds a single Manual-only
     * selector. Either way getManual_Requset follows, so cvList[0] exists before initH323UI.
     */
    private void getZJYGK_Requset(boolean isShow) {
        APIRequest.getInstance().RequestPOST("/api/v1/account/gk/register/mode/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYGK_Requset...." + response.toString());
                if (Util.isEquals(response)) {
                    if (isShow) {
                        try {
                            JSONArray v = response.getJSONArray("v");
                            for (int i = 0; i < v.length(); i++) {
                                JSONObject obj = v.getJSONObject(i);
                                String curMode;
                                String v1 = obj.getString("v");
                                // Maps the server's mode key to display text. A key other than the
                                // two named ones is passed through getTranslation as it stands.
                                if (obj.getString("v").equals("Manual")) {
                                    curMode = vTouchApp.getTranslation("Manual");
                                    isEnable = vTouchApp.getTranslation("Disabled");
                                } else {
                                    if (obj.getString("v").equals("ZijingCloud")) {
                                        curMode = vTouchApp.getTranslation("ZijingCloud");
                                    } else {
                                        curMode = vTouchApp.getTranslation(v1);
                                    }
                                }
                                JSONArray c = obj.getJSONArray("c");
                                PopWindowViewV4 cv = new PopWindowViewV4(getActivity(), getActivity(), true);
                                cv.setK(obj.getString("k"));
                                // list is replaced for each entry, so with several entries only
                                // the last entry's options remain for the index checks made
                                // elsewhere.
                                list = new ArrayList<>();
                                for (int j = 0; j < c.length(); j++) {
                                    JSONObject obj2 = c.getJSONObject(j);
                                    String o = obj2.getString("o");
                                    // Manual is always offered. Other known keys are offered only
                                    // when their OEM flag is set, and unknown keys are dropped.
                                    // Example: options Manual, cloud and a third key whose flag is
                                    // off give list = [Manual, cloud].
                                    if (obj2.getString("o").equals("Manual")) {
                                        String manual = vTouchApp.getTranslation("Manual");
                                        list.add(manual);
                                    } else {
                                        if (obj2.getString("o").equals("ZijingCloud")) {
                                            if (isUseZJY){
                                                String zjy = vTouchApp.getTranslation("ZijingCloud");
                                                list.add(zjy);
                                            }
                                        } else {
                                            if (obj2.getString("o").equals("meetime")){
                                                if (isUseYZ){
                                                    String yz = vTouchApp.getTranslation("meetime");
                                                    list.add(yz);
                                                }
                                            }else {
                                                if (obj2.getString("o").equals("PengCloud")){
                                                    if (isUsePBS){
                                                        String qp = vTouchApp.getTranslation("PengCloud");
                                                        list.add(qp);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                String l = vTouchApp.getTranslation(obj.getString("l")) + ":";
                                // Shows the label from the entry's l field and the current mode
                                // text; the option list set here is what getText later compares
                                // against.
                                cv.setTextViewText(list, l, curMode);
                                cvList.add(cv);
                                // The selector is also registered in the shared
                                // CollectionUtils.mapCv under its key.
                                CollectionUtils.mapCv.put(obj.getString("k"),cv);
                                cv.setOnChoiceChangeListener(new PopWindowView.OnChoiceChangeListener() {
                                    @Override
                                    public void onChoiceChangeSuccess() {
                                        // Every choice made in the popup lays out the rows again
                                        // through changChoice.
                                        changChoice(cv.getText());
                                    }
                                });
                                // Hidden while H.323 is disabled; changChoice makes it visible
                                // again.
                                if (!isEnableH323) {
                                    cv.setVisibility(View.GONE);
                                }
                                layout.addView(cv);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Fallback selector offering only Manual, registered in the shared map
                        // under gk-mode.
                        PopWindowViewV4 cv = new PopWindowViewV4(getActivity(), getActivity(), true);
                        list = new ArrayList<>();
                        String manual = vTouchApp.getTranslation("Manual");
                        list.add(manual);
                        cv.setTextViewText(list, vTouchApp.getTranslation("Manual"), vTouchApp.getTranslation("Manual"));
                        cvList.add(cv);
                        CollectionUtils.mapCv.put("gk-mode",cv);
                        layout.addView(cv);
                    }
                    getManual_Requset(isShow);
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * Compares the credentials reported by the provisioning status with the authentication info
     * stored on the device. On a match it requests the full configuration. Otherwise it shows the
     * stored pair, marks it as checked through isEqualZjy and shows the invalid-credentials
     * message.
     */
    private void getZJY_Request(String usernmame, String password) {
        APIRequest.getInstance().RequestPOST("/api/v1/account/gk/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYGK_Requset...." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject v = response.getJSONObject("v");
                        zjyUsername = v.getString("username");
                        zjyPwd = v.getString("password");
                        if (usernmame.equals(zjyUsername) && password.equals(zjyPwd)) {
                            getZJYConfigQuery(zjyUsername, zjyPwd);
                        } else {
                            isEqualZjy = true;
                            evList.get(3).setText(zjyUsername);
                            epvList.get(1).setText(zjyPwd);
                            tvList.get(0).setVisibility(View.VISIBLE);
                            tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    private void getManual_Requset(boolean isShow) {
        // The params object is copied through its string form before sending.
        JSONObject jsonObject = HttpParams.send_h323("h323");
        JSONObject json = null;
        try {
            json = new JSONObject(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        APIRequest.getInstance().RequestPOST("/api/v1/account/get/0/", json, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getManual_Requset..." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray v = response.getJSONArray("v");
                        // An empty array means no H.323 account exists, so the rows are built from
                        // empty defaults. Otherwise initViewData loads the first account and
                        // builds them. isExitAcc is set after that build, and initH323UI itself
                        // does not read it.
                        if (v.length() == 0) {
                            Log.d(TAG, "未注册");
                            isExitAcc = false;
                            initH323UI(isShow);
                        } else {
                            initViewData(response, isShow);
                            isExitAcc = true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * Loads the cloud credentials for a screen that opens in cloud mode.
     */
    private void getZJY_Request() {
        APIRequest.getInstance().RequestPOST("/api/v1/account/gk/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJY_Request...." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject v = response.getJSONObject("v");
                        String username = v.getString("username");
                        String pwd = v.getString("password");
                        // Fall back to the stored H.323 account when the cloud account is empty
                        username = "".equals(username) ? "".equals(user) ? username : user : username;
                        pwd = "".equals(pwd) ? "".equals(password) ? pwd : password : pwd;
                        evList.get(3).setText(username);
                        epvList.get(1).setText(pwd);
                        // This test reads the raw reply, not the values after fallback. Without a
                        // stored cloud pair, the device serial, mac and version are fetched so
                        // provisioning can be asked for status; otherwise the displayed pair is
                        // sent for configuration.
                        if (v.getString("username").equals("") || v.getString("password").equals("")) {
                            getSystemInfoQuery();
                        } else {
                            getZJYConfigQuery(evList.get(3).getText(), epvList.get(1).getText());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * Prefills the hidden cloud fields when the screen opens in manual mode. An empty reply value
     * is replaced by the stored value even when that is empty too.
     */
    private void getZJY_Account() {
        APIRequest.getInstance().RequestPOST("/api/v1/account/gk/authentication/info/get/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJY_Account...." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONObject v = response.getJSONObject("v");
                        String name = v.getString("username");
                        String pwd = v.getString("password");
                        name = "".equals(name) ? user : name;
                        pwd = "".equals(pwd) ? password : pwd;
                        evList.get(3).setText(name);
                        epvList.get(1).setText(pwd);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }


    /**
     * Only the password goes through Md5.caseByMd5 and is marked type MD5; the username is put
     * into the XML text as it stands. initZJYUi parses the reply's string form with
     * XML.toJSONObject.
     */
    private void getZJYConfigQuery(String username, String string) {
        String md5 = Md5.caseByMd5(string);
        String getZJY_ConfigRequest = "<provisioning action=\"configuration\">" + "<protocolVersion>1.0</protocolVersion>" + "<authentication>" + "<user>" + username + "</user>" + "<password type=\"MD5\">" + md5 + "</password>" + "</authentication>" + "<deviceInfo>" + "<softwareVersion>2.222.21</softwareVersion>" + "<productName>C9</productName>" + "</deviceInfo>" + "</provisioning>";
        // Posts to the provisioning service on the loopback address, not to the relative API paths
        // used elsewhere.
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", getZJY_ConfigRequest, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYConfigQuery..." + response);
                if (Util.isEquals(response)) {
                    initZJYUi(response.toString(), username, string);
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * Collects sn, mac and sys-version from the key/value array. A key missing from the reply
     * leaves its field unchanged, null on the first run, and string concatenation then writes null
     * into the status request.
     */
    private void getSystemInfoQuery() {
        APIRequest.getInstance().RequestPOST("/api/v1/sysinfo/get/0/", new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getSystemInfoQuery...." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        JSONArray v = response.getJSONArray("v");
                        for (int i = 0; i < v.length(); i++) {
                            JSONObject obj = v.getJSONObject(i);
                            if (obj.getString("k").equals("sn")) {
                                serial = obj.getString("v");
                            } else {
                                if (obj.getString("k").equals("mac")) {
                                    mac = obj.getString("v");
                                } else {
                                    if (obj.getString("k").equals("sys-version")) {
                                        version = obj.getString("v");
                                    }
                                }
                            }
                        }
                        getRegisterQuery(serial,mac,version);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    private void getRegisterQuery(String serial, String mac, String version) {
        // Status request that identifies the device by version, mac and serial; no credentials are
        // sent.
        String GetRegisterRequest_String = "<provisioning action=\"status\">" +
                "<protocolVersion>1.0</protocolVersion>" +
                "<softversion>" + version + "</softversion>" +
                "<mac>" + mac + "</mac>" +
                "<serial>" + serial + "</serial>" +
                "</provisioning>";
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", GetRegisterRequest_String, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getRegisterQuery...." + response.toString());
                if (Util.isEquals(response)) {
                    try {
                        // The reply's string form is parsed as XML, and its root response element
                        // is read.
                        JSONObject xml = XML.toJSONObject(response.toString());
                        Log.d(TAG, xml.toString());
                        JSONObject json = xml.getJSONObject("response");
                        // A result of error stops without any message. With ok, status none shows
                        // the invalid-credentials message only while H.323 is enabled. Any other
                        // ok status that carries both username and password hands them to
                        // getZJY_Request for comparison; without them only the message text
                        // changes, not its visibility.
                        if (json.getString("result").equals("error")) {
                            return;
                        }
                        if (json.getString("result").equals("ok")) {
                            if (json.getString("status").equals("none")) {
                                if (isEnableH323){
                                    tvList.get(0).setVisibility(View.VISIBLE);
                                    tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                                }
                            } else {
                                if (json.has("username") && json.has("password")) {
                                    // These locals shadow the password field, which keeps the
                                    // stored account password.
                                    String username = json.getString("username");
                                    String password = json.getString("password");
                                    getZJY_Request(username, password);
                                } else {
                                    tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    /**
     * The JSONException catch below covers only the copy through the string form; request failures
     * are logged in onFailure.
     */
    private void getManual_Look() {
        JSONObject jsonObject = RequestParams.send_h323("h323");
        try {
            JSONObject json = new JSONObject(jsonObject.toString());
            APIRequest.getInstance().RequestPOST("/api/v1/account/get/0/", json, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    Log.d(TAG, "getManual_Look..." + response.toString());
                    if (Util.isEquals(response)) {
                        // A reply listing an account marks it as existing and gives its oid. The
                        // next AlterManual then edits it instead of adding.
                        JSONArray accounts = response.optJSONArray("v");
                        isExitAcc = accounts != null && accounts.length() > 0;
                        if (isExitAcc) {
                            oid = accounts.optJSONObject(0).optString("oid");
                        }
                    }
                }

                @Override
                public void onFailure(Exception reasonObj) {
                    Log.e(TAG, "onFailure: " + reasonObj.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same configuration request as getZJYConfigQuery, used by Save. The reply is processed only
     * while tb_enable is checked, and initZjyData then either saves the returned configuration or
     * falls back to changeUi.
     */
    private void getZJYSaveRequest(String username, String pwd) {
        String md5 = Md5.caseByMd5(pwd);
        String getZJY_ConfigRequest = "<provisioning action=\"configuration\">" + "<protocolVersion>1.0</protocolVersion>" + "<authentication>" + "<user>" + username + "</user>" + "<password type=\"MD5\">" + md5 + "</password>" + "</authentication>" + "<deviceInfo>" + "<softwareVersion>2.222.21</softwareVersion>" + "<productName>C9</productName>" + "</deviceInfo>" + "</provisioning>";
        APIRequest.getInstance().RequestPOST("http://127.0.0.1:88/api/provisioning", getZJY_ConfigRequest, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "getZJYSaveRequest..." + response);
                if (Util.isEquals(response)) {
                    if (tb_enable.isChecked()) {
                        initZjyData(response.toString(), username, pwd);
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    private void initViewData(JSONObject response, boolean isShow) {
        if (Util.isEquals(response)) {
            try {
                JSONArray v = response.getJSONArray("v");
                // Only the first account is read; the caller passes a reply whose array is
                // non-empty, so index 0 exists. A missing field throws JSONException, which skips
                // initH323UI entirely.
                for (int i = 0; i < 1; i++) {
                    JSONObject obj = v.getJSONObject(i);
                    alias = obj.getString("alias");
                    enabled = obj.getBoolean("enabled");
                    host = obj.getString("host");
                    name = obj.getString("name");
                    timeout = obj.getInt("timeout");
                    password = obj.getString("password");
                    user = obj.getString("user");
                    oid = obj.getString("oid");
                    Log.d(TAG, "initData:  user = " + user);
                }
                initH323UI(isShow);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void initGk(String mstatus, String musername) {
        // AUTO_REGISTRATION is read only for the log line. The username is stored in preferences
        // on every call, before the status is mapped.
        Boolean isregistration = PrefsTool.getBoolean("AUTO_REGISTRATION",false);
        PrefsTool.put("SAVE_CURRENT_ACCOUNT",musername);
        Log.e(TAG, "Status： " + mstatus + " Name：" + musername + " Auto_state:" + isregistration);
        // Maps each known status to its translation, and an empty status shows as Unregistered.
        // Any other string leaves gkStatus, and with it the label, at its previous value, which is
        // null before the first match.
        switch (mstatus) {
            case "Processing":
                gkStatus = vTouchApp.getTranslation("Processing");
                break;
            case "Unregistered":
                gkStatus = vTouchApp.getTranslation("Unregistered");
                break;
            case "Registered":
                gkStatus = vTouchApp.getTranslation("Registered");
                break;
            case "GK invalid or cannot be resolved":
                gkStatus = vTouchApp.getTranslation("GK invalid or cannot be resolved");
                break;
            case "Transport error":
                gkStatus = vTouchApp.getTranslation("Transport error");
                break;
            case "Bad username/password":
                gkStatus = vTouchApp.getTranslation("Bad username/password");
                break;
            case "Duplicate alias":
                gkStatus = vTouchApp.getTranslation("Duplicate alias");
                break;
            case "Registered locally":
                gkStatus = vTouchApp.getTranslation("Registered locally");
                break;
            case "Unregistered by GK":
                gkStatus = vTouchApp.getTranslation("Unregistered by GK");
                break;
            case "":
                gkStatus = vTouchApp.getTranslation("Unregistered");
                break;
        }
        mCurrentState.setText(gkStatus);
    }

    private void initH323UI(boolean isShow) {
        // Runs only at the end of the load chain, after tb and tb_enable are inflated and
        // cvList[0] is built. It appends the remaining rows, and their order fixes the list
        // indexes used everywhere else.
        if (enabled) {
            tb.setChecked(true);
        } else {
            tb.setChecked(false);
        }
        // evList[0..2] and epvList[0] hold the manual account: gatekeeper host, site name (user),
        // site number (alias) and site password.
        NewAccountView acc1 = new NewAccountView(getActivity());
        acc1.setText("GateKeeper:", host);
        acc1.setK("GateKeeper:");
        evList.add(acc1);
        layout.addView(acc1);

        NewAccountView acc2 = new NewAccountView(getActivity());
        acc2.setText("Site Name:", user);
        acc2.setK("Site Name:");
        evList.add(acc2);
        layout.addView(acc2);


        NewAccountView acc3 = new NewAccountView(getActivity());
        acc3.setText("Site Number:", alias);
        acc3.setK("Site Number:");
        evList.add(acc3);
        layout.addView(acc3);


        NewAccountPassView acc4 = new NewAccountPassView(getActivity());
        acc4.setText("Site password:", password);
        acc4.setK("Site password:");
        epvList.add(acc4);
        layout.addView(acc4);

        // evList[3] and epvList[1] hold the cloud credentials. Editing either clears isEqualZjy,
        // so the next Save checks them with provisioning again.
        NewAccountView acc5 = new NewAccountView(getActivity());
        acc5.setInfo("Username:");
        acc5.setK("Username:");
        acc5.setOnTextChangeListener(new NewAccountView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                isEqualZjy = false;
            }
        });
        evList.add(acc5);
        layout.addView(acc5);



        NewAccountPassView acc6 = new NewAccountPassView(getActivity());
        acc6.setInfo("Site password:");
        acc6.setK("Site password:");
        acc6.setOnTextChangeListener(new NewAccountPassView.OnAccountChangeListener() {
            @Override
            public void onCheckedChanged() {
                isEqualZjy = false;
            }
        });
        epvList.add(acc6);
        layout.addView(acc6);


        // tvList[0] is the message row and starts with the translated Disabled text. tvList[1..3]
        // are the gatekeeper, site name and site number status rows, hidden until a configuration
        // arrives.
        ToggleStatusViewV2 acc7 = new ToggleStatusViewV2(getActivity());
        String manualText = vTouchApp.getTranslation("Disabled");
        acc7.setText("Message:", manualText);
        tvList.add(acc7);
        layout.addView(acc7);


        ToggleStatusViewV2 acc8 = new ToggleStatusViewV2(getActivity());
        acc8.setText("Message:", isEnable);
        acc8.setVisibility(View.GONE);
        tvList.add(acc8);
        layout.addView(acc8);

        ToggleStatusViewV2 acc9 = new ToggleStatusViewV2(getActivity());
        acc9.setText("Message:", isEnable);
        acc9.setVisibility(View.GONE);
        tvList.add(acc9);
        layout.addView(acc9);


        ToggleStatusViewV2 acc10 = new ToggleStatusViewV2(getActivity());
        acc10.setText("Message:", isEnable);
        acc10.setVisibility(View.GONE);
        tvList.add(acc10);
        layout.addView(acc10);

        // tbList[1] is the cloud view's Register GK row holding tb1, hidden until initWidget or
        // changChoice shows it.
        View toggle2Layout = LayoutInflater.from(getActivity()).inflate(R.layout.toggle_1_layout, null);
        TextView tbText = toggle2Layout.findViewById(R.id.tb_text);
        tb1 = toggle2Layout.findViewById(R.id.tb_show);
        tbText.setText(vTouchApp.getTranslation("Register GK") + ":");
        toggle2Layout.setVisibility(View.GONE);
        tbList.add(toggle2Layout);
        layout.addView(toggle2Layout);


        // Labels are replaced with translations after creation, while the keys passed to setK
        // above stay untranslated.
        cvList.get(0).setInfo(vTouchApp.getTranslation("Register mode") + ":");
        evList.get(0).setInfo(vTouchApp.getTranslation("Gatekeeper") + ":");
        evList.get(1).setInfo(vTouchApp.getTranslation("Site Name") + ":");
        evList.get(2).setInfo(vTouchApp.getTranslation("Site Number") + ":");
        epvList.get(0).setInfo(vTouchApp.getTranslation("Site Password") + ":");
        evList.get(3).setInfo(vTouchApp.getTranslation("Username") + ":");
        epvList.get(1).setInfo(vTouchApp.getTranslation("Site Password") + ":");


        tvList.get(0).setInfo(vTouchApp.getTranslation("Message") + ":");
        tvList.get(1).setInfo(vTouchApp.getTranslation("Gatekeeper") + ":");
        tvList.get(2).setInfo(vTouchApp.getTranslation("Site Name") + ":");
        tvList.get(3).setInfo(vTouchApp.getTranslation("Site Number") + ":");


        // With H.323 enabled and the full mode list built, the selector's text picks the layout.
        // If it equals list[1], only the cloud fields and message show and the cloud account is
        // loaded; otherwise the manual fields show and the hidden cloud fields are prefilled.
        // Without the mode list only the cloud rows are hidden, and with H.323 disabled every row
        // is hidden.
        if (isEnableH323) {
            if (isShow){
                tb.setChecked(enabled);
                evList.get(0).setText(host);
                evList.get(1).setText(user);
                evList.get(2).setText(alias);
                epvList.get(0).setText(password);
                // list.size() > 1 guards the index, since list may hold Manual alone.
                if (list.size() > 1 && cvList.get(0).getText().equals(list.get(1))) {
                    isCloudMode = true;
                    for (int i = 0; i < 3; i++) {
                        evList.get(i).setVisibility(View.GONE);
                    }
                    epvList.get(0).setVisibility(View.GONE);
                    evList.get(3).setVisibility(View.VISIBLE);
                    epvList.get(1).setVisibility(View.VISIBLE);
                    tvList.get(0).setVisibility(View.VISIBLE);
                    tbList.get(0).setVisibility(View.GONE);
                    getZJY_Request();
                } else {
                    isCloudMode = false;
                    for (int i = 0; i < 3; i++) {
                        evList.get(i).setVisibility(View.VISIBLE);
                    }
                    epvList.get(0).setVisibility(View.VISIBLE);
                    evList.get(3).setVisibility(View.GONE);
                    epvList.get(1).setVisibility(View.GONE);
                    tvList.get(0).setVisibility(View.GONE);
                    tbList.get(0).setVisibility(View.VISIBLE);
                    getZJY_Account();
                }
            }else {
                evList.get(3).setVisibility(View.GONE);
                epvList.get(1).setVisibility(View.GONE);
                tvList.get(0).setVisibility(View.GONE);
            }
        } else {
            hideWidget();
        }


        // A ToggleButton flips its checked state before onClick runs, so checked here means the
        // user just switched it on. The handler restores the old state and leaves the change to
        // EnableDialogTip after confirmation. Example: off, tap, isChecked true, reset to false,
        // then ask to enable.
        tb_enable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tb_enable.isChecked()) {
                    tb_enable.setChecked(false);
                    EnableDialogTip(vTouchApp.getTranslation("Enable H.323") + "?", true);
                } else {
                    tb_enable.setChecked(true);
                    EnableDialogTip(vTouchApp.getTranslation("Disable H.323") + "?", false);
                }
            }
        });
    }

    /**
     * The string is XML converted to JSON. A result of error shows the invalid-credentials
     * message; otherwise the h323 block's gk, extension and loginName fill the rows without
     * forcing the account on.
     */
    private void initZJYUi(String toString, String username, String string) {
        try {
            JSONObject jsonObject = XML.toJSONObject(toString);
            JSONObject response =jsonObject.getJSONObject("response");
            if (response.getString("result").equals("error")){
                tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
                return;
            }
            Log.d(TAG, jsonObject.toString());
            JSONObject configuration = response.getJSONObject("configuration");
            JSONObject h323 = configuration.getJSONObject("h323");
            String host = h323.getString("gk");
            String extension = h323.getString("extension");
            String user = h323.getString("loginName");
            isShowZjy = true;
            initWidget(host, extension, user, username, string,false);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Save-path counterpart of initZJYUi. On error, changeUi clears and disables the manual
     * account. On success, initWidget saves with the account forced on, then the cloud credentials
     * and mode are saved and the success dialog shows, so saveRequesst runs twice on this path.
     */
    private void initZjyData(String toString, String username, String string) {
        try {
            JSONObject jsonObject = XML.toJSONObject(toString);
            JSONObject response =jsonObject.getJSONObject("response");
            if (response.getString("result").equals("error")){
                changeUi(username,string);
                return;
            }
            Log.d(TAG, jsonObject.toString());
            JSONObject configuration = response.getJSONObject("configuration");
            JSONObject h323 = configuration.getJSONObject("h323");
            String host = h323.getString("gk");
            String extension = h323.getString("extension");
            String user = h323.getString("loginName");
            initWidget(host, extension, user, username, string,true);
            AlterZJY();
            saveRequesst();
            SaveDialog(vTouchApp.getTranslation("Save success"));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

    }

    private void initWidget(String host, String extension, String user, String username, String string,boolean isSave) {
        // Compared before epvList[0] is overwritten below, so the old manual password decides tb1.
        // Example: manual password p, cloud password p and tb checked give tb1 checked; any
        // difference unchecks it.
        boolean isAccPwdEqual = epvList.get(0).getText().equals(string);
        tvList.get(1).setText(host);
        tvList.get(2).setText(user);
        tvList.get(3).setText(extension);
        // The provisioned values overwrite the manual fields too, and both password fields get the
        // cloud password, so the manual account saved below carries the cloud configuration.
        evList.get(0).setText(host);
        evList.get(1).setText(user);
        evList.get(2).setText(extension);
        evList.get(3).setText(username);
        epvList.get(0).setText(string);
        epvList.get(1).setText(string);

        if (isAccPwdEqual && tb.isChecked()) {
            tb1.setChecked(true);
        } else {
            tb1.setChecked(false);
        }
        // The status rows and tb1's row show only when both credentials are non-empty; otherwise
        // the message row shows the invalid-credentials text.
        if (!username.equals("") && !string.equals("")) {
            tbList.get(1).setVisibility(View.VISIBLE);
            tvList.get(0).setVisibility(View.GONE);
            tvList.get(1).setVisibility(View.VISIBLE);
            tvList.get(2).setVisibility(View.VISIBLE);
            tvList.get(3).setVisibility(View.VISIBLE);
        } else {
            tbList.get(1).setVisibility(View.GONE);
            tvList.get(0).setVisibility(View.VISIBLE);
            tvList.get(1).setVisibility(View.GONE);
            tvList.get(2).setVisibility(View.GONE);
            tvList.get(3).setVisibility(View.GONE);
            tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
        }

        // Registered after tb1's state is set above, so on the first call that change does not
        // count as a click. A user change sets isClickTb and copies the state into tb, which
        // AlterManual reads.
        tb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                isClickTb = true;
                if (b) {
                    tb.setChecked(true);
                } else {
                    tb.setChecked(false);
                }
            }
        });
        // With isSave true, AlterManual checks tb1 and sends the account as enabled whatever tb
        // shows.
        AlterManual(isSave);
        saveRequesst();
    }

    private void hideWidget() {
        // Hides every dynamic row, including the mode selector. The enable toggle is in none of
        // these lists and stays visible.
        for (int i = 0; i < cvList.size(); i++) {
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


    private void changChoice(String string) {
        // Lays out the rows for the chosen option. The selector is shown first, since it may have
        // been hidden while H.323 was off.
        if (cvList.get(0).getVisibility() == View.GONE) {
            cvList.get(0).setVisibility(View.VISIBLE);
        }

        // Cloud layout. The flag checks run in order and later ones win: isShowZjy shows the
        // status rows, isWrongInfo switches to the error message, and isClickTb or isEqualZjy
        // switch back to the status rows. Example: isWrongInfo and isEqualZjy both true end with
        // the status rows visible.
        if (list.size() > 1 && string.equals(list.get(1))) {
            isCloudMode = true;
            for (int i = 0; i < 3; i++) {
                evList.get(i).setVisibility(View.GONE);
            }
            epvList.get(0).setVisibility(View.GONE);
            evList.get(3).setVisibility(View.VISIBLE);
            epvList.get(1).setVisibility(View.VISIBLE);
            tbList.get(0).setVisibility(View.GONE);
            tvList.get(0).setVisibility(View.VISIBLE);
            if (isShowZjy) {
                tvList.get(1).setVisibility(View.VISIBLE);
                tvList.get(2).setVisibility(View.VISIBLE);
                tvList.get(3).setVisibility(View.VISIBLE);
                tvList.get(0).setVisibility(View.GONE);
                if (tbList.get(1) != null) {
                    tbList.get(1).setVisibility(View.VISIBLE);
                }
            }
            if (isWrongInfo) {
                tvList.get(0).setVisibility(View.VISIBLE);
                tvList.get(1).setVisibility(View.GONE);
                tvList.get(2).setVisibility(View.GONE);
                tvList.get(3).setVisibility(View.GONE);
                if (tbList.get(1) != null) {
                    tbList.get(1).setVisibility(View.GONE);
                }
            }
            if (isClickTb) {
                tvList.get(0).setVisibility(View.GONE);
                tvList.get(1).setVisibility(View.VISIBLE);
                tvList.get(2).setVisibility(View.VISIBLE);
                tvList.get(3).setVisibility(View.VISIBLE);
                if (tbList.get(1) != null) {
                    tbList.get(1).setVisibility(View.VISIBLE);
                }
            }
            if (isEqualZjy){
                tvList.get(0).setVisibility(View.GONE);
                tvList.get(1).setVisibility(View.VISIBLE);
                tvList.get(2).setVisibility(View.VISIBLE);
                tvList.get(3).setVisibility(View.VISIBLE);
                if (tbList.get(1) != null) {
                    tbList.get(1).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Manual layout: the message text returns to Disabled and all cloud status rows and
            // tb1's row are hidden.
            isCloudMode = false;
            for (int i = 0; i < 3; i++) {
                evList.get(i).setVisibility(View.VISIBLE);
            }
            epvList.get(0).setVisibility(View.VISIBLE);
            evList.get(3).setVisibility(View.GONE);
            epvList.get(1).setVisibility(View.GONE);
            tvList.get(0).setVisibility(View.GONE);
            tbList.get(0).setVisibility(View.VISIBLE);

            tvList.get(0).setText(vTouchApp.getTranslation("Disabled"));
            tvList.get(1).setVisibility(View.GONE);
            tvList.get(2).setVisibility(View.GONE);
            tvList.get(3).setVisibility(View.GONE);
            if (tbList.get(1) != null) {
                tbList.get(1).setVisibility(View.GONE);
            }
        }
        // Both layouts end by copying the stored account's user and password into the cloud
        // fields, replacing whatever was typed there.
        evList.get(3).setText(user);
        epvList.get(1).setText(password);
    }

    private void changeUi(String username, String string) {
        // Handles a provisioning error on Save. It keeps the rejected pair in the cloud fields,
        // clears the manual fields and turns tb off, then saves. With tb off, AlterManual skips
        // the empty site name check and sends the account as disabled, and AlterZJY stores the
        // rejected pair.
        isWrongInfo = true;
        evList.get(3).setText(username);
        epvList.get(1).setText(string);
        tvList.get(0).setVisibility(View.VISIBLE);
        tvList.get(0).setText(vTouchApp.getTranslation("Invalid username or password"));
        tvList.get(1).setVisibility(View.GONE);
        tvList.get(2).setVisibility(View.GONE);
        tvList.get(3).setVisibility(View.GONE);
        tb.setChecked(false);
        evList.get(0).setText("");
        evList.get(1).setText("");
        evList.get(2).setText("");
        epvList.get(0).setText("");
        tbList.get(1).setVisibility(View.GONE);
        AlterManual(false);
        AlterZJY();
        saveRequesst();
        SaveDialog(vTouchApp.getTranslation("Invalid username or password"));
    }

    private boolean AlterManual(boolean saveTag) {
        // Reads the manual rows by index: evList[0] gatekeeper, evList[1] site name, evList[2]
        // site number and epvList[0] password.
        String siteNumber = evList.get(2).getText();
        String gatekeeper = evList.get(0).getText();
        String sitePassword = epvList.get(0).getText();
        String siteName = evList.get(1).getText();
        boolean isEnabled = false;
        // A Register GK request with an empty site name is refused before any request is sent. A
        // failure dialog shows, tb is turned off, and false tells the caller to stop.
        if (tb.isChecked() && siteName.equals("")) {
            SaveDialog(vTouchApp.getTranslation("Save Fail"));
            tb.setChecked(false);
            return false;
        }
        // saveTag true forces the account enabled and checks tb1; otherwise tb alone decides.
        if (!saveTag) {
            isEnabled = tb.isChecked();
        } else {
            tb1.setChecked(true);
            isEnabled = true;
        }
        // Two payloads are built, and only the edit payload carries oid. isExitAcc then picks the
        // endpoint and its payload.
        JSONObject jsonObject = RequestParams.send_h323account(isEnabled, gatekeeper, "h323", siteNumber, oid, name, siteName, sitePassword, timeout);
        JSONObject jsonObject1 = RequestParams.send_h323acc(isEnabled, gatekeeper, "h323", siteNumber, name, siteName, sitePassword, timeout);
        Log.d(TAG, jsonObject.toString() + ">>");
        if (isExitAcc) {
            APIRequest.getInstance().RequestPOST("/api/v1/account/edit/", jsonObject, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (Util.isEquals(response)) {
                        Log.d(TAG, "AlterManual..SET_H323ACCOUNT_EDIT..." + response.toString());
                        Log.d(TAG, "oid:" + oid);
                    }
                }

                @Override
                public void onFailure(Exception reasonObj) {
                    Log.e(TAG, "onFailure: " + reasonObj.toString());
                }
            });
        } else {
            APIRequest.getInstance().RequestPOST("/api/v1/account/add/", jsonObject1, new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    if (Util.isEquals(response)) {
                        Log.d(TAG, "AlterManual..SET_H323ACCOUNT_ADD..." + response.toString());
                    } else {
                        if (Util.isInvalid(response)) {
                            SaveDialog(vTouchApp.getTranslation("Save Fail"));
                        }
                    }
                }

                @Override
                public void onFailure(Exception reasonObj) {
                    Log.e(TAG, "onFailure: " + reasonObj.toString());
                }
            });
        }
        // true means a request was sent, not that it succeeded. A rejected add shows Save Fail
        // later from its callback, while a rejected edit is not reported.
        return true;
    }


    /**
     * Sends the cloud username and password from evList[3] and epvList[1]; the reply is only
     * logged.
     */
    private void AlterZJY() {
        JSONObject jsonObject = RequestParams.send_h323Zjyaccount(evList.get(3).getText(), epvList.get(1).getText());
        try {
            JSONObject json = new JSONObject(jsonObject.toString());
            APIRequest.getInstance().RequestPOST("/api/v1/account/gk/authentication/info/set/",json,new OnDisposeDataListener() {
                @Override
                public void onSuccess(JSONObject response) {
                    Log.d(TAG, "SETS_ZJY_GK..." + response.toString());
                }

                @Override
                public void onFailure(Exception reasonObj) {
                    Log.e(TAG, "onFailure: " + reasonObj.toString());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void saveRequesst() {
        // Runs for cvList[0] only. Display text is mapped back to a server key by comparing it
        // with translations: Manual gives Manual, the cloud option gives its untranslated key, and
        // any other option leaves mode empty. The local list shadows the option-list field.
        String mode = "";
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            String k = cvList.get(i).getK();
            if (!cvList.get(i).getText().equals(vTouchApp.getTranslation("Manual"))) {
                if (cvList.get(i).getText().equals(vTouchApp.getTranslation("ZijingCloud"))) {
                    mode = "ZijingCloud";
                }
            }else {
                mode = "Manual";
            }
            JSONObject jsonObject = RequestParams.send_ss(k, mode);
            list.add(jsonObject);
        }
        JSONArray data = new JSONArray(list);
        // Sends the mode as an array holding one key/mode object; a reply judged invalid shows
        // Save Fail.
        APIRequest.getInstance().RequestPOST("/api/v1/account/gk/register/mode/set/", data, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    Log.d(TAG, "saveRequesst...." + response.toString());
                } else {
                    if (Util.isInvalid(response)) {
                        SaveDialog(vTouchApp.getTranslation("Save Fail"));
                    }
                }
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    private void EnableDialogTip(String tip, boolean isEnable) {
        // Builds a Yes/No confirmation. The toggle changes only when Yes is pressed; No just
        // dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogLayout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_reset, null);
        TextView show_tip = dialogLayout.findViewById(R.id.show_tip);
        Button dialog_yes = dialogLayout.findViewById(R.id.default_yes);
        dialog_yes.setText(vTouchApp.getTranslation("Yes"));
        Button dialog_no = dialogLayout.findViewById(R.id.default_no);
        dialog_no.setText(vTouchApp.getTranslation("No"));
        show_tip.setText(tip);
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEnableDialog.dismiss();
                // Enabling lays out the rows for the current choice, posts the preference and
                // clears isH323Close, then saves by mode. For list[0], Manual, the account, a
                // re-read and the mode are sent. For list[1], the cloud option, the credentials
                // and mode are sent, and if no message shows, the status rows display the stored
                // host, user and alias.
                if (isEnable) {
                    changChoice(cvList.get(0).getText());
                    setEnableH323(true);
                    tb_enable.setChecked(true);
                    isH323Close = false;
                    if (cvList.get(0).getText().equals(list.get(0))) {
                        AlterManual(false);
                        getManual_Look();
                        saveRequesst();
                    } else {
                        if (cvList.get(0).getText().equals(list.get(1))) {
                            AlterZJY();
                            saveRequesst();
                            if (tvList.get(0).getVisibility() == View.GONE) {
                                tvList.get(1).setVisibility(View.VISIBLE);
                                tvList.get(2).setVisibility(View.VISIBLE);
                                tvList.get(3).setVisibility(View.VISIBLE);
                                tbList.get(1).setVisibility(View.VISIBLE);
                                tvList.get(1).setText(host);
                                tvList.get(2).setText(user);
                                tvList.get(3).setText(alias);
                            }
                        }
                    }
                } else {
                    // Disabling hides all rows, posts the preference and sets isH323Close, so a
                    // close-fail broadcast can undo the hide.
                    hideWidget();
                    setEnableH323(false);
                    tb_enable.setChecked(false);
                    isH323Close = true;
                }
            }
        });
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEnableDialog.dismiss();
            }
        });
        builder.setView(dialogLayout);
        mEnableDialog = builder.create();
        mEnableDialog.show();
    }

    /**
     * Only logs the reply; the screen follows from the dialog and from the Setting broadcast for
     * Account_h323.
     */
    private void setEnableH323(boolean isEnable) {
        JSONObject jsonObject = RequestParams.enable_h323(isEnable);
        APIRequest.getInstance().RequestPOST("/api/v1/preferences/h323enable/set/", jsonObject, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                Log.d(TAG, "ENABLE_H323_SET..." + response.toString());
            }

            @Override
            public void onFailure(Exception reasonObj) {
                Log.e(TAG, "onFailure: " + reasonObj.toString());
            }
        });
    }

    private void SaveDialog(String toString) {
        // Auto-dismissing notice. new Handler() binds to the calling thread's looper, so this must
        // run on the main thread.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogview = LayoutInflater.from(getActivity()).inflate(R.layout.save_dialog_layout, null);
        TextView textView = dialogview.findViewById(R.id.save_tv);
        textView.setText(toString);
        builder.setView(dialogview);
        mSaveDialog = builder.create();
        // Captured in a final local, so a later call that replaces mSaveDialog does not change
        // which dialog this timer closes.
        final AlertDialog dialog = mSaveDialog;
        // The Runnable runs 1000 ms later and dismisses the dialog created here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 1000);
        mSaveDialog.show();
    }


    /**
     * Receives service events as a JSON string in the jsonObject extra. Setting events for
     * Account_h323 apply enable results, and status events for GK update the label through initGk.
     * Any JSONException, such as a missing key, stops processing of that event.
     */
    public class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonObj = intent.getExtras().getString("jsonObject");
            Log.d(TAG, "jsonObj: " + jsonObj);
            try {
                JSONObject jsonObject = new JSONObject(jsonObj);
                if (jsonObject.getString("e").equals("Setting") && jsonObject.getString("service").equals("Account_h323")) {
                    JSONObject v = jsonObject.getJSONObject("v");
                    // open-success shows the rows for the current choice, close-success hides
                    // them, and close-fail restores them only if this screen had asked to close.
                    // Each result also records IS_SHOW_H323 in preferences.
                    if (v.getString("enable-h323").equals("open-success")) {
                        changChoice(cvList.get(0).getText());
                        tb_enable.setChecked(true);
                        PrefsTool.put("IS_SHOW_H323",true);
                    } else {
                        if (v.getString("enable-h323").equals("close-success")) {
                            hideWidget();
                            tb_enable.setChecked(false);
                            PrefsTool.put("IS_SHOW_H323",false);
                        } else {
                            if (v.getString("enable-h323").equals("close-fail")) {
                                PrefsTool.put("IS_SHOW_H323",true);
                                if (isH323Close) {
                                    changChoice(cvList.get(0).getText());
                                    tb_enable.setChecked(true);
                                }
                            }
                        }
                    }
                }
                // Checked independently of the Setting branch above, on the same parsed event.
                if (jsonObject.getString("e").equals("status")) {
                    Log.e(TAG, "onReceive1: " + jsonObject.getString("service") );
                    if (jsonObject.getString("service").equals("GK")) {
                        JSONObject v = jsonObject.getJSONObject("v");
                        String mstatus = v.getString("status");
                        String musername = v.getString("username");
                        Log.e(TAG, "onReceive: mstatus" + mstatus + "musername" + musername);
                        initGk(mstatus, musername);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
