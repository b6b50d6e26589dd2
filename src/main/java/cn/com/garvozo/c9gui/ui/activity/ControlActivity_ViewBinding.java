/*
 * Binds a ControlActivity's annotated fields to views in its layout and routes clicks on twelve
 * buttons to the activity's single Click method, in the form ButterKnife uses for its Unbinder.
 * The constructor looks up every view by id, casts it to the declared type and stores it on the
 * target; the clickable ones are also stored here and given a debouncing listener. unbind reverses
 * this: it nulls the target's fields, detaches each listener and drops its own references, and may
 * run only once per binding. The binding must be built after the activity's content view is set,
 * because each lookup is required and fails on a missing id.
 */
package cn.com.garvozo.c9gui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class ControlActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind is detected.
   */
  private ControlActivity target;

  /**
   * This field and the eleven after it keep the clicked views so unbind can remove their listeners
   * even after the target's own fields are cleared.
   */
  private View viewMainVideoLeftRg;

  private View viewMainVideoMidRg;

  private View viewMainVideoRightRg;

  private View viewMainVideoLeftRg2;

  private View viewMainVideoMidRg2;

  private View viewMainVideoRightRg2;

  private View viewAssiVideoLeftRg;

  private View viewAssiVideoRightRg;

  private View viewBtnShutdown;

  private View viewBtnReboot;

  private View viewBtnRouse;

  private View viewBtnWakeup;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's whole hierarchy
   * can be found.
   */
  public ControlActivity_ViewBinding(ControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup runs in turn, and the first missing or wrongly typed view throws an
   * IllegalStateException, leaving the target partly bound. The quoted text only names the field,
   * and the method where there is one, in that error message.
   */
  public ControlActivity_ViewBinding(final ControlActivity target, View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step; plain text views and check boxes get no listener
    // here, so the activity handles their events itself.
    target.control_twoshipin_ll = Utils.findRequiredViewAsType(source, R.id.control_twoshipin_ll, "field 'control_twoshipin_ll'", TextView.class);
    target.tb_openFlow = Utils.findRequiredViewAsType(source, R.id.tb_openFlow, "field 'tb_openFlow'", CheckBox.class);
    target.tb_showFlow = Utils.findRequiredViewAsType(source, R.id.tb_showFlow, "field 'tb_showFlow'", CheckBox.class);
    target.control_recorded_control_ll = Utils.findRequiredViewAsType(source, R.id.control_recorded_control_ll, "field 'control_recorded_control_ll'", TextView.class);
    target.recorded_near_tb = Utils.findRequiredViewAsType(source, R.id.recorded_near_tb, "field 'recorded_near_tb'", CheckBox.class);
    target.recorded_remote_tb = Utils.findRequiredViewAsType(source, R.id.recorded_remote_tb, "field 'recorded_remote_tb'", CheckBox.class);
    target.start_rtmp_tb = Utils.findRequiredViewAsType(source, R.id.start_rtmp_tb, "field 'start_rtmp_tb'", CheckBox.class);
    target.control_main_video_source_ll = Utils.findRequiredViewAsType(source, R.id.control_main_video_source_ll, "field 'control_main_video_source_ll'", TextView.class);
    // Clickable views are found once as a plain View, then cast for the field, and that same
    // instance is kept and given the listener.
    view = Utils.findRequiredView(source, R.id.main_video_left_rg, "field 'main_video_left_rg' and method 'Click'");
    target.main_video_left_rg = Utils.castView(view, R.id.main_video_left_rg, "field 'main_video_left_rg'", RadioButton.class);
    viewMainVideoLeftRg = view;
    // ButterKnife's debouncing listener drops a click that arrives before it has re-enabled
    // itself, so a quick double tap normally reaches Click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button below calls this same method with the clicked view, so Click must tell the
        // buttons apart by that view, for example by its id.
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_video_mid_rg, "field 'main_video_mid_rg' and method 'Click'");
    target.main_video_mid_rg = Utils.castView(view, R.id.main_video_mid_rg, "field 'main_video_mid_rg'", RadioButton.class);
    viewMainVideoMidRg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_video_right_rg, "field 'main_video_right_rg' and method 'Click'");
    target.main_video_right_rg = Utils.castView(view, R.id.main_video_right_rg, "field 'main_video_right_rg'", RadioButton.class);
    viewMainVideoRightRg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_video_left_rg2, "field 'main_video_left_rg2' and method 'Click'");
    target.main_video_left_rg2 = Utils.castView(view, R.id.main_video_left_rg2, "field 'main_video_left_rg2'", RadioButton.class);
    viewMainVideoLeftRg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_video_mid_rg2, "field 'main_video_mid_rg2' and method 'Click'");
    target.main_video_mid_rg2 = Utils.castView(view, R.id.main_video_mid_rg2, "field 'main_video_mid_rg2'", RadioButton.class);
    viewMainVideoMidRg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_video_right_rg2, "field 'main_video_right_rg2' and method 'Click'");
    target.main_video_right_rg2 = Utils.castView(view, R.id.main_video_right_rg2, "field 'main_video_right_rg2'", RadioButton.class);
    viewMainVideoRightRg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    // The two radio groups are bound as fields only; clicks are caught on their individual buttons
    // above, not through a group listener.
    target.mainVideoRg = Utils.findRequiredViewAsType(source, R.id.main_video_rg, "field 'mainVideoRg'", RadioGroup.class);
    target.mainVideoRg2 = Utils.findRequiredViewAsType(source, R.id.main_video_rg2, "field 'mainVideoRg2'", RadioGroup.class);
    target.control_assi_video_source_ll = Utils.findRequiredViewAsType(source, R.id.control_assi_video_source_ll, "field 'control_assi_video_source_ll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.assi_video_left_rg, "field 'assi_video_left_rg' and method 'Click'");
    target.assi_video_left_rg = Utils.castView(view, R.id.assi_video_left_rg, "field 'assi_video_left_rg'", RadioButton.class);
    viewAssiVideoLeftRg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assi_video_right_rg, "field 'assi_video_right_rg' and method 'Click'");
    target.assi_video_right_rg = Utils.castView(view, R.id.assi_video_right_rg, "field 'assi_video_right_rg'", RadioButton.class);
    viewAssiVideoRightRg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    target.lock_conference_ll = Utils.findRequiredViewAsType(source, R.id.lock_conference_ll, "field 'lock_conference_ll'", TextView.class);
    target.mLockconf = Utils.findRequiredViewAsType(source, R.id.mLockconf, "field 'mLockconf'", CheckBox.class);
    target.control_reboot_ll = Utils.findRequiredViewAsType(source, R.id.control_reboot_ll, "field 'control_reboot_ll'", TextView.class);
    // The four action buttons follow the same find, cast, store and listen pattern as the radio
    // buttons, all ending in Click.
    view = Utils.findRequiredView(source, R.id.btn_shutdown, "field 'btn_shutdown' and method 'Click'");
    target.btn_shutdown = Utils.castView(view, R.id.btn_shutdown, "field 'btn_shutdown'", Button.class);
    viewBtnShutdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reboot, "field 'btn_reboot' and method 'Click'");
    target.btn_reboot = Utils.castView(view, R.id.btn_reboot, "field 'btn_reboot'", Button.class);
    viewBtnReboot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rouse, "field 'btn_rouse' and method 'Click'");
    target.btn_rouse = Utils.castView(view, R.id.btn_rouse, "field 'btn_rouse'", Button.class);
    viewBtnRouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wakeup, "field 'btn_wakeup' and method 'Click'");
    target.btn_wakeup = Utils.castView(view, R.id.btn_wakeup, "field 'btn_wakeup'", Button.class);
    viewBtnWakeup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Click(p0);
      }
    });
  }

  /**
   * Throws if called twice: target is cleared before any other work, so a repeat call finds it
   * null at once.
   */
  @Override
  public void unbind() {
    ControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the activity from holding views after unbinding; code that
    // reads them afterwards gets null.
    target.control_twoshipin_ll = null;
    target.tb_openFlow = null;
    target.tb_showFlow = null;
    target.control_recorded_control_ll = null;
    target.recorded_near_tb = null;
    target.recorded_remote_tb = null;
    target.start_rtmp_tb = null;
    target.control_main_video_source_ll = null;
    target.main_video_left_rg = null;
    target.main_video_mid_rg = null;
    target.main_video_right_rg = null;
    target.main_video_left_rg2 = null;
    target.main_video_mid_rg2 = null;
    target.main_video_right_rg2 = null;
    target.mainVideoRg = null;
    target.mainVideoRg2 = null;
    target.control_assi_video_source_ll = null;
    target.assi_video_left_rg = null;
    target.assi_video_right_rg = null;
    target.lock_conference_ll = null;
    target.mLockconf = null;
    target.control_reboot_ll = null;
    target.btn_shutdown = null;
    target.btn_reboot = null;
    target.btn_rouse = null;
    target.btn_wakeup = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity alive, and the local reference is dropped after.
    viewMainVideoLeftRg.setOnClickListener(null);
    viewMainVideoLeftRg = null;
    viewMainVideoMidRg.setOnClickListener(null);
    viewMainVideoMidRg = null;
    viewMainVideoRightRg.setOnClickListener(null);
    viewMainVideoRightRg = null;
    viewMainVideoLeftRg2.setOnClickListener(null);
    viewMainVideoLeftRg2 = null;
    viewMainVideoMidRg2.setOnClickListener(null);
    viewMainVideoMidRg2 = null;
    viewMainVideoRightRg2.setOnClickListener(null);
    viewMainVideoRightRg2 = null;
    viewAssiVideoLeftRg.setOnClickListener(null);
    viewAssiVideoLeftRg = null;
    viewAssiVideoRightRg.setOnClickListener(null);
    viewAssiVideoRightRg = null;
    viewBtnShutdown.setOnClickListener(null);
    viewBtnShutdown = null;
    viewBtnReboot.setOnClickListener(null);
    viewBtnReboot = null;
    viewBtnRouse.setOnClickListener(null);
    viewBtnRouse = null;
    viewBtnWakeup.setOnClickListener(null);
    viewBtnWakeup = null;
  }
}
