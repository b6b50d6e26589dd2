/*
 * Maps the JSON key support-nsstec onto supportNsstec, defaulting to false.
 */
package com.zalmezo.guisdk.model

import com.google.gson.annotations.SerializedName

data class NsstecSupportBean(
		@SerializedName("support-nsstec") var supportNsstec: Boolean? = false
)
