/*
 * Gives typed access to every view with an ID in the guide_language_activity layout: the three
 * buttons, the two time-format radio buttons, the auto-time check box, the date and time edit
 * fields, their labels and the language, district and time rows. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each required child by ID and calls the private
 * constructor only after all of them are found, so no child field of a returned binding is null.
 * getRoot hands back the RelativeLayout that bind received.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.CustomEditText;
import cn.com.garvozo.c9gui.view.ScrollTextView;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Instances come only from bind, because the constructor is private. Every listed ID must stay in
 * the layout, or bind throws instead of returning.
 */
public final class GuideLanguageActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to RelativeLayout
   * before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSkip;

  /**
   * Holds a RadioButton, not a CheckBox, despite the cb prefix it shares with cbAutoSetTime, so
   * code that uses it must use radio-button APIs.
   */
  @NonNull
  public final RadioButton cb12Hour;

  @NonNull
  public final RadioButton cb24Hour;

  @NonNull
  public final CheckBox cbAutoSetTime;

  @NonNull
  public final CustomEditText etDay;

  @NonNull
  public final CustomEditText etHour;

  @NonNull
  public final CustomEditText etMinute;

  @NonNull
  public final CustomEditText etMonth;

  @NonNull
  public final CustomEditText etYears;

  @NonNull
  public final LinearLayout llAutoTime;

  @NonNull
  public final LinearLayout llDefaultDistrict;

  @NonNull
  public final LinearLayout llDefaultLanguage;

  @NonNull
  public final LinearLayout llDistrictName;

  @NonNull
  public final LinearLayout llLanguageName;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTimeFormat;

  @NonNull
  public final TextView tvAutoSetTime;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final ZNTextView tvDefaultDistrict;

  @NonNull
  public final ZNTextView tvDefaultLanguage;

  @NonNull
  public final ZNTextView tvDistrictName;

  @NonNull
  public final TextView tvHour;

  /**
   * Unlike the other tv fields, this one is typed as ScrollTextView, so bind needs a view of that
   * class under tv_language_name.
   */
  @NonNull
  public final ScrollTextView tvLanguageName;

  @NonNull
  public final ZNTextView tvLanguageTitle;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ZNTextView tvTimeFormat;

  @NonNull
  public final TextView tvYears;

  /**
   * Only bind calls this, after it has checked every argument for null. Neighbouring parameters
   * often share a type, such as the five CustomEditText fields and the seven LinearLayout rows, so
   * arguments swapped in bind would still compile but bind the wrong views. Adding a view means
   * adding a field, a parameter and a lookup, all in the same order.
   */
  private GuideLanguageActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnConfirm, @NonNull Button btnSkip, @NonNull RadioButton cb12Hour,
      @NonNull RadioButton cb24Hour, @NonNull CheckBox cbAutoSetTime, @NonNull CustomEditText etDay,
      @NonNull CustomEditText etHour, @NonNull CustomEditText etMinute,
      @NonNull CustomEditText etMonth, @NonNull CustomEditText etYears,
      @NonNull LinearLayout llAutoTime, @NonNull LinearLayout llDefaultDistrict,
      @NonNull LinearLayout llDefaultLanguage, @NonNull LinearLayout llDistrictName,
      @NonNull LinearLayout llLanguageName, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llTimeFormat, @NonNull TextView tvAutoSetTime, @NonNull TextView tvDay,
      @NonNull ZNTextView tvDefaultDistrict, @NonNull ZNTextView tvDefaultLanguage,
      @NonNull ZNTextView tvDistrictName, @NonNull TextView tvHour,
      @NonNull ScrollTextView tvLanguageName, @NonNull ZNTextView tvLanguageTitle,
      @NonNull TextView tvMinute, @NonNull TextView tvMonth, @NonNull ZNTextView tvTimeFormat,
      @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.cb12Hour = cb12Hour;
    this.cb24Hour = cb24Hour;
    this.cbAutoSetTime = cbAutoSetTime;
    this.etDay = etDay;
    this.etHour = etHour;
    this.etMinute = etMinute;
    this.etMonth = etMonth;
    this.etYears = etYears;
    this.llAutoTime = llAutoTime;
    this.llDefaultDistrict = llDefaultDistrict;
    this.llDefaultLanguage = llDefaultLanguage;
    this.llDistrictName = llDistrictName;
    this.llLanguageName = llLanguageName;
    this.llTime = llTime;
    this.llTimeFormat = llTimeFormat;
    this.tvAutoSetTime = tvAutoSetTime;
    this.tvDay = tvDay;
    this.tvDefaultDistrict = tvDefaultDistrict;
    this.tvDefaultLanguage = tvDefaultLanguage;
    this.tvDistrictName = tvDistrictName;
    this.tvHour = tvHour;
    this.tvLanguageName = tvLanguageName;
    this.tvLanguageTitle = tvLanguageTitle;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvTimeFormat = tvTimeFormat;
    this.tvYears = tvYears;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the layout's
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without layout params from any parent and
   * is left detached. The caller must put it on screen, for example through setContentView.
   */
  @NonNull
  public static GuideLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent,
    // which bind needs. The parent, when given, still lets the root's layout attributes become
    // LayoutParams.
    View root = inflater.inflate(R.layout.guide_language_activity, parent, false);
    // Attaching is done here instead of by the inflater. If attachToParent is true while parent is
    // null, the next line throws NullPointerException, so a null parent works only with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLanguageActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching. A break therefore leaves id naming the view
    // that was not found. Success returns inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.btn_back;
      // Searches the views below rootView, not rootView itself, and gives null when none has the
      // ID. Example: if btn_back is present but btn_confirm is missing, the break happens with id
      // set to R.id.btn_confirm.
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.cb_12_hour;
      RadioButton cb12Hour = ViewBindings.findChildViewById(rootView, id);
      if (cb12Hour == null) {
        break missingId;
      }

      id = R.id.cb_24_hour;
      RadioButton cb24Hour = ViewBindings.findChildViewById(rootView, id);
      if (cb24Hour == null) {
        break missingId;
      }

      id = R.id.cb_auto_set_time;
      CheckBox cbAutoSetTime = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoSetTime == null) {
        break missingId;
      }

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

      id = R.id.et_years;
      CustomEditText etYears = ViewBindings.findChildViewById(rootView, id);
      if (etYears == null) {
        break missingId;
      }

      id = R.id.ll_auto_time;
      LinearLayout llAutoTime = ViewBindings.findChildViewById(rootView, id);
      if (llAutoTime == null) {
        break missingId;
      }

      id = R.id.ll_default_district;
      LinearLayout llDefaultDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultDistrict == null) {
        break missingId;
      }

      id = R.id.ll_default_language;
      LinearLayout llDefaultLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultLanguage == null) {
        break missingId;
      }

      id = R.id.ll_district_name;
      LinearLayout llDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (llDistrictName == null) {
        break missingId;
      }

      id = R.id.ll_language_name;
      LinearLayout llLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (llLanguageName == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_time_format;
      LinearLayout llTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_auto_set_time;
      TextView tvAutoSetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSetTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_default_district;
      ZNTextView tvDefaultDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultDistrict == null) {
        break missingId;
      }

      id = R.id.tv_default_language;
      ZNTextView tvDefaultLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLanguage == null) {
        break missingId;
      }

      id = R.id.tv_district_name;
      ZNTextView tvDistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictName == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      ScrollTextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tv_language_title;
      ZNTextView tvLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTitle == null) {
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

      id = R.id.tv_time_format;
      ZNTextView tvTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      // This is the last lookup. Because the checks run in a fixed order, a layout missing both
      // btn_skip and tv_years reports only btn_skip.
      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the root
      // of the layout is not a RelativeLayout.
      return new GuideLanguageActivityBinding((RelativeLayout) rootView, btnBack, btnConfirm,
          btnSkip, cb12Hour, cb24Hour, cbAutoSetTime, etDay, etHour, etMinute, etMonth, etYears,
          llAutoTime, llDefaultDistrict, llDefaultLanguage, llDistrictName, llLanguageName, llTime,
          llTimeFormat, tvAutoSetTime, tvDay, tvDefaultDistrict, tvDefaultLanguage, tvDistrictName,
          tvHour, tvLanguageName, tvLanguageTitle, tvMinute, tvMonth, tvTimeFormat, tvYears);
    }
    // Turns the integer ID left by the break into its full resource name, ending in id/ and the
    // entry name, such as id/btn_confirm, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
