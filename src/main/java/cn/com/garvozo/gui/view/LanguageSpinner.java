/*
 * A full-width popup lists items in a RecyclerView, one row per element, each row showing its
 * element's toString text. Focusing a row shows its indicator view and a highlight colour, and
 * losing focus hides the indicator and clears the colour. Clicking a row passes its text to the
 * MyIvClickListener supplied at construction. An ItemFocusHelper, one per adapter, remembers the
 * last focused row and keeps a small left/right state for D-pad keys on it.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;

import java.util.List;

public class LanguageSpinner<T> extends PopupWindow {
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    private RecyclerView mListView;
    private LayoutInflater inflater;
    /**
     * This is the caller's list itself, held as a raw List, and rows read it directly by position.
     */
    private List mList;
    private Context activity;
    private MenuCallAdapter mAdapter;
    /**
     * Passed back unchanged on every click as the second argument of onIvClick, and no row changes
     * it.
     */
    private int defaultSel = 0;


    public LanguageSpinner(Context activity, List<T> list, MyIvClickListener listener,int defaultSelect) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        defaultSel = defaultSelect;
        mList = list;
        this.activity = activity;
        this.ivClickListener = listener;
        init();
    }

    private void init() {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup receives key events, which lets D-pad focus move between the rows.
        setFocusable(true);
        // A zero ARGB value makes the popup background fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        mListView = (RecyclerView) view.findViewById(R.id.listview);
        mAdapter = new MenuCallAdapter();
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }

    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {
        /**
         * All rows share this one helper, so it tracks whichever row gained focus last.
         */
        private ItemFocusHelper helper = new ItemFocusHelper();
        @Override
        public AllCallHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(activity).inflate(R.layout.spiner_item_layout, viewGroup, false);
            return new AllCallHolder(v);
        }

        @Override
        public void onBindViewHolder(final AllCallHolder holder, final int position) {
            holder.tv_name.setText(mList.get(position).toString());
            // Listeners are set again on every bind, which replaces those of the row's previous
            // item when a holder is recycled.
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.iv_view.setVisibility(View.VISIBLE);
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                        helper.onFocus(v);
                    } else {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                        holder.iv_view.setVisibility(View.GONE);
                        helper.onUnFocus(v);
                    }
                }
            });
            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ivClickListener != null) {
                        // position is the value captured at bind time, and the text is read again
                        // from the list when the click happens.
                        ivClickListener.onIvClick(mList.get(position).toString(),defaultSel);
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
            AllCallHolder(View v) {
                super(v);
                tv_name = v.findViewById(R.id.tv_name);
                iv_view = v.findViewById(R.id.iv_view);
                ll_spinner = v.findViewById(R.id.ll_spinner);
            }
        }

        private class ItemFocusHelper {
            View itemView;
            int itemMovePosition;

            void onFocus(View v) {
                itemView = v;

                // State 2 is neither of the values 0 or 1 that the left and right branches test
                // for, so the first RIGHT resets it to 0.
                itemMovePosition = 2;
                selectItemView(itemView,true,false);
            }

            void onUnFocus(View v) {
                selectItemView(v,false,false);
            }

            /**
             * Handles the D-pad keys only while the remembered row
             * still has focus, and returns true when the key is consumed. Up and down reset the
             * state to 0 and let the key pass on.
             */
            boolean onSoftKeyDown(int keyCode) {
                // Worked trace after onFocus, starting at state 2: RIGHT takes the else branch and
                // resets to 0. A second RIGHT sets 1, and a third RIGHT stays at 1 and selects
                // with the second flag set. LEFT then resets to 0 and consumes the key. LEFT at
                // state 2 changes nothing and is not consumed. Only the LEFT-at-1 case and the two
                // hex key codes return true.
                if (itemView !=null&& itemView.isFocused()) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            itemMovePosition = 0;
                            break;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (itemMovePosition == 1) {
                                itemMovePosition = 0;
                                selectItemView(itemView,true, false);
                                return true;
                            }else if (itemMovePosition==0){
                                selectItemView(itemView,true,false);
                            }
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if (itemMovePosition == 0) {
                                itemMovePosition = 1;
                                selectItemView(itemView,true, false);
                            }else if (itemMovePosition == 1){
                                selectItemView(itemView,false, true);
                            }else {
                                selectItemView(itemView,true, false);
                                itemMovePosition = 0;
                            }
                            break;
                        case 0xd8:
                        case 0xd9:
                            return true;
                    }
                }
                return false;
            }

            private void selectItemView(View itemView, boolean isSelectPlay, boolean isSelectFav) {

            }

            private boolean isSelectedFav() {
                // True only while the state is 0.
                return itemMovePosition == 0;
            }

        }
    }

    public interface MyItemClickListener {
        void onItemClick(List list, int position);
    }

    public interface MyIvClickListener {
        void onIvClick(String text, int defaultSel);
    }
}
