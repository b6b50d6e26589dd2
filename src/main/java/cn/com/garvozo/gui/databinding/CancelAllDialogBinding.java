/*
 * Binds the five views of the cancel_all_dialog layout: two ScaleLayout buttons, a nested
 * LinearLayout and two text views. The root itself is a LinearLayout. inflate creates the tree and
 * hands it to bind, which checks each id in turn. bind then either returns a binding with every
 * field set or throws NullPointerException naming the first id it did not find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class CancelAllDialogBinding implements ViewBinding {
  /**
   * The root and llInterfaceTip share the LinearLayout type but are separate objects: the root is
   * the view passed to bind, and llInterfaceTip is found under it by id.
   */
  private final LinearLayout rootView;

  public final ScaleLayout btnCancel;

  public final ScaleLayout btnConfirm;

  public final LinearLayout llInterfaceTip;

  public final TextView tvContent;

  public final TextView tvTitles;

  private CancelAllDialogBinding(LinearLayout rootView, ScaleLayout btnCancel,
      ScaleLayout btnConfirm, LinearLayout llInterfaceTip, TextView tvContent, TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent = tvContent;
    this.tvTitles = tvTitles;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CancelAllDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CancelAllDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the LayoutParams. Attaching is done by addView below,
    // which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.cancel_all_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CancelAllDialogBinding bind(View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // Lookups run from btn_cancel to tv_titles. If btn_confirm is absent, tv_content and tv_titles
    // are never searched, and the message names btn_confirm.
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

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // Reached only after all five checks pass. The root is cast to LinearLayout last, so a root
      // of another class still fails here with ClassCastException.
      return new CancelAllDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInterfaceTip, tvContent, tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
