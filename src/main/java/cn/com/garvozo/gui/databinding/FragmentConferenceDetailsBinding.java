/*
 * Inflates the fragment_conference_details layout, or wraps a view tree that already exists, and
 * returns one object holding typed references to the root RelativeLayout and to every view the
 * layout must contain. Control runs from either inflate overload into bind. bind looks up each
 * view by its resource id under the given root and calls the private constructor only when all of
 * them are found. Nothing is shared between instances and no view is looked up again after bind,
 * so each binding reflects the tree it was built from. If a view is missing, bind stops at the
 * first absent id and throws NullPointerException naming that id's resource.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.CustomScrollView;
import cn.com.garvozo.gui.view.ZNTextView;

/**
 * Every field is final and assigned once in the private constructor, which only bind calls, so a
 * caller can never get an instance with a view reference left unset. Implementing ViewBinding
 * requires getRoot, which is the only way to reach the private root.
 */
public final class FragmentConferenceDetailsBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives to that class; callers reach
   * it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView autoScrollView;

  /**
   * Both LinearLayout fields are found by id, like the text views. A layout that renames or drops
   * either id makes bind fail instead of leaving a null field.
   */
  @NonNull
  public final LinearLayout llConfControlDetails;

  @NonNull
  public final LinearLayout llScrollLayout;

  /**
   * Most tv-prefixed fields come in Send and Receive pairs that share a stem, for example
   * tvAudioBitrateSend and tvAudioBitrateReceive. When you add a pair, both ids must exist in the
   * layout, because bind requires every field.
   */
  @NonNull
  public final ZNTextView tvAudioBitrateReceive;

  @NonNull
  public final ZNTextView tvAudioBitrateSend;

  @NonNull
  public final ZNTextView tvAudioProtocolReceive;

  @NonNull
  public final ZNTextView tvAudioProtocolSend;

  @NonNull
  public final ZNTextView tvCallBwReceive;

  @NonNull
  public final ZNTextView tvCallBwSend;

  @NonNull
  public final ZNTextView tvConfTheme;

  @NonNull
  public final ZNTextView tvConfThemeValue;

  @NonNull
  public final ZNTextView tvCryptoSecuredReceive;

  @NonNull
  public final ZNTextView tvCryptoSecuredSend;

  @NonNull
  public final ZNTextView tvNameCallNumber;

  @NonNull
  public final ZNTextView tvNetworkJitterReceive;

  @NonNull
  public final ZNTextView tvNetworkJitterSend;

  @NonNull
  public final ZNTextView tvNetworkLostpkgReceive;

  @NonNull
  public final ZNTextView tvNetworkLostpkgSend;

  @NonNull
  public final ZNTextView tvPresentationBitrateReceive;

  @NonNull
  public final ZNTextView tvPresentationBitrateSend;

  @NonNull
  public final ZNTextView tvPresentationBwReceive;

  @NonNull
  public final ZNTextView tvPresentationBwSend;

  @NonNull
  public final ZNTextView tvPresentationFramerateReceive;

  @NonNull
  public final ZNTextView tvPresentationFramerateSend;

  @NonNull
  public final ZNTextView tvPresentationProtocolReceive;

  @NonNull
  public final ZNTextView tvPresentationProtocolSend;

  @NonNull
  public final ZNTextView tvPresentationResolutionReceive;

  @NonNull
  public final ZNTextView tvPresentationResolutionSend;

  @NonNull
  public final ZNTextView tvSendCalType;

  @NonNull
  public final ZNTextView tvSendCallNumber;

  @NonNull
  public final ZNTextView tvSendCallValue;

  @NonNull
  public final ZNTextView tvStatus;

  @NonNull
  public final ZNTextView tvVideoBitrateReceive;

  @NonNull
  public final ZNTextView tvVideoBitrateSend;

  @NonNull
  public final ZNTextView tvVideoBwReceive;

  @NonNull
  public final ZNTextView tvVideoBwSend;

  @NonNull
  public final ZNTextView tvVideoFramerateReceive;

  @NonNull
  public final ZNTextView tvVideoFramerateSend;

  @NonNull
  public final ZNTextView tvVideoProtocolReceive;

  @NonNull
  public final ZNTextView tvVideoProtocolSend;

  @NonNull
  public final ZNTextView tvVideoResolutionReceive;

  @NonNull
  public final ZNTextView tvVideoResolutionSend;

  /**
   * The znt-prefixed fields have the same ZNTextView type as the tv ones and are required in the
   * same way. Their layout ids mix letter case, for example R.id.znt_audio_Protocol, so you cannot
   * recover an id by lowercasing the field name.
   */
  @NonNull
  public final ZNTextView zntAudioInfo;

  @NonNull
  public final ZNTextView zntAudioProtocol;

  @NonNull
  public final ZNTextView zntAudioRate;

  @NonNull
  public final ZNTextView zntCallBandwidth;

  @NonNull
  public final ZNTextView zntCryptoSecured;

  @NonNull
  public final ZNTextView zntJitter;

  @NonNull
  public final ZNTextView zntLostPackets;

  @NonNull
  public final ZNTextView zntNetworkInfo;

  @NonNull
  public final ZNTextView zntPresentationBandwidth;

  @NonNull
  public final ZNTextView zntPresentationFrameRate;

  @NonNull
  public final ZNTextView zntPresentationProtocol;

  @NonNull
  public final ZNTextView zntPresentationRate;

  @NonNull
  public final ZNTextView zntPresentationResolution;

  @NonNull
  public final ZNTextView zntPvBandwidth;

  @NonNull
  public final ZNTextView zntPvFrameRate;

  @NonNull
  public final ZNTextView zntPvProtocol;

  @NonNull
  public final ZNTextView zntPvResolution;

  /**
   * This field is looked up by R.id.znt_pv_Resolution2, a different id from zntPvResolution's. A
   * view carries a single id, so these two fields always refer to two distinct views.
   */
  @NonNull
  public final ZNTextView zntPvResolution2;

  @NonNull
  public final ZNTextView zntReceive;

  @NonNull
  public final ZNTextView zntSend;

  @NonNull
  public final ZNTextView zntVideoSource;

  /**
   * Takes the root and every child view in the fixed order that bind passes them. The parameters
   * are positional and most share the ZNTextView type, so reordering the parameters or the
   * arguments without the other would still compile but wire views to the wrong fields.
   */
  private FragmentConferenceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView autoScrollView, @NonNull LinearLayout llConfControlDetails,
      @NonNull LinearLayout llScrollLayout, @NonNull ZNTextView tvAudioBitrateReceive,
      @NonNull ZNTextView tvAudioBitrateSend, @NonNull ZNTextView tvAudioProtocolReceive,
      @NonNull ZNTextView tvAudioProtocolSend, @NonNull ZNTextView tvCallBwReceive,
      @NonNull ZNTextView tvCallBwSend, @NonNull ZNTextView tvConfTheme,
      @NonNull ZNTextView tvConfThemeValue, @NonNull ZNTextView tvCryptoSecuredReceive,
      @NonNull ZNTextView tvCryptoSecuredSend, @NonNull ZNTextView tvNameCallNumber,
      @NonNull ZNTextView tvNetworkJitterReceive, @NonNull ZNTextView tvNetworkJitterSend,
      @NonNull ZNTextView tvNetworkLostpkgReceive, @NonNull ZNTextView tvNetworkLostpkgSend,
      @NonNull ZNTextView tvPresentationBitrateReceive,
      @NonNull ZNTextView tvPresentationBitrateSend, @NonNull ZNTextView tvPresentationBwReceive,
      @NonNull ZNTextView tvPresentationBwSend, @NonNull ZNTextView tvPresentationFramerateReceive,
      @NonNull ZNTextView tvPresentationFramerateSend,
      @NonNull ZNTextView tvPresentationProtocolReceive,
      @NonNull ZNTextView tvPresentationProtocolSend,
      @NonNull ZNTextView tvPresentationResolutionReceive,
      @NonNull ZNTextView tvPresentationResolutionSend, @NonNull ZNTextView tvSendCalType,
      @NonNull ZNTextView tvSendCallNumber, @NonNull ZNTextView tvSendCallValue,
      @NonNull ZNTextView tvStatus, @NonNull ZNTextView tvVideoBitrateReceive,
      @NonNull ZNTextView tvVideoBitrateSend, @NonNull ZNTextView tvVideoBwReceive,
      @NonNull ZNTextView tvVideoBwSend, @NonNull ZNTextView tvVideoFramerateReceive,
      @NonNull ZNTextView tvVideoFramerateSend, @NonNull ZNTextView tvVideoProtocolReceive,
      @NonNull ZNTextView tvVideoProtocolSend, @NonNull ZNTextView tvVideoResolutionReceive,
      @NonNull ZNTextView tvVideoResolutionSend, @NonNull ZNTextView zntAudioInfo,
      @NonNull ZNTextView zntAudioProtocol, @NonNull ZNTextView zntAudioRate,
      @NonNull ZNTextView zntCallBandwidth, @NonNull ZNTextView zntCryptoSecured,
      @NonNull ZNTextView zntJitter, @NonNull ZNTextView zntLostPackets,
      @NonNull ZNTextView zntNetworkInfo, @NonNull ZNTextView zntPresentationBandwidth,
      @NonNull ZNTextView zntPresentationFrameRate, @NonNull ZNTextView zntPresentationProtocol,
      @NonNull ZNTextView zntPresentationRate, @NonNull ZNTextView zntPresentationResolution,
      @NonNull ZNTextView zntPvBandwidth, @NonNull ZNTextView zntPvFrameRate,
      @NonNull ZNTextView zntPvProtocol, @NonNull ZNTextView zntPvResolution,
      @NonNull ZNTextView zntPvResolution2, @NonNull ZNTextView zntReceive,
      @NonNull ZNTextView zntSend, @NonNull ZNTextView zntVideoSource) {
    // Plain field copies with no checks. The non-null guarantee comes entirely from bind, which
    // tests each argument before the constructor runs.
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
    this.llConfControlDetails = llConfControlDetails;
    this.llScrollLayout = llScrollLayout;
    this.tvAudioBitrateReceive = tvAudioBitrateReceive;
    this.tvAudioBitrateSend = tvAudioBitrateSend;
    this.tvAudioProtocolReceive = tvAudioProtocolReceive;
    this.tvAudioProtocolSend = tvAudioProtocolSend;
    this.tvCallBwReceive = tvCallBwReceive;
    this.tvCallBwSend = tvCallBwSend;
    this.tvConfTheme = tvConfTheme;
    this.tvConfThemeValue = tvConfThemeValue;
    this.tvCryptoSecuredReceive = tvCryptoSecuredReceive;
    this.tvCryptoSecuredSend = tvCryptoSecuredSend;
    this.tvNameCallNumber = tvNameCallNumber;
    this.tvNetworkJitterReceive = tvNetworkJitterReceive;
    this.tvNetworkJitterSend = tvNetworkJitterSend;
    this.tvNetworkLostpkgReceive = tvNetworkLostpkgReceive;
    this.tvNetworkLostpkgSend = tvNetworkLostpkgSend;
    this.tvPresentationBitrateReceive = tvPresentationBitrateReceive;
    this.tvPresentationBitrateSend = tvPresentationBitrateSend;
    this.tvPresentationBwReceive = tvPresentationBwReceive;
    this.tvPresentationBwSend = tvPresentationBwSend;
    this.tvPresentationFramerateReceive = tvPresentationFramerateReceive;
    this.tvPresentationFramerateSend = tvPresentationFramerateSend;
    this.tvPresentationProtocolReceive = tvPresentationProtocolReceive;
    this.tvPresentationProtocolSend = tvPresentationProtocolSend;
    this.tvPresentationResolutionReceive = tvPresentationResolutionReceive;
    this.tvPresentationResolutionSend = tvPresentationResolutionSend;
    this.tvSendCalType = tvSendCalType;
    this.tvSendCallNumber = tvSendCallNumber;
    this.tvSendCallValue = tvSendCallValue;
    this.tvStatus = tvStatus;
    this.tvVideoBitrateReceive = tvVideoBitrateReceive;
    this.tvVideoBitrateSend = tvVideoBitrateSend;
    this.tvVideoBwReceive = tvVideoBwReceive;
    this.tvVideoBwSend = tvVideoBwSend;
    this.tvVideoFramerateReceive = tvVideoFramerateReceive;
    this.tvVideoFramerateSend = tvVideoFramerateSend;
    this.tvVideoProtocolReceive = tvVideoProtocolReceive;
    this.tvVideoProtocolSend = tvVideoProtocolSend;
    this.tvVideoResolutionReceive = tvVideoResolutionReceive;
    this.tvVideoResolutionSend = tvVideoResolutionSend;
    this.zntAudioInfo = zntAudioInfo;
    this.zntAudioProtocol = zntAudioProtocol;
    this.zntAudioRate = zntAudioRate;
    this.zntCallBandwidth = zntCallBandwidth;
    this.zntCryptoSecured = zntCryptoSecured;
    this.zntJitter = zntJitter;
    this.zntLostPackets = zntLostPackets;
    this.zntNetworkInfo = zntNetworkInfo;
    this.zntPresentationBandwidth = zntPresentationBandwidth;
    this.zntPresentationFrameRate = zntPresentationFrameRate;
    this.zntPresentationProtocol = zntPresentationProtocol;
    this.zntPresentationRate = zntPresentationRate;
    this.zntPresentationResolution = zntPresentationResolution;
    this.zntPvBandwidth = zntPvBandwidth;
    this.zntPvFrameRate = zntPvFrameRate;
    this.zntPvProtocol = zntPvProtocol;
    this.zntPvResolution = zntPvResolution;
    this.zntPvResolution2 = zntPvResolution2;
    this.zntReceive = zntReceive;
    this.zntSend = zntSend;
    this.zntVideoSource = zntVideoSource;
  }

  /**
   * Returns the same root instance that bind received, already cast to RelativeLayout, without a
   * new lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * For callers with no parent container. The view is inflated detached and is never added to any
   * container here.
   */
  @NonNull
  public static FragmentConferenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build LayoutParams from the root's
    // layout attributes. The returned root therefore has no LayoutParams until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is dereferenced
   * to add the view. When attachToParent is false, parent may be null and serves only to produce
   * LayoutParams.
   */
  @NonNull
  public static FragmentConferenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, even when attachToParent is true.
    // LayoutInflater.inflate with attach set returns the parent rather than the inflated root, and
    // bind needs the root. Passing the parent still lets the inflater generate matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_conference_details, parent, false);
    // Attaching happens here, after inflation, so attachToParent true gives the same result as
    // inflating with attach while keeping a handle on root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound right away whether or not it was attached. A layout missing a required id
    // therefore fails here with NullPointerException, and by then the view may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one produced by inflate. The tree must contain every id
   * looked up below, and the root itself must be a RelativeLayout.
   */
  @NonNull
  public static FragmentConferenceDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // just failed; the error message below reports that id.
    int id;
    // The labelled block is the single exit for every missing-view case. Each failed check breaks
    // out and skips the constructor call, while success returns from inside the block, so code
    // after the block runs only on failure.
    missingId: {
      // Each step sets id before the lookup, and that assignment must stay ahead of findViewById
      // so a break reports the right id. Example: if the first two lookups succeed and
      // ll_scroll_layout is absent, id equals R.id.ll_scroll_layout at the break, and the message
      // names that resource.
      id = R.id.autoScrollView;
      // findViewById searches rootView and its descendants. Because of the cast, a view that
      // exists under this id but has another class throws ClassCastException instead of reaching
      // the null check.
      CustomScrollView autoScrollView = (CustomScrollView) rootView.findViewById(id);
      // Only absence is caught. Lookups stop at the first missing view, so when several are absent
      // only the earliest one in this order is reported.
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.ll_conf_control_details;
      LinearLayout llConfControlDetails = (LinearLayout) rootView.findViewById(id);
      if (llConfControlDetails == null) {
        break missingId;
      }

      id = R.id.ll_scroll_layout;
      LinearLayout llScrollLayout = (LinearLayout) rootView.findViewById(id);
      if (llScrollLayout == null) {
        break missingId;
      }

      // Each text-view lookup below has the same shape: set id, find, cast to ZNTextView, break on
      // null. To add a required view, copy this block and also add a field, a constructor
      // parameter, an assignment and an argument in the return call.
      id = R.id.tv_audio_bitrate_receive;
      ZNTextView tvAudioBitrateReceive = (ZNTextView) rootView.findViewById(id);
      if (tvAudioBitrateReceive == null) {
        break missingId;
      }

      id = R.id.tv_audio_bitrate_send;
      ZNTextView tvAudioBitrateSend = (ZNTextView) rootView.findViewById(id);
      if (tvAudioBitrateSend == null) {
        break missingId;
      }

      id = R.id.tv_audio_protocol_receive;
      ZNTextView tvAudioProtocolReceive = (ZNTextView) rootView.findViewById(id);
      if (tvAudioProtocolReceive == null) {
        break missingId;
      }

      id = R.id.tv_audio_protocol_send;
      ZNTextView tvAudioProtocolSend = (ZNTextView) rootView.findViewById(id);
      if (tvAudioProtocolSend == null) {
        break missingId;
      }

      id = R.id.tv_call_bw_receive;
      ZNTextView tvCallBwReceive = (ZNTextView) rootView.findViewById(id);
      if (tvCallBwReceive == null) {
        break missingId;
      }

      id = R.id.tv_call_bw_send;
      ZNTextView tvCallBwSend = (ZNTextView) rootView.findViewById(id);
      if (tvCallBwSend == null) {
        break missingId;
      }

      id = R.id.tv_conf_theme;
      ZNTextView tvConfTheme = (ZNTextView) rootView.findViewById(id);
      if (tvConfTheme == null) {
        break missingId;
      }

      id = R.id.tv_conf_theme_value;
      ZNTextView tvConfThemeValue = (ZNTextView) rootView.findViewById(id);
      if (tvConfThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_crypto_secured_receive;
      ZNTextView tvCryptoSecuredReceive = (ZNTextView) rootView.findViewById(id);
      if (tvCryptoSecuredReceive == null) {
        break missingId;
      }

      id = R.id.tv_crypto_secured_send;
      ZNTextView tvCryptoSecuredSend = (ZNTextView) rootView.findViewById(id);
      if (tvCryptoSecuredSend == null) {
        break missingId;
      }

      id = R.id.tv_name_call_number;
      ZNTextView tvNameCallNumber = (ZNTextView) rootView.findViewById(id);
      if (tvNameCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_network_jitter_receive;
      ZNTextView tvNetworkJitterReceive = (ZNTextView) rootView.findViewById(id);
      if (tvNetworkJitterReceive == null) {
        break missingId;
      }

      id = R.id.tv_network_jitter_send;
      ZNTextView tvNetworkJitterSend = (ZNTextView) rootView.findViewById(id);
      if (tvNetworkJitterSend == null) {
        break missingId;
      }

      id = R.id.tv_network_lostpkg_receive;
      ZNTextView tvNetworkLostpkgReceive = (ZNTextView) rootView.findViewById(id);
      if (tvNetworkLostpkgReceive == null) {
        break missingId;
      }

      id = R.id.tv_network_lostpkg_send;
      ZNTextView tvNetworkLostpkgSend = (ZNTextView) rootView.findViewById(id);
      if (tvNetworkLostpkgSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bitrate_receive;
      ZNTextView tvPresentationBitrateReceive = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationBitrateReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bitrate_send;
      ZNTextView tvPresentationBitrateSend = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationBitrateSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bw_receive;
      ZNTextView tvPresentationBwReceive = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationBwReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bw_send;
      ZNTextView tvPresentationBwSend = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationBwSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_framerate_receive;
      ZNTextView tvPresentationFramerateReceive = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationFramerateReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_framerate_send;
      ZNTextView tvPresentationFramerateSend = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationFramerateSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_protocol_receive;
      ZNTextView tvPresentationProtocolReceive = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationProtocolReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_protocol_send;
      ZNTextView tvPresentationProtocolSend = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationProtocolSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_resolution_receive;
      ZNTextView tvPresentationResolutionReceive = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationResolutionReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_resolution_send;
      ZNTextView tvPresentationResolutionSend = (ZNTextView) rootView.findViewById(id);
      if (tvPresentationResolutionSend == null) {
        break missingId;
      }

      // The id name tv_send_cal_type must keep the spelling used in the layout. R.id is generated
      // from the layout ids, so a mismatch fails compilation here.
      id = R.id.tv_send_cal_type;
      ZNTextView tvSendCalType = (ZNTextView) rootView.findViewById(id);
      if (tvSendCalType == null) {
        break missingId;
      }

      id = R.id.tv_send_call_number;
      ZNTextView tvSendCallNumber = (ZNTextView) rootView.findViewById(id);
      if (tvSendCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_call_value;
      ZNTextView tvSendCallValue = (ZNTextView) rootView.findViewById(id);
      if (tvSendCallValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      ZNTextView tvStatus = (ZNTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate_receive;
      ZNTextView tvVideoBitrateReceive = (ZNTextView) rootView.findViewById(id);
      if (tvVideoBitrateReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate_send;
      ZNTextView tvVideoBitrateSend = (ZNTextView) rootView.findViewById(id);
      if (tvVideoBitrateSend == null) {
        break missingId;
      }

      id = R.id.tv_video_bw_receive;
      ZNTextView tvVideoBwReceive = (ZNTextView) rootView.findViewById(id);
      if (tvVideoBwReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_bw_send;
      ZNTextView tvVideoBwSend = (ZNTextView) rootView.findViewById(id);
      if (tvVideoBwSend == null) {
        break missingId;
      }

      id = R.id.tv_video_framerate_receive;
      ZNTextView tvVideoFramerateReceive = (ZNTextView) rootView.findViewById(id);
      if (tvVideoFramerateReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_framerate_send;
      ZNTextView tvVideoFramerateSend = (ZNTextView) rootView.findViewById(id);
      if (tvVideoFramerateSend == null) {
        break missingId;
      }

      id = R.id.tv_video_protocol_receive;
      ZNTextView tvVideoProtocolReceive = (ZNTextView) rootView.findViewById(id);
      if (tvVideoProtocolReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_protocol_send;
      ZNTextView tvVideoProtocolSend = (ZNTextView) rootView.findViewById(id);
      if (tvVideoProtocolSend == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_receive;
      ZNTextView tvVideoResolutionReceive = (ZNTextView) rootView.findViewById(id);
      if (tvVideoResolutionReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_send;
      ZNTextView tvVideoResolutionSend = (ZNTextView) rootView.findViewById(id);
      if (tvVideoResolutionSend == null) {
        break missingId;
      }

      // From here the lookups cover the znt ids. Their order, like the order above, decides which
      // missing id is reported first, and it matches the constructor's parameter order.
      id = R.id.znt_audio_info;
      ZNTextView zntAudioInfo = (ZNTextView) rootView.findViewById(id);
      if (zntAudioInfo == null) {
        break missingId;
      }

      // The mixed-case id must match the layout's id exactly, since R.id field names are Java
      // identifiers and therefore case-sensitive.
      id = R.id.znt_audio_Protocol;
      ZNTextView zntAudioProtocol = (ZNTextView) rootView.findViewById(id);
      if (zntAudioProtocol == null) {
        break missingId;
      }

      id = R.id.znt_audio_Rate;
      ZNTextView zntAudioRate = (ZNTextView) rootView.findViewById(id);
      if (zntAudioRate == null) {
        break missingId;
      }

      id = R.id.znt_call_Bandwidth;
      ZNTextView zntCallBandwidth = (ZNTextView) rootView.findViewById(id);
      if (zntCallBandwidth == null) {
        break missingId;
      }

      id = R.id.znt_crypto_secured;
      ZNTextView zntCryptoSecured = (ZNTextView) rootView.findViewById(id);
      if (zntCryptoSecured == null) {
        break missingId;
      }

      id = R.id.znt_Jitter;
      ZNTextView zntJitter = (ZNTextView) rootView.findViewById(id);
      if (zntJitter == null) {
        break missingId;
      }

      id = R.id.znt_lost_Packets;
      ZNTextView zntLostPackets = (ZNTextView) rootView.findViewById(id);
      if (zntLostPackets == null) {
        break missingId;
      }

      id = R.id.znt_network_info;
      ZNTextView zntNetworkInfo = (ZNTextView) rootView.findViewById(id);
      if (zntNetworkInfo == null) {
        break missingId;
      }

      id = R.id.znt_Presentation_Bandwidth;
      ZNTextView zntPresentationBandwidth = (ZNTextView) rootView.findViewById(id);
      if (zntPresentationBandwidth == null) {
        break missingId;
      }

      id = R.id.znt_presentation_FrameRate;
      ZNTextView zntPresentationFrameRate = (ZNTextView) rootView.findViewById(id);
      if (zntPresentationFrameRate == null) {
        break missingId;
      }

      id = R.id.znt_presentation_Protocol;
      ZNTextView zntPresentationProtocol = (ZNTextView) rootView.findViewById(id);
      if (zntPresentationProtocol == null) {
        break missingId;
      }

      id = R.id.znt_presentation_Rate;
      ZNTextView zntPresentationRate = (ZNTextView) rootView.findViewById(id);
      if (zntPresentationRate == null) {
        break missingId;
      }

      id = R.id.znt_presentation_Resolution;
      ZNTextView zntPresentationResolution = (ZNTextView) rootView.findViewById(id);
      if (zntPresentationResolution == null) {
        break missingId;
      }

      id = R.id.znt_pv_Bandwidth;
      ZNTextView zntPvBandwidth = (ZNTextView) rootView.findViewById(id);
      if (zntPvBandwidth == null) {
        break missingId;
      }

      id = R.id.znt_pv_FrameRate;
      ZNTextView zntPvFrameRate = (ZNTextView) rootView.findViewById(id);
      if (zntPvFrameRate == null) {
        break missingId;
      }

      id = R.id.znt_pv_Protocol;
      ZNTextView zntPvProtocol = (ZNTextView) rootView.findViewById(id);
      if (zntPvProtocol == null) {
        break missingId;
      }

      id = R.id.znt_pv_Resolution;
      ZNTextView zntPvResolution = (ZNTextView) rootView.findViewById(id);
      if (zntPvResolution == null) {
        break missingId;
      }

      id = R.id.znt_pv_Resolution2;
      ZNTextView zntPvResolution2 = (ZNTextView) rootView.findViewById(id);
      if (zntPvResolution2 == null) {
        break missingId;
      }

      id = R.id.znt_receive;
      ZNTextView zntReceive = (ZNTextView) rootView.findViewById(id);
      if (zntReceive == null) {
        break missingId;
      }

      id = R.id.znt_send;
      ZNTextView zntSend = (ZNTextView) rootView.findViewById(id);
      if (zntSend == null) {
        break missingId;
      }

      // Last required lookup; if it passes, every view was found and control falls through to the
      // return.
      id = R.id.znt_video_source;
      ZNTextView zntVideoSource = (ZNTextView) rootView.findViewById(id);
      if (zntVideoSource == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. The cast of rootView to RelativeLayout
      // throws ClassCastException if the caller passed a root of another class. The found views
      // are passed in exactly the order of the constructor parameters.
      return new FragmentConferenceDetailsBinding((RelativeLayout) rootView, autoScrollView,
          llConfControlDetails, llScrollLayout, tvAudioBitrateReceive, tvAudioBitrateSend,
          tvAudioProtocolReceive, tvAudioProtocolSend, tvCallBwReceive, tvCallBwSend, tvConfTheme,
          tvConfThemeValue, tvCryptoSecuredReceive, tvCryptoSecuredSend, tvNameCallNumber,
          tvNetworkJitterReceive, tvNetworkJitterSend, tvNetworkLostpkgReceive,
          tvNetworkLostpkgSend, tvPresentationBitrateReceive, tvPresentationBitrateSend,
          tvPresentationBwReceive, tvPresentationBwSend, tvPresentationFramerateReceive,
          tvPresentationFramerateSend, tvPresentationProtocolReceive, tvPresentationProtocolSend,
          tvPresentationResolutionReceive, tvPresentationResolutionSend, tvSendCalType,
          tvSendCallNumber, tvSendCallValue, tvStatus, tvVideoBitrateReceive, tvVideoBitrateSend,
          tvVideoBwReceive, tvVideoBwSend, tvVideoFramerateReceive, tvVideoFramerateSend,
          tvVideoProtocolReceive, tvVideoProtocolSend, tvVideoResolutionReceive,
          tvVideoResolutionSend, zntAudioInfo, zntAudioProtocol, zntAudioRate, zntCallBandwidth,
          zntCryptoSecured, zntJitter, zntLostPackets, zntNetworkInfo, zntPresentationBandwidth,
          zntPresentationFrameRate, zntPresentationProtocol, zntPresentationRate,
          zntPresentationResolution, zntPvBandwidth, zntPvFrameRate, zntPvProtocol, zntPvResolution,
          zntPvResolution2, zntReceive, zntSend, zntVideoSource);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // so the message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a mismatch between layout and binding as NullPointerException instead of returning a
    // partly filled binding, so no caller ever sees a null field. The message reads "Missing
    // required view with ID: " followed by the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
