package cn.com.garvozo.c9gui.legacy.utils;

/**
 * The panel's settings kept on the device: the same store as the device manager's Prefs, which
 * MyApp initialises.
 */
public class Prefs extends com.zalmezo.device_manger.utils.Prefs {
}
