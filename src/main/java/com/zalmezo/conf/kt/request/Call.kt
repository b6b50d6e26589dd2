/*
 * Suspending call-control wrappers over the inherited request helpers. Actions that target one
 * call post a body made from its callId. Dialing and DTMF use their own body builders. Reads use
 * GET with a converter, and hangup-all uses a bodiless GET.
 */
package com.zalmezo.conf.kt.request

import com.google.gson.JsonObject
import com.zalmezo.conf.converter.DataListConverter
import com.zalmezo.conf.converter.JsonObjectListConverter
import com.zalmezo.conf.data.CallListData

class Call : com.zalmezo.conf.request.Call() {
    suspend fun dial(url: String, rate: Int, audioOption: String, videoOption: String) {
        val body = buildDialBody(url, rate, audioOption, videoOption)
        post("/api/v1/call/dial/", null, body)
    }

    /**
     * answer, reject and hangup all send the same callId body and differ only in endpoint.
     */
    suspend fun answer(callId: String) {
        val body = buildCallIdBody(callId)
        post("/api/v1/call/answer/", null, body)
    }

    suspend fun reject(callId: String) {
        val body = buildCallIdBody(callId)
        post("/api/v1/call/reject/", null, body)
    }

    suspend fun hangup(callId: String) {
        val body = buildCallIdBody(callId)
        post("/api/v1/call/hangup/", null, body)
    }

    /**
     * Uses GET with no body or converter, so nothing is returned.
     */
    suspend fun hangupAll() {
        get("/api/v1/call/hangupall/", null)
    }

    suspend fun sendDtmf(key: String) {
        val body = buildDtmfBody(key)
        post("/api/v1/call/senddtmf/", null, body)
    }

    suspend fun getCallList(): List<CallListData> {
        // Unlike getCallConfig, entries are parsed into typed CallListData objects.
        val converter = DataListConverter<CallListData>(CallListData::class.java)
        return get("/api/v1/call/list/get/0", null, converter)
    }

    suspend fun getCallConfig(): List<JsonObject> {
        val converter = JsonObjectListConverter()
        return get("/api/v1/preferences/call/get/0/", null, converter)
    }
}
