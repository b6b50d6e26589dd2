/*
 * Shows one row per CallListBean with the caller's name and URI and two buttons. Tapping the
 * hang-up button passes that entry's id to onHangUp on a new TabCallFragment, hides the row's info
 * block and then tells the listener set through setOnItemClick. The info button only tells the
 * listener. The listener is optional, and both callbacks are skipped while it is null.
 */
package cn.com.garvozo.c9gui.adapter.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.call.CallListBean;
import cn.com.garvozo.c9gui.ui.fragment.call.TabCallFragment;

import java.util.List;

public class HangUpAdapter extends RecyclerView.Adapter<HangUpAdapter.ViewHolder> {

    /**
     * The constructor stores the caller's list reference and does not copy it, so getItemCount and
     * binding read whatever the caller's list holds at that moment.
     */
    private List<CallListBean> mList;
    private Context mContext;
    private OnItemClick onItemClick;

    public HangUpAdapter(Context context, List<CallListBean> callListBeanList) {
        this.mList = callListBeanList;
        this.mContext = context;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hangup_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Name and URI are joined with one space, so a name "Room A" and URI "sip:100" show as
        // "Room A sip:100".
        holder.mTvCallerInfo.setText(mList.get(position).getName() + " " + mList.get(position).getUri());
        // Visibility is reset on every bind because a recycled holder may still be GONE from an
        // earlier hang-up tap on another row.
        holder.mRlCallInfo.setVisibility(View.VISIBLE);
        holder.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hang-up goes through a newly created fragment instance that the adapter does
                // not keep. Only the entry's id is passed to it.
                TabCallFragment mCallFragment = new TabCallFragment();
                mCallFragment.onHangUp(mList.get(position).getId());

                // Only the info block is hidden. The entry stays in mList, so the item count does
                // not change.
                holder.mRlCallInfo.setVisibility(View.GONE);
                if (onItemClick != null) {
                    onItemClick.onHangUpClick();
                }
            }
        });

        holder.mIbConnectInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onCallInfoClick();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvCallerInfo;
        ImageButton mButton, mIbConnectInfo;
        RelativeLayout mRlCallInfo;

        public ViewHolder(View v) {
            super(v);
            mTvCallerInfo = (TextView) v.findViewById(R.id.tv_connectInfo);
            mButton = (ImageButton) v.findViewById(R.id.bt_hangup);
            mIbConnectInfo = (ImageButton) v.findViewById(R.id.bt_connect_info);
            mRlCallInfo = (RelativeLayout) v.findViewById(R.id.rl_callInfo);
        }
    }

    /**
     * Can be set before or after binding, because the click handlers read the field when tapped
     * and not when bound.
     */
    public void setOnItemClick(OnItemClick listener) {
        this.onItemClick = listener;
    }

    public interface OnItemClick {
        void onHangUpClick();

        void onCallInfoClick();
    }

}
