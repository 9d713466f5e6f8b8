/*
 * Exposes the views of a quiz-details screen as public final fields, along with a bindable
 * view-model slot. Static factories either inflate the fragment_quiz_details layout or bind a view
 * that is already inflated. Every factory ends in inflateInternal or bind with that layout id. The
 * object returned is always a concrete subclass, because this class is abstract and leaves
 * setViewModel to it.
 */
package com.evvero.master.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.quiz.details.QuizDetailsViewModel;
import com.evvero.master.view.CustomTextView;

public abstract class FragmentQuizDetailsBinding extends ViewDataBinding {
  @NonNull
  public final View errorLayout;

  @NonNull
  public final RelativeLayout errorRelativeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTest;

  @NonNull
  public final CustomTextView tvTitle;

  /**
   * Written only through the subclass's setViewModel. getViewModel returns whatever was last
   * stored, or null before any call.
   */
  @Bindable
  protected QuizDetailsViewModel mViewModel;

  /**
   * Stores the five views as given, without null or type checks. The subclass decides which
   * inflated view goes into each parameter.
   */
  protected FragmentQuizDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View errorLayout, RelativeLayout errorRelativeLayout, ProgressBar progressBar,
      RecyclerView rvTest, CustomTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.errorRelativeLayout = errorRelativeLayout;
    this.progressBar = progressBar;
    this.rvTest = rvTest;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable QuizDetailsViewModel viewModel);

  @Nullable
  public QuizDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated views are added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentQuizDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizDetailsBinding>inflateInternal(inflater, R.layout.fragment_quiz_details, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the new root gets no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentQuizDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuizDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentQuizDetailsBinding>inflateInternal(inflater, R.layout.fragment_quiz_details, null, false, component);
  }

  /**
   * Returns the binding for a view already inflated from fragment_quiz_details, using the default
   * component.
   */
  public static FragmentQuizDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuizDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentQuizDetailsBinding)bind(component, view, R.layout.fragment_quiz_details);
  }
}
