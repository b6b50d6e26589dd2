/*
 * Base for full-screen, untitled dialogs that register themselves with DialogHolder while alive:
 * onCreate adds the dialog and the dismiss listener set in the constructor removes it, so the
 * shared list tracks created dialogs until they are dismissed. Clicks are routed to a subclass
 * handler together with the view id, and subclasses can ask whether the hosting activity is still
 * usable before acting on the dialog.
 */
package cn.com.garvozo.gui.network.wifi.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseDialog extends Dialog
    implements View.OnTouchListener, View.OnClickListener, DialogInterface.OnDismissListener {
  String TAG = this.getClass().getSimpleName();
  private Context context;

  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
    // Window features must be requested before any content is set, which is why this runs in the
    // constructor rather than in onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    this.context = context;
    // The dialog is its own dismiss listener; replacing this listener elsewhere would leave the
    // dialog in DialogHolder's list after it is dismissed.
    setOnDismissListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DialogHolder.addDialog(this);
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    return false;
  }

  @Override
  public void onClick(View v) {
    onClick(v, v.getId());
  }

  public abstract void onClick(View v, int viewId);

  @Override
  public void onDismiss(DialogInterface dialog) {
    DialogHolder.removeDialog(this);
  }

  /** Whether the activity hosting this dialog is neither finishing nor destroyed. */
  public boolean isDialogParentActivityAlive() {
    // A dialog built with a theme wraps its context, so the base context here is the one passed to
    // the constructor; if that is not an Activity the dialog is treated as alive.
    ContextWrapper contextWrapper = (ContextWrapper) getContext();
    Context activity = contextWrapper.getBaseContext();
    if (activity instanceof Activity) {
      if (((Activity) activity).isFinishing() || ((Activity) activity).isDestroyed()) {
        return false;
      } else {
        return true;
      }
    }
    return true;
  }

  public Context getThisContext() {
    return context;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Log.d(TAG, "onKeyDown() called with: keyCode = [" + keyCode + "], event = [" + event + "]");
    return super.onKeyDown(keyCode, event);
  }

  protected boolean needProcessPowerKeyDown() {
    return true;
  }
}
