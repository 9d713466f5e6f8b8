/*
 * Holds typed references to the views of the select-your-grade trial layout, along with the
 * SelectYourGradeViewModel they bind to. Its static factories either inflate that layout or attach
 * to a view that is already inflated. Every factory path ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id. How the view model reaches the views is left to
 * the subclass that implements setViewModel.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evvero.master.R;
import com.evvero.master.ui.screens.grade.SelectYourGradeViewModel;

/**
 * The view fields are final and set once in the constructor, so a binding keeps the same view
 * objects for its whole life. Inflating the layout again needs a new binding.
 */
public abstract class FragmentSelectYourGradeTrialBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final AppCompatTextView titleTV1;

  @NonNull
  public final AppCompatTextView titleTV2;

  @NonNull
  public final AppCompatImageView topBackImageView;

  @NonNull
  public final AppCompatImageView topHeaderImageView;

  /**
   * view17 to view20 are typed only as View, so any widget-specific call on them needs a cast.
   */
  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  @NonNull
  public final View view20;

  /**
   * This stays null until setViewModel is called, and getViewModel returns it unchanged, so
   * callers must handle null.
   */
  @Bindable
  protected SelectYourGradeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. The views must
   * arrive in exactly this parameter order: titleTV1 and titleTV2 share a type, as do the two
   * image views, so swapped arguments would compile and bind the wrong view.
   */
  protected FragmentSelectYourGradeTrialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline5, ProgressBar progressBar, RecyclerView recyclerView,
      AppCompatButton signInButton, AppCompatTextView titleTV1, AppCompatTextView titleTV2,
      AppCompatImageView topBackImageView, AppCompatImageView topHeaderImageView, View view17,
      View view18, View view19, View view20) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline5 = guideline5;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.signInButton = signInButton;
    this.titleTV1 = titleTV1;
    this.titleTV2 = titleTV2;
    this.topBackImageView = topBackImageView;
    this.topHeaderImageView = topHeaderImageView;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view20 = view20;
  }

  /**
   * This is abstract so the subclass can mark its dirty state and request a rebind as well as
   * storing the field.
   */
  public abstract void setViewModel(@Nullable SelectYourGradeViewModel viewModel);

  @Nullable
  public SelectYourGradeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSelectYourGradeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component from DataBindingUtil, so bindings made this way pick up
    // whatever component is set there app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectYourGradeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentSelectYourGradeTrialBinding>inflateInternal(inflater, R.layout.fragment_select_your_grade_trial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectYourGradeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectYourGradeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the inflated root gets no parent layout parameters
    // and is not attached to anything.
    return ViewDataBinding.<FragmentSelectYourGradeTrialBinding>inflateInternal(inflater, R.layout.fragment_select_your_grade_trial, null, false, component);
  }

  public static FragmentSelectYourGradeTrialBinding bind(@NonNull View view) {
    // The view must come from this layout; binding a view from another layout does not produce
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectYourGradeTrialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding found for this layout id is this class or its subclass.
    return (FragmentSelectYourGradeTrialBinding)bind(component, view, R.layout.fragment_select_your_grade_trial);
  }
}
