/*
 * Holds six nullable strings describing a device: department, IP, level, name, number and type.
 */
package com.zalmezo.conf.data

data class NsstecDevInfoBean(
    var deptName: String?,
    var deviceIp: String?,
    var deviceLevel: String?,
    var deviceName: String?,
    var deviceNo: String?,
    var deviceType: String?
)
