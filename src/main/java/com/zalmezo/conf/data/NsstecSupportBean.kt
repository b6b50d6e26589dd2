/*
 * Wraps one flag read from the "support-nsstec" key, which is false when built without arguments.
 */
package com.zalmezo.conf.data

import com.google.gson.annotations.SerializedName

data class NsstecSupportBean(
    @SerializedName("support-nsstec") var supportNsstec: Boolean? = false
)
