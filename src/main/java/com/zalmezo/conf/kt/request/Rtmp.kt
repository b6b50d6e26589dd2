/*
 * Wraps the device's record-preference and RTMP endpoints as suspend calls on the inherited
 * request helpers. Each call passes a path and null, plus a converter when the reply is parsed.
 * Record preferences travel as raw JsonObject lists. Start and stop are plain GETs whose replies
 * are ignored.
 */
package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.Converter
import com.zalmezo.conf.converter.JsonObjectListConverter

/**
 * RTMP streaming and record preferences
 */
class Rtmp : com.zalmezo.conf.request.Rtmp() {
    suspend fun getRecordConfig(): List<JsonObject> {
        return get(
            "/api/v1/preferences/record/get/0/",
            null,
            JsonObjectListConverter()
        )
    }

    suspend fun setRecordConfig(config: List<JsonObject>): List<JsonObject> {
        log.d("setRecordConfig")
        return post(
            "/api/v1/preferences/record/set/",
            null,
            config,
            JsonObjectListConverter()
        )
    }

    /**
     * Start the RTMP stream
     */
    suspend fun startRtmp() {
        log.i("start flow")
        get("/api/v1/rtmp/startrtmp/", null)
    }

    /**
     * Stop the RTMP stream
     */
    suspend fun stopRtmp() {
        log.i("stop flow")
        get("/api/v1/rtmp/stoprtmp/", null)
    }

    suspend fun getRtmpStatus(): Boolean {
        return get(
            "/api/v1/rtmp/getrtmpstatus/", null,
            object: Converter<Boolean>() {
                override fun convert(jsonObject: JsonObject): Boolean {
                    // Expects a reply shaped like {"v": {"status": true}}. If "v" or "status" is
                    // missing, Gson's get returns null and the chained call throws instead of
                    // returning false.
                    return jsonObject.get("v").asJsonObject.get("status").asBoolean
                }
            }
        )
    }
}
