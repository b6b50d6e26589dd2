package cn.com.garvozo.c9gui.legacy.utils;

/**
 * Snapshot loading and the local picture cache: the gui screens' LocalCacheUtils.
 */
public class LocalCacheUtils extends cn.com.garvozo.gui.utils.LocalCacheUtils {
}
