/*
 * Binds the title_bar layout, whose RelativeLayout root carries eleven ImageViews, eight
 * LinearLayouts, three MarqueeTextViews and one ZNTextView. It also exposes the root a second time
 * as title. Both inflate overloads build the tree and pass it to bind. bind runs twenty-three id
 * lookups in field order and stops at the first one that finds nothing. Only when all succeed does
 * it call the private constructor, so a binding never exists with a null field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Instances come only from bind, since the constructor is private and both inflate overloads route
 * through bind.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and non-null once built, because bind refuses to construct
   * the binding when any lookup returns null.
   */
  @NonNull
  public final ImageView ivAudioInput;

  @NonNull
  public final ImageView ivAudioOutput;

  @NonNull
  public final ImageView ivAutoAnswer;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivH323Status;

  @NonNull
  public final ImageView ivIpv4Net2Status;

  @NonNull
  public final ImageView ivIpv4Status;

  @NonNull
  public final ImageView ivRegisterCloudVideoStatus;

  @NonNull
  public final ImageView ivRegisterStatus;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivUsb;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llH323Status;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llRegisterCloudVideoStatus;

  @NonNull
  public final LinearLayout llRegisterStatus;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llView;

  /**
   * The same object as rootView and getRoot: bind assigns it from a cast of the root, so no title
   * id is ever searched.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * findChildViewById returns a generic type, so a view that has the right id but another class
   * throws ClassCastException at the assignment in bind rather than returning null.
   */
  @NonNull
  public final MarqueeTextView tvH323Status;

  @NonNull
  public final ZNTextView tvIpv4;

  @NonNull
  public final MarqueeTextView tvRegisterCloudVideoStatus;

  @NonNull
  public final MarqueeTextView tvRegisterStatus;

  /**
   * Takes the root first, then the children and title in field order. Its only caller, bind,
   * passes the root twice: as rootView and as title.
   */
  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudioInput,
      @NonNull ImageView ivAudioOutput, @NonNull ImageView ivAutoAnswer, @NonNull ImageView ivExit,
      @NonNull ImageView ivH323Status, @NonNull ImageView ivIpv4Net2Status,
      @NonNull ImageView ivIpv4Status, @NonNull ImageView ivRegisterCloudVideoStatus,
      @NonNull ImageView ivRegisterStatus, @NonNull ImageView ivSettings, @NonNull ImageView ivUsb,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llH323Status, @NonNull LinearLayout llIp,
      @NonNull LinearLayout llRegisterCloudVideoStatus, @NonNull LinearLayout llRegisterStatus,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llTitleBar,
      @NonNull LinearLayout llView, @NonNull RelativeLayout title,
      @NonNull MarqueeTextView tvH323Status, @NonNull ZNTextView tvIpv4,
      @NonNull MarqueeTextView tvRegisterCloudVideoStatus,
      @NonNull MarqueeTextView tvRegisterStatus) {
    this.rootView = rootView;
    this.ivAudioInput = ivAudioInput;
    this.ivAudioOutput = ivAudioOutput;
    this.ivAutoAnswer = ivAutoAnswer;
    this.ivExit = ivExit;
    this.ivH323Status = ivH323Status;
    this.ivIpv4Net2Status = ivIpv4Net2Status;
    this.ivIpv4Status = ivIpv4Status;
    this.ivRegisterCloudVideoStatus = ivRegisterCloudVideoStatus;
    this.ivRegisterStatus = ivRegisterStatus;
    this.ivSettings = ivSettings;
    this.ivUsb = ivUsb;
    this.llExit = llExit;
    this.llH323Status = llH323Status;
    this.llIp = llIp;
    this.llRegisterCloudVideoStatus = llRegisterCloudVideoStatus;
    this.llRegisterStatus = llRegisterStatus;
    this.llSettings = llSettings;
    this.llTitleBar = llTitleBar;
    this.llView = llView;
    this.title = title;
    this.tvH323Status = tvH323Status;
    this.tvIpv4 = tvIpv4;
    this.tvRegisterCloudVideoStatus = tvRegisterCloudVideoStatus;
    this.tvRegisterStatus = tvRegisterStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the interface's View return type to RelativeLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the view comes back detached and no container
    // provides LayoutParams for its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation, and the separate addView step
    // attaches the view. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id always holds the lookup in progress. For example, if iv_usb is absent, the first ten
    // image lookups succeed and id holds R.id.iv_usb. The break then skips the remaining twelve
    // ll_ and tv_ lookups, and the message names iv_usb.
    missingId: {
      id = R.id.iv_audio_input;
      ImageView ivAudioInput = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioInput == null) {
        break missingId;
      }

      id = R.id.iv_audio_output;
      ImageView ivAudioOutput = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOutput == null) {
        break missingId;
      }

      id = R.id.iv_auto_answer;
      ImageView ivAutoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoAnswer == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_h323_status;
      ImageView ivH323Status = ViewBindings.findChildViewById(rootView, id);
      if (ivH323Status == null) {
        break missingId;
      }

      id = R.id.iv_ipv4_net2_status;
      ImageView ivIpv4Net2Status = ViewBindings.findChildViewById(rootView, id);
      if (ivIpv4Net2Status == null) {
        break missingId;
      }

      id = R.id.iv_ipv4_status;
      ImageView ivIpv4Status = ViewBindings.findChildViewById(rootView, id);
      if (ivIpv4Status == null) {
        break missingId;
      }

      id = R.id.iv_register_cloud_video_status;
      ImageView ivRegisterCloudVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterCloudVideoStatus == null) {
        break missingId;
      }

      id = R.id.iv_register_status;
      ImageView ivRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivRegisterStatus == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_usb;
      ImageView ivUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = ViewBindings.findChildViewById(rootView, id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_h323_status;
      LinearLayout llH323Status = ViewBindings.findChildViewById(rootView, id);
      if (llH323Status == null) {
        break missingId;
      }

      id = R.id.ll_ip;
      LinearLayout llIp = ViewBindings.findChildViewById(rootView, id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.ll_register_cloud_video_status;
      LinearLayout llRegisterCloudVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterCloudVideoStatus == null) {
        break missingId;
      }

      id = R.id.ll_register_status;
      LinearLayout llRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (llRegisterStatus == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after every ll_ lookup has passed. A view missing earlier is
      // reported by id first.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.tv_h323_status;
      MarqueeTextView tvH323Status = ViewBindings.findChildViewById(rootView, id);
      if (tvH323Status == null) {
        break missingId;
      }

      id = R.id.tv_ipv4;
      ZNTextView tvIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tv_register_cloud_video_status;
      MarqueeTextView tvRegisterCloudVideoStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterCloudVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_register_status;
      MarqueeTextView tvRegisterStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterStatus == null) {
        break missingId;
      }

      // The cast for rootView yields the same object already held in title.
      return new TitleBarBinding((RelativeLayout) rootView, ivAudioInput, ivAudioOutput, ivAutoAnswer, ivExit, ivH323Status, ivIpv4Net2Status, ivIpv4Status, ivRegisterCloudVideoStatus, ivRegisterStatus, ivSettings, ivUsb, llExit, llH323Status, llIp, llRegisterCloudVideoStatus, llRegisterStatus, llSettings, llTitleBar, llView, title, tvH323Status, tvIpv4, tvRegisterCloudVideoStatus, tvRegisterStatus);
    }
    // getResourceName returns the full package:type/entry name. If the id is not a known resource,
    // it throws Resources.NotFoundException instead of building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
