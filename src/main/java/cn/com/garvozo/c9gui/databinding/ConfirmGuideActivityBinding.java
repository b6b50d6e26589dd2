/*
 * Wraps the confirm_guide_activity layout in an object holding its LinearLayout root and three
 * ScaleLayout buttons. Both inflate overloads end in bind, and bind can also be called on a tree
 * inflated elsewhere. Each button is found once, so callers then read the final fields with no
 * further lookups.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class ConfirmGuideActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ScaleLayout btnSkip;

  /**
   * Private, so instances only come from bind, after all three lookups have returned non-null
   * views.
   */
  private ConfirmGuideActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull ScaleLayout btnSkip) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but false lets the parent supply layout params without
    // attaching. The next step attaches instead, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.confirm_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmGuideActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found; if
    // btn_confirm and btn_skip are both absent, the message names btn_confirm.
    missingId: {
      id = R.id.btn_back_previous;
      ScaleLayout btnBackPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ScaleLayout btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new ConfirmGuideActivityBinding((LinearLayout) rootView, btnBackPrevious, btnConfirm,
          btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
