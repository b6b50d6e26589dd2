/*
 * Binds the layout_wifi_item layout, giving typed access to five required children of its
 * LinearLayout root. inflate inflates the layout and hands the root to bind. bind looks the ids up
 * in the order iv_level, ll_wifi, tv_capability, tv_line, tv_ssid. At the first absent one it
 * stops and throws a NullPointerException with that id's resource name, so a returned binding
 * never has a null field.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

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
   * Typed as plain View, so bind accepts any view class under tv_line, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View tvLine;

  @NonNull
  public final TextView tvSsid;

  /**
   * Private; bind is the only caller and passes only views that passed the null checks.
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

  /**
   * Layout params come from parent when one is given, but attaching is done by addView after
   * inflation; passing true with a null parent throws NullPointerException.
   */
  @NonNull
  public static LayoutWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWifiItemBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one that was missing. For example, a root
    // containing iv_level and ll_wifi but not tv_capability ends with id equal to
    // R.id.tv_capability.
    int id;
    missingId: {
      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      RelativeLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      id = R.id.tv_capability;
      TextView tvCapability = ViewBindings.findChildViewById(rootView, id);
      if (tvCapability == null) {
        break missingId;
      }

      id = R.id.tv_line;
      View tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      TextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      // Casting to LinearLayout here means a root of another type throws ClassCastException even
      // when all five children exist.
      return new LayoutWifiItemBinding((LinearLayout) rootView, ivLevel, llWifi, tvCapability,
          tvLine, tvSsid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
