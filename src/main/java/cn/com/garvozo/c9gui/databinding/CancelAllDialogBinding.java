/*
 * Gives typed access to the cancel_all_dialog layout: two ScaleLayout controls, an inner
 * LinearLayout and two text views under a LinearLayout root. inflate builds the tree and passes
 * its root to bind, which resolves the five children in order and returns a holder only if all are
 * present.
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

public final class CancelAllDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitles;

  /**
   * Private; instances come only from bind, after every child has been found.
   */
  private CancelAllDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull TextView tvContent, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent = tvContent;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelAllDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelAllDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-specific LayoutParams while
    // keeping the returned view the layout root, which is what bind expects. addView then attaches
    // it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelAllDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still holding its resource id. The error therefore reports
    // the earliest missing entry in this order: btn_cancel, btn_confirm, ll_interface_tip,
    // tv_content, tv_titles.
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new CancelAllDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInterfaceTip, tvContent, tvTitles);
    }
    // Converts the numeric id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
