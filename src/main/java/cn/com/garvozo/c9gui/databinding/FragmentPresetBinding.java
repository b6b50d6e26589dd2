/*
 * Binds the fragment_preset layout, holding its LinearLayout root and the required GridView. The
 * inflate overloads create the tree and delegate to bind, which throws with the resource name if
 * the grid is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentPresetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvPosition;

  private FragmentPresetBinding(@NonNull LinearLayout rootView, @NonNull GridView gvPosition) {
    this.rootView = rootView;
    this.gvPosition = gvPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the inflated root itself. Attachment is done
    // separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_preset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresetBinding bind(@NonNull View rootView) {
    // Breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.gv_position;
      GridView gvPosition = ViewBindings.findChildViewById(rootView, id);
      if (gvPosition == null) {
        break missingId;
      }

      // Only reached when gv_position was found. The root must be a LinearLayout for this cast to
      // succeed.
      return new FragmentPresetBinding((LinearLayout) rootView, gvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
