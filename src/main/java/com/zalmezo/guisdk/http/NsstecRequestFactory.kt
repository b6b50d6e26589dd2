/*
 * Supplies a new NsstecRequest on each invoke call.
 */
package com.zalmezo.guisdk.http

internal class NsstecRequestFactory : () -> NsstecRequest {
    override fun invoke(): NsstecRequest = NsstecRequest()
}
