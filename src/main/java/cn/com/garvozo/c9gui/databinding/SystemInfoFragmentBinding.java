/*
 * Binds system_info_fragment and keeps a LinearLayout ll_parent and a TextView tv_tip from below
 * its LinearLayout root. Either inflate overload hands the inflated root to bind. bind checks
 * ll_parent before tv_tip and stops at the first one absent, throwing NullPointerException with
 * that ID's resource name. A returned binding therefore always has both fields set.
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

import cn.com.garvozo.c9gui.R;

/**
 * Bindings for {@code R.layout.system_info_fragment}.
 */
public final class SystemInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTip;

  private SystemInfoFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llParent,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, not parent; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.system_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID that failed, for example tv_tip when only it is missing.
    missingId: {
      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new SystemInfoFragmentBinding((LinearLayout) rootView, llParent, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
