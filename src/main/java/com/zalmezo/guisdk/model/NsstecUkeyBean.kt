/*
 * Carries whether a UKey is present and its number, both nullable.
 */
package com.zalmezo.guisdk.model

data class NsstecUkeyBean(
		var exist: Boolean?,
		var uKeyNo: String?)
