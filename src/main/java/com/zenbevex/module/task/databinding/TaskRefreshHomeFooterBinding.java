/*
 * Gives typed access to a layout made of a single TextView, which is both the root and the footer
 * field; inflate delegates to bind after optionally attaching the view to the parent.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zenbevex.module.task.R;

/**
 * 首页底部刷新
 */
public final class TaskRefreshHomeFooterBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView footer;

  private TaskRefreshHomeFooterBinding(TextView rootView, TextView footer) {
    this.rootView = rootView;
    this.footer = footer;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TaskRefreshHomeFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TaskRefreshHomeFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.task_refresh_home_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TaskRefreshHomeFooterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting the root means bind throws ClassCastException if it is handed a view that is not a
    // TextView.
    TextView footer = (TextView) rootView;

    return new TaskRefreshHomeFooterBinding((TextView) rootView, footer);
  }
}
