package cn.com.garvozo.gui.utils;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.utils.UpdateLanguageUtils (updateLanguage).
 */
public class UpdateLanguageUtils extends cn.com.garvozo.c9gui.utils.UpdateLanguageUtils {
}
