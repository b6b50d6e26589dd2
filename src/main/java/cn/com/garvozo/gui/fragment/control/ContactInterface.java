/*
 * Merges the PriorityListener interfaces of the add, edit and delete contact dialogs into one type
 * that a single class can implement.
 */
package cn.com.garvozo.gui.fragment.control;

import cn.com.garvozo.gui.view.AddContactsDialog;
import cn.com.garvozo.gui.view.DelContactsDialog;
import cn.com.garvozo.gui.view.EditContactsDialog;

public interface ContactInterface
        extends AddContactsDialog.PriorityListener, EditContactsDialog.PriorityListener, DelContactsDialog.PriorityListener {
}
