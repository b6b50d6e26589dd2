/*
 * Wraps one inflated settings-screen layout and exposes its child views as typed, non-null fields,
 * so callers reach each widget without doing their own lookups. Control starts either in an
 * inflate overload, which builds the view tree from R.layout.activity_settings_test and hands its
 * root to bind, or directly in bind for a tree that already exists. bind looks up every required
 * child by its resource id, stops at the first one that is absent and throws with that id's name,
 * and otherwise passes all the views to the private constructor in one call. The resulting object
 * holds no state beyond these references and has no methods that change them.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ScaleLayoutLayout;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Every field is final and set once in the constructor. The only caller of that constructor is
 * bind, which calls it only after every lookup has succeeded, so any instance a caller receives
 * has all of its view fields filled.
 */
public final class ActivitySettingsTestBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and returned through getRoot. bind obtains it by
   * casting the view it was given, so the layout's root element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image views come from ids of the form iv_*, and their order here matches both the
   * constructor parameters and the checks in bind.
   */
  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivConfControl;

  @NonNull
  public final ImageView ivGateway;

  @NonNull
  public final ImageView ivGateway2Gk;

  @NonNull
  public final ImageView ivGateway2Sbc;

  @NonNull
  public final ImageView ivGk;

  @NonNull
  public final ImageView ivH323;

  @NonNull
  public final ImageView ivHdmiIn;

  @NonNull
  public final ImageView ivHdmiIn2;

  @NonNull
  public final ImageView ivHdmiOut1;

  @NonNull
  public final ImageView ivHdmiOut2;

  @NonNull
  public final ImageView ivLineOut;

  @NonNull
  public final ImageView ivMic1;

  @NonNull
  public final ImageView ivSbc;

  @NonNull
  public final ImageView ivSip;

  @NonNull
  public final ImageView ivTerminal;

  @NonNull
  public final ImageView ivTerminal2Gateway;

  @NonNull
  public final ImageView ivUsb2;

  @NonNull
  public final ImageView ivUsb3;

  /**
   * The LinearLayout fields come from ids named ll_*. Each is declared as a LinearLayout, so the
   * view found under that id has to be one, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llCameraExt;

  @NonNull
  public final LinearLayout llClode;

  @NonNull
  public final LinearLayout llConfControl;

  @NonNull
  public final LinearLayout llH323;

  @NonNull
  public final LinearLayout llHdmi1Out1;

  @NonNull
  public final LinearLayout llHdmi1Out2;

  @NonNull
  public final LinearLayout llHdmiIn;

  @NonNull
  public final LinearLayout llHdmiIn2;

  @NonNull
  public final LinearLayout llLineIn;

  @NonNull
  public final LinearLayout llLineOut;

  /**
   * Unlike its ll_* neighbours, this field is typed ScaleLayoutLayout, so the view under
   * ll_network_quality in the layout must be of that class.
   */
  @NonNull
  public final ScaleLayoutLayout llNetworkQuality;

  @NonNull
  public final LinearLayout llSip;

  @NonNull
  public final LinearLayout llUsb3;

  /**
   * Most text fields are typed ZNTextView. The exceptions are tvGk and tvSbc below, which are
   * declared as plain TextView, so code reading them cannot call anything specific to ZNTextView
   * without a cast.
   */
  @NonNull
  public final ZNTextView tvAccount;

  @NonNull
  public final ZNTextView tvCloud;

  @NonNull
  public final ZNTextView tvConfControl;

  @NonNull
  public final ZNTextView tvExternalDevice;

  @NonNull
  public final ZNTextView tvGateway;

  @NonNull
  public final TextView tvGk;

  @NonNull
  public final ZNTextView tvH323;

  @NonNull
  public final ZNTextView tvHdmiIn;

  @NonNull
  public final ZNTextView tvHdmiIn2;

  @NonNull
  public final ZNTextView tvHdmiOut1;

  @NonNull
  public final ZNTextView tvHdmiOut2;

  @NonNull
  public final ZNTextView tvLineOut;

  @NonNull
  public final ZNTextView tvLostRcv;

  @NonNull
  public final ZNTextView tvLostSend;

  @NonNull
  public final ZNTextView tvMaxDelay;

  @NonNull
  public final ZNTextView tvMaxJitter;

  @NonNull
  public final ZNTextView tvMic1;

  @NonNull
  public final ZNTextView tvNetwork;

  @NonNull
  public final ZNTextView tvNetworkQuality;

  @NonNull
  public final ZNTextView tvNetworkScore;

  @NonNull
  public final TextView tvSbc;

  @NonNull
  public final ZNTextView tvSip;

  @NonNull
  public final ZNTextView tvTerminal;

  @NonNull
  public final ZNTextView tvTitle;

  @NonNull
  public final ZNTextView tvUsb2;

  @NonNull
  public final ZNTextView tvUsb3;

  /**
   * Typed as plain View, so it gives access only to members that every View has; bind still
   * requires it to be present.
   */
  @NonNull
  public final View viewCenter;

  /**
   * Parameters are positional and many share a type. Swapping two ImageView or ZNTextView
   * arguments, here or at the call in bind, still compiles but wires fields to the wrong widgets,
   * so keep both lists in the same order.
   */
  private ActivitySettingsTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloud,
      @NonNull ImageView ivConfControl, @NonNull ImageView ivGateway,
      @NonNull ImageView ivGateway2Gk, @NonNull ImageView ivGateway2Sbc, @NonNull ImageView ivGk,
      @NonNull ImageView ivH323, @NonNull ImageView ivHdmiIn, @NonNull ImageView ivHdmiIn2,
      @NonNull ImageView ivHdmiOut1, @NonNull ImageView ivHdmiOut2, @NonNull ImageView ivLineOut,
      @NonNull ImageView ivMic1, @NonNull ImageView ivSbc, @NonNull ImageView ivSip,
      @NonNull ImageView ivTerminal, @NonNull ImageView ivTerminal2Gateway,
      @NonNull ImageView ivUsb2, @NonNull ImageView ivUsb3, @NonNull LinearLayout llCameraExt,
      @NonNull LinearLayout llClode, @NonNull LinearLayout llConfControl,
      @NonNull LinearLayout llH323, @NonNull LinearLayout llHdmi1Out1,
      @NonNull LinearLayout llHdmi1Out2, @NonNull LinearLayout llHdmiIn,
      @NonNull LinearLayout llHdmiIn2, @NonNull LinearLayout llLineIn,
      @NonNull LinearLayout llLineOut, @NonNull ScaleLayoutLayout llNetworkQuality,
      @NonNull LinearLayout llSip, @NonNull LinearLayout llUsb3, @NonNull ZNTextView tvAccount,
      @NonNull ZNTextView tvCloud, @NonNull ZNTextView tvConfControl,
      @NonNull ZNTextView tvExternalDevice, @NonNull ZNTextView tvGateway, @NonNull TextView tvGk,
      @NonNull ZNTextView tvH323, @NonNull ZNTextView tvHdmiIn, @NonNull ZNTextView tvHdmiIn2,
      @NonNull ZNTextView tvHdmiOut1, @NonNull ZNTextView tvHdmiOut2,
      @NonNull ZNTextView tvLineOut, @NonNull ZNTextView tvLostRcv, @NonNull ZNTextView tvLostSend,
      @NonNull ZNTextView tvMaxDelay, @NonNull ZNTextView tvMaxJitter,
      @NonNull ZNTextView tvMic1, @NonNull ZNTextView tvNetwork,
      @NonNull ZNTextView tvNetworkQuality, @NonNull ZNTextView tvNetworkScore,
      @NonNull TextView tvSbc, @NonNull ZNTextView tvSip, @NonNull ZNTextView tvTerminal,
      @NonNull ZNTextView tvTitle, @NonNull ZNTextView tvUsb2, @NonNull ZNTextView tvUsb3,
      @NonNull View viewCenter) {
    // Only assignments happen here; no check is repeated, since bind has already rejected any null
    // before calling.
    this.rootView = rootView;
    this.ivCloud = ivCloud;
    this.ivConfControl = ivConfControl;
    this.ivGateway = ivGateway;
    this.ivGateway2Gk = ivGateway2Gk;
    this.ivGateway2Sbc = ivGateway2Sbc;
    this.ivGk = ivGk;
    this.ivH323 = ivH323;
    this.ivHdmiIn = ivHdmiIn;
    this.ivHdmiIn2 = ivHdmiIn2;
    this.ivHdmiOut1 = ivHdmiOut1;
    this.ivHdmiOut2 = ivHdmiOut2;
    this.ivLineOut = ivLineOut;
    this.ivMic1 = ivMic1;
    this.ivSbc = ivSbc;
    this.ivSip = ivSip;
    this.ivTerminal = ivTerminal;
    this.ivTerminal2Gateway = ivTerminal2Gateway;
    this.ivUsb2 = ivUsb2;
    this.ivUsb3 = ivUsb3;
    this.llCameraExt = llCameraExt;
    this.llClode = llClode;
    this.llConfControl = llConfControl;
    this.llH323 = llH323;
    this.llHdmi1Out1 = llHdmi1Out1;
    this.llHdmi1Out2 = llHdmi1Out2;
    this.llHdmiIn = llHdmiIn;
    this.llHdmiIn2 = llHdmiIn2;
    this.llLineIn = llLineIn;
    this.llLineOut = llLineOut;
    this.llNetworkQuality = llNetworkQuality;
    this.llSip = llSip;
    this.llUsb3 = llUsb3;
    this.tvAccount = tvAccount;
    this.tvCloud = tvCloud;
    this.tvConfControl = tvConfControl;
    this.tvExternalDevice = tvExternalDevice;
    this.tvGateway = tvGateway;
    this.tvGk = tvGk;
    this.tvH323 = tvH323;
    this.tvHdmiIn = tvHdmiIn;
    this.tvHdmiIn2 = tvHdmiIn2;
    this.tvHdmiOut1 = tvHdmiOut1;
    this.tvHdmiOut2 = tvHdmiOut2;
    this.tvLineOut = tvLineOut;
    this.tvLostRcv = tvLostRcv;
    this.tvLostSend = tvLostSend;
    this.tvMaxDelay = tvMaxDelay;
    this.tvMaxJitter = tvMaxJitter;
    this.tvMic1 = tvMic1;
    this.tvNetwork = tvNetwork;
    this.tvNetworkQuality = tvNetworkQuality;
    this.tvNetworkScore = tvNetworkScore;
    this.tvSbc = tvSbc;
    this.tvSip = tvSip;
    this.tvTerminal = tvTerminal;
    this.tvTitle = tvTitle;
    this.tvUsb2 = tvUsb2;
    this.tvUsb3 = tvUsb3;
    this.viewCenter = viewCenter;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to LinearLayout, so callers can use
   * LinearLayout members without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and nothing attached. The root then gets no layout
   * parameters from a parent until someone adds it to one.
   */
  @NonNull
  public static ActivitySettingsTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * When it is false, parent may be null and only informs inflation.
   */
  @NonNull
  public static ActivitySettingsTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, matters. LayoutInflater.inflate with
    // attach set returns the parent rather than the new root, and bind would then search and cast
    // the wrong view. Supplying parent still lets the inflater build layout parameters suited to
    // it.
    View root = inflater.inflate(R.layout.activity_settings_test, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout's own top view.
    // This runs before bind, so a missing child is only detected after the view is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns whatever bind produces, so the same missing-view exception can escape from either
    // inflate overload.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on one from inflate. Each required id must
   * resolve under rootView, and rootView itself must be a LinearLayout; otherwise an exception is
   * thrown and no binding is made.
   */
  @NonNull
  public static ActivitySettingsTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with a single
    // break. The success path returns from inside the block and never reaches the throw.
    missingId: {
      // The id is stored in the shared variable before each lookup, so at a break it always names
      // the view that was just not found. A new lookup added without this assignment first would
      // report the previous id instead.
      id = R.id.iv_cloud;
      // findChildViewById is generic and infers its result type from the variable being assigned,
      // so the declared type of each local decides what the found view is cast to.
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_conf_control;
      ImageView ivConfControl = ViewBindings.findChildViewById(rootView, id);
      if (ivConfControl == null) {
        break missingId;
      }

      id = R.id.iv_gateway;
      ImageView ivGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway == null) {
        break missingId;
      }

      id = R.id.iv_gateway_2_gk;
      ImageView ivGateway2Gk = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway2Gk == null) {
        break missingId;
      }

      id = R.id.iv_gateway_2_sbc;
      ImageView ivGateway2Sbc = ViewBindings.findChildViewById(rootView, id);
      if (ivGateway2Sbc == null) {
        break missingId;
      }

      id = R.id.iv_gk;
      ImageView ivGk = ViewBindings.findChildViewById(rootView, id);
      if (ivGk == null) {
        break missingId;
      }

      id = R.id.iv_h323;
      ImageView ivH323 = ViewBindings.findChildViewById(rootView, id);
      if (ivH323 == null) {
        break missingId;
      }

      id = R.id.iv_hdmi_in;
      ImageView ivHdmiIn = ViewBindings.findChildViewById(rootView, id);
      if (ivHdmiIn == null) {
        break missingId;
      }

      id = R.id.iv_hdmi_in2;
      ImageView ivHdmiIn2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHdmiIn2 == null) {
        break missingId;
      }

      id = R.id.iv_hdmi_out_1;
      ImageView ivHdmiOut1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHdmiOut1 == null) {
        break missingId;
      }

      id = R.id.iv_hdmi_out_2;
      ImageView ivHdmiOut2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHdmiOut2 == null) {
        break missingId;
      }

      id = R.id.iv_line_out;
      ImageView ivLineOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLineOut == null) {
        break missingId;
      }

      id = R.id.iv_mic_1;
      ImageView ivMic1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMic1 == null) {
        break missingId;
      }

      id = R.id.iv_sbc;
      ImageView ivSbc = ViewBindings.findChildViewById(rootView, id);
      if (ivSbc == null) {
        break missingId;
      }

      id = R.id.iv_sip;
      ImageView ivSip = ViewBindings.findChildViewById(rootView, id);
      if (ivSip == null) {
        break missingId;
      }

      id = R.id.iv_terminal;
      ImageView ivTerminal = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal == null) {
        break missingId;
      }

      id = R.id.iv_terminal_2_gateway;
      ImageView ivTerminal2Gateway = ViewBindings.findChildViewById(rootView, id);
      if (ivTerminal2Gateway == null) {
        break missingId;
      }

      id = R.id.iv_usb2;
      ImageView ivUsb2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb2 == null) {
        break missingId;
      }

      id = R.id.iv_usb3;
      ImageView ivUsb3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb3 == null) {
        break missingId;
      }

      id = R.id.ll_camera_ext;
      LinearLayout llCameraExt = ViewBindings.findChildViewById(rootView, id);
      if (llCameraExt == null) {
        break missingId;
      }

      id = R.id.ll_clode;
      LinearLayout llClode = ViewBindings.findChildViewById(rootView, id);
      if (llClode == null) {
        break missingId;
      }

      id = R.id.ll_conf_control;
      LinearLayout llConfControl = ViewBindings.findChildViewById(rootView, id);
      if (llConfControl == null) {
        break missingId;
      }

      id = R.id.ll_h323;
      LinearLayout llH323 = ViewBindings.findChildViewById(rootView, id);
      if (llH323 == null) {
        break missingId;
      }

      id = R.id.ll_hdmi1_out_1;
      LinearLayout llHdmi1Out1 = ViewBindings.findChildViewById(rootView, id);
      if (llHdmi1Out1 == null) {
        break missingId;
      }

      id = R.id.ll_hdmi1_out_2;
      LinearLayout llHdmi1Out2 = ViewBindings.findChildViewById(rootView, id);
      if (llHdmi1Out2 == null) {
        break missingId;
      }

      id = R.id.ll_hdmi_in;
      LinearLayout llHdmiIn = ViewBindings.findChildViewById(rootView, id);
      if (llHdmiIn == null) {
        break missingId;
      }

      id = R.id.ll_hdmi_in2;
      LinearLayout llHdmiIn2 = ViewBindings.findChildViewById(rootView, id);
      if (llHdmiIn2 == null) {
        break missingId;
      }

      id = R.id.ll_line_in;
      LinearLayout llLineIn = ViewBindings.findChildViewById(rootView, id);
      if (llLineIn == null) {
        break missingId;
      }

      id = R.id.ll_line_out;
      LinearLayout llLineOut = ViewBindings.findChildViewById(rootView, id);
      if (llLineOut == null) {
        break missingId;
      }

      // The target type ScaleLayoutLayout follows from this local's declaration. A view of another
      // class under this id fails in the cast, not in the null check.
      id = R.id.ll_network_quality;
      ScaleLayoutLayout llNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkQuality == null) {
        break missingId;
      }

      id = R.id.ll_sip;
      LinearLayout llSip = ViewBindings.findChildViewById(rootView, id);
      if (llSip == null) {
        break missingId;
      }

      id = R.id.ll_usb3;
      LinearLayout llUsb3 = ViewBindings.findChildViewById(rootView, id);
      if (llUsb3 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      ZNTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      ZNTextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_conf_control;
      ZNTextView tvConfControl = ViewBindings.findChildViewById(rootView, id);
      if (tvConfControl == null) {
        break missingId;
      }

      id = R.id.tv_external_device;
      ZNTextView tvExternalDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalDevice == null) {
        break missingId;
      }

      id = R.id.tv_gateway;
      ZNTextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      // Declared as TextView rather than ZNTextView, matching the field tvGk; changing one of them
      // without the other breaks the constructor call.
      id = R.id.tv_gk;
      TextView tvGk = ViewBindings.findChildViewById(rootView, id);
      if (tvGk == null) {
        break missingId;
      }

      id = R.id.tv_h323;
      ZNTextView tvH323 = ViewBindings.findChildViewById(rootView, id);
      if (tvH323 == null) {
        break missingId;
      }

      id = R.id.tv_hdmi_in;
      ZNTextView tvHdmiIn = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmiIn == null) {
        break missingId;
      }

      id = R.id.tv_hdmi_in2;
      ZNTextView tvHdmiIn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmiIn2 == null) {
        break missingId;
      }

      id = R.id.tv_hdmi_out_1;
      ZNTextView tvHdmiOut1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmiOut1 == null) {
        break missingId;
      }

      id = R.id.tv_hdmi_out_2;
      ZNTextView tvHdmiOut2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmiOut2 == null) {
        break missingId;
      }

      id = R.id.tv_line_out;
      ZNTextView tvLineOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLineOut == null) {
        break missingId;
      }

      id = R.id.tv_lost_rcv;
      ZNTextView tvLostRcv = ViewBindings.findChildViewById(rootView, id);
      if (tvLostRcv == null) {
        break missingId;
      }

      id = R.id.tv_lost_send;
      ZNTextView tvLostSend = ViewBindings.findChildViewById(rootView, id);
      if (tvLostSend == null) {
        break missingId;
      }

      id = R.id.tv_max_delay;
      ZNTextView tvMaxDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDelay == null) {
        break missingId;
      }

      id = R.id.tv_max_jitter;
      ZNTextView tvMaxJitter = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxJitter == null) {
        break missingId;
      }

      id = R.id.tv_mic_1;
      ZNTextView tvMic1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMic1 == null) {
        break missingId;
      }

      id = R.id.tv_network;
      ZNTextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_network_quality;
      ZNTextView tvNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkQuality == null) {
        break missingId;
      }

      id = R.id.tv_network_score;
      ZNTextView tvNetworkScore = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkScore == null) {
        break missingId;
      }

      // Uses the same TextView typing as tvGk, so this lookup accepts any TextView under tv_sbc.
      id = R.id.tv_sbc;
      TextView tvSbc = ViewBindings.findChildViewById(rootView, id);
      if (tvSbc == null) {
        break missingId;
      }

      id = R.id.tv_sip;
      ZNTextView tvSip = ViewBindings.findChildViewById(rootView, id);
      if (tvSip == null) {
        break missingId;
      }

      id = R.id.tv_terminal;
      ZNTextView tvTerminal = ViewBindings.findChildViewById(rootView, id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZNTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_usb2;
      ZNTextView tvUsb2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsb2 == null) {
        break missingId;
      }

      id = R.id.tv_usb3;
      ZNTextView tvUsb3 = ViewBindings.findChildViewById(rootView, id);
      if (tvUsb3 == null) {
        break missingId;
      }

      // Last check in the chain. Lookups run in the order written, so when several views are
      // missing the reported one is the earliest. For example, if iv_gk and tv_title were both
      // absent, id would hold R.id.iv_gk at the break and tv_title would never be searched.
      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after every child was found. A
      // root of the wrong class therefore surfaces as a ClassCastException rather than as the
      // missing-view error.
      return new ActivitySettingsTestBinding((LinearLayout) rootView, ivCloud, ivConfControl,
          ivGateway, ivGateway2Gk, ivGateway2Sbc, ivGk, ivH323, ivHdmiIn, ivHdmiIn2, ivHdmiOut1,
          ivHdmiOut2, ivLineOut, ivMic1, ivSbc, ivSip, ivTerminal, ivTerminal2Gateway, ivUsb2,
          ivUsb3, llCameraExt, llClode, llConfControl, llH323, llHdmi1Out1, llHdmi1Out2, llHdmiIn,
          llHdmiIn2, llLineIn, llLineOut, llNetworkQuality, llSip, llUsb3, tvAccount, tvCloud,
          tvConfControl, tvExternalDevice, tvGateway, tvGk, tvH323, tvHdmiIn, tvHdmiIn2, tvHdmiOut1,
          tvHdmiOut2, tvLineOut, tvLostRcv, tvLostSend, tvMaxDelay, tvMaxJitter, tvMic1, tvNetwork,
          tvNetworkQuality, tvNetworkScore, tvSbc, tvSip, tvTerminal, tvTitle, tvUsb2, tvUsb3,
          viewCenter);
    }
    // This turns the numeric id into a readable name of the form package:id/entry. If ivCloud is
    // missing, the message ends with "cn.com.garvozo.c9gui:id/iv_cloud".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of missingId. The failure is reported as a NullPointerException
    // carrying the resource name, so callers that want to handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
