/*
 * Shows a list in a focusable popup and reports a clicked row through MyIvClickListener, with
 * defaultSel 4 switching it to a time-zone list. One constructor takes a plain list shown through
 * toString(). The other takes a list of maps: each map's "name" entry is displayed, and its "id"
 * entry is applied as the device time zone when clicked. MenuCallAdapter checks defaultSel on
 * every count, bind and click to choose between the two lists, so the value passed in must match
 * the constructor used.
 */
package cn.com.garvozo.c9gui.view.spinner;

import android.app.AlarmManager;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.global.GlobalEventHandler;

import java.util.HashMap;
import java.util.List;

public class AccountTypeSpinner<T> extends PopupWindow {

    private final String TAG = "AccountTypeSpinner";
    private Context activity;
    private LayoutInflater inflater;
    private List<T> list;
    private int defaultSel;
    private RecyclerView mListView;
    private MenuCallAdapter mAdapter;
    private MyIvClickListener ivClickListener;
    private List<HashMap<String, Object>> mHashMapList;
    private List mList;
    private AlarmManager mAlarm;


    public AccountTypeSpinner() {
        super();
    }

    /**
     * Fills only mList. With defaultSel 4 the adapter reads mHashMapList instead, so that value
     * needs the other constructor.
     */
    public AccountTypeSpinner(Context activity, List<T> list, MyIvClickListener ivClickListener, int defaultSel) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.defaultSel = defaultSel;
        this.activity  = activity;
        this.mList = list;
        this.ivClickListener = ivClickListener;
        init();
    }

    /**
     * Called last in both constructors, after the list field that the adapter reads has been set,
     * because the attached RecyclerView may ask for the item count during layout.
     */
    private void init() {
        //添加布局文件
        View view = inflater.inflate(R.layout.spiner_type_layout, null);

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        ColorDrawable cd = new ColorDrawable(0x0000);
        setBackgroundDrawable(cd);


        mListView = view.findViewById(R.id.ll_recyclerView);

        mAdapter = new MenuCallAdapter();

        mListView.setLayoutManager(new LinearLayoutManager(activity));
        mListView.setAdapter(mAdapter);
    }

    /**
     * str is never read. It only gives this constructor a signature distinct from the other one,
     * whose List<T> parameter has the same erasure as List<HashMap<String, Object>>.
     */
    public AccountTypeSpinner(Context activity, List<HashMap<String, Object>> list, MyIvClickListener ivClickListener, int defaultSel, String str) {
        super(activity);
        this.inflater = LayoutInflater.from(activity);
        this.defaultSel = defaultSel;
        this.mHashMapList = list;
        this.activity  = activity;
        this.ivClickListener = ivClickListener;
        init();
    }

    private class ViewHolder {
        private TextView tvName;
        private LinearLayout ll_spinner;
        private View iv_view;
    }

    /**
     * 设置弹窗内容区域的数据为列表形式的数据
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
            ViewHolder viewHolder = null;
            if(convertView ==null) {
                viewHolder =  new ViewHolder();
                convertView = inflater.inflate(R.layout.spiner_item_layout, null);
                viewHolder.tvName = convertView.findViewById(R.id.tv_name);
                viewHolder.ll_spinner = convertView.findViewById(R.id.ll_spinner);
                viewHolder.iv_view = convertView.findViewById(R.id.iv_view);
                convertView.setTag(viewHolder);

            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvName.setText(getItem(position).toString());
            Log.e("TAG","Current>>");
            return convertView;
        }

    }


    public interface MyItemClickListener{
        void onItemClick(List mList, int position);
    }
    public interface MyIvClickListener{
        void onIvClick(String str, int f);
    }

    /**
     * Holds no list of its own; it reads the outer mList or mHashMapList, chosen by defaultSel.
     */
    public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder>{

        @Override
        public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.spiner_type_item_layout, parent, false);
            AllCallHolder holder = new AllCallHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(AllCallHolder holder, int position) {
            // Example: with defaultSel 4, row 3 shows mHashMapList.get(3).get("name") rather than
            // the whole map's toString().
            if (defaultSel == 4) {
                holder.tv_name.setText(mHashMapList.get(position).get("name").toString());
            }else {
                holder.tv_name.setText(mList.get(position).toString());
            }

            // No key handling is attached here, unlike AccountModeSpinner; focus only toggles the
            // highlight and hides iv_view on loss.
            holder.ll_spinner.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(hasFocus) {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.color_804881F3));
                    }else {
                        holder.ll_spinner.setBackgroundColor(activity.getResources().getColor(R.color.colorTransparent));
                        holder.iv_view.setVisibility(View.GONE);
                    }
                }
            });

            holder.ll_spinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only fetching the alarm manager is done once per popup; every click applies
                    // its zone.
                    if (defaultSel == 4) {
                        if (mAlarm == null) {
                            mAlarm = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                        }
                        // The "id" value goes to AlarmManager.setTimeZone, which expects a time
                        // zone ID, and is also stored in the static
                        // GlobalEventHandler.currentSelectZoneTime. The callback receives the
                        // "name" value instead.
                        mAlarm.setTimeZone(mHashMapList.get(position).get("id").toString());
                        GlobalEventHandler.currentSelectZoneTime = mHashMapList.get(position).get("id").toString();
                        ivClickListener.onIvClick(mHashMapList.get(position).get("name").toString(), defaultSel);
                    }else {
                        // ivClickListener is called without a null check on both paths, so either
                        // constructor needs a non-null listener.
                        ivClickListener.onIvClick(mList.get(position).toString(), defaultSel);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Uses the same defaultSel test as binding, so the count and the rows always come from
            // the same list.
            return defaultSel == 4? mHashMapList.size(): mList.size();
        }

        class AllCallHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            View iv_view;
            LinearLayout ll_spinner;
            AllCallHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
                iv_view = view.findViewById(R.id.iv_view);
                ll_spinner = view.findViewById(R.id.ll_spinner);
            }
        }
    }
}
