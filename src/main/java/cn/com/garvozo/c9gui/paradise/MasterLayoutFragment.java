/*
 * Lists six fixed layout modes, highlights the one the conference's master participant is using,
 * and applies a clicked mode to every master participant. Becoming visible calls initData, which
 * starts a detail request in refresh mode; that request sets selectMode and redraws the list, and
 * drawing the rows records the highlighted position. A click starts a detail request in set-mode
 * mode, which collects the master uuids, sends the layout change, and then refreshes again. Key
 * handling keeps D-pad focus inside the list and passes a left press to the hosting activity.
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
import cn.com.garvozo.c9gui.paradise.request.ParadiseParticipantLayout;
import cn.com.garvozo.c9gui.utils.MixUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

public class MasterLayoutFragment extends BaseFragment {
    String TAG = getClass().getSimpleName();
    ListView mLayoutMode;
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    static final String TAG_COSPACE_ID = "coSpace_id";
    static final String TAG_PARTICIPANT_ID = "participant_id";
    private String mCoSpaceId;
    private String mParticipantId;


    /**
     * Action values for getConfDetail that decide what its response handler does with the
     * conference detail.
     */
    static final String ACTION_DETAIL_REFRESH = "refresh";
    static final String ACTION_DETAIL_SET_MODE = "set_mode";
    /**
     * The master's current mode from the last refresh, or null when no participant is master;
     * getView compares rows against it by reference.
     */
    LayoutMode selectMode = null;

    /**
     * Row order of the list; adapter positions and click positions index straight into this list.
     */
    List<LayoutMode> mLayoutModes = new ArrayList<>();

    /**
     * Row of selectMode, recorded as a side effect of getView; it starts at 0 and keeps its last
     * value while no row matches.
     */
    int mCurLayoutModePos;

    /**
     * Row last reported by the item-selected listener; the key listener reads it to stop focus at
     * the first and last rows.
     */
    int mCurSelectPos;//选中项

    /**
     * param1 becomes the coSpace id and param2 the participant id in the arguments bundle.
     */
    public static MasterLayoutFragment newInstance(String param1, String param2) {
        MasterLayoutFragment fragment = new MasterLayoutFragment();
        Bundle args = new Bundle();
        args.putString(TAG_COSPACE_ID, param1);
        args.putString(TAG_PARTICIPANT_ID, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order added here fixes the row positions: automatic is row 0 and onePlusN is row 5.
     */
    public MasterLayoutFragment() {
        mLayoutModes.add(LayoutMode.automatic);
        mLayoutModes.add(LayoutMode.allEqual);
        mLayoutModes.add(LayoutMode.speakerOnly);
        mLayoutModes.add(LayoutMode.telepresence);
        mLayoutModes.add(LayoutMode.stacked);
        mLayoutModes.add(LayoutMode.onePlusN);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCoSpaceId = getArguments().getString(TAG_COSPACE_ID);
            mParticipantId = getArguments().getString(TAG_PARTICIPANT_ID);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs a refresh each time the fragment is shown again, so the highlight follows changes
        // made elsewhere.
        if (!hidden) initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_layout_mode, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLayoutMode = view.findViewById(R.id.list_role);
        view.setBackgroundResource(R.mipmap.bg_master_layout_mode);

        mLayoutMode.setAdapter(mLayoutModeAdapter);
        mLayoutMode.setVisibility(View.VISIBLE);
        mLayoutMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is backed by mLayoutModes, so the clicked position maps straight to
                // its mode.
                LayoutMode layoutMode = mLayoutModes.get(position);
                setMasterLayoutMode(layoutMode);
            }
        });

        mLayoutMode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // On focus, moves the selection to the master's current mode; for example, a
                    // master on stacked puts focus on row 4.
                    mLayoutMode.setSelection(mCurLayoutModePos);
                }
            }
        });

        mLayoutMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "onItemSelected() called with: parent = [" + parent + "], view = [" + view + "], position = [" + position + "], id = [" + id + "]");
                mCurSelectPos = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mLayoutMode.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming UP on row 0 and DOWN on row 5 (size 6 minus 1) stops focus from
                // leaving the list at either end.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                    if (mCurSelectPos == 0) {
                        return true;
                    }
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                    if (mCurSelectPos == mLayoutModes.size() - 1) {
                        return true;
                    }
                }
                // LEFT is always consumed, whether or not the activity is a
                // ParadiseMeetingControlActivity.
                if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity) {
                        ((ParadiseMeetingControlActivity) getActivity()).selectMasterLayout();
                    }
                    return true;
                }
                // Any other key goes on to the list's default handling.
                return false;
            }
        });
    }

    @Override
    public View initView(LayoutInflater inflater) {
        // Returns no view; the layout is inflated in onCreateView instead.
        return null;
    }

    @Override
    public void initData() {
        getConfDetail(ACTION_DETAIL_REFRESH, null);
    }

    /**
     * 获取详情 为了取得主持人的布局模式
     */
    void getConfDetail(final String action, final LayoutMode layoutMode) {
        // Each call sends a new detail request. Responses are checked in this order: null
        // response, token failure (asks the activity to log in again), failure flag (its message
        // goes to onErrorResponse), then null data, which is ignored.
        new ParadiseConfDetail(mCoSpaceId).request(new BaseRequestListener<ParadiseConfDetail.Response>() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ParadiseConfDetail.Response response) {
                if (response == null) {
                    // onErrorResponse here only logs, so none of these failures is shown to the
                    // user.
                    onErrorResponse(new VolleyError("网络错误"));
                    return;
                }

                if (response.isTokenFail()) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity)
                        ((ParadiseMeetingControlActivity) getActivity()).reLogin();
                    return;
                }

                if (!response.isSuccess()) {
                    onErrorResponse(new VolleyError(response.getMsg()));
                    return;
                }

                if (response.getData() == null) {
                    return;
                }
                switch (action) {
                    case ACTION_DETAIL_REFRESH://刷新 get
                        boolean hasMaster = false;
                        if (response.getData().getParticipants() != null) {
                            // The first master found wins. A null participant list returns early,
                            // leaving selectMode and the list unchanged.
                            for (ParadiseConfDetail.Participant p : response.getData().getParticipants()) {
                                if (p.isMaster()) {
                                    hasMaster = true;
                                    selectMode = p.getLayoutMode();
                                    break;
                                }
                            }
                        } else {
                            return;
                        }

                        if (!hasMaster) {
                            selectMode = null;
                        }
                        // This one-shot listener removes itself on the next layout pass, then
                        // selects selectMode's row. It waits until the list has laid out its rows
                        // again after notifyDataSetChanged.
                        mLayoutMode.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                            @Override
                            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                mLayoutMode.removeOnLayoutChangeListener(this);
                                if (null != selectMode) {
                                    mLayoutMode.setSelection(mLayoutModes.indexOf(selectMode));
                                }
                            }
                        });
                        mLayoutModeAdapter.notifyDataSetChanged();
                        break;
                    case ACTION_DETAIL_SET_MODE://设置模式
                        // Gathers the uuid of every master participant, which may be more than
                        // one. A null participant list skips the update entirely.
                        if (response.getData().getParticipants() != null) {
                            List<String> participantUuids = new ArrayList<>();
                            for (ParadiseConfDetail.Participant c : response.getData().getParticipants()) {
                                if (!c.isMaster()) {
                                    continue;
                                }
                                participantUuids.add(c.getParticipantUuid());
                            }
                            setParticipantLayoutMode(participantUuids, layoutMode);
                        }
                        break;
                }
            }
        });
    }

    /**
     * 设置主持人的布局模式
     */
    void setMasterLayoutMode(LayoutMode layoutMode) {
        // Fetches fresh conference detail first, so the change targets the masters in the
        // conference now rather than a cached list.
        getConfDetail(ACTION_DETAIL_SET_MODE, layoutMode);
    }

    /**
     * 修改参会者设置
     *
     * @param participantUuids
     * @param layoutMode
     */
    void setParticipantLayoutMode(List<String> participantUuids, LayoutMode layoutMode) {
        // With no master uuids, only a toast is shown and no request is sent.
        if (participantUuids == null || participantUuids.size() == 0) {
            MixUtils.showToast("没有主讲人", 2000);
            return;
        }

        new ParadiseParticipantLayout(mCoSpaceId, participantUuids, layoutMode).request(new BaseRequestListener<ParadiseParticipantLayout.Response>() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "onErrorResponse() called with: volleyError = [" + volleyError + "]");
            }

            @Override
            public void onResponse(ParadiseParticipantLayout.Response response) {
                // A null response ends here without the follow-up refresh.
                if (response == null) {
                    return;
                }
                if (response.isTokenFail()) {
                    if (getActivity() instanceof ParadiseMeetingControlActivity)
                        ((ParadiseMeetingControlActivity) getActivity()).reLogin();
                    return;
                }
                // A failed change still shows its toast and then refreshes, so the highlight
                // matches the server's state.
                if (!response.isSuccess()) {
                    MixUtils.showToast("设置失败", 2000);
                }
                getConfDetail(ACTION_DETAIL_REFRESH, null);
            }
        });
    }

    /**
     * 选择主持人布局模块
     */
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
            // Row ids are simply positions, because the list is fixed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_layout_mode, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            LayoutMode layoutMode = mLayoutModes.get(position);
            holder.mName.setText(layoutMode.getDescription());
            // Compares by reference. The matching row also updates mCurLayoutModePos, so that
            // value is only current once that row has been bound.
            if (selectMode == layoutMode) {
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

            ViewHolder(View convertView) {
                mName = convertView.findViewById(R.id.tv_name);
                mIcon = convertView.findViewById(R.id.icon);
                divider = convertView.findViewById(R.id.divider);
            }
        }

    };
}
