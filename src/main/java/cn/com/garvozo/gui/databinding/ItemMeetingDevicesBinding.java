/*
 * Wraps the item_meeting_devices layout and exposes eleven of its child views as typed public
 * final fields. These are four buttons, two text views, an image view, a linear layout, two
 * relative layouts and a plain view. The two inflate overloads inflate the layout and optionally
 * add it to a parent, then hand it to bind. bind is the single point that checks the views and
 * either builds the binding or throws with the name of the first missing one.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ItemMeetingDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfDelete;

  @NonNull
  public final Button btConfRestart;

  @NonNull
  public final Button btConfRollCall;

  @NonNull
  public final Button btConfVoice;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final TextView callNumberTv;

  @NonNull
  public final ImageView callStatusIv;

  @NonNull
  public final LinearLayout menuCallLl;

  /**
   * Stored as plain View, so the layout may use any view class for menu_view.
   */
  @NonNull
  public final View menuView;

  @NonNull
  public final RelativeLayout rlMeetingStatus;

  @NonNull
  public final RelativeLayout rlRollCall;

  /**
   * Reached only from bind, so no field is ever null.
   */
  private ItemMeetingDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button btConfDelete,
      @NonNull Button btConfRestart, @NonNull Button btConfRollCall, @NonNull Button btConfVoice,
      @NonNull TextView callNameTv, @NonNull TextView callNumberTv,
      @NonNull ImageView callStatusIv, @NonNull LinearLayout menuCallLl, @NonNull View menuView,
      @NonNull RelativeLayout rlMeetingStatus, @NonNull RelativeLayout rlRollCall) {
    this.rootView = rootView;
    this.btConfDelete = btConfDelete;
    this.btConfRestart = btConfRestart;
    this.btConfRollCall = btConfRollCall;
    this.btConfVoice = btConfVoice;
    this.callNameTv = callNameTv;
    this.callNumberTv = callNumberTv;
    this.callStatusIv = callStatusIv;
    this.menuCallLl = menuCallLl;
    this.menuView = menuView;
    this.rlMeetingStatus = rlMeetingStatus;
    this.rlRollCall = rlRollCall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; it returns the item root, and addView attaches
    // it only when asked. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_meeting_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingDevicesBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null, so later views are not searched
    // once one is missing.
    missingId: {
      id = R.id.bt_conf_delete;
      // The typed local acts as a cast; a view with this ID that is not a Button throws
      // ClassCastException instead of reaching the error message below.
      Button btConfDelete = rootView.findViewById(id);
      if (btConfDelete == null) {
        break missingId;
      }

      id = R.id.bt_conf_restart;
      Button btConfRestart = rootView.findViewById(id);
      if (btConfRestart == null) {
        break missingId;
      }

      id = R.id.bt_conf_roll_call;
      Button btConfRollCall = rootView.findViewById(id);
      if (btConfRollCall == null) {
        break missingId;
      }

      id = R.id.bt_conf_voice;
      Button btConfVoice = rootView.findViewById(id);
      if (btConfVoice == null) {
        break missingId;
      }

      id = R.id.call_name_tv;
      TextView callNameTv = rootView.findViewById(id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_number_tv;
      TextView callNumberTv = rootView.findViewById(id);
      if (callNumberTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = rootView.findViewById(id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = rootView.findViewById(id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = rootView.findViewById(id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rl_meeting_status;
      RelativeLayout rlMeetingStatus = rootView.findViewById(id);
      if (rlMeetingStatus == null) {
        break missingId;
      }

      id = R.id.rl_roll_call;
      RelativeLayout rlRollCall = rootView.findViewById(id);
      if (rlRollCall == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMeetingDevicesBinding((LinearLayout) rootView, btConfDelete, btConfRestart,
          btConfRollCall, btConfVoice, callNameTv, callNumberTv, callStatusIv, menuCallLl, menuView,
          rlMeetingStatus, rlRollCall);
    }
    // For example, if all four buttons and call_name_tv are found but call_number_tv is not, id
    // holds call_number_tv and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
