/*
 * Binds an inflated time-range layout to typed fields: hour and minute edit texts for the off and
 * on times, a LinearLayout found by id, and three text views. The inflate overloads inflate the
 * layout and give the root to bind. bind runs eight lookups in a fixed order and stops at the
 * first absent child, putting its resource name in a NullPointerException; otherwise it builds the
 * binding. The root itself must be a LinearLayout.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class ViewTimerangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText timeOffHours;

  @NonNull
  public final EditText timeOffMin;

  @NonNull
  public final EditText timeOnHours;

  @NonNull
  public final EditText timeOnMin;

  /**
   * Found by its own id under the root, so it is a lookup that can fail, not the root object.
   */
  @NonNull
  public final LinearLayout timerangeLl;

  @NonNull
  public final TextView timerangePoweroff;

  @NonNull
  public final TextView timerangePoweron;

  @NonNull
  public final TextView timerangeWeek;

  /**
   * Private and reached only from bind after all eight lookups succeed, so none of these fields
   * holds null.
   */
  private ViewTimerangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText timeOffHours, @NonNull EditText timeOffMin, @NonNull EditText timeOnHours,
      @NonNull EditText timeOnMin, @NonNull LinearLayout timerangeLl,
      @NonNull TextView timerangePoweroff, @NonNull TextView timerangePoweron,
      @NonNull TextView timerangeWeek) {
    this.rootView = rootView;
    this.timeOffHours = timeOffHours;
    this.timeOffMin = timeOffMin;
    this.timeOnHours = timeOnHours;
    this.timeOnMin = timeOnMin;
    this.timerangeLl = timerangeLl;
    this.timerangePoweroff = timerangePoweroff;
    this.timerangePoweron = timerangePoweron;
    this.timerangeWeek = timerangeWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimerangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, so parent supplies only layout parameters.
   * The explicit addView then attaches the root, which requires a non-null parent.
   */
  @NonNull
  public static ViewTimerangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timerange_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimerangeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    // Lookup order decides which id is reported. If time_off_hours and time_off_min exist but
    // time_on_hours does not, id is left at time_on_hours and the block breaks there, so later
    // views are never checked.
    missingId: {
      id = R.id.time_off_hours;
      EditText timeOffHours = (EditText) rootView.findViewById(id);
      if (timeOffHours == null) {
        break missingId;
      }

      id = R.id.time_off_min;
      EditText timeOffMin = (EditText) rootView.findViewById(id);
      if (timeOffMin == null) {
        break missingId;
      }

      id = R.id.time_on_hours;
      EditText timeOnHours = (EditText) rootView.findViewById(id);
      if (timeOnHours == null) {
        break missingId;
      }

      id = R.id.time_on_min;
      EditText timeOnMin = (EditText) rootView.findViewById(id);
      if (timeOnMin == null) {
        break missingId;
      }

      id = R.id.timerange_ll;
      LinearLayout timerangeLl = (LinearLayout) rootView.findViewById(id);
      if (timerangeLl == null) {
        break missingId;
      }

      id = R.id.timerange_poweroff;
      TextView timerangePoweroff = (TextView) rootView.findViewById(id);
      if (timerangePoweroff == null) {
        break missingId;
      }

      id = R.id.timerange_poweron;
      TextView timerangePoweron = (TextView) rootView.findViewById(id);
      if (timerangePoweron == null) {
        break missingId;
      }

      id = R.id.timerange_week;
      TextView timerangeWeek = (TextView) rootView.findViewById(id);
      if (timerangeWeek == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type throws ClassCastException after all
      // eight children are found.
      return new ViewTimerangeLayoutBinding((LinearLayout) rootView, timeOffHours, timeOffMin,
          timeOnHours, timeOnMin, timerangeLl, timerangePoweroff, timerangePoweron, timerangeWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
