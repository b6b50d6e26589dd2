/*
 * Binds each HomeItemBeanV2's mVal to the title and passes its id as the background resource of
 * ll_sub_root, so id must hold a drawable or color resource id.
 */
package cn.com.garvozo.c9gui.ui.adapter

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.legacy.bean.HomeItemBeanV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeItemAdapterV2 constructor(data: MutableList<HomeItemBeanV2>): BaseQuickAdapter<HomeItemBeanV2, BaseViewHolder>(R.layout.adapter_home_item_v2, data) {
    override fun convert(holder: BaseViewHolder, item: HomeItemBeanV2) {
        holder.setText(R.id.tv_title, item.mVal)
            .setBackgroundResource(R.id.ll_sub_root, item.id)
    }
}
