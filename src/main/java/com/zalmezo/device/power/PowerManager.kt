package com.zalmezo.device.power

import android.content.Context
import com.zalmezo.utility.Logger
import java.lang.ref.WeakReference

/**
 * Powers the device off, restarts it, puts it to standby and wakes it; each model gets the kind
 * its system supports (see PowerManagerFactory).
 */
abstract class PowerManager(context: Context) {

    protected val log = Logger.get(javaClass.simpleName)

    /** Held weakly so the manager never keeps the context alive. */
    protected val context = WeakReference(context)

    abstract fun shutdown()

    abstract fun reboot()

    abstract fun sleep()

    abstract fun wake()
}
