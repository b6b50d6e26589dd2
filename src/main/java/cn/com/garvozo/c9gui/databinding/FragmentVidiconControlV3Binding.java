/*
 * Binds the fragment_vidicon_control_v3 layout to 34 typed view fields, one per required child id,
 * plus its LinearLayout root. Either inflate overload builds the view tree and passes its root to
 * bind. bind calls findViewById for each id in a fixed order and, only when all 34 are found,
 * hands them to the private constructor. The first null lookup ends the sequence, and bind throws
 * a NullPointerException carrying that id's resource name, so a returned binding never holds a
 * null field.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentVidiconControlV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button controlVidiconActivate;

  @NonNull
  public final CheckBox controlVidiconActivate1;

  @NonNull
  public final CheckBox controlVidiconActivate2;

  @NonNull
  public final CheckBox controlVidiconActivate3;

  @NonNull
  public final CheckBox controlVidiconActivate4;

  @NonNull
  public final CheckBox controlVidiconActivate5;

  @NonNull
  public final CheckBox controlVidiconActivate6;

  @NonNull
  public final CheckBox controlVidiconActivate7;

  @NonNull
  public final CheckBox controlVidiconActivate8;

  @NonNull
  public final CheckBox controlVidiconActivate9;

  @NonNull
  public final LinearLayout controlVidiconActivateLl;

  /**
   * add, cut, down, left, right and up are the six ImageButton fields; up is looked up apart from
   * the other five because lookups follow the alphabetical order of the ids.
   */
  @NonNull
  public final ImageButton controlVidiconAdd;

  @NonNull
  public final ImageButton controlVidiconCut;

  @NonNull
  public final ImageButton controlVidiconDown;

  @NonNull
  public final ImageButton controlVidiconLeft;

  @NonNull
  public final ImageButton controlVidiconRight;

  /**
   * The set check boxes, like the activate ones, are nine separate fields and not an array, so
   * code that walks either row must name all nine.
   */
  @NonNull
  public final CheckBox controlVidiconSet1;

  @NonNull
  public final CheckBox controlVidiconSet2;

  @NonNull
  public final CheckBox controlVidiconSet3;

  @NonNull
  public final CheckBox controlVidiconSet4;

  @NonNull
  public final CheckBox controlVidiconSet5;

  @NonNull
  public final CheckBox controlVidiconSet6;

  @NonNull
  public final CheckBox controlVidiconSet7;

  @NonNull
  public final CheckBox controlVidiconSet8;

  @NonNull
  public final CheckBox controlVidiconSet9;

  /**
   * Looked up right after set9, so the message names control_vidicon_set_ll only when all nine set
   * check boxes were already found.
   */
  @NonNull
  public final LinearLayout controlVidiconSetLl;

  @NonNull
  public final ImageButton controlVidiconUp;

  @NonNull
  public final Button controlVidiconYset;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView showTip;

  /**
   * Both spn fields are typed Button, so the views under spn_control and spn_control_com must be a
   * Button or a subclass, or bind fails at the inferred cast.
   */
  @NonNull
  public final Button spnControl;

  @NonNull
  public final Button spnControlCom;

  /**
   * The two TextView fields are looked up last; vidicon_focus is reported missing only when all 32
   * ids before it were found.
   */
  @NonNull
  public final TextView vidiconFocus;

  @NonNull
  public final TextView vidiconPos;

  /**
   * Private, so bind is the only caller; each argument goes unchanged into the final field of the
   * same name, and none can be null because bind checks every lookup first.
   */
  private FragmentVidiconControlV3Binding(@NonNull LinearLayout rootView,
      @NonNull Button controlVidiconActivate, @NonNull CheckBox controlVidiconActivate1,
      @NonNull CheckBox controlVidiconActivate2, @NonNull CheckBox controlVidiconActivate3,
      @NonNull CheckBox controlVidiconActivate4, @NonNull CheckBox controlVidiconActivate5,
      @NonNull CheckBox controlVidiconActivate6, @NonNull CheckBox controlVidiconActivate7,
      @NonNull CheckBox controlVidiconActivate8, @NonNull CheckBox controlVidiconActivate9,
      @NonNull LinearLayout controlVidiconActivateLl, @NonNull ImageButton controlVidiconAdd,
      @NonNull ImageButton controlVidiconCut, @NonNull ImageButton controlVidiconDown,
      @NonNull ImageButton controlVidiconLeft, @NonNull ImageButton controlVidiconRight,
      @NonNull CheckBox controlVidiconSet1, @NonNull CheckBox controlVidiconSet2,
      @NonNull CheckBox controlVidiconSet3, @NonNull CheckBox controlVidiconSet4,
      @NonNull CheckBox controlVidiconSet5, @NonNull CheckBox controlVidiconSet6,
      @NonNull CheckBox controlVidiconSet7, @NonNull CheckBox controlVidiconSet8,
      @NonNull CheckBox controlVidiconSet9, @NonNull LinearLayout controlVidiconSetLl,
      @NonNull ImageButton controlVidiconUp, @NonNull Button controlVidiconYset,
      @NonNull ImageView ivCenter, @NonNull TextView showTip, @NonNull Button spnControl,
      @NonNull Button spnControlCom, @NonNull TextView vidiconFocus, @NonNull TextView vidiconPos) {
    this.rootView = rootView;
    this.controlVidiconActivate = controlVidiconActivate;
    this.controlVidiconActivate1 = controlVidiconActivate1;
    this.controlVidiconActivate2 = controlVidiconActivate2;
    this.controlVidiconActivate3 = controlVidiconActivate3;
    this.controlVidiconActivate4 = controlVidiconActivate4;
    this.controlVidiconActivate5 = controlVidiconActivate5;
    this.controlVidiconActivate6 = controlVidiconActivate6;
    this.controlVidiconActivate7 = controlVidiconActivate7;
    this.controlVidiconActivate8 = controlVidiconActivate8;
    this.controlVidiconActivate9 = controlVidiconActivate9;
    this.controlVidiconActivateLl = controlVidiconActivateLl;
    this.controlVidiconAdd = controlVidiconAdd;
    this.controlVidiconCut = controlVidiconCut;
    this.controlVidiconDown = controlVidiconDown;
    this.controlVidiconLeft = controlVidiconLeft;
    this.controlVidiconRight = controlVidiconRight;
    this.controlVidiconSet1 = controlVidiconSet1;
    this.controlVidiconSet2 = controlVidiconSet2;
    this.controlVidiconSet3 = controlVidiconSet3;
    this.controlVidiconSet4 = controlVidiconSet4;
    this.controlVidiconSet5 = controlVidiconSet5;
    this.controlVidiconSet6 = controlVidiconSet6;
    this.controlVidiconSet7 = controlVidiconSet7;
    this.controlVidiconSet8 = controlVidiconSet8;
    this.controlVidiconSet9 = controlVidiconSet9;
    this.controlVidiconSetLl = controlVidiconSetLl;
    this.controlVidiconUp = controlVidiconUp;
    this.controlVidiconYset = controlVidiconYset;
    this.ivCenter = ivCenter;
    this.showTip = showTip;
    this.spnControl = spnControl;
    this.spnControlCom = spnControlCom;
    this.vidiconFocus = vidiconFocus;
    this.vidiconPos = vidiconPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; when inflate ran with attachToParent true it already has a
    // parent, and adding it to another ViewGroup throws IllegalStateException.
    return rootView;
  }

  @NonNull
  public static FragmentVidiconControlV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes, so the root gets layout
    // params only when some container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVidiconControlV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params; addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vidicon_control_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing id the root is already inside parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentVidiconControlV3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The 34 lookups follow the alphabetical order of the id names, for example
      // control_vidicon_set_ll before control_vidicon_up and iv_center before show_tip; this order
      // decides which id the exception names when several are absent.
      id = R.id.control_vidicon_activate;
      // findViewById checks rootView and its descendants, and its generic result is cast to Button
      // by the assignment, so a view of another class under this id fails with ClassCastException
      // rather than the missing-view exception.
      Button controlVidiconActivate = rootView.findViewById(id);
      if (controlVidiconActivate == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate1;
      CheckBox controlVidiconActivate1 = rootView.findViewById(id);
      if (controlVidiconActivate1 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate2;
      CheckBox controlVidiconActivate2 = rootView.findViewById(id);
      if (controlVidiconActivate2 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate3;
      CheckBox controlVidiconActivate3 = rootView.findViewById(id);
      if (controlVidiconActivate3 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate4;
      CheckBox controlVidiconActivate4 = rootView.findViewById(id);
      if (controlVidiconActivate4 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate5;
      CheckBox controlVidiconActivate5 = rootView.findViewById(id);
      if (controlVidiconActivate5 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate6;
      CheckBox controlVidiconActivate6 = rootView.findViewById(id);
      if (controlVidiconActivate6 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate7;
      CheckBox controlVidiconActivate7 = rootView.findViewById(id);
      if (controlVidiconActivate7 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate8;
      CheckBox controlVidiconActivate8 = rootView.findViewById(id);
      if (controlVidiconActivate8 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate9;
      CheckBox controlVidiconActivate9 = rootView.findViewById(id);
      if (controlVidiconActivate9 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_activate_ll;
      LinearLayout controlVidiconActivateLl = rootView.findViewById(id);
      if (controlVidiconActivateLl == null) {
        break missingId;
      }

      id = R.id.control_vidicon_add;
      ImageButton controlVidiconAdd = rootView.findViewById(id);
      if (controlVidiconAdd == null) {
        break missingId;
      }

      id = R.id.control_vidicon_cut;
      ImageButton controlVidiconCut = rootView.findViewById(id);
      if (controlVidiconCut == null) {
        break missingId;
      }

      id = R.id.control_vidicon_down;
      ImageButton controlVidiconDown = rootView.findViewById(id);
      if (controlVidiconDown == null) {
        break missingId;
      }

      id = R.id.control_vidicon_left;
      ImageButton controlVidiconLeft = rootView.findViewById(id);
      if (controlVidiconLeft == null) {
        break missingId;
      }

      id = R.id.control_vidicon_right;
      ImageButton controlVidiconRight = rootView.findViewById(id);
      if (controlVidiconRight == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set1;
      CheckBox controlVidiconSet1 = rootView.findViewById(id);
      if (controlVidiconSet1 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set2;
      CheckBox controlVidiconSet2 = rootView.findViewById(id);
      if (controlVidiconSet2 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set3;
      CheckBox controlVidiconSet3 = rootView.findViewById(id);
      if (controlVidiconSet3 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set4;
      CheckBox controlVidiconSet4 = rootView.findViewById(id);
      if (controlVidiconSet4 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set5;
      CheckBox controlVidiconSet5 = rootView.findViewById(id);
      if (controlVidiconSet5 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set6;
      CheckBox controlVidiconSet6 = rootView.findViewById(id);
      if (controlVidiconSet6 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set7;
      CheckBox controlVidiconSet7 = rootView.findViewById(id);
      if (controlVidiconSet7 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set8;
      CheckBox controlVidiconSet8 = rootView.findViewById(id);
      if (controlVidiconSet8 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set9;
      CheckBox controlVidiconSet9 = rootView.findViewById(id);
      if (controlVidiconSet9 == null) {
        break missingId;
      }

      id = R.id.control_vidicon_set_ll;
      LinearLayout controlVidiconSetLl = rootView.findViewById(id);
      if (controlVidiconSetLl == null) {
        break missingId;
      }

      id = R.id.control_vidicon_up;
      ImageButton controlVidiconUp = rootView.findViewById(id);
      if (controlVidiconUp == null) {
        break missingId;
      }

      id = R.id.control_vidicon_yset;
      Button controlVidiconYset = rootView.findViewById(id);
      if (controlVidiconYset == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = rootView.findViewById(id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.show_tip;
      TextView showTip = rootView.findViewById(id);
      if (showTip == null) {
        break missingId;
      }

      id = R.id.spn_control;
      Button spnControl = rootView.findViewById(id);
      if (spnControl == null) {
        break missingId;
      }

      id = R.id.spn_control_com;
      Button spnControlCom = rootView.findViewById(id);
      if (spnControlCom == null) {
        break missingId;
      }

      id = R.id.vidicon_focus;
      TextView vidiconFocus = rootView.findViewById(id);
      if (vidiconFocus == null) {
        break missingId;
      }

      id = R.id.vidicon_pos;
      TextView vidiconPos = rootView.findViewById(id);
      if (vidiconPos == null) {
        break missingId;
      }

      // Reached only after all 34 lookups succeed. Arguments must keep the constructor's parameter
      // order; since long runs share a type, such as the nine activate and nine set CheckBox
      // values, swapping two still compiles and binds each field to the other's view.
      return new FragmentVidiconControlV3Binding((LinearLayout) rootView, controlVidiconActivate,
          controlVidiconActivate1, controlVidiconActivate2, controlVidiconActivate3,
          controlVidiconActivate4, controlVidiconActivate5, controlVidiconActivate6,
          controlVidiconActivate7, controlVidiconActivate8, controlVidiconActivate9,
          controlVidiconActivateLl, controlVidiconAdd, controlVidiconCut, controlVidiconDown,
          controlVidiconLeft, controlVidiconRight, controlVidiconSet1, controlVidiconSet2,
          controlVidiconSet3, controlVidiconSet4, controlVidiconSet5, controlVidiconSet6,
          controlVidiconSet7, controlVidiconSet8, controlVidiconSet9, controlVidiconSetLl,
          controlVidiconUp, controlVidiconYset, ivCenter, showTip, spnControl, spnControlCom,
          vidiconFocus, vidiconPos);
    }
    // If control_vidicon_set5 and vidicon_pos were both absent, id still holds the value of
    // control_vidicon_set5 because the sequence stopped there, and the message ends in
    // id/control_vidicon_set5.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares nothing and a caller learns of a missing
    // view only at run time, as this exception rather than a resource error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
