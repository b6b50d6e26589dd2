/*
 * Drives a contacts screen for building a conference. It lists address-book entries fetched from
 * API.IP, browses company departments and staff through RhRequest callbacks, searches both
 * sources, and lets the user tick participants. It then sends those participants, a subject and a
 * seek-bar length through RhRequest.CreateConference. Every tick, whether from a list, a search
 * result or a typed number, ends up either in sTempList (keyed by uri, with a company mobile
 * stored as the uri) or in the static mThirdSearchList, and the selected counters show the sum of
 * the two. initView finds the views, and the Handler's MSG_CHECK_TOKEN message, posted from
 * initData, wires the listeners and the seek bar.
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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import cn.com.garvozo.gui.fragment.control.ContactInterface;
import cn.com.garvozo.gui.inter.OnDepartmentChangeListener;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.RH.RhRequest;
import cn.com.garvozo.gui.state.DepartmentProvider;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.Constants;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PhoneFormatCheckUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.AddContactsDialog;
import cn.com.garvozo.gui.view.DelContactsDialog;
import cn.com.garvozo.gui.view.EditContactsDialog;
import cn.com.garvozo.gui.view.LoadingDialog;
import cn.com.garvozo.gui.view.TextMoveView;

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
 * 通讯录模块相关逻辑处理及界面的显示
 */
