/*
 * Inflates spiner_window_layout, or wraps an existing root, and exposes its LinearLayout root and
 * the RecyclerView found under the id listview. Both inflate overloads end in bind, which returns
 * the holder once that RecyclerView is found.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class SpinerWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RecyclerView looked up by the listview id; bind guarantees it is non-null in every
   * instance.
   */
  @NonNull
  public final RecyclerView listview;

  private SpinerWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listview) {
    this.rootView = rootView;
    this.listview = listview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens below, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.spiner_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview;
      // Assigning to RecyclerView casts the found view, so a different view type under this id
      // throws ClassCastException, not the missing-view error.
      RecyclerView listview = rootView.findViewById(id);
      if (listview == null) {
        break missingId;
      }

      return new SpinerWindowLayoutBinding((LinearLayout) rootView, listview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
