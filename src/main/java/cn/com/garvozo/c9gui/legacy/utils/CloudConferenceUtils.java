package cn.com.garvozo.c9gui.legacy.utils;

/**
 * Cloud-conference string helpers (URI prefixes, MD5): the gui screens' CloudConferenceUtils.
 */
public class CloudConferenceUtils extends cn.com.garvozo.gui.utils.CloudConferenceUtils {
}
