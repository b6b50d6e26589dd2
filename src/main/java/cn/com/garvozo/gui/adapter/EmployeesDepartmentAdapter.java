/*
 * Shows company contacts as rows with a name, a mobile number, a call button and two radio buttons
 * backed by the bean's checked and checkedVoLTE flags. The caller supplies the list, can replace
 * it with updateList, and can hide every call button with callListener. MyItemClickListener
 * receives option changes and MyCallClickListener receives call presses. Clicking one option flips
 * its flag in the caller's bean and clears the other flag, so a click leaves at most one of the
 * two options set.
 */
package cn.com.garvozo.gui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.bean.CompanyContactBean;

import java.util.List;

public class EmployeesDepartmentAdapter extends RecyclerView.Adapter<EmployeesDepartmentAdapter.AllCallHolder> {
    private Activity activity;
    private List<CompanyContactBean> mList;
    /**
     * Applies to every row, taking effect as each row is next bound.
     */
    private boolean isCallGone = false;
    private MyItemClickListener listener;
    private MyCallClickListener callClickListener;
    private static final String TAG = "EmployeesDepartmentAdapter";

    public EmployeesDepartmentAdapter(Activity activity, List<CompanyContactBean> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    /**
     * Only swaps the reference, so the caller must notify the adapter before the RecyclerView
     * shows the new rows.
     */
    public void updateList(List<CompanyContactBean> list) {
        this.mList = list;
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.listener = listener;
    }

    public void setCallClickListener(MyCallClickListener callClickListener) {
        this.callClickListener = callClickListener;
    }

    /**
     * Like updateList, this stores the flag without redrawing anything.
     */
    public void callListener(boolean isCallGone) {
        this.isCallGone = isCallGone;
    }

    @NonNull
    @Override
    public AllCallHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_employees_contacts, parent, false);
        return new AllCallHolder(view);
    }

    @SuppressLint({"ClickableViewAccessibility", "NonConstantResourceId"})
    @Override
    public void onBindViewHolder(@NonNull final AllCallHolder holder,
                                 @SuppressLint("RecyclerView") final int position) {

        //隐藏呼叫按钮
        if (isCallGone) {
            holder.btn_call.setVisibility(View.GONE);
        } else {
            // Both branches are needed because a recycled holder may still carry the visibility of
            // the row it showed before.
            holder.btn_call.setVisibility(View.VISIBLE);
        }

        holder.call_name_tv.setText(mList.get(position).getName());
        holder.mobile.setText(mList.get(position).getMobile());

        // Mirrors the row's focus onto the selected state of the name and number views. The
        // listener is replaced on every bind, so it always refers to the current holder.
        holder.menu_call_ll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.call_name_tv.setSelected(true);
                    holder.mobile.setSelected(true);
                } else {
                    holder.call_name_tv.setSelected(false);
                    holder.mobile.setSelected(false);
                }
            }
        });


        //呼叫
        holder.btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: btn_call");
                if (callClickListener != null) {
                    callClickListener.onCallClick(mList, position);
                }
            }
        });
        //main_video_rg
        holder.main_video_rg.clearCheck();
        // clearCheck first drops whatever the group held from a previously bound row, and then
        // each button is set from its own flag.
        holder.rb_1.setChecked(mList.get(position).isChecked());
        holder.rb_2.setChecked(mList.get(position).isCheckedVoLTE());
        //点击切换高清选项
        holder.rb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: 高清");
                // The button is set to the inverse of the stored flag before the flag itself is
                // flipped, so the view and the bean end up equal. For example, with checked=true,
                // rb_1 becomes unchecked, checked becomes false, checkedVoLTE becomes false, and
                // the listener receives false.
                holder.main_video_rg.clearCheck();
                holder.rb_1.setChecked(!mList.get(position).isChecked());
                holder.rb_2.setChecked(false);
                mList.get(position).setChecked(!mList.get(position).isChecked());
                mList.get(position).setCheckedVoLTE(false);
                if (listener != null) {
                    listener.onItemClick(mList, position, mList.get(position).isChecked());
                }
            }
        });

        holder.rb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: VoLTE");
                // Same steps as the first option, with the roles of checked and checkedVoLTE
                // swapped.
                holder.main_video_rg.clearCheck();
                holder.rb_1.setChecked(false);
                holder.rb_2.setChecked(!mList.get(position).isCheckedVoLTE());
                mList.get(position).setChecked(false);
                mList.get(position).setCheckedVoLTE(!mList.get(position).isCheckedVoLTE());
                if (listener != null) {
                    // The boolean is the VoLTE flag here but the other flag in the first handler.
                    // The listener has to read the bean's flags to tell which option changed.
                    listener.onItemClick(mList, position, mList.get(position).isCheckedVoLTE());
                }
            }
        });

        holder.menu_call_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before any data is set.
        if (mList == null) {
            return 0;
        }
        return mList.size();
    }

    public interface MyItemClickListener {
        void onItemClick(List<CompanyContactBean> mList, int position, boolean b);
    }

    public interface MyCallClickListener {
        void onCallClick(List<CompanyContactBean> mList, int position);
    }

    /**
     * Holds the row's views, found once when the item is inflated.
     */
    class AllCallHolder extends RecyclerView.ViewHolder {
        TextView call_name_tv;
        TextView mobile;
        ImageView call_status_iv;
        LinearLayout menu_call_ll;
        final RelativeLayout rl_default_show;
        final Button btn_call;
        RadioGroup main_video_rg;
        final RadioButton rb_1;
        final RadioButton rb_2;

        AllCallHolder(View itemView) {
            super(itemView);
            call_name_tv = itemView.findViewById(R.id.call_name_tv);
            mobile = itemView.findViewById(R.id.tv_local_contacts);
            call_status_iv = itemView.findViewById(R.id.call_status_iv);
            menu_call_ll = itemView.findViewById(R.id.menu_call_ll);
            rl_default_show = itemView.findViewById(R.id.rl_default_show);
            btn_call = itemView.findViewById(R.id.btn_call);
            main_video_rg = itemView.findViewById(R.id.main_video_rg);
            rb_1 = itemView.findViewById(R.id.rb_1);
            rb_2 = itemView.findViewById(R.id.rb_2);
        }
    }
}
