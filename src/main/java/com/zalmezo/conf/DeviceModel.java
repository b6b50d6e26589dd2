/*
 * Reads the device model from the ro.product.model system property on every call, without caching
 * it, and compares it exactly with the two known names.
 */
package com.zalmezo.conf;

import com.zalmezo.utility.SystemProperty;

public class DeviceModel {
    public static String getName() {
        return SystemProperty.get("ro.product.model");
    }

    public static boolean isC9() {
        return getName().equals(DeviceModel.PredefinedName.C9);
    }

    public static boolean isC10() {
        return getName().equals(DeviceModel.PredefinedName.C10);
    }


    public static class PredefinedName {
        public static final String C10 = "C10";
        public static final String C9 = "C9";
    }
}
