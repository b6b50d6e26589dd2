/*
 * Inflates spiner_common_item_layout, or wraps a view tree already built from it, and holds typed
 * references to the root and its iv_view and tv_name children. Both inflate overloads end in bind,
 * and bind is the only caller of the private constructor, so every instance holds views that were
 * all found.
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

public final class SpinerCommonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivView;

  /**
   * This is the same object as rootView, because bind assigns the cast root here instead of
   * looking up an id.
   */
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
    // Passing parent with attachToRoot false lets the inflater build layout params that suit that
    // parent without adding the view. Attaching happens separately below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.spiner_common_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinerCommonItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id just searched, so the
    // exception names only the first missing view. For example, if iv_view exists and tv_name does
    // not, the message names tv_name.
    missingId: {
      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new SpinerCommonItemLayoutBinding((LinearLayout) rootView, ivView, llSpinner, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
