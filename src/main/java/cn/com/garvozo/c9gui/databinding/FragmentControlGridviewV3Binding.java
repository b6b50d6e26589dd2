/*
 * Binds the fragment_control_gridview_v3 layout: a LinearLayout root with a GridView, an
 * ImageButton, a RadioGroup and one RadioButton. The inflate overloads build the tree and hand it
 * to bind. bind resolves the four children by ID in field order and constructs the instance only
 * when each is present, so a half-filled binding never exists.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class FragmentControlGridviewV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvMain;

  @NonNull
  public final ImageButton ibtnHelp;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Only this RadioButton has a field of its own. It is found by its own ID, separately from
   * radioGroup, so nothing here checks that it sits inside that group.
   */
  @NonNull
  public final RadioButton rbHdmi2;

  private FragmentControlGridviewV3Binding(@NonNull LinearLayout rootView,
      @NonNull GridView gvMain, @NonNull ImageButton ibtnHelp, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbHdmi2) {
    this.rootView = rootView;
    this.gvMain = gvMain;
    this.ibtnHelp = ibtnHelp;
    this.radioGroup = radioGroup;
    this.rbHdmi2 = rbHdmi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControlGridviewV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControlGridviewV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added to parent below instead,
    // so the returned binding always wraps the layout root, never parent.
    View root = inflater.inflate(R.layout.fragment_control_gridview_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControlGridviewV3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.gv_main;
      GridView gvMain = (GridView) rootView.findViewById(id);
      if (gvMain == null) {
        break missingId;
      }

      id = R.id.ibtn_help;
      ImageButton ibtnHelp = (ImageButton) rootView.findViewById(id);
      if (ibtnHelp == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_hdmi2;
      // The cast requires the view with ID rb_hdmi2 to be a RadioButton. A different view type
      // under that ID throws a ClassCastException instead of reporting a missing ID.
      RadioButton rbHdmi2 = (RadioButton) rootView.findViewById(id);
      if (rbHdmi2 == null) {
        break missingId;
      }

      return new FragmentControlGridviewV3Binding((LinearLayout) rootView, gvMain, ibtnHelp,
          radioGroup, rbHdmi2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
