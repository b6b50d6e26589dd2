/*
 * Binds the views of the include_control_head layout into one object of typed references. inflate
 * turns the layout resource into a view tree and passes its root to bind. bind looks up each
 * required child by id, and the private constructor stores what it found in final fields. The root
 * must be a LinearLayout and is also stored as llConferenceControlView. Callers reach the root
 * through getRoot and the children through the public fields. Nothing is looked up again after
 * bind returns, so the fields keep pointing at the views that were present when the binding was
 * built.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ScaleLayoutLayout;

public final class IncludeControlHeadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; it is the same object as
   * llConferenceControlView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ScaleLayoutLayout llConferenceClose;

  @NonNull
  public final ScaleLayoutLayout llConferenceControl;

  /**
   * This is not a separate child: bind stores the root view here, so this field and getRoot return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llConferenceControlView;

  @NonNull
  public final ScaleLayoutLayout llConferenceDetails;

  @NonNull
  public final LinearLayout llConferenceFar;

  @NonNull
  public final ScaleLayoutLayout llConferenceFlow;

  @NonNull
  public final ScaleLayoutLayout llConferenceLayout;

  @NonNull
  public final ScaleLayoutLayout llConferenceRecord;

  @NonNull
  public final LinearLayout llHideQrCode;

  @NonNull
  public final LinearLayout llSendFlow;

  @NonNull
  public final LinearLayout llSendRecord;

  @NonNull
  public final LinearLayout llShowQrCode;

  @NonNull
  public final RelativeLayout rlShowQrCode;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvRemote;

  @NonNull
  public final TextView tvSendFlow;

  @NonNull
  public final TextView tvSendRecord;

  /**
   * Only bind calls this, after it has checked every argument, so no null check is repeated here.
   * The parameter order must match the call in bind, because many arguments share a type and a
   * swap would still compile.
   */
  private IncludeControlHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivQrCode,
      @NonNull ScaleLayoutLayout llConferenceClose,
      @NonNull ScaleLayoutLayout llConferenceControl,
      @NonNull LinearLayout llConferenceControlView,
      @NonNull ScaleLayoutLayout llConferenceDetails, @NonNull LinearLayout llConferenceFar,
      @NonNull ScaleLayoutLayout llConferenceFlow, @NonNull ScaleLayoutLayout llConferenceLayout,
      @NonNull ScaleLayoutLayout llConferenceRecord, @NonNull LinearLayout llHideQrCode,
      @NonNull LinearLayout llSendFlow, @NonNull LinearLayout llSendRecord,
      @NonNull LinearLayout llShowQrCode, @NonNull RelativeLayout rlShowQrCode,
      @NonNull TextView tvQrCode, @NonNull TextView tvRemote, @NonNull TextView tvSendFlow,
      @NonNull TextView tvSendRecord) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivQrCode = ivQrCode;
    this.llConferenceClose = llConferenceClose;
    this.llConferenceControl = llConferenceControl;
    this.llConferenceControlView = llConferenceControlView;
    this.llConferenceDetails = llConferenceDetails;
    this.llConferenceFar = llConferenceFar;
    this.llConferenceFlow = llConferenceFlow;
    this.llConferenceLayout = llConferenceLayout;
    this.llConferenceRecord = llConferenceRecord;
    this.llHideQrCode = llHideQrCode;
    this.llSendFlow = llSendFlow;
    this.llSendRecord = llSendRecord;
    this.llShowQrCode = llShowQrCode;
    this.rlShowQrCode = rlShowQrCode;
    this.tvQrCode = tvQrCode;
    this.tvRemote = tvRemote;
    this.tvSendFlow = tvSendFlow;
    this.tvSendRecord = tvSendRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params
   * until some container adds it.
   */
  @NonNull
  public static IncludeControlHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeControlHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that bind always gets the layout's own root; with
    // attachToRoot true, LayoutInflater would return parent instead. Here parent only supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.include_control_head, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast on the first required view that cannot be found. rootView must be a LinearLayout or
   * the casts below throw ClassCastException.
   */
  @NonNull
  public static IncludeControlHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still holding the id that was just looked up.
    missingId: {
      id = R.id.frame_layout;
      // Lookups run in field-name order. If several views are missing, only the first one in this
      // order is reported.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_conference_close;
      ScaleLayoutLayout llConferenceClose = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceClose == null) {
        break missingId;
      }

      id = R.id.ll_conference_control;
      ScaleLayoutLayout llConferenceControl = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceControl == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so id is left unchanged, and the cast is the only way
      // this step can fail.
      LinearLayout llConferenceControlView = (LinearLayout) rootView;

      id = R.id.ll_conference_details;
      ScaleLayoutLayout llConferenceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceDetails == null) {
        break missingId;
      }

      id = R.id.ll_conference_far;
      LinearLayout llConferenceFar = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceFar == null) {
        break missingId;
      }

      id = R.id.ll_conference_flow;
      ScaleLayoutLayout llConferenceFlow = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceFlow == null) {
        break missingId;
      }

      id = R.id.ll_conference_layout;
      ScaleLayoutLayout llConferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceLayout == null) {
        break missingId;
      }

      id = R.id.ll_conference_record;
      ScaleLayoutLayout llConferenceRecord = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceRecord == null) {
        break missingId;
      }

      id = R.id.ll_hide_qr_code;
      LinearLayout llHideQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llHideQrCode == null) {
        break missingId;
      }

      id = R.id.ll_send_flow;
      LinearLayout llSendFlow = ViewBindings.findChildViewById(rootView, id);
      if (llSendFlow == null) {
        break missingId;
      }

      id = R.id.ll_send_record;
      LinearLayout llSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSendRecord == null) {
        break missingId;
      }

      id = R.id.ll_show_qr_code;
      LinearLayout llShowQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llShowQrCode == null) {
        break missingId;
      }

      id = R.id.rl_show_qr_code;
      RelativeLayout rlShowQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlShowQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_Remote;
      TextView tvRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvRemote == null) {
        break missingId;
      }

      id = R.id.tv_send_flow;
      TextView tvSendFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFlow == null) {
        break missingId;
      }

      id = R.id.tv_send_record;
      TextView tvSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRecord == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root is cast again for the rootView
      // field, which is the same object as llConferenceControlView.
      return new IncludeControlHeadBinding((LinearLayout) rootView, frameLayout, ivQrCode,
          llConferenceClose, llConferenceControl, llConferenceControlView, llConferenceDetails,
          llConferenceFar, llConferenceFlow, llConferenceLayout, llConferenceRecord, llHideQrCode,
          llSendFlow, llSendRecord, llShowQrCode, rlShowQrCode, tvQrCode, tvRemote, tvSendFlow,
          tvSendRecord);
    }
    // getResourceName gives the full package:type/entry name, so a missing iv_qr_code is reported
    // as the package name followed by :id/iv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no instance ever has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
