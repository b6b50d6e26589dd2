/*
 * Binds upgrade settings under the same JSON keys as UpgradeConfig: startup check, enable, HTTP
 * URL, forced upgrade, upload-url, mode with its option list, and check-now.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.conf.annotation.OptionListName;

import java.util.List;

public class UpgradeConfigNew {

    /**
     * The Boolean wrappers stay null when a key is absent, where a primitive would read false.
     */
    @SerializedName("enable-check-on-startup")
    public Boolean checkOnBoot;

    @SerializedName("enable")
    public Boolean enableUpgrade;

    @SerializedName("http-url")
    public String httpUpgradeUrl;

    @SerializedName("force-upgrade")
    public Boolean forceUpgrade;

    @SerializedName("upload-url")
    public Boolean useUploadUrl;

    @SerializedName("mode")
    public String upgradeMode;

    @OptionListName("mode")
    public List<String> upgradeModeList;

    @SerializedName("check-now")
    public Boolean checkUpgradeNow;
}
