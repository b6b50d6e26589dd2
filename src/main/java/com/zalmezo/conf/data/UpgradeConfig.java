/*
 * Maps the upgrade settings object by its JSON keys: boolean switches, an HTTP upgrade URL, the
 * chosen mode and a list of mode options.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;
import com.zalmezo.conf.annotation.OptionListName;

import java.util.List;

public class UpgradeConfig {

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

    /**
     * Tagged with mode, the same key as upgradeMode, which pairs the option list with the selected
     * value.
     */
    @OptionListName("mode")
    public List<String> upgradeModeList;

    @SerializedName("check-now")
    public Boolean checkUpgradeNow;
}
