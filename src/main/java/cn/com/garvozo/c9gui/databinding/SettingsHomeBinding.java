/*
 * Turns the settings_home layout into a holder of 28 typed view references. inflate builds the
 * tree and calls bind, which fetches each child by id in a fixed order and either constructs the
 * binding or throws naming the first id it could not find. The fields form nine sets sharing a
 * suffix (about, account, common, detection, layout, network, quick, video, voice), each with an
 * ImageView, a ScaleRelativeLayout and a TextView. rlRoot is the root view itself. Callers place
 * the tree through getRoot and reach the entries through the public fields.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ScaleRelativeLayout;

public final class SettingsHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivCommon;

  @NonNull
  public final ImageView ivDetection;

  @NonNull
  public final ImageView ivLayout;

  @NonNull
  public final ImageView ivNetwork;

  @NonNull
  public final ImageView ivQuick;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  /**
   * The nine rl fields use the app's ScaleRelativeLayout type, so the layout must declare these
   * ids with that class or a subclass; otherwise the assignment in bind throws ClassCastException
   * rather than reporting a missing view.
   */
  @NonNull
  public final ScaleRelativeLayout rlAbout;

  @NonNull
  public final ScaleRelativeLayout rlAccount;

  @NonNull
  public final ScaleRelativeLayout rlCommon;

  @NonNull
  public final ScaleRelativeLayout rlDetection;

  @NonNull
  public final ScaleRelativeLayout rlLayout;

  @NonNull
  public final ScaleRelativeLayout rlNetwork;

  @NonNull
  public final ScaleRelativeLayout rlQuick;

  /**
   * Never looked up by id, so it can never be the view named in the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ScaleRelativeLayout rlVideo;

  @NonNull
  public final ScaleRelativeLayout rlVoice;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvDetection;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVoice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private SettingsHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAbout,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCommon, @NonNull ImageView ivDetection,
      @NonNull ImageView ivLayout, @NonNull ImageView ivNetwork, @NonNull ImageView ivQuick,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVoice,
      @NonNull ScaleRelativeLayout rlAbout, @NonNull ScaleRelativeLayout rlAccount,
      @NonNull ScaleRelativeLayout rlCommon, @NonNull ScaleRelativeLayout rlDetection,
      @NonNull ScaleRelativeLayout rlLayout, @NonNull ScaleRelativeLayout rlNetwork,
      @NonNull ScaleRelativeLayout rlQuick, @NonNull RelativeLayout rlRoot,
      @NonNull ScaleRelativeLayout rlVideo, @NonNull ScaleRelativeLayout rlVoice,
      @NonNull TextView tvAbout, @NonNull TextView tvAccount, @NonNull TextView tvCommon,
      @NonNull TextView tvDetection, @NonNull TextView tvLayout, @NonNull TextView tvNetwork,
      @NonNull TextView tvQuick, @NonNull TextView tvVideo, @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivAccount = ivAccount;
    this.ivCommon = ivCommon;
    this.ivDetection = ivDetection;
    this.ivLayout = ivLayout;
    this.ivNetwork = ivNetwork;
    this.ivQuick = ivQuick;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.rlAbout = rlAbout;
    this.rlAccount = rlAccount;
    this.rlCommon = rlCommon;
    this.rlDetection = rlDetection;
    this.rlLayout = rlLayout;
    this.rlNetwork = rlNetwork;
    this.rlQuick = rlQuick;
    this.rlRoot = rlRoot;
    this.rlVideo = rlVideo;
    this.rlVoice = rlVoice;
    this.tvAbout = tvAbout;
    this.tvAccount = tvAccount;
    this.tvCommon = tvCommon;
    this.tvDetection = tvDetection;
    this.tvLayout = tvLayout;
    this.tvNetwork = tvNetwork;
    this.tvQuick = tvQuick;
    this.tvVideo = tvVideo;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the layout attributes,
    // while false leaves attaching to the addView call below.
    View root = inflater.inflate(R.layout.settings_home, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the lookups always run on the complete tree whether or
      // not it was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw after this block with id left at the failing lookup.
    // For example, if iv_about through rl_quick resolve but rl_video is null, the message names
    // rl_video, and none of the tv lookups are tried. When several views are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_common;
      ImageView ivCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivCommon == null) {
        break missingId;
      }

      id = R.id.iv_detection;
      ImageView ivDetection = ViewBindings.findChildViewById(rootView, id);
      if (ivDetection == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      ImageView ivLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.iv_quick;
      ImageView ivQuick = ViewBindings.findChildViewById(rootView, id);
      if (ivQuick == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_about;
      ScaleRelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account;
      ScaleRelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_common;
      ScaleRelativeLayout rlCommon = ViewBindings.findChildViewById(rootView, id);
      if (rlCommon == null) {
        break missingId;
      }

      id = R.id.rl_detection;
      ScaleRelativeLayout rlDetection = ViewBindings.findChildViewById(rootView, id);
      if (rlDetection == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      ScaleRelativeLayout rlLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_network;
      ScaleRelativeLayout rlNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_quick;
      ScaleRelativeLayout rlQuick = ViewBindings.findChildViewById(rootView, id);
      if (rlQuick == null) {
        break missingId;
      }

      // The root is cast directly instead of being searched for, because
      // ViewBindings.findChildViewById looks only among the root's descendants. A root that isn't
      // a RelativeLayout throws ClassCastException here, before rl_video and the remaining lookups
      // run.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_video;
      ScaleRelativeLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      ScaleRelativeLayout rlVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_detection;
      TextView tvDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvDetection == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView for getRoot and once as the public rlRoot.
      return new SettingsHomeBinding((RelativeLayout) rootView, ivAbout, ivAccount, ivCommon,
          ivDetection, ivLayout, ivNetwork, ivQuick, ivVideo, ivVoice, rlAbout, rlAccount, rlCommon,
          rlDetection, rlLayout, rlNetwork, rlQuick, rlRoot, rlVideo, rlVoice, tvAbout, tvAccount,
          tvCommon, tvDetection, tvLayout, tvNetwork, tvQuick, tvVideo, tvVoice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
