/*
 * Wraps view_grid_choose, giving its root LinearLayout plus a GridView and a tip TextView as final
 * fields. inflate creates the views and hands them to bind. bind finds the GridView first and the
 * TextView second, so if both are missing the error names gv.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewGridChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gv;

  @NonNull
  public final TextView showTip;

  private ViewGridChooseBinding(@NonNull LinearLayout rootView, @NonNull GridView gv,
      @NonNull TextView showTip) {
    this.rootView = rootView;
    this.gv = gv;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only; attaching happens in the next step, and requesting it
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_grid_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv;
      GridView gv = rootView.findViewById(id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      // Casts the root unchecked; a root that isn't a LinearLayout throws ClassCastException here,
      // after both children were found.
      return new ViewGridChooseBinding((LinearLayout) rootView, gv, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
