/*
 * Binds the activity_home layout, exposing three LinearLayout rows, a RecyclerView, two TextClock
 * views, a slide title and a centre text. The root RelativeLayout is exposed under two names.
 * inflate builds the tree and delegates to bind. bind checks each required child in declaration
 * order, stops at the first absent one and throws with its resource name, so a returned binding
 * has every field set. All fields are final and assigned once in the private constructor, so a
 * binding always reflects the tree it was created from.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llRightSlot;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * Not looked up by id. bind assigns the root view itself, so this field and getRoot refer to one
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RecyclerView rvEnter;

  @NonNull
  public final TextClock tvDate;

  @NonNull
  public final TextView tvSlideTitle;

  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final AppCompatTextView viewCenter;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llRightSlot, @NonNull LinearLayout llSettings,
      @NonNull RelativeLayout rlMain, @NonNull RecyclerView rvEnter, @NonNull TextClock tvDate,
      @NonNull TextView tvSlideTitle, @NonNull TextClock tvTime,
      @NonNull AppCompatTextView viewCenter) {
    this.rootView = rootView;
    this.llRecord = llRecord;
    this.llRightSlot = llRightSlot;
    this.llSettings = llSettings;
    this.rlMain = rlMain;
    this.rvEnter = rvEnter;
    this.tvDate = tvDate;
    this.tvSlideTitle = tvSlideTitle;
    this.tvTime = tvTime;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for when there is no container. The returned root is unattached, and the caller
    // must place it, for example through an Activity's setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // Runs only when attachment was requested, and then parent must not be null or addView
      // throws NullPointerException. The view is appended after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_right_slot;
      LinearLayout llRightSlot = ViewBindings.findChildViewById(rootView, id);
      if (llRightSlot == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      // This cast happens after three successful lookups. A root that is not a RelativeLayout
      // surfaces as ClassCastException rather than the missing-view exception.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.rv_enter;
      RecyclerView rvEnter = ViewBindings.findChildViewById(rootView, id);
      if (rvEnter == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextClock tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_slide_title;
      TextView tvSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_center;
      AppCompatTextView viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new ActivityHomeBinding((RelativeLayout) rootView, llRecord, llRightSlot, llSettings,
          rlMain, rvEnter, tvDate, tvSlideTitle, tvTime, viewCenter);
    }
    // getResourceName turns the numeric id back into a "package:id/name" string. For example, a
    // layout lacking tv_time fails after tv_date and tv_slide_title were found, and the message
    // names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
