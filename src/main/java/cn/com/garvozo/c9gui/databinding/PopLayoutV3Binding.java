/*
 * Binds a popup layout, a LinearLayout root holding a MyListView and a TextView, to typed fields.
 * The inflate overloads build the tree and pass its root to bind. bind resolves pop_lv then
 * show_tip and builds the binding only when both are found, otherwise throwing a
 * NullPointerException with the first missing resource name.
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
import cn.com.garvozo.c9gui.utils.MyListView;

/**
 * {@link ViewBinding} for {@code pop_layout_v3.xml} layout resource file.
 */
public final class PopLayoutV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MyListView rather than a platform list type, so the layout must use that class for
   * this ID.
   */
  @NonNull
  public final MyListView popLv;

  @NonNull
  public final TextView showTip;

  private PopLayoutV3Binding(@NonNull LinearLayout rootView, @NonNull MyListView popLv,
      @NonNull TextView showTip) {
    this.rootView = rootView;
    this.popLv = popLv;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout_v3, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; the view is added only after
      // inflation has returned the root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.pop_lv;
      // The view with ID pop_lv must be a MyListView, or this throws ClassCastException.
      MyListView popLv = rootView.findViewById(id);
      if (popLv == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      return new PopLayoutV3Binding((LinearLayout) rootView, popLv, showTip);
    }
    // id is R.id.show_tip here only if pop_lv was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
