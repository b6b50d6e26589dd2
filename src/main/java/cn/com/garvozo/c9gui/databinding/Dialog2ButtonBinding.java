/*
 * Binds the dialog_2_button layout: a ConstraintLayout root with cancel and confirm buttons,
 * notice and title text views, and the centerArea and titleBar views. The inflate overloads
 * inflate the layout and hand its root to bind. bind finds the six children in order and builds
 * the object only when all are present.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class Dialog2ButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under center_area, whereas
   * the Button and TextView fields need views of those classes.
   */
  @NonNull
  public final View centerArea;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBar;

  private Dialog2ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull View centerArea, @NonNull Button confirm, @NonNull TextView notice,
      @NonNull TextView title, @NonNull View titleBar) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.centerArea = centerArea;
    this.confirm = confirm;
    this.notice = notice;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards means the returned binding wraps
    // the layout root in both cases, never the parent.
    View root = inflater.inflate(R.layout.dialog_2_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2ButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is cancel, center_area, confirm, notice, title, title_bar; when several are
    // missing the message names the earliest, for example center_area if both center_area and
    // title_bar are absent.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.center_area;
      View centerArea = ViewBindings.findChildViewById(rootView, id);
      if (centerArea == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new Dialog2ButtonBinding((ConstraintLayout) rootView, cancel, centerArea, confirm,
          notice, title, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
