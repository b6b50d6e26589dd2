/*
 * Holds a user's id, name, dialable number and platform, and can be built from a local contact.
 */
package com.zalmezo.gui.sdk.data;

import com.zalmezo.conf.data.ContactData;

public class GenericUserData {
    public String id;

    public String name;

    public String number;

    public String platform;

    public GenericUserData(String id, String name, String number, String platform) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.platform = platform;
    }

    public GenericUserData() {

    }

    /**
     * A contact's url becomes number, and platform is always LOCAL.
     */
    public GenericUserData(ContactData data) {
        this.id = data.id;
        this.name = data.name;
        this.number = data.url;
        this.platform = Platform.LOCAL;
    }

    /**
     * Strips a leading sip: or h323: prefix, case-sensitive: "sip:1001" gives "1001" and
     * "h323:1001" gives "1001"; any other value, including null, comes back unchanged.
     */
    public String getUrlWithoutProtocol() {
        if (number != null) {
            if (number.startsWith("sip:")) {
                return number.substring(4);
            }else if (number.startsWith("h323:")) {
                return number.substring(5);
            }
        }
        return number;
    }
}
