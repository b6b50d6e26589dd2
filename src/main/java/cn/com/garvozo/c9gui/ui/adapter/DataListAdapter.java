package cn.com.garvozo.c9gui.ui.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data items, each shown by a holder of the binding type; the holder gets its item in
 * setData when it is bound.
 */
public abstract class DataListAdapter<B extends ViewBinding, H extends DataListAdapter.DataViewHolder<B, D>, D>
        extends BaseAdapter<B, H> {
    protected final List<D> list = new ArrayList<>();

    public DataListAdapter(Context context) {
        super(context);
    }

    /** The items shown. */
    public List<D> getList() {
        return list;
    }

    /** Shows the items of the list (none for null). */
    public void setList(@Nullable List<D> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        setList(null);
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class DataViewHolder<B extends ViewBinding, D> extends BaseAdapter.BaseViewHolder<B> {
        /** The item shown, null until the holder is first bound. */
        protected D data;

        public DataViewHolder(B binding) {
            super(binding);
        }

        public void setData(D data) {
            this.data = data;
        }
    }
}
