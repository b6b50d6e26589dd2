/*
 * Callback interface with one method for a successful response object and one for a failure
 * exception.
 */
package cn.com.garvozo.gui.inter;

public interface Callback {
    void onResponse(Object response);

    void onErrorResponse(Exception error);
}
