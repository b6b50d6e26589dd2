/*
 * Callback pair that reports a tab position when it is selected or selected again.
 */
package cn.com.garvozo.c9gui.view.tab;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
