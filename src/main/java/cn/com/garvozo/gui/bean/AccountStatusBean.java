package cn.com.garvozo.gui.bean;

/**
 * The registration state of one terminal account (type, user, proxy, status).
 */
public class AccountStatusBean {
    private String acc_type;
    private String username;
    private String outbound_proxy;
    private String status;
    private boolean checked;

    public String getAcc_type() {
        return acc_type;
    }

    public void setAcc_type(String acc_type) {
        this.acc_type = acc_type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getOutbound_proxy() {
        return outbound_proxy;
    }

    public void setOutbound_proxy(String outbound_proxy) {
        this.outbound_proxy = outbound_proxy;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
