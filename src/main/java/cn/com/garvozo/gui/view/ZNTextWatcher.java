package cn.com.garvozo.gui.view;

/**
 * The gui screens' name for cn.com.garvozo.c9gui.view.ZNTextWatcher: a TextWatcher for fields that
 * only react once the text has changed.
 */
public abstract class ZNTextWatcher extends cn.com.garvozo.c9gui.view.ZNTextWatcher {
}
