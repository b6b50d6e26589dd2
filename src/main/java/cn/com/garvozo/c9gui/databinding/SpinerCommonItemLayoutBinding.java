/*
 * Binds one spiner_common_item_layout row: a LinearLayout root holding a view iv_view and a name
 * text view. The same root object is exposed twice, by getRoot and as llSpinner. bind finds
 * iv_view, then tv_name, and throws naming the first one absent, so no instance ever has a null
 * field.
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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class SpinerCommonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvName;

  private SpinerCommonItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ivView,
      @NonNull LinearLayout llSpinner, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivView = ivView;
    this.llSpinner = llSpinner;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinerCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerCommonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_common_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerCommonItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_view;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      // llSpinner is the root itself, taken without a lookup, so it cannot be missing and needs no
      // check; the cast fails if the root is not a LinearLayout.
      LinearLayout llSpinner = (LinearLayout) rootView;

      // Reached only after iv_view was found; if tv_name is missing, id still holds R.id.tv_name
      // when the block exits.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SpinerCommonItemLayoutBinding((LinearLayout) rootView, ivView, llSpinner, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
