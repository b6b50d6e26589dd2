/*
 * Exposes the contact book endpoints as suspend calls, each sending its request through the
 * inherited get or post to a path from the companion constants. Adding serializes a new
 * ContactData built from the arguments with the shared Gson, while editing serializes the given
 * object as it is.
 */
package com.zalmezo.conf.kt.request

import com.zalmezo.conf.converter.DataListConverter
import com.zalmezo.conf.data.ContactData
import com.zalmezo.conf.request.base.RequestGroup

class Contact : com.zalmezo.conf.request.Contact() {
  suspend fun get(): List<ContactData> {
    return get(GET, null, DataListConverter(ContactData::class.java))
  }

  suspend fun add(name: String?, url: String?, bandwidth: Int, tags: Array<String>?) {
    val body = RequestGroup.gson.toJson(ContactData(name, url, bandwidth, tags))
    post(ADD, null, body)
  }

  suspend fun edit(contactData: ContactData) {
    // Without an id the update is not sent at all, and the caller gets no error, only a warning in
    // the log.
    if (contactData.id == null) {
      log.w("edit, no id in contact.")
      return
    }

    val body = RequestGroup.gson.toJson(contactData)
    post(EDIT, null, body)
  }

  suspend fun remove(id: String?) {
    // The id is sent under the key "oid".
    val body = buildMap("oid", id)
    post(REMOVE, null, body)
  }

  /**
   * Clear the whole contact book.
   *
   */
  suspend fun clear() {
    log.w("Clearing all contacts.")

    get(CLEAR, null)
  }

  companion object {
    const val GET = "/api/v1/simplebook/contacts/get/"
    const val ADD = "/api/v1/simplebook/contact/add/"
    const val EDIT = "/api/v1/simplebook/contact/update/"
    const val REMOVE = "/api/v1/simplebook/contact/remove/"
    const val CLEAR = "/api/v1/simplebook/contact/clear/"
  }
}
