/*
 * Binds a RelativeLayout-rooted tree from R.layout.guide_interface_deterface_activity to typed
 * references for fourteen child views. These are two ScaleLayouts, seven ImageViews, a
 * LinearLayout and four TextViews. The inflate overloads build the tree and call bind on its root.
 * bind looks up each id in a fixed order and either returns a binding with every field non-null or
 * throws at the first id it cannot find. The fields are public and final, so callers use them
 * directly, and each binding stays tied to the view objects it was built from.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class GuideInterfaceDeterfaceActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrower RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ImageView ivDviIn;

  @NonNull
  public final ImageView ivHdmiIn;

  @NonNull
  public final ImageView ivHdmiOut;

  @NonNull
  public final ImageView ivLineIn;

  @NonNull
  public final ImageView ivMicIn;

  @NonNull
  public final ImageView ivNet;

  @NonNull
  public final ImageView ivUsb2In;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvInterfaceTest;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only after bind has found all fourteen child views.
   */
  private GuideInterfaceDeterfaceActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull ImageView ivDviIn, @NonNull ImageView ivHdmiIn, @NonNull ImageView ivHdmiOut,
      @NonNull ImageView ivLineIn, @NonNull ImageView ivMicIn, @NonNull ImageView ivNet,
      @NonNull ImageView ivUsb2In, @NonNull LinearLayout llTips, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvInterfaceTest, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
    this.btnConfirm = btnConfirm;
    this.ivDviIn = ivDviIn;
    this.ivHdmiIn = ivHdmiIn;
    this.ivHdmiOut = ivHdmiOut;
    this.ivLineIn = ivLineIn;
    this.ivMicIn = ivMicIn;
    this.ivNet = ivNet;
    this.ivUsb2In = ivUsb2In;
    this.llTips = llTips;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvInterfaceTest = tvInterfaceTest;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideInterfaceDeterfaceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideInterfaceDeterfaceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. attachToRoot is false so inflate returns the
    // new root, which bind must receive, rather than the parent.
    View root = inflater.inflate(R.layout.guide_interface_deterface_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideInterfaceDeterfaceActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; on the first missing one, break out with its id.
    int id;
    missingId: {
      id = R.id.btn_back_previous;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A matching id on a view of another class throws ClassCastException instead of taking
      // the missing-view path.
      ScaleLayout btnBackPrevious = rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // All seven ImageView lookups follow one pattern, and each must succeed before the next is
      // tried.
      id = R.id.iv_dvi_in;
      ImageView ivDviIn = rootView.findViewById(id);
      if (ivDviIn == null) {
        break missingId;
      }

      id = R.id.iv_hdmi_in;
      ImageView ivHdmiIn = rootView.findViewById(id);
      if (ivHdmiIn == null) {
        break missingId;
      }

      id = R.id.iv_hdmi_out;
      ImageView ivHdmiOut = rootView.findViewById(id);
      if (ivHdmiOut == null) {
        break missingId;
      }

      id = R.id.iv_line_in;
      ImageView ivLineIn = rootView.findViewById(id);
      if (ivLineIn == null) {
        break missingId;
      }

      id = R.id.iv_mic_in;
      ImageView ivMicIn = rootView.findViewById(id);
      if (ivMicIn == null) {
        break missingId;
      }

      id = R.id.iv_net;
      ImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.iv_usb2_in;
      ImageView ivUsb2In = rootView.findViewById(id);
      if (ivUsb2In == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The id resource is tv_content_2 while the field is tvContent2; bind is the only place
      // where the two are tied together.
      id = R.id.tv_content_2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_interface_test;
      TextView tvInterfaceTest = rootView.findViewById(id);
      if (tvInterfaceTest == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; with any other root type this
      // throws after every child lookup has passed.
      return new GuideInterfaceDeterfaceActivityBinding((RelativeLayout) rootView, btnBackPrevious,
          btnConfirm, ivDviIn, ivHdmiIn, ivHdmiOut, ivLineIn, ivMicIn, ivNet, ivUsb2In, llTips,
          tvContent, tvContent2, tvInterfaceTest, tvTitle);
    }
    // Only the first absent id is reported, because the checks stop at the first break. With both
    // iv_hdmi_out and ll_tips missing, id is R.id.iv_hdmi_out here and the message names only that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
