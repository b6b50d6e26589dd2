package cn.com.garvozo.gui.utils;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.legacy.utils.PhoneFormatCheckUtils.
 */
public class PhoneFormatCheckUtils extends cn.com.garvozo.c9gui.legacy.utils.PhoneFormatCheckUtils {
}
