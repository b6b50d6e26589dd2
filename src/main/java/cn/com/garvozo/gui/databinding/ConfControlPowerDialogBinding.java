/*
 * Binds the conf_control_power_dialog layout to three ScaleLayoutLayout containers and three
 * ZNTextView fields held under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which checks each required ID in order and constructs the binding only when none is missing. A
 * missing view ends bind with an exception naming the first absent ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class ConfControlPowerDialogBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot; the six fields were all found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayoutLayout llCancelDialog;

  @NonNull
  public final ScaleLayoutLayout llEndMeeting;

  @NonNull
  public final ScaleLayoutLayout llExitConference;

  @NonNull
  public final ZNTextView tvCancelDialog;

  @NonNull
  public final ZNTextView tvEndMeeting;

  @NonNull
  public final ZNTextView tvExitConference;

  /**
   * Private, so bind, which has already ruled out null views, is the one place that creates an
   * instance.
   */
  private ConfControlPowerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayoutLayout llCancelDialog, @NonNull ScaleLayoutLayout llEndMeeting,
      @NonNull ScaleLayoutLayout llExitConference, @NonNull ZNTextView tvCancelDialog,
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
    // No parent is given, so the root's layout_ attributes are ignored and the result is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfControlPowerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout parameters. Attaching is done below so
    // that the method returns the dialog root, not the parent.
    View root = inflater.inflate(R.layout.conf_control_power_dialog, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfControlPowerDialogBinding bind(@NonNull View rootView) {
    // Holds the last ID looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.ll_cancel_dialog;
      // The generic result is cast to ScaleLayoutLayout, so a view of another class under this ID
      // throws ClassCastException rather than counting as missing.
      ScaleLayoutLayout llCancelDialog = rootView.findViewById(id);
      if (llCancelDialog == null) {
        break missingId;
      }

      id = R.id.ll_end_meeting;
      ScaleLayoutLayout llEndMeeting = rootView.findViewById(id);
      if (llEndMeeting == null) {
        break missingId;
      }

      id = R.id.ll_exit_conference;
      ScaleLayoutLayout llExitConference = rootView.findViewById(id);
      if (llExitConference == null) {
        break missingId;
      }

      id = R.id.tv_cancel_dialog;
      ZNTextView tvCancelDialog = rootView.findViewById(id);
      if (tvCancelDialog == null) {
        break missingId;
      }

      id = R.id.tv_end_meeting;
      ZNTextView tvEndMeeting = rootView.findViewById(id);
      if (tvEndMeeting == null) {
        break missingId;
      }

      id = R.id.tv_exit_conference;
      ZNTextView tvExitConference = rootView.findViewById(id);
      if (tvExitConference == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ConfControlPowerDialogBinding((LinearLayout) rootView, llCancelDialog,
          llEndMeeting, llExitConference, tvCancelDialog, tvEndMeeting, tvExitConference);
    }
    // For example, if the three containers are found but tv_cancel_dialog is not, id equals
    // R.id.tv_cancel_dialog and the exception message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
