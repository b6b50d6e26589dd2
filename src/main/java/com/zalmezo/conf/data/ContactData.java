/*
 * Holds one address book contact bound by Gson. Its defaults keep name, url, bandwidth, tags and
 * spare non-null when keys are missing.
 */
package com.zalmezo.conf.data;

import com.google.gson.annotations.SerializedName;

public class ContactData extends Data  {
    public String name = "";
    @SerializedName("uri")
    public String url = "";
    @SerializedName("bw")
    public Integer bandwidth = 0;
    public String[] tags = new String[0];
    public String spare = "";

    public ContactData() {
    }

    /**
     * Leaves spare at its default "".
     */
    public ContactData(String name, String url, int bandwidth, String[] tags) {
        this.name = name;
        this.url = url;
        this.bandwidth = bandwidth;
        this.tags = tags;
    }

    public ContactData(String name, String url, int bandwidth, String[] tags, String spare) {
        this.name = name;
        this.url = url;
        this.bandwidth = bandwidth;
        this.tags = tags;
        this.spare = spare;
    }

    /**
     * Strips only a lower-case "sip:" or "h323:" prefix, so "sip:1000@host" gives "1000@host"; any
     * other URL is returned unchanged.
     */
    public String getUrlWithoutProtocol() {
        if (url.startsWith("sip:")) {
            return url.substring(4);
        } else if (url.startsWith("h323:")) {
            return url.substring(5);
        }
        return url;
    }
}
