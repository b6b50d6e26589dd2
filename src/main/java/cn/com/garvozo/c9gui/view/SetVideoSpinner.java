/*
 * Shows a list of items as a full-width, focusable popup whose rows are walked with remote or
 * keypad keys. The constructor inflates the popup layout and hands the list to MenuCallAdapter,
 * which binds each item's toString() into a row. One ItemFocusHelper, shared by all rows, keeps a
 * state of 0, 1 or 2 that the D-pad keys change while a row has focus. A click then reports the
 * row's text and defaultSel to MyIvClickListener, or, in states 1 and 2 with an item listener set,
 * the list and position to MyItemClickListener.
 */
package cn.com.garvozo.c9gui.view;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;

import java.util.List;

public class SetVideoSpinner<T> extends PopupWindow {

    private List<T> list;
    private LayoutInflater inflater;
    /**
     * When null, every row click goes to ivClickListener, whatever the key state of the row.
     */
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private RecyclerView mListView;
    private Context activity;
    private MenuCallAdapter mAdapter;
    private List mList;
    /**
     * Returned unchanged as the second argument of every onIvClick call, so it is not the index of
     * the clicked row.
     */
    private int defaultSel;

    /**
     * Skips init, so the popup gets no content view or adapter, and inflater and activity stay
     * null.
     */
    public SetVideoSpinner() {

    }

    public SetVideoSpinner(Context activity, List<T> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.defaultSel = defaultSel;
        this.activity = activity;
        this.ivClickListener = ivClickListener;
        // init inflates with inflater and builds the layout manager with activity, so it must run
        // after both are set.
        init(list);
    }


