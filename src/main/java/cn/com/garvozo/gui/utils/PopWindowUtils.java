/*
 * Shows a single-choice list in a popup pinned to the activity window's end edge, dimming the rest
 * of the window while it is open. initPopupWindow builds a fresh popup on every call, marks the
 * entry whose text equals the given TextView's text, and wires row taps back to that same
 * TextView. The outer class and its adapter share one list of PopWindowBean entries, so changing a
 * checked flag and calling notifyDataSetChanged redraws the rows. Closing the popup in any way
 * runs the dismiss listener, which restores full window opacity.
 */
package cn.com.garvozo.gui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.PopWindowBean;

import java.util.ArrayList;
import java.util.List;

public class PopWindowUtils {
    private Activity activity;
    private PopupWindow             popupWindow;
    /**
     * Entries for the popup most recently built; the item click handler and the adapter both read
     * this same instance.
     */
    private List<PopWindowBean>     list;
    public PopWindowUtils(Activity activity)
    {
        super();
        this.activity = activity;
    }
    /**
     * mList gives the options and show the header text; tv is both where the current choice is
     * read from and where a new choice is written.
     */
    public void initPopupWindow(List<String> mList, String show, final TextView tv)
    {
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.layout_popwindow, null);
        // 500 pixels wide and full height; the final true makes the popup focusable so it takes
        // input while shown.
        popupWindow = new PopupWindow(layout, 500, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable dw = new ColorDrawable(0x331C22);
        popupWindow.setBackgroundDrawable(dw);

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // This inflated view is passed to showAtLocation only as its reference view; the popup's
        // own content is layout.
        View  layoutMenu = layoutInflater.inflate(R.layout.layout_popwindow_menu, null);
        // Gravity.END pins the popup to the end edge, shifted 500 pixels down by the y offset.
        popupWindow.showAtLocation(layoutMenu, Gravity.END, 0,500);
        //设置背景半透明
        backgroundAlpha(0.5f);
        //关闭事件
        popupWindow.setOnDismissListener(new popupDismissListener());
        TextView showTip = layout.findViewById(R.id.show_tip);
        showTip.setText(show);
        ListView lv = (ListView) layout.findViewById(R.id.pop_lv);
        list = new ArrayList<>();
        // Builds one bean per option, checked when it equals tv's text; TextUtils.equals also
        // accepts null, and equal duplicate options all start checked.
        for (int i = 0;i< mList.size();i++)
        {
            if (TextUtils.equals(mList.get(i),tv.getText().toString()))
            {
                list.add(new PopWindowBean(mList.get(i),true));
            }else {
                list.add(new PopWindowBean(mList.get(i),false));
            }
        }
        final MyAdapter adapter = new MyAdapter(activity, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every flag before setting the tapped one keeps at most one row checked.
                for (PopWindowBean p : list)
                {
                    p.setChecked(false);
                }
                list.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                // setText is skipped when the tapped name already matches, so tv only changes on a
                // real new choice.
                if (!TextUtils.equals(list.get(i).getName(),tv.getText().toString())) {
                    tv.setText(list.get(i).getName());
                }
                // Dismissing here also triggers popupDismissListener, which undoes the dimming.
                popupWindow.dismiss();
            }
        });
    }
    /**
     * Sets the alpha of the whole activity window: 0.5f dims it while the popup is open and 1.0f
     * restores it.
     */
    private void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    /**
     * Returns the popup from the latest initPopupWindow call, or null if it has never been called.
     */
    public PopupWindow getPopupWindow ()
    {
        return popupWindow;
    }
    private class popupDismissListener implements PopupWindow.OnDismissListener
    {
        @Override
        public void onDismiss() {
            //恢复窗口透明度
            backgroundAlpha(1.0f);
        }
    }
    /**
     * Holds the same list object as the outer class, so flag changes made in the click handler
     * appear after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        private Activity mActivity;
        private List<PopWindowBean> mData;

        MyAdapter(Activity context,List<PopWindowBean> data) {
            this.mActivity = context;
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size()>0? mData.size():0;
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the item id.
            return i;
        }

        /**
         * Recycles rows through ViewHolder tags; text and checked state are set again on every
         * call, so a reused row never keeps another entry's state.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.layout_popwindow_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb_info.setText(mData.get(i).getName());
            holder.cb_info.setChecked(mData.get(i).getChecked());
            return convertView;
        }

        class ViewHolder {
            CheckBox cb_info;
            private ViewHolder(View convertView)
            {
                cb_info = convertView.findViewById(R.id.cb_getname);
            }
        }
    }
}
