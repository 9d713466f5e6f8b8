/*
 * Declares typed handles for the id-bearing views of the subject_wise_progress_fragment layout,
 * among them a PieChart from the MPAndroidChart library. It also holds a nullable view-model slot
 * and static factories. Factories without a component fetch DataBindingUtil's default component
 * and delegate to deprecated overloads, which pass the layout id to ViewDataBinding. A concrete
 * subclass maps the views, feeds them to the constructor in alphabetical field order and
 * implements setViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.appbar.AppBarLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.subjectWiseProgress.SubjectWiseProgressViewModel;

public abstract class SubjectWiseProgressFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Exposed with its chart type, so callers can configure the chart directly; this binding sets no
   * chart data itself.
   */
  @NonNull
  public final PieChart contentPieChart;

  @NonNull
  public final CardView cvProgressSummary;

  @NonNull
  public final RelativeLayout frame;

  @NonNull
  public final ImageView ivContent1;

  @NonNull
  public final ImageView ivContent2;

  @NonNull
  public final ImageView ivContent3;

  @NonNull
  public final ImageView ivContent4;

  @NonNull
  public final ImageView ivContent5;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSpinner;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final LinearLayout llMocks;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llResourceCompletionTests;

  @NonNull
  public final LinearLayout llSubjects;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * pbChapterCompletion, pbResourceCompletion and progressBar are three distinct views even though
   * they share the ProgressBar type.
   */
  @NonNull
  public final ProgressBar pbChapterCompletion;

  @NonNull
  public final ProgressBar pbResourceCompletion;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlChapterCompletionProgress;

  @NonNull
  public final RelativeLayout rlContentAnalysis;

  @NonNull
  public final RelativeLayout rlResourceCompletionProgress;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final HorizontalScrollView subjects;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvChapterCompletion;

  @NonNull
  public final TextView tvContentName1;

  @NonNull
  public final TextView tvContentName2;

  @NonNull
  public final TextView tvContentName3;

  @NonNull
  public final TextView tvContentName4;

  @NonNull
  public final TextView tvContentNameTV5;

  @NonNull
  public final TextView tvContentTime3;

  @NonNull
  public final TextView tvContentTime4;

  @NonNull
  public final TextView tvContentsAnalysis;

  @NonNull
  public final TextView tvLearningTime;

  @NonNull
  public final TextView tvLecturesContentTime;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvProgressAnalytics;

  @NonNull
  public final TextView tvResourceAnalysis;

  @NonNull
  public final TextView tvResourceAnalysisDataNotAvl;

  @NonNull
  public final TextView tvResourceCompletion;

  @NonNull
  public final TextView tvTestsContentTime;

  @NonNull
  public final TextView tvcontentTimeTV5;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view3;

  /**
   * Protected so the subclass's setViewModel can store it; the field is null until that happens.
   */
  @Bindable
  protected SubjectWiseProgressViewModel mViewModel;

  /**
   * Parameters are in case-sensitive alphabetical order of the field names. For example,
   * tvcontentTimeTV5 comes after tvTestsContentTime because lowercase c sorts after uppercase
   * letters. Many parameters share a type, so a swapped argument compiles yet wires the wrong
   * view. _localFieldCount tells ViewDataBinding how many observable fields it tracks.
   */
  protected SubjectWiseProgressFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, PieChart contentPieChart,
      CardView cvProgressSummary, RelativeLayout frame, ImageView ivContent1, ImageView ivContent2,
      ImageView ivContent3, ImageView ivContent4, ImageView ivContent5, ImageView ivNoData,
      ImageView ivSpinner, ImageView ivStudy, LinearLayout llMocks, LinearLayout llNoData,
      LinearLayout llResourceCompletionTests, LinearLayout llSubjects, ConstraintLayout mainView,
      ProgressBar pbChapterCompletion, ProgressBar pbResourceCompletion, ProgressBar progressBar,
      RelativeLayout rlChapterCompletionProgress, RelativeLayout rlContentAnalysis,
      RelativeLayout rlResourceCompletionProgress, AppCompatSpinner spinner,
      HorizontalScrollView subjects, Toolbar toolBar, TextView tvChapterCompletion,
      TextView tvContentName1, TextView tvContentName2, TextView tvContentName3,
      TextView tvContentName4, TextView tvContentNameTV5, TextView tvContentTime3,
      TextView tvContentTime4, TextView tvContentsAnalysis, TextView tvLearningTime,
      TextView tvLecturesContentTime, TextView tvNoData, TextView tvProgressAnalytics,
      TextView tvResourceAnalysis, TextView tvResourceAnalysisDataNotAvl,
      TextView tvResourceCompletion, TextView tvTestsContentTime, TextView tvcontentTimeTV5,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentPieChart = contentPieChart;
    this.cvProgressSummary = cvProgressSummary;
    this.frame = frame;
    this.ivContent1 = ivContent1;
    this.ivContent2 = ivContent2;
    this.ivContent3 = ivContent3;
    this.ivContent4 = ivContent4;
    this.ivContent5 = ivContent5;
    this.ivNoData = ivNoData;
    this.ivSpinner = ivSpinner;
    this.ivStudy = ivStudy;
    this.llMocks = llMocks;
    this.llNoData = llNoData;
    this.llResourceCompletionTests = llResourceCompletionTests;
    this.llSubjects = llSubjects;
    this.mainView = mainView;
    this.pbChapterCompletion = pbChapterCompletion;
    this.pbResourceCompletion = pbResourceCompletion;
    this.progressBar = progressBar;
    this.rlChapterCompletionProgress = rlChapterCompletionProgress;
    this.rlContentAnalysis = rlContentAnalysis;
    this.rlResourceCompletionProgress = rlResourceCompletionProgress;
    this.spinner = spinner;
    this.subjects = subjects;
    this.toolBar = toolBar;
    this.tvChapterCompletion = tvChapterCompletion;
    this.tvContentName1 = tvContentName1;
    this.tvContentName2 = tvContentName2;
    this.tvContentName3 = tvContentName3;
    this.tvContentName4 = tvContentName4;
    this.tvContentNameTV5 = tvContentNameTV5;
    this.tvContentTime3 = tvContentTime3;
    this.tvContentTime4 = tvContentTime4;
    this.tvContentsAnalysis = tvContentsAnalysis;
    this.tvLearningTime = tvLearningTime;
    this.tvLecturesContentTime = tvLecturesContentTime;
    this.tvNoData = tvNoData;
    this.tvProgressAnalytics = tvProgressAnalytics;
    this.tvResourceAnalysis = tvResourceAnalysis;
    this.tvResourceAnalysisDataNotAvl = tvResourceAnalysisDataNotAvl;
    this.tvResourceCompletion = tvResourceCompletion;
    this.tvTestsContentTime = tvTestsContentTime;
    this.tvcontentTimeTV5 = tvcontentTimeTV5;
    this.view3 = view3;
  }

  /**
   * Abstract, so the concrete binding decides whether storing the model marks anything dirty or
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable SubjectWiseProgressViewModel viewModel);

  @Nullable
  public SubjectWiseProgressViewModel getViewModel() {
    // Returns null when no view model has been set.
    return mViewModel;
  }

  @NonNull
  public static SubjectWiseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters. A null root supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectWiseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates subject_wise_progress_fragment through the component and returns
    // its binding, typed by the explicit type argument.
    return ViewDataBinding.<SubjectWiseProgressFragmentBinding>inflateInternal(inflater, R.layout.subject_wise_progress_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SubjectWiseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectWiseProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the three-argument path with a null root and no attachment.
    return ViewDataBinding.<SubjectWiseProgressFragmentBinding>inflateInternal(inflater, R.layout.subject_wise_progress_fragment, null, false, component);
  }

  @NonNull
  public static SubjectWiseProgressFragmentBinding bind(@NonNull View view) {
    // Takes a view that already holds this layout's hierarchy and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubjectWiseProgressFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so the binding built for the view is of this class; the cast relies
    // on that.
    return (SubjectWiseProgressFragmentBinding)bind(component, view, R.layout.subject_wise_progress_fragment);
  }
}
