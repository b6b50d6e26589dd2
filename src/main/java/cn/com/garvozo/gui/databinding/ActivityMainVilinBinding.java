/*
 * Binds the main screen layout's image, text, container and ViewPager children to typed fields.
 * Both inflate overloads inflate the layout and pass its root to bind, which resolves each child
 * by ID in a fixed order and builds one immutable instance holding them all. The root is used
 * twice: it is the value of getRoot and also the navigation bar field, so both refer to the same
 * LinearLayout. Any missing child stops binding with a NullPointerException naming the first
 * absent ID.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;
import cn.com.garvozo.gui.view.ZNTextView;

public final class ActivityMainVilinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainAddress;

  @NonNull
  public final ImageView ivMainConference;

  @NonNull
  public final ImageView ivMainConferenceList;

  @NonNull
  public final ScaleLayoutLayout llAddress;

  @NonNull
  public final ScaleLayoutLayout llCall;

  @NonNull
  public final ScaleLayoutLayout llConference;

  @NonNull
  public final ScaleLayoutLayout llConferenceList;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final ImageView menuSetIv2;

  /**
   * This field is not a child lookup. bind assigns the root view itself here, so this field and
   * rootView are the same object.
   */
  @NonNull
  public final LinearLayout rlNavigationBar;

  @NonNull
  public final ZNTextView tcCall;

  @NonNull
  public final ZNTextView tvAddress;

  @NonNull
  public final ZNTextView tvConference;

  @NonNull
  public final ZNTextView tvConferenceList;

  private ActivityMainVilinBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMainAddress, @NonNull ImageView ivMainConference,
      @NonNull ImageView ivMainConferenceList, @NonNull ScaleLayoutLayout llAddress,
      @NonNull ScaleLayoutLayout llCall, @NonNull ScaleLayoutLayout llConference,
      @NonNull ScaleLayoutLayout llConferenceList, @NonNull ViewPager mainViewpager,
      @NonNull ImageView menuSetIv2, @NonNull LinearLayout rlNavigationBar,
      @NonNull ZNTextView tcCall, @NonNull ZNTextView tvAddress, @NonNull ZNTextView tvConference,
      @NonNull ZNTextView tvConferenceList) {
    this.rootView = rootView;
    this.ivMainAddress = ivMainAddress;
    this.ivMainConference = ivMainConference;
    this.ivMainConferenceList = ivMainConferenceList;
    this.llAddress = llAddress;
    this.llCall = llCall;
    this.llConference = llConference;
    this.llConferenceList = llConferenceList;
    this.mainViewpager = mainViewpager;
    this.menuSetIv2 = menuSetIv2;
    this.rlNavigationBar = rlNavigationBar;
    this.tcCall = tcCall;
    this.tvAddress = tvAddress;
    this.tvConference = tvConference;
    this.tvConferenceList = tvConferenceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainVilinBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached and has no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainVilinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true, the explicit
    // addView below attaches it, so parent must then be non-null or a NullPointerException
    // follows.
    View root = inflater.inflate(R.layout.activity_main_vilin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainVilinBinding bind(@NonNull View rootView) {
    // Records the ID being resolved so that the code after the labeled block can name the missing
    // view. Each failed check breaks out with id still set to that view's ID.
    int id;
    missingId: {
      id = R.id.iv_main_address;
      ImageView ivMainAddress = rootView.findViewById(id);
      if (ivMainAddress == null) {
        break missingId;
      }

      id = R.id.iv_main_conference;
      ImageView ivMainConference = rootView.findViewById(id);
      if (ivMainConference == null) {
        break missingId;
      }

      id = R.id.iv_main_conference_list;
      ImageView ivMainConferenceList = rootView.findViewById(id);
      if (ivMainConferenceList == null) {
        break missingId;
      }

      id = R.id.ll_address;
      ScaleLayoutLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_call;
      ScaleLayoutLayout llCall = rootView.findViewById(id);
      if (llCall == null) {
        break missingId;
      }

      id = R.id.ll_conference;
      ScaleLayoutLayout llConference = rootView.findViewById(id);
      if (llConference == null) {
        break missingId;
      }

      id = R.id.ll_conference_list;
      ScaleLayoutLayout llConferenceList = rootView.findViewById(id);
      if (llConferenceList == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = rootView.findViewById(id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.menu_set_iv2;
      ImageView menuSetIv2 = rootView.findViewById(id);
      if (menuSetIv2 == null) {
        break missingId;
      }

      // The navigation bar is the root itself, so no lookup or null check happens here. id still
      // holds the menu_set_iv2 value, and a root that is not a LinearLayout fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayout rlNavigationBar = (LinearLayout) rootView;

      id = R.id.tc_call;
      ZNTextView tcCall = rootView.findViewById(id);
      if (tcCall == null) {
        break missingId;
      }

      id = R.id.tv_address;
      ZNTextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_conference;
      ZNTextView tvConference = rootView.findViewById(id);
      if (tvConference == null) {
        break missingId;
      }

      id = R.id.tv_conference_list;
      ZNTextView tvConferenceList = rootView.findViewById(id);
      if (tvConferenceList == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast to LinearLayout a second time
      // for the private field.
      return new ActivityMainVilinBinding((LinearLayout) rootView, ivMainAddress, ivMainConference,
          ivMainConferenceList, llAddress, llCall, llConference, llConferenceList, mainViewpager,
          menuSetIv2, rlNavigationBar, tcCall, tvAddress, tvConference, tvConferenceList);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
