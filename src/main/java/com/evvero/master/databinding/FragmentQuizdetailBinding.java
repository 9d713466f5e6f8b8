/*
 * Holds a final, typed reference to each identified view of the quiz details layout, plus a
 * bindable QuizDetailsViewModel slot. The inflate overloads expand R.layout.fragment_quizdetail
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. Either route yields the concrete subclass, whose constructor sets these fields once.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel;
import com.evvero.master.view.CustomTextView;

/**
 * Abstract so that the subclass supplies setViewModel and the rebind logic for this layout.
 */
public abstract class FragmentQuizdetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Typed as AppCompatImageView, so image methods, not text methods, are available on
   * answerTextView.
   */
  @NonNull
  public final AppCompatImageView answerTextView;

  /**
   * The androidx Toolbar, not the platform one, so it suits AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  public final Toolbar customtoolBar;

  @NonNull
  public final LinearLayout quizDescLayout;

  @NonNull
  public final CustomTextView quizGroupNameTV;

  @NonNull
  public final CustomTextView quizQCountTV;

  /**
   * The subclass's setViewModel writes it and getViewModel reads it; it is null until assigned.
   */
  @Bindable
  protected QuizDetailsViewModel mViewModel;

  /**
   * The parameter order must match the subclass's cast order. Each final field is assigned once.
   */
  protected FragmentQuizdetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, AppCompatImageView answerTextView, Toolbar customtoolBar,
      LinearLayout quizDescLayout, CustomTextView quizGroupNameTV, CustomTextView quizQCountTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.answerTextView = answerTextView;
    this.customtoolBar = customtoolBar;
    this.quizDescLayout = quizDescLayout;
    this.quizGroupNameTV = quizGroupNameTV;
    this.quizQCountTV = quizQCountTV;
  }

  /**
   * Accepts null; whether assignment triggers a rebind is up to the implementing class.
   */
  public abstract void setViewModel(@Nullable QuizDetailsViewModel viewModel);

  @Nullable
  public QuizDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizdetailBinding>inflateInternal(inflater, R.layout.fragment_quizdetail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizdetailBinding>inflateInternal(inflater, R.layout.fragment_quizdetail, null, false, component);
  }

  /**
   * Expects a view tree that was inflated from fragment_quizdetail.
   */
  public static FragmentQuizdetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizdetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the layout id is narrowed to this type by the cast.
    return (FragmentQuizdetailBinding)bind(component, view, R.layout.fragment_quizdetail);
  }
}
