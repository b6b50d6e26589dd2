/*
 * Gives typed access to the views of the settings_home resource, whose root is a RelativeLayout.
 * inflate builds the tree and hands its root to bind, which finds twenty-seven views by id and
 * stores them in final public fields. These come in nine sets of an ImageView, a
 * ScaleRelativeLayout and a ZNTextView, whose ids share a suffix such as about or voice. rlRoot is
 * taken straight from the root rather than looked up. Any view not found stops binding with an
 * exception naming its id, so an instance only exists once every lookup has succeeded.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleRelativeLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class SettingsHomeBinding implements ViewBinding {
  /**
   * Same object as rlRoot; both come from the view passed to bind.
   */
  private final RelativeLayout rootView;

  /**
   * First of nine ImageView fields, each bound from the iv_ id with the matching suffix.
   */
  public final ImageView ivAbout;

  public final ImageView ivAccount;

  public final ImageView ivCommon;

  public final ImageView ivDetection;

  public final ImageView ivLayout;

  public final ImageView ivNetwork;

  public final ImageView ivQuick;

  public final ImageView ivVideo;

  public final ImageView ivVoice;

  /**
   * First of nine ScaleRelativeLayout fields, each bound from the rl_ id with the matching suffix.
   */
  public final ScaleRelativeLayout rlAbout;

  public final ScaleRelativeLayout rlAccount;

  public final ScaleRelativeLayout rlCommon;

  public final ScaleRelativeLayout rlDetection;

  public final ScaleRelativeLayout rlLayout;

  public final ScaleRelativeLayout rlNetwork;

  public final ScaleRelativeLayout rlQuick;

  /**
   * Not found by id: bind assigns the root view itself, so this is the same object as rootView and
   * getRoot.
   */
  public final RelativeLayout rlRoot;

  public final ScaleRelativeLayout rlVideo;

  public final ScaleRelativeLayout rlVoice;

  /**
   * First of nine ZNTextView fields, each bound from the tv_ id with the matching suffix.
   */
  public final ZNTextView tvAbout;

  public final ZNTextView tvAccount;

  public final ZNTextView tvCommon;

  public final ZNTextView tvDetection;

  public final ZNTextView tvLayout;

  public final ZNTextView tvNetwork;

  public final ZNTextView tvQuick;

  public final ZNTextView tvVideo;

  public final ZNTextView tvVoice;

  /**
   * Parameters follow the field order, which is alphabetical with rlRoot between rlQuick and
   * rlVideo. Swapping two arguments of the same type would still compile but store the wrong view
   * in a field.
   */
  private SettingsHomeBinding(RelativeLayout rootView, ImageView ivAbout, ImageView ivAccount,
      ImageView ivCommon, ImageView ivDetection, ImageView ivLayout, ImageView ivNetwork,
      ImageView ivQuick, ImageView ivVideo, ImageView ivVoice, ScaleRelativeLayout rlAbout,
      ScaleRelativeLayout rlAccount, ScaleRelativeLayout rlCommon, ScaleRelativeLayout rlDetection,
      ScaleRelativeLayout rlLayout, ScaleRelativeLayout rlNetwork, ScaleRelativeLayout rlQuick,
      RelativeLayout rlRoot, ScaleRelativeLayout rlVideo, ScaleRelativeLayout rlVoice,
      ZNTextView tvAbout, ZNTextView tvAccount, ZNTextView tvCommon, ZNTextView tvDetection,
      ZNTextView tvLayout, ZNTextView tvNetwork, ZNTextView tvQuick, ZNTextView tvVideo,
      ZNTextView tvVoice) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsHomeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static SettingsHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached even when attaching, so the parent only supplies layout
    // params. addView then attaches it, and with attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.settings_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsHomeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before looking it up, so a break leaves id on the first view that
    // returned null. For example, if iv_voice and tv_about are both absent, the message names
    // iv_voice, because the image views are checked first.
    missingId: {
      id = R.id.iv_about;
      // The cast throws ClassCastException when the id exists but belongs to a view of another
      // class; that case is not turned into the missing-view message.
      ImageView ivAbout = (ImageView) rootView.findViewById(id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_account;
      ImageView ivAccount = (ImageView) rootView.findViewById(id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.iv_common;
      ImageView ivCommon = (ImageView) rootView.findViewById(id);
      if (ivCommon == null) {
        break missingId;
      }

      id = R.id.iv_detection;
      ImageView ivDetection = (ImageView) rootView.findViewById(id);
      if (ivDetection == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      ImageView ivLayout = (ImageView) rootView.findViewById(id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.iv_network;
      ImageView ivNetwork = (ImageView) rootView.findViewById(id);
      if (ivNetwork == null) {
        break missingId;
      }

      id = R.id.iv_quick;
      ImageView ivQuick = (ImageView) rootView.findViewById(id);
      if (ivQuick == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rl_about;
      ScaleRelativeLayout rlAbout = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_account;
      ScaleRelativeLayout rlAccount = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_common;
      ScaleRelativeLayout rlCommon = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlCommon == null) {
        break missingId;
      }

      id = R.id.rl_detection;
      ScaleRelativeLayout rlDetection = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlDetection == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      ScaleRelativeLayout rlLayout = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.rl_network;
      ScaleRelativeLayout rlNetwork = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlNetwork == null) {
        break missingId;
      }

      id = R.id.rl_quick;
      ScaleRelativeLayout rlQuick = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlQuick == null) {
        break missingId;
      }

      // rlRoot needs no lookup or null check because it is the root itself. Its cast sits in
      // alphabetical position, so a root that is not a RelativeLayout fails here only after the
      // sixteen earlier lookups succeed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_video;
      ScaleRelativeLayout rlVideo = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      ScaleRelativeLayout rlVoice = (ScaleRelativeLayout) rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_about;
      ZNTextView tvAbout = (ZNTextView) rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      ZNTextView tvAccount = (ZNTextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_common;
      ZNTextView tvCommon = (ZNTextView) rootView.findViewById(id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_detection;
      ZNTextView tvDetection = (ZNTextView) rootView.findViewById(id);
      if (tvDetection == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      ZNTextView tvLayout = (ZNTextView) rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_network;
      ZNTextView tvNetwork = (ZNTextView) rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      ZNTextView tvQuick = (ZNTextView) rootView.findViewById(id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_video;
      ZNTextView tvVideo = (ZNTextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ZNTextView tvVoice = (ZNTextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as separate arguments but are the same object.
      return new SettingsHomeBinding((RelativeLayout) rootView, ivAbout, ivAccount, ivCommon,
          ivDetection, ivLayout, ivNetwork, ivQuick, ivVideo, ivVoice, rlAbout, rlAccount, rlCommon,
          rlDetection, rlLayout, rlNetwork, rlQuick, rlRoot, rlVideo, rlVoice, tvAbout, tvAccount,
          tvCommon, tvDetection, tvLayout, tvNetwork, tvQuick, tvVideo, tvVoice);
    }
    // Reached only by a break. getResourceName turns the numeric id into its resource name, so the
    // message says which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
