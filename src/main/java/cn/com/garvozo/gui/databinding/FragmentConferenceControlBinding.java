/*
 * Wraps one inflated fragment_conference_control layout, whose root must be a RelativeLayout, with
 * a typed, non-null reference for each view ID this class names. inflate(inflater) delegates to
 * inflate(inflater, parent, attachToParent), which inflates the layout and hands its root to bind;
 * bind can also take a view inflated elsewhere. bind looks up every ID in a fixed order. It either
 * passes all results to the private constructor or stops at the first absent one and throws. Every
 * field is final and set once, so a binding keeps pointing at the same views for its whole life.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.TextMoveView;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * 会控
 *
 */
public final class FragmentConferenceControlBinding implements ViewBinding {
  /**
   * The root of the bound hierarchy, kept private and exposed only through getRoot; every other
   * field is a view found by searching from this root, which findViewById also checks itself
   * against.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button bt1;

  /**
   * Fields follow the string order of their layout IDs, which is why bt10 through bt13 come
   * between bt1 and bt2; the constructor parameters and the lookups in bind use the same order.
   */
  @NonNull
  public final Button bt10;

  @NonNull
  public final Button bt11;

  @NonNull
  public final Button bt12;

  @NonNull
  public final Button bt13;

  @NonNull
  public final Button bt2;

  @NonNull
  public final Button bt3;

  @NonNull
  public final Button bt4;

  @NonNull
  public final Button bt5;

  @NonNull
  public final Button bt6;

  @NonNull
  public final Button bt7;

  @NonNull
  public final Button bt8;

  @NonNull
  public final Button bt9;

  @NonNull
  public final Button btAddContacts;

  @NonNull
  public final Button btMixEdit;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btPrevious;

  /**
   * Declared as ScaleLayout rather than Button, so the element with ID btn_confirm in the layout
   * must be a ScaleLayout or a subclass; otherwise bind fails with a ClassCastException at the
   * lookup, not with the missing-view exception.
   */
  @NonNull
  public final ScaleLayout btnConfirm;

  /**
   * The binding holds the view only; any text, hints or listeners on this EditText are set by
   * callers after bind returns, since nothing here reads or changes it.
   */
  @NonNull
  public final EditText etMultiScreen;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout fragmentCompany;

  @NonNull
  public final LinearLayout fragmentLocal;

  /**
   * Field names come from the layout IDs by dropping each underscore and capitalizing the
   * character after it, so an ID with no underscore, such as hsv, keeps its name unchanged.
   */
  @NonNull
  public final HorizontalScrollView hsv;

  /**
   * Under that naming rule iv_1_n_mode becomes iv1NMode: the digit stays as it is and the n after
   * the second underscore is capitalized.
   */
  @NonNull
  public final ImageView iv1NMode;

  @NonNull
  public final ImageView ivAutoMode;

  @NonNull
  public final ImageView ivContactsLocal;

  @NonNull
  public final ImageView ivDivideMode;

  @NonNull
  public final ImageView ivPolling1NMode;

  @NonNull
  public final ImageView ivPollingAutoMode;

  @NonNull
  public final ImageView ivPollingDivideMode;

  @NonNull
  public final LinearLayout llAddMeetings;

  @NonNull
  public final LinearLayout llAllInvite;

  @NonNull
  public final LinearLayout llBottomAllInvite;

  @NonNull
  public final LinearLayout llBottomExtendedMeeting;

  @NonNull
  public final LinearLayout llBottomMeetingSound;

  @NonNull
  public final LinearLayout llBottomMorePictures;

  /**
   * The type follows the layout element, not the prefix: this ll field is a ScaleLayout, as are
   * llConfirm, llMultiScreenCancel and llMultiScreenConfirm, while most other ll fields are
   * LinearLayout.
   */
  @NonNull
  public final ScaleLayout llCancel;

  @NonNull
  public final LinearLayout llCompanyContacts;

  @NonNull
  public final LinearLayout llCompanyMore;

  @NonNull
  public final LinearLayout llCompanyPage;

  @NonNull
  public final LinearLayout llConferenceControlFragment;

  @NonNull
  public final ScaleLayout llConfirm;

  @NonNull
  public final LinearLayout llDefaultContactsPage;

  @NonNull
  public final LinearLayout llExtendedMeeting;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final LinearLayout llLocalContacts;

  @NonNull
  public final LinearLayout llLocalMore;

  @NonNull
  public final LinearLayout llMeetingList;

  @NonNull
  public final LinearLayout llMeetingSound;

  @NonNull
  public final LinearLayout llMorePictures;

  @NonNull
  public final LinearLayout llMultiScreen;

  @NonNull
  public final ScaleLayout llMultiScreenCancel;

  @NonNull
  public final ScaleLayout llMultiScreenConfirm;

  /**
   * Comes from ll_multi_screen_recyclerView; the capital V already in the ID is kept, and the
   * field is a RecyclerView despite its ll prefix.
   */
  @NonNull
  public final RecyclerView llMultiScreenRecyclerView;

  @NonNull
  public final LinearLayout llMuteClose;

  @NonNull
  public final LinearLayout llMuteOpen;

  @NonNull
  public final LinearLayout llPageCarouselMode;

  @NonNull
  public final LinearLayout llPageFixedMode;

  @NonNull
  public final LinearLayout llPageLecturerMode;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView llRecyclerViewCompany;

  @NonNull
  public final RecyclerView llRecyclerViewLocal;

  @NonNull
  public final LinearLayout llRightConfirm;

  @NonNull
  public final LinearLayout llRightMultiScreen;

  @NonNull
  public final LinearLayout llRightMultiScreenConfirm;

  @NonNull
  public final LinearLayout llRightView;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSwitchCarouselMode;

  @NonNull
  public final LinearLayout llSwitchFixedMode;

  @NonNull
  public final LinearLayout llSwitchLecturerMode;

  @NonNull
  public final LinearLayout llThirdparty;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTitleCompany;

  @NonNull
  public final LinearLayout llTransferHost;

  /**
   * A TextView whose layout ID is meeting_id; the field holds the view itself, not a numeric
   * resource ID, which bind keeps only in its local id variable.
   */
  @NonNull
  public final TextView meetingId;

