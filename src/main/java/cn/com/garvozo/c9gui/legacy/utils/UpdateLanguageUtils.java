package cn.com.garvozo.c9gui.legacy.utils;

/**
 * Makes a locale the system's language: the terminal GUI's UpdateLanguageUtils.
 */
public class UpdateLanguageUtils extends cn.com.garvozo.c9gui.utils.UpdateLanguageUtils {
}
