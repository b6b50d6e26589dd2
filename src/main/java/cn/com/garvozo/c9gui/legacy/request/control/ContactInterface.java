/*
 * Combines the add, edit and delete contact dialogs' priority listener callbacks into one type to
 * implement.
 */
package cn.com.garvozo.c9gui.legacy.request.control;

import cn.com.garvozo.c9gui.view.AddContactsDialog;
import cn.com.garvozo.c9gui.view.DelContactsDialog;
import cn.com.garvozo.gui.view.EditContactsDialog;

public interface ContactInterface extends AddContactsDialog.PriorityListener, EditContactsDialog.PriorityListener, DelContactsDialog.PriorityListener
{
}
