/*
 * Binds the dialog_exit_app layout, a LinearLayout root with cancel and confirm ScaleLayouts, a
 * tip container, a version TextView, a MarqueeTextView tip and a title TextView, to typed final
 * fields. inflate builds the tree and hands it to bind, which resolves all six children before
 * constructing and otherwise throws NullPointerException naming the first ID it cannot find.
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
import cn.com.garvozo.gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView showNewVersion;

  /**
   * showTip is typed as MarqueeTextView, not TextView, so callers can use that view's own members
   * without a cast.
   */
  @NonNull
  public final MarqueeTextView showTip;

  @NonNull
  public final TextView tvTitles;

  private DialogExitAppBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull TextView showNewVersion, @NonNull MarqueeTextView showTip,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.showNewVersion = showNewVersion;
    this.showTip = showTip;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies parent's layout params while returning
    // the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Order matters for the error: if show_new_version and show_tip are both absent,
    // show_new_version is reported.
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

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = rootView.findViewById(id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.show_new_version;
      TextView showNewVersion = rootView.findViewById(id);
      if (showNewVersion == null) {
        break missingId;
      }

      id = R.id.show_tip;
      // show_tip must hold a MarqueeTextView or a subclass; the same ID bound to a plain TextView
      // in this layout throws ClassCastException here.
      MarqueeTextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new DialogExitAppBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInterfaceTip, showNewVersion, showTip, tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
