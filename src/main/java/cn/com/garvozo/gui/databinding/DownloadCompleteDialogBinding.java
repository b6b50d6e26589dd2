/*
 * Wraps the download_complete_dialog layout in an object exposing its cancel and confirm controls,
 * a tip container and two text views. Callers either inflate the layout or pass an already
 * inflated root to bind. bind resolves all five children by id in a fixed order and fails fast
 * with a NullPointerException naming the first missing one, so a returned binding never holds a
 * null field.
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

public final class DownloadCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final TextView tvTitles;

  private DownloadCompleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btnCancel, @NonNull ScaleLayout btnConfirm,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView showTip, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.showTip = showTip;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. With the
    // one-argument overload parent is null and the root stays detached.
    View root = inflater.inflate(R.layout.download_complete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCompleteDialogBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // The labeled block is left by break at the first failed lookup, and the return is reached
    // only when all five views were found. For example, a layout lacking show_tip stops after
    // three successful lookups, with id set to R.id.show_tip.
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

      // The cast requires the passed root to be a LinearLayout; any other root type raises
      // ClassCastException here, after all lookups have succeeded.
      return new DownloadCompleteDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInterfaceTip, showTip, tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
