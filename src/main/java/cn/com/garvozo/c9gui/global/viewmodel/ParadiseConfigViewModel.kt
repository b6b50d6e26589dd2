/*
 * Exposes the ParadiseConfig enabled flag as LiveData and reads or writes the server address
 * parts. The init block seeds the flag from the config, and setEnable writes the config before
 * updating observers. setServerUrl splits a URL into scheme, host and port, and getServerUrl joins
 * them back.
 */
package cn.com.garvozo.c9gui.global.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zalmezo.paradise.ParadiseConfig

import java.net.URI
import java.net.URISyntaxException

class ParadiseConfigViewModel : ViewModel() {

    private var _enable = MutableLiveData<Boolean>()
    var enable: LiveData<Boolean> = _enable

    init {
        _enable.value = ParadiseConfig.getEnabled()
    }

    fun setEnable(enable: Boolean) {
        ParadiseConfig.setEnabled(enable)
        // MutableLiveData.value must be set on the main thread.
        _enable.value = enable
    }

    @Throws(URISyntaxException::class)
    fun setServerUrl(platformUrl: String) {
        // A malformed URL throws here, before any config field is written.
        val uri = URI(platformUrl)
        ParadiseConfig.setProtocol(uri.scheme)
        ParadiseConfig.setIp(uri.host)
        ParadiseConfig.setPort(uri.port)
    }

    fun getServerUrl(): String {
        return ParadiseConfig.getProtocol() + "://" + ParadiseConfig.getIp() + ":" + ParadiseConfig.getPort()
    }

}
