/*
 * Wraps a single account string set at construction.
 */
package com.zalmezo.ralvelin.data;

public class SyncAccount {
    public String account;

    public SyncAccount(String account) {
        this.account = account;
    }
}
