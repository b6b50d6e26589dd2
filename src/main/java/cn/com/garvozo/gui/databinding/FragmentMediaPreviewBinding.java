/*
 * Binds the fragment_media_preview layout, rooted at a FrameLayout, to typed fields for two image
 * controls, a control container, a SurfaceView, a covering view and a title. inflate builds the
 * tree and passes its root to bind, which can also take an existing tree. bind finds six views by
 * id and reuses the root as the preview frame. It constructs the holder only if every lookup
 * succeeds.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ConstraintLayout containerControl;

  /**
   * Holds the same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final FrameLayout fragmentPreview;

  /**
   * Typed as plain View, so any kind of view under surface_cover is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View surfaceCover;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind; fragmentPreview and rootView receive the same
   * reference.
   */
  private FragmentMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnFull,
      @NonNull ImageView btnStart, @NonNull ConstraintLayout containerControl,
      @NonNull FrameLayout fragmentPreview, @NonNull View surfaceCover,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFull = btnFull;
    this.btnStart = btnStart;
    this.containerControl = containerControl;
    this.fragmentPreview = fragmentPreview;
    this.surfaceCover = surfaceCover;
    this.surfaceView = surfaceView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the root is attached by hand below so bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_media_preview, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups search the whole subtree; a typed view found with the wrong class throws
    // ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.btn_full;
      ImageView btnFull = (ImageView) rootView.findViewById(id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = (ImageView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.container_control;
      ConstraintLayout containerControl = (ConstraintLayout) rootView.findViewById(id);
      if (containerControl == null) {
        break missingId;
      }

      // No lookup here, so id is unchanged and this step cannot break; a root that is not a
      // FrameLayout throws ClassCastException at this point, before the remaining lookups run.
      FrameLayout fragmentPreview = (FrameLayout) rootView;

      id = R.id.surface_cover;
      // No cast is needed because the field is a plain View.
      View surfaceCover = rootView.findViewById(id);
      if (surfaceCover == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root appears both as rootView and as
      // fragmentPreview.
      return new FragmentMediaPreviewBinding((FrameLayout) rootView, btnFull, btnStart,
          containerControl, fragmentPreview, surfaceCover, surfaceView, tvTitle);
    }
    // For example, if surface_view is absent the message names a resource ending in
    // id/surface_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
