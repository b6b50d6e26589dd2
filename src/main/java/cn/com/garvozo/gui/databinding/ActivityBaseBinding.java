/*
 * Binds the activity_base layout. Its LinearLayout root also serves as rootContainer and holds a
 * FrameLayout container, two battery image views inside a battery row, and an included title bar
 * wrapped in its own TitleBarVilinBinding. inflate turns the layout into views and passes the root
 * to bind. bind looks up each child by ID and stops with a NullPointerException naming the first
 * absent one.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iconBattery;

  @NonNull
  public final ImageView iconBatteryStatus;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout rootContainer;

  /**
   * A nested binding rather than a view: bind finds the included view by R.id.title and builds
   * this from it. Any exception thrown by TitleBarVilinBinding.bind therefore propagates out of
   * this class's bind.
   */
  @NonNull
  public final TitleBarVilinBinding title;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView iconBattery, @NonNull ImageView iconBatteryStatus,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout rootContainer,
      @NonNull TitleBarVilinBinding title) {
    this.rootView = rootView;
    this.container = container;
    this.iconBattery = iconBattery;
    this.iconBatteryStatus = iconBatteryStatus;
    this.llBattery = llBattery;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_battery;
      ImageView iconBattery = rootView.findViewById(id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.icon_battery_status;
      ImageView iconBatteryStatus = rootView.findViewById(id);
      if (iconBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      // The root is reused as rootContainer without a lookup, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.title;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only once the title view exists. A missing title is reported by this class under
      // R.id.title and is never passed on as null.
      TitleBarVilinBinding binding_title = TitleBarVilinBinding.bind(title);

      return new ActivityBaseBinding((LinearLayout) rootView, container, iconBattery,
          iconBatteryStatus, llBattery, rootContainer, binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
