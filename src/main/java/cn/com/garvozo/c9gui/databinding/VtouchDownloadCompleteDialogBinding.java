/*
 * Binds the download-complete dialog layout, which holds two ScaleLayout buttons, a tip container,
 * a tip TextView and a title TextView under a LinearLayout root. inflate builds the layout from
 * R.layout.vtouch_download_complete_dialog and hands it to bind. bind looks up the five views by
 * id in a fixed order, stopping at the first one that is missing. It either returns a binding with
 * all five fields set or throws a NullPointerException naming that id. The btn_cancel, btn_confirm
 * and tv_titles ids are also looked up by the vtouch dialog binding; each binding searches only
 * under its own root.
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

public final class VtouchDownloadCompleteDialogBinding implements ViewBinding {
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

  private VtouchDownloadCompleteDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btnCancel, @NonNull ScaleLayout btnConfirm,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView showTip,
      @NonNull TextView tvTitles) {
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
  public static VtouchDownloadCompleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, producing a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtouchDownloadCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. Attaching happens in the
    // branch below, so attachToParent true with a null parent is not a valid call.
    View root = inflater.inflate(R.layout.vtouch_download_complete_dialog, parent, false);
    if (attachToParent) {
  parent.addView(root);
  }
    return bind(root);
  }

  @NonNull
  public static VtouchDownloadCompleteDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Lookups stop at the first null. If ll_interface_tip is absent, the two buttons are found,
      // the third check breaks, and the message names ll_interface_tip rather than show_tip or
      // tv_titles.
      ScaleLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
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

      // All five views exist at this point. The root cast still requires the layout's root element
      // to be a LinearLayout.
      return new VtouchDownloadCompleteDialogBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, llInterfaceTip, showTip, tvTitles);
    }
    // id holds whichever lookup broke out of the block; getResourceName expands it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
