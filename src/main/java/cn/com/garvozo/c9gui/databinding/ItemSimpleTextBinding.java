/*
 * Wraps the item_simple_text layout, whose root is itself a TextView, so the binding has no child
 * views to look up. inflate builds the layout and passes it to bind, which checks for null and
 * casts the root.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ItemSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSimpleTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the TextView root itself; a true attachToParent then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleTextBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but this explicit check still throws with the message
    // "rootView" if null is passed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookups are needed, so the only failure beyond null is a ClassCastException when the view
    // is not a TextView.
    return new ItemSimpleTextBinding((TextView) rootView);
  }
}
