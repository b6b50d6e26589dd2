/*
 * Request body pairing sn with a name, both set once by the constructor.
 */
package com.zalmezo.paradise.data;

public class ModifyTerminal {
    public String sn;
    public String name;

    public ModifyTerminal(String sn, String name) {
        this.sn = sn;
        this.name = name;
    }
}
