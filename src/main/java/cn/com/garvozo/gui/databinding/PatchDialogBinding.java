/*
 * Binds the patch_dialog layout's views into typed fields: two ScaleLayout buttons, two
 * LinearLayout containers, four TextViews and two EditTexts, all under a LinearLayout root. Each
 * inflate overload builds the tree and passes the root to bind. bind looks the ten children up in
 * a fixed order and throws a NullPointerException naming the first id absent, so a binding is
 * built only when all are present.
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

public final class PatchDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ScaleLayout, so the view under btn_cancel in the layout has to be that class or
   * the cast in bind fails.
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
   * Typed as EditText, so callers can read the entered text back through getText.
   */
  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final EditText tvNumberValue;

  @NonNull
  public final TextView tvTitles;

  /**
   * Private; only bind calls it, after all ten lookups succeed.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PatchDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only shapes the root's layout params,
    // and attaching is done in the branch below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.patch_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PatchDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Assigning the lookup to a ScaleLayout casts it, so a view of another class under
      // btn_cancel throws ClassCastException rather than reaching the missing-view message.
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
      // Each value field is looked up right after its key label. If tv_name_value is absent,
      // tv_number_key and the later ids are never checked.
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

      // The root cast requires the dialog layout's root to be a LinearLayout.
      return new PatchDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, llInputCenter,
          llInterfaceTip, tvContent, tvNameKey, tvNameValue, tvNumberKey, tvNumberValue, tvTitles);
    }
    // id still holds the id whose lookup returned null; getResourceName turns it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
