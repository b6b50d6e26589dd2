/*
 * Empty base type that the request reply beans here extend.
 */
package cn.com.garvozo.c9gui.http;

public class AbsResponse {
}
