/*
 * Binds the confirm_guide_activity layout, a LinearLayout root with back, confirm and skip
 * ScaleLayout children, to typed final fields. Callers go through inflate, which passes the new
 * tree to bind, or call bind directly; bind checks all three children before constructing and
 * throws NullPointerException naming the first one it cannot find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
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
    // Inflating with parent but attachToRoot false applies the parent's layout params yet returns
    // the layout root, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.confirm_guide_activity, parent, false);
    // parent may be null only while attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmGuideActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checks run back, confirm, skip: if btn_back_previous and btn_skip are both absent, the
      // error names btn_back_previous.
      id = R.id.btn_back_previous;
      ScaleLayout btnBackPrevious = rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ScaleLayout btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new ConfirmGuideActivityBinding((LinearLayout) rootView, btnBackPrevious, btnConfirm,
          btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
