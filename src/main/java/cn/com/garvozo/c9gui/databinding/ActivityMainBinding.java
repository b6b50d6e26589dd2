/*
 * Holds typed references to the views of the activity_main layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order, stops at the first one absent
 * and reports it by resource name, and otherwise builds the binding from all of them. The
 * constructor is private, so bind is the only way to get an instance, and every field is final and
 * set once.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LinearLayout conference;

  @NonNull
  public final LinearLayout conferenceList;

  @NonNull
  public final LinearLayout contact;

  @NonNull
  public final ImageView ivTabA;

  @NonNull
  public final ImageView ivTabB;

  @NonNull
  public final ImageView ivTabC;

  @NonNull
  public final ImageView ivTabD;

  @NonNull
  public final RelativeLayout rlNavigationBar;

  @NonNull
  public final ViewPager slot;

  @NonNull
  public final LinearLayout tabArea;

  @NonNull
  public final ZNTextView tvCall;

  @NonNull
  public final ZNTextView tvContact;

  @NonNull
  public final ZNTextView tvMeetList;

  @NonNull
  public final ZNTextView tvMeeting;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout call,
      @NonNull LinearLayout conference, @NonNull LinearLayout conferenceList,
      @NonNull LinearLayout contact, @NonNull ImageView ivTabA, @NonNull ImageView ivTabB,
      @NonNull ImageView ivTabC, @NonNull ImageView ivTabD, @NonNull RelativeLayout rlNavigationBar,
      @NonNull ViewPager slot, @NonNull LinearLayout tabArea, @NonNull ZNTextView tvCall,
      @NonNull ZNTextView tvContact, @NonNull ZNTextView tvMeetList, @NonNull ZNTextView tvMeeting) {
    this.rootView = rootView;
    this.call = call;
    this.conference = conference;
    this.conferenceList = conferenceList;
    this.contact = contact;
    this.ivTabA = ivTabA;
    this.ivTabB = ivTabB;
    this.ivTabC = ivTabC;
    this.ivTabD = ivTabD;
    this.rlNavigationBar = rlNavigationBar;
    this.slot = slot;
    this.tabArea = tabArea;
    this.tvCall = tvCall;
    this.tvContact = tvContact;
    this.tvMeetList = tvMeetList;
    this.tvMeeting = tvMeeting;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent-derived layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters but keeps
    // the root detached, so the method decides below whether to add it; parent must be non-null
    // whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed; when
    // several views are missing, only the first in this order is reported, for example conference
    // ahead of tv_call.
    missingId: {
      id = R.id.call;
      LinearLayout call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.conference;
      LinearLayout conference = ViewBindings.findChildViewById(rootView, id);
      if (conference == null) {
        break missingId;
      }

      id = R.id.conference_list;
      LinearLayout conferenceList = ViewBindings.findChildViewById(rootView, id);
      if (conferenceList == null) {
        break missingId;
      }

      id = R.id.contact;
      LinearLayout contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.iv_tab_a;
      ImageView ivTabA = ViewBindings.findChildViewById(rootView, id);
      if (ivTabA == null) {
        break missingId;
      }

      id = R.id.iv_tab_b;
      ImageView ivTabB = ViewBindings.findChildViewById(rootView, id);
      if (ivTabB == null) {
        break missingId;
      }

      id = R.id.iv_tab_c;
      ImageView ivTabC = ViewBindings.findChildViewById(rootView, id);
      if (ivTabC == null) {
        break missingId;
      }

      id = R.id.iv_tab_d;
      ImageView ivTabD = ViewBindings.findChildViewById(rootView, id);
      if (ivTabD == null) {
        break missingId;
      }

      // This cast runs after the first eight lookups, so a missing tab view is reported before a
      // root of the wrong type raises ClassCastException.
      RelativeLayout rlNavigationBar = (RelativeLayout) rootView;

      id = R.id.slot;
      ViewPager slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      id = R.id.tab_area;
      LinearLayout tabArea = ViewBindings.findChildViewById(rootView, id);
      if (tabArea == null) {
        break missingId;
      }

      id = R.id.tv_call;
      ZNTextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      ZNTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_meet_list;
      ZNTextView tvMeetList = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetList == null) {
        break missingId;
      }

      id = R.id.tv_meeting;
      ZNTextView tvMeeting = ViewBindings.findChildViewById(rootView, id);
      if (tvMeeting == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again and passed twice,
      // as rootView and as rlNavigationBar.
      return new ActivityMainBinding((RelativeLayout) rootView, call, conference, conferenceList,
          contact, ivTabA, ivTabB, ivTabC, ivTabD, rlNavigationBar, slot, tabArea, tvCall,
          tvContact, tvMeetList, tvMeeting);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; a failed bind throws rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
