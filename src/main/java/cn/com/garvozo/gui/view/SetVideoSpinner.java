/*
 * Shows a full-width popup whose RecyclerView lists the given items by their toString text. When a
 * row is clicked it reports that row's text together with the defaultSel value stored at
 * construction. The constructor stores its arguments and calls init, which inflates the layout and
 * attaches MenuCallAdapter; the adapter binds each row and sets its click handler. Rows have no
 * focus or key handling here, so each click goes straight to ivClickListener when one is set.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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

public class SetVideoSpinner<T> extends PopupWindow {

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
     * Leaves every field unset and inflates nothing; only the four-argument constructor gives the
     * popup content.
     */
    public SetVideoSpinner() {
    }
    /**
     * Inflater and activity are set before init because init uses both.
     */
    public SetVideoSpinner(Context context, List<T> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(context);
        this.inflater = LayoutInflater.from(context);
        this.defaultSel = defaultSel;
        this.activity = context;
        this.ivClickListener = ivClickListener;
        init(list);
    }
    /**
     * A focusable window lets the list take D-pad focus. Colour 0 gives a transparent background
     * behind the inflated layout. The adapter wraps the list passed in here.
     */
    private void init(List list) {
        View view = inflater.inflate(R.layout.spiner_video_type_layout, null);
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

    public interface MyItemClickListener {
        void onItemClick(List name, int position);
    }

    /**
     * List adapter over the outer list field. It reuses row views by keeping a ViewHolder in each
     * view's tag, so findViewById runs only when a view is first inflated.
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
                holder.iv_view = view.findViewById(R.id.iv_view);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tvName.setText(getItem(position).toString());

            Log.e("TAG", "Current>>");
            return view;
        }
    }

    private class ViewHolder {
        private LinearLayout ll_spinner;
        private TextView tvName;
        private View iv_view;
    }

    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {

        /**
         * Refers to the list given at construction; binding and getItemCount read this field, not
         * the outer mList.
         */
        public List mList;

        public MenuCallAdapter(List<T> mList) {
            this.mList = mList;
        }

        @NonNull
        @Override
        public AllCallHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // With attachToRoot false, the RecyclerView attaches the row itself and applies its
            // own layout params.
            View view = LayoutInflater.from(activity).inflate(
                    R.layout.spiner_type_item_layout, viewGroup, false);
            return new AllCallHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AllCallHolder holder, final int position) {
            holder.tv_name.setText(mList.get(position).toString());

            // The handler captures the bind-time position and reads the row text at click time.
            // With no ivClickListener set, a click does nothing.
            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        if (ivClickListener != null) {
                            ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                        }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The row count follows the adapter's list; an empty list gives an empty popup.
            return mList.size();
        }

        /**
         * Looks up the row's text, icon and clickable container once per inflated view.
         */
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



    }


}
