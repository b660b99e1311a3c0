/*
 * Binds the task_dialog_task_stats_share layout, giving direct access to its fourteen child views
 * under a ConstraintLayout root. The inflate overloads load the layout and delegate to bind. bind
 * searches for the children in a fixed order and builds the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. The class holds
 * references only and sets no text, images or progress itself.
 */
package com.zenbevex.module.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.module.task.R;
import com.zenbevex.module.task.widget.WaveLoadingViewNoAnim;

public final class TaskDialogTaskStatsShareBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and cast to ConstraintLayout in bind, so the layout's
   * root element must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completeRateTag;

  @NonNull
  public final TextView focusingTimeValue;

  @NonNull
  public final TextView focusingTimeValueTag;

  /**
   * The four overOfPeopleRate views (value, description, divider, unit) are found separately. bind
   * checks them in that order, so a layout missing both the description and the unit reports the
   * description.
   */
  @NonNull
  public final TextView overOfPeopleRate;

  @NonNull
  public final TextView overOfPeopleRateDesc;

  @NonNull
  public final View overOfPeopleRateDivider;

  @NonNull
  public final TextView overOfPeopleRateUnit;

  /**
   * Typed as WaveLoadingViewNoAnim, so the view under this id must be that class or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final WaveLoadingViewNoAnim overallProgressWaveView;

  @NonNull
  public final TextView punchingCountValue;

  @NonNull
  public final TextView punchingCountValueTag;

  @NonNull
  public final AppCompatImageView qrCode;

  @NonNull
  public final TextView shareAction;

  @NonNull
  public final AppCompatImageView shareBg;

  /**
   * A second ConstraintLayout besides the root. bind finds it by id and checks it last, after
   * shareBg.
   */
  @NonNull
  public final ConstraintLayout shareContent;

  /**
   * Private, so bind is the only caller; it passes only views it has checked for null.
   */
  private TaskDialogTaskStatsShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView completeRateTag, @NonNull TextView focusingTimeValue,
      @NonNull TextView focusingTimeValueTag, @NonNull TextView overOfPeopleRate,
      @NonNull TextView overOfPeopleRateDesc, @NonNull View overOfPeopleRateDivider,
      @NonNull TextView overOfPeopleRateUnit, @NonNull WaveLoadingViewNoAnim overallProgressWaveView,
      @NonNull TextView punchingCountValue, @NonNull TextView punchingCountValueTag,
      @NonNull AppCompatImageView qrCode, @NonNull TextView shareAction,
      @NonNull AppCompatImageView shareBg, @NonNull ConstraintLayout shareContent) {
    this.rootView = rootView;
    this.completeRateTag = completeRateTag;
    this.focusingTimeValue = focusingTimeValue;
    this.focusingTimeValueTag = focusingTimeValueTag;
    this.overOfPeopleRate = overOfPeopleRate;
    this.overOfPeopleRateDesc = overOfPeopleRateDesc;
    this.overOfPeopleRateDivider = overOfPeopleRateDivider;
    this.overOfPeopleRateUnit = overOfPeopleRateUnit;
    this.overallProgressWaveView = overallProgressWaveView;
    this.punchingCountValue = punchingCountValue;
    this.punchingCountValueTag = punchingCountValueTag;
    this.qrCode = qrCode;
    this.shareAction = shareAction;
    this.shareBg = shareBg;
    this.shareContent = shareContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving placement of the root to the caller.
   */
  @NonNull
  public static TaskDialogTaskStatsShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout parameters during inflation, and attaching is done afterwards
   * with addView. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static TaskDialogTaskStatsShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_dialog_task_stats_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all fourteen ids in field order, storing each in id before its lookup. Example: if
   * punchingCountValueTag and qrCode are both absent, the pass finds the first nine views, breaks
   * at punchingCountValueTag, and the exception names that id only. A fixed layout can then still
   * fail on qrCode at the next bind.
   */
  @NonNull
  public static TaskDialogTaskStatsShareBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.completeRateTag;
      TextView completeRateTag = ViewBindings.findChildViewById(rootView, id);
      if (completeRateTag == null) {
        break missingId;
      }

      id = R.id.focusingTimeValue;
      TextView focusingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeValue == null) {
        break missingId;
      }

      id = R.id.focusingTimeValueTag;
      TextView focusingTimeValueTag = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeValueTag == null) {
        break missingId;
      }

      id = R.id.overOfPeopleRate;
      TextView overOfPeopleRate = ViewBindings.findChildViewById(rootView, id);
      if (overOfPeopleRate == null) {
        break missingId;
      }

      id = R.id.overOfPeopleRateDesc;
      TextView overOfPeopleRateDesc = ViewBindings.findChildViewById(rootView, id);
      if (overOfPeopleRateDesc == null) {
        break missingId;
      }

      id = R.id.overOfPeopleRateDivider;
      View overOfPeopleRateDivider = ViewBindings.findChildViewById(rootView, id);
      if (overOfPeopleRateDivider == null) {
        break missingId;
      }

      id = R.id.overOfPeopleRateUnit;
      TextView overOfPeopleRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (overOfPeopleRateUnit == null) {
        break missingId;
      }

      id = R.id.overallProgressWaveView;
      WaveLoadingViewNoAnim overallProgressWaveView = ViewBindings.findChildViewById(rootView, id);
      if (overallProgressWaveView == null) {
        break missingId;
      }

      id = R.id.punchingCountValue;
      TextView punchingCountValue = ViewBindings.findChildViewById(rootView, id);
      if (punchingCountValue == null) {
        break missingId;
      }

      id = R.id.punchingCountValueTag;
      TextView punchingCountValueTag = ViewBindings.findChildViewById(rootView, id);
      if (punchingCountValueTag == null) {
        break missingId;
      }

      id = R.id.qrCode;
      AppCompatImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.shareAction;
      TextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.shareBg;
      AppCompatImageView shareBg = ViewBindings.findChildViewById(rootView, id);
      if (shareBg == null) {
        break missingId;
      }

      id = R.id.shareContent;
      ConstraintLayout shareContent = ViewBindings.findChildViewById(rootView, id);
      if (shareContent == null) {
        break missingId;
      }

      return new TaskDialogTaskStatsShareBinding((ConstraintLayout) rootView, completeRateTag,
          focusingTimeValue, focusingTimeValueTag, overOfPeopleRate, overOfPeopleRateDesc,
          overOfPeopleRateDivider, overOfPeopleRateUnit, overallProgressWaveView,
          punchingCountValue, punchingCountValueTag, qrCode, shareAction, shareBg, shareContent);
    }
    // Reached only through a break, so id names a missing view. getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
