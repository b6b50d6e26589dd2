/*
 * Binds the six required views of the conf_control_power_dialog resource, three LinearLayouts and
 * three ZNTextViews, to final fields. inflate builds the tree and passes its root to bind. bind
 * checks each id in turn and throws on the first one absent, so a returned object always has all
 * fields set.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class ConfControlPowerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancelDialog;

  @NonNull
  public final LinearLayout llEndMeeting;

  @NonNull
  public final LinearLayout llExitConference;

  @NonNull
  public final ZNTextView tvCancelDialog;

  @NonNull
  public final ZNTextView tvEndMeeting;

  @NonNull
  public final ZNTextView tvExitConference;

  /**
   * Private; bind is the only caller and passes references that are all non-null.
   */
  private ConfControlPowerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancelDialog, @NonNull LinearLayout llEndMeeting,
      @NonNull LinearLayout llExitConference, @NonNull ZNTextView tvCancelDialog,
      @NonNull ZNTextView tvEndMeeting, @NonNull ZNTextView tvExitConference) {
    this.rootView = rootView;
    this.llCancelDialog = llCancelDialog;
    this.llEndMeeting = llEndMeeting;
    this.llExitConference = llExitConference;
    this.tvCancelDialog = tvCancelDialog;
    this.tvEndMeeting = tvEndMeeting;
    this.tvExitConference = tvExitConference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfControlPowerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfControlPowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens in the next step when requested,
    // and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.conf_control_power_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfControlPowerDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that view's id, which skips
    // the constructor call.
    missingId: {
      id = R.id.ll_cancel_dialog;
      LinearLayout llCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (llCancelDialog == null) {
        break missingId;
      }

      id = R.id.ll_end_meeting;
      LinearLayout llEndMeeting = ViewBindings.findChildViewById(rootView, id);
      if (llEndMeeting == null) {
        break missingId;
      }

      id = R.id.ll_exit_conference;
      LinearLayout llExitConference = ViewBindings.findChildViewById(rootView, id);
      if (llExitConference == null) {
        break missingId;
      }

      id = R.id.tv_cancel_dialog;
      ZNTextView tvCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tv_end_meeting;
      ZNTextView tvEndMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvEndMeeting == null) {
        break missingId;
      }

      id = R.id.tv_exit_conference;
      ZNTextView tvExitConference = ViewBindings.findChildViewById(rootView, id);
      if (tvExitConference == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type would throw ClassCastException
      // here.
      return new ConfControlPowerDialogBinding((LinearLayout) rootView, llCancelDialog, llEndMeeting,
          llExitConference, tvCancelDialog, tvEndMeeting, tvExitConference);
    }
    // If ll_end_meeting is the first absent view, the message ends with its full resource name,
    // and later views such as tv_exit_conference are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
