/*
 * Binds the del_contacts_dialog layout, a LinearLayout root, to typed final fields for two
 * ScaleLayout buttons, two nested LinearLayouts, four TextViews and two EditTexts. inflate creates
 * the tree and passes it to bind, or callers hand bind an existing tree. bind looks up all ten
 * children in a fixed order before the private constructor runs, so a returned binding never holds
 * a null view and a missing child ends in a NullPointerException naming its ID.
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

public final class DelContactsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  /**
   * llInputCenter and llInterfaceTip are LinearLayouts inside the root, exposed so callers can
   * reach these containers as a whole.
   */
  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameKey;

  /**
   * tvNameValue and tvNumberValue hold EditText views, so they take user input even though they
   * share the tv prefix of the plain TextView fields.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final EditText tvNumberValue;

  @NonNull
  public final TextView tvTitles;

  private DelContactsDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInputCenter,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView tvContent,
      @NonNull TextView tvNameKey, @NonNull EditText tvNameValue, @NonNull TextView tvNumberKey,
      @NonNull EditText tvNumberValue, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInputCenter = llInputCenter;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent = tvContent;
    this.tvNameKey = tvNameKey;
    this.tvNameValue = tvNameValue;
    this.tvNumberKey = tvNumberKey;
    this.tvNumberValue = tvNumberValue;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelContactsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelContactsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; the parent's
    // layout params still apply.
    View root = inflater.inflate(R.layout.del_contacts_dialog, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelContactsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in field order, so with tv_content and tv_titles both absent, the error names
    // tv_content.
    missingId: {
      // btn_cancel and btn_confirm are IDs shared with other layouts here; searching only under
      // rootView keeps each binding to its own buttons.
      id = R.id.btn_cancel;
      ScaleLayout btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ScaleLayout btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_input_center;
      LinearLayout llInputCenter = rootView.findViewById(id);
      if (llInputCenter == null) {
        break missingId;
      }

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = rootView.findViewById(id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = rootView.findViewById(id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
      // The view under tv_name_value must be an EditText or a subclass; a plain TextView there
      // throws ClassCastException on this assignment.
      EditText tvNameValue = rootView.findViewById(id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = R.id.tv_number_key;
      TextView tvNumberKey = rootView.findViewById(id);
      if (tvNumberKey == null) {
        break missingId;
      }

      id = R.id.tv_number_value;
      EditText tvNumberValue = rootView.findViewById(id);
      if (tvNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = rootView.findViewById(id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new DelContactsDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llInterfaceTip, tvContent, tvNameKey, tvNameValue, tvNumberKey,
          tvNumberValue, tvTitles);
    }
    // Reached only after a break, so id is the lookup that failed, rendered by getResourceName as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
