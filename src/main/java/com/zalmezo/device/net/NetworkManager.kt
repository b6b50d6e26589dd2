package com.zalmezo.device.net

import android.content.Context
import com.zalmezo.utility.Logger
import java.lang.ref.WeakReference

abstract class NetworkManager(context: Context) {

    /**
     * The tag is the concrete subclass name, since javaClass resolves at runtime.
     */
    protected val log = Logger.get(javaClass.simpleName)
    /**
     * Held weakly so the manager never keeps the context alive; subclasses must cope with get()
     * returning null.
     */
    protected val context = WeakReference(context)

    /**
     * configure IP settings
     *
     * use sync way
     *
     * @param ipConfig the IP settings
     */
    abstract fun setIpSync(ipConfig: IpConfig)

    /**
     * configure IP settings
     *
     * use async way
     *
     * @param ipConfig the IP settings
     */
    abstract suspend fun setIp(ipConfig: IpConfig)

    /**
     * configure proxy settings
     *
     * use sync way
     *
     * @param proxyConfig the proxy settings
     */
    abstract fun setProxySync(proxyConfig: ProxyConfig)

    /**
     * configure proxy settings
     *
     * use async way
     *
     * @param proxyConfig the proxy settings
     */
    abstract suspend fun setProxy(proxyConfig: ProxyConfig)
}
