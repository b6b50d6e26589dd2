/*
 * Binds the fragment_rtp_player layout: a FrameLayout root holding an ImageView, an inner
 * FrameLayout, a plain View, a SurfaceView and a TextView. Both inflate overloads end in bind,
 * which resolves the five children in the order btn_start, container_control, surface_cover,
 * surface_view, tv_title and passes them with the root to the private constructor. An instance
 * exists only if all five were found, and its final fields keep pointing at that one tree.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentRtpPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This field is declared as an ImageView despite the btn prefix. The cast in bind expects an
   * ImageView, or a subclass of it, under btn_start.
   */
  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final FrameLayout containerControl;

  /**
   * This is held as a plain View, so bind needs no cast for it and accepts any view type under
   * surface_cover.
   */
  @NonNull
  public final View surfaceCover;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTitle;

  private FragmentRtpPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnStart,
      @NonNull FrameLayout containerControl, @NonNull View surfaceCover,
      @NonNull SurfaceView surfaceView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.containerControl = containerControl;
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
  public static FragmentRtpPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRtpPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rtp_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRtpPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.btn_start;
      ImageView btnStart = (ImageView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.container_control;
      FrameLayout containerControl = (FrameLayout) rootView.findViewById(id);
      if (containerControl == null) {
        break missingId;
      }

      id = R.id.surface_cover;
      View surfaceCover = rootView.findViewById(id);
      if (surfaceCover == null) {
        break missingId;
      }

      id = R.id.surface_view;
      // A SurfaceView is required under this ID. A view of another type throws a
      // ClassCastException at this cast.
      SurfaceView surfaceView = (SurfaceView) rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRtpPlayerBinding((FrameLayout) rootView, btnStart, containerControl,
          surfaceCover, surfaceView, tvTitle);
    }
    // Example: if btn_start through surface_cover exist but surface_view does not, id was last set
    // to R.id.surface_view, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
