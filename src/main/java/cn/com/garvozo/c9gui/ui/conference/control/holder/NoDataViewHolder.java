/*
 * View holder for an empty-notice list item; it passes the inflated binding to the base holder and
 * adds no behavior of its own.
 */
package cn.com.garvozo.c9gui.ui.conference.control.holder;

import cn.com.garvozo.c9gui.databinding.ListItemEmptyNoticeBinding;
import cn.com.garvozo.c9gui.ui.adapter.BaseAdapter;

public class NoDataViewHolder extends BaseAdapter.BaseViewHolder<ListItemEmptyNoticeBinding> {
    protected ListItemEmptyNoticeBinding binding;
    public NoDataViewHolder(ListItemEmptyNoticeBinding binding) {
        super(binding);
    }
}
