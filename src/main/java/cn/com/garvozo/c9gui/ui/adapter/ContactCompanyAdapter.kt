/*
 * Shows each DepartmentInfo's name in a row and registers the name view for child clicks, so taps
 * on it reach the adapter's child-click listener.
 */
package cn.com.garvozo.c9gui.ui.adapter

import cn.com.garvozo.c9gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmezo.vilin.data.DepartmentInfo

class ContactCompanyAdapter(datas: MutableList<DepartmentInfo>) : BaseQuickAdapter<DepartmentInfo, BaseViewHolder>(R.layout.adapter_contact_company, datas){
    override fun convert(holder: BaseViewHolder, item: DepartmentInfo) {
        holder.setText(R.id.tv_name, item.name)
        addChildClickViewIds(R.id.tv_name)
    }
}
