/*
 * Binds the fragment_conference_list layout, whose root is a LinearLayout, to four typed views: a
 * GridViewTV, a MainUpView, an EditText and a ScaleLayoutLayout. The inflate methods inflate the
 * layout and pass it to bind, which finds each view by id in order and creates the binding only if
 * all four are present, otherwise throwing with the name of the first missing id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;
import cn.com.garvozo.c9gui.view.ScaleLayoutLayout;

import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

public final class FragmentConferenceListBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridViewTV gridView;

  @NonNull
  public final MainUpView mainUpView1;

  @NonNull
  public final EditText searchTheme;

  @NonNull
  public final ScaleLayoutLayout slRefresh;

  private FragmentConferenceListBinding(@NonNull LinearLayout rootView,
      @NonNull GridViewTV gridView, @NonNull MainUpView mainUpView1,
      @NonNull EditText searchTheme, @NonNull ScaleLayoutLayout slRefresh) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.mainUpView1 = mainUpView1;
    this.searchTheme = searchTheme;
    this.slRefresh = slRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConferenceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root receives no container layout parameters here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout root, not the parent; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_conference_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceListBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, used for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order and the first null ends the search.
      id = R.id.gridView;
      GridViewTV gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.mainUpView1;
      MainUpView mainUpView1 = ViewBindings.findChildViewById(rootView, id);
      if (mainUpView1 == null) {
        break missingId;
      }

      id = R.id.search_theme;
      EditText searchTheme = ViewBindings.findChildViewById(rootView, id);
      if (searchTheme == null) {
        break missingId;
      }

      id = R.id.sl_refresh;
      ScaleLayoutLayout slRefresh = ViewBindings.findChildViewById(rootView, id);
      if (slRefresh == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four views are found.
      return new FragmentConferenceListBinding((LinearLayout) rootView, gridView, mainUpView1,
          searchTheme, slRefresh);
    }
    // Reached only through a break; getResourceName turns the id into a readable name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
