/*
 * Exposes two platform settings as LiveData: a conference-control login flag persisted in Prefs
 * with default true, and the platform URL, which VilinConfig holds as a separate host and port.
 */
package cn.com.garvozo.c9gui.global.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.garvozo.c9gui.legacy.utils.Prefs;

import com.zalmezo.utility.Logger;
import com.zalmezo.vilin.VilinConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class VilinViewModel extends ViewModel {

    public static final String LOGIN_CONFERENCE_CONTROL = "vilin-login-conference-control";
    protected final Logger log = Logger.get(this);

    private final MutableLiveData<Boolean> _loginConferenceControl = new MutableLiveData<>();
    public final LiveData<Boolean> loginConferenceControl = _loginConferenceControl;

    private final MutableLiveData<String> _platformUrl = new MutableLiveData<>();
    public final LiveData<String> platformUrl = _platformUrl;

    public VilinViewModel() {
        // load setting from preference
        _loginConferenceControl.postValue(Prefs.getBool(LOGIN_CONFERENCE_CONTROL, true));
        _platformUrl.postValue(VilinConfig.getHost() + ":" + VilinConfig.getPort());
    }

    public void setLoginConferenceControl(boolean loginConferenceControl) {
        log.i("setLoginConferenceControl", ", loginConferenceControl: ", loginConferenceControl);
        Prefs.commitBool(LOGIN_CONFERENCE_CONTROL, loginConferenceControl);
        _loginConferenceControl.setValue(loginConferenceControl);
    }

    public void setPlatformUrl(String platformUrl) throws MalformedURLException {
        log.i("setPlatformUrl", ", platformUrl: ", platformUrl);
        // A string that cannot be parsed throws here, before VilinConfig or the LiveData is
        // touched.
        URL url = new URL(platformUrl);
        VilinConfig.setHost(url.getProtocol() + "://" + url.getHost());
        int port = url.getPort();
        // getPort returns -1 when the URL names no port; http then maps to 80, https to 443, and
        // any other protocol keeps -1.
        if (port == -1) {
            if (url.getProtocol().equals("http")) {
                port = 80;
            } else if (url.getProtocol().equals("https")) {
                port = 443;
            }
        }
        VilinConfig.setPort(port);
        _platformUrl.postValue(platformUrl);
    }
}
