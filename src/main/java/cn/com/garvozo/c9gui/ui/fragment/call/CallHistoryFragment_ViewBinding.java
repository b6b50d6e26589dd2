/*
 * Fills the fragment's mRecycler and empty fields by view id from a view hierarchy, and clears
 * them again on unbind. The findRequired lookups fail when an id is absent from the source view.
 */
package cn.com.garvozo.c9gui.ui.fragment.call;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.garvozo.c9gui.R;

public class CallHistoryFragment_ViewBinding implements Unbinder {
  private CallHistoryFragment target;

  public CallHistoryFragment_ViewBinding(CallHistoryFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.call_history_all_lv, "field 'mRecycler'", RecyclerView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
  }

  @Override
  public void unbind() {
    CallHistoryFragment target = this.target;
    // target is nulled after the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
    target.empty = null;
  }
}
