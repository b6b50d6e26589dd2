/*
 * Shows the details of one conference item in a panel: theme, duration, operator, meeting number,
 * password, state, bookmark flag and up to nine members, along with the action that fits the
 * user's role. update() and onResume() call initData(), which requests meeting info once the
 * account is logged in and the item has an id. parseInfo() fills the views from a successful reply
 * and chooses the action button. The host path sends a re-invite and shows a loading dialog that a
 * call event or a ten-second timer closes; the participant path dials a fixed address and sends
 * DTMF digits once the call is established.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.account.AccountManager;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.CallDial;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConfItem;
import cn.com.garvozo.gui.fragment.conferenceList.request.ConferenceState;
import cn.com.garvozo.gui.fragment.conferenceList.request.GetMeetingInfo;
import cn.com.garvozo.gui.fragment.conferenceList.request.ReInviteSubscriber;
import cn.com.garvozo.gui.fragment.conferenceList.request.SendDTMF;
import cn.com.garvozo.gui.request.common.RH.RhRequest;
import cn.com.garvozo.gui.state.MeetingStateProvider;
import com.zalmezo.device_manger.utils.Prefs;
import cn.com.garvozo.gui.utils.ToastUtils;
import cn.com.garvozo.gui.view.LoadingDialog;
import cn.com.garvozo.gui.view.ScaleLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose views and member grid are rebuilt for each ConfItem passed to update(). It is
 * built through newInstance, so the first item travels in the arguments bundle.
 */
public class PanelConferenceInfo extends BaseFragment {

    /**
     * Cap on the cells the member grid shows. getItemCount returns the smaller of this and the
     * list size, so a meeting with 12 members shows 9 cells, three full rows of the three-column
     * grid.
     */
    private static final int MAX_DISPLAY_MEMBER_SIZE = 9;
    /**
     * Argument key under which newInstance stores the ConfItem and onCreate reads it back.
     */
    static final String TAG_MEETING_ID = "meeting_id";

    /**
     * View-type codes for MemberAdapter. getItemViewType returns TYPE_MEMBER for every position,
     * so onCreateViewHolder builds the add-member holder only when asked for TYPE_MEMBER_MORE.
     */
    static final int TYPE_MEMBER_MORE = 0;
    static final int TYPE_MEMBER = 1;

    /**
     * The item currently shown. update() replaces it, and the info callback compares it by
     * reference to drop replies meant for an earlier item.
     */
    ConfItem confItem;
    /**
     * Members from the last successful info reply. clearUI empties it, parseInfo refills it, and
     * MemberAdapter reads it by position.
     */
    ArrayList<GetMeetingInfo.GetMeetingInfoResponse.Member> membersList = new ArrayList<>();
    RecyclerView membersView;
    MemberAdapter mAdapter;
    RecyclerView.LayoutManager layoutManager;
    private ScaleLayout mbtnAction;
    private ScaleLayout btnShowMembers;
    private ScaleLayout bt_selected;
    private TextView tvConfTheme;
    private TextView tvConfDate;
    private TextView tvConfCreator;
    private TextView tvConfID;
    private TextView tvConfPsd;
    private TextView tvConfState;
    private ImageView ivConfState;
    private LinearLayout llConfState;
    private ImageView ivCollect;
    /**
     * Last successful reply, kept so that enterConf and getInMeetingAsHost can act on it later
     * when the button is clicked.
     */
    private GetMeetingInfo.GetMeetingInfoResponse meetingInfoResponse;
    private OnStateChangeListener onStateChangeListener;
    /**
     * Created lazily in initData. The bookmark button that uses it becomes visible only in
     * parseInfo, which runs after initData has created it.
     */
    private RhRequest rhRequest;

