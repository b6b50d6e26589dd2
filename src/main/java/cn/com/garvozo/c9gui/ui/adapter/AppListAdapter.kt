/*
 * Binds each HomeItemBean's mVal and mDrawable into a list row, whose delete marker follows the
 * adapter-wide showDelIcon flag.
 */
package cn.com.garvozo.c9gui.ui.adapter

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.legacy.bean.HomeItemBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AppListAdapter(datas: MutableList<HomeItemBean>) :
    BaseQuickAdapter<HomeItemBean, BaseViewHolder>(R.layout.app_list_layout, datas) {
    override fun convert(holder: BaseViewHolder, item: HomeItemBean) {
        holder.setText(R.id.tv_name, item.mVal)
            .setImageDrawable(R.id.iv_icon, item.mDrawable)
        holder.setVisible(R.id.tv_del, showDelIcon)
    }

    /**
     * Read only inside convert, so a change reaches only rows bound after it.
     */
    var showDelIcon: Boolean = false
}
