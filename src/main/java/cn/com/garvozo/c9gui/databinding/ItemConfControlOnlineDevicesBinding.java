/*
 * Gives typed access to the eight child views of the item_conf_control_online_devices layout.
 * inflate creates the layout and passes its root to bind, and bind can also be called directly on
 * a root inflated elsewhere. bind checks the children in declaration order and constructs the
 * binding only when all eight exist. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ItemConfControlOnlineDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final RadioGroup mainVideoRg;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final LinearLayout menuHisTvLl;

  @NonNull
  public final View menuView;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RelativeLayout rlDefaultShow;

  @NonNull
  public final TextView tvOnlineDevices;

  /**
   * Only bind calls this constructor, after every lookup returned a non-null view, so each public
   * field is non-null for the life of the binding.
   */
  private ItemConfControlOnlineDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callStatusIv, @NonNull RadioGroup mainVideoRg,
      @NonNull LinearLayout menuCallLl, @NonNull LinearLayout menuHisTvLl,
      @NonNull View menuView, @NonNull RadioButton rb1, @NonNull RelativeLayout rlDefaultShow,
      @NonNull TextView tvOnlineDevices) {
    this.rootView = rootView;
    this.callStatusIv = callStatusIv;
    this.mainVideoRg = mainVideoRg;
    this.menuCallLl = menuCallLl;
    this.menuHisTvLl = menuHisTvLl;
    this.menuView = menuView;
    this.rb1 = rb1;
    this.rlDefaultShow = rlDefaultShow;
    this.tvOnlineDevices = tvOnlineDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfControlOnlineDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller is responsible for inserting getRoot()
    // into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfControlOnlineDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // and bind needs that root as its argument. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_conf_control_online_devices, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfControlOnlineDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, so if both menu_call_ll and rb_1 are absent, the exception names
    // menu_call_ll, the earlier one.
    missingId: {
      id = R.id.call_status_iv;
      ImageView callStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.main_video_rg;
      RadioGroup mainVideoRg = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoRg == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = ViewBindings.findChildViewById(rootView, id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      LinearLayout menuHisTvLl = ViewBindings.findChildViewById(rootView, id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = ViewBindings.findChildViewById(rootView, id);
      if (rlDefaultShow == null) {
        break missingId;
      }

      id = R.id.tv_online_devices;
      TextView tvOnlineDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDevices == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a root of another type fails with
      // ClassCastException even when all eight children are present.
      return new ItemConfControlOnlineDevicesBinding((LinearLayout) rootView, callStatusIv,
          mainVideoRg, menuCallLl, menuHisTvLl, menuView, rb1, rlDefaultShow, tvOnlineDevices);
    }
    // Reached only through a break above, with id holding the failed lookup. The message carries
    // the full resource name, such as one ending in id/tv_online_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
