/*
 * Inflates spiner_item_layout, or binds an existing root of it, and exposes the LinearLayout root,
 * the iv_view view and the tv_name TextView. The inflate overloads build the view tree and hand it
 * to bind. bind either returns a complete holder or throws, so callers never see a partly filled
 * binding.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class SpinerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivView;

  /**
   * This is not a separate child: it refers to the root itself, so layout changes made through it
   * also change getRoot().
   */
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
    // Inflates with no parent, so the root gets no parent-specific layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spiner_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after iv_view was
      // already found.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new SpinerItemLayoutBinding((LinearLayout) rootView, ivView, llSpinner, tvName);
    }
    // getResourceName turns the numeric id left by the failed lookup into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
