/*
 * Inflates standby_activity, or wraps an existing root, holding only its LinearLayout root. There
 * are no child lookups, so bind only checks for null and casts.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class StandbyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StandbyActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandbyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandbyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.standby_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandbyActivityBinding bind(@NonNull View rootView) {
    // No child ids are looked up here, so this explicit null check on the argument is the only
    // validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new StandbyActivityBinding((LinearLayout) rootView);
  }
}
