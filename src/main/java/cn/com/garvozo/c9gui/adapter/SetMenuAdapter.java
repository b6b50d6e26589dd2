/*
 * Shows a fixed array of menu labels as focusable rows and reports clicks, focus and key events to
 * listeners that the owner registers through three setters. Row 7 is collapsed to zero height
 * unless MixUtils reports the record menu as enabled. A focused row gets a key listener that swaps
 * its background to a selected image on a right key and back to the default on any other key, then
 * passes the event on.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.utils.MixUtils;

public class SetMenuAdapter extends RecyclerView.Adapter<SetMenuAdapter.AllFileHolder> {
    private String[] mList;
    private Activity activity;
    AbsListView.LayoutParams params;
    private OnKeyEvent onKeyEvent;
    private OnItemClick onItemClick;
    private OnItemFocus onItemFocus;
    private int defItem = -1;
    /**
     * Previous and current rows named by refreshItem; -1 means none yet.
     */
    private int selectedPos = -1, oldPos = -1;

    //构造方法，传入数据
    public SetMenuAdapter(Activity activity, String[] list) {
        this.activity = activity;
        this.mList = list;

    }

    @Override
    public SetMenuAdapter.AllFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(activity).inflate(R.layout.adapter_ordermenu, parent, false);
        AllFileHolder vh = new AllFileHolder(v);
        return vh;
    }

    public void setDefSelect(int defItem) {
        this.defItem = defItem;
    }

    /**
     * Rebinds the previously refreshed row and the new one. E.g. refreshItem(2) notifies 2, and a
     * later refreshItem(5) notifies 2 and 5; rebinding resets each row's background to the default
     * drawable.
     */
    public void refreshItem(int position) {
        if (selectedPos != -1) oldPos = selectedPos;
        selectedPos = position;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }


    @Override
    public void onBindViewHolder(final AllFileHolder holder, final int position) {
        // Visibility and height are set in both branches on every bind because a recycled holder
        // keeps its previous row's state. The hidden row gets 0 height and shown rows a fixed 100.
        if (position == 7 && !MixUtils.getInstance().isEnableRecordMenu()) {
            holder.container.setVisibility(View.GONE);
            holder.container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        } else {
            holder.container.setVisibility(View.VISIBLE);
            holder.container.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        }
        holder.textView.setBackgroundResource(R.drawable.menu_control_menu);
        holder.textView.setText(mList[position]);
        holder.textView.setTag(position);
        // Click and focus listeners capture the bound position, so they report the index the row
        // had when it was last bound.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemclick(position, v);
                }

            }
        });
        holder.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && onItemFocus != null) {
                    onItemFocus.OnItemFocus(position, v);
                }
                // Each focus gain installs a new key listener, and losing focus does not remove
                // it; because key events go to the focused view, it acts while its row has focus.
                if (hasFocus) {
                    holder.textView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            switch (keyCode) {
                                case KeyEvent.KEYCODE_DPAD_RIGHT:
                                    holder.textView.setBackgroundResource(R.mipmap.btn_w438h100_selected);
                                    break;
                                default:
                                    holder.textView.setBackgroundResource(R.drawable.menu_control_menu);
                                    break;
                            }
                            // The owner's result decides whether the key is consumed; with no
                            // listener registered, the key is left for normal handling.
                            if (onKeyEvent != null) {


                                return onKeyEvent.onKeyEvent(position, v, event);
                            }
                            return false;
                        }
                    });
                }
            }
        });
    }

    public void setOnKeyEvent(OnKeyEvent onKeyEvent) {
        this.onKeyEvent = onKeyEvent;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemFocus(OnItemFocus onItemFocus) {
        this.onItemFocus = onItemFocus;
    }

    public interface OnKeyEvent {
        boolean onKeyEvent(int position, View v, KeyEvent keyEvent);
    }

    public interface OnItemClick {
        void onItemclick(int position, View v);
    }

    public interface OnItemFocus {
        void OnItemFocus(int position, View v);
    }

    @Override
    public int getItemCount() {
        // The count comes from the array, so row 7 still counts as an item while it is collapsed.
        return mList.length;
    }

    public class AllFileHolder extends RecyclerView.ViewHolder {
        TextView textView;
        View container;

        public AllFileHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.menu_item);
            container = (View) itemView.findViewById(R.id.container);
        }
    }

}
