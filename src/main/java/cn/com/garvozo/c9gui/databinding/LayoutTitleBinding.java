/*
 * Binds the title bar layout, a FrameLayout root with nine children: four ImageViews, four
 * LinearLayouts and a TextView. Each inflate path ends in bind, which resolves the children by ID
 * in the declared order. It calls the private constructor only when all nine are present. The
 * first absent child stops the search and is reported by resource name in a NullPointerException.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * {@link ViewBinding} for {@code layout_title.xml} layout resource file.
 */
public final class LayoutTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconBattery;

  @NonNull
  public final ImageView iconBatteryStatus;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final LinearLayout llBack2;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments must arrive in the same order as the fields; several share a type, so swapping two
   * ImageViews or two LinearLayouts would still compile but bind the wrong views.
   */
  private LayoutTitleBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconBattery,
      @NonNull ImageView iconBatteryStatus, @NonNull ImageView ivBack, @NonNull ImageView ivHome,
      @NonNull LinearLayout llBack2, @NonNull LinearLayout llBattery, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBattery = iconBattery;
    this.iconBatteryStatus = iconBatteryStatus;
    this.ivBack = ivBack;
    this.ivHome = ivHome;
    this.llBack2 = llBack2;
    this.llBattery = llBattery;
    this.llHome = llHome;
    this.llView = llView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes this return the layout root; inflating with true would
    // return parent instead, which bind would then try to cast to FrameLayout.
    View root = inflater.inflate(R.layout.layout_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the failing view; for
    // example, if ll_battery is absent, five lookups succeed, the sixth breaks, and the views
    // already found are discarded.
    missingId: {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ll_back2;
      LinearLayout llBack2 = rootView.findViewById(id);
      if (llBack2 == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutTitleBinding((FrameLayout) rootView, iconBattery, iconBatteryStatus, ivBack,
          ivHome, llBack2, llBattery, llHome, llView, tvTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
