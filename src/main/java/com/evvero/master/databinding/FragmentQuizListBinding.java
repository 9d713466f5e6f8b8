/*
 * Declares typed handles for the fragment_quiz_list layout: three RecyclerViews, a toolbar, error
 * views and a progress bar, plus a QuizListViewModel slot. The static inflate and bind methods
 * pass the layout id to the data binding library, which returns a concrete subclass. Overloads
 * that lack a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.list.QuizListViewModel;

/**
 * Abstract; the concrete subclass supplies the seven views and implements setViewModel.
 */
public abstract class FragmentQuizListBinding extends ViewDataBinding {
  /**
   * Capitalised to match the QuizListRecyclerView view id, unlike the other fields.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView QuizListRecyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView bannersList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar customtoolBar;

  /**
   * Plain View type, so only View methods are available without a cast.
   */
  @NonNull
  public final View errorLayout;

  @NonNull
  public final android.widget.RelativeLayout errorQuizLayout;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView quizList;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected QuizListViewModel mViewModel;

  /**
   * Views are stored exactly as passed, in this parameter order, which subclasses must follow.
   */
  protected FragmentQuizListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView QuizListRecyclerView, RecyclerView bannersList, Toolbar customtoolBar,
      View errorLayout, RelativeLayout errorQuizLayout, ProgressBar progressBar,
      RecyclerView quizList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.QuizListRecyclerView = QuizListRecyclerView;
    this.bannersList = bannersList;
    this.customtoolBar = customtoolBar;
    this.errorLayout = errorLayout;
    this.errorQuizLayout = errorQuizLayout;
    this.progressBar = progressBar;
    this.quizList = quizList;
  }

  public abstract void setViewModel(@Nullable QuizListViewModel viewModel);

  @Nullable
  public QuizListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentQuizListBinding>inflateInternal(inflater, R.layout.fragment_quiz_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the tree is built detached.
    return ViewDataBinding.<FragmentQuizListBinding>inflateInternal(inflater, R.layout.fragment_quiz_list, null, false, component);
  }

  @NonNull
  public static FragmentQuizListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding of this class for the fragment_quiz_list
    // layout.
    return (FragmentQuizListBinding)bind(component, view, R.layout.fragment_quiz_list);
  }
}
