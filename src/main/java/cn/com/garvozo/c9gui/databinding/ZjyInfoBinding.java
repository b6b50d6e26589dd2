/*
 * Binds the zjy_info layout, which holds a save button, two AccountView entries named user and
 * pwd, a tip text and a ToggleStatusView, to typed fields. inflate builds the view tree and passes
 * it to bind, which checks each required id in turn and constructs the binding only when all six
 * are present. Otherwise it throws and names the first id that was not found.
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
import cn.com.garvozo.c9gui.view.ToggleStatusView;

/**
 * All public fields are non-null because the private constructor runs only after every lookup has
 * matched.
 */
public final class ZjyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llParent;

  /**
   * pwd and user are the project's own AccountView type, so the layout must declare these ids with
   * that class or the lookup result is the wrong type.
   */
  @NonNull
  public final AccountView pwd;

  @NonNull
  public final TextView showTip;

  @NonNull
  public final AccountView user;

  /**
   * The only ToggleStatusView in the layout, looked up last in bind.
   */
  @NonNull
  public final ToggleStatusView zjyTip;

  private ZjyInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout llParent, @NonNull AccountView pwd, @NonNull TextView showTip,
      @NonNull AccountView user, @NonNull ToggleStatusView zjyTip) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.pwd = pwd;
    this.showTip = showTip;
    this.user = user;
    this.zjyTip = zjyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the return value is always
    // the zjy_info root.
    View root = inflater.inflate(R.layout.zjy_info, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjyInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    // id is updated before every lookup, so if pwd is missing while btn_save and ll_parent exist,
    // the block exits with id equal to R.id.pwd.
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

      id = R.id.pwd;
      AccountView pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = ViewBindings.findChildViewById(rootView, id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.user;
      AccountView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.zjy_tip;
      ToggleStatusView zjyTip = ViewBindings.findChildViewById(rootView, id);
      if (zjyTip == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind on any other kind of root throws
      // ClassCastException.
      return new ZjyInfoBinding((LinearLayout) rootView, btnSave, llParent, pwd, showTip, user,
          zjyTip);
    }
    // A missing id produces a NullPointerException that carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
