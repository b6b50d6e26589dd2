/*
 * Wraps the about/upgrade screen's layout. inflate builds the activity_about_upgrade view tree and
 * hands its root to bind. bind looks up each required view by id and stores it in a final field,
 * so callers reach views without searching again. The root must be a LinearLayout, and it serves
 * as both the root and llAboutVtouch. A missing view stops binding with a NullPointerException
 * naming the first absent id, so a binding object exists only when every looked-up view was found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class ActivityAboutUpgradeBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot. It is the same object as llAboutVtouch, because
   * bind takes both from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSystemUpgrade;

  @NonNull
  public final Button btVtouchAdvanced;

  @NonNull
  public final Button btVtouchDefault;

  @NonNull
  public final Button btVtouchExit;

  @NonNull
  public final Button btVtouchUpgrade;

  @NonNull
  public final EditText etVtouchUrl;

  @NonNull
  public final ImageView iconBattery;

  @NonNull
  public final ImageView iconBatteryStatus;

  /**
   * Not searched for by id. bind fills it by casting the root, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayout llAboutVtouch;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSystemUpgrade;

  @NonNull
  public final LinearLayout llSystemVersion;

  @NonNull
  public final LinearLayout llVtouchUpgrade;

  @NonNull
  public final LinearLayout llVtouchVersion;

  @NonNull
  public final RelativeLayout rlLanguageType;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageType;

  @NonNull
  public final TextView tvSystem;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvSystemVersionValue;

  @NonNull
  public final TextView tvVtouch;

  @NonNull
  public final TextView tvVtouchVersion;

  @NonNull
  public final TextView tvVtouchVersionValue;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Private, so instances come only from bind, after every lookup has been checked for null. It
   * just stores the references and does no lookups itself.
   */
  private ActivityAboutUpgradeBinding(@NonNull LinearLayout rootView, @NonNull Button btSystemUpgrade,
      @NonNull Button btVtouchAdvanced, @NonNull Button btVtouchDefault,
      @NonNull Button btVtouchExit, @NonNull Button btVtouchUpgrade,
      @NonNull EditText etVtouchUrl, @NonNull ImageView iconBattery,
      @NonNull ImageView iconBatteryStatus, @NonNull LinearLayout llAboutVtouch,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llSystemUpgrade, @NonNull LinearLayout llSystemVersion,
      @NonNull LinearLayout llVtouchUpgrade, @NonNull LinearLayout llVtouchVersion,
      @NonNull RelativeLayout rlLanguageType, @NonNull TextView tvLanguage,
      @NonNull TextView tvLanguageType, @NonNull TextView tvSystem,
      @NonNull TextView tvSystemVersion, @NonNull TextView tvSystemVersionValue,
      @NonNull TextView tvVtouch, @NonNull TextView tvVtouchVersion,
      @NonNull TextView tvVtouchVersionValue, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btSystemUpgrade = btSystemUpgrade;
    this.btVtouchAdvanced = btVtouchAdvanced;
    this.btVtouchDefault = btVtouchDefault;
    this.btVtouchExit = btVtouchExit;
    this.btVtouchUpgrade = btVtouchUpgrade;
    this.etVtouchUrl = etVtouchUrl;
    this.iconBattery = iconBattery;
    this.iconBatteryStatus = iconBatteryStatus;
    this.llAboutVtouch = llAboutVtouch;
    this.llBattery = llBattery;
    this.llLanguage = llLanguage;
    this.llSystemUpgrade = llSystemUpgrade;
    this.llSystemVersion = llSystemVersion;
    this.llVtouchUpgrade = llVtouchUpgrade;
    this.llVtouchVersion = llVtouchVersion;
    this.rlLanguageType = rlLanguageType;
    this.tvLanguage = tvLanguage;
    this.tvLanguageType = tvLanguageType;
    this.tvSystem = tvSystem;
    this.tvSystemVersion = tvSystemVersion;
    this.tvSystemVersionValue = tvSystemVersionValue;
    this.tvVtouch = tvVtouch;
    this.tvVtouchVersion = tvVtouchVersion;
    this.tvVtouchVersionValue = tvVtouchVersionValue;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  /**
   * Returns the view to pass to setContentView or to add to a container. When inflate was called
   * with attachToParent true, this view is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. The root gets no layout params from a container and stays detached
   * until the caller places it.
   */
  @NonNull
  public static ActivityAboutUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAboutUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be resolved against it. Passing false
    // makes inflate return the layout's own root rather than the parent. Attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.activity_about_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root, a LinearLayout with every listed id somewhere below it.
   * Any other view gives a ClassCastException at a cast or a NullPointerException for the first id
   * not found.
   */
  @NonNull
  public static ActivityAboutUpgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump. Each failed lookup breaks out with id still
    // holding the id it was looking for, and only a complete set of views reaches the return
    // inside the block.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id when several are absent.
      // For example, if both bt_vtouch_exit and tv_language are missing, the message names
      // bt_vtouch_exit.
      id = R.id.bt_system_upgrade;
      Button btSystemUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btSystemUpgrade == null) {
        break missingId;
      }

      id = R.id.bt_vtouch_advanced;
      Button btVtouchAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (btVtouchAdvanced == null) {
        break missingId;
      }

      id = R.id.bt_vtouch_default;
      Button btVtouchDefault = ViewBindings.findChildViewById(rootView, id);
      if (btVtouchDefault == null) {
        break missingId;
      }

      id = R.id.bt_vtouch_exit;
      Button btVtouchExit = ViewBindings.findChildViewById(rootView, id);
      if (btVtouchExit == null) {
        break missingId;
      }

      id = R.id.bt_vtouch_upgrade;
      Button btVtouchUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btVtouchUpgrade == null) {
        break missingId;
      }

      id = R.id.et_vtouch_url;
      EditText etVtouchUrl = ViewBindings.findChildViewById(rootView, id);
      if (etVtouchUrl == null) {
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

      // No lookup or null check here because the root itself serves as llAboutVtouch. id keeps the
      // previous value, which does not matter since this step cannot fail.
      LinearLayout llAboutVtouch = (LinearLayout) rootView;

      id = R.id.ll_battery;
      LinearLayout llBattery = ViewBindings.findChildViewById(rootView, id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_system_upgrade;
      LinearLayout llSystemUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llSystemUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_system_version;
      LinearLayout llSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (llSystemVersion == null) {
        break missingId;
      }

      id = R.id.ll_vtouch_upgrade;
      LinearLayout llVtouchUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llVtouchUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_vtouch_version;
      LinearLayout llVtouchVersion = ViewBindings.findChildViewById(rootView, id);
      if (llVtouchVersion == null) {
        break missingId;
      }

      id = R.id.rl_language_type;
      RelativeLayout rlLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguageType == null) {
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

      id = R.id.tv_system;
      TextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      id = R.id.tv_system_version;
      TextView tvSystemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersion == null) {
        break missingId;
      }

      id = R.id.tv_system_version_value;
      TextView tvSystemVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_vtouch;
      TextView tvVtouch = ViewBindings.findChildViewById(rootView, id);
      if (tvVtouch == null) {
        break missingId;
      }

      id = R.id.tv_vtouch_version;
      TextView tvVtouchVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVtouchVersion == null) {
        break missingId;
      }

      id = R.id.tv_vtouch_version_value;
      TextView tvVtouchVersionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVtouchVersionValue == null) {
        break missingId;
      }

      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root is cast again for the rootView
      // parameter, so rootView and llAboutVtouch end up as one object.
      return new ActivityAboutUpgradeBinding((LinearLayout) rootView, btSystemUpgrade,
          btVtouchAdvanced, btVtouchDefault, btVtouchExit, btVtouchUpgrade, etVtouchUrl,
          iconBattery, iconBatteryStatus, llAboutVtouch, llBattery, llLanguage, llSystemUpgrade,
          llSystemVersion, llVtouchUpgrade, llVtouchVersion, rlLanguageType, tvLanguage,
          tvLanguageType, tvSystem, tvSystemVersion, tvSystemVersionValue, tvVtouch,
          tvVtouchVersion, tvVtouchVersionValue, tvWelcomeTitle);
    }
    // Turns the numeric id into its resource name, such as cn.com.garvozo.c9gui:id/tv_language, so
    // the message says which view the layout lacks. Only the first missing view in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout fails at bind time with this exception, rather than producing a binding
    // whose fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
