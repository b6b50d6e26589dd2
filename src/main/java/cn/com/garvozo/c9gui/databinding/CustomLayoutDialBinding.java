/*
 * Binds the custom_layout_dial layout, holding its root LinearLayout plus fourteen child
 * containers: thirteen LinearLayouts and one RelativeLayout. Callers reach it through inflate,
 * optionally attaching the result to a parent, or through bind on an existing tree. The private
 * constructor is called only from bind, after every lookup has succeeded, so no field is null. All
 * fields are final, so a binding describes one view tree for its whole life, and a new tree needs
 * a new bind call.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class CustomLayoutDialBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, which the ViewBinding interface requires; the
   * typed LinearLayout return type saves callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll0;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final LinearLayout ll6;

  @NonNull
  public final LinearLayout ll7;

  @NonNull
  public final LinearLayout ll8;

  @NonNull
  public final LinearLayout ll9;

  @NonNull
  public final LinearLayout llPoint;

  @NonNull
  public final LinearLayout llSta1;

  @NonNull
  public final LinearLayout llStar;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Argument order must match the order in which bind passes them. Every parameter except rl1 is a
   * LinearLayout, so swapping two of them would still compile but would point fields at the wrong
   * views.
   */
  private CustomLayoutDialBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll0,
      @NonNull LinearLayout ll1, @NonNull LinearLayout ll2, @NonNull LinearLayout ll3,
      @NonNull LinearLayout ll4, @NonNull LinearLayout ll5, @NonNull LinearLayout ll6,
      @NonNull LinearLayout ll7, @NonNull LinearLayout ll8, @NonNull LinearLayout ll9,
      @NonNull LinearLayout llPoint, @NonNull LinearLayout llSta1, @NonNull LinearLayout llStar,
      @NonNull RelativeLayout rl1) {
    this.rootView = rootView;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llPoint = llPoint;
    this.llSta1 = llSta1;
    this.llStar = llStar;
    this.rl1 = rl1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutDialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutDialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent together with false lets the inflater use the parent's layout parameters
    // for the root without adding it. addView below does the adding, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_layout_dial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutDialBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Fourteen lookups run in declaration order and stop at the first null, so a layout missing
      // both ll_3 and rl_1 reports only ll_3.
      LinearLayout ll0 = rootView.findViewById(R.id.ll_0);
      if (ll0 == null) {
        id = R.id.ll_0;
        break missingId;
      }
      LinearLayout ll1 = rootView.findViewById(R.id.ll_1);
      if (ll1 == null) {
        id = R.id.ll_1;
        break missingId;
      }
      LinearLayout ll2 = rootView.findViewById(R.id.ll_2);
      if (ll2 == null) {
        id = R.id.ll_2;
        break missingId;
      }
      LinearLayout ll3 = rootView.findViewById(R.id.ll_3);
      if (ll3 == null) {
        id = R.id.ll_3;
        break missingId;
      }
      LinearLayout ll4 = rootView.findViewById(R.id.ll_4);
      if (ll4 == null) {
        id = R.id.ll_4;
        break missingId;
      }
      LinearLayout ll5 = rootView.findViewById(R.id.ll_5);
      if (ll5 == null) {
        id = R.id.ll_5;
        break missingId;
      }
      LinearLayout ll6 = rootView.findViewById(R.id.ll_6);
      if (ll6 == null) {
        id = R.id.ll_6;
        break missingId;
      }
      LinearLayout ll7 = rootView.findViewById(R.id.ll_7);
      if (ll7 == null) {
        id = R.id.ll_7;
        break missingId;
      }
      LinearLayout ll8 = rootView.findViewById(R.id.ll_8);
      if (ll8 == null) {
        id = R.id.ll_8;
        break missingId;
      }
      LinearLayout ll9 = rootView.findViewById(R.id.ll_9);
      if (ll9 == null) {
        id = R.id.ll_9;
        break missingId;
      }
      LinearLayout llPoint = rootView.findViewById(R.id.ll_point);
      if (llPoint == null) {
        id = R.id.ll_point;
        break missingId;
      }
      LinearLayout llSta1 = rootView.findViewById(R.id.ll_sta1);
      if (llSta1 == null) {
        id = R.id.ll_sta1;
        break missingId;
      }
      LinearLayout llStar = rootView.findViewById(R.id.ll_star);
      if (llStar == null) {
        id = R.id.ll_star;
        break missingId;
      }
      RelativeLayout rl1 = rootView.findViewById(R.id.rl_1);
      if (rl1 == null) {
        id = R.id.rl_1;
        break missingId;
      }
      // Reached only when all fourteen views were found; the cast needs the root view to be a
      // LinearLayout, otherwise it throws ClassCastException.
      return new CustomLayoutDialBinding((LinearLayout) rootView, ll0, ll1, ll2, ll3, ll4, ll5, ll6,
          ll7, ll8, ll9, llPoint, llSta1, llStar, rl1);
    }
    // This line is reached only through a break, so id holds the id of the missing view.
    // getResourceName then gives a readable name such as cn.com.garvozo.c9gui:id/ll_sta1 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
