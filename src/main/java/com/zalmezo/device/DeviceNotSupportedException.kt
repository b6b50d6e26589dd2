/*
 * Unchecked IllegalArgumentException subtype that DeviceFactory.get lists in its @Throws
 * declaration.
 */
package com.zalmezo.device

class DeviceNotSupportedException(message: String) : IllegalArgumentException(message)
