/*
 * Keeps one translation object per locale in a map shared under its lock, plus a current object
 * that the get operator looks up by text. Callers store objects with putTranslation, pick one with
 * setCurrentTranslation, then read strings through Translation[text].
 */
package com.zalmezo.gui.sdk.legacy

import com.google.gson.JsonObject
import com.zalmezo.utility.Logger
import java.util.HashMap
import java.util.Locale

object Translation {
    private val log = Logger.get(this::class.java)
    var supportedLocaleList: List<Locale> = listOf(Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.US)
    private val map = HashMap<Locale, JsonObject>()
    private var currentTranslation: JsonObject = JsonObject()

    // e.g. zh_CN -> zh/CN
    fun localeToShortName(locale: Locale): String {
        // Every underscore is replaced, so a Locale.US input gives en/US.
        return locale.toString().replace("_", "/")
    }

    fun putTranslation(locale: Locale, jsonObject: JsonObject) {
        synchronized(map) {
            map[locale] = jsonObject
        }
    }

    fun getTranslation(locale: Locale): JsonObject {
        synchronized(map) {
            // A locale never stored yields a fresh empty object, so every later lookup falls back
            // to the text itself.
            return map[locale] ?: JsonObject()
        }
    }

    fun setCurrentTranslation(locale: Locale) {
        log.i("setCurrentTranslation", ", locale: ", locale)
        synchronized(map) {
            // getTranslation takes the same lock again, which JVM monitors allow on the same
            // thread.
            currentTranslation = getTranslation(locale)
        }
    }

    operator fun get(text: String?): String {
        // A key missing from the current object returns the text unchanged, and a null text ends
        // as the empty string.
        return currentTranslation[text]?.asString ?: text ?: ""
    }
}
