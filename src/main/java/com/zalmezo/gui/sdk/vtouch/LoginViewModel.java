package com.zalmezo.gui.sdk.vtouch;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalmezo.conf.vTouchConfig;

/**
 * The vTouch login: the terminal's address and password go to vTouchConfig, which every conf
 * request reads; the panel's own address is kept for the login request.
 */
public class LoginViewModel extends ViewModel {

    private final MutableLiveData<String> _localIp = new MutableLiveData<>();
    public final LiveData<String> localIp = _localIp;

    public void setLoginIp(String ip) {
        vTouchConfig.setHost(ip);
    }

    public void setPassword(String password) {
        vTouchConfig.setPassword(password);
    }

    public void setLocalIp(String ip) {
        _localIp.setValue(ip);
    }
}
