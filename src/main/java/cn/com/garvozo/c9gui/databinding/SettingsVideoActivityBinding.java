/*
 * Gives typed, ready-found references to the views of the settings_video_activity layout, whose
 * top view is a RelativeLayout. A caller gets an instance either through inflate, which builds the
 * tree and hands it to bind, or by calling bind on a tree it already holds. bind resolves
 * forty-seven children by id one after another and takes the root itself as rlRoot. It then passes
 * the root and all forty-eight references to the private constructor. If any lookup finds nothing,
 * bind stops at once and throws with that id's resource name. After construction the binding holds
 * only final references and does no further lookups.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.com.garvozo.c9gui.ui.MyGridView;
import cn.com.garvozo.c9gui.view.ZNTextView;

/**
 * Each public field has the exact type bind assigns its lookup to. A layout that puts a view of
 * another class under one of these ids therefore fails inside bind rather than at first use.
 */
public final class SettingsVideoActivityBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as rlRoot, because bind fills both from the one
   * rootView argument.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btFocus;

  @NonNull
  public final Button btPresetEdit;

  /**
   * The RadioButton fields are each found on their own by id; bind never checks which RadioGroup,
   * if any, holds them, so grouping comes from the layout alone.
   */
  @NonNull
  public final RadioButton cbBright;

  @NonNull
  public final RadioButton cbClarity;

  @NonNull
  public final RadioButton cbDefault;

  @NonNull
  public final RadioButton cbIn1080P30;

  @NonNull
  public final RadioButton cbIn720P30;

  @NonNull
  public final RadioButton cbLight;

  @NonNull
  public final RadioButton cbNormal;

  @NonNull
  public final RadioButton cbOutDoor;

  @NonNull
  public final RadioButton cbPc;

  @NonNull
  public final RadioButton cbSoft;

  @NonNull
  public final RadioButton cbWarm;

  /**
   * Declared as MyGridView, so the views under these ids must be that class or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final MyGridView gvResolutionHdmi1;

  @NonNull
  public final MyGridView gvResolutionHdmi2;

  @NonNull
  public final LinearLayout llFlowInSignal;

  @NonNull
  public final LinearLayout llHdmi1OutSource;

  @NonNull
  public final LinearLayout llHdmi2OutSource;

  @NonNull
  public final LinearLayout llInSignal;

  @NonNull
  public final LinearLayout output1Area;

  @NonNull
  public final LinearLayout output2Area;

  @NonNull
  public final RadioGroup rgInLevel;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot return the same
   * RelativeLayout and no rl_root check exists that could fail.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ToggleButton tbMediaOptimize;

  @NonNull
  public final TextView tvAsInput;

  @NonNull
  public final TextView tvCameraSettings;

  @NonNull
  public final TextView tvFlowInSignal;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final ZNTextView tvGetWay;

  @NonNull
  public final TextView tvHdmi1OutSource;

  @NonNull
  public final TextView tvHdmi2OutSource;

  @NonNull
  public final ZNTextView tvImageMode;

  @NonNull
  public final TextView tvInSignal;

  @NonNull
  public final TextView tvMainstreamInput;

  @NonNull
  public final TextView tvMediaOptimize;

  @NonNull
  public final TextView tvOutputSource;

  @NonNull
  public final TextView tvOutputSource2;

  @NonNull
  public final TextView tvPreset;

  @NonNull
  public final ZNTextView tvResolution1;

  @NonNull
  public final ZNTextView tvResolution2;

  @NonNull
  public final TextView tvSignalSource;

  @NonNull
  public final TextView tvSignalSource2;

  @NonNull
  public final ZNTextView tvSize;

  @NonNull
  public final ZNTextView tvSize2;

  @NonNull
  public final ZNTextView tvSize3;

  @NonNull
  public final TextView tvVideoOutput;

  @NonNull
  public final TextView tvVideoOutput2;

  @NonNull
  public final TextView tvWelcomeTitle;

  /**
   * Performs no checks; bind is the only caller and has already ensured every argument is
   * non-null. Parameter order must match the argument list in bind exactly. Many parameters share
   * a type, so a swap would compile but wire the wrong view to a field.
   */
  private SettingsVideoActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btFocus,
      @NonNull Button btPresetEdit, @NonNull RadioButton cbBright, @NonNull RadioButton cbClarity,
      @NonNull RadioButton cbDefault, @NonNull RadioButton cbIn1080P30,
      @NonNull RadioButton cbIn720P30, @NonNull RadioButton cbLight, @NonNull RadioButton cbNormal,
      @NonNull RadioButton cbOutDoor, @NonNull RadioButton cbPc, @NonNull RadioButton cbSoft,
      @NonNull RadioButton cbWarm, @NonNull MyGridView gvResolutionHdmi1,
      @NonNull MyGridView gvResolutionHdmi2, @NonNull LinearLayout llFlowInSignal,
      @NonNull LinearLayout llHdmi1OutSource, @NonNull LinearLayout llHdmi2OutSource,
      @NonNull LinearLayout llInSignal, @NonNull LinearLayout output1Area,
      @NonNull LinearLayout output2Area, @NonNull RadioGroup rgInLevel,
      @NonNull RelativeLayout rlRoot, @NonNull ToggleButton tbMediaOptimize,
      @NonNull TextView tvAsInput, @NonNull TextView tvCameraSettings,
      @NonNull TextView tvFlowInSignal, @NonNull TextView tvFocus, @NonNull ZNTextView tvGetWay,
      @NonNull TextView tvHdmi1OutSource, @NonNull TextView tvHdmi2OutSource,
      @NonNull ZNTextView tvImageMode, @NonNull TextView tvInSignal,
      @NonNull TextView tvMainstreamInput, @NonNull TextView tvMediaOptimize,
      @NonNull TextView tvOutputSource, @NonNull TextView tvOutputSource2,
      @NonNull TextView tvPreset, @NonNull ZNTextView tvResolution1,
      @NonNull ZNTextView tvResolution2, @NonNull TextView tvSignalSource,
      @NonNull TextView tvSignalSource2, @NonNull ZNTextView tvSize, @NonNull ZNTextView tvSize2,
      @NonNull ZNTextView tvSize3, @NonNull TextView tvVideoOutput,
      @NonNull TextView tvVideoOutput2, @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.btFocus = btFocus;
    this.btPresetEdit = btPresetEdit;
    this.cbBright = cbBright;
    this.cbClarity = cbClarity;
    this.cbDefault = cbDefault;
    this.cbIn1080P30 = cbIn1080P30;
    this.cbIn720P30 = cbIn720P30;
    this.cbLight = cbLight;
    this.cbNormal = cbNormal;
    this.cbOutDoor = cbOutDoor;
    this.cbPc = cbPc;
    this.cbSoft = cbSoft;
    this.cbWarm = cbWarm;
    this.gvResolutionHdmi1 = gvResolutionHdmi1;
    this.gvResolutionHdmi2 = gvResolutionHdmi2;
    this.llFlowInSignal = llFlowInSignal;
    this.llHdmi1OutSource = llHdmi1OutSource;
    this.llHdmi2OutSource = llHdmi2OutSource;
    this.llInSignal = llInSignal;
    this.output1Area = output1Area;
    this.output2Area = output2Area;
    this.rgInLevel = rgInLevel;
    this.rlRoot = rlRoot;
    this.tbMediaOptimize = tbMediaOptimize;
    this.tvAsInput = tvAsInput;
    this.tvCameraSettings = tvCameraSettings;
    this.tvFlowInSignal = tvFlowInSignal;
    this.tvFocus = tvFocus;
    this.tvGetWay = tvGetWay;
    this.tvHdmi1OutSource = tvHdmi1OutSource;
    this.tvHdmi2OutSource = tvHdmi2OutSource;
    this.tvImageMode = tvImageMode;
    this.tvInSignal = tvInSignal;
    this.tvMainstreamInput = tvMainstreamInput;
    this.tvMediaOptimize = tvMediaOptimize;
    this.tvOutputSource = tvOutputSource;
    this.tvOutputSource2 = tvOutputSource2;
    this.tvPreset = tvPreset;
    this.tvResolution1 = tvResolution1;
    this.tvResolution2 = tvResolution2;
    this.tvSignalSource = tvSignalSource;
    this.tvSignalSource2 = tvSignalSource2;
    this.tvSize = tvSize;
    this.tvSize2 = tvSize2;
    this.tvSize3 = tvSize3;
    this.tvVideoOutput = tvVideoOutput;
    this.tvVideoOutput2 = tvVideoOutput2;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  /**
   * Covariant return, so callers get the RelativeLayout type from ViewBinding.getRoot without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the XML root's layout_ attributes are not turned into LayoutParams, and
    // the view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false but still hands over parent, so the parent can generate matching
    // LayoutParams while the returned view stays the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.settings_video_activity, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent. The view is added
      // before bind runs, so it is already attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsVideoActivityBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id for the error message.
    int id;
    // The return at the end of this block is the only success exit. Any path that reaches the
    // lines after the block has broken out from a failed lookup.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so one call reports one id
      // even if several are absent. For example, if cb_light and tv_size are both missing, every
      // check up to cb_light succeeds, then that one breaks out and the exception names cb_light;
      // tv_size is never looked up.
      id = R.id.bt_focus;
      // findChildViewById searches the views beneath rootView. Its result is cast to the local
      // variable's type at this assignment, so a view of the wrong class throws ClassCastException
      // here instead of breaking out.
      Button btFocus = ViewBindings.findChildViewById(rootView, id);
      if (btFocus == null) {
        break missingId;
      }

      id = R.id.bt_preset_edit;
      Button btPresetEdit = ViewBindings.findChildViewById(rootView, id);
      if (btPresetEdit == null) {
        break missingId;
      }

      id = R.id.cb_bright;
      RadioButton cbBright = ViewBindings.findChildViewById(rootView, id);
      if (cbBright == null) {
        break missingId;
      }

      id = R.id.cb_clarity;
      RadioButton cbClarity = ViewBindings.findChildViewById(rootView, id);
      if (cbClarity == null) {
        break missingId;
      }

      id = R.id.cb_default;
      RadioButton cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.cb_in_1080_p_30;
      RadioButton cbIn1080P30 = ViewBindings.findChildViewById(rootView, id);
      if (cbIn1080P30 == null) {
        break missingId;
      }

      id = R.id.cb_in_720_p_30;
      RadioButton cbIn720P30 = ViewBindings.findChildViewById(rootView, id);
      if (cbIn720P30 == null) {
        break missingId;
      }

      id = R.id.cb_light;
      RadioButton cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_normal;
      RadioButton cbNormal = ViewBindings.findChildViewById(rootView, id);
      if (cbNormal == null) {
        break missingId;
      }

      id = R.id.cb_out_door;
      RadioButton cbOutDoor = ViewBindings.findChildViewById(rootView, id);
      if (cbOutDoor == null) {
        break missingId;
      }

      id = R.id.cb_pc;
      RadioButton cbPc = ViewBindings.findChildViewById(rootView, id);
      if (cbPc == null) {
        break missingId;
      }

      id = R.id.cb_soft;
      RadioButton cbSoft = ViewBindings.findChildViewById(rootView, id);
      if (cbSoft == null) {
        break missingId;
      }

      id = R.id.cb_warm;
      RadioButton cbWarm = ViewBindings.findChildViewById(rootView, id);
      if (cbWarm == null) {
        break missingId;
      }

      id = R.id.gv_resolution_hdmi1;
      MyGridView gvResolutionHdmi1 = ViewBindings.findChildViewById(rootView, id);
      if (gvResolutionHdmi1 == null) {
        break missingId;
      }

      id = R.id.gv_resolution_hdmi2;
      MyGridView gvResolutionHdmi2 = ViewBindings.findChildViewById(rootView, id);
      if (gvResolutionHdmi2 == null) {
        break missingId;
      }

      id = R.id.ll_flow_in_signal;
      LinearLayout llFlowInSignal = ViewBindings.findChildViewById(rootView, id);
      if (llFlowInSignal == null) {
        break missingId;
      }

      id = R.id.ll_hdmi1_out_source;
      LinearLayout llHdmi1OutSource = ViewBindings.findChildViewById(rootView, id);
      if (llHdmi1OutSource == null) {
        break missingId;
      }

      id = R.id.ll_hdmi2_out_source;
      LinearLayout llHdmi2OutSource = ViewBindings.findChildViewById(rootView, id);
      if (llHdmi2OutSource == null) {
        break missingId;
      }

      id = R.id.ll_in_signal;
      LinearLayout llInSignal = ViewBindings.findChildViewById(rootView, id);
      if (llInSignal == null) {
        break missingId;
      }

      id = R.id.output1_area;
      LinearLayout output1Area = ViewBindings.findChildViewById(rootView, id);
      if (output1Area == null) {
        break missingId;
      }

      id = R.id.output2_area;
      LinearLayout output2Area = ViewBindings.findChildViewById(rootView, id);
      if (output2Area == null) {
        break missingId;
      }

      id = R.id.rg_in_level;
      RadioGroup rgInLevel = ViewBindings.findChildViewById(rootView, id);
      if (rgInLevel == null) {
        break missingId;
      }

      // Taken by cast, not lookup, so it can never break out. If bind is handed a root that is not
      // a RelativeLayout, this throws ClassCastException at once, even though all earlier lookups
      // succeeded.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // id is reassigned before every lookup, so it never carries an earlier value into the error
      // path.
      id = R.id.tb_media_optimize;
      ToggleButton tbMediaOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tbMediaOptimize == null) {
        break missingId;
      }

      id = R.id.tv_as_input;
      TextView tvAsInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAsInput == null) {
        break missingId;
      }

      id = R.id.tv_camera_settings;
      TextView tvCameraSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraSettings == null) {
        break missingId;
      }

      id = R.id.tv_flow_in_signal;
      TextView tvFlowInSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowInSignal == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      // First ZNTextView lookup; the same assignment-time cast applies to tvImageMode,
      // tvResolution1, tvResolution2 and the three tvSize fields.
      id = R.id.tv_get_way;
      ZNTextView tvGetWay = ViewBindings.findChildViewById(rootView, id);
      if (tvGetWay == null) {
        break missingId;
      }

      id = R.id.tv_hdmi1_out_source;
      TextView tvHdmi1OutSource = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmi1OutSource == null) {
        break missingId;
      }

      id = R.id.tv_hdmi2_out_source;
      TextView tvHdmi2OutSource = ViewBindings.findChildViewById(rootView, id);
      if (tvHdmi2OutSource == null) {
        break missingId;
      }

      id = R.id.tv_image_mode;
      ZNTextView tvImageMode = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMode == null) {
        break missingId;
      }

      id = R.id.tv_in_signal;
      TextView tvInSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvInSignal == null) {
        break missingId;
      }

      id = R.id.tv_mainstream_input;
      TextView tvMainstreamInput = ViewBindings.findChildViewById(rootView, id);
      if (tvMainstreamInput == null) {
        break missingId;
      }

      id = R.id.tv_media_optimize;
      TextView tvMediaOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaOptimize == null) {
        break missingId;
      }

      id = R.id.tv_output_source;
      TextView tvOutputSource = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputSource == null) {
        break missingId;
      }

      id = R.id.tv_output_source2;
      TextView tvOutputSource2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputSource2 == null) {
        break missingId;
      }

      id = R.id.tv_preset;
      TextView tvPreset = ViewBindings.findChildViewById(rootView, id);
      if (tvPreset == null) {
        break missingId;
      }

      id = R.id.tv_resolution1;
      ZNTextView tvResolution1 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution1 == null) {
        break missingId;
      }

      id = R.id.tv_resolution2;
      ZNTextView tvResolution2 = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution2 == null) {
        break missingId;
      }

      id = R.id.tv_signal_source;
      TextView tvSignalSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalSource == null) {
        break missingId;
      }

      id = R.id.tv_signal_source2;
      TextView tvSignalSource2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalSource2 == null) {
        break missingId;
      }

      id = R.id.tv_size;
      ZNTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size2;
      ZNTextView tvSize2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize2 == null) {
        break missingId;
      }

      id = R.id.tv_size3;
      ZNTextView tvSize3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSize3 == null) {
        break missingId;
      }

      id = R.id.tv_video_output;
      TextView tvVideoOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOutput == null) {
        break missingId;
      }

      id = R.id.tv_video_output2;
      TextView tvVideoOutput2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoOutput2 == null) {
        break missingId;
      }

      // Last check; if tv_welcome_title is the only absent child, all forty-six earlier lookups
      // have already run before the exception.
      id = R.id.tv_welcome_title;
      TextView tvWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // Casts the root again for the rootView field; it is the same object already cast for
      // rlRoot, so this second cast cannot fail.
      return new SettingsVideoActivityBinding((RelativeLayout) rootView, btFocus, btPresetEdit,
          cbBright, cbClarity, cbDefault, cbIn1080P30, cbIn720P30, cbLight, cbNormal, cbOutDoor,
          cbPc, cbSoft, cbWarm, gvResolutionHdmi1, gvResolutionHdmi2, llFlowInSignal,
          llHdmi1OutSource, llHdmi2OutSource, llInSignal, output1Area, output2Area, rgInLevel,
          rlRoot, tbMediaOptimize, tvAsInput, tvCameraSettings, tvFlowInSignal, tvFocus, tvGetWay,
          tvHdmi1OutSource, tvHdmi2OutSource, tvImageMode, tvInSignal, tvMainstreamInput,
          tvMediaOptimize, tvOutputSource, tvOutputSource2, tvPreset, tvResolution1, tvResolution2,
          tvSignalSource, tvSignalSource2, tvSize, tvSize2, tvSize3, tvVideoOutput, tvVideoOutput2,
          tvWelcomeTitle);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the message names
    // the view as the layout does rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an absent
    // view. This class offers no way to bind a layout that lacks any of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
