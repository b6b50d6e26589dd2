/*
 * Carries two string states plus Data's oid and otype.
 */
package com.zalmezo.conf.data;

public class BluetoothWirelessStatus extends Data{
    public String bluetooth;
    public String wireless;
}
