/*
 * Turns the serial_info layout into a holder of typed view references. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id and either builds an
 * immutable binding or throws an exception that names the first id it could not find. Callers keep
 * the binding, reach the views through its public final fields, and use getRoot to attach the top
 * LinearLayout or set it as content.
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
import cn.com.garvozo.c9gui.view.AccountView;

public final class SerialInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AccountView serialInfo;

  @NonNull
  public final TextView tvTip;

  private SerialInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llParent, @NonNull AccountView serialInfo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.serialInfo = serialInfo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerialInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerialInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from the layout attributes,
    // while false leaves attaching to the addView call below, made only when asked.
    View root = inflater.inflate(R.layout.serial_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerialInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that lookup's id, skipping the
    // return and reaching the throw; if btn_save resolves but ll_parent does not, the message
    // names ll_parent and the last two lookups never run.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.serial_info;
      AccountView serialInfo = ViewBindings.findChildViewById(rootView, id);
      if (serialInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here instead of a missing-view message.
      return new SerialInfoBinding((LinearLayout) rootView, btnSave, llParent, serialInfo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
