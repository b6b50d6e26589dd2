/*
 * Registration response: inherited NsstecBaseResBean fields plus an optional Data record
 * describing the bound device.
 */
package com.zalmezo.guisdk.model

data class NsstecRegisterBean(var data: Data?): NsstecBaseResBean() {

    /**
     * deptName and userName are typed Any?, so Gson keeps whatever JSON type arrives.
     */
    data class Data(var bindTime: String?,
                    var deptName: Any?,
                    var deviceId: String?,
                    var deviceIp: String?,
                    var deviceLevel: String?,
                    var deviceName: String?,
                    var deviceNo: String?,
                    var deviceState: Int?,
                    var deviceType: String?,
                    var userName: Any?)
}
