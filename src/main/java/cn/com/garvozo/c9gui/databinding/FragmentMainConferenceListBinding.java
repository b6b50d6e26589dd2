/*
 * Wraps the fragment_main_conference_list layout as a typed holder of its root ConstraintLayout, a
 * TextView, a RecyclerView and a search field. The inflate overloads inflate the layout and call
 * bind. bind looks up the three children by id and throws naming the first one missing, so a built
 * instance has all three.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * 会议列表页布局绑定类，对应 fragment_main_conference_list.xml。
 */
public final class FragmentMainConferenceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // 空列表提示文本
  @NonNull
  public final TextView emptyListNotice;

  // 会议列表
  @NonNull
  public final RecyclerView list;

  // 搜索输入框
  @NonNull
  public final AppCompatEditText search;

  /**
   * Private; only bind calls it, after all three lookups have returned non-null views.
   */
  private FragmentMainConferenceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyListNotice, @NonNull RecyclerView list,
      @NonNull AppCompatEditText search) {
    this.rootView = rootView;
    this.emptyListNotice = emptyListNotice;
    this.list = list;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainConferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainConferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned and bound. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_main_conference_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainConferenceListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. The views
    // are checked in the order emptyListNotice, list, search.
    missingId: {
      id = R.id.empty_list_notice;
      TextView emptyListNotice = ViewBindings.findChildViewById(rootView, id);
      if (emptyListNotice == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups, so a root of another type fails
      // here with ClassCastException.
      return new FragmentMainConferenceListBinding((ConstraintLayout) rootView, emptyListNotice,
          list, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
