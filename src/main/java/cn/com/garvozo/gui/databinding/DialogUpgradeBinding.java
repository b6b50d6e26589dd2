/*
 * Binds the dialog_upgrade layout, a LinearLayout root with cancel and confirm ScaleLayouts and
 * tip and title TextViews, to typed final fields. Callers use inflate, which builds the tree and
 * calls bind, or call bind on an existing tree; bind resolves all four children before
 * constructing, so no field is ever null.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class DialogUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets its layout params apply while still
    // returning the layout root for bind.
    View root = inflater.inflate(R.layout.dialog_upgrade, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpgradeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run cancel, confirm, tip, title: if both show_tip and tv_titles are absent, show_tip
    // is the ID reported.
    missingId: {
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout makes this cast throw ClassCastException.
      return new DialogUpgradeBinding((LinearLayout) rootView, btnCancel, btnConfirm, showTip,
          tvTitles);
    }
    // Only a break leads here, so id holds the failed lookup; getResourceName gives a string such
    // as cn.com.garvozo.gui:id/show_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
