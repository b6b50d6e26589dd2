/*
 * Inflates or wraps the input_info_dialog layout and exposes its views as typed final fields, so
 * callers reach them without repeated findViewById calls. Both inflate overloads end in bind. bind
 * walks fourteen child ids in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The root must be a LinearLayout. It is held privately for getRoot
 * and is also published as llInputInfoDialog, so both refer to the same object.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Holds one reference per bound view; the constructor is private, so the static inflate and bind
 * methods are the way to obtain an instance.
 */
public final class InputInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llInputCenter;

  /**
   * Same object as rootView: bind fills it by casting the root, because child lookup starts below
   * the root and would not find the root's own id.
   */
  @NonNull
  public final LinearLayout llInputInfoDialog;

  @NonNull
  public final LinearLayout llProt;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final TextView tvNameKey;

  /**
   * Typed as EditText, so the tv_name_value entry in the layout must be an EditText or a subclass,
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final EditText tvNumberValue;

  @NonNull
  public final TextView tvProt;

  @NonNull
  public final TextView tvProtTitle;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedTitle;

  @NonNull
  public final TextView tvTitles;

  private InputInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout llInputCenter,
      @NonNull LinearLayout llInputInfoDialog, @NonNull LinearLayout llProt,
      @NonNull LinearLayout llSpeed, @NonNull TextView tvNameKey, @NonNull EditText tvNameValue,
      @NonNull TextView tvNumberKey, @NonNull EditText tvNumberValue, @NonNull TextView tvProt,
      @NonNull TextView tvProtTitle, @NonNull TextView tvSpeed, @NonNull TextView tvSpeedTitle,
      @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInputCenter = llInputCenter;
    this.llInputInfoDialog = llInputInfoDialog;
    this.llProt = llProt;
    this.llSpeed = llSpeed;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvNumberKey = tvNumberKey;
    this.tvNumberValue = tvNumberValue;
    this.tvProt = tvProt;
    this.tvProtTitle = tvProtTitle;
    this.tvSpeed = tvSpeed;
    this.tvSpeedTitle = tvSpeedTitle;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflated root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static InputInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed in every case so inflate returns the layout's own root rather than the
    // parent; a given parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.input_info_dialog, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers must
    // pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInfoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a break leaves id holding the first missing
    // view in this order; with btn_cancel present and btn_confirm absent, the message names
    // btn_confirm.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = ViewBindings.findChildViewById(rootView, id);
      if (llInputCenter == null) {
        break missingId;
      }

      // The cast runs after three lookups, so a root that is not a LinearLayout reports a missing
      // id if one of the first three is absent, and throws ClassCastException otherwise.
      LinearLayout llInputInfoDialog = (LinearLayout) rootView;

      id = R.id.ll_prot;
      LinearLayout llProt = ViewBindings.findChildViewById(rootView, id);
      if (llProt == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      EditText tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_number_value;
      EditText tvNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_prot;
      TextView tvProt = ViewBindings.findChildViewById(rootView, id);
      if (tvProt == null) {
        break missingId;
      }

      id = R.id.tv_prot_title;
      TextView tvProtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtTitle == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_title;
      TextView tvSpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedTitle == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      return new InputInfoDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llInputInfoDialog, llProt, llSpeed, tvNameKey, tvNameValue, tvNumberKey,
          tvNumberValue, tvProt, tvProtTitle, tvSpeed, tvSpeedTitle, tvTitles);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the exception
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
