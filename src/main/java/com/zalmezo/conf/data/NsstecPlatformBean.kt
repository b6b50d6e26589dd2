package com.zalmezo.conf.data

// Short property names match the serialized field keys.
data class NsstecPlatformBean(
    var e: Boolean?,
    var k: String?,
    var l: String?,
    var max: Int?,
    var t: String?,
    var v: String?
)
