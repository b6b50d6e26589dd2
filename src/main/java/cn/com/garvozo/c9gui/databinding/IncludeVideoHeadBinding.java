/*
 * Binds the include_video_head layout. inflate builds the view tree, and bind finds a ScaleLayout,
 * an inner LinearLayout, a RelativeLayout, four ImageViews and a VerticalProgressBar by id. The
 * private constructor keeps these in final fields. The root must be a LinearLayout and is also
 * exposed as llVideoLayout. A missing view ends the binding with a NullPointerException that names
 * its id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.c9gui.view.VerticalProgressBar;

public final class IncludeVideoHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ScaleLayout from the gui.view package, not the c9gui.view package of the other
   * imports. If btn_confirm is a view of another class, the generic assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScaleLayout btnConfirm;

  /**
   * Same object as rootView, because bind assigns the root here.
   */
  @NonNull
  public final LinearLayout llVideoLayout;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final ImageView videoDown;

  @NonNull
  public final ImageView videoLeft;

  @NonNull
  public final ImageView videoRight;

  @NonNull
  public final ImageView videoUp;

  @NonNull
  public final VerticalProgressBar zoomSeekBar;

  /**
   * The argument order must match the call in bind; the four ImageView parameters could be swapped
   * without a compile error.
   */
  private IncludeVideoHeadBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnConfirm,
      @NonNull LinearLayout llVideoLayout, @NonNull LinearLayout llZoom,
      @NonNull RelativeLayout rlCircle, @NonNull ImageView videoDown, @NonNull ImageView videoLeft,
      @NonNull ImageView videoRight, @NonNull ImageView videoUp,
      @NonNull VerticalProgressBar zoomSeekBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llVideoLayout = llVideoLayout;
    this.llZoom = llZoom;
    this.rlCircle = rlCircle;
    this.videoDown = videoDown;
    this.videoLeft = videoLeft;
    this.videoRight = videoRight;
    this.videoUp = videoUp;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params, and false keeps the inflated root as the return
    // value. Attaching is done afterwards with addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.include_video_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeVideoHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break jumps to the throw with id naming the lookup that failed. btn_confirm is checked
    // first, then the other views in name order.
    missingId: {
      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Cast from the root, so id still holds btn_confirm. A root that is not a LinearLayout fails
      // here with ClassCastException.
      LinearLayout llVideoLayout = (LinearLayout) rootView;

      id = R.id.ll_zoom;
      LinearLayout llZoom = ViewBindings.findChildViewById(rootView, id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = ViewBindings.findChildViewById(rootView, id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.video_down;
      ImageView videoDown = ViewBindings.findChildViewById(rootView, id);
      if (videoDown == null) {
        break missingId;
      }

      id = R.id.video_left;
      ImageView videoLeft = ViewBindings.findChildViewById(rootView, id);
      if (videoLeft == null) {
        break missingId;
      }

      id = R.id.video_right;
      ImageView videoRight = ViewBindings.findChildViewById(rootView, id);
      if (videoRight == null) {
        break missingId;
      }

      id = R.id.video_up;
      ImageView videoUp = ViewBindings.findChildViewById(rootView, id);
      if (videoUp == null) {
        break missingId;
      }

      id = R.id.zoom_seek_bar;
      VerticalProgressBar zoomSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups found their views.
      return new IncludeVideoHeadBinding((LinearLayout) rootView, btnConfirm, llVideoLayout, llZoom,
          rlCircle, videoDown, videoLeft, videoRight, videoUp, zoomSeekBar);
    }
    // For a missing zoom_seek_bar, the message ends in :id/zoom_seek_bar after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
