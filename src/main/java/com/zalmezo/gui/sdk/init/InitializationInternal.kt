/*
 * Runs the SDK startup sequence on the main coroutine scope. It polls a keep-alive until it
 * answers, initialises configuration, copies remote Vilin settings and system info into local
 * singletons, then polls again until translations are fetched or loaded. Both polls get half of
 * the caller's timeout as their retry count, with two seconds between tries. Every outcome posts a
 * status to the Initialization singleton before the matching callback runs, so observers and the
 * callback agree.
 */
package com.zalmezo.gui.sdk.init

import android.content.Context
import android.os.Build
import com.zalmezo.conf.VHDConf
import com.zalmezo.conf.data.SystemInfo
import com.zalmezo.conf.kt.request.Misc
import com.zalmezo.conf.kt.request.Setup
import com.zalmezo.conf.kt.request.System as VHDSystem
import com.zalmezo.gui.sdk.call.CallManager
import com.zalmezo.gui.sdk.device.DeviceDelegate
import com.zalmezo.gui.sdk.legacy.Translation
import com.zalmezo.gui.sdk.legacy.TranslationInternal
import com.zalmezo.gui.sdk.utility.CoroutineUtility
import com.zalmezo.utility.Logger
import com.zalmezo.vilin.VilinConfig
import java.net.URL
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InitializationInternal(private val context: Context) {

    private val log = Logger.get(javaClass)
    private val misc = Misc()
    private val setup = Setup()
    private val system = VHDSystem()
    private val translationInternal = TranslationInternal(context)

    /**
     * timeout is a retry budget, not a duration. For example, 60 gives each wait 30 attempts two
     * seconds apart, and 0 or 1 gives zero attempts, so the call times out at once.
     */
    fun init(timeout: Int, callback: Initialization.Callback) {
        log.d("init", ", timeout: ", timeout)
        CoroutineUtility.mainScope.launch {
            val alive = waitUntilUbuntuUp(timeout / 2)
            if (!alive) {
                Initialization.getInstance()._status.postValue(Initialization.Status.FAILED)
                callback.onTimeout()
                return@launch
            }
            try {
                VHDConf.init()
                // touched only for its side effect; the list itself is unused
                CallManager.getInstance().callList

                val isFirstStart = setup.isFirstStart()
                val config = Initialization.Config(isFirstStart)
                Initialization.getInstance().config = config

                // info is fetched once here and passed to the later wait, which compares its
                // stored version on every retry.
                updateVilinConfig()
                val info = system.getInfo()
                // Null fields become empty strings. An empty device info then splits to a single
                // empty element, so the display name is set to "".
                updateModel(info.terminalModel ?: "")
                updateDeviceDisplayName(info.deviceInfo ?: "")

                val nginxStarted = waitUntilNginxUp(timeout / 2, 2000, info)
                if (!nginxStarted) {
                    log.e("nginx is not started")
                    Initialization.getInstance()._status.postValue(Initialization.Status.FAILED)
                    callback.onTimeout()
                    return@launch
                }

                val locale = Locale.getDefault()
                Translation.setCurrentTranslation(locale)

                Initialization.getInstance()._status.postValue(Initialization.Status.SUCCEEDED)
                callback.onComplete(config)
            } catch (e: Exception) {
                Initialization.getInstance()._status.postValue(Initialization.Status.FAILED)
                callback.onFail(e)
            }
        }
    }

    /**
     * At most maxRetryCount keep-alive calls are made, and a delay follows only a failed one. A
     * count of 0 returns false without calling.
     */
    private suspend fun waitUntilUbuntuUp(maxRetryCount: Int = 120, retryInterval: Long = 2000): Boolean {
        log.i("waitUntilUbuntuUp", ", maxRetryCount: ", maxRetryCount, ", retryInterval: ", retryInterval)
        var retry = 0
        while (retry++ < maxRetryCount) {
            try {
                setup.keepAlive()
                log.i("keepalive successed")
                return true
            } catch (e: Exception) {
                log.i("Ubuntu not up, retry: $retry")
            }
            delay(retryInterval)
        }
        return false
    }

    private suspend fun waitUntilNginxUp(maxRetryCount: Int = 120, retryInterval: Long = 2000, info: SystemInfo): Boolean {
        log.d("waitUntilUbuntuUp", ", maxRetryCount: ", maxRetryCount, ", retryInterval: ", retryInterval)
        var retry = 0
        while (retry++ < maxRetryCount) {
            try {
                // If the stored version differs from the build's incremental version, the new
                // version is written and every locale is fetched again. Otherwise cached files are
                // reused. Any exception retries the whole branch, and since info is not refreshed
                // a partial update is redone from the start.
                if (info.systemVersion != Build.VERSION.INCREMENTAL) {
                    updateVersion(Build.VERSION.INCREMENTAL)
                    updateTranslation()
                } else loadExistingTranslation()
                return true
            } catch (e: Exception) {
                log.i("Nginx not up, retry: $retry")
            }
            delay(retryInterval)
        }
        return false
    }

    private suspend fun updateVilinConfig() {
        val data = misc.getVilinConfig()
        log.i("updateVilinConfig, $data")
        if (data.identity.isNotEmpty()) VilinConfig.setIdentity(data.identity)
        if (data.key.isNotEmpty()) VilinConfig.setKey(data.key)
        if (data.url.isNotEmpty()) {
            try {
                val url = URL(data.url)
                VilinConfig.setHost("${url.protocol}://${url.host}")
                val port = if (url.port == -1) {
                    if (url.protocol == "http") 80
                    else if (url.protocol == "https") 443
                    else url.port
                } else url.port
                VilinConfig.setPort(port)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private suspend fun updateModel(model: String) {
        log.i("updateModel", ", model: ", model)
        DeviceDelegate.setDeviceModel(model)
    }

    private fun updateDeviceDisplayName(deviceInfo: String) {
        log.i("updateDeviceDisplayName", ", deviceInfo: ", deviceInfo)
        // Only the text after the last dash is kept. "a-b-12" gives "12", and a string with no
        // dash is kept whole.
        val split = deviceInfo.split("-")
        DeviceDelegate.setDisplayName(split[split.lastIndex])
    }

    private suspend fun updateVersion(version: String) {
        log.i("updateVersion", ", version: ", version)
        system.setInfo("sys-version", version)
    }

    private suspend fun loadExistingTranslation() {
        // A locale with a cached file is parsed from it. A locale without one is fetched and
        // saved, so a single missing file does not force a full refetch.
        for (locale in Translation.supportedLocaleList) {
            if (translationInternal.hasFile(locale)) {
                translationInternal.loadFile(locale)
                    .let { translationInternal.parseTranslation(it) }
                    .also { Translation.putTranslation(locale, it) }
            } else loadTranslation(locale)
        }
    }

    private suspend fun updateTranslation() {
        for (locale in Translation.supportedLocaleList) {
            loadTranslation(locale)
        }
    }

    private suspend fun loadTranslation(locale: Locale) {
        log.d("loadTranslation", ", locale: ", locale)
        val content = translationInternal.loadTranslation(locale)
        // The content is saved before parsing, so the file exists for the next start even if
        // parsing throws.
        translationInternal.saveFile(locale, content)
        translationInternal.parseTranslation(content).also { Translation.putTranslation(locale, it) }
    }

}
