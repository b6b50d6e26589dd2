/*
 * Turns an inflated view tree into an object whose final fields point at its named child views, so
 * callers can reach them without their own lookups. The two inflate methods build the tree from
 * the layout resource and pass it to bind. bind fetches each child by id in declaration order and
 * hands them all to the private constructor. Either every field is filled or bind throws a
 * NullPointerException naming the first id it could not find, so no partly filled instance is ever
 * returned.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the view settings_home_vc.xml.
 */
public final class SettingsHomeVcBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Four guideline views fetched by id; like every public field here, each is set once in the
   * constructor and is non-null after a successful bind.
   */
  @NonNull
  public final Guideline guidelineH1;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  /**
   * Image children with ids starting iv_; bind looks these up before the rv_ group, so a missing
   * icon is reported ahead of a missing row.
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
   * Not a child lookup: bind fills this by casting the root itself to ConstraintLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rlRoot;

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

  @NonNull
  public final RelativeLayout rvQuick;

  @NonNull
  public final RelativeLayout rvVideo;

  @NonNull
  public final RelativeLayout rvVoice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores them.
   */
  private SettingsHomeVcBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineH1, @NonNull Guideline guidelineH2,
      @NonNull Guideline guidelineV1, @NonNull Guideline guidelineV2, @NonNull ImageView ivAbout,
      @NonNull ImageView ivAccount, @NonNull ImageView ivCommon, @NonNull ImageView ivDetection,
      @NonNull ImageView ivLayout, @NonNull ImageView ivNetwork, @NonNull ImageView ivQuickSet,
      @NonNull ImageView ivVideo, @NonNull ImageView ivVoice,
      @NonNull ConstraintLayout rlRoot, @NonNull RelativeLayout rvAbout,
      @NonNull RelativeLayout rvAccount, @NonNull RelativeLayout rvCommon,
      @NonNull RelativeLayout rvDetection, @NonNull RelativeLayout rvLayout,
      @NonNull RelativeLayout rvNetwork, @NonNull RelativeLayout rvQuick,
      @NonNull RelativeLayout rvVideo, @NonNull RelativeLayout rvVoice) {
    this.rootView = rootView;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot() to
   * a container.
   */
  @NonNull
  public static SettingsHomeVcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * An attachToParent of true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SettingsHomeVcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, while a
    // given parent still supplies matching layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.settings_home_vc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child id is missing the exception comes after the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Expects the settings_home_vc tree: a root that is not a ConstraintLayout fails the cast with
   * ClassCastException, and any id not found under it ends in a NullPointerException naming that
   * id.
   */
  @NonNull
  public static SettingsHomeVcBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed; the view locals are out of scope there.
    int id;
    // Each null result breaks out, so checking stops at the first gap; for example, if
    // guideline_h_1 is found but guideline_h_2 is not, id stays at R.id.guideline_h_2 and no later
    // id is searched.
    missingId: {
      id = R.id.guideline_h_1;
      Guideline guidelineH1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH1 == null) {
        break missingId;
      }

      id = R.id.guideline_h_2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_v_1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v_2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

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

      // findChildViewById searches below rootView rather than rootView itself, so the root is
      // taken by cast instead of by id.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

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

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // rlRoot.
      return new SettingsHomeVcBinding((ConstraintLayout) rootView, guidelineH1, guidelineH2,
          guidelineV1, guidelineV2, ivAbout, ivAccount, ivCommon, ivDetection, ivLayout, ivNetwork,
          ivQuickSet, ivVideo, ivVoice, rlRoot, rvAbout, rvAccount, rvCommon, rvDetection, rvLayout,
          rvNetwork, rvQuick, rvVideo, rvVoice);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
