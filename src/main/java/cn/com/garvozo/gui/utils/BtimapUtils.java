package cn.com.garvozo.gui.utils;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.legacy.utils.BtimapUtils.
 */
public class BtimapUtils extends cn.com.garvozo.c9gui.legacy.utils.BtimapUtils {
}
