/*
 * Merges Volley's success and error listeners so one object can serve as both.
 */
package cn.com.garvozo.c9gui.legacy.request;

import com.android.volley.Response;

public interface BaseRequestListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
