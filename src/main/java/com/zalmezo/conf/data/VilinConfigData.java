/*
 * Holds identity, key and url strings, and toString prints all three by name, showing null fields
 * as null.
 */
package com.zalmezo.conf.data;

public class VilinConfigData {
    public String identity;
    public String key;
    public String url;

    @Override
    public String toString() {
        return "VilinConfigData{" +
                "identity='" + identity + '\'' +
                ", key='" + key + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
