/*
 * Shows the locally stored contacts and lets the user search, add, edit, delete and dial them.
 * Typed text goes into searchText, whose observer asks the view model to search. The view model's
 * two observed lists, the full list and the search results, both feed one adapter, and the one
 * that reaches it depends on whether the search box is empty. A dial tap first rejects the case
 * where there is no connection or the contact's address is the device's own, then asks for the
 * active calls, and dials only when there are none. Speed and Pro hold the default call rate and
 * protocol for new contacts; they are loaded in initData and kept current by a broadcast receiver
 * that is registered on resume and released in onDestroy.
 */
package cn.com.garvozo.gui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.adapter.LocalContactAdapter;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.fragment.data.ContactData;
import cn.com.garvozo.gui.fragment.data.DebounceLiveData;
import cn.com.garvozo.gui.fragment.viewmodel.LocalContactListViewModel;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.AddContactsDialog;
import cn.com.garvozo.gui.view.CommonDialog;
import cn.com.garvozo.gui.view.DelContactsDialog;
import cn.com.garvozo.gui.view.EditContactsDialog;
import cn.com.garvozo.gui.view.ZNEditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人界面
 */
public class LocalContactFragment extends BaseFragment {

    private static final String TAG = "LocalContactFragment";

    private RecyclerView list;

    /**
     * Set in onAttach and used as the context for the adapter and the layout manager and for
     * registering the receiver; it stays null until the fragment is attached, which is why the
     * receiver code checks it.
     */
    private Activity mActivity;
    private LinearLayoutManager layoutManager;

    private LocalContactAdapter localContactAdapter;

    private LocalContactListViewModel localContactListViewModel;

    private Button add_contact, edit_contact;

    private ZNEditText search;

    /**
     * Written on every edit of the search box; its observer forwards each value to the view
     * model's search.
     */
    private final DebounceLiveData<String> searchText = new DebounceLiveData<>();
    /**
     * Starts false and is flipped by the edit button; the contact-list observer forces it back to
     * false when the list becomes empty.
     */
    private final MutableLiveData<Boolean> editMode = new MutableLiveData<>(false);

    /**
     * Defaults passed to the add-contact dialog. getChooseRequest and SettingsChanged broadcasts
     * overwrite them: Speed with text from MixUtils.initSpeed, and Pro only with "sip", "h323" or
     * "auto".
     */
    private String Speed = "",
            Pro = "sip";

