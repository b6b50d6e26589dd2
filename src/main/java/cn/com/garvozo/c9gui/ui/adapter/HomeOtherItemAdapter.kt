/*
 * Binds each HomeItemBean's mVal and mDrawable into a tile whose side margins depend on the list
 * size.
 */
package cn.com.garvozo.c9gui.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.legacy.bean.HomeItemBean
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeOtherItemAdapter(datas: MutableList<HomeItemBean>) : BaseQuickAdapter<HomeItemBean, BaseViewHolder>(R.layout.adapter_home_other_item, datas){
    override fun convert(holder: BaseViewHolder, item: HomeItemBean) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Two or fewer items get 50dp side margins and larger lists get 27dp, both converted to
        // pixels. For example, with three tiles each gets 27dp on the left and right.
        if (data.size <= 2) {
            val margin = SizeUtils.dp2px(50f)
            layoutParams.setMargins(margin, 0, margin, 0)
        }else {
            val margin = SizeUtils.dp2px(27f)
            layoutParams.setMargins(margin, 0, margin, 0)
        }
        holder.setText(R.id.tv_title, item.mVal).setImageDrawable(R.id.iv, item.mDrawable)
    }

}
