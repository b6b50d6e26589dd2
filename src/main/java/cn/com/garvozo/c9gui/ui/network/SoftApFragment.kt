/*
 * Lets the user set a hotspot name and password and switch the soft access point on or off. On
 * creation the stored hotspot config is loaded off the main thread to fill the two fields, and the
 * switch click is validated and turned into enable or disable calls on SoftApController. Two
 * LiveData observers then keep the screen in step: the state observer re-enables the switch and
 * locks or unlocks the fields, and the count observer shows how many devices are connected. Key
 * listeners on the two fields save edits when D-pad focus leaves a field. The "hotspotSelfEnabled"
 * and "enable-soft-ap-when-wifi-close" flags are written to Prefs as the hotspot is turned on or
 * off.
 */
package cn.com.garvozo.c9gui.ui.network

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton

import androidx.lifecycle.lifecycleScope

import cn.com.garvozo.c9gui.MyApp
import cn.com.garvozo.c9gui.R
import cn.com.garvozo.c9gui.databinding.FragmentSoftApBinding
import cn.com.garvozo.c9gui.legacy.utils.FastClickUtils
import cn.com.garvozo.c9gui.legacy.utils.Prefs
import cn.com.garvozo.c9gui.legacy.utils.ToastUtils
import cn.com.garvozo.c9gui.tool.WifiHelper
import cn.com.garvozo.c9gui.ui.base.BaseFragment
import cn.com.garvozo.c9gui.ui.dialog.General2ButtonDialog

