/*
 * Exposes the local client id, which thisClientId reads afresh from ParadiseConfig on each access.
 */
package cn.com.garvozo.c9gui.global.paradise

import androidx.lifecycle.ViewModel
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.utility.Logger

class ParadiseConferenceViewModel : ViewModel() {
    protected val log = Logger.get(this)

    val thisClientId: String get() = ParadiseConfig.getClientId()
}
