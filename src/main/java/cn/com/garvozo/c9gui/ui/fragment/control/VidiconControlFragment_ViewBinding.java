package cn.com.garvozo.c9gui.ui.fragment.control;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class VidiconControlFragment_ViewBinding implements Unbinder {
  private VidiconControlFragment target;

  private View controlVidiconUpView;

  private View controlVidiconDownView;

  private View controlVidiconLeftView;

  private View controlVidiconRightView;

  private View controlVidiconAddView;

  private View controlVidiconCutView;

  private View controlVidiconSet1View;

  private View controlVidiconSet2View;

  private View controlVidiconSet3View;

  private View controlVidiconSet4View;

  private View controlVidiconSet5View;

  private View controlVidiconSet6View;

  private View controlVidiconSet7View;

  private View controlVidiconSet8View;

  private View controlVidiconSet9View;

  private View controlVidiconActivate1View;

  private View controlVidiconActivate2View;

  private View controlVidiconActivate3View;

  private View controlVidiconActivate4View;

  private View controlVidiconActivate5View;

  private View controlVidiconActivate6View;

  private View controlVidiconActivate7View;

  private View controlVidiconActivate8View;

  private View controlVidiconActivate9View;

  private View controlVidiconActivateView;

  private View controlVidiconYsetView;

  public VidiconControlFragment_ViewBinding(final VidiconControlFragment target, View source) {
    this.target = target;

    View view;
    target.control_vidicon_activate_ll = Utils.findRequiredViewAsType(source, R.id.control_vidicon_activate_ll, "field 'control_vidicon_activate_ll'", LinearLayout.class);
    target.control_vidicon_set_ll = Utils.findRequiredViewAsType(source, R.id.control_vidicon_set_ll, "field 'control_vidicon_set_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.control_vidicon_up, "field 'btn_up' and method 'OnClick'");
    target.btn_up = view;
    controlVidiconUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_down, "field 'btn_down' and method 'OnClick'");
    target.btn_down = view;
    controlVidiconDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_left, "field 'btn_left' and method 'OnClick'");
    target.btn_left = view;
    controlVidiconLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_right, "field 'btn_right' and method 'OnClick'");
    target.btn_right = view;
    controlVidiconRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_add, "field 'btn_zoom_add' and method 'OnClick'");
    target.btn_zoom_add = view;
    controlVidiconAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_cut, "field 'btn_zoom_cut' and method 'OnClick'");
    target.btn_zoom_cut = view;
    controlVidiconCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set1, "field 'btn_set1' and method 'OnClick'");
    target.btn_set1 = Utils.castView(view, R.id.control_vidicon_set1, "field 'btn_set1'", CheckBox.class);
    controlVidiconSet1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set2, "field 'btn_set2' and method 'OnClick'");
    target.btn_set2 = Utils.castView(view, R.id.control_vidicon_set2, "field 'btn_set2'", CheckBox.class);
    controlVidiconSet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set3, "field 'btn_set3' and method 'OnClick'");
    target.btn_set3 = Utils.castView(view, R.id.control_vidicon_set3, "field 'btn_set3'", CheckBox.class);
    controlVidiconSet3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set4, "field 'btn_set4' and method 'OnClick'");
    target.btn_set4 = Utils.castView(view, R.id.control_vidicon_set4, "field 'btn_set4'", CheckBox.class);
    controlVidiconSet4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set5, "field 'btn_set5' and method 'OnClick'");
    target.btn_set5 = Utils.castView(view, R.id.control_vidicon_set5, "field 'btn_set5'", CheckBox.class);
    controlVidiconSet5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set6, "field 'btn_set6' and method 'OnClick'");
    target.btn_set6 = Utils.castView(view, R.id.control_vidicon_set6, "field 'btn_set6'", CheckBox.class);
    controlVidiconSet6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set7, "field 'btn_set7' and method 'OnClick'");
    target.btn_set7 = Utils.castView(view, R.id.control_vidicon_set7, "field 'btn_set7'", CheckBox.class);
    controlVidiconSet7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set8, "field 'btn_set8' and method 'OnClick'");
    target.btn_set8 = Utils.castView(view, R.id.control_vidicon_set8, "field 'btn_set8'", CheckBox.class);
    controlVidiconSet8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_set9, "field 'btn_set9' and method 'OnClick'");
    target.btn_set9 = Utils.castView(view, R.id.control_vidicon_set9, "field 'btn_set9'", CheckBox.class);
    controlVidiconSet9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate1, "field 'btn_act1' and method 'OnClick'");
    target.btn_act1 = Utils.castView(view, R.id.control_vidicon_activate1, "field 'btn_act1'", CheckBox.class);
    controlVidiconActivate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate2, "field 'btn_act2' and method 'OnClick'");
    target.btn_act2 = Utils.castView(view, R.id.control_vidicon_activate2, "field 'btn_act2'", CheckBox.class);
    controlVidiconActivate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate3, "field 'btn_act3' and method 'OnClick'");
    target.btn_act3 = Utils.castView(view, R.id.control_vidicon_activate3, "field 'btn_act3'", CheckBox.class);
    controlVidiconActivate3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate4, "field 'btn_act4' and method 'OnClick'");
    target.btn_act4 = Utils.castView(view, R.id.control_vidicon_activate4, "field 'btn_act4'", CheckBox.class);
    controlVidiconActivate4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate5, "field 'btn_act5' and method 'OnClick'");
    target.btn_act5 = Utils.castView(view, R.id.control_vidicon_activate5, "field 'btn_act5'", CheckBox.class);
    controlVidiconActivate5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate6, "field 'btn_act6' and method 'OnClick'");
    target.btn_act6 = Utils.castView(view, R.id.control_vidicon_activate6, "field 'btn_act6'", CheckBox.class);
    controlVidiconActivate6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate7, "field 'btn_act7' and method 'OnClick'");
    target.btn_act7 = Utils.castView(view, R.id.control_vidicon_activate7, "field 'btn_act7'", CheckBox.class);
    controlVidiconActivate7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate8, "field 'btn_act8' and method 'OnClick'");
    target.btn_act8 = Utils.castView(view, R.id.control_vidicon_activate8, "field 'btn_act8'", CheckBox.class);
    controlVidiconActivate8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate9, "field 'btn_act9' and method 'OnClick'");
    target.btn_act9 = Utils.castView(view, R.id.control_vidicon_activate9, "field 'btn_act9'", CheckBox.class);
    controlVidiconActivate9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_activate, "field 'btnActivate' and method 'OnFocusChangeListener'");
    target.btnActivate = Utils.castView(view, R.id.control_vidicon_activate, "field 'btnActivate'", Button.class);
    controlVidiconActivateView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChangeListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.control_vidicon_yset, "field 'btnSet' and method 'OnFocusChangeListener'");
    target.btnSet = Utils.castView(view, R.id.control_vidicon_yset, "field 'btnSet'", Button.class);
    controlVidiconYsetView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.OnFocusChangeListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VidiconControlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.control_vidicon_activate_ll = null;
    target.control_vidicon_set_ll = null;
    target.btn_up = null;
    target.btn_down = null;
    target.btn_left = null;
    target.btn_right = null;
    target.btn_zoom_add = null;
    target.btn_zoom_cut = null;
    target.btn_set1 = null;
    target.btn_set2 = null;
    target.btn_set3 = null;
    target.btn_set4 = null;
    target.btn_set5 = null;
    target.btn_set6 = null;
    target.btn_set7 = null;
    target.btn_set8 = null;
    target.btn_set9 = null;
    target.btn_act1 = null;
    target.btn_act2 = null;
    target.btn_act3 = null;
    target.btn_act4 = null;
    target.btn_act5 = null;
    target.btn_act6 = null;
    target.btn_act7 = null;
    target.btn_act8 = null;
    target.btn_act9 = null;
    target.btnActivate = null;
    target.btnSet = null;

    controlVidiconUpView.setOnClickListener(null);
    controlVidiconUpView = null;
    controlVidiconDownView.setOnClickListener(null);
    controlVidiconDownView = null;
    controlVidiconLeftView.setOnClickListener(null);
    controlVidiconLeftView = null;
    controlVidiconRightView.setOnClickListener(null);
    controlVidiconRightView = null;
    controlVidiconAddView.setOnClickListener(null);
    controlVidiconAddView = null;
    controlVidiconCutView.setOnClickListener(null);
    controlVidiconCutView = null;
    controlVidiconSet1View.setOnClickListener(null);
    controlVidiconSet1View = null;
    controlVidiconSet2View.setOnClickListener(null);
    controlVidiconSet2View = null;
    controlVidiconSet3View.setOnClickListener(null);
    controlVidiconSet3View = null;
    controlVidiconSet4View.setOnClickListener(null);
    controlVidiconSet4View = null;
    controlVidiconSet5View.setOnClickListener(null);
    controlVidiconSet5View = null;
    controlVidiconSet6View.setOnClickListener(null);
    controlVidiconSet6View = null;
    controlVidiconSet7View.setOnClickListener(null);
    controlVidiconSet7View = null;
    controlVidiconSet8View.setOnClickListener(null);
    controlVidiconSet8View = null;
    controlVidiconSet9View.setOnClickListener(null);
    controlVidiconSet9View = null;
    controlVidiconActivate1View.setOnClickListener(null);
    controlVidiconActivate1View = null;
    controlVidiconActivate2View.setOnClickListener(null);
    controlVidiconActivate2View = null;
    controlVidiconActivate3View.setOnClickListener(null);
    controlVidiconActivate3View = null;
    controlVidiconActivate4View.setOnClickListener(null);
    controlVidiconActivate4View = null;
    controlVidiconActivate5View.setOnClickListener(null);
    controlVidiconActivate5View = null;
    controlVidiconActivate6View.setOnClickListener(null);
    controlVidiconActivate6View = null;
    controlVidiconActivate7View.setOnClickListener(null);
    controlVidiconActivate7View = null;
    controlVidiconActivate8View.setOnClickListener(null);
    controlVidiconActivate8View = null;
    controlVidiconActivate9View.setOnClickListener(null);
    controlVidiconActivate9View = null;
    controlVidiconActivateView.setOnFocusChangeListener(null);
    controlVidiconActivateView = null;
    controlVidiconYsetView.setOnFocusChangeListener(null);
    controlVidiconYsetView = null;
  }
}
