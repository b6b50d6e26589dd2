/*
 * Binds the fragment_common layout: a LinearLayout root with two Buttons, an inner LinearLayout, a
 * RelativeLayout and a TextView. The inflate overloads only create the tree. bind does all lookups
 * in the fixed order btn_default, btn_save, ll_parent, rl_bottom, show_tip, and the private
 * constructor stores what bind found. Callers read the views through the public final fields and
 * the root only through getRoot.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final Button btnSave;

  /**
   * findViewById also checks the root itself, so this field and getRoot refer to the same view
   * only if the root carries the ll_parent ID.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView showTip;

  private FragmentCommonBinding(@NonNull LinearLayout rootView, @NonNull Button btnDefault,
      @NonNull Button btnSave, @NonNull LinearLayout llParent, @NonNull RelativeLayout rlBottom,
      @NonNull TextView showTip) {
    this.rootView = rootView;
    this.btnDefault = btnDefault;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.rlBottom = rlBottom;
    this.showTip = showTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // All five views are required, so one missing view anywhere stops the binding. For example, a
    // layout lacking rl_bottom makes every call to bind throw, even though btn_default, btn_save
    // and ll_parent were found.
    missingId: {
      id = R.id.btn_default;
      Button btnDefault = (Button) rootView.findViewById(id);
      if (btnDefault == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = (LinearLayout) rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = (RelativeLayout) rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = (TextView) rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. rootView and llParent are
      // both LinearLayouts, and btnDefault and btnSave are both Buttons, so a swap would still
      // compile.
      return new FragmentCommonBinding((LinearLayout) rootView, btnDefault, btnSave, llParent,
          rlBottom, showTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
