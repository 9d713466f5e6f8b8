/*
 * Holds a final, typed reference to each identified view of the quiz question layout, plus a
 * bindable QuizQuestionViewModel slot. It also offers static factories that create the binding.
 * The inflate overloads expand R.layout.fragment_quiz_question through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Both paths end in the concrete subclass, whose constructor fills every view field. The view
 * model is written only through the abstract setViewModel, so a caller creates the binding first
 * and then assigns the model.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.question.QuizQuestionViewModel;
import com.evvero.master.view.CustomTextView;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the rebind logic.
 * Callers hold this type and reach views through its fields instead of calling findViewById.
 */
public abstract class FragmentQuizQuestionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * A ConstraintLayout Barrier is a helper that takes its position from the views it references
   * and draws nothing itself.
   */
  @NonNull
  public final Barrier labelBarrier;

  /**
   * leftView and rightView are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoader;

  @NonNull
  public final AppCompatImageView questionImage;

  @NonNull
  public final AppCompatTextView questionTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout relativeBottomHold;

  @NonNull
  public final LinearLayout relativeMainHold;

  @NonNull
  public final LinearLayout relativeTopHold;

  @NonNull
  public final View rightView;

  @NonNull
  public final NestedScrollView scrollViewHold;

  @NonNull
  public final AppCompatImageView smileImage;

  @NonNull
  public final AppCompatTextView successTextView;

  @NonNull
  public final AppCompatImageView timerImage;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final CustomTextView tvCongrats;

  @NonNull
  public final AppCompatTextView tvMessage1;

  @NonNull
  public final AppCompatTextView tvMessage2;

  @NonNull
  public final CustomTextView tvScore;

  @NonNull
  public final CustomTextView tvTimer;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvYourScore;

  /**
   * Protected so that the subclass's setViewModel can write it while getViewModel reads it. It
   * stays null until a model is assigned.
   */
  @Bindable
  protected QuizQuestionViewModel mViewModel;

  /**
   * The argument order must match the order of the casts in the subclass's private constructor.
   * Each final field is assigned once here and cannot be replaced later. _localFieldCount is the
   * number of observable fields the binding tracks, and the subclass passes 0.
   */
  protected FragmentQuizQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, AppCompatImageView headerImage, Barrier labelBarrier, View leftView,
      ProgressBar progressBar, ProgressBar progressBarLoader, AppCompatImageView questionImage,
      AppCompatTextView questionTextView, RecyclerView recyclerView, LinearLayout relativeBottomHold,
      LinearLayout relativeMainHold, LinearLayout relativeTopHold, View rightView,
      NestedScrollView scrollViewHold, AppCompatImageView smileImage, AppCompatTextView successTextView,
      AppCompatImageView timerImage, AppCompatImageView topBg, CustomTextView tvCongrats,
      AppCompatTextView tvMessage1, AppCompatTextView tvMessage2, CustomTextView tvScore,
      CustomTextView tvTimer, CustomTextView tvTitle, CustomTextView tvYourScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.headerImage = headerImage;
    this.labelBarrier = labelBarrier;
    this.leftView = leftView;
    this.progressBar = progressBar;
    this.progressBarLoader = progressBarLoader;
    this.questionImage = questionImage;
    this.questionTextView = questionTextView;
    this.recyclerView = recyclerView;
    this.relativeBottomHold = relativeBottomHold;
    this.relativeMainHold = relativeMainHold;
    this.relativeTopHold = relativeTopHold;
    this.rightView = rightView;
    this.scrollViewHold = scrollViewHold;
    this.smileImage = smileImage;
    this.successTextView = successTextView;
    this.timerImage = timerImage;
    this.topBg = topBg;
    this.tvCongrats = tvCongrats;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvScore = tvScore;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
    this.tvYourScore = tvYourScore;
  }

  /**
   * Accepts null. The implementing class decides whether an assignment also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable QuizQuestionViewModel viewModel);

  @Nullable
  public QuizQuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizQuestionBinding>inflateInternal(inflater, R.layout.fragment_quiz_question, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, matching the inflater-only overload.
    return ViewDataBinding.<FragmentQuizQuestionBinding>inflateInternal(inflater, R.layout.fragment_quiz_question, null, false, component);
  }

  public static FragmentQuizQuestionBinding bind(@NonNull View view) {
    // Wraps an existing view tree that was inflated from fragment_quiz_question.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows the
    // result to this type.
    return (FragmentQuizQuestionBinding)bind(component, view, R.layout.fragment_quiz_question);
  }
}