import com.zalmezo.gui.sdk.network.SoftApController

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SoftApFragment : BaseFragment<FragmentSoftApBinding>() {
    private val softApController = SoftApController.instance
    private val wifiHelper = WifiHelper.instance

    /**
     * Runs the same checks and actions as the enableAp click listener, taking the new checked
     * state as a parameter. On a failed name or password check it only unchecks the switch; the
     * tip stays visible and the switch stays disabled.
     */
    private val enableApCheckedCallback: (CompoundButton, Boolean) -> Unit = callback@{ _, isChecked ->
        if (!FastClickUtils.isFastDoubleClick()) { // isFastDoubleClick判断是否重复点击，防止点击太快再次触发监听事件
            binding.enableAp.isEnabled = false
            binding.apTip.visibility = View.VISIBLE
            if (isChecked) {
                if (binding.name.text.isEmpty()) {
                    ToastUtils.ToastError(R.string.setting_soft_ap_empty_name)
                    binding.enableAp.isChecked = false
                    return@callback
                }
                if (binding.password.text.isEmpty()) {
                    ToastUtils.ToastError(R.string.setting_soft_ap_empty_password)
                    binding.enableAp.isChecked = false
                    return@callback
                }
                if (binding.password.text.length < 8) {
                    ToastUtils.ToastError(R.string.setting_soft_ap_short_password)
                    binding.enableAp.isChecked = false
                    return@callback
                }
                // With Wi-Fi on, the hotspot is only started once the user confirms the dialog.
                // Cancelling puts the switch, tip and focus back as they were before the press.
                if (wifiHelper.isWifiEnabled()) { // 假如当前已经开启wifi，则提示关闭wifi
                    General2ButtonDialog(requireContext())
                        .setNotice(R.string.setting_soft_ap_wifi_enabled)
                        .setConfirmListener {
                            log.d("Do enable soft AP")
                            enableSoftAp()
                        }.setCancelListener {
                            log.d("Cancel enabling soft AP")
                            binding.enableAp.isChecked = false
                            binding.enableAp.isEnabled = true
                            binding.apTip.visibility = View.GONE
                            binding.enableAp.requestFocus()
                        }
                        .show()
                } else {
                    binding.apTip.setText(R.string.enable_ap_wait)
                    enableSoftAp()
                }
            } else { //停掉wifi热点的操作
                log.i("start close wifi ap")
                // The disable call is made only when the controller is not already DISABLED. The
                // "enable-soft-ap-when-wifi-close" flag is cleared in either case.
                if (softApController.getSoftApState() != softApController.WIFI_AP_STATE_DISABLED) {
                    log.i("check ap state and is not disable in current,start operation of close")
                    binding.apTip.setText(R.string.close_ap_wait)
                    Prefs.commitBool("hotspotSelfEnabled", false)
                    softApController.disableSoftAp()
                }
                Prefs.commitBool("enable-soft-ap-when-wifi-close", false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reading the config on Dispatchers.IO keeps the lookup off the main thread, and the
        // result is applied back on the lifecycle scope. An empty SSID falls back to Build.MODEL.
        // An empty key falls back to "12345678", which is 8 characters, so it passes the length
        // check when the switch is pressed.
        lifecycleScope.launch {
            try {
                val wifiConfiguration =
                    withContext(Dispatchers.IO) { wifiHelper.getWifiApConfiguration() }
                log.d("AP SSID: ", wifiConfiguration.SSID)
                binding.apTip.visibility = View.GONE
                if (wifiConfiguration.SSID.isEmpty()) {
                    binding.name.setText(Build.MODEL)
                } else {
                    binding.name.setText(wifiConfiguration.SSID)
                }
                if (wifiConfiguration.preSharedKey.isEmpty()) {
                    binding.password.setText("12345678")  //默认密码 ： 12345678, 防止用户配置密码为空
                } else {
                    binding.password.setText(wifiConfiguration.preSharedKey)
                }
            } catch (e: Exception) {
                log.e("Could not load soft AP config")
                e.printStackTrace()
                log.i("Using default AP config")
                binding.name.setText(Build.MODEL)
                binding.password.setText("12345678")
            }
        }

        // Sets the starting position from a direct state query. The state observer below overrides
        // it whenever the controller publishes a state.
        binding.enableAp.isChecked =
            softApController.getSoftApState() == softApController.WIFI_AP_STATE_ENABLED
        binding.enableAp.setOnClickListener {
            // The checked value read here is the state the press asks for: true leads to the
            // enable path, false to the disable path.
            val isChecked = binding.enableAp.isChecked
            if (!FastClickUtils.isFastDoubleClick()) { // isFastDoubleClick判断是否重复点击，防止点击太快再次触发监听事件
                // The switch stays disabled until the state observer, the dialog's cancel action
                // or the failure path in enableSoftAp turns it back on. This stops a second
                // request being sent while one is still running.
                binding.enableAp.isEnabled = false
                binding.apTip.visibility = View.VISIBLE
                if (isChecked) {
                    // Checks run in this order: empty name, then empty password, then a password
                    // shorter than 8 characters. For example "abc1234" has 7 characters and is
                    // rejected. Each failure undoes the checked state, the disabled switch and the
                    // visible tip before returning.
                    if (binding.name.text.isEmpty()) {
                        ToastUtils.ToastError(R.string.setting_soft_ap_empty_name)
                        binding.enableAp.isChecked = false
                        binding.enableAp.isEnabled = true
                        binding.apTip.visibility = View.GONE
                        return@setOnClickListener
                    }
                    if (binding.password.text.isEmpty()) {
                        ToastUtils.ToastError(R.string.setting_soft_ap_empty_password)
                        binding.enableAp.isChecked = false
                        binding.enableAp.isEnabled = true
                        binding.apTip.visibility = View.GONE
                        return@setOnClickListener
                    }
                    if (binding.password.text.length < 8) {
                        ToastUtils.ToastError(R.string.setting_soft_ap_short_password)
                        binding.enableAp.isChecked = false
                        binding.enableAp.isEnabled = true
                        binding.apTip.visibility = View.GONE
                        return@setOnClickListener
                    }
                    if (wifiHelper.isWifiEnabled()) { // 假如当前已经开启wifi，则提示关闭wifi
                        General2ButtonDialog(requireContext())
                            .setNotice(R.string.setting_soft_ap_wifi_enabled)
                            .setConfirmListener {
                                log.d("Do enable soft AP")
                                enableSoftAp()
                            }.setCancelListener {
                                log.d("Cancel enabling soft AP")
                                binding.enableAp.isChecked = false
                                binding.enableAp.isEnabled = true
                                binding.apTip.visibility = View.GONE
                                binding.enableAp.requestFocus()
                            }
                            .show()
                    } else {
                        // Without Wi-Fi on, no confirmation is needed, so the wait tip is shown
                        // and enabling starts at once.
                        binding.apTip.setText(R.string.enable_ap_wait)
                        enableSoftAp()
                    }
                } else { //停掉wifi热点的操作
                    log.i("start close wifi ap")
                    if (softApController.getSoftApState() != softApController.WIFI_AP_STATE_DISABLED) {
                        log.i("check ap state and is not disable in current,start operation of close")
                        binding.apTip.setText(R.string.close_ap_wait)
                        Prefs.commitBool("hotspotSelfEnabled", false)
                        softApController.disableSoftAp()
                    }
                    Prefs.commitBool("enable-soft-ap-when-wifi-close", false)
                }
            }
        }
        // A count of 0 hides the whole area. Any other value, for example 3, is formatted into the
        // template string and shown.
        softApController.connectedDeviceCount.observe(viewLifecycleOwner) { count ->
            if (count != 0) {
                binding.connectedCountArea.visibility = View.VISIBLE
                binding.connectedCount.text =
                    getString(
                        R.string.setting_soft_ap_connected_count_template,
                        count
                    )
            } else {
                binding.connectedCountArea.visibility = View.GONE
            }
        }

        softApController.state.observe(viewLifecycleOwner) { state ->
            log.i("get softApController state:${state}")
            // ENABLING is treated the same as ENABLED, so the switch is shown on and usable while
            // the hotspot is still starting. setDisable locks the name and password while the
            // hotspot runs.
            if (state == softApController.WIFI_AP_STATE_ENABLED || state == softApController.WIFI_AP_STATE_ENABLING) {
                log.i("soft ap is enabling or enable")
                binding.enableAp.isChecked = true
                binding.enableAp.isEnabled = true
                binding.apTip.visibility = View.GONE
                binding.enableAp.requestFocus()
                setDisable()
            } else if (state != softApController.WIFI_AP_STATE_DISABLED) {
                log.i("the state of ap unknown in current")
                binding.enableAp.isChecked = false
                binding.connectedCountArea.visibility = View.GONE
                setEnable()
            } else { // 初始化界面
                log.i("soft ap is disable")
                binding.enableAp.isEnabled = true
                binding.apTip.visibility = View.GONE
                binding.enableAp.requestFocus()
                binding.enableAp.isChecked = false
                setEnable()
                binding.connectedCountArea.visibility = View.GONE
            }
        }

        // Handles only key-down events while the name field has focus.
        binding.name.setOnKeyListener { _, keyCode, event ->
            if (binding.name.hasFocus() && event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        // Left and right count as leaving the field only when the caret is already
                        // at the start or the end. For example, with "Room1" and the caret at 5,
                        // pressing right saves. With the caret at 2, it only moves the caret.
                        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && binding.name.selectionStart == 0)
                            || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && binding.name.selectionStart >= binding.name.length())
                        ) {
                            // Returning true consumes the key, so focus cannot leave while the
                            // name is empty.
                            if (!checkName(binding.name.text.toString())) return@setOnKeyListener true
                            // The config is written only when the typed name differs from the
                            // stored SSID. Name and password are always saved together.
                            if (!TextUtils.equals(
                                    wifiHelper.getWifiApConfiguration().SSID,
                                    binding.name.text
                                )
                            ) {
                                wifiHelper.saveSoftApConfig(
                                    binding.name.text.toString(),
                                    binding.password.text.toString()
                                )
                            }
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (!checkName(binding.name.text.toString())) return@setOnKeyListener true
                        if (!TextUtils.equals(wifiHelper.getWifiApConfiguration().SSID, binding.name.text)) {
                            wifiHelper.saveSoftApConfig(
                                binding.name.text.toString(),
                                binding.password.text.toString()
                            )
                        }
                    }
                }
            }
            // Returning false lets the system carry out the normal focus move or caret move.
            false
        }

        // Mirrors the name listener, but validates with checkPassword and compares against the
        // stored preSharedKey. Focus therefore stays in the field while the password is empty or
        // shorter than 8 characters.
        binding.password.setOnKeyListener { _, keyCode, event ->
            if (binding.password.hasFocus() && event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT && binding.password.selectionStart == 0)
                            || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && binding.password.selectionStart >= binding.password.length())
                        ) {
                            if (!checkPassword(binding.password.text.toString())) return@setOnKeyListener true
                            if (!TextUtils.equals(
                                    wifiHelper.getWifiApConfiguration().preSharedKey,
                                    binding.password.text
                                )
                            ) {
                                wifiHelper.saveSoftApConfig(
                                    binding.name.text.toString(),
                                    binding.password.text.toString()
                                )
                            }
                        }
                    }

                    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (!checkPassword(binding.password.text.toString())) return@setOnKeyListener true
                        if (!TextUtils.equals(
                                wifiHelper.getWifiApConfiguration().preSharedKey,
                                binding.password.text
                            )
                        ) {
                            wifiHelper.saveSoftApConfig(
                                binding.name.text.toString(),
                                binding.password.text.toString()
                            )
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * Starts the hotspot only from DISABLED. In any other state, such as ENABLING, the user gets
     * the busy toast instead. Note that the switch stays disabled on that path.
     */
    private fun enableSoftAp() {
        log.d("enableSoftAp")
        val apState = softApController.getSoftApState()
        if (apState == softApController.WIFI_AP_STATE_DISABLED) {
            lifecycleScope.launch {
                try {
                    // The state is read again inside the coroutine, so a start that happened in
                    // the meantime returns without a second enable call.
                    if (softApController.getSoftApState() == softApController.WIFI_AP_STATE_ENABLED
                        || softApController.getSoftApState() == softApController.WIFI_AP_STATE_ENABLING
                    ) return@launch
                    // The fields are locked before the enable call, so the name and password sent
                    // cannot change while the hotspot starts.
                    setDisable()
                    softApController.enableSoftAp(
                        binding.name.text.toString(),
                        binding.password.text.toString(), true
                    )
                    // "hotspotSelfEnabled" is set to true only after this wait returns. Any
                    // exception along the way leads to the failure branch, which sets it to false.
                    softApController.waitTillHotspotEnabled()
                    Prefs.commitBool("hotspotSelfEnabled", true)
                } catch (ignored: CancellationException) {
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The message comes from the application context, so it does not depend on the
                    // fragment still being attached.
                    ToastUtils.ToastError(
                        MyApp.get().getString(R.string.setting_soft_ap_enable_fail)
                    )
                    binding.apTip.visibility = View.GONE
                    binding.enableAp.isEnabled = true
                    binding.enableAp.isChecked = false
                    setEnable()
                    Prefs.commitBool("hotspotSelfEnabled", false)
                }
            }
        } else {
            log.e("open soft ap err, the reason : apstatus is $apState")
            ToastUtils.ToastError(getString(R.string.ap_is_busy))
        }
    }

    /**
     * Locks the name and password fields while the hotspot is starting or running. setEnable
     * reverses it.
     */
    private fun setDisable() {
        binding.name.isEnabled = false
        binding.password.isEnabled = false
    }


    private fun setEnable() {
        binding.name.isEnabled = true
        binding.password.isEnabled = true
    }

    /**
     * The same empty-name rule as the switch check, used by the key listener on the name field. It
     * shows a toast and returns false to block the focus move.
     */
    private fun checkName(name: String): Boolean {
        if (name.isEmpty()) {
            ToastUtils.ToastError(
                MyApp.get().getString(R.string.setting_soft_ap_empty_name)
            )
            return false
        }
        return true
    }

    /**
     * Rejects an empty password first, then one shorter than 8 characters, each with its own
     * toast. This matches the checks made when the switch is pressed.
     */
    private fun checkPassword(password: String): Boolean {
        if (password.isEmpty()) {
            ToastUtils.ToastError(
                MyApp.get().getString(R.string.setting_soft_ap_empty_password)
            )
            return false
        }
        if (password.length < 8) {
            ToastUtils.ToastError(
                MyApp.get().getString(R.string.setting_soft_ap_short_password)
            )
            return false
        }
        return true
    }
}
