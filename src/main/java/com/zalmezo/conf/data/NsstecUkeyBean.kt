/*
 * Pairs a nullable presence flag with a nullable key number; both must be passed on construction.
 */
package com.zalmezo.conf.data

data class NsstecUkeyBean(
    var exist: Boolean?,
    var uKeyNo: String?
)
