/*
 * Wraps one int status; SLEEPING and RUNNING name two of its values.
 */
package com.zalmezo.ralvelin.data;

public class Status {
    public static final int SLEEPING = 2;
    public static final int RUNNING = 3;

    public int status;

    public Status(int status) {
        this.status = status;
    }
}
