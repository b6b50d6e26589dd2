/*
 * Binds a list of conference participants to rows that show a name, an "mcu:ter" number and two
 * optional icons. A click on a row becomes a control request through
 * MixUtils.getIntControlRequest. Which request a click sends depends on three mode flags that the
 * owner sets with isVideoBroadcast, isVideoChoose and isFinishMeet. The last two setters also
 * store the local endpoint's mcu and ter, which the click handler compares against so it will not
 * act on itself. The list is shared with the caller: hideTag and remove change it in place and
 * then notify the RecyclerView.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.MyApp;
import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.MeetingListBean;
import cn.com.garvozo.c9gui.utils.Log;
import cn.com.garvozo.c9gui.utils.MixUtils;

import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.AllCallHolder> {
    private static final String TAG = "MeetingListAdapter";
    /**
     * Held by reference as passed in, so remove and hideTag change the caller's list, and outside
     * changes show up only after the caller notifies this adapter.
     */
    private List<MeetingListBean> mList;
    private Activity activity;
    /**
     * Local endpoint for the self check. Both isVideoChoose and isFinishMeet write it, so
     * whichever was called last decides the check in both modes.
     */
    private int mcu = 0, ter = 0;
    /**
     * Mode flags are read when a row is clicked, not when it is bound, so a change applies to the
     * next click without rebinding. They are independent: with several set, one click can send
     * several requests.
     */
    private boolean isVideoBroadcast = false;
    private boolean isVideoChoose = false;
    private boolean isFinishMeet = false;
    private itemRemoveListener itemRemoveListener;


    public MeetingListAdapter(Activity activity, List<MeetingListBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public MeetingListAdapter.AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.meeting_control_item_layout, parent, false);
        MeetingListAdapter.AllCallHolder vh = new MeetingListAdapter.AllCallHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        holder.name_tv.setText(mList.get(position).getName());
        // Shows the participant address as mcu then ter; e.g. mcu 1 and ter 3 read "1:3".
        holder.mtnum_tv.setText(mList.get(position).getMcu() + ":" + mList.get(position).getTer());
        // Each icon is set to VISIBLE or GONE on every bind because a recycled holder still shows
        // the state of its previous row.
        if (mList.get(position).isBroadcast()) {
            holder.status_iv.setVisibility(View.VISIBLE);
        } else {
            holder.status_iv.setVisibility(View.GONE);
        }

        if (mList.get(position).isTag()) {
            holder.meeting_tag_iv.setVisibility(View.VISIBLE);


        } else {
            holder.meeting_tag_iv.setVisibility(View.GONE);
        }
        if (itemRemoveListener != null) {
            itemRemoveListener.itemRemove(position);
        }
        // The handler looks the row up with getAdapterPosition, not the bound position, so after
        // remove shifts rows a click still targets the entry now shown.
        holder.set_meeting_control_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Broadcast mode has no self check, so even the local endpoint can be chosen; the
                // request carries the command string "VCB".
                if (isVideoBroadcast) {
                    MixUtils.getIntControlRequest("VCB", mList.get(holder.getAdapterPosition()).getMcu(), mList.get(holder.getAdapterPosition()).getTer());
                    Log.d(TAG, "当前广播： " + mList.get(holder.getAdapterPosition()).getMcu() + ":" + mList.get(holder.getAdapterPosition()).getTer());
                }
                if (isVideoChoose) {
                    // A row with the same mcu and ter as the stored local endpoint gets a dialog
                    // instead of a request; the return also skips the finish branch below for this
                    // click.
                    if (mList.get(holder.getAdapterPosition()).getMcu() == mcu && mList.get(holder.getAdapterPosition()).getTer() == ter) {
                        MixUtils.showDia(MyApp.getString("Can't remove myself") + "!", v.getContext());
                        return;
                    }
                    MixUtils.getIntControlRequest("VCS", mList.get(holder.getAdapterPosition()).getMcu(), mList.get(holder.getAdapterPosition()).getTer());
                    Log.d(TAG, "当前选看： " + mList.get(holder.getAdapterPosition()).getMcu() + ":" + mList.get(holder.getAdapterPosition()).getTer());

                }
                if (isFinishMeet) {
                    if (mList.get(holder.getAdapterPosition()).getMcu() == mcu && mList.get(holder.getAdapterPosition()).getTer() == ter) {
                        MixUtils.showDia(MyApp.getString("Can't remove myself") + "!", v.getContext());
                        return;
                    }
                    // Sends "CCD" for the clicked participant; like the choose branch, this is
                    // reached only for a row that is not the local endpoint.
                    MixUtils.getIntControlRequest("CCD", mList.get(holder.getAdapterPosition()).getMcu(), mList.get(holder.getAdapterPosition()).getTer());
                    Log.d(TAG, "当前选看： " + mList.get(holder.getAdapterPosition()).getMcu() + ":" + mList.get(holder.getAdapterPosition()).getTer());

                }
            }
        });
    }

    public void isVideoBroadcast(boolean isVideoBroadcast) {
        this.isVideoBroadcast = isVideoBroadcast;
    }

    /**
     * Also stores the local endpoint for the self check; isFinishMeet writes the same two fields.
     */
    public void isVideoChoose(boolean isVideoChoose, int mcu, int ter) {
        this.isVideoChoose = isVideoChoose;
        this.mcu = mcu;
        this.ter = ter;
    }

    public void isFinishMeet(boolean isFinishMeet, int mcu, int ter) {
        this.isFinishMeet = isFinishMeet;
        this.mcu = mcu;
        this.ter = ter;
    }


    /**
     * Clears the tag flag on every entry in place and rebinds all rows, which hides every tag
     * icon.
     */
    public void hideTag() {
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setTag(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the entry from the shared list and animates just that row out. Rows after it keep
     * their old bound position until rebound, which is why the click handler uses
     * getAdapterPosition.
     */
    public void remove(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public interface MyItemFocusListener {
        void onItemFocus(String text);
    }

    public interface itemRemoveListener {
        void itemRemove(int position);
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does not search the view
     * tree each time.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        LinearLayout set_meeting_control_ll;
        TextView name_tv, mtnum_tv;
        ImageView status_iv, meeting_tag_iv;

        private AllCallHolder(View itemView) {
            super(itemView);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            mtnum_tv = (TextView) itemView.findViewById(R.id.mtnum_tv);
            status_iv = (ImageView) itemView.findViewById(R.id.status_iv);
            meeting_tag_iv = (ImageView) itemView.findViewById(R.id.meeting_tag_iv);
            set_meeting_control_ll = (LinearLayout) itemView.findViewById(R.id.set_meeting_control_ll);
        }
    }

}
