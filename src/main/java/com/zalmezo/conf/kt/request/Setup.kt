package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.Converter

/**
 * Setup VHD
 */
class Setup : com.zalmezo.conf.request.Setup() {
    /**
     * Check if the camera is first run
     * @return 'true' if yes
     */
    suspend fun isFirstStart(): Boolean {
        return get("/api/v1/isfirstrun/", null,
            object : Converter<Boolean>() {
                override fun convert(jsonObject: JsonObject): Boolean {
                    // Reads v.first-run. A missing key or a non-object "v" throws, so a failed
                    // read never comes back as false.
                    return jsonObject.get("v").asJsonObject
                        .get("first-run").asBoolean
                }
            })
    }

    /** Notify the server that the initialization sequence is completed */
    suspend fun initComplete() {
        get("/api/v1/gui/init/completed", null)
    }

    /**
     * Touch the keep-alive endpoint
     */
    suspend fun keepAlive() {
        get("/api/v1/keepalive/", null);
    }
}
