/*
 * Shows a dial field that doubles as a search box over call history, and places calls through a
 * shared Call request object. Each edit of the field re-queries history with the typed text; the
 * list shows six entries at most until "show more" swaps in the full result. onResume reloads the
 * configured call rate and protocol into the Speed and Pro strings and refreshes history with the
 * last query. Dialing from the field or from a history icon first rejects an offline device or the
 * device's own address, asks for confirmation when the rate is between 1 and 383, and ends in
 * callOutRequest. A broadcast receiver, registered in onViewCreated and removed in onDestroyView,
 * updates rate and protocol or reloads history when web service events arrive.
 */
package cn.com.garvozo.c9gui.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.databinding.FragmentCallBinding;
import cn.com.garvozo.c9gui.legacy.state.CommonState;
import cn.com.garvozo.c9gui.legacy.utils.CloudConferenceUtils;
import cn.com.garvozo.c9gui.legacy.utils.Constants;
import cn.com.garvozo.c9gui.legacy.utils.MixUtils;
import cn.com.garvozo.c9gui.legacy.utils.Prefs;
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils;
import cn.com.garvozo.c9gui.ui.adapter.MenuCallAdapterV2;
import cn.com.garvozo.c9gui.ui.base.BaseFragment;
import cn.com.garvozo.c9gui.view.AddContactsDialog;
import cn.com.garvozo.c9gui.view.CallConfigDialog;
import cn.com.garvozo.c9gui.view.CommonDialog;

