/*
 * Runs the dial-pad tab for placing calls. Digits from a custom keypad go into a number field, and
 * a protocol label and a rate label decide how the call is placed. At startup it fetches the call
 * preferences, the SIP and H.323 enable flags and the conference lock state from the HTTP API. A
 * broadcast receiver then keeps the labels and the stored flags in step with pushed setting
 * events. Dialing checks the lock, then the current call count, before CallRequest sends
 * "protocol:number" with the rate; two paired toggles switch into a DTMF mode where each key press
 * is sent live.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.common.HttpCommonRequest;
import cn.com.garvozo.c9gui.utils.CollectionUtils;
import cn.com.garvozo.c9gui.utils.LogTool;
import cn.com.garvozo.c9gui.utils.PopWindowToolV3;
import cn.com.garvozo.c9gui.utils.PrefsTool;
import cn.com.garvozo.c9gui.utils.ToastTool;
import cn.com.garvozo.c9gui.utils.Util;
import cn.com.garvozo.c9gui.vTouchApp;
import cn.com.garvozo.c9gui.view.DialLayout;
import cn.com.garvozo.c9gui.view.SuperTextView;

import com.zalmezo.guisdk.http.APIRequest;
import com.zalmezo.guisdk.http.inter.OnDisposeDataListener;
import com.zalmezo.guisdk.other.CustomPop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabCallFragment extends BaseFragment
        implements DialLayout.OnNumberClickListener {

    /**
     * Holds the number being dialed. onViewCreated suppresses the soft keyboard, so input normally
     * comes from the dial layout. In DTMF mode the field is disabled and only shows tones the
     * server confirmed.
     */
    @BindView(R.id.tv_number)
    EditText mEditText;

    @BindView(R.id.dialLayout)
    DialLayout mDial_layout;

    @BindView(R.id.stv_pro)
    SuperTextView mStvPro;

    @BindView(R.id.stv_speed)
    SuperTextView mStvSpeed;

    @BindView(R.id.btn_delete)
    ImageView mDelete;

    @BindView(R.id.iv_keyboard)
    ImageView mKeyBoard;

    @BindView(R.id.ll_dial)
    LinearLayout mLayout_dial;

    /**
     * The two DTMF toggles take turns being visible. Checking this one hides it, shows
     * mTtSendDtmf1 and checks that toggle, while this one stays checked underneath, so
     * onNumberClicked can test this toggle alone.
     */
    @BindView(R.id.bt_send_dtmf)
    ToggleButton mTtSendDtmf;

    @BindView(R.id.bt_send_dtmfs)
    ToggleButton mTtSendDtmf1;

    /**
     * Last protocol token built by getUrl; it keeps its previous value when the label text matches
     * no known protocol.
     */
    private String mPro;
    private String mNumber;
    private String mSpeed;
    private View mContentView;
    CustomPop mCustomPop;

    private List<String> list1, mTvPro;
    /**
     * Entries of the current call list fetched on each dial attempt; its size decides whether a
     * new call is allowed.
     */
    private List<Object> objList;

    /**
     * Set from the lock-status query started in initData. Until that reply arrives it stays false,
     * so dialing is allowed in the meantime.
     */
    private Boolean lockStatus = false;
    /**
     * Registered in onAttach and unregistered in onDetach, so it only updates views while the
     * fragment is attached.
     */
    private EventReceiver mEventReceiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The same instance is kept across attach cycles, so onDetach unregisters the very object
        // that was registered.
        if (mEventReceiver == null) {
            mEventReceiver = new EventReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        if (getActivity() != null) {
            // From Android 13 on, registerReceiver takes an export flag. RECEIVER_NOT_EXPORTED
            // keeps broadcasts from other apps out of this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getActivity().registerReceiver(mEventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                getActivity().registerReceiver(mEventReceiver, filter);
            }
        }

    }

    @Override
    public void onDetach() {
        // Skips unregistering when there is no host activity or no receiver was ever created.
        if (getActivity() != null && mEventReceiver != null) {
            getActivity().unregisterReceiver(mEventReceiver);
        }
        super.onDetach();
    }

    private class EventReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The event payload arrives as a JSON string in the "jsonObject" extra, and initParse
            // does all of the handling.
            Bundle bundle = intent.getExtras();
            String jsonObject = bundle.getString("jsonObject");
            initParse(jsonObject);
            LogTool.d(TAG, "jsonObject:" + jsonObject);
        }
    }

    /**
     * Handles CallOptions, Setting and established_call events.
     */
    private void initParse(String jsonObj) {
        // Dispatches on the event name in "e". A JSONException from any missing field is caught
        // and printed, and it stops the rest of the handling for that event.
        try {
            JSONObject object = new JSONObject(jsonObj);
            if (object.getString("e").equals("CallOptions")) {
                // For CallOptions, "v" is an array of {k, v} pairs. For example,
                // {"k":"call-protocol","v":"h323"} sets the label to "H.323", and a call-rate pair
                // passes its integer through Util.ConversionSpeed. Any other protocol value leaves
                // the label unchanged.
                JSONArray jsonArray = object.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (jsonObject.getString("k").equals("call-protocol")) {
                        if (jsonObject.getString("v").equals("sip")) {
                            mStvPro.setText("SIP");
                        } else if (jsonObject.getString("v").equals("h323")) {
                            mStvPro.setText("H.323");
                        } else if (jsonObject.getString("v").equals("auto")) {
                            mStvPro.setText(vTouchApp.getTranslation("Auto"));
                        }
                    } else if (jsonObject.getString("k").equals("call-rate")) {
                        mStvSpeed.setText(Util.ConversionSpeed(jsonObject.getInt("v")));
                    }
                }
            }
            // SIP enable results: open-success and close-fail keep SIP shown, while close-success
            // hides it. close-success also moves a "SIP" label to "H.323", because SIP can no
            // longer be chosen.
            if (object.getString("e").equals("Setting") &&
                    object.getString("service").equals("Account_sip")) {
                JSONObject jsonObject = object.getJSONObject("v");
                if (jsonObject.getString("enable-sip").equals("open-success")) {
                    PrefsTool.put("IS_SHOW_SIP", true);
                } else if (jsonObject.getString("enable-sip").equals("close-success")) {
                    PrefsTool.put("IS_SHOW_SIP", false);
                    if (mStvPro.getText().toString().equals("SIP")) {
                        mStvPro.setText("H.323");
                    }
                } else if (jsonObject.getString("enable-sip").equals("close-fail")) {
                    PrefsTool.put("IS_SHOW_SIP", true);
                    ToastTool.showToast(getActivity(), vTouchApp.getTranslation("SIP and H.323 cannot be disabled at the same time"));
                }

                // After each result, the stored call_pro preference is dropped and the call
                // preferences are requested again, so the labels are refilled through initType.
                if (PrefsTool.get("call_pro", "") != null) {
                    PrefsTool.remove("call_pro");
                }
                GetChooseRequest();
            }
            // Mirrors the SIP branch for H.323 enable results; close-success moves an "H.323"
            // label to "SIP".
            if (object.getString("e").equals("Setting")
                    && object.getString("service").equals("Account_h323")) {
                JSONObject jsonObject = object.getJSONObject("v");
                if (jsonObject.getString("enable-h323").equals("open-success")) {
                    PrefsTool.put("IS_SHOW_H323", true);
                }
                if (jsonObject.getString("enable-h323").equals("close-success")) {
                    PrefsTool.put("IS_SHOW_H323", false);
                    if (mStvPro.getText().toString().equals("H.323")) {
                        mStvPro.setText("SIP");
                    }
                }
                if (jsonObject.getString("enable-h323").equals("close-fail")) {
                    PrefsTool.put("IS_SHOW_H323", true);
                    ToastTool.showToast(getActivity(), vTouchApp.getTranslation("SIP and H.323 cannot be disabled at the same time"));
                }
                // Reads enable-sip from the same H.323 payload. If that key is absent, getString
                // throws, and the catch skips the cleanup and the re-request below.
                if (jsonObject.getString("enable-sip").equals("close-fail")) {
                    ToastTool.showToast(getActivity(), vTouchApp.getTranslation("SIP and H.323 cannot be disabled at the same time"));
                }

                if (PrefsTool.get("call_pro", "") != null) {
                    PrefsTool.remove("call_pro");
                }
                GetChooseRequest();
            }
            if (object.getString("e").equals("established_call")) {
                object.getString("service").equals("CallCore");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int LayoutInflater() {
        return R.layout.fragment_tab_call;
    }

    @Override
    protected void initData() {
        queryLockConferenceState();
        saveDefaultCall();
        mContentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu, null);
        GetChooseRequest();
        String PRO_S = "/api/v1/preferences/sipenable/get/1/";
        GetProState(PRO_S, "SIP");
        String PRO_H = "/api/v1/preferences/h323enable/get/1/";
        GetProState(PRO_H, "H323");

    }

    /**
     * Restores the number that the dial click saved under CURRENT_CALL_NUMBER and puts the cursor
     * after its last digit. The field is focused and shown even when nothing was saved.
     */
    private void saveDefaultCall() {
        String number = PrefsTool.get("CURRENT_CALL_NUMBER", "");
        LogTool.d(TAG, ">->" + number);
        if (number != null && !number.equals("")) {
            mEditText.setText(number);
            mEditText.setSelection(number.length());
        }
        mEditText.requestFocus();
        mEditText.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogTool.e(TAG, "onDestroy");
    }

    /**
     * Reads protocol enable flags into preferences. state picks which key counts: for example,
     * state "SIP" with the entry {"k":"enable-sip","v":false} stores IS_SHOW_SIP=false, and every
     * other entry is ignored. The reply is used only when Util.isEquals accepts it, and a failure
     * leaves the stored flags as they were.
     */
    private void GetProState(String url, String state) {
        APIRequest.getInstance().RequestPOST(url, new OnDisposeDataListener() {

            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (state.equals("SIP")) {
                                LogTool.d(TAG, "has enable-sip");
                                if (jsonObject.getString("k").equals("enable-sip")) {
                                    if (jsonObject.getBoolean("v")) {
                                        PrefsTool.put("IS_SHOW_SIP", true);
                                    } else {
                                        PrefsTool.put("IS_SHOW_SIP", false);
                                    }
                                }
                            }
                            if (state.equals("H323")) {
                                LogTool.d(TAG, "has enable_h323");
                                if (jsonObject.getString("k").equals("enable-h323")) {
                                    if (jsonObject.getBoolean("v")) {
                                        PrefsTool.put("IS_SHOW_H323", true);
                                    } else {
                                        PrefsTool.put("IS_SHOW_H323", false);
                                    }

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

            }
        });
    }

    /**
     * Fetches the call preferences and hands the reply to initType. Failures are ignored, so the
     * labels keep their current text.
     */
    private void GetChooseRequest() {
        String CHOOSE_URL = "/api/v1/preferences/call/get/0/";
        APIRequest.getInstance().RequestPOST(CHOOSE_URL, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                initType(response);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Fills the labels from the call preferences, unless both label texts are already saved in
     * CollectionUtils.mapStr; in that case the saved texts win on every entry. Trace on an empty
     * map: a call-rate entry sets the rate label, and its watcher stores call_speed. The next
     * call-protocol entry still takes the else branch because call_pro is missing, and from then
     * on both saved texts are used.
     */
    private void initType(JSONObject response) {
        if (Util.isEquals(response)) {
            try {
                JSONArray jsonArray = response.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    String key = jsonObject.getString("k");
                    if (CollectionUtils.mapStr.get("call_speed") != null
                            && CollectionUtils.mapStr.get("call_pro") != null) {
                        mStvPro.setText(CollectionUtils.mapStr.get("call_pro"));
                        mStvSpeed.setText(CollectionUtils.mapStr.get("call_speed"));
                    } else if (key.equals("call-rate")) {
                        mStvSpeed.setText(Util.ConversionSpeed(jsonObject.getInt("v")));
                    } else if (key.equals("call-protocol")) {
                        String callPro = jsonObject.getString("v");
                        switch (callPro) {
                            case "sip":
                                mStvPro.setText("SIP");
                                break;
                            case "h323":
                                mStvPro.setText("H.323");
                                break;
                            case "auto":
                                mStvPro.setText(vTouchApp.getTranslation("Auto"));
                                break;
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {
        mDial_layout.setOnNumberClickListener(this);

        // The two watchers copy each label's text into the shared CollectionUtils.mapStr on every
        // change, whether it comes from the server, a broadcast or a popup. That is what lets
        // initType prefer those values.
        mStvPro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CollectionUtils.mapStr.put("call_pro", mStvPro.getText().toString());
            }
        });

        mStvSpeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CollectionUtils.mapStr.put("call_speed", mStvSpeed.getText().toString());
            }
        });


        // Checking hides the dial controls and the labels, disables and clears the number field,
        // then hands over to the second toggle. Its setChecked(true) fires that toggle's listener,
        // which repeats the same hiding. Unchecking restores every control and re-enables the
        // field.
        mTtSendDtmf.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    mTtSendDtmf.setTextOn("DTMF OFF");
                    mEditText.setEnabled(false);
                    mDelete.setVisibility(View.GONE);
                    mKeyBoard.setVisibility(View.GONE);
                    mLayout_dial.setVisibility(View.GONE);
                    mStvSpeed.setVisibility(View.GONE);
                    mStvPro.setVisibility(View.GONE);
                    mEditText.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mEditText.setText(null);
                    if (mTtSendDtmf1.getVisibility() == View.GONE) {
                        mTtSendDtmf1.setVisibility(View.VISIBLE);
                        mTtSendDtmf.setVisibility(View.GONE);
                        mTtSendDtmf1.setChecked(true);
                    }
                } else {
                    mTtSendDtmf.setTextOff("DTMF ON");
                    mEditText.setBackground(null);
                    mEditText.setText(null);
                    mDelete.setVisibility(View.VISIBLE);
                    mKeyBoard.setVisibility(View.VISIBLE);
                    mLayout_dial.setVisibility(View.VISIBLE);
                    mStvSpeed.setVisibility(View.VISIBLE);
                    mStvPro.setVisibility(View.VISIBLE);
                    mEditText.setEnabled(true);
                }
            }
        });
        // This toggle is the one shown while DTMF mode is on. Checking it hides and clears the
        // same views as the first toggle.
        mTtSendDtmf1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                if (check) {
                    mTtSendDtmf1.setTextOn("DTMF OFF");
                    mEditText.setEnabled(false);
                    mDelete.setVisibility(View.GONE);
                    mKeyBoard.setVisibility(View.GONE);
                    mLayout_dial.setVisibility(View.GONE);
                    mStvSpeed.setVisibility(View.GONE);
                    mStvPro.setVisibility(View.GONE);
                    mEditText.setBackgroundColor(getResources().getColor(R.color.transparent));
                    mEditText.setText(null);
                } else {
                    // When DTMF mode ends, the first toggle is shown again and unchecked. That
                    // setChecked(false) fires the first toggle's own restore branch before the
                    // restore steps below run.
                    if (mTtSendDtmf.getVisibility() == View.GONE) {
                        mTtSendDtmf.setVisibility(View.VISIBLE);
                        mTtSendDtmf1.setVisibility(View.GONE);
                        mTtSendDtmf.setChecked(false);
                    }
                    mTtSendDtmf1.setTextOff("DTMF ON");
                    mEditText.setBackground(null);
                    mEditText.setText(null);
                    mDelete.setVisibility(View.VISIBLE);
                    mKeyBoard.setVisibility(View.VISIBLE);
                    mStvSpeed.setVisibility(View.VISIBLE);
                    mStvPro.setVisibility(View.VISIBLE);
                    mLayout_dial.setVisibility(View.VISIBLE);
                    mEditText.setEnabled(true);
                }
            }
        });
    }

    /**
     * Sends one DTMF tone. The digit is appended to the field only after the server reports
     * success; a failure is logged and nothing is shown.
     */
    public void setSendDTMF(String dtmf) {
        APIRequest.getInstance().SendDTMF(dtmf, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                mEditText.append(dtmf);
            }

            @Override
            public void onFailure(Exception e) {
                LogTool.e(TAG, e.toString());
            }
        });
    }

    @Override
    public void onNumberClicked(String number) {
        // In DTMF mode each digit is sent at once and appended at the end once the send succeeds.
        // Otherwise the digit is inserted at the cursor.
        if (mTtSendDtmf.isChecked()) {
            setSendDTMF(number);
        } else {
            mEditText.getText().insert(mEditText.getSelectionStart(), number);
        }
    }

    /**
     * Builds "protocol:number" from the labels: a "SIP" label with "1234" in the field gives
     * "sip:1234". When the label matches none of the checks, the earlier mPro value is reused,
     * which is null before the first match.
     */
    public String getUrl(){
        if (mStvPro.getText().toString().equals("SIP")) {
            mPro = "sip";
        } else if (mStvPro.getText().toString().equals("H.323")) {
            mPro = "h323";
        } else if (mStvPro.getText().toString().equals(vTouchApp.getTranslation("Auto"))) {
            mPro = "h323";
        }
        return mPro + ":" + mEditText.getText().toString();
    }
    @OnClick({R.id.btn_delete, R.id.iv_keyboard, R.id.ll_dial,
            R.id.stv_pro, R.id.stv_speed, R.id.tv_number})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.stv_pro:
                // Opens a popup listing Util.getPro() options and passes the protocol label as the
                // view it is tied to.
                new PopWindowToolV3(getActivity())
                        .mainPopupWindow(Util.getPro(), vTouchApp.getTranslation("Protocol"), mStvPro);
                break;
            // The isMCU preference chooses which rate list is used, getMcuSp or getIsMcuSp. Both
            // branches compute the same flag before the list is fetched again with it.
            case R.id.stv_speed:
                PopWindowToolV3 toolV3 = new PopWindowToolV3(getActivity());
                // rateNotListed is true when the current rate matches none of the rates in the list
                if (PrefsTool.getBoolean("isMCU", false)) {
                    // The flag starts true and can only turn false. For example, if the label
                    // reads "X" and none of the listed entries equals "X", it stays true and the
                    // list is requested again with true; if any entry matches, it turns false.
                    boolean rateNotListed = true;
                    for (int i = 0; i < Util.getMcuSp(false, mStvSpeed.getText().toString()).size(); i++) {
                        rateNotListed = rateNotListed && !mStvSpeed.getText().toString().equals(Util.getMcuSp(false,
                                mStvSpeed.getText().toString()).get(i));
                    }
                    toolV3.mainPopupWindow(Util.getMcuSp(rateNotListed, mStvSpeed.getText().toString()),
                            vTouchApp.getTranslation("Rate") + ":", mStvSpeed);
                } else {
                    boolean rateNotListed = true;
                    for (int i = 0; i < Util.getIsMcuSp(false, mStvSpeed.getText().toString()).size(); i++) {
                        rateNotListed = rateNotListed && !mStvSpeed.getText().toString().equals(Util.getIsMcuSp(false,
                                mStvSpeed.getText().toString()).get(i));
                    }
                    toolV3.mainPopupWindow(Util.getIsMcuSp(rateNotListed, mStvSpeed.getText().toString()),
                            vTouchApp.getTranslation("Rate") + ":", mStvSpeed);
                }
                break;
            case R.id.iv_keyboard:
                Util.isInputMethod(getActivity());
                break;

            case R.id.ll_dial:
                // A locked conference blocks dialing and shows the querylock string instead.
                if (lockStatus) {
                    Toast.makeText(this.getActivity(), this.getResources().getString(R.string.querylock), Toast.LENGTH_LONG).show();
                } else {
                    mNumber = mEditText.getText().toString();
                    LogTool.d(TAG, ">->" + mNumber);
                    // The number is saved before the empty check, so saveDefaultCall restores
                    // whatever was last tried, including an empty field.
                    PrefsTool.put("CURRENT_CALL_NUMBER", mNumber);
                    if (!mNumber.equals("")) {
                        // The current call list decides what happens. With no calls, the call is
                        // placed. On an MCU, four existing calls still allow a new one, while five
                        // or more show "Maximum number of links exceeded". Without an MCU, any
                        // existing call is refused.
                        HttpCommonRequest.getInstance().callBackListener(new HttpCommonRequest.OnDataListener() {
                            @Override
                            public void onDataJsonObject(JSONObject response) {
                                if (Util.isEquals(response)) {
                                    boolean isMcu = PrefsTool.getBoolean("isMCU", false);
                                    try {
                                        JSONArray jsonArray = response.getJSONArray("v");
                                        objList = new ArrayList<>();
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            objList.add(jsonObject);
                                        }
                                        LogTool.d(TAG, objList.size() + "...." + isMcu);

                                        if (objList.size() == 0) {
                                            CallRequest();
                                        } else {
                                            if (isMcu) {
                                                if (objList.size() >= 5) {
                                                    ToastTool.showToast(getActivity(),
                                                            vTouchApp.getTranslation("Maximum number of links exceeded"));
                                                } else {
                                                    CallRequest();
                                                }
                                            } else {
                                                ToastTool.showToast(getActivity(),
                                                        vTouchApp.getTranslation("Can not make another call"));
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    } else {
                        ToastTool.showToast(getActivity(), vTouchApp.getTranslation("Invalid address"));
                    }
                }
                break;
            case R.id.btn_delete:
                delete();
                break;
            default:
        }
    }

    /**
     * Queries by GET whether the conference is locked and stores the "locked" flag from "v". A
     * response that Util.isEquals rejects is only logged, so lockStatus keeps its previous value.
     */
    private void queryLockConferenceState() {
        String mUrl = "/api/v1/call/conf/getlockstatus/";
        APIRequest.getInstance().RequestGet(mUrl, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (Util.isEquals(response)) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = response.getJSONObject("v");
                        lockStatus = jsonObject.getBoolean("locked");

                        Log.d(TAG, "onSuccess: lockStatus = " + lockStatus);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogTool.e(TAG, response.toString());
                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                LogTool.e(TAG, e.toString());
            }
        });
    }

    /**
     * Asks the server to hang up the call for the given address; both success and failure are
     * ignored.
     */
    public void onHangUp(String mIP) {
        APIRequest.getInstance().HangUp(mIP, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {

            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * Maps the protocol label to "sip", "auto" or "h323"; any other text gives null, which the
     * concatenation writes as "null". The rate label goes through Util.initRate. The progress
     * dialog opens before the request and is dismissed in both callbacks, so it closes whether the
     * call succeeds or fails.
     */
    public void CallRequest() {
        String pros = mStvPro.getText().toString().equals("SIP") ? "sip" :
                mStvPro.getText().toString().equals(vTouchApp.getTranslation("Auto")) ? "auto" :
                        mStvPro.getText().toString().equals("H.323") ? "h323" : null;
        int speeds = Util.initRate(mStvSpeed.getText().toString());
        String call = pros + ":" + mEditText.getText().toString();

        showDialog(call);
        APIRequest.getInstance().setCallH323AndSip(call, speeds, new OnDisposeDataListener() {
            @Override
            public void onSuccess(JSONObject response) {
                dismissDialog();
            }

            @Override
            public void onFailure(Exception e) {
                dismissDialog();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the system keyboard from opening when the number field gains focus. The keyboard
        // icon calls Util.isInputMethod to open an input method on demand.
        mEditText.setShowSoftInputOnFocus(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Deletes the character just before the cursor: "1234" with the cursor at 2 becomes "134". It
     * does nothing when the cursor is at the start or the field is empty.
     */
    private void delete() {
        int selectionStart = mEditText.getSelectionStart();
        if (selectionStart == 0) return;
        String s = mEditText.getText().toString();
        if (TextUtils.isEmpty(s)) {
            return;
        }
        if (!s.equals("")) {
            mEditText.getText().delete(selectionStart - 1, selectionStart);
        }
    }

}
