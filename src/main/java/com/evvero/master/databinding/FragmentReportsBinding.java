/*
 * Gives typed access to the views of the fragment_reports layout. It holds one final field for
 * each view with an id, plus a bindable TestReportsViewModel slot. A concrete subclass finds the
 * views and hands them, by position, to the protected constructor, which only stores them. Callers
 * get an instance in one of two ways: the static inflate overloads, which inflate
 * R.layout.fragment_reports through ViewDataBinding.inflateInternal, or bind, which wraps a root
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). After that, callers read views straight from the fields
 * and attach the view model with setViewModel.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.evvero.master.R;
import com.evvero.master.ui.screens.testreports.TestReportsViewModel;
import com.evvero.master.view.RoundedArc;

/**
 * The class is abstract because setViewModel has no body here; the concrete subclass supplies it
 * and also decides how view ids map to the constructor arguments.
 */
public abstract class FragmentReportsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedArc accuracyArcRa;

  @NonNull
  public final HorizontalBarChart accuracyAttemptChart;

  @NonNull
  public final TextView accuracyPercentTv;

  @NonNull
  public final TextView attemptAccuracyPercentTv;

  @NonNull
  public final RoundedArc attemptArcRa;

  @NonNull
  public final HorizontalBarChart attemptComparisonChart;

  @NonNull
  public final TextView attemptComparisonCorrectTv;

  @NonNull
  public final TextView attemptComparisonIncorrectTv;

  @NonNull
  public final PieChart attemptComparisonPc;

  @NonNull
  public final TextView attemptComparisonQuestionsTv;

  @NonNull
  public final TextView attemptComparisonUnansweredTv;

  @NonNull
  public final TextView attemptPercentTv;

  /**
   * Nothing in this class sets an adapter or a selection listener on the spinner; the code that
   * owns the binding has to wire both.
   */
  @NonNull
  public final Spinner attemptSpinner;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView chaptersRv;

  /**
   * This field is typed as a plain View, so only View-level calls such as visibility or background
   * are available without a cast.
   */
  @NonNull
  public final View chaptersTabBorder;

  @NonNull
  public final RecyclerView chaptersTabRv;

  /**
   * This field is typed as CardView, so image calls do not apply to it; treat it as a container.
   */
  @NonNull
  public final CardView correctIv;

  @NonNull
  public final TextView correctTv;

  @NonNull
  public final FrameLayout gradeSpinnerLayout;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout multiSubjectsRankLayout;

  @NonNull
  public final TextView numQuestionTv;

  /**
   * Each HorizontalBarChart field is a separate chart instance. Each one must be configured and
   * given data on its own.
   */
  @NonNull
  public final HorizontalBarChart percentCompareChart;

  @NonNull
  public final HorizontalBarChart percentileCompareChart;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView quizNameTv;

  @NonNull
  public final AppCompatButton reattemptBtn;

  @NonNull
  public final ImageView reportsAccuracyIv;

  @NonNull
  public final ConstraintLayout reportsAccuracyLayout;

  @NonNull
  public final TextView reportsAccuracyTakenTv;

  @NonNull
  public final TextView reportsAccuracyTv;

  @NonNull
  public final ImageView reportsAttemptIv;

  @NonNull
  public final ConstraintLayout reportsAttemptLayout;

  @NonNull
  public final TextView reportsAttemptTakenTv;

  @NonNull
  public final TextView reportsAttemptTv;

  /**
   * This field is typed as TextView, so it takes text rather than a drawable, whatever its suffix
   * says.
   */
  @NonNull
  public final TextView reportsMyScoreIv;

  @NonNull
  public final ImageView reportsPercentileIv;

  @NonNull
  public final ConstraintLayout reportsPercentileLayout;

  @NonNull
  public final TextView reportsPercentileTakenTv;

  @NonNull
  public final TextView reportsPercentileTv;

  @NonNull
  public final ImageView reportsScoreIv;

  @NonNull
  public final ConstraintLayout reportsScoreLayout;

  @NonNull
  public final TextView reportsScoreTv;

  @NonNull
  public final ImageView reportsTimeIv;

  @NonNull
  public final ConstraintLayout reportsTimeLayout;

  @NonNull
  public final TextView reportsTimeTakenTv;

  @NonNull
  public final TextView reportsTimeTv;

  /**
   * This is also a TextView; set text on it, not an image.
   */
  @NonNull
  public final TextView reportsTotalScoreIv;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RecyclerView scoreRv;

  @NonNull
  public final LinearLayout singleAccuracyAttemptLayout;

  @NonNull
  public final FrameLayout singleAttemptComparisonLayout;

  @NonNull
  public final LinearLayout singleRankLayout;

  @NonNull
  public final TextView singleRankTv;

  @NonNull
  public final LinearLayout singleScoreLayout;

  @NonNull
  public final TextView singleScoreTv;

  @NonNull
  public final LinearLayout singleSubjectsRankLayout;

  @NonNull
  public final FrameLayout singleTimeComparisonLayout;

  @NonNull
  public final FlexboxLayout subjectsFl;

  @NonNull
  public final LinearLayout subjectsLayout;

  @NonNull
  public final RecyclerView subjectsWiseRanksRv;

  @NonNull
  public final RecyclerView taxonomyRv;

  @NonNull
  public final TextView testDurationTv;

  @NonNull
  public final TextView testMarksTv;

  @NonNull
  public final TextView testQuestionsTv;

  @NonNull
  public final TextView testTimeTv;

  @NonNull
  public final HorizontalBarChart timeComparisonChart;

  @NonNull
  public final TextView timeComparisonCorrectTv;

  @NonNull
  public final TextView timeComparisonIncorrectTv;

  @NonNull
  public final PieChart timeComparisonPc;

  @NonNull
  public final TextView timeComparisonQuestionsTv;

  @NonNull
  public final TextView timeComparisonUnansweredTv;

  @NonNull
  public final TextView timeTakenTv;

  /**
   * This field is typed as CardView, so it behaves as a container, like correctIv.
   */
  @NonNull
  public final CardView totalIv;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final AppCompatButton viewSolutionBtn;

  @Bindable
  protected TestReportsViewModel mViewModel;

  /**
   * The arguments are positional and must follow this exact order. Many neighbouring parameters
   * share the type TextView, so swapping two of them still compiles but stores the wrong view in a
   * field, and nothing here detects it.
   */
  protected FragmentReportsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedArc accuracyArcRa, HorizontalBarChart accuracyAttemptChart,
      TextView accuracyPercentTv, TextView attemptAccuracyPercentTv, RoundedArc attemptArcRa,
      HorizontalBarChart attemptComparisonChart, TextView attemptComparisonCorrectTv,
      TextView attemptComparisonIncorrectTv, PieChart attemptComparisonPc,
      TextView attemptComparisonQuestionsTv, TextView attemptComparisonUnansweredTv,
      TextView attemptPercentTv, Spinner attemptSpinner, ImageView backIv, RecyclerView chaptersRv,
      View chaptersTabBorder, RecyclerView chaptersTabRv, CardView correctIv, TextView correctTv,
      FrameLayout gradeSpinnerLayout, LinearLayout layout2, LinearLayout layout3,
      LinearLayout multiSubjectsRankLayout, TextView numQuestionTv,
      HorizontalBarChart percentCompareChart, HorizontalBarChart percentileCompareChart,
      ProgressBar progressBarLoading, TextView quizNameTv, AppCompatButton reattemptBtn,
      ImageView reportsAccuracyIv, ConstraintLayout reportsAccuracyLayout,
      TextView reportsAccuracyTakenTv, TextView reportsAccuracyTv, ImageView reportsAttemptIv,
      ConstraintLayout reportsAttemptLayout, TextView reportsAttemptTakenTv,
      TextView reportsAttemptTv, TextView reportsMyScoreIv, ImageView reportsPercentileIv,
      ConstraintLayout reportsPercentileLayout, TextView reportsPercentileTakenTv,
      TextView reportsPercentileTv, ImageView reportsScoreIv, ConstraintLayout reportsScoreLayout,
      TextView reportsScoreTv, ImageView reportsTimeIv, ConstraintLayout reportsTimeLayout,
      TextView reportsTimeTakenTv, TextView reportsTimeTv, TextView reportsTotalScoreIv,
      LinearLayout scoreLayout, RecyclerView scoreRv, LinearLayout singleAccuracyAttemptLayout,
      FrameLayout singleAttemptComparisonLayout, LinearLayout singleRankLayout,
      TextView singleRankTv, LinearLayout singleScoreLayout, TextView singleScoreTv,
      LinearLayout singleSubjectsRankLayout, FrameLayout singleTimeComparisonLayout,
      FlexboxLayout subjectsFl, LinearLayout subjectsLayout, RecyclerView subjectsWiseRanksRv,
      RecyclerView taxonomyRv, TextView testDurationTv, TextView testMarksTv,
      TextView testQuestionsTv, TextView testTimeTv, HorizontalBarChart timeComparisonChart,
      TextView timeComparisonCorrectTv, TextView timeComparisonIncorrectTv,
      PieChart timeComparisonPc, TextView timeComparisonQuestionsTv,
      TextView timeComparisonUnansweredTv, TextView timeTakenTv, CardView totalIv,
      TextView totalTv, AppCompatButton viewSolutionBtn) {
    // The parent keeps the component and the root. _localFieldCount tells it how many observable
    // fields to watch for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    // These are plain assignments in declaration order; no view is inspected or validated.
    this.accuracyArcRa = accuracyArcRa;
    this.accuracyAttemptChart = accuracyAttemptChart;
    this.accuracyPercentTv = accuracyPercentTv;
    this.attemptAccuracyPercentTv = attemptAccuracyPercentTv;
    this.attemptArcRa = attemptArcRa;
    this.attemptComparisonChart = attemptComparisonChart;
    this.attemptComparisonCorrectTv = attemptComparisonCorrectTv;
    this.attemptComparisonIncorrectTv = attemptComparisonIncorrectTv;
    this.attemptComparisonPc = attemptComparisonPc;
    this.attemptComparisonQuestionsTv = attemptComparisonQuestionsTv;
    this.attemptComparisonUnansweredTv = attemptComparisonUnansweredTv;
    this.attemptPercentTv = attemptPercentTv;
    this.attemptSpinner = attemptSpinner;
    this.backIv = backIv;
    this.chaptersRv = chaptersRv;
    this.chaptersTabBorder = chaptersTabBorder;
    this.chaptersTabRv = chaptersTabRv;
    this.correctIv = correctIv;
    this.correctTv = correctTv;
    this.gradeSpinnerLayout = gradeSpinnerLayout;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.multiSubjectsRankLayout = multiSubjectsRankLayout;
    this.numQuestionTv = numQuestionTv;
    this.percentCompareChart = percentCompareChart;
    this.percentileCompareChart = percentileCompareChart;
    this.progressBarLoading = progressBarLoading;
    this.quizNameTv = quizNameTv;
    this.reattemptBtn = reattemptBtn;
    this.reportsAccuracyIv = reportsAccuracyIv;
    this.reportsAccuracyLayout = reportsAccuracyLayout;
    this.reportsAccuracyTakenTv = reportsAccuracyTakenTv;
    this.reportsAccuracyTv = reportsAccuracyTv;
    this.reportsAttemptIv = reportsAttemptIv;
    this.reportsAttemptLayout = reportsAttemptLayout;
    this.reportsAttemptTakenTv = reportsAttemptTakenTv;
    this.reportsAttemptTv = reportsAttemptTv;
    this.reportsMyScoreIv = reportsMyScoreIv;
    this.reportsPercentileIv = reportsPercentileIv;
    this.reportsPercentileLayout = reportsPercentileLayout;
    this.reportsPercentileTakenTv = reportsPercentileTakenTv;
    this.reportsPercentileTv = reportsPercentileTv;
    this.reportsScoreIv = reportsScoreIv;
    this.reportsScoreLayout = reportsScoreLayout;
    this.reportsScoreTv = reportsScoreTv;
    this.reportsTimeIv = reportsTimeIv;
    this.reportsTimeLayout = reportsTimeLayout;
    this.reportsTimeTakenTv = reportsTimeTakenTv;
    this.reportsTimeTv = reportsTimeTv;
    this.reportsTotalScoreIv = reportsTotalScoreIv;
    this.scoreLayout = scoreLayout;
    this.scoreRv = scoreRv;
    this.singleAccuracyAttemptLayout = singleAccuracyAttemptLayout;
    this.singleAttemptComparisonLayout = singleAttemptComparisonLayout;
    this.singleRankLayout = singleRankLayout;
    this.singleRankTv = singleRankTv;
    this.singleScoreLayout = singleScoreLayout;
    this.singleScoreTv = singleScoreTv;
    this.singleSubjectsRankLayout = singleSubjectsRankLayout;
    this.singleTimeComparisonLayout = singleTimeComparisonLayout;
    this.subjectsFl = subjectsFl;
    this.subjectsLayout = subjectsLayout;
    this.subjectsWiseRanksRv = subjectsWiseRanksRv;
    this.taxonomyRv = taxonomyRv;
    this.testDurationTv = testDurationTv;
    this.testMarksTv = testMarksTv;
    this.testQuestionsTv = testQuestionsTv;
    this.testTimeTv = testTimeTv;
    this.timeComparisonChart = timeComparisonChart;
    this.timeComparisonCorrectTv = timeComparisonCorrectTv;
    this.timeComparisonIncorrectTv = timeComparisonIncorrectTv;
    this.timeComparisonPc = timeComparisonPc;
    this.timeComparisonQuestionsTv = timeComparisonQuestionsTv;
    this.timeComparisonUnansweredTv = timeComparisonUnansweredTv;
    this.timeTakenTv = timeTakenTv;
    this.totalIv = totalIv;
    this.totalTv = totalTv;
    this.viewSolutionBtn = viewSolutionBtn;
  }

  /**
   * The annotation allows null. Passing null just leaves no view model attached.
   */
  public abstract void setViewModel(@Nullable TestReportsViewModel viewModel);

  /**
   * Returns whatever mViewModel last held, or null if nothing has been set. Calling it never
   * triggers a rebind.
   */
  @Nullable
  public TestReportsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true. For example,
   * inflate(inflater, container, false) resolves the layout's root parameters against container
   * but leaves adding the view to the caller, which is what a fragment's view creation expects.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component chooses which DataBindingComponent this one inflation uses; it may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated. inflateInternal both inflates it and ties the new
    // views to a binding of this type.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the returned root is detached, and its layout parameters are not
   * resolved against a container until the caller adds it.
   */
  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false matches the single-argument path, so the caller still owns
    // attaching the view.
    return ViewDataBinding.<FragmentReportsBinding>inflateInternal(inflater, R.layout.fragment_reports, null, false, component);
  }

  /**
   * view must be the root of a fragment_reports layout that is already inflated; any other view
   * fails the lookup by layout id.
   */
  public static FragmentReportsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on R.layout.fragment_reports resolving to a binding of this type.
    return (FragmentReportsBinding)bind(component, view, R.layout.fragment_reports);
  }
}
