/*
 * Forwards each power action to a System request object inside a GlobalScope coroutine, so every
 * method returns at once without waiting for the action to finish.
 */
package com.zalmezo.device.power

import android.content.Context
import com.zalmezo.conf.kt.request.System
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HttpPowerManager(context: Context) : PowerManager(context) {

    private val power = System()
    /**
     * An exception from a launched action is only printed here, never rethrown, so callers get no
     * failure signal.
     */
    private val handler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    override fun shutdown() {
        // The returned Job is dropped, so repeated calls may overlap and complete in any order.
        GlobalScope.launch(handler) {
            power.shutdown()
        }
    }

    override fun reboot() {
        GlobalScope.launch(handler) {
            power.reboot()
        }
    }

    override fun sleep() {
        GlobalScope.launch(handler) {
            power.standby()
        }
    }

    override fun wake() {
        GlobalScope.launch(handler) {
            power.resume()
        }
    }
}
