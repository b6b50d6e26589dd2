/*
 * Wraps the patch_dialog layout: a LinearLayout root with two ScaleLayout buttons, two
 * LinearLayout sections, four TextViews and two EditTexts, each exposed as a final field. The
 * inflate overloads build the tree and pass it to bind. bind resolves all ten views in a fixed
 * order and builds the binding only when every one is found. The fields are set once in the
 * private constructor and never reassigned, so a binding always matches the tree it was bound
 * from.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.gui.view.ScaleLayout;

public final class PatchDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers can use that type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed ScaleLayout rather than a platform button, so the view in the layout under btn_cancel
   * must be that class or a subclass.
   */
  @NonNull
  public final ScaleLayout btnCancel;

  @NonNull
  public final ScaleLayout btnConfirm;

  @NonNull
  public final LinearLayout llInputCenter;

  @NonNull
  public final LinearLayout llInterfaceTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameKey;

  /**
   * An EditText despite its tv prefix. It is where the user enters the name value, while tvNameKey
   * is a plain TextView.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  /**
   * Also an EditText, paired with the read-only tvNumberKey in the same way as the name pair.
   */
  @NonNull
  public final EditText tvNumberValue;

  @NonNull
  public final TextView tvTitles;

  /**
   * Private, so instances come only from bind, after every required view has been found non-null.
   */
  private PatchDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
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
  public static PatchDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached dialog view with no parent layout params, which suits content that is set
    // on a dialog later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent for layout params. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.patch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatchDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first absent view. If both tv_name_key and
    // tv_number_value are missing, only tv_name_key is reported.
    missingId: {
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

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = ViewBindings.findChildViewById(rootView, id);
      if (tvNameKey == null) {
        break missingId;
      }

      // The declared type must match the layout. The generic lookup returns whatever view has this
      // id, so a non-EditText here fails with ClassCastException at this assignment.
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

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new PatchDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, llInputCenter,
          llInterfaceTip, tvContent, tvNameKey, tvNameValue, tvNumberKey, tvNumberValue, tvTitles);
    }
    // id still holds the value that failed, so the message names exactly that view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
