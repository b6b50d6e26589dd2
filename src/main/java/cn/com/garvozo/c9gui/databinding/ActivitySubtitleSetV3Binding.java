/*
 * Binds the activity_subtitle_set_v3 layout: a LinearLayout root holding a RadioGroup and a
 * FrameLayout. Both inflate methods pass their view to bind, which finds the two children by ID in
 * order. bind throws a NullPointerException naming the first one absent, and builds the object
 * only when both are found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ActivitySubtitleSetV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout setFl;

  private ActivitySubtitleSetV3Binding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull FrameLayout setFl) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.setFl = setFl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubtitleSetV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubtitleSetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here. The view is attached by the addView below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_subtitle_set_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubtitleSetV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // Checked after radio_group, so if both views are absent the error names radio_group.
      id = R.id.set_fl;
      FrameLayout setFl = (FrameLayout) rootView.findViewById(id);
      if (setFl == null) {
        break missingId;
      }

      return new ActivitySubtitleSetV3Binding((LinearLayout) rootView, radioGroup, setFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
