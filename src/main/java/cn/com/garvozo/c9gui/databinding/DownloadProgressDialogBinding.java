/*
 * Gives typed access to the download_progress_dialog layout: cancel and confirm buttons, a SeekBar
 * with a progress TextView, a bottom row, a tip row and a title, all under a LinearLayout root.
 * The inflate overloads build the tree and pass it to bind, and bind can also wrap a tree inflated
 * elsewhere. A binding is only returned once all seven children are found, so every public field
 * is non-null for the life of the instance.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class DownloadProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final SeekBar downloadProgressSb;

  @NonNull
  public final TextView downloadProgressTv;

  @NonNull
  public final LinearLayout llBottomConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvTitles;

  private DownloadProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull SeekBar downloadProgressSb,
      @NonNull TextView downloadProgressTv, @NonNull LinearLayout llBottomConfirm,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.downloadProgressSb = downloadProgressSb;
    this.downloadProgressTv = downloadProgressTv;
    this.llBottomConfirm = llBottomConfirm;
    this.llInterfaceTip = llInterfaceTip;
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
    // The parent supplies layout params only, and attachToRoot stays false so that attaching
    // happens once, under the caller's control, on the next lines.
    View root = inflater.inflate(R.layout.download_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.download_progress_sb;
      // A descendant with this id that is not a SeekBar is not treated as missing: the typed
      // assignment throws ClassCastException instead of reaching the id-based message below.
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

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups pass, so a tree with a
      // different root type fails here with ClassCastException.
      return new DownloadProgressDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          downloadProgressSb, downloadProgressTv, llBottomConfirm, llInterfaceTip, tvTitles);
    }
    // Example: a tree lacking both download_progress_tv and tv_titles reports only
    // download_progress_tv, because it is checked fourth and the search stops there.
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
