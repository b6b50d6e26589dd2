/*
 * Shows a popup listing time-zone entries, each a map whose "name" value becomes the row text, and
 * reports clicks through TimeZoneListener. The constructor stores the list and listener, then init
 * inflates the layout and attaches MenuCallAdapter, which reads the outer mList directly for text
 * and count. When a row gains focus it is highlighted, its iv_view is shown, and a single shared
 * ItemFocusHelper records it with cursor 2; losing focus clears the colour and hides iv_view. A
 * click sends the whole list and the clicked position, which arrives in the listener's parameter
 * named defaultSel.
 */
package cn.com.garvozo.gui.view;

import android.app.AlarmManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;

import java.util.HashMap;
import java.util.List;

public class TimeZoneSpinner<T> extends PopupWindow {

    private Context activity;
    private List<T> list;
    private LayoutInflater inflater;
    private int defaultSel;

    private TimeZoneListener ivClickListener;
    private MyItemClickListener listener;

    private RecyclerView mListView;
    private MenuCallAdapter mAdapter;
    private List<HashMap<String, Object>> mList;
    private AlarmManager mAlarm;


    /**
     * The list goes into mList, which the adapter reads for row text and count. It must be
     * non-null before the RecyclerView lays out its rows.
     */
    public TimeZoneSpinner(Context context, List<HashMap<String, Object>> listTimeZone, TimeZoneListener ivClickListener, int defaultSel) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel = defaultSel;
        mList = listTimeZone;
        this.activity = context;
        this.ivClickListener = ivClickListener;
        init();
    }

    /**
     * The window is made focusable so rows can take D-pad focus, and colour 0 gives it a
     * transparent background. The adapter has no list of its own and reads mList.
     */
    private void init() {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mListView = view.findViewById(R.id.listview);

        mAdapter = new MenuCallAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }

    /**
     * Gets the full list and the clicked row's position; the second argument is that position even
     * though the parameter is named defaultSel.
     */
    public interface TimeZoneListener {
        void onTimeZone(List<HashMap<String, Object>> name, int defaultSel);
    }

    public interface MyItemClickListener {
        void onItemClick(List name, int position);
    }

    /**
     * List adapter over the outer list field. It keeps a ViewHolder in each view's tag so that
     * recycled views skip findViewById.
     */
    private class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.spiner_item_layout, null);
                holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                holder.ll_spinner = (LinearLayout) view.findViewById(R.id.ll_spinner);
                holder.iv_view = (View) view.findViewById(R.id.iv_view);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Row text comes from the item's toString, so a null item throws here.
            holder.tvName.setText(getItem(position).toString());

            Log.e("TAG", "Current>>");
            return view;
        }
    }

    /**
     * Caches the child views of one MyAdapter row.
     */
    private class ViewHolder {
        private LinearLayout ll_spinner;
        private TextView tvName;
        private View iv_view;
    }

    /**
     * Adapter over the outer mList, where each row is a HashMap and only its "name" entry is
     * shown.
     */
    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {


        @NonNull
        @Override
        public AllCallHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // With attachToRoot false, the RecyclerView attaches the row and applies its own
            // layout params.
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.spiner_item_layout, viewGroup, false);
            return new AllCallHolder(view);
        }

        /**
         * One helper serves all rows, so its cursor and recorded view follow the most recently
         * focused row.
         */
        private ItemFocusHelper helper = new ItemFocusHelper();

        @Override
        public void onBindViewHolder(@NonNull AllCallHolder holder, final int position) {
            // If an entry has no "name" key, get returns null and the toString call throws.
            holder.tv_name.setText(mList.get(position).get("name").toString());

            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focus shows iv_view, applies the highlight colour, and records the row in
                    // the helper with cursor 2.
                    if (hasFocus) {
                        holder.iv_view.setVisibility(View.VISIBLE);
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                        helper.onFocus(v);

                    } else {
                        // Losing focus makes the row transparent and hides iv_view. The helper
                        // keeps its cursor and recorded view.
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                        holder.iv_view.setVisibility(View.GONE);
                        helper.onUnFocus(v);
                    }
                }
            });

            // The click ignores the helper's cursor and reports the full list and the bind-time
            // position whenever a listener is set.
            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ivClickListener != null) {
                        ivClickListener.onTimeZone(mList, position);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count is the size of mList; an empty list shows no rows.
            return mList.size();
        }

        class AllCallHolder extends RecyclerView.ViewHolder {

            TextView tv_name;
            View iv_view;
            LinearLayout ll_spinner;

            AllCallHolder(@NonNull View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                iv_view = itemView.findViewById(R.id.iv_view);
                ll_spinner = itemView.findViewById(R.id.ll_spinner);
            }
        }

        /**
         * Keeps the last focused row and a cursor that is 2 after focus and moves to 0 or 1 on
         * arrow keys in onSoftKeyDown.
         */
        private class ItemFocusHelper {

            private View itemView;
            private int itemMovePosition;


            private boolean isSelectedFav() {
                return itemMovePosition == 0;
            }

            private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {

            }

            /**
             * Records the focused view so onSoftKeyDown can check it is still focused, and sets
             * cursor 2.
             */
            void onFocus(View itemView) {
                this.itemView = itemView;
                itemMovePosition = 2;
                selectItemView(itemView, true, false);
            }

            void onUnFocus(View itemView) {
                selectItemView(itemView, false, false);
            }

            /**
             * Consumes a key only by returning true, and acts only while the recorded row still
             * has focus; otherwise it returns false and changes nothing.
             */
            boolean onSoftKeyDown(int keyCode) {
                if (itemView != null && itemView.isFocused()) {
                    // key codes 216 and 217 are always consumed
                    if (keyCode == 216 || keyCode == 217) {
                        return true;
                    }
                    switch (keyCode) {
                        // Up and down reset the cursor to 0 without consuming the key, so focus
                        // can still move.
                        case KeyEvent.KEYCODE_DPAD_UP:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Left from 1 returns the cursor to 0 and consumes the key; from 0 or
                            // 2 it passes through.
                            if (itemMovePosition == 1) {
                                itemMovePosition = 0;
                                selectItemView(itemView, true, false);
                                return true;
                            }
                            if (itemMovePosition == 0) {
                                selectItemView(itemView, true, false);
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            // Right moves 0 to 1, keeps 1, and turns 2 into 0, never consuming the
                            // key. Example: after focus, Right, Right leaves the cursor at 1.
                            if (itemMovePosition == 0) {
                                itemMovePosition = 1;
                                selectItemView(itemView, true, false);
                                return false;
                            }
                            if (itemMovePosition == 1) {
                                selectItemView(itemView, false, true);
                                return false;
                            }
                            selectItemView(itemView, true, false);
                            itemMovePosition = 0;
                            return false;
                        default:
                            break;
                    }

                    return false;
                }
                return false;
            }
        }
    }
}
