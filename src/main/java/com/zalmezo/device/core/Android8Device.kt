/*
 * Fixes the version code at 26 for every device built on this base.
 */
package com.zalmezo.device.core

abstract class Android8Device : Device() {
    final override val versionCode = 26
}
