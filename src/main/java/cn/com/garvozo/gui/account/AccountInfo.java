/*
 * Holds one account's login flag, mobile number, password and two token strings. Login state,
 * mobile and password are set only in the constructor; only the two tokens can be replaced
 * afterwards, while AccountManager changes login state by building a new instance.
 */
package cn.com.garvozo.gui.account;

public class AccountInfo {
    private boolean login;
    private String mobile, password;
    private String rhToken;
    private String liveToken;

    public AccountInfo(boolean login, String mobile, String password, String rhToken, String liveToken) {
        this.login = login;
        this.mobile = mobile;
        this.password = password;
        this.rhToken = rhToken;
        this.liveToken = liveToken;
    }

    public boolean isLogin() {
        return login;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getRhToken() {
        return rhToken;
    }

    public String getLiveToken() {
        return liveToken;
    }

    public void setRHToken(String stToken) {
        this.rhToken = stToken;
    }

    public void setLiveToken(String liveToken) {
        this.liveToken = liveToken;
    }
}
