/*
 * Wraps the fragment_main_call layout as a typed holder of its root ConstraintLayout and four
 * child views. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up each required child by id and throws if one is absent, so an instance exists only when all
 * four were found.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * 拨号页布局绑定类，对应 fragment_main_call.xml。
 *
 * 主要 View：
 * - call：拨号按钮
 * - callHistoryList：通话记录列表
 * - loadMore：加载更多
 * - search：搜索输入
 */
public final class FragmentMainCallBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a root of another
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton call;

  // 通话记录列表
  @NonNull
  public final RecyclerView callHistoryList;

  // 加载更多入口
  @NonNull
  public final TextView loadMore;

  // 搜索输入框
  @NonNull
  public final AppCompatEditText search;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private FragmentMainCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton call, @NonNull RecyclerView callHistoryList,
      @NonNull TextView loadMore, @NonNull AppCompatEditText search) {
    this.rootView = rootView;
    this.call = call;
    this.callHistoryList = callHistoryList;
    this.loadMore = loadMore;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCallBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the first id that was not
    // found, in the order below.
    missingId: {
      id = R.id.call;
      AppCompatImageButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_history_list;
      RecyclerView callHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryList == null) {
        break missingId;
      }

      id = R.id.load_more;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      return new FragmentMainCallBinding((ConstraintLayout) rootView, call, callHistoryList,
          loadMore, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
