/*
 * Binds the dialog_upgrade layout, a LinearLayout root holding the btnCancel and btnConfirm
 * ScaleLayout views plus the showTip and tvTitles text views. Inflating through either overload
 * ends in bind. bind yields an object only when all four children are found, so its final fields
 * never hold null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ScaleLayout, so bind's assignment throws ClassCastException if the view under btn_cancel
   * is of another class.
   */
  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final TextView tvTitles;

  private DialogUpgradeBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull TextView showTip, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.showTip = showTip;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the layout root itself; attaching, when requested, is
    // done by addView next.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups go btn_cancel, btn_confirm, show_tip, tv_titles; a missing btn_confirm stops the
    // search there, so show_tip and tv_titles are not checked.
    missingId: {
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new DialogUpgradeBinding((LinearLayout) rootView, btnCancel, btnConfirm, showTip,
          tvTitles);
    }
    // The id's resource name goes into the exception message, so the failure says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
