/*
 * Wraps the send_meetings_dialog layout in a typed holder for thirteen child views: two
 * ScaleLayout controls, three LinearLayouts, a SeekBar, a TextMoveView, an EditText and five text
 * views, all under a LinearLayout root. Both inflate overloads lead to bind. bind resolves the ids
 * in a fixed order and stops at the first one that is absent, throwing a NullPointerException with
 * its resource name. Every field is final and filled once by the private constructor, so the
 * holder never looks the views up again.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.c9gui.view.TextMoveView;

public final class SendMeetingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextMoveView textLayout;

  @NonNull
  public final TextView tvInputStr;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvNameKey;

  /**
   * Although its name starts with tv, this field is an EditText, so bind requires the
   * tv_name_value view to be editable text.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final TextView tvTitles;

  private SendMeetingsDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInputCenter,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llTheme, @NonNull SeekBar seekbar,
      @NonNull TextMoveView textLayout, @NonNull TextView tvInputStr, @NonNull TextView tvMax,
      @NonNull TextView tvNameKey, @NonNull EditText tvNameValue, @NonNull TextView tvNumberKey,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInputCenter = llInputCenter;
    this.llParent = llParent;
    this.llTheme = llTheme;
    this.seekbar = seekbar;
    this.textLayout = textLayout;
    this.tvInputStr = tvInputStr;
    this.tvMax = tvMax;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvNumberKey = tvNumberKey;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMeetingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendMeetingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind needs; the next step
    // attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.send_meetings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendMeetingsDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups sets which id is reported: if btn_cancel and seekbar are both
      // missing, the message names btn_cancel, because the block breaks at the first null.
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = ViewBindings.findChildViewById(rootView, id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // This id is written textLayout, unlike the snake_case ids around it; bind needs the view
      // under it to be a TextMoveView.
      id = R.id.textLayout;
      TextMoveView textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_str;
      TextView tvInputStr = ViewBindings.findChildViewById(rootView, id);
      if (tvInputStr == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      // The generic lookup casts to EditText here, so a plain TextView under tv_name_value throws
      // ClassCastException instead of the missing-view error.
      EditText tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // This cast to LinearLayout is checked only after all thirteen children are found; a
      // different root class throws ClassCastException.
      return new SendMeetingsDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llParent, llTheme, seekbar, textLayout, tvInputStr, tvMax, tvNameKey,
          tvNameValue, tvNumberKey, tvTitles);
    }
    // This is reached only through a break, so id holds the first missing id; for example, a
    // missing tv_max leaves R.id.tv_max, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
