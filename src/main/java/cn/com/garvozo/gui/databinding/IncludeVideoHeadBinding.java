/*
 * Wraps the view tree of the include_video_head layout in a holder whose final fields expose its
 * toggle buttons, labels, arrow and zoom images, and containers. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or hand an already inflated
 * root straight to bind. bind looks up each required view under the root in a fixed order and
 * passes them all to the private constructor, so every field is non-null once an instance exists.
 * The first lookup that finds nothing stops the sequence and raises an exception naming that ID
 * rather than returning a partly filled holder.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class IncludeVideoHeadBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind requires it to be a LinearLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llMenuCamera;

  @NonNull
  public final LinearLayout llPreview;

  /**
   * Same object as rootView: bind fills it from the root itself rather than from a lookup, so both
   * references point at one view.
   */
  @NonNull
  public final LinearLayout llVideoLayout;

  @NonNull
  public final LinearLayout llZoom;

  @NonNull
  public final RelativeLayout rlCameraCom;

  @NonNull
  public final RelativeLayout rlCircle;

  @NonNull
  public final ToggleButton tbOpenCamera;

  @NonNull
  public final ToggleButton tbPreview;

  @NonNull
  public final TextView tvCameraCom;

  @NonNull
  public final TextView tvFocusTitle;

  @NonNull
  public final TextView tvOpenCamera;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTurnTitle;

  @NonNull
  public final ImageView videoDown;

  @NonNull
  public final ImageView videoLeft;

  @NonNull
  public final ImageView videoRefresh;

  @NonNull
  public final ImageView videoRight;

  @NonNull
  public final ImageView videoUp;

  @NonNull
  public final ImageView zoomIvAdd;

  @NonNull
  public final ImageView zoomIvSub;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor stores the
   * references without checking them.
   */
  private IncludeVideoHeadBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnConfirm,
      @NonNull LinearLayout llMenuCamera, @NonNull LinearLayout llPreview,
      @NonNull LinearLayout llVideoLayout, @NonNull LinearLayout llZoom,
      @NonNull RelativeLayout rlCameraCom, @NonNull RelativeLayout rlCircle,
      @NonNull ToggleButton tbOpenCamera, @NonNull ToggleButton tbPreview,
      @NonNull TextView tvCameraCom, @NonNull TextView tvFocusTitle,
      @NonNull TextView tvOpenCamera, @NonNull TextView tvPreview, @NonNull TextView tvTime,
      @NonNull TextView tvTurnTitle, @NonNull ImageView videoDown, @NonNull ImageView videoLeft,
      @NonNull ImageView videoRefresh, @NonNull ImageView videoRight, @NonNull ImageView videoUp,
      @NonNull ImageView zoomIvAdd, @NonNull ImageView zoomIvSub) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llMenuCamera = llMenuCamera;
    this.llPreview = llPreview;
    this.llVideoLayout = llVideoLayout;
    this.llZoom = llZoom;
    this.rlCameraCom = rlCameraCom;
    this.rlCircle = rlCircle;
    this.tbOpenCamera = tbOpenCamera;
    this.tbPreview = tbPreview;
    this.tvCameraCom = tvCameraCom;
    this.tvFocusTitle = tvFocusTitle;
    this.tvOpenCamera = tvOpenCamera;
    this.tvPreview = tvPreview;
    this.tvTime = tvTime;
    this.tvTurnTitle = tvTurnTitle;
    this.videoDown = videoDown;
    this.videoLeft = videoLeft;
    this.videoRefresh = videoRefresh;
    this.videoRight = videoRight;
    this.videoUp = videoUp;
    this.zoomIvAdd = zoomIvAdd;
    this.zoomIvSub = zoomIvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static IncludeVideoHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeVideoHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.include_video_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing, the exception is
    // raised with the root already in parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs; findViewById also checks the root
   * itself, and the final cast needs the root to be a LinearLayout or a ClassCastException is
   * thrown.
   */
  @NonNull
  public static IncludeVideoHeadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the throw
    // below with id still set to the missing view; if both tb_preview and tv_time are absent, for
    // example, the error names tb_preview because it is checked first and the later lookups never
    // run.
    missingId: {
      id = R.id.btn_confirm;
      // Each cast assumes the ID maps to the declared widget type; a mismatch throws
      // ClassCastException instead of the missing-view error.
      ScaleLayout btnConfirm = (ScaleLayout) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_menu_camera;
      LinearLayout llMenuCamera = (LinearLayout) rootView.findViewById(id);
      if (llMenuCamera == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = (LinearLayout) rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      // No lookup here: the root doubles as this container, so id is left unchanged and this step
      // can never trigger the missing-view error.
      LinearLayout llVideoLayout = (LinearLayout) rootView;

      id = R.id.ll_zoom;
      LinearLayout llZoom = (LinearLayout) rootView.findViewById(id);
      if (llZoom == null) {
        break missingId;
      }

      id = R.id.rl_camera_com;
      RelativeLayout rlCameraCom = (RelativeLayout) rootView.findViewById(id);
      if (rlCameraCom == null) {
        break missingId;
      }

      id = R.id.rl_circle;
      RelativeLayout rlCircle = (RelativeLayout) rootView.findViewById(id);
      if (rlCircle == null) {
        break missingId;
      }

      id = R.id.tb_open_camera;
      ToggleButton tbOpenCamera = (ToggleButton) rootView.findViewById(id);
      if (tbOpenCamera == null) {
        break missingId;
      }

      id = R.id.tb_preview;
      ToggleButton tbPreview = (ToggleButton) rootView.findViewById(id);
      if (tbPreview == null) {
        break missingId;
      }

      id = R.id.tv_camera_com;
      TextView tvCameraCom = (TextView) rootView.findViewById(id);
      if (tvCameraCom == null) {
        break missingId;
      }

      id = R.id.tv_focus_title;
      TextView tvFocusTitle = (TextView) rootView.findViewById(id);
      if (tvFocusTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_camera;
      TextView tvOpenCamera = (TextView) rootView.findViewById(id);
      if (tvOpenCamera == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = (TextView) rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_turn_title;
      TextView tvTurnTitle = (TextView) rootView.findViewById(id);
      if (tvTurnTitle == null) {
        break missingId;
      }

      id = R.id.video_down;
      ImageView videoDown = (ImageView) rootView.findViewById(id);
      if (videoDown == null) {
        break missingId;
      }

      id = R.id.video_left;
      ImageView videoLeft = (ImageView) rootView.findViewById(id);
      if (videoLeft == null) {
        break missingId;
      }

      id = R.id.video_refresh;
      ImageView videoRefresh = (ImageView) rootView.findViewById(id);
      if (videoRefresh == null) {
        break missingId;
      }

      id = R.id.video_right;
      ImageView videoRight = (ImageView) rootView.findViewById(id);
      if (videoRight == null) {
        break missingId;
      }

      id = R.id.video_up;
      ImageView videoUp = (ImageView) rootView.findViewById(id);
      if (videoUp == null) {
        break missingId;
      }

      id = R.id.zoom_iv_add;
      ImageView zoomIvAdd = (ImageView) rootView.findViewById(id);
      if (zoomIvAdd == null) {
        break missingId;
      }

      id = R.id.zoom_iv_sub;
      ImageView zoomIvSub = (ImageView) rootView.findViewById(id);
      if (zoomIvSub == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and llVideoLayout receive the same
      // reference.
      return new IncludeVideoHeadBinding((LinearLayout) rootView, btnConfirm, llMenuCamera,
          llPreview, llVideoLayout, llZoom, rlCameraCom, rlCircle, tbOpenCamera, tbPreview,
          tvCameraCom, tvFocusTitle, tvOpenCamera, tvPreview, tvTime, tvTurnTitle, videoDown,
          videoLeft, videoRefresh, videoRight, videoUp, zoomIvAdd, zoomIvSub);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
