/*
 * Reads the Vilin configuration with a suspend get and converts the reply into VilinConfigData.
 */
package com.zalmezo.conf.kt.request

import com.zalmezo.conf.converter.DataConverter
import com.zalmezo.conf.data.VilinConfigData

class Misc : com.zalmezo.conf.request.Misc() {
  /**
   * Get Vilin config.
   */
  suspend fun getVilinConfig(): VilinConfigData {
    val converter = DataConverter(VilinConfigData::class.java)
    return get(GET_VILIN_CONFIG, null, converter)
  }
}
