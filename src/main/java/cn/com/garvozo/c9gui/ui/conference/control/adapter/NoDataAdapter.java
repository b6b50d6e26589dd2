/*
 * Adapter that always presents exactly one row built from the empty-notice layout, for lists with
 * nothing to show.
 */
package cn.com.garvozo.c9gui.ui.conference.control.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.com.garvozo.c9gui.databinding.ListItemEmptyNoticeBinding;
import cn.com.garvozo.c9gui.ui.adapter.BaseAdapter;
import cn.com.garvozo.c9gui.ui.conference.control.holder.NoDataViewHolder;

public class NoDataAdapter extends BaseAdapter<ListItemEmptyNoticeBinding, NoDataViewHolder> {

    public NoDataAdapter(Context context) {
        super(context);
    }

    @Override
    public NoDataViewHolder createHolder(ListItemEmptyNoticeBinding binding) {
        return new NoDataViewHolder(binding);
    }

    /**
     * The notice layout needs no per-position data, so nothing is bound.
     */
    @Override
    public void onBindViewHolder(@NonNull NoDataViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the single notice row always appears.
        return 1;
    }
}
