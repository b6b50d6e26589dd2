/*
 * Wraps the activity_base layout and exposes each of its id-tagged child views as a final typed
 * field, so callers don't have to look the views up again. The two inflate overloads build the
 * tree from R.layout.activity_base, add it to a parent if asked, and hand the root to bind. bind
 * can also be called directly on a tree inflated elsewhere. It looks up the children in a fixed
 * order and either builds the binding from all of them or throws a NullPointerException naming the
 * first id it could not find, so a returned instance never holds a null view.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.MarqueeTextView;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * the references stay fixed to the views found at bind time.
 */
public final class ActivityBaseBinding implements ViewBinding {
  /**
   * The outermost view of the layout and the same object that was passed to bind; it stays private
   * and is reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioInput;

  @NonNull
  public final ImageView audioOutput;

  @NonNull
  public final ImageView autoAnswer;

  @NonNull
  public final ImageView bluetooth;

  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView conferenceFarEnabled;

  @NonNull
  public final ImageView conferenceRecordEnabled;

  @NonNull
  public final ImageView dongleEnabled;

  /**
   * Typed as the app's MarqueeTextView, so the view carrying h323_account must be that class or a
   * subclass, or the assignment in bind throws ClassCastException; sipAccount follows the same
   * rule.
   */
  @NonNull
  public final MarqueeTextView h323Account;

  @NonNull
  public final ImageView h323Status;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView iconBattery;

  @NonNull
  public final ImageView iconBatteryStatus;

  /**
   * Typed as AppCompatTextView rather than plain TextView, so a plain TextView under ipv4_address
   * would make bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView ipv4Address;

  @NonNull
  public final ImageView ipv4Status;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llLeftContainer;

  @NonNull
  public final LinearLayout llLeftIcon;

  @NonNull
  public final FrameLayout rootSlot;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final MarqueeTextView sipAccount;

  @NonNull
  public final ImageView sipStatus;

  @NonNull
  public final ImageView softApEnabled;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final ImageView usb;

  @NonNull
  public final ImageView wifi;

  private ActivityBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView audioInput,
      @NonNull ImageView audioOutput, @NonNull ImageView autoAnswer, @NonNull ImageView bluetooth,
      @NonNull LinearLayout clRoot, @NonNull ImageView conferenceFarEnabled,
      @NonNull ImageView conferenceRecordEnabled, @NonNull ImageView dongleEnabled,
      @NonNull MarqueeTextView h323Account, @NonNull ImageView h323Status, @NonNull ImageView home,
      @NonNull ImageView iconBattery, @NonNull ImageView iconBatteryStatus,
      @NonNull AppCompatTextView ipv4Address, @NonNull ImageView ipv4Status,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llLeftContainer, @NonNull LinearLayout llLeftIcon,
      @NonNull FrameLayout rootSlot, @NonNull ImageView setting, @NonNull MarqueeTextView sipAccount,
      @NonNull ImageView sipStatus, @NonNull ImageView softApEnabled,
      @NonNull LinearLayout statusBar, @NonNull ImageView usb, @NonNull ImageView wifi) {
    this.rootView = rootView;
    this.audioInput = audioInput;
    this.audioOutput = audioOutput;
    this.autoAnswer = autoAnswer;
    this.bluetooth = bluetooth;
    this.clRoot = clRoot;
    this.conferenceFarEnabled = conferenceFarEnabled;
    this.conferenceRecordEnabled = conferenceRecordEnabled;
    this.dongleEnabled = dongleEnabled;
    this.h323Account = h323Account;
    this.h323Status = h323Status;
    this.home = home;
    this.iconBattery = iconBattery;
    this.iconBatteryStatus = iconBatteryStatus;
    this.ipv4Address = ipv4Address;
    this.ipv4Status = ipv4Status;
    this.llBattery = llBattery;
    this.llHome = llHome;
    this.llLeftContainer = llLeftContainer;
    this.llLeftIcon = llLeftIcon;
    this.rootSlot = rootSlot;
    this.setting = setting;
    this.sipAccount = sipAccount;
    this.sipStatus = sipStatus;
    this.softApEnabled = softApEnabled;
    this.statusBar = statusBar;
    this.usb = usb;
    this.wifi = wifi;
  }

  /**
   * Returns the view bind received, typed as FrameLayout to satisfy ViewBinding with the concrete
   * root class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so layout_* attributes
   * on the root element of activity_base are not applied.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching. With true, LayoutInflater returns parent
    // instead of the inflated layout, and bind would then search the wrong view. Supplying parent
    // still lets the inflater build LayoutParams for the new root.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // The view is added before bind runs, so if bind throws for a missing id, the view stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, or the cast when the binding is built throws
   * ClassCastException. Its descendants must carry every id looked up below.
   */
  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block exists so that each failed lookup can jump straight to the error path
    // after it. The block can't end normally because its last statement returns.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
      // Because the checks run in this fixed order, only the first missing view is reported: if
      // bluetooth and wifi are both absent, the message names bluetooth.
      id = R.id.audio_input;
      // findChildViewById searches rootView's descendants and yields null when none carries the
      // id. The result is cast to the local's declared type, so a view of the wrong class throws
      // ClassCastException here instead of returning null.
      ImageView audioInput = ViewBindings.findChildViewById(rootView, id);
      if (audioInput == null) {
        break missingId;
      }