    /**
     * Stores the item as a Serializable argument so it is kept with the fragment arguments;
     * onCreate reads it back under TAG_MEETING_ID.
     */
    public static PanelConferenceInfo newInstance(ConfItem confItem) {
        PanelConferenceInfo fragment = new PanelConferenceInfo();
        Bundle args = new Bundle();
        args.putSerializable(TAG_MEETING_ID, confItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the member-list and relaunch requests. It may stay null, and both click handlers
     * check for that before calling it.
     */
    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance. confItem then stays
        // null until update() supplies one, and initData returns early in the meantime.
        if (getArguments() != null) {
            confItem = (ConfItem) getArguments().getSerializable(TAG_MEETING_ID);
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_conference_info, null);
        // Ties the fragment-wide event receiver to view creation; onDestroy unregisters it from
        // the activity.
        RegisterReceiver();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        membersView = view.findViewById(R.id.rv_member);
        mbtnAction = view.findViewById(R.id.bt_action_meeting);
        btnShowMembers = view.findViewById(R.id.bt_show_members);
        bt_selected = view.findViewById(R.id.bt_selected);
        // Toggles the bookmark for the shown item. It asks the server for the opposite of the
        // current flag and, on success, flips the local flag and reruns update(), which blanks the
        // panel and reloads info so the label and star follow. On error only a stack trace is
        // printed and the flag is left unchanged.
        bt_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: bt_selected");
                if (confItem != null) {
                    Log.i(TAG, "id: " + confItem.getId() + ", collect: " + !confItem.isCollected() );
                    rhRequest.CollectMeeting(confItem.getId(), !confItem.isCollected(), new RhRequest.OnConferenceInfoListener() {
                        @Override
                        public void onConferenceInfoChange(JSONObject jsonObject) {
                            confItem.setCollected(!confItem.isCollected());
                            update(confItem);
                        }

                        @Override
                        public void onErrorConferenceInfoChange(boolean checked, Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }
        });

        // Three-column grid. SpaceItem gives each cell 12 px on the left and right and 20 px on
        // top, with no bottom gap.
        layoutManager = new GridLayoutManager(getContext(), 3);
        membersView.setLayoutManager(layoutManager);
        membersView.addItemDecoration(new SpaceItem(12, 20, 12, 0));

        mAdapter = new MemberAdapter();
        membersView.setAdapter(mAdapter);
        tvConfTheme = view.findViewById(R.id.tv_conf_theme);
        tvConfDate = view.findViewById(R.id.tv_conf_date);
        tvConfCreator = view.findViewById(R.id.tv_conf_creator);
        tvConfID = view.findViewById(R.id.tv_conf_id);
        tvConfPsd = view.findViewById(R.id.tv_conf_psd);
        tvConfState = view.findViewById(R.id.tv_conf_state);
        // Placeholder state text shown before any reply; parseInfo overwrites it for every status.
        tvConfState.setText(MyApp.get().getString(R.string.main_conferencelist_notstarted));
        ivConfState = view.findViewById(R.id.iv_conf_state);
        llConfState = view.findViewById(R.id.ll_state);
        ivCollect = view.findViewById(R.id.iv_collect);
        // Starts the panel blank with its buttons hidden. The views are filled only when a
        // successful reply reaches parseInfo.
        clearUI();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the panel is shown again, focus returns to the action button if parseInfo left it
        // visible.
        if (!hidden){
            if (mbtnAction.getVisibility() == View.VISIBLE) {
                mbtnAction.requestFocus();
            }
        }
    }

    /**
     * A null item is ignored and the current content stays. Otherwise the new item is stored
     * before the request, so a reply still pending for the previous item fails the reference check
     * in getMeetingInfo.
     */
    public void update(ConfItem confItem) {
        if (confItem == null) {
            return;
        }
        this.confItem = confItem;
        clearUI();
        initData();
    }

    /**
     * Hides every action and the state row, removes the show-members click handler and empties the
     * grid. Nothing from the previous item stays clickable while the new request is pending.
     */
    private void clearUI() {
        tvConfTheme.setText("");
        tvConfDate.setText("");
        tvConfCreator.setText("");
        tvConfID.setText("");
        tvConfPsd.setText("");

        mbtnAction.setVisibility(View.INVISIBLE);
        btnShowMembers.setVisibility(View.INVISIBLE);
        llConfState.setVisibility(View.INVISIBLE);
        ivCollect.setVisibility(View.INVISIBLE);
        bt_selected.setVisibility(View.INVISIBLE);
        btnShowMembers.setOnClickListener(null);
        btnShowMembers.requestFocus();
        membersList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Holds the id and name text views of one member cell.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder{
        public TextView mTvId;
        public TextView mTvName;

        public MemberViewHolder(View itemView) {
            super(itemView);
            mTvId = itemView.findViewById(R.id.tv_id);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Holder for the add-member cell; bindAddMember puts no data into it.
     */
    class AddMemberHolder extends RecyclerView.ViewHolder{
        public AddMemberHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Binds membersList into the grid. It reads the outer fragment's list directly, so any change
     * to that list must be followed by notifyDataSetChanged, as clearUI and parseInfo do.
     */
    class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_MEMBER_MORE) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_member, parent, false);
                return new AddMemberHolder(view);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false);
            return new MemberViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_MEMBER:
                    bindMember((MemberViewHolder) holder, position);
                    break;
                case TYPE_MEMBER_MORE:
                    bindAddMember((AddMemberHolder) holder, position);
                    break;
            }
        }

        void bindMember(MemberViewHolder viewHolder, int position) {
            GetMeetingInfo.GetMeetingInfoResponse.Member member = membersList.get(position);
            // A null entry in the list is drawn as "-" for both id and name rather than failing.
            if (member != null) {
                viewHolder.mTvId.setText(member.getDevice_id());
                viewHolder.mTvName.setText(member.getDevice_name());
            } else {
                viewHolder.mTvId.setText("-");
                viewHolder.mTvName.setText("-");
            }
        }

        void bindAddMember(AddMemberHolder viewHolder, int position) {

        }

        @Override
        public int getItemCount() {
            // Returns min(size, 9). Four members give 4 cells and fifteen give 9, so positions
            // past 8 are never bound and bindMember's get() stays in range.
            return membersList.size() < MAX_DISPLAY_MEMBER_SIZE ? membersList.size() : MAX_DISPLAY_MEMBER_SIZE;
        }

        @Override
        public int getItemViewType(int position) {
            return TYPE_MEMBER;
        }
    }

