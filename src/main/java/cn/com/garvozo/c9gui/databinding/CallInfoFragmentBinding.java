/*
 * Connects code to the views of the call_info_fragment layout, whose root must be a LinearLayout.
 * The two inflate methods build that layout and pass its root to bind. bind looks up every
 * required child by id in a fixed order and keeps each one in a local until all are found. Only
 * then does it call the private constructor, which stores them as public final fields. If any view
 * is absent, bind throws a NullPointerException that names the first missing id, so callers get
 * either a fully filled binding or no binding at all. The element with id is_meet_tv is wrapped in
 * its own LayoutEmptyBinding rather than kept as a view.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * Every field is final and set once in the private constructor, so an instance keeps the same
 * views for its whole life. After the layout is inflated again, a new instance must be made
 * through inflate or bind; the old one still points at the old views.
 */
@SuppressWarnings("NewApi")
public final class CallInfoFragmentBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. bind casts the view it receives to LinearLayout when it
   * builds the instance, so a root of any other class throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Most fields here come in threes that share a prefix: ...Receiver, ...Send and ...SendTv. Each
   * field maps to the id with the same words in snake case, as bind shows; for example
   * audioProSendTv is found under R.id.audio_pro_send_tv.
   */
  @NonNull
  public final TextView audioProReceiver;

  @NonNull
  public final TextView audioProSend;

  @NonNull
  public final TextView audioProSendTv;

  @NonNull
  public final TextView audioSpeedReceiver;

  @NonNull
  public final TextView audioSpeedSend;

  @NonNull
  public final TextView audioSpeedSendTv;

  @NonNull
  public final TextView callBandwidthReceiver;

  @NonNull
  public final TextView callBandwidthSend;

  @NonNull
  public final TextView callBandwidthSendTv;

  /**
   * Declared as Button, so the element with this id must be a Button or a subclass of it. A view
   * of another class throws ClassCastException in bind; it is not reported as missing.
   */
  @NonNull
  public final Button callInfoDownBtn;

  @NonNull
  public final TextView callInfoGetname;

  /**
   * Typed as LinearLayout, so bind needs that exact class or a subclass under call_info_ll. It is
   * held separately from the root even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout callInfoLl;

  /**
   * Only the lookup happens here. This class sets nothing on the RecyclerView, so whatever it
   * shows depends on code outside bind.
   */
  @NonNull
  public final RecyclerView callInfoRv;

  @NonNull
  public final Button callInfoUpBtn;

  @NonNull
  public final TextView cryptoSecuredReceiver;

  @NonNull
  public final TextView cryptoSecuredSend;

  @NonNull
  public final TextView cryptoSecuredSendTv;

  /**
   * Declared as a plain View, so an element of any class with the id divider satisfies bind. The
   * cast to View cannot fail.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView flowBandwidthReceiver;

  @NonNull
  public final TextView flowBandwidthSend;

  @NonNull
  public final TextView flowBandwidthSendTv;

  @NonNull
  public final TextView flowFrameReceiver;

  @NonNull
  public final TextView flowFrameSend;

  @NonNull
  public final TextView flowFrameSendTv;

  @NonNull
  public final TextView flowProReceiver;

  @NonNull
  public final TextView flowProSend;

  @NonNull
  public final TextView flowProSendTv;

  @NonNull
  public final TextView flowRatioReceiver;

  @NonNull
  public final TextView flowRatioSend;

  @NonNull
  public final TextView flowRatioSendTv;

  @NonNull
  public final TextView flowSpeedReceiver;

  @NonNull
  public final TextView flowSpeedSend;

  @NonNull
  public final TextView flowSpeedSendTv;

  /**
   * Holds a nested binding, not a view. bind finds the element with id is_meet_tv and passes it to
   * LayoutEmptyBinding.bind, so the views inside it are reached through isMeetTv's own fields.
   */
  @NonNull
  public final LayoutEmptyBinding isMeetTv;

  @NonNull
  public final TextView mainVideoBandwidthReceiver;

  @NonNull
  public final TextView mainVideoBandwidthSend;

  @NonNull
  public final TextView mainVideoBandwidthSendTv;

  @NonNull
  public final TextView mainVideoFrameReceiver;

  @NonNull
  public final TextView mainVideoFrameSend;

  @NonNull
  public final TextView mainVideoFrameSendTv;

  @NonNull
  public final TextView mainVideoProReceiver;

  @NonNull
  public final TextView mainVideoProSend;

  @NonNull
  public final TextView mainVideoProSendTv;

  @NonNull
  public final TextView mainVideoRatioReceiver;

  @NonNull
  public final TextView mainVideoRatioSend;

  @NonNull
  public final TextView mainVideoRatioSendTv;

  @NonNull
  public final TextView mainVideoSpeedReceiver;

  @NonNull
  public final TextView mainVideoSpeedSend;

  @NonNull
  public final TextView mainVideoSpeedSendTv;

  /**
   * Typed as LinearLayout, so the element under more_conf must be one. Like callInfoLl, it is a
   * container held in addition to the root.
   */
  @NonNull
  public final LinearLayout moreConf;

  @NonNull
  public final TextView packetLossReceiver;

  @NonNull
  public final TextView packetLossSend;

  @NonNull
  public final TextView packetLossSendTv;

  @NonNull
  public final TextView shakeReceiver;

  @NonNull
  public final TextView shakeSend;

  @NonNull
  public final TextView shakeSendTv;

  /**
   * These last three break the three-field pattern: there is a name, a receive and a send field,
   * and no SendTv partner.
   */
  @NonNull
  public final TextView terName;

  @NonNull
  public final TextView terReceive;

  @NonNull
  public final TextView terSend;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The parameters
   * are positional and most of them share the type TextView. The argument list in bind must
   * therefore follow this order exactly; swapping two TextViews still compiles but puts views into
   * the wrong fields.
   */
  private CallInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioProReceiver, @NonNull TextView audioProSend,
      @NonNull TextView audioProSendTv, @NonNull TextView audioSpeedReceiver,
      @NonNull TextView audioSpeedSend, @NonNull TextView audioSpeedSendTv,
      @NonNull TextView callBandwidthReceiver, @NonNull TextView callBandwidthSend,
      @NonNull TextView callBandwidthSendTv, @NonNull Button callInfoDownBtn,
      @NonNull TextView callInfoGetname, @NonNull LinearLayout callInfoLl,
      @NonNull RecyclerView callInfoRv, @NonNull Button callInfoUpBtn,
      @NonNull TextView cryptoSecuredReceiver, @NonNull TextView cryptoSecuredSend,
      @NonNull TextView cryptoSecuredSendTv, @NonNull View divider,
      @NonNull TextView flowBandwidthReceiver, @NonNull TextView flowBandwidthSend,
      @NonNull TextView flowBandwidthSendTv, @NonNull TextView flowFrameReceiver,
      @NonNull TextView flowFrameSend, @NonNull TextView flowFrameSendTv,
      @NonNull TextView flowProReceiver, @NonNull TextView flowProSend,
      @NonNull TextView flowProSendTv, @NonNull TextView flowRatioReceiver,
      @NonNull TextView flowRatioSend, @NonNull TextView flowRatioSendTv,
      @NonNull TextView flowSpeedReceiver, @NonNull TextView flowSpeedSend,
      @NonNull TextView flowSpeedSendTv, @NonNull LayoutEmptyBinding isMeetTv,
      @NonNull TextView mainVideoBandwidthReceiver, @NonNull TextView mainVideoBandwidthSend,
      @NonNull TextView mainVideoBandwidthSendTv, @NonNull TextView mainVideoFrameReceiver,
      @NonNull TextView mainVideoFrameSend, @NonNull TextView mainVideoFrameSendTv,
      @NonNull TextView mainVideoProReceiver, @NonNull TextView mainVideoProSend,
      @NonNull TextView mainVideoProSendTv, @NonNull TextView mainVideoRatioReceiver,
      @NonNull TextView mainVideoRatioSend, @NonNull TextView mainVideoRatioSendTv,
      @NonNull TextView mainVideoSpeedReceiver, @NonNull TextView mainVideoSpeedSend,
      @NonNull TextView mainVideoSpeedSendTv, @NonNull LinearLayout moreConf,
      @NonNull TextView packetLossReceiver, @NonNull TextView packetLossSend,
      @NonNull TextView packetLossSendTv, @NonNull TextView shakeReceiver,
      @NonNull TextView shakeSend, @NonNull TextView shakeSendTv, @NonNull TextView terName,
      @NonNull TextView terReceive, @NonNull TextView terSend) {
    // No null checks happen here. The @NonNull promise on each field rests on bind having rejected
    // every missing view before it calls this constructor.
    this.rootView = rootView;
    this.audioProReceiver = audioProReceiver;
    this.audioProSend = audioProSend;
    this.audioProSendTv = audioProSendTv;
    this.audioSpeedReceiver = audioSpeedReceiver;
    this.audioSpeedSend = audioSpeedSend;
    this.audioSpeedSendTv = audioSpeedSendTv;
    this.callBandwidthReceiver = callBandwidthReceiver;
    this.callBandwidthSend = callBandwidthSend;
    this.callBandwidthSendTv = callBandwidthSendTv;
    this.callInfoDownBtn = callInfoDownBtn;
    this.callInfoGetname = callInfoGetname;
    this.callInfoLl = callInfoLl;
    this.callInfoRv = callInfoRv;
    this.callInfoUpBtn = callInfoUpBtn;
    this.cryptoSecuredReceiver = cryptoSecuredReceiver;
    this.cryptoSecuredSend = cryptoSecuredSend;
    this.cryptoSecuredSendTv = cryptoSecuredSendTv;
    this.divider = divider;
    this.flowBandwidthReceiver = flowBandwidthReceiver;
    this.flowBandwidthSend = flowBandwidthSend;
    this.flowBandwidthSendTv = flowBandwidthSendTv;
    this.flowFrameReceiver = flowFrameReceiver;
    this.flowFrameSend = flowFrameSend;
    this.flowFrameSendTv = flowFrameSendTv;
    this.flowProReceiver = flowProReceiver;
    this.flowProSend = flowProSend;
    this.flowProSendTv = flowProSendTv;
    this.flowRatioReceiver = flowRatioReceiver;
    this.flowRatioSend = flowRatioSend;
    this.flowRatioSendTv = flowRatioSendTv;
    this.flowSpeedReceiver = flowSpeedReceiver;
    this.flowSpeedSend = flowSpeedSend;
    this.flowSpeedSendTv = flowSpeedSendTv;
    this.isMeetTv = isMeetTv;
    this.mainVideoBandwidthReceiver = mainVideoBandwidthReceiver;
    this.mainVideoBandwidthSend = mainVideoBandwidthSend;
    this.mainVideoBandwidthSendTv = mainVideoBandwidthSendTv;
    this.mainVideoFrameReceiver = mainVideoFrameReceiver;
    this.mainVideoFrameSend = mainVideoFrameSend;
    this.mainVideoFrameSendTv = mainVideoFrameSendTv;
    this.mainVideoProReceiver = mainVideoProReceiver;
    this.mainVideoProSend = mainVideoProSend;
    this.mainVideoProSendTv = mainVideoProSendTv;
    this.mainVideoRatioReceiver = mainVideoRatioReceiver;
    this.mainVideoRatioSend = mainVideoRatioSend;
    this.mainVideoRatioSendTv = mainVideoRatioSendTv;
    this.mainVideoSpeedReceiver = mainVideoSpeedReceiver;
    this.mainVideoSpeedSend = mainVideoSpeedSend;
    this.mainVideoSpeedSendTv = mainVideoSpeedSendTv;
    this.moreConf = moreConf;
    this.packetLossReceiver = packetLossReceiver;
    this.packetLossSend = packetLossSend;
    this.packetLossSendTv = packetLossSendTv;
    this.shakeReceiver = shakeReceiver;
    this.shakeSend = shakeSend;
    this.shakeSendTv = shakeSendTv;
    this.terName = terName;
    this.terReceive = terReceive;
    this.terSend = terSend;
  }

  /**
   * Returns LinearLayout instead of the View that ViewBinding declares, so callers get the
   * narrower type without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling inflate(inflater, null, false). With no container, the inflater cannot turn
   * the root's layout_ attributes into layout params, so they are dropped. A later addView then
   * uses the container's default params instead.
   */
  @NonNull
  public static CallInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only to build the root's layout params, because attachToRoot is always false
   * here. Attaching is done separately so that bind receives the layout's own root and not the
   * parent. Passing true as attachToParent requires a non-null parent, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static CallInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the root of call_info_fragment itself. That is
    // the view bind expects to cast to LinearLayout.
    View root = inflater.inflate(R.layout.call_info_fragment, parent, false);
    if (attachToParent) {
      // The root is added to the end of parent's children using the params built during inflation.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent. The thrown exception does not remove it.
    return bind(root);
  }

  /**
   * Works on any view already inflated from call_info_fragment, not only on views made by inflate.
   * Lookups happen in a fixed order. For example, if both audio_pro_send and ter_send are absent,
   * the exception names audio_pro_send because it is checked first.
   */
  @NonNull
  public static CallInfoFragmentBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leave the block with its id for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match. If an id
      // appears twice in the layout, the first one found in the tree is the one bound.
      id = R.id.audio_pro_receiver;
      // The generic findViewById casts the result to the type of the local variable. An element of
      // an unrelated class under this id throws ClassCastException here; it does not lead to a
      // break.
      TextView audioProReceiver = rootView.findViewById(id);
      if (audioProReceiver == null) {
        break missingId;
      }

      id = R.id.audio_pro_send;
      TextView audioProSend = rootView.findViewById(id);
      if (audioProSend == null) {
        break missingId;
      }

      id = R.id.audio_pro_send_tv;
      TextView audioProSendTv = rootView.findViewById(id);
      if (audioProSendTv == null) {
        break missingId;
      }

      id = R.id.audio_speed_receiver;
      TextView audioSpeedReceiver = rootView.findViewById(id);
      if (audioSpeedReceiver == null) {
        break missingId;
      }

      id = R.id.audio_speed_send;
      TextView audioSpeedSend = rootView.findViewById(id);
      if (audioSpeedSend == null) {
        break missingId;
      }

      id = R.id.audio_speed_send_tv;
      TextView audioSpeedSendTv = rootView.findViewById(id);
      if (audioSpeedSendTv == null) {
        break missingId;
      }

      id = R.id.call_bandwidth_receiver;
      TextView callBandwidthReceiver = rootView.findViewById(id);
      if (callBandwidthReceiver == null) {
        break missingId;
      }

      id = R.id.call_bandwidth_send;
      TextView callBandwidthSend = rootView.findViewById(id);
      if (callBandwidthSend == null) {
        break missingId;
      }

      id = R.id.call_bandwidth_send_tv;
      TextView callBandwidthSendTv = rootView.findViewById(id);
      if (callBandwidthSendTv == null) {
        break missingId;
      }

      id = R.id.call_info_down_btn;
      Button callInfoDownBtn = rootView.findViewById(id);
      if (callInfoDownBtn == null) {
        break missingId;
      }

      id = R.id.call_info_getname;
      TextView callInfoGetname = rootView.findViewById(id);
      if (callInfoGetname == null) {
        break missingId;
      }

      id = R.id.call_info_ll;
      LinearLayout callInfoLl = rootView.findViewById(id);
      if (callInfoLl == null) {
        break missingId;
      }

      id = R.id.call_info_rv;
      RecyclerView callInfoRv = rootView.findViewById(id);
      if (callInfoRv == null) {
        break missingId;
      }

      id = R.id.call_info_up_btn;
      Button callInfoUpBtn = rootView.findViewById(id);
      if (callInfoUpBtn == null) {
        break missingId;
      }

      id = R.id.crypto_secured_receiver;
      TextView cryptoSecuredReceiver = rootView.findViewById(id);
      if (cryptoSecuredReceiver == null) {
        break missingId;
      }

      id = R.id.crypto_secured_send;
      TextView cryptoSecuredSend = rootView.findViewById(id);
      if (cryptoSecuredSend == null) {
        break missingId;
      }

      id = R.id.crypto_secured_send_tv;
      TextView cryptoSecuredSendTv = rootView.findViewById(id);
      if (cryptoSecuredSendTv == null) {
        break missingId;
      }

      // divider is fetched as a plain View, so this lookup can fail only by being absent, never by
      // having the wrong class.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_bandwidth_receiver;
      TextView flowBandwidthReceiver = rootView.findViewById(id);
      if (flowBandwidthReceiver == null) {
        break missingId;
      }

      id = R.id.flow_bandwidth_send;
      TextView flowBandwidthSend = rootView.findViewById(id);
      if (flowBandwidthSend == null) {
        break missingId;
      }

      id = R.id.flow_bandwidth_send_tv;
      TextView flowBandwidthSendTv = rootView.findViewById(id);
      if (flowBandwidthSendTv == null) {
        break missingId;
      }

      id = R.id.flow_frame_receiver;
      TextView flowFrameReceiver = rootView.findViewById(id);
      if (flowFrameReceiver == null) {
        break missingId;
      }

      id = R.id.flow_frame_send;
      TextView flowFrameSend = rootView.findViewById(id);
      if (flowFrameSend == null) {
        break missingId;
      }

      id = R.id.flow_frame_send_tv;
      TextView flowFrameSendTv = rootView.findViewById(id);
      if (flowFrameSendTv == null) {
        break missingId;
      }

      id = R.id.flow_pro_receiver;
      TextView flowProReceiver = rootView.findViewById(id);
      if (flowProReceiver == null) {
        break missingId;
      }

      id = R.id.flow_pro_send;
      TextView flowProSend = rootView.findViewById(id);
      if (flowProSend == null) {
        break missingId;
      }

      id = R.id.flow_pro_send_tv;
      TextView flowProSendTv = rootView.findViewById(id);
      if (flowProSendTv == null) {
        break missingId;
      }

      id = R.id.flow_ratio_receiver;
      TextView flowRatioReceiver = rootView.findViewById(id);
      if (flowRatioReceiver == null) {
        break missingId;
      }

      id = R.id.flow_ratio_send;
      TextView flowRatioSend = rootView.findViewById(id);
      if (flowRatioSend == null) {
        break missingId;
      }

      id = R.id.flow_ratio_send_tv;
      TextView flowRatioSendTv = rootView.findViewById(id);
      if (flowRatioSendTv == null) {
        break missingId;
      }

      id = R.id.flow_speed_receiver;
      TextView flowSpeedReceiver = rootView.findViewById(id);
      if (flowSpeedReceiver == null) {
        break missingId;
      }

      id = R.id.flow_speed_send;
      TextView flowSpeedSend = rootView.findViewById(id);
      if (flowSpeedSend == null) {
        break missingId;
      }

      id = R.id.flow_speed_send_tv;
      TextView flowSpeedSendTv = rootView.findViewById(id);
      if (flowSpeedSendTv == null) {
        break missingId;
      }

      id = R.id.is_meet_tv;
      // This element is fetched as a plain View because it is not stored directly. It is handed on
      // to another binding.
      View isMeetTv = rootView.findViewById(id);
      if (isMeetTv == null) {
        break missingId;
      }
      // Runs only after the null check, so LayoutEmptyBinding.bind never receives null. Any
      // failure that call raises for the included layout's own contents comes out of this bind
      // unchanged.
      LayoutEmptyBinding binding_isMeetTv = LayoutEmptyBinding.bind(isMeetTv);

      id = R.id.main_video_bandwidth_receiver;
      TextView mainVideoBandwidthReceiver = rootView.findViewById(id);
      if (mainVideoBandwidthReceiver == null) {
        break missingId;
      }

      id = R.id.main_video_bandwidth_send;
      TextView mainVideoBandwidthSend = rootView.findViewById(id);
      if (mainVideoBandwidthSend == null) {
        break missingId;
      }

      id = R.id.main_video_bandwidth_send_tv;
      TextView mainVideoBandwidthSendTv = rootView.findViewById(id);
      if (mainVideoBandwidthSendTv == null) {
        break missingId;
      }

      id = R.id.main_video_frame_receiver;
      TextView mainVideoFrameReceiver = rootView.findViewById(id);
      if (mainVideoFrameReceiver == null) {
        break missingId;
      }

      id = R.id.main_video_frame_send;
      TextView mainVideoFrameSend = rootView.findViewById(id);
      if (mainVideoFrameSend == null) {
        break missingId;
      }

      id = R.id.main_video_frame_send_tv;
      TextView mainVideoFrameSendTv = rootView.findViewById(id);
      if (mainVideoFrameSendTv == null) {
        break missingId;
      }

      id = R.id.main_video_pro_receiver;
      TextView mainVideoProReceiver = rootView.findViewById(id);
      if (mainVideoProReceiver == null) {
        break missingId;
      }

      id = R.id.main_video_pro_send;
      TextView mainVideoProSend = rootView.findViewById(id);
      if (mainVideoProSend == null) {
        break missingId;
      }

      id = R.id.main_video_pro_send_tv;
      TextView mainVideoProSendTv = rootView.findViewById(id);
      if (mainVideoProSendTv == null) {
        break missingId;
      }

      id = R.id.main_video_ratio_receiver;
      TextView mainVideoRatioReceiver = rootView.findViewById(id);
      if (mainVideoRatioReceiver == null) {
        break missingId;
      }

      id = R.id.main_video_ratio_send;
      TextView mainVideoRatioSend = rootView.findViewById(id);
      if (mainVideoRatioSend == null) {
        break missingId;
      }

      id = R.id.main_video_ratio_send_tv;
      TextView mainVideoRatioSendTv = rootView.findViewById(id);
      if (mainVideoRatioSendTv == null) {
        break missingId;
      }

      id = R.id.main_video_speed_receiver;
      TextView mainVideoSpeedReceiver = rootView.findViewById(id);
      if (mainVideoSpeedReceiver == null) {
        break missingId;
      }

      id = R.id.main_video_speed_send;
      TextView mainVideoSpeedSend = rootView.findViewById(id);
      if (mainVideoSpeedSend == null) {
        break missingId;
      }

      id = R.id.main_video_speed_send_tv;
      TextView mainVideoSpeedSendTv = rootView.findViewById(id);
      if (mainVideoSpeedSendTv == null) {
        break missingId;
      }

      // Typed as LinearLayout, like callInfoLl. An element of another class under more_conf throws
      // ClassCastException rather than breaking out of the block.
      id = R.id.more_conf;
      LinearLayout moreConf = rootView.findViewById(id);
      if (moreConf == null) {
        break missingId;
      }

      id = R.id.packet_loss_receiver;
      TextView packetLossReceiver = rootView.findViewById(id);
      if (packetLossReceiver == null) {
        break missingId;
      }

      id = R.id.packet_loss_send;
      TextView packetLossSend = rootView.findViewById(id);
      if (packetLossSend == null) {
        break missingId;
      }

      id = R.id.packet_loss_send_tv;
      TextView packetLossSendTv = rootView.findViewById(id);
      if (packetLossSendTv == null) {
        break missingId;
      }

      id = R.id.shake_receiver;
      TextView shakeReceiver = rootView.findViewById(id);
      if (shakeReceiver == null) {
        break missingId;
      }

      id = R.id.shake_send;
      TextView shakeSend = rootView.findViewById(id);
      if (shakeSend == null) {
        break missingId;
      }

      id = R.id.shake_send_tv;
      TextView shakeSendTv = rootView.findViewById(id);
      if (shakeSendTv == null) {
        break missingId;
      }

      id = R.id.ter_name;
      TextView terName = rootView.findViewById(id);
      if (terName == null) {
        break missingId;
      }

      id = R.id.ter_receive;
      TextView terReceive = rootView.findViewById(id);
      if (terReceive == null) {
        break missingId;
      }

      id = R.id.ter_send;
      TextView terSend = rootView.findViewById(id);
      if (terSend == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast of rootView happens here, after every id
      // has been checked, so a root that is not a LinearLayout fails only once all children are
      // found. The argument order mirrors the constructor's parameters.
      return new CallInfoFragmentBinding((LinearLayout) rootView, audioProReceiver, audioProSend,
          audioProSendTv, audioSpeedReceiver, audioSpeedSend, audioSpeedSendTv,
          callBandwidthReceiver, callBandwidthSend, callBandwidthSendTv, callInfoDownBtn,
          callInfoGetname, callInfoLl, callInfoRv, callInfoUpBtn, cryptoSecuredReceiver,
          cryptoSecuredSend, cryptoSecuredSendTv, divider, flowBandwidthReceiver, flowBandwidthSend,
          flowBandwidthSendTv, flowFrameReceiver, flowFrameSend, flowFrameSendTv, flowProReceiver,
          flowProSend, flowProSendTv, flowRatioReceiver, flowRatioSend, flowRatioSendTv,
          flowSpeedReceiver, flowSpeedSend, flowSpeedSendTv, binding_isMeetTv,
          mainVideoBandwidthReceiver, mainVideoBandwidthSend, mainVideoBandwidthSendTv,
          mainVideoFrameReceiver, mainVideoFrameSend, mainVideoFrameSendTv, mainVideoProReceiver,
          mainVideoProSend, mainVideoProSendTv, mainVideoRatioReceiver, mainVideoRatioSend,
          mainVideoRatioSendTv, mainVideoSpeedReceiver, mainVideoSpeedSend, mainVideoSpeedSendTv,
          moreConf, packetLossReceiver, packetLossSend, packetLossSendTv, shakeReceiver, shakeSend,
          shakeSendTv, terName, terReceive, terSend);
    }
    // id always comes from R here, so the name resolves, e.g. "cn.com.garvozo.c9gui:id/ter_send"
    // in the usual package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // message is the fixed prefix followed by the full resource name of the first id that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
