/*
 * Binds the layout_list layout: a FrameLayout root and the ListView found under id list. Both
 * inflate overloads end in bind, so every returned binding has a non-null list. If the view is
 * absent, bind throws a NullPointerException whose message holds the id's resource name.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class LayoutListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Final and non-null once constructed, so repeated access needs no further lookup.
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

  /**
   * parent only supplies LayoutParams during inflation. Adding to it happens here through addView
   * when attachToParent is true, which fails on a null parent.
   */
  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, control leaves the block and the message after it names R.id.list.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new LayoutListBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
