/*
 * Binds the views of the cloud_video_dialog layout to typed public fields, so callers reach the
 * dialog's two buttons, text views and two edit fields without repeated lookups. Both inflate
 * methods build the tree from the layout resource and end in bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up each required ID under the root and stops
 * at the first one that is absent. Otherwise it passes every found view to the private
 * constructor, so each instance holds non-null references fixed for its lifetime.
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

public final class CloudVideoDialogBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot; every other field was found by
   * searching under it.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNameKey;

  @NonNull
  public final EditText tvNameValue;

  @NonNull
  public final TextView tvNumberKey;

  @NonNull
  public final EditText tvNumberValue;

  @NonNull
  public final TextView tvTitles;

  /**
   * Private, so bind is the one way to get an instance, and bind has already rejected any null
   * view before calling it.
   */
  private CloudVideoDialogBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
      @NonNull ScaleLayout btnConfirm, @NonNull LinearLayout llInputCenter,
      @NonNull LinearLayout llInterfaceTip, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull TextView tvNameKey, @NonNull EditText tvNameValue,
      @NonNull TextView tvNumberKey, @NonNull EditText tvNumberValue, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInputCenter = llInputCenter;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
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
  public static CloudVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_ attributes on the layout's root, and the
    // result stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters suited to that parent type.
    // Attachment is done separately below, because attaching inside inflate would return the
    // parent rather than the layout's root.
    View root = inflater.inflate(R.layout.cloud_video_dialog, parent, false);
    // A true attachToParent with a null parent reaches parent.addView and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudVideoDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the ID whose
    // lookup returned null, which the message below names.
    int id;
    // Each break leaves the block at the first absent view, so later IDs are not looked up; a
    // layout missing several views reports only the earliest in this order.
    missingId: {
      id = R.id.btn_cancel;
      // findViewById's generic result is cast to the declared type, so a view with this ID but
      // another class throws ClassCastException instead of reaching the null check.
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

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_name_key;
      TextView tvNameKey = rootView.findViewById(id);
      if (tvNameKey == null) {
        break missingId;
      }

      id = R.id.tv_name_value;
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new CloudVideoDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llInterfaceTip, tvContent, tvContent2, tvNameKey, tvNameValue,
          tvNumberKey, tvNumberValue, tvTitles);
    }
    // Reached only through a break. For example, if btn_cancel and btn_confirm are found but
    // ll_input_center is not, id equals R.id.ll_input_center and the message ends with that ID's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