    /**
     * Gives every cell the same fixed offsets, in pixels, whatever its position.
     */
    class SpaceItem extends RecyclerView.ItemDecoration{
        int left, top, right, bottom;
        public SpaceItem(int l, int t, int r, int b) {
            this.left = l;
            this.top = t;
            this.right = r;
            this.bottom = b;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.left=left;
            outRect.top=top;
            outRect.right=right;
            outRect.bottom=bottom;
        }
    }

    /**
     * Called from update() and onResume(). It returns silently when no one is logged in or the
     * item has no id, so the panel stays as clearUI left it.
     */
    @Override
    public void initData() {
        Log.i(TAG, "initData: isLogin = " + AccountManager.getInstance().isLogin());
        if (!AccountManager.getInstance().isLogin()) {
            return;
        }
        if (confItem == null || TextUtils.isEmpty(confItem.getId())) {
            return;
        }
        if (rhRequest == null) {
            rhRequest = new RhRequest();
        }
        // false means the reply only refreshes the display; entering is triggered from the action
        // button instead.
        getMeetingInfo(false);
    }

    /**
     * Fixed dial target used by getInMeetingAsParticipate.
     */
    private static final String CALL_URL = "sip:+86000000";
    /**
     * Digits sent after the participant's call is established, one per second: index 0 after 1 s
     * and index 1 after 2 s.
     */
    private static final String[] DTMF = {"1", "1"};
    /**
     * Requests meeting info for the current item. A successful reply for that same item goes to
     * parseInfo, and then to enterConf when enterConf is true. Null and failed replies are routed
     * to onErrorResponse, which only logs; an expired token shows the login-invalid toast instead.
     */
    private void getMeetingInfo(final boolean enterConf) {
        // Captures the item at request time; the callback compares this reference with confItem.
        final ConfItem item = confItem;
        new GetMeetingInfo("0", confItem.getId()).request(new BaseRequestListener<GetMeetingInfo.GetMeetingInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(GetMeetingInfo.GetMeetingInfoResponse getMeetingInfoResponse) {
                Log.d(TAG, "onResponse() called with: getMeetingInfoResponse = [" + getMeetingInfoResponse + "]");
                // A response for an item that update() has since replaced, or one that arrives
                // after the panel has left its screen, is ignored.
                if (item != confItem || !isAdded()) {
                    return;
                }
                if (getMeetingInfoResponse == null) {
                    onErrorResponse(new VolleyError("network error"));
                    return;
                }
                if (!getMeetingInfoResponse.isSuccess()) {
                    if (getMeetingInfoResponse.isTokenFail()) {
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_logininvalid));
                        return;
                    }
                    onErrorResponse(new VolleyError(getMeetingInfoResponse.getMsg()));
                    return;
                }
                parseInfo(getMeetingInfoResponse);
                if (enterConf) {
                    enterConf();
                }
            }
        });
    }

    /**
     * Checks in order: a stored reply with data, a status that is neither ENDED nor WAITING, and a
     * non-empty account mobile. Each failed check returns, with a toast for the two status cases.
     */
    private void enterConf() {
        if (meetingInfoResponse == null || meetingInfoResponse.getData() == null) {
            return;
        }
        if (meetingInfoResponse.getData().getMeetingStatus() == ConferenceState.ENDED) {
            ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.main_conferencelist_hasended));
            return;
        }
        if (meetingInfoResponse.getData().getMeetingStatus() == ConferenceState.WAITING) { //未开会
            ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.main_conferencelist_notbegun));
            return;
        }

        String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
        if (TextUtils.isEmpty(mobile)) return;

        // Refuses to enter when a meeting is already in progress under a different number,
        // comparing the running meeting number with meeting_id_return.
        if (MeetingStateProvider.getInstance().getValue().isInMeeting() && !TextUtils.equals(MeetingStateProvider.getInstance().getValue().getmMeetingNum(), meetingInfoResponse.getData().getMeeting_id_return())) {
            ToastUtils.ToastNormal(getContext(), MyApp.get().getString(R.string.main_conferencelist_session));
        }else {
            // The host id may carry a leading zero. A host id "0123" matches mobile "123" through
            // the second comparison.
            boolean isHosr = TextUtils.equals(meetingInfoResponse.getData().getMeeting_host_id(), mobile) || TextUtils.equals(meetingInfoResponse.getData().getMeeting_host_id(), "0" + mobile);
            Log.i(TAG, "enterConf: " + isHosr + "//MeetingID:" + meetingInfoResponse.getData().getMeeting_id());
            if (isHosr) {//是主持人，直接入会
                // The host path also records END_MEETING as false and the meeting id in Prefs,
                // then shows the loading dialog, which an event or the ten-second timer closes.
                getInMeetingAsHost();
                Prefs.commitBool("END_MEETING", false);
                Prefs.commitStr("meeting_id",meetingInfoResponse.getData().getMeeting_id());
                showLoading();
            } else {//不是主持人，需要判断是否是参与人
                getInMeetingAsParticipate();
            }
        }
    }

    /**
     * Posts one DTMF request (idx+1) seconds later. With idx 0 and 1, the two digits go out at 1 s
     * and 2 s, in order. new Handler() binds to the calling thread's Looper; here the caller is a
     * broadcast receiver, which runs on the main thread.
     */
    void sendDTMF(final String value, int idx) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject object = new JSONObject();
                try {
                    object.put("key", value);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The body is {"key": value}; the reply and any error are only logged.
                new SendDTMF(object.toString(), new Response.Listener<SendDTMF.Response>() {
                    @Override
                    public void onResponse(SendDTMF.Response response) {
                        Log.d(TAG, "onResponse() called with: response = [" + response + "]");
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
                    }
                }).request();
            }
        }, (idx+1)*1000);
    }

    /**
     * Fills the views from a successful reply and chooses the action button. RUNNING shows Enter
     * for the host, WAITING shows no button, and every other status shows Relaunch for the
     * operator. getData() is used without a null check; getMeetingInfo passes only replies that
     * reported success.
     */
    private void parseInfo(final GetMeetingInfo.GetMeetingInfoResponse getMeetingInfoResponse) {
        meetingInfoResponse = getMeetingInfoResponse;
        tvConfTheme.setText(getMeetingInfoResponse.getData().getMeeting_theme());
        tvConfDate.setText(getMeetingInfoResponse.getData().getMeeting_duration());
        tvConfCreator.setText(getMeetingInfoResponse.getData().getOperator_id());
        tvConfID.setText(getMeetingInfoResponse.getData().getMeeting_id_return());
        tvConfPsd.setText(getMeetingInfoResponse.getData().getMeeting_password());
        // The star follows the local item's collected flag, not the reply.
        ivCollect.setVisibility((confItem != null && confItem.isCollected())? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        btnShowMembers.setVisibility(View.VISIBLE);
        btnShowMembers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStateChangeListener != null && confItem != null) {
                    onStateChangeListener.showMemberList(confItem.getId());
                }
            }
        });

        String mobile = AccountManager.getInstance().getAccountInfo().getMobile();
        String hostid = getMeetingInfoResponse.getData().getMeeting_host_id();
        String operator_id = getMeetingInfoResponse.getData().getOperator_id();
        Log.i(TAG, "parseInfo: mobile>> " + mobile + " host_id>> " + hostid + " Operator_id>> " + operator_id);
        // A null mobile becomes "" so the role comparisons below run on a string.
        if (TextUtils.isEmpty(mobile)) {
            mobile = "";
        }
        // A role matches either the bare mobile or the mobile with a leading "0". Host decides the
        // Enter button and operator decides the Relaunch button.
        boolean isHost = TextUtils.equals(hostid, mobile) || TextUtils.equals(hostid, "0" + mobile);
        boolean isOperator = TextUtils.equals(operator_id, mobile) || TextUtils.equals(operator_id, "0" + mobile);
        Log.i(TAG, "parseInfo: isHost>> " + isHost + " isOperator>> " + isOperator);

        // The default branch covers every status other than WAITING and RUNNING, ENDED included.
        switch (getMeetingInfoResponse.getData().getMeetingStatus()){
            case WAITING:
                tvConfState.setText(MyApp.get().getString(R.string.main_conferencelist_notstarted));
                tvConfState.setTextColor(getResources().getColor(R.color.color_0881f3));
                ivConfState.setImageResource(R.drawable.point_color_0881f3);
                break;
            case RUNNING:
                tvConfState.setText(MyApp.get().getString(R.string.main_conferencelist_processing));
                tvConfState.setTextColor(getResources().getColor(R.color.color_0bb35f));
                ivConfState.setImageResource(R.drawable.point_color_0bb35f);
                if(isHost){
                    mbtnAction.setVisibility(View.VISIBLE);
                    mbtnAction.setText(MyApp.get().getString(R.string.main_conferencelist_entermeeting));
                    mbtnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enterConf();
                        }
                    });
                    // Focus moves only while the panel is visible; onHiddenChanged moves it to the
                    // button later otherwise.
                    if (isVisible()) {
                        mbtnAction.requestFocus();
                    }
                }else{
                    mbtnAction.setVisibility(View.INVISIBLE);
                }
                break;
                default:
                    tvConfState.setText(MyApp.get().getString(R.string.main_conferencelist_finished));
                    tvConfState.setTextColor(getResources().getColor(R.color.color_989898));
                    ivConfState.setImageResource(R.drawable.point_color_989898);
                    if (isOperator) {
                        mbtnAction.setVisibility(View.VISIBLE);
                        mbtnAction.setText(MyApp.get().getString(R.string.main_conferencelist_relaunch));
                        mbtnAction.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onStateChangeListener != null) {
                                    // Passes the item id so the listener can open the relaunch
                                    // flow for this meeting.
                                    onStateChangeListener.showRecreateConf(confItem.getId());
                                }
                            }
                        });
                        if (isVisible()) {
                            mbtnAction.requestFocus();
                        }
                    } else {
                        mbtnAction.setVisibility(View.INVISIBLE);
                    }
                    break;
        }
        llConfState.setVisibility(View.VISIBLE);
        // Replaces the members wholesale; the adapter still shows at most nine.
        membersList.clear();
        membersList.addAll(getMeetingInfoResponse.getData().getMeeting_memberlist());
        mAdapter.notifyDataSetChanged();

        // Without an action button, focus falls to the members button while the panel is visible.
        if (mbtnAction.getVisibility() == View.INVISIBLE) {
            if (isVisible()) {
                btnShowMembers.requestFocus();
            }
        }
        // When the server status differs from the state held by the list item, the
        // conference-state broadcast is sent.
        if (confItem != null && confItem.getState() != getMeetingInfoResponse.getData().getMeetingStatus()) {
            if (getContext() != null) {
                getContext().sendBroadcast(new Intent("com.garvozo.conf.state"));
            }
        }
        Log.i(TAG, "parseInfo: confItem.isCollected() = " + confItem.isCollected());
        // The label offers the opposite of the current flag. The button is revealed only here,
        // after a reply, so its click finds rhRequest already created.
        if(confItem.isCollected()){
            bt_selected.setText(MyApp.get().getString(R.string.main_conferencelist_unBookmark));
        }else{
            bt_selected.setText(MyApp.get().getString(R.string.main_conferencelist_Bookmark));
        }
        if (bt_selected.getVisibility() == View.INVISIBLE) {
            bt_selected.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the server to re-invite the host's device. The serial number is looked up from the host
     * id within the reply data and sent with the meeting id and a false flag. Only a reply
     * reporting failure produces a toast; network errors are logged.
     */
    private void getInMeetingAsHost() {
        if (meetingInfoResponse == null || meetingInfoResponse.getData() == null) {
            return;
        }
        Log.i(TAG, "getInMeetingAsHost() called");
        String serialNo = meetingInfoResponse.getData().getSerialNo(meetingInfoResponse.getData().getMeeting_host_id());
        new ReInviteSubscriber(serialNo, meetingInfoResponse.getData().getMeeting_id(), false).request(new BaseRequestListener<ReInviteSubscriber.ReInviteSubscriberResponse>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.i(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ReInviteSubscriber.ReInviteSubscriberResponse reInviteSubscriberResponse) {
                Log.i(TAG, "onResponse() called with: reInviteSubscriberResponse = [" + reInviteSubscriberResponse + "]");
                if (!reInviteSubscriberResponse.isSuccess()) {
                    ToastUtils.ToastError(getContext(), reInviteSubscriberResponse.getMsg());
                }
            }
        });
    }

    /**
     * Participant path: dials CALL_URL with a body of {"url": ...}. mTempReceiver is registered
     * only after the dial request succeeds, so call events arriving before that are not seen by
     * it.
     */
    private void getInMeetingAsParticipate() {
        if (meetingInfoResponse == null || meetingInfoResponse.getData() == null) {
            return;
        }
        // 参与人拨打固定会场，等待通话事件后发送DTMF
        JSONObject object = new JSONObject();
        try {
            object.put("url", CALL_URL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new CallDial(object.toString(), new Response.Listener<CallDial.Response>() {
            @Override
            public void onResponse(CallDial.Response response) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("cn.com.garvozo.c9gui.webservice.Event");
                if (getContext() != null) {
                    getContext().registerReceiver(mTempReceiver, filter);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }
        }).request();
    }

    /**
     * Watches CallCore events after a participant dial; events from other services are ignored.
     * established_call queues the DTMF digits, and established, cleared and missed calls all end
     * with the receiver unregistering itself. An empty or other event keeps it listening.
     */
    BroadcastReceiver mTempReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String json = intent.getStringExtra("jsonObject");
            String service = intent.getStringExtra("service");
            if (TextUtils.equals("CallCore", service)) {
                try {
                    String event = new JSONObject(json).optString("e");
                    if (TextUtils.isEmpty(event)) {
                        return;
                    }
                    switch (event) {
                        case "established_call":
                            for (int i = 0; i < DTMF.length; i++) {
                                String dtmf = DTMF[i];
                                sendDTMF(dtmf, i);
                            }
                            break;
                        case "cleared_call":
                        case "missed_call":
                            break;
                        // Returning here skips the unregister below, so the receiver keeps waiting
                        // for a final call event.
                        default:
                            return;
                    }
                    if (getContext() != null) {
                        getContext().unregisterReceiver(this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume() called");
        initData();
    }

    @Override
    public void onDestroy() {
        // Releases the receiver that RegisterReceiver added from initView, before super.onDestroy
        // runs.
        if (getActivity() != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
        super.onDestroy();
    }

    /**
     * Fragment-wide event receiver. Packetloss events are dropped before parsing; every other
     * payload goes to initParse, whose only effect is closing the loading dialog.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle=intent.getExtras();    //获取附加数据
            String str_service = bundle.getString("service");
            if(TextUtils.equals(str_service, "Packetloss")){
                return;
            }
            String json = bundle.getString("jsonObject");
            initParse(json);
        }
    };

    private

    void RegisterReceiver(){
        //注册广播接收器，获取通知信息
        IntentFilter myIntentFilter = new IntentFilter();
        // Same action that mTempReceiver listens on, so both receivers get each call event while a
        // participant dial is pending.
        myIntentFilter.addAction("cn.com.garvozo.c9gui.webservice.Event");     //添加到意图过滤器中
        if (getActivity() != null) {
            getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    /**
     * Message 1, queued by showLoading, closes the dialog after ten seconds if no call event has
     * closed it first.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                dismissLoading();
            }
        }
    };

    /**
     * At most one dialog exists at a time: showLoading dismisses a showing one before creating the
     * next.
     */
    private LoadingDialog loadingDialog;

    /**
     * Ignores events that carry a "state" key. It closes the dialog on CallCore setup_call_called
     * or established_call. getString throws when "e" or "service" is missing, and that exception
     * is only printed, so such events change nothing.
     */
    private void initParse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("state")){
                return;
            }

            if(object.getString("e").equals("setup_call_called")&&object.getString("service").equals("CallCore")){
                dismissLoading();
            }

            if(object.getString("e").equals("established_call")&&object.getString("service").equals("CallCore")){
                dismissLoading();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when the activity is gone or finishing, since the dialog needs a live window. Each
     * call queues its own ten-second dismiss message.
     */
    private void showLoading() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity().isDestroyed() || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.setText(MyApp.get().getString(R.string.dialog_meeting_title3));
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        Log.i(TAG, "showLoading: ");
        handler.sendEmptyMessageDelayed(1, 10000);
    }

    /**
     * Does nothing unless a dialog is showing, so the timer and both call events can each call it
     * without checking first.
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
