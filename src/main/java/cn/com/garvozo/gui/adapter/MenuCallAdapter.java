/*
 * Shows call-history entries in a RecyclerView, one row per CallHistoryBean.ALLBean, with a
 * date-time line, a "name(uri)" line, a direction icon and two buttons. onBindViewHolder fills
 * each row from mList and attaches focus and click listeners that capture the bound holder and
 * position. On focus changes the nested ItemFocusHelper swaps the button artwork. Button clicks go
 * to the two optional callback interfaces. These stay null until their setters are called, and
 * until then a click only changes the button images.
 */
package cn.com.garvozo.gui.adapter;

import android.app.Activity;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.c9gui.bean.CallHistoryBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MenuCallAdapter extends RecyclerView.Adapter<MenuCallAdapter.AllCallHolder> {
    private static final String TAG = "MenuCallAdapter";
    private Activity activity;
    private List<CallHistoryBean.ALLBean> mList;
    /**
     * Reassigned on every bind, so it only holds the start time of the row bound last.
     */
    private Date date;
    private SimpleDateFormat sdf1;
    private MyItemClickListener listener;
    private MyIvClickListener ivClickListener;
    int defaultCount = 5;
    private final ItemFocusHelper helper = new ItemFocusHelper();

    public MenuCallAdapter(Activity activity, List<CallHistoryBean.ALLBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnIvClickListener(MyIvClickListener listener) {
        this.ivClickListener = listener;
    }

    @Override
    public AllCallHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_main_callhis, parent, false);
        return new AllCallHolder(view);
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Item IDs equal the adapter position, so an ID names a slot and not a call entry; after
     * setData the same ID can belong to a different call.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView then only hands a
     * recycled holder back to the position that created it and inflates a fresh layout for every
     * other position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Replaces the backing list and binds every row again from it, whatever its size. list must
     * be non-null.
     */
    public void setData(List<CallHistoryBean.ALLBean> list) {
        mList = list;
        notifyDataSetChanged();
        Log.e(TAG, "setData: " + mList.size());
    }



    @Override
    public void onBindViewHolder(final AllCallHolder holder, final int position) {
        // getStart() is turned into text, parsed as a long, read as seconds and multiplied into
        // milliseconds for Date; for example 60 becomes 60000. Text that does not parse throws
        // NumberFormatException.
        long i = Long.parseLong(mList.get(position).getStart() + "") * 1000;
        date = new Date(i);
        sdf1 = new SimpleDateFormat("yyyy/MM/dd");
        // The date part is always year/month/day, while the time part follows the device's 12- or
        // 24-hour setting through DateFormat.getTimeFormat.
        holder.call_his_tv.setText(sdf1.format(date) + "  " + DateFormat.getTimeFormat(activity).format(date));
        // Shows the name with the URI in brackets, e.g. name A and uri 1001 give A(1001).
        holder.call_name_tv.setText(mList.get(position).getName() + "(" + mList.get(position).getUri() + ")");

        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus the button strip is shown and the call button is highlighted. On losing
                // focus the strip becomes INVISIBLE, which keeps its space in the layout, and the
                // text strip is made visible.
                if (hasFocus) {
                    holder.call_name_tv.setSelected(true);
                    holder.menu_his_iv_ll.setVisibility(View.VISIBLE);
                    helper.onFocus(v);
                } else {
                    holder.call_name_tv.setSelected(false);
                    holder.menu_his_tv_ll.setVisibility(View.VISIBLE);
                    holder.menu_his_iv_ll.setVisibility(View.INVISIBLE);
                    helper.onUnFocus(v);
                }
            }
        });
        // The row accepts clicks but does nothing with them; actions go through the two buttons
        // below.
        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.address_his_btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the call button active and the other inactive, then passes the entry's URI
                // and its bw divided by 1000. The division is integer, so 2048 becomes 2 and
                // anything below 1000 becomes 0.
                if (v.getId() == R.id.address_his_btn_call) {
                    holder.address_his_btn_call.setBackgroundResource(R.mipmap.item_call);
                    holder.address_his_btn_more.setBackgroundResource(R.mipmap.add_contacts2);
                    if (ivClickListener != null) {
                        ivClickListener.onIvClick(mList.get(position).getUri(), ((mList.get(position).getBw()/1000)));
                    }
                }
            }
        });
        holder.address_his_btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the call button: the "more" artwork becomes active, and the whole list
                // plus this row's bound position go to the item listener.
                if (v.getId() == R.id.address_his_btn_more) {
                    holder.address_his_btn_call.setBackgroundResource(R.mipmap.item_call2);
                    holder.address_his_btn_more.setBackgroundResource(R.mipmap.add_contacts);
                    if (listener != null) {
                        listener.onItemClick(mList, position);
                    }
                }
            }
        });

        // Each group overwrites the icon, so the last group in the list decides it. ["Received"]
        // gives the incoming icon. ["Placed"] gives the outgoing icon when duration is non-empty
        // and item_callinf when it is empty. Any other string also gives item_callinf, so
        // ["Placed"] with duration "" and an unknown group both end as item_callinf. An empty
        // group list leaves the icon as it was.
        for (int j = 0; j < mList.get(position).getGroups().size(); j++) {
            if ("[\"Received\"]".equals(mList.get(position).getGroups().get(j))) {
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callin);
            } else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(j))&&mList.get(position).getDuration().isEmpty()) {
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callinf);
            } else if ("[\"Placed\"]".equals(mList.get(position).getGroups().get(j))&&!mList.get(position).getDuration().isEmpty()) {
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callout);
            }else {
                holder.call_status_iv.setBackgroundResource(R.mipmap.item_callinf);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's views once per inflated layout so binding does not search the view tree
     * each time.
     */
    static class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_his_tv;
        TextView call_name_tv;
        ImageView call_status_iv;
        ViewGroup menu_call_ll;
        LinearLayout menu_his_iv_ll;
        LinearLayout menu_his_tv_ll;
        Button address_his_btn_more;
        Button address_his_btn_call;

        AllCallHolder(View v) {
            super(v);
            call_his_tv = (TextView) v.findViewById(R.id.call_his_tv);
            call_name_tv = (TextView) v.findViewById(R.id.call_name_tv);
            call_status_iv = (ImageView) v.findViewById(R.id.call_status_iv);
            menu_call_ll = (ViewGroup) v.findViewById(R.id.menu_call_ll);
            menu_his_iv_ll = (LinearLayout) v.findViewById(R.id.menu_his_iv_ll);
            menu_his_tv_ll = (LinearLayout) v.findViewById(R.id.menu_his_tv_ll);
            address_his_btn_call = (Button) v.findViewById(R.id.address_his_btn_call);
            address_his_btn_more = (Button) v.findViewById(R.id.address_his_btn_more);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(List<CallHistoryBean.ALLBean> list, int position);
    }

    public interface MyIvClickListener {
        void onIvClick(String uri, int bw);
    }
    private static class ItemFocusHelper {
        void onFocus(View itemView) {
            selectItemView(itemView, true);
        }
        void onUnFocus(View itemView) {
            selectItemView(itemView, false);
        }
        /**
         * The call button's selected state follows isSelectPlay and picks its artwork: item_call
         * when selected, item_call2 when not. The more button is always deselected and so always
         * gets add_contacts2. A null view is ignored.
         */
        private void selectItemView(View itemView, boolean isSelectPlay) {
            if (itemView != null) {
                View vFav = itemView.findViewById(R.id.address_his_btn_call);
                View vPlay = itemView.findViewById(R.id.address_his_btn_more);
                vFav.setSelected(isSelectPlay);
                vPlay.setSelected(false);
                if(vFav.isSelected()){
                    vFav.setBackgroundResource(R.mipmap.item_call);
                }else {
                    vFav.setBackgroundResource(R.mipmap.item_call2);
                }
                if(vPlay.isSelected()){
                    vPlay.setBackgroundResource(R.mipmap.add_contacts);
                }else {
                    vPlay.setBackgroundResource(R.mipmap.add_contacts2);
                }
            }
        }

    }
}
