/*
 * Exposes the fragment_conference_info layout as typed fields under a LinearLayout root: three
 * ScaleLayout views, two ImageViews, four LinearLayouts, a RecyclerView and eleven ZNTextView
 * views. Either inflate overload inflates the layout and feeds its root to bind, which is the only
 * caller of the private constructor. bind resolves all twenty-one children in a fixed order and
 * throws on the first missing one, so every public field of a built instance is non-null. The
 * instance stores only references and has no other state.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class FragmentConferenceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btActionMeeting;

  @NonNull
  public final ScaleLayout btSelected;

  @NonNull
  public final ScaleLayout btShowMembers;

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

  @NonNull
  public final RecyclerView rvMember;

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
   * Eleven parameters share the ZNTextView type and four share LinearLayout, so swapped arguments
   * would compile; the call at the end of bind must keep exactly this sequence.
   */
  private FragmentConferenceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ScaleLayout btActionMeeting, @NonNull ScaleLayout btSelected,
      @NonNull ScaleLayout btShowMembers, @NonNull ImageView ivCollect,
      @NonNull ImageView ivConfState, @NonNull LinearLayout llContactsLeft,
      @NonNull LinearLayout llContactsRight, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llState, @NonNull RecyclerView rvMember,
      @NonNull ZNTextView tvConfCreator, @NonNull ZNTextView tvConfDate,
      @NonNull ZNTextView tvConfId, @NonNull ZNTextView tvConfPsd, @NonNull ZNTextView tvConfState,
      @NonNull ZNTextView tvConfTheme, @NonNull ZNTextView zntFounder,
      @NonNull ZNTextView zntMeetThem, @NonNull ZNTextView zntMeetTime,
      @NonNull ZNTextView zntMeeting, @NonNull ZNTextView zntMeetingPassword) {
    this.rootView = rootView;
    this.btActionMeeting = btActionMeeting;
    this.btSelected = btSelected;
    this.btShowMembers = btShowMembers;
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
    // A null parent leaves the root without layout params from its layout_ attributes until it is
    // added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root so that bind
    // gets the layout root rather than the parent. attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_conference_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceInfoBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_action_meeting;
      // findViewById searches rootView and all its descendants, so if an id appears twice in the
      // layout, the first match the search reaches is bound.
      ScaleLayout btActionMeeting = rootView.findViewById(id);
      if (btActionMeeting == null) {
        break missingId;
      }

      id = R.id.bt_selected;
      ScaleLayout btSelected = rootView.findViewById(id);
      if (btSelected == null) {
        break missingId;
      }

      id = R.id.bt_show_members;
      ScaleLayout btShowMembers = rootView.findViewById(id);
      if (btShowMembers == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      // The generic result is cast to ImageView on assignment; a view of another class with this
      // id throws ClassCastException instead of reaching the missing-view path.
      ImageView ivCollect = rootView.findViewById(id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_conf_state;
      ImageView ivConfState = rootView.findViewById(id);
      if (ivConfState == null) {
        break missingId;
      }

      id = R.id.ll_contacts_left;
      LinearLayout llContactsLeft = rootView.findViewById(id);
      if (llContactsLeft == null) {
        break missingId;
      }

      id = R.id.ll_contacts_right;
      LinearLayout llContactsRight = rootView.findViewById(id);
      if (llContactsRight == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = rootView.findViewById(id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_state;
      LinearLayout llState = rootView.findViewById(id);
      if (llState == null) {
        break missingId;
      }

      id = R.id.rv_member;
      RecyclerView rvMember = rootView.findViewById(id);
      if (rvMember == null) {
        break missingId;
      }

      id = R.id.tv_conf_creator;
      // Each ZNTextView lookup casts to that exact class, so a plain TextView under one of these
      // ids throws ClassCastException here rather than being reported as missing.
      ZNTextView tvConfCreator = rootView.findViewById(id);
      if (tvConfCreator == null) {
        break missingId;
      }

      id = R.id.tv_conf_date;
      ZNTextView tvConfDate = rootView.findViewById(id);
      if (tvConfDate == null) {
        break missingId;
      }

      id = R.id.tv_conf_id;
      ZNTextView tvConfId = rootView.findViewById(id);
      if (tvConfId == null) {
        break missingId;
      }

      id = R.id.tv_conf_psd;
      ZNTextView tvConfPsd = rootView.findViewById(id);
      if (tvConfPsd == null) {
        break missingId;
      }

      id = R.id.tv_conf_state;
      ZNTextView tvConfState = rootView.findViewById(id);
      if (tvConfState == null) {
        break missingId;
      }

      id = R.id.tv_conf_theme;
      ZNTextView tvConfTheme = rootView.findViewById(id);
      if (tvConfTheme == null) {
        break missingId;
      }

      id = R.id.znt_founder;
      ZNTextView zntFounder = rootView.findViewById(id);
      if (zntFounder == null) {
        break missingId;
      }

      id = R.id.znt_meet_them;
      ZNTextView zntMeetThem = rootView.findViewById(id);
      if (zntMeetThem == null) {
        break missingId;
      }

      id = R.id.znt_meet_time;
      ZNTextView zntMeetTime = rootView.findViewById(id);
      if (zntMeetTime == null) {
        break missingId;
      }

      id = R.id.znt_meeting;
      ZNTextView zntMeeting = rootView.findViewById(id);
      if (zntMeeting == null) {
        break missingId;
      }

      id = R.id.znt_meeting_password;
      ZNTextView zntMeetingPassword = rootView.findViewById(id);
      if (zntMeetingPassword == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast requires the top element
      // of fragment_conference_info, or any view given to bind directly, to be a LinearLayout.
      return new FragmentConferenceInfoBinding((LinearLayout) rootView, btActionMeeting, btSelected,
          btShowMembers, ivCollect, ivConfState, llContactsLeft, llContactsRight, llDefault, llState,
          rvMember, tvConfCreator, tvConfDate, tvConfId, tvConfPsd, tvConfState, tvConfTheme,
          zntFounder, zntMeetThem, zntMeetTime, zntMeeting, zntMeetingPassword);
    }
    // Only the first absent view is reported: if iv_collect and rv_member are both missing, the
    // message ends with id/iv_collect, because that child is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
