/*
 * Holds typed references to the views of the title_bar_vilin layout, whose root is a
 * RelativeLayout, so callers can reach each icon, container and status text without repeated
 * lookups. Both inflate overloads create the layout and hand its root to bind. bind looks up each
 * child by ID in a fixed order and passes the results to the private constructor. Callers can also
 * call bind directly on a view tree inflated elsewhere. All references are final and set once, and
 * bind throws rather than return a partly filled binding when any required view is absent.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.ZNTextView;

public final class TitleBarVilinBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; getRoot returns it, and the title field
   * refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAudioInput;

  @NonNull
  public final ImageView ivAudioOutput;

  @NonNull
  public final ImageView ivAutoAnswer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivControlFar;

  @NonNull
  public final ImageView ivControlFlow;

  @NonNull
  public final ImageView ivControlRecord;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final ImageView ivH323Status;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivIpv4Status;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivRegisterCloudVideoStatus;

  @NonNull
  public final ImageView ivRegisterStatus;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivUsb;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llH323Status;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llRegisterCloudVideoStatus;

  @NonNull
  public final LinearLayout llRegisterStatus;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llTitleBar;

  @NonNull
  public final LinearLayout llView0;

  @NonNull
  public final LinearLayout llView1;

  @NonNull
  public final LinearLayout llView2;

  @NonNull
  public final LinearLayout llView3;

  @NonNull
  public final RelativeLayout rlParent;

  /**
   * Not found by ID: bind sets it to the root view, so it is always the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout title;

  /**
   * Declared as MarqueeTextView, so the view under tv_h323_status must be that class or a
   * subclass; bind casts findViewById's result on assignment, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvH323Status;

  /**
   * Same typing rule with ZNTextView: the view under tv_ipv4 must be of that class for bind to
   * succeed.
   */
  @NonNull
  public final ZNTextView tvIpv4;

  @NonNull
  public final MarqueeTextView tvRegisterCloudVideoStatus;

  @NonNull
  public final MarqueeTextView tvRegisterStatus;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null; it
   * only stores the references.
   */
  private TitleBarVilinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAudioInput,
      @NonNull ImageView ivAudioOutput, @NonNull ImageView ivAutoAnswer, @NonNull ImageView ivBack,
      @NonNull ImageView ivControlFar, @NonNull ImageView ivControlFlow,
      @NonNull ImageView ivControlRecord, @NonNull ImageView ivExit, @NonNull ImageView ivH323Status,
      @NonNull ImageView ivHome, @NonNull ImageView ivIpv4Status, @NonNull ImageView ivMenu,
      @NonNull ImageView ivRegisterCloudVideoStatus, @NonNull ImageView ivRegisterStatus,
      @NonNull ImageView ivSettings, @NonNull ImageView ivUsb, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llExit, @NonNull LinearLayout llH323Status, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llIp, @NonNull LinearLayout llMenu,
      @NonNull LinearLayout llRegisterCloudVideoStatus, @NonNull LinearLayout llRegisterStatus,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llTitleBar,
      @NonNull LinearLayout llView0, @NonNull LinearLayout llView1, @NonNull LinearLayout llView2,
      @NonNull LinearLayout llView3, @NonNull RelativeLayout rlParent,
      @NonNull RelativeLayout title, @NonNull MarqueeTextView tvH323Status,
      @NonNull ZNTextView tvIpv4, @NonNull MarqueeTextView tvRegisterCloudVideoStatus,
      @NonNull MarqueeTextView tvRegisterStatus) {
    this.rootView = rootView;
    this.ivAudioInput = ivAudioInput;
    this.ivAudioOutput = ivAudioOutput;
    this.ivAutoAnswer = ivAutoAnswer;
    this.ivBack = ivBack;
    this.ivControlFar = ivControlFar;
    this.ivControlFlow = ivControlFlow;
    this.ivControlRecord = ivControlRecord;
    this.ivExit = ivExit;
    this.ivH323Status = ivH323Status;
    this.ivHome = ivHome;
    this.ivIpv4Status = ivIpv4Status;
    this.ivMenu = ivMenu;
    this.ivRegisterCloudVideoStatus = ivRegisterCloudVideoStatus;
    this.ivRegisterStatus = ivRegisterStatus;
    this.ivSettings = ivSettings;
    this.ivUsb = ivUsb;
    this.llBack = llBack;
    this.llExit = llExit;
    this.llH323Status = llH323Status;
    this.llHome = llHome;
    this.llIp = llIp;
    this.llMenu = llMenu;
    this.llRegisterCloudVideoStatus = llRegisterCloudVideoStatus;
    this.llRegisterStatus = llRegisterStatus;
    this.llSettings = llSettings;
    this.llTitleBar = llTitleBar;
    this.llView0 = llView0;
    this.llView1 = llView1;
    this.llView2 = llView2;
    this.llView3 = llView3;
    this.rlParent = rlParent;
    this.title = title;
    this.tvH323Status = tvH323Status;
    this.tvIpv4 = tvIpv4;
    this.tvRegisterCloudVideoStatus = tvRegisterCloudVideoStatus;
    this.tvRegisterStatus = tvRegisterStatus;
  }

  /**
   * The outermost view to place on screen, for example with setContentView or by adding it to a
   * container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the result is not added to any view.
   */
  @NonNull
  public static TitleBarVilinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarVilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still lets it build
    // LayoutParams of the parent's type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.title_bar_vilin, parent, false);
    // Attaching happens here, before bind, so when a required view is missing the exception is
    // thrown after the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every child by ID below rootView and returns a binding only if none is missing.
   * Example: if only iv_back is missing, the lookups for iv_audio_input, iv_audio_output and
   * iv_auto_answer succeed. id then becomes R.id.iv_back, the break skips every later lookup, and
   * the exception names iv_back.
   */
  @NonNull
  public static TitleBarVilinBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last value, the ID of the lookup that failed,
    // survives the break and can be reported.
    int id;
    // Labeled block used as a forward jump: any break leaves it and lands on the error path, while
    // success leaves only through the return at its end.
    missingId: {
      id = R.id.iv_audio_input;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so if an ID occurs more than once, only the first view found is bound.
      ImageView ivAudioInput = rootView.findViewById(id);
      if (ivAudioInput == null) {
        break missingId;
      }

      id = R.id.iv_audio_output;
      ImageView ivAudioOutput = rootView.findViewById(id);
      if (ivAudioOutput == null) {
        break missingId;
      }

      id = R.id.iv_auto_answer;
      ImageView ivAutoAnswer = rootView.findViewById(id);
      if (ivAutoAnswer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_control_far;
      ImageView ivControlFar = rootView.findViewById(id);
      if (ivControlFar == null) {
        break missingId;
      }

      id = R.id.iv_control_flow;
      ImageView ivControlFlow = rootView.findViewById(id);
      if (ivControlFlow == null) {
        break missingId;
      }

      id = R.id.iv_control_record;
      ImageView ivControlRecord = rootView.findViewById(id);
      if (ivControlRecord == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      ImageView ivExit = rootView.findViewById(id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.iv_h323_status;
      ImageView ivH323Status = rootView.findViewById(id);
      if (ivH323Status == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_ipv4_status;
      ImageView ivIpv4Status = rootView.findViewById(id);
      if (ivIpv4Status == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_register_cloud_video_status;
      ImageView ivRegisterCloudVideoStatus = rootView.findViewById(id);
      if (ivRegisterCloudVideoStatus == null) {
        break missingId;
      }

      id = R.id.iv_register_status;
      ImageView ivRegisterStatus = rootView.findViewById(id);
      if (ivRegisterStatus == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_usb;
      ImageView ivUsb = rootView.findViewById(id);
      if (ivUsb == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_exit;
      LinearLayout llExit = rootView.findViewById(id);
      if (llExit == null) {
        break missingId;
      }

      id = R.id.ll_h323_status;
      LinearLayout llH323Status = rootView.findViewById(id);
      if (llH323Status == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = rootView.findViewById(id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_ip;
      LinearLayout llIp = rootView.findViewById(id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_register_cloud_video_status;
      LinearLayout llRegisterCloudVideoStatus = rootView.findViewById(id);
      if (llRegisterCloudVideoStatus == null) {
        break missingId;
      }

      id = R.id.ll_register_status;
      LinearLayout llRegisterStatus = rootView.findViewById(id);
      if (llRegisterStatus == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = rootView.findViewById(id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_view0;
      LinearLayout llView0 = rootView.findViewById(id);
      if (llView0 == null) {
        break missingId;
      }

      id = R.id.ll_view1;
      LinearLayout llView1 = rootView.findViewById(id);
      if (llView1 == null) {
        break missingId;
      }

      id = R.id.ll_view2;
      LinearLayout llView2 = rootView.findViewById(id);
      if (llView2 == null) {
        break missingId;
      }

      id = R.id.ll_view3;
      LinearLayout llView3 = rootView.findViewById(id);
      if (llView3 == null) {
        break missingId;
      }

      id = R.id.rl_parent;
      RelativeLayout rlParent = rootView.findViewById(id);
      if (rlParent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so title can never be reported missing; a root
      // that is not a RelativeLayout throws ClassCastException here instead.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.tv_h323_status;
      // The text views are checked last, after all images and layouts, so when several IDs are
      // absent the message names the earliest one in this sequence.
      MarqueeTextView tvH323Status = rootView.findViewById(id);
      if (tvH323Status == null) {
        break missingId;
      }

      id = R.id.tv_ipv4;
      ZNTextView tvIpv4 = rootView.findViewById(id);
      if (tvIpv4 == null) {
        break missingId;
      }

      id = R.id.tv_register_cloud_video_status;
      MarqueeTextView tvRegisterCloudVideoStatus = rootView.findViewById(id);
      if (tvRegisterCloudVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_register_status;
      MarqueeTextView tvRegisterStatus = rootView.findViewById(id);
      if (tvRegisterStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets every field be
      // non-null. The argument order must match the constructor's parameter list, because many
      // arguments share a type and a swap would still compile.
      return new TitleBarVilinBinding((RelativeLayout) rootView, ivAudioInput, ivAudioOutput,
          ivAutoAnswer, ivBack, ivControlFar, ivControlFlow, ivControlRecord, ivExit,
          ivH323Status, ivHome, ivIpv4Status, ivMenu, ivRegisterCloudVideoStatus, ivRegisterStatus,
          ivSettings, ivUsb, llBack, llExit, llH323Status, llHome, llIp, llMenu,
          llRegisterCloudVideoStatus, llRegisterStatus, llSettings, llTitleBar, llView0, llView1,
          llView2, llView3, rlParent, title, tvH323Status, tvIpv4, tvRegisterCloudVideoStatus,
          tvRegisterStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as the app
    // package followed by :id/iv_back. It throws Resources.NotFoundException for an ID that has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means callers never receive a binding
    // with an unset view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