public class FragmentConference extends BaseFragment implements View.OnFocusChangeListener,
        TextWatcher, View.OnClickListener, ViewPager.OnPageChangeListener, ContactInterface,
        RhRequest.TokenStateListener, OnDepartmentChangeListener {

    /**
     * Prefix of the Prefs keys "index1" to "index13". Each key holds the department id that one
     * breadcrumb button reloads when clicked.
     */
    private static final String INDEX = "index";
    private static final String TAG = "FragmentConference";
    /**
     * Label prefix for the two "view selected" buttons, always followed by a count in parentheses.
     * It is static and is replaced from the string resource each time initView runs.
     */
    private static String viewSelected = "View selected";
    /**
     * 公司联系人搜索联局域网联系人搜索
     */
    public static List<LocalContactBean> mThirdSearchList = new ArrayList<>();

    private AppCompatDialog appCompatDialog;
    protected Button bt_add_contacts;
    private Button bt_check_selected_cancel;
    protected Button bt_conference_select;
    protected Button bt_contacts_select;
    protected Button bt_mix_edit;
    private Button bt_next;
    private Button bt_previous;
    private Button bt_selected_cancel;
    protected Button bt_send_meeting;
    /**
     * Set by the local "more" button. The next initLocalAdapter then moves focus into the local
     * search list, expands it and clears the flag, so the expansion happens only once.
     */
    private boolean clickLocalMore;
    protected Button confirm;
    /**
     * Chooses the page that setDefaultSel returns to after the check list closes: true for the
     * contacts page, false for the conference page.
     */
    protected boolean currentSel;
    /**
     * Meeting length in hours shown above the seek bar, always mProgress * 0.5.
     */
    private double currenthour;
    private EmployeesDepartmentAdapter employeesDepartmentAdapter;
    public EditText et_search;
    protected LinearLayout fragment_company;
    protected LinearLayout fragment_local;
    /**
     * Edit mode of the local address-book rows. Every rebind of mAdapter passes it to
     * clickListener, so it survives list reloads.
     */
    private boolean isClickEdit;
    protected ViewGroup.LayoutParams layoutParams;
    protected List<LinearLayout> linearLayoutList;
    protected LinearLayout linearLayout_1;
    protected LinearLayout linearLayout_2;
    protected LinearLayout linearLayout_3;
    protected LinearLayout linearLayout_4;
    protected LinearLayout linearLayout_5;
    protected LinearLayout linearLayout_6;
    protected LinearLayout linearLayout_7;
    protected LinearLayout ll_check;
    protected LinearLayout ll_common_contacts;
    protected LinearLayout ll_company_contacts;
    private LinearLayout ll_company_more;
    private LinearLayout ll_company_page;
    protected LinearLayout ll_conference_page;
    protected LinearLayout ll_contacts_view;
    protected LinearLayout ll_default;
    private LinearLayout ll_default_contacts_page;
    private LinearLayout ll_local;
    protected LinearLayout ll_local_contacts;
    private LinearLayout ll_local_more;
    private LinearLayout ll_login;
    protected LinearLayout ll_meeting_view;
    /*
     * 公司联系人
     * */
    protected RecyclerView ll_recyclerView_company;
    /*
     * 局域网联系人
     * */
    protected RecyclerView ll_recyclerView_local;
    private RecyclerView ll_recyclerView_select;
    private LinearLayout ll_search;
    private LinearLayout ll_thirdparty;
    private LinearLayout ll_title_company;
    private LoadingDialog loadingDialog;
    private LocalContactsAdapter localContactsAdapter;
    private Activity mActivity;
    protected LocalContactsAdapter mAdapter;
    private MyBroadcastReceiver mBroadcastReceiver;
    private Button mBtnConfirm;
    private List<CompanyContactBean> mCompanyContactBeanList;
    private List<CompanyDepartmentBean> mCompanyDepartmentList;
    private List<CompanyDepartmentLowerBean> mCompanyDepartmentLowerList;
    private List<CompanyContactBean> mCompanySearchList;
    /**
     * Tells the shared TextWatcher callbacks which field is meant: true for et_search (contact
     * search), false for search_conference (meeting subject). onFocusChange sets it whenever
     * either field gains or loses focus.
     */
    private boolean mContactsSearch;
    private EditText mEtMobile;
    private EditText mEtPsd;
    protected int mLeftMargin;
    protected List<LocalContactBean> mList;
    private List<LocalContactBean> mLocalSearchList;
    /**
     * Layout params of rv_company_search, captured in initView. afterTextChanged uses them to put
     * the height back to 180 px when the search text is emptied.
     */
    private LinearLayout.LayoutParams mParams;
    protected LinearLayout mParentView;
    protected SeekBar mSeekbar;
    private List<CompanyContactBean> mTempCompanySearchList;
    private List<LocalContactBean> mTempLocalSearchList;
    protected TextView mTvMax;
    private String mobile;
    protected TextView moveText;
    private Button noBtn;
    private RhRequest rhRequest;
    protected RelativeLayout rl_add_contacts;
    protected RelativeLayout rl_add_contacts2;
    protected RelativeLayout rl_contacts_list;
    private RecyclerView rv_company_search;
    private RecyclerView rv_local_search;
    private RecyclerView rv_thirdparty_search;
    private int screenWidth;
    /**
     * 选择联系人界面的全局搜索设定
     */
    public EditText search_conference;
    protected TextMoveView textMoveLayout;
    protected List<TextView> textNameList;
    protected List<TextView> textUriList;
    /**
     * 局域网联系人搜索联局域网联系人刷新适配器
     */
    private LocalContactsAdapter thirdPartyAdapter;
    private TextView tvCompanyNothing;
    private TextView tvLocalNothing;
    private TextView tv_check;
    protected TextView tv_company_contacts;
    protected TextView tv_input_str;
    protected TextView tv_local_contacts;
    protected TextView tv_name_1;
    protected TextView tv_name_2;
    protected TextView tv_name_3;
    protected TextView tv_name_4;
    protected TextView tv_name_5;
    protected TextView tv_name_6;
    private TextView tv_page_totle;
    protected TextView tv_selected;
    protected TextView tv_uri_1;
    protected TextView tv_uri_2;
    protected TextView tv_uri_3;
    protected TextView tv_uri_4;
    protected TextView tv_uri_5;
    protected TextView tv_uri_6;
    private Button yesBtn;
    /**
     * The thirteen breadcrumb buttons bt_1 to bt_13, in order, so index i is the button for depth
     * i. onCreate tests the visibility of index 1 to tell the first level from a lower one.
     */
    List<Button> mScaleList = new ArrayList<>();
    /**
     * Call rate text and protocol. getChooseRequest and settings broadcasts in initParse update
     * them, and the add-contact dialog receives them. Pro only ever holds sip, h323 or auto.
     */
    private String Speed = "";
    private String Pro = "sip";
    /**
     * Department whose staff page is on screen. It is saved before each staff request so the
     * previous and next buttons can ask for another page of the same department.
     */
    private String currentEnterpriseId = "";
    private String currentDepartmentId = "";
    /**
     * Page state from the last staff response. Both start at 1, so neither paging button sends a
     * request before the first response arrives.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    /**
     * Current breadcrumb depth. The bt_k clicks set it, a first-level pick leaves it at 2, and
     * empty staff pages in onDepartmentUserChange raise it. initLowerDepartmentAdapter reads it to
     * decide which button and Prefs key the next pick fills.
     */
    int initValue = 0;
    /**
     * Seek bar position, starting at 1. Each step is half an hour on screen, and the raw value is
     * what CreateConference receives.
     */
    protected int mProgress = 1;
    /**
     * Set by checkState when a selected local uri or company mobile is already in sTempList. They
     * stay set until Repeatedly clears them.
     */
    private boolean isCompanyAddRepeatedly = false;
    private boolean isLocalAddRepeatedly = false;
    /**
     * Holds a single entry whose name and uri are both the current search keyword, unticked. It is
     * shown in the third-party list when neither search finds anything.
     */
    private List<LocalContactBean> mTempThirdSearchList = new ArrayList<>();
    /**
     * Search outcome flags: -1 for unknown, failed, or a company search answered with a synthetic
     * phone entry; 0 for no hits; otherwise the hit count. MSG_CHECK_COMPANY_LOCAL_RESULT shows
     * the third-party row only when both are 0.
     */
    private int isCompanyResult = -1;
    private int isLocalResult = -1;
    protected List<CompanyContactBean> sCompanyList = new ArrayList<>();//全局变量---选择的公司联系人的值
    /**
     * Company rows that were unticked through initEmployeesDepartmentAdapter while present in
     * sCompanyList. afterTextChanged copies them back when the search text empties, and ticking
     * the same mobile again removes it from here.
     */
    protected List<CompanyContactBean> sCompanyList2 = new ArrayList<>();
    protected List<LocalContactBean> sLocalList = new ArrayList<>();//全局变量---选择的本地联系人的值
    /**
     * Local search rows unticked while present in sLocalList. Their flags are replayed onto mList
     * when the search is cleared, and then the list is emptied.
     */
    protected List<LocalContactBean> sLocalList2 = new ArrayList<>();
    protected List<LocalContactBean> sTempList = new ArrayList<>();//全局变量---会议列表
    /**
     * Entries marked in the check list for removal. bt_selected_cancel strips them from sTempList
     * and mThirdSearchList.
     */
    protected List<LocalContactBean> sTempList2 = new ArrayList<>();
    /**
     * Summary shown on the conference page and in the check list. It is rebuilt from sTempList
     * plus copies of the mThirdSearchList entries, and setEnableState2 and Clear2 read it as the
     * source of truth.
     */
    protected List<LocalContactBean> totalContacts = new ArrayList<>();

    /**
     * Installs two lifecycle-bound observers. Account changes go to onTokenState, and department
     * list updates redraw the first level only while the user is at that level.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountManager.getInstance().observeAccount(this, new Observer<AccountInfo>() {
            @Override
            public void onChanged(AccountInfo accountInfo) {
                onTokenState(accountInfo.isLogin());
            }
        });

        DepartmentProvider.getInstance().observe(this, new Observer<List<CompanyDepartmentBean>>() {
            @Override
            public void onChanged(List<CompanyDepartmentBean> companyDepartmentBeans) {
                // mScaleList is filled in initView, so an update that arrives before the view
                // exists finds it empty and is ignored.
                if (mScaleList.size() > 0) {
                    // The second breadcrumb button is hidden only while the first level is on
                    // screen. In that case the new list replaces the rows and the paging bar is
                    // hidden; at a lower level the update is skipped so the user's place is kept.
                    if (mScaleList.get(1).getVisibility() != View.VISIBLE) {
                        Log.d(TAG, "refresh first level department");
                        initDepartmentAdapter(companyDepartmentBeans);
                        ll_company_page.setVisibility(View.INVISIBLE);
                    } else {
                        Log.d(TAG, "current show low level, ignore");
                    }
                } else {
                    Log.e(TAG, "mScaleList is null, ignore");
                }
            }
        });
    }

    /**
     * The activity is kept for dialogs, adapters and receiver registration. The receiver
     * registered here is removed in onDetach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        Log.e(TAG, "onAttach");
        registerReceiver();
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Only the view lookups happen here. The listeners are attached later, by MSG_CHECK_TOKEN,
        // once initData has run.
        View view = inflater.inflate(R.layout.fragment_conference, null);
        viewSelected = MyApp.get().getString(R.string.main_contacts_viewselected);
        et_search = view.findViewById(R.id.et_search2);
        ll_company_contacts = view.findViewById(R.id.ll_company_contacts);
        ll_common_contacts = view.findViewById(R.id.ll_common_contacts);
        ll_contacts_view = view.findViewById(R.id.ll_contacts_view);
        ll_meeting_view = view.findViewById(R.id.ll_meeting_view);
        tv_company_contacts = view.findViewById(R.id.tv_company_contacts);
        ll_local_contacts = view.findViewById(R.id.ll_local_contacts);
        tv_local_contacts = view.findViewById(R.id.tv_local_contacts);
        fragment_local = view.findViewById(R.id.fragment_local);
        fragment_company = view.findViewById(R.id.fragment_company);
        ll_default_contacts_page = view.findViewById(R.id.ll_default_contacts_page);
        ll_default = view.findViewById(R.id.ll_default);
        ll_login = view.findViewById(R.id.ll_login);
        mBtnConfirm = view.findViewById(R.id.bt_confirm);
        mEtMobile = view.findViewById(R.id.edit_text_account);
        mEtPsd = view.findViewById(R.id.edit_text_password);
        ll_check = view.findViewById(R.id.ll_check);
        ll_recyclerView_select = view.findViewById(R.id.ll_recyclerView_select);
        bt_selected_cancel = view.findViewById(R.id.bt_selected_cancel);
        bt_check_selected_cancel = view.findViewById(R.id.bt_check_selected_cancel);
        ll_search = view.findViewById(R.id.ll_search);
        ll_title_company = view.findViewById(R.id.ll_title_company);
        tvCompanyNothing = view.findViewById(R.id.tv_company_nothing);
        tvLocalNothing = view.findViewById(R.id.tv_local_nothing);
        rv_company_search = view.findViewById(R.id.rv_company_search);
        ll_company_more = view.findViewById(R.id.ll_company_more);
        ll_local = view.findViewById(R.id.ll_local);
        rv_local_search = view.findViewById(R.id.rv_local_search);
        ll_local_more = view.findViewById(R.id.ll_local_more);
        ll_thirdparty = view.findViewById(R.id.ll_thirdparty);
        rv_thirdparty_search = (RecyclerView) $(view, R.id.rv_thirdparty_search);
        // Kept so afterTextChanged can reset the company search list to 180 px high.
        mParams = (LinearLayout.LayoutParams) rv_company_search.getLayoutParams();
        confirm = view.findViewById(R.id.confirm);
        bt_contacts_select = view.findViewById(R.id.bt_contacts_select);
        // Both counters start at zero. Every selection change later rewrites them as viewSelected
        // plus the combined count.
        bt_contacts_select.setText(viewSelected + "(" + 0 + ")");
        bt_mix_edit = view.findViewById(R.id.bt_mix_edit);
        bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_edit));
        bt_add_contacts = view.findViewById(R.id.bt_add_contacts);
        ll_recyclerView_company = view.findViewById(R.id.ll_recyclerView_company);
        ll_recyclerView_local = view.findViewById(R.id.ll_recyclerView_local);
        tv_check = view.findViewById(R.id.tv_check);
        tv_check.setText(MyApp.get().getString(R.string.main_contacts_participants) + "(" + 0 + ")");
        // Cleared before filling so a second initView does not append another thirteen buttons.
        // The index-to-depth mapping depends on exactly bt_1 to bt_13 in that order.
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
        linearLayout_1 = view.findViewById(R.id.ll_1);
        linearLayout_2 = view.findViewById(R.id.ll_2);
        linearLayout_3 = view.findViewById(R.id.ll_3);
        linearLayout_4 = view.findViewById(R.id.ll_4);
        linearLayout_5 = view.findViewById(R.id.ll_5);
        linearLayout_6 = view.findViewById(R.id.ll_6);
        linearLayout_7 = view.findViewById(R.id.ll_7);
        tv_name_6 = view.findViewById(R.id.tv_name_6);
        tv_name_5 = view.findViewById(R.id.tv_name_5);
        tv_name_4 = view.findViewById(R.id.tv_name_4);
        tv_name_3 = view.findViewById(R.id.tv_name_3);
        tv_name_2 = view.findViewById(R.id.tv_name_2);
        tv_name_1 = view.findViewById(R.id.tv_name_1);
        tv_uri_6 = view.findViewById(R.id.tv_uri_6);
        tv_uri_5 = view.findViewById(R.id.tv_uri_5);
        tv_uri_4 = view.findViewById(R.id.tv_uri_4);
        tv_uri_3 = view.findViewById(R.id.tv_uri_3);
        tv_uri_2 = view.findViewById(R.id.tv_uri_2);
        tv_uri_1 = view.findViewById(R.id.tv_uri_1);
        tv_selected = view.findViewById(R.id.tv_selected);
        ll_company_page = (LinearLayout) $(view, R.id.ll_company_page);
        bt_previous = (Button) $(view, R.id.bt_previous);
        tv_page_totle = (TextView) $(view, R.id.tv_page_totle);
        bt_next = (Button) $(view, R.id.bt_next);

        // The display width becomes the right edge and the layout width of the floating hour label
        // above the seek bar.
        WindowManager wm = mActivity.getWindow().getWindowManager();
        if (wm != null) screenWidth = wm.getDefaultDisplay().getWidth();

        search_conference = view.findViewById(R.id.search_conference);
        mParentView = view.findViewById(R.id.ll_parent);
        mSeekbar = view.findViewById(R.id.seekbar);
        mTvMax = view.findViewById(R.id.tv_max);
        tv_input_str = view.findViewById(R.id.tv_input_str);
        rl_add_contacts = view.findViewById(R.id.rl_add_contacts);
        rl_add_contacts2 = view.findViewById(R.id.rl_add_contacts_2);
        rl_contacts_list = view.findViewById(R.id.rl_contacts_list);
        ll_conference_page = view.findViewById(R.id.ll_conference_page);
        bt_send_meeting = view.findViewById(R.id.bt_send_meeting);
        bt_conference_select = view.findViewById(R.id.bt_conference_select);
        bt_conference_select.setText(viewSelected + "(" + 0 + ")");
        // The floating label is 50 px high and as wide as the screen. setMoveTextView adds it with
        // these params.
        layoutParams = new ViewGroup.LayoutParams(screenWidth, 50);
        textMoveLayout = view.findViewById(R.id.textLayout);

        return view;
    }

    /**
     * addList must run after initView because it copies the row and text views into lists.
     * rhRequest is created only once and receives token and department callbacks. The wiring is
     * posted as MSG_CHECK_TOKEN, so it runs on the handler after this method returns.
     */
    @Override
    public void initData() {
        addList();
        getChooseRequest();
        if (rhRequest == null) {
            rhRequest = new RhRequest();
            rhRequest.setOnTokenStateListener(this);
            rhRequest.setOnDepartmentChangeListener(this);
        }
        handler.sendEmptyMessage(MSG_CHECK_TOKEN);
    }

    /**
     * A single listener object serves every control, and onClick and onFocusChange tell the
     * sources apart by view id. The same TextWatcher goes on both text fields, which is why
     * mContactsSearch exists.
     */
    private void initListener() {
        mBtnConfirm.setOnClickListener(this);
        mEtMobile.setOnFocusChangeListener(this);
        mEtPsd.setOnFocusChangeListener(this);
        bt_send_meeting.setOnClickListener(this);
        bt_conference_select.setOnClickListener(this);
        rl_add_contacts.setOnClickListener(this);
        rl_contacts_list.setOnClickListener(this);
        search_conference.setFocusableInTouchMode(true);
        search_conference.setOnFocusChangeListener(this);
        search_conference.addTextChangedListener(this);
        bt_selected_cancel.setOnClickListener(this);
        bt_check_selected_cancel.setOnClickListener(this);
        ll_company_contacts.setOnFocusChangeListener(this);
        ll_company_contacts.setOnClickListener(this);
        ll_local_contacts.setOnFocusChangeListener(this);
        ll_local_contacts.setOnClickListener(this);
        et_search.setFocusableInTouchMode(true);
        et_search.addTextChangedListener(this);
        ll_company_more.setOnClickListener(this);
        ll_local_more.setOnClickListener(this);
        et_search.setOnFocusChangeListener(this);
        bt_add_contacts.setOnClickListener(this);
        bt_mix_edit.setOnClickListener(this);
        bt_mix_edit.setOnFocusChangeListener(this);
        // Every breadcrumb button routes to onClick, which maps bt_1 to bt_13 to a depth.
        for (int i = 0; i < mScaleList.size(); i++) {
            mScaleList.get(i).setOnClickListener(this);
        }
        confirm.setOnClickListener(this);
        bt_contacts_select.setOnClickListener(this);
        linearLayout_7.setOnClickListener(this);

        // Asks for the previous staff page of the saved department. currentPage changes only when
        // the response arrives. For example, on page 3 of 5 this requests page 2, and a second
        // press before the reply requests page 2 again.
        bt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage > 1) {
                    rhRequest.getDepartmentUsers(currentEnterpriseId, currentDepartmentId, true, currentPage - 1);
                }
            }
        });

        // Mirror of the previous button. It requests currentPage + 1 while that is still within
        // totalPages, so on page 5 of 5 nothing is sent.
        bt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage < totalPages) {
                    rhRequest.getDepartmentUsers(currentEnterpriseId, currentDepartmentId, true, currentPage + 1);
                }
            }
        });
    }

    @Override
    public void onErrorResponse(String tag, Exception e) {
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
    }

    /**
     * The breadcrumb depth restarts at 0 when the view is torn down, because the buttons it
     * indexes belong to that view.
     */
    @Override
    public void onDestroyView() {
        initValue = 0;
        super.onDestroyView();
    }

    /**
     * Pending messages are dropped and the handler is nulled. onDepartmentChange,
     * onSearchResultChange and LoadData check for null and stop, so late responses no longer touch
     * the UI through it.
     */
    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Undoes the registration made in onAttach. It runs only when both the activity and the
     * receiver exist.
     */
    @Override
    public void onDetach() {
        if (mActivity != null && mBroadcastReceiver != null)
            mActivity.unregisterReceiver(mBroadcastReceiver);
        super.onDetach();
    }

    /**
     * Shows the page the check list was opened from and focuses that page's "view selected"
     * button. currentSel true means the contacts page, false the conference page.
     */
    private void setDefaultSel() {
        if (currentSel) {
            ll_common_contacts.setVisibility(View.VISIBLE);
            ll_conference_page.setVisibility(View.GONE);
            ll_meeting_view.setVisibility(View.GONE);
            ll_contacts_view.setVisibility(View.VISIBLE);
            bt_contacts_select.requestFocus();
        } else {
            ll_common_contacts.setVisibility(View.GONE);
            ll_conference_page.setVisibility(View.VISIBLE);
            ll_meeting_view.setVisibility(View.VISIBLE);
            ll_contacts_view.setVisibility(View.GONE);
            bt_conference_select.requestFocus();
        }
    }

    /**
     * Handles hint text, highlight drawables and focusability of neighbouring controls. It also
     * records in mContactsSearch which text field the shared TextWatcher is serving.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "onFocusChange: " + hasFocus);
        int id = v.getId();
        // Account and password hints vanish while the field has focus and come back on blur only
        // if the field is still empty.
        if (id == R.id.edit_text_account) {
            if (hasFocus) {
                mEtMobile.setHint("");
            } else if (mEtMobile.getText().toString().equals("")) {
                mEtMobile.setHint(MyApp.get().getString(R.string.guide_account_hintaccount));
            }
        } else if (id == R.id.edit_text_password) {
            if (hasFocus) {
                mEtPsd.setHint("");
            } else if (mEtPsd.getText().toString().equals("")) {
                mEtPsd.setHint(MyApp.get().getString(R.string.guide_account_hintpassword));
            }
        } else if (id == R.id.search_conference) {
            if (getView() == null) return;
            if (hasFocus) {
                getView().findViewById(R.id.ll_theme).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.start_meetings_focus_sel));
                rl_add_contacts.setFocusable(false);
            } else {
                getView().findViewById(R.id.ll_theme).setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.start_meetings_default_sel));
                rl_add_contacts.setFocusable(true);
            }
            // From here on, the TextWatcher callbacks treat changes as edits to the meeting
            // subject.
            mContactsSearch = false;
        } else if (id == R.id.et_search2) {
            // While the contact search has focus, the local tab is made unfocusable. On blur the
            // hint is restored only if the text is empty, and the tab becomes focusable again.
            if (hasFocus) {
                et_search.setHint("");
                ll_local_contacts.setFocusable(false);
            } else {
                if (et_search.getText().toString().equals("")) {
                    et_search.setHint(MyApp.get().getString(R.string.main_contact_search_contact));
                }
                ll_local_contacts.setFocusable(true);
            }
            // From here on, the TextWatcher callbacks treat changes as contact search input.
            mContactsSearch = true;
            Log.e(TAG, "onFocusChange:   et_search>>" + hasFocus);
        } else if (id == R.id.ll_company_contacts) {
            if (!hasFocus) {
                ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_shape));
                tv_company_contacts.setTextColor(getResources().getColor(R.color.btn_call));
                ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
                tv_local_contacts.setTextColor(getResources().getColor(R.color.white));
            }
            Log.e(TAG, "onFocusChange:   ll_company_contacts>>" + hasFocus);
        } else if (id == R.id.ll_local_contacts) {
            // The same styling as the company tab, with the roles reversed.
            if (!hasFocus) {
                ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_menu_over_bg_copy));
                tv_local_contacts.setTextColor(getResources().getColor(R.color.btn_call));
                ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
                tv_company_contacts.setTextColor(getResources().getColor(R.color.white));
            }
            Log.e(TAG, "onFocusChange:   ll_local_contacts>>" + hasFocus);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Login from the embedded form. Constants.TB_LOGIN is set before the fields are checked,
        // and an empty account or password stops with a toast. The outcome comes back through the
        // account observer into onTokenState.
        if (id == R.id.bt_confirm) {
            Constants.TB_LOGIN = true;

            String mobile = mEtMobile.getText().toString().trim();
            String password = mEtPsd.getText().toString().trim();
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_inputaccount));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_inputpassword));
                return;
            }

            AccountManager.getInstance().login(mobile, password);

        } else if (id == R.id.bt_send_meeting) {
            Log.e(TAG, "bt_send_meeting: " + sTempList.size());
            showLoading();
            handler.sendEmptyMessageDelayed(MSG_DISMISS_LOADING, 10 * 1000);
            RhRequest.getInstance().CreateConference(getRequestList(), AccountManager.getInstance().getAccountInfo().getMobile(), AccountManager.getInstance().getAccountInfo().getPassword(), search_conference.getText().toString(),
                    mProgress, false, new RhRequest.OnConferenceInfoListener() {
                        @Override
                        public void onConferenceInfoChange(JSONObject jsonObject) {
                            Log.e(TAG, "onConferenceInfoChange: " + jsonObject);
                            onConfCreateSuccess();
                        }

                        @Override
                        public void onErrorConferenceInfoChange(boolean b, Exception e) {
                            Log.e(TAG, "onErrorConferenceInfoChange: " + b);
                            dismissLoading();
                        }
                    });
        } else if (id == R.id.bt_conference_select) {
            // Opens the check list from the conference page. totalContacts is emptied first so
            // initSelectAllAdapter rebuilds it. currentSel false makes back and cancel return to
            // the conference page. With nothing selected in either list, only a toast appears.
            totalContacts.clear();
            Log.i(TAG, "bt_conference_select: sTempList.size = " + sTempList.size() + " totalContacts.size = " + totalContacts.size() + " mThirdSearchList.size = " + mThirdSearchList.size());
            if (sTempList.size() + mThirdSearchList.size() > 0) {
                ll_default.setVisibility(View.GONE);
                ll_check.setVisibility(View.VISIBLE);
                currentSel = false;
                initSelectAllAdapter();
            } else {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_conference_addparticipants));
            }
            Log.e(TAG, ">>>>: " + "Conference View Selected");
        } else if (id == R.id.rl_contacts_list) {
            // Adding participants and the contacts list entry both switch to the contacts page.
            // They do the same thing.
            ll_conference_page.setVisibility(View.GONE);
            ll_common_contacts.setVisibility(View.VISIBLE);
            ll_meeting_view.setVisibility(View.GONE);
            ll_contacts_view.setVisibility(View.VISIBLE);
            Log.e(TAG, ">>>>: " + "Add Participants");
        } else if (id == R.id.rl_add_contacts) {
            ll_conference_page.setVisibility(View.GONE);
            ll_common_contacts.setVisibility(View.VISIBLE);
            ll_meeting_view.setVisibility(View.GONE);
            ll_contacts_view.setVisibility(View.VISIBLE);
            Log.e(TAG, ">>>>: " + "Add Participants");
        } else if (id == R.id.ll_company_more) {
            // Replaces the two-row preview with the full company result list, which stays in
            // mCompanySearchList, in the same RecyclerView.
            ll_company_more.setVisibility(View.GONE);
            if (mCompanySearchList != null) {
                initEmployeesDepartmentAdapter(mCompanySearchList, rv_company_search);
            }
        } else if (id == R.id.ll_local_more) {
            // Shows every local hit. clickLocalMore makes initLocalAdapter move focus into the
            // list and expand it.
            ll_local_more.setVisibility(View.GONE);
            clickLocalMore = true;
            if (mLocalSearchList != null) {
                initLocalAdapter(mLocalSearchList);
            }
        } else if (id == R.id.confirm) {
            // Builds the summary: the list from MixUtils.removeDuplicateCase(sTempList), then
            // copies of the typed entries. The first six fill rows 1 to 6. For example, with 8
            // contacts rows 1 to 6 show and linearLayout_7 appears; with 4, rows 5 and 6 and
            // linearLayout_7 are hidden. An empty summary shows the add-contacts prompt instead.
            totalContacts = MixUtils.removeDuplicateCase(sTempList);
            Log.i(TAG, "onClick: confirm --> totalContacts.size = " + totalContacts.size() + " mThirdSearchList.size = " + mThirdSearchList.size());
            if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
                for (int i = 0; i < mThirdSearchList.size(); i++) {
                    LocalContactBean bean = new LocalContactBean();
                    bean.setName(mThirdSearchList.get(i).getName());
                    bean.setUri(mThirdSearchList.get(i).getUri());
                    bean.setEnable_volte(mThirdSearchList.get(i).isEnable_volte());
                    bean.setEnable_hd(mThirdSearchList.get(i).isEnable_hd());
                    totalContacts.add(bean);
                }
            }
            if (totalContacts.size() > 0) {
                for (int j = 0; j < linearLayoutList.size(); j++) {
                    if (j < totalContacts.size()) {
                        linearLayoutList.get(j).setVisibility(View.VISIBLE);
                        textNameList.get(j).setText(totalContacts.get(j).getName());
                        textUriList.get(j).setText(totalContacts.get(j).getUri());
                    } else {
                        linearLayoutList.get(j).setVisibility(View.GONE);
                    }
                }
                if (totalContacts.size() > 6) {
                    linearLayout_7.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_7.setVisibility(View.GONE);
                }
                rl_add_contacts.setVisibility(View.GONE);
                rl_add_contacts2.setVisibility(View.VISIBLE);
            } else {
                rl_add_contacts.setVisibility(View.VISIBLE);
                rl_add_contacts2.setVisibility(View.GONE);
            }

            // Emptying the search text also fires afterTextChanged's empty branch. That branch
            // restores tick states in the full lists before the page switches back.
            et_search.setText("");
            ll_default_contacts_page.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);

            ll_common_contacts.setVisibility(View.GONE);
            ll_conference_page.setVisibility(View.VISIBLE);

            ll_meeting_view.setVisibility(View.VISIBLE);
            ll_contacts_view.setVisibility(View.GONE);

        } else if (id == R.id.ll_7) {
            ll_default.setVisibility(View.GONE);
            ll_check.setVisibility(View.VISIBLE);
            initSelectAllAdapter();
            currentSel = false;
        } else if (id == R.id.bt_contacts_select) {
            Log.i(TAG, "bt_contacts_select: sTempList.size = " + sTempList.size());
            if (sTempList.size() + mThirdSearchList.size() > 0) {
                ll_default.setVisibility(View.GONE);
                ll_check.setVisibility(View.VISIBLE);
                initSelectAllAdapter();
                currentSel = true;
            } else {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_conference_viewingparticipants));
            }
        } else if (id == R.id.bt_selected_cancel) {
            // Nothing marked in the check list means nothing to remove, so a toast is shown and
            // the lists stay as they are.
            Log.i(TAG, "Before canceling: sTempList.size = " + sTempList.size() + " sTempList2.size = " + sTempList2.size());
            if (sTempList2.size() == 0) {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_contacts_unselected));
                return;
            } else {
                totalContacts.clear();
                // For each marked uri, only the first matching sTempList entry is removed, because
                // of the break. A second entry with the same uri stays.
                for (int i = 0; i < sTempList2.size(); i++) {
                    for (int k = 0; k < sTempList.size(); k++) {
                        if (TextUtils.equals(sTempList2.get(i).getUri(), sTempList.get(k).getUri())) {
                            sTempList.remove(k);
                            break;
                        }
                    }
                }
                // Marked entries that came from the third-party row are removed from
                // mThirdSearchList in the same way.
                if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
                    for (int i = 0; i < sTempList2.size(); i++) {
                        for (int m = 0; m < mThirdSearchList.size(); m++) {
                            if (TextUtils.equals(sTempList2.get(i).getUri(), mThirdSearchList.get(m).getUri())) {
                                mThirdSearchList.remove(m);
                                break;
                            }
                        }
                    }
                }
                Log.i(TAG, "After unadding: sTempList.size = " + sTempList.size() + " sTempList2.size = " + sTempList2.size());

                for (int p = 0; p < sTempList.size(); p++) {
                    Log.i(TAG, "bt_selected_cancel --> sTempList.Uri = " + sTempList.get(p).getUri() + " isEnable_hd = " + sTempList.get(p).isEnable_hd() + " isEnable_volte = " + sTempList.get(p).isEnable_volte());
                }
                // The summary is rebuilt from what remains, so the counters and the sync steps
                // below see the post-removal state.
                totalContacts = MixUtils.removeDuplicateCase(sTempList);
                if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
                    for (int q = 0; q < mThirdSearchList.size(); q++) {
                        LocalContactBean bean = new LocalContactBean();
                        bean.setName(mThirdSearchList.get(q).getName());
                        bean.setUri(mThirdSearchList.get(q).getUri());
                        bean.setEnable_volte(mThirdSearchList.get(q).isEnable_volte());
                        bean.setEnable_hd(mThirdSearchList.get(q).isEnable_hd());
                        totalContacts.add(bean);
                    }
                }
                ll_default.setVisibility(View.VISIBLE);
                ll_check.setVisibility(View.GONE);
                rl_add_contacts.setVisibility(View.VISIBLE);
                rl_add_contacts2.setVisibility(View.GONE);
                // All three counters show the same total. For example, 5 in sTempList plus 1 typed
                // entry, with 2 marked and removed, leaves "(4)".
                bt_contacts_select.setText(viewSelected + "(" + totalContacts.size() + ")");
                bt_conference_select.setText(viewSelected + "(" + totalContacts.size() + ")");
                tv_check.setText(MyApp.get().getString(R.string.main_contacts_participants) + "(" + totalContacts.size() + ")");
                // Order matters: setEnableState2 and Clear2 both read the rebuilt totalContacts,
                // so they must come after it. setDefaultSel then returns to the page the check
                // list was opened from.
                setEnableState2();
                Clear2();
                setDefaultSel();
            }
        } else if (id == R.id.bt_check_selected_cancel) {
            // Clearing everything goes through a confirm dialog. Only its confirm button calls
            // cancelAll.
            CancelAllDialog();
        } else if (id == R.id.bt_1) {
            // Root breadcrumb. Buttons after index 0 are hidden and the depth is set to 0 and then
            // raised to 1, so a later emptied search refreshes the first level again. The list
            // itself arrives through DepartmentProvider, which is observed in onCreate.
            setScaleListVisibility(0);
            initValue = 0;
            String enterpriseIDs = Prefs.getStr("enterprise_id", "");
            String depaID = Prefs.getStr("department_id", "");
            Log.e(TAG, "onClick: enterpriseIDs:" + enterpriseIDs + " departmentIDs:" + depaID);
            initValue++;
            DepartmentProvider.getInstance().refreshFirstDepartment(enterpriseIDs);
        } else if (id == R.id.bt_2) {
            // Second button: it reloads the department stored under "index1" by a first-level
            // pick. Setting the depth to 2 makes the next lower pick fill bt_3 and "index3".
            setScaleListVisibility(1);
            initValue = 2;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index1", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick2: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_3) {
            // Buttons bt_3 to bt_13 follow one rule. Button k hides the buttons after it, sets the
            // depth to k, and reloads the department saved under "index" + k, which
            // initLowerDepartmentAdapter wrote while the depth was k - 1. For example, bt_4 reads
            // "index4", written by a pick made at depth 3.
            setScaleListVisibility(2);
            initValue = 3;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index3", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick3: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_4) {
            setScaleListVisibility(3);
            initValue = 4;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index4", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick4: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_5) {
            setScaleListVisibility(4);
            initValue = 5;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index5", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick5: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_6) {
            setScaleListVisibility(5);
            initValue = 6;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index6", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick6: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_7) {
            setScaleListVisibility(6);
            initValue = 7;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index7", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick7: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_8) {
            setScaleListVisibility(7);
            initValue = 8;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index8", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick8: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_9) {
            setScaleListVisibility(8);
            initValue = 9;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index9", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick9: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_10) {
            setScaleListVisibility(9);
            initValue = 10;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index10", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick10: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_11) {
            setScaleListVisibility(10);
            initValue = 11;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index11", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_12) {
            setScaleListVisibility(11);
            initValue = 12;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index12", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_13) {
            setScaleListVisibility(12);
            initValue = 13;
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            String departmentId = Prefs.getStr("index13", "");
            if (rhRequest != null) {
                rhRequest.getSubordinateDepartment(enterpriseID, departmentId);
            }
            Log.e(TAG, "onClick: enterpriseID:" + enterpriseID + " departmentId:" + departmentId);
        } else if (id == R.id.bt_mix_edit) {
            // The mode is read from the button's own label. A label that matches neither string
            // leaves isClickEdit unchanged, but it is still pushed to the adapter.
            String currentState = bt_mix_edit.getText().toString();
            if (currentState.equals(MyApp.get().getString(R.string.main_contacts_quitedit))) {
                bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_edit));
                isClickEdit = false;
            } else if (currentState.equals(MyApp.get().getString(R.string.main_contacts_edit))) {
                bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_quitedit));
                isClickEdit = true;
            }
            if (mAdapter != null) {
                mAdapter.clickListener(isClickEdit);
                mAdapter.notifyDataSetChanged();
            }
        } else if (id == R.id.bt_add_contacts) {
            // The add dialog starts empty and uses the current rate and protocol, with this
            // fragment as the ContactInterface. isClickEdit is set to true without changing the
            // edit button's label.
            AddContactsDialog.showDialog(mActivity, "", "", Speed, Pro, this);
            isClickEdit = true;
        } else if (id == R.id.ll_company_contacts) {
            // A tab click swaps the visible sub-page and restyles both tabs. The focus handler
            // only restyles them on focus loss.
            Log.i(TAG, "onClick: ll_company_contacts");
            ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_menu_over_bg));
            tv_company_contacts.setTextColor(getResources().getColor(R.color.white));
            ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
            tv_local_contacts.setTextColor(getResources().getColor(R.color.white));
            fragment_local.setVisibility(View.GONE);
            fragment_company.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_local_contacts) {
            Log.i(TAG, "onClick: ll_local_contacts");
            ll_local_contacts.setBackgroundDrawable(getResources().getDrawable(R.drawable.option_menu_over_bg));
            tv_local_contacts.setTextColor(getResources().getColor(R.color.white));
            ll_company_contacts.setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
            tv_company_contacts.setTextColor(getResources().getColor(R.color.white));
            fragment_local.setVisibility(View.VISIBLE);
            fragment_company.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * For the subject field, this updates the length counter. For the contact search, it switches
     * between the default page and the results page.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!mContactsSearch) {
            int length = search_conference.getText().length();
            // The subject limit is 30 characters. At 31 a toast appears and the counter keeps its
            // last value; at 12 it reads "12/30".
            if (length > 30) {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_contacts_exceeded));
                return;
            }
            tv_input_str.setText(length + "/" + 30);
        } else {
            // Clearing the search shows the default contacts page again, and any text switches to
            // the results page.
            if (et_search.getText().length() == 0) {
                ll_default_contacts_page.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
            } else {
                ll_default_contacts_page.setVisibility(View.GONE);
                ll_search.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Runs after every edit to either field. Empty text puts the full lists back in step with the
     * current selection, and any other text starts a new search, but only for the contact search
     * field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        Log.e(TAG, "afterTextChanged: " + s.toString() + ">>>>> mContactsSearch" + mContactsSearch);
        // The empty branch does not check mContactsSearch, so emptying either field runs it.
        if (s.length() == 0) {
            if (mParams != null) {
                mParams.height = 180;
                mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                rv_company_search.setLayoutParams(mParams);
                Log.e(TAG, "set height 180");
            }
            // Company title and results visible, "nothing found" hidden.
            setSearchStatus(View.VISIBLE, View.GONE, View.VISIBLE);
            // sLocalList flags are applied first and sLocalList2 flags after. The second loop has
            // no break, so for a shared uri the unticked state recorded during search decides the
            // row.
            if (sLocalList != null && sLocalList.size() > 0) {
                Log.i(TAG, "afterTextChanged: sLocalList.size = " + sLocalList.size());
                for (int i = 0; i < sLocalList.size(); i++) {
                    for (int k = 0; k < mList.size(); k++) {
                        if (TextUtils.equals(mList.get(k).getUri(), sLocalList.get(i).getUri())) {
                            mList.get(k).setEnable_hd(sLocalList.get(i).isEnable_hd());
                            mList.get(k).setEnable_volte(sLocalList.get(i).isEnable_volte());
                            break;
                        }
                    }
                }
            }
            if (sLocalList2 != null && sLocalList2.size() > 0) {
                Log.i(TAG, "afterTextChanged: sLocalList2.size = " + sLocalList2.size());
                for (int i = 0; i < sLocalList2.size(); i++) {
                    for (int k = 0; k < mList.size(); k++) {
                        if (TextUtils.equals(mList.get(k).getUri(), sLocalList2.get(i).getUri())) {
                            mList.get(k).setEnable_hd(sLocalList2.get(i).isEnable_hd());
                            mList.get(k).setEnable_volte(sLocalList2.get(i).isEnable_volte());
                        }
                    }
                }
            }
            if (mAdapter != null) {
                // sLocalList2 is emptied only when mAdapter exists, right after its flags have
                // been applied.
                sLocalList2.clear();
                mAdapter.updateList(mList);
                mAdapter.clickListener(isClickEdit);
                mAdapter.notifyDataSetChanged();
                Log.i(TAG, "afterTextChanged: mAdapter.notifyDataSetChanged()");
            }
            // The unticked company rows are copied into sCompanyList with their flags. The loop
            // below has no break, so the last sCompanyList entry for a mobile decides that row. An
            // untick made in search therefore clears the same person in the department list.
            if (sCompanyList2 != null && sCompanyList2.size() > 0) {
                Log.i(TAG, "afterTextChanged: sCompanyList2.size = " + sCompanyList2.size());
                for (int i = 0; i < sCompanyList2.size(); i++) {
                    CompanyContactBean bean = new CompanyContactBean();
                    bean.setName(sCompanyList2.get(i).getName());
                    bean.setMobile(sCompanyList2.get(i).getMobile());
                    bean.setDepartmentName(sCompanyList2.get(i).getDepartmentName());
                    bean.setChecked(sCompanyList2.get(i).isChecked());
                    bean.setCheckedVoLTE(sCompanyList2.get(i).isCheckedVoLTE());
                    sCompanyList.add(bean);
                }
                Log.i(TAG, "afterTextChanged: sCompanyList.size = " + sCompanyList.size());
            }
            if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
                Log.i(TAG, "afterTextChanged: mCompanyContactBeanList.size = " + mCompanyContactBeanList.size());
                for (int i = 0; i < mCompanyContactBeanList.size(); i++) {
                    for (int k = 0; k < sCompanyList.size(); k++) {
                        if (TextUtils.equals(mCompanyContactBeanList.get(i).getMobile(), sCompanyList.get(k).getMobile())) {
                            mCompanyContactBeanList.get(i).setChecked(sCompanyList.get(k).isChecked());
                            mCompanyContactBeanList.get(i).setCheckedVoLTE(sCompanyList.get(k).isCheckedVoLTE());
                        }
                    }
                }
            }
            // The adapter may last have been bound to rv_company_search. It is refilled with the
            // department staff and bound back to the main company list.
            if (employeesDepartmentAdapter != null) {
                sCompanyList2.clear();
                employeesDepartmentAdapter.updateList(mCompanyContactBeanList);
                ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(mActivity));
                ll_recyclerView_company.setAdapter(employeesDepartmentAdapter);
                employeesDepartmentAdapter.notifyDataSetChanged();
                Log.i(TAG, "afterTextChanged: employeesDepartmentAdapter.notifyDataSetChanged()");
            }

            // At depth 1 the first level is fetched again. Otherwise the breadcrumb is trimmed to
            // the current depth and the rows stay as restored above.
            if (initValue == 1) {
                setScaleListVisibility(0);
                String enterpriseIDs = Prefs.getStr("enterprise_id", "");
                DepartmentProvider.getInstance().refreshFirstDepartment(enterpriseIDs);
            } else {
                setScaleListVisibility(initValue);
            }
        } else {
            if (mContactsSearch) {
                // A new keyword fires two independent requests: the company search, answered in
                // onSearchResultChange, and the local search, answered in LoadData. It also stages
                // one unticked entry for the typed text, for the case where both come back empty.
                mTempThirdSearchList.clear();
                if (rhRequest != null) {
                    rhRequest.searchEnterpriseContacts(keyword);
                }
                getLocalSearch(keyword);
                LocalContactBean bean = new LocalContactBean();
                bean.setEnable_hd(false);
                bean.setEnable_volte(false);
                bean.setName(keyword);
                bean.setUri(keyword);
                mTempThirdSearchList.add(bean);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser) {
            Prefs.commitBool(TAG, true);
            if (mKeyEventListener != null && mActivity != null) {
                ((MainActivity) mActivity).registerMyKeyEventListener(mKeyEventListener);
            }
        } else {
            Prefs.commitBool(TAG, false);
            if (mKeyEventListener != null && mActivity != null) {
                ((MainActivity) mActivity).unRegisterMyKeyEventListener(mKeyEventListener);
            }
        }
    }

    /**
     * Back-key handling while this page is visible. It returns true when it consumed the key and
     * false to let the activity handle it.
     */
    private MainActivity.KeyEventListener mKeyEventListener = new MainActivity.KeyEventListener() {
        @Override
        public boolean onClickId(int viewId) {
            if (viewId == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back");
                // A hidden conference page means the contacts page is open. The summary is rebuilt
                // from sTempList plus the third-party entries, and the conference page comes back.
                if (ll_conference_page.getVisibility() == View.GONE) {
                    totalContacts = MixUtils.removeDuplicateCase(sTempList);
                    if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
                        for (int i = 0; i < mThirdSearchList.size(); i++) {
                            LocalContactBean bean = new LocalContactBean();
                            bean.setName(mThirdSearchList.get(i).getName());
                            bean.setUri(mThirdSearchList.get(i).getUri());
                            bean.setEnable_volte(mThirdSearchList.get(i).isEnable_volte());
                            bean.setEnable_hd(mThirdSearchList.get(i).isEnable_hd());
                            totalContacts.add(bean);
                        }
                    }
                    if (totalContacts.size() > 0) {
                        for (int j = 0; j < linearLayoutList.size(); j++) {
                            if (j < totalContacts.size()) {
                                linearLayoutList.get(j).setVisibility(View.VISIBLE);
                                textNameList.get(j).setText(totalContacts.get(j).getName());
                                textUriList.get(j).setText(totalContacts.get(j).getUri());
                            } else {
                                linearLayoutList.get(j).setVisibility(View.GONE);
                            }
                        }
                        if (totalContacts.size() > 6) {
                            linearLayout_7.setVisibility(View.VISIBLE);
                        } else {
                            linearLayout_7.setVisibility(View.GONE);
                        }
                        rl_add_contacts.setVisibility(View.GONE);
                        rl_add_contacts2.setVisibility(View.VISIBLE);
                    } else {
                        rl_add_contacts.setVisibility(View.VISIBLE);
                        rl_add_contacts2.setVisibility(View.GONE);
                    }

                    et_search.setText("");
                    ll_default_contacts_page.setVisibility(View.VISIBLE);
                    ll_search.setVisibility(View.GONE);

                    ll_common_contacts.setVisibility(View.GONE);
                    ll_conference_page.setVisibility(View.VISIBLE);

                    ll_meeting_view.setVisibility(View.VISIBLE);
                    ll_contacts_view.setVisibility(View.GONE);
                } else {
                    // On the conference or contacts page, an open check list is closed and its
                    // origin page shown again. With no check list open, the key is passed on.
                    if (ll_check.getVisibility() != View.VISIBLE) {
                        return false;
                    } else {
                        ll_default.setVisibility(View.VISIBLE);
                        ll_check.setVisibility(View.GONE);
                        setDefaultSel();
                    }
                }
                return true;
            }
            return false;
        }
    };

    protected static final int MSG_DISMISS_LOADING = 1;
    protected static final int MSG_CHECK_TOKEN = 2;
    protected static final int MSG_TOKEN_INVALID = 3;
    protected static final int MSG_TOKEN_SUCCESS = 4;
    protected static final int MSG_CHECK_COMPANY_LOCAL_RESULT = 8;

    /**
     * Handler() binds to the Looper of the thread that builds the fragment. Every UI change
     * triggered by a callback is funnelled through here.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_DISMISS_LOADING:
                    dismissLoading();
                    break;
                // Order matters. setMoveTextView creates moveText, and getChildenLayoutParams
                // installs the seek-bar listener before setSeekBarValues calls setProgress(1).
                // That call fires onProgressChanged, which moves moveText. The address book is
                // then loaded.
                case MSG_CHECK_TOKEN:
                    initListener();
                    setMoveTextView();
                    getChildenLayoutParams();
                    setSeekBarValues();
                    getRequestInfo("", true);
                    break;
                // Shows the login form prefilled with the stored account and password, instead of
                // the contacts view.
                case MSG_TOKEN_INVALID:
                    Log.e(TAG, "handleMessage: 3");
                    ll_default.setVisibility(View.GONE);
                    ll_login.setVisibility(View.VISIBLE);
                    String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
                    String password = AccountManager.getInstance().getAccountInfo().getPassword();
                    mEtMobile.setText(mobile);
                    mEtPsd.setText(password);
                    break;
                case MSG_TOKEN_SUCCESS:
                    Log.e(TAG, "handleMessage: 4");
                    ll_default.setVisibility(View.VISIBLE);
                    ll_login.setVisibility(View.GONE);
                    break;
                // The third-party row appears only when both searches reported zero hits. For
                // example, company 0 and local 2 hides it, and company -1 (a phone-like keyword)
                // also hides it.
                case MSG_CHECK_COMPANY_LOCAL_RESULT:
                    Log.i(TAG, "handleMessage: 8 --> isCompanyResult = " + isCompanyResult + " isLocalResult = " + isLocalResult);
                    if (isCompanyResult == 0 && isLocalResult == 0) {
                        ll_thirdparty.setVisibility(View.VISIBLE);
                        rv_thirdparty_search.setVisibility(View.VISIBLE);
                        initThirdPartydapter(mTempThirdSearchList);
                    } else {
                        ll_thirdparty.setVisibility(View.GONE);
                        rv_thirdparty_search.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Handles an event forwarded by MyBroadcastReceiver. A payload with a "state" key is ignored.
     * Each "e"/"service" pair is tested separately, and a missing "e" or "service" throws
     * JSONException, which ends the method with only a stack trace.
     */
    private void initParse(String jsonObject) {
        try {
            JSONObject json = new JSONObject(jsonObject);
            if (json.has("state")) {
                return;
            }
            // An address-book change reloads the whole list from the server, and mList is rebuilt
            // from the response.
            if (json.getString("e").equals("contact") && json.getString("service").equals("ContactCore")) {
                JSONObject jsonObject1 = json.getJSONObject("v");
                String cmd = jsonObject1.getString("contact");
                Log.d(TAG, "initParse: " + cmd);
                getRequestInfo("", false);
            }
            // Settings changes update the protocol and rate used for new contacts. An unknown
            // protocol value leaves Pro as it was.
            if (json.getString("e").equals("CallOptions") && json.getString("service").equals("SettingsChanged")) {
                JSONArray jsonArray = json.getJSONArray("v");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    if (object.getString("k").equals("call-protocol")) {
                        if (object.getString("v").equals("sip")) {
                            Pro = "sip";
                        } else if (object.getString("v").equals("h323")) {
                            Pro = "h323";
                        } else if (object.getString("v").equals("auto")) {
                            Pro = "auto";
                        }
                    } else if (object.getString("k").equals("call-rate")) {
                        Speed = MixUtils.initSpeed(object.getInt("v"));
                    }
                }
            }
            // A call being set up or established ends the loading state started by
            // bt_send_meeting.
            if (json.getString("e").equals("setup_call_called") && json.getString("service").equals("CallCore")) {
                dismissLoading();
            }
            if (json.getString("e").equals("established_call") && json.getString("service").equals("CallCore")) {
                dismissLoading();
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * One receiver instance is reused across registrations. It listens only for the web-service
     * event action.
     */
    private void registerReceiver() {
        if (mActivity != null) {
            if (mBroadcastReceiver == null)
                mBroadcastReceiver = new MyBroadcastReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
            mActivity.registerReceiver(mBroadcastReceiver, filter);
            Log.e(TAG, "registerReceiver: ");
        }
    }

    /**
     * 刷新
     *
     * @param mList
     */
    private void initThirdPartydapter(List<LocalContactBean> mList) {
        // Ticks already saved in mThirdSearchList are copied onto the staged entry by uri, so the
        // typed row shows its state when the same keyword is searched again.
        if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
            for (int i = 0; i < mThirdSearchList.size(); i++) {
                for (int k = 0; k < mList.size(); k++) {
                    if (TextUtils.equals(mList.get(k).getUri(), mThirdSearchList.get(i).getUri())) {
                        mList.get(k).setEnable_hd(mThirdSearchList.get(i).isEnable_hd());
                        mList.get(k).setEnable_volte(mThirdSearchList.get(i).isEnable_volte());
                    }
                }
            }
        }
        // A new adapter is made on each call. callListener(true) is set, and edit and "more" are
        // turned off for the typed row.
        thirdPartyAdapter = new LocalContactsAdapter(mActivity, mList);
        thirdPartyAdapter.callListener(true);
        rv_thirdparty_search.setLayoutManager(new LinearLayoutManager(mActivity));
        //给RecyclerView添加adapter
        rv_thirdparty_search.setAdapter(thirdPartyAdapter);
        //初始化编辑为不可编辑
        thirdPartyAdapter.clickListener(false);
        thirdPartyAdapter.clickMoreListener(false);
        thirdPartyAdapter.notifyDataSetChanged();

        //第三方加成员复选框
        thirdPartyAdapter.setOnItemClickListener(new LocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int position, boolean is_Selected) {
                // A tick in either mode adds the entry to mThirdSearchList or updates the flags of
                // the match with the same uri. Clearing both flags removes matching entries.
                if (mList.get(position).isEnable_hd() || mList.get(position).isEnable_volte()) {
                    if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
                        int k = -1;
                        boolean matched = false;
                        for (int m = 0; m < mThirdSearchList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getUri(), mThirdSearchList.get(m).getUri())) {
                                matched = true;
                                k = m;
                                break;
                            }
                        }
                        if (matched) {
                            mThirdSearchList.get(k).setEnable_hd(mList.get(position).isEnable_hd());
                            mThirdSearchList.get(k).setEnable_volte(mList.get(position).isEnable_volte());
                        } else {
                            mThirdSearchList.add(mList.get(position));
                        }
                    } else {
                        mThirdSearchList.add(mList.get(position));
                    }
                } else {
                    if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
                        for (int i = 0; i < mThirdSearchList.size(); i++) {
                            if (TextUtils.equals(mList.get(position).getUri(), mThirdSearchList.get(i).getUri())) {
                                mThirdSearchList.remove(i);
                            }
                        }
                    }
                }
                mThirdSearchList = MixUtils.removeDuplicateCase(mThirdSearchList);
                // The two buttons show selected contacts plus typed entries. For example, 3 in
                // sTempList and 1 typed gives "(4)".
                int allSize = sTempList.size() + mThirdSearchList.size();
                bt_conference_select.setText(viewSelected + "(" + allSize + ")");
                bt_contacts_select.setText(viewSelected + "(" + allSize + ")");
            }
        });
        thirdPartyAdapter.setSearchOnItemFocusListener(new LocalContactsAdapter.onSearchItemFocusListener() {
            @Override
            public void onSearchItemFocus(boolean isFocus) {
            }
        });
    }

    // 网络请求
    public void getRequestInfo(String keyword, final boolean isFirst) {
        JSONObject params = HttpParams.search_history(keyword);
        JSONObject jsonObject = null;
        try {
            // The parameters are copied through their string form before being handed to the
            // request.
            jsonObject = new JSONObject(params.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("TAG", response.toString());
                    // On status "0" the old list is dropped before parsing, and LoadContactsData
                    // builds a new one.
                    if (mList != null && HttpParams.getJSONString(response.toString()).equals("0")) {
                        mList = null;
                    }
                    LoadContactsData(response, isFirst);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            // Sent on the app-wide Volley queue. A failed request has an empty error listener, so
            // the list stays as it was.
            MyApp.getInstance().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On status "0", mList is rebuilt from the response; any other status leaves mList as it was.
     * Either way the result is handed to initAdapter.
     */
    private void LoadContactsData(JSONObject jsonObject, boolean isFrist) {
        if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                mList = new ArrayList<>();
                // An empty address book hides the edit button and leaves edit mode, because there
                // is no row to edit.
                if (jsonArray.length() == 0) {
                    isClickEdit = false;
                    bt_mix_edit.setVisibility(View.GONE);
                } else {
                    bt_mix_edit.setVisibility(View.VISIBLE);
                    bt_mix_edit.setText(MyApp.get().getString(R.string.main_contacts_edit));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject contacts_jsonObject = jsonArray.getJSONObject(i);
                        LocalContactBean bean = new LocalContactBean();
                        // An entry without "bw" gets 64 and keeps default tick flags. Only entries
                        // with "bw" read "enable-hd" and "enable-volte", each only when present.
                        // The uri is cleaned with CloudConferenceUtils.removeStr, and the protocol
                        // is taken from the raw uri.
                        if (!contacts_jsonObject.has("bw")) {
                            bean.setBw(64);
                            bean.setName(contacts_jsonObject.getString("name"));
                            List<String> list = new ArrayList<>();
                            JSONArray jsonArray1 = contacts_jsonObject.getJSONArray("tags");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                list.add(jsonArray1.getString(j));
                            }
                            bean.setTags(list);
                            bean.setUri(CloudConferenceUtils.removeStr(contacts_jsonObject.getString("uri")));
                            bean.setOid(contacts_jsonObject.getString("oid"));
                            bean.setPro(CloudConferenceUtils.savePro(contacts_jsonObject.getString("uri")));
                        } else {
                            bean.setBw(contacts_jsonObject.getInt("bw"));
                            bean.setName(contacts_jsonObject.getString("name"));
                            List<String> list = new ArrayList<>();
                            JSONArray jsonArray1 = contacts_jsonObject.getJSONArray("tags");
                            for (int j = 0; j < jsonArray1.length(); j++) {
                                list.add(jsonArray1.getString(j));
                            }
                            bean.setTags(list);
                            bean.setUri(CloudConferenceUtils.removeStr(contacts_jsonObject.getString("uri")));
                            bean.setOid(contacts_jsonObject.getString("oid"));
                            bean.setPro(CloudConferenceUtils.savePro(contacts_jsonObject.getString("uri")));
                            if (contacts_jsonObject.has("enable-hd"))
                                bean.setEnable_hd(contacts_jsonObject.getBoolean("enable-hd"));
                            if (contacts_jsonObject.has("enable-volte"))
                                bean.setEnable_volte(contacts_jsonObject.getBoolean("enable-volte"));
                        }
                        mList.add(bean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        initAdapter(mList);
    }

    /**
     * Puts the saved tick states onto the new rows before binding. sLocalList is applied first and
     * sLocalList2 second, so for a shared uri the latter wins. Then a new adapter is bound with
     * the current edit mode.
     */
    private void initAdapter(final List<LocalContactBean> mList) {
        if (sLocalList != null && sLocalList.size() > 0) {
            Log.i(TAG, "initAdapter: sLocalList.size = " + sLocalList.size());
            for (int i = 0; i < sLocalList.size(); i++) {
                for (int k = 0; k < mList.size(); k++) {
                    if (TextUtils.equals(mList.get(k).getUri(), sLocalList.get(i).getUri())) {
                        mList.get(k).setEnable_hd(sLocalList.get(i).isEnable_hd());
                        mList.get(k).setEnable_volte(sLocalList.get(i).isEnable_volte());
                        break;
                    }
                }
            }
        }
        if (sLocalList2 != null && sLocalList2.size() > 0) {
            Log.i(TAG, "initAdapter: sLocalList2.size = " + sLocalList2.size());
            for (int i = 0; i < sLocalList2.size(); i++) {
                for (int k = 0; k < mList.size(); k++) {
                    if (TextUtils.equals(mList.get(k).getUri(), sLocalList2.get(i).getUri())) {
                        mList.get(k).setEnable_hd(sLocalList2.get(i).isEnable_hd());
                        mList.get(k).setEnable_volte(sLocalList2.get(i).isEnable_volte());
                        break;
                    }
                }
            }
        }
        mAdapter = new LocalContactsAdapter(mActivity, mList);
        ll_recyclerView_local.setLayoutManager(new LinearLayoutManager(mActivity));
        ll_recyclerView_local.setAdapter(mAdapter);
        mAdapter.clickListener(isClickEdit);
        mAdapter.callListener(true);
        mAdapter.clickMoreListener(true);
        mAdapter.notifyDataSetChanged();

        //复选框
        mAdapter.setOnItemClickListener(new LocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int position, boolean is_Selected) {
                Log.i(TAG, "onItemClick:  mList.p = " + position + " hd = " + mList.get(position).isEnable_hd() + " volte = " + mList.get(position).isEnable_volte());
                // Either flag set counts as selected. The row is upserted by uri into sLocalList
                // and into sTempList, so a second tick on a known uri only changes its flags.
                if (mList.get(position).isEnable_hd() || mList.get(position).isEnable_volte()) {
                    if (sLocalList != null && sLocalList.size() > 0) {
                        int k = -1;
                        boolean matched = false;
                        for (int m = 0; m < sLocalList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sLocalList.get(m).getUri())) {
                                matched = true;
                                k = m;
                                break;
                            }
                        }
                        if (matched) {
                            sLocalList.get(k).setEnable_hd(mList.get(position).isEnable_hd());
                            sLocalList.get(k).setEnable_volte(mList.get(position).isEnable_volte());
                        } else {
                            sLocalList.add(mList.get(position));
                        }
                    } else {
                        sLocalList.add(mList.get(position));
                    }
                    // This search has no break, so if sTempList holds the uri more than once, the
                    // last match gets the new flags.
                    if (sTempList != null && sTempList.size() > 0) {
                        int p = -1;
                        boolean matched = false;
                        for (int m = 0; m < sTempList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sTempList.get(m).getUri())) {
                                matched = true;
                                p = m;
                            }
                        }
                        if (matched) {
                            sTempList.get(p).setEnable_hd(mList.get(position).isEnable_hd());
                            sTempList.get(p).setEnable_volte(mList.get(position).isEnable_volte());
                        } else {
                            sTempList.add(mList.get(position));
                        }
                    } else {
                        sTempList.add(mList.get(position));
                    }
                    Log.i(TAG, "onItemClick: sLocalList.size = " + sLocalList.size() + " sTempList.size = " + sTempList.size());
                } else {
                    // With both flags cleared, entries with the same uri are taken out of
                    // sLocalList and sTempList.
                    if (sLocalList != null && sLocalList.size() > 0) {
                        for (int i = 0; i < sLocalList.size(); i++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sLocalList.get(i).getUri())) {
                                sLocalList.remove(i);
                            }
                        }
                    }
                    if (sTempList != null && sTempList.size() > 0) {
                        for (int k = 0; k < sTempList.size(); k++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sTempList.get(k).getUri())) {
                                sTempList.remove(k);
                            }
                        }
                    }
                    Log.i(TAG, "onItemClick: sLocalList.size = " + sLocalList.size() + " sTempList.size = " + sTempList.size());
                }
                int allSize = sTempList.size() + mThirdSearchList.size();
                bt_conference_select.setText(viewSelected + "(" + allSize + ")");
                bt_contacts_select.setText(viewSelected + "(" + allSize + ")");
            }
        });

        //编辑、移除联系人
        mAdapter.setOnIvClickListener(new LocalContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<LocalContactBean> mList, int position, boolean isEditMode) {
                Log.i(TAG, "mAdapter.onIvClick: uri = " + mList.get(position).getUri() + " bw = " + mList.get(position).getBw() + " pro = " + mList.get(position).getPro());
                // In edit mode the icon opens the edit dialog, with the protocol defaulting to sip
                // when empty and the rate from MixUtils.initSpeed(bw). Otherwise it opens the
                // delete dialog for the row's oid.
                if (isEditMode) {
                    String pro = mList.get(position).getPro();
                    if (pro.isEmpty()) pro = "sip";
                    EditContactsDialog.showDialog(mActivity, mList.get(position).getOid(), mList.get(position).getName(), mList.get(position).getUri(), MixUtils.initSpeed(mList.get(position).getBw()), pro, FragmentConference.this);
                } else {
                    DelContactsDialog.showDialog(mActivity, mList.get(position).getOid(), FragmentConference.this);
                }
            }
        });

        mAdapter.setOnItemFocusListener(new LocalContactsAdapter.onItemFocusListener() {
            @Override
            public void onItemFocus(boolean isFoucs) {
                // A focused row hands focus to the edit button.
                if (isFoucs) {
                    bt_mix_edit.requestFocus();
                }
            }
        });
    }

    /**
     * The same request as getRequestInfo, with the typed keyword. Its result feeds the local part
     * of the search page. A failure marks the local result as unknown, which keeps the third-party
     * row hidden.
     */
    public void getLocalSearch(String keyword) {
        JSONObject params = HttpParams.search_history(keyword);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params.toString());
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.d("LOOK_CONTACTS", response.toString());
                    // Previous results are dropped before parsing, so an answer that is not "0"
                    // leaves both lists null and no local list is rebound.
                    if (mLocalSearchList != null) {
                        mLocalSearchList.clear();
                        mLocalSearchList = null;
                    }
                    if (mTempLocalSearchList != null) {
                        mTempLocalSearchList.clear();
                        mTempLocalSearchList = null;
                    }
                    LoadData(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isLocalResult = -1;
                }
            });
            MyApp.getInstance().getRequest().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the local search hits the same way LoadContactsData parses the address book, and
     * chooses how many to show. Zero hits feeds the delayed third-party check.
     */
    private void LoadData(JSONObject jsonObject) {
        if (HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
            try {
                JSONArray jsonArray = jsonObject.getJSONArray("v");
                mLocalSearchList = new ArrayList<>();
                mTempLocalSearchList = new ArrayList<>();
                int length = jsonArray.length();
                Log.e(TAG, "LoadData: Length>>" + length);
                for (int i = 0; i < length; i++) {
                    JSONObject contacts_jsonObject = jsonArray.getJSONObject(i);
                    LocalContactBean bean = new LocalContactBean();
                    if (!contacts_jsonObject.has("bw")) {
                        bean.setBw(64);
                        bean.setName(contacts_jsonObject.getString("name"));
                        List<String> list = new ArrayList<>();
                        JSONArray jsonArray1 = contacts_jsonObject.getJSONArray("tags");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            list.add(jsonArray1.getString(j));
                        }
                        bean.setTags(list);
                        bean.setUri(CloudConferenceUtils.removeStr(contacts_jsonObject.getString("uri")));
                        bean.setOid(contacts_jsonObject.getString("oid"));
                        bean.setPro(CloudConferenceUtils.savePro(contacts_jsonObject.getString("uri")));
                    } else {
                        bean.setBw(contacts_jsonObject.getInt("bw"));
                        bean.setName(contacts_jsonObject.getString("name"));
                        List<String> list = new ArrayList<>();
                        JSONArray jsonArray1 = contacts_jsonObject.getJSONArray("tags");
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            list.add(jsonArray1.getString(j));
                        }
                        bean.setTags(list);
                        bean.setUri(CloudConferenceUtils.removeStr(contacts_jsonObject.getString("uri")));
                        bean.setOid(contacts_jsonObject.getString("oid"));
                        bean.setPro(CloudConferenceUtils.savePro(contacts_jsonObject.getString("uri")));
                        if (contacts_jsonObject.has("enable-hd"))
                            bean.setEnable_hd(contacts_jsonObject.getBoolean("enable-hd"));
                        if (contacts_jsonObject.has("enable-volte"))
                            bean.setEnable_volte(contacts_jsonObject.getBoolean("enable-volte"));
                    }
                    mLocalSearchList.add(bean);
                }
                if (mLocalSearchList.size() > 0) {
                    isLocalResult = mLocalSearchList.size();
                    // Three or more hits show a preview of the first two, copied with name, uri
                    // and flags only, plus the "more" button. For example, 5 hits gives 2 rows and
                    // "more"; the button then shows all 5.
                    if (mLocalSearchList.size() >= 3) {
                        ll_local_more.setVisibility(View.VISIBLE);
                        ll_local.setVisibility(View.VISIBLE);
                        rv_local_search.setVisibility(View.VISIBLE);
                        for (int j = 0; j < mLocalSearchList.size(); j++) {
                            if (1 >= j) {
                                LocalContactBean bean = new LocalContactBean();
                                bean.setEnable_hd(mLocalSearchList.get(j).isEnable_hd());
                                bean.setEnable_volte(mLocalSearchList.get(j).isEnable_volte());
                                bean.setName(mLocalSearchList.get(j).getName());
                                bean.setUri(mLocalSearchList.get(j).getUri());
                                mTempLocalSearchList.add(bean);
                            }
                        }
                    } else {
                        ll_local_more.setVisibility(View.GONE);
                        ll_local.setVisibility(View.VISIBLE);
                        rv_local_search.setVisibility(View.VISIBLE);
                        for (int j = 0; j < mLocalSearchList.size(); j++) {
                            if (0 >= j) {
                                LocalContactBean bean = new LocalContactBean();
                                bean.setEnable_hd(mLocalSearchList.get(j).isEnable_hd());
                                bean.setEnable_volte(mLocalSearchList.get(j).isEnable_volte());
                                bean.setName(mLocalSearchList.get(j).getName());
                                bean.setUri(mLocalSearchList.get(j).getUri());
                                mTempLocalSearchList.add(bean);
                            }
                        }
                        // With one or two hits, the shown list becomes mLocalSearchList itself, so
                        // every hit is visible and no "more" button appears.
                        mTempLocalSearchList = mLocalSearchList;
                    }
                    tvLocalNothing.setVisibility(View.GONE);
                } else {
                    // Zero hits: the empty message is shown and MSG_CHECK_COMPANY_LOCAL_RESULT is
                    // posted 500 ms later. Any pending one is removed first, so the check runs
                    // once, after the latest empty result.
                    isLocalResult = 0;
                    ll_local.setVisibility(View.VISIBLE);
                    rv_local_search.setVisibility(View.GONE);
                    ll_local_more.setVisibility(View.GONE);
                    tvLocalNothing.setVisibility(View.VISIBLE);
                    if (handler != null) {
                        handler.removeMessages(MSG_CHECK_COMPANY_LOCAL_RESULT);
                        handler.sendEmptyMessageDelayed(MSG_CHECK_COMPANY_LOCAL_RESULT, 500);
                    }
                    Log.i(TAG, "local_search: No search results");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The adapter is rebuilt only when parsing produced a list. A response that is not "0"
        // leaves mTempLocalSearchList null, and the old results stay on screen.
        if (mTempLocalSearchList != null) {
            initLocalAdapter(mTempLocalSearchList);
        }
    }

    /**
     * Shows local search hits with saved ticks from sLocalList copied on by uri. Ticks here write
     * to the same selection lists as the full address book, and unticks are recorded in
     * sLocalList2 so they can be replayed when the search is cleared.
     */
    private void initLocalAdapter(List<LocalContactBean> mSearchList) {
        if (sLocalList != null && sLocalList.size() > 0) {
            for (int i = 0; i < sLocalList.size(); i++) {
                for (int k = 0; k < mSearchList.size(); k++) {
                    if (TextUtils.equals(mSearchList.get(k).getUri(), sLocalList.get(i).getUri())) {
                        mSearchList.get(k).setEnable_hd(sLocalList.get(i).isEnable_hd());
                        mSearchList.get(k).setEnable_volte(sLocalList.get(i).isEnable_volte());
                    }
                }
            }
        }
        localContactsAdapter = new LocalContactsAdapter(mActivity, mSearchList);
        rv_local_search.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_local_search.setAdapter(localContactsAdapter);
        localContactsAdapter.clickMoreListener(false);
        localContactsAdapter.callListener(true);
        localContactsAdapter.notifyDataSetChanged();

        localContactsAdapter.setOnItemClickListener(new LocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int position, boolean is_Selected) {
                Log.i(TAG, "onItemClick:  mSearchList.p = " + position + " hd = " + mList.get(position).isEnable_hd() + " volte = " + mList.get(position).isEnable_volte());
                if (mList.get(position).isEnable_hd() || mList.get(position).isEnable_volte()) {
                    if (sLocalList != null && sLocalList.size() > 0) {
                        int k = -1;
                        boolean matched = false;
                        for (int m = 0; m < sLocalList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sLocalList.get(m).getUri())) {
                                matched = true;
                                k = m;
                                break;
                            }
                        }
                        if (matched) {
                            sLocalList.get(k).setEnable_hd(mList.get(position).isEnable_hd());
                            sLocalList.get(k).setEnable_volte(mList.get(position).isEnable_volte());
                        } else {
                            sLocalList.add(mList.get(position));
                        }
                    } else {
                        sLocalList.add(mList.get(position));
                    }
                    // A re-tick withdraws any earlier untick record for the same uri, so clearing
                    // the search will not clear it again.
                    if (sLocalList2 != null && sLocalList2.size() > 0) {
                        for (int m = 0; m < sLocalList2.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sLocalList2.get(m).getUri())) {
                                sLocalList2.remove(m);
                            }
                        }
                    }

                    if (sTempList != null && sTempList.size() > 0) {
                        int p = -1;
                        boolean matched = false;
                        for (int m = 0; m < sTempList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sTempList.get(m).getUri())) {
                                matched = true;
                                p = m;
                            }
                        }
                        if (matched) {
                            sTempList.get(p).setEnable_hd(mList.get(position).isEnable_hd());
                            sTempList.get(p).setEnable_volte(mList.get(position).isEnable_volte());
                        } else {
                            sTempList.add(mList.get(position));
                        }
                    } else {
                        sTempList.add(mList.get(position));
                    }
                    Log.i(TAG, "onItemClick: sLocalList.size = " + sLocalList.size() + " sLocalList2.size = " + sLocalList2.size() + " sTempList.size = " + sTempList.size());
                } else {
                    // An untick of a saved row removes it from sLocalList and records it in
                    // sLocalList2. Rows never saved are only removed from sTempList.
                    if (sLocalList != null && sLocalList.size() > 0) {
                        for (int i = 0; i < sLocalList.size(); i++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sLocalList.get(i).getUri())) {
                                sLocalList.remove(i);
                                sLocalList2.add(mList.get(position));
                            }
                        }
                    }
                    if (sTempList != null && sTempList.size() > 0) {
                        for (int k = 0; k < sTempList.size(); k++) {
                            if (TextUtils.equals(mList.get(position).getUri(), sTempList.get(k).getUri())) {
                                sTempList.remove(k);
                            }
                        }
                    }
                    Log.i(TAG, "onItemClick: sLocalList.size = " + sLocalList.size() + " sLocalList2.size = " + sLocalList2.size() + " sTempList.size = " + sTempList.size());
                }
                int allSize = sTempList.size() + mThirdSearchList.size();
                bt_conference_select.setText(viewSelected + "(" + allSize + ")");
                bt_contacts_select.setText(viewSelected + "(" + allSize + ")");
            }
        });

        // Set by the local "more" button. The list takes focus and is expanded, then the flag is
        // reset for the next rebuild.
        if (clickLocalMore) {
            rv_local_search.requestFocus();
            localContactsAdapter.clickMoreListener(clickLocalMore);
            clickLocalMore = false;
        }
        // Moving out of the local hits goes to the company "more" button if shown, otherwise to
        // the company hits list.
        localContactsAdapter.setSearchOnItemFocusListener(new LocalContactsAdapter.onSearchItemFocusListener() {
            @Override
            public void onSearchItemFocus(boolean isFocus) {
                if (ll_company_more.getVisibility() == View.VISIBLE) {
                    ll_company_more.requestFocus();
                } else if (rv_company_search.getVisibility() == View.VISIBLE) {
                    rv_company_search.requestFocus();
                }
            }
        });
    }

    /**
     * First-level departments from rhRequest. Any code other than 200 shows the login form, and
     * 200 hides it. An empty list leaves the previous rows on screen. It returns early once the
     * handler has been nulled in onDestroy.
     */
    @Override
    public void onDepartmentChange(JSONObject jsonObject) {
        if (jsonObject == null || handler == null) return;
        try {
            //显示所有的一级部门
            if (jsonObject.getInt("code") != 200) {
                handler.sendEmptyMessage(MSG_TOKEN_INVALID);
            } else {
                handler.sendEmptyMessage(MSG_TOKEN_SUCCESS);
                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                JSONArray jsonArray = jsonObject1.getJSONArray("list");
                if (jsonArray.length() > 0) {
                    mCompanyDepartmentList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        CompanyDepartmentBean bean = new CompanyDepartmentBean();
                        bean.setName(jsonObject2.getString("name"));
                        bean.setId(jsonObject2.getString("id"));
                        bean.setEnterpriseId(jsonObject2.getString("enterpriseId"));
                        mCompanyDepartmentList.add(bean);
                    }
                    initDepartmentAdapter(mCompanyDepartmentList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onDepartmentChange: " + jsonObject);
    }

    /**
     * 第一级部门
     *
     * @param mCompanyDepartmentList
     */
    private void initDepartmentAdapter(final List<CompanyDepartmentBean> mCompanyDepartmentList) {
        // Picking a first-level department reveals the second breadcrumb button with its name. The
        // enterprise id and the department id are saved to Prefs, and the department's children
        // are requested.
        CompanyContactsAdapter adapter = new CompanyContactsAdapter(mActivity, mCompanyDepartmentList, false);
        ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(mActivity));
        //给RecyclerView添加adapter
        ll_recyclerView_company.setAdapter(adapter);
        adapter.setOnIvClickListener(new CompanyContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<CompanyDepartmentBean> mList, int position) {
                Log.e(TAG, "onIvClick: " + mList.size() + ">initValue:" + initValue);
                String id = mList.get(position).getId();
                String enterpriseId = mList.get(position).getEnterpriseId();
                // Index 1 is bt_2, so the first pick always labels the second button. The root
                // button bt_1 is never relabelled here.
                mScaleList.get(1).setVisibility(View.VISIBLE);
                mScaleList.get(1).setText(mList.get(position).getName());
                mScaleList.get(1).requestFocus();
                Prefs.commitStr("enterprise_id", enterpriseId);
                // INDEX + initValue builds the Prefs key that the breadcrumb buttons read back.
                // A first-level pick is always depth 1, so bt_2 reads "index1", written here.
                initValue = 1;
                Prefs.commitStr(INDEX + initValue, id);
                if (rhRequest != null) {
                    rhRequest.getSubordinateDepartment(enterpriseId, id);
                }
                // The depth is raised from 1 to 2 inside this log call. Removing or guarding the
                // log would leave the depth at 1, and the next lower pick would match no case in
                // initLowerDepartmentAdapter.
                Log.e(TAG, "ID：" + id + "enterpriseID:" + enterpriseId + "initValue:" + initValue++);
            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Decides what a department opens to. A "data" array with entries lists the sub-departments;
     * no "data" key means a leaf, whose staff are then requested; an empty array changes nothing.
     * Blank ids or a null response are ignored.
     */
    @Override
    public void onSubordinateDepartmentChange(JSONObject jsonObject, String enterpriseId, String id) {
        Log.d(TAG, "onSubordinateDepartmentChange: " + jsonObject + "> enterpriseId:" + enterpriseId + "> departmentId:" + id);
        if (jsonObject == null || TextUtils.isEmpty(enterpriseId) || TextUtils.isEmpty(id)) {
            return;
        } else {
            // 第一二级部门或最后一级员工
            try {
                if (jsonObject.getInt("code") == 200) {
                    if (jsonObject.has("data")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            mCompanyDepartmentLowerList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                CompanyDepartmentLowerBean bean = new CompanyDepartmentLowerBean();
                                bean.setName(jsonObject1.getString("name"));
                                bean.setId(jsonObject1.getString("id"));
                                bean.setEnterpriseId(jsonObject1.getString("enterpriseId"));
                                mCompanyDepartmentLowerList.add(bean);
                            }
                            initLowerDepartmentAdapter(mCompanyDepartmentLowerList);
                        }
                    } else {
                        // The ids are saved before the first staff request so the paging buttons
                        // can ask for more pages of this department.
                        if (rhRequest != null) {
                            currentEnterpriseId = enterpriseId;
                            currentDepartmentId = id;
                            rhRequest.getDepartmentUsers(enterpriseId, id, false);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    //第二级或最后一级的部门
    private void initLowerDepartmentAdapter(List<CompanyDepartmentLowerBean> mCompanyDepartmentLowerList) {
        // The paging bar is hidden while sub-departments are listed, and the staff response turns
        // it back on.
        ll_company_page.setVisibility(View.INVISIBLE);
        CompanyLowerContactsAdapter adapter = new CompanyLowerContactsAdapter(mActivity, mCompanyDepartmentLowerList, false);
        ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(mActivity));
        //给RecyclerView添加adapter
        ll_recyclerView_company.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        adapter.setOnIvClickListener(new CompanyLowerContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<CompanyDepartmentLowerBean> mList, int position) {
                String id = mList.get(position).getId();
                // The pick fills the next breadcrumb button and saves its id under the key that
                // button reads. For example, at depth 2 it labels bt_3 and writes "index3"; at
                // depth 12 it labels bt_13 and writes "index13". Any other depth changes no
                // button.
                switch (initValue) {
                    case 2:
                        mScaleList.get(2).setVisibility(View.VISIBLE);
                        mScaleList.get(2).setText(mList.get(position).getName());
                        mScaleList.get(2).requestFocus();
                        Prefs.commitStr(INDEX + 3, id);
                        break;
                    case 3:
                        mScaleList.get(3).setVisibility(View.VISIBLE);
                        mScaleList.get(3).setText(mList.get(position).getName());
                        mScaleList.get(3).requestFocus();
                        Prefs.commitStr(INDEX + 4, id);
                        break;
                    case 4:
                        mScaleList.get(4).setVisibility(View.VISIBLE);
                        mScaleList.get(4).setText(mList.get(position).getName());
                        mScaleList.get(4).requestFocus();
                        Prefs.commitStr(INDEX + 5, id);
                        break;
                    case 5:
                        mScaleList.get(5).setVisibility(View.VISIBLE);
                        mScaleList.get(5).setText(mList.get(position).getName());
                        mScaleList.get(5).requestFocus();
                        Prefs.commitStr(INDEX + 6, id);
                        break;
                    case 6:
                        mScaleList.get(6).setVisibility(View.VISIBLE);
                        mScaleList.get(6).setText(mList.get(position).getName());
                        mScaleList.get(6).requestFocus();
                        Prefs.commitStr(INDEX + 7, id);
                        break;
                    case 7:
                        mScaleList.get(7).setVisibility(View.VISIBLE);
                        mScaleList.get(7).setText(mList.get(position).getName());
                        mScaleList.get(7).requestFocus();
                        Prefs.commitStr(INDEX + 8, id);
                        break;
                    case 8:
                        mScaleList.get(8).setVisibility(View.VISIBLE);
                        mScaleList.get(8).setText(mList.get(position).getName());
                        mScaleList.get(8).requestFocus();
                        Prefs.commitStr(INDEX + 9, id);
                        break;
                    case 9:
                        mScaleList.get(9).setVisibility(View.VISIBLE);
                        mScaleList.get(9).setText(mList.get(position).getName());
                        mScaleList.get(9).requestFocus();
                        Prefs.commitStr(INDEX + 10, id);
                        break;
                    case 10:
                        mScaleList.get(10).setVisibility(View.VISIBLE);
                        mScaleList.get(10).setText(mList.get(position).getName());
                        mScaleList.get(10).requestFocus();
                        Prefs.commitStr(INDEX + 11, id);
                        break;
                    case 11:
                        mScaleList.get(11).setVisibility(View.VISIBLE);
                        mScaleList.get(11).setText(mList.get(position).getName());
                        mScaleList.get(11).requestFocus();
                        Prefs.commitStr(INDEX + 12, id);
                        break;
                    case 12:
                        mScaleList.get(12).setVisibility(View.VISIBLE);
                        mScaleList.get(12).setText(mList.get(position).getName());
                        mScaleList.get(12).requestFocus();
                        Prefs.commitStr(INDEX + 13, id);
                        break;
                    default:
                        break;
                }
                String enterpriseID = Prefs.getStr("enterprise_id", "");
                Log.e(TAG, "ID：" + mList.get(position).getId() + " enterpriseID:" + enterpriseID);
                // Every pick, at any depth, asks for that department's staff with the ordering
                // flag set. An empty staff page then leads, through onDepartmentUserChange, to its
                // sub-departments.
                if (rhRequest != null) {
                    currentEnterpriseId = enterpriseID;
                    currentDepartmentId = mList.get(position).getId();
                    rhRequest.getDepartmentUsers(enterpriseID, mList.get(position).getId(), true);
                }
            }
        });
    }

    /**
     * Staff page for a department. It updates the paging bar, then either lists the staff or, when
     * the page is empty and the request carried the ordering flag, goes one level deeper and asks
     * for sub-departments. "data" is read before "code", so a reply without "data" ends in the
     * caught exception.
     */
    @Override
    public void onDepartmentUserChange(JSONObject jsonObject, String enterpriseId, String departmentId, boolean isOrderbyIndex) {
        // 部门下的员工
        Log.d(TAG, "onDepartmentUserChange: " + jsonObject);
        if (jsonObject == null) return;
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            if (jsonObject.getInt("code") == 200) {
                JSONArray jsonArray = jsonObject1.getJSONArray("list");
                currentPage = jsonObject1.getInt("page");
                totalPages = jsonObject1.getInt("page_count");
                // For example, page 2 of 3 shows "2/3" with both arrows. Page 1 of 1 shows the bar
                // with no text and no arrows. A page count of 0 hides the bar.
                if (totalPages >= 1) {
                    ll_company_page.setVisibility(View.VISIBLE);
                    if (totalPages > 1) {
                        tv_page_totle.setVisibility(View.VISIBLE);
                        tv_page_totle.setText(currentPage + "/" + totalPages);
                    } else {
                        tv_page_totle.setVisibility(View.INVISIBLE);
                    }
                    bt_previous.setVisibility(currentPage > 1 ? View.VISIBLE : View.INVISIBLE);
                    bt_next.setVisibility(currentPage < totalPages ? View.VISIBLE : View.INVISIBLE);
                } else {
                    ll_company_page.setVisibility(View.INVISIBLE);
                }

                if (jsonArray.length() > 0) {
                    mCompanyContactBeanList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        CompanyContactBean bean = new CompanyContactBean();
                        bean.setName(jsonObject2.getString("name"));
                        bean.setMobile(jsonObject2.getString("mobile"));
                        bean.setDepartmentName(jsonObject2.getString("departmentName"));
                        mCompanyContactBeanList.add(bean);
                    }
                    initEmployeesDepartmentAdapter(mCompanyContactBeanList, ll_recyclerView_company);
                } else {
                    // An empty page with the flag set is taken as a department without staff. The
                    // depth is raised by one so the next pick fills the following breadcrumb
                    // button.
                    if (isOrderbyIndex) {
                        initValue++;
                        if (rhRequest != null) {
                            rhRequest.getSubordinateDepartment(enterpriseId, departmentId);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds company rows, from a department or a search, into the given list. Saved ticks from
     * sCompanyList are copied on by mobile. A tick adds the person to sTempList as a
     * LocalContactBean with the mobile as uri, checked as HD and checkedVoLTE as VoLTE.
     */
    private void initEmployeesDepartmentAdapter(List<CompanyContactBean> mCompanyDepartmentLowerList, RecyclerView recyclerView) {
        if (sCompanyList != null && sCompanyList.size() > 0) {
            for (int i = 0; i < sCompanyList.size(); i++) {
                for (int k = 0; k < mCompanyDepartmentLowerList.size(); k++) {
                    if (TextUtils.equals(mCompanyDepartmentLowerList.get(k).getMobile(), sCompanyList.get(i).getMobile())) {
                        mCompanyDepartmentLowerList.get(k).setChecked(sCompanyList.get(i).isChecked());
                        mCompanyDepartmentLowerList.get(k).setCheckedVoLTE(sCompanyList.get(i).isCheckedVoLTE());
                    }
                }
            }
        }
        employeesDepartmentAdapter = new EmployeesDepartmentAdapter(mActivity, mCompanyDepartmentLowerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //给RecyclerView添加adapter
        recyclerView.setAdapter(employeesDepartmentAdapter);
        employeesDepartmentAdapter.callListener(true);

        employeesDepartmentAdapter.setOnItemClickListener(new EmployeesDepartmentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<CompanyContactBean> mList, int position, boolean is_Selected) {
                Log.i(TAG, "onItemClick: position = " + position + " Mobile = " + mList.get(position).getMobile() + " is_Selected = " + is_Selected);
                // Either flag set counts as selected. The row is upserted by mobile into
                // sCompanyList, and any untick record for that mobile is dropped from
                // sCompanyList2.
                if (mList.get(position).isChecked() || mList.get(position).isCheckedVoLTE()) {
                    if (sCompanyList != null && sCompanyList.size() > 0) {
                        int k = -1;
                        boolean matched = false;
                        for (int m = 0; m < sCompanyList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getMobile(), sCompanyList.get(m).getMobile())) {
                                matched = true;
                                k = m;
                                break;
                            }
                        }
                        if (matched) {
                            sCompanyList.get(k).setChecked(mList.get(position).isChecked());
                            sCompanyList.get(k).setCheckedVoLTE(mList.get(position).isCheckedVoLTE());
                        } else {
                            sCompanyList.add(mList.get(position));
                        }
                    } else {
                        sCompanyList.add(mList.get(position));
                    }
                    if (sCompanyList2 != null && sCompanyList2.size() > 0) {
                        for (int m = 0; m < sCompanyList2.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getMobile(), sCompanyList2.get(m).getMobile())) {
                                sCompanyList2.remove(m);
                            }
                        }
                    }

                    // Company entries are matched against sTempList by mobile equal to uri. This
                    // is also how setEnableState2 and Clear2 find them later.
                    if (sTempList != null && sTempList.size() > 0) {
                        int p = -1;
                        boolean matched = false;
                        for (int m = 0; m < sTempList.size(); m++) {
                            if (TextUtils.equals(mList.get(position).getMobile(), sTempList.get(m).getUri())) {
                                matched = true;
                                p = m;
                            }
                        }
                        if (matched) {
                            sTempList.get(p).setEnable_hd(mList.get(position).isChecked());
                            sTempList.get(p).setEnable_volte(mList.get(position).isCheckedVoLTE());
                        } else {
                            LocalContactBean bean = new LocalContactBean();
                            bean.setName(mList.get(position).getName());
                            bean.setUri(mList.get(position).getMobile());
                            bean.setEnable_volte(mList.get(position).isCheckedVoLTE());
                            bean.setEnable_hd(mList.get(position).isChecked());
                            sTempList.add(bean);
                        }
                    } else {
                        LocalContactBean bean = new LocalContactBean();
                        bean.setName(mList.get(position).getName());
                        bean.setUri(mList.get(position).getMobile());
                        bean.setEnable_volte(mList.get(position).isCheckedVoLTE());
                        bean.setEnable_hd(mList.get(position).isChecked());
                        sTempList.add(bean);
                    }
                    Log.i(TAG, "onItemClick: sCompanyList.size = " + sCompanyList.size() + " sCompanyList2.size = " + sCompanyList2.size() + " sTempList.size = " + sTempList.size());
                } else {
                    // An untick of a saved row moves it from sCompanyList to sCompanyList2, and
                    // every sTempList entry whose uri equals the mobile is removed.
                    if (sCompanyList != null && sCompanyList.size() > 0) {
                        for (int i = 0; i < sCompanyList.size(); i++) {
                            if (TextUtils.equals(mList.get(position).getMobile(), sCompanyList.get(i).getMobile())) {
                                sCompanyList.remove(i);
                                sCompanyList2.add(mList.get(position));
                            }
                        }
                    }
                    Log.i(TAG, "onItemClick: sCompanyList.size = " + sCompanyList.size() + " sCompanyList2.size = " + sCompanyList2.size() + " sTempList.size = " + sTempList.size());
                    if (sTempList != null && sTempList.size() > 0) {
                        for (int k = 0; k < sTempList.size(); k++) {
                            if (TextUtils.equals(mList.get(position).getMobile(), sTempList.get(k).getUri())) {
                                sTempList.remove(k);
                            }
                        }
                    }
                }
                int allSize = sTempList.size() + mThirdSearchList.size();
                bt_conference_select.setText(viewSelected + "(" + allSize + ")");
                bt_contacts_select.setText(viewSelected + "(" + allSize + ")");
            }
        });
        employeesDepartmentAdapter.notifyDataSetChanged();
    }

    /**
     * 公司联系人搜索接口解析
     */
    @Override
    public void onSearchResultChange(JSONObject jsonObject, String params) {
        // Company search results. On code 200 the result lists are reset, and three or more hits
        // show a two-row preview plus "more"; fewer show all of them. No hits show a synthetic
        // entry when the keyword looks like a phone number, and otherwise schedule the third-party
        // check.
        Log.d(TAG, "Search CorporateContact:" + jsonObject);
        if (jsonObject == null || handler == null) return;
        try {
            JSONObject jsonData = jsonObject.getJSONObject("data");
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // The result lists are recreated so the preview and the "more" list never mix hits
                // from the previous keyword.
                setArrayList();
                JSONArray jsonArray = jsonData.getJSONArray("list");
                if (jsonArray.length() > 0) {
                    isCompanyResult = jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        CompanyContactBean bean = new CompanyContactBean();
                        bean.setName(jsonObject1.getString("name"));
                        bean.setMobile(jsonObject1.getString("mobile"));
                        bean.setDepartmentName(jsonObject1.getString("departmentName"));
                        mCompanySearchList.add(bean);
                    }
                    // Preview rows are copies holding name, mobile and department only. For
                    // example, 4 hits gives 2 preview rows, and "more" binds all 4 from
                    // mCompanySearchList.
                    if (mCompanySearchList.size() >= 3) {
                        for (int i = 0; i < mCompanySearchList.size(); i++) {
                            if (1 >= i) {
                                CompanyContactBean bean = new CompanyContactBean();
                                bean.setName(mCompanySearchList.get(i).getName());
                                bean.setMobile(mCompanySearchList.get(i).getMobile());
                                bean.setDepartmentName(mCompanySearchList.get(i).getDepartmentName());
                                mTempCompanySearchList.add(bean);
                            }
                        }
                        ll_company_more.setVisibility(View.VISIBLE);
                    } else {
                        ll_company_more.setVisibility(View.GONE);
                        mTempCompanySearchList = mCompanySearchList;
                    }
                    setSearchStatus(View.VISIBLE, View.GONE, View.VISIBLE);
                    initEmployeesDepartmentAdapter(mTempCompanySearchList, rv_company_search);
                } else {
                    ll_company_more.setVisibility(View.GONE);
                    // No company hit, but the keyword passes the phone checks. A single row with
                    // the keyword as name and mobile is offered, and the result is marked -1 so
                    // the third-party row stays hidden.
                    if (PhoneFormatCheckUtils.isCellPhone(params) || PhoneFormatCheckUtils.isFixedPhone(params)) {
                        isCompanyResult = -1;
                        setSearchStatus(View.VISIBLE, View.GONE, View.VISIBLE);
                        CompanyContactBean bean = new CompanyContactBean();
                        bean.setName(params);
                        bean.setMobile(params);
                        mCompanySearchList.add(bean);
                        initEmployeesDepartmentAdapter(mCompanySearchList, rv_company_search);
                    } else {
                        // A real miss shows "nothing found" and schedules the combined check,
                        // replacing any pending one.
                        isCompanyResult = 0;
                        setSearchStatus(View.VISIBLE, View.VISIBLE, View.GONE);
                        Log.i(TAG, "company_search: No search results");
                        handler.removeMessages(MSG_CHECK_COMPANY_LOCAL_RESULT);
                        handler.sendEmptyMessageDelayed(MSG_CHECK_COMPANY_LOCAL_RESULT, 500);
                    }
                }
            } else if (code == 10403) {
                ToastUtils.ToastError(mActivity, MyApp.get().getString(R.string.main_contacts_logininvalid));
                handler.sendEmptyMessage(MSG_TOKEN_INVALID);
                isCompanyResult = -1;
            }
        } catch (JSONException e) {
            isCompanyResult = -1;
            e.printStackTrace();
        }
    }

    /**
     * Collects the six summary rows and their name and uri texts into index-aligned lists. confirm
     * and the back key fill row j from totalContacts entry j.
     */
    private void addList() {
        linearLayoutList = new ArrayList<>();
        linearLayoutList.add(linearLayout_1);
        linearLayoutList.add(linearLayout_2);
        linearLayoutList.add(linearLayout_3);
        linearLayoutList.add(linearLayout_4);
        linearLayoutList.add(linearLayout_5);
        linearLayoutList.add(linearLayout_6);

        textNameList = new ArrayList<>();
        textNameList.add(tv_name_1);
        textNameList.add(tv_name_2);
        textNameList.add(tv_name_3);
        textNameList.add(tv_name_4);
        textNameList.add(tv_name_5);
        textNameList.add(tv_name_6);

        textUriList = new ArrayList<>();
        textUriList.add(tv_uri_1);
        textUriList.add(tv_uri_2);
        textUriList.add(tv_uri_3);
        textUriList.add(tv_uri_4);
        textUriList.add(tv_uri_5);
        textUriList.add(tv_uri_6);
    }

    /**
     * Creates the floating hour label above the seek bar, starting at "0.5h" with its left edge 36
     * px in.
     */
    private void setMoveTextView() {
        moveText = new TextView(mActivity);
        moveText.setText("0.5h");
        moveText.setTextColor(mActivity.getResources().getColor(R.color.white));
        moveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.px24));
        Log.e(TAG, "setMoveTextView: " + screenWidth);
        textMoveLayout.addView(moveText, layoutParams);

        int end = 36;
        moveText.layout(end, 20, screenWidth, 80);
    }

    /**
     * Moves the label with the thumb: left edge at progress × 34 px, text at progress × 0.5 hours.
     * For example, progress 3 puts it at 102 px reading "1.5h", and progress 12 puts it at 408 px
     * reading "6.0h".
     */
    private void setMoveTextLayout() {
        mProgress = mSeekbar.getProgress();

        int start = 34;
        int top = 20;
        int right = screenWidth;
        int bottom = 80;

        moveText.layout(mProgress * start, top, right, bottom);
        currenthour = mProgress * 0.5;
        Log.i(TAG, "setMoveTextLayout: currenthour = " + currenthour);
        moveText.setText(currenthour + "h");
        moveText.setTextColor(mActivity.getResources().getColor(R.color.white));
        moveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.px24));
    }

    /**
     * Keeps mProgress and the label in step with the thumb. A drag that ends at 0 is put back to
     * 1, so the length is at least one step.
     */
    private class OnSeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            mProgress = progress;
            setMoveTextLayout();
            Log.e(TAG, "onProgressChanged: " + progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.i(TAG, "onStopTrackingTouch: " + seekBar.getProgress());

            if (seekBar.getProgress() == 0) {
                seekBar.setProgress(1);
            }
        }
    }

    /**
     * Seekbar的最大子组件layoutParams设定
     */
    private void getChildenLayoutParams() {
        // The left margin of the first child is stored in mLeftMargin, and the seek-bar listener
        // is installed before setSeekBarValues changes the progress.
        mLeftMargin = ((ViewGroup.MarginLayoutParams) mParentView.getChildAt(0).getLayoutParams()).leftMargin;
        mSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
    }

    /**
     * Seekbar的最大值设定
     */
    private void setSeekBarValues() {
        // Twelve half-hour steps give the "6h" maximum. The starting progress of 1 matches the
        // initial "0.5h" label.
        mTvMax.setText("6h");
        mSeekbar.setEnabled(true);
        mSeekbar.setMax(12);
        mSeekbar.setProgress(1);
    }

    /**
     * Both company result lists are cleared and replaced with new empty lists before a new result
     * is parsed.
     */
    private void setArrayList() {
        if (mCompanySearchList != null) {
            mCompanySearchList.clear();
            mCompanySearchList = null;
        }

        if (mTempCompanySearchList != null) {
            mTempCompanySearchList.clear();
            mTempCompanySearchList = null;
        }
        mCompanySearchList = new ArrayList<>();
        mTempCompanySearchList = new ArrayList<>();
    }

    /**
     * 新建conference后
     */
    protected void onConfCreateSuccess() {
        // Only a broadcast is sent. Whoever listens for it reacts to the new conference, and the
        // loading dialog is left to its timer or to a CallCore event.
        if (getContext() != null) {
            getContext().sendBroadcast(new Intent("com.garvozo.conf.state"));
        }
    }

    /**
     * 登录后，显示会议页面
     */
    protected void showConf() {
        // Shows the contacts view and asks DepartmentProvider for the first level of the saved
        // enterprise.
        Log.i(TAG, "showConf: ");
        handler.sendEmptyMessage(MSG_TOKEN_SUCCESS);
        String enterpriseIDs = Prefs.getStr("enterprise_id", "");
        DepartmentProvider.getInstance().refreshFirstDepartment(enterpriseIDs);
    }

    /**
     * Turns the selection into CreateConference members. Each entry with HD or VoLTE set has its
     * uri passed through CloudConferenceUtils.SubString into the mobile field, and each entry
     * becomes HttpParams.MemberList(mobile, VoLTE flag).
     */
    public List<JSONObject> getRequestList() {
        List<JSONObject> mAddParticipatesList = new ArrayList<>();
        // Third-party entries are appended to sTempList itself before the size is taken. The loop
        // below therefore covers both sets, and the appended entries are removed again afterwards.
        int baseSize = sTempList.size();
        if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
            for (int i = 0; i < mThirdSearchList.size(); i++) {
                LocalContactBean bean = new LocalContactBean();
                bean.setName(mThirdSearchList.get(i).getName());
                bean.setUri(mThirdSearchList.get(i).getUri());
                bean.setEnable_volte(mThirdSearchList.get(i).isEnable_volte());
                bean.setEnable_hd(mThirdSearchList.get(i).isEnable_hd());
                sTempList.add(bean);
            }
        }
        int size = sTempList.size();
        for (int i = 0; i < size; i++) {
            Log.i(TAG, "getRequestList: Name>> " + sTempList.get(i).getName() + " isEnable_hd>> " + sTempList.get(i).isEnable_hd() + " isEnable_volte>> " + sTempList.get(i).isEnable_volte());
            if (sTempList.get(i).isEnable_volte() || sTempList.get(i).isEnable_hd()) {
                mobile = CloudConferenceUtils.SubString(sTempList.get(i).getUri());
                Log.e(TAG, "getRequestList: mobile" + mobile);
            }
            mAddParticipatesList.add(HttpParams.MemberList(mobile, sTempList.get(i).isEnable_volte()));
        }
        // Removes exactly the entries appended above, from baseSize to size. For example, 4
        // selected plus 2 typed builds 6 members and leaves sTempList at 4.
        sTempList.subList(baseSize, size).clear();
        Log.e(TAG, "createMeeting size: " + size);
        return mAddParticipatesList;
    }

    /**
     * Resets the flags that checkState sets.
     */
    private void Repeatedly() {
        isLocalAddRepeatedly = false;
        isCompanyAddRepeatedly = false;
    }

    /**
     * 取消选中内容转换
     */
    private void cancelAll() {
        // Full reset after the confirm dialog. The ticks shown in every list are cleared first,
        // then every selection list is emptied, so both counters read from an empty sTempList and
        // show "(0)".
        setEnableState();//当前已添加的内容
        Clear();//当前已选中的内容
        ll_default.setVisibility(View.VISIBLE);
        ll_check.setVisibility(View.GONE);
        rl_add_contacts.setVisibility(View.VISIBLE);
        rl_add_contacts2.setVisibility(View.GONE);

        bt_contacts_select.setText(viewSelected + "(" + sTempList.size() + ")");
        bt_conference_select.setText(viewSelected + "(" + sTempList.size() + ")");

        Repeatedly();

        setDefaultSel();
    }

    /**
     * Empties all selection and summary lists, including the static typed entries. If a
     * third-party list was ever built, the search text is also cleared, which runs
     * afterTextChanged's empty branch, and the third-party row is hidden.
     */
    private void Clear() {
        if (sCompanyList != null) {
            sCompanyList.clear();
        }
        if (sCompanyList2 != null) {
            sCompanyList2.clear();
        }
        if (sLocalList != null) {
            sLocalList.clear();
        }
        if (sLocalList2 != null) {
            sLocalList2.clear();
        }
        if (sTempList != null) {
            sTempList.clear();
        }
        if (mThirdSearchList != null) {
            mThirdSearchList.clear();
        }
        if (mTempLocalSearchList != null) {
            mTempLocalSearchList.clear();
        }
        if (totalContacts != null) {
            totalContacts.clear();
        }
        if (thirdPartyAdapter != null) {
            et_search.setText("");
            ll_thirdparty.setVisibility(View.GONE);
            rv_thirdparty_search.setVisibility(View.GONE);
        }
    }

    /**
     * Brings sCompanyList and sLocalList in line with totalContacts after entries are removed from
     * the check list. Entries still present take their flags from the summary, entries missing
     * from it are dropped, and the search result lists are emptied.
     */
    private void Clear2() {
        if (totalContacts != null && totalContacts.size() > 0) {
            if (sCompanyList != null && sCompanyList.size() > 0) {
                boolean matched2 = false;
                int q = -1;
                for (int i = 0; i < sCompanyList.size(); i++) {
                    for (int k = 0; k < totalContacts.size(); k++) {
                        if (TextUtils.equals(sCompanyList.get(i).getMobile(), totalContacts.get(k).getUri())) {
                            matched2 = true;
                            q = k;
                            break;
                        }
                    }
                    if (matched2) {
                        sCompanyList.get(i).setChecked(totalContacts.get(q).isEnable_hd());
                        sCompanyList.get(i).setCheckedVoLTE(totalContacts.get(q).isEnable_volte());
                        matched2 = false;
                        q = -1;
                    } else {
                        // Stepping the index back keeps the loop on the element that moved into
                        // the removed slot.
                        sCompanyList.remove(i);
                        i--;
                    }
                }
            }
            if (sLocalList != null && sLocalList.size() > 0) {
                boolean matched2 = false;
                int q = -1;
                for (int i = 0; i < sLocalList.size(); i++) {
                    for (int k = 0; k < totalContacts.size(); k++) {
                        if (TextUtils.equals(sLocalList.get(i).getUri(), totalContacts.get(k).getUri())) {
                            matched2 = true;
                            q = k;
                            break;
                        }
                    }
                    if (matched2) {
                        sLocalList.get(i).setEnable_hd(totalContacts.get(q).isEnable_hd());
                        sLocalList.get(i).setEnable_volte(totalContacts.get(q).isEnable_volte());
                        matched2 = false;
                        q = -1;
                    } else {
                        sLocalList.remove(i);
                    }
                }
            }
        } else {
            // An empty summary means nothing is selected, so both saved tick lists are simply
            // emptied.
            sCompanyList.clear();
            sLocalList.clear();
        }
        if (mCompanySearchList != null) {
            mCompanySearchList.clear();
        }
        if (mLocalSearchList != null) {
            mLocalSearchList.clear();
        }
        if (mTempCompanySearchList != null) {
            mTempCompanySearchList.clear();
        }
        if (mTempLocalSearchList != null) {
            mTempLocalSearchList.clear();
        }
    }

    /**
     * Reports whether any selected local uri or company mobile already appears in sTempList. The
     * flags stay set until Repeatedly clears them, so one earlier match keeps the result true.
     */
    private boolean checkState() {
        for (int i = 0; i < sLocalList.size(); i++) {
            for (int k = 0; k < sTempList.size(); k++) {
                if (TextUtils.equals(sLocalList.get(i).getUri(), sTempList.get(k).getUri())) {
                    isLocalAddRepeatedly = true;
                }
            }
        }
        for (int i = 0; i < sCompanyList.size(); i++) {
            for (int k = 0; k < sTempList.size(); k++) {
                if (TextUtils.equals(sCompanyList.get(i).getMobile(), sTempList.get(k).getUri())) {
                    isCompanyAddRepeatedly = true;
                }
            }
        }
        return isLocalAddRepeatedly || isCompanyAddRepeatedly;
    }

    /**
     * Clears the HD and VoLTE ticks on every loaded row, including both search previews and the
     * full company results. The adapters that exist are refreshed, so the lists show nothing
     * selected.
     */
    private void setEnableState() {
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
        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
            for (int i = 0; i < mCompanyContactBeanList.size(); i++) {
                mCompanyContactBeanList.get(i).setChecked(false);
                mCompanyContactBeanList.get(i).setCheckedVoLTE(false);
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }
        if (mTempLocalSearchList != null && mTempLocalSearchList.size() > 0) {
            for (int i = 0; i < mTempLocalSearchList.size(); i++) {
                mTempLocalSearchList.get(i).setEnable_hd(false);
                mTempLocalSearchList.get(i).setEnable_volte(false);
            }
        }
        if (mTempCompanySearchList != null && mTempCompanySearchList.size() > 0) {
            for (int i = 0; i < mTempCompanySearchList.size(); i++) {
                mTempCompanySearchList.get(i).setChecked(false);
                mTempCompanySearchList.get(i).setCheckedVoLTE(false);
            }
        }
        if (mCompanySearchList != null && mCompanySearchList.size() > 0) {
            for (int i = 0; i < mCompanySearchList.size(); i++) {
                mCompanySearchList.get(i).setChecked(false);
                mCompanySearchList.get(i).setCheckedVoLTE(false);
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws the ticks from totalContacts. Address-book rows are matched by uri and company rows
     * by mobile; a match takes the summary's flags and a miss is unticked. The staged typed entry
     * is then reset to the current search text, unticked, unless that text is already among the
     * typed participants.
     */
    private void setEnableState2() {
        if (mList != null && mList.size() > 0) {
            boolean matched2 = false;
            int q = -1;
            for (int i = 0; i < mList.size(); i++) {
                for (int k = 0; k < totalContacts.size(); k++) {
                    if (TextUtils.equals(mList.get(i).getUri(), totalContacts.get(k).getUri())) {
                        matched2 = true;
                        q = k;
                        break;
                    }
                }
                if (matched2) {
                    mList.get(i).setEnable_hd(totalContacts.get(q).isEnable_hd());
                    mList.get(i).setEnable_volte(totalContacts.get(q).isEnable_volte());
                    matched2 = false;
                    q = -1;
                } else {
                    mList.get(i).setEnable_hd(false);
                    mList.get(i).setEnable_volte(false);
                }
            }
            if (mAdapter != null) {
                mAdapter.clickListener(isClickEdit);
                mAdapter.notifyDataSetChanged();
            }
        }

        if (mCompanyContactBeanList != null && mCompanyContactBeanList.size() > 0) {
            boolean matched2 = false;
            int q = -1;
            for (int i = 0; i < mCompanyContactBeanList.size(); i++) {
                for (int k = 0; k < totalContacts.size(); k++) {
                    if (TextUtils.equals(mCompanyContactBeanList.get(i).getMobile(), totalContacts.get(k).getUri())) {
                        matched2 = true;
                        q = k;
                        break;
                    }
                }
                if (matched2) {
                    mCompanyContactBeanList.get(i).setChecked(totalContacts.get(q).isEnable_hd());
                    mCompanyContactBeanList.get(i).setCheckedVoLTE(totalContacts.get(q).isEnable_volte());
                    matched2 = false;
                    q = -1;
                } else {
                    mCompanyContactBeanList.get(i).setChecked(false);
                    mCompanyContactBeanList.get(i).setCheckedVoLTE(false);
                }
            }
            if (employeesDepartmentAdapter != null) {
                employeesDepartmentAdapter.notifyDataSetChanged();
            }
        }
        // The staged row is rebuilt only when the current text is not already a typed participant,
        // so a kept typed entry keeps its ticked row.
        if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
            boolean matched = false;
            for (int j = 0; j < mThirdSearchList.size(); j++) {
                if (TextUtils.equals(mThirdSearchList.get(j).getUri(), et_search.getText().toString())) {
                    matched = true;
                }
            }
            if (!matched) {
                mTempThirdSearchList.clear();
                LocalContactBean bean = new LocalContactBean();
                bean.setName(et_search.getText().toString());
                bean.setUri(et_search.getText().toString());
                bean.setEnable_volte(false);
                bean.setEnable_hd(false);
                mTempThirdSearchList.add(bean);
                if (thirdPartyAdapter != null) {
                    thirdPartyAdapter.updateList(mTempThirdSearchList);
                    thirdPartyAdapter.notifyDataSetChanged();
                }
            }
        } else {
            mTempThirdSearchList.clear();
            LocalContactBean bean = new LocalContactBean();
            bean.setName(et_search.getText().toString());
            bean.setUri(et_search.getText().toString());
            bean.setEnable_volte(false);
            bean.setEnable_hd(false);
            mTempThirdSearchList.add(bean);
            if (thirdPartyAdapter != null) {
                thirdPartyAdapter.updateList(mTempThirdSearchList);
                thirdPartyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 清空搜索框
     */
    private void ClearSearchList() {
        // Empties both saved tick lists and the search box, then shows the default contacts page
        // again.
        sCompanyList.clear();
        sLocalList.clear();
        et_search.setText("");
        ll_default_contacts_page.setVisibility(View.VISIBLE);
        ll_search.setVisibility(View.GONE);
    }

    /**
     * Arguments, in order: company title, "nothing found" text, company results list. For example,
     * VISIBLE, VISIBLE, GONE shows the title and the empty message without the list.
     */
    private void setSearchStatus(int ll_visibility, int tv_visibility, int rv_visibility) {
        ll_title_company.setVisibility(ll_visibility);
        tvCompanyNothing.setVisibility(tv_visibility);
        rv_company_search.setVisibility(rv_visibility);
    }

    /**
     * Builds a new borderless dialog on each call. The confirm button dismisses it and runs
     * cancelAll, and the cancel button only dismisses it.
     */
    private void CancelAllDialog() {
        appCompatDialog = new AppCompatDialog(getContext(), R.style.background_transparent);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cancel_all_dialog, null);
        // The layout must be set before show.
        appCompatDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        appCompatDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        appCompatDialog.setContentView(view);//自定义布局应该在这里添加，要在dialog.show()的前面
        appCompatDialog.show();
        yesBtn = (Button) view.findViewById(R.id.btn_confirm);
        noBtn = (Button) view.findViewById(R.id.btn_cancel);

        TextView tv_titles = (TextView) view.findViewById(R.id.tv_titles);
        tv_titles.setText(MyApp.get().getString(R.string.main_contacts_cancelall));
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText(MyApp.get().getString(R.string.tv_content_cancel));
        yesBtn.setText(MyApp.get().getString(R.string.guide_welcome_sure));
        noBtn.setText(MyApp.get().getString(R.string.setting_account_cancel));
        // The dialog is closed before cancelAll, because cancelAll changes focus and page
        // visibility.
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

    /**
     * Hides every breadcrumb button after the given index and leaves the earlier ones as they are.
     * For example, 2 hides bt_4 to bt_13 and keeps bt_1 to bt_3. The parameter shadows the
     * initValue field.
     */
    private void setScaleListVisibility(int initValue) {
        for (int i = 0; i < mScaleList.size(); i++) {
            if (i > initValue) {
                if (mScaleList.get(i).getVisibility() == View.VISIBLE) {
                    mScaleList.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The pager callbacks only log the selected position and change no state.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.d(TAG, "OnPageChangeListener:" + position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void refreshPriorityUI(boolean isClickPriority) {
        // Called through ContactInterface. Focus goes to the edit button and edit mode is turned
        // off, without changing the button's label.
        Log.e(TAG, "refreshPriorityUI: " + isClickPriority);
        bt_mix_edit.requestFocus();
        isClickEdit = false;
    }

    /**
     * Login state from RhRequest or the account observer. Logged out shows the prefilled login
     * form. Logged in shows the contacts view and refreshes the first department level for the
     * saved enterprise.
     */
    @Override
    public void onTokenState(boolean isLogin) {
        Log.e(TAG, "onTokenState: " + isLogin);
        if (!isLogin) {
            handler.sendEmptyMessage(MSG_TOKEN_INVALID);
        } else {
            handler.sendEmptyMessage(MSG_TOKEN_SUCCESS);
            String enterpriseID = Prefs.getStr("enterprise_id", "");
            DepartmentProvider.getInstance().refreshFirstDepartment(enterpriseID);
        }
    }

    /**
     * Fills the check list with copies of the sTempList and typed entries, so marking rows there
     * does not change the selection until bt_selected_cancel applies sTempList2. The marks from
     * any earlier opening are cleared first.
     */
    private void initSelectAllAdapter() {
        sTempList2.clear();
        if (sTempList != null && sTempList.size() > 0) {
            totalContacts.clear();
            for (int i = 0; i < sTempList.size(); i++) {
                LocalContactBean bean = new LocalContactBean();
                bean.setName(sTempList.get(i).getName());
                bean.setUri(sTempList.get(i).getUri());
                bean.setEnable_hd(sTempList.get(i).isEnable_hd());
                bean.setEnable_volte(sTempList.get(i).isEnable_volte());
                totalContacts.add(bean);
            }
        }
        if (mThirdSearchList != null && mThirdSearchList.size() > 0) {
            for (int i = 0; i < mThirdSearchList.size(); i++) {
                LocalContactBean bean = new LocalContactBean();
                bean.setName(mThirdSearchList.get(i).getName());
                bean.setUri(mThirdSearchList.get(i).getUri());
                bean.setEnable_volte(mThirdSearchList.get(i).isEnable_volte());
                bean.setEnable_hd(mThirdSearchList.get(i).isEnable_hd());
                totalContacts.add(bean);
            }
        }
        Log.i(TAG, "initSelectAllAdapter: totalContacts2.size = " + totalContacts.size());
        for (int i = 0; i < totalContacts.size(); i++) {
            Log.i(TAG, "initSelectAllAdapter --> totalContacts.Uri = " + totalContacts.get(i).getUri() + " isEnable_hd = " + totalContacts.get(i).isEnable_hd() + " isEnable_volte = " + totalContacts.get(i).isEnable_volte());
        }
        SelectAllAdapter adapter = new SelectAllAdapter(mActivity, totalContacts);
        ll_recyclerView_select.setLayoutManager(new LinearLayoutManager(mActivity));
        ll_recyclerView_select.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SelectAllAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int position, boolean is_Selected) {
                Log.i(TAG, "onItemClick: position = " + position + " Uri = " + mList.get(position).getUri() + " is_Selected = " + is_Selected);
                // A marked row is added to sTempList2. Unmarking removes the first entry with the
                // same uri and stops.
                if (is_Selected) {
                    sTempList2.add(mList.get(position));
                    Log.i(TAG, "Unadd list: add...  Uri = " + mList.get(position).getUri() + " sTempList2.size = " + sTempList2.size());
                } else if (sTempList2 != null) {
                    for (int i = 0; i < sTempList2.size(); i++) {
                        if (TextUtils.equals(sTempList2.get(i).getUri(), mList.get(position).getUri())) {
                            Log.i(TAG, "Unadd list: remove... position = " + i + " Uri = " + sTempList2.get(i).getUri());
                            sTempList2.remove(sTempList2.get(i));
                            Log.i(TAG, "Unadd list: After removing... sTempContactsList2.size = " + sTempList2.size());
                            return;
                        }
                    }
                }
            }
        });
        ll_recyclerView_select.requestFocus();
        // This header count uses sTempList only, whereas the list above also shows the typed
        // entries.
        tv_check.setText(MyApp.get().getString(R.string.main_contacts_participants) + "(" + sTempList.size() + ")");
    }

    /**
     * Any dialog still showing is closed before a new one opens, so only one loading dialog is up
     * at a time. Nothing happens when the activity is gone, destroyed or finishing.
     */
    private void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            loadingDialog = new LoadingDialog(getContext());
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            Log.i(TAG, "showLoading: ");
        }
    }

    /**
     * Closes and drops the loading dialog if it is showing. It is called by the 10-second timer,
     * by CallCore events and by the create-conference error callback.
     */
    private void dismissLoading() {
        if (getActivity() == null) {
            return;
        }
        if (!getActivity().isDestroyed() && !getActivity().isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
                Log.i(TAG, "dismissLoading: ");
            }
        }
    }

    // 读取呼叫速率与呼叫协议
    private void getChooseRequest() {
        // Reads the stored call rate and protocol once, in initData. Entries are matched by their
        // "k" key, and an unknown protocol value leaves Pro as it was.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, API.IP + "/api/v1/preferences/call/get/0/", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "getChooseRequest: " + response.toString());
                // The array is parsed only when MixUtils.isEquals accepts the response.
                if (MixUtils.isEquals(response)) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("v");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String key = jsonObject.getString("k");
                            if (key.equals("call-rate")) {
                                Speed = MixUtils.initSpeed(jsonObject.getInt("v"));
                            } else if (key.equals("call-protocol")) {
                                String protocol = jsonObject.getString("v");
                                switch (protocol) {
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
        // Volley's DefaultRetryPolicy arguments are a 500,000 ms (500 s) initial timeout, one
        // retry and a backoff multiplier of 1.0.
        request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.getInstance().getRequest().add(request);
    }

    /**
     * Forwards web-service events to initParse as the "jsonObject" extra. Events whose "service"
     * extra is "Packetloss" are dropped before parsing.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                String action = bundle.getString("service");

                if (TextUtils.equals(action, "Packetloss")) {
                    return;
                }
                //接收封装的消息
                String jsonObject = bundle.getString("jsonObject");
                initParse(jsonObject);
            }
        }
    }
}
