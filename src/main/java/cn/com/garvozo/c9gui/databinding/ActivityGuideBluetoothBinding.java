/*
 * Wraps the activity_guide_bluetooth layout so callers reach its confirm button, three text
 * blocks, image and title through typed final fields instead of repeated lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind can also be called on a tree inflated
 * elsewhere. It resolves every required child in a fixed order and constructs the binding only
 * when all six are found. A missing child aborts with an exception naming its resource id, so a
 * half-filled binding is never returned.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivityGuideBluetoothBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvWelcomeTitle;

  private ActivityGuideBluetoothBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView content1, @NonNull TextView content2,
      @NonNull TextView content3, @NonNull ImageView image, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.image = image;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // left to the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_guide_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBluetoothBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.content_1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content_2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content_3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      return new ActivityGuideBluetoothBinding((ConstraintLayout) rootView, btnConfirm, content1, content2, content3, image, tvWelcomeTitle);
    }
    // Reached only through a break, so id holds the first lookup that failed. If content_2 is
    // absent, the message ends with its package-qualified name, such as "<package>:id/content_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
