package com.zalmezo.guisdk.model

/** The envelope of the platform's replies; code "200" is success. */
open class NsstecBaseResBean {
    var code: String? = null
}
