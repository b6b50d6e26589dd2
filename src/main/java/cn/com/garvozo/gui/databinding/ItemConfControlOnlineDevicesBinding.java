/*
 * Binds a row layout with a LinearLayout root to eight of its views, with one RadioButton and an
 * online-devices text view where the contact row bindings have a call name text view and a second
 * button. The inflate overloads produce the tree, and bind looks up every ID and throws on the
 * first absent one. The private constructor stores the results as final fields.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;

/**
 * A view binding class for the layout file {@code item_conf_control_online_devices.xml}.
 */
public final class ItemConfControlOnlineDevicesBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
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

  /**
   * View containing a text.
   */
  @NonNull
  public final TextView tvOnlineDevices;

  /**
   * Every argument has already passed a null check in bind, so the fields it fills are never null.
   */
  private ItemConfControlOnlineDevicesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callStatusIv, @NonNull RadioGroup mainVideoRg,
      @NonNull LinearLayout menuCallLl, @NonNull LinearLayout menuHisTvLl, @NonNull View menuView,
      @NonNull RadioButton rb1, @NonNull RelativeLayout rlDefaultShow,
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

  /**
   * Same as calling the three-argument form with no parent and no attachment; the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static ItemConfControlOnlineDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfControlOnlineDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout root; parent,
    // when given, is used to build its layout parameters.
    View root = inflater.inflate(R.layout.item_conf_control_online_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfControlOnlineDevicesBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by its ID.
    int id;
    // A failed check jumps past the return to the shared error path below, carrying the ID it last
    // assigned.
    missingId: {
      id = R.id.call_status_iv;
      ImageView callStatusIv = rootView.findViewById(id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.main_video_rg;
      RadioGroup mainVideoRg = rootView.findViewById(id);
      if (mainVideoRg == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = rootView.findViewById(id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_his_tv_ll;
      LinearLayout menuHisTvLl = rootView.findViewById(id);
      if (menuHisTvLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rl_default_show;
      RelativeLayout rlDefaultShow = rootView.findViewById(id);
      if (rlDefaultShow == null) {
        break missingId;
      }

      id = R.id.tv_online_devices;
      TextView tvOnlineDevices = rootView.findViewById(id);
      if (tvOnlineDevices == null) {
        break missingId;
      }

      // The root is cast here, so a root of any type other than LinearLayout fails with
      // ClassCastException even when every ID was found.
      return new ItemConfControlOnlineDevicesBinding((LinearLayout) rootView, callStatusIv,
          mainVideoRg, menuCallLl, menuHisTvLl, menuView, rb1, rlDefaultShow, tvOnlineDevices);
    }
    // Example: if only tv_online_devices is missing, the seven earlier checks pass, id ends as
    // R.id.tv_online_devices, and the reported resource name ends in id/tv_online_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
