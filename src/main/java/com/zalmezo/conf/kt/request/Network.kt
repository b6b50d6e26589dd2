/*
 * Fetches the network status and the network config as suspend gets, and converts both replies
 * into the same NetworkStatus type.
 */
package com.zalmezo.conf.kt.request

import com.zalmezo.conf.converter.DataConverter
import com.zalmezo.conf.data.NetworkStatus

class Network : com.zalmezo.conf.request.Network() {
  suspend fun getStatus(): NetworkStatus {
    return get(STATUS_GET, null, DataConverter(NetworkStatus::class.java))
  }

  suspend fun getConfig(): NetworkStatus {
    return get(CONFIG_GET, null, DataConverter(NetworkStatus::class.java))
  }
}
