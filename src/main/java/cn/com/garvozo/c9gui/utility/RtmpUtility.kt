/*
 * Controls a single shared Rtmp instance. setUrlAndRestartRtmp first searches the record config
 * for the URL: if it is present, it only makes sure streaming runs; if not, it writes a new config
 * and restarts. stopRtmp just stops streaming. Both run in GlobalScope on the main dispatcher,
 * return nothing to the caller and only log failures.
 */
package cn.com.garvozo.c9gui.utility

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zalmezo.conf.kt.request.Rtmp
import com.zalmezo.utility.Logger

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object RtmpUtility {

    @JvmStatic
    private fun kvJsonObject(k: String, v: String): JsonObject {
        // Builds the {"k": key, "v": value} entry shape that setRecordConfig receives.
        val obj = JsonObject()
        obj.addProperty("k", k)
        obj.addProperty("v", v)
        return obj
    }

    @JvmStatic
    val rtmp = Rtmp()

    @JvmStatic
    val log: Logger = Logger.get(RtmpUtility::class.java)

    @JvmStatic
    fun setUrlAndRestartRtmp(url: String) {
        log.d("setUrlAndRestartRtmp, url: ", url)

        // These three entries are written together, and only when no existing entry already holds
        // this URL.
        val list = ArrayList<JsonObject>()
        list.add(kvJsonObject("rtmp-server-address", url))
        list.add(kvJsonObject("manu-choice-mode", "RTMP"))
        list.add(kvJsonObject("rtmp-source", "hdmiout"))

        GlobalScope.launch(Dispatchers.Main) {
            try {
                // A match leaves the whole coroutine through return@launch, so the code after any
                // runs only when no entry pairs rtmp-server-address with url.
                rtmp.getRecordConfig().any {
                    // asString throws if "v" is not a primitive; the catch below handles that.
                    if (it.get("k").equals(JsonPrimitive("rtmp-server-address"))
                        && it.get("v").asString.equals(url)
                    ) {
                        log.d("Rtmp url already set")
                        // When the URL is already set, the config is not rewritten: true skips
                        // everything, and false only starts streaming.
                        val status = rtmp.getRtmpStatus()
                        when (status) {
                            true -> {
                                log.i("Rtmp already running, skip")
                                return@launch
                            }
                            false -> {
                                log.i("Rtmp stopped, starting...")
                                rtmp.startRtmp()
                            }
                        }
                        return@launch
                    }
                    return@any false
                }

                // Url not set yet: apply the config, then restart Rtmp
                rtmp.setRecordConfig(list)
                rtmp.stopRtmp()
                rtmp.startRtmp()

            } catch (e: Exception) {
                // The exception is only printed, so a failure after setRecordConfig can leave the
                // new config written while streaming is stopped.
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun stopRtmp() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                rtmp.stopRtmp()
            } catch (e: Exception) {
                e.printStackTrace()
                log.e("Could not stop rtmp")
            }
        }
    }
}
