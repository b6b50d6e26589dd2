/*
 * Binds the network settings layout, with its ethernet, Wi-Fi and proxy entries, confirm control
 * and ViewPager, to typed fields. Each inflate overload inflates the layout, attaches it only when
 * asked, and passes the root to bind. bind resolves the children by ID in a fixed order and
 * returns one instance of final references. The rlRoot field is the root view itself rather than a
 * looked-up child. The first missing child raises a NullPointerException naming its ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

/**
 * 设置=>网络
 */
public final class ActivitySetNetworkBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both are set from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llEthernet;

  @NonNull
  public final LinearLayout llOptionMenu;

  @NonNull
  public final LinearLayout llSetProxy;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvEthernet;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvSetProxy;

  @NonNull
  public final TextView tvWifi;

  @NonNull
  public final ViewPager viewPagerNetwork;

  private ActivitySetNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llEthernet,
      @NonNull LinearLayout llOptionMenu, @NonNull LinearLayout llSetProxy,
      @NonNull LinearLayout llWifi, @NonNull RelativeLayout rlRoot, @NonNull TextView tvEthernet,
      @NonNull TextView tvNetwork, @NonNull TextView tvSetProxy, @NonNull TextView tvWifi,
      @NonNull ViewPager viewPagerNetwork) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llEthernet = llEthernet;
    this.llOptionMenu = llOptionMenu;
    this.llSetProxy = llSetProxy;
    this.llWifi = llWifi;
    this.rlRoot = rlRoot;
    this.tvEthernet = tvEthernet;
    this.tvNetwork = tvNetwork;
    this.tvSetProxy = tvSetProxy;
    this.tvWifi = tvWifi;
    this.viewPagerNetwork = viewPagerNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so placing the returned root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when a parent is given. The explicit addView keeps
    // attachment under this method's control and needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_set_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNetworkBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved. After a break it identifies the missing view for the
    // error message below.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_ethernet;
      LinearLayout llEthernet = rootView.findViewById(id);
      if (llEthernet == null) {
        break missingId;
      }

      id = R.id.ll_option_menu;
      LinearLayout llOptionMenu = rootView.findViewById(id);
      if (llOptionMenu == null) {
        break missingId;
      }

      id = R.id.ll_set_proxy;
      LinearLayout llSetProxy = rootView.findViewById(id);
      if (llSetProxy == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = rootView.findViewById(id);
      if (llWifi == null) {
        break missingId;
      }

      // The root also serves as this field, so no lookup or null check is made. If the view is not
      // a RelativeLayout, the cast throws a ClassCastException while id still holds the ll_wifi
      // value.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_ethernet;
      TextView tvEthernet = rootView.findViewById(id);
      if (tvEthernet == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_set_proxy;
      TextView tvSetProxy = rootView.findViewById(id);
      if (tvSetProxy == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      id = R.id.view_pager_network;
      ViewPager viewPagerNetwork = rootView.findViewById(id);
      if (viewPagerNetwork == null) {
        break missingId;
      }

      // Reached once all ten lookups have succeeded. The root is cast again for the private field,
      // so rootView and rlRoot hold the same reference.
      return new ActivitySetNetworkBinding((RelativeLayout) rootView, btnConfirm, llEthernet,
          llOptionMenu, llSetProxy, llWifi, rlRoot, tvEthernet, tvNetwork, tvSetProxy, tvWifi,
          viewPagerNetwork);
    }
    // Runs only after a break. The resource name of the last-set id becomes part of the exception
    // message, for example view_pager_network when only the ViewPager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