      id = R.id.audio_output;
      ImageView audioOutput = ViewBindings.findChildViewById(rootView, id);
      if (audioOutput == null) {
        break missingId;
      }

      id = R.id.auto_answer;
      ImageView autoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (autoAnswer == null) {
        break missingId;
      }

      id = R.id.bluetooth;
      ImageView bluetooth = ViewBindings.findChildViewById(rootView, id);
      if (bluetooth == null) {
        break missingId;
      }

      id = R.id.cl_root;
      LinearLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.conference_far_enabled;
      ImageView conferenceFarEnabled = ViewBindings.findChildViewById(rootView, id);
      if (conferenceFarEnabled == null) {
        break missingId;
      }

      id = R.id.conference_record_enabled;
      ImageView conferenceRecordEnabled = ViewBindings.findChildViewById(rootView, id);
      if (conferenceRecordEnabled == null) {
        break missingId;
      }

      id = R.id.dongle_enabled;
      ImageView dongleEnabled = ViewBindings.findChildViewById(rootView, id);
      if (dongleEnabled == null) {
        break missingId;
      }

      id = R.id.h323_account;
      MarqueeTextView h323Account = ViewBindings.findChildViewById(rootView, id);
      if (h323Account == null) {
        break missingId;
      }

      id = R.id.h323_status;
      ImageView h323Status = ViewBindings.findChildViewById(rootView, id);
      if (h323Status == null) {
        break missingId;
      }

      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.icon_battery;
      ImageView iconBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconBattery == null) {
        break missingId;
      }

      id = R.id.icon_battery_status;
      ImageView iconBatteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (iconBatteryStatus == null) {
        break missingId;
      }

      id = R.id.ipv4_address;
      AppCompatTextView ipv4Address = ViewBindings.findChildViewById(rootView, id);
      if (ipv4Address == null) {
        break missingId;
      }

      id = R.id.ipv4_status;
      ImageView ipv4Status = ViewBindings.findChildViewById(rootView, id);
      if (ipv4Status == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_left_container;
      LinearLayout llLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLeftContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_icon;
      LinearLayout llLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (llLeftIcon == null) {
        break missingId;
      }

      id = R.id.root_slot;
      FrameLayout rootSlot = ViewBindings.findChildViewById(rootView, id);
      if (rootSlot == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.sip_account;
      MarqueeTextView sipAccount = ViewBindings.findChildViewById(rootView, id);
      if (sipAccount == null) {
        break missingId;
      }

      id = R.id.sip_status;
      ImageView sipStatus = ViewBindings.findChildViewById(rootView, id);
      if (sipStatus == null) {
        break missingId;
      }

      id = R.id.soft_ap_enabled;
      ImageView softApEnabled = ViewBindings.findChildViewById(rootView, id);
      if (softApEnabled == null) {
        break missingId;
      }

      id = R.id.status_bar;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.usb;
      ImageView usb = ViewBindings.findChildViewById(rootView, id);
      if (usb == null) {
        break missingId;
      }

      id = R.id.wifi;
      ImageView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null. The root is cast to FrameLayout only
      // here, so a wrong root type is reported only after all child ids were found.
      return new ActivityBaseBinding((FrameLayout) rootView, audioInput, audioOutput, autoAnswer,
          bluetooth, clRoot, conferenceFarEnabled, conferenceRecordEnabled, dongleEnabled,
          h323Account, h323Status, home, iconBattery, iconBatteryStatus, ipv4Address, ipv4Status,
          llBattery, llHome, llLeftContainer, llLeftIcon, rootSlot, setting, sipAccount, sipStatus,
          softApEnabled, statusBar, usb, wifi);
    }
    // getResourceName turns the numeric id into a package:type/entry name; a failed audio_output
    // lookup, for example, yields a name ending in id/audio_output. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind get either a complete binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
