/*
 * Asks for an immediate upgrade check on the IO scope: it reads the current upgrade config, then
 * writes the enable, mode and check-now settings back through the same Upgrade request.
 */
package com.zalmezo.gui.sdk.device

import com.zalmezo.conf.kt.request.Upgrade
import com.zalmezo.gui.sdk.utility.CoroutineUtility
import com.zalmezo.gui.sdk.utility.RequestUtility
import com.zalmezo.utility.SystemProperty
import kotlinx.coroutines.launch

internal object UpgradeInternal {
    private val upgrade = Upgrade()

    fun checkUpgrade(mode: String) {
        CoroutineUtility.ioScope.launch {
            val conf = upgrade.get()
            // Only in "http" mode is the configured HTTP URL copied into the persisted property,
            // before the check is requested.
            if (mode == "http") {
                SystemProperty.set("persist.vhd.ota.user_url", conf.httpUpgradeUrl)
            }
            upgrade.set(
                listOf(
                    RequestUtility.buildKV("enable", true),
                    RequestUtility.buildKV("mode", mode),
                    RequestUtility.buildKV("check-now", true),
                )
            )
        }
    }
}
