/*
 * Groups four nullable login strings; none has a default, so every constructor call must pass all
 * four.
 */
package com.zalmezo.conf.data

data class NsstecLoginBean(
    var username: String?,
    var password: String?,
    var deviceId: String?,
    var sipnumber: String?
)
