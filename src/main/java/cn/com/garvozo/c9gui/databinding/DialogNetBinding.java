/*
 * Binds the dialog_net layout: a LinearLayout root with a defaultYes button and a showTip text
 * view. The inflate overloads inflate the layout and then call bind. bind finds both views before
 * an instance is built, or throws naming the missing one.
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

public final class DialogNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button defaultYes;

  @NonNull
  public final TextView showTip;

  private DialogNetBinding(@NonNull LinearLayout rootView, @NonNull Button defaultYes,
      @NonNull TextView showTip) {
    this.rootView = rootView;
    this.defaultYes = defaultYes;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true the root
    // is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // default_yes is looked up first; if it and show_tip are both missing, only default_yes is
    // reported.
    missingId: {
      id = R.id.default_yes;
      Button defaultYes = ViewBindings.findChildViewById(rootView, id);
      if (defaultYes == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      return new DialogNetBinding((LinearLayout) rootView, defaultYes, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
