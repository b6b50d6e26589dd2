/*
 * Gives typed access to one emcu_participant_item view: a name and a number, six buttons and a
 * divider view under a ConstraintLayout root. The inflate overloads build the item and pass it to
 * bind, or a caller can bind an item view it already has. bind looks up all nine children in
 * alphabetical id order. The constructor is only reached when every one is present, so each public
 * field is non-null.
 */
package cn.com.garvozo.c9gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.garvozo.c9gui.R;

public final class EmcuParticipantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button lecturer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final Button offline;

  @NonNull
  public final Button online;

  @NonNull
  public final Button remove;

  @NonNull
  public final Button speaker;

  @NonNull
  public final View splitLine;

  @NonNull
  public final Button voice;

  private EmcuParticipantItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button lecturer,
      @NonNull TextView name, @NonNull TextView number, @NonNull Button offline,
      @NonNull Button online, @NonNull Button remove, @NonNull Button speaker,
      @NonNull View splitLine, @NonNull Button voice) {
    this.rootView = rootView;
    this.lecturer = lecturer;
    this.name = name;
    this.number = number;
    this.offline = offline;
    this.online = online;
    this.remove = remove;
    this.speaker = speaker;
    this.splitLine = splitLine;
    this.voice = voice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmcuParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the item gets no layout params from a container. The three-argument form,
    // with its container as parent and attachToParent false, keeps that container's params without
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmcuParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so the view is added at most once, by the
    // explicit addView that follows.
    View root = inflater.inflate(R.layout.emcu_participant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmcuParticipantItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lecturer;
      Button lecturer = ViewBindings.findChildViewById(rootView, id);
      if (lecturer == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.offline;
      Button offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      Button online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.speaker;
      Button speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.split_line;
      // split_line is typed as plain View, so any view class with this id is accepted. The other
      // lookups throw ClassCastException if the class does not match.
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.voice;
      Button voice = ViewBindings.findChildViewById(rootView, id);
      if (voice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups pass, and a different
      // root type throws ClassCastException.
      return new EmcuParticipantItemBinding((ConstraintLayout) rootView, lecturer, name, number,
          offline, online, remove, speaker, splitLine, voice);
    }
    // Example: an item missing only voice fails after eight successful lookups with id still
    // R.id.voice, so the message names voice. An item missing both offline and remove names only
    // offline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
