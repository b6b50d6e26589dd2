/*
 * Keeps one process-wide account state and turns account actions into messages for the GUI side.
 * login, onLiveTokenInvalid, onRhTokenInvalid and onLoginOut build small JSON payloads and pass
 * them to Publisher.publish2GUI under the topics "login", "token" and "loginOut". Incoming changes
 * arrive through onLoginStateChange, onRhTokenChanged and onLiveTokenChanged. These update the
 * plain accountInfo field at once and post the new value to one of three LiveData holders, whose
 * observers receive it on the main thread. Because posting is deferred, getters that read
 * accountInfo can be ahead of what observers and getAccountInfo have seen.
 */
package cn.com.garvozo.gui.account;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.com.garvozo.gui.guard.Publisher;
import cn.com.garvozo.gui.utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountManager {
    String TAG = this.getClass().getSimpleName();
    /**
     * volatile is what makes the double-checked locking in getInstance work: without it another
     * thread could see a reference to a not yet fully constructed instance.
     */
    private static volatile AccountManager mInstance;
    /**
     * Starts logged out with empty strings, so isLogin is false and both token getters return ""
     * before any callback has arrived.
     */
    AccountInfo accountInfo = new AccountInfo(false, "", "", "", "");

    MutableLiveData<AccountInfo> mAccountInfoData;
    MutableLiveData<String> mRhTokenData;
    MutableLiveData<String> mLiveTokenData;

    /**
     * postValue lets this run on any thread, but the values only reach getValue once the main
     * thread handles the post, so getAccountInfo can return null right after construction.
     */
    public AccountManager() {
        mAccountInfoData = new MutableLiveData<>();
        mAccountInfoData.postValue(accountInfo);
        mRhTokenData = new MutableLiveData<>();
        mRhTokenData.postValue(accountInfo.getRhToken());
        mLiveTokenData = new MutableLiveData<>();
        mLiveTokenData.postValue(accountInfo.getLiveToken());
    }

    public static AccountManager getInstance() {
        if (mInstance == null) {
            synchronized (AccountManager.class) {// 确保在多线程环境下只有一个线程进入该代码块
                if (mInstance == null) {
                    mInstance = new AccountManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Does nothing while Constants.TB_LOGIN is false. If a JSONException occurs, it is only
     * printed and the payload is still published with whatever fields were set. Login state itself
     * changes only through onLoginStateChange.
     */
    public void login(String mobile, String password) {
        Log.i(TAG, "login() called with: mobile = [" + mobile + "], Toggle_login = [" + Constants.TB_LOGIN + "]");
        if (!Constants.TB_LOGIN) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("login",jsonObject.toString());
    }

    /**
     * Publishes a "token" message with type "live" and leaves the login flag and the stored live
     * token untouched.
     */
    public void onLiveTokenInvalid() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", "valid");
            jsonObject.put("type", "live");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("token",jsonObject.toString());
    }

    public void onRhTokenInvalid() {
        Log.d(TAG, "onRhTokenInvalid() called");
        // Marks the account logged out first, keeping the stored credentials and tokens, so
        // account observers see login false before the "rh" token message is published.
        onLoginStateChange(false, accountInfo.getMobile(), accountInfo.getPassword(), accountInfo.getRhToken(), accountInfo.getLiveToken());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("state", "valid");
            jsonObject.put("type", "rh");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Publisher.getInstance().publish2GUI("token",jsonObject.toString());
    }

    public void getSyncToken() {
    }

    public void onLoginOut() {
        Log.i(TAG, "onLoginOut: ");
        Publisher.getInstance().publish2GUI("loginOut","");

    }

    /**
     * Mutates the current AccountInfo in place instead of replacing it, so only rh-token observers
     * are notified; account observers get no new post.
     */
    public void onRhTokenChanged(String data) {
        accountInfo.setRHToken(data);
        mRhTokenData.postValue(data);
    }

    public void onLiveTokenChanged(String data) {
        accountInfo.setLiveToken(data);
        mLiveTokenData.postValue(data);
    }

    /**
     * Builds a new instance rather than mutating, so account observers receive a fresh object. The
     * tokens are taken only from the arguments, so a caller must pass the current ones to keep
     * them.
     */
    public void onLoginStateChange(boolean login, String mobile, String password, String rhToken, String liveToken) {
        Log.d(TAG, "onLoginStateChange() called: login = " + login);
        accountInfo = new AccountInfo(login, mobile, password, rhToken, liveToken);
        mAccountInfoData.postValue(accountInfo);
    }

    /**
     * Reads the last value LiveData has applied, which can lag the accountInfo field or be null
     * before the first post is handled.
     */
    public AccountInfo getAccountInfo() {
        return mAccountInfoData.getValue();
    }

    /**
     * Reads the field directly, so it reflects onRhTokenChanged immediately, unlike
     * getAccountInfo.
     */
    public String getRhToken() {
        return accountInfo == null ? "" : accountInfo.getRhToken();
    }

    public String getLiveToken() {
        return accountInfo == null ? "" : accountInfo.getLiveToken();
    }

    /**
     * Lifecycle-bound: the observer only receives values while the owner is at least started and
     * is dropped when it is destroyed. LiveData requires this to be called on the main thread.
     */
    public void observeAccount(LifecycleOwner owner, Observer<AccountInfo> observer) {
        mAccountInfoData.observe(owner, observer);
    }

    /**
     * Stays registered regardless of any lifecycle, so it must be paired with
     * removeAccountObserver.
     */
    public void observeAccountForever(Observer<AccountInfo> observer) {
        mAccountInfoData.observeForever(observer);
    }

    public void removeAccountObserver(Observer<AccountInfo> observer) {
        mAccountInfoData.removeObserver(observer);
    }

    public void observeRhToken(LifecycleOwner owner, Observer<String> observer) {
        mRhTokenData.observe(owner, observer);
    }

    public void observeRhTokenForever(Observer<String> observer) {
        mRhTokenData.observeForever(observer);
    }

    public void removeRhTokenObserver(Observer<String> observer) {
        mRhTokenData.removeObserver(observer);
    }

    public void observeLiveToken(LifecycleOwner owner, Observer<String> observer) {
        mLiveTokenData.observe(owner, observer);
    }

    public void observeLiveTokenForever(Observer<String> observer) {
        mLiveTokenData.observeForever(observer);
    }

    public void removeLiveTokenObserver(Observer<String> observer) {
        mLiveTokenData.removeObserver(observer);
    }

    public boolean isLogin() {
        return accountInfo == null ? false : accountInfo.isLogin();
    }

}
