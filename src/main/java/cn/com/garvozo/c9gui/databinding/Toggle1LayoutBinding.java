/*
 * Binds toggle_1_layout, holding a ToggleButton tb_show and a TextView tb_text under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind finds tb_show
 * first, then tb_text, and throws a NullPointerException naming the first ID it cannot find. A
 * returned binding always carries both views.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * Bindings for {@code R.layout.toggle_1_layout}.
 */
public final class Toggle1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbShow;

  @NonNull
  public final TextView tbText;

  private Toggle1LayoutBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton tbShow,
      @NonNull TextView tbText) {
    this.rootView = rootView;
    this.tbShow = tbShow;
    this.tbText = tbText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Toggle1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toggle1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root for bind; with the flag true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.toggle_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toggle1LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tb_show;
      // A view with this ID that is not a ToggleButton throws ClassCastException here rather than
      // being treated as missing.
      ToggleButton tbShow = rootView.findViewById(id);
      if (tbShow == null) {
        break missingId;
      }

      id = R.id.tb_text;
      TextView tbText = rootView.findViewById(id);
      if (tbText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast fails.
      return new Toggle1LayoutBinding((LinearLayout) rootView, tbShow, tbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
