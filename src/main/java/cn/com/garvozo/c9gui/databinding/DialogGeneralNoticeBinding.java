/*
 * Binds the dialog_general_notice layout, whose root is a FrameLayout holding the notice and title
 * text views and a titleArea LinearLayout. Each inflate overload inflates the layout and then
 * delegates to bind, which is also the only way to get an instance.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class DialogGeneralNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notice;

  @NonNull
  public final TextView title;

  /**
   * Exposed as a LinearLayout, so the view under title_area must be one.
   */
  @NonNull
  public final LinearLayout titleArea;

  private DialogGeneralNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView notice,
      @NonNull TextView title, @NonNull LinearLayout titleArea) {
    this.rootView = rootView;
    this.notice = notice;
    this.title = title;
    this.titleArea = titleArea;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGeneralNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGeneralNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_general_notice, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the return value the layout root; a true flag with a null
      // parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGeneralNoticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // notice is checked first, then title, then title_area; a missing title leaves id at
    // R.id.title and skips the title_area lookup.
    missingId: {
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

      id = R.id.title_area;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      // Casts the root to FrameLayout, which throws ClassCastException for any other root type.
      return new DialogGeneralNoticeBinding((FrameLayout) rootView, notice, title, titleArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
