package com.zalmezo.conf.kt.request

import com.zalmezo.conf.converter.LegacyDataConverter
import com.zalmezo.conf.data.SystemInfo

class System : com.zalmezo.conf.request.System() {

    /**
     * Call to shut down the device
     */
    suspend fun shutdown() {
        get("/api/v1/poweroff/", null);
    }

    /**
     * Call to reboot the device
     */
    suspend fun reboot() {
        get("/api/v1/reboot/", null);
    }

    /**
     * Call to standby the device
     */
    suspend fun standby() {
        get("/api/v1/standby/", null);
    }

    /**
     * Call to resume the device
     */
    suspend fun resume() {
        get("/api/v1/resume/", null);
    }

    /**
     * The reply is mapped to a SystemInfo through LegacyDataConverter.
     */
    suspend fun getInfo(): SystemInfo {
        return get(
            "/api/v1/sysinfo/get/0/", null,
            LegacyDataConverter(SystemInfo::class.java)
        )
    }

    suspend fun setInfo(name: String, value: Any?) {
        // The single name/value pair is wrapped in an array before posting, so one call sets one
        // entry.
        val data = buildArray(buildKV(name, value))
        post("/api/v1/sysinfo/set/", null, data)
    }
}
