/*
 * Maps model strings to device classes so that DeviceFactory can create devices by name. Lookups
 * are exact and case-sensitive, because nameMap is a plain HashMap keyed by the strings in Model.
 * init fills the map once when the object is first used, and get narrows the stored value back to
 * a Device class.
 */
package com.zalmezo.device

import com.zalmezo.device.core.Device

import java.util.HashMap

object DeviceRegistry {
    /**
     * Values are stored as Any, so get checks for a Class before casting, and every entry put by
     * init is the Class of a Device subclass.
     */
    private val nameMap = HashMap<String, Any>()

    /**
     * Model names as the code receives them, and only the names registered in init resolve through
     * get. C9, C10, P51, CW30, c4z and c4pro have no entry, so get returns null for them.
     */
    object Model {
        const val C9 = "C9"
        const val C10 = "C10"
        const val P51 = "P51"
        const val CW30 = "CW30"

        const val C4 = "C4"

        const val C4Z = "c4z"
        const val C23 = "C23"
        const val C4P = "c4pro"
        const val CW10 = "CW10"

        const val C33 = "C33"

        const val C8S = "C8S"
        const val C2 = "C2"
        const val C2H = "C2H"

        const val CX200 = "CX200"
        const val CX310L = "CX310L"
        const val DT100 = "DT100"
        const val T635 = "T635"
        const val CX310 = "CX310"
        const val T632 = "T632"
        const val T632P = "T632P"
        const val T631 = "T631"
        const val T631P = "T631P"
        const val P31 = "P31"
        const val DT101 = "DT101"
        const val T730 = "T730"
        const val T730P = "T730P"
    }

    init {
        nameMap[Model.T631] = T631::class.java
        nameMap[Model.T631P] = T631P::class.java
        nameMap[Model.T632] = T632::class.java
        nameMap[Model.T635] = T635::class.java
        nameMap[Model.T730] = T730::class.java
        nameMap[Model.T730P] = T730P::class.java
        nameMap[Model.DT100] = DT100::class.java
        nameMap[Model.DT101] = DT101::class.java
        nameMap[Model.C2] = C2::class.java
        nameMap[Model.C2H] = C2H::class.java
        // Model "C4" maps to C4VC because C4 itself is abstract and could not be created through
        // its constructor.
        nameMap[Model.C4] = C4VC::class.java
        nameMap[Model.C23] = C23::class.java
        nameMap[Model.C33] = C33::class.java
        nameMap[Model.C8S] = C8S::class.java
        nameMap[Model.CW10] = CW10::class.java
        nameMap[Model.P31] = P31::class.java
        nameMap[Model.CX200] = CX200::class.java
        nameMap[Model.CX310] = CX310::class.java
        nameMap[Model.CX310L] = CX310L::class.java
        nameMap[Model.T632P] = T632P::class.java
    }

    operator fun get(name: String): Class<Device>? {
        val o = nameMap[name]
        return if (o is Class<*>) {
            // It should be ': Class<out Device?>?' but Kotlin types are different from Java types.
            // Without a <out> modifier, Kotlin translates it to 'Class<Device?>?' in Java.
            o as Class<Device>
        } else {
            null
        }
    }

    /**
     * Checks only whether the key is present, which matches get returning non-null for every key
     * that init adds.
     */
    operator fun contains(name: String) = nameMap.containsKey(name)
}
