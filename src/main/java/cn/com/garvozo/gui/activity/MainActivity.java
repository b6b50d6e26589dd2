/*
 * Hosts the main screen: a ViewPager with four fragments (call, contacts, conference, conference
 * list) driven by four tab views. A click or a focus change on a tab switches the page, and
 * onPageSelected marks the matching tab as selected. The contacts slot swaps between a local
 * contacts fragment and FragmentContacts as AccountManager reports the login state. initData asks
 * the server for standby status and resumes when it is in standby on DMIC or WiFi-Direct. onResume
 * opens call dialogs from intent extras or, when returning from ConferenceControlActivity, checks
 * the call list. The back view is forwarded to the registered KeyEventListeners.
 */
package cn.com.garvozo.gui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.c9gui.ui.adapter.MainActivityAdapter;
import cn.com.garvozo.gui.base.BaseActivity;
import cn.com.garvozo.gui.fragment.FragmentCall;
import cn.com.garvozo.gui.fragment.FragmentConference;
import cn.com.garvozo.gui.fragment.FragmentConferenceList;
import cn.com.garvozo.gui.fragment.FragmentContacts;
import cn.com.garvozo.gui.fragment.LocalContactFragment;
import cn.com.garvozo.gui.inter.Callback;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.RequestManager;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.view.CallInDialog;
import cn.com.garvozo.gui.view.CallOutDialog;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener, ViewPager.OnPageChangeListener {
    private static final String TAG = "MainActivity";
    private FragmentTransaction transaction;
    /**
     * This same list instance is handed to the adapter. Its order must match the FRAGMENT_*
     * constants, and slot FRAGMENT_CONTACTS is replaced when the login state changes.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainActivityAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * These are both pager positions and indexes into fragments.
     */
    public final static int FRAGMENT_CALL = 0;
    public final static int FRAGMENT_CONTACTS = 1;
    public final static int FRAGMENT_CONFERENCE = 2;
    public final static int FRAGMENT_CONFERENCE_LIST = 3;
    private FragmentCall mCallFragment;
    private FragmentContacts mAddressFragment;
    private FragmentConference mConferenceFragment;
    private FragmentConferenceList mConferenceListFragment;
    /**
     * Kept in a field so the contacts slot can be put back when the account logs out.
     */
    private LocalContactFragment localContactFragment;

    private ScaleLayoutLayout ll_call, ll_conference, ll_conference_list, ll_address;
    private LinearLayout ll_back;
    /**
     * At most one of each dialog is held; both are dismissed and dropped in onStop.
     */
    private CallInDialog callInDialog;
    private CallOutDialog callOutDialog;

    @Override
    protected int onLayoutView() {
        return R.layout.activity_main_vilin;
    }

    @Override
    protected void initView() {
        Log.i(TAG, "initView: ");
        mViewPager = findViewById(R.id.main_viewpager);
        // With four pages, a limit of 3 on each side means that from any page the other three are
        // in range, so no fragment is destroyed while paging.
        mViewPager.setOffscreenPageLimit(3);
        ll_call = findViewById(R.id.ll_call);
        ll_conference = findViewById(R.id.ll_conference);
        ll_conference_list = findViewById(R.id.ll_conference_list);
        ll_address = findViewById(R.id.ll_address);
        ll_back = findViewById(R.id.ll_back);
        // Must come after the findViewById calls, because initFragment marks ll_call as selected.
        initFragment();
    }

    private void initFragment() {
        // Clearing first keeps the list at exactly four entries if this runs again; otherwise
        // indexes would no longer match the FRAGMENT_* constants.
        if (!fragments.isEmpty()) {
            fragments.clear();
        }
        transaction = this.getSupportFragmentManager().beginTransaction();
        mCallFragment = new FragmentCall();
        localContactFragment = new LocalContactFragment();
        mConferenceFragment = new FragmentConference();
        mConferenceListFragment = new FragmentConferenceList();
        fragments.add(mCallFragment);
        fragments.add(localContactFragment);
        fragments.add(mConferenceFragment);
        fragments.add(mConferenceListFragment);
        transaction.commitAllowingStateLoss();
        // The adapter receives the list itself, so the later fragments.set calls change what it
        // serves.
        mAdapter = new MainActivityAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(FRAGMENT_CALL);
        // The pager is already at item 0, so setCurrentItem(FRAGMENT_CALL) does not call
        // onPageSelected. The first tab is therefore selected by hand.
        ll_call.setSelected(true);
    }

    @Override
    protected void initData() {
        Log.i(TAG, "initData: ");
        // Asynchronous: the response arrives later on the request queue's callback.
        getStandbyStatus();
        AccountManager accountManager = AccountManager.getInstance();
        // Bound to this activity's lifecycle. LiveData delivers the latest account value once the
        // activity is started, so the contacts slot is set right away and again on every change.
        accountManager.observeAccount(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                Log.i(TAG, "onChanged: isLogin = " + accountInfo.isLogin());
                if (accountInfo.isLogin()) {
                    // FragmentContacts is created once and reused across logout and login cycles.
                    if (mAddressFragment == null) {
                        mAddressFragment = new FragmentContacts();
                    }
                    fragments.set(FRAGMENT_CONTACTS, mAddressFragment);
                } else {
                    fragments.set(FRAGMENT_CONTACTS, localContactFragment);
                }

                // Passes the list again and notifies the pager that slot FRAGMENT_CONTACTS may now
                // hold a different fragment.
                mAdapter.setList(fragments);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initListener() {
        // Focus alone switches pages, so moving focus across the tabs changes the page without a
        // click.
        ll_call.setOnFocusChangeListener(MainActivity.this);
        ll_address.setOnFocusChangeListener(MainActivity.this);
        ll_conference.setOnFocusChangeListener(MainActivity.this);
        ll_conference_list.setOnFocusChangeListener(MainActivity.this);
        ll_call.setOnClickListener(MainActivity.this);
        ll_address.setOnClickListener(MainActivity.this);
        ll_conference.setOnClickListener(MainActivity.this);
        ll_conference_list.setOnClickListener(MainActivity.this);
        // The back view gets only a click listener, so focusing it changes no page.
        ll_back.setOnClickListener(MainActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // Resets the Prefs value "initData_MEETING_TIME" to 0 on every resume.
        Prefs.commitInt("initData_MEETING_TIME", 0);
        //来电
        Intent intent = getIntent();
        if (intent.hasExtra("calling_state")) {
            String stringExtra = intent.getStringExtra("calling_state");
            // "Called" shows the incoming dialog with uri and id, and "Ringing" shows the outgoing
            // dialog with uri; a visible dialog of the same kind is dismissed first, so only one
            // is shown.
            if (TextUtils.equals(stringExtra, "Called")) {
                String id = intent.getStringExtra("id");
                String uri = intent.getStringExtra("uri");
                if (callInDialog != null && callInDialog.isShowing()) {
                    callInDialog.dismiss();
                    callInDialog = null;
                }
                callInDialog = new CallInDialog(this);
                callInDialog.show(uri, id);
            } else if (TextUtils.equals(stringExtra, "Ringing")) {
                String uri = intent.getStringExtra("uri");
                if (callOutDialog != null && callOutDialog.isShowing()) {
                    callOutDialog.dismiss();
                    callOutDialog = null;
                }
                callOutDialog = new CallOutDialog(this);
                callOutDialog.show(uri);
            }
            // Removing the extra stops a later resume with the same intent from opening the dialog
            // again.
            intent.removeExtra("calling_state");//移除calling_state值
        } else {
            // Only a return marked with "ConferenceControlActivity" triggers the call-list check,
            // and the marker is removed right after so the next resume does not repeat it.
            if (TextUtils.equals(getIntent().getStringExtra("extra"), "ConferenceControlActivity")) {
                getCallList();
            }
            intent.removeExtra("extra");//移除ConferenceControlActivity值
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because calling_state was already removed in onResume, dialogs dismissed here are not
        // rebuilt on the next resume.
        if (callOutDialog != null && callOutDialog.isShowing()) {
            callOutDialog.dismiss();
        }
        if (callInDialog != null && callInDialog.isShowing()) {
            callInDialog.dismiss();
        }
        callInDialog = null;
        callOutDialog = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_call) {
            Log.i(TAG, "ll_call");
            mViewPager.setCurrentItem(FRAGMENT_CALL);
        } else if (v.getId() == R.id.ll_address) {
            Log.i(TAG, "ll_address");
            mViewPager.setCurrentItem(FRAGMENT_CONTACTS);
        } else if (v.getId() == R.id.ll_conference) {
            Log.i(TAG, "ll_conference");
            mViewPager.setCurrentItem(FRAGMENT_CONFERENCE);
        } else if (v.getId() == R.id.ll_conference_list) {
            Log.i(TAG, "ll_conference_list");
            mViewPager.setCurrentItem(FRAGMENT_CONFERENCE_LIST);
        } else if (v.getId() == R.id.ll_back) {
            Log.i(TAG, "ll_back");
            // Every registered listener is called and its return value is ignored. Listeners must
            // not register or unregister from inside onClickId, because the loop walks the
            // ArrayList directly and would throw ConcurrentModificationException.
            for (KeyEventListener listener : mKeyEventListeners) {
                listener.onClickId(R.id.ll_back);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is ignored, so a tab losing focus also sets its page. When focus moves from
        // ll_call to ll_address, the losing view is notified first, so the pager ends on
        // FRAGMENT_CONTACTS.
        Log.i(TAG, "onFocusChange() called with: v = [" + v.getId() + "], hasFocus = [" + hasFocus + "]");
        int id = v.getId();
        if (id == R.id.ll_call) {
            mViewPager.setCurrentItem(FRAGMENT_CALL);
        } else if (id == R.id.ll_address) {
            mViewPager.setCurrentItem(FRAGMENT_CONTACTS);
        } else if (id == R.id.ll_conference) {
            mViewPager.setCurrentItem(FRAGMENT_CONFERENCE);
        } else if (id == R.id.ll_conference_list) {
            mViewPager.setCurrentItem(FRAGMENT_CONFERENCE_LIST);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "OnPageChangeListener: " + position);
        // Positions outside 0 to 3 reach default and leave the tab selection unchanged.
        switch (position) {
            default:
                break;
            case FRAGMENT_CALL:
                ll_call.setSelected(true);
                ll_address.setSelected(false);
                ll_conference.setSelected(false);
                ll_conference_list.setSelected(false);
                break;
            case FRAGMENT_CONTACTS:
                ll_call.setSelected(false);
                ll_address.setSelected(true);
                ll_conference.setSelected(false);
                ll_conference_list.setSelected(false);
                break;
            case FRAGMENT_CONFERENCE:
                ll_call.setSelected(false);
                ll_address.setSelected(false);
                ll_conference.setSelected(true);
                ll_conference_list.setSelected(false);
                break;
            case FRAGMENT_CONFERENCE_LIST:
                ll_call.setSelected(false);
                ll_address.setSelected(false);
                ll_conference.setSelected(false);
                ll_conference_list.setSelected(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Duplicates are allowed: a listener added twice is called twice, and each remove drops only
     * one occurrence.
     */
    public void registerMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.add(listener);
    }

    public void unRegisterMyKeyEventListener(KeyEventListener listener) {
        mKeyEventListeners.remove(listener);
    }

    private ArrayList<KeyEventListener> mKeyEventListeners = new ArrayList<>();

    public interface KeyEventListener {
        boolean onClickId(int id);
    }

    /**
     * Calls setResume only when MixUtils.isEquals accepts the response, v.standby is true and
     * Constants.CONNECTION is "DMIC" or "WiFi-Direct". A missing field raises JSONException, which
     * is printed, and nothing is resumed; network errors are only logged.
     */
    private void getStandbyStatus() {
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/get-standby-status/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getStandbyStatus: " + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONObject jsonObject = response.getJSONObject("v");
                        boolean isStandby = jsonObject.getBoolean("standby");
                        if ((TextUtils.equals(Constants.CONNECTION, "DMIC") || TextUtils.equals(Constants.CONNECTION, "WiFi-Direct")) && isStandby) {
                            setResume();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "getStandbyStatus: " + error.getMessage());
            }
        });
        // Volley delivers both callbacks on the main thread, so setResume is started from there.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    private void getCallList() {
        // Every entry whose calling_state is "Connected" starts ConferenceControlActivity; two
        // connected entries would start it twice. Entries without calling_state are skipped.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getCallList: " + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        if (jsonArray.length() == 0) {
                            return;
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            if (jsonObject.has("calling_state") && TextUtils.equals(jsonObject.getString("calling_state"),"Connected")){
                                MixUtils.StartActivity(MainActivity.this, ConferenceControlActivity.class);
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
                Log.e(TAG, "getCallList: " + error.getMessage());
            }
        });
        // Queued on the same application request queue as getStandbyStatus.
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Sends the resume request through RequestManager.getAsyncRequest; the result is only logged
     * and changes no state here.
     */
    public void setResume(){
        RequestManager.getAsyncRequest(API.IP+"/api/v1/resume/", new Callback() {
            @Override
            public void onResponse(Object response) {
                Log.i(TAG, "setResume: "+response.toString());
            }

            @Override
            public void onErrorResponse(Exception e) {
                Log.e(TAG, "setResume: "+e.getMessage());
            }
        });
    }
}
