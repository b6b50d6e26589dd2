/*
 * Gives typed access to the call_test_fragment layout's views: two buttons, a text input, five
 * text views and a nested LinearLayout, all found beneath a LinearLayout root. Each inflate
 * overload builds the tree and hands the root to bind. bind looks up the nine children in
 * declaration order and builds the holder only when none is missing; otherwise it throws, naming
 * the first absent id.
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

public final class CallTestFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnClear;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView menuCallProSp;

  @NonNull
  public final TextView menuCallSpeedSp;

  @NonNull
  public final TextView menuProTv;

  @NonNull
  public final LinearLayout menuSpLl;

  @NonNull
  public final TextView menuSpeedTv;

  @NonNull
  public final TextView tvTip;

  /**
   * Reachable only from bind, so every stored view is known to be non-null.
   */
  private CallTestFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnCall,
      @NonNull Button btnClear, @NonNull EditText etInput, @NonNull TextView menuCallProSp,
      @NonNull TextView menuCallSpeedSp, @NonNull TextView menuProTv,
      @NonNull LinearLayout menuSpLl, @NonNull TextView menuSpeedTv, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnClear = btnClear;
    this.etInput = etInput;
    this.menuCallProSp = menuCallProSp;
    this.menuCallSpeedSp = menuCallSpeedSp;
    this.menuProTv = menuProTv;
    this.menuSpLl = menuSpLl;
    this.menuSpeedTv = menuSpeedTv;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallTestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container LayoutParams; callers add getRoot to a parent
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallTestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root; a given parent still shapes
    // the root's LayoutParams. When attachToParent is true the view is added by hand, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.call_test_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallTestFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every check writes id first, so breaking out leaves id on the failing lookup. With et_input
    // absent, btn_call and btn_clear are found, the third check breaks, and the exception names
    // et_input.
    missingId: {
      id = R.id.btn_call;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      Button btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.menu_call_pro_sp;
      TextView menuCallProSp = ViewBindings.findChildViewById(rootView, id);
      if (menuCallProSp == null) {
        break missingId;
      }

      id = R.id.menu_call_speed_sp;
      TextView menuCallSpeedSp = ViewBindings.findChildViewById(rootView, id);
      if (menuCallSpeedSp == null) {
        break missingId;
      }

      id = R.id.menu_pro_tv;
      TextView menuProTv = ViewBindings.findChildViewById(rootView, id);
      if (menuProTv == null) {
        break missingId;
      }

      id = R.id.menu_sp_ll;
      // findChildViewById is generic, so if the view with this id is not a LinearLayout, the
      // assignment throws ClassCastException rather than yielding null.
      LinearLayout menuSpLl = ViewBindings.findChildViewById(rootView, id);
      if (menuSpLl == null) {
        break missingId;
      }

      id = R.id.menu_speed_tv;
      TextView menuSpeedTv = ViewBindings.findChildViewById(rootView, id);
      if (menuSpeedTv == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CallTestFragmentBinding((LinearLayout) rootView, btnCall, btnClear, etInput,
          menuCallProSp, menuCallSpeedSp, menuProTv, menuSpLl, menuSpeedTv, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
