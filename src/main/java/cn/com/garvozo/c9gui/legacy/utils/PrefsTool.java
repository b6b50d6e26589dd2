package cn.com.garvozo.c9gui.legacy.utils;

/**
 * Values the panel keeps between runs (login fields, Wi-Fi, proxy, upgrade URL): the terminal
 * GUI's PrefsTool.
 */
public class PrefsTool extends cn.com.garvozo.c9gui.utils.PrefsTool {
}
