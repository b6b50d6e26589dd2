/*
 * Turns a LinearLayout-rooted view tree into one object with a typed reference to each of eight
 * child views found by id. Both inflate overloads build the tree from R.layout.fragment_wifi and
 * pass its root to bind. bind resolves every id once and then either returns a fully filled
 * binding or throws. Callers then read the public final fields instead of calling findViewById
 * themselves.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ZNTextView;

public final class FragmentWifiBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, whose return type is narrowed from the
   * interface's View to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdWifi;

  @NonNull
  public final RecyclerView lvWifi;

  @NonNull
  public final RadioGroup mainVideoRgs;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvOtherNetwork;

  @NonNull
  public final RadioButton wifiClose;

  @NonNull
  public final RadioButton wifiOpen;

  @NonNull
  public final ZNTextView wifiStateName;

  /**
   * Private, so every instance comes from bind, after each view has been checked to be non-null.
   */
  private FragmentWifiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdWifi,
      @NonNull RecyclerView lvWifi, @NonNull RadioGroup mainVideoRgs, @NonNull TextView tips,
      @NonNull TextView tvOtherNetwork, @NonNull RadioButton wifiClose,
      @NonNull RadioButton wifiOpen, @NonNull ZNTextView wifiStateName) {
    this.rootView = rootView;
    this.ivAdWifi = ivAdWifi;
    this.lvWifi = lvWifi;
    this.mainVideoRgs = mainVideoRgs;
    this.tips = tips;
    this.tvOtherNetwork = tvOtherNetwork;
    this.wifiClose = wifiClose;
    this.wifiOpen = wifiOpen;
    this.wifiStateName = wifiStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent is null and nothing is attached, so LayoutInflater builds no parent LayoutParams
   * for the root element.
   */
  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams. Attaching
    // happens separately because inflating with attachToRoot true returns the parent rather than
    // the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_wifi, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWifiBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.iv_ad_wifi;
      ImageView ivAdWifi = rootView.findViewById(id);
      if (ivAdWifi == null) {
        break missingId;
      }

      id = R.id.lv_wifi;
      RecyclerView lvWifi = rootView.findViewById(id);
      if (lvWifi == null) {
        break missingId;
      }

      id = R.id.main_video_rgs;
      RadioGroup mainVideoRgs = rootView.findViewById(id);
      if (mainVideoRgs == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_other_network;
      TextView tvOtherNetwork = rootView.findViewById(id);
      if (tvOtherNetwork == null) {
        break missingId;
      }

      id = R.id.wifi_close;
      RadioButton wifiClose = rootView.findViewById(id);
      if (wifiClose == null) {
        break missingId;
      }

      id = R.id.wifi_open;
      RadioButton wifiOpen = rootView.findViewById(id);
      if (wifiOpen == null) {
        break missingId;
      }

      id = R.id.wifi_state_name;
      ZNTextView wifiStateName = rootView.findViewById(id);
      if (wifiStateName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the tree's root is not a LinearLayout, even when
      // every child was found.
      return new FragmentWifiBinding((LinearLayout) rootView, ivAdWifi, lvWifi, mainVideoRgs, tips,
          tvOtherNetwork, wifiClose, wifiOpen, wifiStateName);
    }
    // id still holds the last id tried. For example, if lv_wifi is absent, the break leaves id as
    // R.id.lv_wifi, so the message names that entry, and the ImageView found before it is
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
