/*
 * Exposes the views of the calendar_view_fragment layout as final fields and holds an optional
 * CalendarViewModel for it. Callers get an instance from the static inflate or bind methods, which
 * pass the fixed layout id to ViewDataBinding, and a concrete subclass maps the inflated views
 * into the constructor arguments. The view model goes in through the abstract setViewModel and
 * comes back out through getViewModel, so the subclass decides what setting it does.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.calendar.CalendarViewModel;
import com.evvero.master.view.CalendarView;

public abstract class CalendarViewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView calBackIV;

  @NonNull
  public final TextView calFragSelectedDateTV;

  @NonNull
  public final ProgressBar calProgress;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final View dividerCal;

  @NonNull
  public final View noContentLayout;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final RecyclerView rvListCalendar;

  @Bindable
  protected CalendarViewModel mViewModel;

  /**
   * The subclass passes every view already cast to its type. _localFieldCount is the number of
   * observable-field listener slots the base class reserves.
   */
  protected CalendarViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView calBackIV, TextView calFragSelectedDateTV, ProgressBar calProgress,
      CalendarView calendarView, View dividerCal, View noContentLayout,
      RelativeLayout noDataLayout, RecyclerView rvListCalendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calBackIV = calBackIV;
    this.calFragSelectedDateTV = calFragSelectedDateTV;
    this.calProgress = calProgress;
    this.calendarView = calendarView;
    this.dividerCal = dividerCal;
    this.noContentLayout = noContentLayout;
    this.noDataLayout = noDataLayout;
    this.rvListCalendar = rvListCalendar;
  }

  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CalendarViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot false, root only provides
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated in favour of the overloads that take no component. Both paths end in
    // inflateInternal with calendar_view_fragment.
    return ViewDataBinding.<CalendarViewFragmentBinding>inflateInternal(inflater, R.layout.calendar_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CalendarViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CalendarViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<CalendarViewFragmentBinding>inflateInternal(inflater, R.layout.calendar_view_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from calendar_view_fragment instead of inflating a new
   * one.
   */
  public static CalendarViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CalendarViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is a CalendarViewFragmentBinding.
    return (CalendarViewFragmentBinding)bind(component, view, R.layout.calendar_view_fragment);
  }
}
