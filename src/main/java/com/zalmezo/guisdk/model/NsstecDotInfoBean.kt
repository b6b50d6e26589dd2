package com.zalmezo.guisdk.model

/** The platform's dot info of the device: the meeting it is in, if any. */
data class NsstecDotInfoBean(
    var data: Data?
) : NsstecBaseResBean() {
    data class Data(
        var meetId: String?
    )
}
