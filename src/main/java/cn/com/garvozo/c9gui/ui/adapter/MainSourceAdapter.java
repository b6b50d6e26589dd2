/*
 * Binds each FragmentMainChange.MainSource to an item_main_source row, where BaseQuickAdapter
 * inflates the layout and calls convert for each item.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import android.widget.RadioButton;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.conference.FragmentMainChange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MainSourceAdapter extends BaseQuickAdapter<FragmentMainChange.MainSource, BaseViewHolder> {

    public MainSourceAdapter(List<FragmentMainChange.MainSource> list) {
        super(R.layout.item_main_source, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, FragmentMainChange.MainSource mainSource) {
        // The radio button shows the source's main label and takes its checked state from the item
        // on each bind, so a recycled row never keeps the previous item's check.
        holder.setText(R.id.cb_main_source, mainSource.getMain());
        RadioButton cbMainSource = holder.getView(R.id.cb_main_source);
        cbMainSource.setChecked(mainSource.isCheck());
    }

}
