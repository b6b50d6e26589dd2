/*
 * Holds the views of the input_info_dialog layout: two ScaleLayout buttons, key/value rows for
 * name, number, prot and speed, a title, and the containers around them. Both inflate overloads
 * funnel into bind, which checks each required ID under the root in sequence and builds the holder
 * only when all are present. An absent view aborts with an exception naming its ID, so code using
 * the fields never meets null.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class InputInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  /**
   * Refers to the root view itself: bind assigns it from the root, so llDialog and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final LinearLayout llProt;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tvNameKey;

  /**
   * An editable field, as is tvNumberValue, while the prot and speed values are plain TextViews;
   * text read from these two can come from user input.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final EditText tvNumberValue;

  @NonNull
  public final TextView tvProtKey;

  @NonNull
  public final TextView tvProtValue;

  @NonNull
  public final TextView tvSpeedKey;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTitles;

  /**
   * Called only from bind once every lookup has returned a view; no checks are repeated here.
   */
  private InputInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llDialog,
      @NonNull LinearLayout llInputCenter, @NonNull LinearLayout llProt,
      @NonNull LinearLayout llSpeed, @NonNull TextView tvNameKey,
      @NonNull EditText tvNameValue, @NonNull TextView tvNumberKey,
      @NonNull EditText tvNumberValue, @NonNull TextView tvProtKey,
      @NonNull TextView tvProtValue, @NonNull TextView tvSpeedKey,
      @NonNull TextView tvSpeedValue, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llDialog = llDialog;
    this.llInputCenter = llInputCenter;
    this.llProt = llProt;
    this.llSpeed = llSpeed;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvNumberKey = tvNumberKey;
    this.tvNumberValue = tvNumberValue;
    this.tvProtKey = tvProtKey;
    this.tvProtValue = tvProtValue;
    this.tvSpeedKey = tvSpeedKey;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root joins it through the addView call below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.input_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break here skips the return and reaches the throw with id naming the first missing view;
    // if tv_prot_key is absent, for example, the message names it and tv_titles is never checked.
    missingId: {
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = (ScaleLayout) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = (ScaleLayout) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root doubles as the dialog container, so id keeps the previous ID and this step cannot
      // produce the missing-view error; a root that is not a LinearLayout fails at this cast
      // instead.
      LinearLayout llDialog = (LinearLayout) rootView;

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = (LinearLayout) rootView.findViewById(id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.ll_prot;
      LinearLayout llProt = (LinearLayout) rootView.findViewById(id);
      if (llProt == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = (LinearLayout) rootView.findViewById(id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = (TextView) rootView.findViewById(id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      // The layout must use an editable widget for this ID, or the cast throws ClassCastException
      // before the null check is reached.
      EditText tvNameValue = (EditText) rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = (TextView) rootView.findViewById(id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_number_value;
      EditText tvNumberValue = (EditText) rootView.findViewById(id);
      if (tvNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_prot_key;
      TextView tvProtKey = (TextView) rootView.findViewById(id);
      if (tvProtKey == null) {
        break missingId;
      }

      id = R.id.tv_prot_value;
      TextView tvProtValue = (TextView) rootView.findViewById(id);
      if (tvProtValue == null) {
        break missingId;
      }

      id = R.id.tv_speed_key;
      TextView tvSpeedKey = (TextView) rootView.findViewById(id);
      if (tvSpeedKey == null) {
        break missingId;
      }

      id = R.id.tv_speed_value;
      TextView tvSpeedValue = (TextView) rootView.findViewById(id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = (TextView) rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // rootView and llDialog are passed the same object here.
      return new InputInfoDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, llDialog,
          llInputCenter, llProt, llSpeed, tvNameKey, tvNameValue, tvNumberKey, tvNumberValue,
          tvProtKey, tvProtValue, tvSpeedKey, tvSpeedValue, tvTitles);
    }
    // Converts the failing numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
