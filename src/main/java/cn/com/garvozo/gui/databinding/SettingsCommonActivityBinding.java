/*
 * Holds typed references to every view that bind requires from the settings_common_activity
 * layout, so callers can reach the radio group, check boxes, edit fields, toggle buttons,
 * containers and labels of that screen without looking them up by id. Both inflate overloads end
 * in bind, which walks the layout's ids in a fixed order, stops at the first one it cannot find
 * and throws. Only when every lookup succeeds does bind call the private constructor. The fields
 * never change after construction and all point into the one view tree whose root getRoot returns.
 * That root must be a RelativeLayout, because bind casts it.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.CustomEditText;
import cn.com.garvozo.gui.view.MarqueeTextView;
import cn.com.garvozo.gui.view.ZNEditText;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot. Every other member
 * here is a field, the private constructor or a static factory.
 */
public final class SettingsCommonActivityBinding implements ViewBinding {
  /**
   * Same object as rlRoot: bind casts the passed view to RelativeLayout once for this field and
   * once for rlRoot, and nothing reassigns either. The field is private and is reached only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The radio group and its three buttons are looked up as four independent ids. The binding does
   * not check that the buttons sit inside this group, so that relation depends on the layout, not
   * on this class.
   */
  @NonNull
  public final RadioGroup aiVoiceMode;

  @NonNull
  public final RadioButton aiVoiceModeGroup;

  @NonNull
  public final RadioButton aiVoiceModeManual;

  @NonNull
  public final RadioButton aiVoiceModeVoiceLocate;

  /**
   * Check boxes are stored individually and nothing here links them to one another. Any rule that
   * only one of several may be checked has to be applied by the code that uses these fields.
   */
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

  /**
   * etDay, etHour, etMinute, etMonth and etYears share the CustomEditText type, while
   * etMeetingName, declared among them, is a ZNEditText.
   */
  @NonNull
  public final CustomEditText etDay;

  @NonNull
  public final CustomEditText etHour;

  /**
   * Declared as ZNEditText, unlike the neighbouring edit fields. Changing this widget's class in
   * the layout means changing this field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final ZNEditText etMeetingName;

  @NonNull
  public final CustomEditText etMinute;

  @NonNull
  public final CustomEditText etMonth;

  @NonNull
  public final CustomEditText etYears;

  /**
   * The seven LinearLayout fields point at containers rather than single controls, so one
   * reference reaches a whole group of child views.
   */
  @NonNull
  public final LinearLayout llAiVoiceMode;

  @NonNull
  public final LinearLayout llBackgroundColorType;

  @NonNull
  public final LinearLayout llEnableRalvelin;

  @NonNull
  public final LinearLayout llFontSizeType;

  @NonNull
  public final LinearLayout llPositionType;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llVoiceControl;

  /**
   * rlDistrictType and rlLanguageType are looked up by id, but rlRoot below is not: it is the root
   * view itself.
   */
  @NonNull
  public final RelativeLayout rlDistrictType;

  @NonNull
  public final RelativeLayout rlLanguageType;

  /**
   * Not found by id. bind assigns it from a cast of the root view, so it equals getRoot() and can
   * never trigger the missing-view exception.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  /**
   * Typed as a plain TextView, so it exposes text but no checked state, unlike the check boxes and
   * toggle buttons around it.
   */
  @NonNull
  public final TextView sipTransportMode;

  /**
   * Each ToggleButton holds a two-state checked flag. The binding only exposes these widgets;
   * reading or setting that state and attaching listeners is up to the caller.
   */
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
  public final ToggleButton tbMeetingNotify;

  @NonNull
  public final ToggleButton tbMeetingQrCode;

  @NonNull
  public final ToggleButton tbSrtpEncryption;

  @NonNull
  public final ToggleButton tbSshAccess;

  @NonNull
  public final ToggleButton tbRalvelinQrCode;

  @NonNull
  public final ToggleButton tbWebPermission;

