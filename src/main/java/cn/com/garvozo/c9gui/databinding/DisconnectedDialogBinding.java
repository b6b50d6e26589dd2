/*
 * Binds the disconnected_dialog layout: a LinearLayout root with a btnExit ScaleLayout and a
 * tvShow text view. bind is reached from both inflate overloads or called directly on an existing
 * tree. It finds the two views and returns an object holding them, or throws naming the first one
 * missing.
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

public final class DisconnectedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnExit;

  @NonNull
  public final TextView tvShow;

  /**
   * Private, so every instance comes from bind with both views already found.
   */
  private DisconnectedDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnExit,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disconnected_dialog, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then it needs a non-null parent; the inflater
      // itself never attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectedDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If btn_exit is missing, the block breaks before tv_show is looked up, so the message names
    // btn_exit.
    missingId: {
      id = R.id.btn_exit;
      ScaleLayout btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException for any other root class.
      return new DisconnectedDialogBinding((LinearLayout) rootView, btnExit, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
