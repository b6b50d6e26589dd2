/*
 * Binds the activity_video_play layout, a FrameLayout root that holds a JzvdStd view and a
 * TextView. inflate creates the layout and passes its root to bind. bind looks up jsd and tvTip by
 * id and throws a NullPointerException naming the first one it cannot find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.jzvd.JzvdStd;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JzvdStd jsd;

  /**
   * The same object as rootView; bind casts the root for this field instead of searching for it.
   */
  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final TextView tvTip;

  private ActivityVideoPlayBinding(@NonNull FrameLayout rootView, @NonNull JzvdStd jsd,
      @NonNull FrameLayout rlRoot, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.jsd = jsd;
    this.rlRoot = rlRoot;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.jsd;
      JzvdStd jsd = ViewBindings.findChildViewById(rootView, id);
      if (jsd == null) {
        break missingId;
      }

      // rlRoot is the root itself, not a child, so it is cast instead of looked up and can never
      // be missing. rootView and rlRoot end up as the same FrameLayout.
      FrameLayout rlRoot = (FrameLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ActivityVideoPlayBinding((FrameLayout) rootView, jsd, rlRoot, tvTip);
    }
    // If tv_tip is absent, id still holds R.id.tv_tip here, so the message ends with its resource
    // name, id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
