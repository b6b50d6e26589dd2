/*
 * Wraps the paradise_main_activity layout so callers get its ConstraintLayout root and its
 * ViewPager2 through fields instead of repeated lookups. Both inflate overloads build the view
 * tree and pass it to bind, and bind can also take a tree inflated elsewhere. It finds the pager
 * once and fails at once if the pager is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.com.garvozo.c9gui.R;

public final class ParadiseMainActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same view handed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 slot;

  private ParadiseMainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 slot) {
    this.rootView = rootView;
    this.slot = slot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParadiseMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParadiseMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params here; attaching is
    // done below, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.paradise_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParadiseMainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.slot;
      ViewPager2 slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new ParadiseMainActivityBinding((ConstraintLayout) rootView, slot);
    }
    // Reached only after a failed lookup. The message names the id in resource-name form, such as
    // package:id/slot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
