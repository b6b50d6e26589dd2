/*
 * Binds the views of the activity_conference layout to typed final fields, so callers reach each
 * control without repeated lookups or casts. The short inflate passes a null parent to the long
 * inflate. That method inflates the layout, attaches it to the parent only on request, and hands
 * the root to bind. bind looks up every required child by resource id in a fixed order. It either
 * builds one immutable holder from all the results or throws, naming the first id it could not
 * find. The holder never changes its references after construction, and getRoot exposes the
 * top-level ConstraintLayout.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.ui.media.FrameLayout16pro9;

/**
 * Holds one reference per required view of the layout. An instance exists only after bind has
 * found every one of them, so no public field is ever null.
 */
public final class ActivityConferenceBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It refers to the same object as clRoot, because
   * bind passes the cast root view for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First field in the alphabetical order that bind also follows. A missing bt_dump is therefore
   * the first absence bind can report.
   */
  @NonNull
  public final Button btDump;

  @NonNull
  public final ToggleButton btnPresentationPreview;

  @NonNull
  public final ToggleButton btnTurnOnDoubleFlows;

  @NonNull
  public final ImageView cameraDown;

  @NonNull
  public final ImageView cameraLeft;

  @NonNull
  public final LinearLayout cameraMoveIndicator;

  @NonNull
  public final ImageView cameraRight;

  @NonNull
  public final ImageView cameraUp;

  @NonNull
  public final ImageView cameraZoomIn;

  @NonNull
  public final LinearLayout cameraZoomIndicator;

  @NonNull
  public final ImageView cameraZoomOut;

  /**
   * Not found by id like its neighbours: bind fills it by casting the root view itself, so it
   * aliases rootView.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatButton conferenceAi;

  @NonNull
  public final AppCompatButton conferenceClose;

  @NonNull
  public final AppCompatButton conferenceControl;

  @NonNull
  public final AppCompatButton conferenceLayout;

  @NonNull
  public final AppCompatButton conferencePreset;

  @NonNull
  public final AppCompatButton conferenceRecord;

  @NonNull
  public final AppCompatButton conferenceSecondVideo;

  /**
   * Typed as the app's own FrameLayout16pro9. The view declared under container_player_0 must be
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout16pro9 containerPlayer0;

  /**
   * Looked up separately from containerPlayer0 under its own id, so each player container can be
   * missing or present independently.
   */
  @NonNull
  public final FrameLayout16pro9 containerPlayer1;

  @NonNull
  public final LinearLayout controlArea;

  @NonNull
  public final FrameLayout flRefresh;

  @NonNull
  public final LinearLayout flowPreview;

  @NonNull
  public final ImageView ivCallIn;

  /**
   * keyNumber0 through keyNumber9 are ten separate fields, one per id key_number_0 to
   * key_number_9. bind checks each one, so the whole set must exist in the layout.
   */
  @NonNull
  public final Button keyNumber0;

  @NonNull
  public final Button keyNumber1;

  @NonNull
  public final Button keyNumber2;

  @NonNull
  public final Button keyNumber3;

  @NonNull
  public final Button keyNumber4;

  @NonNull
  public final Button keyNumber5;

  @NonNull
  public final Button keyNumber6;

  @NonNull
  public final Button keyNumber7;

  @NonNull
  public final Button keyNumber8;

  @NonNull
  public final Button keyNumber9;

  @NonNull
  public final EditText keyNumberInputEd;

  /**
   * Bound to key_number_jing and typed Button like the digit keys. bind looks it up right after
   * keyNumberInputEd.
   */
  @NonNull
  public final Button keyNumberJing;

  @NonNull
  public final Button keyNumberXing;

  /**
   * A ConstraintLayout nested inside the root. It is a different object from rootView and clRoot.
   */
  @NonNull
  public final ConstraintLayout layoutConference;

  @NonNull
  public final LinearLayout layoutFlowsControl;

  /**
   * Uses android.widget.GridLayout, the type imported at the top. The layout must declare that
   * same class under layout_keyboard for the cast to succeed.
   */
  @NonNull
  public final GridLayout layoutKeyboard;

  @NonNull
  public final LinearLayout llAudioControl;

  @NonNull
  public final LinearLayout llChangeMain;

  /**
   * Despite the prefix it shares with several LinearLayout fields, this field is an
   * AppCompatButton. bind relies on the declared class, not the prefix, when it assigns.
   */
  @NonNull
  public final AppCompatButton llConferenceDetails;

  @NonNull
  public final AppCompatButton llConferenceDtmf;

  @NonNull
  public final AppCompatButton llInputSet;

  @NonNull
  public final LinearLayout llOpenCamera;

  @NonNull
  public final AppCompatButton llOutputSet;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llSendRecord;

  /**
   * A nested ConstraintLayout, unlike most ll-prefixed fields, which are LinearLayout or
   * AppCompatButton.
   */
  @NonNull
  public final ConstraintLayout llShowCallIn;

  @NonNull
  public final LinearLayout llVideoControl;

  @NonNull
  public final LinearLayout llVideoPreview;

  @NonNull
  public final LinearLayout openFlow;

  @NonNull
  public final Button save;

  @NonNull
  public final LinearLayout sendFlowArea;

  /**
   * A plain FrameLayout bound to the id slot.
   */
  @NonNull
  public final FrameLayout slot;

  @NonNull
  public final ToggleButton tbChangeMain;

  @NonNull
  public final ToggleButton tbOpenCamera;

  @NonNull
  public final ToggleButton tbVideoPreview;

  @NonNull
  public final TextView tvCallIn;

  @NonNull
  public final TextView tvChangeMain;

  @NonNull
  public final TextView tvFlowPreview;

  @NonNull
  public final TextView tvOpenCamera;

  @NonNull
  public final TextView tvOpenFlow;

  @NonNull
  public final TextView tvSendFlow;

  @NonNull
  public final TextView tvSendRecord;

  @NonNull
  public final TextView tvSlideTitle;

  @NonNull
  public final TextView tvVideoPreview;

  /**
   * Last field in the order, and the last lookup bind makes before it constructs the holder.
   */
  @NonNull
  public final TextView tvVideoTimer;

  /**
   * Private, so bind is the only way to obtain an instance. It assigns each argument to the field
   * of the same name with no checks of its own. Non-null values depend entirely on bind's checks
   * before the call.
   */
  private ActivityConferenceBinding(@NonNull ConstraintLayout rootView, @NonNull Button btDump,
      @NonNull ToggleButton btnPresentationPreview, @NonNull ToggleButton btnTurnOnDoubleFlows,
      @NonNull ImageView cameraDown, @NonNull ImageView cameraLeft,
      @NonNull LinearLayout cameraMoveIndicator, @NonNull ImageView cameraRight,
      @NonNull ImageView cameraUp, @NonNull ImageView cameraZoomIn,
      @NonNull LinearLayout cameraZoomIndicator, @NonNull ImageView cameraZoomOut,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatButton conferenceAi,
      @NonNull AppCompatButton conferenceClose, @NonNull AppCompatButton conferenceControl,
      @NonNull AppCompatButton conferenceLayout, @NonNull AppCompatButton conferencePreset,
      @NonNull AppCompatButton conferenceRecord, @NonNull AppCompatButton conferenceSecondVideo,
      @NonNull FrameLayout16pro9 containerPlayer0, @NonNull FrameLayout16pro9 containerPlayer1,
      @NonNull LinearLayout controlArea, @NonNull FrameLayout flRefresh,
      @NonNull LinearLayout flowPreview, @NonNull ImageView ivCallIn, @NonNull Button keyNumber0,
      @NonNull Button keyNumber1, @NonNull Button keyNumber2, @NonNull Button keyNumber3,
      @NonNull Button keyNumber4, @NonNull Button keyNumber5, @NonNull Button keyNumber6,
      @NonNull Button keyNumber7, @NonNull Button keyNumber8, @NonNull Button keyNumber9,
      @NonNull EditText keyNumberInputEd, @NonNull Button keyNumberJing,
      @NonNull Button keyNumberXing, @NonNull ConstraintLayout layoutConference,
      @NonNull LinearLayout layoutFlowsControl, @NonNull GridLayout layoutKeyboard,
      @NonNull LinearLayout llAudioControl, @NonNull LinearLayout llChangeMain,
      @NonNull AppCompatButton llConferenceDetails, @NonNull AppCompatButton llConferenceDtmf,
      @NonNull AppCompatButton llInputSet, @NonNull LinearLayout llOpenCamera,
      @NonNull AppCompatButton llOutputSet, @NonNull LinearLayout llPlayer,
      @NonNull LinearLayout llSendRecord, @NonNull ConstraintLayout llShowCallIn,
      @NonNull LinearLayout llVideoControl, @NonNull LinearLayout llVideoPreview,
      @NonNull LinearLayout openFlow, @NonNull Button save, @NonNull LinearLayout sendFlowArea,
      @NonNull FrameLayout slot, @NonNull ToggleButton tbChangeMain,
      @NonNull ToggleButton tbOpenCamera, @NonNull ToggleButton tbVideoPreview,
      @NonNull TextView tvCallIn, @NonNull TextView tvChangeMain, @NonNull TextView tvFlowPreview,
      @NonNull TextView tvOpenCamera, @NonNull TextView tvOpenFlow, @NonNull TextView tvSendFlow,
      @NonNull TextView tvSendRecord, @NonNull TextView tvSlideTitle,
      @NonNull TextView tvVideoPreview, @NonNull TextView tvVideoTimer) {
    // bind passes the same root object here and as clRoot, so after construction both fields point
    // at one view.
    this.rootView = rootView;
    this.btDump = btDump;
    this.btnPresentationPreview = btnPresentationPreview;
    this.btnTurnOnDoubleFlows = btnTurnOnDoubleFlows;
    this.cameraDown = cameraDown;
    this.cameraLeft = cameraLeft;
    this.cameraMoveIndicator = cameraMoveIndicator;
    this.cameraRight = cameraRight;
    this.cameraUp = cameraUp;
    this.cameraZoomIn = cameraZoomIn;
    this.cameraZoomIndicator = cameraZoomIndicator;
    this.cameraZoomOut = cameraZoomOut;
    // clRoot receives the root view cast to ConstraintLayout, which is the same object stored in
    // rootView above.
    this.clRoot = clRoot;
    this.conferenceAi = conferenceAi;
    this.conferenceClose = conferenceClose;
    this.conferenceControl = conferenceControl;
    this.conferenceLayout = conferenceLayout;
    this.conferencePreset = conferencePreset;
    this.conferenceRecord = conferenceRecord;
    this.conferenceSecondVideo = conferenceSecondVideo;
    this.containerPlayer0 = containerPlayer0;
    this.containerPlayer1 = containerPlayer1;
    this.controlArea = controlArea;
    this.flRefresh = flRefresh;
    this.flowPreview = flowPreview;
    this.ivCallIn = ivCallIn;
    this.keyNumber0 = keyNumber0;
    this.keyNumber1 = keyNumber1;
    this.keyNumber2 = keyNumber2;
    this.keyNumber3 = keyNumber3;
    this.keyNumber4 = keyNumber4;
    this.keyNumber5 = keyNumber5;
    this.keyNumber6 = keyNumber6;
    this.keyNumber7 = keyNumber7;
    this.keyNumber8 = keyNumber8;
    this.keyNumber9 = keyNumber9;
    this.keyNumberInputEd = keyNumberInputEd;
    this.keyNumberJing = keyNumberJing;
    this.keyNumberXing = keyNumberXing;
    this.layoutConference = layoutConference;
    this.layoutFlowsControl = layoutFlowsControl;
    this.layoutKeyboard = layoutKeyboard;
    this.llAudioControl = llAudioControl;
    this.llChangeMain = llChangeMain;
    this.llConferenceDetails = llConferenceDetails;
    this.llConferenceDtmf = llConferenceDtmf;
    this.llInputSet = llInputSet;
    this.llOpenCamera = llOpenCamera;
    this.llOutputSet = llOutputSet;
    this.llPlayer = llPlayer;
    this.llSendRecord = llSendRecord;
    this.llShowCallIn = llShowCallIn;
    this.llVideoControl = llVideoControl;
    this.llVideoPreview = llVideoPreview;
    this.openFlow = openFlow;
    this.save = save;
    this.sendFlowArea = sendFlowArea;
    this.slot = slot;
    this.tbChangeMain = tbChangeMain;
    this.tbOpenCamera = tbOpenCamera;
    this.tbVideoPreview = tbVideoPreview;
    this.tvCallIn = tvCallIn;
    this.tvChangeMain = tvChangeMain;
    this.tvFlowPreview = tvFlowPreview;
    this.tvOpenCamera = tvOpenCamera;
    this.tvOpenFlow = tvOpenFlow;
    this.tvSendFlow = tvSendFlow;
    this.tvSendRecord = tvSendRecord;
    this.tvSlideTitle = tvSlideTitle;
    this.tvVideoPreview = tvVideoPreview;
    this.tvVideoTimer = tvVideoTimer;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers can use
   * layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received. It is what a caller passes to setContentView or adds to
    // a container.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent, for example an activity that later calls
   * setContentView with getRoot.
   */
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not resolve the root's layout_* attributes against
    // any container. Passing false means nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent may be true only when parent is non-null. With true and a null parent, the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static ActivityConferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. A non-null parent still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.activity_conference, parent, false);
    // The parent is attached here, after inflation. Because of that, root stays the layout root
    // and bind receives the view it expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first means the root is already in the parent's hierarchy while bind runs. If bind
    // throws, the partly bound view stays attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, because of the cast below. Lookups search the
   * views under rootView, so the required ids must belong to children or deeper descendants.
   */
  @NonNull
  public static ActivityConferenceBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup so that, after a break, it still holds the id that failed.
    // That id feeds the message thrown at the end.
    int id;
    // Labeled block: any break jumps past the return to the throw. Falling through to the return
    // therefore proves every lookup succeeded.
    missingId: {
      // Lookups run in alphabetical field order and stop at the first miss. For example, if both
      // camera_up and save are absent, the exception names only camera_up.
      id = R.id.bt_dump;
      // Returns null when no view carries the id. The generic result is cast to Button on
      // assignment, so a view of another class under this id throws ClassCastException instead.
      Button btDump = ViewBindings.findChildViewById(rootView, id);
      // A null here stops the whole bind. None of the later lookups run, and no partial holder is
      // created.
      if (btDump == null) {
        break missingId;
      }

      id = R.id.btn_presentation_preview;
      ToggleButton btnPresentationPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPresentationPreview == null) {
        break missingId;
      }

      id = R.id.btn_turn_on_double_flows;
      ToggleButton btnTurnOnDoubleFlows = ViewBindings.findChildViewById(rootView, id);
      if (btnTurnOnDoubleFlows == null) {
        break missingId;
      }

      id = R.id.camera_down;
      ImageView cameraDown = ViewBindings.findChildViewById(rootView, id);
      if (cameraDown == null) {
        break missingId;
      }

      id = R.id.camera_left;
      ImageView cameraLeft = ViewBindings.findChildViewById(rootView, id);
      if (cameraLeft == null) {
        break missingId;
      }

      id = R.id.camera_move_indicator;
      LinearLayout cameraMoveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cameraMoveIndicator == null) {
        break missingId;
      }

      id = R.id.camera_right;
      ImageView cameraRight = ViewBindings.findChildViewById(rootView, id);
      if (cameraRight == null) {
        break missingId;
      }

      id = R.id.camera_up;
      ImageView cameraUp = ViewBindings.findChildViewById(rootView, id);
      if (cameraUp == null) {
        break missingId;
      }

      id = R.id.camera_zoom_in;
      ImageView cameraZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoomIn == null) {
        break missingId;
      }

      id = R.id.camera_zoom_indicator;
      LinearLayout cameraZoomIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoomIndicator == null) {
        break missingId;
      }

      id = R.id.camera_zoom_out;
      ImageView cameraZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (cameraZoomOut == null) {
        break missingId;
      }

      // Not a lookup: it casts the root itself. A root of another type fails here with
      // ClassCastException, after the camera lookups and before the conference ones. In that case
      // a later missing view is never reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The first lookup after the root cast. From here on, a missing id is reported only when the
      // root is already a ConstraintLayout.
      id = R.id.conference_ai;
      AppCompatButton conferenceAi = ViewBindings.findChildViewById(rootView, id);
      if (conferenceAi == null) {
        break missingId;
      }

      id = R.id.conference_close;
      AppCompatButton conferenceClose = ViewBindings.findChildViewById(rootView, id);
      if (conferenceClose == null) {
        break missingId;
      }

      id = R.id.conference_control;
      AppCompatButton conferenceControl = ViewBindings.findChildViewById(rootView, id);
      if (conferenceControl == null) {
        break missingId;
      }

      id = R.id.conference_layout;
      AppCompatButton conferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (conferenceLayout == null) {
        break missingId;
      }

      id = R.id.conference_preset;
      AppCompatButton conferencePreset = ViewBindings.findChildViewById(rootView, id);
      if (conferencePreset == null) {
        break missingId;
      }

      id = R.id.conference_record;
      AppCompatButton conferenceRecord = ViewBindings.findChildViewById(rootView, id);
      if (conferenceRecord == null) {
        break missingId;
      }

      id = R.id.conference_second_video;
      AppCompatButton conferenceSecondVideo = ViewBindings.findChildViewById(rootView, id);
      if (conferenceSecondVideo == null) {
        break missingId;
      }

      id = R.id.container_player_0;
      // The target type is the app's FrameLayout16pro9. A plain FrameLayout under
      // container_player_0 would be found but would fail the cast.
      FrameLayout16pro9 containerPlayer0 = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayer0 == null) {
        break missingId;
      }

      id = R.id.container_player_1;
      FrameLayout16pro9 containerPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayer1 == null) {
        break missingId;
      }

      id = R.id.control_area;
      LinearLayout controlArea = ViewBindings.findChildViewById(rootView, id);
      if (controlArea == null) {
        break missingId;
      }

      id = R.id.fl_refresh;
      FrameLayout flRefresh = ViewBindings.findChildViewById(rootView, id);
      if (flRefresh == null) {
        break missingId;
      }

      id = R.id.flow_preview;
      LinearLayout flowPreview = ViewBindings.findChildViewById(rootView, id);
      if (flowPreview == null) {
        break missingId;
      }

      id = R.id.iv_call_in;
      ImageView ivCallIn = ViewBindings.findChildViewById(rootView, id);
      if (ivCallIn == null) {
        break missingId;
      }

      id = R.id.key_number_0;
      Button keyNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber0 == null) {
        break missingId;
      }

      id = R.id.key_number_1;
      Button keyNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber1 == null) {
        break missingId;
      }

      id = R.id.key_number_2;
      Button keyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber2 == null) {
        break missingId;
      }

      id = R.id.key_number_3;
      Button keyNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber3 == null) {
        break missingId;
      }

      id = R.id.key_number_4;
      Button keyNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber4 == null) {
        break missingId;
      }

      id = R.id.key_number_5;
      Button keyNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber5 == null) {
        break missingId;
      }

      id = R.id.key_number_6;
      Button keyNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber6 == null) {
        break missingId;
      }

      id = R.id.key_number_7;
      Button keyNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber7 == null) {
        break missingId;
      }

      id = R.id.key_number_8;
      Button keyNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber8 == null) {
        break missingId;
      }

      id = R.id.key_number_9;
      Button keyNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber9 == null) {
        break missingId;
      }

      id = R.id.key_number_input_ed;
      // The only EditText in the layout's required set. It is typed narrowly, so callers can read
      // and set its text directly.
      EditText keyNumberInputEd = ViewBindings.findChildViewById(rootView, id);
      if (keyNumberInputEd == null) {
        break missingId;
      }

      id = R.id.key_number_jing;
      Button keyNumberJing = ViewBindings.findChildViewById(rootView, id);
      if (keyNumberJing == null) {
        break missingId;
      }

      id = R.id.key_number_xing;
      Button keyNumberXing = ViewBindings.findChildViewById(rootView, id);
      if (keyNumberXing == null) {
        break missingId;
      }

      id = R.id.layout_conference;
      ConstraintLayout layoutConference = ViewBindings.findChildViewById(rootView, id);
      if (layoutConference == null) {
        break missingId;
      }

      id = R.id.layout_flows_control;
      LinearLayout layoutFlowsControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlowsControl == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      // The class is resolved from the android.widget import. An androidx GridLayout under this id
      // would be a different class and fail the cast.
      GridLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.ll_audio_control;
      LinearLayout llAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (llAudioControl == null) {
        break missingId;
      }

      id = R.id.ll_change_main;
      LinearLayout llChangeMain = ViewBindings.findChildViewById(rootView, id);
      if (llChangeMain == null) {
        break missingId;
      }

      id = R.id.ll_conference_details;
      // Typed AppCompatButton although its name starts with ll. The view class declared in the
      // layout decides whether this assignment succeeds.
      AppCompatButton llConferenceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceDetails == null) {
        break missingId;
      }

      id = R.id.ll_conference_dtmf;
      AppCompatButton llConferenceDtmf = ViewBindings.findChildViewById(rootView, id);
      if (llConferenceDtmf == null) {
        break missingId;
      }

      id = R.id.ll_input_set;
      AppCompatButton llInputSet = ViewBindings.findChildViewById(rootView, id);
      if (llInputSet == null) {
        break missingId;
      }

      id = R.id.ll_open_camera;
      LinearLayout llOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (llOpenCamera == null) {
        break missingId;
      }

      id = R.id.ll_output_set;
      AppCompatButton llOutputSet = ViewBindings.findChildViewById(rootView, id);
      if (llOutputSet == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.ll_send_record;
      LinearLayout llSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (llSendRecord == null) {
        break missingId;
      }

      id = R.id.ll_show_call_in;
      // Another nested ConstraintLayout, which is a distinct view from the root that was cast
      // above.
      ConstraintLayout llShowCallIn = ViewBindings.findChildViewById(rootView, id);
      if (llShowCallIn == null) {
        break missingId;
      }

      id = R.id.ll_video_control;
      LinearLayout llVideoControl = ViewBindings.findChildViewById(rootView, id);
      if (llVideoControl == null) {
        break missingId;
      }

      id = R.id.ll_video_preview;
      LinearLayout llVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (llVideoPreview == null) {
        break missingId;
      }

      id = R.id.open_flow;
      LinearLayout openFlow = ViewBindings.findChildViewById(rootView, id);
      if (openFlow == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.send_flow_area;
      LinearLayout sendFlowArea = ViewBindings.findChildViewById(rootView, id);
      if (sendFlowArea == null) {
        break missingId;
      }

      id = R.id.slot;
      FrameLayout slot = ViewBindings.findChildViewById(rootView, id);
      if (slot == null) {
        break missingId;
      }

      id = R.id.tb_change_main;
      ToggleButton tbChangeMain = ViewBindings.findChildViewById(rootView, id);
      if (tbChangeMain == null) {
        break missingId;
      }

      id = R.id.tb_open_camera;
      ToggleButton tbOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (tbOpenCamera == null) {
        break missingId;
      }

      id = R.id.tb_video_preview;
      ToggleButton tbVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tbVideoPreview == null) {
        break missingId;
      }

      id = R.id.tv_call_in;
      TextView tvCallIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCallIn == null) {
        break missingId;
      }

      id = R.id.tv_change_main;
      TextView tvChangeMain = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMain == null) {
        break missingId;
      }

      id = R.id.tv_flow_preview;
      TextView tvFlowPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowPreview == null) {
        break missingId;
      }

      id = R.id.tv_open_camera;
      TextView tvOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCamera == null) {
        break missingId;
      }

      id = R.id.tv_open_flow;
      TextView tvOpenFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFlow == null) {
        break missingId;
      }

      id = R.id.tv_send_flow;
      TextView tvSendFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFlow == null) {
        break missingId;
      }

      id = R.id.tv_send_record;
      TextView tvSendRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRecord == null) {
        break missingId;
      }

      id = R.id.tv_slide_title;
      TextView tvSlideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_preview;
      TextView tvVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPreview == null) {
        break missingId;
      }

      // Last lookup. Reaching the return after this check means all required views were found.
      id = R.id.tv_video_timer;
      TextView tvVideoTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTimer == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, for
      // example the ten keyNumber Buttons, so swapping two of them still compiles but wires the
      // wrong views. rootView appears again as clRoot.
      return new ActivityConferenceBinding((ConstraintLayout) rootView, btDump,
          btnPresentationPreview, btnTurnOnDoubleFlows, cameraDown, cameraLeft,
          cameraMoveIndicator, cameraRight, cameraUp, cameraZoomIn, cameraZoomIndicator,
          cameraZoomOut, clRoot, conferenceAi, conferenceClose, conferenceControl, conferenceLayout,
          conferencePreset, conferenceRecord, conferenceSecondVideo, containerPlayer0,
          containerPlayer1, controlArea, flRefresh, flowPreview, ivCallIn, keyNumber0, keyNumber1,
          keyNumber2, keyNumber3, keyNumber4, keyNumber5, keyNumber6, keyNumber7, keyNumber8,
          keyNumber9, keyNumberInputEd, keyNumberJing, keyNumberXing, layoutConference,
          layoutFlowsControl, layoutKeyboard, llAudioControl, llChangeMain, llConferenceDetails,
          llConferenceDtmf, llInputSet, llOpenCamera, llOutputSet, llPlayer, llSendRecord,
          llShowCallIn, llVideoControl, llVideoPreview, openFlow, save, sendFlowArea, slot,
          tbChangeMain, tbOpenCamera, tbVideoPreview, tvCallIn, tvChangeMain, tvFlowPreview,
          tvOpenCamera, tvOpenFlow, tvSendFlow, tvSendRecord, tvSlideTitle, tvVideoPreview,
          tvVideoTimer);
    }
    // Only reached through a break, so id is the first view that was not found. getResourceName
    // yields the full package:type/entry form, for example "cn.com.garvozo.c9gui:id/bt_dump" when
    // btDump is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the signal for a missing required view, so a layout that lacks any
    // required id fails here at binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
