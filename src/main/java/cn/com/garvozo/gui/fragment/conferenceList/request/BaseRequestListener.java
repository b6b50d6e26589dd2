/*
 * Joins Volley's success and error callbacks into one listener type.
 */
package cn.com.garvozo.gui.fragment.conferenceList.request;

import com.android.volley.Response;

public interface BaseRequestListener<T> extends Response.Listener<T>, Response.ErrorListener {
}
