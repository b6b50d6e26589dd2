/*
 * Nullable mutable data holder pairing a device id with ukey number, sign and sipnumber.
 */
package com.zalmezo.conf.data

data class NsstecUkeySignBean(
    var deviceId: String?,
    var exist: Boolean?,
    var uKeyNo: String?,
    var uKeySign: String?,
    var sipnumber: String?
)
