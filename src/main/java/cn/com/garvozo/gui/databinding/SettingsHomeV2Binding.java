/*
 * Gives typed access to the views of the settings_home_v2 resource. inflate builds the tree and
 * hands its root to bind, which casts that root to RelativeLayout, finds nine TextViews by id and
 * stores them in final public fields. Binding stops at the first TextView not found, with an
 * exception naming its id.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class SettingsHomeV2Binding implements ViewBinding {
  /**
   * Holds the same object as rlRoot; bind passes the cast root for both.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout rlRoot;

  public final TextView tvAbout;

  public final TextView tvAccount;

  public final TextView tvCommon;

  public final TextView tvDetection;

  public final TextView tvLayout;

  public final TextView tvNetwork;

  public final TextView tvQuick;

  public final TextView tvVideo;

  public final TextView tvVoice;

  private SettingsHomeV2Binding(RelativeLayout rootView, RelativeLayout rlRoot, TextView tvAbout,
      TextView tvAccount, TextView tvCommon, TextView tvDetection, TextView tvLayout,
      TextView tvNetwork, TextView tvQuick, TextView tvVideo, TextView tvVoice) {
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsHomeV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsHomeV2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached; when attachToParent is true the root is added to
    // parent by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.settings_home_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsHomeV2Binding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the TextView that returned null, and
    // the code after the block reports that one.
    missingId: {
      // Unlike the other views, this one is not looked up. The root is cast first, so a root that
      // is not a RelativeLayout fails with ClassCastException before any absent TextView is
      // reported.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_about;
      // Lookups are checked in the order written: with tv_about and tv_voice both absent, the
      // message names tv_about.
      TextView tvAbout = (TextView) rootView.findViewById(id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = (TextView) rootView.findViewById(id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_detection;
      TextView tvDetection = (TextView) rootView.findViewById(id);
      if (tvDetection == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = (TextView) rootView.findViewById(id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = (TextView) rootView.findViewById(id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = (TextView) rootView.findViewById(id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = (TextView) rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = (TextView) rootView.findViewById(id);
      if (tvVoice == null) {
        break missingId;
      }

      // rlRoot fills both the root and the rlRoot parameter, so getRoot and the rlRoot field
      // return the same view.
      return new SettingsHomeV2Binding(rlRoot, rlRoot, tvAbout, tvAccount,
          tvCommon, tvDetection, tvLayout, tvNetwork, tvQuick, tvVideo, tvVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
