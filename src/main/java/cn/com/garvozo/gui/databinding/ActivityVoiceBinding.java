/*
 * Holds direct references to the views of the activity_voice layout so callers reach them through
 * fields instead of repeated lookups. Both inflate overloads end in bind, which searches the
 * inflated tree for twenty-seven ids, stops at the first one that is absent, and builds an
 * instance only when every lookup succeeds. The object keeps no other state: its fields are fixed
 * at construction, and the layout root comes back through getRoot.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

/**
 * None of the public fields is null once an instance exists, because the only constructor is
 * private and bind calls it only after all of its null checks pass.
 */
public final class ActivityVoiceBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the passed view to that class, so a layout with
   * another root class fails with ClassCastException, but only after every id was found.
   */
  private final RelativeLayout rootView;

  public final ScaleLayout btnHangup;

  public final ImageView centerImage;

  public final LinearLayout ll0;

  public final LinearLayout ll1;

  public final LinearLayout ll2;

  public final LinearLayout ll3;

  public final LinearLayout ll4;

  public final LinearLayout ll5;

  public final LinearLayout ll6;

  public final LinearLayout ll7;

  public final LinearLayout ll8;

  public final LinearLayout ll9;

  public final LinearLayout llConnectTime;

  public final LinearLayout llDial;

  public final LinearLayout llDialUp;

  public final LinearLayout llJin;

  public final LinearLayout llMenu;

  public final LinearLayout llStar;

  public final LinearLayout llVideo;

  public final RelativeLayout rlDial;

  public final RelativeLayout rlDialDown;

  public final TextView tvConferenceNumber;

  public final TextView tvDial;

  public final TextView tvDialNumber;

  public final TextView tvTimer;

  public final TextView tvTitle;

  public final TextView tvVoiceToVideo;

  private ActivityVoiceBinding(RelativeLayout rootView, ScaleLayout btnHangup,
      ImageView centerImage, LinearLayout ll0, LinearLayout ll1, LinearLayout ll2,
      LinearLayout ll3, LinearLayout ll4, LinearLayout ll5, LinearLayout ll6, LinearLayout ll7,
      LinearLayout ll8, LinearLayout ll9, LinearLayout llConnectTime, LinearLayout llDial,
      LinearLayout llDialUp, LinearLayout llJin, LinearLayout llMenu, LinearLayout llStar,
      LinearLayout llVideo, RelativeLayout rlDial, RelativeLayout rlDialDown,
      TextView tvConferenceNumber, TextView tvDial, TextView tvDialNumber, TextView tvTimer,
      TextView tvTitle, TextView tvVoiceToVideo) {
    this.rootView = rootView;
    this.btnHangup = btnHangup;
    this.centerImage = centerImage;
    this.ll0 = ll0;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.ll7 = ll7;
    this.ll8 = ll8;
    this.ll9 = ll9;
    this.llConnectTime = llConnectTime;
    this.llDial = llDial;
    this.llDialUp = llDialUp;
    this.llJin = llJin;
    this.llMenu = llMenu;
    this.llStar = llStar;
    this.llVideo = llVideo;
    this.rlDial = rlDial;
    this.rlDialDown = rlDialDown;
    this.tvConferenceNumber = tvConferenceNumber;
    this.tvDial = tvDial;
    this.tvDialNumber = tvDialNumber;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvVoiceToVideo = tvVoiceToVideo;
  }

  /**
   * Narrows the return type from View to RelativeLayout, so callers can use layout-specific
   * methods on the root without casting.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the layout_
   * attributes on the root element are dropped.
   */
  public static ActivityVoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching is false lets LayoutInflater create LayoutParams that match
    // the parent's type, but leaves the adding to the code below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVoiceBinding bind(View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets any failed check skip the constructor call and fall through to the
    // error path, with id still holding the value whose lookup returned null. Lookups run in field
    // order, so if both ll_5 and tv_timer are absent, the message names ll_5.
    missingId: {
      id = R.id.btn_hangup;
      // findViewById checks rootView itself and then its descendants. The assignment fixes the
      // generic return type, so a view of another class carrying this id throws ClassCastException
      // here instead of reaching the null check.
      ScaleLayout btnHangup = rootView.findViewById(id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.centerImage;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.ll_0;
      LinearLayout ll0 = rootView.findViewById(id);
      if (ll0 == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll_6;
      LinearLayout ll6 = rootView.findViewById(id);
      if (ll6 == null) {
        break missingId;
      }

      id = R.id.ll_7;
      LinearLayout ll7 = rootView.findViewById(id);
      if (ll7 == null) {
        break missingId;
      }

      id = R.id.ll_8;
      LinearLayout ll8 = rootView.findViewById(id);
      if (ll8 == null) {
        break missingId;
      }

      id = R.id.ll_9;
      LinearLayout ll9 = rootView.findViewById(id);
      if (ll9 == null) {
        break missingId;
      }

      id = R.id.ll_connect_time;
      LinearLayout llConnectTime = rootView.findViewById(id);
      if (llConnectTime == null) {
        break missingId;
      }

      id = R.id.ll_dial;
      LinearLayout llDial = rootView.findViewById(id);
      if (llDial == null) {
        break missingId;
      }

      id = R.id.ll_dial_up;
      LinearLayout llDialUp = rootView.findViewById(id);
      if (llDialUp == null) {
        break missingId;
      }

      id = R.id.ll_jin;
      LinearLayout llJin = rootView.findViewById(id);
      if (llJin == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = rootView.findViewById(id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_star;
      LinearLayout llStar = rootView.findViewById(id);
      if (llStar == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.rl_dial;
      RelativeLayout rlDial = rootView.findViewById(id);
      if (rlDial == null) {
        break missingId;
      }

      id = R.id.rl_dial_down;
      RelativeLayout rlDialDown = rootView.findViewById(id);
      if (rlDialDown == null) {
        break missingId;
      }

      id = R.id.tv_conference_number;
      TextView tvConferenceNumber = rootView.findViewById(id);
      if (tvConferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_dial;
      TextView tvDial = rootView.findViewById(id);
      if (tvDial == null) {
        break missingId;
      }

      id = R.id.tv_dial_number;
      TextView tvDialNumber = rootView.findViewById(id);
      if (tvDialNumber == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_to_video;
      TextView tvVoiceToVideo = rootView.findViewById(id);
      if (tvVoiceToVideo == null) {
        break missingId;
      }

      return new ActivityVoiceBinding((RelativeLayout) rootView, btnHangup, centerImage, ll0, ll1,
          ll2, ll3, ll4, ll5, ll6, ll7, ll8, ll9, llConnectTime, llDial, llDialUp, llJin, llMenu,
          llStar, llVideo, rlDial, rlDialDown, tvConferenceNumber, tvDial, tvDialNumber, tvTimer,
          tvTitle, tvVoiceToVideo);
    }
    // The local variable and the block label can share the name missingId because Java keeps
    // labels in a separate namespace. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller gets either a fully populated binding
    // or an exception, never a partly filled object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
