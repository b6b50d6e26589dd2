/*
 * Binds the download-progress dialog layout, which has the most views here. These are a progress
 * SeekBar and a progress TextView, two LinearLayout containers, three ScaleLayout controls and a
 * title TextView, all under a LinearLayout root. inflate builds the view tree from
 * R.layout.vtouch_download_progress_dialog and passes it to bind. bind finds all eight by id in a
 * fixed order and stores them in public final fields for callers to update. If any one is missing,
 * bind throws instead of returning a partly filled binding, so every field of a returned binding
 * is non-null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class VtouchDownloadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The SeekBar that shows download progress; the class only stores it and sets no range or value.
   */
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

  private VtouchDownloadProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar downloadProgressSb, @NonNull TextView downloadProgressTv,
      @NonNull LinearLayout llBottomConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull ScaleLayout slCancel, @NonNull ScaleLayout slCancel2,
      @NonNull ScaleLayout slConfirm, @NonNull TextView tvTitles) {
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
  public static VtouchDownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtouchDownloadProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params that fit parent without
    // adding it. The manual addView below adds it and needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vtouch_download_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtouchDownloadProgressDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.download_progress_sb;
      // The eight lookups run strictly in order, each setting id before it searches. For example,
      // if sl_cancel2 is missing, the first five views are found, the sixth lookup returns null,
      // and control breaks with id equal to R.id.sl_cancel2; sl_confirm and tv_titles are never
      // looked up.
      SeekBar downloadProgressSb = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressSb == null) {
        break missingId;
      }

      id = R.id.download_progress_tv;
      TextView downloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressTv == null) {
        break missingId;
      }

      id = R.id.ll_bottom_confirm;
      LinearLayout llBottomConfirm = ViewBindings.findChildViewById(rootView, id);
      if (llBottomConfirm == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.sl_cancel;
      ScaleLayout slCancel = ViewBindings.findChildViewById(rootView, id);
      if (slCancel == null) {
        break missingId;
      }

      // sl_cancel2 is a separate id from sl_cancel, and both must be present for bind to succeed.
      id = R.id.sl_cancel2;
      ScaleLayout slCancel2 = ViewBindings.findChildViewById(rootView, id);
      if (slCancel2 == null) {
        break missingId;
      }

      id = R.id.sl_confirm;
      ScaleLayout slConfirm = ViewBindings.findChildViewById(rootView, id);
      if (slConfirm == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The constructor gets the views in the same order as its parameters. Swapping two arguments
      // of the same type, such as the three ScaleLayouts, would still compile but would bind the
      // wrong views. The root cast fails with ClassCastException if the layout's root is not a
      // LinearLayout.
      return new VtouchDownloadProgressDialogBinding((LinearLayout) rootView, downloadProgressSb,
          downloadProgressTv, llBottomConfirm, llInterfaceTip, slCancel, slCancel2, slConfirm,
          tvTitles);
    }
    // The name of the one failed id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
