/*
 * Empty bean with no fields or methods, so it carries no data.
 */
package cn.com.garvozo.c9gui.bean;

public class DisconnectBean {

}