import com.google.gson.JsonObject;
import com.zalmezo.conf.asyncevent.NetworkObservable;
import com.zalmezo.conf.data.CallHistoryData;
import com.zalmezo.conf.data.CallListData;
import com.zalmezo.conf.data.NetworkStatus;
import com.zalmezo.conf.request.Call;
import com.zalmezo.conf.request.CallHistory;
import com.zalmezo.utility.Logger;
import com.zalmezo.utility.request.Request;
import com.zalmezo.utility.request.RequestException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentCall extends BaseFragment<FragmentCallBinding> implements View.OnClickListener {
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    protected final Logger log = Logger.get(this);
    /**
     * These are static, so every instance of this fragment shares the same request objects.
     */
    private static final Call call = new Call();
    private static final CallHistory callHistory = new CallHistory();
    /**
     * Holds the complete history result; the temp list below holds the collapsed view of at most
     * six entries.
     */
    private final List<CallHistoryData> mListCallHistory = new ArrayList<>();
    private final List<CallHistoryData> mTempListCallHistory = new ArrayList<>();
    /**
     * Snapshot of the active calls, used only to decide whether a new call may be placed.
     */
    private final List<CallListData> callListDataList = new ArrayList<>();
    private CommonDialog commonDialog;
    /**
     * pendingUrl and pendingRate hold the target for the low-rate confirmation dialog. That
     * dialog's listener is created once, so it must read these fields to dial the latest target.
     */
    private String pendingUrl;
    private int pendingRate;
    /**
     * The last query typed, reused by onResume and by history events so that refreshes keep the
     * current filter.
     */
    private String searchContent = "";
    private int speedCall = 0;
    /**
     * Speed holds the display string from MixUtils.initSpeed and goes back to a number through
     * MixUtils.initRate. Pro holds "auto", "h323" or "sip", and both stay empty until the first
     * choice request succeeds.
     */
    private String Speed = "";
    private String Pro = "";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, "onViewCreated: ");
        Drawable drawable = MyApp.get().getDrawable(R.mipmap.search);
        // setCompoundDrawables draws using the drawable's own bounds, so they are fixed here to 38
        // by 38 pixels before use.
        drawable.setBounds(0, 0, 38, 38);
        binding.menuCallEd.setCompoundDrawables(drawable, null, null, null);
        // Places the cursor after any existing text.
        binding.menuCallEd.setSelection(binding.menuCallEd.getText().toString().length());
        binding.menuCallEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit issues its own history request, and each callback clears and refills
                // both lists.
                searchContent = s.toString();
                Log.i(TAG, "afterTextChanged: " + searchContent);
                getRequestInfo(s.toString());
            }
        });
        binding.llShowMore.setOnClickListener(this);
        binding.btnCall.setOnClickListener(this);
        // Paired with the unregister call in onDestroyView, so every recreated view registers once
        // again.
        RegisterReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests are asynchronous; until the choice callback runs, Speed and Pro keep their
        // previous values.
        getChooseRequest();
        getRequestInfo(searchContent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_show_more:
                //点击加载更多
                Log.d(TAG, "onClick: showMore");
                if (mListCallHistory != null) {
                    // Passing false makes initAdapter call setData with the full list and move
                    // focus to the list.
                    initAdapter(mListCallHistory, false);
                }
                break;
            case R.id.btn_call:
                Log.i(TAG, "onClick: btnCall");
                // The "IPv4" preference holds the localized disconnected message while offline, so
                // an equal string means there is no network.
                if (TextUtils.equals(Prefs.getStr("IPv4", ""), MyApp.get().getString(R.string.main_callfragmnet_disconnected))) {
                    ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                } else if (binding.menuCallEd.getText().toString().trim().isEmpty() || TextUtils.equals(binding.menuCallEd.getText().toString(), Prefs.getStr("IPv4", "")) || TextUtils.equals(binding.menuCallEd.getText().toString(), getIpv6Address())) {
                    ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_invalid));
                } else {
                    // Only the MX build checks for a call in progress before dialing. Other builds
                    // open CallConfigDialog with the typed address, the current rate and the
                    // protocol, and pass it a callback that does nothing.
                    if (Constants.VERSION_PROPERTY.equals("MX")) {
                        //其他视链盒子不需要判断是否存在呼叫
                        getCallList();
                    } else {
                        CallConfigDialog.showDialog(getContext(), binding.menuCallEd.getText().toString(), Speed, Pro, result -> {});
                    }

                }
                break;
        }
    }

    /**
     * Reads v."ipv6-ip" from the network info JSON. It returns an empty string when that info is
     * null, and also when a key is missing, because the JSONException is caught.
     */
    private String getIpv6Address() {
        String ipv6Address = "";
        JSONObject jsonObject = CommonState.getInstance().getNetWorkInfoWithJson();
        if (jsonObject != null) {
            try {
                ipv6Address = jsonObject.getJSONObject("v").getString("ipv6-ip");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ipv6Address;
    }

    public void getRequestInfo(String query) {
        callHistory.get(1, 1000, query, new Request.Callback<List<CallHistoryData>>() {
            @Override
            public void onSuccess(List<CallHistoryData> datas) {
                // Both lists are cleared before the binding check, so a result that arrives after
                // the view is gone leaves them empty.
                mListCallHistory.clear();
                mTempListCallHistory.clear();
                if (binding == null) {
                    log.i("binding is null");
                    return;
                }
                if (datas.size() != 0) {
                    mListCallHistory.addAll(datas);
                }
                // The loop adds an entry while the temp list holds 5 or fewer, so it keeps the
                // first six. With 10 results, six are shown and "show more" appears; with exactly
                // 6, the else branch shows all six and hides the control.
                if (datas.size() > 6) {
                    binding.llShowMore.setVisibility(View.VISIBLE);
                    for (CallHistoryData data : datas) {
                        if (mTempListCallHistory.size() <= (5)) {
                            mTempListCallHistory.add(data);
                        }
                    }
                } else {
                    binding.llShowMore.setVisibility(View.GONE);
                    mTempListCallHistory.addAll(datas);
                }
                initAdapter(mTempListCallHistory, true);
            }

            @Override
            public void onFail(RequestException e) {
                log.e(TAG, "get Call History failed!");
                e.printStackTrace();
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call, rebinding both click listeners. An
     * empty list hides the RecyclerView.
     */
    private void initAdapter(List<CallHistoryData> list, boolean fresh) {
        Log.i(TAG, "initAdapter: list-> " + list.toString());
        if (list.size() == 0) {
            binding.menuCallRv.setVisibility(View.GONE);
        } else {
            binding.menuCallRv.setVisibility(View.VISIBLE);

        }

        MenuCallAdapterV2 menuCallAdapter = new MenuCallAdapterV2(getActivity(), list);
        binding.menuCallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        menuCallAdapter.setHasStableIds(true);
        binding.menuCallRv.setAdapter(menuCallAdapter);
        binding.menuCallRv.setItemAnimator(null);
        menuCallAdapter.setOnItemClickListener((menuCallDataList, position) -> {
            String sip = "";
            int rate;
            String remote = menuCallDataList.get(position).remoteUri;
            if (remote.contains("sip:mcu-")) {
                remote = "sip:" + menuCallDataList.get(position).name + remote.substring(remote.lastIndexOf("@"));
            }
            sip = remote.substring(remote.indexOf(":") + 1);
            rate = menuCallDataList.get(position).bandWidth / 1000;
            String prox = remote.substring(0, remote.indexOf(":"));

            Log.i(TAG, "onItemClick: address = " + remote + " url = " + sip + " Speed = " + Speed + " Pro = " + Pro);
            // The contact dialog gets the configured Speed converted by initRate and the
            // configured Pro, not the entry's bandwidth or scheme.
            int Rate = MixUtils.initRate(Speed);
            AddContactsDialog.showDialog(getActivity(), menuCallDataList.get(position).name, sip, Rate + "kbps", Pro, null);

        });
        menuCallAdapter.setOnIvClickListener((s, rate) -> {
            // Each of these compares the result of CloudConferenceUtils.SubString(s) with one of
            // the device's own addresses.
            boolean isLocalIp = TextUtils.equals(CloudConferenceUtils.SubString(s), Prefs.getStr("IPv4", ""));  //本地ip
            boolean isLocalv6Ip = TextUtils.equals(CloudConferenceUtils.SubString(s), getIpv6Address());  //本地v6ip
            // The offline test compares the "IPv4" preference with MyApp.getString("Network
            // disconnected").
            boolean isNetWork = TextUtils.equals(Prefs.getStr("IPv4", ""), MyApp.getString("Network disconnected"));
            Log.i(TAG, "onIvClick: s = " + s + " Speed: " + rate);
            if (isNetWork) {
                ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_disconnected));
            } else if (isLocalIp) {
                ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_invalid));
            } else if (isLocalv6Ip) {
                ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_invalid));
            } else {
                //速率低于384时先弹窗确认
                if (rate > 0 && rate < 384) {
                    showCommonDialog(s, rate);
                } else {
                    callOutRequest(s, rate);
                }

            }
        });
        // A full "show more" list gets setData and focus, while a fresh collapsed list only
        // notifies the adapter.
        if (!fresh) {
            menuCallAdapter.setData(list);
            binding.menuCallRv.requestFocus();
        } else {
            menuCallAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 获取配置的呼叫速率和呼叫协议
     */
    private void getChooseRequest() {
        call.getCallChoiceInfo(new Request.Callback<List<JsonObject>>() {
            @Override
            public void onSuccess(List<JsonObject> jsonObjects) {
                // Each entry carries a key "k" and a value "v". A call-rate value becomes the
                // Speed display string, and a call-protocol value is copied only when it is auto,
                // h323 or sip, so any other value leaves Pro unchanged.
                for (JsonObject Chooseobject : jsonObjects) {
                    String k = Chooseobject.get("k").getAsString();
                    if (k.equals("call-rate")) {
                        Speed = MixUtils.initSpeed(Chooseobject.get("v").getAsInt());
                    } else if (k.equals("call-protocol")) {
                        switch (Chooseobject.get("v").getAsString()) {
                            case "auto":
                                Pro = "auto";

                                break;
                            case "h323":
                                Pro = "h323";

                                break;
                            case "sip":
                                Pro = "sip";

                                break;
                        }

                    }
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 判断是否存在呼叫
     */
    private void getCallList() {
        Log.i(TAG, "getCallList: ");
        call.getCallingList(new Request.Callback<List<CallListData>>() {
            @Override
            public void onSuccess(List<CallListData> callListData) {
                callListDataList.clear();
                callListDataList.addAll(callListData);
                //无呼叫，再次呼叫
                if (callListDataList.size() == 0) {
                    callOut();
                } else {
                    ToastUtils.ToastNotification(MyApp.get().getString(R.string.main_callfragmnet_anothercall));
                }
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 呼叫点击事件
     */
    private void callOut() {
        int Rate = MixUtils.initRate(Speed);
        final String url = binding.menuCallEd.getText().toString();
        String address = Pro + ":" + url;
        // Repeats the offline and own-IPv4 checks against the field's current text before dialing.
        if (TextUtils.equals(Prefs.getStr("IPv4", ""), MyApp.get().getString(R.string.main_callfragmnet_disconnected))) {
            //网络断开禁止呼叫
            ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_disconnected));
        } else if (url.trim().isEmpty() || TextUtils.equals(binding.menuCallEd.getText().toString(), Prefs.getStr("IPv4", ""))) {
            ToastUtils.ToastError(MyApp.get().getString(R.string.main_callfragmnet_invalid));
        } else {
            if (Rate > 0 && Rate < 384) {
                //速率低于384时先弹窗确认
                showCommonDialog(address, Rate);
            } else {
                callOutRequest(address, Rate);
            }
        }
        // Runs on every branch, including those rejected by a toast.
        Log.i(TAG, "Callout: url = " + url);
    }

    /**
     * The Speed parameter shadows the field of the same name inside this method.
     */
    private void showCommonDialog(String s, final int Speed) {
        // Stored before the dialog is shown, so a dialog that is being reused confirms the newest
        // target.
        pendingUrl = s;
        pendingRate = Speed;
        // The dialog is created once and reused; its buttons dismiss it after dialing or
        // cancelling.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(getActivity(), MyApp.getString("Tip"), MyApp.getString("Rate affects video calls"), v -> {
                switch (v.getId()) {
                    case R.id.btn_confirm:
                        //点击确定，依然呼叫
                        callOutRequest(pendingUrl, pendingRate);
                        commonDialog.dismiss();
                        break;

                    case R.id.btn_cancel:
                        commonDialog.dismiss();
                        break;
                }
            });
        }
        // Avoids calling show on a dialog that is already visible.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }


    public void callOutRequest(String url, int speed) {
        log.d("callOutRequest", ", url: ", url, ", rate: ", speed);
        // When no network status has been published, the own-address check is skipped.
        NetworkStatus networkStatus = NetworkObservable.getInstance().networkStatus.getValue();
        // Refuses any address that CallConfigDialog.containsAddress matches against the device
        // IPv4, or against a non-empty IPv6 address.
        if (networkStatus != null && (CallConfigDialog.containsAddress(url, networkStatus.ip) || (null != networkStatus.ipv6Ip && !networkStatus.ipv6Ip.isEmpty() && CallConfigDialog.containsAddress(url, networkStatus.ipv6Ip)))) {
            log.e("test_a networkStatus.ip:" + networkStatus.ip + " networkStatus.ipv6Ip:" + networkStatus.ipv6Ip);
            ToastUtils.ToastError(R.string.notice_call_local_ip);
            return;
        }
        // The outcome is only logged; no UI changes on success or failure.
        call.dial(url, speed, null, null, new Request.CallbackNoData() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "call success.url-->" + url + ",rate-->" + speed + ".");
            }

            @Override
            public void onFail(RequestException e) {
                e.printStackTrace();
                log.e(e.getMessage());
            }
        });
    }

    /**
     * Events that carry "state" are receipts and are ignored. A CallOptions event from
     * SettingsChanged updates Pro and Speed in the same way as getChooseRequest. History events
     * for an added or removed contact, or a cleared book, reload history with the current filter.
     * A missing "e" or "service" key throws, and the catch ends parsing.
     */
    private void initParse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("state")) {
                //状态回执不处理
            } else {
                if (jsonObject.getString("e").equals("CallOptions") &&
                        jsonObject.getString("service").equals("SettingsChanged")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("v");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(j);
                        if (jsonObject1.getString("k").equals("call-protocol")) {
                            if (jsonObject1.getString("v").equals("sip")) {
                                Pro = "sip";

                            } else if (jsonObject1.getString("v").equals("h323")) {
                                Pro = "h323";

                            } else if (jsonObject1.getString("v").equals("auto")) {
                                Pro = "auto";

                            }
                        } else if (jsonObject1.getString("k").equals("call-rate")) {
                            //呼叫速率
                            Speed = MixUtils.initSpeed(jsonObject1.getInt("v"));
                        }
                    }
                }

                // Checked separately from the settings branch above, on the same event.
                if (jsonObject.getString("service").equals("History")) {
                    if (jsonObject.getString("e").equals("contact_added") ||
                            jsonObject.getString("e").equals("contact_removed") ||
                            jsonObject.getString("e").equals("book_cleared")) {
                        getRequestInfo(searchContent);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void RegisterReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.garvozo.webservice.Event"); //接收到事件
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    // 接收广播
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String service = bundle.getString("service");
            // Packetloss events are dropped early; every other event passes its "jsonObject" extra
            // to initParse.
            if (TextUtils.equals(service, "Packetloss")) {
                return;
            }
            String response = bundle.getString("jsonObject");
            initParse(response);
        }
    };
}
