/*
 * Wraps the camera preset endpoints as suspend calls: one reads the stored preset bitmask from the
 * nested "v" field into a list of indices, the other selects a preset by index.
 */
package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.Converter

class Camera : com.zalmezo.conf.request.Camera() {
  /**
   * Get the list of presets that have been set.
   */
  suspend fun getPreset(): List<Int> {
    return get("/api/v1/camera/preset/get/", null, object : Converter<List<Int>>() {
      override fun convert(jsonObject: JsonObject): List<Int> {
        val presets = jsonObject.get("v").asJsonObject.get("v").asInt
        val result = ArrayList<Int>()

        // Only bits 0 to 9 are tested, so a mask of 5 (binary 101) gives [0, 2] and any higher
        // bits are ignored.
        for (i in 0 until 10) {
          if (presets and (1 shl i) shr i != 0)
            result.add(i)
        }
        return result
      }
    })
  }

  /**
   * Use certain camera preset.
   */
  suspend fun preset(index: Int) {
    val body = buildPresetArgument("memory_set", index)
    post("/api/v1/camera/preset/set/", null, body.toString())
  }
}
