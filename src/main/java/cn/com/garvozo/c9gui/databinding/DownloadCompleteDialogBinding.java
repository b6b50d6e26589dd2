/*
 * Gives typed access to the views of the download_complete_dialog layout: two buttons, a tip
 * container, a MarqueeTextView and a title under a LinearLayout root. Either inflate overload
 * builds the tree and hands it to bind, and bind can also be called on a tree the caller already
 * has. bind finds each required child by id in a fixed order. It either returns a binding with
 * every field set or throws, so callers never get a half-filled instance.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

public final class DownloadCompleteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final MarqueeTextView showTip;

  @NonNull
  public final TextView tvTitles;

  private DownloadCompleteDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull MarqueeTextView showTip, @NonNull TextView tvTitles) {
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
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached, so the caller adds getRoot() wherever the dialog needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadCompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater only takes layout params
    // from the parent and leaves adding the view to the next step.
    View root = inflater.inflate(R.layout.download_complete_dialog, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadCompleteDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.show_tip;
      MarqueeTextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new DownloadCompleteDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInterfaceTip, showTip, tvTitles);
    }
    // Example: if btn_cancel is found but btn_confirm is not, id still holds R.id.btn_confirm, so
    // the message names that view and the three later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
