/*
 * Mutable proxy settings, disabled by default, with port 8080 unless set.
 */
package com.zalmezo.device.net

open class ProxyConfig {
    var enable = false
    var ip: String = ""
    var port = 8080

    constructor()

    constructor(ip: String, port: Int) : this() {
        this.ip = ip
        this.port = port
    }
}
