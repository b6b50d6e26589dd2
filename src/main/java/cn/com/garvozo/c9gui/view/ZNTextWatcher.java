package cn.com.garvozo.c9gui.view;

/**
 * A text watcher whose user needs only afterTextChanged: {@link cn.com.garvozo.gui.view.ZNTextWatcher}
 * under the new UI's name.
 */
public abstract class ZNTextWatcher extends cn.com.garvozo.gui.view.ZNTextWatcher {
}
