/*
 * Reads and writes upgrade preferences. getList and get query the same path and differ only in
 * converter, raw list versus UpgradeConfig. set posts new values and parses the reply as a list.
 */
package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.JsonObjectListConverter
import com.zalmezo.conf.converter.LegacyDataConverter
import com.zalmezo.conf.data.UpgradeConfig

/**
 * Upgrade configuration
 */
class Upgrade : com.zalmezo.conf.request.Upgrade() {

    /**
     * Get list of upgrade config
     * @return List of config object
     */
    suspend fun getList(): List<JsonObject> {
        return get("/api/v1/preferences/upgrade/get/0/",
            null, JsonObjectListConverter())

    }

    /**
     * This no-argument get overloads the helper. The three-argument call below resolves to the
     * inherited get, not back to itself.
     */
    suspend fun get(): UpgradeConfig {
        return get(
            "/api/v1/preferences/upgrade/get/0/",
            null, LegacyDataConverter(UpgradeConfig::class.java)
        )
    }

    suspend fun set(settings: List<JsonObject>): List<JsonObject> {
        // The body goes out as a pre-serialized JSON string, whereas setRecordConfig passes its
        // list directly.
        val s = gson.toJson(settings)
        return post(
            "/api/v1/preferences/upgrade/set/",
            null, s, JsonObjectListConverter()
        )
    }
}
