/*
 * Base for the setting view models: one static Setting request shared by all subclasses and
 * instances, a logger for each instance, and an abstract update that refreshes the exposed state.
 */
package com.zalmezo.gui.sdk.setting;

import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.request.Setting;
import com.zalmezo.utility.Logger;

public abstract class BaseSettingViewModel extends ViewModel {
    protected static final Setting settingRequest = new Setting();

    protected final Logger log = Logger.get(this);

    public abstract void update();
}
