/*
 * Wraps the key_button_layout view tree in one object whose public fields point straight at its
 * sixteen required child views, so callers avoid repeated id lookups. Both inflate overloads end
 * in bind, which looks up every id in a fixed order and passes the results to the private
 * constructor. Because the constructor can only be reached through bind, a returned instance never
 * holds a null field. If any lookup fails, bind throws instead of returning a partial binding.
 * getRoot returns the FrameLayout that was inflated or passed to bind.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class KeyButtonLayoutBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as FrameLayout because bind casts the given root to that
   * type; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This and the following public fields are set once in the constructor from bind's lookups, and
   * being final they keep pointing at the same view objects for the binding's lifetime.
   */
  @NonNull
  public final ImageButton backPanel;

  @NonNull
  public final ImageView buttonFloat;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final ImageView dragButton;

  @NonNull
  public final ImageButton exitButton;

  @NonNull
  public final GridView gvPosition;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llPreset;

  @NonNull
  public final ImageButton ptzDirectionButtonDown;

  @NonNull
  public final ImageButton ptzDirectionButtonLeft;

  @NonNull
  public final ImageButton ptzDirectionButtonRight;

  @NonNull
  public final ImageButton ptzDirectionButtonUp;

  @NonNull
  public final ConstraintLayout ptzDirectionButtonsGroup;

  @NonNull
  public final LinearLayout zoomButtonsGroup;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  /**
   * Private so that bind is the only place an instance is made, and only after it has checked
   * every lookup; the arguments arrive in the same order as the field declarations.
   */
  private KeyButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backPanel,
      @NonNull ImageView buttonFloat, @NonNull ConstraintLayout controlPanel,
      @NonNull ImageView dragButton, @NonNull ImageButton exitButton, @NonNull GridView gvPosition,
      @NonNull ImageView ivClose, @NonNull LinearLayout llPreset,
      @NonNull ImageButton ptzDirectionButtonDown, @NonNull ImageButton ptzDirectionButtonLeft,
      @NonNull ImageButton ptzDirectionButtonRight, @NonNull ImageButton ptzDirectionButtonUp,
      @NonNull ConstraintLayout ptzDirectionButtonsGroup, @NonNull LinearLayout zoomButtonsGroup,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton) {
    this.rootView = rootView;
    this.backPanel = backPanel;
    this.buttonFloat = buttonFloat;
    this.controlPanel = controlPanel;
    this.dragButton = dragButton;
    this.exitButton = exitButton;
    this.gvPosition = gvPosition;
    this.ivClose = ivClose;
    this.llPreset = llPreset;
    this.ptzDirectionButtonDown = ptzDirectionButtonDown;
    this.ptzDirectionButtonLeft = ptzDirectionButtonLeft;
    this.ptzDirectionButtonRight = ptzDirectionButtonRight;
    this.ptzDirectionButtonUp = ptzDirectionButtonUp;
    this.ptzDirectionButtonsGroup = ptzDirectionButtonsGroup;
    this.zoomButtonsGroup = zoomButtonsGroup;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the root tag cannot be
   * turned into LayoutParams, and the caller must place the returned root itself.
   */
  @NonNull
  public static KeyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false; parent is passed only so matching
   * LayoutParams can be built. The view is added with addView afterwards when attachToParent is
   * set, so attachToParent true with a null parent fails with NullPointerException there. The
   * result is bound the same way as a view from any other source.
   */
  @NonNull
  public static KeyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.key_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView and builds the binding. rootView must be the root of
   * this layout: it is cast to FrameLayout, and a root of a different type throws
   * ClassCastException.
   */
  @NonNull
  public static KeyButtonLayoutBinding bind(@NonNull View rootView) {
    // id is written before every lookup, so when a lookup returns null and control breaks out of
    // the labeled block, id still holds the id that failed.
    int id;
    missingId: {
      id = R.id.back_panel;
      ImageButton backPanel = ViewBindings.findChildViewById(rootView, id);
      if (backPanel == null) {
        break missingId;
      }

      id = R.id.button_float;
      ImageView buttonFloat = ViewBindings.findChildViewById(rootView, id);
      if (buttonFloat == null) {
        break missingId;
      }

      id = R.id.control_panel;
      ConstraintLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.drag_button;
      ImageView dragButton = ViewBindings.findChildViewById(rootView, id);
      if (dragButton == null) {
        break missingId;
      }

      id = R.id.exit_button;
      ImageButton exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.gv_position;
      GridView gvPosition = ViewBindings.findChildViewById(rootView, id);
      if (gvPosition == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_preset;
      LinearLayout llPreset = ViewBindings.findChildViewById(rootView, id);
      if (llPreset == null) {
        break missingId;
      }

      id = R.id.ptz_direction_button_down;
      ImageButton ptzDirectionButtonDown = ViewBindings.findChildViewById(rootView, id);
      if (ptzDirectionButtonDown == null) {
        break missingId;
      }

      id = R.id.ptz_direction_button_left;
      ImageButton ptzDirectionButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (ptzDirectionButtonLeft == null) {
        break missingId;
      }

      id = R.id.ptz_direction_button_right;
      ImageButton ptzDirectionButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (ptzDirectionButtonRight == null) {
        break missingId;
      }

      id = R.id.ptz_direction_button_up;
      ImageButton ptzDirectionButtonUp = ViewBindings.findChildViewById(rootView, id);
      if (ptzDirectionButtonUp == null) {
        break missingId;
      }

      id = R.id.ptz_direction_buttons_group;
      ConstraintLayout ptzDirectionButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ptzDirectionButtonsGroup == null) {
        break missingId;
      }

      id = R.id.zoom_buttons_group;
      LinearLayout zoomButtonsGroup = ViewBindings.findChildViewById(rootView, id);
      if (zoomButtonsGroup == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, because every break skips this return.
      return new KeyButtonLayoutBinding((FrameLayout) rootView, backPanel, buttonFloat,
          controlPanel, dragButton, exitButton, gvPosition, ivClose, llPreset,
          ptzDirectionButtonDown, ptzDirectionButtonLeft, ptzDirectionButtonRight,
          ptzDirectionButtonUp, ptzDirectionButtonsGroup, zoomButtonsGroup, zoomInButton,
          zoomOutButton);
    }
    // Turns the failing id into its resource name for the message. For example, if back_panel is
    // found but button_float is not, id holds R.id.button_float and the text ends with a
    // package-qualified name ending in id/button_float. Lookups stop at the first missing view, so
    // any later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
