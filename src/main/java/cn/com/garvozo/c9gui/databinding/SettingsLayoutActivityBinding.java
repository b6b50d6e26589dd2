/*
 * Binds the settings_layout_activity view tree to final fields for its thirteen named views,
 * following the same pattern as the other bindings. inflate builds the tree, bind looks up each
 * child by id, and the private constructor stores the results. If a child is missing, bind throws
 * a NullPointerException naming the first absent id, so a returned object always has every field
 * set.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * A view binding class for the view settings_layout_activity.xml.
 */
public final class SettingsLayoutActivityBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayout0;

  @NonNull
  public final LinearLayout llScreen;

  /**
   * The two radio buttons and their group are looked up separately; bind checks only that each
   * exists under the root, not that the buttons sit inside rgSel.
   */
  @NonNull
  public final RadioButton rb0;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioGroup rgSel;

  /**
   * Same object as the root: bind casts rootView to RelativeLayout rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvLocalScreen;

  @NonNull
  public final TextView tvRemoteScreen;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Only the list view is bound; this class sets no adapter or layout manager on it, so the caller
   * must supply them before it shows items.
   */
  @NonNull
  public final RecyclerView videoLayoutList;

  private SettingsLayoutActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llLayout0,
      @NonNull LinearLayout llScreen, @NonNull RadioButton rb0, @NonNull RadioButton rb1,
      @NonNull RadioGroup rgSel, @NonNull RelativeLayout rlRoot, @NonNull TextView tvDemo,
      @NonNull TextView tvLayout, @NonNull TextView tvLocalScreen, @NonNull TextView tvRemoteScreen,
      @NonNull TextView tvWelcomeTitle, @NonNull RecyclerView videoLayoutList) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llLayout0 = llLayout0;
    this.llScreen = llScreen;
    this.rb0 = rb0;
    this.rb1 = rb1;
    this.rgSel = rgSel;
    this.rlRoot = rlRoot;
    this.tvDemo = tvDemo;
    this.tvLayout = tvLayout;
    this.tvLocalScreen = tvLocalScreen;
    this.tvRemoteScreen = tvRemoteScreen;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.videoLayoutList = videoLayoutList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static SettingsLayoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the layout's own root; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.settings_layout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a failing bind leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout with every listed id beneath it; otherwise the cast
   * throws ClassCastException, or a NullPointerException reports the first missing id.
   */
  @NonNull
  public static SettingsLayoutActivityBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failure path can still read the last id tried.
    int id;
    missingId: {
      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout0;
      LinearLayout llLayout0 = ViewBindings.findChildViewById(rootView, id);
      if (llLayout0 == null) {
        break missingId;
      }

      id = R.id.ll_screen;
      LinearLayout llScreen = ViewBindings.findChildViewById(rootView, id);
      if (llScreen == null) {
        break missingId;
      }

      id = R.id.rb_0;
      RadioButton rb0 = ViewBindings.findChildViewById(rootView, id);
      if (rb0 == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rg_sel;
      RadioGroup rgSel = ViewBindings.findChildViewById(rootView, id);
      if (rgSel == null) {
        break missingId;
      }

      // The cast sits between the rgSel and tvDemo lookups, so a wrong root type surfaces only
      // after the first six lookups have passed.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_demo;
      TextView tvDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_local_screen;
      TextView tvLocalScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalScreen == null) {
        break missingId;
      }

      id = R.id.tv_remote_screen;
      TextView tvRemoteScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteScreen == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.video_layout_list;
      RecyclerView videoLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutList == null) {
        break missingId;
      }

      return new SettingsLayoutActivityBinding((RelativeLayout) rootView, llLayout, llLayout0,
          llScreen, rb0, rb1, rgSel, rlRoot, tvDemo, tvLayout, tvLocalScreen, tvRemoteScreen,
          tvWelcomeTitle, videoLayoutList);
    }
    // Turns the id into its package:type/entry name for the message; an id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
