/*
 * Shows a full-width popup whose RecyclerView lists the given items by their toString text, meant
 * for D-pad use. The constructor stores its arguments and calls init, which inflates the layout
 * and attaches MenuCallAdapter; the adapter binds each row, recolours it on focus and routes its
 * clicks. One ItemFocusHelper per adapter holds a cursor, itemMovePosition, that focus resets to 2
 * and that the arrow and center keys move between 0 and 1. The click handler reads that cursor to
 * choose between the two listener interfaces, and defaultSel is passed back unchanged with every
 * ivClickListener call.
 */
package cn.com.garvozo.gui.view;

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

import java.util.List;

/**
 * Popup that lists the given items full width, with height wrapping the rows. Clicks go to
 * ivClickListener or listener depending on the helper's cursor, and to ivClickListener while no
 * listener is set.
 */
public class SetLanguageSpinner<T> extends PopupWindow {

    private Context activity;
    private List<T> list;
    private LayoutInflater inflater;
    private int defaultSel;

    private MyIvClickListener ivClickListener;
    private MyItemClickListener listener;

    private RecyclerView mListView;
    private MenuCallAdapter mAdapter;
    private List mList;

    /**
     * Leaves every field unset and inflates nothing; only the four-argument constructor builds a
     * popup with content.
     */
    public SetLanguageSpinner() {
    }
    /**
     * Inflater and activity are assigned before init because init uses both to inflate the layout
     * and build the layout manager.
     */
    public SetLanguageSpinner(Context context, List<T> list, MyIvClickListener ivClickListener,int defaultSel) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel=defaultSel;
        this.activity = context;
        this.ivClickListener = ivClickListener;
        init(list);
    }
    /**
     * The window is made focusable so rows can take D-pad focus and key events. Colour 0 gives a
     * transparent background, so only the inflated layout is drawn. The list gets a vertical
     * LinearLayoutManager and an adapter over the list passed in here.
     */
    private void init(List list) {
        View view = inflater.inflate(R.layout.spiner_language_type_layout, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mListView = view.findViewById(R.id.ll_recyclerView);
        mAdapter = new MenuCallAdapter(list);
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }

    /**
     * Receives the clicked row's text and the stored defaultSel, not the row's position.
     */
    public interface MyIvClickListener {
        void onIvClick(String name, int position);
    }

    /**
     * Receives the adapter's whole list and the clicked row's position.
     */
    public interface MyItemClickListener {
        void onItemClick(List name, int position);
    }

    /**
     * List adapter over the outer list field. The first call for a slot inflates
     * spiner_item_layout and keeps a ViewHolder in the view's tag, and later calls with a recycled
     * view read the holder back instead of looking the children up again.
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
     * Caches the child views of one MyAdapter row so they are looked up only once per inflated
     * view.
     */
    private class ViewHolder {
        private LinearLayout ll_spinner;
        private TextView tvName;
        private View iv_view;
    }

    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {

        /**
         * Refers to the list given to the constructor; binding and getItemCount read this field,
         * not the outer mList.
         */
        public List mList;

        public MenuCallAdapter(List<T> mList) {
            this.mList = mList;
        }

        @NonNull
        @Override
        public AllCallHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with the parent and attachToRoot false lets the RecyclerView supply layout
            // params and attach the row itself.
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.spiner_type_item_layout, viewGroup, false);
            return new AllCallHolder(view);
        }

        /**
         * A single helper is shared by all rows, so its cursor and recorded view belong to
         * whichever row most recently gained focus.
         */
        private ItemFocusHelper helper = new ItemFocusHelper();

        @Override
        public void onBindViewHolder(@NonNull AllCallHolder holder, final int position) {
            // Each bind installs new focus and click listeners, which replace those left from the
            // row's previous item.
            holder.tv_name.setText(mList.get(position).toString());
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus the row is highlighted, the helper records it with cursor 2, and a
                    // fresh key listener replaces any earlier one. The listener tests only
                    // keyCode, so it runs for both the down and the up event of a key.
                    if (hasFocus) {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorSelector20));
                        helper.onFocus(v);

                        holder.ll_spinner.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Right from cursor 0 sets 1 and consumes the key; from 1 or 2 it
                                // falls through to onSoftKeyDown. Left from 1 or 2 sets 0 and
                                // consumes the key. Center sets 0, so the click that follows goes
                                // to ivClickListener. Example: after focus (cursor 2), a first
                                // Right reaches onSoftKeyDown, which sets 0, and a second Right
                                // sets 1 here.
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

                                // Keys not consumed above go to the helper; a false result leaves
                                // the key to normal focus movement.
                                return helper.onSoftKeyDown(keyCode);
                            }
                        });

                    } else {
                        // Losing focus restores the base colour and hides iv_view. The helper
                        // keeps its cursor and recorded view until another row gains focus.
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_3e4c65));
                        holder.iv_view.setVisibility(View.GONE);
                        helper.onUnFocus(v);
                    }
                }
            });

            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Cursor 0, or any cursor while no listener is set, sends the row text and
                    // defaultSel to ivClickListener. Any other value sends the whole list and the
                    // position to listener. Focus sets the cursor to 2, so a click with no key
                    // presses takes the listener branch when there is one.
                    if (helper.isSelectedFav() || listener == null) {
                        if (ivClickListener != null) {
                            ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                        }
                    } else {
                        if (listener != null) {
                            listener.onItemClick(mList, position);
                        }
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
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
         * Tracks the last focused row view and the cursor itemMovePosition: 2 right after focus,
         * then 0 or 1 after key moves. isSelectedFav is true only when the cursor is 0.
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
             * Runs on every focus gain. It records the view so onSoftKeyDown can check that the
             * view still has focus, and sets cursor 2, which neither branch of isSelectedFav
             * treats as 0.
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
             * Returns true only to consume a key. It acts only while the recorded view is focused;
             * otherwise it returns false and leaves the cursor unchanged.
             */
            boolean onSoftKeyDown(int keyCode) {
                if (itemView != null && itemView.isFocused()) {
                    // key codes 216 and 217 are always consumed
                    if (keyCode == 216 || keyCode == 217) {
                        return true;
                    }
                    switch (keyCode) {
                        // Up and down reset the cursor to 0 without consuming the key, so focus
                        // can still move to the next row.
                        case KeyEvent.KEYCODE_DPAD_UP:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            // Left from 1 returns the cursor to 0 and consumes the key; from 0 or
                            // 2 the key is not consumed.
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
                            // Right moves 0 to 1, keeps 1, and turns 2 into 0. None of these cases
                            // consume the key.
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
