/*
 * Binds the second home item layout: a LinearLayout root with a nested LinearLayout, ll_sub_root,
 * and a title text view. inflate loads the layout and delegates to bind. bind resolves both
 * children by id and either returns a binding that holds them or throws, naming the first one
 * absent.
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

public final class AdapterHomeItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container below the root. It is looked up first, so its absence is reported even when tv_title
   * is also missing.
   */
  @NonNull
  public final LinearLayout llSubRoot;

  @NonNull
  public final TextView tvTitle;

  private AdapterHomeItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSubRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSubRoot = llSubRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView runs only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_home_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeItemV2Binding bind(@NonNull View rootView) {
    // Stop at the first missing required view and report its id.
    int id;
    missingId: {
      LinearLayout llSubRoot = ViewBindings.findChildViewById(rootView, R.id.ll_sub_root);
      if (llSubRoot == null) {
        id = R.id.ll_sub_root;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other type fails
      // here with ClassCastException.
      return new AdapterHomeItemV2Binding((LinearLayout) rootView, llSubRoot, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
