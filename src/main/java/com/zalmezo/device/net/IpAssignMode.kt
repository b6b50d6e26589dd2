/*
 * Two ways an address can be assigned: set manually or obtained by DHCP.
 */
package com.zalmezo.device.net

enum class IpAssignMode {
    MANUAL,
    DHCP
}
