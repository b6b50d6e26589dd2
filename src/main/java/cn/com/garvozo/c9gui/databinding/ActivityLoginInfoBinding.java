/*
 * Binds activity_login_info, giving typed access to its network, battery and about rows, their
 * icons and labels, and two FrameLayout containers, login_default and login_network. The root is a
 * ResizeLinearLayout, exposed both through getRoot and as llLayoutParent. inflate produces the
 * tree and calls bind. bind resolves twelve ids in a fixed order; the first absent one ends the
 * search and is named in the thrown exception. Callers therefore get either a fully populated
 * binding or none.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ResizeLinearLayout;

public final class ActivityLoginInfoBinding implements ViewBinding {
  @NonNull
  private final ResizeLinearLayout rootView;

  @NonNull
  public final FrameLayout flNetwork;

  @NonNull
  public final ImageView iconBattery;

  @NonNull
  public final ImageView iconBatteryStatus;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llBattery;

  /**
   * Not resolved by id: bind sets it to the root view itself, so it can never be the id named in a
   * missing-view exception.
   */
  @NonNull
  public final ResizeLinearLayout llLayoutParent;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final FrameLayout loginDefault;

  @NonNull
  public final FrameLayout loginNetwork;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvNetwork;

  private ActivityLoginInfoBinding(@NonNull ResizeLinearLayout rootView,
      @NonNull FrameLayout flNetwork, @NonNull ImageView iconBattery,
      @NonNull ImageView iconBatteryStatus, @NonNull ImageView ivAbout,
      @NonNull ImageView ivNetwork, @NonNull LinearLayout llAbout, @NonNull LinearLayout llBattery,
      @NonNull ResizeLinearLayout llLayoutParent, @NonNull LinearLayout llNetwork,
      @NonNull FrameLayout loginDefault, @NonNull FrameLayout loginNetwork,
      @NonNull TextView tvAbout, @NonNull TextView tvNetwork) {
    this.rootView = rootView;
    this.flNetwork = flNetwork;
    this.iconBattery = iconBattery;
    this.iconBatteryStatus = iconBatteryStatus;
    this.ivAbout = ivAbout;
    this.ivNetwork = ivNetwork;
    this.llAbout = llAbout;
    this.llBattery = llBattery;
    this.llLayoutParent = llLayoutParent;
    this.llNetwork = llNetwork;
    this.loginDefault = loginDefault;
    this.loginNetwork = loginNetwork;
    this.tvAbout = tvAbout;
    this.tvNetwork = tvNetwork;
  }

  @Override
  @NonNull
  public ResizeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_info, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Inflation always passes false to the inflater and attaches
      // separately, so the view is appended after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in declaration order. If fl_network and tv_about were both absent, only
      // fl_network would be reported, because the first break skips the rest.
      id = R.id.fl_network;
      FrameLayout flNetwork = ViewBindings.findChildViewById(rootView, id);
      if (flNetwork == null) {
        break missingId;
      }

      id = R.id.icon_battery;
      ImageView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.icon_battery_status;
      ImageView iconBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconBatteryStatus == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type is detected only after the seven
      // earlier ids were found.
      ResizeLinearLayout llLayoutParent = (ResizeLinearLayout) rootView;

      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.login_default;
      FrameLayout loginDefault = ViewBindings.findChildViewById(rootView, id);
      if (loginDefault == null) {
        break missingId;
      }

      id = R.id.login_network;
      FrameLayout loginNetwork = ViewBindings.findChildViewById(rootView, id);
      if (loginNetwork == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llLayoutParent, so both fields
      // share one instance.
      return new ActivityLoginInfoBinding((ResizeLinearLayout) rootView, flNetwork, iconBattery,
          iconBatteryStatus, ivAbout, ivNetwork, llAbout, llBattery, llLayoutParent, llNetwork,
          loginDefault, loginNetwork, tvAbout, tvNetwork);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources,
    // which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
