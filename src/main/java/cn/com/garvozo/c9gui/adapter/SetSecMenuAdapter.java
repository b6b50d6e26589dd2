/*
 * Shows a list of strings as one-line menu rows and passes each row's click, focus and key events
 * to listeners the caller may set. Each listener is read when the event happens, so a setter can
 * be called before or after the rows are bound. A row's key listener is attached only when that
 * row first gains focus, so keys cannot reach onKeyEvent before then.
 */
package cn.com.garvozo.c9gui.adapter;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.garvozo.c9gui.R;

import java.util.List;

public class SetSecMenuAdapter extends RecyclerView.Adapter<SetSecMenuAdapter.AllFileHolder> {
    private List<String> mList;
    private Activity activity;
    private OnItemClick onItemClick;
    private OnKeyEvent onKeyEvent;
    private OnItemFocus onItemFocus;


    public SetSecMenuAdapter(Activity activity,List<String> mList){
        this.activity = activity;
        this.mList = mList;
    }
    /**
     * Swaps in a new activity and list without notifying the adapter, so the rows on screen change
     * only after a notify call or a rebind.
     */
    public void getData(Activity activity, List<String> mList){
        this.activity = activity;
        this.mList = mList;
    }
    @Override
    public AllFileHolder onCreateViewHolder(final ViewGroup parent, int viewType) { //创建视图
        // Inflating with the parent but without attaching lets the row take the RecyclerView's
        // layout params, while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.sec_menu_item,parent,false);
        AllFileHolder holder = new AllFileHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final AllFileHolder holder, final int position) {
        // Every listener below captures the position from bind time, which is the index passed to
        // the callbacks.
        holder.textView.setText(mList.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(onItemClick!=null){
                    onItemClick.onItemclick(position,v);
                }
            }
        });
        holder.textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus&&onItemFocus!=null){
                    onItemFocus.OnItemFocus(position,v);
                }
                if(hasFocus) {
                    // A fresh key listener replaces the old one on every focus gain. With no
                    // OnKeyEvent set it returns false, so the key falls through to the default
                    // focus handling.
                    holder.textView.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            return onKeyEvent != null && onKeyEvent.onKeyEvent(position, v, event);
                        }
                    });
                }
            }
        });
    }
    /**
     * 接口回调
     * */
    public interface OnKeyEvent{
        boolean onKeyEvent(int position,View view,KeyEvent event);
    }
    public void setOnKeyEvent(OnKeyEvent onKeyEvent){
        this.onKeyEvent=onKeyEvent;
    }
    public interface OnItemClick{
        void onItemclick(int position,View v);
    }
    public void setOnItemClick(OnItemClick onItemClick){
        this.onItemClick=onItemClick;
    }
    public interface OnItemFocus{
        void OnItemFocus(int position,View v);
    }
    public void setOnItemFocus(OnItemFocus onItemFocus){
        this.onItemFocus=onItemFocus;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }



    /**
     * 铺满的存储holder
     * */
    public class AllFileHolder extends RecyclerView.ViewHolder {
        TextView textView;
        public AllFileHolder(View itemView) {
            super(itemView);
            // Click, focus and key listeners go on this TextView, not on the row root, so it must
            // be the view that takes focus.
            textView = (TextView) itemView.findViewById(R.id.menu_item);
        }
    }

}
