/*
 * Inherited base response fields plus a single string payload in data.
 */
package com.zalmezo.guisdk.model

data class NsstecUkeyCodeResBean(
		var data: String?): NsstecBaseResBean()