  @NonNull
  public final TextView meetingIdValue;

  @NonNull
  public final TextView meetingPassword;

  @NonNull
  public final TextView meetingPasswordValue;

  @NonNull
  public final TextView modeTv;

  @NonNull
  public final TextView modeTv2;

  @NonNull
  public final RelativeLayout rl1NMode;

  @NonNull
  public final RelativeLayout rlAutoMode;

  @NonNull
  public final RelativeLayout rlDivideMode;

  @NonNull
  public final RelativeLayout rlPolling1NMode;

  @NonNull
  public final RelativeLayout rlPollingAutoMode;

  @NonNull
  public final RelativeLayout rlPollingDivideMode;

  @NonNull
  public final RecyclerView rvBottomMeetingList;

  @NonNull
  public final RecyclerView rvCompanySearch;

  @NonNull
  public final RecyclerView rvLocalSearch;

  @NonNull
  public final RecyclerView rvThirdpartySearch;

  /**
   * The ID seekbar has no underscore, so field, local and ID share one spelling.
   */
  @NonNull
  public final SeekBar seekbar;

  /**
   * The binding never reads or sets the checked state of this ToggleButton; it starts as the
   * layout defines it and is managed by whoever holds the binding.
   */
  @NonNull
  public final ToggleButton tbVoiceMode;

  /**
   * Typed as TextMoveView, so the layout element with ID textLayout must be that class or a
   * subclass for the implicit cast in bind to succeed.
   */
  @NonNull
  public final TextMoveView textLayout;

  @NonNull
  public final TextView tvAdaptiveMode;

  @NonNull
  public final TextView tvAdaptiveMode2;

  /**
   * Some tv fields are ZNTextView rather than TextView. Changing one's type here means changing
   * the matching local in bind and the constructor parameter together, or the code will not
   * compile.
   */
  @NonNull
  public final ZNTextView tvAddMeetings;

  @NonNull
  public final TextView tvAddParticipants3;

  @NonNull
  public final TextView tvAllDisplay;

  @NonNull
  public final ZNTextView tvAllInvite;

  @NonNull
  public final TextView tvBottomAllInvite;

  @NonNull
  public final TextView tvCompanyContacts;

  @NonNull
  public final TextView tvCompanyNothing;

  @NonNull
  public final TextView tvContactsLocal;

  @NonNull
  public final TextView tvContactsLocal2;

  @NonNull
  public final ZNTextView tvDelayMeetings;

  @NonNull
  public final TextView tvEqualizationMode;

  @NonNull
  public final TextView tvExit3;

  @NonNull
  public final TextView tvHostScreens;

  @NonNull
  public final TextView tvLocalContacts;

  @NonNull
  public final TextView tvLocalNothing;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final ZNTextView tvMeetingSound;

  @NonNull
  public final TextView tvMeetingtimeAll;

  @NonNull
  public final TextView tvModeEqual;

  @NonNull
  public final TextView tvMore1Results;

  @NonNull
  public final TextView tvMore2Results;

  @NonNull
  public final ZNTextView tvMorePictures;

  @NonNull
  public final TextView tvMultiScreen;

  @NonNull
  public final TextView tvMuteAudience;

  @NonNull
  public final TextView tvNotMute;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvPageTotle;

  @NonNull
  public final TextView tvPress3;

  @NonNull
  public final TextView tvSpeakerMode2;

  @NonNull
  public final TextView tvSwitchScreen;

  @NonNull
  public final TextView tvThirdparty;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvVoiceMode;

  @NonNull
  public final ZNTextView zntCarouselMode;

  @NonNull
  public final ZNTextView zntFixedPictureMode;

  @NonNull
  public final ZNTextView zntParticipantList;

  @NonNull
  public final ZNTextView zntSpeakerMode;

  /**
   * Last field in ID order; the final constructor parameter and the final lookup in bind
   * correspond to it.
   */
  @NonNull
  public final ZNTextView zntTransferHost;

