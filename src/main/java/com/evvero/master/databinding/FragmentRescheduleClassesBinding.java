/*
 * Declares the typed view holder for the fragment_reschedule_classes layout. It exposes the
 * layout's toolbar, scroll area, filter spinners and their LinearLayout rows, result list, error
 * text and progress bar as final fields, and it keeps a RescheduleClassViewModel reference.
 * Callers get an instance from one of the static inflate methods, or from bind on an existing
 * view. These hand off to ViewDataBinding, which builds the concrete subclass and passes each
 * located view into the protected constructor. The view model is set through the abstract
 * setViewModel and read back with getViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.reschedule.RescheduleClassViewModel;

public abstract class FragmentRescheduleClassesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomDim;

  @NonNull
  public final RecyclerView classesRecyclerview;

  @NonNull
  public final Spinner coursesSpinner;

  @NonNull
  public final FlexboxLayout dataLayout;

  @NonNull
  public final TextView errorTV;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  @NonNull
  public final LinearLayout layout5;

  @NonNull
  public final LinearLayout layout6;

  @NonNull
  public final Spinner monthSpinner;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final Spinner requestSpinner;

  @NonNull
  public final Spinner requestStatusSpinner;

  @NonNull
  public final ProgressBar rescheduleProgressBar;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Holds the view model last given to setViewModel; it starts null, so getViewModel returns null
   * until a subclass stores one.
   */
  @Bindable
  protected RescheduleClassViewModel mViewModel;

  /**
   * Receives the views already located in the inflated tree; each argument is assigned to the
   * field of the same name with no type or id check here, so the subclass must pass them in
   * exactly this parameter order.
   */
  protected FragmentRescheduleClassesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LinearLayout bottomDim,
      RecyclerView classesRecyclerview, Spinner coursesSpinner, FlexboxLayout dataLayout,
      TextView errorTV, Guideline guidelineLeft, LinearLayout layout1, LinearLayout layout2,
      LinearLayout layout3, LinearLayout layout4, LinearLayout layout5, LinearLayout layout6,
      Spinner monthSpinner, TextView monthTV, NestedScrollView nsv, Spinner requestSpinner,
      Spinner requestStatusSpinner, ProgressBar rescheduleProgressBar, Toolbar toolBar,
      Spinner yearSpinner) {
    // _localFieldCount tells the base class how many observable fields it must track; the shown
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomDim = bottomDim;
    this.classesRecyclerview = classesRecyclerview;
    this.coursesSpinner = coursesSpinner;
    this.dataLayout = dataLayout;
    this.errorTV = errorTV;
    this.guidelineLeft = guidelineLeft;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.monthSpinner = monthSpinner;
    this.monthTV = monthTV;
    this.nsv = nsv;
    this.requestSpinner = requestSpinner;
    this.requestStatusSpinner = requestStatusSpinner;
    this.rescheduleProgressBar = rescheduleProgressBar;
    this.toolBar = toolBar;
    this.yearSpinner = yearSpinner;
  }

  public abstract void setViewModel(@Nullable RescheduleClassViewModel viewModel);

  @Nullable
  public RescheduleClassViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is true the new tree is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRescheduleClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduleClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRescheduleClassesBinding>inflateInternal(inflater, R.layout.fragment_reschedule_classes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout parameters from
   * a container until it is added to one.
   */
  @NonNull
  public static FragmentRescheduleClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRescheduleClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRescheduleClassesBinding>inflateInternal(inflater, R.layout.fragment_reschedule_classes, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_reschedule_classes instead of inflating a
   * new one, and casts the result to this type.
   */
  public static FragmentRescheduleClassesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRescheduleClassesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRescheduleClassesBinding)bind(component, view, R.layout.fragment_reschedule_classes);
  }
}
