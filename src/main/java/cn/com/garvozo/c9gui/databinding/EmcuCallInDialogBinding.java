/*
 * Gives typed access to the emcu_call_in_dialog layout: answer and hangup buttons, a RecyclerView
 * and a title under a RelativeLayout root. inflate builds the tree and hands it to bind, which
 * checks the four children in order. It either returns a fully set binding or throws naming the
 * first absent id.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class EmcuCallInDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final Button btnHangup;

  @NonNull
  public final RecyclerView rvCallList;

  @NonNull
  public final TextView tvTitle;

  private EmcuCallInDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAnswer,
      @NonNull Button btnHangup, @NonNull RecyclerView rvCallList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.btnHangup = btnHangup;
    this.rvCallList = rvCallList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmcuCallInDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmcuCallInDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is attached on the next lines only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.emcu_call_in_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmcuCallInDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.btn_hangup;
      Button btnHangup = ViewBindings.findChildViewById(rootView, id);
      if (btnHangup == null) {
        break missingId;
      }

      id = R.id.rv_call_list;
      // Only the reference is taken here, and bind sets no adapter on the list, so filling it is
      // left to the caller.
      RecyclerView rvCallList = ViewBindings.findChildViewById(rootView, id);
      if (rvCallList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, and any other root type throws ClassCastException here
      // after all lookups succeed.
      return new EmcuCallInDialogBinding((RelativeLayout) rootView, btnAnswer, btnHangup, rvCallList,
          tvTitle);
    }
    // Example: with btn_answer present but btn_hangup absent, id is R.id.btn_hangup, so the
    // message names it and rv_call_list and tv_title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
