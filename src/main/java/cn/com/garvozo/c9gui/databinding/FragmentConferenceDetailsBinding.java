package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.CustomScrollView;

/**
 * Call statistics of the current conference and its theme.
 */
public final class FragmentConferenceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomScrollView autoScrollView;

  @NonNull
  public final TextView tvAudioBitrateReceive;

  @NonNull
  public final TextView tvAudioBitrateSend;

  @NonNull
  public final TextView tvAudioProtocolReceive;

  @NonNull
  public final TextView tvAudioProtocolSend;

  @NonNull
  public final TextView tvCallBwReceive;

  @NonNull
  public final TextView tvCallBwSend;

  @NonNull
  public final TextView tvConfTheme;

  @NonNull
  public final TextView tvConfThemeValue;

  @NonNull
  public final TextView tvCryptoSecuredReceive;

  @NonNull
  public final TextView tvCryptoSecuredSend;

  @NonNull
  public final TextView tvNetworkJitterReceive;

  @NonNull
  public final TextView tvNetworkJitterSend;

  @NonNull
  public final TextView tvNetworkLostpkgReceive;

  @NonNull
  public final TextView tvNetworkLostpkgSend;

  @NonNull
  public final TextView tvPresentationBitrateReceive;

  @NonNull
  public final TextView tvPresentationBitrateSend;

  @NonNull
  public final TextView tvPresentationBwReceive;

  @NonNull
  public final TextView tvPresentationBwSend;

  @NonNull
  public final TextView tvPresentationFramerateReceive;

  @NonNull
  public final TextView tvPresentationFramerateSend;

  @NonNull
  public final TextView tvPresentationProtocolReceive;

  @NonNull
  public final TextView tvPresentationProtocolSend;

  @NonNull
  public final TextView tvPresentationResolutionReceive;

  @NonNull
  public final TextView tvPresentationResolutionSend;

  @NonNull
  public final TextView tvSendCallNumber;

  @NonNull
  public final TextView tvSendCallValue;

  @NonNull
  public final TextView tvVideoBitrateReceive;

  @NonNull
  public final TextView tvVideoBitrateSend;

  @NonNull
  public final TextView tvVideoBwReceive;

  @NonNull
  public final TextView tvVideoBwSend;

  @NonNull
  public final TextView tvVideoFramerateReceive;

  @NonNull
  public final TextView tvVideoFramerateSend;

  @NonNull
  public final TextView tvVideoProtocolReceive;

  @NonNull
  public final TextView tvVideoProtocolSend;

  @NonNull
  public final TextView tvVideoResolutionReceive;

  @NonNull
  public final TextView tvVideoResolutionSend;

  private FragmentConferenceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView autoScrollView, @NonNull TextView tvAudioBitrateReceive,
      @NonNull TextView tvAudioBitrateSend, @NonNull TextView tvAudioProtocolReceive,
      @NonNull TextView tvAudioProtocolSend, @NonNull TextView tvCallBwReceive,
      @NonNull TextView tvCallBwSend, @NonNull TextView tvConfTheme,
      @NonNull TextView tvConfThemeValue, @NonNull TextView tvCryptoSecuredReceive,
      @NonNull TextView tvCryptoSecuredSend, @NonNull TextView tvNetworkJitterReceive,
      @NonNull TextView tvNetworkJitterSend, @NonNull TextView tvNetworkLostpkgReceive,
      @NonNull TextView tvNetworkLostpkgSend, @NonNull TextView tvPresentationBitrateReceive,
      @NonNull TextView tvPresentationBitrateSend, @NonNull TextView tvPresentationBwReceive,
      @NonNull TextView tvPresentationBwSend, @NonNull TextView tvPresentationFramerateReceive,
      @NonNull TextView tvPresentationFramerateSend, @NonNull TextView tvPresentationProtocolReceive,
      @NonNull TextView tvPresentationProtocolSend,
      @NonNull TextView tvPresentationResolutionReceive,
      @NonNull TextView tvPresentationResolutionSend, @NonNull TextView tvSendCallNumber,
      @NonNull TextView tvSendCallValue, @NonNull TextView tvVideoBitrateReceive,
      @NonNull TextView tvVideoBitrateSend, @NonNull TextView tvVideoBwReceive,
      @NonNull TextView tvVideoBwSend, @NonNull TextView tvVideoFramerateReceive,
      @NonNull TextView tvVideoFramerateSend, @NonNull TextView tvVideoProtocolReceive,
      @NonNull TextView tvVideoProtocolSend, @NonNull TextView tvVideoResolutionReceive,
      @NonNull TextView tvVideoResolutionSend) {
    this.rootView = rootView;
    this.autoScrollView = autoScrollView;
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
    this.tvSendCallNumber = tvSendCallNumber;
    this.tvSendCallValue = tvSendCallValue;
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_conference_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceDetailsBinding bind(@NonNull View rootView) {
    // The id of the first view that is missing names it in the exception.
    int id;
    missingId: {
      id = R.id.autoScrollView;
      CustomScrollView autoScrollView = ViewBindings.findChildViewById(rootView, id);
      if (autoScrollView == null) {
        break missingId;
      }

      id = R.id.tv_audio_bitrate_receive;
      TextView tvAudioBitrateReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioBitrateReceive == null) {
        break missingId;
      }

      id = R.id.tv_audio_bitrate_send;
      TextView tvAudioBitrateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioBitrateSend == null) {
        break missingId;
      }

      id = R.id.tv_audio_protocol_receive;
      TextView tvAudioProtocolReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProtocolReceive == null) {
        break missingId;
      }

      id = R.id.tv_audio_protocol_send;
      TextView tvAudioProtocolSend = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioProtocolSend == null) {
        break missingId;
      }

      id = R.id.tv_call_bw_receive;
      TextView tvCallBwReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBwReceive == null) {
        break missingId;
      }

      id = R.id.tv_call_bw_send;
      TextView tvCallBwSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCallBwSend == null) {
        break missingId;
      }

      id = R.id.tv_conf_theme;
      TextView tvConfTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvConfTheme == null) {
        break missingId;
      }

      id = R.id.tv_conf_theme_value;
      TextView tvConfThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConfThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_crypto_secured_receive;
      TextView tvCryptoSecuredReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoSecuredReceive == null) {
        break missingId;
      }

      id = R.id.tv_crypto_secured_send;
      TextView tvCryptoSecuredSend = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptoSecuredSend == null) {
        break missingId;
      }

      id = R.id.tv_network_jitter_receive;
      TextView tvNetworkJitterReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkJitterReceive == null) {
        break missingId;
      }

      id = R.id.tv_network_jitter_send;
      TextView tvNetworkJitterSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkJitterSend == null) {
        break missingId;
      }

      id = R.id.tv_network_lostpkg_receive;
      TextView tvNetworkLostpkgReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkLostpkgReceive == null) {
        break missingId;
      }

      id = R.id.tv_network_lostpkg_send;
      TextView tvNetworkLostpkgSend = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkLostpkgSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bitrate_receive;
      TextView tvPresentationBitrateReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationBitrateReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bitrate_send;
      TextView tvPresentationBitrateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationBitrateSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bw_receive;
      TextView tvPresentationBwReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationBwReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_bw_send;
      TextView tvPresentationBwSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationBwSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_framerate_receive;
      TextView tvPresentationFramerateReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationFramerateReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_framerate_send;
      TextView tvPresentationFramerateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationFramerateSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_protocol_receive;
      TextView tvPresentationProtocolReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationProtocolReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_protocol_send;
      TextView tvPresentationProtocolSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationProtocolSend == null) {
        break missingId;
      }

      id = R.id.tv_presentation_resolution_receive;
      TextView tvPresentationResolutionReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationResolutionReceive == null) {
        break missingId;
      }

      id = R.id.tv_presentation_resolution_send;
      TextView tvPresentationResolutionSend = ViewBindings.findChildViewById(rootView, id);
      if (tvPresentationResolutionSend == null) {
        break missingId;
      }

      id = R.id.tv_send_call_number;
      TextView tvSendCallNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCallNumber == null) {
        break missingId;
      }

      id = R.id.tv_send_call_value;
      TextView tvSendCallValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCallValue == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate_receive;
      TextView tvVideoBitrateReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBitrateReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate_send;
      TextView tvVideoBitrateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBitrateSend == null) {
        break missingId;
      }

      id = R.id.tv_video_bw_receive;
      TextView tvVideoBwReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBwReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_bw_send;
      TextView tvVideoBwSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoBwSend == null) {
        break missingId;
      }

      id = R.id.tv_video_framerate_receive;
      TextView tvVideoFramerateReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFramerateReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_framerate_send;
      TextView tvVideoFramerateSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFramerateSend == null) {
        break missingId;
      }

      id = R.id.tv_video_protocol_receive;
      TextView tvVideoProtocolReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProtocolReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_protocol_send;
      TextView tvVideoProtocolSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoProtocolSend == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_receive;
      TextView tvVideoResolutionReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionReceive == null) {
        break missingId;
      }

      id = R.id.tv_video_resolution_send;
      TextView tvVideoResolutionSend = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoResolutionSend == null) {
        break missingId;
      }

      return new FragmentConferenceDetailsBinding((RelativeLayout) rootView, autoScrollView,
          tvAudioBitrateReceive, tvAudioBitrateSend, tvAudioProtocolReceive, tvAudioProtocolSend,
          tvCallBwReceive, tvCallBwSend, tvConfTheme, tvConfThemeValue, tvCryptoSecuredReceive,
          tvCryptoSecuredSend, tvNetworkJitterReceive, tvNetworkJitterSend, tvNetworkLostpkgReceive,
          tvNetworkLostpkgSend, tvPresentationBitrateReceive, tvPresentationBitrateSend,
          tvPresentationBwReceive, tvPresentationBwSend, tvPresentationFramerateReceive,
          tvPresentationFramerateSend, tvPresentationProtocolReceive, tvPresentationProtocolSend,
          tvPresentationResolutionReceive, tvPresentationResolutionSend, tvSendCallNumber,
          tvSendCallValue, tvVideoBitrateReceive, tvVideoBitrateSend, tvVideoBwReceive,
          tvVideoBwSend, tvVideoFramerateReceive, tvVideoFramerateSend, tvVideoProtocolReceive,
          tvVideoProtocolSend, tvVideoResolutionReceive, tvVideoResolutionSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
