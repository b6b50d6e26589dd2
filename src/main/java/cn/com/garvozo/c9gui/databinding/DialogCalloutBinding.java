/*
 * Binds the dialog_callout layout: a LinearLayout root with a Button btnHungup, a LinearLayout
 * llText, a RelativeLayout rlContent and a TextView tvText. inflate inflates the layout and
 * optionally attaches it, then bind looks up the four ids in order and builds an immutable
 * binding. bind throws NullPointerException naming the first id it cannot find.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.com.garvozo.c9gui.R;

public final class DialogCalloutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHungup;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvText;

  private DialogCalloutBinding(@NonNull LinearLayout rootView, @NonNull Button btnHungup,
      @NonNull LinearLayout llText, @NonNull RelativeLayout rlContent, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.btnHungup = btnHungup;
    this.llText = llText;
    this.rlContent = rlContent;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_callout, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalloutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_hungup;
      Button btnHungup = rootView.findViewById(id);
      if (btnHungup == null) {
        break missingId;
      }

      // llText and rlContent are layouts rather than leaf widgets, but they are still mandatory,
      // and bind fails if either is absent.
      id = R.id.ll_text;
      LinearLayout llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root
      // element is another type.
      return new DialogCalloutBinding((LinearLayout) rootView, btnHungup, llText, rlContent,
          tvText);
    }
    // Reached only after a break, when id holds the first missing id. For example, it is
    // R.id.ll_text when btn_hungup exists but ll_text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
