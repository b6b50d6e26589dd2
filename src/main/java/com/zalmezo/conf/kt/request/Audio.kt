/*
 * Suspending reads of audio preference groups (audio in, USB audio, digital mic, audio out). Each
 * method sends a bodiless GET through the inherited helper to its own preferences path and returns
 * the parsed reply.
 */
package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.JsonObjectListConverter

class Audio : com.zalmezo.conf.request.Audio() {
    /**
     * Each call makes a fresh JsonObjectListConverter, so entries stay untyped JsonObjects for
     * callers to read.
     */
    suspend fun getIn(): List<JsonObject> {
        val converter = JsonObjectListConverter()
        return get("/api/v1/preferences/audioin/get/0/", null, converter)
    }

    suspend fun getUsb(): List<JsonObject> {
        val converter = JsonObjectListConverter()
        return get("/api/v1/preferences/usbaudio/get/0/", null, converter)
    }

    suspend fun getDMic(): List<JsonObject> {
        val converter = JsonObjectListConverter()
        return get("/api/v1/preferences/dmic/get/0/", null, converter)
    }

    suspend fun getOut(): List<JsonObject> {
        val converter = JsonObjectListConverter()
        return get("/api/v1/preferences/audioout/get/0/", null, converter)
    }
}
