/*
 * Binds home tiles. Each HomeItemBean's mVal goes into both the regular and the English title, and
 * mDrawable goes into the icon. Side margins depend on how many items the list holds, and
 * undateViewByLanguage then picks the visible title and the icon's top margin from the system
 * language. Every branch rewrites the margins, so a recycled view never keeps values from its
 * previous item.
 */
package cn.com.garvozo.c9gui.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.legacy.bean.HomeItemBean
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeItemAdapter constructor(datas: MutableList<HomeItemBean>): BaseQuickAdapter<HomeItemBean, BaseViewHolder>(R.layout.adapter_home_item, datas) {
    override fun convert(holder: BaseViewHolder, item: HomeItemBean) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Two or fewer items get 50dp side margins, converted to pixels. Larger lists use 53 raw
        // pixels.
        if (data.size <= 2){
            val margin = SizeUtils.dp2px(50f)
            layoutParams.setMargins(margin,0, margin, 0)
        }else {
            val margin = 53
            layoutParams.setMargins(margin,0, margin, 0)
        }
        holder.setText(R.id.tv_title, item.mVal)
            .setText(R.id.tv_title_en, item.mVal)
            .setImageDrawable(R.id.iv, item.mDrawable)

        undateViewByLanguage(holder)
    }

    /**
     * An "en" system language shows tv_title_en and sets a 68px icon top margin. Any other
     * language shows tv_title and sets 51px.
     */
    private fun undateViewByLanguage(holder: BaseViewHolder) {
        val tvEn  = holder.getView<TextView>(R.id.tv_title_en)
        val tv  = holder.getView<TextView>(R.id.tv_title)
        val iv = holder.getView<ImageView>(R.id.iv)
        val systemLanguage = LanguageUtils.getSystemLanguage()
        if ("en" == systemLanguage.language) {
            tvEn.visibility = View.VISIBLE
            tv.visibility = View.GONE
            val ivLayoutParams = iv.layoutParams as LinearLayout.LayoutParams
            ivLayoutParams.setMargins(0, 68, 0, 0)
        } else {
            tvEn.visibility = View.GONE
            tv.visibility = View.VISIBLE
            val ivLayoutParams = iv.layoutParams as LinearLayout.LayoutParams
            ivLayoutParams.setMargins(0, 51, 0, 0)
        }
    }
}
