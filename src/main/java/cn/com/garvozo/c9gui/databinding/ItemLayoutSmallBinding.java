/*
 * Holds typed references to a small item layout whose root is a ConstraintLayout: one image found
 * by id, and the root itself. Inflating and binding both end in bind, which throws a
 * NullPointerException naming the image id if that view is absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

@SuppressWarnings("NullableProblems")
public final class ItemLayoutSmallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  /**
   * Refers to the same object that getRoot returns, since bind assigns it from the root view.
   */
  public final ConstraintLayout llParent;

  private ItemLayoutSmallBinding(ConstraintLayout rootView, ImageView image,
      ConstraintLayout llParent) {
    this.rootView = rootView;
    this.image = image;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_layout_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root; a root of another type fails with a
      // ClassCastException.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      return new ItemLayoutSmallBinding((ConstraintLayout) rootView, image, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
