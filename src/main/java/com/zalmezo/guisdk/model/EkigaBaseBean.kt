package com.zalmezo.guisdk.model

/** The device's {"code", "v": [{"k", "v"}]} reply of settings. */
data class EkigaBaseBean(
    var v: List<Item?>?
) {
    data class Item(
        var k: String?,
        var v: String
    )
}
