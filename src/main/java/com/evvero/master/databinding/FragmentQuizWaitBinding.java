/*
 * Holds a final, typed reference to each identified view of the quiz wait layout, plus a bindable
 * QuizWaitViewModel slot. The inflate overloads expand R.layout.fragment_quiz_wait through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Both routes end in the concrete subclass, which fills the fields once in its constructor.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.wait.QuizWaitViewModel;
import com.evvero.master.view.CustomTextView;

/**
 * Abstract so that the layout-specific subclass supplies setViewModel and the rebind logic.
 */
public abstract class FragmentQuizWaitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headerImage;

  /**
   * leftView and rightView are plain View, so only View methods apply to them without a cast.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final AppCompatImageView loaderImage;

  @NonNull
  public final View rightView;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final CustomTextView tvScore;

  @NonNull
  public final CustomTextView tvTitle;

  @NonNull
  public final CustomTextView tvYourScore;

  /**
   * Written by the subclass's setViewModel and read by getViewModel. It is null until a model is
   * assigned.
   */
  @Bindable
  protected QuizWaitViewModel mViewModel;

  /**
   * The parameter order must match the cast order in the subclass's private constructor; each
   * final field is set once here.
   */
  protected FragmentQuizWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headerImage, View leftView, AppCompatImageView loaderImage,
      View rightView, AppCompatImageView topBg, CustomTextView tvScore, CustomTextView tvTitle,
      CustomTextView tvYourScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.leftView = leftView;
    this.loaderImage = loaderImage;
    this.rightView = rightView;
    this.topBg = topBg;
    this.tvScore = tvScore;
    this.tvTitle = tvTitle;
    this.tvYourScore = tvYourScore;
  }

  /**
   * Accepts null. Whether an assignment schedules a rebind is left to the implementing class.
   */
  public abstract void setViewModel(@Nullable QuizWaitViewModel viewModel);

  @Nullable
  public QuizWaitViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizWaitBinding>inflateInternal(inflater, R.layout.fragment_quiz_wait, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizWaitBinding>inflateInternal(inflater, R.layout.fragment_quiz_wait, null, false, component);
  }

  /**
   * Expects a view tree inflated from fragment_quiz_wait.
   */
  public static FragmentQuizWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the layout-id lookup is cast to this type.
    return (FragmentQuizWaitBinding)bind(component, view, R.layout.fragment_quiz_wait);
  }
}
