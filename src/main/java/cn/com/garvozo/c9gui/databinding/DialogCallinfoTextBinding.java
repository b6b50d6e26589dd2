/*
 * Binds the dialog_callinfo_text layout to typed fields: a LinearLayout root holding 52 TextViews.
 * 48 of them come in 16 triples with the suffixes Receiver, Send and SendTv, and the rest are
 * callInfoTerminal, terReceive, terSend and tvTerminalName. Either inflate overload inflates the
 * layout, optionally attaches it to a parent and passes the root to bind. bind looks up every view
 * by id in a fixed order and passes them to the private constructor. Instances share no state, and
 * each call yields a new object whose fields never change. If the layout lacks any of the ids,
 * bind throws instead of returning a partial binding.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

/**
 * Instances can only be created through bind, directly or via inflate, because the constructor is
 * private. All view references are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
public final class DialogCallinfoTextBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is filled from the layout id spelled the same way in snake_case, here
   * R.id.audio_pro_receiver. The 16 triples all follow this Receiver, Send, SendTv suffix scheme.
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
   * Stands alone rather than in a triple. bind looks it up tenth, after the call_bandwidth triple
   * and before the crypto_secured triple.
   */
  @NonNull
  public final TextView callInfoTerminal;

  @NonNull
  public final TextView cryptoSecuredReceiver;

  @NonNull
  public final TextView cryptoSecuredSend;

  @NonNull
  public final TextView cryptoSecuredSendTv;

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
   * terReceive and terSend form a pair with no SendTv partner, unlike the triples above.
   */
  @NonNull
  public final TextView terReceive;

  @NonNull
  public final TextView terSend;

  /**
   * Looked up last in bind, so when the layout has every other id but this one, 51 lookups succeed
   * before the exception names tv_terminal_name.
   */
  @NonNull
  public final TextView tvTerminalName;

  /**
   * Takes the root and 52 TextViews by position. Every view parameter has the same type, so
   * swapping two arguments here or in bind still compiles but wires a field to the wrong view. The
   * parameter order, the assignments below and the call in bind must therefore stay in the same
   * sequence.
   */
  private DialogCallinfoTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioProReceiver, @NonNull TextView audioProSend,
      @NonNull TextView audioProSendTv, @NonNull TextView audioSpeedReceiver,
      @NonNull TextView audioSpeedSend, @NonNull TextView audioSpeedSendTv,
      @NonNull TextView callBandwidthReceiver, @NonNull TextView callBandwidthSend,
      @NonNull TextView callBandwidthSendTv, @NonNull TextView callInfoTerminal,
      @NonNull TextView cryptoSecuredReceiver, @NonNull TextView cryptoSecuredSend,
      @NonNull TextView cryptoSecuredSendTv, @NonNull TextView flowBandwidthReceiver,
      @NonNull TextView flowBandwidthSend, @NonNull TextView flowBandwidthSendTv,
      @NonNull TextView flowFrameReceiver, @NonNull TextView flowFrameSend,
      @NonNull TextView flowFrameSendTv, @NonNull TextView flowProReceiver,
      @NonNull TextView flowProSend, @NonNull TextView flowProSendTv,
      @NonNull TextView flowRatioReceiver, @NonNull TextView flowRatioSend,
      @NonNull TextView flowRatioSendTv, @NonNull TextView flowSpeedReceiver,
      @NonNull TextView flowSpeedSend, @NonNull TextView flowSpeedSendTv,
      @NonNull TextView mainVideoBandwidthReceiver, @NonNull TextView mainVideoBandwidthSend,
      @NonNull TextView mainVideoBandwidthSendTv, @NonNull TextView mainVideoFrameReceiver,
      @NonNull TextView mainVideoFrameSend, @NonNull TextView mainVideoFrameSendTv,
      @NonNull TextView mainVideoProReceiver, @NonNull TextView mainVideoProSend,
      @NonNull TextView mainVideoProSendTv, @NonNull TextView mainVideoRatioReceiver,
      @NonNull TextView mainVideoRatioSend, @NonNull TextView mainVideoRatioSendTv,
      @NonNull TextView mainVideoSpeedReceiver, @NonNull TextView mainVideoSpeedSend,
      @NonNull TextView mainVideoSpeedSendTv, @NonNull TextView packetLossReceiver,
      @NonNull TextView packetLossSend, @NonNull TextView packetLossSendTv,
      @NonNull TextView shakeReceiver, @NonNull TextView shakeSend, @NonNull TextView shakeSendTv,
      @NonNull TextView terReceive, @NonNull TextView terSend, @NonNull TextView tvTerminalName) {
    // Only assigns and checks nothing, so the fields are non-null only because bind has already
    // verified each lookup.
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
    this.callInfoTerminal = callInfoTerminal;
    this.cryptoSecuredReceiver = cryptoSecuredReceiver;
    this.cryptoSecuredSend = cryptoSecuredSend;
    this.cryptoSecuredSendTv = cryptoSecuredSendTv;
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
    this.packetLossReceiver = packetLossReceiver;
    this.packetLossSend = packetLossSend;
    this.packetLossSendTv = packetLossSendTv;
    this.shakeReceiver = shakeReceiver;
    this.shakeSend = shakeSend;
    this.shakeSendTv = shakeSendTv;
    this.terReceive = terReceive;
    this.terSend = terSend;
    this.tvTerminalName = tvTerminalName;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the view is not attached. With no parent,
   * LayoutInflater cannot build LayoutParams for the root, so the root element's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static DialogCallinfoTextBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false skips addView, so this overload cannot reach the null-parent
    // failure the other overload allows.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the root, and attachToParent decides
   * whether the root is then added to it.
   */
  @NonNull
  public static DialogCallinfoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root itself rather than the parent,
    // which is the view bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_callinfo_text, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws from bind if the inflated layout lacks any expected id. When attachToParent was true,
    // the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any view passed in, not only one produced by inflate, but it needs that view to be a
   * LinearLayout containing all 52 ids.
   */
  @NonNull
  public static DialogCallinfoTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup either falls through to the next or breaks out of this block. Control reaches
    // the return inside the block only when all 52 succeed, and every break lands after the block,
    // where id is turned into an exception.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if only audio_pro_send is missing, this first lookup passes, id becomes
      // R.id.audio_pro_send at the next step, and that is the value reported.
      id = R.id.audio_pro_receiver;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id in the layout binds only one of those views. The result is cast to TextView
      // on assignment, so a different widget type under this id throws ClassCastException instead
      // of taking the missing-view path.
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

      // Same check for the single callInfoTerminal view. The lookup order only decides which id is
      // reported when several are missing; it does not change the result when all are present.
      id = R.id.call_info_terminal;
      TextView callInfoTerminal = rootView.findViewById(id);
      if (callInfoTerminal == null) {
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

      // If both main_video_bandwidth_receiver and packet_loss_send are missing, the break here
      // fires first. Only main_video_bandwidth_receiver is named, and packet_loss_send is never
      // looked up.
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

      // Last lookup; passing it means every one of the 52 views was found.
      id = R.id.tv_terminal_name;
      TextView tvTerminalName = rootView.findViewById(id);
      if (tvTerminalName == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view error, if rootView is not a
      // LinearLayout, even when every id was found beneath it. The arguments must follow the
      // constructor's parameter order.
      return new DialogCallinfoTextBinding((LinearLayout) rootView, audioProReceiver, audioProSend,
          audioProSendTv, audioSpeedReceiver, audioSpeedSend, audioSpeedSendTv,
          callBandwidthReceiver, callBandwidthSend, callBandwidthSendTv, callInfoTerminal,
          cryptoSecuredReceiver, cryptoSecuredSend, cryptoSecuredSendTv, flowBandwidthReceiver,
          flowBandwidthSend, flowBandwidthSendTv, flowFrameReceiver, flowFrameSend, flowFrameSendTv,
          flowProReceiver, flowProSend, flowProSendTv, flowRatioReceiver, flowRatioSend,
          flowRatioSendTv, flowSpeedReceiver, flowSpeedSend, flowSpeedSendTv,
          mainVideoBandwidthReceiver, mainVideoBandwidthSend, mainVideoBandwidthSendTv,
          mainVideoFrameReceiver, mainVideoFrameSend, mainVideoFrameSendTv, mainVideoProReceiver,
          mainVideoProSend, mainVideoProSendTv, mainVideoRatioReceiver, mainVideoRatioSend,
          mainVideoRatioSendTv, mainVideoSpeedReceiver, mainVideoSpeedSend, mainVideoSpeedSendTv,
          packetLossReceiver, packetLossSend, packetLossSendTv, shakeReceiver, shakeSend,
          shakeSendTv, terReceive, terSend, tvTerminalName);
    }
    // Converts the numeric id into its "package:type/entry" name, for example
    // "cn.com.garvozo.c9gui:id/ter_send". This throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This throw and the return inside the block are the only exits from bind, so callers never
    // receive null. A missing ter_send, for instance, produces this message with that id's full
    // resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
