/*
 * Wraps a list of Department objects from the contact library into one value.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

import com.zalmezo.paradise.data.contact.Department

data class DepartmentListBean(
    val departmentList: List<Department>
)
