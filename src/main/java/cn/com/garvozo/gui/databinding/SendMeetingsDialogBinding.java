/*
 * Gives typed access to the views of the send_meetings_dialog resource. inflate builds the tree
 * under an optional parent and hands its root to bind. bind finds thirteen views by id, casts each
 * to its declared type and stores them in final public fields next to the LinearLayout root. An
 * instance exists only once every lookup succeeds; the first view not found stops binding with an
 * exception naming its id.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;
import cn.com.garvozo.gui.view.TextMoveView;

public final class SendMeetingsDialogBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; bind receives it and casts it to
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final ScaleLayout btnCancel;

  public final ScaleLayout btnConfirm;

  public final LinearLayout llInputCenter;

  public final LinearLayout llParent;

  public final LinearLayout llTheme;

  public final SeekBar seekbar;

  public final TextMoveView textLayout;

  public final TextView tvInputStr;

  public final TextView tvMax;

  public final TextView tvNameKey;

  public final EditText tvNameValue;

  public final TextView tvNumberKey;

  public final TextView tvTitles;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private SendMeetingsDialogBinding(LinearLayout rootView, ScaleLayout btnCancel,
      ScaleLayout btnConfirm, LinearLayout llInputCenter, LinearLayout llParent,
      LinearLayout llTheme, SeekBar seekbar, TextMoveView textLayout, TextView tvInputStr,
      TextView tvMax, TextView tvNameKey, EditText tvNameValue, TextView tvNumberKey,
      TextView tvTitles) {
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
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SendMeetingsDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static SendMeetingsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.send_meetings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SendMeetingsDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id on the view that came back
    // null. The checks run in the order written, so only the first gap is reported: a layout
    // lacking both tv_max and tv_titles names tv_max.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById searches the root and its descendants. A view with this id but of another
      // class fails the cast with ClassCastException rather than with the missing-view message.
      ScaleLayout btnCancel = (ScaleLayout) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = (ScaleLayout) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = (LinearLayout) rootView.findViewById(id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = (LinearLayout) rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_theme;
      LinearLayout llTheme = (LinearLayout) rootView.findViewById(id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = (SeekBar) rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textLayout;
      TextMoveView textLayout = (TextMoveView) rootView.findViewById(id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_input_str;
      TextView tvInputStr = (TextView) rootView.findViewById(id);
      if (tvInputStr == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = (TextView) rootView.findViewById(id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = (TextView) rootView.findViewById(id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      EditText tvNameValue = (EditText) rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = (TextView) rootView.findViewById(id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = (TextView) rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top view is not a LinearLayout fails only
      // after all thirteen lookups pass.
      return new SendMeetingsDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llParent, llTheme, seekbar, textLayout, tvInputStr, tvMax, tvNameKey,
          tvNameValue, tvNumberKey, tvTitles);
    }
    // Converts the numeric id into its resource name so the exception message says which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
