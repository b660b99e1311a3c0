/*
 * Holds typed references to the views of the task_fragment_stat layout, so a fragment can reach
 * them without repeated id lookups. Both inflate methods build the layout's view tree and pass its
 * root to bind. bind looks up every required child by id in a fixed order, wraps the endView
 * include in its own footer binding, and passes all results to the private constructor. If any
 * lookup returns null, bind stops at that id and throws a NullPointerException naming the
 * resource, so every instance that is built has all its fields set. getRoot returns the
 * ConstraintLayout that bind received.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenbevex.biz.widget.CircleProgressBar;
import com.zenbevex.module.task.R;
import com.zenbevex.module.task.layout.LevelUpgradeRateView;
import com.zenbevex.module.task.widget.WaveLoadingViewNoAnim;

/**
 * Implements ViewBinding, whose getRoot is the only method it overrides; the public final fields
 * are the surface callers use to read and update the widgets.
 */
public final class TaskFragmentStatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose declared type is ConstraintLayout to match the
   * cast bind applies to the root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and assigned once by the constructor. Each is non-null
   * because bind builds an instance only after every lookup has succeeded.
   */
  @NonNull
  public final View completeRateHorizontalDivider;

  /**
   * Not a View but the nested binding for the endView include; the footer's own children are
   * reached through this object.
   */
  @NonNull
  public final TaskRefreshHomeFooterBinding endView;

  @NonNull
  public final CircleProgressBar focusingProgressbar;

  @NonNull
  public final TextView focusingRateValue;

  @NonNull
  public final TextView focusingTimeTag;

  @NonNull
  public final TextView focusingTimeUnit;

  @NonNull
  public final TextView focusingTimeValue;

  @NonNull
  public final ConstraintLayout levelContainer;

  @NonNull
  public final TextView levelCurrent;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final TextView levelNext;

  @NonNull
  public final LevelUpgradeRateView levelUpgradeRateView;

  @NonNull
  public final TextView levelUpgradeTips;

  @NonNull
  public final TextView levelUpgradeTipsTag;

  @NonNull
  public final TextView ongoingCountValue;

  @NonNull
  public final TextView overOfPeopleRate;

  @NonNull
  public final TextView overOfPeopleRateDesc;

  @NonNull
  public final View overOfPeopleRateDivider;

  @NonNull
  public final AppCompatImageView overOfPeopleRateHelp;

  @NonNull
  public final TextView overOfPeopleRateUnit;

  @NonNull
  public final WaveLoadingViewNoAnim overallProgressWaveView;

  @NonNull
  public final TextView overallRateValue;

  @NonNull
  public final TextView punchingCountTag;

  @NonNull
  public final TextView punchingCountValue;

  @NonNull
  public final CircleProgressBar punchingProgressbar;

  @NonNull
  public final TextView punchingRateValue;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView reportTab1;

  @NonNull
  public final TextView reportTab2;

  @NonNull
  public final TextView reportTab3;

  /**
   * No TabLayout here is linked to a ViewPager2 by this class; callers must do any such wiring
   * after binding.
   */
  @NonNull
  public final TabLayout reportTabLayout;

  @NonNull
  public final ViewPager2 reportViewPager2;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final ViewPager2 statsViewPager2;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView totalCountTag;

  @NonNull
  public final TextView totalCountValue;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null. The parameter order mirrors the fields and the call in bind, so adding a
   * view means changing all three places together.
   */
  private TaskFragmentStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull View completeRateHorizontalDivider, @NonNull TaskRefreshHomeFooterBinding endView,
      @NonNull CircleProgressBar focusingProgressbar, @NonNull TextView focusingRateValue,
      @NonNull TextView focusingTimeTag, @NonNull TextView focusingTimeUnit,
      @NonNull TextView focusingTimeValue, @NonNull ConstraintLayout levelContainer,
      @NonNull TextView levelCurrent, @NonNull AppCompatImageView levelImage,
      @NonNull TextView levelNext, @NonNull LevelUpgradeRateView levelUpgradeRateView,
      @NonNull TextView levelUpgradeTips, @NonNull TextView levelUpgradeTipsTag,
      @NonNull TextView ongoingCountValue, @NonNull TextView overOfPeopleRate,
      @NonNull TextView overOfPeopleRateDesc, @NonNull View overOfPeopleRateDivider,
      @NonNull AppCompatImageView overOfPeopleRateHelp, @NonNull TextView overOfPeopleRateUnit,
      @NonNull WaveLoadingViewNoAnim overallProgressWaveView, @NonNull TextView overallRateValue,
      @NonNull TextView punchingCountTag, @NonNull TextView punchingCountValue,
      @NonNull CircleProgressBar punchingProgressbar, @NonNull TextView punchingRateValue,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView reportTab1,
      @NonNull TextView reportTab2, @NonNull TextView reportTab3, @NonNull TabLayout reportTabLayout,
      @NonNull ViewPager2 reportViewPager2, @NonNull AppCompatImageView share,
      @NonNull ViewPager2 statsViewPager2, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull TabLayout tabLayout, @NonNull TextView titleBar, @NonNull TextView totalCountTag,
      @NonNull TextView totalCountValue) {
    this.rootView = rootView;
    this.completeRateHorizontalDivider = completeRateHorizontalDivider;
    this.endView = endView;
    this.focusingProgressbar = focusingProgressbar;
    this.focusingRateValue = focusingRateValue;
    this.focusingTimeTag = focusingTimeTag;
    this.focusingTimeUnit = focusingTimeUnit;
    this.focusingTimeValue = focusingTimeValue;
    this.levelContainer = levelContainer;
    this.levelCurrent = levelCurrent;
    this.levelImage = levelImage;
    this.levelNext = levelNext;
    this.levelUpgradeRateView = levelUpgradeRateView;
    this.levelUpgradeTips = levelUpgradeTips;
    this.levelUpgradeTipsTag = levelUpgradeTipsTag;
    this.ongoingCountValue = ongoingCountValue;
    this.overOfPeopleRate = overOfPeopleRate;
    this.overOfPeopleRateDesc = overOfPeopleRateDesc;
    this.overOfPeopleRateDivider = overOfPeopleRateDivider;
    this.overOfPeopleRateHelp = overOfPeopleRateHelp;
    this.overOfPeopleRateUnit = overOfPeopleRateUnit;
    this.overallProgressWaveView = overallProgressWaveView;
    this.overallRateValue = overallRateValue;
    this.punchingCountTag = punchingCountTag;
    this.punchingCountValue = punchingCountValue;
    this.punchingProgressbar = punchingProgressbar;
    this.punchingRateValue = punchingRateValue;
    this.refreshLayout = refreshLayout;
    this.reportTab1 = reportTab1;
    this.reportTab2 = reportTab2;
    this.reportTab3 = reportTab3;
    this.reportTabLayout = reportTabLayout;
    this.reportViewPager2 = reportViewPager2;
    this.share = share;
    this.statsViewPager2 = statsViewPager2;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.totalCountTag = totalCountTag;
    this.totalCountValue = totalCountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout instance bind received. When inflate was called with
    // attachToParent true, that view is already a child of the parent.
    return rootView;
  }

  /**
   * Single-argument form for callers that will place the root themselves, for example by handing
   * it to setContentView or returning it from onCreateView.
   */
  @NonNull
  public static TaskFragmentStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build LayoutParams from and the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.task_fragment_stat and binds it in one step. The parent may be null only
   * when attachToParent is false.
   */
  @NonNull
  public static TaskFragmentStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachment is requested, so inflate returns the
    // layout's root rather than the parent. A non-null parent still lets LayoutInflater build
    // matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.task_fragment_stat, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException,
    // so callers asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding the required ids, not only one built by inflate, so a root
   * inflated elsewhere can be bound too.
   */
  @NonNull
  public static TaskFragmentStatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id so the error can name it.
    int id;
    // The labeled block ends normally only through the return at its end. Each failed check jumps
    // past it with id still holding the id just tried; a missing share view, for example, leaves
    // id equal to R.id.share.
    missingId: {
      // Lookups follow the same order as the fields. When several views are missing, the error
      // names the first one in this order, so completeRateHorizontalDivider is reported before
      // endView.
      id = R.id.completeRateHorizontalDivider;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when no view
      // carries the id. Its generic return type makes each typed local an implicit cast, so a view
      // of the wrong class fails with a ClassCastException rather than a null.
      View completeRateHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (completeRateHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.endView;
      // The include is first found as a plain View and null-checked like the rest, before any
      // footer binding is built from it.
      View endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }
      // Wraps the found include in a TaskRefreshHomeFooterBinding. That object, not the raw View,
      // is what the constructor and the endView field receive.
      TaskRefreshHomeFooterBinding endViewBinding = TaskRefreshHomeFooterBinding.bind(endView);

      id = R.id.focusingProgressbar;
      CircleProgressBar focusingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (focusingProgressbar == null) {
        break missingId;
      }

      id = R.id.focusingRateValue;
      TextView focusingRateValue = ViewBindings.findChildViewById(rootView, id);
      if (focusingRateValue == null) {
        break missingId;
      }

      id = R.id.focusingTimeTag;
      TextView focusingTimeTag = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeTag == null) {
        break missingId;
      }

      id = R.id.focusingTimeUnit;
      TextView focusingTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeUnit == null) {
        break missingId;
      }

      id = R.id.focusingTimeValue;
      TextView focusingTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (focusingTimeValue == null) {
        break missingId;
      }

      id = R.id.levelContainer;
      // This nested ConstraintLayout is looked up from rootView like every other id. The level
      // views that follow are also searched from rootView, not from inside levelContainer.
      ConstraintLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
        break missingId;
      }

      id = R.id.levelCurrent;
      TextView levelCurrent = ViewBindings.findChildViewById(rootView, id);
      if (levelCurrent == null) {
        break missingId;
      }

      id = R.id.levelImage;
      AppCompatImageView levelImage = ViewBindings.findChildViewById(rootView, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.levelNext;
      TextView levelNext = ViewBindings.findChildViewById(rootView, id);
      if (levelNext == null) {
        break missingId;
      }

      id = R.id.levelUpgradeRateView;
      LevelUpgradeRateView levelUpgradeRateView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeRateView == null) {
        break missingId;
      }

      id = R.id.levelUpgradeTips;
      TextView levelUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeTips == null) {
        break missingId;
      }

      id = R.id.levelUpgradeTipsTag;
      TextView levelUpgradeTipsTag = ViewBindings.findChildViewById(rootView, id);
      if (levelUpgradeTipsTag == null) {
        break missingId;
      }

      id = R.id.ongoingCountValue;
      TextView ongoingCountValue = ViewBindings.findChildViewById(rootView, id);
      if (ongoingCountValue == null) {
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

      id = R.id.overOfPeopleRateHelp;
      AppCompatImageView overOfPeopleRateHelp = ViewBindings.findChildViewById(rootView, id);
      if (overOfPeopleRateHelp == null) {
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

      id = R.id.overallRateValue;
      TextView overallRateValue = ViewBindings.findChildViewById(rootView, id);
      if (overallRateValue == null) {
        break missingId;
      }

      id = R.id.punchingCountTag;
      TextView punchingCountTag = ViewBindings.findChildViewById(rootView, id);
      if (punchingCountTag == null) {
        break missingId;
      }

      id = R.id.punchingCountValue;
      TextView punchingCountValue = ViewBindings.findChildViewById(rootView, id);
      if (punchingCountValue == null) {
        break missingId;
      }

      id = R.id.punchingProgressbar;
      CircleProgressBar punchingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (punchingProgressbar == null) {
        break missingId;
      }

      id = R.id.punchingRateValue;
      TextView punchingRateValue = ViewBindings.findChildViewById(rootView, id);
      if (punchingRateValue == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reportTab1;
      TextView reportTab1 = ViewBindings.findChildViewById(rootView, id);
      if (reportTab1 == null) {
        break missingId;
      }

      id = R.id.reportTab2;
      TextView reportTab2 = ViewBindings.findChildViewById(rootView, id);
      if (reportTab2 == null) {
        break missingId;
      }

      id = R.id.reportTab3;
      TextView reportTab3 = ViewBindings.findChildViewById(rootView, id);
      if (reportTab3 == null) {
        break missingId;
      }

      id = R.id.reportTabLayout;
      TabLayout reportTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportTabLayout == null) {
        break missingId;
      }

      id = R.id.reportViewPager2;
      ViewPager2 reportViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (reportViewPager2 == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.statsViewPager2;
      ViewPager2 statsViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (statsViewPager2 == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.totalCountTag;
      TextView totalCountTag = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTag == null) {
        break missingId;
      }

      id = R.id.totalCountValue;
      TextView totalCountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalCountValue == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast of rootView to ConstraintLayout happens
      // only here, so a root of another type passes every lookup and then fails with a
      // ClassCastException.
      return new TaskFragmentStatBinding((ConstraintLayout) rootView, completeRateHorizontalDivider,
          endViewBinding, focusingProgressbar, focusingRateValue, focusingTimeTag,
          focusingTimeUnit, focusingTimeValue, levelContainer, levelCurrent, levelImage, levelNext,
          levelUpgradeRateView, levelUpgradeTips, levelUpgradeTipsTag, ongoingCountValue,
          overOfPeopleRate, overOfPeopleRateDesc, overOfPeopleRateDivider, overOfPeopleRateHelp,
          overOfPeopleRateUnit, overallProgressWaveView, overallRateValue, punchingCountTag,
          punchingCountValue, punchingProgressbar, punchingRateValue, refreshLayout, reportTab1,
          reportTab2, reportTab3, reportTabLayout, reportViewPager2, share, statsViewPager2, tab1,
          tab2, tabLayout, titleBar, totalCountTag, totalCountValue);
    }
    // getResourceName turns the numeric id into its full resource name in the form
    // package:id/entry. If the share lookup failed, for example, the name ends in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so inflate and other callers pass it on without declaring
    // it. The message ends with the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
