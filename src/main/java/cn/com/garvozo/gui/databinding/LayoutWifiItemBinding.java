/*
 * Binds layout_wifi_item: a LinearLayout root with an ImageView, a RelativeLayout, two TextViews
 * and a plain View. Inflate builds the tree and optionally attaches it to a parent by hand, then
 * calls bind. Bind looks up the five ids in a fixed order and throws a NullPointerException naming
 * the first absent one. If all are found, the private constructor stores them with the root. The
 * references never change after that.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class LayoutWifiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RelativeLayout llWifi;

  @NonNull
  public final TextView tvCapability;

  /**
   * Held only as View, so the layout may declare tv_line as any view type without breaking the
   * lookup.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvSsid;

  /**
   * Private; bind is the only caller and has null-checked every view.
   */
  private LayoutWifiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
      @NonNull RelativeLayout llWifi, @NonNull TextView tvCapability, @NonNull View tvLine,
      @NonNull TextView tvSsid) {
    this.rootView = rootView;
    this.ivLevel = ivLevel;
    this.llWifi = llWifi;
    this.tvCapability = tvCapability;
    this.tvLine = tvLine;
    this.tvSsid = tvSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, which bind searches from and casts.
    View root = inflater.inflate(R.layout.layout_wifi_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from iv_level to tv_ssid, so with both ll_wifi and tv_ssid absent, only ll_wifi
    // is reported.
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      RelativeLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.tv_capability;
      TextView tvCapability = rootView.findViewById(id);
      if (tvCapability == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = rootView.findViewById(id);
      if (tvSsid == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new LayoutWifiItemBinding((LinearLayout) rootView, ivLevel, llWifi, tvCapability,
          tvLine, tvSsid);
    }
    // Reached only through a break; id holds the last id tried, and getResourceName turns it into
    // the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
