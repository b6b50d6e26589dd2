/*
 * Binds the fragment_conference_info layout, whose root is a LinearLayout, to twenty-one typed
 * fields: three ScaleLayout, two ImageView, four LinearLayout, one RecyclerView and eleven
 * ZNTextView references. Both inflate methods funnel into bind, which is also the entry point for
 * a view that was inflated elsewhere. bind looks each id up in a fixed order, and only when all
 * twenty-one are found does it build the object. A binding therefore never exists with a missing
 * view, and a layout that lacks any of these ids fails at bind time with an exception that names
 * the first absent one.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.c9gui.view.ZNTextView;

public final class FragmentConferenceInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; callers hand this view to the fragment or container rather
   * than any child field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btActionMeeting;

  @NonNull
  public final ScaleLayout btShowMembers;

  @NonNull
  public final ScaleLayout collect;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivConfState;

  @NonNull
  public final LinearLayout llContactsLeft;

  @NonNull
  public final LinearLayout llContactsRight;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llState;

  /**
   * The binding only holds this reference; the list shows nothing until a caller gives it an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rvMember;

  /**
   * Like every ZNTextView field here, the binding sets no text on it, so its content is whatever
   * the layout gives it until a caller changes it.
   */
  @NonNull
  public final ZNTextView tvConfCreator;

  @NonNull
  public final ZNTextView tvConfDate;

  @NonNull
  public final ZNTextView tvConfId;

  @NonNull
  public final ZNTextView tvConfPsd;

  @NonNull
  public final ZNTextView tvConfState;

  @NonNull
  public final ZNTextView tvConfTheme;

  @NonNull
  public final ZNTextView zntFounder;

  @NonNull
  public final ZNTextView zntMeetThem;

  @NonNull
  public final ZNTextView zntMeetTime;

  @NonNull
  public final ZNTextView zntMeeting;

  @NonNull
  public final ZNTextView zntMeetingPassword;

  /**
   * Private so the only way to get an instance is through bind, which guarantees every argument
   * was found.
   */
  private FragmentConferenceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btActionMeeting, @NonNull ScaleLayout btShowMembers,
      @NonNull ScaleLayout collect, @NonNull ImageView ivCollect, @NonNull ImageView ivConfState,
      @NonNull LinearLayout llContactsLeft, @NonNull LinearLayout llContactsRight,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llState,
      @NonNull RecyclerView rvMember, @NonNull ZNTextView tvConfCreator,
      @NonNull ZNTextView tvConfDate, @NonNull ZNTextView tvConfId, @NonNull ZNTextView tvConfPsd,
      @NonNull ZNTextView tvConfState, @NonNull ZNTextView tvConfTheme,
      @NonNull ZNTextView zntFounder, @NonNull ZNTextView zntMeetThem,
      @NonNull ZNTextView zntMeetTime, @NonNull ZNTextView zntMeeting,
      @NonNull ZNTextView zntMeetingPassword) {
    this.rootView = rootView;
    this.btActionMeeting = btActionMeeting;
    this.btShowMembers = btShowMembers;
    this.collect = collect;
    this.ivCollect = ivCollect;
    this.ivConfState = ivConfState;
    this.llContactsLeft = llContactsLeft;
    this.llContactsRight = llContactsRight;
    this.llDefault = llDefault;
    this.llState = llState;
    this.rvMember = rvMember;
    this.tvConfCreator = tvConfCreator;
    this.tvConfDate = tvConfDate;
    this.tvConfId = tvConfId;
    this.tvConfPsd = tvConfPsd;
    this.tvConfState = tvConfState;
    this.tvConfTheme = tvConfTheme;
    this.zntFounder = zntFounder;
    this.zntMeetThem = zntMeetThem;
    this.zntMeetTime = zntMeetTime;
    this.zntMeeting = zntMeeting;
    this.zntMeetingPassword = zntMeetingPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; parent only supplies layout parameters, and the manual
    // addView below runs when attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_conference_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceInfoBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for; after a break it identifies the missing view for
    // the error message.
    int id;
    missingId: {
      // Each lookup searches below rootView and breaks out at the first null, so later ids are
      // never checked once one is missing.
      id = R.id.bt_action_meeting;
      ScaleLayout btActionMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btActionMeeting == null) {
        break missingId;
      }

      id = R.id.bt_show_members;
      ScaleLayout btShowMembers = ViewBindings.findChildViewById(rootView, id);
      if (btShowMembers == null) {
        break missingId;
      }

      id = R.id.collect;
      ScaleLayout collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_conf_state;
      ImageView ivConfState = ViewBindings.findChildViewById(rootView, id);
      if (ivConfState == null) {
        break missingId;
      }

      id = R.id.ll_contacts_left;
      LinearLayout llContactsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llContactsLeft == null) {
        break missingId;
      }

      id = R.id.ll_contacts_right;
      LinearLayout llContactsRight = ViewBindings.findChildViewById(rootView, id);
      if (llContactsRight == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_conf_creator;
      ZNTextView tvConfCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvConfCreator == null) {
        break missingId;
      }

      id = R.id.tv_conf_date;
      ZNTextView tvConfDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfDate == null) {
        break missingId;
      }

      id = R.id.tv_conf_id;
      ZNTextView tvConfId = ViewBindings.findChildViewById(rootView, id);
      if (tvConfId == null) {
        break missingId;
      }

      id = R.id.tv_conf_psd;
      ZNTextView tvConfPsd = ViewBindings.findChildViewById(rootView, id);
      if (tvConfPsd == null) {
        break missingId;
      }

      id = R.id.tv_conf_state;
      ZNTextView tvConfState = ViewBindings.findChildViewById(rootView, id);
      if (tvConfState == null) {
        break missingId;
      }

      id = R.id.tv_conf_theme;
      ZNTextView tvConfTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvConfTheme == null) {
        break missingId;
      }

      id = R.id.znt_founder;
      ZNTextView zntFounder = ViewBindings.findChildViewById(rootView, id);
      if (zntFounder == null) {
        break missingId;
      }

      id = R.id.znt_meet_them;
      ZNTextView zntMeetThem = ViewBindings.findChildViewById(rootView, id);
      if (zntMeetThem == null) {
        break missingId;
      }

      id = R.id.znt_meet_time;
      ZNTextView zntMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (zntMeetTime == null) {
        break missingId;
      }

      id = R.id.znt_meeting;
      ZNTextView zntMeeting = ViewBindings.findChildViewById(rootView, id);
      if (zntMeeting == null) {
        break missingId;
      }

      // The last of the twenty-one lookups; control reaches the constructor call only if this one
      // also finds its view.
      id = R.id.znt_meeting_password;
      ZNTextView zntMeetingPassword = ViewBindings.findChildViewById(rootView, id);
      if (zntMeetingPassword == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; a root of another type would pass every lookup
      // and then throw ClassCastException.
      return new FragmentConferenceInfoBinding((LinearLayout) rootView, btActionMeeting,
          btShowMembers, collect, ivCollect, ivConfState, llContactsLeft, llContactsRight, llDefault,
          llState, rvMember, tvConfCreator, tvConfDate, tvConfId, tvConfPsd, tvConfState,
          tvConfTheme, zntFounder, zntMeetThem, zntMeetTime, zntMeeting, zntMeetingPassword);
    }
    // Runs only after a break; the readable resource name makes the failing id clear, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
