/*
 * Binds the DTMF set layout, a FrameLayout root holding ten digit buttons, the jing and xing
 * buttons and an EditText. inflate turns the layout resource into views and hands the root to
 * bind. bind resolves each child by id in a fixed order and keeps the results in final fields, so
 * callers reach them without repeated findViewById. The root is exposed twice, through getRoot()
 * and as fragmentDtmf. A missing child makes bind throw a NullPointerException naming the first id
 * it did not find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

public final class FragmentDtmfSetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root instead of looking it up.
   */
  @NonNull
  public final FrameLayout fragmentDtmf;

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

  /**
   * The only child that bind looks up as an EditText rather than a Button.
   */
  @NonNull
  public final EditText keyNumberInputEd;

  @NonNull
  public final Button keyNumberJing;

  @NonNull
  public final Button keyNumberXing;

  private FragmentDtmfSetBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentDtmf, @NonNull Button keyNumber0, @NonNull Button keyNumber1,
      @NonNull Button keyNumber2, @NonNull Button keyNumber3, @NonNull Button keyNumber4,
      @NonNull Button keyNumber5, @NonNull Button keyNumber6, @NonNull Button keyNumber7,
      @NonNull Button keyNumber8, @NonNull Button keyNumber9, @NonNull EditText keyNumberInputEd,
      @NonNull Button keyNumberJing, @NonNull Button keyNumberXing) {
    this.rootView = rootView;
    this.fragmentDtmf = fragmentDtmf;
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
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDtmfSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view that gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDtmfSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the inflated root rather than parent;
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_dtmf_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDtmfSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this block with id still set to the view it wanted, so id
    // must be assigned before each findViewById.
    missingId: {
      // Casting before any lookup means a root that is not a FrameLayout throws ClassCastException
      // before any id is checked.
      FrameLayout fragmentDtmf = (FrameLayout) rootView;

      id = R.id.key_number_0;
      Button keyNumber0 = rootView.findViewById(id);
      if (keyNumber0 == null) {
        break missingId;
      }

      id = R.id.key_number_1;
      Button keyNumber1 = rootView.findViewById(id);
      if (keyNumber1 == null) {
        break missingId;
      }

      id = R.id.key_number_2;
      Button keyNumber2 = rootView.findViewById(id);
      if (keyNumber2 == null) {
        break missingId;
      }

      id = R.id.key_number_3;
      Button keyNumber3 = rootView.findViewById(id);
      if (keyNumber3 == null) {
        break missingId;
      }

      id = R.id.key_number_4;
      Button keyNumber4 = rootView.findViewById(id);
      if (keyNumber4 == null) {
        break missingId;
      }

      id = R.id.key_number_5;
      Button keyNumber5 = rootView.findViewById(id);
      if (keyNumber5 == null) {
        break missingId;
      }

      id = R.id.key_number_6;
      Button keyNumber6 = rootView.findViewById(id);
      if (keyNumber6 == null) {
        break missingId;
      }

      id = R.id.key_number_7;
      Button keyNumber7 = rootView.findViewById(id);
      if (keyNumber7 == null) {
        break missingId;
      }

      id = R.id.key_number_8;
      Button keyNumber8 = rootView.findViewById(id);
      if (keyNumber8 == null) {
        break missingId;
      }

      id = R.id.key_number_9;
      Button keyNumber9 = rootView.findViewById(id);
      if (keyNumber9 == null) {
        break missingId;
      }

      // Example: if only the EditText is missing, the ten digit lookups succeed, id is set to
      // R.id.key_number_input_ed, and the break skips the jing and xing lookups.
      id = R.id.key_number_input_ed;
      EditText keyNumberInputEd = rootView.findViewById(id);
      if (keyNumberInputEd == null) {
        break missingId;
      }

      id = R.id.key_number_jing;
      Button keyNumberJing = rootView.findViewById(id);
      if (keyNumberJing == null) {
        break missingId;
      }

      id = R.id.key_number_xing;
      Button keyNumberXing = rootView.findViewById(id);
      if (keyNumberXing == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups returned non-null views.
      return new FragmentDtmfSetBinding((FrameLayout) rootView, fragmentDtmf, keyNumber0,
          keyNumber1, keyNumber2, keyNumber3, keyNumber4, keyNumber5, keyNumber6, keyNumber7,
          keyNumber8, keyNumber9, keyNumberInputEd, keyNumberJing, keyNumberXing);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
