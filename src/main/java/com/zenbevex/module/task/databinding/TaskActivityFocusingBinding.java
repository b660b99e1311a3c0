package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenbevex.biz.widget.CircleProgressBar;
import com.zenbevex.module.task.R;

/**
 * Binds the focusing layout to typed fields: the root ConstraintLayout and thirty-one child views
 * found by id. These include three ConstraintLayout Group helpers, twelve plain View fields named
 * scale1 to scale12, a progress bar, a TextClock and several image views. Both inflate overloads
 * end in bind, which looks each id up in turn and throws on the first one absent, so a constructed
 * instance has every field set. The fields are final and public, so callers read views directly
 * and the instance stays tied to one view tree.
 */
public final class TaskActivityFocusingBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Suffixed 2 here, while the setup binding names its field attentionAmount; each binding follows
   * its own layout's ids.
   */
  @NonNull
  public final TextView attentionAmount2;

  /**
   * A plain TextView here, whereas the setup binding types its cancel id as RoundTextView; each
   * binding uses its own layout's view class.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final AppCompatImageView doPause;

  @NonNull
  public final AppCompatImageView doStart;

  @NonNull
  public final TextView hour;

  /**
   * TextClock formats and refreshes the current time by itself from its format settings.
   */
  @NonNull
  public final TextClock landscapeCurDateInfo;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references in the
   * layout, so one call can swap a whole set of views.
   */
  @NonNull
  public final Group landscapeGroup;

  @NonNull
  public final AppCompatImageView landscapeStartOrPause;

  @NonNull
  public final TextView landscapeTaskName;

  @NonNull
  public final TextView minute;

  @NonNull
  public final AppCompatImageView orientationBtn;

  @NonNull
  public final Group portraitGroup;

  /**
   * CircleProgressBar comes from the biz widget package; bind only requires this id to be that
   * class or a subclass.
   */
  @NonNull
  public final CircleProgressBar progressbar;

  /**
   * Typed as plain View, so the layout may use any view class for the twelve scale ids without a
   * cast failure.
   */
  @NonNull
  public final View scale1;

  @NonNull
  public final View scale10;

  @NonNull
  public final View scale11;

  @NonNull
  public final View scale12;

  @NonNull
  public final View scale2;

  @NonNull
  public final View scale3;

  @NonNull
  public final View scale4;

  @NonNull
  public final View scale5;

  @NonNull
  public final View scale6;

  @NonNull
  public final View scale7;

  @NonNull
  public final View scale8;

  @NonNull
  public final View scale9;

  /**
   * A Group like landscapeGroup and portraitGroup; which views it covers is set in the layout.
   */
  @NonNull
  public final Group scaleGroup;

  @NonNull
  public final TextView second;

  @NonNull
  public final AppCompatImageView stop;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final LottieAnimationView timeKeepingLoading;

  /**
   * A LinearLayoutCompat here, while the setup binding's timeSettingContainer is a FrameLayout, so
   * code shared between the two screens cannot treat it as one type.
   */
  @NonNull
  public final LinearLayoutCompat timeSettingContainer;

  /**
   * Arguments follow the field names in string order, so scale10, scale11 and scale12 sit between
   * scale1 and scale2. The call in bind must match this order exactly, since all twelve share the
   * View type and a swap would still compile.
   */
  private TaskActivityFocusingBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView attentionAmount2, @NonNull TextView cancel,
      @NonNull AppCompatImageView doPause, @NonNull AppCompatImageView doStart,
      @NonNull TextView hour, @NonNull TextClock landscapeCurDateInfo,
      @NonNull Group landscapeGroup, @NonNull AppCompatImageView landscapeStartOrPause,
      @NonNull TextView landscapeTaskName, @NonNull TextView minute,
      @NonNull AppCompatImageView orientationBtn, @NonNull Group portraitGroup,
      @NonNull CircleProgressBar progressbar, @NonNull View scale1, @NonNull View scale10,
      @NonNull View scale11, @NonNull View scale12, @NonNull View scale2, @NonNull View scale3,
      @NonNull View scale4, @NonNull View scale5, @NonNull View scale6, @NonNull View scale7,
      @NonNull View scale8, @NonNull View scale9, @NonNull Group scaleGroup, @NonNull TextView second,
      @NonNull AppCompatImageView stop, @NonNull TextView taskName,
      @NonNull LottieAnimationView timeKeepingLoading,
      @NonNull LinearLayoutCompat timeSettingContainer) {
    this.rootView = rootView;
    this.attentionAmount2 = attentionAmount2;
    this.cancel = cancel;
    this.doPause = doPause;
    this.doStart = doStart;
    this.hour = hour;
    this.landscapeCurDateInfo = landscapeCurDateInfo;
    this.landscapeGroup = landscapeGroup;
    this.landscapeStartOrPause = landscapeStartOrPause;
    this.landscapeTaskName = landscapeTaskName;
    this.minute = minute;
    this.orientationBtn = orientationBtn;
    this.portraitGroup = portraitGroup;
    this.progressbar = progressbar;
    this.scale1 = scale1;
    this.scale10 = scale10;
    this.scale11 = scale11;
    this.scale12 = scale12;
    this.scale2 = scale2;
    this.scale3 = scale3;
    this.scale4 = scale4;
    this.scale5 = scale5;
    this.scale6 = scale6;
    this.scale7 = scale7;
    this.scale8 = scale8;
    this.scale9 = scale9;
    this.scaleGroup = scaleGroup;
    this.second = second;
    this.stop = stop;
    this.taskName = taskName;
    this.timeKeepingLoading = timeKeepingLoading;
    this.timeSettingContainer = timeSettingContainer;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskActivityFocusingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskActivityFocusingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; when attaching is
    // asked for, it happens through addView below.
    View root = inflater.inflate(R.layout.task_activity_focusing, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskActivityFocusingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Labelled block: every failed lookup breaks out with id still set to the failing id, which
    // the lines after the block use for the message.
    missingId: {
      id = R.id.attentionAmount2;
      // The returned type comes from the local variable, so a view of a different class under this
      // id throws ClassCastException rather than breaking out.
      TextView attentionAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (attentionAmount2 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.doPause;
      AppCompatImageView doPause = ViewBindings.findChildViewById(rootView, id);
      if (doPause == null) {
        break missingId;
      }

      id = R.id.doStart;
      AppCompatImageView doStart = ViewBindings.findChildViewById(rootView, id);
      if (doStart == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.landscapeCurDateInfo;
      TextClock landscapeCurDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (landscapeCurDateInfo == null) {
        break missingId;
      }

      id = R.id.landscapeGroup;
      // Group helpers are views among the ConstraintLayout's children, so findChildViewById finds
      // them by id like any other view.
      Group landscapeGroup = ViewBindings.findChildViewById(rootView, id);
      if (landscapeGroup == null) {
        break missingId;
      }

      id = R.id.landscapeStartOrPause;
      AppCompatImageView landscapeStartOrPause = ViewBindings.findChildViewById(rootView, id);
      if (landscapeStartOrPause == null) {
        break missingId;
      }

      id = R.id.landscapeTaskName;
      TextView landscapeTaskName = ViewBindings.findChildViewById(rootView, id);
      if (landscapeTaskName == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      // The layout id is orientation_btn; the field drops the underscore to become orientationBtn,
      // while the error message would show the underscored name.
      id = R.id.orientation_btn;
      AppCompatImageView orientationBtn = ViewBindings.findChildViewById(rootView, id);
      if (orientationBtn == null) {
        break missingId;
      }

      id = R.id.portraitGroup;
      Group portraitGroup = ViewBindings.findChildViewById(rootView, id);
      if (portraitGroup == null) {
        break missingId;
      }

      id = R.id.progressbar;
      CircleProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scale1;
      // Nothing narrower than View is required here, so only the absence of this id can fail the
      // lookup.
      View scale1 = ViewBindings.findChildViewById(rootView, id);
      if (scale1 == null) {
        break missingId;
      }

      id = R.id.scale10;
      View scale10 = ViewBindings.findChildViewById(rootView, id);
      if (scale10 == null) {
        break missingId;
      }

      id = R.id.scale11;
      View scale11 = ViewBindings.findChildViewById(rootView, id);
      if (scale11 == null) {
        break missingId;
      }

      id = R.id.scale12;
      View scale12 = ViewBindings.findChildViewById(rootView, id);
      if (scale12 == null) {
        break missingId;
      }

      id = R.id.scale2;
      View scale2 = ViewBindings.findChildViewById(rootView, id);
      if (scale2 == null) {
        break missingId;
      }

      id = R.id.scale3;
      View scale3 = ViewBindings.findChildViewById(rootView, id);
      if (scale3 == null) {
        break missingId;
      }

      id = R.id.scale4;
      View scale4 = ViewBindings.findChildViewById(rootView, id);
      if (scale4 == null) {
        break missingId;
      }

      id = R.id.scale5;
      View scale5 = ViewBindings.findChildViewById(rootView, id);
      if (scale5 == null) {
        break missingId;
      }

      id = R.id.scale6;
      View scale6 = ViewBindings.findChildViewById(rootView, id);
      if (scale6 == null) {
        break missingId;
      }

      id = R.id.scale7;
      View scale7 = ViewBindings.findChildViewById(rootView, id);
      if (scale7 == null) {
        break missingId;
      }

      id = R.id.scale8;
      View scale8 = ViewBindings.findChildViewById(rootView, id);
      if (scale8 == null) {
        break missingId;
      }

      id = R.id.scale9;
      View scale9 = ViewBindings.findChildViewById(rootView, id);
      if (scale9 == null) {
        break missingId;
      }

      id = R.id.scaleGroup;
      Group scaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (scaleGroup == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.timeKeepingLoading;
      LottieAnimationView timeKeepingLoading = ViewBindings.findChildViewById(rootView, id);
      if (timeKeepingLoading == null) {
        break missingId;
      }

      id = R.id.timeSettingContainer;
      LinearLayoutCompat timeSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSettingContainer == null) {
        break missingId;
      }

      // Only reached when all thirty-one ids resolved; the cast requires the root passed to bind
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new TaskActivityFocusingBinding((ConstraintLayout) rootView, attentionAmount2, cancel,
          doPause, doStart, hour, landscapeCurDateInfo, landscapeGroup, landscapeStartOrPause,
          landscapeTaskName, minute, orientationBtn, portraitGroup, progressbar, scale1, scale10,
          scale11, scale12, scale2, scale3, scale4, scale5, scale6, scale7, scale8, scale9,
          scaleGroup, second, stop, taskName, timeKeepingLoading, timeSettingContainer);
    }
    // Example: a layout without scaleGroup stops at that lookup and leaves id at R.id.scaleGroup,
    // so the message carries that resource name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
