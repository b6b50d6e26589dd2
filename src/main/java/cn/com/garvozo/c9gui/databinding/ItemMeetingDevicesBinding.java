/*
 * Binds the item_meeting_devices layout to typed fields, so callers reach its ten child views
 * without repeated id lookups. Either inflate method builds the layout and passes the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all ten are
 * found; otherwise it throws, naming the first id that was absent. A binding holds only these view
 * references and keeps no other state.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Only bind calls the private constructor, and only after every lookup succeeds, so each public
 * field of an existing binding is non-null.
 */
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
  public final ImageView callStatusIv;

  @NonNull
  public final LinearLayout menuCallLl;

  @NonNull
  public final View menuView;

  @NonNull
  public final RelativeLayout rlMeetingStatus;

  @NonNull
  public final RelativeLayout rlRollCall;

  /**
   * The constructor is private so that the all-present check in bind is the only way to create a
   * binding.
   */
  private ItemMeetingDevicesBinding(@NonNull LinearLayout rootView, @NonNull Button btConfDelete,
      @NonNull Button btConfRestart, @NonNull Button btConfRollCall, @NonNull Button btConfVoice,
      @NonNull TextView callNameTv, @NonNull ImageView callStatusIv,
      @NonNull LinearLayout menuCallLl, @NonNull View menuView,
      @NonNull RelativeLayout rlMeetingStatus, @NonNull RelativeLayout rlRollCall) {
    this.rootView = rootView;
    this.btConfDelete = btConfDelete;
    this.btConfRestart = btConfRestart;
    this.btConfRollCall = btConfRollCall;
    this.btConfVoice = btConfVoice;
    this.callNameTv = callNameTv;
    this.callStatusIv = callStatusIv;
    this.menuCallLl = menuCallLl;
    this.menuView = menuView;
    this.rlMeetingStatus = rlMeetingStatus;
    this.rlRollCall = rlRollCall;
  }

  /**
   * Returns the LinearLayout root that bind was given, which the caller places or attaches itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the layout root's XML layout
   * parameters are not resolved against any container.
   */
  @NonNull
  public static ItemMeetingDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout root itself rather
    // than the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.item_meeting_devices, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor and reach the error path, with
    // id still holding the id that failed.
    missingId: {
      id = R.id.bt_conf_delete;
      Button btConfDelete = ViewBindings.findChildViewById(rootView, id);
      if (btConfDelete == null) {
        break missingId;
      }

      // For example, if bt_conf_delete is found but bt_conf_restart is not, the break leaves id
      // equal to R.id.bt_conf_restart, and only that view is reported.
      id = R.id.bt_conf_restart;
      Button btConfRestart = ViewBindings.findChildViewById(rootView, id);
      if (btConfRestart == null) {
        break missingId;
      }

      id = R.id.bt_conf_roll_call;
      Button btConfRollCall = ViewBindings.findChildViewById(rootView, id);
      if (btConfRollCall == null) {
        break missingId;
      }

      id = R.id.bt_conf_voice;
      Button btConfVoice = ViewBindings.findChildViewById(rootView, id);
      if (btConfVoice == null) {
        break missingId;
      }

      id = R.id.call_name_tv;
      TextView callNameTv = ViewBindings.findChildViewById(rootView, id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.call_status_iv;
      ImageView callStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (callStatusIv == null) {
        break missingId;
      }

      id = R.id.menu_call_ll;
      LinearLayout menuCallLl = ViewBindings.findChildViewById(rootView, id);
      if (menuCallLl == null) {
        break missingId;
      }

      id = R.id.menu_view;
      View menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.rl_meeting_status;
      RelativeLayout rlMeetingStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlMeetingStatus == null) {
        break missingId;
      }

      id = R.id.rl_roll_call;
      RelativeLayout rlRollCall = ViewBindings.findChildViewById(rootView, id);
      if (rlRollCall == null) {
        break missingId;
      }

      // The cast means bind also throws, with a ClassCastException, when the root is not a
      // LinearLayout, even if every child view was found.
      return new ItemMeetingDevicesBinding((LinearLayout) rootView, btConfDelete, btConfRestart,
          btConfRollCall, btConfVoice, callNameTv, callStatusIv, menuCallLl, menuView,
          rlMeetingStatus, rlRollCall);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable entry name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
