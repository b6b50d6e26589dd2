package com.zalmezo.device.core

import com.zalmezo.device.key.DefaultKeyMapper
import com.zalmezo.device.net.NetworkManager
import com.zalmezo.device.power.PowerManager
import com.zalmezo.utility.Logger

abstract class Device {
    /**
     * Tagged with the runtime subclass name, e.g. "T632" for a T632 instance.
     */
    protected val log = Logger.get(this::class.java.simpleName)

    /**
     * Gets the device versionCode.
     */
    abstract val versionCode: Int

    /**
     * Gets the name resource id to be shown in UI.
     *
     * @return The name resource id to be shown in UI.
     */
    abstract val nameId: Int

    /**
     * Gets the image resource id of the device.
     *
     * @return The image resource id of the device.
     */
    abstract val imageId: Int

    /**
     * Gets the alternative image resource id of the device.
     *
     * @return The alternative image resource id of the device.
     */
    abstract val vcImageId: Int

    /**
     * Gets the simple class name of the current device.
     *
     * @return The simple class name of the current device.
     */
    open val name: String = this::class.java.simpleName

    /**
     * Gets the model name of the current device.
     *
     * @return The model name of the current device.
     */
    open val model: String = ""

    /**
     * Empty means unset: displayName falls back to model, and assigning an empty string restores
     * that fallback.
     */
    private var _displayName: String = ""
    open var displayName: String
        get() = _displayName.ifEmpty { model }
        set(value) { _displayName = value }

    open val keyMapper: DefaultKeyMapper = DefaultKeyMapper()

    /** The network manager. */
    private var _networkManager: NetworkManager? = null
    var networkManager: NetworkManager
        get() {
            val lib = _networkManager
            // Reading before assignment throws IllegalStateException, so set a NetworkManager
            // after construction.
            checkNotNull(lib) { "This network manager of device: $name is not initialized" }
            return lib
        }
        set(value) {
            _networkManager = value
        }

    private var _powerManager: PowerManager? = null
    /**
     * Same rule as networkManager: assign before the first read, or it throws.
     */
    var powerManager: PowerManager
        get() {
            val r = _powerManager
            checkNotNull(r) { "The power manager of device: $name is not initialized" }
            return r
        }
        set(value) {
            _powerManager = value
        }
}
