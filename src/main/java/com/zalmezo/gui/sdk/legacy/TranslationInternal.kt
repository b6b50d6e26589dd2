/*
 * Fetches, parses and caches per-locale translation JSON. loadTranslation turns a callback request
 * into a suspend call, and parseTranslation builds the JSON object on the IO dispatcher. saveFile,
 * hasFile and loadFile keep a copy under the app's files directory, at paths built with
 * Translation.localeToShortName. Disk errors are printed rather than thrown, so loadFile returns
 * an empty string when reading fails.
 */
package com.zalmezo.gui.sdk.legacy

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zalmezo.utility.request.Request
import com.zalmezo.utility.request.RequestException
import java.io.File
import java.io.FileOutputStream
import java.nio.charset.Charset
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TranslationInternal(private val context: Context) {
    val dir: String = "translation"
    private val translation = com.zalmezo.conf.request.Translation()

    private fun getTranslationPath(locale: Locale): String {
        // For Locale.US this gives translation/en/US, taken relative to context.filesDir.
        return "$dir/${Translation.localeToShortName(locale)}"
    }

    suspend fun loadTranslation(locale: Locale): String =
        suspendCoroutine {
            // The request is keyed by the same short name. Success resumes with the data, and
            // failure throws the RequestException in the caller.
            translation.get(Translation.localeToShortName(locale), object : Request.Callback<String> {
                override fun onSuccess(data: String?) {
                    it.resume(data!!)
                }

                override fun onFail(e: RequestException) {
                    it.resumeWithException(e)
                }
            })
        }


    suspend fun parseTranslation(json: String): JsonObject {
        return withContext(Dispatchers.IO) {
            // Gson throws if the text is not valid JSON or its root is not an object.
            JsonParser.parseString(json).asJsonObject
        }
    }

    suspend fun saveFile(locale: Locale, content: String) {
        withContext(Dispatchers.IO) {
            runCatching {
                val file = File(context.filesDir, getTranslationPath(locale))
                // The language folder must exist before the file can be created on first save.
                file.parentFile?.mkdirs()
                if (!file.exists()) file.createNewFile()

                // FileOutputStream truncates the file, so each save replaces earlier content.
                FileOutputStream(file).use { stream ->
                    stream.write(content.toByteArray())
                }
            }?.onFailure {
                it.printStackTrace()
            }
        }
    }

    fun hasFile(locale: Locale): Boolean {
        return File(context.filesDir, getTranslationPath(locale)).exists()
    }

    suspend fun loadFile(locale: Locale): String {
        return withContext(Dispatchers.IO) {
            runCatching {
                // A missing or unreadable file ends in the failure branch below and yields "".
                File(context.filesDir, getTranslationPath(locale)).inputStream().use { stream ->
                    String(stream.readBytes(), charset = Charset.defaultCharset())
                }
            }.onFailure {
                it.printStackTrace()
            }.getOrDefault("")
        }
    }
}
