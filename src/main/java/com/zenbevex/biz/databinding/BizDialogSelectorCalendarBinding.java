/*
 * Binds layout biz_dialog_selector_calendar: a RoundConstraintLayout root holding the app's
 * CalendarDelegateView, a title, a divider line, a close icon, and cancel and confirm buttons.
 * inflate creates the tree and always finishes through bind, so both ways of getting an instance
 * apply the same checks. bind fetches the six views in a fixed order and returns the binding when
 * every one is present; otherwise it throws NullPointerException with the resource name of the
 * first missing id.
 */
package com.zenbevex.biz.databinding;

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
import com.flyco.roundview.RoundTextView;
import com.zenbevex.biz.R;
import com.zenbevex.biz.calendar.CalendarDelegateView;

public final class BizDialogSelectorCalendarBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Typed as the app's own CalendarDelegateView, so the view under calendarDelegateView must be
   * that class or a subclass; any other class fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final CalendarDelegateView calendarDelegateView;

  @NonNull
  public final RoundTextView cancelBtn;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Typed only as View, so any view class with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTv;

  private BizDialogSelectorCalendarBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull CalendarDelegateView calendarDelegateView, @NonNull RoundTextView cancelBtn,
      @NonNull AppCompatImageView closeBtn, @NonNull View line, @NonNull TextView sureBtn,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.calendarDelegateView = calendarDelegateView;
    this.cancelBtn = cancelBtn;
    this.closeBtn = closeBtn;
    this.line = line;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, and attachToRoot is false so that
    // the layout root is returned; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.biz_dialog_selector_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizDialogSelectorCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step overwrites id before its lookup, so when a break leaves the block, id is the one
    // whose view was not found.
    missingId: {
      id = R.id.calendarDelegateView;
      CalendarDelegateView calendarDelegateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDelegateView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      RoundTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      TextView sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must also be a RoundConstraintLayout,
      // or the cast throws.
      return new BizDialogSelectorCalendarBinding((RoundConstraintLayout) rootView,
          calendarDelegateView, cancelBtn, closeBtn, line, sureBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
