/*
 * Binds the activity_call_in layout: a RelativeLayout holding a centre image, a RippleBackground
 * from the skyfishjy library, three LinearLayout areas under the hangup, video-answer and
 * voice-answer ids, and three text views. inflate builds the tree and calls bind. bind looks up
 * all eight children in a fixed order, builds the binding only when every one is found, and
 * otherwise throws a NullPointerException naming the first missing id. The root must be a
 * RelativeLayout, because bind casts it when building the result.
 */
package cn.com.garvozo.c9gui.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

import com.skyfishjy.library.RippleBackground;

public final class ActivityCallInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerImage;

  /**
   * Typed as the library's RippleBackground, so the view carrying the content id must be that
   * class or a subclass, or bind throws ClassCastException.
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

  /**
   * Only stores its arguments; bind has already checked each child for null before calling it.
   */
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

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityCallInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot because with true the inflater would return parent, not the
    // layout root, and bind would search the wrong view. parent still supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.activity_call_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if centerImage and tv_title are both
      // missing, only centerImage appears in the message.
      id = R.id.centerImage;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.content;
      // The typed assignment throws ClassCastException if the view under this id is not a
      // RippleBackground.
      RippleBackground content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ll_hangup;
      LinearLayout llHangup = ViewBindings.findChildViewById(rootView, id);
      if (llHangup == null) {
        break missingId;
      }

      id = R.id.ll_video_answer;
      LinearLayout llVideoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llVideoAnswer == null) {
        break missingId;
      }

      id = R.id.ll_voice_answer;
      LinearLayout llVoiceAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llVoiceAnswer == null) {
        break missingId;
      }

      id = R.id.tv_conference_number;
      TextView tvConferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConferenceNumber == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. A root that is not a RelativeLayout fails
      // with ClassCastException at this cast.
      return new ActivityCallInBinding((RelativeLayout) rootView, centerImage, content, llHangup,
          llVideoAnswer, llVoiceAnswer, tvConferenceNumber, tvName, tvTitle);
    }
    // id still holds the id that failed, and getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
