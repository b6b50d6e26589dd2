/*
 * Joins Volley's success and error listeners into one type.
 */
package cn.com.garvozo.c9gui.paradise.request;

import com.android.volley.Response;

public interface BaseRequestListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
