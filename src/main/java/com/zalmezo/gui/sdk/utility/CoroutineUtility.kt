/*
 * Holds shared coroutine scopes for main-thread and IO work. Both carry one handler that logs any
 * exception a launched coroutine leaves uncaught and prints its stack trace.
 */
package com.zalmezo.gui.sdk.utility

import com.zalmezo.utility.Logger

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object CoroutineUtility {

    private val log = Logger.get(javaClass)

    val exceptionHandler = CoroutineExceptionHandler { context, exception ->
        log.e("Uncaught exception $exception in context $context")
        exception.printStackTrace()
    }

    val mainScope = CoroutineScope(Dispatchers.Main + exceptionHandler)
    val ioScope = CoroutineScope(Dispatchers.IO + exceptionHandler)
}
