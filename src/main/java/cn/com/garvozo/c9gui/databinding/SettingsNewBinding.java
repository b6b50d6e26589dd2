/*
 * Binds the settings_new view tree, whose root is a RelativeLayout, to nine icon fields, nine row
 * fields and a reference to the root. inflate creates the tree from the layout resource and can
 * attach it to a parent. bind then looks up each child in a fixed order, stopping at the first
 * absent one with a NullPointerException that names it; otherwise it passes all of them to the
 * private constructor. The fields match SettingsHomeVcBinding, except that there are no guidelines
 * and the root type differs.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the view settings_new.xml.
 */
public final class SettingsNewBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Icons are fetched first in bind, in the order declared here; any missing one stops binding
   * before the rows are checked.
   */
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
  public final ImageView ivQuickSet;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Filled by casting the root, not by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rvAbout;

  @NonNull
  public final RelativeLayout rvAccount;

  @NonNull
  public final RelativeLayout rvCommon;

  @NonNull
  public final RelativeLayout rvDetection;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final RelativeLayout rvNetwork;

  /**
   * Bound from id rv_quick, while its icon field ivQuickSet comes from iv_quick_set, so the two
   * names do not share a suffix.
   */
  @NonNull
  public final RelativeLayout rvQuick;

  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final RelativeLayout rvVoice;

  /**
   * Private: only bind calls it, after confirming that each argument is non-null.
   */
  private SettingsNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAbout,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCommon, @NonNull ImageView ivDetection,
      @NonNull ImageView ivLayout, @NonNull ImageView ivNetwork, @NonNull ImageView ivQuickSet,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVoice, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rvAbout, @NonNull RelativeLayout rvAccount,
      @NonNull RelativeLayout rvCommon, @NonNull RelativeLayout rvDetection,
      @NonNull RelativeLayout rvLayout, @NonNull RelativeLayout rvNetwork,
      @NonNull RelativeLayout rvQuick, @NonNull RelativeLayout rvVideo,
      @NonNull RelativeLayout rvVoice) {
    this.rootView = rootView;
    this.ivAbout = ivAbout;
    this.ivAccount = ivAccount;
    this.ivCommon = ivCommon;
    this.ivDetection = ivDetection;
    this.ivLayout = ivLayout;
    this.ivNetwork = ivNetwork;
    this.ivQuickSet = ivQuickSet;
    this.ivVideo = ivVideo;
    this.ivVoice = ivVoice;
    this.rlRoot = rlRoot;
    this.rvAbout = rvAbout;
    this.rvAccount = rvAccount;
    this.rvCommon = rvCommon;
    this.rvDetection = rvDetection;
    this.rvLayout = rvLayout;
    this.rvNetwork = rvNetwork;
    this.rvQuick = rvQuick;
    this.rvVideo = rvVideo;
    this.rvVoice = rvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no parent-derived layout params and is left
   * detached for the caller to place.
   */
  @NonNull
  public static SettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false so the inflater returns the layout root, not the parent;
    // the branch below handles attaching.
    View root = inflater.inflate(R.layout.settings_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a bind failure can leave the root already inside parent.
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a RelativeLayout, which happens at the cast only
   * after all nine icons are found; otherwise it throws NullPointerException for the first missing
   * id.
   */
  @NonNull
  public static SettingsNewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the failed id; the view locals are out
    // of scope past the block.
    int id;
    // Worked case: if iv_about through iv_layout resolve but iv_network does not, the break leaves
    // id at R.id.iv_network, the rv_ lookups are skipped, and the message names iv_network.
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

      id = R.id.iv_quick_set;
      ImageView ivQuickSet = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickSet == null) {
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

      // findChildViewById searches only below rootView, so the root is taken by cast.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rv_about;
      RelativeLayout rvAbout = ViewBindings.findChildViewById(rootView, id);
      if (rvAbout == null) {
        break missingId;
      }

      id = R.id.rv_account;
      RelativeLayout rvAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvAccount == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RelativeLayout rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rv_detection;
      RelativeLayout rvDetection = ViewBindings.findChildViewById(rootView, id);
      if (rvDetection == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.rv_network;
      RelativeLayout rvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (rvNetwork == null) {
        break missingId;
      }

      id = R.id.rv_quick;
      RelativeLayout rvQuick = ViewBindings.findChildViewById(rootView, id);
      if (rvQuick == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RelativeLayout rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.rv_voice;
      RelativeLayout rvVoice = ViewBindings.findChildViewById(rootView, id);
      if (rvVoice == null) {
        break missingId;
      }

      // rootView appears twice here, once as the private root and once as rlRoot.
      return new SettingsNewBinding((RelativeLayout) rootView, ivAbout, ivAccount, ivCommon,
          ivDetection, ivLayout, ivNetwork, ivQuickSet, ivVideo, ivVoice, rlRoot, rvAbout,
          rvAccount, rvCommon, rvDetection, rvLayout, rvNetwork, rvQuick, rvVideo, rvVoice);
    }
    // getResourceName gives the package:type/entry form, and throws Resources.NotFoundException if
    // the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
