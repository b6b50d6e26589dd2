/*
 * Callbacks for the two buttons of CommonTipDialog, each fired before the dialog dismisses.
 */
package cn.com.garvozo.c9gui.ui.dialog;

public interface CommonTipClickListener {
    void CancelClick();
    void ConfirmClick();
}
