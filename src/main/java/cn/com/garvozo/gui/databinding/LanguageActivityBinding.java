/*
 * Binds the language_activity layout: two ScaleLayout views, two LinearLayout containers, six
 * TextViews and two EditTexts, all children of a LinearLayout root. Callers get the holder from
 * inflate, or from bind when the tree already exists. Bind resolves the eleven ids one by one and
 * aborts at the first absent view with a NullPointerException carrying that view's resource name.
 * Once built, the holder keeps the same view references for its whole life; it never looks them up
 * again.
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

public final class LanguageActivityBinding implements ViewBinding {
  /**
   * The LinearLayout root of language_activity, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the project's own ScaleLayout, so the layout must declare btn_cancel with that class
   * or a subclass.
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
  public final TextView tvContent2;

  @NonNull
  public final TextView tvNameKey;

  /**
   * Declared as EditText despite the tv prefix, so text typed by the user can be read from it; the
   * same holds for tvNumberValue.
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
   * Private; every argument reaching it has passed bind's null checks.
   */
  private LanguageActivityBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayout btnCancel,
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
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; attributes on the layout's root element that need a
    // parent's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passed, so the return value is the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.language_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block ends either in the return below or in a break; code after the block runs only
    // after a break, with id set to the last id tried.
    missingId: {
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

      // Casting the root fails with ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new LanguageActivityBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llInputCenter, llInterfaceTip, tvContent, tvContent2, tvNameKey, tvNameValue, tvNumberKey,
          tvNumberValue, tvTitles);
    }
    // getResourceName maps the int id to its full name of the form package:id/entry, so a missing
    // tv_titles is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
