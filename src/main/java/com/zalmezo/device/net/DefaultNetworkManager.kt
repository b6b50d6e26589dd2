package com.zalmezo.device.net

import android.content.Context

class DefaultNetworkManager(context: Context) : NetworkManager(context) {
    override suspend fun setIp(ipConfig: IpConfig) {
        TODO("Not yet implemented")
    }

    override suspend fun setProxy(proxyConfig: ProxyConfig) {
        TODO("Not yet implemented")
    }

    override fun setIpSync(ipConfig: IpConfig) {
        TODO("Not yet implemented")
    }

    override fun setProxySync(proxyConfig: ProxyConfig) {
        TODO("Not yet implemented")
    }
}
