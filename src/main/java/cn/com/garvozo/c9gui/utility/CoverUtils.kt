/*
 * Sends broadcasts, each restricted to one target package, that ask a media service to cover or to
 * show a camera preview; both functions build a bare Intent and send it through the current top
 * activity.
 */
package cn.com.garvozo.c9gui.utility

import android.content.Intent
import android.util.Log

import com.blankj.utilcode.util.ActivityUtils

object CoverUtils {

    private const val TAG = "CoverUtils"

    /**
     * hider vhd camerapreview
     */
    fun hiderCameraView() {
        Log.e(TAG, "send cover Broadcast")
        val intent = Intent()
        // Setting the package makes this an explicit broadcast, so only receivers in that package
        // get it.
        intent.setPackage("com.zalmezo.mediaservice")
        intent.action = "com.garvozo.mediaservice.cover"
        ActivityUtils.getTopActivity().sendBroadcast(intent)
    }

    /**
     * show vhd camerapreview
     */
    fun showCameraView() {
        Log.e(TAG, "send not cover Broadcast")
        val intent = Intent()
        intent.setPackage("com.zalmezo.mediaservice")
        intent.action = "com.garvozo.mediaservice.show"
        ActivityUtils.getTopActivity().sendBroadcast(intent)
    }
}
