/*
 * Binds progress_dialog_activity and exposes five of its views as final fields: two Buttons, a
 * SeekBar and two TextViews. bind checks the IDs in the order cancel, download_progress_sb,
 * download_progress_tv, loading, pause. The first one missing stops the lookup and is reported by
 * resource name in a NullPointerException. Both inflate overloads go through bind, so no instance
 * exists with only some views found.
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

import cn.com.garvozo.c9gui.R;

/**
 * Bindings for {@code R.layout.progress_dialog_activity}.
 */
public final class ProgressDialogActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final SeekBar downloadProgressSb;

  @NonNull
  public final TextView downloadProgressTv;

  @NonNull
  public final TextView loading;

  @NonNull
  public final Button pause;

  private ProgressDialogActivityBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull SeekBar downloadProgressSb, @NonNull TextView downloadProgressTv,
      @NonNull TextView loading, @NonNull Button pause) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.downloadProgressSb = downloadProgressSb;
    this.downloadProgressTv = downloadProgressTv;
    this.loading = loading;
    this.pause = pause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; false makes inflate return this layout's root
    // for bind, and addView below does the attaching.
    View root = inflater.inflate(R.layout.progress_dialog_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogActivityBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, so after a break it names the failed lookup. For
    // example, if only pause is absent, the four earlier lookups succeed and pause is reported.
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

      // The layout root must be a LinearLayout, or this cast throws.
      return new ProgressDialogActivityBinding((LinearLayout) rootView, cancel, downloadProgressSb,
          downloadProgressTv, loading, pause);
    }
    // The message carries the full resource name from getResourceName, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
