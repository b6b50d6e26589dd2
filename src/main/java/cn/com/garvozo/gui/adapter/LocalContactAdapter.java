/*
 * Lists local contacts by name and by address without its protocol. Every row switches between a
 * call area and an edit area with edit and delete buttons. The list arrives through setList after
 * construction and the edit mode through clickListener; both take effect when rows are next bound.
 * Call clicks reach MyCallClickListener only outside edit mode. Edit and delete clicks reach
 * MyIvClickListener only inside it, with true for edit and false for delete.
 */
package cn.com.garvozo.gui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.fragment.data.ContactData;

import java.util.ArrayList;
import java.util.List;

public class LocalContactAdapter extends RecyclerView.Adapter<LocalContactAdapter.AllCallHolder> {
    private Activity activity;
    private List<ContactData> mList;
    /**
     * Drives both which area a row shows and which clicks are passed on.
     */
    private boolean isClickEdit = false;
    private MyCallClickListener callClickListener;
    private MyIvClickListener ivClickListener;
    private final String TAG = "LocalContactAdapter";

    /**
     * Leaves the list null; getItemCount turns that into an empty list until setList supplies one.
     */
    public LocalContactAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Stores the reference only, so the caller must notify the adapter to redraw.
     */
    public void setList(List<ContactData> list) {
        this.mList = list;
    }

    public void clickListener(boolean isClickEdit) {
        this.isClickEdit = isClickEdit;
    }

    public void setOnCallClickListener(MyCallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    public void setOnIvClickListener(MyIvClickListener ivClickListener) {
        this.ivClickListener = ivClickListener;
    }

    @NonNull
    @Override
    public AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.list_item_local_user, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllCallHolder holder, @SuppressLint("RecyclerView") final int position) {
        Log.i(TAG, "onBindViewHolder: Name = " + mList.get(position).name + " Mobile = " + mList.get(position).getUrlWithoutProtocol());
        holder.tvName.setText(mList.get(position).name);
        holder.tvMobile.setText(mList.get(position).getUrlWithoutProtocol());

        // Both areas are set on every bind because holders are recycled between modes.
        if (!isClickEdit) {
            holder.rlCallArea.setVisibility(View.VISIBLE);
            holder.rlEditArea.setVisibility(View.GONE);
        } else {
            holder.rlCallArea.setVisibility(View.GONE);
            holder.rlEditArea.setVisibility(View.VISIBLE);
        }

        //本地通讯录 焦点变化
        holder.llInfo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The selected state of the name and number follows the focus of the info area,
                // both on and off.
                holder.tvName.setSelected(hasFocus);
                holder.tvMobile.setSelected(hasFocus);
            }
        });

        holder.btCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: btCall");
                // isClickEdit is read when the click happens, not at bind time, so a mode change
                // affects clicks even on rows that have not been bound again.
                if (callClickListener != null && !isClickEdit) {
                    callClickListener.onCallClick(mList, position);
                }
            }
        });

        holder.btEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: btEdit");
                // Passes true to mark an edit, while the delete handler below passes false for the
                // same listener.
                if (ivClickListener != null && isClickEdit) {
                    ivClickListener.onIvClick(mList, position, true);
                }
            }
        });
        holder.btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: btDelete");
                if (ivClickListener != null && isClickEdit) {
                    ivClickListener.onIvClick(mList, position, false);
                }
            }
        });

        holder.llInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one, so the count is zero until setList stores a
        // real list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList.size();
    }

    public interface MyCallClickListener {
        void onCallClick(List<ContactData> mList, int position);
    }

    public interface MyIvClickListener {
        void onIvClick(List<ContactData> mList, int position, boolean b);
    }

    /**
     * Finds the row's views once when the item is inflated; binds then only set text, visibility
     * and listeners.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        LinearLayout llInfo;
        TextView tvName;
        TextView tvMobile;
        final RelativeLayout rlEditArea;
        final ImageButton btEdit;
        final ImageButton btDelete;
        final RelativeLayout rlCallArea;
        final ImageButton btCall;
        RadioGroup main_video_rg;

        AllCallHolder(View itemView) {
            super(itemView);
            llInfo = itemView.findViewById(R.id.ll_info);
            tvName = itemView.findViewById(R.id.name);
            tvMobile = itemView.findViewById(R.id.mobile);
            rlEditArea = itemView.findViewById(R.id.rl_edit_area);
            btEdit = itemView.findViewById(R.id.edit);
            btDelete = itemView.findViewById(R.id.delete);

            rlCallArea = itemView.findViewById(R.id.rl_call_area);
            btCall = itemView.findViewById(R.id.call);

        }
    }
}
