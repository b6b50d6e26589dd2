/*
 * Binds the conference_company resource, which has thirteen ScaleLayout children, a
 * HorizontalScrollView and a RecyclerView, each kept in a final field. Callers get an instance
 * from inflate, which inflates the layout and forwards the root to bind, or from bind on an
 * existing tree. bind looks up every id in sequence. It either returns a complete object or
 * throws, naming the first id it could not resolve.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class ConferenceCompanyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields follow the text order of their names, so bt10 to bt13 sit between bt1 and bt2; the
   * constructor parameters and bind use this same order.
   */
  @NonNull
  public final ScaleLayout bt1;

  @NonNull
  public final ScaleLayout bt10;

  @NonNull
  public final ScaleLayout bt11;

  @NonNull
  public final ScaleLayout bt12;

  @NonNull
  public final ScaleLayout bt13;

  @NonNull
  public final ScaleLayout bt2;

  @NonNull
  public final ScaleLayout bt3;

  @NonNull
  public final ScaleLayout bt4;

  @NonNull
  public final ScaleLayout bt5;

  @NonNull
  public final ScaleLayout bt6;

  @NonNull
  public final ScaleLayout bt7;

  @NonNull
  public final ScaleLayout bt8;

  @NonNull
  public final ScaleLayout bt9;

  @NonNull
  public final HorizontalScrollView hsv;

  @NonNull
  public final RecyclerView menuCallRv;

  /**
   * Parameter order must match the argument order in bind exactly. The thirteen button parameters
   * are all ScaleLayout, so swapping two would still compile but would put views in the wrong
   * fields.
   */
  private ConferenceCompanyBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout bt1,
      @NonNull ScaleLayout bt10, @NonNull ScaleLayout bt11, @NonNull ScaleLayout bt12,
      @NonNull ScaleLayout bt13, @NonNull ScaleLayout bt2, @NonNull ScaleLayout bt3,
      @NonNull ScaleLayout bt4, @NonNull ScaleLayout bt5, @NonNull ScaleLayout bt6,
      @NonNull ScaleLayout bt7, @NonNull ScaleLayout bt8, @NonNull ScaleLayout bt9,
      @NonNull HorizontalScrollView hsv, @NonNull RecyclerView menuCallRv) {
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
    this.hsv = hsv;
    this.menuCallRv = menuCallRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConferenceCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConferenceCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attachment is left to the step
    // below.
    View root = inflater.inflate(R.layout.conference_company, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConferenceCompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Buttons are checked in name order: bt_1, then bt_10 to bt_13, then bt_2 to bt_9. If bt_2
      // and bt_10 were both missing, the error would name bt_10, because it is looked up first.
      id = R.id.bt_1;
      ScaleLayout bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt_10;
      ScaleLayout bt10 = ViewBindings.findChildViewById(rootView, id);
      if (bt10 == null) {
        break missingId;
      }

      id = R.id.bt_11;
      ScaleLayout bt11 = ViewBindings.findChildViewById(rootView, id);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt_12;
      ScaleLayout bt12 = ViewBindings.findChildViewById(rootView, id);
      if (bt12 == null) {
        break missingId;
      }

      id = R.id.bt_13;
      ScaleLayout bt13 = ViewBindings.findChildViewById(rootView, id);
      if (bt13 == null) {
        break missingId;
      }

      id = R.id.bt_2;
      ScaleLayout bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.bt_3;
      ScaleLayout bt3 = ViewBindings.findChildViewById(rootView, id);
      if (bt3 == null) {
        break missingId;
      }

      id = R.id.bt_4;
      ScaleLayout bt4 = ViewBindings.findChildViewById(rootView, id);
      if (bt4 == null) {
        break missingId;
      }

      id = R.id.bt_5;
      ScaleLayout bt5 = ViewBindings.findChildViewById(rootView, id);
      if (bt5 == null) {
        break missingId;
      }

      id = R.id.bt_6;
      ScaleLayout bt6 = ViewBindings.findChildViewById(rootView, id);
      if (bt6 == null) {
        break missingId;
      }

      id = R.id.bt_7;
      ScaleLayout bt7 = ViewBindings.findChildViewById(rootView, id);
      if (bt7 == null) {
        break missingId;
      }

      id = R.id.bt_8;
      ScaleLayout bt8 = ViewBindings.findChildViewById(rootView, id);
      if (bt8 == null) {
        break missingId;
      }

      id = R.id.bt_9;
      ScaleLayout bt9 = ViewBindings.findChildViewById(rootView, id);
      if (bt9 == null) {
        break missingId;
      }

      // The scroll container and the list are checked last, so a missing hsv is reported only when
      // all thirteen buttons were found.
      id = R.id.hsv;
      HorizontalScrollView hsv = ViewBindings.findChildViewById(rootView, id);
      if (hsv == null) {
        break missingId;
      }

      id = R.id.menu_call_rv;
      RecyclerView menuCallRv = ViewBindings.findChildViewById(rootView, id);
      if (menuCallRv == null) {
        break missingId;
      }

      // Only reached once all fifteen lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new ConferenceCompanyBinding((LinearLayout) rootView, bt1, bt10, bt11, bt12, bt13, bt2,
          bt3, bt4, bt5, bt6, bt7, bt8, bt9, hsv, menuCallRv);
    }
    // id still holds the failed lookup, and getResourceName renders it as a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
