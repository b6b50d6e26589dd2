/*
 * Lets callers reach the views of the fragment_ai_set layout through typed fields instead of
 * repeated lookups. Either inflate overload inflates the layout and passes the new root to bind,
 * and bind can also wrap a view tree inflated elsewhere. bind finds every required child by id and
 * calls the private constructor only when all are present, so each public field is non-null for
 * the life of an instance, and getRoot returns the same LinearLayout that was bound.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentAiSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup aiVoiceMode;

  @NonNull
  public final RadioButton aiVoiceModeGroup;

  @NonNull
  public final RadioButton aiVoiceModeManual;

  @NonNull
  public final RadioButton aiVoiceModeVoiceLocate;

  @NonNull
  public final LinearLayout llAiVoiceMode;

  private FragmentAiSetBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup aiVoiceMode,
      @NonNull RadioButton aiVoiceModeGroup, @NonNull RadioButton aiVoiceModeManual,
      @NonNull RadioButton aiVoiceModeVoiceLocate, @NonNull LinearLayout llAiVoiceMode) {
    this.rootView = rootView;
    this.aiVoiceMode = aiVoiceMode;
    this.aiVoiceModeGroup = aiVoiceModeGroup;
    this.aiVoiceModeManual = aiVoiceModeManual;
    this.aiVoiceModeVoiceLocate = aiVoiceModeVoiceLocate;
    this.llAiVoiceMode = llAiVoiceMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, so
    // whoever adds the root later must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent only supplies layout params, and attaching is done
    // by hand below so the result is the layout's root and not the parent. A true flag needs a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_ai_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiSetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ai_voice_mode;
      RadioGroup aiVoiceMode = rootView.findViewById(id);
      if (aiVoiceMode == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_group;
      RadioButton aiVoiceModeGroup = rootView.findViewById(id);
      if (aiVoiceModeGroup == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_manual;
      RadioButton aiVoiceModeManual = rootView.findViewById(id);
      if (aiVoiceModeManual == null) {
        break missingId;
      }

      id = R.id.ai_voice_mode_voice_locate;
      RadioButton aiVoiceModeVoiceLocate = rootView.findViewById(id);
      if (aiVoiceModeVoiceLocate == null) {
        break missingId;
      }

      id = R.id.ll_ai_voice_mode;
      LinearLayout llAiVoiceMode = rootView.findViewById(id);
      if (llAiVoiceMode == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new FragmentAiSetBinding((LinearLayout) rootView, aiVoiceMode, aiVoiceModeGroup,
          aiVoiceModeManual, aiVoiceModeVoiceLocate, llAiVoiceMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
