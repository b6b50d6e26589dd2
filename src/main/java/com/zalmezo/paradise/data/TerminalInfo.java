/*
 * Plain holder for bootVersion, systemVersion, armVersion and fpgaVersion strings plus a MAC
 * address, terminal type, terminal name and sn.
 */
package com.zalmezo.paradise.data;

public class TerminalInfo {
    public String bootVersion;
    public String systemVersion;
    public String armVersion;
    public String fpgaVersion;

    public String macAddr;
    public String terminalType;
    public String terminalName;
    public String sn;
}
