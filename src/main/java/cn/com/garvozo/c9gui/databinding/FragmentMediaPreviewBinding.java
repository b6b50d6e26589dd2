/*
 * Holds the views of the fragment_media_preview layout, whose root is a FrameLayout rather than a
 * ConstraintLayout. inflate builds the tree and passes the root to bind, which resolves six
 * children by id in a fixed order and throws on the first one not found. The fragmentPreview field
 * is not looked up at all: bind assigns it the root, so fragmentPreview and getRoot return the
 * same object. Each of the six looked-up fields comes from its own id search under the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentMediaPreviewBinding implements ViewBinding {
  /**
   * The same FrameLayout object is also stored in fragmentPreview.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnFull;

  @NonNull
  public final ImageView btnStart;

  @NonNull
  public final ConstraintLayout containerControl;

  @NonNull
  public final FrameLayout fragmentPreview;

  @NonNull
  public final View surfaceCover;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. bind passes the root twice, once as rootView and once as fragmentPreview.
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

  /**
   * No parent is given, so the view tree stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, the FrameLayout that bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_media_preview, parent, false);
    // addView is called on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each view's id is stored before its search, so a break carries the failing id. A tree with
      // btn_full but no btn_start exits with R.id.btn_start.
      id = R.id.btn_full;
      ImageView btnFull = ViewBindings.findChildViewById(rootView, id);
      if (btnFull == null) {
        break missingId;
      }

      id = R.id.btn_start;
      ImageView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.container_control;
      ConstraintLayout containerControl = ViewBindings.findChildViewById(rootView, id);
      if (containerControl == null) {
        break missingId;
      }

      // The root view itself is the preview container.
      FrameLayout fragmentPreview = (FrameLayout) rootView;

      // id is not reassigned for fragmentPreview because that step involves no lookup and cannot
      // return null, so the next possible failure reports surface_cover.
      id = R.id.surface_cover;
      View surfaceCover = ViewBindings.findChildViewById(rootView, id);
      if (surfaceCover == null) {
        break missingId;
      }

      id = R.id.surface_view;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once all six lookups succeed. The FrameLayout cast was already made for
      // fragmentPreview, so a root of another type fails with ClassCastException before this
      // point.
      return new FragmentMediaPreviewBinding((FrameLayout) rootView, btnFull, btnStart,
          containerControl, fragmentPreview, surfaceCover, surfaceView, tvTitle);
    }
    // getResourceName maps the id left by the break to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
