package com.zalmezo.guisdk.model

/**
 * Property names match the JSON keys, which Gson looks up by name.
 */
data class NsstecPlatformBean(var e: Boolean?,
                              var k: String?,
                              var l: String?,
                              var max: Int?,
                              var t: String?,
                              var v: String?)
