/*
 * Quick-adapter list of audio types that binds each AudioTypeData into the cc_audio_type_list row,
 * showing its type text and its selection state.
 */
package cn.com.garvozo.c9gui.ui.adapter;

import androidx.annotation.Nullable;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.base.AudioTypeData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CCAudioTypeAdapter extends BaseQuickAdapter<AudioTypeData, BaseViewHolder> {

    public CCAudioTypeAdapter(@Nullable List<AudioTypeData> data) {
        super(R.layout.cc_audio_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AudioTypeData item) {
        helper.setText(R.id.tv_name, item.getType());

        // This is set on every bind, not only when true, so a recycled row drops the previous
        // item's selection.
        helper.getView(R.id.tv_name).setSelected(item.isSelect());
        helper.getView(R.id.ll_spinner).setTag("llSpinner");
    }

}
