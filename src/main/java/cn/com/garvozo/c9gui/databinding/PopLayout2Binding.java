/*
 * Binds a popup layout with a LinearLayout root and two CheckBoxes, exposing them as cbGetname1
 * and cbGetname2. The inflate methods produce the view tree and hand its root to bind. bind looks
 * up cb_getname1 then cb_getname2 and either returns the binding or throws a NullPointerException
 * naming the first one missing.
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
 * {@link ViewBinding} for {@code pop_layout2.xml} layout resource file.
 */
public final class PopLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbGetname1;

  @NonNull
  public final CheckBox cbGetname2;

  private PopLayout2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox cbGetname1,
      @NonNull CheckBox cbGetname2) {
    this.rootView = rootView;
    this.cbGetname1 = cbGetname1;
    this.cbGetname2 = cbGetname2;
  }

  /**
   * Returns the root given to bind, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated root rather than parent; bind relies on
    // that for its LinearLayout cast.
    View root = inflater.inflate(R.layout.pop_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayout2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.cb_getname1;
      CheckBox cbGetname1 = rootView.findViewById(id);
      if (cbGetname1 == null) {
        break missingId;
      }

      // Reached only when cb_getname1 was found; if this one is absent, the error names
      // cb_getname2.
      id = R.id.cb_getname2;
      CheckBox cbGetname2 = rootView.findViewById(id);
      if (cbGetname2 == null) {
        break missingId;
      }

      return new PopLayout2Binding((LinearLayout) rootView, cbGetname1, cbGetname2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
