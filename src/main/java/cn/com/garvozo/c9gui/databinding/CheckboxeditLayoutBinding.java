/*
 * Gives typed access to the checkboxedit_layout views: a single CheckBox beneath a LinearLayout
 * root. inflate builds the tree and hands its root to bind, which returns a holder only when
 * cb_getname is found.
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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class CheckboxeditLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGetname;

  private CheckboxeditLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
    this.rootView = rootView;
    this.cbGetname = cbGetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxeditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxeditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; if attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.checkboxedit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxeditLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cb_getname is missing, the block is left and a NullPointerException names it. The root
      // must be a LinearLayout for the cast below.
      id = R.id.cb_getname;
      CheckBox cbGetname = ViewBindings.findChildViewById(rootView, id);
      if (cbGetname == null) {
        break missingId;
      }

      return new CheckboxeditLayoutBinding((LinearLayout) rootView, cbGetname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
