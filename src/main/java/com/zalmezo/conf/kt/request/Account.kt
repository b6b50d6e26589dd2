/*
 * Suspending account calls built on the inherited request helpers: each method builds a request
 * body with a parent builder and posts it to a fixed account endpoint, and only the read call asks
 * for a parsed result.
 */
package com.zalmezo.conf.kt.request

import com.zalmezo.conf.converter.DataListConverter
import com.zalmezo.conf.data.AccountData

class Account : com.zalmezo.conf.request.Account() {
    suspend fun getSip(): List<AccountData> {
        val body = buildTypeBody("sip")
        val converter = DataListConverter<AccountData>(AccountData::class.java)
        // The converter maps the response to a list of AccountData; add and edit pass none and
        // return nothing.
        return post("/api/v1/account/get/", null, body, converter)
    }

    suspend fun add(data: AccountData) {
        val body = buildBody(data)
        post("/api/v1/account/add/", null, body)
    }

    suspend fun edit(data: AccountData) {
        val body = buildBody(data)
        post("/api/v1/account/edit/", null, body)
    }
}
