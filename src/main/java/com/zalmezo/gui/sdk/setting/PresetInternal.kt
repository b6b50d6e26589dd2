/*
 * Loads a preset's saved JPEG as a Bitmap and reports it through a callback. loadPresetImage
 * launches on the main scope, and doLoadPresetImage switches to the IO dispatcher to read the
 * file. The bitmap, or any exception thrown, then comes back on the main thread to onLoad or
 * onFail.
 */
package com.zalmezo.gui.sdk.setting

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.zalmezo.gui.sdk.device.DeviceDelegate
import com.zalmezo.gui.sdk.utility.CoroutineUtility

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PresetInternal {

    fun loadPresetImage(index: Int, callback: CameraPresetSettingViewModel.ImageCallback) {
        CoroutineUtility.mainScope.launch {
            try {
                callback.onLoad(doLoadPresetImage(index))
            } catch (e: Exception) {
                callback.onFail(e)
            }
        }
    }

    private suspend fun doLoadPresetImage(index: Int): Bitmap
            = withContext(Dispatchers.IO) {
        File(presetImagePath, "$index.jpeg")
            .let { file ->
                if (!file.exists() || file.length() <= 0) {
                    throw RuntimeException("File ${file.name} not found")
                }
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = false
                    // This halves width and height, so a 1920x1080 image decodes to 960x540.
                    inSampleSize = 2
                }.let { options ->
                    BitmapFactory.decodeFile(file.absolutePath, options)
                }
            }
    }

    val presetImagePath: String get() = if (DeviceDelegate.isLegacyDevice())
        "/data/preset-position" else "/sdcard/preset-position"
}
