/*
 * Gives the dashboard reports screen typed access to its views. These are the classes and
 * attendance pie charts, the tab and type lists, the week, month and overall cards, a horizontal
 * bar chart, a toolbar and a progress bar. It also holds the DashboardReportsViewModel that a
 * subclass receives through setViewModel and that getViewModel returns. The static inflate and
 * bind factories all resolve to R.layout.fragment_dashboard_reports, with the component-free
 * overloads forwarding DataBindingUtil.getDefaultComponent().
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.dashboardreports.DashboardReportsViewModel;

public abstract class FragmentDashboardReportsBinding extends ViewDataBinding {
  @NonNull
  public final TextView ClassesTypeTV;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView attendanceCountTV;

  /**
   * MPAndroidChart pie chart; attendanceCountTV and attendanceTotalCountTV are separate text
   * views, not parts of the chart.
   */
  @NonNull
  public final PieChart attendancePC;

  @NonNull
  public final TextView attendanceTV;

  @NonNull
  public final TextView attendanceTotalCountTV;

  @NonNull
  public final RecyclerView attendanceTypeRV;

  @NonNull
  public final TextView attendanceTypeTV;

  @NonNull
  public final TextView classesCountTV;

  @NonNull
  public final PieChart classesPC;

  @NonNull
  public final TextView classesTV;

  @NonNull
  public final View classesTabBorderView;

  @NonNull
  public final RecyclerView classesTabRV;

  @NonNull
  public final TextView classesTotalCountTV;

  @NonNull
  public final RecyclerView classesTypeRV;

  @NonNull
  public final CardView monthCV;

  @NonNull
  public final TextView monthTV;

  @NonNull
  public final CardView overallCV;

  @NonNull
  public final TextView overallTV;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HorizontalBarChart testHBC;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final CardView weekCV;

  @NonNull
  public final TextView weekTV;

  @Bindable
  protected DashboardReportsViewModel mViewModel;

  /**
   * Views arrive in field order, sorted by name with the upper-case ClassesTypeTV first. Many
   * share a type, so a subclass that swaps two arguments still compiles but fills the wrong
   * fields.
   */
  protected FragmentDashboardReportsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ClassesTypeTV, AppBarLayout appBarLayout,
      TextView attendanceCountTV, PieChart attendancePC, TextView attendanceTV,
      TextView attendanceTotalCountTV, RecyclerView attendanceTypeRV, TextView attendanceTypeTV,
      TextView classesCountTV, PieChart classesPC, TextView classesTV, View classesTabBorderView,
      RecyclerView classesTabRV, TextView classesTotalCountTV, RecyclerView classesTypeRV,
      CardView monthCV, TextView monthTV, CardView overallCV, TextView overallTV,
      ProgressBar progressBar, HorizontalBarChart testHBC, Toolbar toolBar, CardView weekCV,
      TextView weekTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ClassesTypeTV = ClassesTypeTV;
    this.appBarLayout = appBarLayout;
    this.attendanceCountTV = attendanceCountTV;
    this.attendancePC = attendancePC;
    this.attendanceTV = attendanceTV;
    this.attendanceTotalCountTV = attendanceTotalCountTV;
    this.attendanceTypeRV = attendanceTypeRV;
    this.attendanceTypeTV = attendanceTypeTV;
    this.classesCountTV = classesCountTV;
    this.classesPC = classesPC;
    this.classesTV = classesTV;
    this.classesTabBorderView = classesTabBorderView;
    this.classesTabRV = classesTabRV;
    this.classesTotalCountTV = classesTotalCountTV;
    this.classesTypeRV = classesTypeRV;
    this.monthCV = monthCV;
    this.monthTV = monthTV;
    this.overallCV = overallCV;
    this.overallTV = overallTV;
    this.progressBar = progressBar;
    this.testHBC = testHBC;
    this.toolBar = toolBar;
    this.weekCV = weekCV;
    this.weekTV = weekTV;
  }

  /**
   * Left to the concrete subclass; the parameter is nullable, so callers may pass null to drop the
   * view model.
   */
  public abstract void setViewModel(@Nullable DashboardReportsViewModel viewModel);

  @Nullable
  public DashboardReportsViewModel getViewModel() {
    // Returns whatever was last stored, or null if no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentDashboardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, matching the deprecated overload called with that
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; otherwise root only lends
    // its layout parameters.
    return ViewDataBinding.<FragmentDashboardReportsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_reports, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDashboardReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDashboardReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentDashboardReportsBinding>inflateInternal(inflater, R.layout.fragment_dashboard_reports, null, false, component);
  }

  public static FragmentDashboardReportsBinding bind(@NonNull View view) {
    // Uses the default component so the result matches the deprecated bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDashboardReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for the view, and the cast assumes it is this type.
    return (FragmentDashboardReportsBinding)bind(component, view, R.layout.fragment_dashboard_reports);
  }
}
