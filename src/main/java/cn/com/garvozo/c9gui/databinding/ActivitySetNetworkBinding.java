/*
 * Binds the activity_set_network layout. inflate builds the tree, and bind resolves a confirm
 * button, a TextView and a ViewPager beneath the root, throwing a NullPointerException that names
 * the first missing id. The root RelativeLayout is exposed twice, through getRoot and through the
 * rlRoot field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.R;

public final class ActivitySetNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not looked up by id; it is the root view itself, so rlRoot and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final ViewPager viewPagerNetwork;

  private ActivitySetNetworkBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvNetwork,
      @NonNull ViewPager viewPagerNetwork) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rlRoot = rlRoot;
    this.tvNetwork = tvNetwork;
    this.viewPagerNetwork = viewPagerNetwork;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; parent still supplies
    // LayoutParams and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a RelativeLayout fails with
      // ClassCastException even when tv_network or view_pager_network is also missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.view_pager_network;
      ViewPager viewPagerNetwork = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerNetwork == null) {
        break missingId;
      }

      return new ActivitySetNetworkBinding((RelativeLayout) rootView, btnConfirm, rlRoot, tvNetwork,
          viewPagerNetwork);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
