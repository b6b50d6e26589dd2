/*
 * Holds a clientId and a coSpaceId, with data-class equality.
 */
package cn.com.garvozo.c9gui.global.paradise.bean

data class RecordRequestBean(val clientId: String, val coSpaceId: String)
