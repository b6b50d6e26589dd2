/*
 * Binds view_grid_item, a root LinearLayout with one required TextView stored as ivItem. inflate
 * creates the hierarchy, and bind looks the TextView up under it, throwing with the ID's resource
 * name if it's absent.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewGridItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so bind's lookup under iv_item throws ClassCastException unless that
   * view is a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivItem;

  private ViewGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ivItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGridItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always holds iv_item when the break fires, so that is the only ID
    // the exception can name.
    missingId: {
      id = R.id.iv_item;
      TextView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      return new ViewGridItemBinding((LinearLayout) rootView, ivItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
