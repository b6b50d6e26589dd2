/*
 * Binds each DepartmentInfo to an adapter_contact_company_item row showing only its name, with no
 * child-click views registered.
 */
package cn.com.garvozo.c9gui.ui.adapter

import cn.com.garvozo.c9gui.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalmezo.vilin.data.DepartmentInfo

class ContactCompanyItemAdapter(datas: MutableList<DepartmentInfo>) : BaseQuickAdapter<DepartmentInfo, BaseViewHolder>(R.layout.adapter_contact_company_item, datas){
    override fun convert(holder: BaseViewHolder, item: DepartmentInfo) {
        holder.setText(R.id.tv_name, item.name)
    }
}
