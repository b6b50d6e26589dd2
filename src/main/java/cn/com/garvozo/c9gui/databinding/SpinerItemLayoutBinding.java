/*
 * Binds a spiner_item_layout row with the same shape as the common item row: a LinearLayout root,
 * a view iv_view and a text view tv_name. Callers inflate or bind, then use the fields; llSpinner
 * and getRoot return one object.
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

public final class SpinerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivView;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvName;

  private SpinerItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ivView,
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
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root receives parent-derived layout params
    // yet the returned view is the row itself, which bind expects.
    View root = inflater.inflate(R.layout.spiner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_view;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      // No lookup: the root is this LinearLayout, so it stands for llSpinner without a null check.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SpinerItemLayoutBinding((LinearLayout) rootView, ivView, llSpinner, tvName);
    }
    // Reached only by a break; id holds whichever of iv_view or tv_name was checked last, which is
    // the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
