/*
 * Shows the connected participants of one conference space as a list, and lets the user toggle
 * each participant's receive-audio mute or mute and unmute everyone at once. A Handler-driven
 * runnable fetches the conference detail again every five seconds while the fragment is visible.
 * Each response rebuilds mParticipants, recomputes the all-control button and notifies the
 * adapter. Each successful mute request triggers an immediate refetch, so the screen follows
 * server state rather than local changes. A token failure in any response hands control to the
 * hosting activity's reLogin and leaves the current list as it is.
 */
package cn.com.garvozo.c9gui.paradise;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.base.BaseFragment;
import cn.com.garvozo.c9gui.paradise.request.BaseRequestListener;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfDetail;
import cn.com.garvozo.c9gui.paradise.request.ParadiseParticipantsState;
import cn.com.garvozo.c9gui.utils.MixUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class ParticipantsStateFragment extends BaseFragment {
    String TAG = getClass().getSimpleName();

    static final String TAG_COSPACE_ID = "coSpace_id";
    static final String TAG_PARTICIPAINT_ID = "participant_id";
    ListView mListviewPaticipant;
    /**
     * Last position reported by onItemSelected; the key listener compares it with the adapter's
     * last index to stop DPAD_DOWN at the bottom row.
     */
    int mSelectParticipantPos;
    View lastSelectItem;
    private Handler mHandler = new Handler();
    /**
     * Polling period in milliseconds between participant list refreshes.
     */
    private final int INTERVAL = 5000;
    public ParticipantsStateFragment() {
        super();
    }

    private String mCoSpaceId, mParticipantId;
    private int mClickPos;

    /**
     * Puts both ids into the arguments bundle so onCreate can read them back, including after the
     * system recreates the fragment.
     */
    public static ParticipantsStateFragment newInstance(String coSpace_id, String participant_id) {
        ParticipantsStateFragment fragment = new ParticipantsStateFragment();
        Bundle args = new Bundle();
        args.putString(TAG_COSPACE_ID, coSpace_id);
        args.putString(TAG_PARTICIPAINT_ID, participant_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and the requests are then built with a null space
        // id.
        if (getArguments() != null) {
            mCoSpaceId = getArguments().getString(TAG_COSPACE_ID);
            mParticipantId = getArguments().getString(TAG_PARTICIPAINT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_participant_mic, container, false);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListviewPaticipant = view.findViewById(R.id.list_participant);
        mListviewPaticipant.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                // Only stored here; the DPAD_DOWN check in the key listener reads it.
                mSelectParticipantPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        llAllControl = view.findViewById(R.id.ll_all_control);
        tvAllControl = view.findViewById(R.id.tv_all_mute);
        ivAllControl = view.findViewById(R.id.iv_all_mute);
        llAllControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The control object is created only in showParticipantList, so clicks before the
                // first successful list load do nothing.
                if (mAllControlPart == null) {
                    return;
                }
                List<String> listconfControlParam = new ArrayList<>();
                // TYPE_ALL_MUTE marks the state where every non-master participant is muted, so
                // this click is the unmute action; otherwise it is the mute action.
                boolean isMuteAll = TextUtils.equals(TYPE_ALL_MUTE, mAllControlPart.getParticipantUuid());
                // When muting, the master is left out of the uuid list; when unmuting, every
                // listed participant is sent, the master included. For example, with master M and
                // members A and B not all muted, only A and B are sent.
                for (ParadiseConfDetail.Participant participant : mParticipants) {
                    if (participant.isMaster() && !isMuteAll) {//静音时过滤主席
                        continue;
                    }
                    listconfControlParam.add(participant.getParticipantUuid());
                }
                // The flag is the current all-muted state, the same convention the row click uses
                // when it passes the row's current muted state for "rxAudio".
                new ParadiseParticipantsState(mCoSpaceId, listconfControlParam,
                        "rxAudio", isMuteAll).request(new BaseRequestListener<ParadiseParticipantsState.Response>() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, "ParadiseParticipantsState onErrorResponse() called with: volleyError = [" + volleyError + "]");
                    }

                    @Override
                    public void onResponse(ParadiseParticipantsState.Response repsonse) {
                        Log.d(TAG, "ParadiseParticipantsState onResponse() called with: repsonse = [" + repsonse + "]");
                        // A token failure skips the toast and the refresh; a null response falls
                        // through and is handled as a success.
                        if (null != repsonse && repsonse.isTokenFail()) {
                            if (getActivity() instanceof ParadiseMeetingControlActivity) {
                                ((ParadiseMeetingControlActivity) getActivity()).reLogin();
                            }
                            return;
                        }
                        if (isMuteAll) {
                            MixUtils.showToast("解除全体静音", 2000);
                        } else {
                            MixUtils.showToast("全体麦克风静音", 2000);
                        }
                        // Refetching rebuilds the list and the all-control button from server
                        // state instead of flipping them locally.
                        getParticipantList(mCoSpaceId);
                    }
                });
            }
        });
        mListviewPaticipant.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming DPAD_DOWN on the last row keeps focus from leaving the list; the check
                // runs for both key-down and key-up events.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && mSelectParticipantPos == mListParticipantAdapter.getCount() - 1) {
                    return true;
                }
                // Left is always consumed here; when the host is ParadiseMeetingControlActivity,
                // it decides where selection goes next.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity) getActivity()).selectParticipant();
                    }
                    return true;
                }
                return false;
            }
        });

        // The adapter reads mParticipants directly, so the list stays empty until the first
        // response fills it.
        mListviewPaticipant.setAdapter(mListParticipantAdapter);
    }

    /**
     * Uses performClick so the same filtering and request path as a user click runs, and acts only
     * when the control is not already in the all-muted state. mAllControlPart must already exist,
     * which needs a prior showParticipantList.
     */
    public void muteAll() {
        if (!TextUtils.equals(TYPE_ALL_MUTE, mAllControlPart.getParticipantUuid())) {
            llAllControl.performClick();
        }
    }

    /**
     * Mirror of muteAll: clicks only when the control currently reports everyone muted.
     */
    public void unMuteAll(){
        if (TextUtils.equals(TYPE_ALL_MUTE, mAllControlPart.getParticipantUuid())) {
            llAllControl.performClick();
        }
    }

    @Override
    public void initData() {
        // Starts the polling loop; the runnable schedules its own later runs.
        mHandler.post(queryParticipantList);
    }

    @Override
    public void onDetach() {
        // Removing the pending callback stops the loop from firing after the fragment is detached.
        mHandler.removeCallbacks(queryParticipantList);
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding cancels the pending poll; showing posts one at once, which restarts the loop.
        if (hidden) {
            mHandler.removeCallbacks(queryParticipantList);
        } else {
            mHandler.post(queryParticipantList);
        }
    }

    /**
     * Fetches once and then schedules the next run INTERVAL later only if the fragment is visible,
     * so the chain ends on its own once the fragment is hidden.
     */
    Runnable queryParticipantList = new Runnable() {
        @Override
        public void run() {
            getParticipantList(mCoSpaceId);
            if (isVisible()) {
                mHandler.postDelayed(this, INTERVAL);
            }

        }
    };

    /**
     * Loads the conference detail asynchronously; the callback replaces mParticipants and then
     * redraws through showParticipantList.
     */
    private void getParticipantList(String coSpace_id) {
        new ParadiseConfDetail(coSpace_id).request(new BaseRequestListener<ParadiseConfDetail.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "getParticipantList onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ParadiseConfDetail.Response response) {
                // Returning here keeps the old list on screen while the activity logs in again.
                if (null != response && response.isTokenFail()) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity) getActivity()).reLogin();
                    }
                    return;
                }
                // Clearing before the null checks means a null response or missing data ends in an
                // empty list, not a stale one.
                mParticipants.clear();
                Log.d(TAG, "getParticipantList onResponse() called with: response = [" + response + "]");
                if (response != null && response.getData() != null && response.getData().getParticipants() != null) {
                    for (ParadiseConfDetail.Participant participant : response.getData().getParticipants()) {
                        // Null entries and participants that are not connected are dropped, so the
                        // rows and the all-mute check cover connected participants only.
                        if (participant != null && participant.isConnected()) {
                            mParticipants.add(participant);
                        }
                    }
                }
                showParticipantList();
            }
        });
    }

    List<ParadiseConfDetail.Participant> mParticipants = new ArrayList<>();
    /**
     * Marker uuids kept in mAllControlPart to record which action the all-control button performs
     * next.
     */
    public String TYPE_ALL_MUTE = "-1";
    public String TYPE_ALL_UNMUTE = "-2";
    ParadiseConfDetail.Participant mAllControlPart;    //出参与者外的一个item 操作所有参与者
    private TextView tvAllControl;
    private ImageView ivAllControl;
    private View llAllControl;

    /**
     * Recomputes the all-control button from mParticipants, installs the row click listener again
     * and refreshes the adapter.
     */
    void showParticipantList() {
        boolean isAllMuteState = true;
        for (ParadiseConfDetail.Participant participant : mParticipants) {
            // Masters are ignored, so an empty list, or one whose only unmuted member is the
            // master, still counts as all muted. Example: master unmuted with A and B muted gives
            // the all-muted state; any unmuted non-master clears it.
            if (participant.isMaster() || participant.isAudioRxMuted()) {
                continue;
            }
            isAllMuteState = false;
        }
        String uuid, name;
        if (isAllMuteState) {
            uuid = TYPE_ALL_MUTE;
            name = "取消全部禁麦";
        } else {
            uuid = TYPE_ALL_UNMUTE;
            name = "全部禁麦";
        }
        mAllControlPart = new ParadiseConfDetail.Participant(uuid, name);
        llAllControl.setVisibility(View.VISIBLE);
        tvAllControl.setText(name);
        // Comparing references works here because uuid was just assigned one of the two field
        // references.
        if (uuid == TYPE_ALL_UNMUTE) {
            ivAllControl.setImageResource(R.mipmap.paradise_all_mute_off_default);
        } else {
            ivAllControl.setImageResource(R.mipmap.paradise_all_mute_on_default);
        }
        // The listener is replaced on every refresh; it indexes mParticipants by row position,
        // which matches because the adapter is backed by the same list.
        mListviewPaticipant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ParadiseConfDetail.Participant item = mParticipants.get(position);
                List<String> listconfControlParam = new ArrayList<>();
                listconfControlParam.add(item.getParticipantUuid());
                // The row's current muted state is sent as the flag, the same convention the
                // all-control click uses.
                final boolean isMuteOn = item.isAudioRxMuted();
                new ParadiseParticipantsState(mCoSpaceId, listconfControlParam,
                        "rxAudio", isMuteOn).request(new BaseRequestListener<ParadiseParticipantsState.Response>() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        Log.d(TAG, "ParadiseParticipantsState onErrorResponse() called with: volleyError = [" + volleyError + "]");
                    }

                    @Override
                    public void onResponse(ParadiseParticipantsState.Response repsonse) {
                        Log.d(TAG, "ParadiseParticipantsState onResponse() called with: repsonse = [" + repsonse + "]");
                        if (null != repsonse && repsonse.isTokenFail()) {
                            if (getActivity() instanceof ParadiseMeetingControlActivity) {
                                ((ParadiseMeetingControlActivity) getActivity()).reLogin();
                            }
                            return;
                        }
                        // Refreshes instead of changing the icon locally, so the row shows the
                        // server's state.
                        getParticipantList(mCoSpaceId);
                    }
                });
            }
        });

        // Redraws the rows from the list getParticipantList just rebuilt.
        mListParticipantAdapter.notifyDataSetChanged();
    }


    /**
     * Adapter over mParticipants; item ids are positions, so they carry no identity across
     * refreshes.
     */
    BaseAdapter mListParticipantAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mParticipants.size();
        }

        @Override
        public Object getItem(int position) {
            return mParticipants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated once and its ViewHolder stored as the tag, so recycled rows
            // skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_participant, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            ParadiseConfDetail.Participant participant = mParticipants.get(position);
            viewHolder.mName.setText(participant.getName());
            // Both branches set a color because a recycled row would otherwise keep the previous
            // participant's color.
            if (participant.isMaster()) {
                viewHolder.mName.setTextColor(getResources().getColor(R.color.color_c6174e));
            } else {
                viewHolder.mName.setTextColor(getResources().getColor(R.color.color_aeaeae));
            }
            // Icon shows the participant's receive-audio muted state, set in both branches for the
            // same recycling reason.
            if (participant.isAudioRxMuted()) {
                viewHolder.mIcon.setImageResource(R.mipmap.paradise_mute_on_default);
            } else {
                viewHolder.mIcon.setImageResource(R.mipmap.paradise_mute_off_default);
            }
            return convertView;
        }

        class ViewHolder {
            TextView mName;
            ImageView mIcon;

            ViewHolder(View convertview) {
                mName = convertview.findViewById(R.id.tv_name);
                mIcon = convertview.findViewById(R.id.icon);
            }
        }
    };

}
