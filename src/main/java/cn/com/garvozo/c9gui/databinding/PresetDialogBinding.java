/*
 * Wraps the preset_dialog layout: a LinearLayout root with two Buttons, a LinearLayout section and
 * two TextViews, each held in a final field. The inflate overloads build the tree and pass it to
 * bind. bind looks up the five views in field order and throws, naming the first one missing,
 * before any binding is built.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class PresetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button here, while the same btn_cancel id is a ScaleLayout in patch_dialog. Each binding's
   * field type follows its own layout.
   */
  @NonNull
  public final Button btnCancel;

  /**
   * Typed Button, so the btn_confirm view in this layout must be a Button or a subclass.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llInterfaceTip;

  /**
   * Uses the tv_content1 id, which differs from the tv_content id used in patch_dialog.
   */
  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvTitles;

  /**
   * Private, so a binding is created only after bind has found all five views non-null.
   */
  private PresetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout llInterfaceTip,
      @NonNull TextView tvContent1, @NonNull TextView tvTitles) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llInterfaceTip = llInterfaceTip;
    this.tvContent1 = tvContent1;
    this.tvTitles = tvTitles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, giving dialog content with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. A true attachToParent requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.preset_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresetDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set for the error below.
    int id;
    // Lookups run button, button, tip, content, title. If both the confirm button and the title
    // are missing, only btn_confirm is reported.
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

      id = R.id.ll_interface_tip;
      LinearLayout llInterfaceTip = ViewBindings.findChildViewById(rootView, id);
      if (llInterfaceTip == null) {
        break missingId;
      }

      id = R.id.tv_content1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_titles;
      TextView tvTitles = ViewBindings.findChildViewById(rootView, id);
      if (tvTitles == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given something other than a
      // LinearLayout.
      return new PresetDialogBinding((LinearLayout) rootView, btnCancel, btnConfirm, llInterfaceTip,
          tvContent1, tvTitles);
    }
    // id holds the failed lookup's value, so getResourceName gives the name of exactly that view
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
