/*
 * Holds direct references to the views of the conference list layout: a LinearLayout root with a
 * grid, a MainUpView, a search EditText and a ScaleLayoutLayout. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind finds each child by id once and
 * keeps it in a final field, and throws a NullPointerException naming the first id it cannot find.
 */
package cn.com.garvozo.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.gui.R;
import cn.com.garvozo.gui.view.ScaleLayoutLayout;

import com.tv.tvframe.view.GridViewTV;
import com.tv.tvframe.view.MainUpView;

public final class FragmentConferenceListBinding implements ViewBinding {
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
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConferenceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params for the root;
    // attaching is left to addView below, so bind always receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_conference_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConferenceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, so reaching
    // the return means all four views were found.
    missingId: {
      id = R.id.gridView;
      GridViewTV gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.mainUpView1;
      MainUpView mainUpView1 = rootView.findViewById(id);
      if (mainUpView1 == null) {
        break missingId;
      }

      id = R.id.search_theme;
      EditText searchTheme = rootView.findViewById(id);
      if (searchTheme == null) {
        break missingId;
      }

      id = R.id.sl_refresh;
      ScaleLayoutLayout slRefresh = rootView.findViewById(id);
      if (slRefresh == null) {
        break missingId;
      }

      return new FragmentConferenceListBinding((LinearLayout) rootView, gridView, mainUpView1,
          searchTheme, slRefresh);
    }
    // For example, if R.id.search_theme is absent, the first two lookups succeed and the break
    // leaves id at R.id.search_theme, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
