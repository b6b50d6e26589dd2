/*
 * Binds the layout_list layout, a FrameLayout root holding a single ListView. Inflate creates the
 * tree and calls bind, which looks up list and throws with that id's resource name if it is
 * absent.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view held; bind fails unless the layout contains a ListView with id list.
   */
  @NonNull
  public final ListView list;

  private LayoutListBinding(@NonNull FrameLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the FrameLayout root itself; attaching to
    // parent is done separately.
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup, a failed find always reports the list id.
    missingId: {
      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutListBinding((FrameLayout) rootView, list);
    }
    // Reached only when list was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
