/*
 * Holds typed references to the views of the disconnected_dialog layout: an exit control and a
 * text view. inflate builds the layout and hands its root to bind, which looks up each required
 * child by id and either returns a binding holding them or throws naming the first id not found.
 * getRoot then gives the LinearLayout root for use as the dialog's content.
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

public final class DisconnectedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnExit;

  @NonNull
  public final TextView tvShow;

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
    // Inflating with attach set to false returns the layout's own root rather than parent, so bind
    // receives the view it expects. parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.disconnected_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectedDialogBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Lookups run in field order, so if both views are absent the message names btn_exit.
    missingId: {
      id = R.id.btn_exit;
      ScaleLayout btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.tv_show;
      TextView tvShow = rootView.findViewById(id);
      if (tvShow == null) {
        break missingId;
      }

      return new DisconnectedDialogBinding((LinearLayout) rootView, btnExit, tvShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
