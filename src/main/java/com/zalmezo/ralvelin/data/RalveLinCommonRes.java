package com.zalmezo.ralvelin.data;

/**
 * Reply of the sync calls (versions, orders, multi-screen settings), with the server's message.
 */
public class RalveLinCommonRes {
    public String message;
}
