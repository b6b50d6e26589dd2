/*
 * Keeps a static, unsynchronized list of BaseDialog instances, filled by BaseDialog.onCreate and
 * emptied by its dismiss callback, and offers ways to dismiss them: all at once, by dialog class
 * name, by hosting activity name or by dialog class.
 */
package cn.com.garvozo.gui.network.wifi.dialog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class DialogHolder {
  private static List<BaseDialog> dialogList = new ArrayList<>();

  public static void addDialog(BaseDialog dialog) {
    dialogList.add(dialog);
  }

  public static void dismissAllDialog() {
    for (BaseDialog dialog : dialogList) {
      if (dialog != null
          && dialog.isDialogParentActivityAlive()
          && dialog.isShowing()
          && !dialog.getClass().getSimpleName().contains("ReceiveMsgDialog")) {
        dialog.dismiss();
      }
    }
  }

  /**
   * Despite the name, this dismisses every showing dialog whose simple class name equals
   * dialogName; removal from the list follows through the dialog's onDismiss.
   */
  public static void removeDialog(String dialogName) {
    for (BaseDialog dialog : dialogList) {
      String name = dialog.getClass().getSimpleName();
      if (dialog.isDialogParentActivityAlive() && dialog.isShowing() && name.equals(dialogName)) {
        dialog.dismiss();
      }
    }
  }

  public static void removeDialog(BaseDialog dialog) {
    dialogList.remove(dialog);
  }

  public static void dismissDialogByName(String clzName) {
    for (int i = 0; i < dialogList.size(); i++) {
      BaseDialog dialog = dialogList.get(i);
      if (dialog.getThisContext() instanceof Activity) {
        // Matches on the activity that created the dialog, comparing its class name relative to
        // the app package, so every dialog from that activity is dismissed.
        if (((Activity) dialog.getThisContext()).getLocalClassName().equals(clzName)) {
          dialog.dismiss();
        }
      }
    }
  }

  public static void dismissDialog(Class<? extends BaseDialog> clz) {
    String name = clz.getCanonicalName();
    for (int i = 0; i < dialogList.size(); i++) {
      BaseDialog dialog = dialogList.get(i);
      // Compares canonical names and stops at the first match, so only one instance of the class
      // is dismissed.
      if (dialog.getClass().getCanonicalName().equals(name)) {
        dialog.dismiss();
        break;
      }
    }
  }
}