    private void init(List list) {
        View view = inflater.inflate(R.layout.spiner_video_type_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take the D-pad key events that the row listeners below handle.
        setFocusable(true);
        // Colour 0 is fully transparent, so only the inflated layout's own background shows.
        ColorDrawable colorDrawable = new ColorDrawable(0);
        setBackgroundDrawable(colorDrawable);
        mListView = (RecyclerView) view.findViewById(R.id.ll_recyclerView);
        mAdapter = new MenuCallAdapter(list);

        // Without a layout manager RecyclerView lays out no rows; this one stacks them vertically.
        mListView.setLayoutManager(new LinearLayoutManager(activity));

        mListView.setAdapter(mAdapter);
    }

    public interface MyItemClickListener {
        public void onItemClick(List list, int i);
    }

    public interface MyIvClickListener {
        public void onIvClick(String value, int selectedId);
    }


    /**
     * A ListView-style adapter over the list field that reuses row views through a ViewHolder kept
     * in each view's tag.
     */
    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated only when no recycled view is offered; otherwise its holder comes
            // back from the tag set here.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll_spinner = (LinearLayout) convertView.findViewById(R.id.ll_spinner);
                holder.iv_view = convertView.findViewById(R.id.iv_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(getItem(position).toString());
            Log.e("TAG", "Current>>");
            return convertView;
        }
    }

    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {

        /**
         * One helper serves all rows, so its state belongs to whichever row last gained focus;
         * onFocus resets it to 2 each time.
         */
        private final ItemFocusHelper helper = new ItemFocusHelper();
        public List mList;

        public MenuCallAdapter(List<T> mList) {
            // Keeps the caller's list reference rather than a copy, so binding and getItemCount
            // read it live.
            this.mList = mList;
        }

        @Override
        public MenuCallAdapter.AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.spiner_type_item_layout, parent, false);
            return new AllCallHolder(view);
        }

        @Override
        public void onBindViewHolder(AllCallHolder holder, int position) {
            // position is the index at bind time; both listeners below are replaced on each bind,
            // so a recycled row reports the index it was last bound to.
            holder.tv_name.setText(mList.get(position).toString());
            holder.ll_spinner.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                    helper.onFocus(v);
                    // The key listener is reinstalled every time the row gains focus, replacing
                    // the previous one, and stays on the row after focus leaves.
                    holder.ll_spinner.setOnKeyListener((v1, keyCode, event) -> {
                        // Key-up events are left to the view's default handling; only key-down
                        // changes state.
                        if (event.getAction() != KeyEvent.ACTION_DOWN) {
                            return false;
                        }
                        // From state 0, RIGHT moves to state 1 and is consumed, so focus stays on
                        // the row. From state 2 it falls through to onSoftKeyDown, which sets
                        // state 0 without consuming the key.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            if (helper.isSelectedFav()) {
                                helper.itemMovePosition = 1;
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (!helper.isSelectedFav()) {
                                helper.itemMovePosition = 0;
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                            helper.itemMovePosition = 0;
                        }

                        return helper.onSoftKeyDown(keyCode);
                    });
                } else {
                    holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                    holder.iv_view.setVisibility(View.GONE);
                    helper.onUnFocus(v);
                }
            });
            holder.ll_spinner.setOnClickListener(v -> {
                // Worked case with listener set: a row clicked right after gaining focus is in
                // state 2 and goes to listener; after LEFT or CENTER it is in state 0 and goes to
                // ivClickListener.
                if (helper.isSelectedFav() || listener == null) {
                    //item fav
                    if (ivClickListener != null) {
                        // A click on row 3 passes that row's toString() and defaultSel, not 3.
                        ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                    }
                } else {
                    if (listener != null) {
                        listener.onItemClick(mList, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list from the constructor makes this throw NullPointerException.
            return mList.size();
        }


        /**
         * adapter bind data holder
         */
        class AllCallHolder extends RecyclerView.ViewHolder {

            TextView tv_name;
            LinearLayout ll_spinner;
            View iv_view;

            AllCallHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                iv_view = itemView.findViewById(R.id.iv_view);
                ll_spinner = itemView.findViewById(R.id.ll_spinner);
            }
        }

        /**
         * Tracks which part of the focused row the D-pad keys have moved to; itemView is the row
         * that last gained focus and is not cleared when it loses focus.
         */
        private class ItemFocusHelper {
            private View itemView;
            /**
             * 2 right after a row gains focus, 1 after RIGHT from 0, and 0 after LEFT, CENTER, UP,
             * DOWN or RIGHT from 2.
             */
            private int itemMovePosition;

            void onFocus(View view) {
                this.itemView = view;
                this.itemMovePosition = 2;
                selectItemView(itemView, true, false);
            }

            void onUnFocus(View view) {
                selectItemView(view, false, false);
            }

            boolean onSoftKeyDown(int keyCode) {
                // Acts only while the remembered row still holds focus; otherwise every key
                // returns false and is left to the system.
                if (itemView != null && itemView.isFocused()) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (itemMovePosition == 0) {
                                itemMovePosition = 1;
                                selectItemView(itemView, true, false);
                                return false;
                            } else if (itemMovePosition == 1) {
                                selectItemView(itemView, false, true);
                                return false;
                            } else {
                                // State 2, a row just focused, goes to 0 on RIGHT, and the key is
                                // not consumed.
                                selectItemView(itemView, true, false);
                                itemMovePosition = 0;
                                return false;
                            }
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (itemMovePosition == 1) {
                                itemMovePosition = 0;
                                selectItemView(itemView, true, false);
                                return true;
                            } else if (itemMovePosition == 0) {
                                selectItemView(itemView, true, false);
                            }
                            return false;
                        // UP and DOWN reset to 0 and are not consumed, so focus can move; the next
                        // row's onFocus then sets 2.
                        case KeyEvent.KEYCODE_DPAD_UP:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            itemMovePosition = 0;
                            break;
                        // Volume keys are consumed while a row has focus, so they go no further
                        // than this listener.
                        case KeyEvent.KEYCODE_VOLUME_UP:
                        case KeyEvent.KEYCODE_VOLUME_DOWN:
                            return true;

                    }
                }
                return false;
            }

            /**
             * True only in state 0. In states 1 and 2 clicks go to listener instead, when one is
             * set.
             */
            private boolean isSelectedFav() {
                if (itemMovePosition == 0) {
                    return true;
                }
                return false;
            }

            private void selectItemView(View currentFocus, boolean hasFocus, boolean isRightMenu) {

            }
        }

    }

    private class ViewHolder {
        private TextView tvName;
        private LinearLayout ll_spinner;
        private View iv_view;
    }
}
