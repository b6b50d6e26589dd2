/*
 * Holds typed references to the views of the settings_common_activity layout, so callers can reach
 * each control without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated root to bind
 * directly. bind looks up each required child by resource id in a fixed order. Only when every
 * lookup succeeds does it call the private constructor, which stores the views in public final
 * fields. A single missing view aborts the whole binding with an exception that names the first
 * missing id, so a built instance never carries a null field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.CustomEditText;
import cn.com.garvozo.c9gui.view.ZNEditText;

/**
 * Implements ViewBinding, so getRoot can be handed wherever a root view is expected. Instances
 * come only from bind, because the constructor is private.
 */
public final class SettingsCommonActivityBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to LinearLayout in bind; rlRoot holds the very same object, so
   * the two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id Remote_pair. Unlike the other fields, this name keeps the capital first
   * letter of its id, so code must refer to it as RemotePair exactly as written.
   */
  @NonNull
  public final TextView RemotePair;

  @NonNull
  public final LinearLayout aiVoiceControlArea;

  /**
   * The group whose three radio buttons are bound as separate fields below. Each button is looked
   * up by its own id rather than through this group, so all four views must exist in the layout.
   */
  @NonNull
  public final RadioGroup aiVoiceMode;

  @NonNull
  public final LinearLayout aiVoiceModeArea;

  @NonNull
  public final RadioButton aiVoiceModeGroup;

  @NonNull
  public final RadioButton aiVoiceModeManual;

  @NonNull
  public final RadioButton aiVoiceModeVoiceLocate;

  @NonNull
  public final CheckBox cb10Sleep;

  @NonNull
  public final CheckBox cb12Hour;

  @NonNull
  public final CheckBox cb24Hour;

  @NonNull
  public final CheckBox cb30Sleep;

  @NonNull
  public final CheckBox cb60Sleep;

  @NonNull
  public final CheckBox cbMinimalStyle;

  @NonNull
  public final CheckBox cbNeverSleep;

  @NonNull
  public final CheckBox cbTcp;

  @NonNull
  public final CheckBox cbTls;

  @NonNull
  public final CheckBox cbTraditionStyle;

  @NonNull
  public final CheckBox cbUdp;

  @NonNull
  public final ToggleButton enableRalvelin;

  @NonNull
  public final TextView enableRalvelinTitle;

  /**
   * Typed as the app's CustomEditText. The layout must declare this class, or a subclass, for the
   * id; otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomEditText etDay;

  @NonNull
  public final CustomEditText etHour;

  /**
   * Like etTextPixels and immediatelyConfNum, this is a ZNEditText rather than a CustomEditText.
   * Changing the class in the layout means changing the field type, constructor parameter and
   * local variable here to match.
   */
  @NonNull
  public final ZNEditText etMeetingName;

  @NonNull
  public final CustomEditText etMinute;

  @NonNull
  public final CustomEditText etMonth;

  @NonNull
  public final ZNEditText etTextPixels;

  @NonNull
  public final CustomEditText etYears;

  @NonNull
  public final TextView immediatelyConfName;

  @NonNull
  public final ZNEditText immediatelyConfNum;

  @NonNull
  public final LinearLayout llBackgroundColorType;

  @NonNull
  public final LinearLayout llFontSizeType;

  @NonNull
  public final LinearLayout llInfraRed;

  @NonNull
  public final LinearLayout llMeetingCode;

  @NonNull
  public final LinearLayout llPositionType;

  @NonNull
  public final LinearLayout llRemote;

  @NonNull
  public final LinearLayout llTextPixels;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlDistrictType;

  @NonNull
  public final RelativeLayout rlLanguageType;

  /**
   * Not found by a child lookup: bind assigns the root view itself here, so rlRoot and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView sipTransportMode;

  @NonNull
  public final Button startPair;

  @NonNull
  public final ToggleButton tbAiVoiceControl;

  @NonNull
  public final ToggleButton tbAutoAnswer;

  @NonNull
  public final ToggleButton tbAutoSetTime;

  @NonNull
  public final ToggleButton tbAutoWeb;

  @NonNull
  public final ToggleButton tbDonDisturb;

  @NonNull
  public final ToggleButton tbHttps;

  @NonNull
  public final ToggleButton tbInfraRed;

  @NonNull
  public final ToggleButton tbSrtpEncryption;

  @NonNull
  public final ToggleButton tbSshAccess;

  @NonNull
  public final ToggleButton tbWebPermission;

  /**
   * Declared out of alphabetical order, between the tb and tt fields. Fields, constructor
   * parameters and the arguments of the final call in bind must stay in the same order.
   */
  @NonNull
  public final LinearLayout ralvelinArea;

  @NonNull
  public final TextView ttTextPixels;

  @NonNull
  public final TextView tvAccessPermission;

  @NonNull
  public final TextView tvAutoAnswer;

  @NonNull
  public final TextView tvAutoSetTime;

  @NonNull
  public final TextView tvAutoSleep;

  @NonNull
  public final TextView tvAutoWeb;

  @NonNull
  public final TextView tvBackgroundColorType;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final TextView tvDistrictType;

  @NonNull
  public final TextView tvDonDisturb;

  @NonNull
  public final TextView tvFontPosition;

  @NonNull
  public final TextView tvFontSize;

  @NonNull
  public final TextView tvFontSizeType;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvHttpsAccess;

  @NonNull
  public final TextView tvInfraRed;

  @NonNull
  public final TextView tvInterfaceStyle;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageType;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPositionType;

  @NonNull
  public final TextView tvSrtpEncryption;

  @NonNull
  public final TextView tvSshAccess;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceControl;

  @NonNull
  public final TextView tvWebPermission;

  @NonNull
  public final TextView tvYears;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. The parameters are positional and many share a type, so a swapped
   * pair would still compile but would silently bind the wrong view to a field.
   */
  private SettingsCommonActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView RemotePair, @NonNull LinearLayout aiVoiceControlArea,
      @NonNull RadioGroup aiVoiceMode, @NonNull LinearLayout aiVoiceModeArea,
      @NonNull RadioButton aiVoiceModeGroup, @NonNull RadioButton aiVoiceModeManual,
      @NonNull RadioButton aiVoiceModeVoiceLocate, @NonNull CheckBox cb10Sleep,
      @NonNull CheckBox cb12Hour, @NonNull CheckBox cb24Hour, @NonNull CheckBox cb30Sleep,
      @NonNull CheckBox cb60Sleep, @NonNull CheckBox cbMinimalStyle,
      @NonNull CheckBox cbNeverSleep, @NonNull CheckBox cbTcp, @NonNull CheckBox cbTls,
      @NonNull CheckBox cbTraditionStyle, @NonNull CheckBox cbUdp,
      @NonNull ToggleButton enableRalvelin, @NonNull TextView enableRalvelinTitle,
      @NonNull CustomEditText etDay, @NonNull CustomEditText etHour,
      @NonNull ZNEditText etMeetingName, @NonNull CustomEditText etMinute,
      @NonNull CustomEditText etMonth, @NonNull ZNEditText etTextPixels,
      @NonNull CustomEditText etYears, @NonNull TextView immediatelyConfName,
      @NonNull ZNEditText immediatelyConfNum, @NonNull LinearLayout llBackgroundColorType,
      @NonNull LinearLayout llFontSizeType, @NonNull LinearLayout llInfraRed,
      @NonNull LinearLayout llMeetingCode, @NonNull LinearLayout llPositionType,
      @NonNull LinearLayout llRemote, @NonNull LinearLayout llTextPixels,
      @NonNull LinearLayout llTime, @NonNull RelativeLayout rlDistrictType,
      @NonNull RelativeLayout rlLanguageType, @NonNull LinearLayout rlRoot,
      @NonNull TextView sipTransportMode, @NonNull Button startPair,
      @NonNull ToggleButton tbAiVoiceControl, @NonNull ToggleButton tbAutoAnswer,
      @NonNull ToggleButton tbAutoSetTime, @NonNull ToggleButton tbAutoWeb,
      @NonNull ToggleButton tbDonDisturb, @NonNull ToggleButton tbHttps,
      @NonNull ToggleButton tbInfraRed, @NonNull ToggleButton tbSrtpEncryption,
      @NonNull ToggleButton tbSshAccess, @NonNull ToggleButton tbWebPermission,
      @NonNull LinearLayout ralvelinArea, @NonNull TextView ttTextPixels,
      @NonNull TextView tvAccessPermission, @NonNull TextView tvAutoAnswer,
      @NonNull TextView tvAutoSetTime, @NonNull TextView tvAutoSleep, @NonNull TextView tvAutoWeb,
      @NonNull TextView tvBackgroundColorType, @NonNull TextView tvColor, @NonNull TextView tvDay,
      @NonNull TextView tvDistrict, @NonNull TextView tvDistrictType,
      @NonNull TextView tvDonDisturb, @NonNull TextView tvFontPosition,
      @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeType, @NonNull TextView tvHour,
      @NonNull TextView tvHttpsAccess, @NonNull TextView tvInfraRed,
      @NonNull TextView tvInterfaceStyle, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageType, @NonNull TextView tvMeetingName,
      @NonNull TextView tvMinute, @NonNull TextView tvMonth, @NonNull TextView tvPositionType,
      @NonNull TextView tvSrtpEncryption, @NonNull TextView tvSshAccess,
      @NonNull TextView tvTimeFormat, @NonNull TextView tvTitle, @NonNull TextView tvVoiceControl,
      @NonNull TextView tvWebPermission, @NonNull TextView tvYears) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind's null
    // tests before the call.
    this.rootView = rootView;
    this.RemotePair = RemotePair;
    this.aiVoiceControlArea = aiVoiceControlArea;
    this.aiVoiceMode = aiVoiceMode;
    this.aiVoiceModeArea = aiVoiceModeArea;
    this.aiVoiceModeGroup = aiVoiceModeGroup;
    this.aiVoiceModeManual = aiVoiceModeManual;
    this.aiVoiceModeVoiceLocate = aiVoiceModeVoiceLocate;
    this.cb10Sleep = cb10Sleep;
    this.cb12Hour = cb12Hour;
    this.cb24Hour = cb24Hour;
    this.cb30Sleep = cb30Sleep;
    this.cb60Sleep = cb60Sleep;
    this.cbMinimalStyle = cbMinimalStyle;
    this.cbNeverSleep = cbNeverSleep;
    this.cbTcp = cbTcp;
    this.cbTls = cbTls;
    this.cbTraditionStyle = cbTraditionStyle;
    this.cbUdp = cbUdp;
    this.enableRalvelin = enableRalvelin;
    this.enableRalvelinTitle = enableRalvelinTitle;
    this.etDay = etDay;
    this.etHour = etHour;
    this.etMeetingName = etMeetingName;
    this.etMinute = etMinute;
    this.etMonth = etMonth;
    this.etTextPixels = etTextPixels;
    this.etYears = etYears;
    this.immediatelyConfName = immediatelyConfName;
    this.immediatelyConfNum = immediatelyConfNum;
    this.llBackgroundColorType = llBackgroundColorType;
    this.llFontSizeType = llFontSizeType;
    this.llInfraRed = llInfraRed;
    this.llMeetingCode = llMeetingCode;
    this.llPositionType = llPositionType;
    this.llRemote = llRemote;
    this.llTextPixels = llTextPixels;
    this.llTime = llTime;
    this.rlDistrictType = rlDistrictType;
    this.rlLanguageType = rlLanguageType;
    this.rlRoot = rlRoot;
    this.sipTransportMode = sipTransportMode;
    this.startPair = startPair;
    this.tbAiVoiceControl = tbAiVoiceControl;
    this.tbAutoAnswer = tbAutoAnswer;
    this.tbAutoSetTime = tbAutoSetTime;
    this.tbAutoWeb = tbAutoWeb;
    this.tbDonDisturb = tbDonDisturb;
    this.tbHttps = tbHttps;
    this.tbInfraRed = tbInfraRed;
    this.tbSrtpEncryption = tbSrtpEncryption;
    this.tbSshAccess = tbSshAccess;
    this.tbWebPermission = tbWebPermission;
    this.ralvelinArea = ralvelinArea;
    this.ttTextPixels = ttTextPixels;
    this.tvAccessPermission = tvAccessPermission;
    this.tvAutoAnswer = tvAutoAnswer;
    this.tvAutoSetTime = tvAutoSetTime;
    this.tvAutoSleep = tvAutoSleep;
    this.tvAutoWeb = tvAutoWeb;
    this.tvBackgroundColorType = tvBackgroundColorType;
    this.tvColor = tvColor;
    this.tvDay = tvDay;
    this.tvDistrict = tvDistrict;
    this.tvDistrictType = tvDistrictType;
    this.tvDonDisturb = tvDonDisturb;
    this.tvFontPosition = tvFontPosition;
    this.tvFontSize = tvFontSize;
    this.tvFontSizeType = tvFontSizeType;
    this.tvHour = tvHour;
    this.tvHttpsAccess = tvHttpsAccess;
    this.tvInfraRed = tvInfraRed;
    this.tvInterfaceStyle = tvInterfaceStyle;
    this.tvLanguage = tvLanguage;
    this.tvLanguageType = tvLanguageType;
    this.tvMeetingName = tvMeetingName;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvPositionType = tvPositionType;
    this.tvSrtpEncryption = tvSrtpEncryption;
    this.tvSshAccess = tvSshAccess;
    this.tvTimeFormat = tvTimeFormat;
    this.tvTitle = tvTitle;
    this.tvVoiceControl = tvVoiceControl;
    this.tvWebPermission = tvWebPermission;
    this.tvYears = tvYears;
  }

  /**
   * Returns the root stored at construction. This is the view to place on screen, and it is the
   * same object as rlRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent. The inflated tree is neither attached to
   * anything nor given a parent's layout parameters.
   */
  @NonNull
  public static SettingsCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with false means the three-argument overload never reaches
    // parent.addView, so the null parent causes no failure here.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds. attachToParent true requires a
   * non-null parent, because parent.addView is then called on it directly.
   */
  @NonNull
  public static SettingsCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true, so it returns the layout's
    // own root rather than the parent. A given parent only supplies layout parameters at this
    // step.
    View root = inflater.inflate(R.layout.settings_common_activity, parent, false);
    // Attaching separately keeps root pointing at the layout's own LinearLayout, which bind
    // expects. If the inflater did the attaching, it would return the parent, and bind would
    // receive the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any view is missing, bind throws here, after the tree may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Also binds a root inflated elsewhere, as long as it is a LinearLayout holding every required
   * id. On failure the caller gets an exception, never a partial binding.
   */
  @NonNull
  public static SettingsCommonActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed, which is then turned into a name for the error message.
    int id;
    // Each step sets id first, then searches rootView's descendants for it and breaks out on null.
    // Success returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. When several views are absent,
      // only the earliest one in this order is reported.
      id = R.id.Remote_pair;
      TextView RemotePair = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns an unchecked generic result, and the cast to the declared type
      // happens in the assignment above. A view of the wrong class therefore throws a
      // ClassCastException there instead of reaching this null branch.
      if (RemotePair == null) {
        break missingId;
      }

      id = R.id.ai_voice_control_area;
      LinearLayout aiVoiceControlArea = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceControlArea == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode;
      RadioGroup aiVoiceMode = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceMode == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_area;
      LinearLayout aiVoiceModeArea = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeArea == null) {
        break missingId;
      }

      // The radio buttons are found by their own ids anywhere under rootView, not only inside
      // aiVoiceMode. The lookup does not check which parent holds them.
      id = R.id.ai_voice_mode_group;
      RadioButton aiVoiceModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeGroup == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_manual;
      RadioButton aiVoiceModeManual = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeManual == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_voice_locate;
      RadioButton aiVoiceModeVoiceLocate = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeVoiceLocate == null) {
        break missingId;
      }

      id = R.id.cb_10_sleep;
      CheckBox cb10Sleep = ViewBindings.findChildViewById(rootView, id);
      if (cb10Sleep == null) {
        break missingId;
      }

      id = R.id.cb_12_hour;
      CheckBox cb12Hour = ViewBindings.findChildViewById(rootView, id);
      if (cb12Hour == null) {
        break missingId;
      }

      id = R.id.cb_24_hour;
      CheckBox cb24Hour = ViewBindings.findChildViewById(rootView, id);
      if (cb24Hour == null) {
        break missingId;
      }

      id = R.id.cb_30_sleep;
      CheckBox cb30Sleep = ViewBindings.findChildViewById(rootView, id);
      if (cb30Sleep == null) {
        break missingId;
      }

      id = R.id.cb_60_sleep;
      CheckBox cb60Sleep = ViewBindings.findChildViewById(rootView, id);
      if (cb60Sleep == null) {
        break missingId;
      }

      id = R.id.cb_minimal_style;
      CheckBox cbMinimalStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbMinimalStyle == null) {
        break missingId;
      }

      id = R.id.cb_never_sleep;
      CheckBox cbNeverSleep = ViewBindings.findChildViewById(rootView, id);
      if (cbNeverSleep == null) {
        break missingId;
      }

      id = R.id.cb_tcp;
      CheckBox cbTcp = ViewBindings.findChildViewById(rootView, id);
      if (cbTcp == null) {
        break missingId;
      }

      id = R.id.cb_tls;
      CheckBox cbTls = ViewBindings.findChildViewById(rootView, id);
      if (cbTls == null) {
        break missingId;
      }

      id = R.id.cb_tradition_style;
      CheckBox cbTraditionStyle = ViewBindings.findChildViewById(rootView, id);
      if (cbTraditionStyle == null) {
        break missingId;
      }

      id = R.id.cb_udp;
      CheckBox cbUdp = ViewBindings.findChildViewById(rootView, id);
      if (cbUdp == null) {
        break missingId;
      }

      // The same pattern repeats for every remaining view. Adding a view to the layout needs a new
      // step here, a field, a constructor parameter and an argument in the final call, all in
      // matching order.
      id = R.id.enable_ralvelin;
      ToggleButton enableRalvelin = ViewBindings.findChildViewById(rootView, id);
      if (enableRalvelin == null) {
        break missingId;
      }

      id = R.id.enable_ralvelin_title;
      TextView enableRalvelinTitle = ViewBindings.findChildViewById(rootView, id);
      if (enableRalvelinTitle == null) {
        break missingId;
      }

      // Example: if every view before this one is present but et_day is absent, id is left as
      // R.id.et_day when the break happens, and the exception names that id. The views already
      // found are discarded.
      id = R.id.et_day;
      CustomEditText etDay = ViewBindings.findChildViewById(rootView, id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_hour;
      CustomEditText etHour = ViewBindings.findChildViewById(rootView, id);
      if (etHour == null) {
        break missingId;
      }

      // The generic lookup infers ZNEditText from the variable's type, so no explicit cast
      // appears. The same call returns CustomEditText for the neighbouring date and time fields.
      id = R.id.et_meeting_name;
      ZNEditText etMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (etMeetingName == null) {
        break missingId;
      }

      id = R.id.et_minute;
      CustomEditText etMinute = ViewBindings.findChildViewById(rootView, id);
      if (etMinute == null) {
        break missingId;
      }

      id = R.id.et_month;
      CustomEditText etMonth = ViewBindings.findChildViewById(rootView, id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_text_pixels;
      ZNEditText etTextPixels = ViewBindings.findChildViewById(rootView, id);
      if (etTextPixels == null) {
        break missingId;
      }

      id = R.id.et_years;
      CustomEditText etYears = ViewBindings.findChildViewById(rootView, id);
      if (etYears == null) {
        break missingId;
      }

      id = R.id.immediately_conf_name;
      TextView immediatelyConfName = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyConfName == null) {
        break missingId;
      }

      id = R.id.immediately_conf_num;
      ZNEditText immediatelyConfNum = ViewBindings.findChildViewById(rootView, id);
      if (immediatelyConfNum == null) {
        break missingId;
      }

      id = R.id.ll_background_color_type;
      LinearLayout llBackgroundColorType = ViewBindings.findChildViewById(rootView, id);
      if (llBackgroundColorType == null) {
        break missingId;
      }

      id = R.id.ll_font_size_type;
      LinearLayout llFontSizeType = ViewBindings.findChildViewById(rootView, id);
      if (llFontSizeType == null) {
        break missingId;
      }

      id = R.id.ll_infra_red;
      LinearLayout llInfraRed = ViewBindings.findChildViewById(rootView, id);
      if (llInfraRed == null) {
        break missingId;
      }

      id = R.id.ll_meeting_code;
      LinearLayout llMeetingCode = ViewBindings.findChildViewById(rootView, id);
      if (llMeetingCode == null) {
        break missingId;
      }

      id = R.id.ll_position_type;
      LinearLayout llPositionType = ViewBindings.findChildViewById(rootView, id);
      if (llPositionType == null) {
        break missingId;
      }

      id = R.id.ll_remote;
      LinearLayout llRemote = ViewBindings.findChildViewById(rootView, id);
      if (llRemote == null) {
        break missingId;
      }

      id = R.id.ll_text_pixels;
      LinearLayout llTextPixels = ViewBindings.findChildViewById(rootView, id);
      if (llTextPixels == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_district_type;
      RelativeLayout rlDistrictType = ViewBindings.findChildViewById(rootView, id);
      if (rlDistrictType == null) {
        break missingId;
      }

      id = R.id.rl_language_type;
      RelativeLayout rlLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageType == null) {
        break missingId;
      }

      // The root is cast directly rather than searched for. If bind is given a root that is not a
      // LinearLayout, this throws a ClassCastException partway through, after the earlier lookups
      // have already succeeded, and the missing-view error is never produced.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // Lookups resume after the root cast, still following the order of the constructor
      // parameters.
      id = R.id.sip_transport_mode;
      TextView sipTransportMode = ViewBindings.findChildViewById(rootView, id);
      if (sipTransportMode == null) {
        break missingId;
      }

      id = R.id.start_pair;
      Button startPair = ViewBindings.findChildViewById(rootView, id);
      if (startPair == null) {
        break missingId;
      }

      id = R.id.tb_ai_voice_control;
      ToggleButton tbAiVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (tbAiVoiceControl == null) {
        break missingId;
      }

      id = R.id.tb_auto_answer;
      ToggleButton tbAutoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tbAutoAnswer == null) {
        break missingId;
      }

      id = R.id.tb_auto_set_time;
      ToggleButton tbAutoSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tbAutoSetTime == null) {
        break missingId;
      }

      id = R.id.tb_auto_web;
      ToggleButton tbAutoWeb = ViewBindings.findChildViewById(rootView, id);
      if (tbAutoWeb == null) {
        break missingId;
      }

      id = R.id.tb_don_disturb;
      ToggleButton tbDonDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tbDonDisturb == null) {
        break missingId;
      }

      id = R.id.tb_https;
      ToggleButton tbHttps = ViewBindings.findChildViewById(rootView, id);
      if (tbHttps == null) {
        break missingId;
      }

      id = R.id.tb_infra_red;
      ToggleButton tbInfraRed = ViewBindings.findChildViewById(rootView, id);
      if (tbInfraRed == null) {
        break missingId;
      }

      id = R.id.tb_srtp_encryption;
      ToggleButton tbSrtpEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tbSrtpEncryption == null) {
        break missingId;
      }

      id = R.id.tb_ssh_access;
      ToggleButton tbSshAccess = ViewBindings.findChildViewById(rootView, id);
      if (tbSshAccess == null) {
        break missingId;
      }

      id = R.id.tb_web_permission;
      ToggleButton tbWebPermission = ViewBindings.findChildViewById(rootView, id);
      if (tbWebPermission == null) {
        break missingId;
      }

      // Looked up between tb_web_permission and tt_text_pixels to follow the field order, even
      // though its id sorts elsewhere. Moving this step changes only which id is reported when
      // several views are missing.
      id = R.id.ralvelin_area;
      LinearLayout ralvelinArea = ViewBindings.findChildViewById(rootView, id);
      if (ralvelinArea == null) {
        break missingId;
      }

      id = R.id.tt_text_pixels;
      TextView ttTextPixels = ViewBindings.findChildViewById(rootView, id);
      if (ttTextPixels == null) {
        break missingId;
      }

      id = R.id.tv_access_permission;
      TextView tvAccessPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessPermission == null) {
        break missingId;
      }

      id = R.id.tv_auto_answer;
      TextView tvAutoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_auto_set_time;
      TextView tvAutoSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSetTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_sleep;
      TextView tvAutoSleep = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSleep == null) {
        break missingId;
      }

      id = R.id.tv_auto_web;
      TextView tvAutoWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoWeb == null) {
        break missingId;
      }

      id = R.id.tv_background_color_type;
      TextView tvBackgroundColorType = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundColorType == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_district_type;
      TextView tvDistrictType = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictType == null) {
        break missingId;
      }

      id = R.id.tv_don_disturb;
      TextView tvDonDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvDonDisturb == null) {
        break missingId;
      }

      id = R.id.tv_font_position;
      TextView tvFontPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvFontPosition == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font_size_type;
      TextView tvFontSizeType = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSizeType == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_https_access;
      TextView tvHttpsAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpsAccess == null) {
        break missingId;
      }

      id = R.id.tv_infra_red;
      TextView tvInfraRed = ViewBindings.findChildViewById(rootView, id);
      if (tvInfraRed == null) {
        break missingId;
      }

      id = R.id.tv_interface_style;
      TextView tvInterfaceStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvInterfaceStyle == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_type;
      TextView tvLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageType == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_position_type;
      TextView tvPositionType = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionType == null) {
        break missingId;
      }

      id = R.id.tv_srtp_encryption;
      TextView tvSrtpEncryption = ViewBindings.findChildViewById(rootView, id);
      if (tvSrtpEncryption == null) {
        break missingId;
      }

      id = R.id.tv_ssh_access;
      TextView tvSshAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSshAccess == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_control;
      TextView tvVoiceControl = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceControl == null) {
        break missingId;
      }

      id = R.id.tv_web_permission;
      TextView tvWebPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvWebPermission == null) {
        break missingId;
      }

      // The last check; getting past it means every lookup succeeded.
      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // Reached only with every local non-null, which is what makes the @NonNull fields true. The
      // root is cast again to match the constructor's LinearLayout parameter, and the argument
      // list is positional, so it must follow the constructor's order exactly.
      return new SettingsCommonActivityBinding((LinearLayout) rootView, RemotePair,
          aiVoiceControlArea, aiVoiceMode, aiVoiceModeArea, aiVoiceModeGroup, aiVoiceModeManual,
          aiVoiceModeVoiceLocate, cb10Sleep, cb12Hour, cb24Hour, cb30Sleep, cb60Sleep,
          cbMinimalStyle, cbNeverSleep, cbTcp, cbTls, cbTraditionStyle, cbUdp, enableRalvelin,
          enableRalvelinTitle, etDay, etHour, etMeetingName, etMinute, etMonth, etTextPixels,
          etYears, immediatelyConfName, immediatelyConfNum, llBackgroundColorType, llFontSizeType,
          llInfraRed, llMeetingCode, llPositionType, llRemote, llTextPixels, llTime, rlDistrictType,
          rlLanguageType, rlRoot, sipTransportMode, startPair, tbAiVoiceControl, tbAutoAnswer,
          tbAutoSetTime, tbAutoWeb, tbDonDisturb, tbHttps, tbInfraRed, tbSrtpEncryption,
          tbSshAccess, tbWebPermission, ralvelinArea, ttTextPixels, tvAccessPermission,
          tvAutoAnswer, tvAutoSetTime, tvAutoSleep, tvAutoWeb, tvBackgroundColorType, tvColor,
          tvDay, tvDistrict, tvDistrictType, tvDonDisturb, tvFontPosition, tvFontSize,
          tvFontSizeType, tvHour, tvHttpsAccess, tvInfraRed, tvInterfaceStyle, tvLanguage,
          tvLanguageType, tvMeetingName, tvMinute, tvMonth, tvPositionType, tvSrtpEncryption,
          tvSshAccess, tvTimeFormat, tvTitle, tvVoiceControl, tvWebPermission, tvYears);
    }
    // Runs only after a break. getResourceName turns the saved int id into its full resource name,
    // of the form package:id/entry, so the message shows the id as written in the layout rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is fixed text plus that name, for example one ending in id/et_day. Throwing here
    // instead of returning null means callers never receive a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
