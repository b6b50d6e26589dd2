/*
 * Binds the activity_call_in layout, whose RelativeLayout root holds a centre image, a
 * RippleBackground from the skyfishjy library, three LinearLayout rows and three text views.
 * inflate creates the views from the resource and hands the root to bind. bind looks up the eight
 * children by ID in a fixed order and throws a NullPointerException naming the first one missing;
 * otherwise it builds the binding through the private constructor. Unlike the other bindings here,
 * the root is cast to RelativeLayout, so bind must be given a RelativeLayout.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

import com.skyfishjy.library.RippleBackground;

public final class ActivityCallInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  /**
   * Typed as the library's RippleBackground, so the findViewById cast fails with
   * ClassCastException if the layout declares a different view class under R.id.content.
   */
  @NonNull
  public final RippleBackground content;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llVideoAnswer;

  @NonNull
  public final LinearLayout llVoiceAnswer;

  @NonNull
  public final TextView tvConferenceNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ActivityCallInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerImage,
      @NonNull RippleBackground content, @NonNull LinearLayout llHangup,
      @NonNull LinearLayout llVideoAnswer, @NonNull LinearLayout llVoiceAnswer,
      @NonNull TextView tvConferenceNumber, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.content = content;
    this.llHangup = llHangup;
    this.llVideoAnswer = llVideoAnswer;
    this.llVoiceAnswer = llVoiceAnswer;
    this.tvConferenceNumber = tvConferenceNumber;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the inflated RelativeLayout, not parent.
    // Attaching happens on the next line only when asked, and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_call_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallInBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in constructor-argument order; if centerImage and tv_name were both absent,
      // only R.id.centerImage would be named in the message.
      id = R.id.centerImage;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.content;
      RippleBackground content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = rootView.findViewById(id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_video_answer;
      LinearLayout llVideoAnswer = rootView.findViewById(id);
      if (llVideoAnswer == null) {
        break missingId;
      }

      id = R.id.ll_voice_answer;
      LinearLayout llVoiceAnswer = rootView.findViewById(id);
      if (llVoiceAnswer == null) {
        break missingId;
      }

      id = R.id.tv_conference_number;
      TextView tvConferenceNumber = rootView.findViewById(id);
      if (tvConferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast here throws ClassCastException
      // if the view given to bind is not a RelativeLayout.
      return new ActivityCallInBinding((RelativeLayout) rootView, centerImage, content, llHangup,
          llVideoAnswer, llVoiceAnswer, tvConferenceNumber, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
