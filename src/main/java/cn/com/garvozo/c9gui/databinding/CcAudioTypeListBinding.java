/*
 * Gives typed access to the cc_audio_type_list layout, whose LinearLayout root also serves as
 * llSpinner and holds a tv_name text view. inflate builds the tree and passes the root to bind,
 * which checks only for tv_name.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class CcAudioTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvName;

  private CcAudioTypeListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSpinner,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llSpinner = llSpinner;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CcAudioTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CcAudioTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cc_audio_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CcAudioTypeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llSpinner is the root itself, not a child, so it needs no lookup or null check, and
      // getRoot and llSpinner return the same object. A root of another type fails here with
      // ClassCastException.
      LinearLayout llSpinner = (LinearLayout) rootView;

      // tv_name is the only required child; if it is absent, id names it in the thrown message.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CcAudioTypeListBinding((LinearLayout) rootView, llSpinner, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
