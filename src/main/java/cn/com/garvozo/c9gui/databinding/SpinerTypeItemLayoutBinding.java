/*
 * Gives a spiner_type_item_layout row typed fields: iv_view as a plain View, tv_name as a TextView
 * and llSpinner, which is the LinearLayout root itself. bind checks the two looked-up children in
 * order, iv_view then tv_name, and throws naming the first missing one; inflate just creates the
 * row and defers to bind.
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

public final class SpinerTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivView;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through it show on what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvName;

  private SpinerTypeItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull View ivView,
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
  public static SpinerTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_type_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerTypeItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_view;
      View ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      // The root is taken as llSpinner without a lookup, so only iv_view and tv_name can make bind
      // fail.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new SpinerTypeItemLayoutBinding((LinearLayout) rootView, ivView, llSpinner, tvName);
    }
    // id is the ID that broke the block, e.g. R.id.iv_view when the first lookup fails, in which
    // case tv_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
