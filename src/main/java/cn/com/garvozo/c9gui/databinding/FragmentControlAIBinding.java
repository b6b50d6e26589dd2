/*
 * Holds typed references to the views of the AI control layout: a RadioGroup with three voice-mode
 * RadioButtons, a divider view and a title label under a LinearLayout root. inflate reads the
 * layout resource, optionally adds it to a parent, and passes the root to bind. bind checks the
 * six ids in order and either builds the holder or throws, naming the first id it could not find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class FragmentControlAIBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The group and its three buttons are each found from the root by their own id, so bind does not
   * check that the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup aiVoiceMode;

  @NonNull
  public final RadioButton aiVoiceModeGroup;

  @NonNull
  public final RadioButton aiVoiceModeManual;

  @NonNull
  public final RadioButton aiVoiceModeVoiceLocate;

  /**
   * splitLine is typed as plain View, so any view class may carry the split_line id without a cast
   * failure.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView title;

  private FragmentControlAIBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup aiVoiceMode,
      @NonNull RadioButton aiVoiceModeGroup, @NonNull RadioButton aiVoiceModeManual,
      @NonNull RadioButton aiVoiceModeVoiceLocate, @NonNull View splitLine,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.aiVoiceMode = aiVoiceMode;
    this.aiVoiceModeGroup = aiVoiceModeGroup;
    this.aiVoiceModeManual = aiVoiceModeManual;
    this.aiVoiceModeVoiceLocate = aiVoiceModeVoiceLocate;
    this.splitLine = splitLine;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlAIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlAIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root; attaching happens by hand
    // below, and that step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_control_a_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlAIBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ai_voice_mode;
      RadioGroup aiVoiceMode = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceMode == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_group;
      RadioButton aiVoiceModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeGroup == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_manual;
      RadioButton aiVoiceModeManual = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeManual == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_voice_locate;
      RadioButton aiVoiceModeVoiceLocate = ViewBindings.findChildViewById(rootView, id);
      if (aiVoiceModeVoiceLocate == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, the constructor runs and id is no longer read.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentControlAIBinding((LinearLayout) rootView, aiVoiceMode, aiVoiceModeGroup,
          aiVoiceModeManual, aiVoiceModeVoiceLocate, splitLine, title);
    }
    // For example, a layout lacking only the voice-locate button breaks with id equal to
    // R.id.ai_voice_mode_voice_locate, and that resource's full name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
