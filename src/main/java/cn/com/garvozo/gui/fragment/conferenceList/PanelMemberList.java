/*
 * Lists the devices that belong to one meeting and shows how many there are. The meeting id from
 * the arguments is fetched in onCreate, and update clears the list and fetches another id. Each
 * fetch gets a sequence number, so only the newest request's reply changes mMembers, the adapter
 * and the count label. The list view also keeps D-pad focus inside itself at its ends.
 */
package cn.com.garvozo.gui.fragment.conferenceList;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.garvozo.gui.MyApp;
import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.base.BaseFragment;
import cn.com.garvozo.gui.fragment.conferenceList.request.BaseRequestListener;
import cn.com.garvozo.gui.fragment.conferenceList.request.GetMeetingInfo;
import cn.com.garvozo.gui.utils.ToastUtils;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class PanelMemberList extends BaseFragment {
    private static final String TAG_MEETING_LIST = "meeting_list";
    OnStateChangeListener onStateChangeListener;
    TextView tvSelectNum;
    ListView lvMember;
    BaseAdapter mAdapter;
    ArrayList<GetMeetingInfo.GetMeetingInfoResponse.Member> mMembers = new ArrayList<>();
    /**
     * Incremented for each request; callbacks whose captured number differs from it are ignored.
     */
    private int mRequestSeq;

    public static PanelMemberList newInstance(String meeting_id) {
        PanelMemberList fragment = new PanelMemberList();
        Bundle args = new Bundle();
        // The id is stored as Serializable and read back with getSerializable in onCreate.
        args.putSerializable("id", meeting_id);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String meeting_id = (String) getArguments().getSerializable("id");
            // Without arguments no fetch happens, and the list stays empty until update is called.
            getMeetingInfo(meeting_id);
        }
    }

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_member_list, null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Each time the panel is shown, the list takes focus.
            lvMember.requestFocus();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSelectNum = view.findViewById(R.id.tv_select_num);
        // "(-)" marks the count as unknown until a reply arrives.
        tvSelectNum.setText(MyApp.get().getString(R.string.main_conferencelist_liveparticipants) + "(-)");
        lvMember = view.findViewById(R.id.list_member);
        mAdapter = new MemberListAdater();
        lvMember.setAdapter(mAdapter);
        lvMember.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes UP on the first row, RIGHT everywhere and DOWN on the last row, so
                // focus stays in the list; with 3 members, DOWN at position 2 is swallowed. With
                // no items getCount() - 1 is -1, which equals AdapterView.INVALID_POSITION.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP && lvMember.getSelectedItemPosition() == 0) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && lvMember.getSelectedItemPosition() == mAdapter.getCount() - 1) {
                    return true;
                }
                return false;
            }
        });
    }

    public void update(String id) {
        // The list is emptied at once, but the adapter is only notified when the new reply or its
        // error arrives.
        mMembers.clear();
        getMeetingInfo(id);
    }

    private void getMeetingInfo(String id) {
        // Pre-increment gives the first request the number 1, and each later request a higher one.
        final int seq = ++mRequestSeq;
        new GetMeetingInfo("0", id).request(new BaseRequestListener<GetMeetingInfo.GetMeetingInfoResponse>() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, "onErrorResponse: " + error.getMessage());
                // The message is logged first, so stale errors still appear in the log.
                if (seq != mRequestSeq) {
                    return;
                }
                // Redraws rows from whatever mMembers holds and sets the count label to 0.
                mAdapter.notifyDataSetChanged();
                tvSelectNum.setText(MyApp.get().getString(R.string.main_conferencelist_liveparticipants) + "(0)");
            }

            @Override
            public void onResponse(GetMeetingInfo.GetMeetingInfoResponse response) {
                Log.i(TAG, "onResponse() called with: response = [" + response + "]");
                if (seq != mRequestSeq) {
                    return;
                }
                if (response == null) {
                    // Calling onErrorResponse directly repeats the sequence check, which passes
                    // here.
                    onErrorResponse(new VolleyError("network error"));
                    return;
                }
                if (!response.isSuccess()) {
                    // On token failure only a toast is shown; the list and count keep their
                    // previous content.
                    if (response.isTokenFail()) {   // token 失效
                        ToastUtils.ToastError(getContext(), MyApp.get().getString(R.string.main_contacts_logininvalid));
                        return;
                    }

                    onErrorResponse(new VolleyError(response.getMsg()));
                    return;
                }
                // A reply without a member list leaves the list and label unchanged; addAll
                // appends to a list that update has emptied or that starts empty.
                if (response.getData().getMeeting_memberlist() != null) {
                    mMembers.addAll(response.getData().getMeeting_memberlist());
                    mAdapter.notifyDataSetChanged();
                    // Four members give the label suffix "(4)".
                    tvSelectNum.setText(MyApp.get().getString(R.string.main_conferencelist_liveparticipants) + "(" + mMembers.size() + ")");
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    class MemberListAdater extends BaseAdapter {

        @Override
        public int getCount() {
            return mMembers == null ? 0 : mMembers.size();
        }

        @Override
        public Object getItem(int position) {
            return mMembers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            if (convertView == null) {
                // Rows are inflated without attaching to the parent, because the ListView adds
                // them; a recycled convertView is reused instead.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false);
            } else {
                view = convertView;
            }

            TextView tvID = view.findViewById(R.id.tv_id);
            TextView tvName = view.findViewById(R.id.tv_name);
            GetMeetingInfo.GetMeetingInfoResponse.Member member = mMembers.get(position);
            // A null entry shows dashes for both name and id.
            if (member != null) {
                tvName.setText(member.getDevice_name());
                tvID.setText(member.getDevice_id());
            } else {
                tvName.setText("-");
                tvID.setText("-");
            }
            return view;
        }
    }
}
