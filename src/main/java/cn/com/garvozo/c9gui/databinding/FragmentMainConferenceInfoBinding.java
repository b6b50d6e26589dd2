/*
 * Wraps the fragment_main_conference_info layout as a typed holder of its root ConstraintLayout
 * and fifteen child views. The children include buttons, text fields, layout containers, an icon
 * and a RecyclerView. The inflate overloads inflate the layout and call bind, which looks up each
 * child by id in a fixed order and throws naming the first id not found. Only bind reaches the
 * private constructor, so every field of a built instance is non-null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * 会议详情页布局绑定类，对应 fragment_main_conference_info.xml。
 *
 * 主要 View：
 * - back：返回按钮
 * - enterConference：进入会议
 * - list：列表
 */
public final class FragmentMainConferenceInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout only after every lookup
   * succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  // 返回按钮
  @NonNull
  public final Button back;

  // 创建人
  @NonNull
  public final TextView creator;

  /**
   * dataArea, rightArea and statusArea are LinearLayoutCompat, while titleArea is a plain
   * LinearLayout. bind assigns each lookup to the declared type, so the classes used in the layout
   * must match.
   */
  @NonNull
  public final LinearLayoutCompat dataArea;

  // 进入会议按钮
  @NonNull
  public final Button enterConference;

  // 会议 ID
  @NonNull
  public final TextView id;

  @NonNull
  public final RecyclerView list;

  // 会议名称
  @NonNull
  public final TextView name;

  // 密码
  @NonNull
  public final TextView password;

  @NonNull
  public final LinearLayoutCompat rightArea;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View splitLine;

  @NonNull
  public final LinearLayoutCompat statusArea;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  // 时间
  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout titleArea;

  /**
   * Private. Many parameters share TextView or LinearLayoutCompat, so a swapped argument in bind
   * would compile yet bind the wrong view.
   */
  private FragmentMainConferenceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button back, @NonNull TextView creator, @NonNull LinearLayoutCompat dataArea,
      @NonNull Button enterConference, @NonNull TextView id, @NonNull RecyclerView list,
      @NonNull TextView name, @NonNull TextView password,
      @NonNull LinearLayoutCompat rightArea, @NonNull View splitLine,
      @NonNull LinearLayoutCompat statusArea, @NonNull ImageView statusIcon,
      @NonNull TextView statusText, @NonNull TextView time, @NonNull LinearLayout titleArea) {
    this.rootView = rootView;
    this.back = back;
    this.creator = creator;
    this.dataArea = dataArea;
    this.enterConference = enterConference;
    this.id = id;
    this.list = list;
    this.name = name;
    this.password = password;
    this.rightArea = rightArea;
    this.splitLine = splitLine;
    this.statusArea = statusArea;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.time = time;
    this.titleArea = titleArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainConferenceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainConferenceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's root is returned rather than parent. parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_main_conference_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainConferenceInfoBinding bind(@NonNull View rootView) {
    // Holds the resource id of the current lookup, which is why the local for the id view is named
    // id_ below.
    int id;
    // Every lookup stores its id first, so a break leaves id set to the first view not found.
    missingId: {
      id = R.id.back;
      Button back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.data_area;
      LinearLayoutCompat dataArea = ViewBindings.findChildViewById(rootView, id);
      if (dataArea == null) {
        break missingId;
      }

      id = R.id.enter_conference;
      Button enterConference = ViewBindings.findChildViewById(rootView, id);
      if (enterConference == null) {
        break missingId;
      }

      // The id being looked up is R.id.id. Only the int id changes here, and the TextView goes
      // into id_ so its name does not clash.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.right_area;
      LinearLayoutCompat rightArea = ViewBindings.findChildViewById(rootView, id);
      if (rightArea == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.status_area;
      LinearLayoutCompat statusArea = ViewBindings.findChildViewById(rootView, id);
      if (statusArea == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_area;
      LinearLayout titleArea = ViewBindings.findChildViewById(rootView, id);
      if (titleArea == null) {
        break missingId;
      }

      // id_ becomes the id field; the int id is no longer needed once all lookups have succeeded.
      return new FragmentMainConferenceInfoBinding((ConstraintLayout) rootView, back, creator,
          dataArea, enterConference, id_, list, name, password, rightArea,
          splitLine, statusArea, statusIcon, statusText, time, titleArea);
    }
    // Reached only by a break. getResourceName gives a readable name for the missing id instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
