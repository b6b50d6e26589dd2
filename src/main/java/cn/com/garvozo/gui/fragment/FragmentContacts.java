/*
 * Runs a contacts screen that combines a login form, a local address book loaded over HTTP, an
 * enterprise department tree fetched through RhRequest callbacks, and a search across both sources
 * with a typed-address fallback row. The chosen participants live in static lists: enterprise
 * picks in sCompanyContactsList, local picks in sLocalContactsList and typed addresses in
 * mThirdSearchList. The contact adapters' item clicks edit these lists, and every list rebuild
 * copies their flags back onto freshly parsed beans, matched by URI or mobile. Department depth is
 * held in initValue and the breadcrumb buttons, with each level's department ID kept in Prefs
 * under "index" plus a level number. Replies arrive on Volley and RhRequest listeners and on a
 * Handler, and a call is dialled only after the device's call list comes back empty.
 */
package cn.com.garvozo.gui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountInfo;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.MainActivity;
import cn.com.garvozo.gui.adapter.CompanyContactsAdapter;
import cn.com.garvozo.gui.adapter.CompanyLowerContactsAdapter;
import cn.com.garvozo.gui.adapter.EmployeesDepartmentAdapter;
import cn.com.garvozo.gui.adapter.LocalContactsAdapter;
import cn.com.garvozo.gui.adapter.SelectAllAdapter;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.bean.CompanyContactBean;
import cn.com.garvozo.gui.bean.CompanyDepartmentBean;
import cn.com.garvozo.gui.bean.CompanyDepartmentLowerBean;
import cn.com.garvozo.gui.bean.LocalContactBean;
import cn.com.garvozo.gui.bean.MeetingDevicesBean;
import cn.com.garvozo.c9gui.legacy.bean.MeetingInfoBean;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;
import cn.com.garvozo.gui.fragment.control.ContactInterface;
import cn.com.garvozo.gui.fragment.control.RhInterface;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.RH.RhRequest;
import cn.com.garvozo.gui.state.CommonState;
import cn.com.garvozo.gui.state.DepartmentProvider;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PhoneFormatCheckUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.AddContactsDialog;
import cn.com.garvozo.gui.view.CommonDialog;
import cn.com.garvozo.gui.view.DelContactsDialog;
import cn.com.garvozo.gui.view.EditContactsDialog;
import cn.com.garvozo.gui.view.LoadingDialog;
import cn.com.garvozo.gui.view.SendMeetingDialog;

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
 * Serves as the focus and click listener for the views passed to setAllListener and as the text
 * watcher for the search box. It is also the callback target handed to RhRequest and to the add,
 * edit and delete contact dialogs.
 */