    /**
     * Rebuilt on each call-list response; only its size is read, to decide whether a call is
     * already running.
     */
    private List<Object> objList;
    /**
     * Low-rate confirmation dialog, kept in a field so that showCommonDialog can tell whether one
     * is already open.
     */
    private CommonDialog commonDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }


    @Override
    public View initView(LayoutInflater mInflater) {
        View view = mInflater.inflate(R.layout.fragment_local_contact, null);
        localContactListViewModel = viewModelProvider.get(LocalContactListViewModel.class);
        localContactAdapter = new LocalContactAdapter(mActivity);
        layoutManager = new LinearLayoutManager(mActivity);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(localContactAdapter);

        // Starts the adapter in non-edit mode, matching the initial false of editMode.
        localContactAdapter.clickListener(false);
        localContactAdapter.notifyDataSetChanged();

        search = view.findViewById(R.id.search);
        search.setFocusableInTouchMode(true);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box also reloads the full list, because the contact-list observer only
            // hands its list to the adapter while the search text is empty.
            @Override
            public void afterTextChanged(Editable s) {
                searchText.setValue(s.toString());
                if (s.length() == 0){
                    localContactListViewModel.update();
                }
            }
        });
        searchText.observe(getViewLifecycleOwner(), str -> {
            Log.i(TAG, "searchText: " + str);
            localContactListViewModel.search(str);
        });

        // edit_contact is assigned further down this method; this observer reads it only when it
        // is called back, not during the observe call.
        editMode.observe(getViewLifecycleOwner(), bool -> {
            Log.i(TAG, "editMode: " + bool);
            if (bool) {
                edit_contact.setText(MyApp.get().getString(R.string.exit_edit));
            } else {
                edit_contact.setText(MyApp.get().getString(R.string.edit));
            }
        });

        // A non-empty list shows the edit button. An empty one hides it and turns edit mode off,
        // both in editMode and in the adapter, so an emptied list never leaves the adapter in edit
        // mode. While a search is typed, the list is not given to the adapter, so search results
        // stay on screen.
        localContactListViewModel.contactList.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                for (ContactData data : list) {
                    Log.i(TAG, "contactList.data: " + data.toString());
                }
                edit_contact.setVisibility(View.VISIBLE);
            } else {// 没有数据  更新编辑状态
                edit_contact.setVisibility(View.INVISIBLE);
                editMode.setValue(false);
                localContactAdapter.clickListener(false);
            }
            if (search.getText().toString().isEmpty()) {
                localContactAdapter.setList(list);
                localContactAdapter.notifyDataSetChanged();
            }
        });

        // The mirror of the contact-list observer: search results reach the adapter only while the
        // search box holds text, so the two lists never replace each other out of turn.
        localContactListViewModel.searchContactList.observe(getViewLifecycleOwner(), list -> {
            if (list != null && list.size() > 0) {
                for (ContactData data : list) {
                    Log.i(TAG, "searchContactList.data: " + data.toString());
                }
            }
            if (!search.getText().toString().isEmpty()) {
                localContactAdapter.setList(list);
                localContactAdapter.notifyDataSetChanged();
            }
        });

        add_contact = view.findViewById(R.id.add_contact);
        add_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "add contact: Pro = " + Pro + " Speed = " + Speed);

                // Opens with an empty name and address and the current default rate and protocol;
                // a successful save reloads the list.
                AddContactsDialog.showDialog(requireActivity(), "", "", Speed, Pro, success -> {
                    if (success) {
                        localContactListViewModel.update();
                    }
                });
            }
        });
        edit_contact = view.findViewById(R.id.edit_contact);
        edit_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "edit contact: ");
                // editMode is only ever set to non-null booleans, starting with false, so unboxing
                // here cannot fail; the adapter is switched to the new mode and redrawn.
                boolean oldValue = editMode.getValue();
                editMode.setValue(!oldValue);
                localContactAdapter.clickListener(editMode.getValue());
                localContactAdapter.notifyDataSetChanged();

            }
        });

        // bl chooses the action: true opens the edit dialog filled with the contact's values,
        // false opens the delete dialog. Either one reloads the list when it succeeds.
        localContactAdapter.setOnIvClickListener(new LocalContactAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<ContactData> mList, int position, boolean bl) {
                Log.i(TAG, "localContactAdapter.onIvClick: " +
                        "uri = " + mList.get(position).url + " bw: " + mList.get(position).bandwidth + " tags: " + mList.get(position).pro);
                if (bl) {
                    // A contact with no stored protocol is edited as SIP, the same rule callOut
                    // uses when dialling.
                    String pro = mList.get(position).pro;
                    if (pro.isEmpty())
                        pro = "sip";
                    String id = mList.get(position).id;
                    String contactName = mList.get(position).name;
                    String contactIP = mList.get(position).url;
                    // The stored integer bandwidth is turned into the same text form of rate that
                    // the Speed field holds.
                    String speed = MixUtils.initSpeed(mList.get(position).bandwidth);
                    EditContactsDialog.showDialog(getContext(), id, contactName, contactIP, speed, pro, success -> {
                        if (success) {
                            localContactListViewModel.update();
                        }
                    });
                } else {
                    DelContactsDialog.showDialog(getContext(), mList.get(position).id, success -> {
                        if (success) {
                            localContactListViewModel.update();
                        }
                    });
                }
            }
        });

        localContactAdapter.setOnCallClickListener(new LocalContactAdapter.MyCallClickListener() {
            @Override
            public void onCallClick(List<ContactData> mList, int position) {
                Log.i(TAG, "onCallClick: " + "url = " + mList.get(position).url + " name = " + mList.get(position).name);
                // The checks run in order. If the stored IPv4 value equals the disconnected
                // message, an error toast is shown. If the contact's address equals the device's
                // own IPv4 or IPv6 address, an invalid-address toast is shown. Otherwise
                // getCallList decides whether to dial.
                if (TextUtils.equals(Prefs.getStr("IPv4", ""), MyApp.get().getString(R.string.main_callfragmnet_disconnected))) {
                    ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                } else if (TextUtils.equals(mList.get(position).url, Prefs.getStr("IPv4", ""))
                        || TextUtils.equals(mList.get(position).url, ipv6Address())) {
                    ToastUtils.ToastError(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_invalid));
                } else {
                    getCallList(mList.get(position));
                }
            }
        });

        return view;
    }

    @Override
    public void initData() {
        // Loads the contacts and fetches the default call rate and protocol used by the
        // add-contact dialog.
        Log.i(TAG, "initData: ");
        localContactListViewModel.update();
        getChooseRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered on the first resume and unregistered only in onDestroy.
        // isRegister records that it must be released.
        registerReceiver();
        Log.i(TAG, "onResume: ");
    }

    @Override
    public void onDestroy() {
        // Unregisters only when registerReceiver actually registered the receiver, then clears the
        // flag so that a later registration is allowed.
        if (mActivity != null && isRegister) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
            isRegister = false;
        }
        super.onDestroy();
    }

    /**
     * Returns the "ipv6-ip" value under "v" in the network info, or "" when there is no info or a
     * key is missing. Because the result is "" in those cases, a contact whose address is empty
     * matches it and is rejected as invalid.
     */
    private String ipv6Address() {
        JSONObject jobj = CommonState.getInstance().getNetWorkInfoWithJson();
        if (null != jobj) {
            try {
                return jobj.getJSONObject("v").getString("ipv6-ip");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Reads the call preferences as a list of k/v items. "call-rate" sets Speed and
     * "call-protocol" sets Pro; any other protocol value leaves Pro unchanged. A JSON error stops
     * the loop at the failing item but keeps the values already read, and a response that fails
     * MixUtils.isEquals changes nothing.
     */
    private void getChooseRequest() {

        JsonObjectRequest CallRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/preferences/call/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "GET_CALLCHOOSE:" + response.toString());
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONArray v = response.getJSONArray("v");
                                for (int i = 0; i < v.length(); i++) {
                                    JSONObject obj = v.getJSONObject(i);
                                    String o = obj.getString("k");

                                    if (o.equals("call-rate")) {

                                        int res = obj.getInt("v");
                                        Speed = MixUtils.initSpeed(res);

                                    } else if (o.equals("call-protocol")) {
                                        String pro = obj.getString("v");
                                        //sip ... h323 ... auto
                                        switch (pro) {
                                            case "sip":
                                                Pro = "sip";
                                                break;
                                            case "h323":
                                                Pro = "h323";
                                                break;
                                            case "auto":
                                                Pro = "auto";
                                                break;
                                        }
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
                Log.e(TAG, error.toString());
            }
        });
        //设置超时时间
        int socketTimeout = 500000;//请求时间
        // A single retry with a backoff multiplier of 1.0 lets Volley's second attempt wait 500000
        // + 500000 × 1.0 = 1000000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        CallRequest.setRetryPolicy(policy);
        MyApp.getInstance().getRequest().add(CallRequest);
    }

    private void getCallList(ContactData cData) {
        // Asks for the active calls before dialling, so that a tap during a running call only
        // shows a notice.
        JsonObjectRequest CallRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getCallList: " + response.toString());
                        if (MixUtils.isEquals(response)) {
                            try {
                                JSONArray v = response.getJSONArray("v");

                                objList = new ArrayList<>();
                                for (int i = 0; i < v.length(); i++) {
                                    JSONObject obj = v.getJSONObject(i);
                                    objList.add(obj);
                                }
                                // No entries in "v" means no call is running. A response that
                                // fails MixUtils.isEquals or has broken JSON neither dials nor
                                // shows a notice.
                                if (objList.size() == 0) {
                                    // no active call, dial out
                                    callOut(cData);
                                } else {
                                    // another call is in progress
                                    ToastUtils.ToastNotification(getActivity(), MyApp.get().getString(R.string.main_callfragmnet_anothercall));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/call/list/get/0" + "\n onErrorResponse:" + error);
            }
        });

        // Unlike getChooseRequest, this request keeps the queue's default retry policy.
        MyApp.getInstance().getRequest().add(CallRequest);
    }

    private void callOut(ContactData data) {
        // Saves the dialled address under "main_url" before the request is sent, whether the call
        // goes ahead or waits on the low-rate dialog.
        Prefs.commitStr("main_url", data.url);
        String pro = data.pro;
        // A contact with no stored protocol is dialled as SIP.
        if (pro.isEmpty())
            pro = "sip";
        int mSpeed = data.bandwidth;
        // The dial target is the protocol and the address joined by a colon, for example "sip:"
        // followed by the contact's stored address.
        String url = pro + ":" + data.url;

        Log.i(TAG, "callOut: url = " + url + " mSpeed = " + mSpeed);
        // Rates from 1 to 383 need confirmation first: a bandwidth of 256 opens the dialog, while
        // 512 or 0 dials at once.
        if (mSpeed > 0 && mSpeed < 384) {
            showCommonDialog(url, mSpeed);
        } else {
            callOutRequest(url, mSpeed);
        }
    }

    private void showCommonDialog(final String url, final int mSpeed) {
        // A dialog already open is kept, so repeated taps do not stack dialogs; otherwise it is
        // built for this contact's address and rate.
        if (null == commonDialog || !commonDialog.isShowing()) {
            commonDialog = new CommonDialog(getActivity(), MyApp.get().getString(R.string.live_activity_tip), MyApp.get().getString(R.string.main_callfragmnet_lowrate), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.btn_cancel) {
                        commonDialog.dismiss();
                    } else if (v.getId() == R.id.btn_confirm) {
                        // The confirm button dials with the url and rate captured when this dialog
                        // was built, then closes it.
                        callOutRequest(url, mSpeed);
                        commonDialog.dismiss();
                    }
                }
            });
        }
        // Also covers a dialog that was built earlier but has since been dismissed: it is rebuilt
        // above and then shown here.
        if (!commonDialog.isShowing())
            commonDialog.show();
    }

    private void callOutRequest(String data, int mSpeed) {
        // The request body comes from HttpParams.call_dial. The response and any error are only
        // logged, so the user gets no feedback from this screen.
        JSONObject CallObj = HttpParams.call_dial(data, mSpeed);
        Log.d(TAG, "callOutRequest: object：" + CallObj);

        JsonObjectRequest CallRequest = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/call/dial/", CallObj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "onResponse:     DIAL：" + response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error);

            }
        });
        MyApp.getInstance().getRequest().add(CallRequest);
    }

    /**
     * Registers only once the activity is attached and only when not already registered, so
     * repeated resumes do not register the receiver twice.
     */
    private void registerReceiver() {
        String webEvent = "cn.com.garvozo.c9gui.webservice.Event";
        IntentFilter filter = new IntentFilter();
        filter.addAction(webEvent);
        if (mActivity != null && !isRegister) {
            mActivity.registerReceiver(mBroadcastReceiver, filter);
            isRegister = true;
        }
    }

    /**
     * True between a successful registerReceiver and the unregister in onDestroy.
     */
    private boolean isRegister = false;
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String json = "jsonObject";
                String ser = "service";
                Bundle bundle = intent.getExtras();
                // Packet-loss events are dropped before the JSON payload is parsed.
                String b = bundle.getString(ser);
                if (TextUtils.equals(b, "Packetloss")) {// 丢包率
                    return;
                }
                String receive = bundle.getString(json);
                try {
                    JSONObject obj = new JSONObject(receive);
                    // Payloads that carry a "state" key are ignored.
                    if (obj.has("state")) {
                        return;
                    }
                    // A contact change from ContactCore reloads the list. If "e" or "service" is
                    // missing, a JSONException skips every later check for that broadcast.
                    if (obj.getString("e").equals("contact") && obj.getString("service").equals("ContactCore")) {
                        JSONObject s_v = obj.getJSONObject("v");
                        Log.d(TAG, "contact: " + s_v.getString("contact"));
                        localContactListViewModel.update();
                    }

                    // This check is a separate if, not an else-if, so one payload is tested
                    // against both events. Settings changes update Pro and Speed by the same rules
                    // as getChooseRequest.
                    if (obj.getString("e").equals("CallOptions") && obj.getString("service").equals("SettingsChanged")) {

                        JSONArray array = obj.getJSONArray("v");
                        for (int l = 0; l < array.length(); l++) {
                            JSONObject message = array.getJSONObject(l);
                            if (message.getString("k").equals("call-protocol")) {
                                if (message.getString("v").equals("sip")) {
                                    Pro = "sip";
                                } else if (message.getString("v").equals("h323")) {
                                    Pro = "h323";
                                } else if (message.getString("v").equals("auto")) {
                                    Pro = "auto";
                                }
                            } else if (message.getString("k").equals("call-rate")) {
                                Speed = MixUtils.initSpeed(message.getInt("v"));
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };

}
