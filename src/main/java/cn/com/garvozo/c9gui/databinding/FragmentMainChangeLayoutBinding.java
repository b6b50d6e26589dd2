/*
 * Wraps the fragment_main_change_layout layout, whose root FrameLayout doubles as fragmentOutput,
 * together with a RecyclerView and a TextView found by id. The inflate overloads inflate the
 * layout and call bind. bind throws naming the first missing child id, so a built instance always
 * has both children.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

/**
 * 布局切换 Fragment 绑定，对应 fragment_main_change_layout.xml。
 */
public final class FragmentMainChangeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object getRoot returns, so a change made through one shows through the other.
   */
  @NonNull
  public final FrameLayout fragmentOutput;

  @NonNull
  public final RecyclerView rlMainSource;

  @NonNull
  public final TextView tvAudioAdjustment;

  private FragmentMainChangeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentOutput, @NonNull RecyclerView rlMainSource,
      @NonNull TextView tvAudioAdjustment) {
    this.rootView = rootView;
    this.fragmentOutput = fragmentOutput;
    this.rlMainSource = rlMainSource;
    this.tvAudioAdjustment = tvAudioAdjustment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned. A true attachToParent then adds it
    // to parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_main_change_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainChangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // No lookup comes before this point, so id is only read after one of the two lookups below has
    // assigned it.
    missingId: {
      // 根布局本身即为 fragmentOutput
      FrameLayout fragmentOutput = (FrameLayout) rootView;

      id = R.id.rl_main_source;
      RecyclerView rlMainSource = ViewBindings.findChildViewById(rootView, id);
      if (rlMainSource == null) {
        break missingId;
      }

      id = R.id.tv_audio_adjustment;
      TextView tvAudioAdjustment = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAdjustment == null) {
        break missingId;
      }

      // This cast repeats the one above, so a root that is not a FrameLayout has already failed
      // with ClassCastException before any lookup.
      return new FragmentMainChangeLayoutBinding((FrameLayout) rootView, fragmentOutput,
          rlMainSource, tvAudioAdjustment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
