/*
 * Carries a nullable flag, count and message that default to false, zero and an empty string.
 */
package com.zalmezo.conf.data

data class NsstecFailCountBean(
    var enable : Boolean? = false,
    var number : Int? = 0,
    var message : String? = ""
)
