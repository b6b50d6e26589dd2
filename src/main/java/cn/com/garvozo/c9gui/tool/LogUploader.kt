/*
 * Packs the log files named in the companion into one zip in the app cache directory, then posts a
 * zip file, with the client id as a form field, to a URL the caller supplies. Both suspend
 * functions switch to the IO dispatcher. compressLog returns the File that upload takes as input.
 * Every compression writes to the same cache path, so a new archive replaces the previous one.
 */
package cn.com.garvozo.c9gui.tool

import android.content.Context
import com.google.common.io.ByteStreams
import com.zalmezo.paradise.ParadiseConfig
import com.zalmezo.utility.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class LogUploader(val context: Context) {

    private val log = Logger.get(this)

    private val zipFilePath: String
        get() = context.cacheDir.resolve("log-cache.zip").absolutePath

    suspend fun compressLog(): File = withContext(Dispatchers.IO) {
        val outputFile = File(zipFilePath)
        if (outputFile.exists()) {
            outputFile.delete()
        }
        log.i("Compressing log file, output: ", outputFile.absolutePath)
        // Closing the zip stream through use also finishes the last entry, so the archive is
        // complete by the time the File is returned.
        ZipOutputStream(FileOutputStream(outputFile)).use { out ->
            LOG_FILES.forEach { path ->
                val f = File(LOG_PATH).resolve(path)
                log.d("Compressing ", f.absolutePath)
                // Missing files are skipped instead of failing, so the archive can hold fewer
                // entries than LOG_FILES lists, or none at all.
                if (!f.exists()) {
                    log.d("File ", f.absolutePath, " missing, skip")
                    return@forEach
                }

                // Entries are named by the relative name, for example "c9.log", not by the full
                // path under LOG_PATH.
                FileInputStream(f).use { i ->
                    out.putNextEntry(ZipEntry(path))
                    ByteStreams.copy(i, out)
                }
            }
        }
        log.i("Compressing done")
        outputFile
    }

    private val client = OkHttpClient()

    suspend fun upload(url: String, file: File) = withContext(Dispatchers.IO) {
        log.i("upload", ", url: ", url)
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("uploadFiles", "log.zip", RequestBody.create(MediaType.parse("application/zip"), file))
            .addFormDataPart("sn", ParadiseConfig.getClientId())
            .build()

        val request = Request.Builder().url(url).post(requestBody).build()
        // A non-2xx status throws RuntimeException, and network errors from execute propagate. use
        // closes the response in either case.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful){
                throw RuntimeException("Failed to upload")
            }
        }
    }

    companion object {
        /**
         * compressLog resolves each LOG_FILES name against this directory.
         */
        val LOG_PATH = "/data/log"

        val LOG_FILES = arrayOf("c9.log")
    }
}
