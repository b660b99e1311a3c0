/*
 * Binds the attention timer picker layout, a LinearLayout holding three WheelView columns, to
 * typed fields. Both inflate overloads inflate the layout without attaching it, optionally add it
 * to the parent, and then pass the root to bind. bind looks up each wheel by ID and throws as soon
 * as one is absent.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.zenbevex.module.task.R;

public final class TaskPickerviewAttentionTimerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final WheelView options1;

  public final WheelView options2;

  public final WheelView options3;

  public final LinearLayout optionspicker;

  private TaskPickerviewAttentionTimerBinding(LinearLayout rootView, WheelView options1,
      WheelView options2, WheelView options3, LinearLayout optionspicker) {
    this.rootView = rootView;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TaskPickerviewAttentionTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaskPickerviewAttentionTimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout params; attaching is done
    // explicitly below, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.task_pickerview_attention_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskPickerviewAttentionTimerBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still holding the missing view's
    // ID, so the message below can name that view.
    missingId: {
      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      // The root itself is the optionspicker view, so it is cast rather than looked up.
      LinearLayout optionspicker = (LinearLayout) rootView;

      return new TaskPickerviewAttentionTimerBinding((LinearLayout) rootView, options1, options2,
          options3, optionspicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
