/*
 * Gives typed access to the save button, the host text view and the toolbar inside layout
 * biz_activity_env_config, whose root must be a LinearLayoutCompat. Callers get an instance from
 * inflate, which builds the layout and then binds it, or from bind on a root that is already
 * inflated. bind looks the three views up by id in a fixed order and throws NullPointerException
 * naming the first id it cannot find, so a changed layout fails when it is bound rather than when
 * a view is first used.
 */
package com.zenbevex.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.biz.R;

public final class BizActivityEnvConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated layout root, not any parent it was added to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button apiEnvConfigSave;

  @NonNull
  public final TextView apiHostConfig;

  @NonNull
  public final Toolbar toolBar;

  private BizActivityEnvConfigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button apiEnvConfigSave, @NonNull TextView apiHostConfig, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.apiEnvConfigSave = apiEnvConfigSave;
    this.apiHostConfig = apiHostConfig;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BizActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizActivityEnvConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created for it; attaching is done
    // separately so that the inflater returns the layout root rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.biz_activity_env_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizActivityEnvConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup searches beneath rootView, and the first null leaves the block with id still
    // holding the missing view's id, which the message below reports.
    missingId: {
      id = R.id.api_env_config_save;
      Button apiEnvConfigSave = ViewBindings.findChildViewById(rootView, id);
      if (apiEnvConfigSave == null) {
        break missingId;
      }

      id = R.id.api_host_config;
      TextView apiHostConfig = ViewBindings.findChildViewById(rootView, id);
      if (apiHostConfig == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayoutCompat.
      return new BizActivityEnvConfigBinding((LinearLayoutCompat) rootView, apiEnvConfigSave,
          apiHostConfig, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
