/*
 * Gives typed access to the views of the fragment_call layout. The inflate overloads build the
 * view tree and hand it to bind, which looks up six children by id in a fixed order and throws on
 * the first one that is absent. Only a complete set reaches the private constructor, so every
 * public field is non-null once an instance exists. The instance holds only references and keeps
 * no other state.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScaleLayoutLayout btnCall;

  @NonNull
  public final ScaleLayoutLayout btnJoin;

  @NonNull
  public final LinearLayout llShowMore;

  @NonNull
  public final EditText menuCallEd;

  @NonNull
  public final RecyclerView menuCallRv;

  @NonNull
  public final TextView tvMoreRecords;

  private FragmentCallBinding(@NonNull LinearLayout rootView, @NonNull ScaleLayoutLayout btnCall,
      @NonNull ScaleLayoutLayout btnJoin, @NonNull LinearLayout llShowMore,
      @NonNull EditText menuCallEd, @NonNull RecyclerView menuCallRv,
      @NonNull TextView tvMoreRecords) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnJoin = btnJoin;
    this.llShowMore = llShowMore;
    this.menuCallEd = menuCallEd;
    this.menuCallRv = menuCallRv;
    this.tvMoreRecords = tvMoreRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from its layout_ attributes until the
    // caller adds it somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the layout root as the value passed to
    // bind; inflating attached would return the parent instead. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_call;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but an unrelated class throws ClassCastException instead of taking the
      // missing-view path.
      ScaleLayoutLayout btnCall = rootView.findViewById(id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_join;
      ScaleLayoutLayout btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.ll_show_more;
      LinearLayout llShowMore = rootView.findViewById(id);
      if (llShowMore == null) {
        break missingId;
      }

      id = R.id.menu_call_ed;
      EditText menuCallEd = rootView.findViewById(id);
      if (menuCallEd == null) {
        break missingId;
      }

      id = R.id.menu_call_rv;
      RecyclerView menuCallRv = rootView.findViewById(id);
      if (menuCallRv == null) {
        break missingId;
      }

      id = R.id.tv_more_records;
      TextView tvMoreRecords = rootView.findViewById(id);
      if (tvMoreRecords == null) {
        break missingId;
      }

      return new FragmentCallBinding((LinearLayout) rootView, btnCall, btnJoin, llShowMore,
          menuCallEd, menuCallRv, tvMoreRecords);
    }
    // getResourceName gives the package:id/entry form, so a missing tv_more_records ends the
    // message with id/tv_more_records.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
