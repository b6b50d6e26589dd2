/*
 * Wraps the checkbox_layout_v3 layout so callers get its root LinearLayout and its single CheckBox
 * as typed fields instead of looking them up by id. Callers either inflate the layout, which then
 * hands the new tree to bind, or call bind on a view tree they already hold; in both cases each
 * field is set once in the constructor and never changes.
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

public final class CheckboxLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGetname;

  private CheckboxLayoutV3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
    this.rootView = rootView;
    this.cbGetname = cbGetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can work out layout parameters for the root.
    // Attaching is left to the explicit addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.checkbox_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxLayoutV3Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      CheckBox cbGetname = rootView.findViewById(R.id.cb_getname);
      if (cbGetname == null) {
        id = R.id.cb_getname;
        break missingId;
      }
      return new CheckboxLayoutV3Binding((LinearLayout) rootView, cbGetname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
