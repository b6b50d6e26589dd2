/*
 * Binds the activity_call_base layout, which holds only a FrameLayout container and an included
 * title bar under a LinearLayout root. bind checks container before title, so if both are missing
 * the error names R.id.container. The title view is then wrapped by TitleBarVilinBinding.bind and
 * the root is cast to LinearLayout.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ActivityCallBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.container within this root's tree only, so views with the same ID elsewhere
   * on screen are never picked up.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBarVilinBinding title;

  private ActivityCallBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull TitleBarVilinBinding title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallBaseBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      TitleBarVilinBinding binding_title = TitleBarVilinBinding.bind(title);

      // The cast happens only after both lookups, so a wrong root type surfaces as
      // ClassCastException and not as a missing view.
      return new ActivityCallBaseBinding((LinearLayout) rootView, container, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
