/*
 * Binds an options screen layout with a LinearLayout root to three LinearLayout containers and
 * three TextViews, each found by id. Either inflate overload inflates the layout and passes the
 * root to bind. bind checks all six children in a fixed order and returns the binding only when
 * each one exists. Unlike a binding that exposes the root as a named field, this one exposes it
 * only through getRoot().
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

public final class OptionMenuActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout fields are child containers found by id, so they are never the root
   * view.
   */
  @NonNull
  public final LinearLayout llEthernet;

  @NonNull
  public final LinearLayout llSetProxy;

  @NonNull
  public final LinearLayout llWifi;

  /**
   * The three TextView fields are looked up after the three containers, so a missing container is
   * reported before any missing text view.
   */
  @NonNull
  public final TextView tvEthernet;

  @NonNull
  public final TextView tvSetProxy;

  @NonNull
  public final TextView tvWifi;

  /**
   * The constructor is private and only stores references. Validation happens entirely in bind
   * before this is called.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater pick layout params for that parent while
    // returning the item root, which bind expects.
    View root = inflater.inflate(R.layout.option_menu_activity, parent, false);
    // This path needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ll_ethernet;
      // The found view is cast to LinearLayout at assignment, so a view of another class with this
      // id throws ClassCastException instead of the missing-view exception.
      LinearLayout llEthernet = ViewBindings.findChildViewById(rootView, id);
      if (llEthernet == null) {
        break missingId;
      }

      id = R.id.ll_set_proxy;
      LinearLayout llSetProxy = ViewBindings.findChildViewById(rootView, id);
      if (llSetProxy == null) {
        break missingId;
      }

      id = R.id.ll_wifi;
      LinearLayout llWifi = ViewBindings.findChildViewById(rootView, id);
      if (llWifi == null) {
        break missingId;
      }

      // For example, if ll_ethernet, ll_set_proxy and ll_wifi all exist but tv_ethernet does not,
      // the block breaks with id set to R.id.tv_ethernet, and tv_set_proxy and tv_wifi are never
      // checked.
      id = R.id.tv_ethernet;
      TextView tvEthernet = ViewBindings.findChildViewById(rootView, id);
      if (tvEthernet == null) {
        break missingId;
      }

      id = R.id.tv_set_proxy;
      TextView tvSetProxy = ViewBindings.findChildViewById(rootView, id);
      if (tvSetProxy == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // This cast happens only after all six children are found, so a wrong root type is detected
      // last.
      return new OptionMenuActivityBinding((LinearLayout) rootView, llEthernet, llSetProxy, llWifi,
          tvEthernet, tvSetProxy, tvWifi);
    }
    // The message carries the full resource name of the first missing id, which the labelled block
    // leaves in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
