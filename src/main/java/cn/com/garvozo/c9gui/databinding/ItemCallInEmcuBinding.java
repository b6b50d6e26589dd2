/*
 * Binds the item_call_in_emcu layout. Both inflate overloads inflate it without attaching,
 * optionally add it to the parent, then pass the root to bind. bind finds call_name_tv, ll_answer
 * and ll_reject below the root and, if any is missing, throws an exception naming the first absent
 * id. The root LinearLayout is stored twice: as the private rootView returned by getRoot, and as
 * the public llRoot.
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

public final class ItemCallInEmcuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callNameTv;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llReject;

  /**
   * Refers to the same view as getRoot(); it is taken from the root cast, not from a lookup, since
   * child lookup skips the root itself.
   */
  @NonNull
  public final LinearLayout llRoot;

  private ItemCallInEmcuBinding(@NonNull LinearLayout rootView, @NonNull TextView callNameTv,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llReject, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.callNameTv = callNameTv;
    this.llAnswer = llAnswer;
    this.llReject = llReject;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallInEmcuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallInEmcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_in_emcu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallInEmcuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, so if both ll_answer and ll_reject are absent, the exception
    // names ll_answer.
    missingId: {
      id = R.id.call_name_tv;
      TextView callNameTv = ViewBindings.findChildViewById(rootView, id);
      if (callNameTv == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_reject;
      LinearLayout llReject = ViewBindings.findChildViewById(rootView, id);
      if (llReject == null) {
        break missingId;
      }

      // Casting here and again in the constructor call yields one object for both fields; a root
      // that is not a LinearLayout fails with ClassCastException once all three lookups succeed.
      LinearLayout llRoot = (LinearLayout) rootView;

      return new ItemCallInEmcuBinding((LinearLayout) rootView, callNameTv, llAnswer, llReject,
          llRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
