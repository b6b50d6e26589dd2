/*
 * Binds the hangup dialog layout, whose root is a LinearLayout. It resolves the two ScaleLayout
 * buttons, a tip container and two text views into final fields. Callers inflate or pass an
 * existing view to bind. bind validates ids in a fixed order, then creates the instance or throws
 * naming the first missing view.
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

/**
 * Hangup dialog binding
 * Responsibilities:
 * - Binds the hangup dialog layout
 * - Exposes cancel and confirm buttons
 * - Exposes interface tip, content and title text
 */
public final class HangupDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cancel and confirm controls are ScaleLayout containers from the gui.view package rather
   * than Button widgets, so click handling is set on the layout itself.
   */
  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  /**
   * A LinearLayout child, distinct from the root, holding the tip area of the dialog.
   */
  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvTitles;

  private HangupDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull TextView tvContent1, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent1 = tvContent1;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HangupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent. This suits content that is handed to a dialog later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HangupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here. The explicit addView below does so when asked, and it throws if
    // parent is null.
    View root = inflater.inflate(R.layout.hangup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HangupDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so falling out of this block reports the first absent
    // view. For example, if ll_interface_tip is absent, the message names it and tv_content1 and
    // tv_titles are never looked up.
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

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new HangupDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInterfaceTip, tvContent1, tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
