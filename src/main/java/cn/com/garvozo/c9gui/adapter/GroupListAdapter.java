/*
 * Shows a list of strings as focusable rows and reports clicks and D-pad keys back to the owner
 * through OnItemClick and OnKeyEvent. Each row stores its position as tag and id. When a row gains
 * focus, a key listener is attached that stops focus moving down past the last row and otherwise
 * hands keys to OnKeyEvent.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.AllFileHolder> {
    private Activity activity;
    /**
     * The adapter keeps the caller's list itself; binding and getItemCount read it directly.
     */
    private List<String> mList;
    private OnItemClick onItemClick;
    private OnKeyEvent onKeyEvent;

    public GroupListAdapter(Activity activity, List<String> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public AllFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.group_list_item, parent, false);
        return new AllFileHolder(view);
    }

    @Override
    public void onBindViewHolder(final AllFileHolder holder, final int position) {
        holder.textView.setText(mList.get(position));
        // The position is stored as tag and id; the listeners read the tag, so a recycled row
        // reports the position of its latest bind.
        holder.linearLayout.setTag(position);
        holder.linearLayout.setOnClickListener(onClickListener);
        holder.linearLayout.setId(position);
        holder.linearLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Taken from the tag rather than the bound parameter, so the listener matches the
                // row's current binding.
                final int position = (int) v.getTag();
                if (hasFocus) {
                    holder.linearLayout.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            // On the last row, for example position 4 of 5 items, the down key is
                            // consumed so focus cannot leave the list downward; the key code alone
                            // is checked, so both its down and up actions are consumed.
                            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && position == mList.size() - 1) {
                                return true;
                            }
                            if (onKeyEvent != null) {
                                // A true return from the owner consumes the key; otherwise it
                                // falls through to normal handling.
                                if (onKeyEvent.onKeyEvent(position, v, event)) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                }
            }
        });
        // 右键焦点移到 query_address_name_ed
        holder.linearLayout.setNextFocusRightId(R.id.query_address_name_ed);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class AllFileHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView textView;

        private AllFileHolder(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.menu_item);
            textView = itemView.findViewById(R.id.menu_item_tv);
        }
    }

    public void setOnKeyEvent(OnKeyEvent onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    public interface OnKeyEvent {
        public boolean onKeyEvent(int position, View view, KeyEvent event);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        public void onItemclick(int position, View view);
    }

    /**
     * One listener is shared by all rows; the position comes from the tag set in onBindViewHolder,
     * and clicks are ignored while no OnItemClick is set.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (onItemClick != null) {
                onItemClick.onItemclick(position, v);
            }
        }
    };

}
