/*
 * Shows installed apps in a list and lets the user switch between launching an app and an
 * uninstall mode with the btMode button. The adapter's showDelIcon flag holds the mode, and the
 * item click and icon click handlers read it. In launch mode they set the OPEN_APP system
 * property, start the package through AppUtils and record the time in startVCTime. A broadcast
 * receiver is registered in onCreate and unregistered in onDestroy, and it logs package added and
 * removed events.
 */
package cn.com.garvozo.c9gui.ui.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.util.Log

import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.ActivityAppManagerBinding
import cn.com.garvozo.c9gui.ui.adapter.AppListAdapter
import cn.com.garvozo.c9gui.ui.base.BaseActivity

import com.blankj.utilcode.util.AppUtils
import com.zalmezo.utility.SystemProperty

class AppManagerActivity : BaseActivity<ActivityAppManagerBinding>() {
    private val TAG = "AppManagerActivity"
    /**
     * The adapter starts with an empty mutable list, and its showDelIcon flag is the mode shared
     * by the button and the click handlers.
     */
    private val mAdapter = AppListAdapter(mutableListOf())
    /**
     * Holds the epoch milliseconds of the most recent launch from this screen, and stays 0 until
     * the first launch.
     */
    private var startVCTime:Long=0;
    /**
     * One instance is kept so that onDestroy unregisters the same receiver that
     * initAppInstalledFilter registered.
     */
    private val installReceiver = AppInstallBroadcastReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate: ")
        initView()
        initAppInstalledFilter()
        // Initial focus goes to the mode button so that key navigation starts there.
        binding.btMode.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        Log.i(TAG, "onResume: ")
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(installReceiver)
    }

    fun initView() {
        binding.rvApps.adapter = mAdapter

        // Toggles between launch mode and uninstall mode
        binding.btMode.setOnClickListener {
            // Flipping the flag picks the label below: false becomes true and shows the uninstall
            // label, and true becomes false and shows the scan label.
            mAdapter.showDelIcon = !mAdapter.showDelIcon
            if (mAdapter.showDelIcon) {
                binding.btMode.text = " " + getString(R.string.mode_uninstall)
            } else {
                binding.btMode.text = " " + getString(R.string.mode_scan)
            }
            // A full rebind is used because every visible row's delete icon depends on the flag
            // just changed.
            mAdapter.notifyDataSetChanged()
        }
        // Registering rl_app_icon sends taps on the icon to the child click listener instead of
        // the item click listener.
        mAdapter.addChildClickViewIds(R.id.rl_app_icon)
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (mAdapter.showDelIcon) {
                val pakageName = mAdapter.getItem(position).pakageName
            } else {
                // The property is set to "true" before the launch, so it is already in place when
                // the app starts.
                SystemProperty.set("cn.com.garvozo.gui.OPEN_APP", "true")
                log.i("start package name: ${mAdapter.getItem(position).pakageName}")
                AppUtils.launchApp(mAdapter.getItem(position).pakageName)
                startVCTime = System.currentTimeMillis()
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.showDelIcon) {
                val pakageName = mAdapter.getItem(position).pakageName
            } else {
                SystemProperty.set("cn.com.garvozo.gui.OPEN_APP", "true")
                log.i("start package name: ${mAdapter.getItem(position).pakageName}")
                AppUtils.launchApp(mAdapter.getItem(position).pakageName)
                startVCTime = System.currentTimeMillis()
            }
        }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val pakageName = mAdapter.getItem(position).pakageName
            // Returning true marks the long press as handled.
            true
        }
    }

    private fun uninstallApk(toUninstallPackageName:String) {
        log.i("UninstallApk: $toUninstallPackageName")
        // The "package:<name>" URI identifies the app for ACTION_DELETE, for example
        // "package:com.example.app".
        val uri = Uri.parse("package:$toUninstallPackageName")
        val intent = Intent(Intent.ACTION_DELETE, uri)
        startActivityForResult(intent, 1)
    }

    private fun initAppInstalledFilter() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package: data URI, and a filter without a data scheme would
        // not match them.
        intentFilter.addDataScheme("package")
        registerReceiver(installReceiver, intentFilter)
    }



    inner class AppInstallBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_PACKAGE_ADDED) {
                // dataString is the whole URI, such as "package:com.example.app", not the bare
                // package name.
                val packageName = intent.dataString
                Log.i(TAG, "install: $packageName")
            }
            if (intent.action == Intent.ACTION_PACKAGE_REMOVED) {
                val packageName = intent.dataString
                Log.i(TAG, "uninstall: $packageName")
            }
        }
    }

}
