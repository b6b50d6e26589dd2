/*
 * Binds static_widget_press_back_notify: a LinearLayout root with two text views, tv_exit and
 * tv_press. inflate creates the views and calls bind, which finds tv_exit then tv_press and throws
 * naming the first missing one, so an instance never holds a null field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class StaticWidgetPressBackNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPress;

  private StaticWidgetPressBackNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExit, @NonNull TextView tvPress) {
    this.rootView = rootView;
    this.tvExit = tvExit;
    this.tvPress = tvPress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaticWidgetPressBackNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StaticWidgetPressBackNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false gives the root parent's layout params while returning the root
    // itself for bind.
    View root = inflater.inflate(R.layout.static_widget_press_back_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaticWidgetPressBackNotifyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // Reached only once tv_exit is found; from here a failure leaves id at R.id.tv_press for the
      // message.
      id = R.id.tv_press;
      TextView tvPress = ViewBindings.findChildViewById(rootView, id);
      if (tvPress == null) {
        break missingId;
      }

      return new StaticWidgetPressBackNotifyBinding((LinearLayout) rootView, tvExit, tvPress);
    }
    // getResourceName turns the failing ID into its readable resource name; if tv_exit was
    // missing, tv_press was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
