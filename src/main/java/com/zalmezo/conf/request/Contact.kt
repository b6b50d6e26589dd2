/*
 * Wraps the contact endpoints as methods that each send one request through the inherited get or
 * post helpers and pass the outcome to a callback built for that path. Reads decode the response
 * into a list of ContactData through buildCallbackForDataList. Add, edit, remove and clear use
 * buildCallbackForNoData instead. Each companion path is used both as the request target and as
 * the key given to the callback builder.
 */
package com.zalmezo.conf.request

import com.google.gson.JsonObject
import com.zalmezo.conf.data.ContactData
import com.zalmezo.conf.request.base.RequestGroup
import com.zalmezo.utility.request.Request

/**
 * Declared open so other classes can extend it.
 */
open class Contact : RequestGroup() {
    // GET /api/v1/simplebook/contacts/get/
    fun get(callback: Request.Callback<List<ContactData>>) {
        get(GET,
            null,
            buildCallbackForDataList(GET, ContactData::class.java, callback))
    }

    /**
     * The search text goes out as a JSON body posted to the same path as the plain get, so both
     * overloads share one result decoder; for example, "ann" is sent as {"searchText":"ann"}.
     */
    fun get(searchText: String, callback: Request.Callback<List<ContactData>>) {
        val param = JsonObject()
        param.addProperty("searchText", searchText)
        post(GET,
            null,
            param.toString(),
            buildCallbackForDataList(GET, ContactData::class.java, callback))
    }

    // POST /api/v1/simplebook/contact/add/
    fun add(name: String, url: String, bandwidth: Int, tags: Array<String>, callback: Request.CallbackNoData) {
        // A new ContactData is built from the four arguments and serialized with the inherited
        // gson, so the body's field names follow ContactData's serialization.
        post(ADD,
            null,
            gson.toJson(ContactData(name, url, bandwidth, tags)),
            buildCallbackForNoData(ADD, callback))
    }

    // POST /api/v1/simplebook/contact/update/
    fun edit(contactData: ContactData, callback: Request.CallbackNoData) {
        post(EDIT,
            null,
            gson.toJson(contactData),
            buildCallbackForNoData(EDIT, callback))
    }


    // POST /api/v1/simplebook/contact/remove/
    fun remove(id: String, callback: Request.CallbackNoData) {
        // The id is sent under the key "oid" through buildMap rather than a hand-built JsonObject.
        post(REMOVE,
            null,
            buildMap("oid", id),
            buildCallbackForNoData(REMOVE, callback))
    }

    // GET /api/v1/simplebook/contact/clear/
    fun clear(callback: Request.CallbackNoData) {
        // The warning is logged before the request is sent, so it appears whether or not the clear
        // succeeds.
        log.w("Clearing all contacts.")
        get(CLEAR,
            null,
            buildCallbackForNoData(CLEAR, callback))
    }

    companion object {
        const val GET = "/api/v1/simplebook/contacts/get/"
        const val ADD = "/api/v1/simplebook/contact/add/"
        const val EDIT = "/api/v1/simplebook/contact/update/"
        const val REMOVE = "/api/v1/simplebook/contact/remove/"
        const val CLEAR = "/api/v1/simplebook/contact/clear/"
    }
}
