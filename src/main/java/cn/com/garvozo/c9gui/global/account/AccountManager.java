package cn.com.garvozo.c9gui.global.account;

import android.util.Log;

import cn.com.garvozo.c9gui.legacy.guard.Publisher;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The panel's cloud account: logging in and out goes to the terminal's GUI through the
 * passthrough channel, which keeps the account and its platform tokens.
 */
public class AccountManager {
    private static final String TAG = "AccountManager";
    private static volatile AccountManager mInstance;

    private boolean login = false;
    private String rhToken = "";
    private String liveToken = "";

    public static AccountManager getInstance() {
        if (mInstance == null) {
            synchronized (AccountManager.class) {
                if (mInstance == null) {
                    mInstance = new AccountManager();
                }
            }
        }
        return mInstance;
    }

    public void login(String mobile, String password) {
        Log.i(TAG, "login: mobile = " + mobile);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("login", jsonObject.toString());
    }

    public void logout() {
        Log.i(TAG, "logout");
        login = false;
        Publisher.getInstance().publish2GUI("loginOut", "");
    }

    /** The terminal's GUI answered with the account: whether it is logged in, and its tokens. */
    public void onLoginStateChange(boolean login, String rhToken, String liveToken) {
        this.login = login;
        this.rhToken = rhToken;
        this.liveToken = liveToken;
    }

    public boolean isLogin() {
        return login;
    }

    public String getRhToken() {
        return rhToken;
    }

    public String getLiveToken() {
        return liveToken;
    }

    /** The meeting platform refused the token: the account is logged out and a new one asked for. */
    public void onRhTokenInvalid() {
        login = false;
        publishInvalidToken("rh");
    }

    /** The live platform refused the token: a new one is asked for. */
    public void onLiveTokenInvalid() {
        publishInvalidToken("live");
    }

    private void publishInvalidToken(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", "valid");
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("token", jsonObject.toString());
    }
}
