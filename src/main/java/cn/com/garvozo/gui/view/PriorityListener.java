package cn.com.garvozo.gui.view;

/**
 * One-method callback carrying only an isClear flag, with no position.
 */
public interface PriorityListener {
    void refreshPriorityUI(boolean isClear);
}
