/*
 * Binds the audio header layout: two image views found under a LinearLayout root, plus the root
 * itself exposed again as llAudioView. Both inflate overloads call bind. bind looks up only the
 * two image ids, because the container field is the root and needs no search.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class IncludeAudioHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAudioInput2;

  @NonNull
  public final ImageView ivAudioOutput2;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout llAudioView;

  private IncludeAudioHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAudioInput2, @NonNull ImageView ivAudioOutput2,
      @NonNull LinearLayout llAudioView) {
    this.rootView = rootView;
    this.ivAudioInput2 = ivAudioInput2;
    this.ivAudioOutput2 = ivAudioOutput2;
    this.llAudioView = llAudioView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAudioHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAudioHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The addView below attaches when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_audio_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAudioHeadBinding bind(@NonNull View rootView) {
    int id;
    // Only the two image ids can trigger the exception. For example, if iv_audio_input2 is
    // missing, id still holds its value and iv_audio_output2 is never checked.
    missingId: {
      id = R.id.iv_audio_input2;
      ImageView ivAudioInput2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioInput2 == null) {
        break missingId;
      }

      id = R.id.iv_audio_output2;
      ImageView ivAudioOutput2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioOutput2 == null) {
        break missingId;
      }

      // The root view itself is the audio view container
      LinearLayout llAudioView = (LinearLayout) rootView;

      // rootView is passed twice, as the root and as llAudioView, so both references point at one
      // LinearLayout. A root of another type throws ClassCastException.
      return new IncludeAudioHeadBinding((LinearLayout) rootView, ivAudioInput2, ivAudioOutput2,
          llAudioView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
