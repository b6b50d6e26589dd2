/*
 * Holds typed references to the 27 views of the guide_language_activity layout, so callers skip
 * repeated findViewById lookups and casts. Both inflate overloads build the view tree and pass its
 * root to bind. bind checks every required id and only then calls the private constructor. A view
 * tree that is already inflated can go straight to bind. Once an instance exists, every public
 * field is final and non-null, and getRoot gives the RelativeLayout to display; each call builds a
 * new binding object.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.CustomEditText;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class GuideLanguageActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleLayout btnBackPrevious;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final ScaleLayout btnSkip;

  /**
   * cb12Hour and cb24Hour are independent CheckBox references; this class adds no link between
   * their checked states.
   */
  @NonNull
  public final CheckBox cb12Hour;

  @NonNull
  public final CheckBox cb24Hour;

  @NonNull
  public final CheckBox cbAutoSetTime;

  /**
   * The five date and time fields are assigned to CustomEditText, so the layout must declare those
   * ids with that class or a subclass; any other view type there fails at the findViewById
   * assignment with a ClassCastException.
   */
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
  public final LinearLayout llDefaultDistrict;

  @NonNull
  public final LinearLayout llDefaultLanguage;

  @NonNull
  public final LinearLayout llTime;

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

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final ZNTextView tvTimeFormat;

  @NonNull
  public final ZNTextView tvWelcomeTitle;

  @NonNull
  public final TextView tvYears;

  /**
   * Parameter order must match the argument order in bind exactly; many neighbours share a type,
   * such as the five CustomEditText fields, so a swap would still compile but wire the wrong view.
   */
  private GuideLanguageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ScaleLayout btnBackPrevious, @NonNull ScaleLayout btnConfirm,
      @NonNull ScaleLayout btnSkip, @NonNull CheckBox cb12Hour, @NonNull CheckBox cb24Hour,
      @NonNull CheckBox cbAutoSetTime, @NonNull CustomEditText etDay,
      @NonNull CustomEditText etHour, @NonNull CustomEditText etMinute,
      @NonNull CustomEditText etMonth, @NonNull CustomEditText etYears,
      @NonNull LinearLayout llDefaultDistrict, @NonNull LinearLayout llDefaultLanguage,
      @NonNull LinearLayout llTime, @NonNull TextView tvAutoSetTime, @NonNull TextView tvDay,
      @NonNull ZNTextView tvDefaultDistrict, @NonNull ZNTextView tvDefaultLanguage,
      @NonNull ZNTextView tvDistrictName, @NonNull TextView tvHour,
      @NonNull TextView tvLanguageName, @NonNull TextView tvMinute, @NonNull TextView tvMonth,
      @NonNull ZNTextView tvTimeFormat, @NonNull ZNTextView tvWelcomeTitle,
      @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.btnBackPrevious = btnBackPrevious;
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
    this.llDefaultDistrict = llDefaultDistrict;
    this.llDefaultLanguage = llDefaultLanguage;
    this.llTime = llTime;
    this.tvAutoSetTime = tvAutoSetTime;
    this.tvDay = tvDay;
    this.tvDefaultDistrict = tvDefaultDistrict;
    this.tvDefaultLanguage = tvDefaultLanguage;
    this.tvDistrictName = tvDistrictName;
    this.tvHour = tvHour;
    this.tvLanguageName = tvLanguageName;
    this.tvMinute = tvMinute;
    this.tvMonth = tvMonth;
    this.tvTimeFormat = tvTimeFormat;
    this.tvWelcomeTitle = tvWelcomeTitle;
    this.tvYears = tvYears;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container generates layout parameters for the root, and the
   * root is returned unattached for the caller to place.
   */
  @NonNull
  public static GuideLanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideLanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case: the parent only supplies layout parameters,
    // and attaching is done by hand below so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.guide_language_activity, parent, false);
    // parent must be non-null when attachToParent is true; a null parent here throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLanguageActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this labeled block and skips the return, so the code after the block runs
    // only when some view is missing.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; for
      // example, if btn_back_previous is found but btn_confirm is not, id equals R.id.btn_confirm
      // and that name is reported.
      id = R.id.btn_back_previous;
      ScaleLayout btnBackPrevious = rootView.findViewById(id);
      if (btnBackPrevious == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      ScaleLayout btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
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

      id = R.id.cb_auto_set_time;
      CheckBox cbAutoSetTime = rootView.findViewById(id);
      if (cbAutoSetTime == null) {
        break missingId;
      }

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

      id = R.id.ll_default_district;
      LinearLayout llDefaultDistrict = rootView.findViewById(id);
      if (llDefaultDistrict == null) {
        break missingId;
      }

      id = R.id.ll_default_language;
      LinearLayout llDefaultLanguage = rootView.findViewById(id);
      if (llDefaultLanguage == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_auto_set_time;
      TextView tvAutoSetTime = rootView.findViewById(id);
      if (tvAutoSetTime == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_default_district;
      ZNTextView tvDefaultDistrict = rootView.findViewById(id);
      if (tvDefaultDistrict == null) {
        break missingId;
      }

      id = R.id.tv_default_language;
      ZNTextView tvDefaultLanguage = rootView.findViewById(id);
      if (tvDefaultLanguage == null) {
        break missingId;
      }

      id = R.id.tv_district_name;
      ZNTextView tvDistrictName = rootView.findViewById(id);
      if (tvDistrictName == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = rootView.findViewById(id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = rootView.findViewById(id);
      if (tvLanguageName == null) {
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

      id = R.id.tv_time_format;
      ZNTextView tvTimeFormat = rootView.findViewById(id);
      if (tvTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      ZNTextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = rootView.findViewById(id);
      if (tvYears == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here even when every child was found.
      return new GuideLanguageActivityBinding((RelativeLayout) rootView, btnBackPrevious,
          btnConfirm, btnSkip, cb12Hour, cb24Hour, cbAutoSetTime, etDay, etHour, etMinute, etMonth,
          etYears, llDefaultDistrict, llDefaultLanguage, llTime, tvAutoSetTime, tvDay,
          tvDefaultDistrict, tvDefaultLanguage, tvDistrictName, tvHour, tvLanguageName, tvMinute,
          tvMonth, tvTimeFormat, tvWelcomeTitle, tvYears);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message identifies
    // the view that failed instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
