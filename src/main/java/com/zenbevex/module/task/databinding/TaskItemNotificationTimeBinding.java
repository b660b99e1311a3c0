/*
 * Binds a row layout whose RoundConstraintLayout root holds a delete icon and a time text. inflate
 * creates the root unattached, adds it to the parent only when asked, and passes it to bind, which
 * finds both children by id. The result is either a binding with both fields set or a
 * NullPointerException naming the first missing id.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundConstraintLayout;
import com.zenbevex.module.task.R;

public final class TaskItemNotificationTimeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final TextView timeTv;

  private TaskItemNotificationTimeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView delete, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.delete = delete;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemNotificationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the row root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.task_item_notification_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemNotificationTimeBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id so the error can name it.
    int id;
    missingId: {
      // delete is looked up before timeTv, so when both are absent the error names delete.
      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RoundConstraintLayout, otherwise a
      // ClassCastException is thrown.
      return new TaskItemNotificationTimeBinding((RoundConstraintLayout) rootView, delete, timeTv);
    }
    // id holds whichever of the two ids failed, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
