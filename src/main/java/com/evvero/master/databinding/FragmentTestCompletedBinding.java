/*
 * Abstract binding for the fragment_test_completed layout: it gives typed, final references to the
 * layout's views plus a bindable TestReportViewModel. The constructor receives every view by
 * position and stores each in the field of the same name, so a subclass must pass views in exactly
 * the declared parameter order. setViewModel is left abstract for a subclass to store the model,
 * and getViewModel reads the shared protected field. The inflate overloads build the tree from
 * R.layout.fragment_test_completed, and the bind overloads wrap a tree that already exists.
 * Overloads without a component argument delegate using DataBindingUtil's default component.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.test.navigation.TestReportViewModel;

public abstract class FragmentTestCompletedBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView allsubjectsText;

  /**
   * attemptSpinner is a spinner, not a text view; nothing in this class sets its adapter, entries
   * or selection listener.
   */
  @NonNull
  public final AppCompatSpinner attemptSpinner;

  @NonNull
  public final AppCompatTextView attemptsSelectedV;

  /**
   * btnReattempt, btnViewSolution and btnViewSolutionbottom are AppCompatButton fields; this class
   * attaches no click handlers to any of them.
   */
  @NonNull
  public final AppCompatButton btnReattempt;

  @NonNull
  public final AppCompatButton btnViewSolution;

  @NonNull
  public final AppCompatButton btnViewSolutionbottom;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView correctTitleTV;

  @NonNull
  public final AppCompatTextView correctTitleTV1;

  /**
   * dot2 and dot3 are typed as plain View, so without a cast only View methods such as
   * setVisibility can be called on them.
   */
  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final AppCompatTextView incorrectTV;

  @NonNull
  public final AppCompatTextView incorrectTV1;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivSyllabus;

  @NonNull
  public final AppCompatImageView ivTestReportBack;

  @NonNull
  public final AppCompatImageView ivTestTime;

  /**
   * layAttempt, layCorrect, layIncorrect and layUnanswered are also plain View references;
   * reaching their child views takes findViewById or a cast by the caller.
   */
  @NonNull
  public final View layAttempt;

  @NonNull
  public final View layCorrect;

  @NonNull
  public final View layIncorrect;

  @NonNull
  public final View layUnanswered;

  /**
   * leaderBoardRecyclerView is one of three RecyclerView fields, with subjectWiseRecyclerView and
   * topicWiseRecyclerView; none of them receives an adapter or layout manager in this class.
   */
  @NonNull
  public final RecyclerView leaderBoardRecyclerView;

  @NonNull
  public final AppCompatTextView leaderboxTV;

  /**
   * Distinct from the progressBar field of FragmentTestBinding, which refers to a view of a
   * different layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as ConstraintLayout rather than View, so its own API is available without a cast;
   * topicWiseHeadingLayout has the same type.
   */
  @NonNull
  public final ConstraintLayout subjectWiseHeadingLayout;

  @NonNull
  public final AppCompatTextView subjectWiseMarksTV;

  @NonNull
  public final RecyclerView subjectWiseRecyclerView;

  @NonNull
  public final ConstraintLayout topicWiseHeadingLayout;

  @NonNull
  public final AppCompatTextView topicWiseMarksTV;

  @NonNull
  public final RecyclerView topicWiseRecyclerView;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAboutDescrp;

  @NonNull
  public final AppCompatTextView tvAccuracy;

  @NonNull
  public final AppCompatTextView tvAccuracyTitle;

  @NonNull
  public final AppCompatTextView tvAttempt;

  @NonNull
  public final AppCompatTextView tvAttemptTitle;

  @NonNull
  public final AppCompatTextView tvAvgTime;

  @NonNull
  public final AppCompatTextView tvAvgTimeTitle;

  @NonNull
  public final AppCompatTextView tvOverDetail;

  @NonNull
  public final AppCompatTextView tvOverView;

  @NonNull
  public final AppCompatTextView tvPercentile;

  @NonNull
  public final AppCompatTextView tvPercentileTitle;

  @NonNull
  public final AppCompatTextView tvScore;

  @NonNull
  public final AppCompatTextView tvScoreTitle;

  @NonNull
  public final AppCompatTextView tvStartDateTime;

  @NonNull
  public final AppCompatTextView tvStarts;

  @NonNull
  public final AppCompatTextView tvSubj;

  @NonNull
  public final AppCompatTextView tvSubjName;

  @NonNull
  public final AppCompatTextView tvTestType;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTimeTaken;

  @NonNull
  public final AppCompatTextView tvTimeTakenTitle;

  @NonNull
  public final AppCompatTextView tvTitleTextView;

  @NonNull
  public final AppCompatTextView tvTotalSyllabus;

  /**
   * tvallsub is an AppCompatSpinner although the text fields around it are AppCompatTextView, so
   * it has to be handled through the spinner API, as attemptSpinner is.
   */
  @NonNull
  public final AppCompatSpinner tvallsub;

  @NonNull
  public final AppCompatTextView tvtotalque;

  @NonNull
  public final AppCompatTextView unansweredTV;

  @NonNull
  public final AppCompatTextView unansweredTV1;

  /**
   * verticalView through verticalView3, viewBottom and viewhor are plain View references like the
   * dot and lay fields.
   */
  @NonNull
  public final View verticalView;

  @NonNull
  public final View verticalView1;

  @NonNull
  public final View verticalView2;

  @NonNull
  public final View verticalView3;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewhor;

  @Bindable
  protected TestReportViewModel mViewModel;

  /**
   * All views are passed by position: swapping two arguments of the same type, for example two
   * AppCompatTextView values, still compiles and puts the wrong view into a field.
   */
  protected FragmentTestCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView allsubjectsText, AppCompatSpinner attemptSpinner,
      AppCompatTextView attemptsSelectedV, AppCompatButton btnReattempt,
      AppCompatButton btnViewSolution, AppCompatButton btnViewSolutionbottom, CardView cardView,
      AppCompatTextView correctTitleTV, AppCompatTextView correctTitleTV1, View dot2, View dot3,
      AppCompatTextView incorrectTV, AppCompatTextView incorrectTV1,
      AppCompatImageView ivArrowDown, AppCompatImageView ivSyllabus,
      AppCompatImageView ivTestReportBack, AppCompatImageView ivTestTime, View layAttempt,
      View layCorrect, View layIncorrect, View layUnanswered, RecyclerView leaderBoardRecyclerView,
      AppCompatTextView leaderboxTV, ProgressBar progressBar,
      ConstraintLayout subjectWiseHeadingLayout, AppCompatTextView subjectWiseMarksTV,
      RecyclerView subjectWiseRecyclerView, ConstraintLayout topicWiseHeadingLayout,
      AppCompatTextView topicWiseMarksTV, RecyclerView topicWiseRecyclerView,
      AppCompatTextView tvAbout, AppCompatTextView tvAboutDescrp, AppCompatTextView tvAccuracy,
      AppCompatTextView tvAccuracyTitle, AppCompatTextView tvAttempt,
      AppCompatTextView tvAttemptTitle, AppCompatTextView tvAvgTime,
      AppCompatTextView tvAvgTimeTitle, AppCompatTextView tvOverDetail,
      AppCompatTextView tvOverView, AppCompatTextView tvPercentile,
      AppCompatTextView tvPercentileTitle, AppCompatTextView tvScore,
      AppCompatTextView tvScoreTitle, AppCompatTextView tvStartDateTime,
      AppCompatTextView tvStarts, AppCompatTextView tvSubj, AppCompatTextView tvSubjName,
      AppCompatTextView tvTestType, AppCompatTextView tvTime, AppCompatTextView tvTimeTaken,
      AppCompatTextView tvTimeTakenTitle, AppCompatTextView tvTitleTextView,
      AppCompatTextView tvTotalSyllabus, AppCompatSpinner tvallsub, AppCompatTextView tvtotalque,
      AppCompatTextView unansweredTV, AppCompatTextView unansweredTV1, View verticalView,
      View verticalView1, View verticalView2, View verticalView3, View viewBottom, View viewhor) {
    // The superclass stores the binding component, the root view and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is assigned once here; being final, none can be reassigned later, so this binding
    // stays tied to the one tree it was built from.
    this.allsubjectsText = allsubjectsText;
    this.attemptSpinner = attemptSpinner;
    this.attemptsSelectedV = attemptsSelectedV;
    this.btnReattempt = btnReattempt;
    this.btnViewSolution = btnViewSolution;
    this.btnViewSolutionbottom = btnViewSolutionbottom;
    this.cardView = cardView;
    this.correctTitleTV = correctTitleTV;
    this.correctTitleTV1 = correctTitleTV1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.incorrectTV = incorrectTV;
    this.incorrectTV1 = incorrectTV1;
    this.ivArrowDown = ivArrowDown;
    this.ivSyllabus = ivSyllabus;
    this.ivTestReportBack = ivTestReportBack;
    this.ivTestTime = ivTestTime;
    this.layAttempt = layAttempt;
    this.layCorrect = layCorrect;
    this.layIncorrect = layIncorrect;
    this.layUnanswered = layUnanswered;
    this.leaderBoardRecyclerView = leaderBoardRecyclerView;
    this.leaderboxTV = leaderboxTV;
    this.progressBar = progressBar;
    this.subjectWiseHeadingLayout = subjectWiseHeadingLayout;
    this.subjectWiseMarksTV = subjectWiseMarksTV;
    this.subjectWiseRecyclerView = subjectWiseRecyclerView;
    this.topicWiseHeadingLayout = topicWiseHeadingLayout;
    this.topicWiseMarksTV = topicWiseMarksTV;
    this.topicWiseRecyclerView = topicWiseRecyclerView;
    this.tvAbout = tvAbout;
    this.tvAboutDescrp = tvAboutDescrp;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyTitle = tvAccuracyTitle;
    this.tvAttempt = tvAttempt;
    this.tvAttemptTitle = tvAttemptTitle;
    this.tvAvgTime = tvAvgTime;
    this.tvAvgTimeTitle = tvAvgTimeTitle;
    this.tvOverDetail = tvOverDetail;
    this.tvOverView = tvOverView;
    this.tvPercentile = tvPercentile;
    this.tvPercentileTitle = tvPercentileTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvStartDateTime = tvStartDateTime;
    this.tvStarts = tvStarts;
    this.tvSubj = tvSubj;
    this.tvSubjName = tvSubjName;
    this.tvTestType = tvTestType;
    this.tvTime = tvTime;
    this.tvTimeTaken = tvTimeTaken;
    this.tvTimeTakenTitle = tvTimeTakenTitle;
    this.tvTitleTextView = tvTitleTextView;
    this.tvTotalSyllabus = tvTotalSyllabus;
    this.tvallsub = tvallsub;
    this.tvtotalque = tvtotalque;
    this.unansweredTV = unansweredTV;
    this.unansweredTV1 = unansweredTV1;
    this.verticalView = verticalView;
    this.verticalView1 = verticalView1;
    this.verticalView2 = verticalView2;
    this.verticalView3 = verticalView3;
    this.viewBottom = viewBottom;
    this.viewhor = viewhor;
  }

  /**
   * Only declares the contract and accepts null; how a new model affects pending bindings is left
   * to the subclass.
   */
  public abstract void setViewModel(@Nullable TestReportViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, or null if no model has been set yet.
   */
  @Nullable
  public TestReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; with attachToRoot true the new tree is added to root,
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed through the explicit type
    // argument.
    return ViewDataBinding.<FragmentTestCompletedBinding>inflateInternal(inflater, R.layout.fragment_test_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent passed, the tree is created detached and gets no layout parameters derived
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTestCompletedBinding>inflateInternal(inflater, R.layout.fragment_test_completed, null, false, component);
  }

  @NonNull
  public static FragmentTestCompletedBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from fragment_test_completed; the layout id passed in
    // tells the superclass which binding to create.
    return (FragmentTestCompletedBinding)bind(component, view, R.layout.fragment_test_completed);
  }
}
