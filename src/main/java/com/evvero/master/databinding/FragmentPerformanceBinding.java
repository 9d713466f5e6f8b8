/*
 * Gives fragment code typed access to the 21 id-bearing views of fragment_performance. They
 * include a date Spinner, a TabLayout, an MPAndroidChart LineChart, a circular progress indicator,
 * RecyclerViews, and several ReportLayout and HorizontalGraphLayout views from the reports
 * package. No variables or expressions are bound, so the binding is a view holder. A fragment
 * obtains it through inflate or bind, each of which forwards R.layout.fragment_performance to the
 * ViewDataBinding helpers that return the concrete subclass; the fragment then fills the charts,
 * lists and spinner itself.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.reports.HorizontalGraphLayout;
import com.evvero.master.ui.screens.reports.ReportLayout;

public abstract class FragmentPerformanceBinding extends ViewDataBinding {
  /**
   * Every field is final and is set once by the constructor from views that mapBindings has
   * already found.
   */
  @NonNull
  public final RecyclerView chapterReportsRv;

  @NonNull
  public final Spinner dateSpinner;

  @NonNull
  public final CircularProgressIndicator mockAveragePercentageCpi;

  @NonNull
  public final TextView mockAveragePercentageTv;

  @NonNull
  public final TextView mockTestCountTv;

  @NonNull
  public final ImageView mockTestIv;

  /**
   * An MPAndroidChart view; it starts without data, since nothing in the binding feeds it.
   */
  @NonNull
  public final LineChart percentComparisonLc;

  /**
   * ReportLayout and HorizontalGraphLayout are app view classes. Because the inflater builds them
   * from the layout, they need the usual view constructor that takes a Context and AttributeSet.
   */
  @NonNull
  public final ReportLayout practiceTestTakenRl;

  @NonNull
  public final RecyclerView practiceTestTakenRv;

  /**
   * Each HorizontalGraphLayout is paired by name with the ReportLayout of the same prefix, such as
   * accuracy, attempt, mock and practice.
   */
  @NonNull
  public final HorizontalGraphLayout subjectWiseAccuracyHgl;

  @NonNull
  public final ReportLayout subjectWiseAccuracyRl;

  @NonNull
  public final HorizontalGraphLayout subjectWiseAttemptHgl;

  @NonNull
  public final ReportLayout subjectWiseAttemptRl;

  @NonNull
  public final HorizontalGraphLayout subjectWiseMockHgl;

  @NonNull
  public final ReportLayout subjectWiseMockRl;

  @NonNull
  public final HorizontalGraphLayout subjectWisePracticeHgl;

  @NonNull
  public final ReportLayout subjectWisePracticeRl;

  @NonNull
  public final TextView subjectWiseReportsTv;

  /**
   * Typed only as View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View subjectWiseTabLayoutBorderView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView viewTestReports;

  /**
   * Twenty-one views in alphabetical order of field name. The subclass must pass them in exactly
   * this order, because adjacent parameters often share a type. The four ReportLayouts, four
   * HorizontalGraphLayouts and several TextViews could be swapped and still compile, but each
   * would then hold the wrong view.
   */
  protected FragmentPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chapterReportsRv, Spinner dateSpinner,
      CircularProgressIndicator mockAveragePercentageCpi, TextView mockAveragePercentageTv,
      TextView mockTestCountTv, ImageView mockTestIv, LineChart percentComparisonLc,
      ReportLayout practiceTestTakenRl, RecyclerView practiceTestTakenRv,
      HorizontalGraphLayout subjectWiseAccuracyHgl, ReportLayout subjectWiseAccuracyRl,
      HorizontalGraphLayout subjectWiseAttemptHgl, ReportLayout subjectWiseAttemptRl,
      HorizontalGraphLayout subjectWiseMockHgl, ReportLayout subjectWiseMockRl,
      HorizontalGraphLayout subjectWisePracticeHgl, ReportLayout subjectWisePracticeRl,
      TextView subjectWiseReportsTv, View subjectWiseTabLayoutBorderView, TabLayout tabLayout,
      TextView viewTestReports) {
    // _localFieldCount is the number of observables the base class tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chapterReportsRv = chapterReportsRv;
    this.dateSpinner = dateSpinner;
    this.mockAveragePercentageCpi = mockAveragePercentageCpi;
    this.mockAveragePercentageTv = mockAveragePercentageTv;
    this.mockTestCountTv = mockTestCountTv;
    this.mockTestIv = mockTestIv;
    this.percentComparisonLc = percentComparisonLc;
    this.practiceTestTakenRl = practiceTestTakenRl;
    this.practiceTestTakenRv = practiceTestTakenRv;
    this.subjectWiseAccuracyHgl = subjectWiseAccuracyHgl;
    this.subjectWiseAccuracyRl = subjectWiseAccuracyRl;
    this.subjectWiseAttemptHgl = subjectWiseAttemptHgl;
    this.subjectWiseAttemptRl = subjectWiseAttemptRl;
    this.subjectWiseMockHgl = subjectWiseMockHgl;
    this.subjectWiseMockRl = subjectWiseMockRl;
    this.subjectWisePracticeHgl = subjectWisePracticeHgl;
    this.subjectWisePracticeRl = subjectWisePracticeRl;
    this.subjectWiseReportsTv = subjectWiseReportsTv;
    this.subjectWiseTabLayoutBorderView = subjectWiseTabLayoutBorderView;
    this.tabLayout = tabLayout;
    this.viewTestReports = viewTestReports;
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the base helper; the concrete binding is chosen from the layout
    // id, not from this class.
    return ViewDataBinding.<FragmentPerformanceBinding>inflateInternal(inflater, R.layout.fragment_performance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must attach getRoot() to the hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the root view gets no layout params from a parent.
    return ViewDataBinding.<FragmentPerformanceBinding>inflateInternal(inflater, R.layout.fragment_performance, null, false, component);
  }

  public static FragmentPerformanceBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_performance layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id and casts it to this type.
    return (FragmentPerformanceBinding)bind(component, view, R.layout.fragment_performance);
  }
}