  /**
   * Private, so bind is the only way to obtain an instance, which is what makes every field
   * non-null in practice; the constructor checks nothing itself. Many parameters share a type, so
   * swapping two Buttons or two TextViews in a call would still compile yet bind the wrong views;
   * the call in bind must follow this parameter order exactly.
   */
  private FragmentConferenceControlBinding(@NonNull RelativeLayout rootView, @NonNull Button bt1,
      @NonNull Button bt10, @NonNull Button bt11, @NonNull Button bt12, @NonNull Button bt13,
      @NonNull Button bt2, @NonNull Button bt3, @NonNull Button bt4, @NonNull Button bt5,
      @NonNull Button bt6, @NonNull Button bt7, @NonNull Button bt8, @NonNull Button bt9,
      @NonNull Button btAddContacts, @NonNull Button btMixEdit, @NonNull Button btNext,
      @NonNull Button btPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull EditText etMultiScreen, @NonNull EditText etSearch,
      @NonNull LinearLayout fragmentCompany, @NonNull LinearLayout fragmentLocal,
      @NonNull HorizontalScrollView hsv, @NonNull ImageView iv1NMode, @NonNull ImageView ivAutoMode,
      @NonNull ImageView ivContactsLocal, @NonNull ImageView ivDivideMode,
      @NonNull ImageView ivPolling1NMode, @NonNull ImageView ivPollingAutoMode,
      @NonNull ImageView ivPollingDivideMode, @NonNull LinearLayout llAddMeetings,
      @NonNull LinearLayout llAllInvite, @NonNull LinearLayout llBottomAllInvite,
      @NonNull LinearLayout llBottomExtendedMeeting, @NonNull LinearLayout llBottomMeetingSound,
      @NonNull LinearLayout llBottomMorePictures, @NonNull ScaleLayout llCancel,
      @NonNull LinearLayout llCompanyContacts, @NonNull LinearLayout llCompanyMore,
      @NonNull LinearLayout llCompanyPage, @NonNull LinearLayout llConferenceControlFragment,
      @NonNull ScaleLayout llConfirm, @NonNull LinearLayout llDefaultContactsPage,
      @NonNull LinearLayout llExtendedMeeting, @NonNull LinearLayout llLocal,
      @NonNull LinearLayout llLocalContacts, @NonNull LinearLayout llLocalMore,
      @NonNull LinearLayout llMeetingList, @NonNull LinearLayout llMeetingSound,
      @NonNull LinearLayout llMorePictures, @NonNull LinearLayout llMultiScreen,
      @NonNull ScaleLayout llMultiScreenCancel, @NonNull ScaleLayout llMultiScreenConfirm,
      @NonNull RecyclerView llMultiScreenRecyclerView, @NonNull LinearLayout llMuteClose,
      @NonNull LinearLayout llMuteOpen, @NonNull LinearLayout llPageCarouselMode,
      @NonNull LinearLayout llPageFixedMode, @NonNull LinearLayout llPageLecturerMode,
      @NonNull LinearLayout llParent, @NonNull RecyclerView llRecyclerViewCompany,
      @NonNull RecyclerView llRecyclerViewLocal, @NonNull LinearLayout llRightConfirm,
      @NonNull LinearLayout llRightMultiScreen, @NonNull LinearLayout llRightMultiScreenConfirm,
      @NonNull LinearLayout llRightView, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSwitchCarouselMode, @NonNull LinearLayout llSwitchFixedMode,
      @NonNull LinearLayout llSwitchLecturerMode, @NonNull LinearLayout llThirdparty,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTitleCompany,
      @NonNull LinearLayout llTransferHost, @NonNull TextView meetingId,
      @NonNull TextView meetingIdValue, @NonNull TextView meetingPassword,
      @NonNull TextView meetingPasswordValue, @NonNull TextView modeTv,
      @NonNull TextView modeTv2, @NonNull RelativeLayout rl1NMode,
      @NonNull RelativeLayout rlAutoMode, @NonNull RelativeLayout rlDivideMode,
      @NonNull RelativeLayout rlPolling1NMode, @NonNull RelativeLayout rlPollingAutoMode,
      @NonNull RelativeLayout rlPollingDivideMode, @NonNull RecyclerView rvBottomMeetingList,
      @NonNull RecyclerView rvCompanySearch, @NonNull RecyclerView rvLocalSearch,
      @NonNull RecyclerView rvThirdpartySearch, @NonNull SeekBar seekbar,
      @NonNull ToggleButton tbVoiceMode, @NonNull TextMoveView textLayout,
      @NonNull TextView tvAdaptiveMode, @NonNull TextView tvAdaptiveMode2,
      @NonNull ZNTextView tvAddMeetings, @NonNull TextView tvAddParticipants3,
      @NonNull TextView tvAllDisplay, @NonNull ZNTextView tvAllInvite,
      @NonNull TextView tvBottomAllInvite, @NonNull TextView tvCompanyContacts,
      @NonNull TextView tvCompanyNothing, @NonNull TextView tvContactsLocal,
      @NonNull TextView tvContactsLocal2, @NonNull ZNTextView tvDelayMeetings,
      @NonNull TextView tvEqualizationMode, @NonNull TextView tvExit3,
      @NonNull TextView tvHostScreens, @NonNull TextView tvLocalContacts,
      @NonNull TextView tvLocalNothing, @NonNull TextView tvMax, @NonNull ZNTextView tvMeetingSound,
      @NonNull TextView tvMeetingtimeAll, @NonNull TextView tvModeEqual,
      @NonNull TextView tvMore1Results, @NonNull TextView tvMore2Results,
      @NonNull ZNTextView tvMorePictures, @NonNull TextView tvMultiScreen,
      @NonNull TextView tvMuteAudience, @NonNull TextView tvNotMute,
      @NonNull TextView tvNumberKey, @NonNull TextView tvPageTotle, @NonNull TextView tvPress3,
      @NonNull TextView tvSpeakerMode2, @NonNull TextView tvSwitchScreen,
      @NonNull TextView tvThirdparty, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvTotalTime, @NonNull TextView tvVoiceMode,
      @NonNull ZNTextView zntCarouselMode, @NonNull ZNTextView zntFixedPictureMode,
      @NonNull ZNTextView zntParticipantList, @NonNull ZNTextView zntSpeakerMode,
      @NonNull ZNTextView zntTransferHost) {
    // Plain assignments in parameter order, with no copying or checks, so each field refers to the
    // very view object that bind found.
    this.rootView = rootView;
    this.bt1 = bt1;
    this.bt10 = bt10;
    this.bt11 = bt11;
    this.bt12 = bt12;
    this.bt13 = bt13;
    this.bt2 = bt2;
    this.bt3 = bt3;
    this.bt4 = bt4;
    this.bt5 = bt5;
    this.bt6 = bt6;
    this.bt7 = bt7;
    this.bt8 = bt8;
    this.bt9 = bt9;
    this.btAddContacts = btAddContacts;
    this.btMixEdit = btMixEdit;
    this.btNext = btNext;
    this.btPrevious = btPrevious;
    this.btnConfirm = btnConfirm;
    this.etMultiScreen = etMultiScreen;
    this.etSearch = etSearch;
    this.fragmentCompany = fragmentCompany;
    this.fragmentLocal = fragmentLocal;
    this.hsv = hsv;
    this.iv1NMode = iv1NMode;
    this.ivAutoMode = ivAutoMode;
    this.ivContactsLocal = ivContactsLocal;
    this.ivDivideMode = ivDivideMode;
    this.ivPolling1NMode = ivPolling1NMode;
    this.ivPollingAutoMode = ivPollingAutoMode;
    this.ivPollingDivideMode = ivPollingDivideMode;
    this.llAddMeetings = llAddMeetings;
    this.llAllInvite = llAllInvite;
    this.llBottomAllInvite = llBottomAllInvite;
    this.llBottomExtendedMeeting = llBottomExtendedMeeting;
    this.llBottomMeetingSound = llBottomMeetingSound;
    this.llBottomMorePictures = llBottomMorePictures;
    this.llCancel = llCancel;
    this.llCompanyContacts = llCompanyContacts;
    this.llCompanyMore = llCompanyMore;
    this.llCompanyPage = llCompanyPage;
    this.llConferenceControlFragment = llConferenceControlFragment;
    this.llConfirm = llConfirm;
    this.llDefaultContactsPage = llDefaultContactsPage;
    this.llExtendedMeeting = llExtendedMeeting;
    this.llLocal = llLocal;
    this.llLocalContacts = llLocalContacts;
    this.llLocalMore = llLocalMore;
    this.llMeetingList = llMeetingList;
    this.llMeetingSound = llMeetingSound;
    this.llMorePictures = llMorePictures;
    this.llMultiScreen = llMultiScreen;
    this.llMultiScreenCancel = llMultiScreenCancel;
    this.llMultiScreenConfirm = llMultiScreenConfirm;
    this.llMultiScreenRecyclerView = llMultiScreenRecyclerView;
    this.llMuteClose = llMuteClose;
    this.llMuteOpen = llMuteOpen;
    this.llPageCarouselMode = llPageCarouselMode;
    this.llPageFixedMode = llPageFixedMode;
    this.llPageLecturerMode = llPageLecturerMode;
    this.llParent = llParent;
    this.llRecyclerViewCompany = llRecyclerViewCompany;
    this.llRecyclerViewLocal = llRecyclerViewLocal;
    this.llRightConfirm = llRightConfirm;
    this.llRightMultiScreen = llRightMultiScreen;
    this.llRightMultiScreenConfirm = llRightMultiScreenConfirm;
    this.llRightView = llRightView;
    this.llSearch = llSearch;
    this.llSwitchCarouselMode = llSwitchCarouselMode;
    this.llSwitchFixedMode = llSwitchFixedMode;
    this.llSwitchLecturerMode = llSwitchLecturerMode;
    this.llThirdparty = llThirdparty;
    this.llTitle = llTitle;
    this.llTitleCompany = llTitleCompany;
    this.llTransferHost = llTransferHost;
    this.meetingId = meetingId;
    this.meetingIdValue = meetingIdValue;
    this.meetingPassword = meetingPassword;
    this.meetingPasswordValue = meetingPasswordValue;
    this.modeTv = modeTv;
    this.modeTv2 = modeTv2;
    this.rl1NMode = rl1NMode;
    this.rlAutoMode = rlAutoMode;
    this.rlDivideMode = rlDivideMode;
    this.rlPolling1NMode = rlPolling1NMode;
    this.rlPollingAutoMode = rlPollingAutoMode;
    this.rlPollingDivideMode = rlPollingDivideMode;
    this.rvBottomMeetingList = rvBottomMeetingList;
    this.rvCompanySearch = rvCompanySearch;
    this.rvLocalSearch = rvLocalSearch;
    this.rvThirdpartySearch = rvThirdpartySearch;
    this.seekbar = seekbar;
    this.tbVoiceMode = tbVoiceMode;
    this.textLayout = textLayout;
    this.tvAdaptiveMode = tvAdaptiveMode;
    this.tvAdaptiveMode2 = tvAdaptiveMode2;
    this.tvAddMeetings = tvAddMeetings;
    this.tvAddParticipants3 = tvAddParticipants3;
    this.tvAllDisplay = tvAllDisplay;
    this.tvAllInvite = tvAllInvite;
    this.tvBottomAllInvite = tvBottomAllInvite;
    this.tvCompanyContacts = tvCompanyContacts;
    this.tvCompanyNothing = tvCompanyNothing;
    this.tvContactsLocal = tvContactsLocal;
    this.tvContactsLocal2 = tvContactsLocal2;
    this.tvDelayMeetings = tvDelayMeetings;
    this.tvEqualizationMode = tvEqualizationMode;
    this.tvExit3 = tvExit3;
    this.tvHostScreens = tvHostScreens;
    this.tvLocalContacts = tvLocalContacts;
    this.tvLocalNothing = tvLocalNothing;
    this.tvMax = tvMax;
    this.tvMeetingSound = tvMeetingSound;
    this.tvMeetingtimeAll = tvMeetingtimeAll;
    this.tvModeEqual = tvModeEqual;
    this.tvMore1Results = tvMore1Results;
    this.tvMore2Results = tvMore2Results;
    this.tvMorePictures = tvMorePictures;
    this.tvMultiScreen = tvMultiScreen;
    this.tvMuteAudience = tvMuteAudience;
    this.tvNotMute = tvNotMute;
    this.tvNumberKey = tvNumberKey;
    this.tvPageTotle = tvPageTotle;
    this.tvPress3 = tvPress3;
    this.tvSpeakerMode2 = tvSpeakerMode2;
    this.tvSwitchScreen = tvSwitchScreen;
    this.tvThirdparty = tvThirdparty;
    this.tvTotalDuration = tvTotalDuration;
    this.tvTotalTime = tvTotalTime;
    this.tvVoiceMode = tvVoiceMode;
    this.zntCarouselMode = zntCarouselMode;
    this.zntFixedPictureMode = zntFixedPictureMode;
    this.zntParticipantList = zntParticipantList;
    this.zntSpeakerMode = zntSpeakerMode;
    // Once this last assignment runs, every final field is set, which Java requires before the
    // constructor can complete.
    this.zntTransferHost = zntTransferHost;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, declared more narrowly than the View in
   * ViewBinding.getRoot, so callers get RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. Because the inflater gets a null parent,
   * layout parameters written on the root element of the layout are not turned into LayoutParams,
   * so whoever later adds the root to a container supplies its own.
   */
  @NonNull
  public static FragmentConferenceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent: the addView call below would otherwise throw a
   * NullPointerException. With attachToParent false, parent may still be passed so the inflater
   * can build LayoutParams that suit it.
   */
  @NonNull
  public static FragmentConferenceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching, because inflate with
    // attachToRoot true returns the parent rather than the inflated root, and bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.fragment_conference_control, parent, false);
    if (attachToParent) {
      // Attaching here instead of in the inflater keeps root pointing at the layout's own top view
      // while still adding it, with the LayoutParams built from parent, as the last child of
      // parent.
      parent.addView(root);
    }
    // Lookups run after attaching, so if bind throws for a missing view, the root has already been
    // added to parent and stays there.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only if every ID is found in its subtree and the view itself is
   * a RelativeLayout. Each findViewById call walks the hierarchy, so binding once and keeping the
   * result avoids repeating all these searches.
   */
  @NonNull
  public static FragmentConferenceControlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding that view's ID.
    int id;
    // The label missingId and the String local of the same name below do not clash, because Java
    // keeps labels in their own namespace. id counts as definitely assigned after the block since
    // each break comes after an assignment and the block cannot complete normally, as it ends in a
    // return.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that just failed;
      // the message built after the block depends on this ordering.
      id = R.id.bt_1;
      // findViewById is generic, so the cast to Button happens at this assignment: a view of
      // another class with this ID raises ClassCastException, while an absent view gives null and
      // reaches the check below.
      Button bt1 = rootView.findViewById(id);
      if (bt1 == null) {
        // Jumps straight to the code after the labeled block, skipping every later lookup and the
        // return, so only the first absent ID is ever reported.
        break missingId;
      }

      // Lookup order is the string order of IDs, so bt_10 is checked before bt_2. Example: if both
      // bt_2 and bt_10 are missing, id holds R.id.bt_10 at the break and the message names bt_10
      // only.
      id = R.id.bt_10;
      Button bt10 = rootView.findViewById(id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt_11;
      Button bt11 = rootView.findViewById(id);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt_12;
      Button bt12 = rootView.findViewById(id);
      if (bt12 == null) {
        break missingId;
      }

      id = R.id.bt_13;
      Button bt13 = rootView.findViewById(id);
      if (bt13 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      Button bt2 = rootView.findViewById(id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      Button bt3 = rootView.findViewById(id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      Button bt4 = rootView.findViewById(id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      Button bt5 = rootView.findViewById(id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      Button bt6 = rootView.findViewById(id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      Button bt7 = rootView.findViewById(id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      Button bt8 = rootView.findViewById(id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      Button bt9 = rootView.findViewById(id);
      if (bt9 == null) {
        break missingId;
      }

      id = R.id.bt_add_contacts;
      Button btAddContacts = rootView.findViewById(id);
      if (btAddContacts == null) {
        break missingId;
      }

      id = R.id.bt_mix_edit;
      Button btMixEdit = rootView.findViewById(id);
      if (btMixEdit == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = rootView.findViewById(id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_previous;
      Button btPrevious = rootView.findViewById(id);
      if (btPrevious == null) {
        break missingId;
      }

      // Looked up as ScaleLayout to match the field; a missing btn_confirm is reported only when
      // every ID checked before it was found.
      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_multi_screen;
      EditText etMultiScreen = rootView.findViewById(id);
      if (etMultiScreen == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fragment_company;
      LinearLayout fragmentCompany = rootView.findViewById(id);
      if (fragmentCompany == null) {
        break missingId;
      }

      id = R.id.fragment_local;
      LinearLayout fragmentLocal = rootView.findViewById(id);
      if (fragmentLocal == null) {
        break missingId;
      }

      id = R.id.hsv;
      HorizontalScrollView hsv = rootView.findViewById(id);
      if (hsv == null) {
        break missingId;
      }

      // If the layout holds several views with ID iv_1_n_mode, findViewById returns the first one
      // its depth-first search reaches, and the rest stay unbound.
      id = R.id.iv_1_n_mode;
      ImageView iv1NMode = rootView.findViewById(id);
      if (iv1NMode == null) {
        break missingId;
      }

      id = R.id.iv_auto_mode;
      ImageView ivAutoMode = rootView.findViewById(id);
      if (ivAutoMode == null) {
        break missingId;
      }

      id = R.id.iv_contacts_local;
      ImageView ivContactsLocal = rootView.findViewById(id);
      if (ivContactsLocal == null) {
        break missingId;
      }

      id = R.id.iv_divide_mode;
      ImageView ivDivideMode = rootView.findViewById(id);
      if (ivDivideMode == null) {
        break missingId;
      }

      id = R.id.iv_polling_1_n_mode;
      ImageView ivPolling1NMode = rootView.findViewById(id);
      if (ivPolling1NMode == null) {
        break missingId;
      }

      id = R.id.iv_polling_auto_mode;
      ImageView ivPollingAutoMode = rootView.findViewById(id);
      if (ivPollingAutoMode == null) {
        break missingId;
      }

      id = R.id.iv_polling_divide_mode;
      ImageView ivPollingDivideMode = rootView.findViewById(id);
      if (ivPollingDivideMode == null) {
        break missingId;
      }

      id = R.id.ll_add_meetings;
      LinearLayout llAddMeetings = rootView.findViewById(id);
      if (llAddMeetings == null) {
        break missingId;
      }

      id = R.id.ll_all_invite;
      LinearLayout llAllInvite = rootView.findViewById(id);
      if (llAllInvite == null) {
        break missingId;
      }

      id = R.id.ll_bottom_all_invite;
      LinearLayout llBottomAllInvite = rootView.findViewById(id);
      if (llBottomAllInvite == null) {
        break missingId;
      }

      id = R.id.ll_bottom_extended_meeting;
      LinearLayout llBottomExtendedMeeting = rootView.findViewById(id);
      if (llBottomExtendedMeeting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_meeting_sound;
      LinearLayout llBottomMeetingSound = rootView.findViewById(id);
      if (llBottomMeetingSound == null) {
        break missingId;
      }

      id = R.id.ll_bottom_more_pictures;
      LinearLayout llBottomMorePictures = rootView.findViewById(id);
      if (llBottomMorePictures == null) {
        break missingId;
      }

      // Same pattern with a ScaleLayout local; the local name must also appear at the right place
      // in the argument list of the return below.
      id = R.id.ll_cancel;
      ScaleLayout llCancel = rootView.findViewById(id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.ll_company_contacts;
      LinearLayout llCompanyContacts = rootView.findViewById(id);
      if (llCompanyContacts == null) {
        break missingId;
      }

      id = R.id.ll_company_more;
      LinearLayout llCompanyMore = rootView.findViewById(id);
      if (llCompanyMore == null) {
        break missingId;
      }

      id = R.id.ll_company_page;
      LinearLayout llCompanyPage = rootView.findViewById(id);
      if (llCompanyPage == null) {
        break missingId;
      }

      id = R.id.ll_conference_control_fragment;
      LinearLayout llConferenceControlFragment = rootView.findViewById(id);
      if (llConferenceControlFragment == null) {
        break missingId;
      }

      id = R.id.ll_confirm;
      ScaleLayout llConfirm = rootView.findViewById(id);
      if (llConfirm == null) {
        break missingId;
      }

      id = R.id.ll_default_contacts_page;
      LinearLayout llDefaultContactsPage = rootView.findViewById(id);
      if (llDefaultContactsPage == null) {
        break missingId;
      }

      id = R.id.ll_extended_meeting;
      LinearLayout llExtendedMeeting = rootView.findViewById(id);
      if (llExtendedMeeting == null) {
        break missingId;
      }

      id = R.id.ll_local;
      LinearLayout llLocal = rootView.findViewById(id);
      if (llLocal == null) {
        break missingId;
      }

      id = R.id.ll_local_contacts;
      LinearLayout llLocalContacts = rootView.findViewById(id);
      if (llLocalContacts == null) {
        break missingId;
      }

      id = R.id.ll_local_more;
      LinearLayout llLocalMore = rootView.findViewById(id);
      if (llLocalMore == null) {
        break missingId;
      }

      id = R.id.ll_meeting_list;
      LinearLayout llMeetingList = rootView.findViewById(id);
      if (llMeetingList == null) {
        break missingId;
      }

      id = R.id.ll_meeting_sound;
      LinearLayout llMeetingSound = rootView.findViewById(id);
      if (llMeetingSound == null) {
        break missingId;
      }

      id = R.id.ll_more_pictures;
      LinearLayout llMorePictures = rootView.findViewById(id);
      if (llMorePictures == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      LinearLayout llMultiScreen = rootView.findViewById(id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen_cancel;
      ScaleLayout llMultiScreenCancel = rootView.findViewById(id);
      if (llMultiScreenCancel == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen_confirm;
      ScaleLayout llMultiScreenConfirm = rootView.findViewById(id);
      if (llMultiScreenConfirm == null) {
        break missingId;
      }

      // The ID has a capital letter, ll_multi_screen_recyclerView, and must be written exactly so
      // in R.id; it is found and cast as a RecyclerView.
      id = R.id.ll_multi_screen_recyclerView;
      RecyclerView llMultiScreenRecyclerView = rootView.findViewById(id);
      if (llMultiScreenRecyclerView == null) {
        break missingId;
      }

      id = R.id.ll_mute_close;
      LinearLayout llMuteClose = rootView.findViewById(id);
      if (llMuteClose == null) {
        break missingId;
      }

      id = R.id.ll_mute_open;
      LinearLayout llMuteOpen = rootView.findViewById(id);
      if (llMuteOpen == null) {
        break missingId;
      }

      id = R.id.ll_page_carousel_mode;
      LinearLayout llPageCarouselMode = rootView.findViewById(id);
      if (llPageCarouselMode == null) {
        break missingId;
      }

      id = R.id.ll_page_fixed_mode;
      LinearLayout llPageFixedMode = rootView.findViewById(id);
      if (llPageFixedMode == null) {
        break missingId;
      }

      id = R.id.ll_page_lecturer_mode;
      LinearLayout llPageLecturerMode = rootView.findViewById(id);
      if (llPageLecturerMode == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_company;
      RecyclerView llRecyclerViewCompany = rootView.findViewById(id);
      if (llRecyclerViewCompany == null) {
        break missingId;
      }

      id = R.id.ll_recyclerView_local;
      RecyclerView llRecyclerViewLocal = rootView.findViewById(id);
      if (llRecyclerViewLocal == null) {
        break missingId;
      }

      id = R.id.ll_right_confirm;
      LinearLayout llRightConfirm = rootView.findViewById(id);
      if (llRightConfirm == null) {
        break missingId;
      }

      id = R.id.ll_right_multi_screen;
      LinearLayout llRightMultiScreen = rootView.findViewById(id);
      if (llRightMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_right_multi_screen_confirm;
      LinearLayout llRightMultiScreenConfirm = rootView.findViewById(id);
      if (llRightMultiScreenConfirm == null) {
        break missingId;
      }

      id = R.id.ll_right_view;
      LinearLayout llRightView = rootView.findViewById(id);
      if (llRightView == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_switch_carousel_mode;
      LinearLayout llSwitchCarouselMode = rootView.findViewById(id);
      if (llSwitchCarouselMode == null) {
        break missingId;
      }

      id = R.id.ll_switch_fixed_mode;
      LinearLayout llSwitchFixedMode = rootView.findViewById(id);
      if (llSwitchFixedMode == null) {
        break missingId;
      }

      id = R.id.ll_switch_lecturer_mode;
      LinearLayout llSwitchLecturerMode = rootView.findViewById(id);
      if (llSwitchLecturerMode == null) {
        break missingId;
      }

      id = R.id.ll_thirdparty;
      LinearLayout llThirdparty = rootView.findViewById(id);
      if (llThirdparty == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_title_company;
      LinearLayout llTitleCompany = rootView.findViewById(id);
      if (llTitleCompany == null) {
        break missingId;
      }

      id = R.id.ll_transfer_host;
      LinearLayout llTransferHost = rootView.findViewById(id);
      if (llTransferHost == null) {
        break missingId;
      }

      // meeting_id is a view ID like any other; the local meetingId holds the TextView, while id
      // holds the number used for the lookup.
      id = R.id.meeting_id;
      TextView meetingId = rootView.findViewById(id);
      if (meetingId == null) {
        break missingId;
      }

      id = R.id.meeting_id_value;
      TextView meetingIdValue = rootView.findViewById(id);
      if (meetingIdValue == null) {
        break missingId;
      }

      id = R.id.meeting_password;
      TextView meetingPassword = rootView.findViewById(id);
      if (meetingPassword == null) {
        break missingId;
      }

      id = R.id.meeting_password_value;
      TextView meetingPasswordValue = rootView.findViewById(id);
      if (meetingPasswordValue == null) {
        break missingId;
      }

      id = R.id.mode_tv;
      TextView modeTv = rootView.findViewById(id);
      if (modeTv == null) {
        break missingId;
      }

      id = R.id.mode_tv2;
      TextView modeTv2 = rootView.findViewById(id);
      if (modeTv2 == null) {
        break missingId;
      }

      // RelativeLayout here is the type of a descendant, checked by the same cast as the other
      // lookups; it is separate from the cast of the root done at the return.
      id = R.id.rl_1_n_mode;
      RelativeLayout rl1NMode = rootView.findViewById(id);
      if (rl1NMode == null) {
        break missingId;
      }

      id = R.id.rl_auto_mode;
      RelativeLayout rlAutoMode = rootView.findViewById(id);
      if (rlAutoMode == null) {
        break missingId;
      }

      id = R.id.rl_divide_mode;
      RelativeLayout rlDivideMode = rootView.findViewById(id);
      if (rlDivideMode == null) {
        break missingId;
      }

      id = R.id.rl_polling_1_n_mode;
      RelativeLayout rlPolling1NMode = rootView.findViewById(id);
      if (rlPolling1NMode == null) {
        break missingId;
      }

      id = R.id.rl_polling_auto_mode;
      RelativeLayout rlPollingAutoMode = rootView.findViewById(id);
      if (rlPollingAutoMode == null) {
        break missingId;
      }

      id = R.id.rl_polling_divide_mode;
      RelativeLayout rlPollingDivideMode = rootView.findViewById(id);
      if (rlPollingDivideMode == null) {
        break missingId;
      }

      // The RecyclerViews are only found here; adapters and layout managers are not set by the
      // binding, so each one shows no items until a caller attaches them.
      id = R.id.rv_bottom_meeting_list;
      RecyclerView rvBottomMeetingList = rootView.findViewById(id);
      if (rvBottomMeetingList == null) {
        break missingId;
      }

      id = R.id.rv_company_search;
      RecyclerView rvCompanySearch = rootView.findViewById(id);
      if (rvCompanySearch == null) {
        break missingId;
      }

      id = R.id.rv_local_search;
      RecyclerView rvLocalSearch = rootView.findViewById(id);
      if (rvLocalSearch == null) {
        break missingId;
      }

      id = R.id.rv_thirdparty_search;
      RecyclerView rvThirdpartySearch = rootView.findViewById(id);
      if (rvThirdpartySearch == null) {
        break missingId;
      }

      // Only looked up here; the progress range and listeners of this SeekBar are left to whoever
      // holds the binding.
      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tb_voice_mode;
      ToggleButton tbVoiceMode = rootView.findViewById(id);
      if (tbVoiceMode == null) {
        break missingId;
      }

      // Written in camel case in the layout, so the local and field keep exactly the same spelling
      // as the ID.
      id = R.id.textLayout;
      TextMoveView textLayout = rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_adaptive_mode;
      TextView tvAdaptiveMode = rootView.findViewById(id);
      if (tvAdaptiveMode == null) {
        break missingId;
      }

      id = R.id.tv_adaptive_mode2;
      TextView tvAdaptiveMode2 = rootView.findViewById(id);
      if (tvAdaptiveMode2 == null) {
        break missingId;
      }

      // Looked up as ZNTextView, so the tv prefix does not decide the type; a plain TextView with
      // this ID would fail the cast.
      id = R.id.tv_add_meetings;
      ZNTextView tvAddMeetings = rootView.findViewById(id);
      if (tvAddMeetings == null) {
        break missingId;
      }

      id = R.id.tv_add_participants3;
      TextView tvAddParticipants3 = rootView.findViewById(id);
      if (tvAddParticipants3 == null) {
        break missingId;
      }

      id = R.id.tv_all_display;
      TextView tvAllDisplay = rootView.findViewById(id);
      if (tvAllDisplay == null) {
        break missingId;
      }

      id = R.id.tv_all_invite;
      ZNTextView tvAllInvite = rootView.findViewById(id);
      if (tvAllInvite == null) {
        break missingId;
      }

      id = R.id.tv_bottom_all_invite;
      TextView tvBottomAllInvite = rootView.findViewById(id);
      if (tvBottomAllInvite == null) {
        break missingId;
      }

      id = R.id.tv_company_contacts;
      TextView tvCompanyContacts = rootView.findViewById(id);
      if (tvCompanyContacts == null) {
        break missingId;
      }

      id = R.id.tv_company_nothing;
      TextView tvCompanyNothing = rootView.findViewById(id);
      if (tvCompanyNothing == null) {
        break missingId;
      }

      id = R.id.tv_contacts_local;
      TextView tvContactsLocal = rootView.findViewById(id);
      if (tvContactsLocal == null) {
        break missingId;
      }

      id = R.id.tv_contacts_local2;
      TextView tvContactsLocal2 = rootView.findViewById(id);
      if (tvContactsLocal2 == null) {
        break missingId;
      }

      id = R.id.tv_delay_meetings;
      ZNTextView tvDelayMeetings = rootView.findViewById(id);
      if (tvDelayMeetings == null) {
        break missingId;
      }

      id = R.id.tv_equalization_mode;
      TextView tvEqualizationMode = rootView.findViewById(id);
      if (tvEqualizationMode == null) {
        break missingId;
      }

      id = R.id.tv_exit3;
      TextView tvExit3 = rootView.findViewById(id);
      if (tvExit3 == null) {
        break missingId;
      }

      id = R.id.tv_host_screens;
      TextView tvHostScreens = rootView.findViewById(id);
      if (tvHostScreens == null) {
        break missingId;
      }

      id = R.id.tv_local_contacts;
      TextView tvLocalContacts = rootView.findViewById(id);
      if (tvLocalContacts == null) {
        break missingId;
      }

      id = R.id.tv_local_nothing;
      TextView tvLocalNothing = rootView.findViewById(id);
      if (tvLocalNothing == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_meeting_sound;
      ZNTextView tvMeetingSound = rootView.findViewById(id);
      if (tvMeetingSound == null) {
        break missingId;
      }

      id = R.id.tv_meetingtime_all;
      TextView tvMeetingtimeAll = rootView.findViewById(id);
      if (tvMeetingtimeAll == null) {
        break missingId;
      }

      id = R.id.tv_mode_equal;
      TextView tvModeEqual = rootView.findViewById(id);
      if (tvModeEqual == null) {
        break missingId;
      }

      id = R.id.tv_more1_results;
      TextView tvMore1Results = rootView.findViewById(id);
      if (tvMore1Results == null) {
        break missingId;
      }

      id = R.id.tv_more2_results;
      TextView tvMore2Results = rootView.findViewById(id);
      if (tvMore2Results == null) {
        break missingId;
      }

      id = R.id.tv_more_pictures;
      ZNTextView tvMorePictures = rootView.findViewById(id);
      if (tvMorePictures == null) {
        break missingId;
      }

      id = R.id.tv_multi_screen;
      TextView tvMultiScreen = rootView.findViewById(id);
      if (tvMultiScreen == null) {
        break missingId;
      }

      id = R.id.tv_mute_audience;
      TextView tvMuteAudience = rootView.findViewById(id);
      if (tvMuteAudience == null) {
        break missingId;
      }

      id = R.id.tv_not_mute;
      TextView tvNotMute = rootView.findViewById(id);
      if (tvNotMute == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = rootView.findViewById(id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_page_totle;
      TextView tvPageTotle = rootView.findViewById(id);
      if (tvPageTotle == null) {
        break missingId;
      }

      id = R.id.tv_press3;
      TextView tvPress3 = rootView.findViewById(id);
      if (tvPress3 == null) {
        break missingId;
      }

      id = R.id.tv_speaker_mode2;
      TextView tvSpeakerMode2 = rootView.findViewById(id);
      if (tvSpeakerMode2 == null) {
        break missingId;
      }

      id = R.id.tv_switch_screen;
      TextView tvSwitchScreen = rootView.findViewById(id);
      if (tvSwitchScreen == null) {
        break missingId;
      }

      id = R.id.tv_thirdparty;
      TextView tvThirdparty = rootView.findViewById(id);
      if (tvThirdparty == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = rootView.findViewById(id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_mode;
      TextView tvVoiceMode = rootView.findViewById(id);
      if (tvVoiceMode == null) {
        break missingId;
      }

      id = R.id.znt_carousel_mode;
      ZNTextView zntCarouselMode = rootView.findViewById(id);
      if (zntCarouselMode == null) {
        break missingId;
      }

      id = R.id.znt_fixed_picture_mode;
      ZNTextView zntFixedPictureMode = rootView.findViewById(id);
      if (zntFixedPictureMode == null) {
        break missingId;
      }

      id = R.id.znt_participant_list;
      ZNTextView zntParticipantList = rootView.findViewById(id);
      if (zntParticipantList == null) {
        break missingId;
      }

      id = R.id.znt_speaker_mode;
      ZNTextView zntSpeakerMode = rootView.findViewById(id);
      if (zntSpeakerMode == null) {
        break missingId;
      }

      // Last check; reaching the return after it means every lookup returned a non-null view of
      // the expected type.
      id = R.id.znt_transfer_host;
      ZNTextView zntTransferHost = rootView.findViewById(id);
      if (zntTransferHost == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded. Arguments must follow
      // the constructor's parameter order.
      return new FragmentConferenceControlBinding((RelativeLayout) rootView, bt1, bt10, bt11, bt12,
          bt13, bt2, bt3, bt4, bt5, bt6, bt7, bt8, bt9, btAddContacts, btMixEdit, btNext, btPrevious,
          btnConfirm, etMultiScreen, etSearch, fragmentCompany, fragmentLocal, hsv, iv1NMode,
          ivAutoMode, ivContactsLocal, ivDivideMode, ivPolling1NMode, ivPollingAutoMode,
          ivPollingDivideMode, llAddMeetings, llAllInvite, llBottomAllInvite,
          llBottomExtendedMeeting, llBottomMeetingSound, llBottomMorePictures, llCancel,
          llCompanyContacts, llCompanyMore, llCompanyPage, llConferenceControlFragment, llConfirm,
          llDefaultContactsPage, llExtendedMeeting, llLocal, llLocalContacts, llLocalMore,
          llMeetingList, llMeetingSound, llMorePictures, llMultiScreen, llMultiScreenCancel,
          llMultiScreenConfirm, llMultiScreenRecyclerView, llMuteClose, llMuteOpen,
          llPageCarouselMode, llPageFixedMode, llPageLecturerMode, llParent, llRecyclerViewCompany,
          llRecyclerViewLocal, llRightConfirm, llRightMultiScreen, llRightMultiScreenConfirm,
          llRightView, llSearch, llSwitchCarouselMode, llSwitchFixedMode, llSwitchLecturerMode,
          llThirdparty, llTitle, llTitleCompany, llTransferHost, meetingId, meetingIdValue,
          meetingPassword, meetingPasswordValue, modeTv, modeTv2, rl1NMode, rlAutoMode,
          rlDivideMode, rlPolling1NMode, rlPollingAutoMode, rlPollingDivideMode,
          rvBottomMeetingList, rvCompanySearch, rvLocalSearch, rvThirdpartySearch, seekbar,
          tbVoiceMode, textLayout, tvAdaptiveMode, tvAdaptiveMode2, tvAddMeetings,
          tvAddParticipants3, tvAllDisplay, tvAllInvite, tvBottomAllInvite, tvCompanyContacts,
          tvCompanyNothing, tvContactsLocal, tvContactsLocal2, tvDelayMeetings, tvEqualizationMode,
          tvExit3, tvHostScreens, tvLocalContacts, tvLocalNothing, tvMax, tvMeetingSound,
          tvMeetingtimeAll, tvModeEqual, tvMore1Results, tvMore2Results, tvMorePictures,
          tvMultiScreen, tvMuteAudience, tvNotMute, tvNumberKey, tvPageTotle, tvPress3,
          tvSpeakerMode2, tvSwitchScreen, tvThirdparty, tvTotalDuration, tvTotalTime, tvVoiceMode,
          zntCarouselMode, zntFixedPictureMode, zntParticipantList, zntSpeakerMode,
          zntTransferHost);
    }
    // Runs only after a break, with id holding the failing ID. getResourceName gives the full
    // package:type/entry form, so a missing bt_10, for example, yields a name ending in id/bt_10.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, in keeping with the @NonNull return of bind; the type is
    // NullPointerException, so a handler catching only IllegalStateException or similar will not
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
