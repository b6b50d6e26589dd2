/*
 * Shows a side panel that lists any number of choices, marks the one equal to a TextView's current
 * text, and writes the tapped entry back into that TextView. initPopupWindow and mainPopupWindow
 * follow the same path and differ only in background color and in how far the activity window is
 * dimmed (0.5 versus 0.8). Each call builds a PopBean list from the strings, hands it to the
 * private MyAdapter, and replaces the popupWindow and list fields that the item-click listener
 * reads. Closing by tap or by Back goes through dismiss(), whose listener restores the window's
 * opacity to 1.
 */
package cn.com.garvozo.c9gui.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.bean.PopBean;
import cn.com.garvozo.c9gui.utils.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PopWindowToolV3 {
    private Activity mContext;

    public PopWindowToolV3(Activity cont) {
        this.mContext = cont;
    }

    private PopupWindow popupWindow;

    /**
     * Checked flags for the rows of the latest popup; MyAdapter holds this same list object, so a
     * flag changed here shows up after notifyDataSetChanged.
     */
    private List<PopBean> list;

    public void initPopupWindow(final List<String> mList, String show, final TextView tv) {

        //获取布局文件
        View popLayout = mContext.getLayoutInflater().inflate(R.layout.pop_layout_v3, null);

        //新建一个PopupWindow，参数分别是装载popWindow的控件，宽，高，是否可以获得焦点
        popupWindow = new PopupWindow(popLayout, (int) mContext.getResources().getDimension(R.dimen.px506), ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x331c22);
        popupWindow.setBackgroundDrawable(dw);

        //设置位置
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.END, 0, 500);
        backgroundAlpha(0.5f);//0.0-1.0
        //设置消失监听
        popupWindow.setOnDismissListener(new popupDismissListener());

        //各控件点击响应
        TextView tv_show = (TextView) popLayout.findViewById(R.id.show_tip);
        tv_show.setText(show);
        MyListView listView = (MyListView) popLayout.findViewById(R.id.pop_lv);
        list = new ArrayList<>();
        // Every entry equal to the text is flagged as checked and passed to listView.itemSel; when
        // nothing matches, all rows start unchecked.
        for (int i = 0; i < mList.size(); i++) {
            if (tv.getText().toString().equals(mList.get(i))) {
                list.add(new PopBean(mList.get(i), true));
                listView.itemSel(i);
            } else {
                list.add(new PopBean(mList.get(i), false));
            }
        }
        final MyAdapter adapter = new MyAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every flag first keeps exactly one row checked: tapping position 2 of
                // [a, b, c] leaves only c checked.
                for (PopBean bean : list) {
                    bean.setChecked(false);
                }
                list.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                // list was built in the same order as mList, so the name written here is
                // mList.get(i) for the tapped position.
                tv.setText(list.get(i).getName());
                popupWindow.dismiss();
            }
        });
        // Back is consumed and routed through dismiss, so the dismiss listener still restores
        // opacity; other keys return false.
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogTool.d("keyCode", "KEYCODE_BACK" + keyCode);
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Same steps as initPopupWindow, but with a different background color and with the activity
     * window dimmed to 0.8 instead of 0.5, which leaves it more visible.
     */
    public void mainPopupWindow(final List<String> mList, String show, final TextView tv) {

        //获取布局文件
        View popLayout = mContext.getLayoutInflater().inflate(R.layout.pop_layout_v3, null);

        //新建一个PopupWindow，参数分别是装载popWindow的控件，宽，高，是否可以获得焦点
        popupWindow = new PopupWindow(popLayout, (int) mContext.getResources().getDimension(R.dimen.px506), ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置动画
        popupWindow.setAnimationStyle(R.style.AnimationRightFade);
        //设置背景
        ColorDrawable dw = new ColorDrawable(0x708090);
        popupWindow.setBackgroundDrawable(dw);

        //设置位置
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.END, 0, 500);
        backgroundAlpha(0.8f);//0.0-1.0
        //设置消失监听
        popupWindow.setOnDismissListener(new popupDismissListener());

        //各控件点击响应
        TextView tv_show = (TextView) popLayout.findViewById(R.id.show_tip);
        tv_show.setText(show);
        MyListView listView = (MyListView) popLayout.findViewById(R.id.pop_lv);
        list = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            if (tv.getText().toString().equals(mList.get(i))) {
                list.add(new PopBean(mList.get(i), true));
                listView.itemSel(i);
            } else {
                list.add(new PopBean(mList.get(i), false));
            }
        }
        final MyAdapter adapter = new MyAdapter(mContext, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for (PopBean bean : list) {
                    bean.setChecked(false);
                }
                list.get(i).setChecked(true);
                adapter.notifyDataSetChanged();
                if (!tv.getText().toString().equals(list.get(i).getName())) {

                }
                tv.setText(list.get(i).getName());
                popupWindow.dismiss();
            }
        });
        popupWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    LogTool.d("keyCode", "KEYCODE_BACK" + keyCode);
                    popupWindow.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /*弹出窗口后背景变黑*/
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // setAttributes must be called for the alpha change to take effect on the window.
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
     */
    private class popupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Runs on every dismissal, whether it comes from an item tap or from Back.
            backgroundAlpha(1f);
        }
    }

    /**
     * Adapter over the shared PopBean list. It keeps no copy, so flag changes made by the click
     * listener appear after notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {

        private Activity mActivity;
        private List<PopBean> mData;

        MyAdapter(Activity Activity, List<PopBean> data) {
            this.mActivity = Activity;
            mData = data;
        }

        @Override
        public int getCount() {
            // Returns the list size, so an empty list gives 0 rows.
            return mData.size() > 0 ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the item id; no stable ids are used.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;

            // Recycles rows: a new row is inflated once and its ViewHolder stored as the tag, and
            // later reuses fetch the holder from the tag instead of calling findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mActivity).inflate(R.layout.pop_item_layout_v3, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cb_info.setText(mData.get(position).getName());
            // Both states are set explicitly because a recycled row keeps the checked state of the
            // item it showed before.
            if (mData.get(position).isChecked()) {
                holder.cb_info.setChecked(true);
            } else {
                holder.cb_info.setChecked(false);
            }
            return convertView;
        }

        /**
         * Caches the row's single CheckBox so getView can reach it without another lookup.
         */
        class ViewHolder {
            CheckBox cb_info;

            private ViewHolder(View view) {
                cb_info = (CheckBox) view.findViewById(R.id.cb_getname);
            }
        }
    }
}
