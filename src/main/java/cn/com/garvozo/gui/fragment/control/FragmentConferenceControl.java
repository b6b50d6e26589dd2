package cn.com.garvozo.gui.fragment.control;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.API;
import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.activity.ConferenceControlActivity;
import cn.com.garvozo.gui.adapter.CompanyContactsAdapter;
import cn.com.garvozo.gui.adapter.CompanyLowerContactsAdapter;
import cn.com.garvozo.gui.adapter.ConfControlEmployeesDepartmentAdapter;
import cn.com.garvozo.gui.adapter.ConfControlLocalContactsAdapter;
import cn.com.garvozo.gui.adapter.ConfControlOnLineDevicesAdapter;
import cn.com.garvozo.gui.adapter.ConfControlPollingAdapter;
import cn.com.garvozo.gui.adapter.MeetingDevicesAdapter;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.bean.CompanyContactBean;
import cn.com.garvozo.gui.bean.CompanyDepartmentBean;
import cn.com.garvozo.gui.bean.CompanyDepartmentLowerBean;
import cn.com.garvozo.gui.bean.LocalContactBean;
import cn.com.garvozo.gui.bean.MeetingDevicesBean;
import cn.com.garvozo.c9gui.legacy.bean.MeetingInfoBean;
import cn.com.garvozo.c9gui.legacy.bean.MessageBean;
import cn.com.garvozo.c9gui.legacy.bean.OnLineMeetingDevicesBean;
import cn.com.garvozo.gui.request.HttpParams;
import cn.com.garvozo.gui.request.JsonObjectRequest;
import cn.com.garvozo.gui.request.common.RH.RhRequest;
import cn.com.garvozo.gui.state.DepartmentProvider;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import cn.com.garvozo.gui.utils.CloudConferenceUtils;
import cn.com.garvozo.gui.utils.DensityUtil;
import cn.com.garvozo.gui.utils.MixUtils;
import cn.com.garvozo.gui.utils.PhoneFormatCheckUtils;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.AddContactsDialog;
import cn.com.garvozo.gui.view.DelContactsDialog;
import cn.com.garvozo.gui.view.EditContactsDialog;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.TextMoveView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as click, focus and text-change listener for its own views, as the listener
 * registered with RhRequest in getMeetingInfo, as icon-click listener for MeetingDevicesAdapter
 * and as the callback handed to the contact dialogs, so every result ends up in this fragment's
 * fields.
 */
public class FragmentConferenceControl extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener, RhInterface, MeetingDevicesAdapter.MyIvClickListener, ContactInterface, TextWatcher {
    private LinearLayout ll_meeting_list, ll_meeting_sound, ll_more_pictures, ll_extended_meeting, ll_add_meetings, ll_transfer_host, ll_bottom_more_pictures, ll_bottom_extended_meeting, ll_all_invite, ll_bottom_all_invite, ll_bottom_meeting_sound, ll_search;
    private ScaleLayout ll_confirm, ll_cancel;
    private RelativeLayout rl_auto_mode, rl_1_n_mode, rl_divide_mode, rl_polling_auto_mode, rl_polling_1_n_mode, rl_polling_divide_mode;
    private LinearLayout ll_switch_fixed_mode, ll_switch_carousel_mode, ll_switch_lecturer_mode;
    private LinearLayout ll_page_fixed_mode, ll_page_carousel_mode, ll_page_lecturer_mode, ll_conference_control_fragment, ll_multi_screen;
    private ScaleLayout btn_confirm, ll_multi_screen_confirm, ll_multi_screen_cancel;
    private ImageView iv_auto_mode, iv_1_n_mode, iv_divide_mode, iv_polling_auto_mode;

    private ImageView iv_polling_1_n_mode, iv_polling_divide_mode;

    private TextView tv_company_contacts, tv_local_contacts, tv_multi_screen, tv_company_nothing, tv_local_nothing, tv_total_time, tv_bottom_all_invite, tv_page_totle;

    /**
     * flag names the action that ll_multi_screen_confirm applies through setMultiScreenMode:
     * onClick sets "fixed" or "polling" and handler message 10 sets "speaker"; while it is still
     * empty a confirm sends nothing. currentMode is set by handler messages 4, 9 and 10 and is
     * only read in log output.
     */
    private String currentMode, flag = "";
    /**
     * Each left-entry case of setSelectedStatus sets one of these true and the other six false.
     * onFocusChange reads them so an entry that loses focus keeps the selected shape if it is the
     * current one and falls back to the default shape otherwise.
     */
    private boolean isSelectedMorePictures, isSelectedMeetingsList, isSelectedMeetingSound, isSelectedExtendedMeetings, isSelectedAddMeetings, isSelectedTransferHost, isSelectedAllInvite;
    /**
     * The same bookkeeping for the three screen-mode switches: setSelectedStatus sets one true,
     * and onFocusChange uses them to choose the selected or the default background when focus
     * leaves a switch.
     */
    private boolean isSelectedFixedMode, isSelectedLecturerMode, isSelectedCarouselMode;
    /**
     * Meeting duration in seconds as reported by meeting info, 2 * 60 * 60 = 7200 until
     * onMeetingInfoListener runs. meeting_lengths holds the same value in hours for the extend
     * panel: 7200 / 60 / 60 = 2.0, shown as "2.0h" because a double is concatenated.
     */
    private double meeting_length = 2 * 60 * 60, meeting_lengths;
    /**
     * Last participant list from onDataCallBack. ll_confirm matches selected online devices
     * against it by device id to find the serial number for setMeetingChairman. The contact
     * adapters compare its device ids with a contact's mobile or uri to refuse people who are
     * already in the meeting.
     */
    private List<MeetingDevicesBean> mDevicesBeanList = new ArrayList<>();
    private Activity mActivity;

    private EditText et_search;
    /**
     * if_mute mirrors the meeting's mute flag from onMeetingInfoListener, and mute_state is its
     * opposite, sent by a second click on the sound entry. currentConfirm decides what ll_confirm
     * does: true after adding participants (invite), false after transfer host (set chairman).
     * isClickEdit is the local list's edit mode, toggled by bt_mix_edit.
     */
    private boolean attend, mute_state, if_mute, currentConfirm, isClickEdit;
    private MeetingDevicesAdapter meetingDevicesAdapter;
    /**
     * Online devices from the latest onLineDevices call; the selector adapters' item clicks
     * replace it with their own list. Items with enable_hd set count as selected for
     * setMultiScreenMode, ll_confirm and cancelSelectOnlineMembers.
     */
    private List<OnLineMeetingDevicesBean> onLineMeetingDevicesBeanList;

    private LinearLayout ll_company_contacts, ll_local_contacts, fragment_local, fragment_company, ll_local_more, ll_thirdparty;
    private TextView mTvMax;
    private ToggleButton tb_voice_mode;
    private Button bt_mix_edit, bt_add_contacts;

    private RecyclerView ll_recyclerView_local, ll_recyclerView_company;
    private LinearLayout ll_default_contacts_page, ll_right_multi_screen_confirm;
    /**
     * Full local address book built by LoadData(JSONObject, boolean) and shown by initAdapter;
     * setEnableState clears its selection flags.
     */
    private List<LocalContactBean> mList;
    /**
     * Paging state of the department user list, overwritten from page and page_count in each
     * onDepartmentUserChange response. bt_previous and bt_next only request pages inside
     * 1..totalPages.
     */
    private int currentPage = 1, totalPages = 1;
    private List<CompanyDepartmentBean> mCompanyDepartmentList;
    private List<CompanyDepartmentLowerBean> mCompanyDepartmentLowerList;
    private List<CompanyContactBean> mCompanyContactBeanList;
    private CompanyContactsAdapter mCompanyAdapter;
    private ConfControlLocalContactsAdapter localContactsAdapter;
    private ConfControlLocalContactsAdapter thirdPartyAdapter;

    /**
     * Call rate and protocol handed to AddContactsDialog. They keep these defaults until the
     * call-preferences request in getChooseRequest or a CallOptions SettingsChanged broadcast
     * replaces them.
     */
    private String Speed = "";
    private String Pro = "sip";
    private RecyclerView rv_thirdparty_search, rv_contacts_search, rv_local_search;
    RecyclerView rv_bottom_meeting_list;

    private RecyclerView mMultiScreenRecycler;
    /**
     * Company search results: mCompanySearchList holds every hit and mTempCompanySearchList the
     * first two, or the same list when there are fewer, so ll_company_more can swap the short list
     * for the full one. The local pair below works the same way for address-book hits.
     */
    private List<CompanyContactBean> mTempCompanySearchList;
    private List<CompanyContactBean> mCompanySearchList;
    private List<LocalContactBean> mTempLocalSearchList;
    private List<LocalContactBean> mLocalSearchList;
    private ConfControlEmployeesDepartmentAdapter employeesDepartmentAdapter;
    private ConfControlLocalContactsAdapter mAdapter;
    private LinearLayout ll_right_confirm, ll_right_view, ll_company_more;

    private LinearLayout ll_local;
    private LinearLayout ll_mute_close, ll_mute_open;

    private TextMoveView textMoveLayout;
    private SeekBar mSeekbar;
    /**
     * Left margin of mParentView's first child, read in getChildenLayoutParams and added, after
     * px2dip conversion, to the label's x position in setMoveTextLayout.
     */
    private int mLeftMargin; // 进度条离屏幕左边多远
    private TextView moveText;
    private ViewGroup.LayoutParams layoutParams;
    private TextPaint mPaint;
    /**
     * Layout name read from the fixed_mode preference when the voice toggle re-applies the fixed
     * layout (onLineDevices case 6).
     */
    private String mStr;
    private int screenWidth;

    private RhRequest rhRequest;
    private LinearLayout mParentView, ll_company_page, ll_title_company;
    private Button bt_next, bt_previous;

    /**
     * Department whose users are listed, recorded before each getDepartmentUsers call so the
     * paging buttons can request other pages of the same department.
     */
    private String currentEnterpriseId = "", currentDepartmentId = "";
    private EditText et_multi_screen;
    /**
     * Seek bar step from 0 to 4, copied in setMoveTextLayout and turned into minutes by
     * setProlongMeeting; it starts at 1, matching the initial 15min label.
     */
    private int mProgress = 1;
    String mString;
    /**
     * Minutes for the extension, 15 per seek bar step: step 3 gives 45.
     */
    private int currentMinutes;
    private TextView meetingIdValue, meetingPasswordValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is tied to this fragment's lifecycle, so updates stop when the fragment is
        // destroyed. It only rebuilds the first-level department list while the add-participants
        // entry is active and the second breadcrumb button is hidden; when a deeper level is on
        // screen, a refresh would otherwise replace that listing.
        DepartmentProvider.getInstance().observe(
                this, new Observer<List<CompanyDepartmentBean>>() {
                    @Override
                    public void onChanged(List<CompanyDepartmentBean> companyDepartmentBeans) {
                        // mFlag is tested first, and it only becomes "add_meetings" from a click
                        // made after initView filled mScaleList, so get(1) is only reached once
                        // the list exists.
                        if (TextUtils.equals(mFlag, "add_meetings") && mScaleList.get(1).getVisibility() != View.VISIBLE) {
                            Log.i(TAG, "refresh first level department");
                            initDepartmentAdapter(companyDepartmentBeans);
                            // First-level departments come without paging, so the page bar left
                            // over from a user list is hidden.
                            ll_company_page.setVisibility(View.INVISIBLE);
                        } else {
                            Log.i(TAG, "current show low level, ignore");
                        }
                    }
                }
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        // Registered on every resume and unregistered in onPause, so meeting events only refresh
        // the panel while the fragment is in the foreground.
        RegisterReceiver();
        // EventBus throws when the same subscriber registers twice, hence the check; onPause
        // checks the same way before unregistering.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing mFlag makes the DepartmentProvider observer ignore updates until the
        // add-participants entry is clicked again.
        mFlag = "";
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getActivity() != null && mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }

        // Drops pending delayed messages (focus highlights, the tempX reset of message 15) so that
        // none of them touches the views after the pause.
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Listens for one broadcast action; mBroadcastReceiver parses the extras of each event.
     */
    private void RegisterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    /**
     * Closes the contact picker and the invite/chairman confirm bar. It is called before switching
     * to another entry so the previous action's panels do not stay on screen.
     */
    private void SetRightViewVisibility() {
        if (ll_right_view.getVisibility() == View.VISIBLE) {
            ll_right_view.setVisibility(View.GONE);
        }
        if (ll_right_confirm.getVisibility() == View.VISIBLE) {
            ll_right_confirm.setVisibility(View.GONE);
        }
    }

    // switch key listener
    private ConferenceControlActivity.KeyEventListener mKeyEventListener = new ConferenceControlActivity.KeyEventListener() {
        // Back-key handler for keys the host activity forwards by view id. It closes the innermost
        // visible layer first: the contact picker, then the multi-screen selector, and only then
        // hides the fragment. It returns true for back whenever the fragment is attached, even if
        // the control panel is hidden and nothing changes, and false in every other case so the
        // activity can handle the key itself.
        @Override
        public boolean onClickId(int id) {
            // back key
            if (id == R.id.ll_back) {
                Log.i(TAG, "onClickId: ll_back --> FragmentConferenceControl");
                if (isAdded() && !isDetached()) {
                    // conference control page display
                    if (ll_conference_control_fragment.getVisibility() == View.VISIBLE) {
                        if (ll_right_view.getVisibility() == View.VISIBLE) {
                            SetRightViewVisibility();
                            // Focus goes back to the entry that opened the closed layer, so key
                            // navigation continues from there; the selector branch below does the
                            // same with ll_more_pictures.
                            ll_add_meetings.requestFocus();
                        } else if (ll_multi_screen.getVisibility() == View.VISIBLE) {
                            ll_multi_screen.setVisibility(View.GONE);
                            ll_more_pictures.requestFocus();
                        } else {
                            if (ll_right_confirm.getVisibility() == View.VISIBLE)
                                ll_right_confirm.setVisibility(View.GONE);
                            // getFragmentManager can return null once the fragment is detached;
                            // the hide is then skipped.
                            if (getFragmentManager() != null) {
                                FragmentTransaction transaction = getFragmentManager()
                                        .beginTransaction();
                                transaction.hide(FragmentConferenceControl.this);
                                transaction.commit();
                            }
                        }
                    }
                    return true;
                } else {
                    Log.i(TAG, "fragment isDetached, ignore key event");
                }
            }
            return false;
        }
    };

