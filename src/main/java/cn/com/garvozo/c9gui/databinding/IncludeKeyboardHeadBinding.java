/*
 * Binds the include_keyboard_head layout into one object of typed references: ten buttons
 * keyNumber0 to keyNumber9, two further buttons and an EditText. inflate turns the layout resource
 * into views and hands the root to bind. bind looks up every key by id and stops at the first
 * missing one with a NullPointerException that names it. The root must be a LinearLayout and is
 * stored twice, as rootView and as llKeyboardView, so both refer to one view.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * Instances exist only through bind, so each of the fourteen public fields is non-null.
 */
public final class IncludeKeyboardHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button keyNumber0;

  @NonNull
  public final Button keyNumber1;

  @NonNull
  public final Button keyNumber2;

  @NonNull
  public final Button keyNumber3;

  @NonNull
  public final Button keyNumber4;

  @NonNull
  public final Button keyNumber5;

  @NonNull
  public final Button keyNumber6;

  @NonNull
  public final Button keyNumber7;

  @NonNull
  public final Button keyNumber8;

  @NonNull
  public final Button keyNumber9;

  @NonNull
  public final EditText keyNumberInputEd;

  @NonNull
  public final Button keyNumberJing;

  @NonNull
  public final Button keyNumberXing;

  /**
   * Holds the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout llKeyboardView;

  /**
   * The parameter order must match the call at the end of bind. Thirteen of the fifteen parameters
   * are Buttons or LinearLayouts, so swapping two of them would still compile but would wire the
   * wrong key.
   */
  private IncludeKeyboardHeadBinding(@NonNull LinearLayout rootView, @NonNull Button keyNumber0,
      @NonNull Button keyNumber1, @NonNull Button keyNumber2, @NonNull Button keyNumber3,
      @NonNull Button keyNumber4, @NonNull Button keyNumber5, @NonNull Button keyNumber6,
      @NonNull Button keyNumber7, @NonNull Button keyNumber8, @NonNull Button keyNumber9,
      @NonNull EditText keyNumberInputEd, @NonNull Button keyNumberJing,
      @NonNull Button keyNumberXing, @NonNull LinearLayout llKeyboardView) {
    this.rootView = rootView;
    this.keyNumber0 = keyNumber0;
    this.keyNumber1 = keyNumber1;
    this.keyNumber2 = keyNumber2;
    this.keyNumber3 = keyNumber3;
    this.keyNumber4 = keyNumber4;
    this.keyNumber5 = keyNumber5;
    this.keyNumber6 = keyNumber6;
    this.keyNumber7 = keyNumber7;
    this.keyNumber8 = keyNumber8;
    this.keyNumber9 = keyNumber9;
    this.keyNumberInputEd = keyNumberInputEd;
    this.keyNumberJing = keyNumberJing;
    this.keyNumberXing = keyNumberXing;
    this.llKeyboardView = llKeyboardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params.
   */
  @NonNull
  public static IncludeKeyboardHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeKeyboardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so bind always receives the layout's own root; with
    // attachToRoot true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.include_keyboard_head, parent, false);
    // addView requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeKeyboardHeadBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run from key_number_0 through key_number_9, then the input field and the two
    // remaining buttons. A break skips the return and reaches the throw with id set to the failed
    // lookup. So if key_number_3 and key_number_xing are both absent, only key_number_3 is
    // reported.
    missingId: {
      id = R.id.key_number_0;
      Button keyNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber0 == null) {
        break missingId;
      }

      id = R.id.key_number_1;
      Button keyNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber1 == null) {
        break missingId;
      }

      id = R.id.key_number_2;
      Button keyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber2 == null) {
        break missingId;
      }

      id = R.id.key_number_3;
      Button keyNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber3 == null) {
        break missingId;
      }

      id = R.id.key_number_4;
      Button keyNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber4 == null) {
        break missingId;
      }

      id = R.id.key_number_5;
      Button keyNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber5 == null) {
        break missingId;
      }

      id = R.id.key_number_6;
      Button keyNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber6 == null) {
        break missingId;
      }

      id = R.id.key_number_7;
      Button keyNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber7 == null) {
        break missingId;
      }

      id = R.id.key_number_8;
      Button keyNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber8 == null) {
        break missingId;
      }

      id = R.id.key_number_9;
      Button keyNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (keyNumber9 == null) {
        break missingId;
      }

      id = R.id.key_number_input_ed;
      EditText keyNumberInputEd = ViewBindings.findChildViewById(rootView, id);
      if (keyNumberInputEd == null) {
        break missingId;
      }

      id = R.id.key_number_jing;
      Button keyNumberJing = ViewBindings.findChildViewById(rootView, id);
      if (keyNumberJing == null) {
        break missingId;
      }

      id = R.id.key_number_xing;
      Button keyNumberXing = ViewBindings.findChildViewById(rootView, id);
      if (keyNumberXing == null) {
        break missingId;
      }

      // Taken from the root after all the lookups, so the cast is the only way this step can fail.
      LinearLayout llKeyboardView = (LinearLayout) rootView;

      return new IncludeKeyboardHeadBinding((LinearLayout) rootView, keyNumber0, keyNumber1,
          keyNumber2, keyNumber3, keyNumber4, keyNumber5, keyNumber6, keyNumber7, keyNumber8,
          keyNumber9, keyNumberInputEd, keyNumberJing, keyNumberXing, llKeyboardView);
    }
    // The name has the package:id/entry form; for example, it ends in :id/key_number_jing when
    // that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
