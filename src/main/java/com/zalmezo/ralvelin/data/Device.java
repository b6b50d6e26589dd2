/*
 * Describes a device by account, manufacturer code, model, MAC and serial number; the constructor
 * does not set manufacturedAt or warranty, so they keep their fixed defaults.
 */
package com.zalmezo.ralvelin.data;

public class Device {
    public String account;
    public int manufacturer;
    public String model;
    public String mac;
    public String sn;
    public String manufacturedAt = "2020-01-01 15:00:00";
    public int warranty = 10;

    public Device(String account, int manufacturer, String model, String mac, String sn) {
        this.account = account;
        this.manufacturer = manufacturer;
        this.model = model;
        this.mac = mac;
        this.sn = sn;
    }
}
