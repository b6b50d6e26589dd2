/*
 * Wraps a list of GenericUserData entries into one value.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

data class GenericUserListBean(
    val genericUserList: List<GenericUserData>
)