public class FragmentContacts extends BaseFragment implements View.OnFocusChangeListener, View.OnClickListener, TextWatcher,
        ContactInterface, RhInterface {
    /**
     * Host activity, stored by onAttach(Activity). It is the context for adapters, dialogs and
     * receiver registration, and registerReceiver and onDestroy skip their work while it is null.
     */
    private Activity mActivity;
    /**
     * Login account and password fields. onFocusChange clears their hint while they hold focus and
     * restores it on blur only if the field is still empty.
     */
    private EditText mEtMobile, mEtPsd;
    private EditText et_search;
    /**
     * Eye icon for the password field. The password watcher shows it once text is present and
     * hides it when the field is emptied, and a click swaps the field's input type.
     */
    private ImageButton iv_control_pwd;
    private TextView znt_attention_login;
    /**
     * Address book beans from the last full load. On status "0" the response listener sets it to
     * null and LoadData builds a new list; notifyDataCleanChanged empties it on logout. Its
     * hd/volte flags are overwritten from the selection lists whenever it is redrawn.
     */
    private List<LocalContactBean> mList;
    /**
     * Low-rate confirmation dialog created by showCommonDialog. Its confirm button dials and both
     * buttons dismiss it.
     */
    private CommonDialog commonDialog;
    /**
     * Busy dialog opened when a meeting is sent. It closes on the cancel callback, on
     * setup_call_called or established_call events, or through message 8 ten seconds after
     * showLoading.
     */
    private LoadingDialog loadingDialog;
    private Button mBtnConfirm;
    /**
     * The default address-book page and the search page share the left panel. afterTextChanged
     * shows exactly one of them depending on whether the search box is empty.
     */
    private LinearLayout ll_default_contacts_page, ll_search;
    /**
     * ll_company_page is the department paging bar. onDepartmentUserChange shows it when page info
     * arrives; it is made invisible when a lower department list or a first-level refresh replaces
     * the user list.
     */
    private LinearLayout ll_company_page,ll_company_contacts, ll_local_contacts, ll_company_more, ll_local_more, ll_title_company;
    private Button bt_send_meeting, bt_cancel_all, bt_select, bt_selected_cancel, bt_check_selected_cancel, bt_add_contacts, bt_mix_edit;
    private Button bt_previous, bt_next;
    private LinearLayout ll_contacts_left, ll_contacts_right, fragment_local, fragment_company, ll_check, ll_login,
            ll_default, ll_local, ll_thirdparty;
    /**
     * Breadcrumb buttons bt_1..bt_13 in order, so index i is level i+1. Code elsewhere indexes
     * this list by level and expects thirteen entries once the view exists. Breadcrumbs after bt_1
     * are hidden on logout.
     */
    private List<Button> mScaleList = new ArrayList<Button>();
    /**
     * tv_check heads the selected-participants panel with the de-duplicated count; initView starts
     * it at zero.
     */
    private TextView tv_check, tvCompanyNothing, tvLocalNothing, tv_company_contacts,
            tv_local_contacts,tv_page_totle;
    /**
     * ll_recyclerView_company alternates between first-level departments, lower departments and
     * department users, whichever adapter was set on it last. The three search recyclers hold the
     * typed-address, enterprise and local search rows.
     */
    private RecyclerView ll_recyclerView_local, rv_thirdparty_search, rv_contacts_search, rv_local_search, ll_recyclerView_company, ll_recyclerView_select;
    /**
     * Entries shown in the selected panel. initSelectAllAdapter builds it de-duplicated from the
     * three selection lists; initList rebuilds it after marked entries are removed, and
     * notifyListChanged reads it.
     */
    private List<LocalContactBean> totalContacts;
    /**
     * Sub-departments from the latest onSubordinateDepartmentChange that carried a data array.
     */
    private List<CompanyDepartmentLowerBean> mCompanyDepartmentLowerList;
    /**
     * First-level departments parsed in onDepartmentChange. The DepartmentProvider observer passes
     * its own list straight to initDepartmentAdapter instead of this field.
     */
    private List<CompanyDepartmentBean> mCompanyDepartmentList;
    /**
     * Users of the department currently opened, one page at a time. It is replaced only when a
     * page has users and set to null when a leaf department has none.
     */
    private List<CompanyContactBean> mCompanyContactBeanList;
    /**
     * Full enterprise search result list; setArrayList empties and replaces it at the start of
     * each successful search reply.
     */
    private List<CompanyContactBean> mCompanySearchList;
    /**
     * Enterprise rows shown before "more" is pressed. With three or more results it holds copies
     * of the first two; with fewer it is the same list object as mCompanySearchList.
     */
    private List<CompanyContactBean> mTempCompanySearchList;
    /**
     * Full local search result list, rebuilt by LoadData(JSONObject) on status "0".
     */
    private List<LocalContactBean> mLocalSearchList;
    private List<LocalContactBean> mTempLocalSearchList;
    /**
     * Holds one bean made from the typed search text. Message 9 shows it as the typed-address row
     * when both searches found nothing.
     */
    private List<LocalContactBean> mTempThirdSearchList = new ArrayList<>();
    /**
     * Layout parameters of the enterprise result list, captured once in initView. afterTextChanged
     * resizes them and applies them again when the search box is emptied.
     */
    private LinearLayout.LayoutParams layoutParams;
    public static final String INDEX = "index";
    private Button noBtn, yesBtn;
    /**
     * mAdapter drives the address book page, thirdPartyAdapter the typed-address row, and
     * localContactsAdapter the local search rows. Each is recreated by its own init method.
     */
    private LocalContactsAdapter mAdapter, thirdPartyAdapter, localContactsAdapter;
    private CompanyContactsAdapter mCompanyAdapter;
    private EmployeesDepartmentAdapter employeesDepartmentAdapter;
    private AppCompatDialog appCompatDialog;
    /**
     * Edit mode for address book rows. bt_mix_edit toggles it, opening the add dialog sets it, and
     * refreshPriorityUI or an empty address book clears it. Adapters receive it through
     * clickListener.
     */
    private boolean isClickEdit = false;
    /**
     * Search length limit for the toast in onTextChanged. It matches the LengthFilter of 15 set on
     * login.
     */
    private int maxLen = 15;
    /**
     * Current department depth. A first-level pick leaves it at 2, bt_n sets it to n, and a
     * department with no users raises it by one before its sub-departments load. onDestroyView
     * resets it to 0.
     */
    private int initValue =0;
    /**
     * Page state of the department user list, taken from each response. The previous and next
     * buttons only request pages inside 1..totalPages.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Search outcome codes: -1 for unknown, error or phone-number fallback, 0 for no match,
     * otherwise the result count. Message 9 shows the typed-address row only when both are 0.
     */
    private int isLocalResult = -1,isCompanyResult =-1;
    /**
     * Label prefix for the selection counter. It is static and is replaced by the localized string
     * each time initView runs.
     */
    private static String viewSelected = "View selected";
    private int contactsSize, totalSize, textLength;
    /**
     * Created once in initData with this fragment registered for token-state and department
     * callbacks. Every request through it is skipped while it is null.
     */
    private RhRequest rhRequest;
    /**
     * Speed is a rate label and Pro a call protocol, both read from the call preferences or a
     * SettingsChanged event and used by the add dialog and Callout(String). currentEnterpriseId
     * and currentDepartmentId name the department whose users are paged.
     */
    private String Speed="", Pro ="", currentEnterpriseId ="", currentDepartmentId ="";
    /**
     * Set by the local "more" button and consumed once by the next initLocalAdapter, which focuses
     * the list and switches it to show-more mode.
     */
    private boolean clickLocalMore;
    /**
     * Entries from the call list reply. Any entry blocks the new call and shows a notification
     * instead.
     */
    private List<Object> objList;
    /**
     * Login validity. Message 4 sets it after login, and logout or message 3 clears it. The search
     * watcher and the tab panes act only while it is true.
     */
    private boolean TokenValid;

    /**
     * Typed addresses selected from the third-party row, matched by URI. cancelSelected and
     * cancelAll empty it.
     */
    public static List<LocalContactBean> mThirdSearchList = new ArrayList<>();
    /**
     * Selected enterprise contacts, matched by mobile. Clicks add the row beans themselves;
     * afterTextChanged temporarily appends copies and then trims them off.
     */
    public static List<CompanyContactBean> sCompanyContactsList = new ArrayList<>();
    /**
     * Enterprise contacts deselected in a result list. When the search box is emptied, copies of
     * these carry their current flags onto the department user list through sCompanyContactsList,
     * which holds them only for that. This list is emptied only when the employee adapter is
     * redrawn below the first department level.
     */
    public static List<CompanyContactBean> sCompanyContactsList2 = new ArrayList<>();
    /**
     * Selected local contacts, matched by URI, fed from both the address book and local search
     * rows.
     */
    public static List<LocalContactBean> sLocalContactsList = new ArrayList<>();
    /**
     * Local contacts deselected in search results. Their flags are copied onto the address book
     * when the search box empties or initAdapter runs, and afterTextChanged clears the list
     * afterwards.
     */
    public static List<LocalContactBean> sLocalContactsList2 = new ArrayList<>();
    /**
     * Flattened copies of all current selections, with enterprise mobiles stored as URIs. Deselect
     * handlers remove matching entries from it.
     */
    public static List<LocalContactBean> sTempContactsList  = new ArrayList<>();
    /**
     * Entries ticked for removal in the selected panel. initList consumes them and
     * notifyListChanged clears the list.
     */
    public static List<LocalContactBean> sTempContactsList2  = new ArrayList<>();

    /**
     * Registers the account and department observers with this fragment as lifecycle owner, so
     * they stop with it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each account change is passed to onTokenState, which switches the whole screen between
        // its logged-in and logged-out forms.
        AccountManager.getInstance().observeAccount(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                Log.i(TAG, "onChanged: isLogin = "+accountInfo.isLogin());
                onTokenState(accountInfo.isLogin());
            }
        });
        // A top-level department refresh is applied only while the second breadcrumb is hidden,
        // that is, while the first level is on screen. Otherwise it would replace the lower-level
        // list the user is browsing. With mScaleList empty (before initView) every refresh is
        // dropped.
        DepartmentProvider.getInstance().observe(this, new Observer<List<CompanyDepartmentBean>>() {
            @Override
            public void onChanged(List<CompanyDepartmentBean> companyDepartmentBeans) {
                if (mScaleList.size()>0){
                    if (mScaleList.get(1).getVisibility() != View.VISIBLE){
                        Log.i(TAG, "refresh first level department");
                        initDepartmentAdapter(companyDepartmentBeans);
                        ll_company_page.setVisibility(View.INVISIBLE);
                    }else {
                        Log.e(TAG, "current show low level, ignore");
                    }
                }else {
                    Log.e(TAG, "mScaleList is null, ignore");
                }

            }
        });
    }
    /**
     * Keeps the host activity. The Context overload below only logs, and mActivity is needed
     * before initView registers the receiver.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity =activity;
        Log.d(TAG, "onAttach");
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Log.d(TAG,"onAttach: ");
    }
    /**
     * Inflates the layout, binds every view, fills the breadcrumb list and registers the broadcast
     * receiver. Listeners are attached later in initData.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_address_book, null);
        // viewSelected must be localized before bt_select's text is built a few lines below.
        viewSelected =MyApp.get().getString(R.string.main_contacts_viewselected);
        iv_control_pwd = $(view, R.id.iv_control_pwd);
        znt_attention_login = view.findViewById(R.id.znt_attention_login);
        String url = MyApp.get().getString(R.string.main_contacts_forgettitle)+"\n"+"portal.example";
        znt_attention_login.setText(url);
        ll_recyclerView_local = $(view, R.id.ll_recyclerView_local);
        bt_mix_edit = $(view, R.id.bt_mix_edit);
        bt_add_contacts = $(view, R.id.bt_add_contacts);
        ll_login = $(view, R.id.ll_login);
        mBtnConfirm = $(view, R.id.bt_confirm);
        mEtMobile = $(view, R.id.edit_text_account);
        mEtPsd = $(view, R.id.edit_text_password);
        ll_recyclerView_company = $(view, R.id.ll_recyclerView_company);
        // Clearing first keeps the list at thirteen entries when the view is created again;
        // otherwise indexes by level would point at stale buttons.
        mScaleList.clear();
        mScaleList.add((Button) $(view, R.id.bt_1));
        mScaleList.add((Button) $(view, R.id.bt_2));
        mScaleList.add((Button) $(view, R.id.bt_3));
        mScaleList.add((Button) $(view, R.id.bt_4));
        mScaleList.add((Button) $(view, R.id.bt_5));
        mScaleList.add((Button) $(view, R.id.bt_6));
        mScaleList.add((Button) $(view, R.id.bt_7));
        mScaleList.add((Button) $(view, R.id.bt_8));
        mScaleList.add((Button) $(view, R.id.bt_9));
        mScaleList.add((Button) $(view, R.id.bt_10));
        mScaleList.add((Button) $(view, R.id.bt_11));
        mScaleList.add((Button) $(view, R.id.bt_12));
        mScaleList.add((Button) $(view, R.id.bt_13));
        ll_company_page = $(view, R.id.ll_company_page);
        bt_previous = $(view, R.id.bt_previous);
        tv_page_totle = $(view, R.id.tv_page_totle);
        bt_next = $(view, R.id.bt_next);
        ll_recyclerView_select = $(view, R.id.ll_recyclerView_select);
        ll_contacts_right = $(view, R.id.ll_contacts_right);
        ll_search = $(view, R.id.ll_search);
        ll_contacts_left = $(view, R.id.ll_contacts_left);
        ll_default_contacts_page = $(view, R.id.ll_default_contacts_page);
        ll_title_company = view.findViewById(R.id.ll_title_company);
        ll_thirdparty = view.findViewById(R.id.ll_thirdparty);
        rv_thirdparty_search = $(view, R.id.rv_thirdparty_search);
        rv_contacts_search = $(view, R.id.rv_company_search);
        rv_local_search = $(view, R.id.rv_local_search);
        ll_default = $(view, R.id.ll_default);
        ll_local = $(view, R.id.ll_local);
        tvCompanyNothing = view.findViewById(R.id.tv_company_nothing);
        tvLocalNothing = view.findViewById(R.id.tv_local_nothing);
        ll_check = $(view, R.id.ll_check);
        tv_check = $(view, R.id.tv_check);
        // Counter starts at zero; initSelectAllAdapter replaces it with the real count when the
        // panel opens.
        tv_check.setText(MyApp.get().getString(R.string.main_contacts_participants) + "(" + 0 + ")");
        et_search = $(view, R.id.et_search);
        // Lets the search box take focus in touch mode as well as through key navigation.
        et_search.setFocusableInTouchMode(true);
        fragment_local = $(view, R.id.fragment_local);
        fragment_company = $(view, R.id.fragment_company);
        bt_send_meeting = $(view, R.id.bt_send_meeting);
        bt_cancel_all = $(view, R.id.bt_cancel_all);
        bt_select = $(view, R.id.bt_select);
        bt_select.setText(viewSelected + "(" + 0 + ")");
        bt_selected_cancel = $(view, R.id.bt_selected_cancel);
        bt_check_selected_cancel = $(view, R.id.bt_check_selected_cancel);
        ll_company_contacts = $(view, R.id.ll_company_contacts);
        ll_local_contacts = $(view, R.id.ll_local_contacts);
        tv_company_contacts = $(view, R.id.tv_company_contacts);
        tv_local_contacts = $(view, R.id.tv_local_contacts);
        ll_company_more = $(view, R.id.ll_company_more);
        ll_local_more = $(view, R.id.ll_local_more);
        // Captured once so afterTextChanged can restore the enterprise list's size without
        // fetching the parameters again.
        layoutParams = (LinearLayout.LayoutParams) rv_contacts_search.getLayoutParams();
        // Depends on mActivity already set by onAttach; the receiver is unregistered in onDestroy.
        registerReceiver();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");
    }

    /**
     * Needs the views from initView, since initListener touches them. rhRequest is created only
     * once, so returning to the page keeps the same request object and its listeners.
     */
    @Override
    public void initData() {
        initListener();
        if (rhRequest == null) {
            rhRequest = new RhRequest();
            rhRequest.setOnTokenStateListener(this);
            rhRequest.setOnDepartmentChangeListener(this);
        }
        // An empty query asks the contacts endpoint for the whole address book.
        getRequestInfo("", true);
    }

    /**
     * Wires every interactive view. Breadcrumb clicks go to onClick, and paging and the password
     * toggle get their own listeners.
     */
    private void initListener() {
        // Each of these views reports both focus and clicks to this fragment.
        setAllListener(bt_add_contacts, bt_mix_edit, ll_company_contacts, ll_local_contacts, bt_send_meeting, bt_cancel_all, bt_select,
                ll_company_more, ll_local_more, mBtnConfirm,bt_selected_cancel,bt_check_selected_cancel,et_search,mEtMobile,mEtPsd);
        // The fragment's own afterTextChanged drives search and the return to the default page.
        et_search.addTextChangedListener(this);
        for (int i = 0; i < mScaleList.size(); i++) {
            mScaleList.get(i).setOnClickListener(this);
        }
        // Asks for the page before the current one of the open department. The reply updates
        // currentPage, so two quick presses from page 3 both request page 2.
        bt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPage > 1) {
                    rhRequest.getDepartmentUsers(currentEnterpriseId, currentDepartmentId, true, (currentPage-1));
                }
            }
        });
        // Asks for the next page while one exists. From page 2 of 3 it requests page 3, whose
        // reply hides the next button.
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPage < totalPages) {
                    rhRequest.getDepartmentUsers(currentEnterpriseId, currentDepartmentId, true, (currentPage+1));
                }
            }
        });
        // Shows the eye icon only while the password field holds text, and checks the current
        // visibility so it is not set again on every keystroke.
        mEtPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(TAG, "afterTextChanged: mEtPsd.lenth = "+mEtPsd.getText().length());
                if (mEtPsd.getText().length() > 0 && iv_control_pwd.getVisibility() == View.GONE){
                    iv_control_pwd.setVisibility(View.VISIBLE);
                }else if ( mEtPsd.getText().length() == 0 && iv_control_pwd.getVisibility() == View.VISIBLE){
                    iv_control_pwd.setVisibility(View.GONE);
                }
            }
        });
        // Swaps the password field between two input types on each click. Any other input type is
        // left unchanged.
        iv_control_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEtPsd.getInputType() == 128) {
                    mEtPsd.setInputType(129);
                } else if (mEtPsd.getInputType() == 129) {
                    mEtPsd.setInputType(128);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "onStart: " );
    }

    /**
     * Reloads the call rate and protocol each time the page resumes, so Speed and Pro follow
     * changes made elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        getChooseRequest();
        Log.i(TAG, "onResume");
    }

    /**
     * Resetting depth to 0 makes a later emptied search refresh the first department level instead
     * of redrawing a stale user list.
     */
    @Override
    public void onDestroyView() {
        initValue=0;
        super.onDestroyView();
        Log.i(TAG, "onDestroyView: ");
    }
    /**
     * Unregisters the receiver that initView registered; it is skipped if no activity was ever
     * attached.
     */
    @Override
    public void onDestroy() {
        if (mActivity != null) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
        Log.i(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.e(TAG, "onDetach: ");
    }

    /**
     * Handles hints for the login fields and switches panes when the company or local tab gains or
     * loses focus, so key navigation alone can change panes.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        if (id == R.id.edit_text_account) {
            Log.i(TAG, "onFocusChange: edit_text_account");
            if (hasFocus) {
                mEtMobile.setHint("");
            } else if (mEtMobile.getText().toString().equals("")) {
                mEtMobile.setHint(MyApp.get().getString(R.string.guide_account_hintaccount));
            }
        } else if (id == R.id.edit_text_password) {
            Log.i(TAG, "onFocusChange: edit_text_password");
            if (hasFocus) {
                mEtPsd.setHint("");
            } else if (mEtPsd.getText().toString().equals("")) {
                mEtPsd.setHint(MyApp.get().getString(R.string.guide_account_hintpassword));
            }
        } else if (id == R.id.ll_company_contacts) {
            Log.i(TAG, "onFocusChange: ll_company_contacts");
            // The pane choice depends only on login state, not on hasFocus. Leaving a tab
            // therefore keeps its pane shown, and without a valid token the login form replaces
            // it.
            if (TokenValid){
                ll_login.setVisibility(View.GONE);
                fragment_company.setVisibility(View.VISIBLE);
                fragment_local.setVisibility(View.GONE);
            }else {
                fragment_company.setVisibility(View.GONE);
                ll_login.setVisibility(View.VISIBLE);
            }
            // With focus the tab gets the highlight background. Without focus it keeps a marked
            // background and colored text so the active tab stays visible, while the other tab
            // goes transparent.
            if (hasFocus) {
                ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_menu_over_bg));
                tv_company_contacts.setTextColor(getResources().getColor(R.color.white));
                ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
                tv_local_contacts.setTextColor(getResources().getColor(R.color.white));
            } else {
                ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_shape));
                tv_company_contacts.setTextColor(getResources().getColor(R.color.btn_call));
                ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
                tv_local_contacts.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (id == R.id.ll_local_contacts) {
            Log.i(TAG, "onFocusChange: ll_local_contacts");
            if (TokenValid) {
                ll_login.setVisibility(View.GONE);
                fragment_local.setVisibility(View.VISIBLE);
                fragment_company.setVisibility(View.GONE);
            }else {
                ll_login.setVisibility(View.VISIBLE);
                fragment_local.setVisibility(View.GONE);
            }
            if (hasFocus) {
                ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_menu_over_bg));
                tv_local_contacts.setTextColor(getResources().getColor(R.color.white));
                ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
                tv_company_contacts.setTextColor(getResources().getColor(R.color.white));
            } else {
                ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_menu_over_bg_copy));
                tv_local_contacts.setTextColor(getResources().getColor(R.color.btn_call));
                ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
                tv_company_contacts.setTextColor(getResources().getColor(R.color.white));
            }
        }

    }

    /**
     * Dispatches clicks for login, the breadcrumbs, editing, sending, the selection panel and the
     * "more" buttons by view ID.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Login with both fields trimmed; an empty account is reported before an empty password.
        // The result comes back through the account observer, not here.
        if (id == R.id.bt_confirm) {
            // The flag is set before validation, so it stays set even if a field is empty.
            Constants.TB_LOGIN = true;
            String userName = mEtMobile.getText().toString().trim();
            String userPwd = mEtPsd.getText().toString().trim();
            if (TextUtils.isEmpty(userName)) {
                ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_inputaccount));
                return;
            } else if (TextUtils.isEmpty(userPwd)) {
                ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_inputpassword));
                return;
            }
            // Asynchronous; onTokenState runs once AccountManager publishes the new account.
            AccountManager.getInstance().login(userName,userPwd);
        } else if (id == R.id.bt_1) {
            setScaleListVisibility(0);
            initValue = 0;
            // Only the enterprise ID feeds the request; the department ID is read for the log.
            String enterpriseIDs = Prefs.getStr("enterprise_id", "");
            String departmentIDs = Prefs.getStr("department_id", "");
            Log.e(TAG, "onClick: enterpriseIDs:" + enterpriseIDs + " departmentIDs:" + departmentIDs);
            initValue++;
            DepartmentProvider.getInstance().refreshFirstDepartment(enterpriseIDs);
        } else if (id == R.id.bt_2) {
            setScaleListVisibility(1);
            initValue = 2;
            // For bt_2 the enterprise and department IDs go only to the log; the request reads
            // enterprise_id from Prefs again.
            String departmentId1 = Prefs.getStr("index1", "");
            String enterpriseId1 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick2: enterpriseID:" + enterpriseId1 + " departmentId:" + departmentId1);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId1);
            }
        } else if (id == R.id.bt_3) {
            setScaleListVisibility(2);
            initValue = 3;
            String departmentId3 = Prefs.getStr("index3", "");
            String enterpriseId3 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick3: enterpriseID:" + enterpriseId3 + " departmentId:" + departmentId3);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId3);
            }
        } else if (id == R.id.bt_4) {
            setScaleListVisibility(3);
            initValue = 4;
            String departmentId4 = Prefs.getStr("index4", "");
            String enterpriseId4 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick4: enterpriseID:" + enterpriseId4 + " departmentId:" + departmentId4);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId4);
            }
        } else if (id == R.id.bt_5) {
            setScaleListVisibility(4);
            initValue = 5;
            String departmentId5 = Prefs.getStr("index5", "");
            String enterpriseId5 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick5: enterpriseID:" + enterpriseId5 + " departmentId:" + departmentId5);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId5);
            }
        } else if (id == R.id.bt_6) {
            setScaleListVisibility(5);
            initValue = 6;
            String departmentId6 = Prefs.getStr("index6", "");
            String enterpriseId6 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick6: enterpriseID:" + enterpriseId6 + " departmentId:" + departmentId6);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId6);
            }
        } else if (id == R.id.bt_7) {
            setScaleListVisibility(6);
            initValue = 7;
            String departmentId7 = Prefs.getStr("index7", "");
            String enterpriseId7 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick7: enterpriseID:" + enterpriseId7 + " departmentId:" + departmentId7);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId7);
            }
        } else if (id == R.id.bt_8) {
            setScaleListVisibility(7);
            initValue = 8;
            String departmentId8 = Prefs.getStr("index8", "");
            String enterpriseId8 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick8: enterpriseID:" + enterpriseId8 + " departmentId:" + departmentId8);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId8);
            }
        } else if (id == R.id.bt_9) {
            setScaleListVisibility(8);
            initValue = 9;
            String departmentId9 = Prefs.getStr("index9", "");
            String enterpriseId9 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick9: enterpriseID:" + enterpriseId9 + " departmentId:" + departmentId9);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId9);
            }
        } else if (id == R.id.bt_10) {
            setScaleListVisibility(9);
            initValue = 10;
            String departmentId10 = Prefs.getStr("index10", "");
            String enterpriseId10 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick10: enterpriseID:" + enterpriseId10 + " departmentId:" + departmentId10);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId10);
            }
        } else if (id == R.id.bt_11) {
            setScaleListVisibility(10);
            initValue = 11;
            String departmentId11 = Prefs.getStr("index11", "");
            String enterpriseId11 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick: enterpriseID:" + enterpriseId11 + " departmentId:" + departmentId11);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId11);
            }
        } else if (id == R.id.bt_12) {
            setScaleListVisibility(11);
            initValue = 12;
            String departmentId12 = Prefs.getStr("index12", "");
            String enterpriseId12 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick: enterpriseID:" + enterpriseId12 + " departmentId:" + departmentId12);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId12);
            }
        } else if (id == R.id.bt_13) {
            setScaleListVisibility(12);
            initValue = 13;
            String departmentId13 = Prefs.getStr("index13", "");
            String enterpriseId13 = Prefs.getStr("enterprise_id", "");
            Log.e(TAG, "onClick: enterpriseID:" + enterpriseId13 + " departmentId:" + departmentId13);
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentId13);
            }
        } else if (id == R.id.bt_add_contacts) {
            AddContactsDialog.showDialog(mActivity, "", "",Speed,Pro,this);
            isClickEdit = true;
        } else if (id == R.id.bt_mix_edit) {
            String source = bt_mix_edit.getText().toString();
            if (source.equals(MyApp.get().getString(R.string.main_contacts_quitedit))) {
                bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_edit));
                isClickEdit = false;
            } else if (source.equals(MyApp.get().getString(R.string.main_contacts_edit))) {
                bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_quitedit));
                isClickEdit = true;
            }
            if (mAdapter != null) {
                mAdapter.clickListener(isClickEdit);
                mAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.bt_send_meeting) {
            totalSize = (sCompanyContactsList.size() + sLocalContactsList.size() + mThirdSearchList.size());
            Log.e(TAG, "bt_send_meeting: "+totalSize);
            if (totalSize > 0) {
                SendMeetingDialog.showDialog(mActivity, new SendMeetingDialog.SendCallListener() {
                    @Override
                    public void onSend() {
                        showLoading();
                    }
                    @Override
                    public void onCancel() {
                        dismissLoading();
                    }
                });
            } else {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_contacts_unselected));
            }
        } else if (id == R.id.bt_cancel_all) {
            Log.e(TAG, "onClick: bt_cancel_all");
            if (sCompanyContactsList.size() == 0 && sLocalContactsList.size() == 0 && mThirdSearchList.size() == 0) {
                ToastUtils.ToastError(mActivity,MyApp.get().getString(R.string.main_contacts_unselected));
                return;
            } else {
                cancelSelected();
            }
        } else if (id == R.id.bt_select) {
            contactsSize = (sCompanyContactsList.size() + MixUtils.removeDuplicateCase(sLocalContactsList).size());
            if (contactsSize <= 0) {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_contacts_unselected));
                return;
            } else {
                contactsSize = 0;
                ll_default.setVisibility(View.GONE);
                ll_check.setVisibility(View.VISIBLE);
                initSelectAllAdapter();
            }
        } else if (id == R.id.bt_selected_cancel) {
            Log.i(TAG, "bt_selected_cancel: sTempContactsList2.size = "+sTempContactsList2.size());
            if (sTempContactsList2.size() ==0){
                ToastUtils.ToastError(mActivity,MyApp.get().getString(R.string.main_contacts_unselected));
                return;
            }else {
                initList();
            }
        } else if (id == R.id.bt_check_selected_cancel) {
            CancelAllDialog();
        } else if (id == R.id.ll_company_more) {
            ll_company_more.setVisibility(View.GONE);
            if (mCompanySearchList !=null)
                initEmployeesDepartmentAdapter(mCompanySearchList,rv_contacts_search);
        } else if (id == R.id.ll_local_more) {
            // The flag tells initLocalAdapter to focus the list and put it in show-more mode for
            // this one rebuild.
            ll_local_more.setVisibility(View.GONE);
            clickLocalMore=true;
            if (mLocalSearchList !=null)
                initLocalAdapter(mLocalSearchList);
        }
    }

    /**
     * Registers this fragment as both focus and click listener on each given view.
     */
    private void setAllListener(View... views) {
        for (View view : views) {
            view.setOnFocusChangeListener(this);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Only warns; the length filter set on login is what stops input past 15 characters.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e(TAG, "onTextChanged: " + s);
        if (et_search.getText().length() > maxLen) {
            ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_contacts_exceeded));
        }
    }

    /**
     * Runs only while logged in. An empty box restores the default page and copies selection flags
     * back onto the address book and department users. Any other text starts an enterprise search
     * and a local search and prepares the typed-address row.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String str = (editable.toString());
        textLength = editable.length();
        // After logout this watcher does nothing, so clearing the box in onTokenState causes no
        // requests.
        if (TokenValid) {
            // Entered when the box is emptied, including the setText("") calls made by the cancel
            // paths.
            if (textLength == 0) {
                Log.i(TAG, "afterTextChanged: textLength == 0");
                rv_thirdparty_search.setVisibility(View.GONE);
                ll_search.setVisibility(View.GONE);
                ll_default_contacts_page.setVisibility(View.VISIBLE);
                if (layoutParams != null) {
                    // Resets the enterprise result list to 180 px tall and full width (-1 is
                    // MATCH_PARENT).
                    layoutParams.height = 180;
                    layoutParams.width = -1;
                    rv_contacts_search.setLayoutParams(layoutParams);
                    Log.e(TAG, "set height: 180");
                }
                // View constants: the title is VISIBLE (0), the nothing-found label GONE (8) and
                // the list VISIBLE (0).
                setSearchStatus(0, 8, 0);
                // Copies each local pick's flags onto the first address-book row with the same
                // URI.
                if (sLocalContactsList != null && sLocalContactsList.size() > 0) {
                    Log.i(TAG, "afterTextChanged: sLocalContactsList.size = " + sLocalContactsList.size());
                    for (int s = 0; s < sLocalContactsList.size(); s++) {
                        for (int v = 0; v < mList.size(); v++) {
                            if (TextUtils.equals(mList.get(v).getUri(), sLocalContactsList.get(s).getUri())) {
                                mList.get(v).setEnable_hd(sLocalContactsList.get(s).isEnable_hd());
                                mList.get(v).setEnable_volte(sLocalContactsList.get(s).isEnable_volte());
                                break;
                            }
                        }
                    }
                }
                // Deselections from search apply to every matching address-book row, so those rows
                // show as unchecked.
                if (sLocalContactsList2 != null && sLocalContactsList2.size() > 0) {
                    Log.i(TAG, "afterTextChanged: sLocalContactsList2.size = " + sLocalContactsList2.size());
                    for (int s = 0; s < sLocalContactsList2.size(); s++) {
                        for (int v = 0; v < mList.size(); v++) {
                            if (TextUtils.equals(mList.get(v).getUri(), sLocalContactsList2.get(s).getUri())) {
                                mList.get(v).setEnable_hd(sLocalContactsList2.get(s).isEnable_hd());
                                mList.get(v).setEnable_volte(sLocalContactsList2.get(s).isEnable_volte());
                            }
                        }
                    }
                }
                // Deselected enterprise contacts are appended as new beans with their current
                // flags, only to carry those flags onto the department user list below; they are
                // taken off the selection again after it.
                int selected = sCompanyContactsList.size();
                // Example: with 3 selected and 2 deselected, the list grows to 5 for the matching
                // loop below.
                if (sCompanyContactsList2!= null && sCompanyContactsList2.size() >0){
                    Log.i(TAG, "afterTextChanged: sCompanyContactsList2.size = "+sCompanyContactsList2.size());
                        for (int k =0;k<sCompanyContactsList2.size();k++){
                            CompanyContactBean contactBean = new CompanyContactBean();
                            contactBean.setName(sCompanyContactsList2.get(k).getName());
                            contactBean.setMobile(sCompanyContactsList2.get(k).getMobile());
                            contactBean.setDepartmentName(sCompanyContactsList2.get(k).getDepartmentName());
                            contactBean.setChecked(sCompanyContactsList2.get(k).isChecked());
                            contactBean.setCheckedVoLTE(sCompanyContactsList2.get(k).isCheckedVoLTE());
                            sCompanyContactsList.add(contactBean);
                        }
                    Log.i(TAG, "afterTextChanged: sCompanyContactsList.size = "+sCompanyContactsList.size());
                }
                // Every selected enterprise entry, and then each of those copies, passes its flags
                // onto the current department user list, matched by mobile.
                if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
                    Log.i(TAG, "afterTextChanged: mCompanyContactBeanList.size = " + mCompanyContactBeanList.size());
                    for (int s = 0; s < mCompanyContactBeanList.size(); s++) {
                        for (int v = 0; v < sCompanyContactsList.size(); v++) {
                            if (TextUtils.equals(mCompanyContactBeanList.get(s).getMobile(), sCompanyContactsList.get(v).getMobile())) {
                                mCompanyContactBeanList.get(s).setChecked(sCompanyContactsList.get(v).isChecked());
                                mCompanyContactBeanList.get(s).setCheckedVoLTE(sCompanyContactsList.get(v).isCheckedVoLTE());
                            }
                        }
                    }
                }
                // Trims the list back to its size before the copies were appended: subList(3,
                // 5).clear() returns the example to 3 entries.
                sCompanyContactsList.subList(selected, sCompanyContactsList.size()).clear();
                // The replay above is done, so the deselection list is emptied before the address
                // book is redrawn.
                if (mAdapter != null) {
                    sLocalContactsList2.clear();
                    mAdapter.updateList(mList);
                    mAdapter.clickListener(isClickEdit);
                    mAdapter.notifyDataSetChanged();
                    Log.i(TAG, "afterTextChanged: mAdapter.notifyDataSetChanged()");
                }
                Log.i(TAG, "afterTextChanged: initValue = "+initValue);
                // A search rebinds employeesDepartmentAdapter to the enterprise result list, so
                // below the first level it is pointed back at the department users and reattached
                // to the department recycler.
                if (employeesDepartmentAdapter != null && initValue >1) {
                    sCompanyContactsList2.clear();
                    employeesDepartmentAdapter.updateList(mCompanyContactBeanList);
                    ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(mActivity));
                    ll_recyclerView_company.setAdapter(employeesDepartmentAdapter);
                    employeesDepartmentAdapter.notifyDataSetChanged();
                    Log.i(TAG, "afterTextChanged: employeesDepartmentAdapter.notifyDataSetChanged()");
                }
                // At depth 1 or less the first-level list is refreshed, which the observer applies
                // while bt_2 is hidden. Deeper, crumbs beyond index initValue are hidden; the call
                // never shows a crumb.
                if (initValue<=1) {
                    String id = Prefs.getStr("enterprise_id", "");
                    DepartmentProvider.getInstance().refreshFirstDepartment(id);
                }else {
                    setScaleListVisibility(initValue);
                }
            } else {
                // Starts a new search round; the typed-address row is rebuilt from this text.
                mTempThirdSearchList.clear();
                Log.i(TAG, "afterTextChanged: str = "+str);
                ll_default_contacts_page.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
                // The enterprise search answers through onSearchResultChange, and the local search
                // below answers through LoadData(JSONObject). The two replies arrive
                // independently.
                if (rhRequest != null) {
                    rhRequest.searchEnterpriseContacts(str);
                }
                // The one-argument overload searches the local address book instead of reloading
                // it.
                getRequestInfo(str);
                // The typed text becomes a candidate address with both flags off, so it starts
                // unselected.
                LocalContactBean localContactBean = new LocalContactBean();
                localContactBean.setEnable_hd(false);
                localContactBean.setEnable_volte(false);
                localContactBean.setName(str);
                localContactBean.setUri(str);
                mTempThirdSearchList.add(localContactBean);
            }
        }
    }

    /**
     * Called with the login state from the account observer. Logout clears TokenValid first, then
     * resets the screen and empties all lists; login schedules message 4 and refreshes the first
     * department level.
     */
    @Override
    public void onTokenState(boolean isLogin) {
        Log.e(TAG, "onTokenState: "+ isLogin);
        // TokenValid is cleared before the box is emptied, so the setText below does not run the
        // empty-box branch of afterTextChanged.
        if (!isLogin) {
            TokenValid = false;
            // Clearing the search text before blocking input leaves the box empty on the
            // logged-out screen.
            et_search.setText("");
            ll_search.setVisibility(View.GONE);
            ll_default_contacts_page.setVisibility(View.VISIBLE);
            fragment_company.setVisibility(View.GONE);
            fragment_local.setVisibility(View.GONE);
            // A zero-length filter blocks typing while logged out; login replaces it with a limit
            // of 15.
            et_search.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0)});
            // Hiding every breadcrumb after bt_1 lets the next login start at the first level.
            setScaleListVisibility(0);
            setRightVisible(false);
            bt_select.setText(viewSelected + "(" + 0 + ")");
            notifyDataCleanChanged();
        }else {
            // Message 4 sets TokenValid and shows the company pane.
            handler.sendEmptyMessage(4);
            String currenID = Prefs.getStr("enterprise_id", "");
            DepartmentProvider.getInstance().refreshFirstDepartment(currenID);
            // Raises the search limit to 15, matching maxLen.
            et_search.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        }
    }

    /**
     * Applies state changes posted by listeners and delayed timers. Codes: 3 leaves the logged-in
     * state, 4 enters it, 5 and 6 show or hide the right panel, 8 closes the busy dialog, and 9
     * decides the typed-address row.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Used when a request fails with an expired login. TokenValid is cleared before
                // setText so the watcher ignores it, and cancelSelected drops all picks.
                case 3:
                    TokenValid = false;
                    et_search.setText("");
                    ll_search.setVisibility(View.GONE);
                    ll_default_contacts_page.setVisibility(View.VISIBLE);
                    fragment_company.setVisibility(View.GONE);
                    fragment_local.setVisibility(View.GONE);
                    cancelSelected();
                    Log.e(TAG, "handleMessage: 3");
                    break;
                // Marks the token valid and shows the company pane; it is sent from onTokenState
                // on login.
                case 4:
                    TokenValid=true;
                    fragment_company.setVisibility(View.VISIBLE);
                    Log.e(TAG, "handleMessage: 4" );
                    break;
                // 5 and 6 follow the selection count: any pick shows the right panel and none
                // hides it.
                case 5:
                    setRightVisible(true);
                    break;
                case 6:
                    setRightVisible(false);
                    break;
                // Sent 10 s after showLoading to close a busy dialog that no call event closed.
                case 8:
                    dismissLoading();
                    break;
                // Posted 500 ms after a no-match reply. Each no-match reply cancels a pending 9
                // first, so the check runs once after the later reply. The row shows only when
                // both searches returned 0; a -1 or a count hides it.
                case 9:
                    Log.i(TAG, "handleMessage: 8 --> isCompanyResult = "+isCompanyResult+" isLocalResult = "+isLocalResult);
                    if (isCompanyResult == 0 && isLocalResult == 0){
                        ll_thirdparty.setVisibility(View.VISIBLE);
                        rv_thirdparty_search.setVisibility(View.VISIBLE);
                        initThirdPartydapter(mTempThirdSearchList);
                    }else {
                        ll_thirdparty.setVisibility(View.GONE);
                        rv_thirdparty_search.setVisibility(View.GONE);
                    }
                    break;


            }
        }
    };

    /**
     * Shows or hides the right panel and stores the state in Prefs under "RightView".
     */
    private void setRightVisible(boolean isVisible) {
        if (isVisible) {
            ll_contacts_right.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams0 = ll_contacts_left.getLayoutParams();
            // With the right panel visible, the left panel shrinks to 970 px; hidden, it takes
            // full width (-1 is MATCH_PARENT).
            layoutParams0.width =970;
            ll_contacts_left.setLayoutParams(layoutParams0);
            // Commits on every call, even when the state is unchanged.
            Prefs.commitBool("RightView", true);
        } else {
            ll_contacts_right.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams0 = ll_contacts_left.getLayoutParams();
            layoutParams0.width = -1;
            ll_contacts_left.setLayoutParams(layoutParams0);
            Prefs.commitBool("RightView", false);
        }
    }

    /**
     * Called back by a contact dialog. Focus moves to the edit button when visible, otherwise to
     * the add button, and edit mode is cleared.
     */
    @Override
    public void refreshPriorityUI(boolean priority) {
        Log.e(TAG, "refreshPriorityUI: " + priority);
        if (bt_mix_edit.getVisibility() == View.VISIBLE) {
            bt_mix_edit.requestFocus();
        } else {
            bt_add_contacts.requestFocus();
        }
        isClickEdit = false;
    }

    @Override
    public void onResponse(String tag, int code) {
    }

    /**
     * The back-key listener is registered with MainActivity only while this page is visible to the
     * user, and removed when it is hidden. The host is cast to MainActivity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: "+isVisibleToUser);
        if (isVisibleToUser){
            if (mKeyEventListener!=null && mActivity != null){
                ((MainActivity)mActivity).registerMyKeyEventListener(mKeyEventListener);
            }
        }else {
            if (mKeyEventListener!=null && mActivity != null){
                ((MainActivity)mActivity).unRegisterMyKeyEventListener(mKeyEventListener);
            }
        }

    }

    /**
     * Back closes the selected-participants panel and refocuses bt_select. Returning true consumes
     * the key; any other case returns false so the activity handles it.
     */
    private MainActivity.KeyEventListener mKeyEventListener = new MainActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int id) {
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back");
                if (ll_check.getVisibility() == View.VISIBLE){
                    ll_check.setVisibility(View.GONE);
                    ll_default.setVisibility(View.VISIBLE);
                    bt_select.requestFocus();
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Listens for the single webservice event action. Without an attached activity nothing is
     * registered.
     */
    private void registerReceiver(){
        //注册广播类型
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        if (mActivity != null){
            mActivity.registerReceiver(mBroadcastReceiver, filter);
        }
    }

    /**
     * Parses one webservice event and reacts by event and service. A contact change reloads the
     * address book, a call-option change updates Pro and Speed, and call setup or establishment
     * closes the busy dialog. A JSONException is printed and skips the remaining checks.
     */
    private void initParse(String text){
        try {
            JSONObject jsonObject = new JSONObject(text);
            // Payloads with a "state" key are ignored before "e" and "service" are read.
            if(jsonObject.has("state")) return;
            // The contact value is read for the log only; the whole book is reloaded with an empty
            // query.
            if (jsonObject.getString("e").equals("contact") && jsonObject.getString("service").equals("ContactCore")){
                String url = jsonObject.getJSONObject("v").getString("contact");
                Log.d(TAG,"initParse: "+url);
                getRequestInfo("",false);
            }
            // Settings arrive as a key/value array. Only the three known protocol values change
            // Pro, and the rate goes through MixUtils.initSpeed.
            if (jsonObject.getString("e").equals("CallOptions") && jsonObject.getString("service").equals("SettingsChanged")){
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                for (int i =0;i<jsonArray.length();i++){
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("k").equals("call-protocol")){
                        if (object.getString("v").equals("sip")){
                            Pro = "sip";
                        }else if (object.getString("v").equals("h323")){
                            Pro = "h323";
                        }else if (object.getString("v").equals("auto")){
                            Pro = "auto";
                        }

                    }else if (object.getString("k").equals("call-rate")){
                        // getInt throws if the rate is not numeric, which ends the parse through
                        // the catch below.
                        Speed = MixUtils.initSpeed(object.getInt("v"));
                    }
                }
            }
            // Either call event closes the busy dialog shown when a meeting was sent.
            if (jsonObject.getString("e").equals("setup_call_called") && jsonObject.getString("service").equals("CallCore")){
                dismissLoading();
            }
            if (jsonObject.getString("e").equals("established_call") && jsonObject.getString("service").equals("CallCore")){
                dismissLoading();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes each event's "jsonObject" extra to initParse, skipping events from the "Packetloss"
     * service.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle extras = intent.getExtras();
                // Packet-loss events are filtered before their payload is parsed.
                if (TextUtils.equals(extras.getString("service"),"Packetloss")){
                    return;
                }
                String url = extras.getString("jsonObject");
                initParse(url);
            }
        }
    };

    /**
     * Shows the typed address as one selectable row and keeps mThirdSearchList in step with its
     * check state. Every selection list feeds the count and the right panel.
     */
    private void initThirdPartydapter(List<LocalContactBean> mList){
        // If the address is already selected, its flags carry over, so the row appears checked.
        if (mThirdSearchList!=null&&mThirdSearchList.size()>0){
            for (int s = 0; s < mThirdSearchList.size(); s++) {
                for (int v = 0; v < mList.size(); v++) {
                    if (TextUtils.equals(mList.get(v).getUri(), mThirdSearchList.get(s).getUri())) {
                        mList.get(v).setEnable_hd(mThirdSearchList.get(s).isEnable_hd());
                        mList.get(v).setEnable_volte(mThirdSearchList.get(s).isEnable_volte());
                    }
                }
             }
        }
        // callListener(true) enables calling from the row; edit and more modes are off.
        thirdPartyAdapter = new LocalContactsAdapter(mActivity,mList);
        thirdPartyAdapter.callListener(true);
        rv_thirdparty_search.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_thirdparty_search.setAdapter(thirdPartyAdapter);
        thirdPartyAdapter.clickListener(false);
        thirdPartyAdapter.clickMoreListener(false);
        thirdPartyAdapter.notifyDataSetChanged();
        thirdPartyAdapter.setOnItemClickListener(new LocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int p, boolean b) {
                // Turning on either flag selects the entry: an existing URI has its flags updated,
                // a new one is added.
                if (mList.get(p).isEnable_hd()||mList.get(p).isEnable_volte()){
                    if (mThirdSearchList!=null && mThirdSearchList.size()>0){
                        boolean contains = false;
                        int position =-1;
                        for (int k =0;k<mThirdSearchList.size();k++){
                            if (TextUtils.equals(mList.get(p).getUri(),mThirdSearchList.get(k).getUri())){
                                contains = true;
                                position = k;
                                break;
                            }
                        }
                        if (contains){
                            mThirdSearchList.get(position).setEnable_hd(mList.get(p).isEnable_hd());
                            mThirdSearchList.get(position).setEnable_volte(mList.get(p).isEnable_volte());
                        }else {
                            // The row's own bean is added, so later flag changes on that row are
                            // seen in the selection.
                            mThirdSearchList.add(mList.get(p));
                        }
                    }else {
                        mThirdSearchList.add(mList.get(p));
                    }
                }else {
                    // Turning both flags off removes every entry with this URI.
                    if (mThirdSearchList!=null&&mThirdSearchList.size()>0){
                        for (int k =0;k<mThirdSearchList.size();k++){
                            if (TextUtils.equals(mList.get(p).getUri(),mThirdSearchList.get(k).getUri())){
                                mThirdSearchList.remove(k);
                            }
                        }
                    }
                }
                // Example: 2 enterprise picks, 1 local and 0 typed give 3, so message 5 shows the
                // right panel and the button reads viewSelected + "(3)".
                int size = (sCompanyContactsList.size() + sLocalContactsList.size() + mThirdSearchList.size());
                if (size >0){
                    handler.sendEmptyMessage(5);
                }else {
                    handler.sendEmptyMessage(6);
                }
                bt_select.setText(viewSelected + "(" + size + ")");
            }
        });
        thirdPartyAdapter.setSearchOnItemFocusListener(new LocalContactsAdapter.onSearchItemFocusListener() {
            @Override
            public void onSearchItemFocus(boolean b) {

            }
        });
    }

    /**
     * POSTs the search_history body to the contacts endpoint and hands the reply to
     * LoadData(JSONObject, boolean), which rebuilds the address book. An empty request loads every
     * contact.
     */
    public void getRequestInfo(String request, final boolean isLoad) {
        JSONObject jsonObject = HttpParams.search_history(request);
        try {
            // The body is copied into a new JSONObject through its string form before the request
            // is built.
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JsonObjectRequest request1 = new JsonObjectRequest(
                    Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonObject1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("LOOK_CONTACTS", response.toString());
                            // On status "0" the old list is dropped before parsing; LoadData builds a new one.
                            if (mList != null && HttpParams.getJSONString(response.toString()).equals("0")) {
                                mList = null;
                            }
                            LoadData(response,isLoad);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors are only logged; mList and the page stay as they were.
                    Log.e(TAG, error.toString() + "\n/api/v1/simplebook/contacts/");
                }
            });
            MyApp.getInstance().getRequest().add(request1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new mList on status "0", then redraws the address book from whatever mList holds.
     * Other statuses skip parsing but still redraw.
     */
    private void LoadData(JSONObject response,boolean isLoad) {
        String s = HttpParams.getJSONString(response.toString());
        if (s.equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                mList = new ArrayList<LocalContactBean>();
                // An empty book hides the edit button and leaves edit mode; otherwise the button
                // shows with its "edit" text.
                if (array.length() == 0) {
                    isClickEdit = false;
                    bt_mix_edit.setVisibility(View.GONE);
                } else {
                    bt_mix_edit.setVisibility(View.VISIBLE);
                    bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_edit));
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        LocalContactBean localInfo = new LocalContactBean();
                        // Entries without "bw" get rate 64 and keep their flags off. Entries with
                        // "bw" use it and read "enable-hd" and "enable-volte" when present. The
                        // URI is cleaned by removeStr, and the protocol is taken from the raw URI.
                        if (!jsonObject.has("bw")) {
                            localInfo.setBw(64);
                            localInfo.setName(jsonObject.getString("name"));
                            List<String> list = new ArrayList<String>();
                            JSONArray array1 = jsonObject.getJSONArray("tags");
                            for (int j = 0; j < array1.length(); j++) {
                                list.add(array1.getString(j));
                            }
                            localInfo.setTags(list);
                            // Protocol and URI come from the same raw value, so the stored URI is
                            // the cleaned form and Pro is what savePro derives from it.
                            localInfo.setUri(CloudConferenceUtils.removeStr(jsonObject.getString("uri")));
                            localInfo.setOid(jsonObject.getString("oid"));
                            localInfo.setPro(CloudConferenceUtils.savePro(jsonObject.getString("uri")));
                        } else {
                            localInfo.setBw(jsonObject.getInt("bw"));
                            localInfo.setName(jsonObject.getString("name"));
                            List<String> list = new ArrayList<String>();
                            JSONArray array1 = jsonObject.getJSONArray("tags");
                            for (int j = 0; j < array1.length(); j++) {
                                list.add(array1.getString(j));
                            }
                            localInfo.setTags(list);
                            localInfo.setUri(CloudConferenceUtils.removeStr(jsonObject.getString("uri")));
                            localInfo.setOid(jsonObject.getString("oid"));
                            localInfo.setPro(CloudConferenceUtils.savePro(jsonObject.getString("uri")));
                            if (jsonObject.has("enable-hd")) {
                                localInfo.setEnable_hd(jsonObject.getBoolean("enable-hd"));
                            }
                            if (jsonObject.has("enable-volte")) {
                                localInfo.setEnable_volte(jsonObject.getBoolean("enable-volte"));
                            }
                        }
                        mList.add(localInfo);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs even when parsing stopped on a JSONException, in which case the list holds the
        // entries parsed so far.
        initAdapter(mList);
    }

    /**
     * Copies selection flags onto the given list, then builds mAdapter with edit mode and
     * show-more on. Its listeners keep sLocalContactsList in step with check state, open the edit
     * or delete dialogs, and start calls.
     */
    private void initAdapter(final List<LocalContactBean> mList) {
        if (sLocalContactsList != null && sLocalContactsList.size() > 0) {
            Log.i(TAG, "initAdapter: sLocalContactsList.size = " + sLocalContactsList.size());
            for (int s = 0; s < sLocalContactsList.size(); s++) {
                for (int v = 0; v < mList.size(); v++) {
                    if (TextUtils.equals(mList.get(v).getUri(), sLocalContactsList.get(s).getUri())) {
                        mList.get(v).setEnable_hd(sLocalContactsList.get(s).isEnable_hd());
                        mList.get(v).setEnable_volte(sLocalContactsList.get(s).isEnable_volte());
                        break;
                    }
                }
            }
        }
        // Rows deselected from search are forced to their stored flags, overriding the picks
        // replayed above.
        if (sLocalContactsList2 != null&&sLocalContactsList2.size()>0){
            Log.i(TAG, "initAdapter: sLocalContactsList2.size = "+sLocalContactsList2.size());
            for (int s = 0; s < sLocalContactsList2.size(); s++) {
                for (int v = 0; v < mList.size(); v++) {
                    if (TextUtils.equals(mList.get(v).getUri(), sLocalContactsList2.get(s).getUri())) {
                        mList.get(v).setEnable_hd(sLocalContactsList2.get(s).isEnable_hd());
                        mList.get(v).setEnable_volte(sLocalContactsList2.get(s).isEnable_volte());
                    }
                }
            }
        }
        // A new adapter replaces the old one each time, with the current edit mode.
        mAdapter = new LocalContactsAdapter(mActivity, mList);
        ll_recyclerView_local.setLayoutManager(new LinearLayoutManager(mActivity));
        ll_recyclerView_local.setAdapter(mAdapter);
        mAdapter.clickListener(isClickEdit);
        mAdapter.clickMoreListener(true);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new LocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int p, boolean b) {
                Log.i(TAG, "onItemClick:  mList.p = " + p+" hd = "+mList.get(p).isEnable_hd()+" volte = "+mList.get(p).isEnable_volte());
                // Either flag on means selected: an existing URI has its flags updated, a new one
                // is added by reference.
                if (mList.get(p).isEnable_hd() ||mList.get(p).isEnable_volte()){
                    if (sLocalContactsList != null && sLocalContactsList.size() > 0) {
                        boolean contains =false;
                        int position = -1;
                        for (int k =0;k< sLocalContactsList.size();k++){
                            if (TextUtils.equals(mList.get(p).getUri(), sLocalContactsList.get(k).getUri())) {
                                contains = true;
                                position =k;
                                break;
                            }
                        }
                        if (contains){
                            sLocalContactsList.get(position).setEnable_hd(mList.get(p).isEnable_hd());
                            sLocalContactsList.get(position).setEnable_volte(mList.get(p).isEnable_volte());
                        }else {
                            sLocalContactsList.add(mList.get(p));
                        }
                    } else {
                        sLocalContactsList.add(mList.get(p));
                    }
                    Log.i(TAG, "onItemClick: sLocalContactsList.size = "+sLocalContactsList.size());
                }else {
                    // Deselection removes the URI from the picks and from the panel copies in
                    // sTempContactsList. Unlike the search rows, it is not recorded in
                    // sLocalContactsList2.
                    if (sLocalContactsList!=null&&sLocalContactsList.size()>0){
                        for (int k =0;k<sLocalContactsList.size();k++){
                            if (TextUtils.equals(mList.get(p).getUri(),sLocalContactsList.get(k).getUri())){
                                sLocalContactsList.remove(k);
                            }
                        }
                        Log.i(TAG, "onItemClick: sLocalContactsList.size = "+sLocalContactsList.size());
                    }
                    // Removing inside a forward loop shifts later entries down by one.
                    if (sTempContactsList != null&&sTempContactsList.size()>0) {
                        for (int s =0;s<sTempContactsList.size();s++){
                            if (TextUtils.equals(mList.get(p).getUri(),sTempContactsList.get(s).getUri())){
                                sTempContactsList.remove(s);
                            }
                        }
                    }
                }
                int size = (sCompanyContactsList.size() + sLocalContactsList.size() + mThirdSearchList.size());
                if (size >0){
                    handler.sendEmptyMessage(5);
                }else {
                    handler.sendEmptyMessage(6);
                }
                bt_select.setText(viewSelected + "(" + size + ")");
            }
        });
        mAdapter.setOnIvClickListener(new LocalContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<LocalContactBean> mList, int p, boolean b) {
                Log.i(TAG, "mAdapter.onIvClick: uri = "+mList.get(p).getUri()+" bw = "+mList.get(p).getBw()+" pro = "+mList.get(p).getPro());
                // b true opens the edit dialog, with protocol defaulting to "sip" and the rate
                // label from bw; false opens the delete dialog. Both report back to this fragment.
                if (b){
                    String order = mList.get(p).getPro();
                    if (order.isEmpty()){
                        order ="sip";
                    }
                    EditContactsDialog.showDialog(mActivity,mList.get(p).getOid(),
                            mList.get(p).getName(),mList.get(p).getUri(), MixUtils.initSpeed(mList.get(p).getBw()),
                            order,FragmentContacts.this);
                }else {
                    DelContactsDialog.showDialog(mActivity,mList.get(p).getOid(),FragmentContacts.this);
                }
            }
        });
        // When a row reports b true, focus jumps back to the edit button.
        mAdapter.setOnItemFocusListener(new LocalContactsAdapter.onItemFocusListener() {
            @Override
            public void onItemFocus(boolean b) {
                if (b){
                    bt_mix_edit.requestFocus();
                }
            }
        });
        // Refuses to call while the stored IPv4 value equals the disconnected text, and refuses to
        // call the device's own IPv4 or IPv6 address. Otherwise it checks for an active call
        // first.
        mAdapter.setOnCallClickListener(new LocalContactsAdapter.MyCallClickListener() {
            @Override
            public void onCallClick(List<LocalContactBean> mList, int p) {
                Log.i(TAG, "onCallClick: uri = "+mList.get(p).getUri().trim()+" name = "+mList.get(p).getName());
                // The disconnected message is stored as the IPv4 preference, so string equality
                // detects the offline state.
                if (TextUtils.equals(Prefs.getStr("IPv4",""),MyApp.get().getString(R.string.main_callfragmnet_disconnected))){
                    ToastUtils.ToastError(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                }else {
                    String address = mList.get(p).getUri().trim();
                    // The URI is trimmed before both the comparison and the call.
                    if (!TextUtils.equals(address,Prefs.getStr("IPv4","")) && !TextUtils.equals(address,ipv6_Address())){
                        getCallList(mList.get(p));
                    }else {
                        ToastUtils.ToastError(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_invalid));
                    }
                }
            }
        });
    }

    /**
     * Searches the local address book for the typed text. The reply fills the local search rows,
     * and a network error marks the local result as unknown.
     */
    public void getRequestInfo(String request) {
        JSONObject jsonObject = HttpParams.search_history(request);
        try {
            JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
            JsonObjectRequest request1 = new JsonObjectRequest(
                    Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonObject1,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d(TAG, "LOOK_CONTACTS: " + response.toString());
                            // The previous full result list is always dropped; the preview list is
                            // dropped only on status "0", where LoadData builds new ones.
                            if (mLocalSearchList != null) {
                                mLocalSearchList = null;
                            }
                            if (mTempLocalSearchList != null && HttpParams.getJSONString(response.toString()).equals("0")) {
                                mTempLocalSearchList = null;
                            }
                            LoadData(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // -1 keeps message 9 from showing the typed-address row after a failed local
                    // search.
                    isLocalResult = -1;
                    Log.e(TAG, error.toString() + "\n/api/v1/simplebook/contacts/");
                }
            });
            MyApp.getInstance().getRequest().add(request1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "0" it parses the matches into mLocalSearchList and a preview list, sets
     * isLocalResult and the section visibility, then shows the preview. Entries parse with the
     * same "bw" rule as the full address book.
     */
    private void LoadData(JSONObject response) {
        String s = HttpParams.getJSONString(response.toString());
        if (s.equals("0")) {
            try {
                JSONArray array = response.getJSONArray("v");
                mLocalSearchList = new ArrayList<LocalContactBean>();
                mTempLocalSearchList = new ArrayList<LocalContactBean>();
                int length = array.length();
                Log.e(TAG, "LoadData: Length>>" + length);
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    LocalContactBean localInfo = new LocalContactBean();
                    if (!jsonObject.has("bw")) {
                        localInfo.setBw(64);
                        localInfo.setName(jsonObject.getString("name"));
                        List<String> list = new ArrayList<String>();
                        JSONArray array1 = jsonObject.getJSONArray("tags");
                        for (int j = 0; j < array1.length(); j++) {
                            list.add(array1.getString(j));
                        }
                        localInfo.setTags(list);
                        localInfo.setUri(CloudConferenceUtils.removeStr(jsonObject.getString("uri")));
                        localInfo.setOid(jsonObject.getString("oid"));
                        localInfo.setPro(CloudConferenceUtils.savePro(jsonObject.getString("uri")));
                    } else {
                        localInfo.setName(jsonObject.getString("name"));
                        List<String> list = new ArrayList<String>();
                        JSONArray array1 = jsonObject.getJSONArray("tags");
                        for (int j = 0; j < array1.length(); j++) {
                            list.add(array1.getString(j));
                        }
                        localInfo.setTags(list);
                        localInfo.setUri(CloudConferenceUtils.removeStr(jsonObject.getString("uri")));
                        localInfo.setOid(jsonObject.getString("oid"));
                        localInfo.setPro(CloudConferenceUtils.savePro(jsonObject.getString("uri")));
                        localInfo.setBw(jsonObject.getInt("bw"));
                        if (jsonObject.has("enable-hd")) {
                            localInfo.setEnable_hd(jsonObject.getBoolean("enable-hd"));
                        }
                        if (jsonObject.has("enable-volte")) {
                            localInfo.setEnable_volte(jsonObject.getBoolean("enable-volte"));
                        }
                    }
                    mLocalSearchList.add(localInfo);
                }
                // Example: 5 matches set isLocalResult to 5, show "more", and preview copies of
                // the first two.
                if (mLocalSearchList.size() > 0) {
                    isLocalResult = mLocalSearchList.size();
                    // Preview entries are copies, so checking a preview row changes the copy
                    // rather than the bean in the full list.
                    if (mLocalSearchList.size() >= 3) {
                        ll_local_more.setVisibility(View.VISIBLE);
                        ll_local.setVisibility(View.VISIBLE);
                        rv_local_search.setVisibility(View.VISIBLE);
                        for (int y = 0; y < mLocalSearchList.size(); y++) {
                            if (y == 0 || y == 1) {
                                LocalContactBean localBean = new LocalContactBean();
                                localBean.setEnable_hd(mLocalSearchList.get(y).isEnable_hd());
                                localBean.setEnable_volte(mLocalSearchList.get(y).isEnable_volte());
                                localBean.setName(mLocalSearchList.get(y).getName());
                                localBean.setUri(mLocalSearchList.get(y).getUri());
                                localBean.setBw(mLocalSearchList.get(y).getBw());
                                localBean.setPro(mLocalSearchList.get(y).getPro());
                                localBean.setOid(mLocalSearchList.get(y).getOid());
                                mTempLocalSearchList.add(localBean);
                            }
                        }
                    } else {
                        // With one or two matches the "more" button stays hidden and only a copy
                        // of the first match is previewed.
                        ll_local_more.setVisibility(View.GONE);
                        ll_local.setVisibility(View.VISIBLE);
                        rv_local_search.setVisibility(View.VISIBLE);
                        for (int u = 0; u < mLocalSearchList.size(); u++) {
                            if (u == 0) {
                                LocalContactBean localUBean = new LocalContactBean();
                                localUBean.setEnable_hd(mLocalSearchList.get(u).isEnable_hd());
                                localUBean.setEnable_volte(mLocalSearchList.get(u).isEnable_volte());
                                localUBean.setName(mLocalSearchList.get(u).getName());
                                localUBean.setUri(mLocalSearchList.get(u).getUri());
                                localUBean.setBw(mLocalSearchList.get(u).getBw());
                                localUBean.setPro(mLocalSearchList.get(u).getPro());
                                mTempLocalSearchList.add(localUBean);
                            }
                        }
                    }
                    tvLocalNothing.setVisibility(View.GONE);
                } else {
                    // No matches mark the local result 0, show the nothing-found label and
                    // schedule message 9 so the typed-address row can appear.
                    isLocalResult = 0;
                    ll_local.setVisibility(View.VISIBLE);
                    rv_local_search.setVisibility(View.GONE);
                    ll_local_more.setVisibility(View.GONE);
                    tvLocalNothing.setVisibility(View.VISIBLE);
                    // Cancelling a pending 9 keeps only one check per search round.
                    handler.removeMessages(9);
                    handler.sendEmptyMessageDelayed(9,500);
                    Log.i(TAG, "local_search: No search results");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The preview list, not the full list, is shown until "more" is pressed.
        initLocalAdapter(mTempLocalSearchList);
    }

    /**
     * Builds the local search adapter on the given list, with local-pick flags copied on. Click
     * handling keeps sLocalContactsList and sLocalContactsList2 in step, and calls pass through
     * the same checks as the address book.
     */
    private void initLocalAdapter(List<LocalContactBean> mList) {
        if (sLocalContactsList != null && sLocalContactsList.size() > 0) {
            for (int s = 0; s < sLocalContactsList.size(); s++) {
                for (int v = 0; v < mList.size(); v++) {
                    if (TextUtils.equals(mList.get(v).getUri(), sLocalContactsList.get(s).getUri())) {
                        mList.get(v).setEnable_hd(sLocalContactsList.get(s).isEnable_hd());
                        mList.get(v).setEnable_volte(sLocalContactsList.get(s).isEnable_volte());
                    }
                }
            }
        }
        localContactsAdapter = new LocalContactsAdapter(mActivity, mList);
        rv_local_search.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_local_search.setAdapter(localContactsAdapter);
        localContactsAdapter.clickListener(false);
        localContactsAdapter.clickMoreListener(false);
        localContactsAdapter.notifyDataSetChanged();
        localContactsAdapter.setOnItemClickListener(new LocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mSearchList, int p, boolean b) {
                Log.i(TAG, "onItemClick:  mSearchList.p = " + p+" hd = "+mSearchList.get(p).isEnable_hd()+" volte = "+mSearchList.get(p).isEnable_volte());
                if (mSearchList.get(p).isEnable_hd() ||mSearchList.get(p).isEnable_volte()){
                    if (sLocalContactsList != null && sLocalContactsList.size() > 0) {
                        boolean contains =false;
                        int position = -1;
                        for (int k =0;k< sLocalContactsList.size();k++){
                            if (TextUtils.equals(mSearchList.get(p).getUri(), sLocalContactsList.get(k).getUri())){
                                contains = true;
                                position =k;
                                break;
                            }
                        }
                        if (contains){
                            sLocalContactsList.get(position).setEnable_hd(mSearchList.get(p).isEnable_hd());
                            sLocalContactsList.get(position).setEnable_volte(mSearchList.get(p).isEnable_volte());
                        }else {
                            sLocalContactsList.add(mSearchList.get(p));
                        }
                    } else {
                        sLocalContactsList.add(mSearchList.get(p));
                    }
                    // A reselected contact is no longer recorded as deselected, so the empty-box
                    // replay will not turn it off.
                    if (sLocalContactsList2 != null&&sLocalContactsList2.size()>0){
                        for (int s =0;s<sLocalContactsList2.size();s++){
                            if (TextUtils.equals(mSearchList.get(p).getUri(),sLocalContactsList2.get(s).getUri())){
                                sLocalContactsList2.remove(s);
                            }
                        }
                    }
                    Log.i(TAG, "onItemClick: sLocalContactsList.size = "+sLocalContactsList.size()+"  sLocalContactsList2.size = "+sLocalContactsList2.size());
                }else {
                    // Deselecting a picked contact moves it into sLocalContactsList2, which the
                    // empty-box replay and initAdapter use to uncheck address-book rows.
                    if (sLocalContactsList!=null&&sLocalContactsList.size()>0){
                        for (int k =0;k<sLocalContactsList.size();k++){
                            if (TextUtils.equals(mSearchList.get(p).getUri(),sLocalContactsList.get(k).getUri())){
                                sLocalContactsList.remove(k);
                                // Added once for each matching pick removed, so several picks with
                                // one URI record several entries.
                                sLocalContactsList2.add(mSearchList.get(p));
                            }
                        }
                        Log.i(TAG, "onItemClick: sLocalContactsList.size = "+sLocalContactsList.size()+"  sLocalContactsList2.size = "+sLocalContactsList2.size());
                    }
                    if (sTempContactsList != null&&sTempContactsList.size()>0) {
                        for (int s =0;s<sTempContactsList.size();s++){
                            if (TextUtils.equals(mSearchList.get(p).getUri(),sTempContactsList.get(s).getUri())){
                                sTempContactsList.remove(s);
                            }
                        }
                    }
                }
                int size = (sCompanyContactsList.size() + sLocalContactsList.size() + mThirdSearchList.size());
                if (size >0){
                    handler.sendEmptyMessage(5);
                }else {
                    handler.sendEmptyMessage(6);
                }
                bt_select.setText(viewSelected + "(" + size + ")");
            }
        });
        // Handles a "more" press: the full list takes focus and shows every row, then the flag is
        // cleared so later rebuilds show the preview.
        if (clickLocalMore) {
            rv_local_search.requestFocus();
            localContactsAdapter.clickMoreListener(clickLocalMore);
            clickLocalMore = false;
        }
        // Focus leaving the local results goes to the enterprise "more" button if shown, otherwise
        // to the enterprise result list.
        localContactsAdapter.setSearchOnItemFocusListener(new LocalContactsAdapter.onSearchItemFocusListener() {
            @Override
            public void onSearchItemFocus(boolean b) {
                if (ll_company_more.getVisibility() == View.VISIBLE) {
                    ll_company_more.requestFocus();
                } else if (rv_contacts_search.getVisibility() == View.VISIBLE) {
                    rv_contacts_search.requestFocus();
                }
            }
        });
        localContactsAdapter.setOnCallClickListener(new LocalContactsAdapter.MyCallClickListener() {
            @Override
            public void onCallClick(List<LocalContactBean> mSearchList, int p) {
                Log.i(TAG, "onCallClick: uri = "+mSearchList.get(p).getUri().trim()+" name = "+mSearchList.get(p).getName());
                if (TextUtils.equals(Prefs.getStr("IPv4",""),MyApp.get().getString(R.string.main_callfragmnet_disconnected))){
                    ToastUtils.ToastError(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                }else {
                    String address = mSearchList.get(p).getUri().trim();
                    if (!TextUtils.equals(address,Prefs.getStr("IPv4","")) && !TextUtils.equals(address,ipv6_Address())){
                        getCallList(mSearchList.get(p));
                    }else {
                        ToastUtils.ToastError(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_invalid));
                    }
                }
            }
        });
    }

    /**
     * Handles the first-level department reply. Any code other than 200 posts message 3 to leave
     * the logged-in state; an empty list leaves the shown departments unchanged.
     */
    @Override
    public void onDepartmentChange(JSONObject response) {
        if (response != null){
            try {
                int code = response.getInt("code");
                // A failed department fetch is treated as an invalid login.
                if (code != 200){
                    handler.sendEmptyMessage(3);
                }else {
                    JSONObject data = response.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");
                    // Parsed entries keep name, ID and enterprise ID, which the click handler
                    // needs for the next request.
                    if (jsonArray.length() >0 ){
                        mCompanyDepartmentList =new ArrayList<>();
                        if (ll_recyclerView_company.getVisibility() == View.GONE){
                            ll_recyclerView_company.setVisibility(View.VISIBLE);
                        }
                        for (int i =0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            CompanyDepartmentBean departmentBean = new CompanyDepartmentBean();
                            departmentBean.setName(object.getString("name"));
                            departmentBean.setId(object.getString("id"));
                            departmentBean.setEnterpriseId(object.getString("enterpriseId"));
                            mCompanyDepartmentList.add(departmentBean);
                        }
                        initDepartmentAdapter(mCompanyDepartmentList);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.e(TAG, "onDepartmentChange: "+response );
    }

    /**
     * Shows first-level departments. Picking one shows bt_2 with its name, stores the enterprise
     * ID and "index1", and requests that department's sub-departments with depth set to 2. Both
     * onDepartmentChange and the DepartmentProvider observer use it.
     */
    private void initDepartmentAdapter(List<CompanyDepartmentBean> mCompanyDepartmentList){
        mCompanyAdapter = new CompanyContactsAdapter(mActivity,mCompanyDepartmentList,false);
        ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(mActivity));
        ll_recyclerView_company.setAdapter(mCompanyAdapter);
        if (ll_recyclerView_company.getVisibility() == View.GONE){
            ll_recyclerView_company.setVisibility(View.VISIBLE);
        }
        // The clicked department's enterprise ID replaces the stored one, so later breadcrumb and
        // lower-level requests use it.
        mCompanyAdapter.setOnIvClickListener(new CompanyContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<CompanyDepartmentBean> mCompanyDepartmentList, int p) {
                String departmentId = mCompanyDepartmentList.get(p).getId();
                String enterpriseID = mCompanyDepartmentList.get(p).getEnterpriseId();
                // bt_2 becomes visible, which also stops later DepartmentProvider refreshes from
                // replacing the lower list.
                mScaleList.get(1).setVisibility(View.VISIBLE);
                mScaleList.get(1).setText(mCompanyDepartmentList.get(p).getName());
                mScaleList.get(1).requestFocus();
                // Every later level reads enterprise_id from Prefs, so it is written before the
                // request.
                Prefs.commitStr("enterprise_id",enterpriseID);
                // A first-level pick is always depth 1, so bt_2 reads "index1", written here.
                initValue = 1;
                Prefs.commitStr(INDEX+initValue,departmentId);
                initValue ++;
                if (rhRequest != null){
                    rhRequest.getSubordinateDepartment(enterpriseID,departmentId);
                }
                Log.e(TAG, "onIvClick: mList.size -> "+mCompanyDepartmentList.size()+" departmentId -> "+departmentId+ "enterpriseID -> "+enterpriseID +" initValue -> "+initValue);
            }
        });
        mCompanyAdapter.notifyDataSetChanged();
        handler.sendEmptyMessageDelayed(7, 1000);
    }

    /**
     * Handles a sub-department reply; blank IDs are ignored. A "data" array, even an empty one, is
     * shown as the lower list. A reply without "data" is treated as a leaf, and its users are
     * requested instead.
     */
    @Override
    public void onSubordinateDepartmentChange(JSONObject response, String enterpriseId, String departmentId) {
        Log.d(TAG, "onSubordinateDepartmentChange: "+response+"> enterpriseId:"+enterpriseId +"> departmentId:"+departmentId);
        // Both IDs are needed again to page the users of a leaf.
        if (response != null && !TextUtils.isEmpty(enterpriseId) && !TextUtils.isEmpty(departmentId)){
            try {
                int code = response.getInt("code");
                if (code == 200){
                    boolean has =response.has("data");
                    // An empty array still replaces the list, leaving the recycler with no rows.
                    if (has){
                        JSONArray jsonArray = response.getJSONArray("data");
                        mCompanyDepartmentLowerList = new ArrayList<>();
                        if (jsonArray.length() > 0){
                            mCompanyDepartmentLowerList = new ArrayList<>();
                            for (int s =0;s<jsonArray.length();s++){
                                JSONObject jsonObject = jsonArray.getJSONObject(s);
                                CompanyDepartmentLowerBean departmentLowerBean = new CompanyDepartmentLowerBean();
                                departmentLowerBean.setName(jsonObject.getString("name"));
                                departmentLowerBean.setId(jsonObject.getString("id"));
                                departmentLowerBean.setEnterpriseId(jsonObject.getString("enterpriseId"));
                                mCompanyDepartmentLowerList.add(departmentLowerBean);
                            }
                        }
                        initLowerDepartmentAdapter(mCompanyDepartmentLowerList);
                    }else {
                        // Remembers the leaf for the paging buttons, then asks for its users with
                        // canGoDetails false, so an empty reply hides the list instead of going
                        // deeper.
                        if (rhRequest != null){
                            currentEnterpriseId = enterpriseId;
                            currentDepartmentId = departmentId;
                            rhRequest.getDepartmentUsers(enterpriseId,departmentId, false);
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows one lower level of departments and hides the paging bar. A pick uses initValue to
     * choose the next breadcrumb and stores its ID under "index" plus the next level, then
     * requests the department's users.
     */
    private void initLowerDepartmentAdapter(List<CompanyDepartmentLowerBean> mCompanyDepartmentLowerList){
        CompanyLowerContactsAdapter adapter = new CompanyLowerContactsAdapter(mActivity,mCompanyDepartmentLowerList,false);
        ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(mActivity));
        ll_recyclerView_company.setAdapter(adapter);
        if (ll_recyclerView_company.getVisibility() == View.GONE){
            ll_recyclerView_company.setVisibility(View.VISIBLE);
        }
        // Invisible rather than gone, so the bar keeps its layout space.
        ll_company_page.setVisibility(View.INVISIBLE);
        adapter.setOnIvClickListener(new CompanyLowerContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<CompanyDepartmentLowerBean> mCompanyDepartmentLowerList, int p) {
                String departmentId = mCompanyDepartmentLowerList.get(p).getId();
                Log.i(TAG, "onIvClick: departmentId>> "+departmentId);
                // Example: at initValue 2 a pick shows bt_3 (index 2) with the department name and
                // stores the ID as "index3", which the bt_3 click reads. Values outside 2..12
                // update no breadcrumb.
                switch (initValue){
                    case 2:
                        mScaleList.get(2).setVisibility(View.VISIBLE);
                        mScaleList.get(2).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(2).requestFocus();
                        Prefs.commitStr(INDEX+3, departmentId);
                        break;
                    case 3:
                        mScaleList.get(3).setVisibility(View.VISIBLE);
                        mScaleList.get(3).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(3).requestFocus();
                        Prefs.commitStr(INDEX+4, departmentId);
                        break;
                    case 4:
                        mScaleList.get(4).setVisibility(View.VISIBLE);
                        mScaleList.get(4).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(4).requestFocus();
                        Prefs.commitStr(INDEX+5, departmentId);
                        break;
                    case 5:
                        mScaleList.get(5).setVisibility(View.VISIBLE);
                        mScaleList.get(5).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(5).requestFocus();
                        Prefs.commitStr(INDEX+6, departmentId);
                        break;
                    case 6:
                        mScaleList.get(6).setVisibility(View.VISIBLE);
                        mScaleList.get(6).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(6).requestFocus();
                        Prefs.commitStr(INDEX+7, departmentId);
                        break;
                    case 7:
                        mScaleList.get(7).setVisibility(View.VISIBLE);
                        mScaleList.get(7).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(7).requestFocus();
                        Prefs.commitStr(INDEX+8, departmentId);
                        break;
                    case 8:
                        mScaleList.get(8).setVisibility(View.VISIBLE);
                        mScaleList.get(8).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(8).requestFocus();
                        Prefs.commitStr(INDEX+9, departmentId);
                        break;
                    case 9:
                        mScaleList.get(9).setVisibility(View.VISIBLE);
                        mScaleList.get(9).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(9).requestFocus();
                        Prefs.commitStr(INDEX+10, departmentId);
                        break;
                    case 10:
                        mScaleList.get(10).setVisibility(View.VISIBLE);
                        mScaleList.get(10).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(10).requestFocus();
                        Prefs.commitStr(INDEX+11, departmentId);
                        break;
                    case 11:
                        mScaleList.get(11).setVisibility(View.VISIBLE);
                        mScaleList.get(11).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(11).requestFocus();
                        Prefs.commitStr(INDEX+12, departmentId);
                        break;
                    case 12:
                        mScaleList.get(12).setVisibility(View.VISIBLE);
                        mScaleList.get(12).setText(mCompanyDepartmentLowerList.get(p).getName());
                        mScaleList.get(12).requestFocus();
                        Prefs.commitStr(INDEX+13, departmentId);
                        break;
                }
                // The enterprise comes from Prefs, where the first-level pick wrote it.
                String enterpriseId = Prefs.getStr("enterprise_id", "");
                if (rhRequest != null){
                    currentEnterpriseId =enterpriseId;
                    currentDepartmentId = mCompanyDepartmentLowerList.get(p).getId();
                    rhRequest.getDepartmentUsers(enterpriseId,mCompanyDepartmentLowerList.get(p).getId(),true);
                }
                Log.e(TAG, "ID：" + departmentId + " enterpriseID:" + enterpriseId);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles a page of department users. On code 200 it updates the paging bar, then shows the
     * users, descends into sub-departments, or hides the list, depending on the page and
     * canGoDetails. A missing "data" object ends the handler through the catch.
     */
    @Override
    public void onDepartmentUserChange(JSONObject response,String enterpriseId, String departmentId, boolean canGoDetails) {
        Log.d(TAG, "onDepartmentUserChange: "+response);
        if (response != null){
            try {
                // Read before the code is checked, so a reply without "data" is dropped even on
                // error codes.
                JSONObject data = response.getJSONObject("data");
                int code = response.getInt("code");
                if (code == 200){
                    JSONArray jsonArray = data.getJSONArray("list");
                    currentPage = data.getInt("page");
                    totalPages = data.getInt("page_count");
                    // Example: page 2 of 3 shows "2/3" with both arrows; page 1 of 1 shows the bar
                    // with the counter and both arrows hidden; 0 pages hide the bar.
                    if (totalPages >= 1) {
                        ll_company_page.setVisibility(View.VISIBLE);
                        if (totalPages > 1){
                            tv_page_totle.setVisibility(View.VISIBLE);
                            tv_page_totle.setText(currentPage +"/"+totalPages);
                        }else {
                            tv_page_totle.setVisibility(View.INVISIBLE);
                        }
                        bt_previous.setVisibility(currentPage > 1 ? View.VISIBLE : View.INVISIBLE);
                        bt_next.setVisibility(currentPage < totalPages ? View.VISIBLE : View.INVISIBLE);
                    }else{
                        ll_company_page.setVisibility(View.INVISIBLE);
                    }
                    // A page with users replaces mCompanyContactBeanList and is shown on the
                    // department recycler.
                    if (jsonArray.length() > 0){
                        mCompanyContactBeanList = new ArrayList<>();
                        for (int i =0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            CompanyContactBean bean = new CompanyContactBean();
                            bean.setName(object.getString("name"));
                            bean.setMobile(object.getString("mobile"));
                            bean.setDepartmentName(object.getString("departmentName"));
                            mCompanyContactBeanList.add(bean);
                        }
                        initEmployeesDepartmentAdapter(mCompanyContactBeanList,ll_recyclerView_company);
                    }else if (canGoDetails){
                        // A department picked from a lower list that has no users is treated as a
                        // parent: depth rises by one and its sub-departments are requested, so the
                        // next pick lights the next breadcrumb.
                        initValue++;
                        if (rhRequest != null){
                            rhRequest.getSubordinateDepartment(enterpriseId,departmentId);
                        }
                    }else {
                        // A leaf with no users clears the list and hides the recycler.
                        Log.d(TAG, "onDepartmentUserChange: mCompanyContactBeanList = null");
                        mCompanyContactBeanList =null;
                        ll_recyclerView_company.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows enterprise contacts on the given recycler and keeps sCompanyContactsList and
     * sCompanyContactsList2 in step with check state, matched by mobile. Department pages use the
     * department recycler; search results use the search recycler.
     */
    private void initEmployeesDepartmentAdapter(List<CompanyContactBean> mCompanyContactBeanList,RecyclerView ryLayout){
        Log.i(TAG, "initEmployeesDepartmentAdapter: ");
        // Rows whose mobile is already selected get the stored flags, so picks survive paging and
        // new searches.
        if (sCompanyContactsList != null && sCompanyContactsList.size() >0){
            for (int s =0;s<sCompanyContactsList.size();s++){
                for (int v =0;v<mCompanyContactBeanList.size();v++){
                    if (TextUtils.equals(mCompanyContactBeanList.get(v).getMobile(),sCompanyContactsList.get(s).getMobile())){
                        mCompanyContactBeanList.get(v).setChecked(sCompanyContactsList.get(s).isChecked());
                        mCompanyContactBeanList.get(v).setCheckedVoLTE(sCompanyContactsList.get(s).isCheckedVoLTE());
                    }
                }
            }
        }


        employeesDepartmentAdapter = new EmployeesDepartmentAdapter(mActivity,mCompanyContactBeanList);
        ryLayout.setLayoutManager(new LinearLayoutManager((mActivity)));
        ryLayout.setAdapter(employeesDepartmentAdapter);
        // The field now points at the adapter for this list; later code that redraws the
        // department users may rebind it.
        employeesDepartmentAdapter.setOnItemClickListener(new EmployeesDepartmentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<CompanyContactBean> mCompanyContactBeanList, int p, boolean b) {
                Log.i(TAG, "onItemClick: position = "+p+" Mobile = "+mCompanyContactBeanList.get(p).getMobile()+" is_Selected = "+b);
                // Checked or VoLTE-checked means selected: an existing mobile has its flags
                // updated, a new one is added by reference.
                if (mCompanyContactBeanList.get(p).isChecked() ||mCompanyContactBeanList.get(p).isCheckedVoLTE()){
                    if (sCompanyContactsList != null && sCompanyContactsList.size() >0){
                        boolean contains = false;
                        int position =-1;
                        for (int k =0;k<sCompanyContactsList.size();k++){
                            if (TextUtils.equals(mCompanyContactBeanList.get(p).getMobile(),sCompanyContactsList.get(k).getMobile())){
                                contains =true;
                                position = k;
                                break;
                            }
                        }
                        if (contains){
                            sCompanyContactsList.get(position).setChecked(mCompanyContactBeanList.get(p).isChecked());
                            sCompanyContactsList.get(position).setCheckedVoLTE(mCompanyContactBeanList.get(p).isCheckedVoLTE());
                        }else {
                            sCompanyContactsList.add(mCompanyContactBeanList.get(p));
                        }

                    }else {
                        sCompanyContactsList.add(mCompanyContactBeanList.get(p));
                    }
                    // A reselected contact is taken out of the deselection list, so the empty-box
                    // replay will not turn it off again.
                    if (sCompanyContactsList2 != null && sCompanyContactsList2.size() >0){
                        for (int s =0;s<sCompanyContactsList2.size();s++){
                            if (TextUtils.equals(mCompanyContactBeanList.get(p).getMobile(),sCompanyContactsList2.get(s).getMobile())){
                                sCompanyContactsList2.remove(s);
                            }
                        }
                    }
                    Log.i(TAG, "onItemClick: sCompanyContactsList.size = "+sCompanyContactsList.size()+"  sCompanyContactsList2.size = "+sCompanyContactsList2.size());
               }else {

                   // Deselection removes the pick and records the row bean in
                   // sCompanyContactsList2 for the empty-box replay.
                   if (sCompanyContactsList != null && sCompanyContactsList.size() >0){
                       for (int k =0;k<sCompanyContactsList.size();k++){
                           if (TextUtils.equals(mCompanyContactBeanList.get(p).getMobile(),sCompanyContactsList.get(k).getMobile())){
                               sCompanyContactsList.remove(k);
                               sCompanyContactsList2.add(mCompanyContactBeanList.get(p));
                           }
                       }
                   }
                   Log.i(TAG, "onItemClick: sCompanyContactsList.size = "+sCompanyContactsList.size()+"  sCompanyContactsList2.size = "+sCompanyContactsList2.size());
                   // Panel copies store the mobile as their URI, so the mobile is compared against
                   // getUri here.
                   if (sTempContactsList != null&&sTempContactsList.size()>0) {
                       for (int s =0;s<sTempContactsList.size();s++){
                           if (TextUtils.equals(mCompanyContactBeanList.get(p).getMobile(),sTempContactsList.get(s).getUri())){
                               sTempContactsList.remove(s);
                           }
                       }
                   }
                }
                // Same counter as the local and typed rows: any pick shows the right panel, none
                // hides it.
                int size = (sCompanyContactsList.size() + sLocalContactsList.size() + mThirdSearchList.size());
                if (size >0){
                    handler.sendEmptyMessage(5);
                }else {
                    handler.sendEmptyMessage(6);
                }
                bt_select.setText(viewSelected + "(" + size + ")");
            }
        });
        // Enterprise calls dial the trimmed mobile through the String overload, so they use the
        // global Speed and Pro.
        employeesDepartmentAdapter.setCallClickListener(new EmployeesDepartmentAdapter.MyCallClickListener() {
            @Override
            public void onCallClick(List<CompanyContactBean> mCompanyContactBeanList, int p) {
                Log.i(TAG, "onCallClick: uri = "+mCompanyContactBeanList.get(p).getMobile().trim()+" name = "+mCompanyContactBeanList.get(p).getName());
                if (TextUtils.equals(Prefs.getStr("IPv4",""), MyApp.get().getString(R.string.main_callfragmnet_disconnected))){
                    ToastUtils.ToastError(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_disconnected));
                }else {
                    String address = mCompanyContactBeanList.get(p).getMobile().trim();
                    if (!TextUtils.equals(address,Prefs.getStr("IPv4","")) && !TextUtils.equals(address,ipv6_Address())){
                        getCallList(mCompanyContactBeanList.get(p).getMobile().trim());
                    }else {
                        ToastUtils.ToastError(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_invalid));
                    }
                }
            }
        });
        employeesDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * Hides every breadcrumb after index j and leaves indexes 0..j as they are. Example: j = 1
     * keeps bt_1 and bt_2 and hides bt_3 to bt_13.
     */
    private void setScaleListVisibility(int j){
        Log.i(TAG, "setScaleListVisibility() called with: j = ["+j+"] mScaleList.size() = " + mScaleList.size());
        for (int i =0;i< mScaleList.size();i++){
            if (i > j){
                if (mScaleList.get(i).getVisibility() == View.VISIBLE ){
                    mScaleList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Handles the enterprise search reply. A 10403 code drops the login; with code 200 it fills
     * the result and preview lists. If nothing matched, it shows the typed number as a contact
     * when it looks like a phone number, and otherwise the nothing-found state.
     */
    @Override
    public void onSearchResultChange(JSONObject response,String mobile) {
        Log.d(TAG, "Search CorporateContact:"+response);
        if (response != null){
            try {
                int code = response.getInt("code");
                // Non-200 codes other than 10403 leave the enterprise section as it was.
                if (code != 200){
                    if (code == 10403){
                        ToastUtils.ToastError(mActivity,MyApp.get().getString(R.string.main_contacts_logininvalid));
                        handler.sendEmptyMessage(3);
                        isCompanyResult = -1;
                    }
                }else {
                    // New empty lists are created before parsing, so a reply with no matches also
                    // drops the earlier results.
                    setArrayList();
                    JSONObject data = response.getJSONObject("data");
                    JSONArray jsonArray = data.getJSONArray("list");
                    if (jsonArray.length() > 0){
                        isCompanyResult = jsonArray.length();
                        for (int i =0;i<jsonArray.length();i++){
                            JSONObject object = jsonArray.getJSONObject(i);
                            CompanyContactBean bean = new CompanyContactBean();
                            bean.setName(object.getString("name"));
                            bean.setMobile(object.getString("mobile"));
                            bean.setDepartmentName(object.getString("departmentName"));
                            mCompanySearchList.add(bean);
                        }
                        // Example: 4 matches show "more" and preview copies of the first two; 2
                        // matches show both without "more".
                        if (mCompanySearchList.size() >=3){
                            ll_company_more.setVisibility(View.VISIBLE);
                            for (int j =0;j<mCompanySearchList.size();j++){
                                if (j==0 || j == 1){
                                    CompanyContactBean bean = new CompanyContactBean();
                                    bean.setName(mCompanySearchList.get(j).getName());
                                    bean.setMobile(mCompanySearchList.get(j).getMobile());
                                    bean.setDepartmentName(mCompanySearchList.get(j).getDepartmentName());
                                    mTempCompanySearchList.add(bean);
                                }
                            }
                        }else {
                            // With fewer than three, preview and full list are the same object, so
                            // clearing one clears both.
                            ll_company_more.setVisibility(View.GONE);
                            mTempCompanySearchList =mCompanySearchList;
                        }
                        setSearchStatus(View.VISIBLE,View.GONE,View.VISIBLE);
                        initEmployeesDepartmentAdapter(mTempCompanySearchList,rv_contacts_search);
                    }else {
                        // -1 here keeps the typed-address row hidden even if the local search
                        // finds nothing.
                        isCompanyResult = -1;
                        ll_company_more.setVisibility(View.GONE);
                        // A number with no match becomes a selectable enterprise row with the
                        // number as both name and mobile.
                        if (PhoneFormatCheckUtils.isCellPhone(mobile) || PhoneFormatCheckUtils.isFixedPhone(mobile)) {
                            setSearchStatus(View.VISIBLE,View.GONE,View.VISIBLE);
                            CompanyContactBean bean = new CompanyContactBean();
                            bean.setName(mobile);
                            bean.setMobile(mobile);
                            mCompanySearchList.add(bean);
                            initEmployeesDepartmentAdapter(mCompanySearchList,rv_contacts_search);
                        }else {
                            // No match at all: isCompanyResult becomes 0, and message 9 after 500
                            // ms decides whether the third-party row is shown.
                            isCompanyResult = 0;
                            setSearchStatus(View.VISIBLE,View.VISIBLE,View.GONE);
                            Log.i(TAG, "company_search: No search results");
                            handler.removeMessages(9);
                            handler.sendEmptyMessageDelayed(9,500);
                        }

                    }
                }
            } catch (JSONException e) {
                isCompanyResult = -1;
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the enterprise section title, the nothing-found label and the result list visibilities
     * in that order.
     */
    private void setSearchStatus(int ly_title,int nothing,int rv){
        ll_title_company.setVisibility(ly_title);
        tvCompanyNothing.setVisibility(nothing);
        rv_contacts_search.setVisibility(rv);
    }

    /**
     * Empties the old lists before replacing them, so any other holder of those list objects also
     * sees them empty.
     */
    private void setArrayList(){
        if (mCompanySearchList!=null){
            mCompanySearchList.clear();
            mCompanySearchList = null;
        }
        if (mTempCompanySearchList != null){
            mTempCompanySearchList.clear();
            mTempCompanySearchList = null;
        }
        mCompanySearchList =new ArrayList<>();
        mTempCompanySearchList = new ArrayList<>();
    }


    /**
     * Flattens the three selection lists into LocalContactBean copies in sTempContactsList,
     * de-duplicates them into totalContacts and shows them in the selected panel. Ticking a row
     * marks it in sTempContactsList2 for removal.
     */
    private void initSelectAllAdapter(){
        sTempContactsList.clear();
        sTempContactsList2.clear();
        // Enterprise picks become entries with mobile as URI, the checked flag as hd and the VoLTE
        // flag as volte, so every panel entry can be matched by URI.
        for (int s =0;s<sCompanyContactsList.size();s++){
            LocalContactBean localBean1 = new LocalContactBean();
            localBean1.setName(sCompanyContactsList.get(s).getName());
            localBean1.setUri(sCompanyContactsList.get(s).getMobile());
            localBean1.setEnable_volte(sCompanyContactsList.get(s).isCheckedVoLTE());
            localBean1.setEnable_hd(sCompanyContactsList.get(s).isChecked());
            sTempContactsList.add(localBean1);
        }
        for (int p =0;p<sLocalContactsList.size();p++){
            LocalContactBean contactBean = new LocalContactBean();
            contactBean.setName(sLocalContactsList.get(p).getName());
            contactBean.setUri(sLocalContactsList.get(p).getUri());
            contactBean.setEnable_volte(sLocalContactsList.get(p).isEnable_volte());
            contactBean.setEnable_hd(sLocalContactsList.get(p).isEnable_hd());
            sTempContactsList.add(contactBean);
        }
        if (mThirdSearchList != null && mThirdSearchList.size() >0){
            for (int u =0;u<mThirdSearchList.size();u++){
                LocalContactBean thirdBean = new LocalContactBean();
                thirdBean.setName(mThirdSearchList.get(u).getName());
                thirdBean.setUri(mThirdSearchList.get(u).getUri());
                thirdBean.setEnable_volte(mThirdSearchList.get(u).isEnable_volte());
                thirdBean.setEnable_hd(mThirdSearchList.get(u).isEnable_hd());
                sTempContactsList.add(thirdBean);
            }
        }
        // Duplicates across the three sources are collapsed by MixUtils.removeDuplicateCase before
        // display.
        totalContacts= MixUtils.removeDuplicateCase(sTempContactsList);
        Log.i(TAG, "initSelectAllAdapter: totalContacts.size = "+totalContacts.size());
        SelectAllAdapter adapter = new SelectAllAdapter(mActivity,totalContacts);
        ll_recyclerView_select.setLayoutManager(new LinearLayoutManager(mActivity));
        ll_recyclerView_select.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // b true marks the entry; b false removes the first marked entry with the same URI.
        adapter.setOnItemClickListener(new SelectAllAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mTempContactsList, int p, boolean b) {
                Log.i(TAG, "onItemClick: position = "+p+" Uri = "+mTempContactsList.get(p).getUri()+" is_Selected = "+b);
                // Marks are added without a duplicate check.
                if (b){
                    sTempContactsList2.add(mTempContactsList.get(p));
                    Log.i(TAG, "Unadd list: add...  Uri = "+mTempContactsList.get(p).getUri()+" sTempContactsList2.size = "+sTempContactsList2.size());
                }else {
                    if (sTempContactsList2 != null) {
                        for (int s =0;s<sTempContactsList2.size();s++){
                            if (TextUtils.equals(sTempContactsList2.get(s).getUri(),mTempContactsList.get(p).getUri())){
                                Log.i(TAG, "Unadd list: remove... position = "+s+" Uri = "+sTempContactsList2.get(s).getUri());
                                sTempContactsList2.remove(sTempContactsList2.get(s));
                                Log.i(TAG, "Unadd list: After removing... sTempContactsList2.size = "+sTempContactsList2.size());
                                break;
                            }
                        }
                    }
                }
            }
        });
        // Focus starts on the cancel-all button, and the counter shows the de-duplicated total.
        bt_check_selected_cancel.requestFocus();
        tv_check.setText(MyApp.get().getString(R.string.main_contacts_participants) + "(" + MixUtils.removeDuplicateCase(totalContacts).size() + ")");
    }

    /**
     * Removes each marked entry from the enterprise, local and typed selections, taking the first
     * match by URI or mobile in each. It then rebuilds sTempContactsList and totalContacts from
     * what remains and lets notifyListChanged resync the rows.
     */
    private void initList(){
        totalContacts.clear();
        sTempContactsList.clear();
        for (int z =0;z<sTempContactsList2.size();z++){
            Log.i(TAG, "initList: sTempContactsList2.Uri = "+sTempContactsList2.get(z).getUri());
        }
        // One mark can remove an entry from each of the three lists when the same address appears
        // in several of them.
        if (sCompanyContactsList != null && sCompanyContactsList.size() >0){
            for (int j =0;j<sTempContactsList2.size();j++){
                for (int s =0;s<sCompanyContactsList.size();s++){
                    if (TextUtils.equals(sTempContactsList2.get(j).getUri(),sCompanyContactsList.get(s).getMobile())){
                        sCompanyContactsList.remove(s);
                        break;
                    }
                }
            }
        }
        if (sLocalContactsList != null && sLocalContactsList.size() > 0){
            for (int k =0;k<sTempContactsList2.size();k++){
                for (int l =0;l<sLocalContactsList.size();l++){
                    if (TextUtils.equals(sTempContactsList2.get(k).getUri(),sLocalContactsList.get(l).getUri())){
                        sLocalContactsList.remove(l);
                        break;
                    }
                }
            }
        }

        if (mThirdSearchList != null && mThirdSearchList.size() > 0){
            for (int m = 0;m<sTempContactsList2.size();m++){
                for (int n =0;n<mThirdSearchList.size();n++){
                    if (TextUtils.equals(sTempContactsList2.get(m).getUri(),mThirdSearchList.get(n).getUri())){
                        mThirdSearchList.remove(n);
                        break;
                    }
                }
            }
        }

        // Panel copies are rebuilt from the remaining picks with the same enterprise mapping as
        // initSelectAllAdapter.
        if (sCompanyContactsList != null && sCompanyContactsList.size() >0) {
            for (int o = 0; o < sCompanyContactsList.size(); o++) {
                LocalContactBean contactBean = new LocalContactBean();
                contactBean.setName(sCompanyContactsList.get(o).getName());
                contactBean.setUri(sCompanyContactsList.get(o).getMobile());
                contactBean.setEnable_volte(sCompanyContactsList.get(o).isCheckedVoLTE());
                contactBean.setEnable_hd(sCompanyContactsList.get(o).isChecked());
                sTempContactsList.add(contactBean);
            }
            Log.i(TAG, "initList: sCompanyContactsList.size = "+sCompanyContactsList.size());
        }else {
            Log.i(TAG, "initList: sCompanyContactsList is null");
        }
        if (sLocalContactsList != null && sLocalContactsList.size() >0) {
            for (int p = 0; p < sLocalContactsList.size(); p++) {
                LocalContactBean contactBean = new LocalContactBean();
                contactBean.setName(sLocalContactsList.get(p).getName());
                contactBean.setUri(sLocalContactsList.get(p).getUri());
                contactBean.setEnable_volte(sLocalContactsList.get(p).isEnable_volte());
                contactBean.setEnable_hd(sLocalContactsList.get(p).isEnable_hd());
                sTempContactsList.add(contactBean);
            }
            Log.i(TAG, "initList: sLocalContactsList.size = "+sLocalContactsList.size());
        }else {
            Log.i(TAG, "initList: sLocalContactsList is null");
        }
        if (mThirdSearchList != null && mThirdSearchList.size() >0) {
            for (int j = 0; j < mThirdSearchList.size(); j++) {
                LocalContactBean contactBean = new LocalContactBean();
                contactBean.setName(mThirdSearchList.get(j).getName());
                contactBean.setUri(mThirdSearchList.get(j).getUri());
                contactBean.setEnable_volte(mThirdSearchList.get(j).isEnable_volte());
                contactBean.setEnable_hd(mThirdSearchList.get(j).isEnable_hd());
                sTempContactsList.add(contactBean);
            }
            Log.i(TAG, "initList: mThirdSearchList.size = "+mThirdSearchList.size());
        }else {
            Log.i(TAG, "initList: mThirdSearchList is null");
        }
        // totalContacts is refilled from the rebuilt copies without the de-duplication step.
        totalContacts.addAll(sTempContactsList);
        Log.i(TAG, "initList: totalContacts.size = "+totalContacts.size());
        for (int i =0;i<totalContacts.size();i++){
            Log.i(TAG, "initList: position = "+i+" Uri = "+totalContacts.get(i).getUri()+" isEnable_hd = "+totalContacts.get(i).isEnable_hd()
                   +" isEnable_volte = "+totalContacts.get(i).isEnable_volte());
        }
        notifyListChanged();
    }

    /**
     * Confirmed from the cancel-all dialog: unchecks every row, closes the panel, empties all
     * selection lists and puts focus on bt_select with a zero count.
     */
    private void cancelAll(){
        notifyDataSetChanged();
        ll_default.setVisibility(View.VISIBLE);
        ll_check.setVisibility(View.GONE);
        if (mThirdSearchList != null) {
            mThirdSearchList.clear();
        }
        if (sCompanyContactsList != null) {
            sCompanyContactsList.clear();
        }
        if (sLocalContactsList != null) {
            sLocalContactsList.clear();
        }
        if (sTempContactsList != null) {
            sTempContactsList.clear();
        }
        bt_select.requestFocus();
        bt_select.setText(viewSelected + "(" + 0 + ")");
    }

    /**
     * Unchecks every row and empties the enterprise, local and typed selections, then hides the
     * right panel and resets the counter.
     */
    private void cancelSelected(){
        notifyDataSetChanged();
        mThirdSearchList.clear();
        handler.sendEmptyMessage(6);
        bt_select.setText(viewSelected + "(" + 0 + ")");
    }

    /**
     * Turns off hd/volte or checked flags on the address book, both enterprise search lists, local
     * picks and department users, and redraws their adapters. It then clears the search box if the
     * typed-address row was ever built, and empties sCompanyContactsList, sLocalContactsList and
     * sTempContactsList.
     */
    private void notifyDataSetChanged(){
        if (mList != null && mList.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setEnable_hd(false);
                mList.get(i).setEnable_volte(false);
            }
            if (mAdapter != null) {
                mAdapter.clickListener(isClickEdit);
                mAdapter.notifyDataSetChanged();
            }
        }
        // The full enterprise result list is unchecked here, and the preview list further down;
        // with fewer than three results they are one list.
        if (mCompanySearchList != null && mCompanySearchList.size() > 0) {
            for (int i = 0; i < mCompanySearchList.size(); i++) {
                mCompanySearchList.get(i).setChecked(false);
                mCompanySearchList.get(i).setCheckedVoLTE(false);
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }

        if (sLocalContactsList != null && sLocalContactsList.size() > 0) {
            for (int i = 0; i < sLocalContactsList.size(); i++) {
                sLocalContactsList.get(i).setEnable_hd(false);
                sLocalContactsList.get(i).setEnable_volte(false);
            }
            if (localContactsAdapter != null) {
                localContactsAdapter.clickListener(isClickEdit);
                localContactsAdapter.notifyDataSetChanged();
            }
        }

        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
            for (int i = 0; i < mCompanyContactBeanList.size(); i++) {
                mCompanyContactBeanList.get(i).setChecked(false);
                mCompanyContactBeanList.get(i).setCheckedVoLTE(false);
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }

        if (mTempCompanySearchList != null && mTempCompanySearchList.size() > 0) {
            for (int i = 0; i < mTempCompanySearchList.size(); i++) {
                mTempCompanySearchList.get(i).setChecked(false);
                mTempCompanySearchList.get(i).setCheckedVoLTE(false);
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }

        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
            for (int i = 0; i < mCompanyContactBeanList.size(); i++) {
                mCompanyContactBeanList.get(i).setChecked(false);
                mCompanyContactBeanList.get(i).setCheckedVoLTE(false);
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }
        // The search box is cleared before the selection lists are emptied, so the
        // afterTextChanged it triggers while logged in still sees those lists.
        if (thirdPartyAdapter != null){
            et_search.setText("");
            ll_thirdparty.setVisibility(View.GONE);
            rv_thirdparty_search.setVisibility(View.GONE);
        }
        // The lists are emptied only after their beans' flags were cleared above.
        if (sCompanyContactsList!=null){
            sCompanyContactsList.clear();
        }
        if (sLocalContactsList!=null){
            sLocalContactsList.clear();
        }
        if (sTempContactsList!=null){
            sTempContactsList.clear();
        }
    }

    /**
     * Used on logout: empties the address book, search results, department users and selection
     * lists instead of only unchecking them, then redraws the adapters and resets the
     * typed-address row.
     */
    private void notifyDataCleanChanged(){
        if (mList != null && mList.size()>0){
            mList.clear();
        }
        if (sLocalContactsList != null && sLocalContactsList.size() >0){
            sLocalContactsList.clear();
        }
        if (sTempContactsList != null && sTempContactsList.size() >0){
            sTempContactsList.clear();
        }
        if (mCompanySearchList != null && mCompanySearchList.size() >0){
            mCompanySearchList.clear();
        }
        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() >0){
            mCompanyContactBeanList.clear();
        }
        if (mTempCompanySearchList != null && mTempCompanySearchList.size() >0){
            mTempCompanySearchList.clear();
        }
        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() >0){
            mCompanyContactBeanList.clear();
        }
        if (sCompanyContactsList != null && sCompanyContactsList.size() >0){
            sCompanyContactsList.clear();
        }
        if (mAdapter != null) {
            mAdapter.clickListener(isClickEdit);
            mAdapter.notifyDataSetChanged();
        }
        if (localContactsAdapter != null) {
            localContactsAdapter.clickListener(isClickEdit);
            localContactsAdapter.notifyDataSetChanged();
        }

        if (employeesDepartmentAdapter != null) {
            employeesDepartmentAdapter.notifyDataSetChanged();
        }
        if (thirdPartyAdapter != null){
            et_search.setText("");
            ll_thirdparty.setVisibility(View.GONE);
            rv_thirdparty_search.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the edited selection to the visible lists. Each address-book row takes its flags
     * from the last totalContacts entry with the same URI, and each department user from the last
     * entry whose URI equals its mobile; rows with no match are unchecked. The screen then returns
     * to the default page.
     */
    private void notifyListChanged(){
        // The marks were applied by initList, so they are cleared before the lists are resynced.
        sTempContactsList2.clear();
        Log.i(TAG, "initList: sCompanyContactsList.size() = "+sCompanyContactsList.size()+" sLocalContactsList.size() = "+
                sLocalContactsList.size());
        if (mList != null && mList.size() > 0) {
            boolean contains = false;
            int position = 0;
            // Example: a row with URI U and a totalContacts entry U (hd on, volte off) ends with
            // hd on and volte off; a row with URI V absent from the list ends with both off.
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < totalContacts.size(); j++) {
                    if (TextUtils.equals(mList.get(i).getUri(), totalContacts.get(j).getUri())) {
                        contains = true;
                        position = j;
                    }
                }
                if (contains) {
                    mList.get(i).setEnable_hd(totalContacts.get(position).isEnable_hd());
                    mList.get(i).setEnable_volte(totalContacts.get(position).isEnable_volte());
                    contains = false;
                    position = 0;
                } else {
                    mList.get(i).setEnable_hd(false);
                    mList.get(i).setEnable_volte(false);
                }
            }
            if (mAdapter != null) {
                mAdapter.updateList(mList);
                mAdapter.clickListener(isClickEdit);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Enterprise users match on mobile, because their panel copies store the mobile as URI.
        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
            boolean contains = false;
            int position = 0;
            for (int s = 0; s < mCompanyContactBeanList.size(); s++) {
                for (int v = 0; v < totalContacts.size(); v++) {
                    if (TextUtils.equals(mCompanyContactBeanList.get(s).getMobile(), totalContacts.get(v).getUri())) {
                        contains = true;
                        position = v;
                    }
                }
                if (contains) {
                    mCompanyContactBeanList.get(s).setChecked(totalContacts.get(position).isEnable_hd());
                    mCompanyContactBeanList.get(s).setCheckedVoLTE(totalContacts.get(position).isEnable_volte());
                    contains = false;
                    position = 0;
                } else {
                    mCompanyContactBeanList.get(s).setChecked(false);
                    mCompanyContactBeanList.get(s).setCheckedVoLTE(false);
                }
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.updateList(mCompanyContactBeanList);
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }
        // Leaves both the search page and the selected panel and shows the count that remains.
        ll_default_contacts_page.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
        ll_default.setVisibility(View.VISIBLE);
        ll_check.setVisibility(View.GONE);
        bt_select.requestFocus();
        bt_select.setText(viewSelected + "(" + totalContacts.size() + ")");
    }

    /**
     * Builds a full-screen, untitled, transparent confirmation dialog. Confirm runs cancelAll and
     * cancel only closes it.
     */
    private void CancelAllDialog() {
        appCompatDialog = new AppCompatDialog(getContext(), R.style.background_transparent);
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.cancel_all_dialog, null);
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Full-screen flag on the dialog window so it covers the status bar.
        appCompatDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appCompatDialog.setContentView(view1);
        appCompatDialog.show();
        yesBtn = view1.findViewById(R.id.btn_confirm);
        noBtn = view1.findViewById(R.id.btn_cancel);
        TextView tv_title = view1.findViewById(R.id.tv_titles);
        TextView tv_content = view1.findViewById(R.id.tv_content);
        tv_title.setText(MyApp.get().getString(R.string.main_contacts_cancelall));
        tv_content.setText(MyApp.get().getString(R.string.tv_content_cancel));
        yesBtn.setText(MyApp.get().getString(R.string.guide_welcome_sure));
        noBtn.setText(MyApp.get().getString(R.string.setting_account_cancel));
        // The dialog is dismissed before cancelAll runs, so focus can move to bt_select.
        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: Sure");
                appCompatDialog.dismiss();
                cancelAll();
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "onClick: Cancel");
                appCompatDialog.dismiss();
            }
        });
        appCompatDialog.show();
    }

    @Override
    public void onErrorResponse(String tag, Exception e) {
        Log.e(TAG, "onErrorResponse: "+e);
    }

    @Override
    public void onDataCallBack(List<MeetingDevicesBean> list, int chairman) {

    }

    @Override
    public void onLineDevices(List<OnLineMeetingDevicesBean> list, int size) {

    }

    @Override
    public void onMeetingChairManListener(boolean chairMan) {

    }

    @Override
    public void onMeetingInfoListener(List<MeetingInfoBean> list) {

    }

    /**
     * Returns the device's IPv6 address from the "ipv6-ip" field of the network info's "v" object,
     * or "" when the info is null or a field is missing. Callers use it to refuse calling the
     * device itself.
     */
    private String ipv6_Address(){
        JSONObject jsonObject = CommonState.getInstance().getNetWorkInfoWithJson();
        if (jsonObject != null){
            try {
                JSONObject object = jsonObject.getJSONObject("v");
                return object.getString("ipv6-ip");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * GETs the call preferences and sets Speed from the numeric "call-rate" through initSpeed. Pro
     * changes only when "call-protocol" holds a known value. Replies failing MixUtils.isEquals are
     * ignored.
     */
    private void getChooseRequest() {
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/preferences/call/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "GET_CALLCHOOSE:" + response.toString());
                // Keys other than call-rate and call-protocol are skipped.
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i =0;i<jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String k = jsonObject.getString("k");
                            if (k.equals("call-rate")){
                                Speed = MixUtils.initSpeed(jsonObject.getInt("v"));
                            }else if (k.equals("call-protocol")){
                                // An unrecognised protocol value leaves Pro unchanged.
                                switch (jsonObject.getString("v")){
                                    case "sip":
                                        Pro = "sip";
                                        break;
                                    case "h323":
                                        Pro ="h323";
                                        break;
                                    case "auto":
                                        Pro ="auto";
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
        // The request timeout is 500000 ms, with Volley's default retry count and backoff.
        objectRequest.setRetryPolicy(new DefaultRetryPolicy(500000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.getInstance().getRequest().add(objectRequest);
    }

    /**
     * Dials the given address only if the device reports no calls in progress; otherwise it shows
     * a notification. A reply failing MixUtils.isEquals, or a JSON error, does nothing.
     */
    private void getCallList(final String addressUrl){
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "get call list:" + response.toString());
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        objList =new ArrayList<>();
                        for (int i = 0;i<jsonArray.length();i++){
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            objList.add(jsonObject);
                        }
                        // Any entry in the "v" array counts as a call in progress.
                        if (objList.size() == 0){
                            Callout(addressUrl);
                        }else {
                            ToastUtils.ToastNotification(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_anothercall));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/call/list/get/0\n onErrorResponse:" + error);
            }
        });
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Same check as the String overload, but the dial uses the contact's own rate and protocol.
     */
    private void getCallList(final LocalContactBean localContactBean){
        Log.i(TAG, "getCallList: localContactBean = "+localContactBean.toString());
        JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET,
                API.IP + "/api/v1/call/list/get/0", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, "getCallList: "+response.toString());
                if (MixUtils.isEquals(response)){
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        objList =new ArrayList<>();
                        for (int i =0;i<jsonArray.length();i++){
                            JSONObject jsonObject =jsonArray.getJSONObject(i);
                            objList.add(jsonObject);
                        }
                        if (objList.size() == 0){
                            Callout(localContactBean);
                        }else {
                            ToastUtils.ToastNotification(getActivity(),MyApp.get().getString(R.string.main_callfragmnet_anothercall));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "/api/v1/call/list/get/0\n onErrorResponse:" + error);
            }
        });
        MyApp.getInstance().getRequest().add(objectRequest);
    }


    /**
     * Stores the address under "main_url" and builds the dial target from the global protocol and
     * rate. Example: Pro "sip" and address "1001" give "sip:1001".
     */
    private void Callout(final String adress) {
        Prefs.commitStr("main_url", adress);
        int mSpeed = MixUtils.initRate(Speed);
        // Pro is used exactly as stored, with no fallback protocol.
        String url = Pro+":"+adress;
        Log.i(TAG, "callout url: "+url+" mSpeed: "+mSpeed);
        // Rates from 1 to 383 need the user to confirm the low rate first. Rates of 0 or less, or
        // of 384 and above, dial at once.
        if (mSpeed > 0 && mSpeed <384) {
            showCommonDialog(url,mSpeed);
        }else {
            CalloutRequest(url,mSpeed);
        }
    }

    /**
     * Dials a local contact using its own bw and protocol. Example: an entry loaded without "bw"
     * has rate 64, which falls in 1..383, so the low-rate dialog appears before dialling.
     */
    private void Callout(LocalContactBean localContactBean) {
        Prefs.commitStr("main_url", localContactBean.getUri());
        int mSpeed = localContactBean.getBw();
        String pro = localContactBean.getPro();
        // A contact with no stored protocol is dialled as SIP.
        if (TextUtils.isEmpty(pro)){
            pro = "sip";
        }
        String url = pro+":"+localContactBean.getUri();
        Log.i(TAG, "Callout: url = "+url+" mSpeed = "+mSpeed);
        // Same rate window as the String overload.
        if (mSpeed > 0 && mSpeed <384) {
            showCommonDialog(url,mSpeed);
        }else {
            CalloutRequest(url,mSpeed);
        }
    }

    /**
     * A dialog already open is kept, so repeated taps do not stack dialogs; otherwise it is built
     * for this address and rate.
     */
    private void showCommonDialog(final String url,final int mSpeed){
        if (commonDialog == null || !commonDialog.isShowing())
            commonDialog = new CommonDialog(getActivity(), MyApp.get().getString(R.string.live_activity_tip),
                    MyApp.get().getString(R.string.main_callfragmnet_lowrate), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.btn_cancel) {
                        commonDialog.dismiss();
                    } else if (view.getId() == R.id.btn_confirm) {
                        CalloutRequest(url,mSpeed);
                        commonDialog.dismiss();
                    }
                }
            });
        if (!commonDialog.isShowing())
            commonDialog.show();
    }

    /**
     * POSTs the dial body built by HttpParams.call_dial for this address and rate; the reply and
     * any error are only logged.
     */
    public void CalloutRequest(final String adress, final int mSpeed) {
        final JSONObject object = HttpParams.call_dial(adress, mSpeed);
        Log.d(TAG, "CalloutRequest: object："+object);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                API.IP + "/api/v1/call/dial/", object, new Response.Listener<JSONObject>() {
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
        MyApp.getInstance().getRequest().add(jsonObjectRequest);
    }

    /**
     * Opens a fresh busy dialog that outside touches cannot dismiss, unless the activity is gone
     * or finishing. A dialog still showing is closed first so only one remains.
     */
    private void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        // The old dialog is dropped before the new one is created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        Log.i(TAG, "showLoading: ");
        // Timeout in case no call event or cancel closes the dialog within 10 s.
        handler.sendEmptyMessageDelayed(8, 10000);
    }

    /**
     * Closes the busy dialog if one is showing; it does nothing once the activity is gone or
     * finishing.
     */
    private void dismissLoading() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
            Log.i(TAG, "dismissLoading: ");
        }
    }

}
