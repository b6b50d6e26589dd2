/*
 * Binds TabCallListFragment's three view fields by id from the inflated layout, throwing in the
 * constructor if any is missing or of the wrong type. No click listeners are attached, so unbind
 * only nulls the fields; calling it twice throws IllegalStateException.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class TabCallListFragment_ViewBinding implements Unbinder {
  private TabCallListFragment target;

  public TabCallListFragment_ViewBinding(TabCallListFragment target, View source) {
    this.target = target;

    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_call_state, "field 'mRelativeLayout'", RelativeLayout.class);
    // tv_meet is taken as a plain View, so no type check is made.
    target.tv_meet = Utils.findRequiredView(source, R.id.tv_meet, "field 'tv_meet'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabCallListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayout = null;
    target.tv_meet = null;
    target.mRecyclerView = null;
  }
}