  /**
   * The TextView fields follow the alphabetical order of their ids closely but not strictly:
   * tvRalvelinTitle comes after tvTitle, as tbRalvelinQrCode comes after tbSshAccess. This matches
   * the lookup order in bind, and that order decides which id is named when several are absent.
   */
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
  public final TextView tvInterfaceStyle;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageType;

  @NonNull
  public final TextView tvMeetingName;

  @NonNull
  public final TextView tvMeetingNotify;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvOpenMeetingNotify;

  /**
   * The only MarqueeTextView field. As with the other custom widget types, the view under this id
   * must be of that class, or the typed assignment in bind fails.
   */
  @NonNull
  public final MarqueeTextView tvPositionType;

  @NonNull
  public final TextView tvQrCode;

  @NonNull
  public final TextView tvQrCodeTip;

  @NonNull
  public final TextView tvSrtpEncryption;

  @NonNull
  public final TextView tvSshAccess;

  @NonNull
  public final TextView tvTimeFormat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvRalvelinTitle;

  @NonNull
  public final TextView tvVoiceControl;

  @NonNull
  public final TextView tvWebPermission;

  @NonNull
  public final TextView tvYears;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type, so swapping two TextView parameters here or at the call in bind still compiles but
   * wires fields to the wrong views. Keep this list, the field list and that call in the same
   * order.
   */
  private SettingsCommonActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup aiVoiceMode, @NonNull RadioButton aiVoiceModeGroup,
      @NonNull RadioButton aiVoiceModeManual, @NonNull RadioButton aiVoiceModeVoiceLocate,
      @NonNull CheckBox cb10Sleep, @NonNull CheckBox cb12Hour, @NonNull CheckBox cb24Hour,
      @NonNull CheckBox cb30Sleep, @NonNull CheckBox cb60Sleep, @NonNull CheckBox cbMinimalStyle,
      @NonNull CheckBox cbNeverSleep, @NonNull CheckBox cbTcp, @NonNull CheckBox cbTls,
      @NonNull CheckBox cbTraditionStyle, @NonNull CheckBox cbUdp, @NonNull CustomEditText etDay,
      @NonNull CustomEditText etHour, @NonNull ZNEditText etMeetingName,
      @NonNull CustomEditText etMinute, @NonNull CustomEditText etMonth,
      @NonNull CustomEditText etYears, @NonNull LinearLayout llAiVoiceMode,
      @NonNull LinearLayout llBackgroundColorType, @NonNull LinearLayout llEnableRalvelin,
      @NonNull LinearLayout llFontSizeType, @NonNull LinearLayout llPositionType,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llVoiceControl,
      @NonNull RelativeLayout rlDistrictType, @NonNull RelativeLayout rlLanguageType,
      @NonNull RelativeLayout rlRoot, @NonNull TextView sipTransportMode,
      @NonNull ToggleButton tbAiVoiceControl, @NonNull ToggleButton tbAutoAnswer,
      @NonNull ToggleButton tbAutoSetTime, @NonNull ToggleButton tbAutoWeb,
      @NonNull ToggleButton tbDonDisturb, @NonNull ToggleButton tbHttps,
      @NonNull ToggleButton tbMeetingNotify, @NonNull ToggleButton tbMeetingQrCode,
      @NonNull ToggleButton tbSrtpEncryption, @NonNull ToggleButton tbSshAccess,
      @NonNull ToggleButton tbRalvelinQrCode, @NonNull ToggleButton tbWebPermission,
      @NonNull TextView tvAccessPermission, @NonNull TextView tvAutoAnswer,
      @NonNull TextView tvAutoSetTime, @NonNull TextView tvAutoSleep, @NonNull TextView tvAutoWeb,
      @NonNull TextView tvBackgroundColorType, @NonNull TextView tvColor, @NonNull TextView tvDay,
      @NonNull TextView tvDistrict, @NonNull TextView tvDistrictType,
      @NonNull TextView tvDonDisturb, @NonNull TextView tvFontPosition,
      @NonNull TextView tvFontSize, @NonNull TextView tvFontSizeType, @NonNull TextView tvHour,
      @NonNull TextView tvHttpsAccess, @NonNull TextView tvInterfaceStyle,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageType,
      @NonNull TextView tvMeetingName, @NonNull TextView tvMeetingNotify,
      @NonNull TextView tvMinute, @NonNull TextView tvMonth,
      @NonNull TextView tvOpenMeetingNotify, @NonNull MarqueeTextView tvPositionType,
      @NonNull TextView tvQrCode, @NonNull TextView tvQrCodeTip,
      @NonNull TextView tvSrtpEncryption, @NonNull TextView tvSshAccess,
      @NonNull TextView tvTimeFormat, @NonNull TextView tvTitle,
      @NonNull TextView tvRalvelinTitle, @NonNull TextView tvVoiceControl,
      @NonNull TextView tvWebPermission, @NonNull TextView tvYears) {
    // The assignments store references without null checks. The @NonNull guarantee rests on bind,
    // which rejects every absent view before it calls this constructor.
    this.rootView = rootView;
    this.aiVoiceMode = aiVoiceMode;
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
    this.etDay = etDay;
    this.etHour = etHour;
    this.etMeetingName = etMeetingName;
    this.etMinute = etMinute;
    this.etMonth = etMonth;
    this.etYears = etYears;
    this.llAiVoiceMode = llAiVoiceMode;
    this.llBackgroundColorType = llBackgroundColorType;
    this.llEnableRalvelin = llEnableRalvelin;
    this.llFontSizeType = llFontSizeType;
    this.llPositionType = llPositionType;
    this.llTime = llTime;
    this.llVoiceControl = llVoiceControl;
    this.rlDistrictType = rlDistrictType;
    this.rlLanguageType = rlLanguageType;
    this.rlRoot = rlRoot;
    this.sipTransportMode = sipTransportMode;
    this.tbAiVoiceControl = tbAiVoiceControl;
    this.tbAutoAnswer = tbAutoAnswer;
    this.tbAutoSetTime = tbAutoSetTime;
    this.tbAutoWeb = tbAutoWeb;
    this.tbDonDisturb = tbDonDisturb;
    this.tbHttps = tbHttps;
    this.tbMeetingNotify = tbMeetingNotify;
    this.tbMeetingQrCode = tbMeetingQrCode;
    this.tbSrtpEncryption = tbSrtpEncryption;
    this.tbSshAccess = tbSshAccess;
    this.tbRalvelinQrCode = tbRalvelinQrCode;
    this.tbWebPermission = tbWebPermission;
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
    this.tvInterfaceStyle = tvInterfaceStyle;
    this.tvLanguage = tvLanguage;
    this.tvLanguageType = tvLanguageType;
    this.tvMeetingName = tvMeetingName;
    this.tvMeetingNotify = tvMeetingNotify;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvOpenMeetingNotify = tvOpenMeetingNotify;
    this.tvPositionType = tvPositionType;
    this.tvQrCode = tvQrCode;
    this.tvQrCodeTip = tvQrCodeTip;
    this.tvSrtpEncryption = tvSrtpEncryption;
    this.tvSshAccess = tvSshAccess;
    this.tvTimeFormat = tvTimeFormat;
    this.tvTitle = tvTitle;
    this.tvRalvelinTitle = tvRalvelinTitle;
    this.tvVoiceControl = tvVoiceControl;
    this.tvWebPermission = tvWebPermission;
    this.tvYears = tvYears;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing the View return type declared by the
   * ViewBinding interface. The value is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored reference without any new lookup or inflation, so repeated calls give the
    // same object.
    return rootView;
  }

  /**
   * Inflates a detached tree. With a null parent, the inflater has no container from which to
   * derive layout parameters for the root, and the caller must add the result to a hierarchy
   * itself.
   */
  @NonNull
  public static SettingsCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false. Passing true here would make the three-argument form
    // call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the addView call below
   * dereferences it and would throw NullPointerException. When it is false, parent is used only
   * during inflation.
   */
  @NonNull
  public static SettingsCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when the caller asked to attach. The inflater then returns
    // the layout's own root rather than the parent, which is the view bind needs; the attach step
    // is done by hand just after.
    View root = inflater.inflate(R.layout.settings_common_activity, parent, false);
    // The view is attached before bind runs, so the views already sit in the parent's hierarchy
    // during the lookups. findViewById searches from root downward, so the parent's other children
    // are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any view is absent, bind throws here, after root may already have been added to parent. A
    // failed call can therefore leave the inflated tree attached.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a RelativeLayout and which contains every
   * listed id. A root of another class fails with ClassCastException at the rlRoot cast, but only
   * if all earlier lookups have succeeded.
   */
  @NonNull
  public static SettingsCommonActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labeled block lets any failed check jump straight to the error reporting after it. The
    // block's only normal exit is the return, so reaching the code after it means id holds the
    // resource id of the first view not found.
    missingId: {
      // Setting id before each findViewById keeps the report accurate: if the lookup returns null,
      // break leaves id at this value. For example, if ai_voice_mode is present but
      // ai_voice_mode_group is not, id equals R.id.ai_voice_mode_group when control leaves the
      // block.
      id = R.id.ai_voice_mode;
      // findViewById searches rootView itself and its descendants. Its generic result is cast to
      // RadioGroup at this assignment.
      RadioGroup aiVoiceMode = rootView.findViewById(id);
      if (aiVoiceMode == null) {
        // break leaves the whole labeled block and skips every later lookup and the return, so no
        // partly filled binding is ever created.
        break missingId;
      }

      id = R.id.ai_voice_mode_group;
      RadioButton aiVoiceModeGroup = rootView.findViewById(id);
      if (aiVoiceModeGroup == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_manual;
      RadioButton aiVoiceModeManual = rootView.findViewById(id);
      if (aiVoiceModeManual == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_voice_locate;
      RadioButton aiVoiceModeVoiceLocate = rootView.findViewById(id);
      if (aiVoiceModeVoiceLocate == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared. When several ids are absent, only the
      // earliest in this sequence is named; adding it to the layout and running again may expose
      // the next one.
      id = R.id.cb_10_sleep;
      CheckBox cb10Sleep = rootView.findViewById(id);
      if (cb10Sleep == null) {
        break missingId;
      }

      id = R.id.cb_12_hour;
      CheckBox cb12Hour = rootView.findViewById(id);
      if (cb12Hour == null) {
        break missingId;
      }

      id = R.id.cb_24_hour;
      CheckBox cb24Hour = rootView.findViewById(id);
      if (cb24Hour == null) {
        break missingId;
      }

      id = R.id.cb_30_sleep;
      CheckBox cb30Sleep = rootView.findViewById(id);
      if (cb30Sleep == null) {
        break missingId;
      }

      id = R.id.cb_60_sleep;
      CheckBox cb60Sleep = rootView.findViewById(id);
      if (cb60Sleep == null) {
        break missingId;
      }

      id = R.id.cb_minimal_style;
      CheckBox cbMinimalStyle = rootView.findViewById(id);
      if (cbMinimalStyle == null) {
        break missingId;
      }

      id = R.id.cb_never_sleep;
      CheckBox cbNeverSleep = rootView.findViewById(id);
      if (cbNeverSleep == null) {
        break missingId;
      }

      id = R.id.cb_tcp;
      CheckBox cbTcp = rootView.findViewById(id);
      if (cbTcp == null) {
        break missingId;
      }

      id = R.id.cb_tls;
      CheckBox cbTls = rootView.findViewById(id);
      if (cbTls == null) {
        break missingId;
      }

      id = R.id.cb_tradition_style;
      CheckBox cbTraditionStyle = rootView.findViewById(id);
      if (cbTraditionStyle == null) {
        break missingId;
      }

      id = R.id.cb_udp;
      CheckBox cbUdp = rootView.findViewById(id);
      if (cbUdp == null) {
        break missingId;
      }

      // For custom widgets the type check happens at this assignment, before the null test. A view
      // found under et_day that is not a CustomEditText throws ClassCastException, not the
      // missing-view NullPointerException.
      id = R.id.et_day;
      CustomEditText etDay = rootView.findViewById(id);
      if (etDay == null) {
        break missingId;
      }

      id = R.id.et_hour;
      CustomEditText etHour = rootView.findViewById(id);
      if (etHour == null) {
        break missingId;
      }

      id = R.id.et_meeting_name;
      ZNEditText etMeetingName = rootView.findViewById(id);
      if (etMeetingName == null) {
        break missingId;
      }

      id = R.id.et_minute;
      CustomEditText etMinute = rootView.findViewById(id);
      if (etMinute == null) {
        break missingId;
      }

      id = R.id.et_month;
      CustomEditText etMonth = rootView.findViewById(id);
      if (etMonth == null) {
        break missingId;
      }

      id = R.id.et_years;
      CustomEditText etYears = rootView.findViewById(id);
      if (etYears == null) {
        break missingId;
      }

      // Layout containers are checked the same way as leaf widgets. A LinearLayout removed from
      // the layout, or replaced by another layout class, stops bind here even if no caller reads
      // the field.
      id = R.id.ll_ai_voice_mode;
      LinearLayout llAiVoiceMode = rootView.findViewById(id);
      if (llAiVoiceMode == null) {
        break missingId;
      }

      id = R.id.ll_background_color_type;
      LinearLayout llBackgroundColorType = rootView.findViewById(id);
      if (llBackgroundColorType == null) {
        break missingId;
      }

      id = R.id.ll_enable_ralvelin;
      LinearLayout llEnableRalvelin = rootView.findViewById(id);
      if (llEnableRalvelin == null) {
        break missingId;
      }

      id = R.id.ll_font_size_type;
      LinearLayout llFontSizeType = rootView.findViewById(id);
      if (llFontSizeType == null) {
        break missingId;
      }

      id = R.id.ll_position_type;
      LinearLayout llPositionType = rootView.findViewById(id);
      if (llPositionType == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_voice_control;
      LinearLayout llVoiceControl = rootView.findViewById(id);
      if (llVoiceControl == null) {
        break missingId;
      }

      id = R.id.rl_district_type;
      RelativeLayout rlDistrictType = rootView.findViewById(id);
      if (rlDistrictType == null) {
        break missingId;
      }

      id = R.id.rl_language_type;
      RelativeLayout rlLanguageType = rootView.findViewById(id);
      if (rlLanguageType == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills rlRoot, and the cast throws
      // ClassCastException if the root is some other layout class. Because this step sits in the
      // middle of the sequence, earlier absent ids are reported before a wrong root class.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // Resumes the id-based lookups. id still holds the value for rl_language_type at this point,
      // which does no harm because it is overwritten before the next check.
      id = R.id.sip_transport_mode;
      TextView sipTransportMode = rootView.findViewById(id);
      if (sipTransportMode == null) {
        break missingId;
      }

      // bind reads views without changing them, so each ToggleButton keeps whatever checked state
      // the layout or earlier code gave it.
      id = R.id.tb_ai_voice_control;
      ToggleButton tbAiVoiceControl = rootView.findViewById(id);
      if (tbAiVoiceControl == null) {
        break missingId;
      }

      id = R.id.tb_auto_answer;
      ToggleButton tbAutoAnswer = rootView.findViewById(id);
      if (tbAutoAnswer == null) {
        break missingId;
      }

      id = R.id.tb_auto_set_time;
      ToggleButton tbAutoSetTime = rootView.findViewById(id);
      if (tbAutoSetTime == null) {
        break missingId;
      }

      id = R.id.tb_auto_web;
      ToggleButton tbAutoWeb = rootView.findViewById(id);
      if (tbAutoWeb == null) {
        break missingId;
      }

      id = R.id.tb_don_disturb;
      ToggleButton tbDonDisturb = rootView.findViewById(id);
      if (tbDonDisturb == null) {
        break missingId;
      }

      id = R.id.tb_https;
      ToggleButton tbHttps = rootView.findViewById(id);
      if (tbHttps == null) {
        break missingId;
      }

      id = R.id.tb_meeting_notify;
      ToggleButton tbMeetingNotify = rootView.findViewById(id);
      if (tbMeetingNotify == null) {
        break missingId;
      }

      id = R.id.tb_meeting_qr_code;
      ToggleButton tbMeetingQrCode = rootView.findViewById(id);
      if (tbMeetingQrCode == null) {
        break missingId;
      }

      id = R.id.tb_srtp_encryption;
      ToggleButton tbSrtpEncryption = rootView.findViewById(id);
      if (tbSrtpEncryption == null) {
        break missingId;
      }

      id = R.id.tb_ssh_access;
      ToggleButton tbSshAccess = rootView.findViewById(id);
      if (tbSshAccess == null) {
        break missingId;
      }

      id = R.id.tb_ralvelin_qr_code;
      ToggleButton tbRalvelinQrCode = rootView.findViewById(id);
      if (tbRalvelinQrCode == null) {
        break missingId;
      }

      id = R.id.tb_web_permission;
      ToggleButton tbWebPermission = rootView.findViewById(id);
      if (tbWebPermission == null) {
        break missingId;
      }

      id = R.id.tv_access_permission;
      TextView tvAccessPermission = rootView.findViewById(id);
      if (tvAccessPermission == null) {
        break missingId;
      }

      id = R.id.tv_auto_answer;
      TextView tvAutoAnswer = rootView.findViewById(id);
      if (tvAutoAnswer == null) {
        break missingId;
      }

      id = R.id.tv_auto_set_time;
      TextView tvAutoSetTime = rootView.findViewById(id);
      if (tvAutoSetTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_sleep;
      TextView tvAutoSleep = rootView.findViewById(id);
      if (tvAutoSleep == null) {
        break missingId;
      }

      id = R.id.tv_auto_web;
      TextView tvAutoWeb = rootView.findViewById(id);
      if (tvAutoWeb == null) {
        break missingId;
      }

      id = R.id.tv_background_color_type;
      TextView tvBackgroundColorType = rootView.findViewById(id);
      if (tvBackgroundColorType == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_district;
      TextView tvDistrict = rootView.findViewById(id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tv_district_type;
      TextView tvDistrictType = rootView.findViewById(id);
      if (tvDistrictType == null) {
        break missingId;
      }

      id = R.id.tv_don_disturb;
      TextView tvDonDisturb = rootView.findViewById(id);
      if (tvDonDisturb == null) {
        break missingId;
      }

      id = R.id.tv_font_position;
      TextView tvFontPosition = rootView.findViewById(id);
      if (tvFontPosition == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = rootView.findViewById(id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tv_font_size_type;
      TextView tvFontSizeType = rootView.findViewById(id);
      if (tvFontSizeType == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_https_access;
      TextView tvHttpsAccess = rootView.findViewById(id);
      if (tvHttpsAccess == null) {
        break missingId;
      }

      id = R.id.tv_interface_style;
      TextView tvInterfaceStyle = rootView.findViewById(id);
      if (tvInterfaceStyle == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_language_type;
      TextView tvLanguageType = rootView.findViewById(id);
      if (tvLanguageType == null) {
        break missingId;
      }

      id = R.id.tv_meeting_name;
      TextView tvMeetingName = rootView.findViewById(id);
      if (tvMeetingName == null) {
        break missingId;
      }

      id = R.id.tv_meeting_notify;
      TextView tvMeetingNotify = rootView.findViewById(id);
      if (tvMeetingNotify == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = rootView.findViewById(id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_open_meeting_notify;
      TextView tvOpenMeetingNotify = rootView.findViewById(id);
      if (tvOpenMeetingNotify == null) {
        break missingId;
      }

      id = R.id.tv_position_type;
      MarqueeTextView tvPositionType = rootView.findViewById(id);
      if (tvPositionType == null) {
        break missingId;
      }

      id = R.id.tv_qr_code;
      TextView tvQrCode = rootView.findViewById(id);
      if (tvQrCode == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tip;
      TextView tvQrCodeTip = rootView.findViewById(id);
      if (tvQrCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_srtp_encryption;
      TextView tvSrtpEncryption = rootView.findViewById(id);
      if (tvSrtpEncryption == null) {
        break missingId;
      }

      id = R.id.tv_ssh_access;
      TextView tvSshAccess = rootView.findViewById(id);
      if (tvSshAccess == null) {
        break missingId;
      }

      id = R.id.tv_time_format;
      TextView tvTimeFormat = rootView.findViewById(id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_ralvelin_title;
      TextView tvRalvelinTitle = rootView.findViewById(id);
      if (tvRalvelinTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_control;
      TextView tvVoiceControl = rootView.findViewById(id);
      if (tvVoiceControl == null) {
        break missingId;
      }

      id = R.id.tv_web_permission;
      TextView tvWebPermission = rootView.findViewById(id);
      if (tvWebPermission == null) {
        break missingId;
      }

      // The last lookup. After it every local is known to be non-null, which is what the
      // constructor's @NonNull parameters assume.
      id = R.id.tv_years;
      TextView tvYears = rootView.findViewById(id);
      if (tvYears == null) {
        break missingId;
      }

      // Casts the root a second time for the private rootView field. Because rlRoot came from the
      // same cast, getRoot() and rlRoot are the same object.
      return new SettingsCommonActivityBinding((RelativeLayout) rootView, aiVoiceMode,
          aiVoiceModeGroup, aiVoiceModeManual, aiVoiceModeVoiceLocate, cb10Sleep, cb12Hour,
          cb24Hour, cb30Sleep, cb60Sleep, cbMinimalStyle, cbNeverSleep, cbTcp, cbTls,
          cbTraditionStyle, cbUdp, etDay, etHour, etMeetingName, etMinute, etMonth, etYears,
          llAiVoiceMode, llBackgroundColorType, llEnableRalvelin, llFontSizeType, llPositionType,
          llTime, llVoiceControl, rlDistrictType, rlLanguageType, rlRoot, sipTransportMode,
          tbAiVoiceControl, tbAutoAnswer, tbAutoSetTime, tbAutoWeb, tbDonDisturb, tbHttps,
          tbMeetingNotify, tbMeetingQrCode, tbSrtpEncryption, tbSshAccess, tbRalvelinQrCode,
          tbWebPermission, tvAccessPermission, tvAutoAnswer, tvAutoSetTime, tvAutoSleep, tvAutoWeb,
          tvBackgroundColorType, tvColor, tvDay, tvDistrict, tvDistrictType, tvDonDisturb,
          tvFontPosition, tvFontSize, tvFontSizeType, tvHour, tvHttpsAccess, tvInterfaceStyle,
          tvLanguage, tvLanguageType, tvMeetingName, tvMeetingNotify, tvMinute, tvMonth,
          tvOpenMeetingNotify, tvPositionType, tvQrCode, tvQrCodeTip, tvSrtpEncryption, tvSshAccess,
          tvTimeFormat, tvTitle, tvRalvelinTitle, tvVoiceControl, tvWebPermission, tvYears);
    }
    // Reached only through a break, so id is a valid identifier from this app's R class.
    // getResourceName turns it into the full package:type/entry name used in the message; if only
    // the last lookup failed, for example, the name ends in id/tv_years.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to handle it. The message is a
    // fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
