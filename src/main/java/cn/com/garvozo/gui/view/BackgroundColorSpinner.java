/*
 * Shows a full-width popup holding a vertical RecyclerView of fixed color swatches, one per entry
 * of strCol, and reports the chosen color to an OnColorChangeListener. The constructor that takes
 * a context inflates the layout and wires the adapter; the no-argument constructor skips all of
 * this and leaves the popup without content. Each swatch is painted by parsing its red:green:blue
 * string. A tap sends back that string with the defaultSel value given at construction.
 */
package cn.com.garvozo.gui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;

import java.util.List;

public class BackgroundColorSpinner<T> extends PopupWindow {

    private LayoutInflater inflater;
    private Context activity;
    private List<T> list;
    /**
     * Each entry is decimal red:green:blue with parts from 0 to 255, as Color.rgb expects;
     * onBindViewHolder splits them at the colons.
     */
    private String[] strCol = {"255:255:255", "0:0:0", "255:0:0", "0:255:0", "255:255:0", "0:0:255", "160:0:255", "0:255:255"};
    private RecyclerView mListView;
    private BackgroundColorSpinner<T>.MenuCallAdapter mAdapter;
    private int defaultSel;
    private OnColorChangeListener ivClickListener;

    public BackgroundColorSpinner() {

    }

    public BackgroundColorSpinner(Context activity, OnColorChangeListener ivClickListener,int defaultSel) {
        super(activity);
        this.defaultSel = defaultSel;
        this.activity = activity;
        this.ivClickListener = ivClickListener;
        init();

    }

    private void init() {
        inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.spiner_video_type_layout, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key and touch focus; the transparent ColorDrawable gives the
        // window a background with no visible color.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        mListView = (RecyclerView) view.findViewById(R.id.ll_recyclerView);
        mAdapter = new MenuCallAdapter(strCol);
        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);

    }


    /**
     * BaseAdapter over list that recycles item views through a ViewHolder kept as the view's tag;
     * each row's text is the item's toString.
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
            // A view is inflated and its holder built only when none is offered for reuse; a
            // reused view gets its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.ll_spinner = (LinearLayout) convertView.findViewById(R.id.ll_spinner);
                holder.iv_view = (View) convertView.findViewById(R.id.iv_view);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvName.setText(getItem(position).toString());
            Log.e("TAG","Current>>");

            return convertView;
        }

    }



    public interface OnColorChangeListener {
        public void onColorChange(String color, int position);
    }

    private class ViewHolder {
        private TextView tvName;
        private LinearLayout ll_spinner;
        private View iv_view;
    }

    /**
     * RecyclerView adapter over the color strings; the array length sets the item count, and each
     * position paints one swatch.
     */
    public class MenuCallAdapter extends RecyclerView.Adapter<BackgroundColorSpinner<T>.MenuCallAdapter.AllCallHolder> {
        public String[] mStrArray;

        public MenuCallAdapter(String[] strArray) {
            mStrArray = strArray;
        }

        @Override
        public BackgroundColorSpinner<T>.MenuCallAdapter.AllCallHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View item = LayoutInflater.from(activity).inflate(R.layout.spiner_common_item_layout, viewGroup, false);
            return new AllCallHolder(item);
        }

        @Override
        public void onBindViewHolder(final BackgroundColorSpinner<T>.MenuCallAdapter.AllCallHolder holder, final int position) {
            // Splits from the right. For 160:0:255 the last colon is at index 5, so blue is 255
            // and 160:0 remains; the last colon of that is at 3, giving red 160 and green 0. A
            // string with fewer than two colons makes substring throw, and a non-numeric part
            // makes parseInt throw.
            int len_blue = mStrArray[position].lastIndexOf(":");//获取最后一个冒号的位置
            String blue = mStrArray[position].substring(len_blue + 1);//获取蓝色的值

            String redGreen = mStrArray[position].substring(0, len_blue);//获取红绿色的值

            int len_green = redGreen.lastIndexOf(":");
            String red = redGreen.substring(0, len_green);//获取红色的值
            String green = redGreen.substring(len_green + 1);//获取绿色的值

             holder.tv_name.setBackgroundColor(Color.rgb(Integer.parseInt(red), Integer.parseInt(green), Integer.parseInt(blue)));

            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the tapped color string together with defaultSel from the
                    // constructor; with no listener the tap is ignored.
                    if (ivClickListener != null) ivClickListener.onColorChange(mStrArray[position],defaultSel);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mStrArray.length;
        }

        /**
         * Caches the item's views: tv_name carries the swatch color and ll_spinner takes the tap.
         */
        class AllCallHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            View iv_view;
            LinearLayout ll_spinner;

            AllCallHolder(View itemView) {
                super(itemView);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                iv_view = (View) itemView.findViewById(R.id.iv_view);
                ll_spinner = (LinearLayout) itemView.findViewById(R.id.ll_spinner);
            }
        }
    }
}
