/*
 * Binds the fragment_layout_control layout, rooted in a RelativeLayout, to typed fields: a
 * GridViewTV, a MainUpView, a RadioGroup, three RadioButtons, two LinearLayouts and four
 * TextViews. Callers inflate through either overload or pass their own root to bind. bind fetches
 * the twelve views in field order and then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;

import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

public final class FragmentLayoutControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The GridViewTV and MainUpView types come from the com.tv.tvframe library; bind fails with
   * ClassCastException if the views with these ids are of another type.
   */
  @NonNull
  public final GridViewTV gridView;

  @NonNull
  public final LinearLayout llConfControlLayout;

  @NonNull
  public final LinearLayout llRemoteView;

  @NonNull
  public final MainUpView mainUpView1;

  @NonNull
  public final RadioButton rbHdmi1;

  @NonNull
  public final RadioButton rbHdmi2;

  @NonNull
  public final RadioButton rbSdi;

  /**
   * Held separately from rbHdmi1, rbHdmi2 and rbSdi; this class sets no listener or checked state
   * on the group or on any of the buttons.
   */
  @NonNull
  public final RadioGroup rgLayoutSel;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvDemo;

  @NonNull
  public final TextView tvLocalScreen;

  @NonNull
  public final TextView tvRemoteScreen;

  private FragmentLayoutControlBinding(@NonNull RelativeLayout rootView,
      @NonNull GridViewTV gridView, @NonNull LinearLayout llConfControlLayout,
      @NonNull LinearLayout llRemoteView, @NonNull MainUpView mainUpView1,
      @NonNull RadioButton rbHdmi1, @NonNull RadioButton rbHdmi2, @NonNull RadioButton rbSdi,
      @NonNull RadioGroup rgLayoutSel, @NonNull TextView tvControl, @NonNull TextView tvDemo,
      @NonNull TextView tvLocalScreen, @NonNull TextView tvRemoteScreen) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.llConfControlLayout = llConfControlLayout;
    this.llRemoteView = llRemoteView;
    this.mainUpView1 = mainUpView1;
    this.rbHdmi1 = rbHdmi1;
    this.rbHdmi2 = rbHdmi2;
    this.rbSdi = rbSdi;
    this.rgLayoutSel = rgLayoutSel;
    this.tvControl = tvControl;
    this.tvDemo = tvDemo;
    this.tvLocalScreen = tvLocalScreen;
    this.tvRemoteScreen = tvRemoteScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root itself, so bind always gets the
   * RelativeLayout root rather than parent; a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_layout_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the first missing view.
    int id;
    missingId: {
      // The ids gridView and mainUpView1 are camel case while the rest use underscores, and
      // tv_Demo has a capital letter; ids are matched exactly as written, so these spellings must
      // agree with the layout.
      id = R.id.gridView;
      GridViewTV gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.ll_conf_control_layout;
      LinearLayout llConfControlLayout = rootView.findViewById(id);
      if (llConfControlLayout == null) {
        break missingId;
      }

      id = R.id.ll_remote_view;
      LinearLayout llRemoteView = rootView.findViewById(id);
      if (llRemoteView == null) {
        break missingId;
      }

      id = R.id.mainUpView1;
      MainUpView mainUpView1 = rootView.findViewById(id);
      if (mainUpView1 == null) {
        break missingId;
      }

      id = R.id.rb_hdmi1;
      RadioButton rbHdmi1 = rootView.findViewById(id);
      if (rbHdmi1 == null) {
        break missingId;
      }

      id = R.id.rb_hdmi2;
      RadioButton rbHdmi2 = rootView.findViewById(id);
      if (rbHdmi2 == null) {
        break missingId;
      }

      id = R.id.rb_sdi;
      RadioButton rbSdi = rootView.findViewById(id);
      if (rbSdi == null) {
        break missingId;
      }

      id = R.id.rg_layout_sel;
      RadioGroup rgLayoutSel = rootView.findViewById(id);
      if (rgLayoutSel == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView tvControl = rootView.findViewById(id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tv_Demo;
      TextView tvDemo = rootView.findViewById(id);
      if (tvDemo == null) {
        break missingId;
      }

      id = R.id.tv_local_screen;
      TextView tvLocalScreen = rootView.findViewById(id);
      if (tvLocalScreen == null) {
        break missingId;
      }

      id = R.id.tv_remote_screen;
      TextView tvRemoteScreen = rootView.findViewById(id);
      if (tvRemoteScreen == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all twelve lookups succeed, so a root of the
      // wrong type that also lacks a child reports the missing id rather than a
      // ClassCastException.
      return new FragmentLayoutControlBinding((RelativeLayout) rootView, gridView,
          llConfControlLayout, llRemoteView, mainUpView1, rbHdmi1, rbHdmi2, rbSdi, rgLayoutSel,
          tvControl, tvDemo, tvLocalScreen, tvRemoteScreen);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException, which then
    // propagates in place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
