/*
 * Binds the checkbox_layout layout: a LinearLayout root holding one CheckBox with id cb_getname.
 * inflate builds the layout and passes its root to bind, which finds the checkbox and stores it in
 * a final field. If the checkbox is missing, bind throws a NullPointerException that names the id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

@SuppressWarnings("NewApi")
public final class CheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGetname;

  private CheckboxLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
    this.rootView = rootView;
    this.cbGetname = cbGetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params, and attaching happens after inflation. Passing true as
   * attachToParent requires a non-null parent.
   */
  @NonNull
  public static CheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkbox_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLayoutBinding bind(@NonNull View rootView) {
    // If the view is not found, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cb_getname;
      // Any element under cb_getname must be a CheckBox or a subclass, or the cast throws
      // ClassCastException.
      CheckBox cbGetname = rootView.findViewById(id);
      if (cbGetname == null) {
        break missingId;
      }

      // The root is cast only after the checkbox is found, so a root of the wrong class fails
      // here.
      return new CheckboxLayoutBinding((LinearLayout) rootView, cbGetname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of cb_getname, the only id checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
