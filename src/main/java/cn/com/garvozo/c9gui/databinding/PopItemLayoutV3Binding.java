/*
 * Binds a popup list item layout, a LinearLayout root holding one CheckBox, to a typed field. The
 * inflate overloads create the tree and pass it to bind. bind finds cb_getname and returns the
 * binding, or throws a NullPointerException with that ID's resource name.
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

/**
 * {@link ViewBinding} for {@code pop_item_layout_v3.xml} layout resource file.
 */
public final class PopItemLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGetname;

  private PopItemLayoutV3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname) {
    this.rootView = rootView;
    this.cbGetname = cbGetname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, so a
    // container that adds it later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_item_layout_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemLayoutV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cb_getname;
      CheckBox cbGetname = rootView.findViewById(id);
      if (cbGetname == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a LinearLayout.
      return new PopItemLayoutV3Binding((LinearLayout) rootView, cbGetname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
