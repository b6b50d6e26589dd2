/*
 * Binds toggle_2_layout with the same two IDs as the toggle_1_layout binding: tb_show as a
 * ToggleButton and tb_text as a TextView. Both inflate overloads route the inflated root into
 * bind. bind looks the IDs up in order and either returns a complete binding or throws
 * NullPointerException naming the missing one.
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
 * Bindings for {@code R.layout.toggle_2_layout}.
 */
public final class Toggle2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton tbShow;

  @NonNull
  public final TextView tbText;

  private Toggle2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ToggleButton tbShow,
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
  public static Toggle2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Toggle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; false makes inflate return the layout root,
    // and addView needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.toggle_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Toggle2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return with id still set to the lookup that failed.
    missingId: {
      id = R.id.tb_show;
      ToggleButton tbShow = rootView.findViewById(id);
      if (tbShow == null) {
        break missingId;
      }

      id = R.id.tb_text;
      TextView tbText = rootView.findViewById(id);
      if (tbText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new Toggle2LayoutBinding((LinearLayout) rootView, tbShow, tbText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
