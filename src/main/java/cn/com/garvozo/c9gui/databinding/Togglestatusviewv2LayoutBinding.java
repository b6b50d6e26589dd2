/*
 * Binds togglestatusviewv2_layout and exposes two TextViews, togstatus_info and togstatus_status,
 * found below a LinearLayout root. inflate creates the tree and delegates to bind. bind searches
 * togstatus_info first, then togstatus_status, and throws a NullPointerException with the full
 * resource name of the first ID not found. An instance is built only after both lookups succeed.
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
 * Bindings for {@code R.layout.togglestatusviewv2_layout}.
 */
public final class Togglestatusviewv2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView togstatusInfo;

  @NonNull
  public final TextView togstatusStatus;

  private Togglestatusviewv2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView togstatusInfo, @NonNull TextView togstatusStatus) {
    this.rootView = rootView;
    this.togstatusInfo = togstatusInfo;
    this.togstatusStatus = togstatusStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Togglestatusviewv2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Togglestatusviewv2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root instead of parent, so bind gets the
    // right view. A true flag makes addView run and requires a non-null parent.
    View root = inflater.inflate(R.layout.togglestatusviewv2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Togglestatusviewv2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the throw reports exactly the lookup that returned
    // null.
    missingId: {
      id = R.id.togstatus_info;
      TextView togstatusInfo = rootView.findViewById(id);
      if (togstatusInfo == null) {
        break missingId;
      }

      id = R.id.togstatus_status;
      TextView togstatusStatus = rootView.findViewById(id);
      if (togstatusStatus == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws ClassCastException.
      return new Togglestatusviewv2LayoutBinding((LinearLayout) rootView, togstatusInfo,
          togstatusStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
