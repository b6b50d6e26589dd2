/*
 * Contact data shaped as a multi-type list item whose type is always 1.
 */
package cn.com.garvozo.c9gui.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalmezo.conf.data.ContactData

class ContactDataBean: ContactData(), MultiItemEntity {

    override val itemType: Int
        get() = 1
}
