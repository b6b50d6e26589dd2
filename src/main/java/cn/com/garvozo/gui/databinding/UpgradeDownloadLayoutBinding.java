/*
 * Holds typed references to six child views of the upgrade_download_layout resource plus its
 * LinearLayout root. Both inflate overloads end in bind, and bind can also be called on a view
 * inflated elsewhere. bind looks up each child by ID in a fixed order and builds an instance only
 * when every lookup succeeds, so the final public fields are never null once an instance exists.
 */
package cn.com.garvozo.gui.databinding;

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

import cn.com.garvozo.gui.R;

public final class UpgradeDownloadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final SeekBar downloadProgressSb;

  @NonNull
  public final TextView downloadProgressTv;

  @NonNull
  public final Button hideBtn;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button pause;

  private UpgradeDownloadLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull SeekBar downloadProgressSb, @NonNull TextView downloadProgressTv,
      @NonNull Button hideBtn, @NonNull TextView loading, @NonNull Button pause) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadProgressSb = downloadProgressSb;
    this.downloadProgressTv = downloadProgressTv;
    this.hideBtn = hideBtn;
    this.loading = loading;
    this.pause = pause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDownloadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the new root, while
    // attaching is forced off; with attach on, the inflater would return the parent rather than
    // the layout's root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.upgrade_download_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDownloadLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below. Because id is set before each lookup, it names the view that was absent: if
    // cancel is found but download_progress_sb is not, id is left as R.id.download_progress_sb.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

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

      id = R.id.hide_btn;
      Button hideBtn = rootView.findViewById(id);
      if (hideBtn == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pause;
      Button pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast needs the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new UpgradeDownloadLayoutBinding((LinearLayout) rootView, cancel, downloadProgressSb,
          downloadProgressTv, hideBtn, loading, pause);
    }
    // getResourceName turns the numeric ID into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
