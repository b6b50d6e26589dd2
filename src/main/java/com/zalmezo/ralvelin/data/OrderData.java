/*
 * Carries an order id with an int code and a message, all set at construction.
 */
package com.zalmezo.ralvelin.data;

public class OrderData {
    public String orderId;
    public int code;
    public String msg;

    public OrderData(String orderId, int code, String msg) {
        this.orderId = orderId;
        this.code = code;
        this.msg = msg;
    }
}
