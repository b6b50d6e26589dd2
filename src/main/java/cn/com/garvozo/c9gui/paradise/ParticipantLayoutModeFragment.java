/*
 * Shows a fixed list of conference layout modes, highlights the mode the server reports as current
 * and applies a mode when a row is clicked. A refresh calls getConfDetail with the refresh action,
 * stores the reported mode and redraws the list; drawing records that mode's row position, and a
 * one-shot layout listener then moves the selection there. A click calls getConfDetail with the
 * set action, then sends a participant layout request for every non-master participant and a
 * conference layout request, and each completed request starts a new refresh. Token failures in
 * any response are handed to the hosting activity's reLogin.
 */
package cn.com.garvozo.c9gui.paradise;

import android.os.Bundle;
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
import cn.com.garvozo.c9gui.paradise.request.LayoutMode;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfDetail;
import cn.com.garvozo.c9gui.paradise.request.ParadiseConfLayout;
import cn.com.garvozo.c9gui.paradise.request.ParadiseParticipantLayout;
import cn.com.garvozo.c9gui.utils.MixUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class ParticipantLayoutModeFragment extends BaseFragment {
    String TAG = getClass().getSimpleName();
    private String mCoSpaceId;
    private String mParticipantId;
    ListView mLayoutMode;
    List<LayoutMode> mLayoutModes;
    /**
     * Bundle keys shared by newInstance, which writes the ids, and onCreate, which reads them
     * back.
     */
    static final String TAG_COSPACE_ID = "coSpace_id";
    static final String TAG_PARTICIPANT_ID = "participant_id";

    /**
     * The order added here is the row order for the adapter, the click handler and the D-pad
     * bounds check, which treats index 0 and size - 1 as the list edges.
     */
    public ParticipantLayoutModeFragment() {
        mLayoutModes = new ArrayList<>();
        mLayoutModes.add(LayoutMode.automatic);
        mLayoutModes.add(LayoutMode.allEqual);
        mLayoutModes.add(LayoutMode.speakerOnly);
        mLayoutModes.add(LayoutMode.telepresence);
        mLayoutModes.add(LayoutMode.stacked);
        mLayoutModes.add(LayoutMode.onePlusN);
    }

    /**
     * Passing the ids through arguments rather than fields lets them be restored by onCreate when
     * the system recreates the fragment.
     */
    public static ParticipantLayoutModeFragment newInstance(String coSpaceId, String participantId) {
        ParticipantLayoutModeFragment fragment = new ParticipantLayoutModeFragment();
        Bundle args = new Bundle();
        args.putString(TAG_COSPACE_ID, coSpaceId);
        args.putString(TAG_PARTICIPANT_ID, participantId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment may be hidden and shown again without being recreated, so each time it becomes
     * visible the current mode is fetched again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are still passed to every request built later.
        if (getArguments() != null) {
            mCoSpaceId = getArguments().getString(TAG_COSPACE_ID);
            mParticipantId = getArguments().getString(TAG_PARTICIPANT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_mode, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutMode = view.findViewById(R.id.list_role);
        view.setBackgroundResource(R.mipmap.bg_participant_layout_mode);
        // Before the first refresh mCurLayoutMode is null, so no row matches it and every row
        // draws in the default colour and icon.
        mLayoutMode.setAdapter(mLayoutModeAdapter);
        mLayoutMode.setVisibility(View.VISIBLE);

        mLayoutMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The mode is applied only after conference detail is fetched again, because the
                // participant list in that detail decides who gets the participant layout request.
                LayoutMode role = mLayoutModes.get(position);
                getConfDetail(ACTION_DETAIL_SET_MODE, role);
            }
        });

        mLayoutMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Kept so the key listener knows whether the selection sits on the first or last
                // row.
                mCurSelectPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mLayoutMode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming D-pad up on the first row and D-pad down on the last row, which is
                // position 5 for the six modes, keeps focus from leaving the list at its ends.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP && mCurSelectPos == 0) {
                    return true;
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN && mCurSelectPos == mLayoutModes.size() - 1) {
                    return true;
                }else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // D-pad left is consumed even when the host is another activity, in which case
                    // it does nothing.
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity)getActivity()).selectParticipantLayout();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * mCurLayoutMode holds the mode from the last refresh; mCurLayoutModePos is written as a side
     * effect of getView and read by the layout listener set in getConfDetail.
     */
    LayoutMode mCurLayoutMode;
    int mCurLayoutModePos;
    int mCurSelectPos;
    /**
     * These strings choose the branch taken in getConfDetail once the detail response arrives.
     */
    static final String ACTION_DETAIL_REFRESH = "refresh";
    static final String ACTION_DETAIL_SET_MODE = "set_mode";
    BaseAdapter mLayoutModeAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mLayoutModes.size();
        }

        @Override
        public Object getItem(int position) {
            return mLayoutModes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so the findViewById lookups
            // happen once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_mode, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LayoutMode layoutMode = mLayoutModes.get(position);
            holder.mName.setText(layoutMode.getDescription());
            // Modes are compared by reference, and the matching row's position is stored only when
            // that row is bound, so the stored position changes only after getView has run for the
            // current mode's row.
            if (mCurLayoutMode == layoutMode) {
                mCurLayoutModePos = position;
                holder.mName.setTextColor(getResources().getColor(R.color.color_4385f5));
                holder.mIcon.setImageResource(layoutMode.getSelImg());
            } else {
                holder.mName.setTextColor(getResources().getColor(R.color.color_1a1a1a));
                holder.mIcon.setImageResource(layoutMode.getDefImg());
            }
            return convertView;
        }

        class ViewHolder {
            TextView mName;
            ImageView mIcon;
            View divider;
            ViewHolder(View itemView) {
                mName = itemView.findViewById(R.id.tv_name);
                mIcon = itemView.findViewById(R.id.icon);
                divider = itemView.findViewById(R.id.divider);
            }
        }
    };

    @Override
    public void initData() {
        // A null mode is passed because the refresh branch never reads it.
        getConfDetail(ACTION_DETAIL_REFRESH, null);

    }

    /**
     * Both actions start from a fresh conference detail request; mode is read only on the set
     * branch.
     */
    void getConfDetail(final String action, final LayoutMode mode){
        ParadiseConfDetail detail = new ParadiseConfDetail(mCoSpaceId);
        detail.request(new BaseRequestListener<ParadiseConfDetail.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ParadiseConfDetail.Response response) {
                // A null response is routed to the same logging path as a network error, so
                // nothing is shown to the user.
                if (response == null) {
                    onErrorResponse(new VolleyError("网络错误"));
                    return ;
                }
                // On token failure the response is not processed further and the activity is asked
                // to log in again.
                if (response.isTokenFail()) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity)getActivity()).reLogin();
                    }
                    return;
                }
                if (!response.isSuccess()) {
                    onErrorResponse(new VolleyError(response.getMsg()));
                    return ;
                }
                // A successful response without data ends here and leaves the list unchanged.
                if (response.getData() == null) {
                    return ;
                }
                switch (action) {
                    case ACTION_DETAIL_REFRESH:
                        // Storing the mode and then notifying the adapter rebinds the rows, which
                        // updates mCurLayoutModePos; the listener is added first so it catches the
                        // layout pass that this rebind causes.
                        mCurLayoutMode = response.getData().getLayoutMode();
                        // Select the current mode once the list has been laid out again
                        mLayoutMode.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                // Removing the listener first makes it fire once per refresh, so
                                // later layouts do not keep moving the selection back to the
                                // current mode.
                                mLayoutMode.removeOnLayoutChangeListener(this);
                                mLayoutMode.setSelection(mCurLayoutModePos);
                            }
                        });
                        mLayoutModeAdapter.notifyDataSetChanged();
                        break;
                    case ACTION_DETAIL_SET_MODE:
                        // Participants flagged as master are left out; for participants A
                        // (master), B and C, only the uuids of B and C are sent.
                        if (response.getData().getParticipants() != null) {
                            ArrayList<String> participantIds = new ArrayList<>();
                            for (ParadiseConfDetail.Participant p : response.getData().getParticipants()) {
                                if (!p.isMaster()) {
                                    participantIds.add(p.getParticipantUuid());
                                }
                            }
                            setParticipantLayoutMode(participantIds, mode);
                        }
                        // The conference request is sent right after the participant request
                        // without waiting for it, and also when the participant list is null, so
                        // one click can lead to two refreshes.
                        setConfLayoutMode(mode);
                        break;
                }

            }
        });
    }

    /**
     * Applies the layout to the given participant ids in the coSpace; success or failure both end
     * in a refresh so the highlight follows the server state.
     */
    void setParticipantLayoutMode(List<String> participantids, final LayoutMode layoutMode) {
        ParadiseParticipantLayout layout = new ParadiseParticipantLayout(mCoSpaceId, participantids, layoutMode);
        layout.request(new BaseRequestListener<ParadiseParticipantLayout.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ParadiseParticipantLayout.Response response) {
                // A null response returns without starting a refresh.
                if (response == null) {
                    return;
                }
                if (response.isTokenFail()) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity)getActivity()).reLogin();
                    }
                    return;
                }
                if (!response.isSuccess()) {
                    // A failure toast is shown for 2000 ms, and the refresh below still runs.
                    MixUtils.showToast("设置失败", 2000);
                }
                getConfDetail(ACTION_DETAIL_REFRESH, null);
            }
        });
    }

    /**
     * Applies the layout to the conference as a whole and handles the response the same way as the
     * participant request.
     */
    void setConfLayoutMode(final LayoutMode layoutMode) {
        ParadiseConfLayout layout = new ParadiseConfLayout(mCoSpaceId, layoutMode);
        layout.request(new BaseRequestListener<ParadiseConfLayout.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ParadiseConfLayout.Response response) {
                if (response == null) {
                    return;
                }
                if (response.isTokenFail()) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity)getActivity()).reLogin();
                    }
                    return;
                }
                if (!response.isSuccess()) {
                    MixUtils.showToast("设置失败", 2000);
                }
                getConfDetail(ACTION_DETAIL_REFRESH, null);
            }
        });
    }


    /**
     * The view for this fragment is built in onCreateView, so this hook returns null.
     */
    @Override
    public View initView(LayoutInflater inflater) {
        return null;
    }
}
