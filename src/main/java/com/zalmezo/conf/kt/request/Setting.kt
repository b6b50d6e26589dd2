/*
 * Reads device settings through GET. Audio settings come back as raw JsonObject lists, while
 * general settings are mapped onto CommonSettingData.
 */
package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.JsonObjectListConverter
import com.zalmezo.conf.converter.LegacyDataConverter
import com.zalmezo.conf.data.CommonSettingData

class Setting : com.zalmezo.conf.request.Setting() {

    suspend fun getAudioSetting(): List<JsonObject> {
        return get(
            "/api/v1/audio/get/0/",
            null,
            JsonObjectListConverter()
        )
    }

    /**
     * For general setting
     * @return set of settings
     */
    suspend fun getCommonSetting(): CommonSettingData {
        // Unlike getAudioSetting, this reply is bound to a typed class by LegacyDataConverter
        // rather than left as JSON objects.
        return get(
            "/api/v1/general-settings/get/0/",
            null,
            LegacyDataConverter(CommonSettingData::class.java)
        )
    }

}
