/*
 * Turns the settings_home_v2 layout into a holder for its root RelativeLayout and nine
 * AppCompatButton views. inflate builds the tree and hands it to bind. bind casts the root, looks
 * up each button by id in a fixed order, and either builds the binding or throws naming the first
 * absent id. Each entry is a single button whose field keeps a tv name. Callers use getRoot to
 * place the tree and the public fields to reach the buttons. rootView and rlRoot always hold the
 * same object.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class SettingsHomeV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; it comes from the root cast in bind rather than from a lookup, so it
   * can't be reported missing.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * All nine tv fields are AppCompatButton, so the views with these ids must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton tvAbout;

  @NonNull
  public final AppCompatButton tvAccount;

  @NonNull
  public final AppCompatButton tvCommon;

  @NonNull
  public final AppCompatButton tvDetection;

  @NonNull
  public final AppCompatButton tvLayout;

  @NonNull
  public final AppCompatButton tvNetwork;

  @NonNull
  public final AppCompatButton tvQuick;

  @NonNull
  public final AppCompatButton tvVideo;

  @NonNull
  public final AppCompatButton tvVoice;

  private SettingsHomeV2Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull AppCompatButton tvAbout, @NonNull AppCompatButton tvAccount,
      @NonNull AppCompatButton tvCommon, @NonNull AppCompatButton tvDetection,
      @NonNull AppCompatButton tvLayout, @NonNull AppCompatButton tvNetwork,
      @NonNull AppCompatButton tvQuick, @NonNull AppCompatButton tvVideo,
      @NonNull AppCompatButton tvVoice) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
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
  public static SettingsHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params, while false defers
    // attaching to the addView call below, made only when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsHomeV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw with id left at that lookup; if tv_about through tv_layout
    // resolve but tv_network is null, the message names tv_network and the last three lookups are
    // skipped.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any button is checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_about;
      AppCompatButton tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      AppCompatButton tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_common;
      AppCompatButton tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_detection;
      AppCompatButton tvDetection = ViewBindings.findChildViewById(rootView, id);
      if (tvDetection == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      AppCompatButton tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_network;
      AppCompatButton tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      AppCompatButton tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_video;
      AppCompatButton tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      AppCompatButton tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      return new SettingsHomeV2Binding((RelativeLayout) rootView, rlRoot, tvAbout, tvAccount,
          tvCommon, tvDetection, tvLayout, tvNetwork, tvQuick, tvVideo, tvVoice);
    }
    // Reached only by a break; getResourceName expands the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
