/*
 * Binds list_item_add_participant, a layout whose root is itself an AppCompatButton with no child
 * ids, so the binding only wraps that button. inflate goes through bind like every other path.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ListItemAddParticipantBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  private ListItemAddParticipantBinding(@NonNull AppCompatButton rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the button itself, which is the whole layout, typed as AppCompatButton so no cast is
   * needed.
   */
  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAddParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAddParticipantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_add_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks for null explicitly since the annotation is not enforced at run time. A root that is
   * not an AppCompatButton throws ClassCastException at the cast.
   */
  @NonNull
  public static ListItemAddParticipantBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemAddParticipantBinding((AppCompatButton) rootView);
  }
}
