/*
 * Binds the bottom bar of the wifi dialog: a cancel Button and a confirm Button under a
 * LinearLayout root. inflate builds the bar from R.layout.wifi_dialog_bottom and passes it to
 * bind. bind finds both buttons by id and returns a binding holding them, or throws naming the
 * first id it cannot find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class WifiDialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  private WifiDialogBottomBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiDialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the bar comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiDialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so that parent only shapes the layout params. The
    // conditional addView then attaches, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.wifi_dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiDialogBottomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // btn_cancel is checked before btn_confirm. If both are missing, the error names only
      // btn_cancel.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Both buttons were found. The root must still be a LinearLayout, or the cast throws
      // ClassCastException.
      return new WifiDialogBottomBinding((LinearLayout) rootView, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
