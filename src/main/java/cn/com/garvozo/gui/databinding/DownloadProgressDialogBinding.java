/*
 * Exposes the views of the download_progress_dialog layout: a seek bar and text for progress, two
 * row containers, three ScaleLayout controls and a title. inflate creates the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind checks eight ids
 * one after another and either builds the binding from the found views or throws with the resource
 * name of the first id that failed, so every field is set once construction succeeds.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class DownloadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar downloadProgressSb;

  @NonNull
  public final TextView downloadProgressTv;

  @NonNull
  public final LinearLayout llBottomConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final ScaleLayout slCancel;

  @NonNull
  public final ScaleLayout slCancel2;

  @NonNull
  public final ScaleLayout slConfirm;

  @NonNull
  public final TextView tvTitles;

  private DownloadProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar downloadProgressSb, @NonNull TextView downloadProgressTv,
      @NonNull LinearLayout llBottomConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull ScaleLayout slCancel, @NonNull ScaleLayout slCancel2, @NonNull ScaleLayout slConfirm,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.downloadProgressSb = downloadProgressSb;
    this.downloadProgressTv = downloadProgressTv;
    this.llBottomConfirm = llBottomConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.slCancel = slCancel;
    this.slCancel2 = slCancel2;
    this.slConfirm = slConfirm;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params for
    // that parent while still returning the root itself. Attaching through addView afterwards
    // keeps the return value as the layout root that bind needs.
    View root = inflater.inflate(R.layout.download_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressDialogBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Order matters only for the message: with both sl_cancel and tv_titles absent, the block
    // stops at sl_cancel, the fifth lookup, and only that name is reported.
    missingId: {
      id = R.id.download_progress_sb;
      SeekBar downloadProgressSb = rootView.findViewById(id);
      if (downloadProgressSb == null) {
        break missingId;
      }

      id = R.id.download_progress_tv;
      TextView downloadProgressTv = rootView.findViewById(id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.ll_bottom_confirm;
      LinearLayout llBottomConfirm = rootView.findViewById(id);
      if (llBottomConfirm == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = rootView.findViewById(id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      ScaleLayout slCancel = rootView.findViewById(id);
      if (slCancel == null) {
        break missingId;
      }

      // sl_cancel2 is a separate id from sl_cancel; each needs its own view in the layout, or bind
      // fails here.
      id = R.id.sl_cancel2;
      ScaleLayout slCancel2 = rootView.findViewById(id);
      if (slCancel2 == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ScaleLayout slConfirm = rootView.findViewById(id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // All eight found views and the root cast to LinearLayout go to the private constructor. The
      // cast fails if the layout root is another view type.
      return new DownloadProgressDialogBinding((LinearLayout) rootView, downloadProgressSb,
          downloadProgressTv, llBottomConfirm, llInterfaceTip, slCancel, slCancel2, slConfirm,
          tvTitles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