    /**
     * Registers the back-key listener with the host only while the fragment is visible and removes
     * it when hidden. Both branches need mActivity, which onAttach sets, so a call before
     * attachment does nothing; initData also calls this with true. The cast requires the host to
     * be ConferenceControlActivity.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e(TAG, "setUserVisibleHint: " + isVisibleToUser);
        if (isVisibleToUser) {
            if (mKeyEventListener != null && mActivity != null) {
                ((ConferenceControlActivity) getActivity()).registerMyKeyEventListener(mKeyEventListener);
            }
        } else {
            if (mKeyEventListener != null && mActivity != null) {
                ((ConferenceControlActivity) getActivity()).unRegisterMyKeyEventListener(mKeyEventListener);
            }
        }
    }

    /**
     * Inflates the panel, caches every view, then wires the listeners and the seek bar. mActivity
     * must already be set by onAttach, since the window manager and the moving label are taken
     * from it.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        Log.d(TAG, "initView: ");
        View view = inflater.inflate(R.layout.fragment_conference_control, null);
        WindowManager windowManager = mActivity.getWindow().getWindowManager();
        if (windowManager != null) {
            // Full display width in pixels, used as the width and right edge of the moving minutes
            // label.
            screenWidth = windowManager.getDefaultDisplay().getWidth();
        }
        meetingIdValue = view.findViewById(R.id.meeting_id_value);
        meetingPasswordValue = view.findViewById(R.id.meeting_password_value);
        mSeekbar = view.findViewById(R.id.seekbar);
        mParentView = view.findViewById(R.id.ll_parent);
        mTvMax = view.findViewById(R.id.tv_max);
        et_multi_screen = view.findViewById(R.id.et_multi_screen);
        textMoveLayout = view.findViewById(R.id.textLayout);
        mMultiScreenRecycler = view.findViewById(R.id.ll_multi_screen_recyclerView);
        ll_multi_screen_confirm = view.findViewById(R.id.ll_multi_screen_confirm);
        ll_multi_screen_cancel = view.findViewById(R.id.ll_multi_screen_cancel);
        ll_multi_screen_cancel.setOnClickListener(this);

        tv_multi_screen = view.findViewById(R.id.tv_multi_screen);
        tv_multi_screen.setText(getString(R.string.conference_activity_selectscreen));

        ll_multi_screen = view.findViewById(R.id.ll_multi_screen);
        ll_right_multi_screen_confirm = view.findViewById(R.id.ll_right_multi_screen_confirm);
        // Overridden a few lines later: setSeekBarValues sets max 4, which clamps this 15 down to
        // 4, and then sets progress 1, so the bar ends on step 1 (15 minutes).
        mSeekbar.setProgress(15);
        ll_conference_control_fragment = view.findViewById(R.id.ll_conference_control_fragment);
        ll_multi_screen_confirm.setOnClickListener(this);

        // left view: controls
        ll_meeting_list = view.findViewById(R.id.ll_meeting_list);
        ll_meeting_sound = view.findViewById(R.id.ll_meeting_sound);
        ll_all_invite = view.findViewById(R.id.ll_all_invite);
        ll_more_pictures = view.findViewById(R.id.ll_more_pictures);
        ll_add_meetings = view.findViewById(R.id.ll_add_meetings);
        ll_extended_meeting = view.findViewById(R.id.ll_extended_meeting);
        ll_transfer_host = view.findViewById(R.id.ll_transfer_host);

        // more picture
        ll_bottom_more_pictures = view.findViewById(R.id.ll_bottom_more_pictures);
        ll_switch_fixed_mode = view.findViewById(R.id.ll_switch_fixed_mode);
        ll_switch_carousel_mode = view.findViewById(R.id.ll_switch_carousel_mode);
        ll_switch_lecturer_mode = view.findViewById(R.id.ll_switch_lecturer_mode);
        ll_page_fixed_mode = view.findViewById(R.id.ll_page_fixed_mode);
        ll_page_carousel_mode = view.findViewById(R.id.ll_page_carousel_mode);
        ll_page_lecturer_mode = view.findViewById(R.id.ll_page_lecturer_mode);
        // extend meeting
        ll_bottom_extended_meeting = view.findViewById(R.id.ll_bottom_extended_meeting);

        // meeting_sound
        ll_bottom_meeting_sound = view.findViewById(R.id.ll_bottom_meeting_sound);

        // meeting_ list
        rv_bottom_meeting_list = view.findViewById(R.id.rv_bottom_meeting_list);

        // all invite
        ll_bottom_all_invite = view.findViewById(R.id.ll_bottom_all_invite);
        tv_bottom_all_invite = view.findViewById(R.id.tv_bottom_all_invite);

        // right view: add meetings
        ll_right_view = view.findViewById(R.id.ll_right_view);

        // local contacts
        ll_recyclerView_local = view.findViewById(R.id.ll_recyclerView_local);
        bt_mix_edit = view.findViewById(R.id.bt_mix_edit);
        bt_mix_edit.setText(getString(R.string.main_contacts_edit));
        bt_add_contacts = view.findViewById(R.id.bt_add_contacts);
        // search results
        rv_thirdparty_search = view.findViewById(R.id.rv_thirdparty_search);
        ll_recyclerView_company = view.findViewById(R.id.ll_recyclerView_company);
        rv_contacts_search = view.findViewById(R.id.rv_company_search);
        ll_title_company = view.findViewById(R.id.ll_title_company);

        // local
        rv_local_search = view.findViewById(R.id.rv_local_search);
        ll_default_contacts_page = view.findViewById(R.id.ll_default_contacts_page);
        ll_search = view.findViewById(R.id.ll_search);
        et_search = view.findViewById(R.id.et_search);
        // mScaleList is the department breadcrumb: index i holds bt_(i+1), index 0 is the root and
        // index k the button for depth k. The index arithmetic in onClick, setScaleListVisibility
        // and initLowerDepartmentAdapter depends on this order of adds.
        mScaleList.add((Button) view.findViewById(R.id.bt_1));
        mScaleList.add((Button) view.findViewById(R.id.bt_2));
        mScaleList.add((Button) view.findViewById(R.id.bt_3));
        mScaleList.add((Button) view.findViewById(R.id.bt_4));
        mScaleList.add((Button) view.findViewById(R.id.bt_5));
        mScaleList.add((Button) view.findViewById(R.id.bt_6));
        mScaleList.add((Button) view.findViewById(R.id.bt_7));
        mScaleList.add((Button) view.findViewById(R.id.bt_8));
        mScaleList.add((Button) view.findViewById(R.id.bt_9));
        mScaleList.add((Button) view.findViewById(R.id.bt_10));
        mScaleList.add((Button) view.findViewById(R.id.bt_11));
        mScaleList.add((Button) view.findViewById(R.id.bt_12));
        mScaleList.add((Button) view.findViewById(R.id.bt_13));
        // company contacts paging
        ll_company_page = (LinearLayout) $(view, R.id.ll_company_page);
        bt_previous = (Button) $(view, R.id.bt_previous);
        tv_page_totle = (TextView) $(view, R.id.tv_page_totle);
        bt_next = (Button) $(view, R.id.bt_next);
        // 第三方视频
        ll_thirdparty = view.findViewById(R.id.ll_thirdparty);
        // 公司联系人、本地联系人
        fragment_local = view.findViewById(R.id.fragment_local);
        fragment_company = view.findViewById(R.id.fragment_company);
        ll_company_contacts = view.findViewById(R.id.ll_company_contacts);
        ll_local_contacts = view.findViewById(R.id.ll_local_contacts);
        tv_company_contacts = view.findViewById(R.id.tv_company_contacts);
        tv_local_contacts = view.findViewById(R.id.tv_local_contacts);
        // 公司联系人更多按钮
        ll_company_more = view.findViewById(R.id.ll_company_more);
        tv_company_nothing = view.findViewById(R.id.tv_company_nothing);

        // 本地联系人更多按钮
        ll_local_more = view.findViewById(R.id.ll_local_more);
        // confirm bar
        ll_right_confirm = view.findViewById(R.id.ll_right_confirm);
        ll_local = view.findViewById(R.id.ll_local);
        tv_local_nothing = view.findViewById(R.id.tv_local_nothing);
        ll_mute_close = view.findViewById(R.id.ll_mute_close);
        ll_mute_open = view.findViewById(R.id.ll_mute_open);

        //延长会议
        btn_confirm = view.findViewById(R.id.btn_confirm);
        tv_total_time = view.findViewById(R.id.tv_total_time);
        ll_confirm = view.findViewById(R.id.ll_confirm);
        ll_cancel = view.findViewById(R.id.ll_cancel);


        rl_auto_mode = view.findViewById(R.id.rl_auto_mode);
        rl_1_n_mode = view.findViewById(R.id.rl_1_n_mode);
        rl_divide_mode = view.findViewById(R.id.rl_divide_mode);
        iv_auto_mode = view.findViewById(R.id.iv_auto_mode);
        iv_1_n_mode = view.findViewById(R.id.iv_1_n_mode);
        iv_divide_mode = view.findViewById(R.id.iv_divide_mode);
        tb_voice_mode = view.findViewById(R.id.tb_voice_mode);
        rl_polling_auto_mode = view.findViewById(R.id.rl_polling_auto_mode);
        rl_polling_1_n_mode = view.findViewById(R.id.rl_polling_1_n_mode);
        rl_polling_divide_mode = view.findViewById(R.id.rl_polling_divide_mode);
        iv_polling_auto_mode = view.findViewById(R.id.iv_polling_auto_mode);
        iv_polling_1_n_mode = view.findViewById(R.id.iv_polling_1_n_mode);
        iv_polling_divide_mode = view.findViewById(R.id.iv_polling_divide_mode);

        // Order matters: setMoveTextView creates the label before getChildenLayoutParams installs
        // the seek bar listener, and setSeekBarValues then changes the progress, which calls
        // setMoveTextLayout on that label.
        initListener();
        setMoveTextView();
        getChildenLayoutParams();
        setSeekBarValues();
        return view;
    }

    /**
     * Views in the first list send clicks to onClick and those in the second send focus changes to
     * onFocusChange, both dispatching on view id. A view missing from a list gets no handling
     * there; the multi-screen confirm and cancel buttons get their click listener in initView
     * instead.
     */
    private void initListener() {
        setOnClickListener(tb_voice_mode, rl_1_n_mode, rl_divide_mode, rl_polling_auto_mode, rl_polling_1_n_mode, rl_polling_divide_mode, ll_add_meetings, ll_extended_meeting, ll_transfer_host, ll_switch_fixed_mode, ll_switch_lecturer_mode, ll_company_more, ll_local_more, bt_add_contacts, bt_mix_edit, btn_confirm, ll_confirm, ll_cancel, ll_switch_carousel_mode, ll_more_pictures, ll_all_invite, ll_meeting_sound, ll_meeting_list, rl_auto_mode, ll_company_contacts, ll_local_contacts);
        setOnFocusChangeListener(rl_1_n_mode, rl_divide_mode, rl_polling_auto_mode, rl_polling_1_n_mode, rl_polling_divide_mode, ll_company_contacts, ll_add_meetings, ll_extended_meeting, ll_transfer_host, ll_switch_fixed_mode, ll_switch_lecturer_mode, ll_local_contacts, ll_switch_carousel_mode, ll_more_pictures, ll_all_invite, ll_meeting_sound, ll_meeting_list, et_search);

        // Every edit of et_search runs onTextChanged and afterTextChanged, which switch the panels
        // and start the searches.
        et_search.addTextChangedListener(this);
        // All thirteen breadcrumb buttons are handled by the bt_1 to bt_13 cases in onClick.
        for (int i = 0; i < mScaleList.size(); i++) {
            mScaleList.get(i).setOnClickListener(this);
        }

        // 声音模式选择逻辑
        tb_voice_mode.setOnCheckedChangeListener(voiceCheckedChangeListener);

        bt_previous.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // On page 3 of 5 this asks for page 2; on page 1 nothing is sent. The page number
                // and the buttons only change when onDepartmentUserChange receives the answer.
                if (currentPage > 1) {
                    // 重新请求数据
                    rhRequest.getDepartmentUsers(currentEnterpriseId, currentDepartmentId, true, currentPage - 1);
                }
            }
        });

        bt_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // On page 3 of 5 this asks for page 4; on the last page nothing is sent.
                if (currentPage < totalPages) {
                    // 重新请求数据
                    rhRequest.getDepartmentUsers(currentEnterpriseId, currentDepartmentId, true, currentPage + 1);
                }
            }
        });
    }

    /**
     * Stores the toggle in the voice_status preference, then asks for online devices with 6 so
     * that onLineDevices re-sends the current fixed layout with "voice" or "static". Calling
     * setChecked with the value just reported does not notify again, because CompoundButton only
     * notifies on a change, so the listener does not recurse.
     */
    CompoundButton.OnCheckedChangeListener voiceCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Log.e(TAG, "onCheckedChanged:VoiceMode>" + isChecked);
            if (isChecked) {
                tb_voice_mode.setChecked(true);
                Prefs.commitBool("voice_status", true);
            } else {
                tb_voice_mode.setChecked(false);
                Prefs.commitBool("voice_status", false);
            }

            // Without a request object, before initData, only the preference changes.
            if (rhRequest != null) {
                rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 6);
            }
        }
    };

    /**
     * Casts the first child's layout params to MarginLayoutParams, so the layout must give that
     * child margin-capable params; any other type throws ClassCastException here.
     */
    private void getChildenLayoutParams() {
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) mParentView.getChildAt(0).getLayoutParams();
        mLeftMargin = layoutParams.leftMargin;
        //1.设置seekbar拖动监听
        mSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListenerImp());
    }


    /**
     * initValue is the breadcrumb depth the next department pick writes to.
     * initLowerDepartmentAdapter switches on it to choose which button to reveal and which
     * "index"+N preference to fill, the bt_N clicks reset it, and onDepartmentUserChange raises it
     * when a department has no users. INDEX is the key prefix for the department id stored at each
     * depth.
     */
    int initValue = 0;
    String INDEX = "index";
    List<Button> mScaleList = new ArrayList<>();

    /**
     * Creates the minutes label above the seek bar. The initial text 15min matches step 1, which
     * setSeekBarValues sets, and the left edge 54 is the same minimum position setMoveTextLayout
     * clamps to.
     */
    private void setMoveTextView() {
        moveText = new TextView(mActivity);
        moveText.setText("15min");
        moveText.setTextColor(mActivity.getResources().getColor(R.color.white));
        moveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.px24));
        Log.e(TAG, "setMoveTextView: " + screenWidth);
        // The label is given the full screen width so its text is not cut off wherever
        // setMoveTextLayout places its left edge.
        layoutParams = new ViewGroup.LayoutParams(screenWidth, 50);
        textMoveLayout.addView(moveText, layoutParams);
        moveText.layout(54, 20, screenWidth, 80);
    }

    /**
     * Five steps from 0 to 4, 15 minutes each, so the right-hand label reads 1h (4 × 15 = 60
     * minutes).
     */
    public void setSeekBarValues() {
        mTvMax.setText("1h");
        mSeekbar.setEnabled(true);
        mSeekbar.setMax(4);
        mSeekbar.setProgress(1);
    }

    /**
     * With true, reloads the whole local address book through getRequestInfo("", false), which
     * rebuilds the list via LoadData; focus returns to the edit button in both cases.
     */
    @Override
    public void refreshPriorityUI(boolean b) {
        Log.e(TAG, "refreshPriorityUI: " + b);
        if (b) {
            getRequestInfo("", false);
        }
        bt_mix_edit.requestFocus();
    }


    /**
     * Switches between the default contact page and the search panel by text length. Above 14
     * characters it only shows an error and leaves the panels as they were; afterTextChanged has
     * no such limit, so the searches are still sent.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e(TAG, "onTextChanged: " + s);
        int length = et_search.getText().length();
        if (length > 14) {
            ToastUtils.ToastError(mActivity, getString(R.string.main_contacts_exceeded));
            return;
        }
        if (length == 0) {
            ll_default_contacts_page.setVisibility(View.VISIBLE);
            ll_search.setVisibility(View.GONE);
        } else {
            ll_default_contacts_page.setVisibility(View.GONE);
            ll_search.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty box restores the company section and hides the third-party and no-result views.
     * Otherwise each change sends two requests: the company search through rhRequest, answered in
     * onSearchResultChange, and the address-book search through getRequestInfo(String), answered
     * in LoadData(JSONObject).
     */
    @Override
    public void afterTextChanged(Editable s) {
        Log.e(TAG, "afterTextChanged: " + s);
        if (s.length() == 0) {
            setSearchStatus(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        } else {
            if (rhRequest != null) {
                rhRequest.searchEnterpriseContacts(s.toString());
            }
            getRequestInfo(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTokenState(boolean b) {

    }

    /**
     * Fills the duration, mute and screen-layout state from the first meeting info entry. A null
     * list returns at once, and only element 0 is read. It runs after getMeetingInfo and again
     * whenever onResponse or the broadcast receiver asks for meeting info.
     */
    @Override
    public void onMeetingInfoListener(List<MeetingInfoBean> meetingInfoList) {
        if (meetingInfoList == null) {
            return;
        }
        meeting_id = meetingInfoList.get(0).getMeeting_id();
        device_id = meetingInfoList.get(0).getDevice_id();
        device_name = meetingInfoList.get(0).getDevice_name();
        meeting_call_id = meetingInfoList.get(0).getMeeting_call_id();
        device_depart_name = meetingInfoList.get(0).getDevice_depart_name();
        if_mute = meetingInfoList.get(0).isMeeting_ifmute();
        meeting_length = meetingInfoList.get(0).getMeeting_length();
        // Seconds to hours: 5400 / 60 / 60 = 1.5, shown as "1.5h"; 7200 gives "2.0h".
        double totalHours = (meeting_length / 60.0 / 60.0);
        tv_total_time.setText(totalHours + "h");
        Log.e(TAG, "onMeetingInfoListener: " + if_mute + ">>>meeting_length>>" + meeting_length);

        // One of the two mute panels is shown, chosen by the flag just read; the same flag decides
        // what the next sound toggle sends.
        if (if_mute) {
            ll_mute_close.setVisibility(View.VISIBLE);
            ll_mute_open.setVisibility(View.GONE);
        } else {
            ll_mute_close.setVisibility(View.GONE);
            ll_mute_open.setVisibility(View.VISIBLE);
        }

        // selectImageType reads this field, so it is stored before the call.
        meetingScreenSettingRestore = meetingInfoList.get(0).getMeeting_screensettingrestore();
        selectImageType();

    }

    /**
     * Only two result codes trigger a meeting info reload, which refreshes the duration, the mute
     * panels and the layout marks; other codes are just logged.
     */
    @Override
    public void onResponse(String strResult, int position) {
        Log.e(TAG, "Interface >>> " + position);
        if (position == 4259 || position == 9249) {
            getMeetingInfo();
        }
    }

    /**
     * Last screen layout reported with meeting info; selectImageType marks it on the mode icons
     * and showScreenTypeSelect opens the matching mode page.
     */
    private MeetingInfoBean.MeetingScreenSettingRestore meetingScreenSettingRestore;

    private String meeting_id, device_id, device_name, meeting_call_id, device_depart_name;

    /**
     * Handles an online-device list by its position code. onClick requests 2, 4, 5 and 7 for the
     * layout modes and 1 for transfer host, handler message 10 requests 9 for the speaker mode,
     * and the voice toggle requests 6. Positions 4, 6 and 7 apply a layout to the whole list at
     * once; 5, 9 and 2 open the selector; any other position fills the bottom list for choosing a
     * new host.
     */
    @Override
    public void onLineDevices(List<OnLineMeetingDevicesBean> onLineMeetingDevicesList, final int position) {
        // Stored before any check, so even an early return or a null list replaces the previous
        // list.
        onLineMeetingDevicesBeanList = onLineMeetingDevicesList;
        Log.e(TAG, "onLineDevices: " + onLineMeetingDevicesList + ">>position>>" + position);
        // Position 12 only updates the stored list.
        if (position == 12) {
            return;
        }
        // For the speaker request a null list closes the selector and lights the speaker switch
        // 200 ms later through message 13; a non-null list shows the selector before the default
        // branch fills it.
        if (position == 9) {
            if (onLineMeetingDevicesList == null) {
                ll_multi_screen.setVisibility(View.GONE);
                //set default
                handler.sendEmptyMessageDelayed(13, 200L);
            } else {
                ll_multi_screen.setVisibility(View.VISIBLE);
            }
        }
        // Any other position with a null list only shows the offline toast in the else branch.
        if (onLineMeetingDevicesList != null) {
            switch (position) {
                // Divide mode: sends every online device in the "Nine" layout, "voice" or "static"
                // according to the voice_status preference, and marks the divide icon. "Nine" is
                // saved as fixed_mode even without a request object, so a later voice toggle
                // re-sends this layout.
                case 4:
                    if (rhRequest != null) {
                        String currentVoiceMode = "static";
                        if (Prefs.getBool("voice_status", false)) {
                            currentVoiceMode = "voice";
                        }
                        rhRequest.setMultiScreen(getMeetingsID(), "Nine", currentVoiceMode, onLineMeetingDevicesList);
                        setBackgroundResource(3);
                    }
                    Prefs.commitStr("fixed_mode", "Nine");
                    break;
                // Polling 1_n mode: the user picks devices in the selector. The polling_mode
                // preference becomes "SixL" as soon as the selector opens, before any confirm, and
                // the speaker mode reads it later.
                case 5:
                    ll_multi_screen.setVisibility(View.VISIBLE);
                    ConfControlPollingAdapter confControlPollingAdapter = new ConfControlPollingAdapter(mActivity, onLineMeetingDevicesList);
                    mMultiScreenRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mMultiScreenRecycler.setAdapter(confControlPollingAdapter);
                    confControlPollingAdapter.notifyDataSetChanged();
                    et_multi_screen.requestFocus();
                    confControlPollingAdapter.clickListener(position);
                    confControlPollingAdapter.setOnItemClickListener(new ConfControlPollingAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(List<OnLineMeetingDevicesBean> mList, int i, boolean b) {
                            onLineMeetingDevicesBeanList = mList;
                            // The static list is rebuilt from scratch on each click from the items
                            // with enable_hd, and the confirm bar shows only while at least one is
                            // picked; ll_multi_screen_confirm then applies "polling" through
                            // setMultiScreenMode.
                            MixUtils.sOnLineDevicesList.clear();
                            Log.e(TAG, "POLLING_N_MODE: onItemClick =  " + mList.get(i).getDevice_id() + " p = " + i + " b = " + b);
                            confControlPollingAdapter.notifyDataSetChanged();
                            for (int j = 0; j < mList.size(); j++) {
                                if (mList.get(j).isEnable_hd()) {
                                    MixUtils.sOnLineDevicesList.add(mList.get(j));
                                }
                            }
                            if (MixUtils.sOnLineDevicesList.size() > 0) {
                                ll_right_multi_screen_confirm.setVisibility(View.VISIBLE);
                            } else {
                                ll_right_multi_screen_confirm.setVisibility(View.GONE);
                            }
                        }
                    });
                    Prefs.commitStr("polling_mode", "SixL");
                    break;
                // Voice toggle: re-sends the saved fixed layout, "SixL" when nothing was saved
                // (the preference default is an empty string), with "voice" or "static" as the
                // toggle stands.
                case 6:
                    if (rhRequest != null) {
                        mStr = Prefs.getStr("fixed_mode", "");
                        if (mStr.equals("")) {
                            mStr = "SixL";
                        }
                        if (Prefs.getBool("voice_status", false)) {
                            rhRequest.setMultiScreen(getMeetingsID(), mStr, "voice", onLineMeetingDevicesList);
                        } else {
                            rhRequest.setMultiScreen(getMeetingsID(), mStr, "static", onLineMeetingDevicesList);
                        }
                    }
                    break;
                // Polling divide mode: every online device in "Nine" with "scroll", marking the
                // polling divide icon and saving "Nine" as polling_mode.
                case 7:
                    if (rhRequest != null) {
                        rhRequest.setMultiScreen(getMeetingsID(), "Nine", "scroll", onLineMeetingDevicesList);
                        setBackgroundResource(6);
                    }
                    Prefs.commitStr("polling_mode", "Nine");
                    break;
                // Positions 9 and 2 show the list in the multi-screen selector; any other position
                // puts it in the bottom list, where picking a device prepares the host transfer
                // that ll_confirm sends.
                default:
                    ConfControlOnLineDevicesAdapter mAdapter = new ConfControlOnLineDevicesAdapter(mActivity, onLineMeetingDevicesList);
                    if (position == 9 || position == 2) {
                        ll_multi_screen.setVisibility(View.VISIBLE);
                        mMultiScreenRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        mMultiScreenRecycler.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        et_multi_screen.requestFocus();
                    } else {
                        //set to chairman
                        rv_bottom_meeting_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                        rv_bottom_meeting_list.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
                        // Message 7 paints the transfer host entry with the focus shape.
                        handler.sendEmptyMessage(7);
                        Log.e(TAG, "onLineDevices: \u8f6c\u8ba9\u4e3b\u6301\u4eba");
                    }
                    mAdapter.clickListener(position);
                    mAdapter.setOnItemClickListener(new ConfControlOnLineDevicesAdapter.MyItemClickListener() {
                        @Override
                        public void onItemClick(List<OnLineMeetingDevicesBean> mList, int p, boolean b) {
                            onLineMeetingDevicesBeanList = mList;
                            Log.e(TAG, "default: onItemClick>> " + mList.get(p).getDevice_id() + " p = " + p + " b = " + b);
                            mAdapter.notifyDataSetChanged();
                            // The adapter reports whether the click left a device selected; the
                            // matching confirm bar then shows and takes focus, or hides if not.
                            // position is the final parameter captured when the listener was made,
                            // so the bar matches the request that built this adapter.
                            if (b) {
                                if (position == 9 || position == 2) {
                                    ll_right_multi_screen_confirm.setVisibility(View.VISIBLE);
                                    ll_multi_screen_confirm.requestFocus();
                                } else {
                                    ll_right_confirm.setVisibility(View.VISIBLE);
                                    ll_confirm.requestFocus();
                                }
                            } else {
                                if (position == 9 || position == 2) {
                                    ll_right_multi_screen_confirm.setVisibility(View.GONE);
                                } else {
                                    ll_right_confirm.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                    break;
            }

        } else {
            // Reached for a null list at any position except 12; for 9 the selector was already
            // closed above.
            ToastUtils.ToastError(getActivity(), getString(R.string.conference_activity_Online));
        }
    }

    /**
     * Closes the control UI after the host role changed hands. With true the activity's whole
     * control container is hidden as well. In every case focus moves to the conference flow view,
     * the panel and the confirm bar hide, and END_MEETING is stored as true.
     */
    @Override
    public void onMeetingChairManListener(boolean b) {

        if (b) {
            if (mActivity != null)
                mActivity.findViewById(R.id.ll_conference_control).setVisibility(View.GONE);
        }
        mActivity.findViewById(R.id.ll_conference_flow).requestFocus();
        ll_right_confirm.setVisibility(View.GONE);
        ll_conference_control_fragment.setVisibility(View.GONE);
        Prefs.commitBool("END_MEETING", true);
        Log.e(TAG, "onMeetingChairManListener: >>>");

    }

    /**
     * The Activity overload runs on attachment and stores the host that initView, the adapters and
     * the toasts use.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Builds the first-level department list from data.list. A 200 response also posts message 4,
     * which selects the fixed-mode switch. An empty list keeps the adapter already shown, and a
     * missing key throws JSONException, so a partly parsed list never reaches
     * initDepartmentAdapter.
     */
    @Override
    public void onDepartmentChange(JSONObject response) {
        try {
            if (response != null) {
                int code = response.getInt("code");
                if (code == 200) {
                    handler.sendEmptyMessage(4);
                    JSONObject data = response.getJSONObject("data");
                    JSONArray msg = data.getJSONArray("list");
                    if (msg.length() > 0) {
                        mCompanyDepartmentList = new ArrayList<>();
                        for (int i = 0; i < msg.length(); i++) {
                            JSONObject mJson = msg.getJSONObject(i);
                            CompanyDepartmentBean mDepartmentBean = new CompanyDepartmentBean();
                            mDepartmentBean.setName(mJson.getString("name"));
                            mDepartmentBean.setId(mJson.getString("id"));
                            mDepartmentBean.setEnterpriseId(mJson.getString("enterpriseId"));
                            mCompanyDepartmentList.add(mDepartmentBean);
                        }

                        initDepartmentAdapter(mCompanyDepartmentList);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.e(TAG, "onDepartmentChange: " + response);
    }

    @Override
    public void onErrorResponse(String strResult, Exception e) {
        Log.e(TAG, "onErrorResponse: " + e);
    }

    /**
     * Answers getSubordinateDepartment. A response with a data array lists the sub-departments,
     * even when the array is empty. A response without data lists the department's users instead,
     * fetched with isLowLevel false, so an empty user list there does not trigger another
     * subordinate request.
     */
    @Override
    public void onSubordinateDepartmentChange(JSONObject response, String enterpriseId, String departmentId) {
        Log.d(TAG, "onSubordinateDepartmentChange: " + response + "> enterpriseId:" + enterpriseId + "> departmentId:" + departmentId);
        if (response != null) {
            // Both ids are needed to page or go deeper, so a response missing either one is
            // ignored.
            if (TextUtils.isEmpty(enterpriseId) || TextUtils.isEmpty(departmentId)) {
                return;
            }
            try {
                int code = response.getInt("code");
                switch (code) {
                    case 200:
                        boolean containsData = response.has("data");
                        if (containsData) {
                            JSONArray msg = response.getJSONArray("data");
                            mCompanyDepartmentLowerList = new ArrayList<>();
                            if (msg.length() > 0) {
                                for (int i = 0; i < msg.length(); i++) {
                                    JSONObject mJson = msg.getJSONObject(i);
                                    CompanyDepartmentLowerBean mLowerDepartmentBean = new CompanyDepartmentLowerBean();
                                    mLowerDepartmentBean.setName(mJson.getString("name"));
                                    mLowerDepartmentBean.setId(mJson.getString("id"));
                                    mLowerDepartmentBean.setEnterpriseId(mJson.getString("enterpriseId"));
                                    mCompanyDepartmentLowerList.add(mLowerDepartmentBean);
                                }

                            }
                            initLowerDepartmentAdapter(mCompanyDepartmentLowerList);
                        } else {
                            if(rhRequest != null) {
                                currentEnterpriseId = enterpriseId;
                                currentDepartmentId = departmentId;
                                rhRequest.getDepartmentUsers(enterpriseId, departmentId, false);
                            }
                        }

                        break;
                    // Code 10403 shows the re-login toast and, when a mobile and a password are
                    // stored, reports the invalid token to AccountManager; without stored
                    // credentials only the toast appears. The other two JSON handlers below treat
                    // this code the same way.
                    case 10403:
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.cloudvideo_relogin));

                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                            return;
                        }
                        AccountManager.getInstance().onRhTokenInvalid();
                        break;
                    default:
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
    /**
     * Name of the active left entry ("meeting_list", "meeting_sound", "more_pictures",
     * "extended_meeting", "add_meetings", "transfer_host", "all_invite"), set in onClick, cleared
     * in onPause and read by the department observer in onCreate.
     */
    private String mFlag = "";
    @Override
    public void onDepartmentUserChange(JSONObject response, String enterpriseId, String departmentId, boolean isLowLevel) {
        Log.d(TAG, "onDepartmentUserChange: " + response);
        if (response != null) {
            try {
                int code = response.getInt("code");
                JSONArray msg;
                switch (code) {
                    case 200:
                        JSONObject dataJson = response.getJSONObject("data");
                        msg = dataJson.getJSONArray("list");
                        currentPage = dataJson.getInt("page");
                        totalPages = dataJson.getInt("page_count");

                        // Paging bar rules: page 2 of 3 shows "2/3" with both buttons; page 1 of 1
                        // keeps the bar but hides the indicator and both buttons; a page_count
                        // below 1 hides the bar.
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

                        // An empty page leaves the previous adapter in place; the list is only
                        // replaced when users arrive.
                        if (msg.length() > 0) {
                            mCompanyContactBeanList = new ArrayList<>();
                            for (int i = 0; i < msg.length(); i++) {
                                JSONObject mJson = msg.getJSONObject(i);
                                CompanyContactBean mContactBean = new CompanyContactBean();
                                mContactBean.setName(mJson.getString("name"));
                                mContactBean.setMobile(mJson.getString("mobile"));
                                mContactBean.setDepartmentName(mJson.getString("departmentName"));
                                mCompanyContactBeanList.add(mContactBean);
                            }
                            initEmployeesDepartmentAdapter(mCompanyContactBeanList, ll_recyclerView_company);
                        } else {
                            // Example: after a pick at depth 2 (initValue 2) an empty user page
                            // raises initValue to 3, so the sub-department list that comes back
                            // writes bt_4 and index4 on the next pick.
                            if (isLowLevel) {
                                initValue++;
                                if(rhRequest != null)
                                    rhRequest.getSubordinateDepartment(enterpriseId, departmentId);
                            }
                        }
                        break;
                    case 10403:
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.cloudvideo_relogin));

                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                            return;
                        }
                        AccountManager.getInstance().onRhTokenInvalid();
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Renders the company search for keyword. Every response replaces both lists through
     * setArrayList. With hits, at most two are shown, and ll_company_more appears from three on;
     * with none, a phone-number keyword becomes a selectable company entry and any other text
     * becomes a third-party entry.
     */
    @Override
    public void onSearchResultChange(JSONObject response, String keyword) {
        Log.d(TAG, "Search CorporateContact:" + response);
        if (response != null) {
            try {
                int code = response.getInt("code");
                JSONArray msg;
                switch (code) {
                    case 200:
                        JSONObject dataJson = response.getJSONObject("data");
                        setArrayList();
                        msg = dataJson.getJSONArray("list");
                        if (msg.length() > 0) {
                            for (int i = 0; i < msg.length(); i++) {
                                JSONObject mJson = msg.getJSONObject(i);
                                CompanyContactBean mContactBean = new CompanyContactBean();
                                mContactBean.setName(mJson.getString("name"));
                                mContactBean.setMobile(mJson.getString("mobile"));
                                mContactBean.setDepartmentName(mJson.getString("departmentName"));
                                mCompanySearchList.add(mContactBean);
                            }

                            // Example: five hits copy entries 0 and 1 into the short list and show
                            // the more button, which later shows all five; exactly two hits show
                            // both with no more button.
                            if (mCompanySearchList.size() >= 2) {
                                for (int i = 0; i < mCompanySearchList.size(); i++) {
                                    if (1 >= i) {
                                        CompanyContactBean mContactBean = new CompanyContactBean();
                                        mContactBean.setName(mCompanySearchList.get(i).getName());
                                        mContactBean.setMobile(mCompanySearchList.get(i).getMobile());
                                        mContactBean.setDepartmentName(mCompanySearchList.get(i).getDepartmentName());
                                        mTempCompanySearchList.add(mContactBean);
                                    }
                                }

                                if (mCompanySearchList.size() >= 3) {
                                    ll_company_more.setVisibility(View.VISIBLE);
                                } else {
                                    ll_company_more.setVisibility(View.GONE);
                                }

                            } else {
                                // A single hit: the short list is the same object as the full
                                // list.
                                ll_company_more.setVisibility(View.GONE);
                                mTempCompanySearchList = mCompanySearchList;
                            }
                            setSearchStatus(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);

                            initEmployeesDepartmentAdapter(mTempCompanySearchList, rv_contacts_search);
                        } else {
                            ll_company_more.setVisibility(View.GONE);
                            // Cell or fixed numbers, as PhoneFormatCheckUtils judges them, get an
                            // entry whose name and mobile are both the keyword, so it can be
                            // selected and invited like a contact.
                            if (PhoneFormatCheckUtils.isCellPhone(keyword) || PhoneFormatCheckUtils.isFixedPhone(keyword)) {
                                setSearchStatus(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
                                CompanyContactBean mContactBean = new CompanyContactBean();
                                mContactBean.setName(keyword);
                                mContactBean.setMobile(keyword);
                                mCompanySearchList.add(mContactBean);
                                initEmployeesDepartmentAdapter(mCompanySearchList, rv_contacts_search);
                            } else {
                                // Other text is offered as a third-party address: the company
                                // result list hides, the no-result label and the third-party list
                                // show, and mThirdSearchList is emptied first so it holds only
                                // this one entry with both call flags off.
                                setSearchStatus(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE);
                                mThirdSearchList.clear();
                                LocalContactBean mThirdBean = new LocalContactBean();
                                mThirdBean.setEnable_hd(false);
                                mThirdBean.setEnable_volte(false);
                                mThirdBean.setName(keyword);
                                mThirdBean.setUri(keyword);
                                mThirdSearchList.add(mThirdBean);

                                initThirdPartydapter(mThirdSearchList);

                            }
                        }
                        break;
                    case 10403:
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.cloudvideo_relogin));

                        String mobile = Prefs.getStr("MOBILE", "");
                        String password = Prefs.getStr("PASSWORD", "");
                        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password)) {
                            return;
                        }
                        AccountManager.getInstance().onRhTokenInvalid();
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Moves the minutes label over the seek bar thumb and derives the minutes from the step. x is
     * bar width × progress / max minus half the text width, plus the left margin converted with
     * px2dip. The product and the division are integer arithmetic, so width 401 at step 1 gives
     * 100. Example: width 400, step 2, max 4, text 40 px gives 200 − 20 = 180, then the margin is
     * added.
     */
    private void setMoveTextLayout() {
        Log.d(TAG, "setMoveTextLayout: ");
        if (mPaint == null) {
            mPaint = new TextPaint();
        }
        // 得到使用该paint写上text的时候,像素为多少
        float textLength = mPaint.measureText(moveText.getText().toString().trim());

        // 拖动条最左侧坐标
        float start = mSeekbar.getProgressDrawable().getBounds().width() *
                mSeekbar.getProgress() / mSeekbar.getMax() - (textLength / 2);

        // Positions below 54 are raised to 54: a start of −10 with a converted margin of 30 gives
        // 20, which becomes 54.
        int margin = (int) (start + DensityUtil.px2dip(mActivity, mLeftMargin));
        if (margin <= 54) {
            margin = 54;
        }
        moveText.layout(margin, 20, screenWidth, 80);
        // mProgress and currentMinutes are updated together, 15 minutes per step, so
        // setProlongMeeting sends what the label shows.
        mProgress = mSeekbar.getProgress();
        if (mProgress == 0) {
            currentMinutes = 0;
        } else if (mProgress == 1) {
            currentMinutes = 15;
        } else if (mProgress == 2) {
            currentMinutes = 30;
        } else if (mProgress == 3) {
            currentMinutes = 45;
        } else if (mProgress == 4) {
            currentMinutes = 60;
        }
        moveText.setText(currentMinutes + "min");
        moveText.setTextColor(mActivity.getResources().getColor(R.color.white));
        moveText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R.dimen.px24));

    }


    /**
     * Startup order: the call-preferences request, then getMeetingInfo, which creates rhRequest
     * and registers this fragment; only after that can the device request below pass its null
     * check. The meeting id and password shown come from preferences written elsewhere.
     */
    @Override
    public void initData() {
        getChooseRequest();
        getMeetingInfo();
        // Registers the back-key listener here as well, whether or not a visibility hint has been
        // delivered.
        setUserVisibleHint(true);
        ll_meeting_list.requestFocus();
        if (rhRequest != null) {
            rhRequest.getMeetingDevices(getMeetingsID(), 3);
        }
        String meetingId = Prefs.getStr("meeting_id_return", "");
        String meetingPassword = Prefs.getStr("meeting_password", "");
        Log.i(TAG, "initView: meetingId = " + meetingId + " meetingPassword = " + meetingPassword);
        meetingIdValue.setText(meetingId);
        meetingPasswordValue.setText(meetingPassword);
    }

    /**
     * Creates rhRequest on first use and reuses it after that, registers this fragment for every
     * callback kind, then asks for the current meeting's info, which is answered in
     * onMeetingInfoListener. It also runs from onResponse to reload the info.
     */
    private void getMeetingInfo() {
        if (rhRequest == null)
            rhRequest = new RhRequest();
        rhRequest.setMeetingInfoListener(this);
        rhRequest.setMeetingInfoListener(this);
        rhRequest.setResponseListener(this);
        rhRequest.setDataListener(this);
        rhRequest.setOnLineDevicesListener(this);
        rhRequest.setMeetingChairManListener(this);
        rhRequest.setOnDepartmentChangeListener(this);
        rhRequest.getMeetingInfo(getMeetingsID());
    }

    /**
     * Clears every selection flag in the local list, the department user list and both company
     * search lists, and refreshes the adapters that show them, so a cancel leaves no stale
     * checkmarks. The short search lists can hold copies made in LoadData and
     * onSearchResultChange, which is why they are cleared separately from the full lists.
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
            if (employeesDepartmentAdapter != null)
                employeesDepartmentAdapter.notifyDataSetChanged();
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
            if (employeesDepartmentAdapter != null)
                employeesDepartmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the device selector and clears enable_hd on every stored online device. The flags are
     * only reset when the selector already has an adapter, that is, once a selector list has been
     * shown.
     */
    void cancelSelectOnlineMembers() {
        Log.d(TAG, "cancelSelectOnlineMembers() called");
        ll_right_confirm.setVisibility(View.GONE);
        ll_multi_screen.setVisibility(View.GONE);
        if (onLineMeetingDevicesBeanList != null && null != mMultiScreenRecycler && null != mMultiScreenRecycler.getAdapter()) {
            for (OnLineMeetingDevicesBean bean : onLineMeetingDevicesBeanList) {
                bean.setEnable_hd(false);
            }
            mMultiScreenRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Central click dispatch by view id: each left entry records mFlag, switches the lower panel
     * and sends its request, the layout rows drive the multi-screen modes, and the breadcrumb
     * cases drive the department tree.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Applies the chosen devices in the mode stored in flag; setMultiScreenMode returns
            // without a request when nothing is selected.
            case R.id.ll_multi_screen_confirm:
                setMultiScreenMode(flag);
                ll_right_confirm.setVisibility(View.GONE);
                ll_multi_screen.setVisibility(View.GONE);
                break;
            case R.id.ll_multi_screen_cancel:
                cancelSelectOnlineMembers();
                break;

            // The auto modes only mark their icon; no request is sent.
            case R.id.rl_auto_mode:
                //Q1 自动
                setBackgroundResource(1);
                break;
            // Sets flag "fixed" and asks for online devices with 2, which opens the selector; the
            // layout is only sent after ll_multi_screen_confirm.
            case R.id.rl_1_n_mode:
                //Q2  1+N
                flag = "fixed";
                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 2);
                }
                break;
            // Divide mode needs no selection: the selector closes and position 4 applies the
            // layout to every online device.
            case R.id.rl_divide_mode:
                // Q3 全分屏

                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    ll_multi_screen.setVisibility(View.GONE);
                    rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 4);
                }
                break;

            case R.id.rl_polling_auto_mode:
                //polling Q1
                setBackgroundResource(4);
                break;

            // Sets flag "polling" and asks with 5 for the polling selector.
            case R.id.rl_polling_1_n_mode:
                //polling Q2
                flag = "polling";
                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 5);
                }

                break;
            // Like divide mode, with 7 applying the polling divide layout to every device.
            case R.id.rl_polling_divide_mode:
                //polling Q3
                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    ll_multi_screen.setVisibility(View.GONE);
                    rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 7);
                }

                break;
            // Cancels contact selection: setEnableState clears the flags in the fragment's lists,
            // then the static local list's flags are cleared, then both static lists are emptied,
            // so the next item click starts from nothing. The picker and the confirm bar close.
            case R.id.ll_cancel:
                setEnableState();
                if(MixUtils.sLocalList != null && MixUtils.sLocalList.size() > 0) {
                    for(int i = 0; i < MixUtils.sLocalList.size(); i++) {

                        MixUtils.sLocalList.get(i).setEnable_hd(false);
                        MixUtils.sLocalList.get(i).setEnable_volte(false);
                    }
                }
                if(localContactsAdapter != null){
                    localContactsAdapter.clickListener(isClickEdit);
                    localContactsAdapter.notifyDataSetChanged();
                }
                MixUtils.sCompanyList.clear();
                MixUtils.sLocalList.clear();
                if (ll_right_view.getVisibility() == View.VISIBLE)
                    ll_right_view.setVisibility(View.GONE);
                if (ll_right_confirm.getVisibility() == View.VISIBLE) {
                    ll_right_confirm.setVisibility(View.GONE);
                }
                break;

            // currentConfirm selects the action. false (set by transfer host) calls
            // setMeetingChairman once for each selected online device, with the serial number of
            // the participant entry that has the same device id; true (set by add participants)
            // invites the selected contacts with rhRequest.getAllSubscriber() and code 2.
            case R.id.ll_confirm:
                if (rhRequest != null) {
                    if (!currentConfirm) {
                        //设置为主持人
                        if (onLineMeetingDevicesBeanList != null && onLineMeetingDevicesBeanList.size() > 0) {
                            for (int i = 0; i < onLineMeetingDevicesBeanList.size(); i++) {
                                if (onLineMeetingDevicesBeanList.get(i).isEnable_hd()) {
                                    if (mDevicesBeanList != null && mDevicesBeanList.size() > 0) {
                                        for (int j = 0; j < mDevicesBeanList.size(); j++) {
                                            if (onLineMeetingDevicesBeanList.get(i).getDevice_id().equals(mDevicesBeanList.get(j).getDevice_id())) {
                                                rhRequest.setMeetingChairman(mDevicesBeanList.get(j).getSerialno());
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // invite the selected contacts
                        String meetId = getMeetingsID();
                        if (meetId != null && !TextUtils.isEmpty(meetId)) {
                            rhRequest.inviteSubscriber(meetId, rhRequest.getAllSubscriber(), 2);
                        }
                        Log.d(TAG, "ll_confirm:  meetId:" + meetId);
                    }

                }

                if (ll_right_confirm.getVisibility() == View.VISIBLE)
                    ll_right_confirm.setVisibility(View.GONE);
                break;

            // Sends the extension chosen on the seek bar.
            case R.id.btn_confirm:
                setProlongMeeting();
                break;
            // Requests participants with 0; onDataCallBack rebuilds the list and, since
            // isMeetingList is true, an empty result highlights the add-participants entry.
            // Without a meeting id the entry is repainted focused 200 ms later by message 8.
            case R.id.ll_meeting_list:
                setSelectedStatus(ll_meeting_list);
                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    mFlag = "meeting_list";
                    rhRequest.getMeetingDevices(getMeetingsID(), 0);
                    isMeetingList = true;
                    SetRightViewVisibility();
                    setViewStatus(rv_bottom_meeting_list);
                } else {
                    handler.sendEmptyMessageDelayed(8, 200L);
                }
                Log.d(TAG, "meeting list:" + getMeetingsID());
                break;
            case R.id.ll_meeting_sound:
                //会议声音
                setSelectedStatus(ll_meeting_sound);
                // The first click opens the sound panel; a click while it is open sends the
                // opposite of if_mute, so if_mute true sends false. if_mute only changes when
                // meeting info reloads, so repeated clicks before that send the same value.
                // Message 2 repaints the entry focused 200 ms later, over the selected shape
                // setSelectedStatus drew.
                if (getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    SetRightViewVisibility();
                    mFlag = "meeting_sound";
                    if (ll_bottom_meeting_sound.getVisibility() == View.VISIBLE) {
                        Log.d(TAG, "onclick: ll_bottom_meeting_sound ==Visible");
                        if (if_mute) {
                            mute_state = false;
                        } else {
                            mute_state = true;
                        }
                        if (rhRequest != null)
                            rhRequest.setBoardroomSilenceState(getMeetingsID(), mute_state);
                    } else {
                        setViewStatus(ll_bottom_meeting_sound);
                    }

                }
                handler.sendEmptyMessageDelayed(2, 200L);

                Log.d(TAG, "meeting sound");
                break;
            // Shows the layout page; message 5 runs showScreenTypeSelect a second later to open
            // the mode matching the restored setting.
            case R.id.ll_more_pictures:
                //更多画面
                mFlag = "more_pictures";
                SetRightViewVisibility();
                setViewStatus(ll_bottom_more_pictures);
                setSelectedStatus(ll_more_pictures);
                handler.sendEmptyMessageDelayed(5, 1000L);
                Log.d(TAG, "more pictures");
                break;
            // Shows the extension panel with the current length in hours, 9000 s giving 2.5h; a
            // length of zero or less keeps the old text. Message 6 then focuses the confirm
            // button.
            case R.id.ll_extended_meeting:
                //时间延时
                mFlag = "extended_meeting";
                SetRightViewVisibility();
                setSelectedStatus(ll_extended_meeting);
                setViewStatus(ll_bottom_extended_meeting);
                if (meeting_length > 0) {
                    meeting_lengths = (meeting_length / 60.0 / 60.0);
                    tv_total_time.setText(meeting_lengths + "h");
                    Log.e(TAG, "ll_extended_meeting: " + meeting_lengths);
                }
                handler.sendEmptyMessageDelayed(6, 200L);

                break;
            // Opens the contact picker for inviting. currentConfirm true makes ll_confirm invite;
            // the participant request with 2 refreshes mDevicesBeanList for the already-in-meeting
            // check; the address book loads with isfrist true; the first-level departments are
            // refreshed for the stored enterprise id. mFlag is set before that refresh so the
            // onCreate observer accepts the result.
            case R.id.ll_add_meetings:
                //导入联系人并邀请参会
                setSelectedStatus(ll_add_meetings);
                String enterpriseID = Prefs.getStr("enterprise_id", "");
                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    isMeetingList = false;
                    currentConfirm = true;
                    mFlag = "add_meetings";

                    setViewStatus(rv_bottom_meeting_list);
                    rhRequest.getMeetingDevices(getMeetingsID(), 2);

                    getRequestInfo("", true);

                    ll_right_view.setVisibility(View.VISIBLE);

                    DepartmentProvider.getInstance().refreshFirstDepartment(enterpriseID);

                    et_search.requestFocus();

                } else {
                    // Without a meeting id nothing opens; message 1 repaints the entry focused
                    // after 200 ms.
                    handler.sendEmptyMessageDelayed(1, 200L);
                }
                Log.d(TAG, "add meetings >meeting id:" + getMeetingsID() + "> enterpriseID:" + enterpriseID);
                break;
            // Asks for online devices with 1, which fills the bottom list through the default
            // branch of onLineDevices; currentConfirm false makes ll_confirm set the chosen device
            // as host. Message 7 is sent even without a meeting id.
            case R.id.ll_transfer_host:
                //转让主持
                setSelectedStatus(ll_transfer_host);
                if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    currentConfirm = false;
                    mFlag = "transfer_host";
                    SetRightViewVisibility();
                    setViewStatus(rv_bottom_meeting_list);

                    rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 1);
                }
                handler.sendEmptyMessageDelayed(7, 200L);
                Log.d(TAG, "transfer host >meeting id:" + getMeetingsID());
                break;
            // Asks for participants with 1; onDataCallBack answers that position by inviting every
            // returned device through inviteSubscriber. The highlight follows 200 ms later through
            // message 3 even without a meeting id.
            case R.id.ll_all_invite:
                //全员邀请参加会议
                setSelectedStatus(ll_all_invite);
                if (getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                    if (rhRequest != null) {
                        mFlag = "all_invite";
                        SetRightViewVisibility();
                        setViewStatus(ll_bottom_all_invite);
                        ToastUtils.ToastNormal(mActivity, getString(R.string.conference_activity_underinvitation));
                        rhRequest.getMeetingDevices(getMeetingsID(), 1);
                    }
                }
                handler.sendEmptyMessageDelayed(3, 200L);
                Log.d(TAG, "all invite" + getMeetingsID());
                break;

            case R.id.ll_switch_fixed_mode:
                //固定模式
                setRightView();
                // Message 4 selects the fixed page and lights the switch 200 ms later; the return
                // has the same effect as break because nothing follows the switch.
                handler.sendEmptyMessage(4);
                tv_multi_screen.setText(getString(R.string.conference_activity_selectscreen));
                return;
            //轮询模式
            case R.id.ll_switch_carousel_mode:
                // Message 9 selects the polling page in the same way, lighting the switch through
                // message 12.
                setRightView();
                handler.sendEmptyMessage(9);
                tv_multi_screen.setText(getString(R.string.conference_activity_selectscreen));
                break;
            //发言模式
            case R.id.ll_switch_lecturer_mode:
                // Message 10 sets flag "speaker", selects the speaker page and requests online
                // devices with 9 for the selector.
                handler.sendEmptyMessage(10);

                tv_multi_screen.setText(getString(R.string.conference_activity_selectspeaker));
                break;

            // Replaces the two-entry company result list with every hit.
            case R.id.ll_company_more:
                ll_company_more.setVisibility(View.GONE);
                if (mCompanySearchList != null)
                    initEmployeesDepartmentAdapter(mCompanySearchList, rv_contacts_search);
                break;
            // Shows every address-book hit; clickLocalMore makes later adapter builds return focus
            // to the search box.
            case R.id.ll_local_more:
                ll_local_more.setVisibility(View.GONE);
                if (mLocalSearchList != null)
                    initLocalAdapter(mLocalSearchList);
                clickLocalMore = true;
                break;

            // Opens an empty add dialog pre-filled with the call rate and protocol taken from the
            // preferences.
            case R.id.bt_add_contacts:
                AddContactsDialog.showDialog(mActivity, "", "", Speed, Pro, this);
                break;
            // Toggles edit mode by the button's current text and passes it to the local list
            // adapter; entering edit mode hides the confirm bar.
            case R.id.bt_mix_edit:
                String bt_mix_edit_text = bt_mix_edit.getText().toString();
                if (bt_mix_edit_text.equals(getString(R.string.main_contacts_quitedit))) {
                    bt_mix_edit.setText(getString(R.string.main_contacts_edit));
                    isClickEdit = false;
                } else if (bt_mix_edit_text.equals(getString(R.string.main_contacts_edit))) {
                    bt_mix_edit.setText(getString(R.string.main_contacts_quitedit));
                    isClickEdit = true;
                    ll_right_confirm.setVisibility(View.GONE);
                }
                if (mAdapter != null) {
                    mAdapter.clickListener(isClickEdit);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            // Back to the root: hides every breadcrumb button after bt_1 and refreshes the
            // first-level departments, which the onCreate observer accepts while the
            // add-participants entry is active because bt_2 is now hidden. initValue ends at 1.
            case R.id.bt_1:
                setScaleListVisibility(0);
                initValue = 0;
                String enterprise_id1 = Prefs.getStr("enterprise_id", "");
                String department_id1 = Prefs.getStr("department_id", "");
                Log.e(TAG, "onClick: enterpriseIDs:" + enterprise_id1 + " departmentIDs:" + department_id1);
                initValue++;
                DepartmentProvider.getInstance().refreshFirstDepartment(enterprise_id1);
                break;
            //close低级别部门
            case R.id.bt_2:
                setScaleListVisibility(1);
                initValue = 2;
                String departmentIds2 = Prefs.getStr(INDEX + "1", "");
                Log.e(TAG, "onClick2: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds2);
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds2);
                break;
            case R.id.bt_3:
                setScaleListVisibility(2);
                initValue = 3;
                String departmentIds3 = Prefs.getStr(INDEX + "3", "");
                Log.e(TAG, "onClick3: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds3);
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds3);
                break;
            case R.id.bt_4:
                setScaleListVisibility(3);
                initValue = 4;
                String departmentIds4 = Prefs.getStr(INDEX + "4", "");
                Log.e(TAG, "onClick4: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds4);
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds4);
                break;
            case R.id.bt_5:
                setScaleListVisibility(4);
                initValue = 5;
                String departmentIds5 = Prefs.getStr(INDEX + "5", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds5);
                Log.e(TAG, "onClick5: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds5);
                break;
            case R.id.bt_6:
                setScaleListVisibility(5);
                initValue = 6;
                String departmentIds6 = Prefs.getStr(INDEX + "6", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds6);
                Log.e(TAG, "onClick6: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds6);
                break;
            case R.id.bt_7:
                setScaleListVisibility(6);
                initValue = 7;
                String departmentIds7 = Prefs.getStr(INDEX + "7", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds7);
                Log.e(TAG, "onClick7: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds7);
                break;
            case R.id.bt_8:
                setScaleListVisibility(7);
                initValue = 8;
                String departmentIds8 = Prefs.getStr(INDEX + "8", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds8);
                Log.e(TAG, "onClick8: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds8);
                break;
            case R.id.bt_9:
                setScaleListVisibility(8);
                initValue = 9;
                String departmentIds9 = Prefs.getStr(INDEX + "9", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds9);
                Log.e(TAG, "onClick9: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds9);
                break;
            case R.id.bt_10:
                setScaleListVisibility(9);
                initValue = 10;
                String departmentIds10 = Prefs.getStr(INDEX + "10", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds10);
                Log.e(TAG, "onClick10: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds10);
                break;
            case R.id.bt_11:
                setScaleListVisibility(10);
                initValue = 11;
                String departmentIds11 = Prefs.getStr(INDEX + "11", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds11);
                Log.e(TAG, "onClick: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds11);
                break;
            case R.id.bt_12:
                setScaleListVisibility(11);
                initValue = 12;
                String departmentIds12 = Prefs.getStr(INDEX + "12", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds12);
                Log.e(TAG, "onClick: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds12);
                break;
            case R.id.bt_13:
                setScaleListVisibility(12);
                initValue = 13;
                String departmentIds13 = Prefs.getStr(INDEX + "13", "");
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(Prefs.getStr("enterprise_id", ""), departmentIds13);
                Log.e(TAG, "onClick: enterpriseID:" + Prefs.getStr("enterprise_id", "") + " departmentId:" + departmentIds13);

                break;
            default:
                break;
        }
    }

    /**
     * Closes the device selector if it is open.
     */
    private void setRightView() {
        if (ll_multi_screen.getVisibility() == View.VISIBLE) {
            ll_multi_screen.setVisibility(View.GONE);
        }
    }

    /**
     * Read from MeetingStateProvider on every call rather than cached, so requests follow the
     * current meeting; the onClick actions check it for null and blank before using it.
     */
    private String getMeetingsID() {
        return MeetingStateProvider.getInstance().getValue().getmCloundMeetingId();
    }

    /**
     * Hides the breadcrumb buttons after index: index 1 keeps bt_1 and bt_2 and hides any of bt_3
     * to bt_13 that are showing.
     */
    private void setScaleListVisibility(int index) {
        for (int i = 0; i < mScaleList.size(); i++) {
            if (i > index && mScaleList.get(i).getVisibility() == View.VISIBLE) {
                mScaleList.get(i).setVisibility(View.GONE);
            }
        }
    }

    //会议室电视墙
    private void setMultiScreenMode(String action) {
        // Applies the selected online devices in the mode given by action. Nothing is sent unless
        // at least one device has enable_hd, and an unknown action, including the empty flag
        // before any mode was chosen, sends nothing.
        Log.i(TAG, "setMultiScreenMode: flag = " + action);
        if (onLineMeetingDevicesBeanList != null && onLineMeetingDevicesBeanList.size() > 0) {
            boolean isFind = false;
            for (OnLineMeetingDevicesBean onLineMeetingDevicesBean : onLineMeetingDevicesBeanList) {
                if (onLineMeetingDevicesBean.isEnable_hd()) {
                    isFind = true;
                    break;
                }
            }
            if (!isFind) {
                Log.e(TAG, "setMultiScreenMode: with no one select");
                return;
            }

            if (rhRequest != null) {
                switch (action) {
                    // Speaker mode uses the layout saved as polling_mode, "Nine" when it is absent
                    // or empty, and clears every mode icon through 7.
                    case "speaker":
                        setBackgroundResource(7);
                        String currentMode = Prefs.getStr("polling_mode", "Nine");
                        if (TextUtils.isEmpty(currentMode)) {
                            currentMode = "Nine";
                        }
                        if (getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                            rhRequest.setMultiScreen(getMeetingsID(), currentMode, "speaker", onLineMeetingDevicesBeanList);
                        }
                        break;
                    // Polling uses "SixL" with "scroll" and marks the polling 1_n icon.
                    case "polling":
                        if (getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                            rhRequest.setMultiScreen(getMeetingsID(), "SixL", "scroll", onLineMeetingDevicesBeanList);
                            setBackgroundResource(5);
                            ll_right_confirm.setVisibility(View.GONE);
                            ll_multi_screen.setVisibility(View.GONE);
                        }
                        break;
                    // Fixed uses "SixL" with the voice or static type and saves "SixL" as
                    // fixed_mode, so a later voice toggle re-sends this layout; the save happens
                    // even without a meeting id.
                    case "fixed":
                        String currentVoiceMode = "static";
                        if (Prefs.getBool("voice_status", false)) {
                            currentVoiceMode = "voice";
                        }
                        if (getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                            rhRequest.setMultiScreen(getMeetingsID(), "SixL", currentVoiceMode, onLineMeetingDevicesBeanList);
                            setBackgroundResource(2);
                            ll_right_confirm.setVisibility(View.GONE);
                            ll_multi_screen.setVisibility(View.GONE);
                        }
                        Prefs.commitStr("fixed_mode", "SixL");
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Marks one mode icon and clears the other five: 1 auto, 2 1_n, 3 divide, 4 polling auto, 5
     * polling 1_n, 6 polling divide. 7 clears all six, since speaker mode has no icon, and any
     * other value leaves them unchanged.
     */
    private void setBackgroundResource(int position) {
        Log.d(TAG, "setBackgroundResource: mode = " + position);
        switch (position) {
            case 1:
                iv_auto_mode.setImageResource(R.mipmap.multi_screen_sel);
                iv_1_n_mode.setImageResource(R.color.transparent);
                iv_divide_mode.setImageResource(R.color.transparent);
                iv_polling_auto_mode.setImageResource(R.color.transparent);
                iv_polling_1_n_mode.setImageResource(R.color.transparent);
                iv_polling_divide_mode.setImageResource(R.color.transparent);
                break;
            case 2:
                iv_auto_mode.setImageResource(R.color.transparent);
                iv_1_n_mode.setImageResource(R.mipmap.multi_screen_sel);
                iv_divide_mode.setImageResource(R.color.transparent);
                iv_polling_auto_mode.setImageResource(R.color.transparent);
                iv_polling_1_n_mode.setImageResource(R.color.transparent);
                iv_polling_divide_mode.setImageResource(R.color.transparent);
                break;
            case 3:
                iv_auto_mode.setImageResource(R.color.transparent);
                iv_1_n_mode.setImageResource(R.color.transparent);
                iv_divide_mode.setImageResource(R.mipmap.multi_screen_sel);
                iv_polling_auto_mode.setImageResource(R.color.transparent);
                iv_polling_1_n_mode.setImageResource(R.color.transparent);
                iv_polling_divide_mode.setImageResource(R.color.transparent);
                break;
            case 4:
                iv_auto_mode.setImageResource(R.color.transparent);
                iv_1_n_mode.setImageResource(R.color.transparent);
                iv_divide_mode.setImageResource(R.color.transparent);
                iv_polling_auto_mode.setImageResource(R.mipmap.multi_screen_sel);
                iv_polling_1_n_mode.setImageResource(R.color.transparent);
                iv_polling_divide_mode.setImageResource(R.color.transparent);
                break;
            case 5:
                iv_auto_mode.setImageResource(R.color.transparent);
                iv_1_n_mode.setImageResource(R.color.transparent);
                iv_divide_mode.setImageResource(R.color.transparent);
                iv_polling_auto_mode.setImageResource(R.color.transparent);
                iv_polling_1_n_mode.setImageResource(R.mipmap.multi_screen_sel);
                iv_polling_divide_mode.setImageResource(R.color.transparent);
                break;
            case 6:
                iv_auto_mode.setImageResource(R.color.transparent);
                iv_1_n_mode.setImageResource(R.color.transparent);
                iv_divide_mode.setImageResource(R.color.transparent);
                iv_polling_auto_mode.setImageResource(R.color.transparent);
                iv_polling_1_n_mode.setImageResource(R.color.transparent);
                iv_polling_divide_mode.setImageResource(R.mipmap.multi_screen_sel);
                break;
            case 7:
                iv_auto_mode.setImageResource(R.color.transparent);
                iv_1_n_mode.setImageResource(R.color.transparent);
                iv_divide_mode.setImageResource(R.color.transparent);
                iv_polling_auto_mode.setImageResource(R.color.transparent);
                iv_polling_1_n_mode.setImageResource(R.color.transparent);
                iv_polling_divide_mode.setImageResource(R.color.transparent);
                break;

            default:
                break;
        }
    }


    //延时会议
    private void setProlongMeeting() {
        // Maps the step to minutes; step 0 has no branch here and keeps the value
        // setMoveTextLayout set for it. Example: step 3 sends 45 minutes to ProlongMeeting.
        if (mProgress == 1) {
            currentMinutes = 15;
        } else if (mProgress == 2) {
            currentMinutes = 30;
        } else if (mProgress == 3) {
            currentMinutes = 45;
        } else if (mProgress == 4) {
            currentMinutes = 60;
        }

        if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
            rhRequest.ProlongMeeting(getMeetingsID(), currentMinutes);
        }

        Log.d(TAG, "setProlongMeeting: >meetingId:" + getMeetingsID());
    }

    /**
     * tempX limits state 15 events in onCallBack: the first sets it and refreshes participants,
     * message 15 clears it a second later, and events in between are dropped. clickLocalMore is
     * set by the local more button, and isMeetingList by the member-list and add-participants
     * entries.
     */
    private boolean tempX = false, clickLocalMore, isMeetingList;
    /**
     * Reused for the single third-party entry and cleared before each new one.
     */
    private List<LocalContactBean> mThirdSearchList = new ArrayList<>();

    //第三方视频联系人
    private void initThirdPartydapter(List<LocalContactBean> list) {
        // Lists the third-party entry built from the search text. A click rebuilds
        // MixUtils.sLocalList from the flags, adding an item once per enabled flag, so an item
        // with both enable_hd and enable_volte appears twice. The EventBus post carries the
        // clicked state b rather than the list totals, so the confirm bar follows the last click.
        thirdPartyAdapter = new ConfControlLocalContactsAdapter(mActivity, list);
        rv_thirdparty_search.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_thirdparty_search.setAdapter(thirdPartyAdapter);
        thirdPartyAdapter.clickListener(false);
        thirdPartyAdapter.notifyDataSetChanged();
        thirdPartyAdapter.setOnItemClickListener(new ConfControlLocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int i, boolean b) {
                MixUtils.sLocalList.clear();
                for (int m = 0; m < mList.size(); m++) {
                    if (mList.get(m).isEnable_hd()) {
                        MixUtils.sLocalList.add(mList.get(m));
                    }
                    if (mList.get(m).isEnable_volte()) {
                        MixUtils.sLocalList.add(mList.get(m));
                    }
                }
                EventBus.getDefault().post(new MessageBean(b));
                Log.i(TAG, "initThirdPartydapter: onItemClick> " + b);
            }
        });

        if (clickLocalMore)
            et_search.requestFocus();
    }


    /**
     * Lists address-book search hits. Like initAdapter it rebuilds sLocalList on each click and
     * shows the confirm bar while the company and local selections together are non-empty, but it
     * has no check against current participants, and an item with both flags is added twice.
     */
    private void initLocalAdapter(List<LocalContactBean> list) {
        localContactsAdapter = new ConfControlLocalContactsAdapter(mActivity, list);
        rv_local_search.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_local_search.setAdapter(localContactsAdapter);
        localContactsAdapter.clickListener(false);
        localContactsAdapter.notifyDataSetChanged();
        localContactsAdapter.setOnItemClickListener(new ConfControlLocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int i, boolean b) {
                MixUtils.sLocalList.clear();
                for (int m = 0; m < mList.size(); m++) {
                    if (mList.get(m).isEnable_hd()) {
                        MixUtils.sLocalList.add(mList.get(m));
                    }
                    if (mList.get(m).isEnable_volte()) {
                        MixUtils.sLocalList.add(mList.get(m));
                    }
                }
                if(MixUtils.sCompanyList.size() + MixUtils.sLocalList.size() > 0) {
                    EventBus.getDefault().post(new MessageBean(true));
                } else
                    EventBus.getDefault().post(new MessageBean(false));
                Log.e(TAG, "onItemClick: sLocalList>" + MixUtils.sLocalList.size() + " sCompanyList" + MixUtils.sCompanyList.size());

            }
        });

        if (clickLocalMore)
            et_search.requestFocus();
    }

    //右边的选择框
    private void setViewStatus(View view) {
        // Shows the lower panel that is view and hides the other four; the device selector is
        // hidden in every case, and a view that is none of the five hides them all.
        if (view.equals(ll_bottom_extended_meeting)) {
            ll_bottom_extended_meeting.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_extended_meeting.setVisibility(View.GONE);
        }

        if (view.equals(ll_bottom_more_pictures)) {
            ll_bottom_more_pictures.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_more_pictures.setVisibility(View.GONE);
        }

        if (view.equals(ll_bottom_meeting_sound)) {
            ll_bottom_meeting_sound.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_meeting_sound.setVisibility(View.GONE);
        }

        if (view.equals(ll_bottom_all_invite)) {
            ll_bottom_all_invite.setVisibility(View.VISIBLE);
        } else {
            ll_bottom_all_invite.setVisibility(View.GONE);
        }

        if (view.equals(rv_bottom_meeting_list)) {
            rv_bottom_meeting_list.setVisibility(View.VISIBLE);
        } else {
            rv_bottom_meeting_list.setVisibility(View.GONE);
        }
        ll_multi_screen.setVisibility(View.GONE);

    }

    /**
     * Runs on the main thread and serves two kinds of MessageBean: a JSON message string (state 10
     * toasts once per extendData entry with state 3, 11 closes the panel and the selector, 15
     * refreshes participants at most once a second through tempX) and the checkbox flag that the
     * contact adapters post. JSON and null-pointer exceptions are caught, so the checkbox part
     * below still runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallBack(MessageBean messageBean) {

        if (messageBean.getMessage() != null) {
            Log.e(TAG, "onCallBack: >>>" + messageBean.getMessage());
            try {
                JSONObject jsonObject = new JSONObject(messageBean.getMessage());
                int state = jsonObject.getInt("state");
                switch (state) {
                    // Example: extendData with states 3, 1 and 3 shows the attendee toast twice.
                    case 10:
                        JSONArray jsonArray = jsonObject.getJSONArray("extendData");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            int attend = object.getInt("state");
                            if (attend == 3) {
                                ToastUtils.ToastNormal(mActivity, getString(R.string.conference_activity_attendees));
                            }
                        }
                        break;
                    case 11:
                        ll_conference_control_fragment.setVisibility(View.GONE);
                        setRightView();
                        break;
                    // Example: three state 15 events within half a second cause one participant
                    // request.
                    case 15:
                        if (!tempX) {
                            tempX = true;
                            if (rhRequest != null) {
                                rhRequest.getMeetingDevices(getMeetingsID(), 0);
                            }
                            handler.sendEmptyMessageDelayed(15, 1000);
                            Log.i(TAG, "onCallBack: ");
                        }
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }
        // true shows the confirm bar and focuses ll_confirm. Most adapters post true while the
        // combined selection is non-empty; the third-party adapter posts the clicked item's state.
        Log.e(TAG, "onCallBack: >>>" + messageBean.getCheckBox());
        if (messageBean.getCheckBox()) {
            ll_right_confirm.setVisibility(View.VISIBLE);
            ll_confirm.requestFocus();
        } else {
            ll_right_confirm.setVisibility(View.GONE);
        }

    }

    /**
     * Entries and mode switches share one rule: focus gives the focus shape, and losing focus
     * gives the selected shape to the current one and the default shape to the rest. The layout
     * rows only redirect the up key to the polling switch, the search box hides its hint while
     * focused, and the two contact tabs switch lists on any focus change.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            //轮询模式 Switch
            case R.id.ll_switch_carousel_mode:
                Log.e(TAG, "onFocusChange: ll_switch_carousel_mode>>" + hasFocus + "===>>currentMode:" + currentMode);
                if (hasFocus) {
                    setModeBackground(ll_switch_carousel_mode, false, true, false);
                } else {
                    if (!isSelectedCarouselMode)
                        setModeBackground(ll_switch_carousel_mode, true, false, false);
                    else {
                        //show selected
                        setModeBackground(ll_switch_carousel_mode, false, false, true);
                    }
                }
                break;
            //固定模式 switch
            case R.id.ll_switch_fixed_mode:
                Log.e(TAG, "onFocusChange: ll_switch_fixed_mode>>" + hasFocus + "===>>currentMode:" + currentMode);
                if (hasFocus) {
                    setModeBackground(ll_switch_fixed_mode, false, true, false);
                } else {
                    if (!isSelectedFixedMode)
                        setModeBackground(ll_switch_fixed_mode, true, false, false);
                    else {
                        //show selected
                        setModeBackground(ll_switch_fixed_mode, false, false, true);
                    }
                }
                break;
            //发言模式 switch
            case R.id.ll_switch_lecturer_mode:
                Log.e(TAG, "onFocusChange: ll_switch_lecturer_mode>>" + hasFocus + "===>>currentMode:" + currentMode);
                if (hasFocus) {
                    setModeBackground(ll_switch_lecturer_mode, false, true, false);
                } else {
                    if (!isSelectedLecturerMode)
                        setModeBackground(ll_switch_lecturer_mode, true, false, false);
                    else {
                        //show selected
                        setModeBackground(ll_switch_lecturer_mode, false, false, true);
                    }
                }
                Log.e(TAG, "onFocusChange: >>3" + currentMode);
                break;
            //Q2 固定模式
            case R.id.rl_auto_mode:
                Log.e(TAG, "onFocusChange: >>rl_auto_mode>>" + hasFocus);
                break;
            case R.id.rl_1_n_mode:
                Log.e(TAG, "onFocusChange: >>rl_1_n_mode>>" + hasFocus);
                // Pressing up from these rows moves focus to the carousel switch rather than to
                // the nearest view.
                if (hasFocus) {
                    rl_1_n_mode.setNextFocusUpId(R.id.ll_switch_carousel_mode);
                }
                break;
            case R.id.rl_divide_mode:
                Log.e(TAG, "onFocusChange: >>rl_divide_mode>>" + hasFocus);
                if (hasFocus) {
                    rl_divide_mode.setNextFocusUpId(R.id.ll_switch_carousel_mode);
                }
                break;
            //Q3 轮询模式
            case R.id.rl_polling_auto_mode:
                Log.e(TAG, "onFocusChange: >>rl_polling_auto_mode>>" + hasFocus);
                break;
            case R.id.rl_polling_1_n_mode:
                if (hasFocus) {
                    rl_polling_1_n_mode.setNextFocusUpId(R.id.ll_switch_carousel_mode);
                }
                Log.e(TAG, "onFocusChange: >>rl_polling_1_n_mode>>" + hasFocus);
                break;
            case R.id.rl_polling_divide_mode:
                Log.e(TAG, "onFocusChange: >>rl_polling_divide_mode>>" + hasFocus);
                if (hasFocus) {
                    rl_polling_divide_mode.setNextFocusUpId(R.id.ll_switch_carousel_mode);
                }
                break;
            case R.id.et_search:
                if (hasFocus) {//获取焦点
                    // The hint is kept in the view's tag so it can be restored; it only comes back
                    // when the box is left empty.
                    String et_search_hint = et_search.getHint().toString();//获取hint
                    et_search.setTag(et_search_hint);//把hint存起来
                    et_search.setHint("");//清空hint
                } else {//失去焦点
                    if (et_search.getText().toString().equals("")) {//当输入框没有内容的时候
                        et_search.setHint((CharSequence) et_search.getTag());//重新把刚才隐藏的hint调出来显示
                    }
                }
                Log.e(TAG, "onFocusChange:   et_search>>" + hasFocus);
                break;
            case R.id.ll_company_contacts:
                // Set in both branches, so the company list shows whenever this tab gains or loses
                // focus; the local tab below mirrors it.
                fragment_local.setVisibility(View.GONE);
                fragment_company.setVisibility(View.VISIBLE);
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
                Log.e(TAG, "onFocusChange:   ll_company_contacts>>" + hasFocus);
                break;
            case R.id.ll_local_contacts:
                fragment_local.setVisibility(View.VISIBLE);
                fragment_company.setVisibility(View.GONE);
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
                Log.e(TAG, "onFocusChange:   ll_local_contacts>>" + hasFocus);
                break;
            case R.id.ll_meeting_list:
                //会议成员
                if (hasFocus) {
                    setBackgroundDrawable(ll_meeting_list, false, true, false);
                } else {
                    if (!isSelectedMeetingsList) {
                        setBackgroundDrawable(ll_meeting_list, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_meeting_list, false, false, true);
                    }
                }

                break;
            case R.id.ll_meeting_sound:
                //会议声音
                if (hasFocus) {
                    setBackgroundDrawable(ll_meeting_sound, false, true, false);

                } else {
                    if (!isSelectedMeetingSound) {
                        setBackgroundDrawable(ll_meeting_sound, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_meeting_sound, false, false, true);
                    }
                }
                break;
            case R.id.ll_all_invite:
                //全员会议
                if (hasFocus) {
                    setBackgroundDrawable(ll_all_invite, false, true, false);
                } else {
                    if (!isSelectedAllInvite) {
                        setBackgroundDrawable(ll_all_invite, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_all_invite, false, false, true);
                    }
                }
                break;
            case R.id.ll_more_pictures:
                //更多画面
                if (hasFocus) {
                    setBackgroundDrawable(ll_more_pictures, false, true, false);
                } else {
                    if (!isSelectedMorePictures) {
                        setBackgroundDrawable(ll_more_pictures, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_more_pictures, false, false, true);
                    }
                }
                break;
            case R.id.ll_add_meetings:
                //添加会议
                if (hasFocus) {
                    setBackgroundDrawable(ll_add_meetings, false, true, false);
                } else {
                    if (!isSelectedAddMeetings) {
                        setBackgroundDrawable(ll_add_meetings, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_add_meetings, false, false, true);
                    }
                }
                break;

            case R.id.ll_extended_meeting:
                //时间延长
                if (hasFocus) {
                    setBackgroundDrawable(ll_extended_meeting, false, true, false);
                } else {
                    if (!isSelectedExtendedMeetings) {
                        setBackgroundDrawable(ll_extended_meeting, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_extended_meeting, false, false, true);
                    }
                }
                break;
            case R.id.ll_transfer_host:
                //转让主持
                if (hasFocus) {
                    setBackgroundDrawable(ll_transfer_host, false, true, false);
                } else {
                    if (!isSelectedTransferHost) {
                        setBackgroundDrawable(ll_transfer_host, true, false, false);
                    } else {
                        setBackgroundDrawable(ll_transfer_host, false, false, true);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies the entry shape for whichever flag is set; every caller passes exactly one true, and
     * with several the last one checked would win. Nothing happens once the fragment is detached.
     */
    private void setBackgroundDrawable(View view, boolean def, boolean has, boolean sel) {
        if (def && getActivity() != null)
            view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.conference_control_default_shape));
        if (has && getActivity() != null)
            view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.conference_control_focus_shape));
        if (sel && getActivity() != null)
            view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.conference_control_sel_shape));

    }

    /**
     * The same rule for the mode switch backgrounds.
     */
    private void setModeBackground(View view, boolean def, boolean has, boolean sel) {
        if (def && getActivity() != null)
            view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.multi_screen_mode_default));
        if (has && getActivity() != null)
            view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.multi_screen_mode_focus));
        if (sel && getActivity() != null)
            view.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.multi_screen_mode_sel));
    }

    /**
     * Two independent groups: the three mode switches, which also swap the visible mode page, and
     * the seven left entries. Selecting a member marks it and clears the rest of its group; other
     * views are ignored.
     */
    public void setSelectedStatus(View view) {
        switch (view.getId()) {
            //固定
            case R.id.ll_switch_fixed_mode:
                isSelectedFixedMode = true;
                isSelectedCarouselMode = false;
                isSelectedLecturerMode = false;

                ll_switch_fixed_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_sel));
                ll_switch_carousel_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_default));
                ll_switch_lecturer_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_default));
                ll_page_fixed_mode.setVisibility(View.VISIBLE);
                ll_page_carousel_mode.setVisibility(View.GONE);
                ll_page_lecturer_mode.setVisibility(View.GONE);

                break;
            //轮询
            case R.id.ll_switch_carousel_mode:
                isSelectedFixedMode = false;
                isSelectedCarouselMode = true;
                isSelectedLecturerMode = false;

                ll_switch_fixed_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_default));
                ll_switch_carousel_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_sel));
                ll_switch_lecturer_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_default));
                ll_page_fixed_mode.setVisibility(View.GONE);
                ll_page_carousel_mode.setVisibility(View.VISIBLE);
                ll_page_lecturer_mode.setVisibility(View.GONE);

                break;
            //发言
            case R.id.ll_switch_lecturer_mode:
                isSelectedFixedMode = false;
                isSelectedCarouselMode = false;
                isSelectedLecturerMode = true;


                ll_switch_fixed_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_default));
                ll_switch_carousel_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_default));
                ll_switch_lecturer_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_sel));
                ll_page_fixed_mode.setVisibility(View.GONE);
                ll_page_carousel_mode.setVisibility(View.GONE);
                ll_page_lecturer_mode.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_meeting_list:
                isSelectedMorePictures = false;
                isSelectedMeetingsList = true;
                isSelectedExtendedMeetings = false;
                isSelectedAddMeetings = false;
                isSelectedTransferHost = false;
                isSelectedAllInvite = false;
                isSelectedMeetingSound = false;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                break;
            case R.id.ll_meeting_sound:
                isSelectedMorePictures = false;
                isSelectedMeetingsList = false;
                isSelectedExtendedMeetings = false;
                isSelectedAddMeetings = false;
                isSelectedTransferHost = false;
                isSelectedAllInvite = false;
                isSelectedMeetingSound = true;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                break;
            case R.id.ll_more_pictures:
                isSelectedMorePictures = true;
                isSelectedMeetingsList = false;
                isSelectedExtendedMeetings = false;
                isSelectedAddMeetings = false;
                isSelectedTransferHost = false;
                isSelectedAllInvite = false;
                isSelectedMeetingSound = false;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                break;
            case R.id.ll_extended_meeting:
                isSelectedMorePictures = false;
                isSelectedMeetingsList = false;
                isSelectedExtendedMeetings = true;
                isSelectedAddMeetings = false;
                isSelectedTransferHost = false;
                isSelectedAllInvite = false;
                isSelectedMeetingSound = false;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                break;
            case R.id.ll_add_meetings:
                isSelectedMorePictures = false;
                isSelectedMeetingsList = false;
                isSelectedExtendedMeetings = false;
                isSelectedAddMeetings = true;
                isSelectedTransferHost = false;
                isSelectedAllInvite = false;
                isSelectedMeetingSound = false;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                break;
            case R.id.ll_transfer_host:
                isSelectedMorePictures = false;
                isSelectedMeetingsList = false;
                isSelectedExtendedMeetings = false;
                isSelectedAddMeetings = false;
                isSelectedTransferHost = true;
                isSelectedAllInvite = false;
                isSelectedMeetingSound = false;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                break;
            case R.id.ll_all_invite:
                isSelectedMorePictures = false;
                isSelectedMeetingsList = false;
                isSelectedExtendedMeetings = false;
                isSelectedAddMeetings = false;
                isSelectedTransferHost = false;
                isSelectedAllInvite = true;
                isSelectedMeetingSound = false;

                ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_more_pictures.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_extended_meeting.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_default_shape));
                ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_sel_shape));
                break;
            default:
                break;
        }
    }

    /**
     * Stores the participant list for the chairman lookup and the duplicate checks. Positions 0
     * and 2 rebuild the member list with this fragment as icon listener, and an empty result while
     * the member-list entry is active highlights the add-participants entry. Position 1 invites
     * every returned device. Other positions only update the stored list.
     */
    @Override
    public void onDataCallBack(List<MeetingDevicesBean> objects, int position) {
        mDevicesBeanList = objects;
        Log.e(TAG, "onDataCallBack: codeState>>" + position + "\n+objects>>" + objects);

        if (position == 0 || position == 2) {
            //refresh attendee list
            meetingDevicesAdapter = new MeetingDevicesAdapter(mActivity, objects);
            rv_bottom_meeting_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_bottom_meeting_list.setAdapter(meetingDevicesAdapter);
            meetingDevicesAdapter.notifyDataSetChanged();
            meetingDevicesAdapter.setOnIvClickListener(this);
            meetingDevicesAdapter.clickListener(position);
            if (isMeetingList && objects.size() == 0) {
                handler.sendEmptyMessageDelayed(1, 200);
            }
        } else if (position == 1) {
            rhRequest.inviteSubscriber(getMeetingsID(), rhRequest.getInviteSubscriber(objects), 1);
        }

    }

    /**
     * Icon clicks on a participant. Roll call and silence send the opposite of the current flag,
     * so isIf_rollcall true sends false; q 3 removes the device, and q 4 re-invites it with its
     * isIf_volte_invite flag. An empty list returns before anything is sent.
     */
    @Override
    public void onIvClick(List<MeetingDevicesBean> mList, int p, int q) {
        if (mList == null || mList.size() == 0)
            return;
        Log.e(TAG, "onIvClick: mList.size = " + mList.size() + " position = " + p + " status = " + q + " getSerialno = " + mList.get(p).getSerialno() + " isIf_rollcall = " + mList.get(p).isIf_rollcall() + " isIf_voice = " + mList.get(p).isIf_voice() + " isIf_volte_invite = " + mList.get(p).isIf_volte_invite());
        switch (q) {
            case 1:
                if (rhRequest != null) {
                    rhRequest.setMeetingRollCall(getMeetingsID(), mList.get(p).getSerialno(), !mList.get(p).isIf_rollcall());
                }
                break;
            case 2:
                if (rhRequest != null) {
                    rhRequest.setMeetingSilence(mList.get(p).getSerialno(), !mList.get(p).isIf_voice());
                }
                break;
            case 3:
                if (rhRequest != null) {
                    rhRequest.removeMeetingDevice(mList.get(p).getSerialno());
                }
                break;
            case 4:
                if (rhRequest != null) {
                    rhRequest.RestartInviteSubscriber(getMeetingsID(), mList.get(p).getSerialno(), mList.get(p).isIf_volte_invite());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Lists first-level departments. A pick shows bt_2 with the department name, saves its
     * enterprise id, stores its id as index1 and then asks for its sub-departments.
     */
    private void initDepartmentAdapter(List<CompanyDepartmentBean> mList) {
        mCompanyAdapter = new CompanyContactsAdapter(mActivity, mList, true);
        ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(getActivity()));
        ll_recyclerView_company.setAdapter(mCompanyAdapter);

        mCompanyAdapter.setOnIvClickListener(new CompanyContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<CompanyDepartmentBean> mLists, int p) {
                Log.e(TAG, "onIvClick: " + mLists.size() + ">initValue:" + initValue);

                String id = mLists.get(p).getId();
                String enterpriseId = mLists.get(p).getEnterpriseId();
                mScaleList.get(1).setVisibility(View.VISIBLE);
                mScaleList.get(1).setText(mLists.get(p).getName());
                mScaleList.get(1).requestFocus();
                // Overwrites the stored enterprise id, which deeper picks and breadcrumb clicks
                // read back.
                Prefs.commitStr("enterprise_id", enterpriseId);
                // A first-level pick is always depth 1, so bt_2 reads "index1", written here.
                initValue = 1;
                Prefs.commitStr(INDEX + initValue, id);
                // The ++ inside this log call is what leaves initValue at 2, the depth
                // initLowerDepartmentAdapter expects for the next pick; removing the log statement
                // would change the breadcrumb depth.
                Log.e(TAG, "ID\uff1a" + id + "enterpriseID:" + enterpriseId + "initValue:" + initValue++);
                if (rhRequest != null)
                    rhRequest.getSubordinateDepartment(enterpriseId, id);
            }
        });
        mCompanyAdapter.notifyDataSetChanged();
    }

    /**
     * Lists sub-departments; the page bar hides because they are not paged. A pick fills the
     * breadcrumb level given by initValue and asks for that department's users with isLowLevel
     * true.
     */
    private void initLowerDepartmentAdapter(List<CompanyDepartmentLowerBean> mList) {
        ll_company_page.setVisibility(View.INVISIBLE);

        CompanyLowerContactsAdapter mCompanyLowerAdapter = new CompanyLowerContactsAdapter(mActivity, mList, true);
        ll_recyclerView_company.setLayoutManager(new LinearLayoutManager(getActivity()));
        ll_recyclerView_company.setAdapter(mCompanyLowerAdapter);

        mCompanyLowerAdapter.setOnIvClickListener(new CompanyLowerContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<CompanyDepartmentLowerBean> mLists, int p) {

                String id;
                id = mLists.get(p).getId();
                // An initValue k from 2 to 12 reveals mScaleList index k (bt_(k+1)) with the name
                // and stores the id as index(k+1); other values skip the breadcrumb update but
                // still request the users.
                switch (initValue) {
                    case 2:
                        mScaleList.get(2).setVisibility(View.VISIBLE);
                        mScaleList.get(2).setText(mLists.get(p).getName());
                        mScaleList.get(2).requestFocus();
                        Prefs.commitStr(INDEX + 3, id);

                        break;
                    case 3:
                        mScaleList.get(3).setVisibility(View.VISIBLE);
                        mScaleList.get(3).setText(mLists.get(p).getName());
                        mScaleList.get(3).requestFocus();
                        Prefs.commitStr(INDEX + 4, id);

                        break;
                    case 4:
                        mScaleList.get(4).setVisibility(View.VISIBLE);
                        mScaleList.get(4).setText(mLists.get(p).getName());
                        mScaleList.get(4).requestFocus();
                        Prefs.commitStr(INDEX + 5, id);

                        break;
                    case 5:
                        mScaleList.get(5).setVisibility(View.VISIBLE);
                        mScaleList.get(5).setText(mLists.get(p).getName());
                        mScaleList.get(5).requestFocus();
                        Prefs.commitStr(INDEX + 6, id);

                        break;
                    case 6:
                        mScaleList.get(6).setVisibility(View.VISIBLE);
                        mScaleList.get(6).setText(mLists.get(p).getName());
                        mScaleList.get(6).requestFocus();
                        Prefs.commitStr(INDEX + 7, id);

                        break;
                    case 7:
                        mScaleList.get(7).setVisibility(View.VISIBLE);
                        mScaleList.get(7).setText(mLists.get(p).getName());
                        mScaleList.get(7).requestFocus();
                        Prefs.commitStr(INDEX + 8, id);

                        break;
                    case 8:
                        mScaleList.get(8).setVisibility(View.VISIBLE);
                        mScaleList.get(8).setText(mLists.get(p).getName());
                        mScaleList.get(8).requestFocus();
                        Prefs.commitStr(INDEX + 9, id);

                        break;
                    case 9:
                        mScaleList.get(9).setVisibility(View.VISIBLE);
                        mScaleList.get(9).setText(mLists.get(p).getName());
                        mScaleList.get(9).requestFocus();
                        Prefs.commitStr(INDEX + 10, id);

                        break;
                    case 10:
                        mScaleList.get(10).setVisibility(View.VISIBLE);
                        mScaleList.get(10).setText(mLists.get(p).getName());
                        mScaleList.get(10).requestFocus();
                        Prefs.commitStr(INDEX + 11, id);

                        break;
                    case 11:
                        mScaleList.get(11).setVisibility(View.VISIBLE);
                        mScaleList.get(11).setText(mLists.get(p).getName());
                        mScaleList.get(11).requestFocus();
                        Prefs.commitStr(INDEX + 12, id);

                        break;
                    case 12:
                        mScaleList.get(12).setVisibility(View.VISIBLE);
                        mScaleList.get(12).setText(mLists.get(p).getName());
                        mScaleList.get(12).requestFocus();
                        Prefs.commitStr(INDEX + 13, id);

                        break;
                }
                String enterpriseId = Prefs.getStr("enterprise_id", "");
                Log.e(TAG, "ID\uff1a" + mLists.get(p).getId() + " enterpriseID:" + enterpriseId);

                // The ids are recorded so the paging buttons can request further pages of this
                // department.
                if (rhRequest != null) {
                    currentEnterpriseId = enterpriseId;
                    currentDepartmentId = mLists.get(p).getId();
                    rhRequest.getDepartmentUsers(enterpriseId, mLists.get(p).getId(), true);
                }
            }
        });
        mCompanyLowerAdapter.notifyDataSetChanged();
    }

    /**
     * Shows company contacts in the given list, either department users or search results. A click
     * rebuilds sCompanyList from the checked items, refusing with a toast any whose mobile equals
     * the device id of a current participant, then posts the combined selection state for the
     * confirm bar.
     */
    private void initEmployeesDepartmentAdapter(List<CompanyContactBean> mList, RecyclerView recyclerView) {
        employeesDepartmentAdapter = new ConfControlEmployeesDepartmentAdapter(mActivity, mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(employeesDepartmentAdapter);
        employeesDepartmentAdapter.setOnItemClickListener(new ConfControlEmployeesDepartmentAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<CompanyContactBean> mList, int p, boolean b) {
                MixUtils.sCompanyList.clear();
                for (int i = 0; i < mList.size(); i++) {
                    boolean isCompanyAdd = true;
                    // Either check counts, and a contact checked for both is added once, unlike in
                    // the local adapters.
                    if (mList.get(i).isChecked() || mList.get(i).isCheckedVoLTE()) {
                        Log.d(TAG, "onItemClick: sCompanyList= " + mList.get(i).getMobile());
                        if (mDevicesBeanList != null && mDevicesBeanList.size() > 0) {
                            for (int j = 0; j < mDevicesBeanList.size(); j++) {
                                Log.d(TAG, "onItemClick:  mDevicesBeanList= " + mDevicesBeanList.get(j).getDevice_id());
                                if (mDevicesBeanList.get(j).getDevice_id().equals(mList.get(i).getMobile()) ) {
                                    Log.d(TAG, "onItemClick: isCompanyAdd= " + false);
                                    isCompanyAdd = false;
                                    break;
                                }
                            }
                        }
                        if(isCompanyAdd)
                            MixUtils.sCompanyList.add(mList.get(i));
                        else {
                            ToastUtils.ToastError(getActivity(), getString(R.string.conference_activity_participantmeeting));
                        }

                    }
                }
                if(MixUtils.sCompanyList.size() + MixUtils.sLocalList.size() > 0) {
                    EventBus.getDefault().post(new MessageBean(true));
                } else
                    EventBus.getDefault().post(new MessageBean(false));
                Log.e(TAG, "onItemClick: sCompanyList= " + MixUtils.sCompanyList.size() + " sLocalList= " + MixUtils.sLocalList.size());
            }
        });
        employeesDepartmentAdapter.notifyDataSetChanged();
    }


    /**
     * Each search response starts from two new empty lists; the old ones are cleared first.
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
     * Arguments in order: company title, third-party section and its list, company result list,
     * no-result label.
     */
    private void setSearchStatus(int have, int third, int search, int nothing) {
        ll_title_company.setVisibility(have);
        ll_thirdparty.setVisibility(third);
        rv_thirdparty_search.setVisibility(third);
        rv_contacts_search.setVisibility(search);
        tv_company_nothing.setVisibility(nothing);
    }

    /**
     * Searches the local contacts for the given text.
     */
    public void getRequestInfo(String search) {
        // Posts the search parameters to the address-book endpoint; on a response both local
        // search lists are dropped before LoadData(JSONObject) rebuilds them, and errors are
        // ignored.
        JSONObject map = HttpParams.search_history(search);
        try {
            JSONObject jsonRequest = new JSONObject(map.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonRequest,

                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            Log.d("LOOK_CONTACTS", jsonObject.toString());
                            if (mLocalSearchList != null) {
                                mLocalSearchList = null;
                            }
                            if (mTempLocalSearchList != null) {
                                mTempLocalSearchList = null;
                            }
                            LoadData(jsonObject);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the address book into the main local list, the whole book when search is empty;
     * isfrist decides how LoadData shows the edit button, and errors are ignored.
     */
    public void getRequestInfo(String search, final boolean isfrist) {
        JSONObject map = HttpParams.search_history(search);
        try {
            JSONObject jsonRequest = new JSONObject(map.toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.POST, API.IP + "/api/v1/simplebook/contacts/", jsonRequest,

                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            Log.d("TAG", jsonObject.toString());
                            // On status "0", the value LoadData parses, the old list is dropped
                            // before LoadData builds a new one.
                            if (mList != null && HttpParams.getJSONString(jsonObject.toString()).equals("0")) {
                                mList = null;
                            }
                            LoadData(jsonObject, isfrist);
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });
            MyApp.getInstance().getRequest().add(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses field v into mList when the status is "0". An empty book leaves edit mode and hides
     * the edit button; otherwise the button ends up visible in both isfrist branches. Entries
     * without bw get 64 and no call flags; entries with bw also read the optional enable-hd and
     * enable-volte. For any other status mList stays as it was and is shown again.
     */
    private void LoadData(JSONObject jsonObject, boolean isfrist) {
        String rest_sts = HttpParams.getJSONString(jsonObject.toString());
        if (rest_sts.equals("0")) {
            try {
                JSONArray value_array = jsonObject.getJSONArray("v");
                mList = new ArrayList<>();
                if (value_array.length() == 0) {
                    bt_mix_edit.setText(getString(R.string.main_contacts_edit));
                    isClickEdit = false;
                    bt_mix_edit.setVisibility(View.GONE);
                } else {
                    if (isfrist) {
                        bt_mix_edit.setVisibility(View.VISIBLE);
                    } else {
                        if (bt_mix_edit.getVisibility() == View.GONE)
                            bt_mix_edit.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < value_array.length(); i++) {
                        JSONObject jsonObjectV = value_array.getJSONObject(i);

                        LocalContactBean mLocalListBean = new LocalContactBean();
                        if (!jsonObjectV.has("bw")) {
                            mLocalListBean.setBw(64);
                            mLocalListBean.setName(jsonObjectV.getString("name"));
                            List<String> mTag = new ArrayList<>();
                            JSONArray jsonArray = jsonObjectV.getJSONArray("tags");
                            for (int m = 0; m < jsonArray.length(); m++) {
                                mTag.add(jsonArray.getString(m));
                            }
                            mLocalListBean.setTags(mTag);
                            // The uri is stored after CloudConferenceUtils.removeStr, while the
                            // protocol is derived from the unmodified uri.
                            mLocalListBean.setUri(CloudConferenceUtils.removeStr(jsonObjectV.getString("uri")));
                            mLocalListBean.setOid(jsonObjectV.getString("oid"));
                            mLocalListBean.setPro(CloudConferenceUtils.savePro(jsonObjectV.getString("uri")));

                        } else {
                            mLocalListBean.setBw(jsonObjectV.getInt("bw"));
                            mLocalListBean.setName(jsonObjectV.getString("name"));
                            List<String> mTag = new ArrayList<>();
                            JSONArray jsonArray = jsonObjectV.getJSONArray("tags");
                            for (int m = 0; m < jsonArray.length(); m++) {
                                mTag.add(jsonArray.getString(m));
                            }
                            mLocalListBean.setTags(mTag);
                            mLocalListBean.setUri(CloudConferenceUtils.removeStr(jsonObjectV.getString("uri")));
                            mLocalListBean.setOid(jsonObjectV.getString("oid"));
                            mLocalListBean.setPro(CloudConferenceUtils.savePro(jsonObjectV.getString("uri")));
                            if (jsonObjectV.has("enable-hd")) {
                                mLocalListBean.setEnable_hd(jsonObjectV.getBoolean("enable-hd"));
                            }
                            if (jsonObjectV.has("enable-volte")) {
                                mLocalListBean.setEnable_volte(jsonObjectV.getBoolean("enable-volte"));
                            }
                        }
                        mList.add(mLocalListBean);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // A JSONException midway leaves the entries parsed so far in mList, and those are shown.
        initAdapter(mList);
    }


    /**
     * Binds the main local list in the current edit mode. An item click rebuilds sLocalList from
     * items with either flag, refusing those whose uri matches a participant's device id; an icon
     * click opens the edit dialog (true) or the delete dialog (false), both of which call back
     * into this fragment.
     */
    private void initAdapter(final List<LocalContactBean> mList) {
        mAdapter = new ConfControlLocalContactsAdapter(mActivity, mList);
        ll_recyclerView_local.setLayoutManager(new LinearLayoutManager(getActivity()));
        ll_recyclerView_local.setAdapter(mAdapter);
        mAdapter.clickListener(isClickEdit);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new ConfControlLocalContactsAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(List<LocalContactBean> mList, int i, boolean b) {
                MixUtils.sLocalList.clear();
                for (int m = 0; m < mList.size(); m++) {
                    boolean isLocalAdd = true;
                    if (mList.get(m).isEnable_hd() || mList.get(m).isEnable_volte()) {
                        for (int j = 0; j < mDevicesBeanList.size(); j++) {
                            Log.d(TAG, "onItemClick:  mDevicesBeanList= " + mDevicesBeanList.get(j).getDevice_id());
                            if (mDevicesBeanList.get(j).getDevice_id().equals(mList.get(m).getUri()) ) {
                                Log.d(TAG, "onItemClick: isLocalAdd= " + false);
                                isLocalAdd = false;
                                break;
                            }
                        }
                        if(isLocalAdd)
                            MixUtils.sLocalList.add(mList.get(m));
                        else {
                            ToastUtils.ToastError(getActivity(), getString(R.string.conference_activity_participantmeeting));
                        }
                    }
                }
                if(MixUtils.sCompanyList.size() + MixUtils.sLocalList.size() > 0) {
                    EventBus.getDefault().post(new MessageBean(true));
                } else
                    EventBus.getDefault().post(new MessageBean(false));
                Log.e(TAG, "onItemClick: sLocalList= " + MixUtils.sLocalList.size() + " sCompanyList= " + MixUtils.sCompanyList.size());
            }
        });
        mAdapter.setOnIvClickListener(new ConfControlLocalContactsAdapter.MyIvClickListener() {
            @Override
            public void onIvClick(List<LocalContactBean> mList, int p, boolean b) {
                 Log.i(TAG, "mAdapter.onIvClick: uri = " + mList.get(p).getUri() + " bw = "  + mList.get(p).getBw() +" pro = " + mList.get(p).getPro());
                if (b) {
                    String mPro = mList.get(p).getPro();
                    // An empty protocol is shown as "sip", and the speed is converted from bw with
                    // MixUtils.initSpeed.
                    if (mPro.isEmpty())
                        mPro = "sip";
                    EditContactsDialog.showDialog(mActivity, mList.get(p).getOid(),
                            mList.get(p).getName(), mList.get(p).getUri(), MixUtils.initSpeed(mList.get(p).getBw()), mPro, FragmentConferenceControl.this);
                } else {
                    DelContactsDialog.showDialog(mActivity, mList.get(p).getOid(), FragmentConferenceControl.this);
                }
            }
        });
    }


    /**
     * Parses address-book hits into the full list and a short list of copies. Two or more hits
     * show the first two with the more button, one hit shows it alone, and none shows the
     * no-result label. The copies keep only enable_hd, enable_volte, name and uri, not bw, oid,
     * tags or protocol.
     */
    private void LoadData(JSONObject mJson) {
        String rest_sts = HttpParams.getJSONString(mJson.toString());
        if (rest_sts.equals("0")) {
            try {
                JSONArray value_array = mJson.getJSONArray("v");
                mLocalSearchList = new ArrayList<>();
                mTempLocalSearchList = new ArrayList<>();

                int length = value_array.length();
                Log.e(TAG, "LoadData: Length>>" + length);
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObjectV = value_array.getJSONObject(i);
                    LocalContactBean mLocalBean = new LocalContactBean();
                    if (!jsonObjectV.has("bw")) {
                        mLocalBean.setBw(64);
                        mLocalBean.setName(jsonObjectV.getString("name"));
                        List<String> mTag = new ArrayList<>();
                        JSONArray jsonArray = jsonObjectV.getJSONArray("tags");
                        for (int m = 0; m < jsonArray.length(); m++) {
                            mTag.add(jsonArray.getString(m));
                        }
                        mLocalBean.setTags(mTag);
                        mLocalBean.setUri(CloudConferenceUtils.removeStr(jsonObjectV.getString("uri")));
                        mLocalBean.setOid(jsonObjectV.getString("oid"));
                        mLocalBean.setPro(CloudConferenceUtils.savePro(jsonObjectV.getString("uri")));
                    } else {
                        mLocalBean.setBw(jsonObjectV.getInt("bw"));
                        mLocalBean.setName(jsonObjectV.getString("name"));
                        List<String> mTag = new ArrayList<>();
                        JSONArray jsonArray = jsonObjectV.getJSONArray("tags");
                        for (int m = 0; m < jsonArray.length(); m++) {
                            mTag.add(jsonArray.getString(m));
                        }
                        mLocalBean.setTags(mTag);
                        mLocalBean.setUri(CloudConferenceUtils.removeStr(jsonObjectV.getString("uri")));
                        mLocalBean.setOid(jsonObjectV.getString("oid"));
                        mLocalBean.setPro(CloudConferenceUtils.savePro(jsonObjectV.getString("uri")));
                        if (jsonObjectV.has("enable-hd")) {
                            mLocalBean.setEnable_hd(jsonObjectV.getBoolean("enable-hd"));
                        }
                        if (jsonObjectV.has("enable-volte")) {
                            mLocalBean.setEnable_volte(jsonObjectV.getBoolean("enable-volte"));
                        }
                    }
                    mLocalSearchList.add(mLocalBean);
                }

                // Unlike the company search, the more button shows at two hits, even though both
                // are already listed.
                if (mLocalSearchList.size() >= 2) {
                    ll_local_more.setVisibility(View.VISIBLE);
                    ll_local.setVisibility(View.VISIBLE);
                    rv_local_search.setVisibility(View.VISIBLE);
                    tv_local_nothing.setVisibility(View.GONE);

                    for (int i = 0; i < mLocalSearchList.size(); i++) {
                        if (1 >= i) {
                            LocalContactBean mContactBean = new LocalContactBean();
                            mContactBean.setEnable_hd(mLocalSearchList.get(i).isEnable_hd());
                            mContactBean.setEnable_volte(mLocalSearchList.get(i).isEnable_volte());
                            mContactBean.setName(mLocalSearchList.get(i).getName());
                            mContactBean.setUri(mLocalSearchList.get(i).getUri());
                            mTempLocalSearchList.add(mContactBean);
                        }
                    }
                } else if (mLocalSearchList.size() >= 1) {
                    ll_local_more.setVisibility(View.GONE);
                    ll_local.setVisibility(View.VISIBLE);
                    rv_local_search.setVisibility(View.VISIBLE);
                    tv_local_nothing.setVisibility(View.GONE);

                    for (int i = 0; i < mLocalSearchList.size(); i++) {
                        if (0 >= i) {
                            LocalContactBean mContactBean = new LocalContactBean();
                            mContactBean.setEnable_hd(mLocalSearchList.get(i).isEnable_hd());
                            mContactBean.setEnable_volte(mLocalSearchList.get(i).isEnable_volte());
                            mContactBean.setName(mLocalSearchList.get(i).getName());
                            mContactBean.setUri(mLocalSearchList.get(i).getUri());
                            mTempLocalSearchList.add(mContactBean);
                        }
                    }
                } else {
                    ll_local.setVisibility(View.VISIBLE);
                    rv_local_search.setVisibility(View.GONE);
                    ll_local_more.setVisibility(View.GONE);
                    tv_local_nothing.setVisibility(View.VISIBLE);
                    // No hits: the short list is the same empty list.
                    mTempLocalSearchList = mLocalSearchList;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For a status other than "0" the short list is still null from the response listener, so
        // the adapter is built with null.
        initLocalAdapter(mTempLocalSearchList);
    }

    /**
     * select current image type.
     */
    void selectImageType() {
        // Restores the mode marks from meeting info; both the layout and the screen type must be
        // non-empty. "scroll" marks 6 or 5 and clicks the polling switch; "speaker" selects the
        // speaker page without a click, so no device request goes out; "static" and "voice" mark 3
        // or 2 and click the fixed switch; any other type clicks fixed.
        if (meetingScreenSettingRestore != null && !TextUtils.isEmpty(meetingScreenSettingRestore.getImage_type()) && !TextUtils.isEmpty(meetingScreenSettingRestore.getMeeting_screentype())) {
            Log.d(TAG, "selectImageType() called: " + meetingScreenSettingRestore.toString());
            switch (meetingScreenSettingRestore.getMeeting_screentype()) {
                case "scroll":
                    switch (meetingScreenSettingRestore.getImage_type()) {
                        case "Nine":
                            setBackgroundResource(6);
                            break;
                        case "SixL":
                            setBackgroundResource(5);
                            break;
                    }
                    // performClick runs onClick, which posts message 9 to select the polling page.
                    ll_switch_carousel_mode.performClick();
                    break;
                case "speaker":
                    setSelectedStatus(ll_switch_lecturer_mode);
                    setBackgroundResource(7);
                    break;
                case "static":
                case "voice":
                    switch (meetingScreenSettingRestore.getImage_type()) {
                        case "Nine":
                            setBackgroundResource(3);
                            ll_switch_fixed_mode.performClick();
                            break;
                        case "SixL":
                            setBackgroundResource(2);
                            ll_switch_fixed_mode.performClick();
                            break;
                        default:
                            ll_switch_fixed_mode.performClick();
                            break;
                    }
                    break;
                default:
                    ll_switch_fixed_mode.performClick();
                    break;
            }
            // The listener is detached while the toggle is set to match "voice", so restoring it
            // neither stores the preference nor re-sends the layout through position 6.
            tb_voice_mode.setOnCheckedChangeListener(null);
            tb_voice_mode.setChecked(TextUtils.equals(meetingScreenSettingRestore.getMeeting_screentype(), "voice"));
            tb_voice_mode.setOnCheckedChangeListener(voiceCheckedChangeListener);
        }
    }

    /**
     * Opens the mode page that matches the stored setting; without a complete setting it only
     * focuses the fixed switch. Unlike selectImageType it leaves the icons alone.
     */
    void showScreenTypeSelect() {
        if (null == meetingScreenSettingRestore || TextUtils.isEmpty(meetingScreenSettingRestore.getImage_type()) || TextUtils.isEmpty(meetingScreenSettingRestore.getMeeting_screentype())) {
            ll_switch_fixed_mode.requestFocus();
        } else {
            switch (meetingScreenSettingRestore.getMeeting_screentype()) {
                case "scroll":
                    ll_switch_carousel_mode.performClick();
                    break;
                case "speaker":
                    setSelectedStatus(ll_switch_lecturer_mode);
                    break;
                case "static":
                case "voice":
                default:
                    ll_switch_fixed_mode.performClick();
                    break;
            }
        }
    }

    /**
     * Varargs helpers that attach this fragment as listener to each view given.
     */
    private void setOnClickListener(View... v) {
        for (View view : v) {
            view.setOnClickListener(this);
        }
    }

    private void setOnFocusChangeListener(View... v) {
        for (View view : v) {
            view.setOnFocusChangeListener(this);
        }
    }

    /**
     * Fetches the call preferences: call-rate sets Speed through MixUtils.initSpeed, and
     * call-protocol sets Pro when it is "sip", "h323" or "auto" and otherwise leaves it. The
     * response is only used when MixUtils.isEquals accepts it.
     */
    private void getChooseRequest() {
        JsonObjectRequest jsonObjectRequests = new JsonObjectRequest(com.android.volley.Request.Method.GET, API.IP + "/api/v1/preferences/call/get/0/", null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        Log.i(TAG, "GET_CALLCHOOSE:" + jsonObject.toString());
                        if (MixUtils.isEquals(jsonObject)) {
                            try {
                                JSONArray array = jsonObject.getJSONArray("v");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    String k = object.getString("k");
                                    if (k.equals("call-rate")) {
                                        Speed = MixUtils.initSpeed(object.getInt("v"));
                                    } else if (k.equals("call-protocol")) {
                                        String v = object.getString("v");
                                        switch (v) {
                                            case "sip":
                                                Pro = "sip";
                                                break;
                                            case "h323":
                                                Pro = "h323";
                                                break;
                                            case "auto":
                                                Pro = "auto";
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.e(TAG, volleyError.toString());
                    }
                }
        );

        // 500000 ms timeout, one retry, backoff multiplier 1.0.
        jsonObjectRequests.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1.0f));
        MyApp.getInstance().getRequest().add(jsonObjectRequests);
    }

    /**
     * Keeps the label in step with the bar and does not let a drag end on step 0.
     */
    private class OnSeekBarChangeListenerImp implements SeekBar.OnSeekBarChangeListener {
        /**
         * Runs for user drags and for programmatic changes such as setSeekBarValues and the snap
         * below.
         */
        @Override
        public void onProgressChanged(SeekBar seekBar, int progresss, boolean b) {
            // 移动text
            setMoveTextLayout();
            Log.e(TAG, "onProgressChanged: " + progresss);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            Log.i(TAG, "onStartTrackingTouch: " + seekBar.getProgress());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Log.i(TAG, "onStopTrackingTouch: " + seekBar.getProgress());
            // Releasing on step 0 snaps to 1, so the smallest extension picked by dragging is 15
            // minutes; the snap fires onProgressChanged, which relabels it 15min.
            if (seekBar.getProgress() == 0) {
                seekBar.setProgress(1);
            }
        }
    }

    /**
     * Delayed UI steps posted from onClick and the callbacks: 1, 2, 3, 7 and 8 repaint an entry
     * with the focus shape; 4 and 9 select the fixed or polling page and light the switch 200 ms
     * later with 11 or 12; 10 selects the speaker page and asks for online devices; 5 and 6 move
     * focus; 15 ends the tempX window. onPause removes every pending message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ll_add_meetings.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_focus_shape));
                    break;
                case 2:
                    ll_meeting_sound.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_focus_shape));
                    break;
                case 3:
                    ll_all_invite.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_focus_shape));
                    break;
                case 4:
                    currentMode = "fixed_mode";
                    setSelectedStatus(ll_switch_fixed_mode);
                    handler.sendEmptyMessageDelayed(11, 200L);
                    break;
                case 5:
                    showScreenTypeSelect();
                    break;
                case 6:
                    btn_confirm.requestFocus();
                    break;
                case 7:
                    ll_transfer_host.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_focus_shape));
                    Log.e(TAG, "handleMessage: 777");
                    break;
                case 8:
                    ll_meeting_list.setBackgroundDrawable(getResources().getDrawable(R.drawable.conference_control_focus_shape));
                    break;
                case 9:
                    currentMode = "carousel_mode";
                    setSelectedStatus(ll_switch_carousel_mode);
                    handler.sendEmptyMessageDelayed(12, 200L);
                    break;
                case 10:
                    flag = "speaker";
                    currentMode = "lecturer_mode";
                    setSelectedStatus(ll_switch_lecturer_mode);
                    // Without a meeting id the speaker switch is only lit, through message 13.
                    if (rhRequest != null && getMeetingsID() != null && !TextUtils.isEmpty(getMeetingsID().trim())) {
                        rhRequest.getMultiScreenOnlineDevices(getMeetingsID(), 9);
                    } else {
                        handler.sendEmptyMessageDelayed(13, 200L);
                    }
                    break;
                case 11:
                    ll_switch_fixed_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_focus));

                    break;
                case 12:
                    ll_switch_carousel_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_focus));
                    break;
                case 13:
                    ll_switch_lecturer_mode.setBackgroundDrawable(getResources().getDrawable(R.drawable.multi_screen_mode_focus));
                    break;
                case 15:
                    tempX = false;
                    Log.i(TAG, "handleMessage: 15");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Reacts to events broadcast with the registered action. The Packetloss service is ignored; a
     * vilinConf passthrough with state 10 refreshes participants, and states 16, 19 and 20 reload
     * meeting info; CallOptions SettingsChanged updates Pro and Speed the same way
     * getChooseRequest does. JSON errors are logged and the event is dropped.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            if (TextUtils.equals(bundle.getString("service"), "Packetloss")) {
                return;
            }
            String jsonObject = bundle.getString("jsonObject");

            try {
                JSONObject webSocketObj = new JSONObject(jsonObject);
                // Both checks read e and service with getString, so an event lacking either key
                // throws and goes straight to the catch, skipping the CallOptions check below.
                if (webSocketObj.getString("e").equals("vilinConf") && webSocketObj.getString("service").equals("passthrough")) {
                    String v = webSocketObj.getString("v");
                    Log.i(TAG, "onReceive: vStr = " + v);
                    JSONObject extendData = new JSONObject(v);
                    if (extendData.getInt("state") == 10) {
                        if (rhRequest != null)
                            rhRequest.getMeetingDevices(getMeetingsID(), 0);
                    }
                   else if (extendData.getInt("state") == 20 || extendData.getInt("state") == 16
                            || extendData.getInt("state") == 19) {
                        if (rhRequest != null)
                            rhRequest.getMeetingInfo(getMeetingsID());
                    }

                }
                if (webSocketObj.getString("e").equals("CallOptions") && webSocketObj.getString("service").equals("SettingsChanged")) {
                    JSONArray mJSONArray = webSocketObj.getJSONArray("v");
                    for (int i = 0; i < mJSONArray.length(); i++) {
                        JSONObject mSetJson = mJSONArray.getJSONObject(i);
                        if (mSetJson.getString("k").equals("call-protocol")) {
                            if (mSetJson.getString("v").equals("sip"))
                                Pro = "sip";
                            else if (mSetJson.getString("v").equals("h323"))
                                Pro = "h323";
                            else if (mSetJson.getString("v").equals("auto"))
                                Pro = "auto";
                        } else if (mSetJson.getString("k").equals("call-rate")) {
                            Speed = MixUtils.initSpeed(mSetJson.getInt("v"));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
