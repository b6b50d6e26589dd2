/*
 * Binds the option_menu_activity layout's three LinearLayout rows and three TextViews into typed
 * fields under a LinearLayout root. Inflation always ends in bind, which checks the rows first and
 * then the texts, and throws a NullPointerException naming the first id it cannot find. Otherwise
 * the private constructor stores every view once.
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

public final class OptionMenuActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEthernet;

  @NonNull
  public final LinearLayout llSetProxy;

  @NonNull
  public final LinearLayout llWifi;

  @NonNull
  public final TextView tvEthernet;

  @NonNull
  public final TextView tvSetProxy;

  @NonNull
  public final TextView tvWifi;

  /**
   * Called only from bind, with views already checked non-null.
   */
  private OptionMenuActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEthernet, @NonNull LinearLayout llSetProxy,
      @NonNull LinearLayout llWifi, @NonNull TextView tvEthernet, @NonNull TextView tvSetProxy,
      @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.llEthernet = llEthernet;
    this.llSetProxy = llSetProxy;
    this.llWifi = llWifi;
    this.tvEthernet = tvEthernet;
    this.tvSetProxy = tvSetProxy;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params and is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on every call. A non-null parent only supplies layout params for the
    // root, and attaching is left to the addView below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.option_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if ll_wifi and tv_ethernet are both missing, the
      // message names ll_wifi.
      id = R.id.ll_ethernet;
      // findViewById searches the root and its descendants, and the assignment casts the result,
      // so a view of another class under this id throws ClassCastException.
      LinearLayout llEthernet = rootView.findViewById(id);
      if (llEthernet == null) {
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

      id = R.id.tv_ethernet;
      TextView tvEthernet = rootView.findViewById(id);
      if (tvEthernet == null) {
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

      // Casting rootView to LinearLayout throws ClassCastException if the layout's root is any
      // other type.
      return new OptionMenuActivityBinding((LinearLayout) rootView, llEthernet, llSetProxy, llWifi,
          tvEthernet, tvSetProxy, tvWifi);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
