/*
 * Gives typed access to the activity_system_set_v3 layout, whose LinearLayout root must contain a
 * RadioGroup with ID radio_group and a FrameLayout with ID set_fl. Inflating and binding share one
 * path: both inflate methods end in bind. bind resolves the two IDs in order and fails with a
 * NullPointerException carrying the resource name of the first missing one.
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

public final class ActivitySystemSetV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FrameLayout setFl;

  private ActivitySystemSetV3Binding(@NonNull LinearLayout rootView,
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
  public static ActivitySystemSetV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSetV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_set_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSetV3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.set_fl;
      FrameLayout setFl = (FrameLayout) rootView.findViewById(id);
      if (setFl == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a view of another type passed to bind ends in a
      // ClassCastException even when both children exist.
      return new ActivitySystemSetV3Binding((LinearLayout) rootView, radioGroup, setFl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
